/*
 * Sets AccountPresenter's interactor field from a Provider of MainInteractor, calling get() once
 * per injection. injectMembers rejects a null presenter with NullPointerException. The static
 * injectInteractor makes the same assignment without that check.
 */
package com.talreria.novavpn.mainScreens.account;

import com.talreria.novavpn.mainScreens.MainInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountPresenter_MembersInjector implements MembersInjector<AccountPresenter> {
  private final Provider<MainInteractor> interactorProvider;

  public AccountPresenter_MembersInjector(Provider<MainInteractor> interactorProvider) {
    // The assert runs only when assertions are enabled. Otherwise a null provider is accepted here
    // and fails later, at injection.
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<AccountPresenter> create(Provider<MainInteractor> interactorProvider) {
    return new AccountPresenter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(AccountPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.interactor = interactorProvider.get();
  }

  public static void injectInteractor(AccountPresenter instance, Provider<MainInteractor> interactorProvider) {
    instance.interactor = interactorProvider.get();
  }
}
