/*
 * Stands in for every attached LocationsView: each interface call is wrapped in a command object,
 * handed to the shared ViewCommands queue, then run on each view attached at that moment. Every
 * command here uses AddToEndStrategy, so it is appended to the queue, and restoreState later
 * replays the queue onto a view that attaches or reattaches. Each view's current-state set records
 * which commands it has already received, so replay skips those. A call made while no view is
 * attached still reaches the queue, but no view sees it until restore.
 */
package com.talreria.novavpn.mainScreens.locations;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.talreria.novavpn.data.Countries;

import java.util.Set;

public class LocationsView$$State extends MvpViewState<LocationsView> implements LocationsView {
  /**
   * Command queue shared by all views; restoreState replays it and each screen method feeds it.
   */
  private ViewCommands<LocationsView> mViewCommands;

  public LocationsView$$State() {
    mViewCommands=new ViewCommands<LocationsView>();
  }

  @Override
  public void restoreState(LocationsView view, Set<ViewCommand<LocationsView>> currentState) {
    // An empty queue has nothing to replay onto the view, so the view's state is left as it is.
    if(mViewCommands.isEmpty()) {
      return;
    }
    mViewCommands.reapply(view, currentState);
  }

  @Override
  public void createAdapter(Countries countries) {
    CreateAdapterCommand command=new CreateAdapterCommand(countries);
    // The queue takes the command before the view check, so a call made with no view attached is
    // still replayed later.
    mViewCommands.beforeApply(command);
    // mViews can be null or empty before any view attaches; the method then stops after queuing
    // and skips afterApply.
    if(mViews == null || mViews.isEmpty()) {
      return;
    }
    for (LocationsView view1 : mViews) {
      // Adding the command to this view's current state before calling it marks it as delivered,
      // so restoreState will not apply it to this view again.
      getCurrentState(view1).add(command);
      view1.createAdapter(countries);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void fail(Throwable throwable) {
    FailCommand command=new FailCommand(throwable);
    mViewCommands.beforeApply(command);
    if(mViews == null || mViews.isEmpty()) {
      return;
    }
    for (LocationsView view1 : mViews) {
      getCurrentState(view1).add(command);
      view1.fail(throwable);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void fail(String message) {
    Fail1Command command=new Fail1Command(message);
    mViewCommands.beforeApply(command);
    if(mViews == null || mViews.isEmpty()) {
      return;
    }
    for (LocationsView view1 : mViews) {
      getCurrentState(view1).add(command);
      view1.fail(message);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void isShowProgress(boolean isProgress) {
    IsShowProgressCommand command=new IsShowProgressCommand(isProgress);
    mViewCommands.beforeApply(command);
    if(mViews == null || mViews.isEmpty()) {
      return;
    }
    for (LocationsView view1 : mViews) {
      getCurrentState(view1).add(command);
      view1.isShowProgress(isProgress);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void goBack() {
    GoBackCommand command=new GoBackCommand();
    mViewCommands.beforeApply(command);
    if(mViews == null || mViews.isEmpty()) {
      return;
    }
    for (LocationsView view1 : mViews) {
      getCurrentState(view1).add(command);
      view1.goBack();
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void showProgress() {
    ShowProgressCommand command=new ShowProgressCommand();
    mViewCommands.beforeApply(command);
    if(mViews == null || mViews.isEmpty()) {
      return;
    }
    for (LocationsView view1 : mViews) {
      getCurrentState(view1).add(command);
      view1.showProgress();
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void hideProgress() {
    HideProgressCommand command=new HideProgressCommand();
    mViewCommands.beforeApply(command);
    if(mViews == null || mViews.isEmpty()) {
      return;
    }
    for (LocationsView view1 : mViews) {
      getCurrentState(view1).add(command);
      view1.hideProgress();
    }

    mViewCommands.afterApply(command);
  }

  public class CreateAdapterCommand extends ViewCommand<LocationsView> {
    public final Countries countries;

    CreateAdapterCommand(Countries countries) {
      super("createAdapter", AddToEndStrategy.class);
      this.countries = countries;
    }

    @Override
    public void apply(LocationsView mvpView) {
      mvpView.createAdapter(countries);
      // apply runs during replay; recording the command here keeps the view's current state in
      // line with what it has actually received.
      LocationsView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  public class FailCommand extends ViewCommand<LocationsView> {
    public final Throwable throwable;

    FailCommand(Throwable throwable) {
      super("fail", AddToEndStrategy.class);
      this.throwable = throwable;
    }

    @Override
    public void apply(LocationsView mvpView) {
      mvpView.fail(throwable);
      LocationsView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Command for the second fail overload: it shares the "fail" tag with FailCommand but carries
   * the message string in its field.
   */
  public class Fail1Command extends ViewCommand<LocationsView> {
    public final String throwable;

    Fail1Command(String throwable) {
      super("fail", AddToEndStrategy.class);
      this.throwable = throwable;
    }

    @Override
    public void apply(LocationsView mvpView) {
      mvpView.fail(throwable);
      LocationsView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Holds the flag passed to isShowProgress; under AddToEndStrategy each call appends a new
   * command rather than replacing the earlier one, so a view restored later sees every toggle in
   * order.
   */
  public class IsShowProgressCommand extends ViewCommand<LocationsView> {
    public final boolean isProgress;

    IsShowProgressCommand(boolean isProgress) {
      super("isShowProgress", AddToEndStrategy.class);
      this.isProgress = isProgress;
    }

    @Override
    public void apply(LocationsView mvpView) {
      mvpView.isShowProgress(isProgress);
      LocationsView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Carries no arguments, but like every command here it stays queued, so goBack runs again on a
   * view that restores.
   */
  public class GoBackCommand extends ViewCommand<LocationsView> {
    GoBackCommand() {
      super("goBack", AddToEndStrategy.class);
    }

    @Override
    public void apply(LocationsView mvpView) {
      mvpView.goBack();
      LocationsView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  public class ShowProgressCommand extends ViewCommand<LocationsView> {
    ShowProgressCommand() {
      super("showProgress", AddToEndStrategy.class);
    }

    @Override
    public void apply(LocationsView mvpView) {
      mvpView.showProgress();
      LocationsView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  public class HideProgressCommand extends ViewCommand<LocationsView> {
    HideProgressCommand() {
      super("hideProgress", AddToEndStrategy.class);
    }

    @Override
    public void apply(LocationsView mvpView) {
      mvpView.hideProgress();
      LocationsView$$State.this.getCurrentState(mvpView).add(this);
    }
  }
}
