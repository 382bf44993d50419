/*
 * Keeps a queue of every call made on a payment screen and forwards each call to the views
 * attached right now. A view that attaches later receives the queued calls through restoreState.
 * Each public method wraps its arguments in a command object and passes it to
 * mViewCommands.beforeApply. It then records the command in each attached view's current state,
 * calls that view, and finally calls afterApply. Every command uses AddToEndStrategy. With that
 * strategy the command is kept at the end of the queue from beforeApply on, so it is stored for
 * replay even when no view is attached.
 */
package com.talreria.novavpn.mainScreens.account.plans.payment;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.Set;

public class PaymentScreenView$$State extends MvpViewState<PaymentScreenView> implements PaymentScreenView
{
    /**
     * The replay queue shared by all four commands; restoreState reads it and every view method
     * adds to it.
     */
    private ViewCommands<PaymentScreenView> mViewCommands = new ViewCommands<>();

    @Override
    @SuppressWarnings("ParameterCanBeLocal")
    public void restoreState(PaymentScreenView view, Set<ViewCommand<PaymentScreenView>> currentState)
    {
        // Nothing has been queued yet, so a newly attached view has nothing to catch up on.
        if (mViewCommands.isEmpty())
            return;

        // Replays the queued commands onto the view; the current-state set is passed along so the
        // queue can track what this view has already received.
        mViewCommands.reapply(view, currentState);
    }

    @Override
    public void showProgress()
    {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        // Queue first, so the call survives the early return below when no view is attached.
        mViewCommands.beforeApply(showProgressCommand);

        // With no view to update the command stays queued only, and afterApply is skipped.
        if (mViews == null || mViews.isEmpty())
            return;

        for(PaymentScreenView view : mViews)
        {
            // Recorded before the view is called, so the view's state lists the command even if
            // the call itself throws.
            getCurrentState(view).add(showProgressCommand);
            view.showProgress();
        }

        mViewCommands.afterApply(showProgressCommand);
    }

    /**
     * Carries no data; replay just calls showProgress again.
     */
    public class ShowProgressCommand extends ViewCommand<PaymentScreenView>
    {
        ShowProgressCommand()
        {
            super("showProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(PaymentScreenView mvpView)
        {
            mvpView.showProgress();
            // During replay the command marks itself as delivered to this view, matching what
            // showProgress does for live calls.
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void hideProgress()
    {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        mViewCommands.beforeApply(hideProgressCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(PaymentScreenView view : mViews)
        {
            getCurrentState(view).add(hideProgressCommand);
            view.hideProgress();
        }

        mViewCommands.afterApply(hideProgressCommand);
    }

    public class HideProgressCommand extends ViewCommand<PaymentScreenView>
    {
        HideProgressCommand()
        {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(PaymentScreenView mvpView)
        {
            mvpView.hideProgress();
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showPayment(String sessionKey)
    {
        ShowPaymentCommand showPaymentCommand = new ShowPaymentCommand(sessionKey);
        mViewCommands.beforeApply(showPaymentCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(PaymentScreenView view : mViews)
        {
            getCurrentState(view).add(showPaymentCommand);
            view.showPayment(sessionKey);
        }

        mViewCommands.afterApply(showPaymentCommand);
    }

    public class ShowPaymentCommand extends ViewCommand<PaymentScreenView>
    {
        /**
         * Held so that a replay shows the same payment session the live call showed.
         */
        public final String sessionKey;
        ShowPaymentCommand(String sessionKey)
        {
            super("showPayment", AddToEndStrategy.class);
            this.sessionKey = sessionKey;
        }

        @Override
        public void apply(PaymentScreenView mvpView)
        {
            mvpView.showPayment(sessionKey);
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void fail(Throwable throwable)
    {
        FailCommand failCommand = new FailCommand(throwable);
        mViewCommands.beforeApply(failCommand);

        if (mViews == null || mViews.isEmpty())
            return;

        for(PaymentScreenView view : mViews)
        {
            getCurrentState(view).add(failCommand);
            view.fail(throwable);
        }

        mViewCommands.afterApply(failCommand);
    }

    public class FailCommand extends ViewCommand<PaymentScreenView>
    {
        /**
         * Held so that a replay reports the same error object to a view that attaches later.
         */
        public final Throwable throwable;
        FailCommand(Throwable throwable)
        {
            super("fail", AddToEndStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(PaymentScreenView mvpView)
        {
            mvpView.fail(throwable);
            getCurrentState(mvpView).add(this);
        }
    }
}
