/*
 * Screen contract: load a document address, and set the title from a string resource.
 */
package com.talreria.novavpn.mainScreens.account.info;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.MvpView;

public interface InfoView extends MvpView {
    void show(String url);

    void setViewLabel(@StringRes Integer res);
}
