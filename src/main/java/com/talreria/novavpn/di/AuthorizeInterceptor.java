/*
 * OkHttp interceptor that reads the token from SessionManager on every request, so a token saved
 * after the client was built takes effect at once.
 */
package com.talreria.novavpn.di;

import com.talreria.novavpn.SessionManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the stored token with every request, in the form UnauthorizedInterceptor uses.
 */
public class AuthorizeInterceptor implements Interceptor {

    private final SessionManager sessionManager;

    public AuthorizeInterceptor(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = sessionManager.getToken();
        // For example, the token abc gives the header "Authorization: JWT abc". header replaces
        // any value the request already had, and an empty token leaves the request unchanged.
        if (!token.isEmpty()) {
            request = request.newBuilder()
                    .header("Authorization", String.format("JWT %s", token))
                    .build();
        }
        return chain.proceed(request);
    }
}
