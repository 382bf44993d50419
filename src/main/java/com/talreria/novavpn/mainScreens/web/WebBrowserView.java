/*
 * Screen callbacks that page-load events use to toggle loading, report errors and show dialogs.
 */
package com.talreria.novavpn.mainScreens.web;

public interface WebBrowserView {

    void showLoading();

    void hideLoading();

    void showError(String errDescription);

    void showDialog(String title, String message);
}
