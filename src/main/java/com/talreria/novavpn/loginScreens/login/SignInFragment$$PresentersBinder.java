/*
 * Tells the MVP library that SignInFragment has one presenter field, how to create its
 * SignInPresenter and how to assign it back.
 */
package com.talreria.novavpn.loginScreens.login;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class SignInFragment$$PresentersBinder extends PresenterBinder<SignInFragment>
{

    @Override
    public List<PresenterField<?, ? super SignInFragment>> getPresenterFields()
    {
        List<PresenterField<?, ? super SignInFragment>> presenters = new ArrayList<>();

        presenters.add(new presenterBinder());
        return presenters;
    }

    /**
     * Describes the field named "presenter" with LOCAL scope, binding a SignInPresenter to the
     * BaseLoginView type.
     */
    public class presenterBinder extends PresenterField<SignInPresenter, com.talreria.novavpn.loginScreens.BaseLoginView>
    {

        public presenterBinder()
        {
            super("presenter", PresenterType.LOCAL, null, SignInPresenter.class);
        }

        /**
         * Casts target to SignInFragment, so it must only be given that fragment.
         */
        @Override
        public void bind(Object target, MvpPresenter presenter)
        {
            ((SignInFragment) target).presenter = (SignInPresenter) presenter;
        }

        /**
         * Creates a new SignInPresenter each time the library asks; its argument is ignored.
         */
        @Override
        public MvpPresenter<?> providePresenter(Object delegated)
        {
            return new SignInPresenter();
        }
    }
}
