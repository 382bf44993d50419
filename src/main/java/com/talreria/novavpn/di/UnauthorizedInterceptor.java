/*
 * Recovers from expired sessions inside the OkHttp chain. A 401 on any call except the login
 * endpoint triggers a login with the stored email and password. On success, the new token is saved
 * and the original request is repeated with it. When the login fails or its body cannot be read,
 * the login screen is opened as a new, cleared task.
 */
package com.talreria.novavpn.di;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.talreria.novavpn.SessionManager;
import com.talreria.novavpn.data.Token;
import com.talreria.novavpn.loginScreens.MainLoginActivity;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UnauthorizedInterceptor implements Interceptor {

    private SessionManager sessionManager;
    private Gson gson;
    private Context context;

    public UnauthorizedInterceptor(Context context, SessionManager sessionManager, Gson gson) {
        this.sessionManager = sessionManager;
        this.gson = gson;
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());

        // On 401 (except for the login call itself) log in again with the stored credentials and retry
        if (response.code() == 401 && !response.request().url().encodedPath().equals("/auth/login")) {
            // One interceptor instance serves the shared client, so this lock makes parallel 401s
            // log in again one after another instead of at once.
            synchronized (this) {
                // The 401 is replaced below, so its body is closed to free its connection.
                response.close();

                RequestBody formBody = new FormBody.Builder()
                        .add("email", sessionManager.getCurUserMail())
                        .add("password", sessionManager.getCurUserPass())
                        .add("os", "android")
                        .build();

                // Built from the original request, so its other headers are kept while the URL,
                // method and body become the login call.
                Request request = chain.request()
                        .newBuilder()
                        .url(NovaApiModule.getBaseUrl() + "auth/login")
                        .post(formBody)
                        .build();

                // Goes only through the interceptors added after this one, so the loggers see the
                // login call but AuthorizeInterceptor does not.
                response = chain.proceed(request);

                // On a failed login, the caller receives that login response in place of the
                // original 401.
                if (response.code() != 200) {
                    goToLogin();
                } else {
                    response = retryLastRequest(chain, response);
                }
            }
        }

        return response;
    }

    /**
     * The header is set here because AuthorizeInterceptor runs earlier in the chain and never sees
     * this retry; header() replaces any Authorization value copied from the original request.
     */
    private Response retryLastRequest(Chain chain, Response previousResponse) throws IOException {
        String token = parseToken(previousResponse);

        Request request = chain.request()
                .newBuilder()
                .header("Authorization", String.format("JWT %s", token))
                .build();
        return chain.proceed(request);
    }

    /**
     * Parses the login body as a Token, stores it in the session and returns it; an IOException
     * opens the login screen and yields an empty token.
     */
    private String parseToken(Response previousResponse) {
        String token;
        try {
            Token curToken = gson.fromJson(previousResponse.body().string(), Token.class);
            sessionManager.putToken(curToken.getToken());

            token = curToken.getToken();
        } catch (IOException e) {
            goToLogin();
            token = "";
        }
        return token;
    }

    private void goToLogin() {
        Intent intent = new Intent(context, MainLoginActivity.class);
        // NEW_TASK is needed because the stored context is not required to be an activity, and
        // CLEAR_TASK drops the existing back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
