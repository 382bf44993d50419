/*
 * Declares the login-screen callbacks a presenter drives: progress toggling, success and failure.
 */
package com.talreria.novavpn.loginScreens;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

public interface BaseLoginView extends MvpView {

    void isShowProgress(boolean isShow);

    /**
     * OneExecutionStateStrategy sets how the view-state class queues these two calls, unlike
     * isShowProgress.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void success();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void fail(Throwable throwable);
}
