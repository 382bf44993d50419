/*
 * Sets the MainInteractor field on a PaymentScreenPresenter from a Provider, for use by the
 * dependency injection component. The instance method rejects a null target before writing, while
 * the static helper writes the field without that check.
 */
package com.talreria.novavpn.mainScreens.account.plans.payment;

import com.talreria.novavpn.mainScreens.MainInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentScreenPresenter_MembersInjector
    implements MembersInjector<PaymentScreenPresenter> {
  /**
   * Asked for a new value on each injection, so whether presenters share an interactor depends on
   * the provider's binding.
   */
  private final Provider<MainInteractor> mainInteractorProvider;

  public PaymentScreenPresenter_MembersInjector(Provider<MainInteractor> mainInteractorProvider) {
    // Checked only when assertions are enabled; otherwise a null provider surfaces at get().
    assert mainInteractorProvider != null;
    this.mainInteractorProvider = mainInteractorProvider;
  }

  public static MembersInjector<PaymentScreenPresenter> create(
      Provider<MainInteractor> mainInteractorProvider) {
    return new PaymentScreenPresenter_MembersInjector(mainInteractorProvider);
  }

  @Override
  public void injectMembers(PaymentScreenPresenter instance) {
    if (instance == null) {
      // Rejects a null target before any provider lookup happens.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainInteractor = mainInteractorProvider.get();
  }

  /**
   * Performs the same field write as injectMembers but with no null check on the instance.
   */
  public static void injectMainInteractor(
      PaymentScreenPresenter instance, Provider<MainInteractor> mainInteractorProvider) {
    instance.mainInteractor = mainInteractorProvider.get();
  }
}
