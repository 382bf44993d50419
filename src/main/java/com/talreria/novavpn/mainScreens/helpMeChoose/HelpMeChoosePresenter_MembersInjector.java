/*
 * Sets a HelpMeChoosePresenter's interactor field from a Provider, either through injectMembers or
 * through the static injectInteractor.
 */
package com.talreria.novavpn.mainScreens.helpMeChoose;

import com.talreria.novavpn.mainScreens.MainInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpMeChoosePresenter_MembersInjector
    implements MembersInjector<HelpMeChoosePresenter> {
  private final Provider<MainInteractor> interactorProvider;

  /**
   * The assert only runs when assertions are enabled, so a null provider may otherwise pass
   * silently.
   */
  public HelpMeChoosePresenter_MembersInjector(Provider<MainInteractor> interactorProvider) {
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<HelpMeChoosePresenter> create(
      Provider<MainInteractor> interactorProvider) {
    return new HelpMeChoosePresenter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(HelpMeChoosePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on every injection; whether presenters share one interactor depends on the
    // provider's scope.
    instance.interactor = interactorProvider.get();
  }

  /**
   * Unlike injectMembers, this static form does no null check on the instance.
   */
  public static void injectInteractor(
      HelpMeChoosePresenter instance, Provider<MainInteractor> interactorProvider) {
    instance.interactor = interactorProvider.get();
  }
}
