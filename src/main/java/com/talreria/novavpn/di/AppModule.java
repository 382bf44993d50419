/*
 * Supplies the application Context, a single VpnManager, and one PublishSubject exposed under two
 * names: VpnStopEmitter for code that pushes stop events and VpnStopListener for code that
 * subscribes.
 */
package com.talreria.novavpn.di;

import android.content.Context;

import com.talreria.novavpn.mainScreens.home.VpnManager;

import dagger.Provides;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class AppModule {

  private final Context mAppContext;

  private final PublishSubject<Object>  vpnStopListener;

  public AppModule(Context appContext) {
    mAppContext = appContext;
    // The subject is created once per module, so both providers below hand out the same one. A
    // PublishSubject does not replay, so subscribers see only events sent after they subscribe.
    vpnStopListener = PublishSubject.create();
  }

  @Provides
  @Singleton
  Context providesContext() {
    return mAppContext;
  }

  @Provides
  @Singleton
  static VpnManager provideVpnManager(Context context) {
    return new VpnManager(context);
  }

  @Provides
  @Singleton
  @Named("VpnStopEmitter")
  PublishSubject<Object> provideVpnStopEmitter() {
    return vpnStopListener;
  }

  @Provides
  @Singleton
  @Named("VpnStopListener")
  Observable<Object> provideVpnStopListener() {
    return vpnStopListener;
  }
}
