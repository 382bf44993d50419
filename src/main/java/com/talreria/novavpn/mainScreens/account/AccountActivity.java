/*
 * Screen showing the account: plan name, expiry date, days-left progress ring, app version, a
 * password change form, and links to plans, payment and info pages. The presenter drives the
 * screen through the AccountView callbacks. The activity renders what it is given and hands user
 * actions back to the presenter, or starts other screens directly. ButterKnife binds the views,
 * and the app component injects the VpnManager used by stopVpn.
 */
package com.talreria.novavpn.mainScreens.account;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidadvance.topsnackbar.TSnackbar;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.talreria.novavpn.R;
import com.talreria.novavpn.loginScreens.MainLoginActivity;
import com.talreria.novavpn.mainScreens.ToolbarActivity;
import com.talreria.novavpn.mainScreens.account.info.InfoActivity;
import com.talreria.novavpn.mainScreens.account.info.InfoTypes;
import com.talreria.novavpn.mainScreens.account.plans.PlanActivity;
import com.talreria.novavpn.mainScreens.account.plans.payment.PaymentScreenActivity;
import com.talreria.novavpn.mainScreens.home.VpnManager;
import com.talreria.novavpn.paymentDialog.PaymentDialog;
import com.talreria.novavpn.utils.StringUtils;
import com.talreria.novavpn.utils.SystemMessageUtils;

import de.blinkt.openvpn.core.ICSOpenVPNApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class AccountActivity extends ToolbarActivity implements AccountView {

    /**
     * The MVP library fills this field through AccountActivity$$PresentersBinder before the
     * presenter calls back into the view.
     */
    @InjectPresenter
    AccountPresenter presenter;

    @BindView(R.id.circle_progress_bar)
    ProgressBar dayProgress;
    @BindView(R.id.days)
    TextView dayText;
    @BindView(R.id.days_left)
    TextView daysLeft;
    @BindView(R.id.app_version)
    TextView appVersionTextView;
    @BindView(R.id.account_constrain)
    ConstraintLayout constrain;
    @BindView(R.id.account_progress_bar)
    ProgressBar progress;

    @BindView(R.id.account_current_pass)
    EditText currentPassword;
    @BindView(R.id.account_new_pass)
    EditText newPassword;
    @BindView(R.id.account_confirm_pass)
    EditText confirmPass;

    @BindView(R.id.expiry)
    TextView expiryDate;
    @BindView(R.id.expiry_title)
    TextView expiryDateTitle;

    @BindView(R.id.plan)
    TextView planText;

    @BindView(R.id.lifetime)
    ImageView lifeTime;

    @BindView(R.id.upgrade_btn)
    Button upgradeButton;

    @BindView(R.id.payment_btn)
    Button makePaymentButton;

    @Inject
    VpnManager vpnManager;

    /**
     * Starts the screen without extras. All data is loaded by the presenter after creation.
     */
    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, AccountActivity.class);

        context.startActivity(intent);
    }

    @Override
    public void showMessage(String msg) {
        SystemMessageUtils.goodNews(this, msg);
    }

    @Override
    public void showMessage(int msgRes) {
        SystemMessageUtils.goodNews(this, getString(msgRes));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the context lets Calligraphy apply its custom fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind; otherwise the annotated view fields
        // cannot be found.
        setContentView(R.layout.activity_account);

        ButterKnife.bind(this);

        // The injection must finish before stopVpn is called, or vpnManager is still null.
        ICSOpenVPNApplication.getAppComponent().inject(this);
        String version = "1.0.0";
        appVersionTextView.setText(getString(R.string.app_version_label, version));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any successful result, whatever the request code, triggers a reload of the days left.
        if (resultCode == RESULT_OK) {
            presenter.getDaysLeft();
        }
    }

    @Override
    public void restart() {
        MainLoginActivity.startActivity(this);
    }


    @Override
    public void isShowProgress(boolean isShow) {
        // The content layout and the progress spinner swap visibility, so exactly one of them is
        // shown.
        if (isShow) {
            constrain.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        } else {
            progress.setVisibility(View.GONE);
            constrain.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void updateDaysLeft(int duration, String timeToEnd) {
        ObjectAnimator animation ;
        // timeToEnd must be a decimal integer string, or parseInt throws NumberFormatException.
        // Days beyond the plan duration pin the ring at 1000.
        if (Integer.parseInt(timeToEnd) > duration) {
             animation = ObjectAnimator.ofInt(dayProgress, "progress", 1000);
        } else {
             // The value is scaled to 0..1000 by multiplying before dividing, so integer division
             // keeps precision. For example, 15 days left of 30 gives 15*1000/30 = 500.
             animation = ObjectAnimator.ofInt(dayProgress, "progress", Integer.parseInt(timeToEnd) * 1000 / duration);
        }
        animation.setDuration(500);
        // The animation waits one second and then runs for half a second, slowing as it ends.
        animation.setStartDelay(1000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        dayText.setText(timeToEnd);

    }

    @Override
    public void clearPasswordForm() {
        currentPassword.setText("");
        newPassword.setText("");
        confirmPass.setText("");
    }

    @Override
    public void removeNotifications() {
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

    }

    @Override
    public void stopVpn() {
        vpnManager.stopVpn();
    }

    @Override
    public void setPlanName(String name) {
        planText.setText(name);
    }

    @Override
    public void setExpiryDate(String endAccount) {
        // A null or empty value means the account has no end date. Only the button text changes
        // then, and the expiry views keep their layout visibility.
        if (!TextUtils.isEmpty(endAccount)) {
            final SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd, yyyy");
            // The trailing Z is matched as a literal character, so the timestamp is read in the
            // device's default time zone rather than as UTC.
            SimpleDateFormat bdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            Calendar endDate = Calendar.getInstance();
            Calendar currentDate = Calendar.getInstance();


            expiryDate.setVisibility(View.VISIBLE);
            expiryDateTitle.setVisibility(View.VISIBLE);
            // The expiry views and payment button are shown before parsing. If parsing fails they
            // stay visible with their previous text.
            makePaymentButton.setVisibility(View.VISIBLE);
            upgradeButton.setText(R.string.upgrade_plan);
            try {
                String formattedDate = sdf.format(bdf.parse(endAccount));
                // Uppercases the first letter, because month names can be lowercase in some
                // locales.
                formattedDate = formattedDate.substring(0, 1).toUpperCase() + formattedDate.substring(1);

                endDate.setTime(bdf.parse(endAccount));
                currentDate.setTime(new Date());
                expiryDate.setText(formattedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }


        } else {
            upgradeButton.setText(R.string.choose_plan);
        }
    }

    @Override
    public void showPaymentScreen(String productId) {
        PaymentScreenActivity.open(this, productId);
    }

    @Override
    public void setLifeTime(boolean isLifeTime) {
        // Only the true case changes views. Passing false does not undo an earlier lifetime
        // display.
        if (isLifeTime) {
            lifeTime.setVisibility(View.VISIBLE);
            daysLeft.setText(R.string.infinity);
            dayText.setVisibility(View.GONE);
            expiryDate.setText(R.string.infinity_expire);
            makePaymentButton.setVisibility(View.GONE);
            upgradeButton.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.payment_btn)
    void onMakePaymentClicked() {

        // The product id is read from the presenter at click time. If the presenter has not loaded
        // one yet, the dialog gets whatever it currently holds.
        PaymentDialog.showDialog(getSupportFragmentManager(), presenter.getProductId());

    }

    @OnClick(R.id.account_change_pswd_btn)
    @Override
    public void changePassword() {
        String curPass = currentPassword.getText().toString();
        String newPass = newPassword.getText().toString();
        String confPass = confirmPass.getText().toString();

        // Checks run in a fixed order: empty fields first, then new equal to current, then
        // confirmation mismatch. Only the first failure is reported, and the presenter is called
        // only when all three checks pass.
        if (StringUtils.isEmptyStrings(curPass, newPass, confPass)) {
            fail(getString(R.string.empty_field));
        } else if (curPass.equals(newPass))
            fail("New password and current password are the same");

        else if (!newPass.equals(confPass))
            fail(getString(R.string.not_equal_passwords));
        
        else {
            presenter.changePassword(curPass, newPass);
        }
    }

    @OnClick(R.id.logout_but)
    @Override
    public void logout() {
        presenter.logout();
    }

    @Override
    public void fail(String error) {
        // The snackbar is anchored to the window content view and shown for the long duration.
        TSnackbar snackbar = TSnackbar.make(findViewById(android.R.id.content), error, TSnackbar.LENGTH_LONG);
        View snackView = snackbar.getView();
        snackView.setBackgroundColor(getResources().getColor(android.R.color.holo_red_dark));
        // Text and gravity are set on the snackbar's own text view to center the message over the
        // red background.
        TextView textView = snackView.findViewById(R.id.snackbar_text);
        textView.setText(error);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        snackbar.show();
    }

    @OnClick(R.id.upgrade_btn)
    @Override
    public void onUpgradePlan() {
        // Opened with startActivity, not for a result. Returning from the plan screen therefore
        // does not by itself refresh the days left.
        PlanActivity.startActivity(this);

    }

    @OnClick(R.id.privacy_policy_icon)
    public void onPrivacyPolicyClick() {
        InfoActivity.startActivity(this, InfoTypes.PRIVACY);
    }

    @OnClick(R.id.terms_of_service_icon)
    public void onTermsOfServiceClick() {
        InfoActivity.startActivity(this, InfoTypes.TERMS);
    }

    @OnClick(R.id.subscriptions_infor_icon)
    public void onSubscriptionInfoClick() {
        InfoActivity.startActivity(this, InfoTypes.SUBSCRIPTIONS);
    }
}
