/*
 * Answers whether a session exists and whether the device has a live connection, by asking
 * MyApplication for its token and ConnectivityManager for the active network.
 */
package app.download;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lannovia.siyi_android.app.MyApplication;

/**
 * Session and connectivity checks. A user is logged in while MyApplication holds an access token.
 */
public class AccountUtils {

    public static boolean isLoggedIn() {
        // Also false before the application instance exists.
        return MyApplication.getInstance() != null && !MyApplication.getInstance().isTokenEmpty();
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeNetwork(MyApplication.getAppContext());
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected() {
        return isNetworkAvailable();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Null when the service is unavailable or no network is active; each caller treats null as
     * offline.
     */
    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
