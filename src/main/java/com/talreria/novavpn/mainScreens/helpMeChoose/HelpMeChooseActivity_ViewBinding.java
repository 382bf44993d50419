/*
 * Fills the activity's view fields and dimension fields from its layout and routes the search
 * field's editor action and focus changes to action and onFocusSearch. unbind removes both
 * listeners and nulls the fields, and it may run only once.
 */
package com.talreria.novavpn.mainScreens.helpMeChoose;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talreria.novavpn.R;

public class HelpMeChooseActivity_ViewBinding implements Unbinder {
  private HelpMeChooseActivity target;

  private View etSearchView;

  @UiThread
  public HelpMeChooseActivity_ViewBinding(HelpMeChooseActivity target) {
    // Uses the window's decor view as the root that all lookups search under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpMeChooseActivity_ViewBinding(final HelpMeChooseActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerViewGroups = Utils.findRequiredViewAsType(source, R.id.server_group_recycler, "field 'recyclerViewGroups'", RecyclerView.class);
    target.recyclerViewCountries = Utils.findRequiredViewAsType(source, R.id.countries_recycler, "field 'recyclerViewCountries'", RecyclerView.class);
    target.progressBarGroups = Utils.findRequiredViewAsType(source, R.id.hmc_progress_groups, "field 'progressBarGroups'", ProgressBar.class);
    // findRequiredView throws if the id is missing, and the quoted text names what needed it in
    // the error message.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch', method 'action', and method 'onFocusSearch'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    // Kept so unbind can detach the listeners after target.etSearch has been cleared.
    etSearchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Returns the activity's result, so true marks the editor action as handled.
        return target.action();
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusSearch(p0, p1);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize converts to whole pixels, rounding any fraction.
    target.headerHeight = res.getDimensionPixelSize(R.dimen.recycler_section_header_height);
    target.padding = res.getDimensionPixelSize(R.dimen.padding);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpMeChooseActivity target = this.target;
    // A second unbind fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewGroups = null;
    target.recyclerViewCountries = null;
    target.progressBarGroups = null;
    target.etSearch = null;

    ((TextView) etSearchView).setOnEditorActionListener(null);
    etSearchView.setOnFocusChangeListener(null);
    etSearchView = null;
  }
}
