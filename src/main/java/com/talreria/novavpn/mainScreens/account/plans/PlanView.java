/*
 * Declares what the plans screen can be told to do; each method's annotation selects
 * AddToEndStrategy, which the view state uses to keep every such call in order for replay.
 */
package com.talreria.novavpn.mainScreens.account.plans;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.talreria.novavpn.data.Package;

import java.util.List;

/**
 * View
 */

public interface PlanView extends MvpView {

    @StateStrategyType(AddToEndStrategy.class)
    void showPackages(List<Package> packageList);

    @StateStrategyType(AddToEndStrategy.class)
    void showProgress();

    @StateStrategyType(AddToEndStrategy.class)
    void hideProgress();

    @StateStrategyType(AddToEndStrategy.class)
    void fail(Throwable t);

}
