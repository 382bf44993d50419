/*
 * Type strings that InfoActivity receives in its Intent and InfoPresenter switches on to choose a
 * document.
 */
package com.talreria.novavpn.mainScreens.account.info;

public final class InfoTypes {
    public static final String TERMS = "terms";
    public static final String SUBSCRIPTIONS = "subscriptions";
    public static final String PRIVACY = "privacy_policy";
}
