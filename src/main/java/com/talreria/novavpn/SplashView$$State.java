/*
 * View state for SplashView. The presenter calls openHome or openLogin on this object, which
 * records the call as a command and forwards it to each attached view. restoreState replays kept
 * commands to a view that attaches later. Each command names OneExecutionStateStrategy, so that
 * strategy decides how long the command stays in the kept list.
 */
package com.talreria.novavpn;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.Set;

public class SplashView$$State extends MvpViewState<SplashView> implements SplashView {

    private ViewCommands<SplashView> mViewCommands = new ViewCommands<>();

    @Override
    public void restoreState(SplashView view, Set<ViewCommand<SplashView>> currentState) {
        // With no kept commands there is nothing to replay, so the view is left as it is.
        if (mViewCommands.isEmpty()) {
            return;
        }

        mViewCommands.reapply(view, currentState);
    }

    @Override
    public void openHome() {
        OpenHomeCommand openHomeCommand = new OpenHomeCommand();
        // The command is recorded before the view check. If no view is attached it stays queued,
        // and restoreState delivers it to the next view.
        mViewCommands.beforeApply(openHomeCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SplashView view : mViews) {
            // Marking the command as current for this view before calling it lets the library tell
            // which commands each view has already received.
            getCurrentState(view).add(openHomeCommand);
            view.openHome();
        }

        mViewCommands.afterApply(openHomeCommand);
    }

    @Override
    public void openLogin() {
        OpenLoginCommand openLoginCommand = new OpenLoginCommand();
        mViewCommands.beforeApply(openLoginCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SplashView view : mViews) {
            getCurrentState(view).add(openLoginCommand);
            view.openLogin();
        }

        mViewCommands.afterApply(openLoginCommand);
    }

    public class OpenHomeCommand extends ViewCommand<SplashView> {
        OpenHomeCommand() {
            super("openHome", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SplashView mvpView) {
            mvpView.openHome();
            // A replayed command marks itself as current for the view too, just as the direct path
            // in openHome does.
            getCurrentState(mvpView).add(this);
        }
    }

    public class OpenLoginCommand extends ViewCommand<SplashView> {
        OpenLoginCommand() {
            super("openLogin", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SplashView mvpView) {
            mvpView.openLogin();
            getCurrentState(mvpView).add(this);
        }
    }
}
