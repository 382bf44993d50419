/*
 * Tells the MVP library how to supply SendCodeFragment's presenter. getPresenterFields returns one
 * field descriptor, which creates a new SendCodePresenter when one is needed and writes it into
 * the fragment's presenter field through bind. The descriptor keys the presenter by the tag
 * "presenter", with LOCAL scope and no custom id.
 */
package com.talreria.novavpn.loginScreens.resetPassword.sendCode;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class SendCodeFragment$$PresentersBinder extends PresenterBinder<SendCodeFragment> {

    @Override
    public List<PresenterField<?, ? super SendCodeFragment>> getPresenterFields() {
        List<PresenterField<?, ? super SendCodeFragment>> presenters = new ArrayList<>();
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<SendCodePresenter, com.talreria.novavpn.loginScreens.BaseLoginView> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null,
                    SendCodePresenter.class);
        }

        /**
         * The cast needs target to be a SendCodeFragment, and the direct assignment compiles only
         * because the fragment's presenter field is package-private.
         */
        @Override
        public void bind(Object target, MvpPresenter presenter) {
            ((SendCodeFragment) target).presenter = (SendCodePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object delegated) {
            return new SendCodePresenter();
        }
    }

}
