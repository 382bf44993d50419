/*
 * Dagger members injector that fills the interactor field of a NewServerGroupAdapter from the
 * provider it was built with. injectMembers rejects a null instance with NullPointerException,
 * while the static injectInteractor does no such check. The provider is asked on every injection,
 * so the scope of its binding decides whether adapters share one interactor.
 */
package com.talreria.novavpn.mainScreens.helpMeChoose;

import com.talreria.novavpn.mainScreens.MainInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewServerGroupAdapter_MembersInjector implements MembersInjector<NewServerGroupAdapter> {
  private final Provider<MainInteractor> interactorProvider;

  public NewServerGroupAdapter_MembersInjector(Provider<MainInteractor> interactorProvider) {
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<NewServerGroupAdapter> create(Provider<MainInteractor> interactorProvider) {
    return new NewServerGroupAdapter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(NewServerGroupAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.interactor = interactorProvider.get();
  }

  public static void injectInteractor(
      NewServerGroupAdapter instance, Provider<MainInteractor> interactorProvider) {
    instance.interactor = interactorProvider.get();
  }
}
