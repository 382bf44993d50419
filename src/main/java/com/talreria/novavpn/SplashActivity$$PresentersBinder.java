/*
 * Tells the MVP library how to supply SplashActivity's presenter. getPresenterFields builds a new
 * list with one field descriptor on each call. That descriptor names the field "presenter", marks
 * it LOCAL with a null tag, creates a SplashPresenter in providePresenter and assigns it in bind.
 */
package com.talreria.novavpn;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity$$PresentersBinder extends PresenterBinder<SplashActivity> {
    @Override
    public List<PresenterField<?, ? super SplashActivity>> getPresenterFields() {
        List<PresenterField<?, ? super SplashActivity>> presenters = new ArrayList<>();
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<SplashPresenter, SplashView> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, SplashPresenter.class);
        }

        /**
         * Casts both arguments, so the library must pass a SplashActivity and a SplashPresenter
         * here.
         */
        @Override
        public void bind(Object target, MvpPresenter presenter) {
            ((SplashActivity) target).presenter = (SplashPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object delegated) {
            return new SplashPresenter();
        }
    }
}
