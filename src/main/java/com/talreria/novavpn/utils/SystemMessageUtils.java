package com.talreria.novavpn.utils;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.talreria.novavpn.R;

/**
 * Shows a long-lasting bar at the top of the activity's content, green for good news and red for
 * bad. Both public methods go through one private helper that differs only in color.
 */
public class SystemMessageUtils {

    public static void goodNews(FragmentActivity activity, String message) {
        news(activity, message, true);
    }

    public static void badNews(FragmentActivity activity, String message) {
        news(activity, message, false);
    }

    private static void news(FragmentActivity activity, String message, boolean isGoodNews) {

        // android.R.id.content is the root of the activity's content, so the bar attaches to the
        // whole screen.
        TSnackbar snackbar = TSnackbar.make(activity.findViewById(android.R.id.content), message, TSnackbar.LENGTH_LONG);

        View snackbarView = snackbar.getView();
        if (!isGoodNews) {
            snackbarView.setBackgroundColor(activity.getResources().getColor(android.R.color.holo_red_dark));
        } else {
            snackbarView.setBackgroundColor(activity.getResources().getColor(android.R.color.holo_green_dark));
        }
        // The message text view inside the bar is looked up by id so its text can be set and
        // centered horizontally.
        TextView textViewMessage = snackbarView.findViewById(R.id.snackbar_text);
        textViewMessage.setText(message);
        textViewMessage.setGravity(Gravity.CENTER_HORIZONTAL);
        snackbar.show();

    }

}
