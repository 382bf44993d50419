package com.talreria.novavpn.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.talreria.novavpn.R;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * Converts errors into messages for the user and checks whether the device is online. formatError
 * calls hasConnection first, so connectivity takes priority over the error's own type.
 */
public class StringUtils {

    public static String formatError(Context context, Throwable error) {

        // Every error, including HTTP ones, reports lack of connection while offline.
        if (!hasConnection(context)) {
            return context.getString(R.string.does_not_have_connection);
        }

        if (error instanceof HttpException) {
            try {
                // Expects a JSON body with a "message" field; if reading or parsing fails, it
                // falls through to the checks below.
                String errorBody = ((HttpException) error).response().errorBody().string();
                JSONObject jsonObject = new JSONObject(errorBody);
                return jsonObject.get("message").toString();
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        }

        if (error instanceof UnknownHostException) {
            return error.getMessage();
        }

        if (error instanceof SocketTimeoutException) {
            return context.getString(R.string.timeout_exception);
        }

        // An HttpException whose body could not be read ends here too and returns its own message;
        // Throwables that are not Exceptions get the generic text.
        if (error instanceof Exception) {
            return error.getMessage();
        }


        return context.getString(R.string.unknown_error_nova);

    }

    /**
     * Returns true as soon as any argument is empty; with no arguments it returns false.
     */
    public static boolean isEmptyStrings(String... strings) {

        boolean isEmpty = false;
        for (String string : strings) {
            if (string.isEmpty()) {
                isEmpty = true;
                break;
            }
        }
        return isEmpty;
    }

    /**
     * Tries Wi-Fi, then mobile, then whatever network is active, and needs a fully connected
     * network, not one still connecting.
     */
    public static boolean hasConnection(Context context) {
        ConnectivityManager cm
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetwork != null && wifiNetwork.isConnected()) {
            return true;
        }

        NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileNetwork != null && mobileNetwork.isConnected()) {
            return true;
        }

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        }

        return false;
    }

}
