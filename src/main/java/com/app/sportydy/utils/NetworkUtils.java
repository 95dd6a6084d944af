/*
 * Reports true only when the ConnectivityManager exists, an active network exists and that network
 * reports itself available.
 */
package com.app.sportydy.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    public static boolean isNetworkAvailable(Context context){
        ConnectivityManager manager = (ConnectivityManager)context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo info = manager.getActiveNetworkInfo();
            // Being available does not prove that a server can be reached.
            return info != null && info.isAvailable();
        }
        return false;
    }
}
