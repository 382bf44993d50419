/*
 * Runs the home screen of the VPN client: it shows the current server with a favourite star, a
 * connect button, a connection dot and an astronaut animation. VpnManager sends status strings
 * through a Handler to handleMessage. handleMessage stores the latest status in the presenter and
 * maps it onto the button icon, the spinner, the dot and the animation queue. Taps on the buttons
 * go through RxView either to the presenter or to startOrStopVpn. onCreate must set up the views,
 * injection and animator before it gives VpnManager the handler and listener and binds the
 * service.
 */
package com.talreria.novavpn.mainScreens.home;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.talreria.novavpn.R;
import com.talreria.novavpn.base.BaseActivity;
import com.talreria.novavpn.loginScreens.MainLoginActivity;
import com.talreria.novavpn.mainScreens.account.AccountActivity;
import com.talreria.novavpn.mainScreens.helpMeChoose.HelpMeChooseActivity;
import com.talreria.novavpn.mainScreens.locations.LocationsActivity;
import com.talreria.novavpn.mainScreens.settings.SettingActivity;
import com.talreria.novavpn.utils.CommonUtils;
import com.talreria.novavpn.utils.SystemMessageUtils;
import com.jakewharton.rxbinding2.view.RxView;

import de.blinkt.openvpn.core.ICSOpenVPNApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;
import javax.inject.Named;

import mbanje.kurt.fabbutton.FabButton;

import timber.log.Timber;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class HomeActivity extends BaseActivity implements Handler.Callback, HomeView, CosmoAnimator.AnimationListener {

    /**
     * Set by the presenter binder, not by the Dagger injector.
     */
    @InjectPresenter
    HomePresenter presenter;

    @BindView(R.id.change_server_btn)
    TextView changeServerButton;

    @BindView(R.id.help_me_choose_btn)
    TextView helpMeChooseBtn;

    @BindView(R.id.active_server)
    ImageView activationServerImage;

    @BindView(R.id.is_favourite_server)
    ImageView isFavouriteServerImage;

    @BindView(R.id.select_server)
    TextView selectServerNameView;

    @BindView(R.id.progress_other)
    ProgressBar progressOther;

    @BindView(R.id.progress_server)
    ProgressBar progressServer;

    @BindView(R.id.vpnController)
    FabButton vpnControllerButton;

    @BindView(R.id.fab_progress)
    CircularProgressView progressBar;

    @BindView(R.id.cosmonaut)
    LottieAnimationView cosmoView;

    @BindView(R.id.cosmonaut2)
    LottieAnimationView cosmoView2;

    boolean buttonIsActive = false;

    @Inject
    VpnManager vpnManager;

    /**
     * handleMessage pushes a new Object here on every NO_PROCESS or NONETWORK status.
     */
    @Inject
    @Named("VpnStopEmitter")
    PublishSubject<Object> vpnStopEmitter;

    /**
     * Built in onCreate with this activity as callback, so VpnManager's messages run handleMessage
     * on the main thread.
     */
    private Handler mHandler;

    private CosmoAnimator animator;

    /**
     * CLEAR_TASK together with NEW_TASK empties the current task, so the home screen becomes its
     * root.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        // Fills vpnManager and vpnStopEmitter; both are used just below, so this must come before
        // setHandler.
        ICSOpenVPNApplication.getAppComponent().inject(this);


        animator = new CosmoAnimator(cosmoView, cosmoView2, this);

        // An empty name or the placeholder default_server text both count as no chosen server, and
        // trigger a fetch of the default one.
        if (presenter.getCurrentServerName().isEmpty() ||
                presenter.getCurrentServerName().equalsIgnoreCase(getString(R.string.default_server))) {
            presenter.getDefaultServer();
        }

        initClicks();

        mHandler = new Handler(this);
        vpnManager.setHandler(mHandler);
        // Both the handler and the listener are set before bindService, so whatever the service
        // reports after binding reaches this activity.
        vpnManager.setListener(this::autoConnect);

        vpnManager.bindService();

        // Queues INTRO then FLOAT. checkVpn then adds one more FLOAT unless the stored status is
        // exactly CONNECTED.
        startAnimation();

        checkVpn();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void checkVpn() {
        if (!presenter.getLastMsg().equals(VpnState.CONNECTED)) {
            animator.addAnimations(CosmoAnimation.FLOAT);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // putServer refreshes the server label first. reconnectNewServer then restarts the tunnel
        // if the chosen config has changed while connected.
        putServer();
        animator.resume();
        reconnectNewServer();
    }

    public void autoConnect() {
        // Auto-connect needs all four: a stored status equal to NO_PROCESS, buttonIsActive false,
        // a first visit, and the auto-connect setting on.
        if (presenter.getLastMsg().equals(VpnState.NO_PROCESS) && !buttonIsActive && checkToAutoStartVpn()) {
            presenter.initServer(false);
            vpnButtonProgress(true);
            setIsActiveButton(false);
        }

        // Cleared on every call, matched or not, so a later call cannot auto-connect unless the
        // first-visit flag is set again.
        presenter.setIsFirstVisit(false);
    }

    private void reconnectNewServer() {
        // The stored current config lags behind the presenter's config after the user picks
        // another server. Here that mismatch restarts the VPN with the new config.
        if (presenter.getLastMsg().equals(VpnState.CONNECTED) && !presenter.getCurrentConfig().equals(presenter.getConfig())) {
            startVpn();
            // startVpn already records the config through getConfig; this repeats it.
            presenter.setCurrentConfig(presenter.getConfig());
            vpnButtonProgress(true);
            setIsActiveButton(false);
            setConnectionImage(false);
            animator.addAnimations(CosmoAnimation.END_FLIGHT, CosmoAnimation.FLOAT);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        animator.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        vpnManager.unbindService();
    }

    @Override
    public void newServer() {
        showCurrentServer(presenter.getCurrentServerName(),
                presenter.getCurServerIp(),
                presenter.getCurServerIsFavorite());
    }

    @Override
    public void enableInteraction(boolean isEnabled) {
        // The help-me-choose button is left alone.
        isFavouriteServerImage.setClickable(isEnabled);
        vpnControllerButton.setClickable(isEnabled);
        vpnControllerButton.setEnabled(isEnabled);
        changeServerButton.setClickable(isEnabled);
    }

    @Override
    public void setConnectionImage(boolean isConnectionServer) {
        if (isConnectionServer) {
            activationServerImage.setBackground(ContextCompat.getDrawable(this, R.drawable.main_green_point));
        } else {
            activationServerImage.setBackground(ContextCompat.getDrawable(this, R.drawable.main_red_point));
        }
    }

    @Override
    public void setFavouriteServer(boolean isFavourite) {
        if (isFavourite) {
            isFavouriteServerImage.setImageResource(R.drawable.nova_star_main_active);
        } else {
            isFavouriteServerImage.setImageResource(R.drawable.nova_star_main);
        }
    }

    @Override
    public void showCurrentServer(String name, String ip, boolean isFavorite) {
        // Null or empty falls back to the default_server text.
        if (name == null || name.isEmpty()) {
            name = getString(R.string.default_server);
        }

        selectServerNameView.setText(name);

        setFavouriteServer(isFavorite);
    }

    @Override
    public void showMessage(String msg) {
        SystemMessageUtils.goodNews(this, msg);
    }

    @Override
    public void showMessage(int msgRes) {
        SystemMessageUtils.goodNews(this, getString(msgRes));
    }

    @OnClick(R.id.setting_btn)
    public void onSettingClick() {
        SettingActivity.startActivity(this);
    }

    @OnClick(R.id.account_btn)
    public void onAccountClick() {
        AccountActivity.startActivity(this);
    }

    @OnClick(R.id.location_btn)
    public void onLocationClick() {
        LocationsActivity.startActivity(this);
    }

    @Override
    public void vpnButtonProgress(boolean isProgress) {
        // While in progress the button is unclickable and the circular spinner shows.
        if (isProgress) {
            vpnControllerButton.setClickable(false);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            vpnControllerButton.setClickable(true);
            progressBar.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.help_me_choose_btn)
    public void onHelpChoose() {
        HelpMeChooseActivity.startActivity(this);
    }

    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        // A cancelled result resets the UI to disconnected and stores NOPROCESS, so the next tap
        // takes the start path. Any other result is handed to vpnManager with the config and
        // credentials; a start that fails leaves the UI inactive and usable, as in startVpn.
        if (vpnManager != null) {
            if (result == RESULT_CANCELED) {
                isActive(false);
                enableInteraction(true);
                presenter.saveLastMsg(VpnState.NO_PROCESS);
            } else {
                try {
                    vpnManager.notifyActivityResult(request, result, getConfig(), presenter.getLogin(), presenter.getPass());
                } catch (RemoteException e) {
                    isActive(false);
                    enableInteraction(true);
                }
            }
        }
    }

    @Override
    public void stopProgress() {
        progressOther.setVisibility(View.GONE);
    }

    @Override
    public void startProgress() {
        progressOther.setVisibility(View.VISIBLE);
    }

    @Override
    public void setFloatAnimation() {
        animator.addAnimations(CosmoAnimation.END_FLIGHT, CosmoAnimation.FLOAT);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only what == 0 carries a status; other messages are skipped but still count as handled.
        if (msg.what == 0) {
            // A null obj would throw a NullPointerException here.
            String message = msg.obj.toString();
            presenter.saveLastMsg(message);
            Timber.d("vpn status:" + message);

            // These checks use contains and are not exclusive. A status that matches several state
            // strings runs each branch in order, and later branches overwrite the UI set by
            // earlier ones.
            if (message.contains(VpnState.NO_PROCESS) || message.contains(VpnState.NONETWORK)) {
                // Landing is queued only if the astronaut is in FLIGHT, so the END_FLIGHT clip is
                // not replayed while already floating.
                if (animator.getLastAnimation() != null &&
                        animator.getLastAnimation().equals(CosmoAnimation.FLIGHT)) {
                    animator.addAnimations(CosmoAnimation.END_FLIGHT, CosmoAnimation.FLOAT);
                }
                setIsActiveButton(false);
                vpnButtonProgress(false);
                setConnectionImage(false);
                isActive(false);
                vpnStopEmitter.onNext(new Object());
            }
            if (message.contains(VpnState.RECONNECTING)) {
                if (animator.getLastAnimation() != null &&
                        animator.getLastAnimation().equals(CosmoAnimation.FLIGHT)) {
                    animator.addAnimations(CosmoAnimation.END_FLIGHT, CosmoAnimation.FLOAT);
                }
                setIsActiveButton(false);
                vpnButtonProgress(true);
                setConnectionImage(false);
                isActive(false);
            }
            if (message.contains(VpnState.CONNECTED)) {
                if (animator.getLastAnimation() != null &&
                        animator.getLastAnimation().equals(CosmoAnimation.FLOAT)) {
                    // Take-off is queued only from FLOAT. Any other last animation, or none,
                    // leaves the queue untouched.
                    animator.addAnimations(CosmoAnimation.START_FLIGHT, CosmoAnimation.FLIGHT);
                }
                setIsActiveButton(true);
                vpnButtonProgress(false);
                setConnectionImage(true);
            }
            if (message.contains(VpnState.CONNECTRETRY)) {
                if (animator.getLastAnimation() != null &&
                        animator.getLastAnimation().equals(CosmoAnimation.FLIGHT)) {
                    animator.addAnimations(CosmoAnimation.END_FLIGHT, CosmoAnimation.FLOAT);
                }
                setIsActiveButton(false);
                vpnButtonProgress(true);
                setConnectionImage(false);
            }
            if (message.contains(VpnState.WAIT) || message.contains(VpnState.AUTH) || message.contains(VpnState.GET_CONFIG) || message.contains(VpnState.ASSIGN_IP)) {
                vpnButtonProgress(true);
            }
            // A failed login makes the presenter log the user out.
            if (message.contains(VpnState.AUTH_FAILED)) {
                presenter.logout();
            }
            if (message.contains(VpnState.EXITING)) {
                vpnManager.stopVpn();
                setIsActiveButton(false);
                vpnButtonProgress(false);
                setConnectionImage(false);
            }
            if (message.contains(VpnState.TCP_CONNECT)) {
                // Re-enables the button even if the WAIT branch above made it unclickable.
                vpnControllerButton.setClickable(true);
            }
            // Runs for every status, so the VPN button ends up clickable even when a branch above
            // showed the spinner.
            enableInteraction(true);
        }
        return true;
    }

    private void putServer() {
        showCurrentServer(presenter.getCurrentServerName(),
                presenter.getCurServerIp(),
                presenter.getCurServerIsFavorite());
    }

    @Override
    public void setIsActiveButton(boolean isActive) {
        if (isActive) {
            vpnControllerButton.setIcon(R.drawable.nova_main_button,
                    R.drawable.nova_main_button_unactive);
        } else {
            vpnControllerButton.setIcon(R.drawable.nova_main_button_unactive,
                    R.drawable.nova_main_btn_progress);
        }
        // Keeps the current active state on the button as its tag.
        vpnControllerButton.setTag(isActive);
    }

    private void initClicks() {
        RxView.clicks(isFavouriteServerImage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // Only shows the spinner; the presenter decides between removing and adding
                    // the favourite from the current flag.
                    progressOther.setVisibility(View.VISIBLE);
                    if (presenter.getCurServerIsFavorite()) {
                        presenter.removeFavoriteServer();
                    } else {
                        presenter.addToFavoriteServer();
                    }
                });

        RxView.clicks(vpnControllerButton)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // Rebinds the service on every tap before reading the status.
                    vpnManager.bindService();

                    String lastMessage = presenter.getLastMsg();
                    // With no process or an exiting one, the tap goes through
                    // presenter.initServer(true) with the spinner on. Other statuses, including
                    // NONETWORK, reach startOrStopVpn.
                    if (lastMessage.contains(VpnState.NO_PROCESS) || lastMessage.contains(VpnState.EXITING)) {
                        vpnButtonProgress(true);
                        presenter.initServer(true);
                    } else {
                        startOrStopVpn();
                    }
                });


        RxView.clicks(changeServerButton)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    progressOther.setVisibility(View.VISIBLE);
                    // Tells the presenter whether the tunnel is currently connected when switching
                    // server.
                    if (presenter.getLastMsg().contains(VpnState.CONNECTED)) {
                        presenter.changeServer(true);
                    } else {
                        presenter.changeServer(false);
                    }
                });
    }

    @Override
    public void startOrStopVpn() {
        String lastMessage = presenter.getLastMsg();
        // NO_PROCESS, NONETWORK and EXITING take the start path; any other status takes the stop
        // path.
        if (lastMessage.contains(VpnState.NO_PROCESS) ||
                lastMessage.contains(VpnState.NONETWORK) ||
                lastMessage.contains(VpnState.EXITING)) {

            // Offline, it shows the error and returns with the button state untouched.
            if (!CommonUtils.isInternetConnected(this)) {
                fail(getString(R.string.check_internet_connection));
                return;
            }

            // The button is shown busy and active before starting; startVpn resets it to inactive
            // if the start returns a non-empty string.
            vpnButtonProgress(true);
            setIsActiveButton(true);

            startVpn();
        } else {
            // An empty result leaves the UI as it is; later statuses arrive through handleMessage.
            String wrong = vpnManager.stopVpn();
            if (!wrong.isEmpty()) {
                if (lastMessage.contains(VpnState.TCP_CONNECT)) {
                    // Storing NO_PROCESS makes the next tap take the start path instead of trying
                    // to stop again.
                    presenter.saveLastMsg(VpnState.NO_PROCESS);
                }
                isActive(false);
                enableInteraction(true);
            }
        }
    }

    @Override
    public void startVpn() {
        // getConfig also records the config as current, which keeps reconnectNewServer from firing
        // again for the same server.
        String wrong = vpnManager.startVpn(this, presenter.getLogin(), presenter.getPass(), getConfig());

        if (!wrong.isEmpty()) {
            isActive(false);
            enableInteraction(true);
        }
    }


    public boolean checkToAutoStartVpn() {
        return presenter.getIsFirstVisit() && presenter.isAutoConnectionSetting();
    }

    @Override
    public void isActive(boolean active) {
        // Both branches hide the spinner; the flag only picks the dot colour and button icon.
        if (!active) {
            vpnButtonProgress(false);
            setConnectionImage(false);
            setIsActiveButton(false);
        } else {
            vpnButtonProgress(false);
            setConnectionImage(true);
            setIsActiveButton(true);
        }
    }

    @Override
    public void removeNotifications() {
        // cancelAll clears every notification this app has posted.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    @Override
    public void stopVpn() {
        vpnManager.stopVpn();
    }

    @Override
    public void close() {
        // Opens the login screen; this method does not finish the home screen itself.
        MainLoginActivity.startActivity(this);
    }

    @Override
    public void showServerLoading() {
        progressServer.setVisibility(View.VISIBLE);
        selectServerNameView.setVisibility(View.GONE);
    }

    @Override
    public void hideServerLoading() {
        progressServer.setVisibility(View.GONE);
        selectServerNameView.setVisibility(View.VISIBLE);
    }

    public String getConfig() {
        // A side effect: every read records the presenter's config as the current one.
        presenter.setCurrentConfig(presenter.getConfig());
        return presenter.getConfig();
    }

    private void startAnimation() {
        animator.addAnimations(CosmoAnimation.INTRO, CosmoAnimation.FLOAT);
    }

    @Override
    public void onFinish() {
        // Only logs; nothing else happens when the animator reports it is done.
        Log.d("TAG", "Finish");
    }
}
