/*
 * Receives Firebase push messages and, when a current user mail is stored and the notification
 * setting is on, turns a message carrying both the link and message keys into a system
 * notification. Tapping it opens the link, or the splash screen if the link is empty. Dependencies
 * are injected from the application component in the constructor, so they are set before any
 * callback runs. logout unregisters the current Firebase token and, whether that call succeeds or
 * fails, clears the stored user id, mail and password and opens the login screen.
 */
package com.talreria.novavpn.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.talreria.novavpn.R;
import com.talreria.novavpn.SessionManager;
import com.talreria.novavpn.SplashActivity;
import com.talreria.novavpn.loginScreens.MainLoginActivity;
import com.talreria.novavpn.mainScreens.MainInteractor;
import com.talreria.novavpn.mainScreens.settings.SettingManager;

import de.blinkt.openvpn.core.ICSOpenVPNApplication;

import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

public class MessagesService extends FirebaseMessagingService {

    /**
     * A fixed id, so each new push replaces the previous notification instead of stacking beside
     * it.
     */
    private static final int NOTIFICATION_ID = 1;

    @Inject
    SessionManager sessionManager;

    @Inject
    SettingManager settingManager;

    @Inject
    MainInteractor interactor;

    public MessagesService() {
        ICSOpenVPNApplication.getAppComponent().inject(this);
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        String login = sessionManager.getCurUserMail();
        // Pushes are dropped when no current user mail is stored.
        if (login.isEmpty()) {
            return;
        }
        boolean notificationsOn = settingManager.getNotificationSetting();
        if (!notificationsOn) {
            return;
        }

        makeNotification(remoteMessage.getData());
    }

    private void makeNotification(Map<String, String> data) {
        // Both keys must be present, but a present yet empty link still passes and falls back to
        // the splash screen.
        if (!data.containsKey(PushKeys.KEY_LINK) || !data.containsKey(PushKeys.KEY_MESSAGE)) {
            return;
        }
        String message = data.get(PushKeys.KEY_MESSAGE);
        String link = data.get(PushKeys.KEY_LINK);
        showNotification(message, NOTIFICATION_ID, createPendingIntentWithLink(link));
    }

    private PendingIntent createPendingIntentWithLink(String link){
        Intent intent;
        if (!TextUtils.isEmpty(link)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        }else {
            intent = new Intent(this, SplashActivity.class);
        }
        // FLAG_CANCEL_CURRENT cancels any existing matching PendingIntent with request code 0
        // before this one is created, so the notification never carries a stale intent.
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private void showNotification(String message, int notificationId,
                                  PendingIntent contentIntent) {
        // Built on the "openvpn_newstat" channel id; DEFAULT_ALL turns on default sound, vibration
        // and lights, and auto-cancel removes the notification once it is tapped.
        Notification notification = new NotificationCompat.Builder(this, "openvpn_newstat")
                        .setSmallIcon(R.drawable.ic_notification)
                        .setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary))
                        .setContentTitle(getString(R.string.app))
                        .setContentText(message)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setContentIntent(contentIntent)
                        .setAutoCancel(true)
                        .build();
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService may return null, and in that case the notification is skipped without
        // any error.
        if (notificationManager != null) {
            notificationManager.notify(notificationId, notification);
        }
    }

    private interface PushKeys {
        String KEY_LINK = "link";
        String KEY_MESSAGE = "message";
    }

    public void logout() {
        String firebaseToken = FirebaseInstanceId.getInstance().getToken();
        // doFinally runs the local cleanup after either completion or error, so a failed server
        // call still logs the user out on the device; errors are only printed.
        interactor.deleteDeviceId(firebaseToken)
                .subscribeOn(Schedulers.io())
                .doFinally(() -> {
                    interactor.clearUserId();
                    interactor.delCurrentUserMail();
                    interactor.delCurrentUserPassword();
                    MainLoginActivity.startActivity(MessagesService.this);
                })
                .subscribe(
                        () -> {
                        },
                        Throwable::printStackTrace
                );
    }
}
