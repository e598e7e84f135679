package com.quavolia.liveplaysmartersplayers.ijkplayer.widget.media;

import android.content.Context;
import android.widget.MediaController;

/**
 * The media controller the players hand to their video view.
 */
public class AndroidMediaController extends MediaController {

    /**
     * useFastForward shows the rewind and fast-forward buttons, as MediaController does.
     */
    public AndroidMediaController(Context context, boolean useFastForward) {
        super(context, useFastForward);
    }
}
