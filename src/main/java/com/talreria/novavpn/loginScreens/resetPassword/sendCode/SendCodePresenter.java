/*
 * Sends the reset-code request for an email and reports its progress and outcome to BaseLoginView.
 * The interactor is injected in the constructor, so reset works on any instance built through it.
 */
package com.talreria.novavpn.loginScreens.resetPassword.sendCode;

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
public class SendCodePresenter extends BasePresenter<BaseLoginView> {

    @Inject
    RegistrationInteractor interactor;

    public SendCodePresenter() {
        ICSOpenVPNApplication.getAppComponent().inject(this);
    }

    public void reset(String email) {
        // Work runs on the io scheduler and callbacks run on the main thread. doFinally hides the
        // spinner after success, error or disposal, and each call starts its own request without
        // cancelling earlier ones.
        Disposable disposable = interactor.reset(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> getViewState().isShowProgress(true))
                .doFinally(() -> getViewState().isShowProgress(false))
                .subscribe(() -> getViewState().success(),
                        throwable -> getViewState().fail(throwable));
        // Registered so the request is disposed together with the presenter.
        unsubscribeOnDestroy(disposable);
    }

}
