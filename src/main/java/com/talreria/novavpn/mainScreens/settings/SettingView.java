/*
 * Settings screen's view type; it adds no methods to MvpView.
 */
package com.talreria.novavpn.mainScreens.settings;

import com.arellomobile.mvp.MvpView;

public interface SettingView extends MvpView {
}
