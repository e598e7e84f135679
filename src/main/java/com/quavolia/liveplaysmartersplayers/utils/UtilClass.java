package com.quavolia.liveplaysmartersplayers.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Static helpers shared by the screens, the API calls and the databases.
 */
public class UtilClass {

    public static void showtoast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * True when the ConnectivityManager has an active network that is connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * The base URL with repeated slashes after the scheme made single; a trailing "/" stays, as
     * callers append "id.ext" to it.
     */
    public static String getFormattedUrl(String url) {
        if (url == null) {
            return "";
        }
        url = url.trim();
        int path = url.contains("://") ? url.indexOf("://") + 3 : 0;
        return url.substring(0, path) + url.substring(path).replaceAll("/{2,}", "/");
    }

    public static int parseIntMinusOne(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static int parseIntZero(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Stands where the players read their hidden strings: it decodes nothing and hands back its
     * input unchanged ("" for null).
     */
    public static String ukde(String value) {
        return value == null ? "" : value;
    }

    /**
     * The days after the first install within which the players' check does not apply.
     */
    public static long ux() {
        return 7;
    }
}
