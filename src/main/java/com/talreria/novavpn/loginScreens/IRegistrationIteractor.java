/*
 * Contract for the account operations used by the login screens, each returning a Completable that
 * reports only completion or error.
 */
package com.talreria.novavpn.loginScreens;

import io.reactivex.Completable;

interface IRegistrationIteractor {

    Completable login(String email, String password);

    Completable register(String email, String password);

    Completable confirm(String code, String password);

    Completable reset(String email);

    Completable putDeviceId(String token);
}
