/*
 * Supplies the view state that records and replays PaymentScreenView calls for
 * PaymentScreenPresenter.
 */
package com.talreria.novavpn.mainScreens.account.plans.payment;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * ViewStateProvider
 */
public class PaymentScreenPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    // A new state per call keeps each presenter's recorded commands separate.
    return new PaymentScreenView$$State();
  }
}
