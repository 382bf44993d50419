/*
 * Sets the MainInteractor field on a PlanPresenter from a Provider, for use by the dependency
 * injection component. The instance method checks for null first, while the static helper writes
 * the field directly.
 */
package com.talreria.novavpn.mainScreens.account.plans;

import com.talreria.novavpn.mainScreens.MainInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanPresenter_MembersInjector implements MembersInjector<PlanPresenter> {
  /**
   * Asked for a value each time a presenter is injected, so whether instances are shared depends
   * on how the provider is bound.
   */
  private final Provider<MainInteractor> mainInteractorProvider;

  public PlanPresenter_MembersInjector(Provider<MainInteractor> mainInteractorProvider) {
    // Runs only when assertions are enabled; otherwise a null provider fails later, inside get().
    assert mainInteractorProvider != null;
    this.mainInteractorProvider = mainInteractorProvider;
  }

  public static MembersInjector<PlanPresenter> create(
      Provider<MainInteractor> mainInteractorProvider) {
    return new PlanPresenter_MembersInjector(mainInteractorProvider);
  }

  @Override
  public void injectMembers(PlanPresenter instance) {
    if (instance == null) {
      // Fails fast on null rather than with an unexplained error on the field write below.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainInteractor = mainInteractorProvider.get();
  }

  /**
   * Performs the same field write without the null check.
   */
  public static void injectMainInteractor(
      PlanPresenter instance, Provider<MainInteractor> mainInteractorProvider) {
    instance.mainInteractor = mainInteractorProvider.get();
  }
}
