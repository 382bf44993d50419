package com.talreria.novavpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talreria.novavpn.base.BasePreferencesManager;
import com.talreria.novavpn.di.NovaApiModule;
import com.talreria.novavpn.mainScreens.ProfilesManager;
import com.talreria.novavpn.mainScreens.settings.SettingManager;
import com.talreria.novavpn.standin.BackendServer;

import de.blinkt.openvpn.api.IOpenVPNAPIService;
import de.blinkt.openvpn.api.OpenVPNEngineService;
import de.blinkt.openvpn.core.ICSOpenVPNApplication;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part for the tests: the backend stand-in, the setting that points the app at it,
 * the OpenVPN stand-in bound for VpnManager, and helpers that act on screens as a user does.
 */
public final class AppHost implements AutoCloseable {

    public final Application app = RuntimeEnvironment.getApplication();
    public final BackendServer server;

    public AppHost() throws Exception {
        server = new BackendServer();
        ICSOpenVPNApplication.getPreferences().edit().putString(NovaApiModule.BASE_URL_KEY, server.baseUrl()).commit();
        Intent engine = new Intent(IOpenVPNAPIService.class.getName()).setPackage(app.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(engine,
                new ComponentName(app, OpenVPNEngineService.class),
                Robolectric.setupService(OpenVPNEngineService.class).onBind(engine));
    }

    /** An account on the server, signed in on the device as the sign-in screen leaves it. */
    public BackendServer.Account signedIn(String mail, String password) {
        BackendServer.Account account = server.register(mail, password);
        SessionManager session = session();
        session.setCurUserMail(mail);
        session.setCurUserPass(password);
        session.saveUserId(account.id);
        return account;
    }

    public static SessionManager session() {
        return new SessionManager(new BasePreferencesManager());
    }

    public static ProfilesManager profiles() {
        return new ProfilesManager(new BasePreferencesManager());
    }

    public static SettingManager settings() {
        return new SettingManager(new BasePreferencesManager(), session());
    }

    /** Stores a server as the current one, as the server pickers do. */
    public static void chooseServer(String name, String id, String hostName, String groupId, String countryId) {
        ProfilesManager profiles = profiles();
        profiles.setCurProfileName(name);
        profiles.setCurServerId(id);
        profiles.setCurServerIp(hostName);
        profiles.setCurrentServerHostName(hostName);
        profiles.setCurrentServerGroupId(groupId);
        profiles.setCurrentServerCountryId(countryId);
    }

    /**
     * Runs the main looper, a frame at a time, until the condition holds; background calls get up
     * to ten seconds.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The screen that the app started last, created and shown as Android does. */
    public <T extends Activity> T follow(Class<T> screen) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the message bar shown last over the screen, or null. */
    public static String message(Activity activity) {
        TextView text = activity.findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Override
    public void close() {
        server.close();
    }
}
