package com.quavolia.liveplaysmartersplayers.ijkplayer.widget.media;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The reference time of the players' check.
 */
public class MediaPlayerCompat {

    /**
     * The app's first-install time in epoch ms, as the PackageManager records it; 0 when it cannot
     * be read.
     */
    public static long cit(Context context) {
        // A result of 0 means unknown, and callers must treat it that way.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
