/*
 * Tells the MVP library that the activity has one presenter field, how to assign it and how to
 * create a presenter for it.
 */
package com.talreria.novavpn.mainScreens.helpMeChoose;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class HelpMeChooseActivity$$PresentersBinder extends PresenterBinder<HelpMeChooseActivity> {
    @Override
    public List<PresenterField<?, ? super HelpMeChooseActivity>> getPresenterFields() {
        // The list has exactly one entry because the activity has one injected presenter.
        List<PresenterField<?, ? super HelpMeChooseActivity>> presenters = new ArrayList<>(1);

        presenterBinder presenterBinder = new presenterBinder();
        presenters.add(presenterBinder);

        return presenters;
    }

    public class presenterBinder extends PresenterField<HelpMeChoosePresenter, HelpMeChooseView> {
        public presenterBinder() {
            // The tag "presenter" and the LOCAL type tie the presenter to this activity instance
            // rather than sharing it across screens.
            super("presenter", PresenterType.LOCAL, null, HelpMeChoosePresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            ((HelpMeChooseActivity) target).presenter = (HelpMeChoosePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object delegated) {
            // Returns a new presenter on every call and does not use the delegated object.
            return new HelpMeChoosePresenter();
        }
    }
}
