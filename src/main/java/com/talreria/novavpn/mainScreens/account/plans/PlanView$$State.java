/*
 * Stands in front of every attached PlanView, forwarding each call and storing it as a command so
 * that views attaching later get it replayed. Each method builds a command, hands it to the shared
 * queue, then applies it to each attached view and marks it as applied there. Because every
 * command uses AddToEndStrategy, all calls stay queued in order, so a view that attaches after a
 * successful load replays showProgress, showPackages and hideProgress.
 */
package com.talreria.novavpn.mainScreens.account.plans;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.talreria.novavpn.data.Package;

import java.util.List;
import java.util.Set;

/**
 * ViewState
 */
public class PlanView$$State extends MvpViewState<PlanView> implements PlanView {
  /**
   * Queue of commands shared by all views of this state; the strategy named in each command
   * decides how it is stored.
   */
  private ViewCommands<PlanView> mViewCommands = new ViewCommands<>();

  @Override
  public void restoreState(PlanView view, Set<ViewCommand<PlanView>> currentState) {
    // Nothing has been recorded yet, so there is nothing to replay.
    if (mViewCommands.isEmpty()) {
      return;
    }
    // Applies queued commands the view has not yet received, skipping those already in its current
    // state.
    mViewCommands.reapply(view, currentState);
  }

  @Override
  public void showPackages(List<Package> packageList) {
    ShowPackagesCommand showPackagesCommand = new ShowPackagesCommand(packageList);
    // The command is queued even when no view is attached, so restoreState can deliver it later.
    mViewCommands.beforeApply(showPackagesCommand);

    // With no view attached the call ends here after queuing, and afterApply is skipped.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (PlanView view : mViews) {
      // Marks the command as delivered to this view so a later restore does not apply it twice.
      getCurrentState(view).add(showPackagesCommand);
      view.showPackages(packageList);
    }

    mViewCommands.afterApply(showPackagesCommand);
  }

  @Override
  public void showProgress() {
    ShowProgressCommand showProgressCommand = new ShowProgressCommand();
    mViewCommands.beforeApply(showProgressCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (PlanView view : mViews) {
      getCurrentState(view).add(showProgressCommand);
      view.showProgress();
    }

    mViewCommands.afterApply(showProgressCommand);
  }

  @Override
  public void hideProgress() {
    HideProgressCommand hideProgressCommand = new HideProgressCommand();
    mViewCommands.beforeApply(hideProgressCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (PlanView view : mViews) {
      getCurrentState(view).add(hideProgressCommand);
      view.hideProgress();
    }

    mViewCommands.afterApply(hideProgressCommand);
  }

  @Override
  public void fail(Throwable t) {
    FailCommand failCommand = new FailCommand(t);
    mViewCommands.beforeApply(failCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (PlanView view : mViews) {
      getCurrentState(view).add(failCommand);
      view.fail(t);
    }

    mViewCommands.afterApply(failCommand);
  }

  /**
   * Holds the package list so it can be passed again on replay.
   */
  public class ShowPackagesCommand extends ViewCommand<PlanView> {
    public final List<Package> packages;

    ShowPackagesCommand(List<Package> packages) {
      super("showPackages", AddToEndStrategy.class);
      this.packages = packages;
    }

    @Override
    public void apply(PlanView mvpView) {
      mvpView.showPackages(packages);
      // Applying during a restore also records the command as delivered to that view.
      getCurrentState(mvpView).add(this);
    }
  }

  public class ShowProgressCommand extends ViewCommand<PlanView> {
    ShowProgressCommand() {
      super("showProgress", AddToEndStrategy.class);
    }

    @Override
    public void apply(PlanView mvpView) {
      mvpView.showProgress();
      getCurrentState(mvpView).add(this);
    }
  }

  public class HideProgressCommand extends ViewCommand<PlanView> {
    HideProgressCommand() {
      super("hideProgress", AddToEndStrategy.class);
    }

    @Override
    public void apply(PlanView mvpView) {
      mvpView.hideProgress();
      getCurrentState(mvpView).add(this);
    }
  }

  public class FailCommand extends ViewCommand<PlanView> {
    /**
     * Keeps the error so a replay shows the same failure.
     */
    public final Throwable throwable;

    FailCommand(Throwable throwable) {
      super("fail", AddToEndStrategy.class);
      this.throwable = throwable;
    }

    @Override
    public void apply(PlanView mvpView) {
      mvpView.fail(throwable);
      getCurrentState(mvpView).add(this);
    }
  }
}
