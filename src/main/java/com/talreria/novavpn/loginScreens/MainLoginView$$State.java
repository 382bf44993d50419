/*
 * View-state holder for MainLoginView; because no view methods are declared and mViewCommands is
 * private, no command is ever queued, so restoreState always returns at the empty check.
 */
package com.talreria.novavpn.loginScreens;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.Set;

public class MainLoginView$$State extends MvpViewState<MainLoginView> implements MainLoginView
{

    private ViewCommands<MainLoginView> mViewCommands = new ViewCommands<>();

    @Override
    public void restoreState(MainLoginView view, Set<ViewCommand<MainLoginView>> currentState)
    {
        if (mViewCommands.isEmpty())
        {
            return;
        }

        mViewCommands.reapply(view, currentState);
    }
}
