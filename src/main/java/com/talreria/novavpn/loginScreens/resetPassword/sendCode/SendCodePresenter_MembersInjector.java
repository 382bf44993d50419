/*
 * Dagger members injector for SendCodePresenter. It holds a Provider of RegistrationInteractor and
 * writes a value from it into the presenter's interactor field, either through injectMembers or
 * through the static injectInteractor.
 */
package com.talreria.novavpn.loginScreens.resetPassword.sendCode;

import com.talreria.novavpn.loginScreens.RegistrationInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendCodePresenter_MembersInjector
    implements MembersInjector<SendCodePresenter> {
  private final Provider<RegistrationInteractor> interactorProvider;

  public SendCodePresenter_MembersInjector(Provider<RegistrationInteractor> interactorProvider) {
    // The assert runs only when assertions are enabled, so otherwise a null provider is stored and
    // fails later at get.
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<SendCodePresenter> create(
      Provider<RegistrationInteractor> interactorProvider) {
    return new SendCodePresenter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(SendCodePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.interactor = interactorProvider.get();
  }

  /**
   * Unlike injectMembers, this skips the null check, so a null instance fails at the field write.
   */
  public static void injectInteractor(
      SendCodePresenter instance, Provider<RegistrationInteractor> interactorProvider) {
    instance.interactor = interactorProvider.get();
  }
}
