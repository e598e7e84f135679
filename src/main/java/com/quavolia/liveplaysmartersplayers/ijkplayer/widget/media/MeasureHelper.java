package com.quavolia.liveplaysmartersplayers.ijkplayer.widget.media;

/**
 * Holds one of the player's hidden strings (the players' check reads it through UtilClass.ukde).
 * It holds no plain text.
 */
public class MeasureHelper {

    /**
     * It is static and takes no arguments, so it is read without an instance.
     */
    public static String pnm() {
        return "";
    }
}
