package com.quavolia.liveplaysmartersplayers.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quavolia.liveplaysmartersplayers.utils.UtilClass;

/**
 * Receives connectivity changes and tells the one registered listener whether the device is now
 * online. The listener is set through CheckInternetService.setConnectivityListener.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * Static, so one listener serves every receiver; holding it here keeps that object reachable
     * until it is replaced or set to null.
     */
    public static ConnectivityReceiverListener connectivityReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Read afresh on each broadcast, not taken from the intent's extras.
        boolean isConnected = UtilClass.isNetworkConnected(context);
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(isConnected);
        }
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
