/*
 * Builds the app's object graph by hand and fills the injected members of presenters, activities,
 * services and adapters on request. A Builder collects the two modules and constructs the
 * component. The constructor runs initialize once, which creates every provider and members
 * injector in dependency order. Providers wrapped in DoubleCheck hand out one lazily created
 * instance per component, so the SessionManager, HTTP client, API and RegistrationInteractor are
 * shared by every object injected from the same component. Each inject overload only passes its
 * target to the matching members injector, so the component must be built before any inject call.
 */
package com.talreria.novavpn.di;

import android.content.Context;

import com.google.gson.Gson;
import com.talreria.novavpn.SessionManager;
import com.talreria.novavpn.SessionManager_Factory;
import com.talreria.novavpn.SplashActivity;
import com.talreria.novavpn.SplashActivity_MembersInjector;
import com.talreria.novavpn.SplashPresenter;
import com.talreria.novavpn.SplashPresenter_MembersInjector;
import com.talreria.novavpn.api.INovaApi;
import com.talreria.novavpn.base.BasePreferencesManager_Factory;
import com.talreria.novavpn.loginScreens.MainLoginPresenter;
import com.talreria.novavpn.loginScreens.RegistrationInteractor;
import com.talreria.novavpn.loginScreens.RegistrationInteractor_Factory;
import com.talreria.novavpn.loginScreens.login.SignInPresenter;
import com.talreria.novavpn.loginScreens.login.SignInPresenter_MembersInjector;
import com.talreria.novavpn.loginScreens.registration.RegistrationPresenter;
import com.talreria.novavpn.loginScreens.registration.RegistrationPresenter_MembersInjector;
import com.talreria.novavpn.loginScreens.resetPassword.confirm.ConfirmResetPresenter;
import com.talreria.novavpn.loginScreens.resetPassword.confirm.ConfirmResetPresenter_MembersInjector;
import com.talreria.novavpn.loginScreens.resetPassword.sendCode.SendCodePresenter;
import com.talreria.novavpn.loginScreens.resetPassword.sendCode.SendCodePresenter_MembersInjector;
import com.talreria.novavpn.mainScreens.MainInteractor;
import com.talreria.novavpn.mainScreens.MainInteractor_Factory;
import com.talreria.novavpn.mainScreens.ProfilesManager;
import com.talreria.novavpn.mainScreens.ProfilesManager_Factory;
import com.talreria.novavpn.mainScreens.account.AccountActivity;
import com.talreria.novavpn.mainScreens.account.AccountActivity_MembersInjector;
import com.talreria.novavpn.mainScreens.account.AccountPresenter;
import com.talreria.novavpn.mainScreens.account.AccountPresenter_MembersInjector;
import com.talreria.novavpn.mainScreens.account.info.GetInfoUrlInteractor_Factory;
import com.talreria.novavpn.mainScreens.account.info.InfoPresenter;
import com.talreria.novavpn.mainScreens.account.info.InfoPresenter_MembersInjector;
import com.talreria.novavpn.mainScreens.account.plans.PlanActivity;
import com.talreria.novavpn.mainScreens.account.plans.PlanActivity_MembersInjector;
import com.talreria.novavpn.mainScreens.account.plans.PlanPresenter;
import com.talreria.novavpn.mainScreens.account.plans.PlanPresenter_MembersInjector;
import com.talreria.novavpn.mainScreens.account.plans.payment.PaymentScreenPresenter;
import com.talreria.novavpn.mainScreens.account.plans.payment.PaymentScreenPresenter_MembersInjector;
import com.talreria.novavpn.mainScreens.helpMeChoose.HelpMeChoosePresenter;
import com.talreria.novavpn.mainScreens.helpMeChoose.HelpMeChoosePresenter_MembersInjector;
import com.talreria.novavpn.mainScreens.helpMeChoose.NewServerGroupAdapter;
import com.talreria.novavpn.mainScreens.helpMeChoose.NewServerGroupAdapter_MembersInjector;
import com.talreria.novavpn.mainScreens.helpMeChoose.ServerGroupAdapter;
import com.talreria.novavpn.mainScreens.helpMeChoose.ServerGroupAdapter_MembersInjector;
import com.talreria.novavpn.mainScreens.home.HomeActivity;
import com.talreria.novavpn.mainScreens.home.HomeActivity_MembersInjector;
import com.talreria.novavpn.mainScreens.home.HomePresenter;
import com.talreria.novavpn.mainScreens.home.HomePresenter_MembersInjector;
import com.talreria.novavpn.mainScreens.home.VpnManager;
import com.talreria.novavpn.mainScreens.locations.LocationsListAdapter;
import com.talreria.novavpn.mainScreens.locations.LocationsListAdapter_MembersInjector;
import com.talreria.novavpn.mainScreens.locations.LocationsPresenter;
import com.talreria.novavpn.mainScreens.locations.LocationsPresenter_MembersInjector;
import com.talreria.novavpn.mainScreens.settings.SettingManager;
import com.talreria.novavpn.mainScreens.settings.SettingManager_Factory;
import com.talreria.novavpn.mainScreens.settings.SettingPresenter;
import com.talreria.novavpn.mainScreens.settings.SettingPresenter_MembersInjector;
import com.talreria.novavpn.notifications.MessagesService;
import com.talreria.novavpn.notifications.MessagesService_MembersInjector;
import com.talreria.novavpn.notifications.TokenRefreshService;
import com.talreria.novavpn.notifications.TokenRefreshService_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Every field below is assigned once in initialize and not changed afterwards, so the inject
 * methods only ever read fully wired injectors.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * One SessionManager per component, handed to the HTTP client, both interactors, SettingManager
   * and several injectors, so all of them read and write the same session.
   */
  private Provider<SessionManager> sessionManagerProvider;

  private Provider<Context> providesContextProvider;

  /**
   * Memoized Gson shared with the HTTP client, whose 401 handler uses it to parse login responses.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Single client that Retrofit, the API and HomePresenter all receive, so they share its
   * interceptors and timeouts.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Memoized API used by RegistrationInteractor, MainInteractor and TokenRefreshService.
   */
  private Provider<INovaApi> provideNovaApiProvider;

  /**
   * Memoized, so sign-in, registration, reset and splash presenters all work through the same
   * RegistrationInteractor.
   */
  private Provider<RegistrationInteractor> registrationInteractorProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() builds a new ProfilesManager.
   */
  private Provider<ProfilesManager> profilesManagerProvider;

  /**
   * Memoized, so settings screens, MainInteractor and MessagesService see one SettingManager.
   */
  private Provider<SettingManager> settingManagerProvider;

  /**
   * Unmemoized, so each presenter or adapter injected with it gets its own MainInteractor,
   * although all of those share the memoized API, session and SettingManager.
   */
  private Provider<MainInteractor> mainInteractorProvider;

  private MembersInjector<SignInPresenter> signInPresenterMembersInjector;

  private MembersInjector<RegistrationPresenter> registrationPresenterMembersInjector;

  private MembersInjector<SendCodePresenter> sendCodePresenterMembersInjector;

  private MembersInjector<ConfirmResetPresenter> confirmResetPresenterMembersInjector;

  /**
   * This Retrofit is passed only to HomePresenter; the API instance is built from its own Retrofit
   * in NovaApiModule.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Observable side of the VPN stop signal, taken from AppModule and injected into HomePresenter.
   */
  private Provider<Observable<Object>> provideVpnStopListenerProvider;

  private MembersInjector<HomePresenter> homePresenterMembersInjector;

  private MembersInjector<HelpMeChoosePresenter> helpMeChoosePresenterMembersInjector;

  private MembersInjector<ServerGroupAdapter> serverGroupAdapterMembersInjector;

  private MembersInjector<LocationsPresenter> locationsPresenterMembersInjector;

  private MembersInjector<AccountPresenter> accountPresenterMembersInjector;

  private MembersInjector<SettingPresenter> settingPresenterMembersInjector;

  private MembersInjector<PaymentScreenPresenter> paymentScreenPresenterMembersInjector;

  private MembersInjector<SplashPresenter> splashPresenterMembersInjector;

  private MembersInjector<InfoPresenter> infoPresenterMembersInjector;

  private MembersInjector<PlanPresenter> planPresenterMembersInjector;

  private MembersInjector<TokenRefreshService> tokenRefreshServiceMembersInjector;

  private MembersInjector<MessagesService> messagesServiceMembersInjector;

  private MembersInjector<PlanActivity> planActivityMembersInjector;

  /**
   * Built from the context provider and shared by the home, splash and account activities.
   */
  private Provider<VpnManager> provideVpnManagerProvider;

  /**
   * PublishSubject side of the VPN stop signal, also taken from AppModule and injected into
   * HomeActivity.
   */
  private Provider<PublishSubject<Object>> provideVpnStopEmitterProvider;

  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private MembersInjector<AccountActivity> accountActivityMembersInjector;

  private MembersInjector<LocationsListAdapter> locationsListAdapterMembersInjector;

  private MembersInjector<NewServerGroupAdapter> newServerGroupAdapterMembersInjector;

  /**
   * Private, so the only way in is Builder.build, which has already checked appModule and supplied
   * a default NovaApiModule; the assert only fires when JVM assertions are enabled.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Usage: set appModule (required), optionally novaApiModule, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory or injector keeps the provider objects passed at creation, so
   * a provider field must be assigned before any line that passes it on. For example, moving the
   * OkHttp client below the API provider would hand a null provider to
   * NovaApiModule_ProvideNovaApiFactory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck defers building the SessionManager until the first get() and returns that same
    // instance ever after.
    this.sessionManagerProvider =
        DoubleCheck.provider(
            SessionManager_Factory.create(BasePreferencesManager_Factory.create()));

    // Reads the context from the AppModule given to the Builder, which is why build refuses to run
    // without one.
    this.providesContextProvider =
        DoubleCheck.provider(AppModule_ProvidesContextFactory.create(builder.appModule));

    // The Gson factory needs no module instance because provideGson is static.
    this.provideGsonProvider = DoubleCheck.provider(NovaApiModule_ProvideGsonFactory.create());

    // Built once on first use from the context, session and Gson providers; every later get()
    // returns the same client.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            NovaApiModule_ProvideOkHttpClientFactory.create(
                builder.novaApiModule,
                providesContextProvider,
                sessionManagerProvider,
                provideGsonProvider));

    // The API is built from the module and the shared client provider, so it exists only after the
    // client has been created.
    this.provideNovaApiProvider =
        DoubleCheck.provider(
            NovaApiModule_ProvideNovaApiFactory.create(
                builder.novaApiModule, provideOkHttpClientProvider));

    // Combines the shared session with the shared API.
    this.registrationInteractorProvider =
        DoubleCheck.provider(
            RegistrationInteractor_Factory.create(sessionManagerProvider, provideNovaApiProvider));

    // Left unmemoized, so each MainInteractor built from this provider gets a fresh
    // ProfilesManager.
    this.profilesManagerProvider =
        ProfilesManager_Factory.create(BasePreferencesManager_Factory.create());

    // SettingManager gets its own preferences manager but the shared SessionManager.
    this.settingManagerProvider =
        DoubleCheck.provider(
            SettingManager_Factory.create(BasePreferencesManager_Factory.create(),
                sessionManagerProvider));

    // Unwrapped factory: each get() constructs a MainInteractor from the four providers above.
    this.mainInteractorProvider =
        MainInteractor_Factory.create(
            provideNovaApiProvider,
            sessionManagerProvider,
            profilesManagerProvider,
            settingManagerProvider);

    // SignInPresenter draws on both interactors; the registration one is shared, and the main one
    // is new per injection.
    this.signInPresenterMembersInjector =
        SignInPresenter_MembersInjector.create(
            registrationInteractorProvider, mainInteractorProvider);

    // Registration, send-code and confirm-reset presenters only need the shared
    // RegistrationInteractor.
    this.registrationPresenterMembersInjector =
        RegistrationPresenter_MembersInjector.create(registrationInteractorProvider);

    this.sendCodePresenterMembersInjector =
        SendCodePresenter_MembersInjector.create(registrationInteractorProvider);

    this.confirmResetPresenterMembersInjector =
        ConfirmResetPresenter_MembersInjector.create(registrationInteractorProvider);

    // Uses the same client provider as the API, so both go through one interceptor chain.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NovaApiModule_ProvideRetrofitFactory.create(
                builder.novaApiModule, provideOkHttpClientProvider));

    // Taken from the AppModule instance in the builder, like the context and the stop emitter.
    this.provideVpnStopListenerProvider =
        DoubleCheck.provider(AppModule_ProvideVpnStopListenerFactory.create(builder.appModule));

    // HomePresenter is the only target given Retrofit and the raw client in addition to
    // MainInteractor and the stop listener.
    this.homePresenterMembersInjector =
        HomePresenter_MembersInjector.create(
            mainInteractorProvider,
            provideRetrofitProvider,
            provideOkHttpClientProvider,
            provideVpnStopListenerProvider);

    this.helpMeChoosePresenterMembersInjector =
        HelpMeChoosePresenter_MembersInjector.create(mainInteractorProvider);

    this.serverGroupAdapterMembersInjector =
        ServerGroupAdapter_MembersInjector.create(mainInteractorProvider);

    this.locationsPresenterMembersInjector =
        LocationsPresenter_MembersInjector.create(mainInteractorProvider);

    this.accountPresenterMembersInjector =
        AccountPresenter_MembersInjector.create(mainInteractorProvider);

    // SettingPresenter uses the memoized SettingManager directly rather than a MainInteractor.
    this.settingPresenterMembersInjector =
        SettingPresenter_MembersInjector.create(settingManagerProvider);

    this.paymentScreenPresenterMembersInjector =
        PaymentScreenPresenter_MembersInjector.create(mainInteractorProvider);

    // Splash needs both interactors, so it shares the registration one and gets a new main one.
    this.splashPresenterMembersInjector =
        SplashPresenter_MembersInjector.create(
            mainInteractorProvider, registrationInteractorProvider);

    // GetInfoUrlInteractor_Factory is passed unwrapped, so InfoPresenter receives a newly made
    // interactor on each injection.
    this.infoPresenterMembersInjector =
        InfoPresenter_MembersInjector.create(GetInfoUrlInteractor_Factory.create());

    this.planPresenterMembersInjector =
        PlanPresenter_MembersInjector.create(mainInteractorProvider);

    // Token refresh works on the API and session directly, without an interactor.
    this.tokenRefreshServiceMembersInjector =
        TokenRefreshService_MembersInjector.create(provideNovaApiProvider, sessionManagerProvider);

    // MessagesService reaches the session, settings and a new MainInteractor.
    this.messagesServiceMembersInjector =
        MessagesService_MembersInjector.create(
            sessionManagerProvider, settingManagerProvider, mainInteractorProvider);

    // PlanActivity only receives the shared SessionManager.
    this.planActivityMembersInjector =
        PlanActivity_MembersInjector.create(sessionManagerProvider);

    this.provideVpnManagerProvider =
        DoubleCheck.provider(AppModule_ProvideVpnManagerFactory.create(providesContextProvider));

    this.provideVpnStopEmitterProvider =
        DoubleCheck.provider(AppModule_ProvideVpnStopEmitterFactory.create(builder.appModule));

    // HomeActivity gets the shared VpnManager plus the emitter half of the stop signal.
    this.homeActivityMembersInjector =
        HomeActivity_MembersInjector.create(provideVpnManagerProvider, provideVpnStopEmitterProvider);

    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(provideVpnManagerProvider);

    this.accountActivityMembersInjector =
        AccountActivity_MembersInjector.create(provideVpnManagerProvider);

    // Both list adapters receive a MainInteractor of their own per injection.
    this.locationsListAdapterMembersInjector =
        LocationsListAdapter_MembersInjector.create(mainInteractorProvider);

    this.newServerGroupAdapterMembersInjector =
        NewServerGroupAdapter_MembersInjector.create(mainInteractorProvider);
  }

  @Override
  public void inject(MainLoginPresenter mainLoginPresenter) {
    // MainLoginPresenter has no injected members, so the no-op injector leaves it unchanged.
    MembersInjectors.<MainLoginPresenter>noOp().injectMembers(mainLoginPresenter);
  }

  @Override
  public void inject(SignInPresenter signInPresenter) {
    signInPresenterMembersInjector.injectMembers(signInPresenter);
  }

  @Override
  public void inject(RegistrationPresenter registrationPresenter) {
    registrationPresenterMembersInjector.injectMembers(registrationPresenter);
  }

  @Override
  public void inject(SendCodePresenter sendCodePresenter) {
    sendCodePresenterMembersInjector.injectMembers(sendCodePresenter);
  }

  @Override
  public void inject(ConfirmResetPresenter confirmResetPresenter) {
    confirmResetPresenterMembersInjector.injectMembers(confirmResetPresenter);
  }

  @Override
  public void inject(HomePresenter homePresenter) {
    // Like the other overloads, this delegates to the injector built in initialize, so unmemoized
    // dependencies are created anew on each call while memoized ones are reused.
    homePresenterMembersInjector.injectMembers(homePresenter);
  }

  @Override
  public void inject(HelpMeChoosePresenter helpMeChoosePresenter) {
    helpMeChoosePresenterMembersInjector.injectMembers(helpMeChoosePresenter);
  }

  @Override
  public void inject(ServerGroupAdapter serverGroupAdapter) {
    serverGroupAdapterMembersInjector.injectMembers(serverGroupAdapter);
  }

  @Override
  public void inject(LocationsPresenter locationsPresenter) {
    locationsPresenterMembersInjector.injectMembers(locationsPresenter);
  }

  @Override
  public void inject(AccountPresenter accountPresenter) {
    accountPresenterMembersInjector.injectMembers(accountPresenter);
  }

  @Override
  public void inject(SettingPresenter settingPresenter) {
    settingPresenterMembersInjector.injectMembers(settingPresenter);
  }

  @Override
  public void inject(PaymentScreenPresenter paymentScreenPresenter) {
    paymentScreenPresenterMembersInjector.injectMembers(paymentScreenPresenter);
  }

  @Override
  public void inject(SplashPresenter splashPresenter) {
    splashPresenterMembersInjector.injectMembers(splashPresenter);
  }

  @Override
  public void inject(InfoPresenter infoPresenter) {
    infoPresenterMembersInjector.injectMembers(infoPresenter);
  }

  @Override
  public void inject(PlanPresenter planPresenter) {
    planPresenterMembersInjector.injectMembers(planPresenter);
  }

  @Override
  public void inject(TokenRefreshService tokenRefreshService) {
    tokenRefreshServiceMembersInjector.injectMembers(tokenRefreshService);
  }

  @Override
  public void inject(MessagesService messagesService) {
    messagesServiceMembersInjector.injectMembers(messagesService);
  }

  @Override
  public void inject(PlanActivity planActivity) {
    planActivityMembersInjector.injectMembers(planActivity);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    // Receives the same VpnManager instance as the splash and account activities.
    homeActivityMembersInjector.injectMembers(homeActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(AccountActivity accountActivity) {
    accountActivityMembersInjector.injectMembers(accountActivity);
  }

  @Override
  public void inject(LocationsListAdapter locationsListAdapter) {
    locationsListAdapterMembersInjector.injectMembers(locationsListAdapter);
  }

  @Override
  public void inject(NewServerGroupAdapter newServerGroupAdapter) {
    newServerGroupAdapterMembersInjector.injectMembers(newServerGroupAdapter);
  }

  /**
   * Setters reject null through checkNotNull, so a module may be left unset but never set to null.
   */
  public static final class Builder {
    private AppModule appModule;

    private NovaApiModule novaApiModule;

    private Builder() {}

    public AppComponent build() {
      // AppModule has no default because it is built from outside; example: builder().build()
      // throws IllegalStateException whose message starts with AppModule's canonical class name.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // NovaApiModule has a no-argument constructor, so builder().appModule(m).build() succeeds
      // with a default one.
      if (novaApiModule == null) {
        this.novaApiModule = new NovaApiModule();
      }
      // Passes the builder itself so initialize can read both modules.
      return new DaggerAppComponent(this);
    }

    public Builder novaApiModule(NovaApiModule novaApiModule) {
      this.novaApiModule = Preconditions.checkNotNull(novaApiModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
