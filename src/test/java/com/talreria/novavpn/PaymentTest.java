/*
 * Robolectric tests that walk a signed-in account from Home to the account screen, then to the
 * plans list, the payment-choice dialog, the name dialog and the payment screen. They check how
 * offers are priced and worded, how names are checked, where the payment page loads, and how
 * success and failure results travel back. setUp leaves the account screen open with its days
 * loaded, so openPlans can press upgrade on it. openPlans also records the request the account
 * screen made. The last test returns a result on that request, so openPlans must run before it
 * does.
 */
package com.talreria.novavpn;

import static com.talreria.novavpn.AppHost.click;
import static com.talreria.novavpn.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talreria.novavpn.data.Package;
import com.talreria.novavpn.mainScreens.account.AccountActivity;
import com.talreria.novavpn.mainScreens.account.plans.OffersAdapter;
import com.talreria.novavpn.mainScreens.account.plans.PlanActivity;
import com.talreria.novavpn.mainScreens.account.plans.payment.PaymentScreenActivity;
import com.talreria.novavpn.mainScreens.home.HomeActivity;
import com.talreria.novavpn.standin.BackendServer;

import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 15-16: the plans, the payment choice, the name dialog and the payment screen. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * Built fresh for each test in setUp and closed in tearDown.
     */
    private AppHost host;
    /**
     * The backend account behind the signed-in user; tests change its fields to control what the
     * app loads next.
     */
    private BackendServer.Account account;
    private AccountActivity accountScreen;
    /**
     * Set only by openPlans; the last test delivers its payment result to the account screen
     * against this request.
     */
    private Intent toPlans;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        account = host.signedIn("ann@example.com", "secret1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.account);
        accountScreen = host.follow(AccountActivity.class);
        // The days text starts empty, so a non-empty value shows the account data has arrived
        // before any test presses upgrade.
        waitUntil(() -> !((TextView) accountScreen.findViewById(R.id.days)).getText().toString().isEmpty());
    }

    @After
    public void tearDown() {
        host.close();
    }

    private PlanActivity openPlans() {
        // Pressing upgrade starts PlanActivity for a result, which is what lets a finished payment
        // close the plans and reach the account screen.
        click(accountScreen, R.id.upgrade_btn);
        PlanActivity plans = host.follow(PlanActivity.class);
        // Kept so a result can later be handed back to the account screen as the answer to this
        // exact request.
        toPlans = shadowOf(accountScreen).getNextStartedActivityForResult().intent;
        RecyclerView list = plans.findViewById(R.id.plans_recycler);
        // The child count only reaches three once the packages have loaded and been laid out, so
        // the tests never read half-built rows.
        waitUntil(() -> list.getChildCount() == 3);
        return plans;
    }

    private static DialogFragment dialog(PlanActivity plans, String tag) {
        // Dialog fragments are found by the tag they were shown with, such as PaymentDialog_TAG or
        // NameInputDialog_TAG.
        DialogFragment dialog = (DialogFragment) plans.getSupportFragmentManager().findFragmentByTag(tag);
        // A missing dialog fails the test with its tag in the message, rather than with a null
        // pointer later on.
        assertNotNull(tag + " is not shown", dialog);
        return dialog;
    }

    private static void press(DialogFragment dialog, int id) {
        dialog.getView().findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted, such as a fragment transaction or
        // a toast, before the caller asserts on it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The payment choice for the first offer, as its button opens it. */
    private DialogFragment choosePayment(PlanActivity plans) {
        RecyclerView list = plans.findViewById(R.id.plans_recycler);
        // Only the first row is used, so every flow started here is for the first offer, the one
        // whose product id is monthly.
        list.getChildAt(0).findViewById(R.id.best_offer_get_btn).performClick();
        // Showing a DialogFragment commits its transaction later, so the looper must idle before
        // the tag lookup can find it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return dialog(plans, "PaymentDialog_TAG");
    }

    @Test
    public void plansListThePackagesWithMonthlyPriceAndBillingText() {
        PlanActivity plans = openPlans();
        View first = ((RecyclerView) plans.findViewById(R.id.plans_recycler)).getChildAt(0);
        View second = ((RecyclerView) plans.findViewById(R.id.plans_recycler)).getChildAt(1);
        assertEquals("Monthly", ((TextView) first.findViewById(R.id.best_offer_title)).getText().toString());
        assertEquals("$9.99", ((TextView) first.findViewById(R.id.best_offer_price)).getText().toString());
        // Only the prefix is fixed; the rest of the billing text depends on the package's
        // duration.
        assertTrue(((TextView) first.findViewById(R.id.best_offer_billed_text)).getText().toString().startsWith("$9.99 billed every "));
        // The second offer's row shows its own monthly price.
        assertEquals("$4.99", ((TextView) second.findViewById(R.id.best_offer_price)).getText().toString());
        // Also checks that the first row's button opens the payment-choice dialog.
        assertNotNull(choosePayment(plans));
    }

    @Test
    public void aWeeklyPlanShowsItsMonthlyPriceAndItsDaysWestOfUtc() {
        // The default zone is global, so it is saved here and put back in the finally block, and
        // later tests don't run west of UTC.
        TimeZone zone = TimeZone.getDefault();
        // New York is behind UTC, so a day count that went through local dates could slip by one;
        // the row must still read 7 DAYS.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            OffersAdapter adapter = new OffersAdapter();
            // A duration of 604800000 ms is exactly 7 × 24 × 3600 × 1000, one week.
            adapter.setData(List.of(new Gson().fromJson("{\"productId\": \"weekly\", \"name\": \"Weekly\", "
                    + "\"duration\": 604800000, \"price\": 10.0, \"currency\": \"USD\"}", Package.class)));
            // The adapter is driven without a RecyclerView; the FrameLayout only gives the
            // inflater a parent and a context.
            OffersAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(accountScreen), 0);
            adapter.onBindViewHolder(row, 0);
            // Ten dollars a week matches the expected monthly figure: 10.00 / 7 days × 30 days =
            // 42.857, which shows as $42.86.
            assertEquals("$42.86", ((TextView) row.itemView.findViewById(R.id.best_offer_price)).getText().toString());
            assertEquals("$10.00 billed every 7 DAYS",
                    ((TextView) row.itemView.findViewById(R.id.best_offer_billed_text)).getText().toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void theNameDialogRefusesMissingNamesAndSpacesThenOpensThePaymentScreen() {
        PlanActivity plans = openPlans();
        press(choosePayment(plans), R.id.credit_card);
        DialogFragment names = dialog(plans, "NameInputDialog_TAG");
        EditText first = names.getView().findViewById(R.id.first_name_editText);
        EditText last = names.getView().findViewById(R.id.last_name_editText);

        // Each row holds a first name, a last name and the toast expected for them: a blank first
        // name, a blank last name, then a space inside either name.
        String[][] refusals = {
                {"", "Doe", plans.getString(R.string.first_name_is_required)},
                {"Ann", "", plans.getString(R.string.last_name_is_required)},
                {"Ann Marie", "Doe", plans.getString(R.string.first_name_can_not_contain_spaces)},
                {"Ann", "van Doe", plans.getString(R.string.last_name_can_not_contain_spaces)}};
        for (String[] refusal : refusals) {
            first.setText(refusal[0]);
            last.setText(refusal[1]);
            press(names, R.id.ok);
            // Only the latest toast is read, so each refusal must raise its own message.
            assertEquals(refusal[2], ShadowToast.getTextOfLatestToast());
            // Nothing may be started while a name is refused, so the payment screen stays closed.
            assertNull(shadowOf(host.app).peekNextStartedActivity());
        }

        first.setText("Ann");
        last.setText("Doe");
        // Valid names move on to the payment screen, started for a result from the plans screen.
        press(names, R.id.ok);
        Intent payment = shadowOf(plans).getNextStartedActivityForResult().intent;
        assertEquals("Ann", payment.getStringExtra("EXTRA_FIRST_NAME_KEY"));
        // The product id comes from the first offer that choosePayment tapped.
        assertEquals("monthly", payment.getStringExtra("EXTRA_PRODUCT_ID_KEY"));
    }

    @Test
    public void otherPaymentOpensThePaymentPageWithTheSessionKey() {
        PlanActivity plans = openPlans();
        // Choosing other payment skips the name dialog.
        press(choosePayment(plans), R.id.other);
        Intent intent = shadowOf(plans).getNextStartedActivityForResult().intent;
        // No name was asked for, so the intent carries no first name.
        assertNull(intent.getStringExtra("EXTRA_FIRST_NAME_KEY"));
        PaymentScreenActivity payment = Robolectric.buildActivity(PaymentScreenActivity.class, intent).setup().get();
        WebView page = payment.findViewById(R.id.web_view);
        // The page URL is set some time after the activity starts, so the test waits for the first
        // load.
        waitUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://api.paymentwall.com/api/subscription/?skey="));
    }

    @Test
    public void successAndFailureAddressesCloseThePaymentScreenWithTheirResult() {
        // The intent is built by hand with only a product id, so this test doesn't depend on the
        // plans flow.
        Intent intent = new Intent(host.app, PaymentScreenActivity.class).putExtra("EXTRA_PRODUCT_ID_KEY", "monthly");
        String[] addresses = {"https://pay.example/success", "https://pay.example/failure"};
        int[] results = {Activity.RESULT_OK, PaymentScreenActivity.RESULT_FAILED};
        // Each address opens a new payment screen, because each one ends the screen it reaches.
        for (int i = 0; i < addresses.length; i++) {
            PaymentScreenActivity payment = Robolectric.buildActivity(PaymentScreenActivity.class, intent).setup().get();
            WebView page = payment.findViewById(R.id.web_view);
            // The WebViewClient is called directly with the address, so each result is tested
            // without loading any page.
            shadowOf(page).getWebViewClient().onPageStarted(page, addresses[i], null);
            assertTrue(payment.isFinishing());
            // The success address must give RESULT_OK and the failure address RESULT_FAILED.
            assertEquals(results[i], shadowOf(payment).getResultCode());
        }
    }

    @Test
    public void aSuccessfulPaymentClosesThePlansAndAccountReloadsItsDays() {
        PlanActivity plans = openPlans();
        press(choosePayment(plans), R.id.other);
        // The payment screen's RESULT_OK is handed to the plans screen, which must then finish and
        // pass RESULT_OK on.
        shadowOf(plans).receiveResult(shadowOf(plans).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(plans.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(plans).getResultCode());

        // Changed on the backend only now, so a days field reading 30 can come only from a reload
        // after the result.
        account.timeToEnd = "30";
        // The account screen gets the plans' result on the request recorded by openPlans, which
        // should make it load the account again.
        shadowOf(accountScreen).receiveResult(toPlans, Activity.RESULT_OK, null);
        waitUntil(() -> ((TextView) accountScreen.findViewById(R.id.days)).getText().toString().equals("30"));
    }
}
