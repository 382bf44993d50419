/*
 * Supplies the view state for the sign-in presenter; every call to getViewState builds a new
 * BaseLoginView$$State, so no instance is shared between calls.
 */
package com.talreria.novavpn.loginScreens.login;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.talreria.novavpn.loginScreens.BaseLoginView$$State;

public class SignInPresenter$$ViewStateProvider
        extends ViewStateProvider {

    public MvpViewState<? extends MvpView> getViewState() {
        return new BaseLoginView$$State();
    }
}
