/*
 * Gives ConfirmResetPresenter a fresh BaseLoginView state object, which holds and replays the view
 * commands the presenter sends.
 */
package com.talreria.novavpn.loginScreens.resetPassword.confirm;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.talreria.novavpn.loginScreens.BaseLoginView$$State;

public class ConfirmResetPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BaseLoginView$$State();
    }
}
