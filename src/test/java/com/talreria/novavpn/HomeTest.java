package com.talreria.novavpn;

import static com.talreria.novavpn.AppHost.click;
import static com.talreria.novavpn.AppHost.message;
import static com.talreria.novavpn.AppHost.profiles;
import static com.talreria.novavpn.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Message;
import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;

import com.talreria.novavpn.loginScreens.MainLoginActivity;
import com.talreria.novavpn.mainScreens.home.HomeActivity;
import com.talreria.novavpn.standin.BackendServer;

import de.blinkt.openvpn.api.IOpenVPNAPIService;
import de.blinkt.openvpn.api.IOpenVPNStatusCallback;
import de.blinkt.openvpn.api.OpenVPNEngineService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 5-9 and AUTH_FAILED: Home's server, the VPN button, auto-connect, change and favourite. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static final String MAIL = "ann@example.com";

    private AppHost host;
    private BackendServer.Account account;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        account = host.signedIn(MAIL, "secret1");
    }

    @After
    public void tearDown() {
        host.close();
    }

    private HomeActivity openHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling once after setup lets work posted during creation finish before the test inspects
        // the screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return home;
    }

    private static String serverName(HomeActivity home) {
        return ((TextView) home.findViewById(R.id.select_server)).getText().toString();
    }

    private static boolean connected(HomeActivity home) {
        // The tag counts as connected only when it is Boolean.TRUE; a null or false tag both read
        // as not connected.
        return Boolean.TRUE.equals(home.findViewById(R.id.vpnController).getTag());
    }

    private void connect(HomeActivity home) {
        click(home, R.id.vpnController);
        // The two waits check the stored last state and the button separately, and both must reach
        // connected.
        waitUntil(() -> profiles().getLastMessage().equals("CONNECTED"));
        waitUntil(() -> connected(home));
    }

    /** Test code alone makes an account paid; the billing side never does. */
    private void pay() {
        account.timeToEnd = "30";
    }

    @Test
    public void homeShowsTheChosenServerOrLoadsTheDefaultOne() {
        HomeActivity home = openHome();
        waitUntil(() -> home.findViewById(R.id.vpnController).isEnabled());
        assertEquals("Germany 1", serverName(home));
        assertEquals("de1.vpn.example", profiles().getCurrentServerHostName());

        AppHost.chooseServer("France 1", "3", "fr1.vpn.example", "10", "2");
        assertEquals("France 1", serverName(openHome()));
    }

    @Test
    public void anUnpaidUserIsToldToSubscribeAndTheButtonReturnsToIdle() {
        HomeActivity home = openHome();
        click(home, R.id.vpnController);
        waitUntil(() -> "Need subscription".equals(message(home)));
        assertEquals(View.GONE, home.findViewById(R.id.fab_progress).getVisibility());
        assertFalse(connected(home));
        assertEquals("NOPROCESS", profiles().getLastMessage());
    }

    @Test
    public void aPaidUserConnectsAndTheSecondTapDisconnects() {
        pay();
        HomeActivity home = openHome();
        connect(home);
        assertTrue(profiles().getConfig().contains("remote de1.vpn.example 1194"));
        assertEquals(View.GONE, home.findViewById(R.id.fab_progress).getVisibility());

        click(home, R.id.vpnController);
        waitUntil(() -> !connected(home));
        assertEquals("NOPROCESS", profiles().getLastMessage());
    }

    @Test
    public void aStoredConfigStartsBehindTheCheckAndStops() {
        AppHost.profiles().setConfig("client\nremote at1.vpn.example 1194\nauth-user-pass\n");
        HomeActivity home = openHome();
        home.startVpn();
        waitUntil(() -> connected(home));
        assertEquals("CONNECTED", profiles().getLastMessage());
        home.stopVpn();
        waitUntil(() -> !connected(home));
        assertEquals("NOPROCESS", profiles().getLastMessage());
    }

    @Test
    public void aStartThatTheEngineRefusesReturnsTheButtonToIdle() {
        pay();
        Intent engine = new Intent(IOpenVPNAPIService.class.getName()).setPackage(host.app.getPackageName());
        // Replaces AppHost's engine binding with one whose startVPN throws RemoteException and
        // whose other calls do nothing.
        shadowOf(host.app).setComponentNameAndServiceForBindServiceForIntent(engine,
                new ComponentName(host.app, OpenVPNEngineService.class), new IOpenVPNAPIService.Stub() {
                    @Override
                    public Intent prepareVPNService() {
                        return null;
                    }

                    @Override
                    public void startVPN(String config) throws RemoteException {
                        throw new RemoteException("refused");
                    }

                    @Override
                    public void disconnect() {
                    }

                    @Override
                    public void registerStatusCallback(IOpenVPNStatusCallback callback) {
                    }
                });
        HomeActivity home = openHome();
        click(home, R.id.vpnController);
        // Progress is visible right after the click and is hidden once the start fails. The config
        // has been stored even though the engine refused it.
        assertEquals(View.VISIBLE, home.findViewById(R.id.fab_progress).getVisibility());
        waitUntil(() -> home.findViewById(R.id.fab_progress).getVisibility() == View.GONE);
        assertTrue(profiles().getConfig().contains("remote de1.vpn.example"));
        assertFalse(connected(home));
    }

    @Test
    public void theTcpSettingPicksTheTcpConfig() {
        pay();
        AppHost.settings().setUseTcpSetting(true);
        connect(openHome());
        assertTrue(profiles().getConfig().contains("proto tcp"));
    }

    @Test
    public void engineStatesDriveTheButtonAndProgress() {
        HomeActivity home = openHome();
        home.handleMessage(Message.obtain(null, 0, "WAIT"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.fab_progress).getVisibility());
        home.handleMessage(Message.obtain(null, 0, "CONNECTED"));
        assertTrue(connected(home));
        assertEquals(View.GONE, home.findViewById(R.id.fab_progress).getVisibility());
        home.handleMessage(Message.obtain(null, 0, "NOPROCESS"));
        assertFalse(connected(home));
        assertEquals("NOPROCESS", profiles().getLastMessage());
    }

    @Test
    public void autoConnectStartsOnTheFirstVisitWhenTheSettingIsOn() {
        pay();
        AppHost.settings().setAutoConnectSetting(true);
        AppHost.session().setIsFirstVisit(true);
        AppHost.chooseServer("Austria 1", "4", "at1.vpn.example", "", "3");

        HomeActivity home = openHome();
        waitUntil(() -> connected(home));
        assertTrue(profiles().getConfig().contains("remote at1.vpn.example"));
        assertFalse(AppHost.session().getIsFirstVisit());
    }

    @Test
    public void changeServerPicksAnotherOfTheGroupAndRestartsALiveTunnel() {
        pay();
        AppHost.chooseServer("Germany 1", "1", "de1.vpn.example", "10", "1");
        HomeActivity home = openHome();
        connect(home);

        click(home, R.id.change_server_btn);
        waitUntil(() -> "France 1".equals(serverName(home)));
        waitUntil(() -> AppHost.session().getCurrentConfig().contains("remote fr1.vpn.example") && connected(home));
        assertEquals("CONNECTED", profiles().getLastMessage());
    }

    @Test
    public void theStarAddsAndRemovesTheCurrentServerAsFavourite() {
        AppHost.chooseServer("Germany 1", "1", "de1.vpn.example", "10", "1");
        HomeActivity home = openHome();

        click(home, R.id.is_favourite_server);
        waitUntil(() -> home.getString(R.string.server_added_to_favorite).equals(message(home)));
        assertTrue(account.favorites.contains(1));
        assertTrue(profiles().getCurrentServerIsFavorite());

        click(home, R.id.is_favourite_server);
        waitUntil(() -> home.getString(R.string.server_removed_from_favorite).equals(message(home)));
        assertTrue(account.favorites.isEmpty());
    }

    @Test
    public void authFailedWithTheServerDownShowsWhyAndStillLogsOut() {
        AppHost.chooseServer("Germany 1", "1", "de1.vpn.example", "10", "1");
        HomeActivity home = openHome();
        host.server.close();
        assertNull(message(home));
        home.handleMessage(Message.obtain(null, 0, "AUTH_FAILED"));
        waitUntil(() -> shadowOf(host.app).peekNextStartedActivity() != null);
        assertNotNull(message(home));
        assertEquals("", AppHost.session().getCurUserMail());
    }

    @Test
    public void authFailedFromTheEngineLogsOut() {
        HomeActivity home = openHome();
        home.handleMessage(Message.obtain(null, 0, "AUTH_FAILED"));
        waitUntil(() -> shadowOf(host.app).peekNextStartedActivity() != null);
        host.follow(MainLoginActivity.class);
        assertEquals("", AppHost.session().getCurUserMail());
        assertEquals("", AppHost.session().getCurUserPass());
    }
}
