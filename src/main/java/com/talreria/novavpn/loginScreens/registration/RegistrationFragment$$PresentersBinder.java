/*
 * Tells the MVP library how to fill the presenter field of the registration screen: one field
 * entry, which creates a RegistrationPresenter and writes it into the fragment.
 */
package com.talreria.novavpn.loginScreens.registration;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class RegistrationFragment$$PresentersBinder extends PresenterBinder<RegistrationFragment> {
    @Override
    public List<PresenterField<?, ? super RegistrationFragment>> getPresenterFields() {
        List<PresenterField<?, ? super RegistrationFragment>> presenters = new ArrayList<>();
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<RegistrationPresenter, com.talreria.novavpn.loginScreens.BaseLoginView> {
        public presenterBinder() {
            // The field's name is its tag. LOCAL keeps the presenter to this one view instead of
            // sharing it, and no presenter id is given.
            super("presenter", PresenterType.LOCAL, null, RegistrationPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            ((RegistrationFragment) target).presenter = (RegistrationPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object delegated) {
            // Each request builds a new instance with no arguments; the delegated argument is not
            // used.
            return new RegistrationPresenter();
        }
    }
}
