/*
 * Static helpers for activities: hiding the soft keyboard, checking for a network and turning a
 * duration into a localized text.
 */
package com.talreria.novavpn.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.talreria.novavpn.R;

import java.util.Calendar;
import java.util.TimeZone;

public class CommonUtils {

    public static void hidekeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        View v = activity.getCurrentFocus();

        // With no focused view there is no window token to pass, so the call returns without doing
        // anything.
        if (v == null)
            return;
        inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);

    }

    /**
     * Uses the given view's window token, so it works even when nothing in the activity has focus.
     */
    public static void hidekeyboard(Activity activity, View view) {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isInternetConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // A network that is still connecting counts as connected here.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Reads the duration as a date after the epoch in UTC, whatever the device's zone, and reports
     * only the largest unit: years, else months, else days. Example: 45 days lands on 15 February,
     * giving 1 month.
     */
    public static String formatMilliseconds(Context context, long totalMilliseconds) {

        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.setTimeInMillis(totalMilliseconds);

        // Any duration of at least 365 days reports whole years and ignores the rest, for example
        // 400 days gives 1 year.
        int years = c.get(Calendar.YEAR) - 1970;

        if (years != 0) {
            return context.getResources().getQuantityString(R.plurals.years_plurals, years, years);
        }

        int months = c.get(Calendar.MONTH);

        if (months != 0) {

            int daysOfMonth = c.get(Calendar.DAY_OF_MONTH) - 1;
            // Day counts past 28 round the month up; 89 days lands on 31 March, giving 2 months
            // plus 30 days and so 3 months.
            if (daysOfMonth > 28) months++;

            return context.getResources().getQuantityString(R.plurals.months_plurals, months, months);
        }

        int daysOfMonth = c.get(Calendar.DAY_OF_MONTH) - 1;
        // Under one month these day counts are reported as 1 month; 30 days lands on 31 January,
        // giving 1 month.
        if (daysOfMonth == 28 || daysOfMonth == 30 || daysOfMonth == 31) {
            return context.getResources().getQuantityString(R.plurals.months_plurals, 1, 1);
        }

        if (daysOfMonth != 0) {
            return context.getResources().getQuantityString(R.plurals.days_plurals, daysOfMonth, daysOfMonth);
        }

        // A zero duration, or any time on 1 January itself, gives an empty string.
        return "";
    }

}
