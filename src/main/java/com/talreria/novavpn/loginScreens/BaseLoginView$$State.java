/*
 * Keeps the MVP view state for BaseLoginView. Each view call becomes a command, is queued in
 * mViewCommands by its strategy, and is then applied to every attached view. restoreState replays
 * the queue to a view that attaches later, and each nested command class re-invokes its view
 * method when replayed.
 */
package com.talreria.novavpn.loginScreens;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.Set;

public class BaseLoginView$$State extends MvpViewState<BaseLoginView> implements BaseLoginView
{

    /**
     * Queue of commands shared by all attached views; what it holds is decided by each command's
     * strategy class.
     */
    private ViewCommands<BaseLoginView> mViewCommands = new ViewCommands<>();

    @Override
    public void restoreState(BaseLoginView view, Set<ViewCommand<BaseLoginView>> currentState)
    {
        if (mViewCommands.isEmpty())
        {
            return;
        }

        mViewCommands.reapply(view, currentState);
    }

    @Override
    public void isShowProgress(boolean isShow)
    {
        IsShowProgressCommand isShowProgressCommand = new IsShowProgressCommand(isShow);
        // Queued before the view check so the call is kept even when no view is attached yet.
        mViewCommands.beforeApply(isShowProgressCommand);

        // With no view attached, the method returns before afterApply, so whatever beforeApply
        // queued stays there for restoreState to replay later.
        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(BaseLoginView view : mViews)
        {
            // Recording the command in this view's current state marks it as already delivered to
            // that view.
            getCurrentState(view).add(isShowProgressCommand);
            view.isShowProgress(isShow);
        }

        // Runs only after every attached view has received the call, letting the strategy adjust
        // the queue.
        mViewCommands.afterApply(isShowProgressCommand);
    }

    @Override
    public void success()
    {
        SuccessCommand successCommand = new SuccessCommand();
        mViewCommands.beforeApply(successCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(BaseLoginView view : mViews)
        {
            getCurrentState(view).add(successCommand);
            view.success();
        }

        mViewCommands.afterApply(successCommand);
    }

    @Override
    public void fail(Throwable throwable)
    {
        FailCommand failCommand = new FailCommand(throwable);
        mViewCommands.beforeApply(failCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for(BaseLoginView view : mViews)
        {
            getCurrentState(view).add(failCommand);
            view.fail(throwable);
        }

        mViewCommands.afterApply(failCommand);
    }
    
    /**
     * Replayable form of isShowProgress; AddToEndStrategy matches the interface method having no
     * strategy annotation.
     */
    public class IsShowProgressCommand extends ViewCommand<BaseLoginView> {

        public final boolean isShow;

        IsShowProgressCommand(boolean isShow)
        {
            super("isShowProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.isShow = isShow;
        }

        @Override
        public void apply(BaseLoginView mvpView)
        {
            mvpView.isShowProgress(isShow);
            getCurrentState(mvpView).add(this);
        }
    }
    
    /**
     * OneExecutionStateStrategy here matches the annotation on BaseLoginView.success.
     */
    public class SuccessCommand extends ViewCommand<BaseLoginView> {

        SuccessCommand()
        {
            super("success", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BaseLoginView mvpView)
        {
            mvpView.success();
            getCurrentState(mvpView).add(this);
        }
    }
    
    public class FailCommand extends ViewCommand<BaseLoginView> {

        /**
         * Kept so a replay delivers the same error object the original call received.
         */
        public final Throwable throwable;

        FailCommand(Throwable throwable)
        {
            super("fail", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(BaseLoginView mvpView)
        {
            mvpView.fail(throwable);
            getCurrentState(mvpView).add(this);
        }
    }
}
