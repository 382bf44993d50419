/*
 * Builds a new SplashView$$State on every call; MoxyReflector maps SplashPresenter.class to an
 * instance of this class.
 */
package com.talreria.novavpn;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SplashPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new SplashView$$State();
  }
}
