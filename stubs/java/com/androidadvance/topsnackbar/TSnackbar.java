/*
 * Stand-in for the TSnackbar library (not served by any registry here): a message bar at the top
 * of the given view's content, with a text view carrying the id snackbar_text. It stays for its
 * duration, and a new bar replaces the one shown before it in the same content.
 */
package com.androidadvance.topsnackbar;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class TSnackbar {
    public static final int LENGTH_LONG = 0;
    private static final long LONG_MILLIS = 2750;

    private final ViewGroup parent;
    private final FrameLayout view;

    private TSnackbar(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        view = new FrameLayout(parent.getContext());
        view.setTag(TSnackbar.class);
        TextView textView = new TextView(parent.getContext());
        textView.setId(R.id.snackbar_text);
        textView.setText(text);
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        view.addView(textView);
    }

    public static TSnackbar make(View view, CharSequence text, int duration) {
        View root = view.getRootView().findViewById(android.R.id.content);
        return new TSnackbar((ViewGroup) (root != null ? root : view), text);
    }

    public View getView() {
        return view;
    }

    public void show() {
        View shown = parent.findViewWithTag(TSnackbar.class);
        if (shown != null) {
            parent.removeView(shown);
        }
        if (parent instanceof FrameLayout) {
            parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        } else {
            parent.addView(view, 0);
        }
        view.postDelayed(() -> parent.removeView(view), LONG_MILLIS);
    }
}
