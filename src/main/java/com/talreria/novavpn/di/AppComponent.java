/*
 * Dagger component that owns the app-wide object graph. It is built from NovaApiModule and
 * AppModule and scoped @Singleton, so providers marked @Singleton yield one instance per
 * component. Objects created outside Dagger, such as activities, presenters, adapters and
 * services, call the matching inject method to have their @Inject fields filled.
 */
package com.talreria.novavpn.di;

import com.talreria.novavpn.SplashActivity;
import com.talreria.novavpn.SplashPresenter;
import com.talreria.novavpn.loginScreens.MainLoginPresenter;
import com.talreria.novavpn.loginScreens.login.SignInPresenter;
import com.talreria.novavpn.loginScreens.registration.RegistrationPresenter;
import com.talreria.novavpn.loginScreens.resetPassword.confirm.ConfirmResetPresenter;
import com.talreria.novavpn.loginScreens.resetPassword.sendCode.SendCodePresenter;
import com.talreria.novavpn.mainScreens.account.AccountActivity;
import com.talreria.novavpn.mainScreens.account.AccountPresenter;
import com.talreria.novavpn.mainScreens.account.info.InfoPresenter;
import com.talreria.novavpn.mainScreens.account.plans.PlanActivity;
import com.talreria.novavpn.mainScreens.account.plans.PlanPresenter;
import com.talreria.novavpn.mainScreens.account.plans.payment.PaymentScreenPresenter;
import com.talreria.novavpn.mainScreens.helpMeChoose.HelpMeChoosePresenter;
import com.talreria.novavpn.mainScreens.helpMeChoose.NewServerGroupAdapter;
import com.talreria.novavpn.mainScreens.helpMeChoose.ServerGroupAdapter;
import com.talreria.novavpn.mainScreens.home.HomeActivity;
import com.talreria.novavpn.mainScreens.home.HomePresenter;
import com.talreria.novavpn.mainScreens.locations.LocationsListAdapter;
import com.talreria.novavpn.mainScreens.locations.LocationsPresenter;
import com.talreria.novavpn.mainScreens.settings.SettingPresenter;
import com.talreria.novavpn.notifications.MessagesService;
import com.talreria.novavpn.notifications.TokenRefreshService;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {NovaApiModule.class, AppModule.class})
public interface AppComponent {

    // Members injection follows the declared parameter type: passing a subclass through one of
    // these methods fills only the fields that the declared class has. Each new class that needs
    // injection therefore gets its own method here.
    void inject(SplashActivity activity);

    void inject(SplashPresenter splashPresenter);

    void inject(MainLoginPresenter mainLoginPresenter);

    void inject(SignInPresenter signInPresenter);

    void inject(RegistrationPresenter registrationPresenter);

    void inject(ConfirmResetPresenter confirmResetPresenter);

    void inject(SendCodePresenter sendCodePresenter);

    void inject(AccountActivity accountActivity);

    void inject(AccountPresenter accountPresenter);

    void inject(InfoPresenter infoPresenter);

    void inject(PlanActivity planActivity);

    void inject(PlanPresenter planPresenter);

    void inject(PaymentScreenPresenter paymentScreenPresenter);

    void inject(HelpMeChoosePresenter helpMeChoosePresenter);

    // Adapters are injected too, so they draw on the same component as the presenters.
    void inject(NewServerGroupAdapter newServerGroupAdapter);

    void inject(ServerGroupAdapter serverGroupAdapter);

    void inject(HomeActivity homeActivity);

    void inject(HomePresenter homePresenter);

    void inject(LocationsListAdapter locationsListAdapter);

    void inject(LocationsPresenter locationsPresenter);

    void inject(SettingPresenter settingPresenter);

    // The two notification services are injected from this component as well, so they share its
    // singleton instances with the screens.
    void inject(MessagesService messagesService);

    void inject(TokenRefreshService tokenRefreshService);
}
