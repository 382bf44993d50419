/*
 * Drives the account screen. It loads the user and their package to show the plan, days left and
 * expiry date, changes the password, and logs out, all through MainInteractor. Each operation runs
 * its Rx chain on the IO scheduler, delivers results to the view state on the main thread, and
 * registers its Disposable with unsubscribeOnDestroy. The constructor injects the interactor, and
 * onFirstViewAttach starts the first load. productId is set only when a package loads, and it is
 * what onPaymentClicked hands to the view.
 */
package com.talreria.novavpn.mainScreens.account;

import android.text.TextUtils;

import com.arellomobile.mvp.InjectViewState;
import com.google.firebase.iid.FirebaseInstanceId;
import com.talreria.novavpn.R;
import com.talreria.novavpn.base.BasePresenter;
import com.talreria.novavpn.data.Package;
import com.talreria.novavpn.data.User;
import com.talreria.novavpn.mainScreens.MainInteractor;

import de.blinkt.openvpn.core.ICSOpenVPNApplication;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@InjectViewState
public class AccountPresenter extends BasePresenter<AccountView> {

	@Inject
	MainInteractor interactor;

	private String productId;
	/**
	 * Day count passed to updateDaysLeft when no package was loaded.
	 */
	private int DEFAULT_DURATION = 1000;

	public AccountPresenter() {
		// Fills the interactor field. Every other method dereferences it, so this must succeed
		// before any of them is called.
		ICSOpenVPNApplication.getAppComponent().inject(this);
	}

	public void changePassword(String curPass, String newPass) {
		Disposable disposable = interactor.changePassword(curPass, newPass)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(() -> {
					// The new password is saved locally only after the server call completes. On
					// error, only fail is shown and the stored password stays unchanged.
					interactor.setCurrentUserPassword(newPass);
					getViewState().showMessage(R.string.password_changed);
					getViewState().clearPasswordForm();
				}, throwable -> {
					getViewState().fail(throwable);
				});

		unsubscribeOnDestroy(disposable);
	}

	@Override
	protected void onFirstViewAttach() {
		getDaysLeft();
	}

	@SuppressWarnings("ResultOfMethodCallIgnored")
	public void getDaysLeft() {
		// Keeps the loaded user, since flatMap replaces it with its package
		final User[] loadedUser = new User[1];

		Disposable disposable = interactor.getUser()
				.subscribeOn(Schedulers.io())
				.doOnSuccess(user -> loadedUser[0] = user)
				.flatMap(user -> {
					// A user without a package id skips the package request, and the User object
					// itself flows on. In that case the subscriber's instanceof Package checks are
					// false, so only the default duration and the expiry date are applied.
					if (!TextUtils.isEmpty(user.getPackageId())) {
						return interactor.getPackageById(user.getPackageId());
					} else {
						return Single.just(user);
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(subscription -> getViewState().isShowProgress(true))
				.doFinally(() -> getViewState().isShowProgress(false))
				.subscribe(pack -> {
					if (pack instanceof Package) {
						productId = ((Package) pack).getProductId();
						getViewState().setPlanName(((Package) pack).getName());
					}
					if (loadedUser[0] != null) {
						int durationInDays = DEFAULT_DURATION;
						if (pack instanceof Package) {
							getViewState().setLifeTime(((Package) pack).isLifeTime());
							// The package duration is in milliseconds. For example, 2592000000 /
							// 86400000 gives 30 days. Integer division drops any partial day.
							durationInDays = (int) (((Package) pack).getDuration() / 86400000L);
						}
						getViewState()
								.updateDaysLeft(durationInDays, loadedUser[0].getTimeToEnd());
						getViewState().setExpiryDate(loadedUser[0].getEndAccount());
					}

				}, throwable -> {
					getViewState().fail(throwable);
				});

		unsubscribeOnDestroy(disposable);
	}

	@SuppressWarnings("ResultOfMethodCallIgnored")
	public void logout() {
		String firebaseToken = FirebaseInstanceId.getInstance().getToken();
		Disposable disposable = interactor.deleteDeviceId(firebaseToken)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(() -> {
					// Local identity and credentials are cleared only after the device token is
					// deleted on the server. On error the user stays logged in and fail is shown.
					interactor.clearUserId();
					interactor.delCurrentUserMail();
					interactor.delCurrentUserPassword();
					getViewState().removeNotifications();
					getViewState().stopVpn();
					getViewState().restart();
				}, throwable -> {
					getViewState().fail(throwable);
				});

		unsubscribeOnDestroy(disposable);
	}

	public void onPaymentClicked() {
		// Passes null if getDaysLeft has not yet loaded a package.
		getViewState().showPaymentScreen(productId);
	}

	public String getProductId() {
		return productId;
	}
}
