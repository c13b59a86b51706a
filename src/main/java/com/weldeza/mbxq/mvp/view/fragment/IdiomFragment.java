package com.weldeza.mbxq.mvp.view.fragment;

import android.view.View;
import android.widget.TextView;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.weldeza.mbxq.R;

import java.util.List;

/**
 * The 多赚赚 tab (page 1 of MainActivity): the idiom games, on the page chosen by setPage. The share
 * of idiom rounds that show an ad comes from the server config.
 */
public class IdiomFragment extends BaseMvpFragment {
    public static int displayAdPercent;
    public int page;
    public TextView pageText;

    public static IdiomFragment newInstance() {
        return new IdiomFragment();
    }

    public static void setDisplayAdPercent(int percent) {
        displayAdPercent = percent;
    }

    public void setPage(int page) {
        this.page = page;
        if (pageText != null) {
            pageText.setText(getString(R.string.idiom_page, page));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_idiom;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initViews(View view) {
        pageText = view.findViewById(R.id.tv_idiom_page);
        setPage(page);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners(View view) {
    }
}
