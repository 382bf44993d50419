/*
 * Passes each line that OkHttp's logging interceptor emits straight to Timber at debug level.
 */
package com.talreria.novavpn.logging;

import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

public class FileLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        Timber.d(message);
    }
}
