/*
 * Fills SignInPresenter's two interactor fields from providers. injectMembers checks the instance
 * and then calls get on each provider, writing the results directly into the package-private
 * fields. The static injectRegInteractor and injectMainInteractor each set one field without the
 * null check. The providers are fixed at construction.
 */
package com.talreria.novavpn.loginScreens.login;

import com.talreria.novavpn.loginScreens.RegistrationInteractor;
import com.talreria.novavpn.mainScreens.MainInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInPresenter_MembersInjector implements MembersInjector<SignInPresenter> {
  private final Provider<RegistrationInteractor> regInteractorProvider;

  private final Provider<MainInteractor> mainInteractorProvider;

  public SignInPresenter_MembersInjector(
      Provider<RegistrationInteractor> regInteractorProvider,
      Provider<MainInteractor> mainInteractorProvider) {
    // assert only runs when assertions are enabled; otherwise a null provider is stored and fails
    // later, at injectMembers.
    assert regInteractorProvider != null;
    this.regInteractorProvider = regInteractorProvider;
    assert mainInteractorProvider != null;
    this.mainInteractorProvider = mainInteractorProvider;
  }

  public static MembersInjector<SignInPresenter> create(
      Provider<RegistrationInteractor> regInteractorProvider,
      Provider<MainInteractor> mainInteractorProvider) {
    return new SignInPresenter_MembersInjector(regInteractorProvider, mainInteractorProvider);
  }

  @Override
  public void injectMembers(SignInPresenter instance) {
    // A null target fails at once, before either provider's get is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.regInteractor = regInteractorProvider.get();
    instance.mainInteractor = mainInteractorProvider.get();
  }

  /**
   * With a null instance this throws NullPointerException only after regInteractorProvider.get()
   * has already run, because Java evaluates the right-hand side before checking the field's owner.
   */
  public static void injectRegInteractor(
      SignInPresenter instance, Provider<RegistrationInteractor> regInteractorProvider) {
    instance.regInteractor = regInteractorProvider.get();
  }

  public static void injectMainInteractor(
      SignInPresenter instance, Provider<MainInteractor> mainInteractorProvider) {
    instance.mainInteractor = mainInteractorProvider.get();
  }
}
