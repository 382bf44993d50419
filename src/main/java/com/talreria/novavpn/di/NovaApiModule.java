/*
 * Supplies the networking objects for the component: an OkHttp client with fixed timeouts and an
 * interceptor chain, a Retrofit set up with Gson and RxJava2 adapters, the API built on it, and a
 * Gson instance. The base address is read from the app's preferences whenever a Retrofit is built,
 * so a changed setting applies only to objects built afterwards.
 */
package com.talreria.novavpn.di;

import android.content.Context;

import com.google.gson.Gson;
import com.talreria.novavpn.SessionManager;
import com.talreria.novavpn.api.INovaApi;
import com.talreria.novavpn.logging.FileLogger;

import de.blinkt.openvpn.core.ICSOpenVPNApplication;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class NovaApiModule {
    /**
     * The setting that holds the backend's base address; without it the production address is
     * used.
     */
    public static final String BASE_URL_KEY = "API_BASE_URL";

    /**
     * Read at call time, so the re-login address in UnauthorizedInterceptor follows the current
     * setting.
     */
    public static String getBaseUrl() {
        return ICSOpenVPNApplication.getPreferences().getString(BASE_URL_KEY, "https://api.vpnservice.example/");
    }

    @Provides
    @Singleton
    public INovaApi provideNovaApi(OkHttpClient client) {
        // Builds its own Retrofit rather than taking the provided one, so the API and the Retrofit
        // given to HomePresenter are distinct objects over the same client.
        return buildRetrofit(client).create(INovaApi.class);
    }

    /**
     * Interceptors run in the order added: authorization first, then the 401 handler, then both
     * loggers; the pool keeps no idle connections (maximum 0, evicted after 1 ns), so connections
     * are not reused between calls.
     */
    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(Context context,
                                                   SessionManager sessionManager,
                                                   Gson gson)
    {
        // BASIC keeps credentials and tokens in headers and bodies out of the logs
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(0, 1, TimeUnit.NANOSECONDS))
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new AuthorizeInterceptor(sessionManager))
                .addInterceptor(new UnauthorizedInterceptor(context, sessionManager, gson))
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
                .addInterceptor(new HttpLoggingInterceptor(new FileLogger()).setLevel(HttpLoggingInterceptor.Level.BASIC))
                .build();
    }

    @Provides
    @Singleton
    public Retrofit provideRetrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }

    /**
     * Static, so the generated factory calls it without a module instance.
     */
    @Provides
    @Singleton
    static Gson provideGson() {
        return new Gson();
    }

    private Retrofit buildRetrofit(OkHttpClient client) {
        return provideRetrofit(client);
    }
}
