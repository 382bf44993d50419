/*
 * Handles the registration screen. registration sends the email and password through the
 * interactor on an IO thread and shows progress, success or the error on the login view state on
 * the main thread.
 */
package com.talreria.novavpn.loginScreens.registration;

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
public class RegistrationPresenter extends BasePresenter<BaseLoginView> {

    @Inject
    RegistrationInteractor interactor;

    /**
     * The interactor is injected during construction, so it is set before registration is first
     * called.
     */
    public RegistrationPresenter() {
        ICSOpenVPNApplication.getAppComponent().inject(this);
    }

    public void registration(String email, String password) {
        // doOnSubscribe shows progress before the request starts, and doFinally hides it on
        // success, on error or on disposal.
        Disposable disposable = interactor.register(email, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(__ -> getViewState().isShowProgress(true))
                .doFinally(() -> getViewState().isShowProgress(false))
                .subscribe(() -> getViewState().success(), throwable -> {
                    getViewState().fail(throwable);
                });
        // Hands the subscription to BasePresenter through unsubscribeOnDestroy so it can be
        // disposed together with the presenter.
        unsubscribeOnDestroy(disposable);
    }
}
