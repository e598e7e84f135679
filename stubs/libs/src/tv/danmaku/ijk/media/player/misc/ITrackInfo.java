/*
 * Stand-in for ijkplayer's track description (see IjkMediaPlayer): what the app's video views read
 * of a track when they list them. The stand-in player has no tracks to describe.
 */
package tv.danmaku.ijk.media.player.misc;

public interface ITrackInfo {
    int MEDIA_TRACK_TYPE_VIDEO = 1;
    int MEDIA_TRACK_TYPE_AUDIO = 2;
    int MEDIA_TRACK_TYPE_TIMEDTEXT = 3;

    int getTrackType();

    String getInfoInline();
}
