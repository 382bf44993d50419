/*
 * Dagger injector that sets InfoPresenter's interactor field from a provider, asking the provider
 * again on each injection.
 */
package com.talreria.novavpn.mainScreens.account.info;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoPresenter_MembersInjector implements MembersInjector<InfoPresenter> {
  private final Provider<GetInfoUrlInteractor> interactorProvider;

  public InfoPresenter_MembersInjector(Provider<GetInfoUrlInteractor> interactorProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider fails
    // later, inside injectMembers.
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<InfoPresenter> create(
      Provider<GetInfoUrlInteractor> interactorProvider) {
    return new InfoPresenter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(InfoPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.interactor = interactorProvider.get();
  }

  /**
   * Unlike injectMembers, this static form has no null check, so a null instance fails on the
   * field write.
   */
  public static void injectInteractor(
      InfoPresenter instance, Provider<GetInfoUrlInteractor> interactorProvider) {
    instance.interactor = interactorProvider.get();
  }
}
