/*
 * Robolectric tests for picking a VPN server from Home, either by country in Locations or by group
 * or country in Help me choose. The tests read the visible rows of each RecyclerView by their
 * text, tap a row by its text, and then check what was stored: the server's config text, the
 * chosen country or group id, and the name Home shows. Other checks cover the letter headers
 * between countries, search filtering, a tap on a row the search is removing, and the choice of
 * config when a server lacks the chosen protocol. One test round-trips a NewServer through a
 * Parcel, and another removes a favourite on the backend account. setUp signs in and builds Home,
 * which every picker is opened from.
 */
package com.talreria.novavpn;

import static com.talreria.novavpn.AppHost.click;
import static com.talreria.novavpn.AppHost.profiles;
import static com.talreria.novavpn.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talreria.novavpn.data.NewServer;
import com.talreria.novavpn.mainScreens.helpMeChoose.HelpMeChooseActivity;
import com.talreria.novavpn.mainScreens.home.HomeActivity;
import com.talreria.novavpn.mainScreens.locations.LocationsActivity;
import com.talreria.novavpn.standin.BackendServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs 10-11: picking a server in Locations and in Help me choose, started from Home. */
@RunWith(RobolectricTestRunner.class)
public class PickServerTest {

    /**
     * Built fresh for each test and closed in tearDown.
     */
    private AppHost host;
    /**
     * The backend account; tests can change it, for example its favourites, before a screen loads.
     */
    private BackendServer.Account account;
    /**
     * Kept as a controller rather than an activity, so assertHomeShows can pause and resume Home.
     */
    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        account = host.signedIn("ann@example.com", "secret1");
        home = Robolectric.buildActivity(HomeActivity.class).setup();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** The texts of the rows a list shows, in order. */
    private static List<String> rows(RecyclerView list, int textId) {
        // Only children that are laid out are read, so the list holds what is on screen, in screen
        // order.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            // A row with no text view of that id, such as a header in a mixed list, is kept as an
            // empty string so positions still line up.
            rows.add(text == null ? "" : text.getText().toString());
        }
        return rows;
    }

    private static void tapRow(RecyclerView list, int textId, String text) {
        // Taps the first laid-out child whose text view matches exactly; rows that are off screen
        // or lack the id are never matched.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(textId);
            if (view != null && view.getText().toString().equals(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        // A text that is not shown fails the test at once instead of letting a wait run out later.
        throw new AssertionError(text + " is not shown");
    }

    /** Home shows the picked server once the picker has closed. */
    private void assertHomeShows(String name) {
        // Pausing and resuming walks Home through the same steps as coming back from a picker, so
        // its server field shows what the picker stored.
        home.pause().resume();
        assertEquals(name, ((TextView) home.get().findViewById(R.id.select_server)).getText().toString());
    }

    @Test
    public void locationsListsSortedCountriesUnderLetterHeadersAndSearchFiltersThem() {
        click(home.get(), R.id.location);
        LocationsActivity locations = host.follow(LocationsActivity.class);
        RecyclerView list = locations.findViewById(R.id.countries_recycler_location);
        // Five countries are expected. The wait ends only once they are loaded and laid out.
        waitUntil(() -> list.getChildCount() == 5);
        // The order is alphabetical.
        assertEquals(List.of("Austria", "Finland", "France", "Germany", "Netherlands"), rows(list, R.id.item_text));

        Rect offsets = new Rect();
        int header = locations.getResources().getDimensionPixelSize(R.dimen.recycler_section_header_height);
        // The headers are item decorations, so they show up as extra top offset on a row rather
        // than as rows of their own.
        list.getLayoutManager().calculateItemDecorationsForChild(list.getChildAt(1), offsets);
        // Finland starts the letter F after Austria, so it must have room for a header above it.
        assertTrue(offsets.top >= header);
        list.getLayoutManager().calculateItemDecorationsForChild(list.getChildAt(2), offsets);
        // France shares Finland's letter, so it gets no header and its top offset stays below the
        // header height.
        assertTrue(offsets.top < header);

        // The options menu is built by hand on a MenuBuilder so the search view in its action item
        // can be reached.
        MenuBuilder menu = new MenuBuilder(locations.getSupportActionBar().getThemedContext());
        locations.onCreateOptionsMenu(menu);
        ((SearchView) menu.findItem(R.id.action_search).getActionView()).setQuery("f", false);
        // Of the five countries, only Finland and France hold an f, and the filtered list must
        // show them in the same order.
        waitUntil(() -> rows(list, R.id.item_text).equals(List.of("Finland", "France")));
    }

    @Test
    public void aRowThatTheSearchIsRemovingTakesNoTap() throws Exception {
        click(home.get(), R.id.location);
        LocationsActivity locations = host.follow(LocationsActivity.class);
        RecyclerView list = locations.findViewById(R.id.countries_recycler_location);
        waitUntil(() -> list.getChildCount() == 5);

        MenuBuilder menu = new MenuBuilder(locations.getSupportActionBar().getThemedContext());
        locations.onCreateOptionsMenu(menu);
        ((SearchView) menu.findItem(R.id.action_search).getActionView()).setQuery("f", false);
        // The adapter, not the laid-out children, is polled up to 500 times at 10 ms each. Rows
        // the search is taking out can still be on screen while the adapter already holds only two
        // items.
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() != 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getAdapter().getItemCount());
        // Austria no longer matches the search, but its view is still tapped.
        tapRow(list, R.id.item_text, "Austria");
        shadowOf(Looper.getMainLooper()).idle();
        // That tap must not choose the country, so the screen stays open.
        assertFalse(locations.isFinishing());
    }

    @Test
    public void tappingACountryStoresItsServerAndConfigAndCloses() {
        // TCP is switched on before the picker opens, so the stored config should be the TCP one.
        AppHost.settings().setUseTcpSetting(true);
        click(home.get(), R.id.location);
        LocationsActivity locations = host.follow(LocationsActivity.class);
        RecyclerView list = locations.findViewById(R.id.countries_recycler_location);
        waitUntil(() -> list.getChildCount() == 5);

        tapRow(list, R.id.item_text, "France");
        waitUntil(locations::isFinishing);
        // The port in the stored config shows which protocol's config was taken, here 443 with TCP
        // on.
        assertTrue(profiles().getConfig().contains("remote fr1.vpn.example 443"));
        assertEquals("2", profiles().getCurrentServerCountryId());
        // Home shows the server's name, France 1, not the country's name.
        assertHomeShows("France 1");
    }

    @Test
    public void helpMeChooseShowsGroupsAboveCountriesAndATappedServerIsStored() {
        click(home.get(), R.id.help_me_choose_btn);
        HelpMeChooseActivity help = host.follow(HelpMeChooseActivity.class);
        RecyclerView groups = help.findViewById(R.id.server_group_recycler);
        RecyclerView countries = help.findViewById(R.id.countries_recycler);
        // Groups and countries load into two separate lists, and both must be laid out before
        // anything is tapped.
        waitUntil(() -> groups.getChildCount() == 2 && countries.getChildCount() == 5);
        assertEquals(List.of("Streaming", "Privacy"), rows(groups, R.id.list_item_servergroup_name));

        tapRow(groups, R.id.list_item_servergroup_name, "Privacy");
        // Opening Privacy adds its servers as rows in the same list, from two rows to five.
        waitUntil(() -> groups.getChildCount() == 5);
        // Server rows use the country name view, not the group name view.
        tapRow(groups, R.id.list_item_country_name, "Austria 1");
        waitUntil(help::isFinishing);
        // TCP is off in this test, so the config taken is the one with port 1194.
        assertTrue(profiles().getConfig().contains("remote at1.vpn.example 1194"));
        // A server picked from a group stores the group's id.
        assertEquals("11", profiles().getCurrentServerGroupId());
        assertHomeShows("Austria 1");
    }

    @Test
    public void helpMeChooseTakesTheOnlyConfigOfAServerWithoutTheChosenProtocol() {
        AppHost.settings().setUseTcpSetting(true);
        click(home.get(), R.id.help_me_choose_btn);
        HelpMeChooseActivity help = host.follow(HelpMeChooseActivity.class);
        RecyclerView countries = help.findViewById(R.id.countries_recycler);
        waitUntil(() -> countries.getChildCount() == 5);

        // Countries in Help me choose are tapped by their plain country text.
        tapRow(countries, R.id.item_text, "Finland");
        waitUntil(help::isFinishing);
        // TCP is on, yet Finland's only config uses port 1194. The test expects that config rather
        // than no config.
        assertTrue(profiles().getConfig().contains("remote fi1.vpn.example 1194"));
        // A country picked here stores its country id, as in Locations.
        assertEquals("5", profiles().getCurrentServerCountryId());
    }

    @Test
    public void aGroupServerComesBackWholeFromAParcel() {
        NewServer server = new Gson().fromJson("{\"groupId\": \"10\", \"hostName\": \"de1.vpn.example\", "
                + "\"imageAddress\": [\"de.png\"], \"isFavorite\": true, \"isDouble\": true, \"serverId\": 1, "
                + "\"name\": \"Germany 1\", \"cert\": [\"/config/de1.vpn.example/udp.ovpn\"]}", NewServer.class);
        Parcel parcel = Parcel.obtain();
        // Writing moves the parcel's position to the end, so it must be rewound to 0 before
        // reading back.
        server.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // Held as Object so the next check proves what the CREATOR really returns.
        Object copy = NewServer.CREATOR.createFromParcel(parcel);
        // The parcel goes back to its pool once read.
        parcel.recycle();

        assertTrue(copy instanceof NewServer);
        NewServer restored = (NewServer) copy;
        assertEquals("Germany 1", restored.getName());
        assertEquals(1, restored.getServerId());
        // List fields must come back whole, not just the scalar ones.
        assertEquals(List.of("de.png"), restored.getImageAddress());
        assertEquals(List.of("/config/de1.vpn.example/udp.ovpn"), restored.getCert());
        assertTrue(restored.isFavorite());
        assertTrue(restored.isDouble());
    }

    @Test
    public void helpMeChooseSearchFiltersTheCountriesAndATappedCountryIsStored() throws Exception {
        click(home.get(), R.id.help_me_choose_btn);
        HelpMeChooseActivity help = host.follow(HelpMeChooseActivity.class);
        RecyclerView countries = help.findViewById(R.id.countries_recycler);
        waitUntil(() -> countries.getChildCount() == 5);

        Thread.sleep(400);
        EditText search = help.findViewById(R.id.et_search);
        // Focusing the search field must hide the group list, so only countries can match.
        search.requestFocus();
        assertEquals(View.GONE, help.findViewById(R.id.server_group_recycler).getVisibility());
        search.setText("ne");
        // Of the five countries, only Netherlands holds ne.
        waitUntil(() -> rows(countries, R.id.item_text).equals(List.of("Netherlands")));
        tapRow(countries, R.id.item_text, "Netherlands");
        waitUntil(help::isFinishing);
        // Only the host is checked here, not the port.
        assertTrue(profiles().getConfig().contains("remote nl1.vpn.example"));
    }

    @Test
    public void aFavouriteIsRemovedFromItsGroupOnTheServerAndInTheList() {
        // Favourites are added on the backend account before the screen opens, so they arrive with
        // the first load.
        account.favorites.add(2);
        click(home.get(), R.id.help_me_choose_btn);
        HelpMeChooseActivity help = host.follow(HelpMeChooseActivity.class);
        RecyclerView groups = help.findViewById(R.id.server_group_recycler);
        // A Favorites group appears because the account has a favourite, giving three groups
        // instead of two.
        waitUntil(() -> groups.getChildCount() == 3);
        assertEquals(List.of("Favorites", "Streaming", "Privacy"), rows(groups, R.id.list_item_servergroup_name));

        tapRow(groups, R.id.list_item_servergroup_name, "Favorites");
        // The Favorites group holds one server, so opening it adds one row.
        waitUntil(() -> groups.getChildCount() == 4);
        // Child 0 is the Favorites header, so child 1 is its only server, and tapping its image
        // unmarks the favourite.
        groups.getChildAt(1).findViewById(R.id.list_item_country_image).performClick();
        // The row leaves the list as well.
        waitUntil(() -> groups.getChildCount() == 3);
        // The favourite is removed on the backend account too.
        assertTrue(account.favorites.isEmpty());
        assertFalse(rows(groups, R.id.list_item_country_name).contains("Germany 2"));
    }
}
