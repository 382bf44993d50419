/*
 * Dagger-style injector that fills MessagesService's three package-visible fields from providers,
 * calling get() once per field on each injection. create is the factory entry point; injectMembers
 * sets all the fields together, while each static inject method sets a single field.
 */
package com.talreria.novavpn.notifications;

import com.talreria.novavpn.SessionManager;
import com.talreria.novavpn.mainScreens.MainInteractor;
import com.talreria.novavpn.mainScreens.settings.SettingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagesService_MembersInjector implements MembersInjector<MessagesService> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SettingManager> settingManagerProvider;

  private final Provider<MainInteractor> interactorProvider;

  public MessagesService_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<SettingManager> settingManagerProvider,
      Provider<MainInteractor> interactorProvider) {
    // These asserts run only when assertions are enabled, so otherwise a null provider is accepted
    // here and fails later with an NPE at get().
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert settingManagerProvider != null;
    this.settingManagerProvider = settingManagerProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<MessagesService> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<SettingManager> settingManagerProvider,
      Provider<MainInteractor> interactorProvider) {
    return new MessagesService_MembersInjector(
        sessionManagerProvider, settingManagerProvider, interactorProvider);
  }

  @Override
  public void injectMembers(MessagesService instance) {
    // A null target fails fast with a descriptive message, before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether instances are shared depends on how that
    // provider is scoped.
    instance.sessionManager = sessionManagerProvider.get();
    instance.settingManager = settingManagerProvider.get();
    instance.interactor = interactorProvider.get();
  }

  /**
   * Sets only sessionManager and leaves the other fields as they were.
   */
  public static void injectSessionManager(
      MessagesService instance, Provider<SessionManager> sessionManagerProvider) {
    instance.sessionManager = sessionManagerProvider.get();
  }

  public static void injectSettingManager(
      MessagesService instance, Provider<SettingManager> settingManagerProvider) {
    instance.settingManager = settingManagerProvider.get();
  }

  public static void injectInteractor(
      MessagesService instance, Provider<MainInteractor> interactorProvider) {
    instance.interactor = interactorProvider.get();
  }
}
