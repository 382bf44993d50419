/*
 * Gives SendCodePresenter a new BaseLoginView$$State on each call, the object through which the
 * presenter's getViewState calls reach the attached fragment.
 */
package com.talreria.novavpn.loginScreens.resetPassword.sendCode;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.talreria.novavpn.loginScreens.BaseLoginView$$State;

public class SendCodePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BaseLoginView$$State();
    }

}
