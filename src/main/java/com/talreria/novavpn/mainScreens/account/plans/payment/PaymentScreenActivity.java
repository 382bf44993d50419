/*
 * Shows a payment page in a WebView for one product and returns the outcome to the calling
 * activity. Callers start it with open, passing a product id and optionally first and last names
 * as Intent extras; providePresenter reads them and builds the presenter, which fetches a session
 * key and calls showPayment. The page's navigations decide the result: a URL containing "success"
 * returns RESULT_OK, one containing "failure" returns RESULT_FAILED, and leaving by the home
 * button returns RESULT_CANCELED since no result is set.
 */
package com.talreria.novavpn.mainScreens.account.plans.payment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.talreria.novavpn.R;
import com.talreria.novavpn.mainScreens.ToolbarActivity;

/**
 * Activity for showing payment screen
 */

public class PaymentScreenActivity extends ToolbarActivity implements PaymentScreenView {

    /**
     * The session key is appended directly to this base to form the page address.
     */
    private static final String PAYMENT_URL = "https://api.paymentwall.com/api/subscription/?skey=";

    private static final String EXTRA_PRODUCT_ID_KEY = "EXTRA_PRODUCT_ID_KEY";
    private static final String EXTRA_FIRST_NAME_KEY = "EXTRA_FIRST_NAME_KEY";
    private static final String EXTRA_LAST_NAME_KEY = "EXTRA_LAST_NAME_KEY";

    /**
     * Callers match this in onActivityResult. RESULT_FAILED is 10, distinct from RESULT_OK (-1)
     * and RESULT_CANCELED (0).
     */
    public static final int REQUEST_CODE = 11;
    public static final int RESULT_FAILED = 10;

    @BindView(R.id.web_view) WebView webView;
    @BindView(R.id.progress_bar) ProgressBar progressBar;

    @InjectPresenter
    PaymentScreenPresenter presenter;

    /**
     * Sends no names, so the presenter receives null for both.
     */
    public static void open(Activity activity, String productId) {
        Intent intent = new Intent(activity, PaymentScreenActivity.class);
        intent.putExtra(EXTRA_PRODUCT_ID_KEY, productId);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void open(Activity activity, String productId, String firstName, String lastName) {
        Intent intent = new Intent(activity, PaymentScreenActivity.class);
        intent.putExtra(EXTRA_PRODUCT_ID_KEY, productId);
        intent.putExtra(EXTRA_FIRST_NAME_KEY, firstName);
        intent.putExtra(EXTRA_LAST_NAME_KEY, lastName);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @ProvidePresenter
    PaymentScreenPresenter providePresenter() {
        // The extras read here are those written by either open method; absent names fall back to
        // null.
        Bundle args = getIntent().getExtras();
        String productId = args.getString(EXTRA_PRODUCT_ID_KEY, null);
        String firstName = args.getString(EXTRA_FIRST_NAME_KEY, null);
        String lastName = args.getString(EXTRA_LAST_NAME_KEY, null);

        return new PaymentScreenPresenter(productId, firstName, lastName);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_screen);

        ButterKnife.bind(this);

        // JavaScript is turned on for the payment page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Checked as each page starts loading, before it renders. The "success" test comes
                // first, so a URL containing both words ends with RESULT_OK.
                if (url.contains("success")) {
                    setResult(RESULT_OK);
                    finish();
                } else if (url.contains("failure")) {
                    setResult(RESULT_FAILED);
                    finish();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link inside this WebView and returns true, so navigation never
                // leaves the activity and the checks above see each URL.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // On the success path this is where the progress bar goes away, since the
                // presenter does not hide it after showPayment.
                hideProgress();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        // Returns true for every item, marking it as handled; only home has an action, which
        // finishes without a result.
        return true;
    }

    @Override
    public void showProgress() {
        // Progress and page are shown one at a time.
        progressBar.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPayment(String sessionKey) {
        // Loading this URL starts the WebView callbacks that later hide progress and set the
        // result.
        webView.loadUrl(PAYMENT_URL + sessionKey);
    }
}
