/*
 * Plays the episodes of one series full screen in an NSTIJKPlayerSeries view. It takes the episode
 * list from EpisodeSinglton and starts at the episode whose id arrives in the intent's "streamId"
 * extra. Each episode's address is the account's series base path (server, username and password
 * from UserInfoSharePreferenceHandler) plus the episode id and its container extension. Moving
 * between episodes changes the view's current window index and reloads the source after a short
 * delay. On-screen buttons, and many remote keys through performClick, end up in onClick, where a
 * press on a hidden overlay only reveals it and a press on a visible one acts. The overlay hides
 * itself through one Handler whose pending hide is cancelled and reposted on each interaction,
 * while the playing episode, its index, track choices, seek time and decoder choice go to
 * SharedPreferences files.
 */
package com.quavolia.liveplaysmartersplayers.ijkplayer.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.datebase.FavoriteDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.MoviesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.PlayListMoviesSeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;
import com.quavolia.liveplaysmartersplayers.datebase.UserInfoSharePreferenceHandler;
import com.quavolia.liveplaysmartersplayers.ijkplayer.widget.media.AndroidMediaController;
import com.quavolia.liveplaysmartersplayers.ijkplayer.widget.media.FileMediaDataSource;
import com.quavolia.liveplaysmartersplayers.ijkplayer.widget.media.MeasureHelper;
import com.quavolia.liveplaysmartersplayers.ijkplayer.widget.media.MediaPlayerCompat;
import com.quavolia.liveplaysmartersplayers.ijkplayer.widget.media.NSTIJKPlayerSeries;
import com.quavolia.liveplaysmartersplayers.ijkplayer.widget.media.SurfaceRenderView;
import com.quavolia.liveplaysmartersplayers.ijkplayer.widget.media.TableLayoutBinder;
import com.quavolia.liveplaysmartersplayers.ijkplayer.widget.media.TextureRenderView;
import com.quavolia.liveplaysmartersplayers.modelClass.EpisodeSessonModelClass;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.EpisodeSinglton;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Registers as SurfaceHolder.Callback and as a navigation item listener, but those callbacks near
 * the end are empty or return false; the work happens in the lifecycle methods, onClick and the
 * key handlers.
 */
public class NSTIJKPlayerSeriesActivity extends AppCompatActivity implements SurfaceHolder.Callback, View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {
    AlertDialog alertDialog;
    TextView app_channel_jumping_text;
    public RelativeLayout app_video_box;
    private Button closedBT;
    MoviesDataBase moviesDataBase;
    private PopupWindow changeSortPopUp;
    private Button savePasswordBT;
    LinearLayout app_video_status;
    TextView app_video_status_text;
    private GridLayoutManager gridLayoutManager;
    private SharepreferenceDBHandler commonSharedPref;
    private FavoriteDataBase favoriteDataBase;
    public ArrayList<EpisodeSessonModelClass> allStreams;
    public ArrayList<EpisodeSessonModelClass> allStreams_with_cat;
    public ImageView channelLogo;
    public TextView currentProgram;
    public String currentProgramChanneID;
    public String currentProgramStreamID;
    public TextView currentProgramTime;
    public View decoder_hw;
    public View decoder_sw;
    public View exo_info;
    ProgressBar progressBar;
    LinearLayout ll_epg_loader;
    public View vlcnextButton;
    public View vlcpauseButton;
    public View vlcplayButton;
    public View vlcprevButton;
    public RelativeLayout rl_categories_view;
    public TextView tv_categories_view;
    public RelativeLayout rl_middle;
    public TextView nextProgram;
    public TextView nextProgramTime;
    public Activity activity;
    public String allowedFormat;
    public Context context;
    /**
     * Created in onCreate and handed to mVideoView; if building it throws, the exception is
     * swallowed and no controller is set from here.
     */
    private AndroidMediaController mMediaController;
    /**
     * The player view that owns playback state: its current window index is the cursor into
     * seriesDatalList that next(), previous() and onClick read and write.
     */
    private NSTIJKPlayerSeries mVideoView;
    SurfaceView mSubtitlesSurface;
    public LinearLayout ll_seekbar_time;
    public View vlc_exo_audio;
    public View vlc_exo_subtitle;
    View subtitle_delay_plus;
    TextView subtitle_delay_ms;
    View subtitle_delay_minus;
    AppBarLayout appbarToolbar;
    MenuItem menuItemSettings;
    Menu menuSelect;
    RelativeLayout rl_settings;
    TextView tvNoRecordFound;
    TextView audio_delay_ms;
    TextView no_audio_track;
    TextView no_subtitle_track;
    TextView no_video_track;
    View audio_delay_minus;
    View audio_delay_plus;
    Date dt;
    DateFormat df;
    SimpleDateFormat fr;
    private SharedPreferences loginPreferencesSharedPref;
    private SharedPreferences loginPreferencesAfterLogin;
    private SharedPreferences loginPreferencesSharedPref_allowed_format;
    private SharedPreferences loginPreferencesSharedPref_currently_playing_video;
    private SharedPreferences loginPreferencesSharedPref_currently_playing_video_position;
    private SharedPreferences loginPreferencesMediaCodec;
    Editor loginPrefsEditorMediaCodec;
    private Editor loginPrefsEditor;
    private Editor loginPrefsEditorPosition;
    private PlayListMoviesSeriesDataBase playListMoviesSeriesDataBase;
    String elv;
    RelativeLayout rl_video_box;
    RelativeLayout rl_nst_player_sky_layout;
    RecyclerView myRecyclerView;
    SearchView searchView;
    ProgressBar pb_listview_loader;
    TextView date;
    TextView time;
    RelativeLayout rl_footer_info;
    TextView tv_video_height;
    TextView tv_video_margin_right;
    TextView tv_video_width;

    /**
     * Static, so it is shared by every instance of this activity; onCreate sets it to true.
     */
    private static boolean onCreate = true;
    private static boolean isMinimized;
    private static boolean isBackpress;
    Button bt_browse_subtitle;
    private static SharedPreferences loginPreferencesSharedPref_time_format;
    private SimpleDateFormat programTimeFormat;
    private static SharedPreferences loginPreferencesDownloadStatus;
    LinearLayout ll_epg1_box;
    LinearLayout ll_epg2_box;
    LinearLayout ll_epg3_box;
    LinearLayout ll_epg4_box;
    LinearLayout ll_no_guide;
    LinearLayout ll_channel_jumping;
    TextView tv_epg1_date;
    TextView tv_epg1_program;
    TextView tv_epg2_date;
    TextView tv_epg2_program;
    TextView tv_epg3_date;
    TextView tv_epg3_program;
    TextView tv_epg4_date;
    TextView tv_epg4_program;
    LinearLayout ll_layout_to_hide1;
    RelativeLayout rl_layout_to_hide5;
    RelativeLayout rl_layout_to_hide_6;
    LinearLayout ll_layout_to_hide4;
    /**
     * Separate Handlers keep jobs apart. A removeCallbacksAndMessages(null) on one cancels only
     * that job and leaves the pending seek work on handlerSeekbarForwardRewind and handlerSeekbar
     * alone. Examples are the 7-second overlay hide on handlerHeaderFooter and the delayed episode
     * load on handler.
     */
    Handler handler;
    Handler handlerHeaderFooter;
    Handler handlerShowEPG;
    Handler handlerUpdateEPGData;
    Handler handlerJumpChannel;
    Handler handlerSeekbarForwardRewind;
    Handler handlerSeekbar;

    public View vlcchannelListButton;
    public View vlcaspectRatio;
    public View vlcffwdButton;
    public View vlcnrewButton;
    public View vlcrewindButton;
    SeekBar vlcSeekbar;
    public View vlcforwardButton;
    TextView txtDisplay;
    LinearLayout ll_seek_overlay;
    TextView tv_seek_overlay;
    private SharedPreferences loginPreferences_video_selected;
    private SharedPreferences loginPreferences_audio_selected;
    private SharedPreferences loginPreferences_subtitle_selected;
    private Editor loginPrefsEditorVideo;
    private Editor loginPrefsEditorAudio;
    private Editor loginPrefsEditorSubtitle;

    private SharedPreferences loginPreferences_audio_delay;
    private SharedPreferences loginPreferences_subtitle_delay;
    private Editor loginPrefsEditorAudioDelay;
    private Editor loginPrefsEditorSubtitleDelay;

    private SharedPreferences loginPreferences_seek_time;
    private Editor loginPrefsEditorSeekTime;

    private TextView movieIDTV;

    boolean isInitializeVlc = false;
    /**
     * The episode list from EpisodeSinglton, read once in onCreate; all index arithmetic in
     * next(), previous() and onClick is relative to it.
     */
    private ArrayList<EpisodeSessonModelClass> seriesDatalList;

    public String url;
    public String title;

    String unad;
    private static String uk;
    String fmw;
    private static String una;
    String ukd;
    Toolbar toolbar;
    boolean outfromtoolbar = true;
    public String scaleType;
    boolean text_from_toolbar = false;
    ProgressBar pbLoader;
    TextView tvNoStream;
    private ImageView iv_cancel;
    private AppCompatImageView btn_cat_back;
    private AppCompatImageView btn_cat_forward;
    private TextView mInfo;
    boolean no_channel = false;
    private int currentCategoryIndex = 0;
    public boolean hideEPGData = true;
    public boolean fullScreen = false;
    public boolean channelZapped = false;
    public boolean channelJumping = false;
    public boolean fullScreenOnly = true;
    public long defaultRetryTime = 2500;
    public boolean showNavIcon = true;
    String channelNumJumping;
    public boolean longKeyPressed = true;
    String catID = "";
    String catName = "";
    private int opened_vlc_id = 0;
    StringBuilder jumpToChannel = new StringBuilder();
    int countUncat = -1;
    private Boolean playFirstTimeLoaded = false;
    private String mFilePath1 = "";
    /**
     * Seek offset in milliseconds built up by repeated rewind (-10000) and fast-forward (+10000)
     * presses. It is applied one second after the last press and set back to 0 three seconds after
     * that seek.
     */
    private int seekBarMilliseconds = 0;
    /**
     * Id of the episode to start with, replaced in onCreate by the intent's "streamId" extra and
     * matched against episode ids in getIndexOfMovies.
     */
    private String openedStreamId = "-1";
    private String action = "";
    /**
     * Gate for the delayed episode loads in onClick. playFirstTime sets it to false when its check
     * fails; after that, next and previous presses still change the title and the saved id and
     * index but never call setVideoURI.
     */
    private Boolean rq = true;

    String opened_cat_id = "";
    String videoTitle = "";
    String streamType = "";
    String stream_icon = "";
    String ContainerExtension = "mp4";
    String downloading_path = "";

    /**
     * Launches this activity with params[0] as the "url" extra and, when a second argument exists,
     * params[1] as "title". Further arguments are ignored, and at least one argument is needed or
     * reading params[0] throws ArrayIndexOutOfBoundsException.
     */
    public static void play(@NonNull Activity activity, String... params) {
        Intent intent = new Intent(activity, NSTIJKPlayerSeriesActivity.class);
        intent.putExtra("url", params[0]);
        if (params.length > 1) {
            intent.putExtra("title", params[1]);
        }
        activity.startActivity(intent);
    }

    /**
     * Entry point for the Config builder below; the returned Config keeps the activity so its
     * play(String) can start this screen.
     */
    public static Config configPlayer(@NonNull Activity activity) {
        return new Config(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nst_vlc_player_series);
        ButterKnife.bind(this);
        // Fade animation for entering this screen; onBackPressed applies the same pair on exit.
        overridePendingTransition(R.anim.fade_out, R.anim.fade_in);


        context = this;


        // The list comes from the singleton by reference. When it is null or empty, onCreate shows
        // the no-series message instead of playing.
        seriesDatalList = EpisodeSinglton.getInstance().getEpisodeList();

        Intent intent = getIntent();
        action = intent.getAction();
        // The caller passes the "streamId", "Name" and "ContainerExtension" extras. playFirstTime
        // finds the episode by streamId and takes its title and extension from that list entry.
        openedStreamId = intent.getStringExtra("streamId");
        videoTitle = intent.getStringExtra("Name");
        ContainerExtension = intent.getStringExtra("ContainerExtension");


        // Base path for every episode: server URL + "series/" + username + "/" + password + "/".
        // An episode is then addressed as mFilePath1 + id + "." + extension. With id 1234 and
        // extension mkv, the request path ends in "/series/" + username + "/" + password +
        // "/1234.mkv".
        url = UserInfoSharePreferenceHandler.getServerUrl(context) + "series" + "/" + UserInfoSharePreferenceHandler.getUsername(context) + "/" + UserInfoSharePreferenceHandler.getPassword(context) + "/";
        mFilePath1 = UtilClass.getFormattedUrl(url);
        dt = new Date();

        // loginPreferencesSharedPref and loginPreferencesAfterLogin open the same "loginPrefs"
        // file. The codec preference file is opened again each time a decoder button is pressed.
        loginPreferencesSharedPref = getSharedPreferences("loginPrefs",
                MODE_PRIVATE);
        loginPreferencesAfterLogin = context.getSharedPreferences("loginPrefs",
                Context.MODE_PRIVATE);
        loginPreferencesMediaCodec = context.getSharedPreferences("pref.using_media_codec", Context.MODE_PRIVATE);

        loginPreferencesSharedPref_allowed_format = context.getSharedPreferences("allowedFormat",
                Context.MODE_PRIVATE);

        loginPreferencesSharedPref_currently_playing_video = getSharedPreferences("currentlyPlayingVideo",
                MODE_PRIVATE);

        // Editors are kept as fields because playFirstTime and the next and previous branches of
        // onClick write the playing episode's id and list position through them.
        loginPrefsEditor = loginPreferencesSharedPref_currently_playing_video.edit();

        loginPreferencesSharedPref_currently_playing_video_position = getSharedPreferences("currentlyPlayingVideoPosition",
                MODE_PRIVATE);

        loginPrefsEditorPosition = loginPreferencesSharedPref_currently_playing_video_position.edit();


        loginPreferences_subtitle_selected = this.context.getSharedPreferences(
                "currentSubtitleTrack", Context.MODE_PRIVATE);

        loginPreferences_audio_selected = this.context.getSharedPreferences(
                "currentAudioTrack", Context.MODE_PRIVATE);

        loginPreferences_video_selected = this.context.getSharedPreferences(
                "currentVideoTrack", Context.MODE_PRIVATE);

        loginPrefsEditorAudio = loginPreferences_audio_selected
                .edit();

        loginPrefsEditorVideo = loginPreferences_video_selected
                .edit();

        loginPrefsEditorSubtitle = loginPreferences_subtitle_selected
                .edit();

        // Clearing the three track-selection files means a session starts without the audio, video
        // or subtitle track chosen earlier. The next-episode branch of onClick clears them again
        // before each load.
        loginPrefsEditorAudio.clear();
        loginPrefsEditorAudio.apply();
        loginPrefsEditorVideo.clear();
        loginPrefsEditorVideo.apply();
        loginPrefsEditorSubtitle.clear();
        loginPrefsEditorSubtitle.apply();

        handler = new Handler();
        handlerHeaderFooter = new Handler();
        handlerShowEPG = new Handler();
        handlerUpdateEPGData = new Handler();
        handlerJumpChannel = new Handler();
        handlerSeekbarForwardRewind = new Handler();
        handlerSeekbar = new Handler();

        mVideoView = findViewById(R.id.video_view);
        vlcSeekbar = findViewById(R.id.vlcSeekbar);
        txtDisplay = findViewById(R.id.txtDisplay);
        ll_seek_overlay = findViewById(R.id.ll_seek_overlay);
        tv_seek_overlay = findViewById(R.id.tv_seek_overlay);

        // Any exception while building the controller is ignored, so playback can still start
        // without it.
        try {

            mMediaController = new AndroidMediaController(this, false);
            mVideoView.setMediaController(mMediaController);


        } catch (Exception e) {
        }

        // Gives the view this activity plus the seek bar and time text so the view can update them
        // itself during playback.
        mVideoView.setActivity(this, mVideoView, vlcSeekbar, txtDisplay);

        ll_seekbar_time = findViewById(R.id.ll_seekbar_time);
        btn_cat_back = findViewById(R.id.btn_category_back);
        btn_cat_forward = findViewById(R.id.btn_category_fwd);
        tv_categories_view = findViewById(R.id.tv_categories_view);
        myRecyclerView = findViewById(R.id.my_recycler_view);
        pbLoader = findViewById(R.id.pb_loader);
        toolbar = findViewById(R.id.toolbar);
        tvNoStream = findViewById(R.id.tv_noStream);
        tvNoRecordFound = findViewById(R.id.tv_no_record_found);
        appbarToolbar = findViewById(R.id.appbar_toolbar);
        rl_settings = findViewById(R.id.rl_settings);

        // unad, fmw, elv, ukd and the later ukwj all come from UtilClass.ukde applied to values
        // from the media helper classes. unad and ukd are compared with the package name and the
        // app name in playFirstTime. ukwj, elv and fmw together form the status text shown when
        // that check fails.
        unad = UtilClass.ukde(MeasureHelper.pnm());


        mInfo = findViewById(R.id.player_overlay_info);
        ll_channel_jumping = findViewById(R.id.ll_channel_jumping);
        app_channel_jumping_text = findViewById(R.id.app_channel_jumping_text);
        vlcSeekbar = findViewById(R.id.vlcSeekbar);
        app_video_status = findViewById(R.id.app_video_status);
        app_video_status_text = findViewById(R.id.app_video_status_text);

        mSubtitlesSurface = findViewById(R.id.subtitles_surface);
        txtDisplay = ((TextView) findViewById(R.id.txtDisplay));
        try {
            // loadLibrariesOnce loads the ijkplayer native libraries at most once per process. A
            // link error or exception is swallowed so the screen still opens. native_profileBegin
            // is paired with native_profileEnd in onDestroy.
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");

        } catch (UnsatisfiedLinkError | Exception e) {
        }
        // fr and df use the same pattern. playFirstTime formats two times with them and passes
        // both strings, together with fr, to NSTIJKPlayerVODActivity.df.
        fr = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);
        appbarToolbar.requestFocusFromTouch();
        setSupportActionBar(toolbar);

        df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);

        loginPreferencesSharedPref_time_format = context.getSharedPreferences("timeFormat",
                MODE_PRIVATE);

        // The stored pattern from the "timeFormat" file, with "HH:MM" when none is stored, builds
        // programTimeFormat.
        String timeOpenFormat = loginPreferencesSharedPref_time_format.getString("timeFormat", "HH:MM");
        programTimeFormat = new SimpleDateFormat(timeOpenFormat, Locale.US);
        findViewById(R.id.exo_next).setOnClickListener(this);
        findViewById(R.id.exo_prev).setOnClickListener(this);

        btn_cat_back.setOnClickListener(this);
        btn_cat_forward.setOnClickListener(this);


        // All controls route to onClick with this activity as listener; these lookups are
        // null-checked so a layout without one of the buttons still opens.
        vlcplayButton = findViewById(R.id.exo_play);
        if (vlcplayButton != null) {
            vlcplayButton.setOnClickListener(this);
        }
        vlcpauseButton = findViewById(R.id.exo_pause);
        if (vlcpauseButton != null) {
            vlcpauseButton.setOnClickListener(this);
        }
        vlcprevButton = findViewById(R.id.exo_prev);
        if (vlcprevButton != null) {
            vlcprevButton.setOnClickListener(this);
        }
        vlcnextButton = findViewById(R.id.exo_next);
        if (vlcnextButton != null) {
            vlcnextButton.setOnClickListener(this);
        }
        vlcchannelListButton = findViewById(R.id.btn_list);
        if (vlcchannelListButton != null) {
            vlcchannelListButton.setOnClickListener(this);
        }
        vlcaspectRatio = findViewById(R.id.btn_aspect_ratio);
        if (vlcaspectRatio != null) {
            vlcaspectRatio.setOnClickListener(this);
        }
        vlc_exo_subtitle = findViewById(R.id.exo_subtitle);
        if (vlc_exo_subtitle != null) {
            vlc_exo_subtitle.setOnClickListener(this);
        }
        decoder_sw = findViewById(R.id.exo_decoder_sw);
        if (decoder_sw != null) {
            decoder_sw.setOnClickListener(this);
        }
        decoder_hw = findViewById(R.id.exo_decoder_hw);
        if (decoder_hw != null) {
            decoder_hw.setOnClickListener(this);
        }
        exo_info = findViewById(R.id.exo_info);
        if (exo_info != null) {
            exo_info.setOnClickListener(this);
        }

        vlc_exo_audio = findViewById(R.id.vlc_exo_audio);
        if (vlc_exo_audio != null) {
            vlc_exo_audio.setOnClickListener(this);
        }

        vlcplayButton = findViewById(R.id.exo_play);
        if (vlcplayButton != null) {
            vlcplayButton.setOnClickListener(this);
        }
        vlcpauseButton = findViewById(R.id.exo_pause);
        if (vlcpauseButton != null) {
            vlcpauseButton.setOnClickListener(this);
        }
        vlcprevButton = findViewById(R.id.exo_prev);
        if (vlcprevButton != null) {
            vlcprevButton.setOnClickListener(this);
        }
        vlcnextButton = findViewById(R.id.exo_next);
        if (vlcnextButton != null) {
            vlcnextButton.setOnClickListener(this);
        }
        fmw = UtilClass.ukde(SurfaceRenderView.bCBhdXR() + SurfaceRenderView.mw());
        elv = UtilClass.ukde(TextureRenderView.pZGV() + TextureRenderView.mv());
        vlcffwdButton = findViewById(R.id.exo_ffwd);
        if (vlcffwdButton != null) {
            vlcffwdButton.setOnClickListener(this);
        }

        vlcnrewButton = findViewById(R.id.exo_rew);
        if (vlcnrewButton != null) {
            vlcnrewButton.setOnClickListener(this);
        }
        vlcchannelListButton = findViewById(R.id.btn_list);
        if (vlcchannelListButton != null) {
            vlcchannelListButton.setOnClickListener(this);
        }
        vlcaspectRatio = findViewById(R.id.btn_aspect_ratio);
        if (vlcaspectRatio != null) {
            vlcaspectRatio.setOnClickListener(this);
        }
        vlc_exo_subtitle = findViewById(R.id.exo_subtitle);
        if (vlc_exo_subtitle != null) {
            vlc_exo_subtitle.setOnClickListener(this);
        }

        vlc_exo_audio = findViewById(R.id.vlc_exo_audio);
        if (vlc_exo_audio != null) {
            vlc_exo_audio.setOnClickListener(this);
        }

        ukd = UtilClass.ukde(FileMediaDataSource.apn());

        rl_middle = findViewById(R.id.middle);

        // uk holds this app's label and una its package name; these are the values compared with
        // ukd and unad in playFirstTime.
        uk = NSTIJKPlayerVODActivity.getApplicationName(context);
        una = getApplicationContext().getPackageName();


        onCreate = true;
        // Playback starts only when there is at least one episode; otherwise the status area shows
        // the no-series text and nothing is loaded.
        if (seriesDatalList == null || seriesDatalList.size() == 0) {
            noChannelFound();
        } else {
            playFirstTime(seriesDatalList, openedStreamId);
        }
        // After playback has been started, the stored seek time is reset to "0"; setSeekBarTime
        // overwrites it with the current position when the decoder is switched.
        loginPreferences_seek_time = this.context.getSharedPreferences(
                "currentSeekTime", Context.MODE_PRIVATE);
        loginPrefsEditorSeekTime = loginPreferences_seek_time
                .edit();

        loginPrefsEditorSeekTime.putString("currentSeekTime", "0");
        loginPrefsEditorSeekTime.apply();


    }


    /**
     * Hides the overlay and the subtitle surface and shows the status area with the no-series
     * text; the video view itself is not touched.
     */
    public void noChannelFound() {
        hideTitleBarAndFooter();
        if (mSubtitlesSurface != null)
            mSubtitlesSurface.setVisibility(View.GONE);

        app_video_status.setVisibility(View.VISIBLE);
        app_video_status_text.setText(getResources().getString(R.string.no_series_found));
    }

    /**
     * Linear search for the first episode whose id equals streamId, ignoring case; for example,
     * ids ["7", "9", "12"] with "9" give 1. When nothing matches, including a null streamId
     * (equalsIgnoreCase(null) is false), the result stays 0, so playback falls back to the first
     * episode.
     */
    public int getIndexOfMovies(ArrayList<EpisodeSessonModelClass> data, String streamId) {
        int index = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId().equalsIgnoreCase(streamId)) {
                index = i;
                break;
            }

        }
        return index;

    }

    /**
     * Starts the episode whose id matches streamId. It records the episode's id and list position
     * in preferences, runs the check below, then configures and starts mVideoView and hides the
     * overlay. It does nothing for a null or empty list.
     */
    private void playFirstTime(ArrayList<EpisodeSessonModelClass> data, String streamId) {

        if (data != null && data.size() > 0) {
            int index = getIndexOfMovies(data, streamId);

            String movieName = data.get(index).getTitle();
            String streamID = data.get(index).getId();
            String extension = data.get(index).getContainerExtension();

            String ukwj = UtilClass.ukde(TableLayoutBinder.aW5nIGl() + TableLayoutBinder.mu());
            // Set before loading so next() and previous() step from the episode actually being
            // played.
            mVideoView.setCurrentWindowIndex(index);

            // The "currentlyPlayingVideo" and "currentlyPlayingVideoPosition" files hold the id
            // and the index as strings, for example "1234" and "2"; onClick rewrites both on every
            // episode change.
            if (loginPrefsEditor != null) {
                loginPrefsEditor.putString("currentlyPlayingVideo", String.valueOf(data.get(index).getId()));
                loginPrefsEditor.apply();
            }

            if (loginPrefsEditorPosition != null) {
                loginPrefsEditorPosition.putString("currentlyPlayingVideoPosition", String.valueOf(index));
                loginPrefsEditorPosition.apply();
            }


            // A millisecond time from MediaPlayerCompat.cit, formatted with fr; it is set beside
            // dt, captured in onCreate and formatted with df.
            String time = fr.format(new Date(MediaPlayerCompat.cit(NSTIJKPlayerSeriesActivity.this.context)));
            // Stops playback and shows a status message when the time and app name check fails
            if (NSTIJKPlayerVODActivity.df(fr, time, df.format(dt)) >= UtilClass.ux()
                    && ukd != null && unad != null && uk != null && (!uk.equals(ukd) || ((ukd != null && unad != null) && !una.equals(unad)))) {
                // Besides hiding the video and showing the status text, rq = false stops the
                // delayed episode loads in onClick from calling setVideoURI.
                rq = false;
                mVideoView.setVisibility(View.GONE);
                app_video_status.setVisibility(View.VISIBLE);
                app_video_status_text.setText(ukwj + elv + fmw);
            }


            // currentProgramStreamID tracks the playing episode id and is updated on every next
            // and previous change.
            currentProgramStreamID = streamID;
            mVideoView.setTitle(movieName);
            // Both branches leave fullScreen equal to the view's current full-screen value.
            if (mVideoView.getFullScreenValue()) {
                fullScreen = mVideoView.getFullScreenValue();
            } else {
                fullScreen = false;
            }
            // Cancels the view's pending handler callbacks and zeroes its retry fields before the
            // new source is set. The same fields are set again after setVideoURI and before
            // start().
            mVideoView.removeHandlerCallback();
            mVideoView.retryCount = 0;
            mVideoView.retrying = false;
            mVideoView.isVODPlayer = true;
            // The source URI is base path + id + "." + extension. The view also receives the
            // title, the numeric id from parseIntZero, the type "series", the whole list and the
            // index, with 0 in the fourth and last argument positions.
            mVideoView.setVideoURI(Uri.parse(mFilePath1 + streamID + "." + extension), fullScreen, movieName, 0, UtilClass.parseIntZero(streamID),
                    "series", data, index, 0);
            mVideoView.resuming = true;
            mVideoView.isVODPlayer = true;
            mVideoView.setMaxTime = false;
            mVideoView.retryCount = 0;
            mVideoView.retrying = false;
            mVideoView.start();


            // Playback starts with the top bar, controls and seek row hidden; the first key press
            // or tap shows them.
            hideTitleBarAndFooter();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Stores a seek time of "0" and sets the "backpressedused" flag in the "currentSeekTime" file
     * first. These are written even when the press only hides the overlay.
     */
    @Override
    public void onBackPressed() {

        if (context != null) {
            loginPreferences_seek_time = this.context.getSharedPreferences(
                    "currentSeekTime", Context.MODE_PRIVATE);
            loginPrefsEditorSeekTime = loginPreferences_seek_time
                    .edit();

            loginPrefsEditorSeekTime.putString("currentSeekTime", "0");
            loginPrefsEditorSeekTime
                    .putBoolean("backpressedused", true);
            loginPrefsEditorSeekTime.apply();
        }



        // While the overlay is showing, Back hides it and is consumed; only a Back with the
        // overlay hidden closes the activity.
        if (findViewById(R.id.app_video_top_box).getVisibility() == View.VISIBLE) {
            hideTitleBarAndFooter();

            return;
        }

        super.onBackPressed();
        overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
    }





    /**
     * Pauses but does not release; release happens in onDestroy unless background play is enabled.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }


    /**
     * Each return to the foreground hides the toolbar and the system UI and shows the overlay for
     * 7 seconds through fullScreenVideoLayout. When the player is not playing, it shows the play
     * button instead of pause so the icons match the state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        hideToobar();
        if (mVideoView != null) {
            mVideoView.hideSystemUi();

            fullScreenVideoLayout();
            if (!mVideoView.isPlaying()) {
                vlcpauseButton.setVisibility(View.GONE);
                vlcplayButton.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * With background play disabled, the view stops, releases its player and stops background
     * play. With it enabled, the view enters background mode instead. The native profile begun in
     * onCreate is ended either way, and any exception here is ignored.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (mVideoView != null) {
                if (!mVideoView.isBackgroundPlayEnabled()) {
                    mVideoView.stopPlayback();
                    mVideoView.release(true);
                    mVideoView.stopBackgroundPlay();
                } else {
                    mVideoView.enterBackground();
                }
                IjkMediaPlayer.native_profileEnd();
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


    }

    /**
     * Most player buttons follow one pattern. If the controls row is hidden, the press only shows
     * the overlay and restarts its 7-second hide timer; if the row is visible, the timer is
     * restarted and the action runs. Remote keys reuse these branches through performClick.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exo_next:

                // Next episode: the index moves first, wrapping from the last episode to the
                // first, and the title updates at once. The source loads 1.5 seconds later, so
                // several fast presses load only the final episode.
                if (findViewById(R.id.controls).getVisibility() == View.VISIBLE) {
                    stopHeaderFooterHandler();
                    showTitleBarAndFooter();
                    runHeaderFooterHandler();

                    if (mVideoView != null) {

                        vlcnextButton.requestFocus();
                        // Drops any load still pending from an earlier press before scheduling a
                        // new one.
                        handler.removeCallbacksAndMessages(null);
                        channelZapped = true;
                        next();

                        // Read after next(), so it already holds the new index, for example 3
                        // after moving from 2.
                        final int indexnext = mVideoView.getCurrentWindowIndex();

                        if (seriesDatalList != null && indexnext < seriesDatalList.size()) {

                            final String movieName = seriesDatalList.get(indexnext).getTitle();
                            final String container_extension = seriesDatalList.get(indexnext).getContainerExtension();

                            mVideoView.setTitle(movieName);
                            mVideoView.removeHandlerCallback();

                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    // Track choices are cleared right before the new episode
                                    // loads, so its tracks are picked afresh.
                                    loginPrefsEditorAudio.clear();
                                    loginPrefsEditorAudio.apply();
                                    loginPrefsEditorVideo.clear();
                                    loginPrefsEditorVideo.apply();
                                    loginPrefsEditorSubtitle.clear();
                                    loginPrefsEditorSubtitle.apply();

                                    // Nothing is loaded once playFirstTime has set rq to false.
                                    if (rq) {
                                        mVideoView.setVideoURI(Uri.parse(mFilePath1 + seriesDatalList.get(indexnext).getId() + "." + container_extension), fullScreen, movieName, 0,
                                                UtilClass.parseIntMinusOne(seriesDatalList.get(indexnext).getId()),
                                                "", seriesDatalList, indexnext, 0);
                                        mVideoView.retryCount = 0;
                                        mVideoView.retrying = false;
                                        mVideoView.isVODPlayer = true;
                                        mVideoView.start();

                                    }
                                }
                            }, 1500);

                            // The saved id and index are written immediately, before the delayed
                            // load runs.
                            currentProgramStreamID = seriesDatalList.get(indexnext).getId();

                            if (loginPrefsEditor != null) {
                                loginPrefsEditor.putString("currentlyPlayingVideo", String.valueOf(seriesDatalList.get(indexnext).getId()));
                                loginPrefsEditor.apply();
                            }

                            if (loginPrefsEditorPosition != null) {
                                loginPrefsEditorPosition.putString("currentlyPlayingVideoPosition", String.valueOf(indexnext));
                                loginPrefsEditorPosition.apply();
                            }
                        }
                    }

                } else {
                    stopHeaderFooterHandler();
                    showTitleBarAndFooter();
                    runHeaderFooterHandler();
                }
                break;

            case R.id.exo_prev:

                // Previous episode: the same steps as next, but previous() moves the index back
                // and wraps from the first episode to the last. The 1.5-second delay again
                // collapses rapid presses into one load.
                if (findViewById(R.id.controls).getVisibility() == View.VISIBLE) {
                    stopHeaderFooterHandler();
                    showTitleBarAndFooter();
                    runHeaderFooterHandler();
                    if (mVideoView != null) {
                        vlcprevButton.requestFocus();
                        handler.removeCallbacksAndMessages(null);
                        previous();
                        channelZapped = true;

                        final int indexprev = mVideoView.getCurrentWindowIndex();

                        // The index must lie within 0 .. size - 1 before the list is read.
                        if (seriesDatalList != null && indexprev >= 0 && indexprev <= (seriesDatalList.size() - 1)) {

                            final String movieName = seriesDatalList.get(indexprev).getTitle();
                            final String container_extension = seriesDatalList.get(indexprev).getContainerExtension();

                            mVideoView.setTitle(movieName);
                            mVideoView.removeHandlerCallback();

                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    if (rq) {
                                        mVideoView.setVideoURI(Uri.parse(mFilePath1 + seriesDatalList.get(indexprev).getId() + "." + container_extension), fullScreen, movieName, 0,
                                                UtilClass.parseIntMinusOne(seriesDatalList.get(indexprev).getId()),
                                                "series", seriesDatalList, indexprev, 0);
                                        mVideoView.retryCount = 0;
                                        mVideoView.retrying = false;
                                        mVideoView.isVODPlayer = true;
                                        mVideoView.start();
                                    }
                                }
                            }, 1500);

                            currentProgramStreamID = seriesDatalList.get(indexprev).getId();

                            if (loginPrefsEditor != null) {
                                loginPrefsEditor.putString("currentlyPlayingVideo", String.valueOf(seriesDatalList.get(indexprev).getId()));
                                loginPrefsEditor.apply();
                            }

                            if (loginPrefsEditorPosition != null) {
                                loginPrefsEditorPosition.putString("currentlyPlayingVideoPosition", String.valueOf(indexprev));
                                loginPrefsEditorPosition.apply();
                            }

                        }
                    }
                } else {
                    stopHeaderFooterHandler();
                    showTitleBarAndFooter();
                    runHeaderFooterHandler();
                }
                break;

            // Rewind acts only while playing. Each press subtracts 10 seconds from the pending
            // offset and shows it; two presses give -20000 ms and the text "-20s". The seek runs
            // one second after the last press.
            case R.id.exo_rew:
                if (findViewById(R.id.controls).getVisibility() == View.VISIBLE) {
                    stopHeaderFooterHandler();
                    showTitleBarAndFooter();
                    runHeaderFooterHandler();
                    if (mVideoView != null) {
                        if (mVideoView.isPlaying()) {

                            handlerSeekbarForwardRewind.removeCallbacksAndMessages(null);
                            seekBarMilliseconds = seekBarMilliseconds - 10000;

                            // Positive offsets get an explicit "+", negative ones already carry
                            // their "-", and 0 shows as "0s".
                            if (seekBarMilliseconds > 0) {
                                tv_seek_overlay.setText("+" + seekBarMilliseconds / 1000 + "s");
                            } else {
                                tv_seek_overlay.setText((seekBarMilliseconds / 1000) + "s");
                            }

                            ll_seek_overlay.setVisibility(View.VISIBLE);

                            // This post replaces the one cancelled above, so only the last press
                            // in a burst performs the seek.
                            handlerSeekbarForwardRewind.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Clamps at the start: from 5000 ms with -20000 pending, the
                                    // target would be -15000, so it seeks to 0.
                                    if (mVideoView.getCurrentPosition() + seekBarMilliseconds > 0) {
                                        mVideoView.seekTo(mVideoView.getCurrentPosition() + seekBarMilliseconds);
                                    } else {
                                        mVideoView.seekTo(0);
                                    }

                                    // Three seconds after the seek, the offset returns to 0 and
                                    // the seek overlay hides. Until then, further presses add to
                                    // the offset that is still held.
                                    handlerSeekbar.removeCallbacksAndMessages(null);
                                    handlerSeekbar.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            seekBarMilliseconds = 0;
                                            ll_seek_overlay.setVisibility(View.GONE);
                                        }
                                    }, 3000);
                                }
                            }, 1000);
                        }
                    }
                } else {
                    stopHeaderFooterHandler();
                    showTitleBarAndFooter();
                    runHeaderFooterHandler();
                }
                break;


            // Fast-forward mirrors rewind with +10000 ms per press, so three presses show "+30s".
            // Unlike rewind, it runs whether or not the player is playing.
            case R.id.exo_ffwd:

                if (findViewById(R.id.controls).getVisibility() == View.VISIBLE) {
                    stopHeaderFooterHandler();
                    showTitleBarAndFooter();
                    runHeaderFooterHandler();
                    if (mVideoView != null) {

                        handlerSeekbarForwardRewind.removeCallbacksAndMessages(null);
                        seekBarMilliseconds = seekBarMilliseconds + 10000;

                        if (seekBarMilliseconds > 0) {
                            tv_seek_overlay.setText("+" + seekBarMilliseconds / 1000 + "s");
                        } else {
                            tv_seek_overlay.setText((seekBarMilliseconds / 1000) + "s");
                        }

                        ll_seek_overlay.setVisibility(View.VISIBLE);

                        handlerSeekbarForwardRewind.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mVideoView.seekTo(mVideoView.getCurrentPosition() + seekBarMilliseconds);

                                handlerSeekbar.removeCallbacksAndMessages(null);
                                handlerSeekbar.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        seekBarMilliseconds = 0;
                                        ll_seek_overlay.setVisibility(View.GONE);
                                    }
                                }, 3000);
                            }
                        }, 1000);
                    }
                } else {
                    stopHeaderFooterHandler();
                    showTitleBarAndFooter();
                    runHeaderFooterHandler();
                }
                break;
            // Starts playback, swaps the play button for pause and focuses pause, so a further
            // D-pad press on it pauses.
            case R.id.exo_play:
                if (findViewById(R.id.controls).getVisibility() == View.VISIBLE) {
                    stopHeaderFooterHandler();
                    showTitleBarAndFooter();
                    runHeaderFooterHandler();
                    if (vlcplayButton != null) {
                        mVideoView.start();
                        playerStartIconsUpdate();
                        vlcpauseButton.requestFocus();
                    }
                } else {
                    stopHeaderFooterHandler();
                    showTitleBarAndFooter();
                    runHeaderFooterHandler();
                }
                break;
            // Pauses, swaps the icons back and focuses play.
            case R.id.exo_pause:
                if (findViewById(R.id.controls).getVisibility() == View.VISIBLE) {
                    stopHeaderFooterHandler();
                    showTitleBarAndFooter();
                    runHeaderFooterHandler();
                    if (vlcpauseButton != null) {
                        mVideoView.pause();
                        playerPauseIconsUpdate();
                        vlcplayButton.requestFocus();
                    }
                } else {
                    stopHeaderFooterHandler();
                    showTitleBarAndFooter();
                    runHeaderFooterHandler();
                }
                break;
            case R.id.btn_aspect_ratio:
                if (findViewById(R.id.controls).getVisibility() == View.VISIBLE) {
                    stopHeaderFooterHandler();
                    showTitleBarAndFooter();
                    runHeaderFooterHandler();
                    if (mVideoView != null) {
                        mVideoView.toggleAspectRatio();
                    }
                } else {
                    stopHeaderFooterHandler();
                    showTitleBarAndFooter();
                    runHeaderFooterHandler();
                }
                break;
            // Info only reveals the overlay when the controls are hidden; with them visible, it
            // does nothing.
            case R.id.exo_info:
                if (findViewById(R.id.controls).getVisibility() != View.VISIBLE) {
                    stopHeaderFooterHandler();
                    showTitleBarAndFooter();
                    runHeaderFooterHandler();
                }
                break;
            // Opens the track popup built in SubTitlePopup after restarting the hide timer.
            case R.id.exo_subtitle:
                if (findViewById(R.id.controls).getVisibility() == View.VISIBLE) {

                    stopHeaderFooterHandler();
                    showTitleBarAndFooter();
                    runHeaderFooterHandler();
                    SubTitlePopup(context);
                } else {
                    stopHeaderFooterHandler();
                    showTitleBarAndFooter();
                    runHeaderFooterHandler();
                }
                break;
            // Pressing this button hides it, shows decoder_hw and stores the hardware_decoder
            // string under "pref.using_media_codec". Then isHWOrSW is set and the view reopens and
            // restarts the source.
            case R.id.exo_decoder_sw:
                if (findViewById(R.id.controls).getVisibility() == View.VISIBLE) {
                    decoder_hw.setVisibility(View.VISIBLE);
                    decoder_sw.setVisibility(View.GONE);
                    if (mVideoView != null) {
                        decoder_hw.requestFocus();
                        // setSeekBarTime runs before openVideo, so "currentSeekTime" holds the
                        // position reached before the reopen.
                        setSeekBarTime();
                        loginPreferencesMediaCodec = getSharedPreferences("pref.using_media_codec",
                                MODE_PRIVATE);
                        loginPrefsEditorMediaCodec = loginPreferencesMediaCodec.edit();
                        if (loginPrefsEditorMediaCodec != null) {
                            loginPrefsEditorMediaCodec.putString("pref.using_media_codec", context.getResources().getString(R.string.hardware_decoder));
                            loginPrefsEditorMediaCodec.apply();
                        }

                        mVideoView.isHWOrSW = true;
                        mVideoView.openVideo();
                        mVideoView.start();
                    }

                } else {
                    stopHeaderFooterHandler();
                    showTitleBarAndFooter();
                    runHeaderFooterHandler();
                }
                break;
            // Mirror of the branch above: it shows decoder_sw, hides this button and stores the
            // software_decoder string before reopening.
            case R.id.exo_decoder_hw:
                if (findViewById(R.id.controls).getVisibility() == View.VISIBLE) {
                    decoder_sw.setVisibility(View.VISIBLE);
                    decoder_hw.setVisibility(View.GONE);
                    if (mVideoView != null) {
                        decoder_sw.requestFocus();
                        setSeekBarTime();
                        loginPreferencesMediaCodec = getSharedPreferences("pref.using_media_codec",
                                MODE_PRIVATE);
                        loginPrefsEditorMediaCodec = loginPreferencesMediaCodec.edit();
                        if (loginPrefsEditorMediaCodec != null) {
                            loginPrefsEditorMediaCodec.putString("pref.using_media_codec", context.getResources().getString(R.string.software_decoder));
                            loginPrefsEditorMediaCodec.apply();
                        }

                        mVideoView.isHWOrSW = true;
                        mVideoView.openVideo();
                        mVideoView.start();
                    }
                } else {
                    stopHeaderFooterHandler();
                    showTitleBarAndFooter();
                    runHeaderFooterHandler();
                }
                break;

            // Toggles the app bar whether or not the controls are showing, then gives it focus.
            case R.id.btn_list:
                if (appbarToolbar != null) {
                    toggleView(appbarToolbar);
                    appbarToolbar.requestFocusFromTouch();
                }
                break;
            case R.id.app_video_box:
                fullScreenVideoLayout();
                break;

        }
    }

    /**
     * Builds a full-screen, focusable popup from subtitle_layout holding video, audio and subtitle
     * radio groups, no-track labels and delay controls. mVideoView fills the groups, the popup is
     * shown centred, and dismissing it hides the system UI again.
     */
    @SuppressLint("ResourceType")

    private void SubTitlePopup(final Context context) {
        if (mVideoView != null) {

            RadioGroup rg = findViewById(R.id.subtitle_radio_group);
            // inflate the layout of the popup window
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.subtitle_layout,
                    rg);

            // create the popup window
            int width = LinearLayout.LayoutParams.MATCH_PARENT;
            int height = LinearLayout.LayoutParams.MATCH_PARENT;
            boolean focusable = true;

            changeSortPopUp = new PopupWindow(context);

            // set the inflated view to the popup window
            changeSortPopUp.setContentView(popupView);
            changeSortPopUp.setWidth(width);
            changeSortPopUp.setHeight(height);
            changeSortPopUp.setFocusable(focusable);
            changeSortPopUp
                    .setOnDismissListener(new PopupWindow.OnDismissListener() {

                        @Override
                        public void onDismiss() {
                            if (mVideoView != null) {
                                mVideoView.hideSystemUi();

                            }
                        }
                    });

            RelativeLayout rl_subtitle_layout = popupView.findViewById(R.id.rl_subtitle_layout);

            RadioGroup subtitle_radio_group = popupView.findViewById(R.id.subtitle_radio_group);

            RadioGroup audio_radio_group = popupView.findViewById(R.id.audio_radio_group);
            RadioGroup video_radio_group = popupView.findViewById(R.id.video_radio_group);

            no_audio_track = popupView.findViewById(R.id.tv_no_audio_track);
            no_subtitle_track = popupView.findViewById(R.id.tv_no_subtitle_track);
            no_video_track = popupView.findViewById(R.id.tv_no_video_track);

            subtitle_delay_plus = popupView.findViewById(R.id.subtitle_delay_plus);
            subtitle_delay_ms = popupView.findViewById(R.id.subtitle_delay_ms);
            subtitle_delay_minus = popupView.findViewById(R.id.subtitle_delay_minus);

            bt_browse_subtitle = popupView.findViewById(R.id.bt_browse_subtitle);

            if (mVideoView != null) {
                // showSubTitle receives the three groups, the popup and the three no-track labels.
                mVideoView.showSubTitle(video_radio_group, audio_radio_group, subtitle_radio_group, changeSortPopUp, no_video_track, no_audio_track, no_subtitle_track);

            }
            changeSortPopUp.showAtLocation(popupView, Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }


    /**
     * Saves the current position in milliseconds as a string under "currentSeekTime", for example
     * "65000" at 1:05; onCreate and onBackPressed reset the same key to "0".
     */
    private void setSeekBarTime() {
        if (mVideoView != null) {
            long length = mVideoView.getCurrentPosition();
            loginPreferences_seek_time = this.context.getSharedPreferences(
                    "currentSeekTime", Context.MODE_PRIVATE);
            loginPrefsEditorSeekTime = loginPreferences_seek_time
                    .edit();
            loginPrefsEditorSeekTime.putString("currentSeekTime", String.valueOf(length));
            loginPrefsEditorSeekTime.apply();
        }
    }


    /**
     * Flips between GONE and VISIBLE; a view that is INVISIBLE is left unchanged.
     */
    public void toggleView(View view) {
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        } else if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        }
    }


    /**
     * Play and pause share one slot: after either update, exactly one of the two buttons is
     * visible.
     */
    private void playerStartIconsUpdate() {
        vlcplayButton.setVisibility(View.GONE);
        vlcpauseButton.setVisibility(View.VISIBLE);
    }

    private void playerPauseIconsUpdate() {
        vlcpauseButton.setVisibility(View.GONE);
        vlcplayButton.setVisibility(View.VISIBLE);
    }

    /**
     * Moves the view's index back by one with wrap-around: with 5 episodes, 2 becomes 1 and 0
     * becomes 4. onClick reads the new index afterwards.
     */
    private void previous() {
        int indexprev = mVideoView.getCurrentWindowIndex();
        if (indexprev == 0) {
            mVideoView.setCurrentWindowIndex(seriesDatalList.size() - 1);

        } else {
            mVideoView.setCurrentWindowIndex(--indexprev);
        }
    }

    /**
     * Moves the index forward with wrap-around: with 5 episodes, 2 becomes 3 and 4 becomes 0.
     */
    private void next() {
        int indexnext = mVideoView.getCurrentWindowIndex();
        if (indexnext == seriesDatalList.size() - 1) {
            mVideoView.setCurrentWindowIndex(0);
        } else {
            mVideoView.setCurrentWindowIndex(++indexnext);
        }
    }

    /**
     * Hides the system UI, makes any subtitle display visible, hides the settings panel and
     * reapplies fullScreen on the view. It then shows the overlay with a fresh 7-second timer.
     */
    public void fullScreenVideoLayout() {

        mVideoView.hideSystemUi();
        if (mVideoView != null && mVideoView.subtitleDisplay != null) {
            mVideoView.subtitleDisplay.setVisibility(View.VISIBLE);
        }

        rl_settings.setVisibility(View.GONE);
        mVideoView.fullScreenValue(fullScreen);

        stopHeaderFooterHandler();
        showTitleBarAndFooter();
        runHeaderFooterHandler();

    }

    /**
     * Shows the three parts of the overlay; the visibility of R.id.controls is what onClick tests
     * to decide whether a press acts.
     */
    public void showTitleBarAndFooter() {
        findViewById(R.id.app_video_top_box).setVisibility(View.VISIBLE);
        findViewById(R.id.controls).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_seekbar_time).setVisibility(View.VISIBLE);
    }

    /**
     * Hides the seek row and shows the top bar only in full-screen mode, leaving the controls row
     * as it is.
     */
    public void showTitleBar() {

        findViewById(R.id.ll_seekbar_time).setVisibility(View.GONE);
        if (fullScreen) {
            findViewById(R.id.app_video_top_box).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Collapses any expanded toolbar action view and hides the no-record text unless no_channel is
     * set.
     */
    private void hideToobar() {
        text_from_toolbar = true;
        toolbar.collapseActionView();
        if (tvNoRecordFound != null) {
            if (!no_channel) {
                tvNoRecordFound.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the same three parts; app_video_top_box visibility is what Back and Enter test.
     */
    public void hideTitleBarAndFooter() {
        findViewById(R.id.app_video_top_box).setVisibility(View.GONE);
        findViewById(R.id.controls).setVisibility(View.GONE);
        findViewById(R.id.ll_seekbar_time).setVisibility(View.GONE);
    }

    /**
     * Most keys act on release. Up and Down map to the next and previous buttons. Showing the
     * overlay first makes the controls visible, so the performed click takes the acting branch
     * instead of only revealing the overlay.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // True for the first event of a press; repeated events report a higher count.
        boolean isKeyDown = event.getRepeatCount() == 0;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                stopHeaderFooterHandler();
                showTitleBarAndFooter();
                runHeaderFooterHandler();
                findViewById(R.id.exo_next).performClick();
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                stopHeaderFooterHandler();
                showTitleBarAndFooter();
                runHeaderFooterHandler();
                findViewById(R.id.exo_prev).performClick();
                return true;
            // Left and Right only restart the hide timer; they do not show a hidden overlay.
            case KeyEvent.KEYCODE_DPAD_LEFT:
                stopHeaderFooterHandler();
                runHeaderFooterHandler();
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                stopHeaderFooterHandler();
                runHeaderFooterHandler();
                return true;
            // Center and Enter toggle the overlay. When they show it, focus goes to pause or play
            // according to the player state.
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:

                if (findViewById(R.id.app_video_top_box).getVisibility() == View.VISIBLE) {
                    hideTitleBarAndFooter();
                } else {
                    stopHeaderFooterHandler();
                    showTitleBarAndFooter();
                    runHeaderFooterHandler();
                    if (mVideoView.isPlaying()) {
                        vlcpauseButton.requestFocus();
                    } else {
                        vlcplayButton.requestFocus();
                    }
                }
                return true;
            // A first event while not playing starts playback; every other case, including a
            // repeated event, pauses.
            case KeyEvent.KEYCODE_SPACE:
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                if (isKeyDown && !mVideoView.isPlaying()) {
                    stopHeaderFooterHandler();
                    showTitleBarAndFooter();
                    runHeaderFooterHandler();
                    mVideoView.start();
                    playerStartIconsUpdate();
                    vlcpauseButton.requestFocus();
                } else {
                    stopHeaderFooterHandler();
                    showTitleBarAndFooter();
                    runHeaderFooterHandler();
                    mVideoView.pause();
                    playerPauseIconsUpdate();
                    vlcplayButton.requestFocus();
                }
                return true;
            // Stop and Pause both pause, and only on a first event while playing.
            case KeyEvent.KEYCODE_MEDIA_STOP:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                if (isKeyDown && mVideoView.isPlaying()) {
                    stopHeaderFooterHandler();
                    showTitleBarAndFooter();
                    runHeaderFooterHandler();
                    mVideoView.pause();
                    playerPauseIconsUpdate();
                    vlcplayButton.requestFocus();
                }
                return true;
            // Rewind and fast-forward keys go through the same buttons as touch, so each press
            // changes the pending offset by 10 seconds.
            case KeyEvent.KEYCODE_MEDIA_REWIND:
            case KeyEvent.KEYCODE_MEDIA_STEP_BACKWARD:
                stopHeaderFooterHandler();
                showTitleBarAndFooter();
                runHeaderFooterHandler();
                findViewById(R.id.exo_rew).performClick();
                return true;
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
            case KeyEvent.KEYCODE_MEDIA_STEP_FORWARD:
                stopHeaderFooterHandler();
                showTitleBarAndFooter();
                runHeaderFooterHandler();
                findViewById(R.id.exo_ffwd).performClick();
                return true;
            // Play only starts a player that is not playing; it never pauses.
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                if (isKeyDown && !mVideoView.isPlaying()) {
                    stopHeaderFooterHandler();
                    showTitleBarAndFooter();
                    runHeaderFooterHandler();
                    mVideoView.start();
                    playerStartIconsUpdate();
                    vlcpauseButton.requestFocus();
                }
                return true;

            default:
                return super.onKeyUp(keyCode, event);

        }
    }

    /**
     * The Menu key goes straight to onKeyDown on press and to onKeyUp on release instead of the
     * default dispatch. Neither has a Menu case, so both fall through to the superclass handlers.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();

        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return event.getAction() == KeyEvent.ACTION_DOWN
                    ? onKeyDown(keyCode, event)
                    : onKeyUp(keyCode, event);
        }
        return super.dispatchKeyEvent(event);

    }

    /**
     * Channel Up and Down act on press rather than release, mapping to the next and previous
     * buttons after showing the overlay.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_CHANNEL_UP:
                stopHeaderFooterHandler();
                showTitleBarAndFooter();
                runHeaderFooterHandler();
                findViewById(R.id.exo_next).performClick();
                return true;
            case KeyEvent.KEYCODE_CHANNEL_DOWN:
                stopHeaderFooterHandler();
                showTitleBarAndFooter();
                runHeaderFooterHandler();
                findViewById(R.id.exo_prev).performClick();
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * Schedules a hide 7000 ms from now. Callers run stopHeaderFooterHandler first, so at most one
     * hide is pending and each interaction restarts the countdown.
     */
    private void runHeaderFooterHandler() {
        handlerHeaderFooter.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideTitleBarAndFooter();
            }
        }, 7000);
    }

    /**
     * Clears every pending job on handlerHeaderFooter; only the overlay hide is posted there.
     */
    private void stopHeaderFooterHandler() {
        handlerHeaderFooter.removeCallbacksAndMessages(null);
    }

    /**
     * Navigation items are not handled here.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * Parcelable builder for launch options. The activity is kept for play(String) but is not
     * written to the parcel. debug is static, so debug(...) changes it for every Config.
     */
    public static class Config implements Parcelable {
        private static boolean debug = true;
        private Activity activity;
        private String scaleType;
        private boolean fullScreenOnly = true;
        private long defaultRetryTime = 2500;
        private String title;
        private String url;
        private boolean showNavIcon = true;

        public Config(@NonNull Activity activity) {
            this.activity = activity;
        }

        /**
         * Reads fields in the exact order writeToParcel writes them: scaleType, fullScreenOnly as
         * a byte, defaultRetryTime, title, url, then showNavIcon as a byte. Changing one side
         * without the other shifts every later field. activity stays null on an unparcelled copy.
         */
        private Config(Parcel in) {
            scaleType = in.readString();
            fullScreenOnly = in.readByte() != 0;
            defaultRetryTime = in.readLong();
            title = in.readString();
            url = in.readString();
            showNavIcon = in.readByte() != 0;
        }

        /**
         * Required by Parcelable so a Config can be rebuilt from an Intent extra.
         */
        public static final Creator<Config> CREATOR = new Creator<Config>() {
            @Override
            public Config createFromParcel(Parcel in) {
                return new Config(in);
            }

            @Override
            public Config[] newArray(int size) {
                return new Config[size];
            }
        };

        public static boolean isDebug() {
            return debug;
        }

        /**
         * Writes the static flag, so the value is shared by all Config instances and returned by
         * isDebug().
         */
        public Config debug(boolean debug) {
            Config.debug = debug;
            return this;
        }

        public Config setTitle(String title) {
            this.title = title;
            return this;
        }

        public Config setDefaultRetryTime(long time) {
            this.defaultRetryTime = time;
            return this;
        }

        /**
         * Sets the url and starts this activity with the whole Config as the "config" extra, using
         * the activity captured in the constructor.
         */
        public void play(String url) {
            this.url = url;
            Intent intent = new Intent(activity, NSTIJKPlayerSeriesActivity.class);
            intent.putExtra("config", this);
            activity.startActivity(intent);
        }

        public Config setScaleType(String scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public Config setFullScreenOnly(boolean fullScreenOnly) {
            this.fullScreenOnly = fullScreenOnly;
            return this;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Booleans are written as single bytes, 1 for true and 0 for false, and read back with !=
         * 0.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(scaleType);
            dest.writeByte((byte) (fullScreenOnly ? 1 : 0));
            dest.writeLong(defaultRetryTime);
            dest.writeString(title);
            dest.writeString(url);
            dest.writeByte((byte) (showNavIcon ? 1 : 0));
        }
    }

}
