/*
 * Butter Knife binding for a group header holder. The constructor finds the title TextView by id
 * and throws if it is missing or not a TextView. unbind nulls that field and the stored holder, so
 * calling it twice throws IllegalStateException.
 */
package com.talreria.novavpn.mainScreens.helpMeChoose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talreria.novavpn.R;

public class ServerGroupAdapter$GroupsViewHolder_ViewBinding implements Unbinder {
  private ServerGroupAdapter.GroupsViewHolder target;

  @UiThread
  public ServerGroupAdapter$GroupsViewHolder_ViewBinding(ServerGroupAdapter.GroupsViewHolder target,
      View source) {
    this.target = target;

    target.groupsTitle = Utils.findRequiredViewAsType(source, R.id.list_item_servergroup_name, "field 'groupsTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerGroupAdapter.GroupsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupsTitle = null;
  }
}
