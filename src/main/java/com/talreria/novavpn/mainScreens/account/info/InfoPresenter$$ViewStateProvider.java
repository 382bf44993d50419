/*
 * Gives the MVP library a fresh InfoView$$State for each InfoPresenter, so view calls are recorded
 * and can be replayed.
 */
package com.talreria.novavpn.mainScreens.account.info;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class InfoPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new InfoView$$State();
	}
}
