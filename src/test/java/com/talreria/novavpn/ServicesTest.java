/*
 * Robolectric tests for push messages, push-token refresh and expired sessions, each with a new
 * AppHost. Push data is built as a key-value map and handed straight to
 * MessagesService.onMessageReceived. The result is read back from the shadow NotificationManager:
 * its channel, its text and the intent its tap opens. Token refresh runs
 * TokenRefreshService.onTokenRefresh and checks the server's device list. The session tests open
 * the account screen with a stored token the server rejects, or with credentials the server
 * refuses, and check that the call is retried or that the sign-in screen opens.
 */
package com.talreria.novavpn;

import static com.talreria.novavpn.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.talreria.novavpn.loginScreens.MainLoginActivity;
import com.talreria.novavpn.mainScreens.account.AccountActivity;
import com.talreria.novavpn.notifications.MessagesService;
import com.talreria.novavpn.notifications.TokenRefreshService;
import com.talreria.novavpn.standin.BackendServer;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

/** Jobs 17-19: push messages, token refresh and an expired session. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    /**
     * Built fresh for each test and closed in tearDown.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    private ShadowNotificationManager notifications() {
        // The shadow of the app's NotificationManager records each notification that is posted, so
        // tests can count and read them.
        return shadowOf((NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private void push(String... keysAndValues) {
        Map<String, String> data = new HashMap<>();
        // Arguments are read in pairs as key, value, key, value. An odd count would fail on the
        // last key, since it has no value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        // The service is created by Robolectric and the message handler is called directly,
        // skipping any real message delivery.
        Robolectric.setupService(MessagesService.class).onMessageReceived(new RemoteMessage(data));
    }

    @Test
    public void aPushWithLinkAndMessageBecomesANotificationThatOpensTheLinkOrTheApp() {
        host.signedIn("ann@example.com", "secret1");
        push("link", "https://news.example/offer", "message", "New servers");
        Notification notification = notifications().getAllNotifications().get(0);
        // Notifications go out on the openvpn_newstat channel.
        assertEquals("openvpn_newstat", notification.getChannelId());
        assertEquals("New servers", shadowOf(notification).getContentText().toString());
        // The saved intent is what tapping the notification would start.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, opens.getAction());
        assertEquals("https://news.example/offer", opens.getDataString());

        // An empty link still counts as present, but the tap then opens the app at its splash
        // screen instead of a browser.
        push("link", "", "message", "Hello");
        opens = shadowOf(notifications().getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void noNotificationSignedOutWithNotificationsOffOrWithAKeyMissing() {
        // Signed out, nothing is posted.
        push("link", "", "message", "Hello");
        assertEquals(0, notifications().size());

        host.signedIn("ann@example.com", "secret1");
        // Without a link key, nothing is posted, even when signed in.
        push("message", "Hello");
        assertEquals(0, notifications().size());

        // With notifications turned off in settings, nothing is posted, even with both keys
        // present.
        AppHost.settings().setNotificationSetting(false);
        push("link", "", "message", "Hello");
        assertEquals(0, notifications().size());
    }

    @Test
    public void tokenRefreshSendsTheDeviceIdOnlyWhileCredentialsAreStored() {
        // Devices on the server are keyed by this token.
        String deviceId = FirebaseInstanceId.getInstance().getToken();
        Robolectric.setupService(TokenRefreshService.class).onTokenRefresh();
        // Without stored credentials, refreshing the token sends nothing to the server.
        assertTrue(host.server.devices().isEmpty());

        host.signedIn("ann@example.com", "secret1");
        Robolectric.setupService(TokenRefreshService.class).onTokenRefresh();
        // Once signed in, a refresh registers this token with the server.
        assertTrue(host.server.devices().containsKey(deviceId));
    }

    private AccountActivity openAccount() {
        AccountActivity screen = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // Idling runs the work posted during setup, such as starting the account load.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void anExpiredSessionSignsInAgainAndTheCallIsRetried() {
        BackendServer.Account account = host.signedIn("ann@example.com", "secret1");
        // The server rejects this token, so the first account call fails as an expired session.
        AppHost.session().putToken("expired");
        // Days reading 12 can only come from a retried call that succeeded.
        account.timeToEnd = "12";
        AccountActivity screen = openAccount();
        waitUntil(() -> ((TextView) screen.findViewById(R.id.days)).getText().toString().equals("12"));
        // The stored token must be replaced by the one from the new sign-in.
        assertNotEquals("expired", AppHost.session().getToken());
        // The progress bar must be hidden after the retried call, not left spinning.
        assertEquals(View.GONE, screen.findViewById(R.id.account_progress_bar).getVisibility());
    }

    @Test
    public void aRefusedSignInAfterAnExpiredSessionOpensSignIn() {
        BackendServer.Account account = host.signedIn("ann@example.com", "secret1");
        // The stored password no longer matches, so signing in again after the rejected call is
        // refused.
        account.password = "changed elsewhere";
        openAccount();
        // Waits for any screen to start, then follow makes sure it is the sign-in screen.
        waitUntil(() -> shadowOf(host.app).peekNextStartedActivity() != null);
        host.follow(MainLoginActivity.class);
    }
}
