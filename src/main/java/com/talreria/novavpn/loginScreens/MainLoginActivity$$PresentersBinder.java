/*
 * Supplies MainLoginActivity's presenter to the MVP library. It returns one LOCAL descriptor for
 * the field named "presenter", which builds a MainLoginPresenter with the no-argument constructor
 * and assigns it by casting the target and the presenter. getPresenterFields builds a new list and
 * descriptor on each call.
 */
package com.talreria.novavpn.loginScreens;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class MainLoginActivity$$PresentersBinder extends PresenterBinder<MainLoginActivity> {
    @Override
    public List<PresenterField<?, ? super MainLoginActivity>> getPresenterFields() {
        List<PresenterField<?, ? super MainLoginActivity>> presenters = new ArrayList<>();
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<MainLoginPresenter, MainLoginView> {
        public presenterBinder() {
            // The name and class describe the presenter to the library; the actual assignment is
            // the cast in bind.
            super("presenter", PresenterType.LOCAL, null, MainLoginPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            ((MainLoginActivity) target).presenter = (MainLoginPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object delegated) {
            return new MainLoginPresenter();
        }
    }
}
