/*
 * Builds the view state for the registration presenter. It reuses BaseLoginView$$State, the same
 * class sign-in uses, and returns a new instance on every call.
 */
package com.talreria.novavpn.loginScreens.registration;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.talreria.novavpn.loginScreens.BaseLoginView$$State;

public class RegistrationPresenter$$ViewStateProvider
        extends ViewStateProvider {

    public MvpViewState<? extends MvpView> getViewState() {
        return new BaseLoginView$$State();
    }
}
