/*
 * Contract the locations screen fulfils: fill its list from Countries, report failures, show or
 * hide progress, and go back.
 */
package com.talreria.novavpn.mainScreens.locations;

import com.arellomobile.mvp.MvpView;
import com.talreria.novavpn.data.Countries;

public interface LocationsView extends MvpView {

    void createAdapter(Countries countries);

    void fail(Throwable throwable);

    void fail(String message);

    void isShowProgress(boolean isShow);

    void goBack();

    void showProgress();

    void hideProgress();
}
