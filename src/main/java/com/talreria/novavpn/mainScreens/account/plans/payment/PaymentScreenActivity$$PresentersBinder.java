/*
 * Tells the MVP library how to create and assign the presenter field of PaymentScreenActivity. The
 * single field binder names the "presenter" field as a local presenter with no tag, creates the
 * instance through the activity's providePresenter method and writes it back into the field.
 */
package com.talreria.novavpn.mainScreens.account.plans.payment;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class PaymentScreenActivity$$PresentersBinder extends PresenterBinder<PaymentScreenActivity> {
    @Override
    public List<PresenterField<?, ? super PaymentScreenActivity>> getPresenterFields() {
        List<PresenterField<?, ? super PaymentScreenActivity>> presenters = new ArrayList<>();
        // Only one presenter field is declared, so the list holds one binder.
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<PaymentScreenPresenter, PaymentScreenView> {
        public presenterBinder() {
            // A LOCAL presenter belongs to this activity instance rather than being shared under a
            // global tag.
            super("presenter", PresenterType.LOCAL, null, PaymentScreenPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            ((PaymentScreenActivity) target).presenter = (PaymentScreenPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object delegated) {
            // Delegates creation to the activity so the presenter gets values from the launching
            // Intent.
            return ((PaymentScreenActivity) delegated).providePresenter();
        }
    }

}
