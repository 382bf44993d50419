/*
 * Reacts to Firebase token refreshes by sending the new token to the backend, but only when both a
 * user mail and a password are stored. Dependencies are injected from the application component in
 * the constructor.
 */
package com.talreria.novavpn.notifications;

import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.talreria.novavpn.SessionManager;
import com.talreria.novavpn.api.INovaApi;

import de.blinkt.openvpn.core.ICSOpenVPNApplication;

import javax.inject.Inject;

import timber.log.Timber;

public class TokenRefreshService extends FirebaseInstanceIdService {

    @Inject
    INovaApi api;

    @Inject
    SessionManager sessionManager;

    public TokenRefreshService() {
        ICSOpenVPNApplication.getAppComponent().inject(this);
    }

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        Timber.d("refresh token");
        String login = sessionManager.getCurUserMail();
        String password = sessionManager.getCurUserPass();
        if (TextUtils.isEmpty(login) || TextUtils.isEmpty(password)) {
            return;
        }
        String deviceId = FirebaseInstanceId.getInstance().getToken();
        // No scheduler is set here, so the request runs on the thread that calls subscribe unless
        // the API itself supplies one; errors are only printed.
        api.updateDeviceId(deviceId)
                .subscribe(
                        responseBody -> {
                        },
                        Throwable::printStackTrace
                );
    }
}
