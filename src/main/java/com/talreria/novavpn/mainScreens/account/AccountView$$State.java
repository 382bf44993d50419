/*
 * Records each call the presenter makes on the account screen's view as a command object, queues
 * it and forwards it to every attached view, so a view that attaches later or is recreated can be
 * brought to the same state. Each interface method builds a command holding its arguments and
 * passes it through the queue's strategy with beforeApply. It then marks the command as applied in
 * each attached view's current-state set, invokes the real view, and finishes with afterApply.
 * restoreState replays queued commands onto a view, skipping those already in that view's set, and
 * each command's apply re-invokes the view and records itself there.
 */
package com.talreria.novavpn.mainScreens.account;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

import java.util.Iterator;
import java.util.Set;

/**
 * Stands in as the AccountView the presenter talks to; mViews and getCurrentState come from
 * MvpViewState, which tracks the attached views and the commands each one has already received.
 */
public class AccountView$$State extends MvpViewState<AccountView> implements AccountView {
   /**
    * Queue of commands kept for replay. Every command here uses AddToEndSingleStrategy, so queuing
    * a command first drops a queued command with the same tag, which leaves at most one entry per
    * tag.
    */
   private ViewCommands<AccountView> mViewCommands = new ViewCommands<>();

   @Override
   public void restoreState(AccountView mvpView, Set<ViewCommand<AccountView>> currentState) {
      // An empty queue means there is nothing to replay for a newly attached view.
      if (!this.mViewCommands.isEmpty()) {
         // reapply hands each queued command missing from currentState to its apply, in queue
         // order, so the view gets only what it has not yet seen.
         this.mViewCommands.reapply(mvpView, currentState);
      }
   }

   @Override
   public void showMessage(String msg) {
      AccountView$$State.ShowMessageCommand showMessageCommand = new AccountView$$State.ShowMessageCommand(msg);
      // beforeApply runs before any view is touched, so the command is queued even with no view
      // attached; such a command reaches a view only later through restoreState.
      this.mViewCommands.beforeApply(showMessageCommand);
      if (this.mViews != null && !this.mViews.isEmpty()) {
         Iterator iterator = this.mViews.iterator();

         while(iterator.hasNext()) {
            AccountView mvpView = (AccountView)iterator.next();
            // Adding the command to this view's current-state set before the direct call keeps a
            // later restoreState from applying it to the same view a second time.
            this.getCurrentState(mvpView).add(showMessageCommand);
            mvpView.showMessage(msg);
         }

         // afterApply gives the strategy its post-delivery step and is reached only when at least
         // one view was attached.
         this.mViewCommands.afterApply(showMessageCommand);
      }
   }

   @Override
   public void showMessage(int msgRes) {
      // This overload uses the same tag as the String one, so either replaces the other in the
      // queue: showMessage("a") followed by showMessage(5) leaves only the int command to replay.
      AccountView$$State.ShowMessage1Command showMessageResCommand = new AccountView$$State.ShowMessage1Command(msgRes);
      this.mViewCommands.beforeApply(showMessageResCommand);
      if (this.mViews != null && !this.mViews.isEmpty()) {
         Iterator iterator = this.mViews.iterator();

         while(iterator.hasNext()) {
            AccountView mvpView = (AccountView)iterator.next();
            this.getCurrentState(mvpView).add(showMessageResCommand);
            mvpView.showMessage(msgRes);
         }

         this.mViewCommands.afterApply(showMessageResCommand);
      }
   }

   @Override
   public void changePassword() {
      // A command without arguments still carries its tag, so repeated changePassword calls
      // collapse into one queued entry.
      AccountView$$State.ChangePasswordCommand changePasswordCommand = new AccountView$$State.ChangePasswordCommand();
      this.mViewCommands.beforeApply(changePasswordCommand);
      if (this.mViews != null && !this.mViews.isEmpty()) {
         Iterator iterator = this.mViews.iterator();

         while(iterator.hasNext()) {
            AccountView mvpView = (AccountView)iterator.next();
            this.getCurrentState(mvpView).add(changePasswordCommand);
            mvpView.changePassword();
         }

         this.mViewCommands.afterApply(changePasswordCommand);
      }
   }

   @Override
   public void logout() {
      // Like the other commands, a logout stays in the queue after delivery and is replayed to a
      // view that attaches without having received it.
      AccountView$$State.LogoutCommand logoutCommand = new AccountView$$State.LogoutCommand();
      this.mViewCommands.beforeApply(logoutCommand);
      if (this.mViews != null && !this.mViews.isEmpty()) {
         Iterator iterator = this.mViews.iterator();

         while(iterator.hasNext()) {
            AccountView mvpView = (AccountView)iterator.next();
            this.getCurrentState(mvpView).add(logoutCommand);
            mvpView.logout();
         }

         this.mViewCommands.afterApply(logoutCommand);
      }
   }

   @Override
   public void fail(Throwable error) {
      // The Throwable stays referenced by the queued command until a later fail call replaces it,
      // and is passed again to each view that restores.
      AccountView$$State.FailCommand failCommand = new AccountView$$State.FailCommand(error);
      this.mViewCommands.beforeApply(failCommand);
      if (this.mViews != null && !this.mViews.isEmpty()) {
         Iterator iterator = this.mViews.iterator();

         while(iterator.hasNext()) {
            AccountView mvpView = (AccountView)iterator.next();
            this.getCurrentState(mvpView).add(failCommand);
            mvpView.fail(error);
         }

         this.mViewCommands.afterApply(failCommand);
      }
   }

   @Override
   public void onUpgradePlan() {
      // Calling onUpgradePlan twice leaves a single queued command, because the second replaces
      // the first by tag.
      AccountView$$State.OnUpgradePlanCommand onUpgradePlanCommand = new AccountView$$State.OnUpgradePlanCommand();
      this.mViewCommands.beforeApply(onUpgradePlanCommand);
      if (this.mViews != null && !this.mViews.isEmpty()) {
         Iterator iterator = this.mViews.iterator();

         while(iterator.hasNext()) {
            AccountView mvpView = (AccountView)iterator.next();
            this.getCurrentState(mvpView).add(onUpgradePlanCommand);
            mvpView.onUpgradePlan();
         }

         this.mViewCommands.afterApply(onUpgradePlanCommand);
      }
   }

   @Override
   public void restart() {
      // Queued and replayed like the others, so a view that attaches after a restart call also
      // receives restart.
      AccountView$$State.RestartCommand restartCommand = new AccountView$$State.RestartCommand();
      this.mViewCommands.beforeApply(restartCommand);
      if (this.mViews != null && !this.mViews.isEmpty()) {
         Iterator iterator = this.mViews.iterator();

         while(iterator.hasNext()) {
            AccountView mvpView = (AccountView)iterator.next();
            this.getCurrentState(mvpView).add(restartCommand);
            mvpView.restart();
         }

         this.mViewCommands.afterApply(restartCommand);
      }
   }

   @Override
   public void isShowProgress(boolean show) {
      // Only the latest progress flag survives in the queue: isShowProgress(true) then
      // isShowProgress(false) leaves just the false command, so a reattaching view is told to hide
      // progress.
      AccountView$$State.IsShowProgressCommand isShowProgressCommand = new AccountView$$State.IsShowProgressCommand(show);
      this.mViewCommands.beforeApply(isShowProgressCommand);
      if (this.mViews != null && !this.mViews.isEmpty()) {
         Iterator iterator = this.mViews.iterator();

         while(iterator.hasNext()) {
            AccountView mvpView = (AccountView)iterator.next();
            this.getCurrentState(mvpView).add(isShowProgressCommand);
            mvpView.isShowProgress(show);
         }

         this.mViewCommands.afterApply(isShowProgressCommand);
      }
   }

   @Override
   public void updateDaysLeft(int days, String endAccount) {
      // Both arguments travel in one command, so a restored view receives the days count and
      // endAccount as a pair from the same call.
      AccountView$$State.UpdateDaysLeftCommand updateDaysLeftCommand = new AccountView$$State.UpdateDaysLeftCommand(days, endAccount);
      this.mViewCommands.beforeApply(updateDaysLeftCommand);
      if (this.mViews != null && !this.mViews.isEmpty()) {
         Iterator iterator = this.mViews.iterator();

         while(iterator.hasNext()) {
            AccountView mvpView = (AccountView)iterator.next();
            this.getCurrentState(mvpView).add(updateDaysLeftCommand);
            mvpView.updateDaysLeft(days, endAccount);
         }

         this.mViewCommands.afterApply(updateDaysLeftCommand);
      }
   }

   @Override
   public void clearPasswordForm() {
      // The form-clearing call is kept in the queue after delivery, like the other commands, until
      // another call with the same tag replaces it.
      AccountView$$State.ClearPasswordFormCommand clearPasswordFormCommand = new AccountView$$State.ClearPasswordFormCommand();
      this.mViewCommands.beforeApply(clearPasswordFormCommand);
      if (this.mViews != null && !this.mViews.isEmpty()) {
         Iterator iterator = this.mViews.iterator();

         while(iterator.hasNext()) {
            AccountView mvpView = (AccountView)iterator.next();
            this.getCurrentState(mvpView).add(clearPasswordFormCommand);
            mvpView.clearPasswordForm();
         }

         this.mViewCommands.afterApply(clearPasswordFormCommand);
      }
   }

   @Override
   public void removeNotifications() {
      // Repeated removeNotifications calls leave one queued entry to replay.
      AccountView$$State.RemoveNotificationsCommand removeNotificationsCommand = new AccountView$$State.RemoveNotificationsCommand();
      this.mViewCommands.beforeApply(removeNotificationsCommand);
      if (this.mViews != null && !this.mViews.isEmpty()) {
         Iterator iterator = this.mViews.iterator();

         while(iterator.hasNext()) {
            AccountView mvpView = (AccountView)iterator.next();
            this.getCurrentState(mvpView).add(removeNotificationsCommand);
            mvpView.removeNotifications();
         }

         this.mViewCommands.afterApply(removeNotificationsCommand);
      }
   }

   @Override
   public void stopVpn() {
      // No arguments, so a later stopVpn simply moves the single queued entry to the end of the
      // queue.
      AccountView$$State.StopVpnCommand stopVpnCommand = new AccountView$$State.StopVpnCommand();
      this.mViewCommands.beforeApply(stopVpnCommand);
      if (this.mViews != null && !this.mViews.isEmpty()) {
         Iterator iterator = this.mViews.iterator();

         while(iterator.hasNext()) {
            AccountView mvpView = (AccountView)iterator.next();
            this.getCurrentState(mvpView).add(stopVpnCommand);
            mvpView.stopVpn();
         }

         this.mViewCommands.afterApply(stopVpnCommand);
      }
   }

   @Override
   public void setPlanName(String name) {
      // A later name replaces the earlier one in the queue: setPlanName("A") then setPlanName("B")
      // leaves only "B" for a restoring view.
      AccountView$$State.SetPlanNameCommand setPlanNameCommand = new AccountView$$State.SetPlanNameCommand(name);
      this.mViewCommands.beforeApply(setPlanNameCommand);
      if (this.mViews != null && !this.mViews.isEmpty()) {
         Iterator iterator = this.mViews.iterator();

         while(iterator.hasNext()) {
            AccountView mvpView = (AccountView)iterator.next();
            this.getCurrentState(mvpView).add(setPlanNameCommand);
            mvpView.setPlanName(name);
         }

         this.mViewCommands.afterApply(setPlanNameCommand);
      }
   }

   @Override
   public void setExpiryDate(String endAccount) {
      // The endAccount string is stored unchanged, so a restored view gets exactly the last value
      // passed, null included.
      AccountView$$State.SetExpiryDateCommand setExpiryDateCommand = new AccountView$$State.SetExpiryDateCommand(endAccount);
      this.mViewCommands.beforeApply(setExpiryDateCommand);
      if (this.mViews != null && !this.mViews.isEmpty()) {
         Iterator iterator = this.mViews.iterator();

         while(iterator.hasNext()) {
            AccountView mvpView = (AccountView)iterator.next();
            this.getCurrentState(mvpView).add(setExpiryDateCommand);
            mvpView.setExpiryDate(endAccount);
         }

         this.mViewCommands.afterApply(setExpiryDateCommand);
      }
   }

   @Override
   public void showPaymentScreen(String productId) {
      // The productId stays in the command, so a view restored afterwards is sent
      // showPaymentScreen with that same id until a newer call replaces it.
      AccountView$$State.ShowPaymentScreenCommand showPaymentScreenCommand = new AccountView$$State.ShowPaymentScreenCommand(productId);
      this.mViewCommands.beforeApply(showPaymentScreenCommand);
      if (this.mViews != null && !this.mViews.isEmpty()) {
         Iterator iterator = this.mViews.iterator();

         while(iterator.hasNext()) {
            AccountView mvpView = (AccountView)iterator.next();
            this.getCurrentState(mvpView).add(showPaymentScreenCommand);
            mvpView.showPaymentScreen(productId);
         }

         this.mViewCommands.afterApply(showPaymentScreenCommand);
      }
   }

   @Override
   public void setLifeTime(boolean lifeTime) {
      // Storing the flag lets restoreState repeat the most recent lifetime value for a view that
      // attaches later.
      AccountView$$State.SetLifeTimeCommand setLifeTimeCommand = new AccountView$$State.SetLifeTimeCommand(lifeTime);
      this.mViewCommands.beforeApply(setLifeTimeCommand);
      if (this.mViews != null && !this.mViews.isEmpty()) {
         Iterator iterator = this.mViews.iterator();

         while(iterator.hasNext()) {
            AccountView mvpView = (AccountView)iterator.next();
            this.getCurrentState(mvpView).add(setLifeTimeCommand);
            mvpView.setLifeTime(lifeTime);
         }

         this.mViewCommands.afterApply(setLifeTimeCommand);
      }
   }

   /**
    * Each nested command stores its method's arguments in final fields and passes the method name
    * as its tag along with AddToEndSingleStrategy; its apply repeats the call and records itself
    * as delivered for that view.
    */
   public class SetLifeTimeCommand extends ViewCommand<AccountView> {
      public final boolean lifeTime;

      SetLifeTimeCommand(boolean lifeTime) {
         super("setLifeTime", AddToEndSingleStrategy.class);
         this.lifeTime = lifeTime;
      }

      @Override
      public void apply(AccountView mvpView) {
         mvpView.setLifeTime(this.lifeTime);
         // Recording itself after the call marks the command as delivered to this view, matching
         // what the live path does, so a second restore does not repeat it.
         AccountView$$State.this.getCurrentState(mvpView).add(this);
      }
   }

   /**
    * Holds the product id for replay.
    */
   public class ShowPaymentScreenCommand extends ViewCommand<AccountView> {
      public final String productId;

      ShowPaymentScreenCommand(String productId) {
         super("showPaymentScreen", AddToEndSingleStrategy.class);
         this.productId = productId;
      }

      @Override
      public void apply(AccountView mvpView) {
         mvpView.showPaymentScreen(this.productId);
         AccountView$$State.this.getCurrentState(mvpView).add(this);
      }
   }

   /**
    * Holds the endAccount string so the expiry text can be set again on a restored view.
    */
   public class SetExpiryDateCommand extends ViewCommand<AccountView> {
      public final String endAccount;

      SetExpiryDateCommand(String endAccount) {
         super("setExpiryDate", AddToEndSingleStrategy.class);
         this.endAccount = endAccount;
      }

      @Override
      public void apply(AccountView mvpView) {
         mvpView.setExpiryDate(this.endAccount);
         AccountView$$State.this.getCurrentState(mvpView).add(this);
      }
   }

   /**
    * Tag setPlanName makes a newer plan name supersede this one in the queue.
    */
   public class SetPlanNameCommand extends ViewCommand<AccountView> {
      public final String name;

      SetPlanNameCommand(String name) {
         super("setPlanName", AddToEndSingleStrategy.class);
         this.name = name;
      }

      @Override
      public void apply(AccountView mvpView) {
         mvpView.setPlanName(this.name);
         AccountView$$State.this.getCurrentState(mvpView).add(this);
      }
   }

   /**
    * With no fields, a replay of this command is an exact repeat of the original call.
    */
   public class StopVpnCommand extends ViewCommand<AccountView> {
      StopVpnCommand() {
         super("stopVpn", AddToEndSingleStrategy.class);
      }

      @Override
      public void apply(AccountView mvpView) {
         mvpView.stopVpn();
         AccountView$$State.this.getCurrentState(mvpView).add(this);
      }
   }

   /**
    * Argument-free, so all removeNotifications calls share one queue slot.
    */
   public class RemoveNotificationsCommand extends ViewCommand<AccountView> {
      RemoveNotificationsCommand() {
         super("removeNotifications", AddToEndSingleStrategy.class);
      }

      @Override
      public void apply(AccountView mvpView) {
         mvpView.removeNotifications();
         AccountView$$State.this.getCurrentState(mvpView).add(this);
      }
   }

   public class ClearPasswordFormCommand extends ViewCommand<AccountView> {
      ClearPasswordFormCommand() {
         super("clearPasswordForm", AddToEndSingleStrategy.class);
      }

      @Override
      public void apply(AccountView mvpView) {
         mvpView.clearPasswordForm();
         AccountView$$State.this.getCurrentState(mvpView).add(this);
      }
   }

   /**
    * The fields are named duration and timeToEnd but hold the days and endAccount values passed to
    * updateDaysLeft, in that order, and apply passes them back in the same order.
    */
   public class UpdateDaysLeftCommand extends ViewCommand<AccountView> {
      public final int duration;
      public final String timeToEnd;

      UpdateDaysLeftCommand(int duration, String timeToEnd) {
         super("updateDaysLeft", AddToEndSingleStrategy.class);
         this.duration = duration;
         this.timeToEnd = timeToEnd;
      }

      @Override
      public void apply(AccountView mvpView) {
         mvpView.updateDaysLeft(this.duration, this.timeToEnd);
         AccountView$$State.this.getCurrentState(mvpView).add(this);
      }
   }

   /**
    * Replays the last progress flag recorded for this tag.
    */
   public class IsShowProgressCommand extends ViewCommand<AccountView> {
      public final boolean show;

      IsShowProgressCommand(boolean show) {
         super("isShowProgress", AddToEndSingleStrategy.class);
         this.show = show;
      }

      @Override
      public void apply(AccountView mvpView) {
         mvpView.isShowProgress(this.show);
         AccountView$$State.this.getCurrentState(mvpView).add(this);
      }
   }

   public class RestartCommand extends ViewCommand<AccountView> {
      RestartCommand() {
         super("restart", AddToEndSingleStrategy.class);
      }

      @Override
      public void apply(AccountView mvpView) {
         mvpView.restart();
         AccountView$$State.this.getCurrentState(mvpView).add(this);
      }
   }

   public class OnUpgradePlanCommand extends ViewCommand<AccountView> {
      OnUpgradePlanCommand() {
         super("onUpgradePlan", AddToEndSingleStrategy.class);
      }

      @Override
      public void apply(AccountView mvpView) {
         mvpView.onUpgradePlan();
         AccountView$$State.this.getCurrentState(mvpView).add(this);
      }
   }

   /**
    * Carries the Throwable given to fail so a restoring view receives the same error object.
    */
   public class FailCommand extends ViewCommand<AccountView> {
      public final Throwable error;

      FailCommand(Throwable error) {
         super("fail", AddToEndSingleStrategy.class);
         this.error = error;
      }

      @Override
      public void apply(AccountView mvpView) {
         mvpView.fail(this.error);
         AccountView$$State.this.getCurrentState(mvpView).add(this);
      }
   }

   public class LogoutCommand extends ViewCommand<AccountView> {
      LogoutCommand() {
         super("logout", AddToEndSingleStrategy.class);
      }

      @Override
      public void apply(AccountView mvpView) {
         mvpView.logout();
         AccountView$$State.this.getCurrentState(mvpView).add(this);
      }
   }

   public class ChangePasswordCommand extends ViewCommand<AccountView> {
      ChangePasswordCommand() {
         super("changePassword", AddToEndSingleStrategy.class);
      }

      @Override
      public void apply(AccountView mvpView) {
         mvpView.changePassword();
         AccountView$$State.this.getCurrentState(mvpView).add(this);
      }
   }

   /**
    * Shares the tag showMessage with ShowMessageCommand, which is why the int and String overloads
    * replace each other in the queue.
    */
   public class ShowMessage1Command extends ViewCommand<AccountView> {
      public final int msgRes;

      ShowMessage1Command(int msgRes) {
         super("showMessage", AddToEndSingleStrategy.class);
         this.msgRes = msgRes;
      }

      @Override
      public void apply(AccountView mvpView) {
         mvpView.showMessage(this.msgRes);
         AccountView$$State.this.getCurrentState(mvpView).add(this);
      }
   }

   /**
    * Text variant of showMessage; msg is stored and passed on unchanged, with no check for null.
    */
   public class ShowMessageCommand extends ViewCommand<AccountView> {
      public final String msg;

      ShowMessageCommand(String msg) {
         super("showMessage", AddToEndSingleStrategy.class);
         this.msg = msg;
      }

      @Override
      public void apply(AccountView mvpView) {
         mvpView.showMessage(this.msg);
         AccountView$$State.this.getCurrentState(mvpView).add(this);
      }
   }
}
