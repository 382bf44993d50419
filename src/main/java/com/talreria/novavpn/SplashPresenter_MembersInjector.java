/*
 * Dagger injector for SplashPresenter's two @Inject fields. injectMembers throws
 * NullPointerException for a null presenter; otherwise it takes one value from each provider and
 * assigns mainInteractor before regInteractor. Each static helper sets a single field, with no
 * null check on the instance.
 */
package com.talreria.novavpn;

import com.talreria.novavpn.loginScreens.RegistrationInteractor;
import com.talreria.novavpn.mainScreens.MainInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<MainInteractor> mainInteractorProvider;

  private final Provider<RegistrationInteractor> regInteractorProvider;

  public SplashPresenter_MembersInjector(
      Provider<MainInteractor> mainInteractorProvider,
      Provider<RegistrationInteractor> regInteractorProvider) {
    // Assertions run only when the JVM enables them; with them off, a null provider shows up as a
    // NullPointerException at the first get.
    assert mainInteractorProvider != null;
    this.mainInteractorProvider = mainInteractorProvider;
    assert regInteractorProvider != null;
    this.regInteractorProvider = regInteractorProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<MainInteractor> mainInteractorProvider,
      Provider<RegistrationInteractor> regInteractorProvider) {
    return new SplashPresenter_MembersInjector(mainInteractorProvider, regInteractorProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainInteractor = mainInteractorProvider.get();
    instance.regInteractor = regInteractorProvider.get();
  }

  public static void injectMainInteractor(
      SplashPresenter instance, Provider<MainInteractor> mainInteractorProvider) {
    instance.mainInteractor = mainInteractorProvider.get();
  }

  public static void injectRegInteractor(
      SplashPresenter instance, Provider<RegistrationInteractor> regInteractorProvider) {
    instance.regInteractor = regInteractorProvider.get();
  }
}
