/*
 * Application subclass that stores itself in a static field when created and passes a connectivity
 * listener on to ConnectivityReceiver.
 */
package com.quavolia.liveplaysmartersplayers.services;

import android.app.Application;

public class CheckInternetService extends Application {
    // checking internet
    private static CheckInternetService mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized CheckInternetService getInstance() {
        // Null until onCreate has run.
        return mInstance;
    }

    public void setConnectivityListener(ConnectivityReceiver.ConnectivityReceiverListener listener) {
        // This is a single static field, so a new listener replaces the previous one.
        ConnectivityReceiver.connectivityReceiverListener = listener;
    }

}
