/*
 * Tells the MVP library how to fill the presenter field of the reset-confirmation screen: one
 * field entry, which creates a ConfirmResetPresenter and writes it into the fragment.
 */
package com.talreria.novavpn.loginScreens.resetPassword.confirm;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ConfirmResetFragment$$PresentersBinder extends PresenterBinder<ConfirmResetFragment> {
    @Override
    public List<PresenterField<?, ? super ConfirmResetFragment>> getPresenterFields() {
        List<PresenterField<?, ? super ConfirmResetFragment>> presenters = new ArrayList<>();
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<ConfirmResetPresenter, com.talreria.novavpn.loginScreens.BaseLoginView> {
        public presenterBinder() {
            // The field's name is its tag. LOCAL keeps the presenter to this one view rather than
            // sharing it, and no presenter id is passed.
            super("presenter", PresenterType.LOCAL, null, ConfirmResetPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            ((ConfirmResetFragment) target).presenter = (ConfirmResetPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object delegated) {
            // A fresh presenter is built on every request; the delegated argument plays no part.
            return new ConfirmResetPresenter();
        }
    }
}
