/*
 * Fills LocationsActivity's annotated fields: it finds the recycler and the progress bar in the
 * given view, or in the window's decor view, and stores two dimension resources as pixel sizes.
 * Each required view must exist with the right type, or the lookup throws. unbind clears only the
 * two view fields and throws if it is called twice.
 */
package com.talreria.novavpn.mainScreens.locations;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talreria.novavpn.R;

public class LocationsActivity_ViewBinding implements Unbinder {
    private LocationsActivity target;

    @UiThread
    public LocationsActivity_ViewBinding(LocationsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LocationsActivity_ViewBinding(LocationsActivity target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.countries_recycler_location, "field 'recycler'", RecyclerView.class);
        target.locationProgressBar = Utils.findRequiredViewAsType(source, R.id.location_progress_bar, "field 'locationProgressBar'", ProgressBar.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // getDimensionPixelSize rounds the dimension to whole pixels, so a value that converts to
        // 47.6 px is stored as 48.
        target.headerHeight = res.getDimensionPixelSize(R.dimen.recycler_section_header_height);
        target.padding = res.getDimensionPixelSize(R.dimen.padding);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocationsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The int dimensions are not reset, because only the view references keep views alive.
        target.recycler = null;
        target.locationProgressBar = null;
    }
}
