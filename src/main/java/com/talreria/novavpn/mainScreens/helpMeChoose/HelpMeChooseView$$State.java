/*
 * Records each call made to the help-me-choose view as a command object and forwards it to every
 * attached view. It keeps those commands so they can be replayed to a view that attaches later.
 * Each view method builds its command and passes it to mViewCommands.beforeApply. When views are
 * attached, the method marks the command as delivered in each view's current state, calls the
 * view, and finishes with afterApply. Every command uses AddToEndStrategy, so each call is
 * appended to the queue in call order, and restoreState replays that queue through mViewCommands.
 */
package com.talreria.novavpn.mainScreens.helpMeChoose;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.talreria.novavpn.data.Countries;
import com.talreria.novavpn.data.NewServerGroup;

import java.util.List;
import java.util.Set;

public class HelpMeChooseView$$State extends MvpViewState<HelpMeChooseView> implements HelpMeChooseView {
  /**
   * Queue of commands shared by all attached views; it belongs to the state, not to any view,
   * which is what lets a call made with no view attached still reach one that attaches later.
   */
  private ViewCommands<HelpMeChooseView> mViewCommands = new ViewCommands<>();

  @Override
  public void restoreState(HelpMeChooseView mvpView, Set<ViewCommand<HelpMeChooseView>> currentState) {
    // With nothing queued there is nothing to replay; otherwise reapply walks the queue in order
    // and applies only the commands not already in currentState, the set this view has received.
    if (mViewCommands.isEmpty()) {
      return;
    }

    mViewCommands.reapply(mvpView, currentState);
  }

  @Override
  public void showCountriesRecycler(Countries countries) {
    ShowCountriesRecyclerCommand command = new ShowCountriesRecyclerCommand(countries);
    // Queued before the view check, so when no view is attached the method returns with the
    // command still held for restoreState, and afterApply is skipped.
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (HelpMeChooseView view : mViews) {
      // Marking the command delivered before calling the view keeps a later restoreState from
      // sending this same call to the view again.
      getCurrentState(view).add(command);
      view.showCountriesRecycler(countries);
    }

    // afterApply lets the strategy adjust the queue once every view has the call; AddToEndStrategy
    // leaves it unchanged, so the command stays queued.
    mViewCommands.afterApply(command);
  }

  @Override
  public void showGroupsRecycler(List<NewServerGroup> serverGroups) {
    // The command keeps the same list reference rather than a copy, so later changes to that list
    // show up when the command is replayed.
    ShowGroupsRecyclerCommand command = new ShowGroupsRecyclerCommand(serverGroups);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (HelpMeChooseView view : mViews) {
      getCurrentState(view).add(command);
      view.showGroupsRecycler(serverGroups);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void fail(Throwable throwable) {
    // A failure is queued like any other call, so with AddToEndStrategy a view that attaches later
    // is still sent it on restore.
    FailCommand command = new FailCommand(throwable);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (HelpMeChooseView view : mViews) {
      getCurrentState(view).add(command);
      view.fail(throwable);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void fail(String message) {
    // This overload needs its own command type because it carries a message string instead of a
    // Throwable; both fail commands use the tag "fail".
    Fail1Command command = new Fail1Command(message);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (HelpMeChooseView view : mViews) {
      getCurrentState(view).add(command);
      view.fail(message);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void isShowProgressGroup(boolean isShow) {
    // Each toggle, true or false, is appended, so a restore replays the whole sequence in order
    // and the view ends on the last value passed.
    IsShowProgressGroupCommand command = new IsShowProgressGroupCommand(isShow);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (HelpMeChooseView view : mViews) {
      getCurrentState(view).add(command);
      view.isShowProgressGroup(isShow);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void goBack() {
    // Carries no data but is queued and replayed like the others.
    GoBackCommand command = new GoBackCommand();
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (HelpMeChooseView view : mViews) {
      getCurrentState(view).add(command);
      view.goBack();
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void removeFavorite(int id) {
    RemoveFavoriteCommand command = new RemoveFavoriteCommand(id);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (HelpMeChooseView view : mViews) {
      getCurrentState(view).add(command);
      view.removeFavorite(id);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void showProgress() {
    // showProgress and hideProgress are separate commands; replay runs them in call order, so
    // whichever was called last decides what a restored view shows.
    ShowProgressCommand command = new ShowProgressCommand();
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (HelpMeChooseView view : mViews) {
      getCurrentState(view).add(command);
      view.showProgress();
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void hideProgress() {
    HideProgressCommand command = new HideProgressCommand();
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (HelpMeChooseView view : mViews) {
      getCurrentState(view).add(command);
      view.hideProgress();
    }

    mViewCommands.afterApply(command);
  }

  /**
   * Holds the argument of one showCountriesRecycler call; apply is what reapply invokes during
   * restore, calling the view and then adding itself to that view's current state so it is not
   * applied twice.
   */
  public class ShowCountriesRecyclerCommand extends ViewCommand<HelpMeChooseView> {
    public final Countries countries;

    ShowCountriesRecyclerCommand(Countries countries) {
      super("showCountriesRecycler", AddToEndStrategy.class);
      this.countries = countries;
    }

    @Override
    public void apply(HelpMeChooseView mvpView) {
      mvpView.showCountriesRecycler(countries);
      HelpMeChooseView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  public class ShowGroupsRecyclerCommand extends ViewCommand<HelpMeChooseView> {
    public final List<NewServerGroup> serverGroups;

    ShowGroupsRecyclerCommand(List<NewServerGroup> serverGroups) {
      super("showGroupsRecycler", AddToEndStrategy.class);
      this.serverGroups = serverGroups;
    }

    @Override
    public void apply(HelpMeChooseView mvpView) {
      mvpView.showGroupsRecycler(serverGroups);
      HelpMeChooseView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  public class FailCommand extends ViewCommand<HelpMeChooseView> {
    public final Throwable throwable;

    FailCommand(Throwable throwable) {
      super("fail", AddToEndStrategy.class);
      this.throwable = throwable;
    }

    @Override
    public void apply(HelpMeChooseView mvpView) {
      mvpView.fail(throwable);
      HelpMeChooseView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  public class Fail1Command extends ViewCommand<HelpMeChooseView> {
    /**
     * Holds the message string passed to fail(String), despite the field name.
     */
    public final String throwable;

    Fail1Command(String throwable) {
      super("fail", AddToEndStrategy.class);
      this.throwable = throwable;
    }

    @Override
    public void apply(HelpMeChooseView mvpView) {
      mvpView.fail(throwable);
      HelpMeChooseView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  public class IsShowProgressGroupCommand extends ViewCommand<HelpMeChooseView> {
    public final boolean isShow;

    IsShowProgressGroupCommand(boolean isShow) {
      super("isShowProgressGroup", AddToEndStrategy.class);
      this.isShow = isShow;
    }

    @Override
    public void apply(HelpMeChooseView mvpView) {
      mvpView.isShowProgressGroup(isShow);
      HelpMeChooseView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  /**
   * Has no arguments; only its tag and strategy identify it in the queue.
   */
  public class GoBackCommand extends ViewCommand<HelpMeChooseView> {
    GoBackCommand() {
      super("goBack", AddToEndStrategy.class);
    }

    @Override
    public void apply(HelpMeChooseView mvpView) {
      mvpView.goBack();
      HelpMeChooseView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  public class RemoveFavoriteCommand extends ViewCommand<HelpMeChooseView> {
    /**
     * The id passed to removeFavorite, replayed unchanged.
     */
    public final int serverId;

    RemoveFavoriteCommand(int serverId) {
      super("removeFavorite", AddToEndStrategy.class);
      this.serverId = serverId;
    }

    @Override
    public void apply(HelpMeChooseView mvpView) {
      mvpView.removeFavorite(serverId);
      HelpMeChooseView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  public class ShowProgressCommand extends ViewCommand<HelpMeChooseView> {
    ShowProgressCommand() {
      super("showProgress", AddToEndStrategy.class);
    }

    @Override
    public void apply(HelpMeChooseView mvpView) {
      mvpView.showProgress();
      HelpMeChooseView$$State.this.getCurrentState(mvpView).add(this);
    }
  }

  public class HideProgressCommand extends ViewCommand<HelpMeChooseView> {
    HideProgressCommand() {
      super("hideProgress", AddToEndStrategy.class);
    }

    @Override
    public void apply(HelpMeChooseView mvpView) {
      mvpView.hideProgress();
      HelpMeChooseView$$State.this.getCurrentState(mvpView).add(this);
    }
  }
}
