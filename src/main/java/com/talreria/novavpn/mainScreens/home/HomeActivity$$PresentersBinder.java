/*
 * Hands the MVP library the single presenter slot of HomeActivity. getPresenterFields returns a
 * list holding one presenterBinder. The library calls providePresenter to build a HomePresenter
 * and bind to store it in the activity's presenter field, which is how that field gets set, since
 * Dagger does not fill it.
 */
package com.talreria.novavpn.mainScreens.home;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity$$PresentersBinder extends PresenterBinder<HomeActivity> {
    @Override
    public List<PresenterField<?, ? super HomeActivity>> getPresenterFields() {
        // The capacity of 1 matches the one presenter field added below.
        List<PresenterField<?, ? super HomeActivity>> presenters = new ArrayList<PresenterField<?, ? super HomeActivity>>(1);

        presenters.add(new presenterBinder());

        return presenters;
    }

    /**
     * Binder for presenter:
     * com.talreria.novavpn.mainScreens.home.HomePresenter presenter
     */
    public class presenterBinder extends PresenterField<HomePresenter, HomeView> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, HomePresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            ((HomeActivity) target).presenter = (HomePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object delegated) {
            // Takes no arguments and ignores the delegated object, so each call builds a fresh
            // HomePresenter.
            return new HomePresenter();
        }
    }
}
