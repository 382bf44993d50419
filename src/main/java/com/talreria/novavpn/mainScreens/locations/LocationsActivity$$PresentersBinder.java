package com.talreria.novavpn.mainScreens.locations;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class LocationsActivity$$PresentersBinder extends PresenterBinder<LocationsActivity> {
    @Override
    public List<PresenterField<LocationsActivity>> getPresenterFields() {
        List<PresenterField<LocationsActivity>> presenters = new ArrayList<PresenterField<LocationsActivity>>();
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<LocationsActivity> {
        public presenterBinder() {
            // LOCAL scopes the presenter to this view. providePresenter builds a new
            // LocationsPresenter when none is stored.
            super("presenter", PresenterType.LOCAL, null, LocationsPresenter.class);
        }

        public void bind(LocationsActivity target, MvpPresenter presenter) {
            target.presenter = (LocationsPresenter) presenter;
        }

        public MvpPresenter<? extends Object> providePresenter(LocationsActivity delegated) {
            return new LocationsPresenter();
        }
    }
}
