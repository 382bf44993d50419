/*
 * Sends the reset code and new password through RegistrationInteractor off the main thread, and
 * reports progress, success or the error to the attached BaseLoginView.
 */
package com.talreria.novavpn.loginScreens.resetPassword.confirm;

import com.arellomobile.mvp.InjectViewState;
import com.talreria.novavpn.base.BasePresenter;
import com.talreria.novavpn.loginScreens.BaseLoginView;
import com.talreria.novavpn.loginScreens.RegistrationInteractor;

import de.blinkt.openvpn.core.ICSOpenVPNApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@InjectViewState
public class ConfirmResetPresenter extends BasePresenter<BaseLoginView> {

    @Inject
    RegistrationInteractor interactor;

    public ConfirmResetPresenter() {
        // Fills interactor from the application component; confirm depends on this having run.
        ICSOpenVPNApplication.getAppComponent().inject(this);
    }

    public void confirm(String code, String password) {
        // Work runs on the io scheduler and results arrive on the main thread. doFinally hides the
        // spinner after success or fail has been delivered, and also on disposal.
        Disposable disposable = interactor.confirm(code, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> getViewState().isShowProgress(true))
                .doFinally(() -> getViewState().isShowProgress(false))
                .subscribe(() -> getViewState().success(),
                        throwable -> getViewState().fail(throwable));
        // The base presenter's unsubscribeOnDestroy takes over the subscription's lifetime.
        unsubscribeOnDestroy(disposable);
    }
}
