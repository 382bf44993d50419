/*
 * Sets the interactor field of a ConfirmResetPresenter from a provider; the field is
 * package-visible, so it is assigned directly.
 */
package com.talreria.novavpn.loginScreens.resetPassword.confirm;

import com.talreria.novavpn.loginScreens.RegistrationInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmResetPresenter_MembersInjector
    implements MembersInjector<ConfirmResetPresenter> {
  private final Provider<RegistrationInteractor> interactorProvider;

  public ConfirmResetPresenter_MembersInjector(Provider<RegistrationInteractor> interactorProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider shows up first
    // when injecting.
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<ConfirmResetPresenter> create(
      Provider<RegistrationInteractor> interactorProvider) {
    return new ConfirmResetPresenter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(ConfirmResetPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether presenters share one interactor depends on
    // how the provider is bound.
    instance.interactor = interactorProvider.get();
  }

  public static void injectInteractor(
      ConfirmResetPresenter instance, Provider<RegistrationInteractor> interactorProvider) {
    instance.interactor = interactorProvider.get();
  }
}
