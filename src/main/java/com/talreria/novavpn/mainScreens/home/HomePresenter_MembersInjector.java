/*
 * Fills the four injectable fields of a HomePresenter from providers given at construction.
 * injectMembers takes one value from each provider on every call, so whether presenters share an
 * instance depends on how each provider is scoped. The static inject methods set a single field
 * from a provider passed in. The providers are checked only by assert statements, which run only
 * when assertions are enabled.
 */
package com.talreria.novavpn.mainScreens.home;

import com.talreria.novavpn.mainScreens.MainInteractor;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<MainInteractor> interactorProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Observable<Object>> vpnStopListenerProvider;

  public HomePresenter_MembersInjector(
      Provider<MainInteractor> interactorProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Observable<Object>> vpnStopListenerProvider) {
    // With assertions disabled a null provider is stored and fails later, when injectMembers calls
    // get on it.
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert vpnStopListenerProvider != null;
    this.vpnStopListenerProvider = vpnStopListenerProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<HomePresenter> create(
      Provider<MainInteractor> interactorProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Observable<Object>> vpnStopListenerProvider) {
    return new HomePresenter_MembersInjector(
        interactorProvider, retrofitProvider, clientProvider, vpnStopListenerProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    // Fails up front with a clear message instead of on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order, each from a separate get call on its provider.
    instance.interactor = interactorProvider.get();
    instance.retrofit = retrofitProvider.get();
    instance.client = clientProvider.get();
    instance.vpnStopListener = vpnStopListenerProvider.get();
  }

  /**
   * Unlike injectMembers these setters do not check instance, so a null instance fails with a bare
   * NullPointerException on assignment.
   */
  public static void injectInteractor(
      HomePresenter instance, Provider<MainInteractor> interactorProvider) {
    instance.interactor = interactorProvider.get();
  }

  public static void injectRetrofit(
      HomePresenter instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }

  public static void injectClient(
      HomePresenter instance, Provider<OkHttpClient> clientProvider) {
    instance.client = clientProvider.get();
  }

  public static void injectVpnStopListener(
      HomePresenter instance, Provider<Observable<Object>> vpnStopListenerProvider) {
    instance.vpnStopListener = vpnStopListenerProvider.get();
  }
}
