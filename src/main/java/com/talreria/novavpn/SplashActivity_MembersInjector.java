/*
 * Dagger injector for SplashActivity's @Inject field. injectMembers rejects a null activity with
 * NullPointerException and then assigns vpnManager from the provider. The static injectVpnManager
 * makes the same assignment without the null check. The @InjectPresenter field is not touched
 * here; the MVP library's binder fills it.
 */
package com.talreria.novavpn;

import com.talreria.novavpn.mainScreens.home.VpnManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<VpnManager> vpnManagerProvider;

  public SplashActivity_MembersInjector(Provider<VpnManager> vpnManagerProvider) {
    assert vpnManagerProvider != null;
    this.vpnManagerProvider = vpnManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<VpnManager> vpnManagerProvider) {
    return new SplashActivity_MembersInjector(vpnManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.vpnManager = vpnManagerProvider.get();
  }

  public static void injectVpnManager(
      SplashActivity instance, Provider<VpnManager> vpnManagerProvider) {
    instance.vpnManager = vpnManagerProvider.get();
  }
}
