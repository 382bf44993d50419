/*
 * Tells the MVP library that LocationsActivity has one presenter field, "presenter", of LOCAL type
 * with no tag. When the library needs a presenter it calls providePresenter, which builds a new
 * LocationsPresenter, and bind stores that instance in the activity's field.
 */
package com.talreria.novavpn.mainScreens.locations;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class LocationsActivity$$PresentersBinder extends PresenterBinder<LocationsActivity> {
    @Override
    public List<PresenterField<?, ? super LocationsActivity>> getPresenterFields() {
        List<PresenterField<?, ? super LocationsActivity>> presenters = new ArrayList<PresenterField<?, ? super LocationsActivity>>();
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<LocationsPresenter, LocationsView> {
        public presenterBinder() {
            // The first argument is the tag and the third is the presenter id, which is null here.
            super("presenter", PresenterType.LOCAL, null, LocationsPresenter.class);
        }

        public void bind(Object target, MvpPresenter presenter) {
            ((LocationsActivity) target).presenter = (LocationsPresenter) presenter;
        }

        public MvpPresenter<? extends Object> providePresenter(Object delegated) {
            return new LocationsPresenter();
        }
    }
}
