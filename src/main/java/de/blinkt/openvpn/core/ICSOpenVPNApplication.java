package de.blinkt.openvpn.core;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.talreria.novavpn.R;
import com.talreria.novavpn.di.AppComponent;
import com.talreria.novavpn.di.AppModule;
import com.talreria.novavpn.di.DaggerAppComponent;

/**
 * The application: holds the preferences and the dependency graph that every screen and service
 * reaches through the static getters.
 */
public class ICSOpenVPNApplication extends Application {

    private static final String PREFERENCES_NAME = "novavpn_preferences";
    private static final String NOTIFICATION_CHANNEL_ID = "openvpn_newstat";

    private static ICSOpenVPNApplication instance;
    private static AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Preferences come from the instance, so they are ready before the graph is built.
        instance = this;
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        createNotificationChannel();
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public static SharedPreferences getPreferences() {
        return instance.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    getString(R.string.notifications), NotificationManager.IMPORTANCE_DEFAULT);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }
}
