/*
 * Declares the one presenter field of PlanActivity for the MVP library, typed against the PlanView
 * interface.
 */
package com.talreria.novavpn.mainScreens.account.plans;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class PlanActivity$$PresentersBinder extends PresenterBinder<PlanActivity> {
    @Override
    public List<PresenterField<?, ? super PlanActivity>> getPresenterFields() {
        List<PresenterField<?, ? super PlanActivity>> presenters = new ArrayList<>();
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<PlanPresenter, PlanView> {
        public presenterBinder() {
            // The field's name is its tag. LOCAL keeps the presenter to this view instead of
            // sharing it, and no presenter id is given.
            super("presenter", PresenterType.LOCAL, null, PlanPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            ((PlanActivity) target).presenter = (PlanPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object delegated) {
            // Each request builds a new PlanPresenter with no arguments; delegated is ignored.
            return new PlanPresenter();
        }
    }
}
