/*
 * Supplies the view state for HelpMeChoosePresenter by creating a new HelpMeChooseView$$State on
 * each call to getViewState.
 */
package com.talreria.novavpn.mainScreens.helpMeChoose;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class HelpMeChoosePresenter$$ViewStateProvider extends ViewStateProvider
{
	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		return new HelpMeChooseView$$State();
	}
}
