/*
 * Two navigation commands. With OneExecutionStateStrategy set on the interface, each call reaches
 * a view once and is not replayed to a recreated view.
 */
package com.talreria.novavpn;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface SplashView extends MvpView {

    void openHome();

    void openLogin();
}
