package com.quavolia.liveplaysmartersplayers.ijkplayer.widget.media;

/**
 * Holds two of the player's hidden strings (the players' check reads them through UtilClass.ukde).
 * They hold no plain text.
 */
public class TableLayoutBinder {

    public static String aW5nIGl() {
        return "";
    }

    public static String mu() {
        return "";
    }
}
