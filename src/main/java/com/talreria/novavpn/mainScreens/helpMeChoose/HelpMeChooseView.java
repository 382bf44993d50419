/*
 * Display callbacks for the help-me-choose screen; HelpMeChooseView$$State implements every one by
 * queueing it as a command, so each call can be replayed to a view that attaches later.
 */
package com.talreria.novavpn.mainScreens.helpMeChoose;

import com.arellomobile.mvp.MvpView;
import com.talreria.novavpn.data.Countries;
import com.talreria.novavpn.data.NewServerGroup;

import java.util.List;

public interface HelpMeChooseView extends MvpView {
    void showCountriesRecycler(Countries countries);

    void showGroupsRecycler(List<NewServerGroup> serverGroups);

    void fail(Throwable throwable);

    void fail(String message);

    void isShowProgressGroup(boolean isShow);

    void goBack();

    void removeFavorite(int id);

    void showProgress();

    void hideProgress();

}
