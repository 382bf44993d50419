/*
 * Dagger factory for the OkHttpClient. Each get fetches a Context, a SessionManager and a Gson
 * from their providers and passes them to NovaApiModule.provideOkHttpClient, then throws
 * NullPointerException if the module returns null. The factory keeps no client, so whether one
 * client is reused depends on how the component wraps this factory.
 */
package com.talreria.novavpn.di;

import android.content.Context;

import com.google.gson.Gson;
import com.talreria.novavpn.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NovaApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NovaApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<Gson> gsonProvider;

  public NovaApiModule_ProvideOkHttpClientFactory(
      NovaApiModule module,
      Provider<Context> contextProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<Gson> gsonProvider) {
    // These null checks are asserts, so they are skipped unless the JVM runs with assertions
    // enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(
            contextProvider.get(), sessionManagerProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      NovaApiModule module,
      Provider<Context> contextProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<Gson> gsonProvider) {
    return new NovaApiModule_ProvideOkHttpClientFactory(
        module, contextProvider, sessionManagerProvider, gsonProvider);
  }
}
