package com.quavolia.liveplaysmartersplayers.ijkplayer.widget.media;

/**
 * Holds two of the player's hidden strings (the players' check reads them through UtilClass.ukde).
 * They hold no plain text.
 */
public class SurfaceRenderView {

    public static String bCBhdXR() {
        return "";
    }

    public static String mw() {
        return "";
    }
}
