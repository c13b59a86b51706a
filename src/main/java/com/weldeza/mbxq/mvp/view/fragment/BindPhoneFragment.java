/*
 * A phone-binding form: initView wires the back and bind buttons, onClick reads the trimmed number
 * and bindPhone sends it. On success the returned user is saved, a success toast shows and the
 * form goes back; on failure a toast shows the error. The pending request is disposed when the
 * view goes away.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.view.View;
import android.widget.EditText;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.makeramen.statistics.BaseResponseTransformer;
import com.makeramen.statistics.SchedulerProvider;
import com.makeramen.statistics.UserManager;
import com.weldeza.mbxq.R;
import com.weldeza.mbxq.bean.response.UserInfo;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * The bind form opened from BindPhoneDialogFragment: the phone number goes to the server, the
 * returned user is saved and the form closes; a refusal is shown as a toast.
 */
public class BindPhoneFragment extends BaseMvpFragment implements View.OnClickListener {
    public EditText mEtPhone;
    /**
     * Holds the latest bind request so onDestroyView can cancel it.
     */
    public Disposable mDisposable;

    public static BindPhoneFragment newInstance() {
        return new BindPhoneFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bind_phone;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initView(View view) {
        mEtPhone = view.findViewById(R.id.et_phone);
        view.findViewById(R.id.btn_back).setOnClickListener(this);
        view.findViewById(R.id.btn_bind).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            handleBack();
        } else if (view.getId() == R.id.btn_bind) {
            // Surrounding spaces are removed; an empty number is still sent and left for the
            // server to judge.
            bindPhone(mEtPhone.getText().toString().trim());
        }
    }

    /**
     * The response is unwrapped by BaseResponseTransformer and handled on the UI thread, since
     * both callbacks touch views and toasts.
     */
    public void bindPhone(String phone) {
        mDisposable = UserManager.getInstance().bindPhone(phone)
                .compose(BaseResponseTransformer.<UserInfo>transformer())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(user -> {
                    UserManager.getInstance().saveUserInfo(user);
                    showToast(getString(R.string.bind_phone_success));
                    handleBack();
                }, throwable -> showToast(throwable instanceof ApiException
                        ? ((ApiException) throwable).getDisplayMessage() : throwable.getMessage()));
    }

    @Override
    public void onDestroyView() {
        // Disposing stops a late reply from saving the user or showing a toast after the view is
        // gone.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroyView();
    }
}
