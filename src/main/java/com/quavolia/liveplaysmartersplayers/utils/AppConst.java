package com.quavolia.liveplaysmartersplayers.utils;

public class AppConst {
    //CHECKING INTERNET CONNECTION
    public static final String NETWORK_ERROR_OCCURED_No_INTERNET = "Network error occurred! Please check your internet connection";

    //CHECKING URL IS VALID OR NOT
    public static final String INVALID_SERVER_URL = "Invalid Server URL";

    //SOMETHING WRONG
    public static final String SOMETHING_WENT_WORNG = "Something went wrong, Please try again";

    //FAVLIST OR PALYLIST ACTION
    public static final String FAVLIST_ACTION = "favlist";
    public static final String PLAYLIST_ACTION = "playlist";

    //CHECKING IF EARLIER ARRAY HAS DATA OR NOT
    public static String ACTION_ALREADY_DATALOADED = "already data loaded";
    /**
     * These action strings are compared by value, so callers must pass these exact constants.
     */
    public static String ACTION_DELETE_MOIVE_SERIES_ALL_DATA = "drop all";
    public static String ACTION_DELETE_ONLY_SERIES = "drop only series";
    /**
     * The leading space is part of the value, so a literal without it will not match.
     */
    public static String ACTION_DELETE_ONLY_MOVIE = " drop only movie";


    //FAV OR SEARCH OTHER ACTIONS
    public static String ACTION_FAV = "fav";
    /**
     * Not final, so any class can reassign these values at runtime.
     */
    public static String ACTION_SEARCH = "action_search";

    //TYPE MOVIE AND SERIES
    public static String TypeMovie = "movie";
    public static String TypeSeries = "series";
    /**
     * Same value as TypeMovie, so either matches a "movie" check.
     */
    public static String ACTION_MOIVE = "movie";

    //COMING FROM BACKDROP SCREEN TO MOVIE DETIAL SCREEN FROM SERIES AND ALLMOVIES LIST
    public static final String ACTION_COMEFORMBACKDROP = "backdrop";

    //APP RELATED
    public static final String AppName = "LIVE PLAY";
    public static final String Download_Directory = "Downloads";
    /**
     * Shared mutable flags live for the whole process and are not reset on their own; code that
     * sets them must clear them.
     */
    public static Boolean IS_PLAYLIST_DATA_DELETED = false;

    //CHECKING IN SERIES DATA IF ANY SERIES IS THERE THEN DON'T HIT API AGAIN, WHEN WE CAME FROM EPISODE SCREEN TO BACK DROP
    public static Boolean EPISODE_API_HIT = false;

    //CHECKING IN MOVIES DATA IF ANY MOVIE IS THERE THEN DON'T HIT API AGAIN, WHEN WE CAME FROM MOVIES DETIAL SCREEN TO BACK DROP
    public static Boolean MOVIE_TO = false;

    /**
     * Starting value 5; the code here does not bound it to a tab count.
     */
    public static int TABPOSTION=5;

    //FOR REFRESHING DATA IN EACH TABS
    public static Boolean isNeedToRefresh = false;

    public static final String SharePreferenceFileName = AppConst.SharePreferenceFileName;

    //TO CHECK IF FAV IS MOVIE OR SERIES
    public static int CHECK_SERIES_ID;

    //ERRORS
    public static final String FAILED_TO_CONNECT = "Could not connect to Server !";
    public static final String INVALID_REQUEST = "Invalid Request";
    public static final String NETWORK_ERROR_OCCURED = "Network error occured! Please try again";

    /**
     * Server url
     **/
    public static final String Client_URL = "http://server.example:8000";

    /**
     * Identifier for SharedPreference(login)
     */
    public static final String LOGIN_SHARED_PREFERENCE = "loginPrefs";
    public static final String LOGIN_PREF_USER_AGENT = "user_agent";
    public static final String LOGIN_PREF_AUTO_START = "auto_start";
    public static final String LOGIN_PREF_ACTIVE_SUBTITLES = "subtitle_active";
    public static final String LOGIN_PREF_OPENGL = "pref.using_opengl";
    public static final String LOGIN_PREF_OPENSL_ES = "pref.using_opensl_es";
    public static final String LOGIN_PREF_CURRENT_SUBTITLE_TRACK = "currentSubtitleTrack";
    public static final String LOGIN_PREF_CURRENT_AUDIO_TRACK = "currentAudioTrack";
    public static final String LOGIN_PREF_CURRENT_VIDEO_TRACK = "currentVideoTrack";
    public static final String LOGIN_PREF_CURRENT_SEEK_TIME = "currentSeekTime";
    public static final String LOGIN_PREF_CURRENTLY_PLAYING_VIDEO = "currentlyPlayingVideo";
    public static final String LOGIN_PREF_CURRENTLY_PLAYING_VIDEO_POSITION = "currentlyPlayingVideoPosition";
    public static final String LOGIN_PREF_BACKPRESSED = "backpressedused";
    public static final String YOUTUBE_TRAILER = "you_tube_trailer";
    public static final String LOGIN_PREF_MEDIA_CODEC = "pref.using_media_codec";
    public static final String LOGIN_PREF_TIME_FORMAT = "timeFormat";
    public static final String LOGIN_PREF_ALLOWED_FORMAT = "allowedFormat";
    /**
     * Default user agent sent with requests; LOGIN_PREF_USER_AGENT is the preference key for it.
     */
    public static final String USER_AGENT = "IPTVSmartersPlayer";
    public static final String ASPECT_RATIO = "aspect_ratio";

}
