/*
 * Supplies the view-state object for MainLoginPresenter, creating a new MainLoginView$$State on
 * each getViewState call.
 */
package com.talreria.novavpn.loginScreens;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class MainLoginPresenter$$ViewStateProvider extends ViewStateProvider
{

    @Override
    public MvpViewState<? extends MvpView> getViewState()
    {
        return new MainLoginView$$State();
    }
}
