/*
 * Fills HomeActivity's two Dagger fields, the VpnManager and the emitter named VpnStopEmitter,
 * from providers given at construction. injectMembers pulls one value from each provider and
 * writes both fields. The static methods set a single field from a provider passed in.
 */
package com.talreria.novavpn.mainScreens.home;

import dagger.MembersInjector;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<VpnManager> vpnManagerProvider;

  private final Provider<PublishSubject<Object>> vpnStopEmitterProvider;

  public HomeActivity_MembersInjector(
      Provider<VpnManager> vpnManagerProvider, Provider<PublishSubject<Object>> vpnStopEmitterProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails at its first get().
    assert vpnManagerProvider != null;
    this.vpnManagerProvider = vpnManagerProvider;
    assert vpnStopEmitterProvider != null;
    this.vpnStopEmitterProvider = vpnStopEmitterProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<VpnManager> vpnManagerProvider, Provider<PublishSubject<Object>> vpnStopEmitterProvider) {
    return new HomeActivity_MembersInjector(vpnManagerProvider, vpnStopEmitterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // A null activity is rejected with an exception before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection, so whether activities share one VpnManager depends on the
    // provider's scope.
    instance.vpnManager = vpnManagerProvider.get();
    instance.vpnStopEmitter = vpnStopEmitterProvider.get();
  }

  /**
   * Unlike injectMembers, these static helpers do not check the instance for null.
   */
  public static void injectVpnManager(
      HomeActivity instance, Provider<VpnManager> vpnManagerProvider) {
    instance.vpnManager = vpnManagerProvider.get();
  }

  public static void injectVpnStopEmitter(
      HomeActivity instance, Provider<PublishSubject<Object>> vpnStopEmitterProvider) {
    instance.vpnStopEmitter = vpnStopEmitterProvider.get();
  }
}
