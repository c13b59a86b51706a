package com.weldeza.mbxq.mvp.view.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.makeramen.statistics.NewUserRewardView;
import com.makeramen.statistics.ToastUtil;
import com.weldeza.mbxq.R;
import com.weldeza.mbxq.mvp.presenter.INewUserRewardPresenter;

/**
 * The new user's red bag (first page): opening it claims the new-user reward through
 * INewUserRewardPresenter, which closes the page once the server has answered.
 */
public class NewUserRedBagDialogFragment extends DialogFragment implements NewUserRewardView {
    public INewUserRewardPresenter presenter;

    public static NewUserRedBagDialogFragment newInstance() {
        return new NewUserRedBagDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        presenter = new INewUserRewardPresenter(requireContext());
        presenter.attachView(this);
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.new_user_red_bag)
                .setNegativeButton("关闭", null)
                .setPositiveButton("开", null)
                .create();
        // The page stays open until the claim is answered: the presenter closes it.
        dialog.setOnShowListener(shown -> dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(v -> presenter.requestNewUserReward()));
        return dialog;
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void onDestroy() {
        presenter.disposeAll();
        presenter.detachView();
        super.onDestroy();
    }
}
