/*
 * Quiz page: an AnswerQuestionView holds the questions, a counter shows correct answers out of
 * MAX_ANSWER_TIME, and a banner ad loads into the bottom container. initViews takes the first
 * counter value from AppStorage and starts the ad load. After that, the listener set in
 * initListeners rewrites the counter with the count the quiz view reports for each correct answer.
 * The ad comes from the BannerAdPresenter built in addPresenters, which reads the container,
 * layout params and layout id back through the IBannerAdView methods.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.statistics.AppStorage;
import com.makeramen.statistics.BannerAdPresenter;
import com.makeramen.statistics.IBannerAdView;
import com.makeramen.statistics.ScreenUtil;
import com.weldeza.mbxq.R;
import com.weldeza.mbxq.widget.AnswerQuestionView;

import java.util.List;

public class AnswerQuestionFragment extends BaseMvpFragment implements IBannerAdView {
    @BindView(R.id.aq_view)
    public AnswerQuestionView mAqView;
    @BindView(R.id.tv_answer_count)
    public TextView mTvAnswerCount;
    @BindView(R.id.fl_ad_container)
    public FrameLayout mFlAdContainer;

    public BannerAdPresenter adLoader;
    /**
     * Used only as the denominator in the counter text; nothing here caps the count at this value.
     */
    private int MAX_ANSWER_TIME = 5;

    public static AnswerQuestionFragment newInstance() {
        return new AnswerQuestionFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_answer_question;
    }

    @Override
    public void initViews(View view) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarView(R.id.status_bar_view)
                .init();

        int answerTime = AppStorage.getSumCorrectAnswerTime();
        // For example, 3 stored correct answers show "3/5".
        mTvAnswerCount.setText(String.format("%d/%d", answerTime, MAX_ANSWER_TIME));

        // 预加载Banner广告
        int widthScreen = ScreenUtil.getScreenWidthDp();
        // Uses adLoader, so addPresenters must have run before initViews.
        adLoader.loadAd(getActivity(), widthScreen, widthScreen - 16);
    }

    @Override
    public void addPresenters(List<BasePresenter> presenterList) {
        adLoader = new BannerAdPresenter(getActivity(), 120,
                32768L, "mepagebottomad", null, null,
                "pageBottom", "mineTab");
        presenterList.add(adLoader);
    }

    @Override
    public void initListeners(View view) {
        mAqView.setOnAnswerStateListener(new AnswerQuestionView.OnAnswerStateListener() {
            @Override
            public void onAnswerCorrect(int answerTime) {
                showToast("回答正确");
                mTvAnswerCount.setText(String.format("%d/%d", answerTime, MAX_ANSWER_TIME));
            }

            @Override
            public void onAnswerWrong() {

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public ViewGroup getAdContainerView() {
        return mFlAdContainer;
    }

    @Override
    public int[] getAdLayoutParams() {
        return new int[]{85, 0, 30, 0, 4};
    }

    @Override
    public void onAdShow() {

    }

    @Override
    public void onAdLoaded(boolean isSuccess, boolean needToRefresh) {

    }

    @Override
    public int getAdLayoutId() {
        return 2131492927;
    }

    @Override
    public void onAdClose() {

    }
}
