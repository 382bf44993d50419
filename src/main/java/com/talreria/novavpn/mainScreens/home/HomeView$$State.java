/*
 * Moxy view state for the home screen: it implements HomeView itself, so a presenter calls these
 * methods instead of a real view. Each call wraps its arguments in a ViewCommand, registers it
 * through mViewCommands, then forwards it to every attached view in mViews while recording it in
 * that view's current-state set. When no view is attached the method returns before afterApply, so
 * the command stays queued and restoreState later replays it onto a view that attaches. Every
 * command uses OneExecutionStateStrategy, so once delivered it is dropped from the queue and not
 * replayed to later attachments.
 */
package com.talreria.novavpn.mainScreens.home;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.Set;

public class HomeView$$State extends MvpViewState<HomeView> implements HomeView {

    /**
     * Queue shared by all methods below; the strategy hooks called around each delivery decide
     * which commands remain here for replay.
     */
    private ViewCommands<HomeView> mViewCommands = new ViewCommands<>();

    /**
     * Called by the Moxy base class when a view attaches; currentState is the set of commands that
     * view has already received.
     */
    @Override
    public void restoreState(HomeView view, Set<ViewCommand<HomeView>> currentState) {

        // An empty queue means every command issued so far was delivered to a view, so there is
        // nothing to replay.
        if (mViewCommands.isEmpty()) return;

        // Each replayed command runs its own apply, which calls the view and then adds itself to
        // that view's current state.
        mViewCommands.reapply(view, currentState);
    }

    @Override
    public void showCurrentServer(String name, String ip, boolean isFavorite) {
        // Example: if the presenter calls this while the screen is detached, the command is queued
        // at beforeApply, the guard below returns, and when a view attaches restoreState delivers
        // the same three values once.
        ShowCurrentServerCommand showCurrentServerCommand = new ShowCurrentServerCommand(name, ip, isFavorite);
        // Queuing comes before the view loop, so the command is kept even when no view is attached
        // or a view call throws before afterApply is reached.
        mViewCommands.beforeApply(showCurrentServerCommand);

        // Returning here skips afterApply, which is what leaves the command queued until a view
        // attaches.
        if (mViews == null || mViews.isEmpty()) return;

        for (HomeView view : mViews) {
            // The command is recorded in the view's current state before the view call, marking it
            // as already seen by that view.
            getCurrentState(view).add(showCurrentServerCommand);
            view.showCurrentServer(name, ip, isFavorite);
        }

        // With the one-execution strategy this removes the command from the queue, so a view
        // attaching later does not receive it a second time.
        mViewCommands.afterApply(showCurrentServerCommand);
    }

    @Override
    public void fail(Throwable throwable) {
        // The Throwable is held in the command until delivery, so a queued failure keeps that
        // object referenced while no view is attached.
        FailCommand failCommand = new FailCommand(throwable);
        mViewCommands.beforeApply(failCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (HomeView view : mViews) {
            getCurrentState(view).add(failCommand);
            view.fail(throwable);
        }

        mViewCommands.afterApply(failCommand);
    }

    @Override
    public void fail(String str) {
        // Fail1Command shares the tag "fail" with FailCommand; OneExecutionStateStrategy queues
        // and removes by command object, not by tag, so both overloads queue independently.
        Fail1Command fail1Command = new Fail1Command(str);
        mViewCommands.beforeApply(fail1Command);

        if (mViews == null || mViews.isEmpty()) return;

        for (HomeView view : mViews) {
            getCurrentState(view).add(fail1Command);
            view.fail(str);
        }

        mViewCommands.afterApply(fail1Command);
    }

    @Override
    public void showMessage(String key) {
        // The key is passed through unchanged and stored as ShowMessageCommand.msg.
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(key);
        mViewCommands.beforeApply(showMessageCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (HomeView view : mViews) {
            getCurrentState(view).add(showMessageCommand);
            view.showMessage(key);
        }

        mViewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void showMessage(int messageId) {
        // messageId is stored as msgRes; the String and int overloads share the tag "showMessage"
        // but are separate command classes.
        ShowMessage1Command showMessage1Command = new ShowMessage1Command(messageId);
        mViewCommands.beforeApply(showMessage1Command);

        if (mViews == null || mViews.isEmpty()) return;

        for (HomeView view : mViews) {
            getCurrentState(view).add(showMessage1Command);
            view.showMessage(messageId);
        }

        mViewCommands.afterApply(showMessage1Command);
    }

    @Override
    public void setFavouriteServer(boolean favouriteServer) {
        // Example: calls with true then false while detached both stay queued and replay in call
        // order, so the view ends on false.
        SetFavouriteServerCommand setFavouriteServerCommand = new SetFavouriteServerCommand(favouriteServer);
        mViewCommands.beforeApply(setFavouriteServerCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (HomeView view : mViews) {
            getCurrentState(view).add(setFavouriteServerCommand);
            view.setFavouriteServer(favouriteServer);
        }

        mViewCommands.afterApply(setFavouriteServerCommand);
    }

    @Override
    public void setConnectionImage(boolean isVpnConnected) {
        // The flag is stored as SetConnectionImageCommand.isConnectionServer and replayed
        // unchanged.
        SetConnectionImageCommand setConnectionImageCommand = new SetConnectionImageCommand(isVpnConnected);
        mViewCommands.beforeApply(setConnectionImageCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (HomeView view : mViews) {
            getCurrentState(view).add(setConnectionImageCommand);
            view.setConnectionImage(isVpnConnected);
        }

        mViewCommands.afterApply(setConnectionImageCommand);
    }

    @Override
    public void vpnButtonProgress(boolean isVpnStarted) {
        // isVpnStarted is kept as VpnButtonProgressCommand.progress until delivery.
        VpnButtonProgressCommand vpnButtonProgressCommand = new VpnButtonProgressCommand(isVpnStarted);
        mViewCommands.beforeApply(vpnButtonProgressCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (HomeView view : mViews) {
            getCurrentState(view).add(vpnButtonProgressCommand);
            view.vpnButtonProgress(isVpnStarted);
        }

        mViewCommands.afterApply(vpnButtonProgressCommand);
    }

    @Override
    public void setIsActiveButton(boolean active) {
        // The flag travels as SetIsActiveButtonCommand.isActiveButton; repeated calls each add
        // their own queue entry.
        SetIsActiveButtonCommand setIsActiveButtonCommand = new SetIsActiveButtonCommand(active);
        mViewCommands.beforeApply(setIsActiveButtonCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (HomeView view : mViews) {
            getCurrentState(view).add(setIsActiveButtonCommand);
            view.setIsActiveButton(active);
        }

        mViewCommands.afterApply(setIsActiveButtonCommand);
    }

    @Override
    public void newServer() {
        // With no arguments the command carries only its tag and strategy.
        NewServerCommand newServerCommand = new NewServerCommand();
        mViewCommands.beforeApply(newServerCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (HomeView view : mViews) {
            getCurrentState(view).add(newServerCommand);
            view.newServer();
        }

        mViewCommands.afterApply(newServerCommand);
    }

    @Override
    public void enableInteraction(boolean isEnabled) {
        // Each call builds a fresh command object, so two identical calls are two queue entries
        // and both reach a view that attaches late.
        EnableInteractionCommand enableInteractionCommand = new EnableInteractionCommand(isEnabled);
        mViewCommands.beforeApply(enableInteractionCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (HomeView view : mViews) {
            getCurrentState(view).add(enableInteractionCommand);
            view.enableInteraction(isEnabled);
        }

        mViewCommands.afterApply(enableInteractionCommand);
    }

    @Override
    public void startOrStopVpn() {
        // Same flow as the other methods; a queued request replays once on the next view to
        // attach.
        StartOrStopVpnCommand startOrStopVpnCommand = new StartOrStopVpnCommand();
        mViewCommands.beforeApply(startOrStopVpnCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (HomeView view : mViews) {
            getCurrentState(view).add(startOrStopVpnCommand);
            view.startOrStopVpn();
        }

        mViewCommands.afterApply(startOrStopVpnCommand);
    }

    @Override
    public void startVpn() {
        // Queued while detached, this fires on the next attaching view, after any commands issued
        // before it.
        StartVpnCommand startVpnCommand = new StartVpnCommand();
        mViewCommands.beforeApply(startVpnCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (HomeView view : mViews) {
            getCurrentState(view).add(startVpnCommand);
            view.startVpn();
        }

        mViewCommands.afterApply(startVpnCommand);
    }

    @Override
    public void stopProgress() {
        // Example: startProgress then stopProgress while detached queue two commands that replay
        // in that order, leaving the view with progress stopped.
        StopProgressCommand stopProgressCommand = new StopProgressCommand();
        mViewCommands.beforeApply(stopProgressCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (HomeView view : mViews) {
            getCurrentState(view).add(stopProgressCommand);
            view.stopProgress();
        }

        mViewCommands.afterApply(stopProgressCommand);
    }

    @Override
    public void startProgress() {
        // Counterpart of stopProgress; the two are separate command types, so their relative order
        // in the queue decides the final view state.
        StartProgressCommand startProgressCommand = new StartProgressCommand();
        mViewCommands.beforeApply(startProgressCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (HomeView view : mViews) {
            getCurrentState(view).add(startProgressCommand);
            view.startProgress();
        }

        mViewCommands.afterApply(startProgressCommand);
    }

    @Override
    public void setFloatAnimation() {
        // No arguments; the command only records that the call was made.
        SetFloatAnimationCommand setFloatAnimationCommand = new SetFloatAnimationCommand();
        mViewCommands.beforeApply(setFloatAnimationCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (HomeView view : mViews) {
            getCurrentState(view).add(setFloatAnimationCommand);
            view.setFloatAnimation();
        }

        mViewCommands.afterApply(setFloatAnimationCommand);
    }

    @Override
    public void isActive(boolean isActive) {
        // The flag is kept in IsActiveCommand.value for delivery or replay.
        IsActiveCommand isActiveCommand = new IsActiveCommand(isActive);
        mViewCommands.beforeApply(isActiveCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (HomeView view : mViews) {
            getCurrentState(view).add(isActiveCommand);
            view.isActive(isActive);
        }

        mViewCommands.afterApply(isActiveCommand);
    }

    @Override
    public void removeNotifications() {
        // Delivered once, either now to attached views or later through restoreState.
        RemoveNotificationsCommand removeNotificationsCommand = new RemoveNotificationsCommand();
        mViewCommands.beforeApply(removeNotificationsCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (HomeView view : mViews) {
            getCurrentState(view).add(removeNotificationsCommand);
            view.removeNotifications();
        }

        mViewCommands.afterApply(removeNotificationsCommand);
    }

    @Override
    public void stopVpn() {
        // Queued with the same one-execution rule as startVpn, so a pending stop is replayed after
        // anything queued before it.
        StopVpnCommand stopVpnCommand = new StopVpnCommand();
        mViewCommands.beforeApply(stopVpnCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (HomeView view : mViews) {
            getCurrentState(view).add(stopVpnCommand);
            view.stopVpn();
        }

        mViewCommands.afterApply(stopVpnCommand);
    }

    @Override
    public void close() {
        // Like every method here, a call with no attached view is held until a view attaches
        // rather than being lost.
        CloseCommand closeCommand = new CloseCommand();
        mViewCommands.beforeApply(closeCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (HomeView view : mViews) {
            getCurrentState(view).add(closeCommand);
            view.close();
        }

        mViewCommands.afterApply(closeCommand);
    }

    @Override
    public void showServerLoading() {
        // Paired with hideServerLoading; queued calls replay in the order they were made.
        ShowServerLoadingCommand showServerLoadingCommand = new ShowServerLoadingCommand();
        mViewCommands.beforeApply(showServerLoadingCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (HomeView view : mViews) {
            getCurrentState(view).add(showServerLoadingCommand);
            view.showServerLoading();
        }

        mViewCommands.afterApply(showServerLoadingCommand);
    }

    @Override
    public void hideServerLoading() {
        // Last of the pair; if both loading calls are queued, replay order determines whether
        // loading ends shown or hidden.
        HideServerLoadingCommand hideServerLoadingCommand = new HideServerLoadingCommand();
        mViewCommands.beforeApply(hideServerLoadingCommand);

        if (mViews == null || mViews.isEmpty()) return;

        for (HomeView view : mViews) {
            getCurrentState(view).add(hideServerLoadingCommand);
            view.hideServerLoading();
        }

        mViewCommands.afterApply(hideServerLoadingCommand);
    }

    /**
     * Inner, not static, so apply can reach the enclosing state's getCurrentState; the final
     * fields hold the call arguments until delivery.
     */
    public class ShowCurrentServerCommand extends ViewCommand<HomeView> {
        public final String name;
        public final String ip;
        public final boolean isFavorite;

        ShowCurrentServerCommand(String name, String ip, boolean isFavorite) {
            super("showCurrentServer", OneExecutionStateStrategy.class);
            this.name = name;
            this.ip = ip;
            this.isFavorite = isFavorite;
        }

        @Override
        public void apply(HomeView mvpView) {
            mvpView.showCurrentServer(name, ip, isFavorite);
            // During replay the command records itself after the view call, whereas the direct
            // path in the outer method records it before.
            HomeView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Holds the Throwable for the Throwable overload of fail.
     */
    public class FailCommand extends ViewCommand<HomeView> {
        public final Throwable throwable;

        FailCommand(Throwable throwable) {
            super("fail", OneExecutionStateStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(HomeView mvpView) {
            mvpView.fail(throwable);
            HomeView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Holds the String argument of the String overload of fail.
     */
    public class Fail1Command extends ViewCommand<HomeView> {
        public final String throwable;

        Fail1Command(String throwable) {
            super("fail", OneExecutionStateStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(HomeView mvpView) {
            mvpView.fail(throwable);
            HomeView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Used by the String overload of showMessage.
     */
    public class ShowMessageCommand extends ViewCommand<HomeView> {
        public final String msg;

        ShowMessageCommand(String msg) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.msg = msg;
        }

        @Override
        public void apply(HomeView mvpView) {
            mvpView.showMessage(msg);
            HomeView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Used by the int overload of showMessage; the tag matches ShowMessageCommand's.
     */
    public class ShowMessage1Command extends ViewCommand<HomeView> {
        public final int msgRes;

        ShowMessage1Command(int msgRes) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.msgRes = msgRes;
        }

        @Override
        public void apply(HomeView mvpView) {
            mvpView.showMessage(msgRes);
            HomeView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Carries the favourite flag given to setFavouriteServer.
     */
    public class SetFavouriteServerCommand extends ViewCommand<HomeView> {
        public final boolean isFavorite;

        SetFavouriteServerCommand(boolean isFavorite) {
            super("setFavouriteServer", OneExecutionStateStrategy.class);
            this.isFavorite = isFavorite;
        }

        @Override
        public void apply(HomeView mvpView) {
            mvpView.setFavouriteServer(isFavorite);
            HomeView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Carries the flag given to setConnectionImage.
     */
    public class SetConnectionImageCommand extends ViewCommand<HomeView> {
        public final boolean isConnectionServer;

        SetConnectionImageCommand(boolean isConnectionServer) {
            super("setConnectionImage", OneExecutionStateStrategy.class);
            this.isConnectionServer = isConnectionServer;
        }

        @Override
        public void apply(HomeView mvpView) {
            mvpView.setConnectionImage(isConnectionServer);
            HomeView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Carries the flag given to vpnButtonProgress.
     */
    public class VpnButtonProgressCommand extends ViewCommand<HomeView> {
        public final boolean progress;

        VpnButtonProgressCommand(boolean progress) {
            super("vpnButtonProgress", OneExecutionStateStrategy.class);
            this.progress = progress;
        }

        @Override
        public void apply(HomeView mvpView) {
            mvpView.vpnButtonProgress(progress);
            HomeView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Carries the flag given to setIsActiveButton.
     */
    public class SetIsActiveButtonCommand extends ViewCommand<HomeView> {
        public final boolean isActiveButton;

        SetIsActiveButtonCommand(boolean isActiveButton) {
            super("setIsActiveButton", OneExecutionStateStrategy.class);
            this.isActiveButton = isActiveButton;
        }

        @Override
        public void apply(HomeView mvpView) {
            mvpView.setIsActiveButton(isActiveButton);
            HomeView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Argument-less command; instances differ only by identity.
     */
    public class NewServerCommand extends ViewCommand<HomeView> {
        NewServerCommand() {
            super("newServer", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HomeView mvpView) {
            mvpView.newServer();
            HomeView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Carries the flag given to enableInteraction.
     */
    public class EnableInteractionCommand extends ViewCommand<HomeView> {
        public final boolean isEnabled;

        EnableInteractionCommand(boolean isEnabled) {
            super("enableInteraction", OneExecutionStateStrategy.class);
            this.isEnabled = isEnabled;
        }

        @Override
        public void apply(HomeView mvpView) {
            mvpView.enableInteraction(isEnabled);
            HomeView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Argument-less command replayed through apply like the others.
     */
    public class StartOrStopVpnCommand extends ViewCommand<HomeView> {
        StartOrStopVpnCommand() {
            super("startOrStopVpn", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HomeView mvpView) {
            mvpView.startOrStopVpn();
            HomeView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Argument-less; one queued instance per startVpn call.
     */
    public class StartVpnCommand extends ViewCommand<HomeView> {
        StartVpnCommand() {
            super("startVpn", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HomeView mvpView) {
            mvpView.startVpn();
            HomeView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Argument-less; one queued instance per stopProgress call.
     */
    public class StopProgressCommand extends ViewCommand<HomeView> {
        StopProgressCommand() {
            super("stopProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HomeView mvpView) {
            mvpView.stopProgress();
            HomeView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Argument-less; one queued instance per startProgress call.
     */
    public class StartProgressCommand extends ViewCommand<HomeView> {
        StartProgressCommand() {
            super("startProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HomeView mvpView) {
            mvpView.startProgress();
            HomeView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Argument-less; one queued instance per setFloatAnimation call.
     */
    public class SetFloatAnimationCommand extends ViewCommand<HomeView> {
        SetFloatAnimationCommand() {
            super("setFloatAnimation", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HomeView mvpView) {
            mvpView.setFloatAnimation();
            HomeView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Carries the flag given to isActive as value.
     */
    public class IsActiveCommand extends ViewCommand<HomeView> {
        public final boolean value;

        IsActiveCommand(boolean value) {
            super("isActive", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(HomeView mvpView) {
            mvpView.isActive(value);
            HomeView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Argument-less; one queued instance per removeNotifications call.
     */
    public class RemoveNotificationsCommand extends ViewCommand<HomeView> {
        RemoveNotificationsCommand() {
            super("removeNotifications", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HomeView mvpView) {
            mvpView.removeNotifications();
            HomeView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Argument-less; one queued instance per stopVpn call.
     */
    public class StopVpnCommand extends ViewCommand<HomeView> {
        StopVpnCommand() {
            super("stopVpn", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HomeView mvpView) {
            mvpView.stopVpn();
            HomeView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Argument-less; one queued instance per close call.
     */
    public class CloseCommand extends ViewCommand<HomeView> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HomeView mvpView) {
            mvpView.close();
            HomeView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Argument-less; one queued instance per showServerLoading call.
     */
    public class ShowServerLoadingCommand extends ViewCommand<HomeView> {
        ShowServerLoadingCommand() {
            super("showServerLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HomeView mvpView) {
            mvpView.showServerLoading();
            HomeView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Argument-less; one queued instance per hideServerLoading call.
     */
    public class HideServerLoadingCommand extends ViewCommand<HomeView> {
        HideServerLoadingCommand() {
            super("hideServerLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HomeView mvpView) {
            mvpView.hideServerLoading();
            HomeView$$State.this.getCurrentState(mvpView).add(this);
        }
    }
}
