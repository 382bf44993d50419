package com.talreria.novavpn.utils;

import com.google.firebase.iid.FirebaseInstanceId;

import timber.log.Timber;

/**
 * Writes the device's Firebase Cloud Messaging token to the debug log through Timber.
 */
public class DebugUtils {

    public static void logFCMToken() {

        String token = FirebaseInstanceId.getInstance().getToken();
        Timber.d("FCM token" + token);

    }

}
