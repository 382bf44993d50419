/*
 * Supplies HomePresenter with a new HomeView state object, which records the view commands the
 * presenter sends.
 */
package com.talreria.novavpn.mainScreens.home;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class HomePresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new HomeView$$State();
  }
}
