/*
 * Tells the Moxy MVP library about InfoActivity's one presenter field and how to fill it. The
 * library reads getPresenterFields, builds an InfoPresenter through providePresenter, and stores
 * it in the activity with bind.
 */
package com.talreria.novavpn.mainScreens.account.info;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class InfoActivity$$PresentersBinder extends PresenterBinder<InfoActivity> {
	@Override
	public List<PresenterField<?, ? super InfoActivity>> getPresenterFields() {
		List<PresenterField<?, ? super InfoActivity>> presenters = new ArrayList<>(1);
		presenters.add(new presenterBinder());
		return presenters;
	}

	public class presenterBinder extends PresenterField<InfoPresenter, InfoView> {
		public presenterBinder() {
			// Names the field "presenter". LOCAL scope with no explicit tag ties the presenter to
			// this activity's own delegate.
			super("presenter", PresenterType.LOCAL, null, InfoPresenter.class);
		}

		@Override
		public void bind(Object target, MvpPresenter presenter) {
			((InfoActivity) target).presenter = (InfoPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(Object delegated) {
			return new InfoPresenter();
		}
	}
}
