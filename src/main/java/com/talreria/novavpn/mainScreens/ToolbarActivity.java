/*
 * Turns on the action bar's Up arrow and makes it finish the activity.
 */
package com.talreria.novavpn.mainScreens;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.talreria.novavpn.base.BaseActivity;

/**
 * A screen whose action bar shows Up, which closes it.
 */
public class ToolbarActivity extends BaseActivity {

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // In onPostCreate the subclass's onCreate has already set content and bar. With no action
        // bar, nothing is enabled.
        super.onPostCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up ends this activity instead of opening a parent; returning true consumes the
            // event.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
