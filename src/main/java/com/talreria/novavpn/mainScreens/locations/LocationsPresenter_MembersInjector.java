/*
 * Sets LocationsPresenter's interactor field from a Provider, calling get() once for each injected
 * instance. The provider's own scoping decides whether presenters share one interactor.
 */
package com.talreria.novavpn.mainScreens.locations;

import com.talreria.novavpn.mainScreens.MainInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationsPresenter_MembersInjector implements MembersInjector<LocationsPresenter> {
  private final Provider<MainInteractor> interactorProvider;

  public LocationsPresenter_MembersInjector(Provider<MainInteractor> interactorProvider) {
    // This assert is checked only when assertions are enabled; otherwise a null provider fails
    // later, at injection.
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<LocationsPresenter> create(
      Provider<MainInteractor> interactorProvider) {
    return new LocationsPresenter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(LocationsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.interactor = interactorProvider.get();
  }

  public static void injectInteractor(
      LocationsPresenter instance, Provider<MainInteractor> interactorProvider) {
    // Unlike injectMembers, this skips the null check, so a null instance throws
    // NullPointerException on the field write.
    instance.interactor = interactorProvider.get();
  }
}
