/*
 * Dagger members injector that sets the interactor field of a ServerGroupAdapter from its
 * provider. injectMembers throws NullPointerException for a null adapter; the static
 * injectInteractor writes the field without checking. Each injection calls the provider's get
 * again, so whether adapters share an interactor depends on how that binding is scoped.
 */
package com.talreria.novavpn.mainScreens.helpMeChoose;

import com.talreria.novavpn.mainScreens.MainInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServerGroupAdapter_MembersInjector implements MembersInjector<ServerGroupAdapter> {
  private final Provider<MainInteractor> interactorProvider;

  public ServerGroupAdapter_MembersInjector(Provider<MainInteractor> interactorProvider) {
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<ServerGroupAdapter> create(Provider<MainInteractor> interactorProvider) {
    return new ServerGroupAdapter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(ServerGroupAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.interactor = interactorProvider.get();
  }

  public static void injectInteractor(
      ServerGroupAdapter instance, Provider<MainInteractor> interactorProvider) {
    instance.interactor = interactorProvider.get();
  }
}
