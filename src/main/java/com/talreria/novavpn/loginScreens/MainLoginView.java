/*
 * Marker view interface for the main login screen, declaring no callbacks beyond MvpView.
 */
package com.talreria.novavpn.loginScreens;

import com.arellomobile.mvp.MvpView;

public interface MainLoginView extends MvpView {
}
