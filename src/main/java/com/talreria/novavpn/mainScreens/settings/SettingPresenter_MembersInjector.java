/*
 * Fills SettingPresenter's settingManager field from a provider, fetching a value from it on each
 * injection.
 */
package com.talreria.novavpn.mainScreens.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingPresenter_MembersInjector
    implements MembersInjector<SettingPresenter> {
  private final Provider<SettingManager> settingManagerProvider;

  public SettingPresenter_MembersInjector(Provider<SettingManager> settingManagerProvider) {
    assert settingManagerProvider != null;
    this.settingManagerProvider = settingManagerProvider;
  }

  public static MembersInjector<SettingPresenter> create(
      Provider<SettingManager> settingManagerProvider) {
    return new SettingPresenter_MembersInjector(settingManagerProvider);
  }

  @Override
  public void injectMembers(SettingPresenter instance) {
    // A null instance is rejected with an explicit message before the field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settingManager = settingManagerProvider.get();
  }

  /**
   * Static form writes only the field and has no null check on the instance.
   */
  public static void injectSettingManager(
      SettingPresenter instance, Provider<SettingManager> settingManagerProvider) {
    instance.settingManager = settingManagerProvider.get();
  }
}
