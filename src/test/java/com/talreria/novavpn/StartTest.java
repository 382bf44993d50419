/*
 * Robolectric tests that start the app from its launcher intent and check where the splash screen
 * leads. With nothing stored it opens sign-in. With stored credentials it signs in again and opens
 * Home, which shows the server Germany 1. Each test builds its own AppHost and closes it
 * afterwards.
 */
package com.talreria.novavpn;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.talreria.novavpn.loginScreens.MainLoginActivity;
import com.talreria.novavpn.mainScreens.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the launcher opens sign-in, or Home when credentials are stored. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    private void launch() {
        // The package manager's launch intent is the same one a launcher would send.
        Intent launcher = host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
    }

    @Test
    public void withNothingStoredTheLauncherShowsSignIn() {
        launch();
        MainLoginActivity login = host.follow(MainLoginActivity.class);
        // The login email field shows the sign-in layout is in place.
        AppHost.waitUntil(() -> login.findViewById(R.id.login_email) != null);
    }

    @Test
    public void withStoredCredentialsTheLauncherSignsInAgainAndOpensHome() {
        host.signedIn("ann@example.com", "secret1");
        launch();
        // Signing in takes time, so the test waits until a screen has been started.
        AppHost.waitUntil(() -> org.robolectric.Shadows.shadowOf(host.app).peekNextStartedActivity() != null);
        HomeActivity home = host.follow(HomeActivity.class);
        assertNotNull(home);
        // Home's server field must come to read Germany 1.
        AppHost.waitUntil(() -> "Germany 1".equals(
                ((android.widget.TextView) home.findViewById(R.id.select_server)).getText().toString()));
    }
}
