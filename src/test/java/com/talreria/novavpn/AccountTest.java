package com.talreria.novavpn;

import static com.talreria.novavpn.AppHost.click;
import static com.talreria.novavpn.AppHost.message;
import static com.talreria.novavpn.AppHost.type;
import static com.talreria.novavpn.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.talreria.novavpn.loginScreens.MainLoginActivity;
import com.talreria.novavpn.mainScreens.account.AccountActivity;
import com.talreria.novavpn.mainScreens.account.info.GetInfoUrlInteractor;
import com.talreria.novavpn.mainScreens.account.info.InfoActivity;
import com.talreria.novavpn.mainScreens.home.HomeActivity;
import com.talreria.novavpn.mainScreens.settings.SettingActivity;
import com.talreria.novavpn.standin.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 12-14: settings, the account screen and the info pages, started from Home. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private AppHost host;
    /**
     * This is the server-side record of the signed-in account. Tests change its fields directly to
     * set what the account screen will load, and read them back to see what the app sent.
     */
    private BackendServer.Account account;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        account = host.signedIn("ann@example.com", "secret1");
        // setup() creates, starts and resumes Home, because its account and setting views are
        // clicked to reach the other screens.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        host.close();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Waits until the progress bar is gone and the days field has text, so the assertions see
     * loaded account data and not the empty layout.
     */
    private AccountActivity openAccount() {
        click(home, R.id.account);
        AccountActivity screen = host.follow(AccountActivity.class);
        waitUntil(() -> screen.findViewById(R.id.account_progress_bar).getVisibility() == View.GONE
                && !text(screen, R.id.days).isEmpty());
        return screen;
    }

    /**
     * Unlike openAccount, nothing is awaited here: the switches are filled in onCreate, so the
     * screen returned by follow already shows them.
     */
    private SettingActivity openSettings() {
        click(home, R.id.setting);
        return host.follow(SettingActivity.class);
    }

    private static boolean checked(SettingActivity screen, int id) {
        return ((SwitchCompat) screen.findViewById(id)).isChecked();
    }

    @Test
    public void settingsAreStoredPerUserAndShownOnTheNextVisit() {
        SettingActivity settings = openSettings();
        assertFalse(checked(settings, R.id.auto_connect_sw));
        assertTrue(checked(settings, R.id.notifications_sw));
        assertFalse(checked(settings, R.id.use_tcp_sw));

        click(settings, R.id.auto_connect_sw);
        click(settings, R.id.notifications_sw);
        click(settings, R.id.use_tcp_sw);
        assertTrue(AppHost.settings().getUseTcpSetting());

        settings = openSettings();
        assertTrue(checked(settings, R.id.auto_connect_sw));
        assertFalse(checked(settings, R.id.notifications_sw));
        assertTrue(checked(settings, R.id.use_tcp_sw));

        AppHost.session().saveUserId("another");
        settings = openSettings();
        assertFalse(checked(settings, R.id.auto_connect_sw));
        assertTrue(checked(settings, R.id.notifications_sw));
    }

    /**
     * A freshly registered account has no plan. The screen shows 0 days, an empty plan name and
     * the choose-plan text on the button, and the expiry view is hidden.
     */
    @Test
    public void anUnpaidAccountHasNoPlanAndIsAskedToChooseOne() {
        AccountActivity screen = openAccount();
        assertEquals("0", text(screen, R.id.days));
        assertEquals("", text(screen, R.id.plan));
        assertEquals(screen.getString(R.string.choose_plan), text(screen, R.id.upgrade_btn));
        assertEquals(View.GONE, screen.findViewById(R.id.expiry).getVisibility());
    }

    @Test
    public void aPlanShowsItsNameDaysLeftAndExpiryOrLifetime() {
        account.packageId = "yearly";
        account.timeToEnd = "200";
        account.endAccount = "2027-07-01T00:00:00.000Z";
        AccountActivity screen = openAccount();
        assertEquals("Yearly", text(screen, R.id.plan));
        assertEquals("200", text(screen, R.id.days));
        assertEquals("July 01, 2027", text(screen, R.id.expiry));
        assertEquals(screen.getString(R.string.upgrade_plan), text(screen, R.id.upgrade_btn));

        account.packageId = "lifetime";
        account.endAccount = null;
        screen = openAccount();
        assertEquals(screen.getString(R.string.infinity), text(screen, R.id.days_left));
        assertEquals(screen.getString(R.string.infinity_expire), text(screen, R.id.expiry));
        assertEquals(View.GONE, screen.findViewById(R.id.upgrade_btn).getVisibility());
    }

    @Test
    public void changePasswordRefusesEmptySameAndMismatchThenStoresTheNewOne() {
        AccountActivity screen = openAccount();
        type(screen, R.id.account_current_pass, "secret1");
        click(screen, R.id.account_save_btn);
        assertEquals(screen.getString(R.string.empty_field), message(screen));

        type(screen, R.id.account_new_pass, "secret1");
        type(screen, R.id.account_confirm_pass, "secret1");
        click(screen, R.id.account_save_btn);
        assertEquals("New password and current password are the same", message(screen));

        type(screen, R.id.account_new_pass, "secret2");
        click(screen, R.id.account_save_btn);
        assertEquals(screen.getString(R.string.not_equal_passwords), message(screen));

        type(screen, R.id.account_confirm_pass, "secret2");
        click(screen, R.id.account_save_btn);
        waitUntil(() -> screen.getString(R.string.password_changed).equals(message(screen)));
        assertEquals("secret2", account.password);
        assertEquals("secret2", AppHost.session().getCurUserPass());
        assertEquals("", text(screen, R.id.account_new_pass));
    }

    @Test
    public void logOutDeletesTheDeviceClearsTheUserAndOpensSignIn() {
        // The server must hold this device's token under the account before logout, so the test
        // puts it there. After logout the device map is empty, and the stored mail and user id are
        // empty strings.
        host.server.devices().put(com.google.firebase.iid.FirebaseInstanceId.getInstance().getToken(), account.id);
        AccountActivity screen = openAccount();
        click(screen, R.id.log_out_btn);
        // peek leaves the started intent in place, so follow can then take it and check that it
        // opens the sign-in screen.
        waitUntil(() -> shadowOf(host.app).peekNextStartedActivity() != null);
        host.follow(MainLoginActivity.class);
        assertTrue(host.server.devices().isEmpty());
        assertEquals("", AppHost.session().getCurUserMail());
        assertEquals("", AppHost.session().getUserId());
    }

    @Test
    public void aLogOutThatFailsShowsWhyAndKeepsTheUser() {
        AccountActivity screen = openAccount();
        host.server.close();
        click(screen, R.id.log_out_btn);
        waitUntil(() -> message(screen) != null);
        assertEquals("ann@example.com", AppHost.session().getCurUserMail());
    }

    @Test
    public void infoPagesOpenTheirAddressUnderTheirTitle() {
        AccountActivity screen = openAccount();
        GetInfoUrlInteractor urls = new GetInfoUrlInteractor();
        // Each row pairs a clickable view id with the title its info page must show. addresses[i]
        // belongs to pages[i], so both arrays must stay in the same order.
        int[][] pages = {
                {R.id.account_privacy_policy, R.string.policy_label},
                {R.id.account_terms_of_service, R.string.terms_label},
                {R.id.account_subscription_info, R.string.subscriptions_label}};
        String[] addresses = {urls.getPrivacyPolicyUrl(), urls.getTermsUrl(), urls.getSubscriptionsUrl()};
        // The account screen stays open between passes, and follow takes each started InfoActivity
        // intent, so the next pass sees only the next one.
        for (int i = 0; i < pages.length; i++) {
            click(screen, pages[i][0]);
            InfoActivity info = host.follow(InfoActivity.class);
            assertEquals(addresses[i], shadowOf((WebView) info.findViewById(R.id.web_view)).getLastLoadedUrl());
            assertEquals(info.getString(pages[i][1]), info.getSupportActionBar().getTitle().toString());
        }
    }
}
