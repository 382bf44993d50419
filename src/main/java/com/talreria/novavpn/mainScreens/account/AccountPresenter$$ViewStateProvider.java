/*
 * Gives the MVP library the view state for AccountPresenter: each call to getViewState creates a
 * new AccountView$$State.
 */
package com.talreria.novavpn.mainScreens.account;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AccountPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AccountView$$State();

    }

}
