/*
 * Supplies the view-state object for the locations presenter, returning a new LocationsView$$State
 * on each call to getViewState.
 */
package com.talreria.novavpn.mainScreens.locations;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class LocationsPresenter$$ViewStateProvider extends ViewStateProvider {
    
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LocationsView$$State();
    }
}
