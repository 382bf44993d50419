/*
 * Dagger factory that builds a new SettingManager on every get, drawing the preferences and
 * session managers from their providers at that moment.
 */
package com.talreria.novavpn.mainScreens.settings;

import com.talreria.novavpn.SessionManager;
import com.talreria.novavpn.base.BasePreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingManager_Factory implements Factory<SettingManager> {
  private final Provider<BasePreferencesManager> prefsManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public SettingManager_Factory(
      Provider<BasePreferencesManager> prefsManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    // These null checks are asserts, so they run only when assertions are enabled.
    assert prefsManagerProvider != null;
    this.prefsManagerProvider = prefsManagerProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public SettingManager get() {
    return new SettingManager(prefsManagerProvider.get(), sessionManagerProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<SettingManager> create(
      Provider<BasePreferencesManager> prefsManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new SettingManager_Factory(prefsManagerProvider, sessionManagerProvider);
  }
}
