/*
 * Tells the presenter library which field of SettingActivity holds a presenter and how to fill it.
 * getPresenterFields returns a single descriptor. Its providePresenter builds a fresh
 * SettingPresenter, and its bind casts the target and stores that presenter in the activity's
 * presenter field. The descriptor names the field "presenter", uses the local presenter type and
 * passes no tag.
 */
package com.talreria.novavpn.mainScreens.settings;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity$$PresentersBinder extends PresenterBinder<SettingActivity> {
    @Override
    public List<PresenterField<?, ? super SettingActivity>> getPresenterFields() {
        List<PresenterField<?, ? super SettingActivity>> presenters = new ArrayList<>();
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<SettingPresenter, SettingView> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, SettingPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            ((SettingActivity) target).presenter = (SettingPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object delegated) {
            return new SettingPresenter();
        }
    }
}
