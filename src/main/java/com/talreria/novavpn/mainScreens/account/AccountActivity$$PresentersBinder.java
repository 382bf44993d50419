/*
 * Tells the MVP library which presenter field AccountActivity has and how to fill it.
 * getPresenterFields reports one field, "presenter". Its binder creates an AccountPresenter when
 * the library asks for one, then assigns the library-managed instance back into the activity.
 */
package com.talreria.novavpn.mainScreens.account;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class AccountActivity$$PresentersBinder extends PresenterBinder<AccountActivity> {
    @Override
    public List<PresenterField<?, ? super AccountActivity>> getPresenterFields() {
        List<PresenterField<?, ? super AccountActivity>> presenters = new ArrayList<>(1);

        presenters.add(new presenterBinder());

        return presenters;
    }

    public class presenterBinder extends PresenterField<AccountPresenter, AccountView> {
        public presenterBinder() {
            // Uses the field name "presenter", LOCAL type and a null tag. The library keys its
            // stored presenter on these values, so they must match the field in AccountActivity.
            super("presenter", PresenterType.LOCAL, null, AccountPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            ((AccountActivity) target).presenter = (AccountPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object delegated) {
            // Called only when the library has no presenter stored for this field. The no-argument
            // constructor is used, so the presenter gets no injected arguments here.
            return new AccountPresenter();
        }
    }
}
