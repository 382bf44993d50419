package com.talreria.novavpn;

import static com.talreria.novavpn.AppHost.click;
import static com.talreria.novavpn.AppHost.message;
import static com.talreria.novavpn.AppHost.type;
import static com.talreria.novavpn.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.google.firebase.iid.FirebaseInstanceId;
import com.talreria.novavpn.loginScreens.MainLoginActivity;
import com.talreria.novavpn.mainScreens.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs 2-4: sign in, register and reset the password through the login screens. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private AppHost host;
    private ActivityController<MainLoginActivity> controller;
    private MainLoginActivity screen;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        controller = Robolectric.buildActivity(MainLoginActivity.class).setup();
        screen = controller.get();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Fills both fields and then clicks; callers do their own waiting when the result comes from
     * the server.
     */
    private void signIn(String mail, String password) {
        type(screen, R.id.login_email, mail);
        type(screen, R.id.login_password, password);
        click(screen, R.id.login_sign_in_button);
    }

    /** Asks for a reset code for ann@example.com and waits for the confirm screen. */
    private void sendResetCode() {
        click(screen, R.id.forgot_pass_text);
        type(screen, R.id.reset_email, "ann@example.com");
        click(screen, R.id.reset_password_button);
        // The confirm view appears inside the same activity, so its view id, rather than a newly
        // started screen, marks this step.
        waitUntil(() -> screen.findViewById(R.id.confirm_code) != null);
    }

    @Test
    public void signInKeepsTheCredentialsSendsTheDeviceIdAndOpensHome() {
        host.server.register("ann@example.com", "secret1");
        signIn("ann@example.com", "secret1");

        waitUntil(() -> shadowOf(host.app).peekNextStartedActivity() != null);
        host.follow(HomeActivity.class);
        assertEquals("ann@example.com", AppHost.session().getCurUserMail());
        assertEquals("secret1", AppHost.session().getCurUserPass());
        assertTrue(host.server.devices().containsKey(FirebaseInstanceId.getInstance().getToken()));
    }

    @Test
    public void signInRefusesAnEmptyFieldAndShowsTheServersRefusal() {
        host.server.register("ann@example.com", "secret1");
        signIn("ann@example.com", "");
        assertEquals(screen.getString(R.string.empty_field), message(screen));

        signIn("ann@example.com", "wrong");
        waitUntil(() -> "Wrong email or password".equals(message(screen)));
        assertEquals("", AppHost.session().getCurUserMail());
        assertNull(shadowOf(host.app).peekNextStartedActivity());
    }

    @Test
    public void registrationMakesTheAccountAndReturnsToSignIn() {
        click(screen, R.id.login_register_text);
        type(screen, R.id.reg_email, "bob@example.com");
        type(screen, R.id.reg_password, "pass1");
        type(screen, R.id.reg_confirm_password, "pass1");
        click(screen, R.id.reg_button);

        waitUntil(() -> screen.findViewById(R.id.login_email) != null);
        assertEquals("pass1", host.server.account("bob@example.com").password);
    }

    @Test
    public void registrationRefusesEmptyFieldsAndDifferingPasswords() {
        click(screen, R.id.login_register_text);
        type(screen, R.id.reg_email, "bob@example.com");
        click(screen, R.id.reg_button);
        assertEquals(screen.getString(R.string.empty_field), message(screen));

        type(screen, R.id.reg_password, "pass1");
        type(screen, R.id.reg_confirm_password, "pass2");
        click(screen, R.id.reg_button);
        assertEquals(screen.getString(R.string.not_equal_passwords), message(screen));
        assertNull(host.server.account("bob@example.com"));
    }

    @Test
    public void resetSendsACodeAndTheNewPasswordSignsIn() {
        host.server.register("ann@example.com", "old1");
        sendResetCode();

        type(screen, R.id.confirm_code, host.server.resetCode("ann@example.com"));
        type(screen, R.id.confirm_password, "new1");
        click(screen, R.id.confirm_button);
        waitUntil(() -> screen.findViewById(R.id.login_email) != null);

        signIn("ann@example.com", "new1");
        waitUntil(() -> shadowOf(host.app).peekNextStartedActivity() != null);
        host.follow(HomeActivity.class);
    }

    @Test
    public void aCodeSentBeforeTheAppRestartsIsConfirmedAfterIt() {
        host.server.register("ann@example.com", "old1");
        sendResetCode();

        // Android ends the process and later brings the confirm screen back in a new one.
        Bundle state = new Bundle();
        // State is saved before the screen finishes. The application's onCreate runs again to
        // rebuild its static preferences and dependency graph before a new screen is built from
        // that state.
        controller.saveInstanceState(state);
        screen.finish();
        controller.pause().stop().destroy();
        host.app.onCreate();
        // The rebuilt screen must come back on the confirm view and still know the reset mail,
        // because only the code and the new password are typed here.
        screen = Robolectric.buildActivity(MainLoginActivity.class).setup(state).get();

        type(screen, R.id.confirm_code, host.server.resetCode("ann@example.com"));
        type(screen, R.id.confirm_password, "new1");
        click(screen, R.id.confirm_button);
        waitUntil(() -> "new1".equals(host.server.account("ann@example.com").password));
    }
}
