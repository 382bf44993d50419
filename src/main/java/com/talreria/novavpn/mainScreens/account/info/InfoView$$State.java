/*
 * Acts as the presenter's view. Each call is wrapped in a command, recorded in mViewCommands, then
 * forwarded to every attached view. When a view attaches later, restoreState replays the recorded
 * commands, so a recreated activity shows the same page and title again. Both commands use
 * AddToEndStrategy, so each call is appended to the recorded history.
 */
package com.talreria.novavpn.mainScreens.account.info;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.Set;

public class InfoView$$State extends MvpViewState<InfoView> implements InfoView {
	private ViewCommands<InfoView> mViewCommands = new ViewCommands<>();

    @Override
    public void restoreState(InfoView view, Set<ViewCommand<InfoView>> currentState) {
        // If nothing has been recorded yet there is nothing to replay, for example when a view
        // attaches before create has run.
        if (mViewCommands.isEmpty()) {
            return;
        }

        mViewCommands.reapply(view, currentState);
    }

    public class ShowCommand extends ViewCommand<InfoView> {
        public final String url;

        ShowCommand(String url) {
            super("show", AddToEndStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(InfoView mvpView) {
            mvpView.show(url);
            // Marks the command as already applied to this view, so a later replay skips it
            // instead of repeating it.
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void show(String url) {
        ShowCommand showCommand = new ShowCommand(url);
        // Recorded before the attached-view check, so a call made while no view is attached is
        // still kept and replayed once a view attaches.
        mViewCommands.beforeApply(showCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (InfoView view : mViews) {
            getCurrentState(view).add(showCommand);
            view.show(url);
        }

        mViewCommands.afterApply(showCommand);
    }

    public class SetViewLabelCommand extends ViewCommand<InfoView> {
        public final Integer res;

        SetViewLabelCommand(@StringRes Integer res) {
            super("setViewLabel", AddToEndStrategy.class);
            this.res = res;
        }

        @Override
        public void apply(InfoView mvpView) {
            mvpView.setViewLabel(res);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void setViewLabel(@StringRes Integer res) {
        SetViewLabelCommand setViewLabelCommand = new SetViewLabelCommand(res);
        // The same record-first order as show, so a title set before the view attaches is not
        // lost.
        mViewCommands.beforeApply(setViewLabelCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (InfoView view : mViews) {
            getCurrentState(view).add(setViewLabelCommand);
            view.setViewLabel(res);
        }

        mViewCommands.afterApply(setViewLabelCommand);
    }
}
