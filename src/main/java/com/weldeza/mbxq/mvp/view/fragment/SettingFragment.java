/*
 * Shows the signed-in user's account id on the settings page, read once from UserManager when the
 * fragment's data is set up. initData writes to the text view that initViews looks up, so it
 * depends on initViews having run first.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.view.View;
import android.widget.TextView;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.makeramen.statistics.UserManager;
import com.weldeza.mbxq.R;
import com.weldeza.mbxq.bean.response.UserInfo;

import java.util.List;

/**
 * Settings tab (page 3 of MainActivity; also opened over the withdrawal screens): the account id.
 */
public class SettingFragment extends BaseMvpFragment {
    public TextView userIdText;

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initViews(View view) {
        userIdText = view.findViewById(R.id.tv_setting_user_id);
    }

    @Override
    public void initData() {
        UserInfo user = UserManager.getInstance().getUserInfo();
        // When UserManager holds no user, the format argument is a dash, so the page still shows
        // its label instead of failing on a null user.
        userIdText.setText(getString(R.string.setting_user_id, user == null ? "-" : user.getUserUuid()));
    }

    @Override
    public void initListeners(View view) {
    }
}
