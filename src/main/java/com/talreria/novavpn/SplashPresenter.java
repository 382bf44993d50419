/*
 * Makes the start-up decision once per presenter, on first view attach. It reads the saved mail
 * and password through MainInteractor, then either routes straight to login or tries signing in
 * through RegistrationInteractor. Both interactors are injected in the constructor, before the
 * library can call onFirstViewAttach.
 */
package com.talreria.novavpn;

import com.arellomobile.mvp.InjectViewState;
import com.talreria.novavpn.base.BasePresenter;
import com.talreria.novavpn.loginScreens.RegistrationInteractor;
import com.talreria.novavpn.mainScreens.MainInteractor;

import de.blinkt.openvpn.core.ICSOpenVPNApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * With stored credentials the user is signed in again and goes home; otherwise, or when the
 * server refuses them, to the login screen.
 */
@InjectViewState
public class SplashPresenter extends BasePresenter<SplashView> {

    @Inject
    MainInteractor mainInteractor;
    @Inject
    RegistrationInteractor regInteractor;

    /**
     * The binder's providePresenter calls this no-argument constructor, so injection has to happen
     * here rather than through constructor parameters.
     */
    public SplashPresenter() {
        ICSOpenVPNApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        String mail = mainInteractor.getCurrentUserMail();
        String password = mainInteractor.getCurrentUserPassword();
        // An empty mail or password goes straight to login without a network call.
        if (mail.isEmpty() || password.isEmpty()) {
            getViewState().openLogin();
            return;
        }
        // The sign-in runs on an io thread, and both outcomes arrive on the main thread. Any
        // error, not only refused credentials, leads to login.
        Disposable disposable = regInteractor.login(mail, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> getViewState().openHome(), throwable -> getViewState().openLogin());
        // Registering the subscription lets BasePresenter dispose it in onDestroy, which stops a
        // late result from reaching the view state.
        unsubscribeOnDestroy(disposable);
    }
}
