/*
 * Loads the list of data packages once, when the first PlanView attaches, and reports progress,
 * the result or the error through the view state. The presenter gets its MainInteractor from the
 * application's component in the constructor, so the field is set before onFirstViewAttach uses
 * it. Calls go through getViewState(), so a view that attaches later receives them replayed.
 */
package com.talreria.novavpn.mainScreens.account.plans;

import com.arellomobile.mvp.InjectViewState;
import com.talreria.novavpn.base.BasePresenter;
import com.talreria.novavpn.mainScreens.MainInteractor;

import de.blinkt.openvpn.core.ICSOpenVPNApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for all logic of showing data packages
 */

@InjectViewState
public class PlanPresenter extends BasePresenter<PlanView> {

    @Inject
    MainInteractor mainInteractor;

    public PlanPresenter() {
        // Fills mainInteractor; without this the request in onFirstViewAttach would hit a null
        // field.
        ICSOpenVPNApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        // Results are moved to the main thread before they touch the view. On success the view
        // sees showProgress, then showPackages, then hideProgress, since doAfterTerminate runs
        // after the result is delivered. On error it sees showProgress, fail, then hideProgress.
        mainInteractor.getPackages()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getViewState().showProgress())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .subscribe(packages -> {
                            getViewState().showPackages(packages);
                        },
                        throwable -> getViewState().fail(throwable));
    }
}
