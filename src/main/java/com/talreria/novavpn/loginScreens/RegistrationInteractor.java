/*
 * Carries out account calls against INovaApi, passing the "android" platform string where the API
 * takes one, and keeps session data in SessionManager. Login stores the returned token and user
 * id, and reset remembers the email that confirm later reads back.
 */
package com.talreria.novavpn.loginScreens;

import com.talreria.novavpn.SessionManager;
import com.talreria.novavpn.api.INovaApi;
import com.talreria.novavpn.data.Token;

import io.reactivex.Completable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RegistrationInteractor implements IRegistrationIteractor {


    private final SessionManager sessionManager;
    private final INovaApi novaApi;

    @Inject
    public RegistrationInteractor(SessionManager sessionManager, INovaApi novaApi) {
        this.novaApi = novaApi;
        this.sessionManager = sessionManager;
    }

    @Override
    public Completable login(String email, String password) {
        // The session is updated inside doOnSuccess, so the token and id are saved before
        // subscribers see completion; on error nothing is stored.
        return novaApi.login(email, password, "android")
                .doOnSuccess((Token token) -> {
                    sessionManager.putToken(token.getToken());
                    sessionManager.saveUserId(token.getId());
                })
                .toCompletable();
    }

    @Override
    public Completable register(String email, String password) {
        return novaApi.register(email, password, "android").toCompletable();
    }

    @Override
    public Completable confirm(String code, String password) {
        // The email comes from the last completed reset, kept in the session so that it outlives
        // the process, not from a parameter.
        return novaApi.confirm(code, sessionManager.getResetMail(), password).toCompletable();
    }

    @Override
    public Completable reset(String email) {
        // Placing doOnComplete after toCompletable stores the email only when the reset request
        // succeeds, so a failed reset leaves the previous email for confirm.
        return novaApi.reset(email)
                .toCompletable()
                .doOnComplete(() -> {
                    sessionManager.setResetMail(email);
                });
    }

    @Override
    public Completable putDeviceId(String token) {
        return novaApi.putDeviceId(token, "android").toCompletable();
    }

    /**
     * Writes straight to the session without any network call.
     */
    public void setCurrentUserMail(String mail) {
        sessionManager.setCurUserMail(mail);
    }

    public void setCurrentUserPassword(String pass) {
        sessionManager.setCurUserPass(pass);
    }
}
