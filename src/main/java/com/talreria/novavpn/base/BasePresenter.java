/*
 * MvpPresenter base that keeps one CompositeDisposable for all the subscriptions a subclass
 * registers.
 */
package com.talreria.novavpn.base;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.MvpView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Disposes the subscriptions handed to unsubscribeOnDestroy when the presenter is destroyed.
 */
public class BasePresenter<V extends MvpView> extends MvpPresenter<V> {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    protected void unsubscribeOnDestroy(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first. Once disposed, the CompositeDisposable disposes any
        // later-added disposable at once instead of keeping it.
        compositeDisposable.dispose();
    }
}
