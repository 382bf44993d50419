/*
 * Fills a CountryViewHolder's image and text fields from its item view, failing if either view is
 * missing or has the wrong type. unbind nulls both fields once, and a second call throws
 * IllegalStateException.
 */
package com.talreria.novavpn.mainScreens.locations;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talreria.novavpn.R;

public class LocationsListAdapter$CountryViewHolder_ViewBinding implements Unbinder {
    private LocationsListAdapter.CountryViewHolder target;

    @UiThread
    public LocationsListAdapter$CountryViewHolder_ViewBinding(LocationsListAdapter.CountryViewHolder target,
                                                              View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'image'", ImageView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocationsListAdapter.CountryViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.text = null;
    }
}
