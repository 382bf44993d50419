/*
 * Central lookup table for the MVP library. It maps each presenter class to the object that builds
 * its view state, each screen class to the binders that create and assign its presenters, and each
 * state strategy class to one shared instance. All three maps are filled once, in the static
 * initializer, when the class is first loaded, and the three static getters only read them
 * afterwards. A class missing from a map makes its getter return null, so a new presenter, screen
 * or strategy is found only once it has an entry here.
 */
package com.arellomobile.mvp;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MoxyReflector {

  /**
   * Keyed by presenter class. Values are stored as Object and cast to ViewStateProvider in
   * getViewState, so a value of any other type fails there with ClassCastException.
   */
  private static Map<Class<?>, Object> sViewStateProviders;

  /**
   * Keyed by the activity or fragment class that hosts presenters. Each value comes from
   * Arrays.asList, a fixed-size list, so callers cannot add or remove binders in it.
   */
  private static Map<Class<?>, List<Object>> sPresenterBinders;

  /**
   * Holds one instance per strategy class, so the same object serves every command that names that
   * class.
   */
  private static Map<Class<?>, Object> sStrategies;

  static {
    // Thirteen presenters are registered; getViewState returns null for any presenter class not
    // listed here.
    sViewStateProviders = new HashMap<>();
    sViewStateProviders.put(com.talreria.novavpn.SplashPresenter.class, new com.talreria.novavpn.SplashPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.talreria.novavpn.loginScreens.MainLoginPresenter.class, new com.talreria.novavpn.loginScreens.MainLoginPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.talreria.novavpn.loginScreens.login.SignInPresenter.class, new com.talreria.novavpn.loginScreens.login.SignInPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.talreria.novavpn.loginScreens.registration.RegistrationPresenter.class, new com.talreria.novavpn.loginScreens.registration.RegistrationPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.talreria.novavpn.loginScreens.resetPassword.sendCode.SendCodePresenter.class, new com.talreria.novavpn.loginScreens.resetPassword.sendCode.SendCodePresenter$$ViewStateProvider());
    sViewStateProviders.put(com.talreria.novavpn.loginScreens.resetPassword.confirm.ConfirmResetPresenter.class, new com.talreria.novavpn.loginScreens.resetPassword.confirm.ConfirmResetPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.talreria.novavpn.mainScreens.account.AccountPresenter.class, new com.talreria.novavpn.mainScreens.account.AccountPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.talreria.novavpn.mainScreens.account.info.InfoPresenter.class, new com.talreria.novavpn.mainScreens.account.info.InfoPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.talreria.novavpn.mainScreens.account.plans.PlanPresenter.class, new com.talreria.novavpn.mainScreens.account.plans.PlanPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.talreria.novavpn.mainScreens.account.plans.payment.PaymentScreenPresenter.class, new com.talreria.novavpn.mainScreens.account.plans.payment.PaymentScreenPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.talreria.novavpn.mainScreens.helpMeChoose.HelpMeChoosePresenter.class, new com.talreria.novavpn.mainScreens.helpMeChoose.HelpMeChoosePresenter$$ViewStateProvider());
    sViewStateProviders.put(com.talreria.novavpn.mainScreens.home.HomePresenter.class, new com.talreria.novavpn.mainScreens.home.HomePresenter$$ViewStateProvider());
    sViewStateProviders.put(com.talreria.novavpn.mainScreens.locations.LocationsPresenter.class, new com.talreria.novavpn.mainScreens.locations.LocationsPresenter$$ViewStateProvider());

    // Fourteen screens are registered, each with a one-element list holding the binder that fills
    // its @InjectPresenter field.
    sPresenterBinders = new HashMap<>();
    sPresenterBinders.put(com.talreria.novavpn.SplashActivity.class, Arrays.<Object>asList(new com.talreria.novavpn.SplashActivity$$PresentersBinder()));
    sPresenterBinders.put(com.talreria.novavpn.loginScreens.MainLoginActivity.class, Arrays.<Object>asList(new com.talreria.novavpn.loginScreens.MainLoginActivity$$PresentersBinder()));
    sPresenterBinders.put(com.talreria.novavpn.loginScreens.login.SignInFragment.class, Arrays.<Object>asList(new com.talreria.novavpn.loginScreens.login.SignInFragment$$PresentersBinder()));
    sPresenterBinders.put(com.talreria.novavpn.loginScreens.registration.RegistrationFragment.class, Arrays.<Object>asList(new com.talreria.novavpn.loginScreens.registration.RegistrationFragment$$PresentersBinder()));
    sPresenterBinders.put(com.talreria.novavpn.loginScreens.resetPassword.sendCode.SendCodeFragment.class, Arrays.<Object>asList(new com.talreria.novavpn.loginScreens.resetPassword.sendCode.SendCodeFragment$$PresentersBinder()));
    sPresenterBinders.put(com.talreria.novavpn.loginScreens.resetPassword.confirm.ConfirmResetFragment.class, Arrays.<Object>asList(new com.talreria.novavpn.loginScreens.resetPassword.confirm.ConfirmResetFragment$$PresentersBinder()));
    sPresenterBinders.put(com.talreria.novavpn.mainScreens.account.AccountActivity.class, Arrays.<Object>asList(new com.talreria.novavpn.mainScreens.account.AccountActivity$$PresentersBinder()));
    sPresenterBinders.put(com.talreria.novavpn.mainScreens.account.info.InfoActivity.class, Arrays.<Object>asList(new com.talreria.novavpn.mainScreens.account.info.InfoActivity$$PresentersBinder()));
    sPresenterBinders.put(com.talreria.novavpn.mainScreens.account.plans.PlanActivity.class, Arrays.<Object>asList(new com.talreria.novavpn.mainScreens.account.plans.PlanActivity$$PresentersBinder()));
    sPresenterBinders.put(com.talreria.novavpn.mainScreens.account.plans.payment.PaymentScreenActivity.class, Arrays.<Object>asList(new com.talreria.novavpn.mainScreens.account.plans.payment.PaymentScreenActivity$$PresentersBinder()));
    sPresenterBinders.put(com.talreria.novavpn.mainScreens.settings.SettingActivity.class, Arrays.<Object>asList(new com.talreria.novavpn.mainScreens.settings.SettingActivity$$PresentersBinder()));
    sPresenterBinders.put(com.talreria.novavpn.mainScreens.helpMeChoose.HelpMeChooseActivity.class, Arrays.<Object>asList(new com.talreria.novavpn.mainScreens.helpMeChoose.HelpMeChooseActivity$$PresentersBinder()));
    sPresenterBinders.put(com.talreria.novavpn.mainScreens.home.HomeActivity.class, Arrays.<Object>asList(new com.talreria.novavpn.mainScreens.home.HomeActivity$$PresentersBinder()));
    sPresenterBinders.put(com.talreria.novavpn.mainScreens.locations.LocationsActivity.class, Arrays.<Object>asList(new com.talreria.novavpn.mainScreens.locations.LocationsActivity$$PresentersBinder()));

    // Only these three strategies can be looked up; getStrategy returns null for any other class.
    sStrategies = new HashMap<>();
    sStrategies.put(com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class, new com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy());
    sStrategies.put(com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class, new com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy());
    sStrategies.put(com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class, new com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy());
  }

  /**
   * Returns a new view state for the presenter class, or null when none is registered. For
   * SplashPresenter.class the provider builds a new SplashView$$State on each call, so no two
   * presenters share one.
   */
  public static Object getViewState(Class<?> presenterClass) {
    ViewStateProvider viewStateProvider = (ViewStateProvider) sViewStateProviders.get(presenterClass);
    if (viewStateProvider == null) {
      return null;
    }

    return viewStateProvider.getViewState();
  }

  /**
   * Returns the registered list itself, or null for an unregistered class. HashMap matches the
   * exact class, so a subclass of a registered screen also gets null.
   */
  public static List<Object> getPresenterBinders(Class<?> delegated) {
    return sPresenterBinders.get(delegated);
  }

  /**
   * Exact-class lookup that returns the single shared instance, or null for a class other than the
   * three registered.
   */
  public static Object getStrategy(Class<?> strategyClass) {
    return sStrategies.get(strategyClass);
  }
}
