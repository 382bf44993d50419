/*
 * Butter Knife view binding for a country row holder. The constructor looks up the image and name
 * views in source by id, and findRequiredViewAsType throws if either view is absent or of another
 * type. unbind clears both fields and forgets the holder, so a second unbind throws
 * IllegalStateException.
 */
package com.talreria.novavpn.mainScreens.helpMeChoose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talreria.novavpn.R;

public class ServerGroupAdapter$CountryViewHolder_ViewBinding implements Unbinder {
  private ServerGroupAdapter.CountryViewHolder target;

  @UiThread
  public ServerGroupAdapter$CountryViewHolder_ViewBinding(ServerGroupAdapter.CountryViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.list_item_country_image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.list_item_country_name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerGroupAdapter.CountryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
  }
}
