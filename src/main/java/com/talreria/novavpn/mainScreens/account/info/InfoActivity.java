/*
 * Screen that shows one informational document in a WebView, chosen by a type string in the
 * launching Intent. onCreate binds the views, enables the up button and hands the type to the
 * presenter. The presenter then calls back show with an address and setViewLabel with a title. The
 * MVP library fills the presenter field during super.onCreate, so it is ready before
 * presenter.create runs.
 */
package com.talreria.novavpn.mainScreens.account.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.talreria.novavpn.R;

public class InfoActivity extends MvpAppCompatActivity implements InfoView {

    private static final String INFO_TYPE_KEY = "info_type_key";

    @InjectPresenter
    InfoPresenter presenter;
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Pass one of the InfoTypes constants; any other string leaves the page blank and the title
     * unset.
     */
    public static void startActivity(Activity activity, String type) {
        Intent intent = new Intent(activity, InfoActivity.class);
        intent.putExtra(INFO_TYPE_KEY, type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        // Must follow setContentView so the web_view id can be found, and precede presenter.create
        // so show has a WebView to load into.
        ButterKnife.bind(this);

        initToolbar();

        final String type = getIntent().getStringExtra(INFO_TYPE_KEY);

        presenter.create(type);
    }

    /***
     * To show the home button in the action bar
     */
    private void initToolbar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home case skips the super call and returns true as handled.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void show(@NonNull String url) {
        webView.loadUrl(url);
    }

    @Override
    public void setViewLabel(@NonNull @StringRes Integer res) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(res);
        }
    }
}
