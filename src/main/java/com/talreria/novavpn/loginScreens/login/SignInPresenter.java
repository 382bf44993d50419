/*
 * Drives the sign-in screen. logIn runs the login request and the device-token upload together on
 * an IO thread, and shows progress and the result on the shared login view state on the main
 * thread. Credentials are stored only after both parts finish. setIsFirstVisit passes its flag
 * straight to the main interactor.
 */
package com.talreria.novavpn.loginScreens.login;

import com.arellomobile.mvp.InjectViewState;
import com.google.firebase.iid.FirebaseInstanceId;
import com.talreria.novavpn.base.BasePresenter;
import com.talreria.novavpn.loginScreens.BaseLoginView;
import com.talreria.novavpn.loginScreens.RegistrationInteractor;
import com.talreria.novavpn.mainScreens.MainInteractor;

import de.blinkt.openvpn.core.ICSOpenVPNApplication;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

import javax.inject.Inject;

@InjectViewState
public class SignInPresenter extends BasePresenter<BaseLoginView> {

    @Inject
    RegistrationInteractor regInteractor;
    @Inject
    MainInteractor mainInteractor;

    /**
     * The app component fills both interactor fields here, so they are set before logIn or
     * setIsFirstVisit can run.
     */
    SignInPresenter() {
        ICSOpenVPNApplication.getAppComponent().inject(this);
    }

    void logIn(String userName, String password) {
        String firebaseToken = FirebaseInstanceId.getInstance().getToken();
        // merge completes only when both Completables complete, and errors on the first failure,
        // so a rejected login reaches fail even if the token upload succeeded.
        Completable.merge(Arrays.asList(
                regInteractor.login(userName, password),
                regInteractor.putDeviceId(firebaseToken)))
        .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(__ -> getViewState().isShowProgress(true))
                .doFinally(() -> getViewState().isShowProgress(false))
                .subscribe(() -> {
                    // Email and password are saved only on the success path; the error path leaves
                    // whatever was stored before unchanged.
                    regInteractor.setCurrentUserMail(userName);
                    regInteractor.setCurrentUserPassword(password);
                    getViewState().success();
                }, throwable -> {
                    getViewState().fail(throwable);
                });
    }

    public void setIsFirstVisit(boolean isFirstVisit) {
        mainInteractor.setIsFirstVisit(isFirstVisit);
    }
}
