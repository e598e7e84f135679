package com.quavolia.liveplaysmartersplayers.ijkplayer.widget.media;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The video view of the episode player: it plays a list of episodes as NSTIJKPlayerVOD plays a
 * list of movies.
 */
public class NSTIJKPlayerSeries extends NSTIJKPlayerVOD {

    /**
     * This class adds no behaviour of its own. Everything comes from NSTIJKPlayerVOD.
     */
    public NSTIJKPlayerSeries(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
