package com.talreria.novavpn.mainScreens.account.plans.payment;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class PaymentScreenActivity$$PresentersBinder extends PresenterBinder<PaymentScreenActivity> {
    @Override
    public List<PresenterField<PaymentScreenActivity>> getPresenterFields() {
        List<PresenterField<PaymentScreenActivity>> presenters = new ArrayList<>();
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<PaymentScreenActivity> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, PaymentScreenPresenter.class);
        }

        @Override
        public void bind(PaymentScreenActivity target, MvpPresenter presenter) {
            target.presenter = (PaymentScreenPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PaymentScreenActivity delegated) {
            return delegated.providePresenter();
        }
    }

}
