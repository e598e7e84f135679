/*
 * Full-screen Android activity that plays on-demand movies through an IjkMediaPlayer-backed video
 * view and steps through a shared movie list using on-screen buttons and remote-control keys.
 * onCreate reads the chosen stream id and its metadata from the launching Intent, builds a base
 * stream address from stored server credentials, and wires the control buttons to the single
 * onClick. It then calls playFirstTime, which finds the movie in the list, saves its id and
 * position to shared preferences and starts it. Most actions first reveal the title bar and
 * controls and restart a 7-second auto-hide timer, so a button only acts once the controls are
 * already showing. Next and previous move the view's current index with wraparound and load the
 * new stream after a 1.5-second debounce, while fast-forward and rewind add up 10-second steps and
 * seek once presses stop.
 */
package com.quavolia.liveplaysmartersplayers.ijkplayer.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.view.ViewGroup;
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

import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;
import com.quavolia.liveplaysmartersplayers.datebase.UserInfoSharePreferenceHandler;
import com.quavolia.liveplaysmartersplayers.ijkplayer.widget.media.AndroidMediaController;
import com.quavolia.liveplaysmartersplayers.ijkplayer.widget.media.FileMediaDataSource;
import com.quavolia.liveplaysmartersplayers.ijkplayer.widget.media.MeasureHelper;
import com.quavolia.liveplaysmartersplayers.ijkplayer.widget.media.MediaPlayerCompat;
import com.quavolia.liveplaysmartersplayers.ijkplayer.widget.media.NSTIJKPlayerVOD;
import com.quavolia.liveplaysmartersplayers.ijkplayer.widget.media.SurfaceRenderView;
import com.quavolia.liveplaysmartersplayers.ijkplayer.widget.media.TableLayoutBinder;
import com.quavolia.liveplaysmartersplayers.ijkplayer.widget.media.TextureRenderView;
import com.quavolia.liveplaysmartersplayers.modelClass.MoviesDataModelClass;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.MoviesDataSinglton;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;


/**
 * Every button click arrives at the one onClick below and is told apart by view id. Playback state
 * lives in mVideoView, and the movie list comes from the shared MoviesDataSinglton, so indices
 * used here are positions in that list.
 */
public class NSTIJKPlayerVODActivity extends AppCompatActivity implements SurfaceHolder.Callback, View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Static, so every instance shares it; onCreate reloads it from the "timeFormat" preferences
     * file each time the activity is created.
     */
    private static SharedPreferences loginPreferencesSharedPref_time_format;
    public Activity activity;
    public String scaleType;
    public String title;
    public TextView currentProgram;
    public TextView currentProgramTime;
    public TextView nextProgram;
    public TextView nextProgramTime;
    RelativeLayout rl_video_box;
    public RelativeLayout rl_categories_view;
    RelativeLayout rl_footer_info;
    public LinearLayout ll_seekbar_time;
    public TextView tv_categories_view;
    public Context context;
    MenuItem menuItemSettings;
    TextView no_video_track;
    TextView no_audio_track;
    TextView no_subtitle_track;
    Button bt_browse_subtitle;
    public View vlc_exo_subtitle;
    public View exo_info;
    AlertDialog alertDialog;
    public View decoder_sw;
    public View decoder_hw;
    public String currentProgramChanneID;
    public int currentProgramStreamID;
    public View vlcplayButton;
    public View vlcpauseButton;
    public View vlcprevButton;
    public View vlcnextButton;
    public View vlcnrewButton;
    public View vlcffwdButton;
    public View vlcaspectRatio;
    public View vlcchannelListButton;
    public View vlcforwardButton;
    public View vlcrewindButton;
    public View vlc_exo_audio;
    private PopupWindow changeSortPopUp;
    public String allowedFormat;
    public ArrayList<MoviesDataModelClass> allStreams;
    public ArrayList<MoviesDataModelClass> allStreams_with_cat;
    RelativeLayout rl_layout_to_hide_6;
    RelativeLayout rl_layout_to_hide5;
    LinearLayout ll_layout_to_hide1;
    LinearLayout ll_layout_to_hide4;
    View audio_delay_plus;
    TextView audio_delay_ms;
    View audio_delay_minus;
    View subtitle_delay_plus;
    TextView subtitle_delay_ms;
    View subtitle_delay_minus;
    Handler handlerJumpChannel;
    String elv;
    String ukd;
    String unad;
    String fmw;
    Handler handlerUpdateEPGData;
    ProgressBar pb_listview_loader;
    SearchView searchView;
    LinearLayout ll_epg_loader;
    ProgressBar progressBar;
    LinearLayout ll_no_guide;
    AppBarLayout appbarToolbar;
    TextView tv_epg1_date;
    TextView tv_epg1_program;
    TextView tv_epg2_date;
    TextView tv_epg2_program;
    TextView tv_epg3_date;
    TextView tv_epg3_program;
    TextView tv_epg4_date;
    TextView tv_epg4_program;
    TextView tvNoStream, tvNoRecordFound;
    TextView app_channel_jumping_text;
    RelativeLayout rl_settings;
    public RelativeLayout rl_middle;
    public RelativeLayout app_video_box;
    private TextView mInfo;
    Handler handler;
    Handler handlerHeaderFooter;
    Handler handlerShowEPG;
    Handler handlerSeekbar;
    Handler handlerSeekbarForwardRewind;
    ProgressBar pbLoader;
    DateFormat dateFormat;
    Date currentDate;
    LinearLayout ll_epg1_box, ll_epg2_box, ll_epg3_box, ll_epg4_box;
    LinearLayout ll_channel_jumping, app_video_status;
    RecyclerView myRecyclerView;
    private GridLayoutManager gridLayoutManager;
    Menu menuSelect;
    RelativeLayout rl_nst_player_sky_layout;
    private static boolean isBackpress;
    private static boolean isMinimized;
    private static boolean onCreate = true;
    Toolbar toolbar;
    TextView app_video_status_text;
    private TextView movieIDTV;
    TextView time, date;
    TextView tv_seek_overlay;
    LinearLayout ll_seek_overlay;
    public ImageView channelLogo;
    String channelNumJumping;


    private static String packageName;
    private static String applicationName;
    private AndroidMediaController mMediaController;
    SeekBar vlcSeekbar;
    /**
     * Base address for streams, set in onCreate from the stored server, username and password.
     * Each playback URI is this prefix followed by "<streamId>.<extension>".
     */
    public String mFilePath = "";
    TextView txtDisplay;

    SurfaceView mSubtitlesSurface;
    boolean isInitializeVlc = false;
    boolean outfromtoolbar = true;
    boolean text_from_toolbar = false;
    boolean no_channel = false;

    public boolean fullScreenOnly = true;
    public long defaultRetryTime = 2500;
    public boolean showNavIcon = true;

    private int currentCategoryIndex = 0;
    public boolean hideEPGData = true;

    public String url;
    public boolean fullScreen = false;
    public boolean channelZapped = false;
    public boolean channelJumping = false;
    public boolean longKeyPressed = true;

    private NSTIJKPlayerVOD mVideoView;
    private AppCompatImageView btn_cat_back;
    private AppCompatImageView btn_cat_forward;
    String catID = "";
    String catName = "";
    private int opened_vlc_id = 0;
    StringBuilder jumpToChannel = new StringBuilder();
    int countUncat = -1;
    TextView tv_video_margin_right;
    TextView tv_video_height;
    TextView tv_video_width;

    private Button savePasswordBT;
    private Button closedBT;

    private ImageView iv_cancel;

    private Boolean playFirstTimeLoaded = false;


    /**
     * Passed as the last setVideoURI argument on the next path. This class never reassigns it, so
     * the value passed there is 0.
     */
    private int video_num = 0;
    /**
     * Taken from MoviesDataSinglton in onCreate and may be null or empty, which onCreate turns
     * into the no-channel notice. mVideoView's current window index is treated as an index into
     * this list by next, previous and the click handlers.
     */
    private ArrayList<MoviesDataModelClass> movieDatalList;
    /**
     * Running rewind/fast-forward offset in milliseconds, changed in steps of 10000 per press. It
     * is applied in one seek 1 s after the last press and reset to 0 three seconds after that
     * seek.
     */
    private int seekBarMilliseconds = 0;

    /**
     * Holds -1 only until onCreate replaces it with the "streamId" Intent extra, which falls back
     * to 0 when the extra is absent.
     */
    private int openedStreamId = -1;
    /**
     * Cleared by the check in playFirstTime. The next, previous and resume paths test it before
     * loading a stream.
     */
    private Boolean canPlay = true;
    private SharedPreferences loginPreferences_subtitle_selected;
    private SharedPreferences loginPreferences_audio_selected;
    private SharedPreferences loginPreferences_video_selected;
    private SharedPreferences.Editor loginPrefsEditorAudio;
    private SharedPreferences.Editor loginPrefsEditorVideo;
    private SharedPreferences.Editor loginPrefsEditorSubtitle;
    String opened_cat_id = "";
    String videoTitle = "";
    String streamType = "";
    String stream_icon = "";
    String ContainerExtension = "mp4";
    private String action = "";

    private SharedPreferences loginPreferences_seek_time;
    private SharedPreferences loginPreferencesSharedPref_currently_playing_video;
    private SharedPreferences.Editor loginPrefsEditor;
    private SharedPreferences loginPreferences_subtitle_delay;
    private SharedPreferences loginPreferences_audio_delay;
    private SharedPreferences loginPreferencesMediaCodec;
    SharedPreferences.Editor loginPrefsEditorMediaCodec;
    private SharedPreferences loginPreferencesSharedPref_currently_playing_video_position;
    private SharedPreferences.Editor loginPrefsEditorPosition;
    SimpleDateFormat dateTimeFormat;
    private SharedPreferences loginPreferencesSharedPref_allowed_format;
    private SharedPreferences loginPreferencesAfterLogin;
    private SharedPreferences loginPreferencesSharedPref;
    private SharedPreferences.Editor loginPrefsEditorSubtitleDelay;
    private SharedPreferences.Editor loginPrefsEditorSeekTime;
    private SharedPreferences.Editor loginPrefsEditorAudioDelay;
    private SimpleDateFormat programTimeFormat;

    private static SharedPreferences loginPreferencesDownloadStatus;

    /**
     * Needs at least one argument: url[0] becomes the "url" extra, and a call with none throws
     * ArrayIndexOutOfBoundsException. An optional second value becomes "title", and any further
     * values are ignored.
     */
    public static void play(final Activity activity, final String... url) {
        Intent intent = new Intent(activity, NSTIJKPlayerVODActivity.class);
        intent.putExtra("url", url[0]);
        if (url.length > 1) {
            intent.putExtra("title", url[1]);
        }
        activity.startActivity(intent);
    }

    /**
     * Returns a new Config that keeps this activity as its launcher; chain the setters, then call
     * play(url) to start the player with the Config as an extra.
     */
    public static Config configPlayer(Activity activity) {
        return new Config(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is set, so it comes ahead of
        // setContentView; Android throws if it is called after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.nst_vlc_player_vod);
        // Cross-fade between the previous screen and this one; onBackPressed applies the same
        // animation pair when leaving.
        overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
        context = this;
        loginPreferencesSharedPref = context.getSharedPreferences("loginPrefs", MODE_PRIVATE);
        loginPreferencesAfterLogin = context.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
        loginPreferencesMediaCodec = context.getSharedPreferences("pref.using_media_codec", Context.MODE_PRIVATE);
        loginPreferencesSharedPref_allowed_format = context.getSharedPreferences("allowedFormat", Context.MODE_PRIVATE);

        // set currently Playing id and position
        loginPreferencesSharedPref_currently_playing_video = context.getSharedPreferences("currentlyPlayingVideo", Context.MODE_PRIVATE);
        loginPrefsEditor = loginPreferencesSharedPref_currently_playing_video.edit();
        loginPreferencesSharedPref_currently_playing_video_position = context.getSharedPreferences("currentlyPlayingVideoPosition", Context.MODE_PRIVATE);
        loginPrefsEditorPosition = loginPreferencesSharedPref_currently_playing_video_position.edit();

        loginPreferences_subtitle_selected = context.getSharedPreferences("currentSubtitleTrack", Context.MODE_PRIVATE);
        loginPreferences_audio_selected = context.getSharedPreferences("currentAudioTrack", Context.MODE_PRIVATE);
        loginPreferences_video_selected = context.getSharedPreferences("currentVideoTrack", Context.MODE_PRIVATE);
        loginPrefsEditorAudio = loginPreferences_audio_selected.edit();
        loginPrefsEditorVideo = loginPreferences_video_selected.edit();
        loginPrefsEditorSubtitle = loginPreferences_subtitle_selected.edit();

        // Removes any audio, video and subtitle track choices saved for a previous movie, so they
        // are not applied to this one. Next and previous clear the same three files before each
        // load.
        loginPrefsEditorAudio.clear();
        loginPrefsEditorAudio.apply();

        loginPrefsEditorVideo.clear();
        loginPrefsEditorVideo.apply();

        loginPrefsEditorSubtitle.clear();
        loginPrefsEditorSubtitle.apply();

        currentDate = new Date();
        Intent intent = getIntent();
        action = intent.getAction();
        // getIntExtra returns 0 when "streamId" is missing. getIndexOfMovies then falls back to
        // index 0 unless a movie actually has id 0.
        openedStreamId = intent.getIntExtra("streamId", 0);
        videoTitle = intent.getStringExtra("MovieName");
        streamType = intent.getStringExtra("stream_type");
        ContainerExtension = intent.getStringExtra("ContainerExtension");
        stream_icon = intent.getStringExtra("ImageUrl");
        opened_cat_id = intent.getStringExtra("catid");

        // Shape of the base path: server URL + "movie/" + username + "/" + password + "/".
        // UtilClass.getFormattedUrl then turns it into mFilePath, which every setVideoURI call
        // below uses as its prefix.
        url = UserInfoSharePreferenceHandler.getServerUrl(context) + "movie/" + UserInfoSharePreferenceHandler.getUsername(context) + "/" + UserInfoSharePreferenceHandler.getPassword(context) + "/";

        mFilePath = UtilClass.getFormattedUrl(url);

        // The list is shared through the singleton, not copied from the Intent, so this activity
        // sees whatever list the caller stored there last.
        movieDatalList = MoviesDataSinglton.getInstance().getMoviesList();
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

        //VOD
        mMediaController = new AndroidMediaController(this, false);
        // The controller is attached before setActivity, which hands the view this activity plus
        // the seek bar and the text view it updates during playback.
        mVideoView.setMediaController(mMediaController);
        mVideoView.setActivity(this, mVideoView, vlcSeekbar, txtDisplay);
        //VOD - SeekBar
        ll_seekbar_time = findViewById(R.id.ll_seekbar_time);
        //Category Controls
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
        // unad, ukd, elv and fmw are all produced by UtilClass.ukde. playFirstTime compares ukd
        // with the app label and unad with the package name, and joins elv and fmw into the notice
        // text it shows when that comparison fails.
        unad = UtilClass.ukde(MeasureHelper.pnm());
        mInfo = findViewById(R.id.player_overlay_info);

        ll_channel_jumping = findViewById(R.id.ll_channel_jumping);
        app_channel_jumping_text = findViewById(R.id.app_channel_jumping_text);
        vlcSeekbar = findViewById(R.id.vlcSeekbar);
        app_video_status = findViewById(R.id.app_video_status);
        app_video_status_text = findViewById(R.id.app_video_status_text);
        mSubtitlesSurface = findViewById(R.id.subtitles_surface);
        txtDisplay = findViewById(R.id.txtDisplay);

        // Loads the native player libraries with the default loader and starts native profiling.
        // Load failures are caught and ignored so the activity still opens, and onDestroy ends the
        // profile begun here.
        try {
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        } catch (UnsatisfiedLinkError e) {
        } catch (Exception e) {
        }

        // dateTimeFormat both formats and parses in playFirstTime, while dateFormat only formats
        // currentDate. Both use the same pattern and Locale.US, so the two strings df compares
        // always have matching layout and digits.
        dateTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);

        appbarToolbar.requestFocusFromTouch();

        setSupportActionBar(toolbar);

        dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);
        packageName = getApplicationContext().getPackageName();
        loginPreferencesSharedPref_time_format = context.getSharedPreferences("timeFormat", Context.MODE_PRIVATE);
        // The stored pattern, or this default when none is saved, builds programTimeFormat.
        String timeFormat = loginPreferencesSharedPref_time_format.getString("timeFormat", "HH:MM ");
        programTimeFormat = new SimpleDateFormat(timeFormat, Locale.US);

        //Player Controls Panel
        findViewById(R.id.exo_next).setOnClickListener(this);
        findViewById(R.id.exo_prev).setOnClickListener(this);
        btn_cat_back.setOnClickListener(this);
        btn_cat_forward.setOnClickListener(this);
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
        applicationName = getApplicationName(context);
        elv = UtilClass.ukde(TextureRenderView.pZGV() + TextureRenderView.mv());
        onCreate = true;

        // A null or empty list shows the no-channel notice and skips playback entirely; otherwise
        // the movie matching openedStreamId is started.
        if (movieDatalList == null || movieDatalList.size() == 0) {
            noChannelFound();
        } else {
            playFirstTime(movieDatalList, openedStreamId);
        }

        // The saved seek time is reset to 0 after playback has been started, both through
        // SharepreferenceDBHandler and as the string "0" in the "currentSeekTime" file that
        // setSeekBarTime writes to.
        SharepreferenceDBHandler.setCurrentSeekTime(0L, context);
        loginPreferences_seek_time = context.getSharedPreferences("currentSeekTime", Context.MODE_PRIVATE);
        loginPrefsEditorSeekTime = loginPreferences_seek_time.edit();
        loginPrefsEditorSeekTime.putString("currentSeekTime", "0");
        loginPrefsEditorSeekTime.apply();

    }


    /**
     * Hides the bars and the subtitle surface and shows the status text with the no-channel
     * message. It does not touch the video view.
     */
    public void noChannelFound() {
        hideTitleBarAndFooter();
        if (mSubtitlesSurface != null) {
            mSubtitlesSurface.setVisibility(View.GONE);
        }
        app_video_status.setVisibility(View.VISIBLE);
        app_video_status_text.setText(getResources().getString(R.string.no_channel_found));

    }

    /**
     * Get Index of Movies from Array using StreamId
     */
    public int getIndexOfMovies(ArrayList<MoviesDataModelClass> movie_list_data, int openedStreamId) {
        // Linear scan that returns the first index whose stream id matches, or 0 when nothing
        // matches or the list is empty. For ids [7, 12, 12], asking for 12 gives 1 and asking for
        // 99 gives 0. Callers must make sure the list is not empty before using index 0.
        int openedIndex = 0;
        for (int i = 0; i < movie_list_data.size(); i++) {
            int streamId = movie_list_data.get(i).getStreamId();
            if (streamId == openedStreamId) {
                openedIndex = i;
                break;
            }
        }
        return openedIndex;
    }

    private void playFirstTime(ArrayList<MoviesDataModelClass> movie_list_data, int openedStreamId) {
        // Returns early on a null or empty list, so the get(index) calls below always have at
        // least one element.
        if (movie_list_data == null || movie_list_data.size() <= 0) {
            return;
        }

        int index = getIndexOfMovies(movie_list_data, openedStreamId);

        String channelName = movie_list_data.get(index).getName();
        String channelStreamType = movie_list_data.get(index).getStreamType();
        int channelStreamId = movie_list_data.get(index).getStreamId();
        String containerExtension = movie_list_data.get(index).getContainerExtension();

        String statusPrefix = UtilClass.ukde(TableLayoutBinder.aW5nIGl() + TableLayoutBinder.mu());
        // Points the view's current index at the located movie so the next and previous buttons
        // step from this entry.
        mVideoView.setCurrentWindowIndex(index);

        // The stream id and list position are saved as strings in two separate preference files.
        // The next and previous buttons update the same keys.
        if (loginPrefsEditor != null) {
            loginPrefsEditor.putString("currentlyPlayingVideo", String.valueOf(movie_list_data.get(index).getStreamId()));
            loginPrefsEditor.apply();
        }

        if (loginPrefsEditorPosition != null) {
            loginPrefsEditorPosition.putString("currentlyPlayingVideoPosition", String.valueOf(index));
            loginPrefsEditorPosition.apply();
        }


        // Both timestamps are formatted and reparsed through the same "yyyy/MM/dd HH:mm:ss"
        // pattern, which drops milliseconds. df then returns the whole days from the time returned
        // by MediaPlayerCompat.cit to currentDate, the moment onCreate ran.
        long referenceMillis = MediaPlayerCompat.cit(context);
        Date date = new Date(referenceMillis);
        String formattedDate = dateTimeFormat.format(date);
        String strDate = dateFormat.format(currentDate);
        long daysBetweenCal = df(dateTimeFormat, formattedDate, strDate);

        // Hides the player and shows a notice when the app name or package check fails
        if (daysBetweenCal >= UtilClass.ux() && ukd != null && unad != null && applicationName != null) {

            if (applicationName.equals(ukd)) {
                if (!packageName.equals(unad)) {
                    canPlay = false;
                    if (mVideoView != null) {
                        mVideoView.setVisibility(View.GONE);
                    }
                    app_video_status.setVisibility(View.VISIBLE);
                    app_video_status_text.setText(statusPrefix + elv + fmw);
                }

            } else {
                canPlay = false;
                if (mVideoView != null) {
                    mVideoView.setVisibility(View.GONE);
                }
                app_video_status.setVisibility(View.VISIBLE);
                app_video_status_text.setText(statusPrefix + elv + fmw);

            }

        }

        // Saves the id of the entry that was found, which may differ from openedStreamId when
        // getIndexOfMovies fell back to index 0.
        currentProgramStreamID = channelStreamId;
        mVideoView.setTitle(channelName);

        // Both branches leave fullScreen equal to the view's own full-screen flag.
        if (mVideoView.getFullScreenValue()) {
            fullScreen = mVideoView.getFullScreenValue();

        } else {
            fullScreen = false;
        }
        // Removes callbacks the view has queued before a new source is set.
        mVideoView.removeHandlerCallback();

        // retryCount, retrying and isVODPlayer are set both before and after setVideoURI, so these
        // values are in place when start() runs, whatever setVideoURI does to them.
        mVideoView.retryCount = 0;
        mVideoView.retrying = false;
        mVideoView.isVODPlayer = true;
        // The URI uses the Intent's openedStreamId with the found entry's container extension. For
        // example, id 42 with "mkv" gives mFilePath + "42.mkv". The list, index and opened id are
        // passed along so the view knows its position.
        mVideoView.setVideoURI(Uri.parse(mFilePath + openedStreamId + "." + containerExtension), fullScreen, channelName, 0, channelStreamId, channelStreamType, movie_list_data, index, openedStreamId);
        mVideoView.resuming = true;
        mVideoView.isVODPlayer = true;
        mVideoView.setMaxTime = false;
        mVideoView.retryCount = 0;
        mVideoView.retrying = false;
        mVideoView.start();
        // Playback begins with the bars hidden; the first remote or button press brings them back.
        hideTitleBarAndFooter();
    }

    /**
     * Returns the label the package manager reports for this application, turned into a String.
     * playFirstTime compares it against ukd.
     */
    public static String getApplicationName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /**
     * Parses stringDate2 as date1 and stringDate1 as date2, then returns date1 minus date2 in
     * whole days. TimeUnit.convert cuts toward zero, so 36 hours gives 1 and minus 36 hours gives
     * -1. A parse failure is logged and returns 0.
     */
    public static long df(SimpleDateFormat sdf, String stringDate1, String stringDate2) {
        Date date1 = null;
        Date date2 = null;
        long diffinDays = 0;
        try {
            date1 = sdf.parse(stringDate2);
            date2 = sdf.parse(stringDate1);
            long diff = date1.getTime() - date2.getTime();
            diffinDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return diffinDays;
    }

    /**
     * Same lookup and saving steps as playFirstTime without the day/label check. It sets the
     * view's index to opened_vlc_id, saves the located index, and loads the located entry's own
     * stream id only while canPlay is true.
     */
    private void playFirstTimeResume(ArrayList<MoviesDataModelClass> movie_list_data, int openedStreamId) {
        if (movie_list_data == null || movie_list_data.size() <= 0) {
            return;
        }

        int index = getIndexOfMovies(movie_list_data, openedStreamId);

        String channelName = movie_list_data.get(index).getName();
        String channelStreamType = movie_list_data.get(index).getStreamType();
        int channelStreamId = movie_list_data.get(index).getStreamId();
        String containerExtension = movie_list_data.get(index).getContainerExtension();

        mVideoView.setCurrentWindowIndex(opened_vlc_id);

        if (loginPrefsEditor != null) {
            loginPrefsEditor.putString("currentlyPlayingVideo", String.valueOf(movie_list_data.get(index).getStreamId()));
            loginPrefsEditor.apply();
        }

        if (loginPrefsEditorPosition != null) {
            loginPrefsEditorPosition.putString("currentlyPlayingVideoPosition", String.valueOf(index));
            loginPrefsEditorPosition.apply();
        }

        currentProgramStreamID = channelStreamId;
        mVideoView.setTitle(channelName);


        if (mVideoView.getFullScreenValue()) {
            fullScreen = mVideoView.getFullScreenValue();

        } else {
            fullScreen = false;
        }
        mVideoView.removeHandlerCallback();
        // When canPlay is false, no source is set, but the title, the saved ids and the hidden
        // bars are still updated.
        if (canPlay) {
            mVideoView.retryCount = 0;
            mVideoView.retrying = false;
            mVideoView.isVODPlayer = true;
            mVideoView.setVideoURI(Uri.parse(mFilePath + channelStreamId + "." + containerExtension), fullScreen, channelName, 0, channelStreamId, channelStreamType, movie_list_data, index, openedStreamId);
            mVideoView.resuming = true;
            mVideoView.isVODPlayer = true;
            mVideoView.setMaxTime = false;
            mVideoView.retryCount = 0;
            mVideoView.retrying = false;
            mVideoView.start();
        }
        hideTitleBarAndFooter();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Resets the saved seek time to 0 and marks "backpressedused" true in the "currentSeekTime"
     * file before deciding whether to leave.
     */
    @Override
    public void onBackPressed() {
        if (context != null) {
            SharepreferenceDBHandler.setCurrentSeekTime(0L, context);
            loginPreferences_seek_time = context.getSharedPreferences("currentSeekTime", Context.MODE_PRIVATE);
            loginPrefsEditorSeekTime = loginPreferences_seek_time.edit();
            loginPrefsEditorSeekTime.putString("currentSeekTime", "0");
            loginPrefsEditorSeekTime.putBoolean("backpressedused", true);
            loginPrefsEditorSeekTime.apply();
        }

        // When the top bar is showing, the first back press only hides the bars; the next one
        // finishes the activity with the fade animation.
        if (findViewById(R.id.app_video_top_box).getVisibility() == View.VISIBLE) {
            hideTitleBarAndFooter();
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();

        // Pauses when the activity is no longer visible. onResume then shows the play button so
        // the UI matches the paused state.
        if (mVideoView != null) {
            mVideoView.pause();
        }

    }


    @Override
    protected void onResume() {
        // hideToobar collapses any open search action first, then the system UI is hidden and
        // fullScreenVideoLayout shows the controls with their auto-hide timer.
        super.onResume();
        hideToobar();

        if (mVideoView != null) {
            mVideoView.hideSystemUi();
            fullScreenVideoLayout();
            // Brings the play/pause buttons back in line with the player after a return from the
            // background.
            if (!mVideoView.isPlaying()) {
                vlcpauseButton.setVisibility(View.GONE);
                vlcplayButton.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (mVideoView != null) {
                // Without background play the player is stopped, released and its background mode
                // ended; otherwise it is moved to the background and kept alive. Any exception
                // during teardown is caught and ignored.
                if (!mVideoView.isBackgroundPlayEnabled()) {
                    mVideoView.stopPlayback();
                    mVideoView.release(true);
                    mVideoView.stopBackgroundPlay();
                } else {
                    mVideoView.enterBackground();
                }
                // Closes the native profile begun in onCreate.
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
     * Remote and media keys are acted on when released. Each handled key returns true to consume
     * it, and any other key goes to the superclass.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // True when the event reports no repeats. The play/pause and play/stop branches use it to
        // act only on a single press.
        final boolean uniqueDown = event.getRepeatCount() == 0;
        switch (keyCode) {
            // Left and right only restart the pending auto-hide. They do not show the bars, so
            // hidden bars stay hidden.
            case KeyEvent.KEYCODE_DPAD_LEFT:
                stopHeaderFooterHandler();
                runHeaderFooterHandler();
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                stopHeaderFooterHandler();
                runHeaderFooterHandler();
                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:

                // Enter or centre toggles the bars. When showing them, focus goes to whichever
                // play/pause button would reverse the current state.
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

            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_SPACE:

                // A single press while paused starts playback; every other case pauses. For
                // example, pressing while playing takes the else branch and pauses, and a repeated
                // event while paused pauses again.
                if (uniqueDown && !mVideoView.isPlaying()) {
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

            case KeyEvent.KEYCODE_MEDIA_STOP:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                // Stop and pause both only pause the view, and only on a single press while
                // playing; playback is never stopped here.
                if (uniqueDown && mVideoView.isPlaying()) {
                    stopHeaderFooterHandler();
                    showTitleBarAndFooter();
                    runHeaderFooterHandler();
                    mVideoView.pause();
                    playerPauseIconsUpdate();
                    vlcplayButton.requestFocus();
                }

                return true;

            case KeyEvent.KEYCODE_MEDIA_PLAY:
                if (uniqueDown &&
                        !mVideoView.isPlaying()) {
                    stopHeaderFooterHandler();
                    showTitleBarAndFooter();
                    runHeaderFooterHandler();
                    mVideoView.start();
                    playerStartIconsUpdate();
                    vlcpauseButton.requestFocus();

                }
                return true;

            case KeyEvent.KEYCODE_MEDIA_REWIND:
            case KeyEvent.KEYCODE_MEDIA_STEP_BACKWARD:
                stopHeaderFooterHandler();
                showTitleBarAndFooter();
                runHeaderFooterHandler();
                // The key shows the bars before calling performClick, so the onClick visibility
                // check passes and the seek step applies on the first press. Fast-forward and the
                // down/up keys follow the same pattern.
                findViewById(R.id.exo_rew).performClick();
                return true;

            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
            case KeyEvent.KEYCODE_MEDIA_STEP_FORWARD:
                stopHeaderFooterHandler();
                showTitleBarAndFooter();
                runHeaderFooterHandler();
                findViewById(R.id.exo_ffwd).performClick();
                return true;


            // Down maps to the previous movie and up to the next one, both through the same button
            // handlers as a click.
            case KeyEvent.KEYCODE_DPAD_DOWN:
                stopHeaderFooterHandler();
                showTitleBarAndFooter();
                runHeaderFooterHandler();
                findViewById(R.id.exo_prev).performClick();
                return true;

            case KeyEvent.KEYCODE_DPAD_UP:
                stopHeaderFooterHandler();
                showTitleBarAndFooter();
                runHeaderFooterHandler();
                findViewById(R.id.exo_next).performClick();

                return true;

            default:
                return super.onKeyUp(keyCode, event);
        }

    }



    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        event.getRepeatCount();
        event.getAction();
        switch (keyCode) {
            // Key codes 166 and 167 are handled on key down, unlike the others, and run the same
            // next/previous click path as the up and down keys.
            case 166:
                // Channel Up
                stopHeaderFooterHandler();
                showTitleBarAndFooter();
                runHeaderFooterHandler();
                findViewById(R.id.exo_next).performClick();
                return true;

            case 167:
                // Channel Down
                stopHeaderFooterHandler();
                showTitleBarAndFooter();
                runHeaderFooterHandler();
                findViewById(R.id.exo_prev).performClick();
                return true;

            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Schedules a single hide of the bars 7 * 1000 = 7000 ms later. Callers run
     * stopHeaderFooterHandler first, so only the newest hide stays pending and each interaction
     * restarts the full 7 seconds.
     */
    private void runHeaderFooterHandler() {
        handlerHeaderFooter.postDelayed(new Runnable() {
            public void run() {
                hideTitleBarAndFooter();
            }
        }, 7 * 1000);
    }

    /**
     * Removes every pending callback and message on this handler, which here means any queued
     * auto-hide.
     */
    private void stopHeaderFooterHandler() {
        handlerHeaderFooter.removeCallbacksAndMessages(null);
    }

    /**
     * Swaps to the pause button while playing. playerPauseIconsUpdate below does the reverse.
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
     * Shows the top bar, the control row and the seek/time row together. hideTitleBarAndFooter
     * hides the same three views.
     */
    public void showTitleBarAndFooter() {
        findViewById(R.id.app_video_top_box).setVisibility(View.VISIBLE);
        findViewById(R.id.controls).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_seekbar_time).setVisibility(View.VISIBLE);
    }

    /**
     * Hides the seek row and shows the top bar only in full-screen mode; outside full screen the
     * top bar keeps its current visibility.
     */
    public void showTitleBar() {
        findViewById(R.id.ll_seekbar_time).setVisibility(View.GONE);
        if (this.fullScreen == true) {
            findViewById(R.id.app_video_top_box).setVisibility(View.VISIBLE);
        }
    }

    public void hideTitleBarAndFooter() {
        findViewById(R.id.app_video_top_box).setVisibility(View.GONE);
        findViewById(R.id.controls).setVisibility(View.GONE);
        findViewById(R.id.ll_seekbar_time).setVisibility(View.GONE);
    }

    /**
     * For most buttons, the first press while the controls are hidden only reveals them and
     * restarts the 7 s timer. The button's action runs only when the controls are already visible.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_aspect_ratio:
                if (findViewById(R.id.controls).getVisibility() == View.VISIBLE) {
                    stopHeaderFooterHandler();
                    showTitleBarAndFooter();
                    runHeaderFooterHandler();
                    if (mVideoView != null) {
                        // Aspect ratio cycling happens inside the view; this handler only applies
                        // the visibility gate and restarts the timer.
                        mVideoView.toggleAspectRatio();
                    }
                } else {
                    stopHeaderFooterHandler();
                    showTitleBarAndFooter();
                    runHeaderFooterHandler();

                }

                break;

            case R.id.exo_info:
                // The info button only reveals the bars and has no action of its own once they are
                // showing.
                if (findViewById(R.id.controls).getVisibility() != View.VISIBLE) {
                    stopHeaderFooterHandler();
                    showTitleBarAndFooter();
                    runHeaderFooterHandler();

                }

                break;

            case R.id.vlc_exo_audio:
                break;

            // The hardware button switches to software: it swaps which decoder button is visible,
            // moves focus, saves the software label as the decoder preference, and reopens the
            // stream.
            case R.id.exo_decoder_hw:
                if (findViewById(R.id.controls).getVisibility() == View.VISIBLE) {

                    decoder_sw.setVisibility(View.VISIBLE);
                    decoder_hw.setVisibility(View.GONE);

                    if (mVideoView != null) {
                        decoder_sw.requestFocus();
                        // The current position is saved before openVideo reloads the stream, so it
                        // is captured before the player is reset.
                        setSeekBarTime();
                        loginPreferencesMediaCodec=getSharedPreferences("pref.using_media_codec", MODE_PRIVATE);
                        loginPrefsEditorMediaCodec=loginPreferencesMediaCodec.edit();
                        if (loginPrefsEditorMediaCodec!=null){
                            loginPrefsEditorMediaCodec.putString("pref.using_media_codec", getResources().getString(R.string.software_decoder));
                            loginPrefsEditorMediaCodec.apply();

                        }
                        // isHWOrSW is raised before openVideo and start so the reopen happens with
                        // the flag set.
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
            // Mirror of the hardware case: switches to hardware by swapping the buttons and saving
            // the hardware label.
            case R.id.exo_decoder_sw:

                if (findViewById(R.id.controls).getVisibility() == View.VISIBLE) {

                    decoder_hw.setVisibility(View.VISIBLE);
                    decoder_sw.setVisibility(View.GONE);
                    if (mVideoView != null) {
                        decoder_hw.requestFocus();
                        setSeekBarTime();
                        loginPreferencesMediaCodec=getSharedPreferences("pref.using_media_codec", MODE_PRIVATE);
                        loginPrefsEditorMediaCodec=loginPreferencesMediaCodec.edit();
                        if (loginPrefsEditorMediaCodec!=null){
                            loginPrefsEditorMediaCodec.putString("pref.using_media_codec", getResources().getString(R.string.hardware_decoder));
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
            case R.id.exo_subtitle:

                if (findViewById(R.id.controls).getVisibility() == View.VISIBLE) {
                    stopHeaderFooterHandler();
                    showTitleBarAndFooter();
                    runHeaderFooterHandler();
                    // The track popup opens only when the controls were already visible; otherwise
                    // the press just reveals them.
                    SubTitlePopup(context);

                } else {
                    stopHeaderFooterHandler();
                    showTitleBarAndFooter();
                    runHeaderFooterHandler();
                }


                break;

            case R.id.exo_play:
                if (findViewById(R.id.controls).getVisibility() == View.VISIBLE) {
                    stopHeaderFooterHandler();
                    showTitleBarAndFooter();
                    runHeaderFooterHandler();
                    // Checks the play button but then calls start and moves focus to the pause
                    // button, since the play button is hidden after the swap.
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

            // The list button skips the visibility gate and toggles the app bar straight away,
            // then gives it focus.
            case R.id.btn_list:
                if (appbarToolbar != null) {
                    toggleView(appbarToolbar);
                    appbarToolbar.requestFocusFromTouch();
                }
                break;
            case R.id.exo_next:
                if (findViewById(R.id.controls).getVisibility() == View.VISIBLE) {
                    stopHeaderFooterHandler();
                    showTitleBarAndFooter();
                    runHeaderFooterHandler();


                    if (mVideoView != null) {
                        vlcnextButton.requestFocus();
                        // Removes any delayed load still pending, so quick repeated presses load
                        // only the last choice. Three presses within 1.5 s starting at index 2
                        // load index 5 once.
                        handler.removeCallbacksAndMessages(null);
                        channelZapped = true;
                        next();
                        // Read after next() has moved the index, so it refers to the movie about
                        // to be loaded.
                        int index = mVideoView.getCurrentWindowIndex();

                        // Stops the whole click when the list is null or the index falls past its
                        // end, before any title or preference is changed.
                        if (movieDatalList == null || index > movieDatalList.size() - 1) {
                            return;
                        }
                        String channelName = movieDatalList.get(index).getName();
                        String channelStreamType = movieDatalList.get(index).getStreamType();
                        String container_extension = movieDatalList.get(index).getContainerExtension();

                        mVideoView.setTitle(channelName);
                        mVideoView.removeHandlerCallback();
                        // The new source is set 1500 ms later, after clearing saved track choices,
                        // and only when canPlay still holds at that moment. The title and saved id
                        // change right away.
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                loginPrefsEditorAudio.clear();
                                loginPrefsEditorAudio.apply();

                                loginPrefsEditorVideo.clear();
                                loginPrefsEditorVideo.apply();

                                loginPrefsEditorSubtitle.clear();
                                loginPrefsEditorSubtitle.apply();
                                if (canPlay) {
                                    mVideoView.setVideoURI(Uri.parse(mFilePath + movieDatalList.get(index).getStreamId() + "." + container_extension), fullScreen, channelName, 0, movieDatalList.get(index).getStreamId(), channelStreamType, movieDatalList, index, video_num);
                                    mVideoView.retryCount = 0;
                                    mVideoView.retrying = false;
                                    mVideoView.isVODPlayer = true;
                                    mVideoView.start();
                                }

                            }
                        }, 1500);

                        // The id and position are saved immediately, before the delayed load runs,
                        // so they already point to the chosen movie during the 1.5 s wait.
                        currentProgramStreamID = movieDatalList.get(index).getStreamId();
                        if (loginPrefsEditor != null) {
                            loginPrefsEditor.putString("currentlyPlayingVideo", String.valueOf(movieDatalList.get(index).getStreamId()));
                            loginPrefsEditor.apply();
                        }

                        if (loginPrefsEditorPosition != null) {
                            loginPrefsEditorPosition.putString("currentlyPlayingVideoPosition", String.valueOf(index));
                            loginPrefsEditorPosition.apply();
                        }
                    }
                } else {
                    stopHeaderFooterHandler();
                    showTitleBarAndFooter();
                    runHeaderFooterHandler();
                }


                break;

            case R.id.exo_prev:

                //Previous Play
                if (findViewById(R.id.controls).getVisibility() == View.VISIBLE) {

                    stopHeaderFooterHandler();
                    showTitleBarAndFooter();
                    runHeaderFooterHandler();


                    if (mVideoView != null) {
                        vlcprevButton.requestFocus();
                        handler.removeCallbacksAndMessages(null);
                        // Same debounce and saving as next, with an extra index < 0 guard. This
                        // path also records the id and position through SharepreferenceDBHandler.
                        previous();
                        channelZapped = true;
                        int index = mVideoView.getCurrentWindowIndex();

                        if (movieDatalList == null || index < 0 || index > movieDatalList.size() - 1) {
                            return;
                        }
                        String channelName = movieDatalList.get(index).getName();
                        String channelStreamType = movieDatalList.get(index).getStreamType();
                        String container_extension = movieDatalList.get(index).getContainerExtension();

                        mVideoView.setTitle(channelName);
                        mVideoView.removeHandlerCallback();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                loginPrefsEditorAudio.clear();
                                loginPrefsEditorAudio.apply();

                                loginPrefsEditorVideo.clear();
                                loginPrefsEditorVideo.apply();

                                loginPrefsEditorSubtitle.clear();
                                loginPrefsEditorSubtitle.apply();
                                if (canPlay) {
                                    // Unlike the next path, the last setVideoURI argument here is
                                    // the openedStreamId read from the Intent.
                                    mVideoView.setVideoURI(Uri.parse(mFilePath + movieDatalList.get(index).getStreamId() + "." + container_extension), fullScreen, channelName, 0, movieDatalList.get(index).getStreamId(), channelStreamType, movieDatalList, index, openedStreamId);
                                    mVideoView.retryCount = 0;
                                    mVideoView.retrying = false;
                                    mVideoView.isVODPlayer = true;
                                    mVideoView.start();
                                }
                            }
                        }, 1500);

                        currentProgramStreamID = movieDatalList.get(index).getStreamId();
                        SharepreferenceDBHandler.setCurrentVideoPlay(movieDatalList.get(index).getStreamId(), context);
                        if (loginPrefsEditor != null) {
                            loginPrefsEditor.putString("currentlyPlayingVideo", String.valueOf(movieDatalList.get(index).getStreamId()));
                            loginPrefsEditor.apply();
                        }
                        SharepreferenceDBHandler.setCurrentVideoPlayPosition(index, context);

                        if (loginPrefsEditorPosition != null) {
                            loginPrefsEditorPosition.putString("currentlyPlayingVideoPosition", String.valueOf(index));
                            loginPrefsEditorPosition.apply();
                        }
                    }

                } else {
                    stopHeaderFooterHandler();
                    showTitleBarAndFooter();
                    runHeaderFooterHandler();
                }


                break;
            case R.id.exo_rew:
                if (findViewById(R.id.controls).getVisibility() == View.VISIBLE) {
                    stopHeaderFooterHandler();
                    showTitleBarAndFooter();
                    runHeaderFooterHandler();

                    // Rewind acts only while playing. Each press subtracts 10000 and updates the
                    // overlay; integer division gives whole seconds, so two presses show "-20s".
                    if (mVideoView != null && mVideoView.isPlaying()) {
                        handlerSeekbarForwardRewind.removeCallbacksAndMessages(null);
                        seekBarMilliseconds -= 10000;
                        if (seekBarMilliseconds > 0) {
                            tv_seek_overlay.setText("+" + (seekBarMilliseconds / 1000) + "s");
                        } else {
                            tv_seek_overlay.setText((seekBarMilliseconds / 1000) + "s");
                        }
                        ll_seek_overlay.setVisibility(View.VISIBLE);

                        // One second after the last press, the whole offset is applied in a single
                        // seek. A target at or below 0 is clamped to the start, so rewinding 30 s
                        // from 12 s seeks to 0.
                        handlerSeekbarForwardRewind.postDelayed(new Runnable() {
                            public void run() {
                                if ((mVideoView.getCurrentPosition() + seekBarMilliseconds) > 0) {
                                    mVideoView.seekTo(mVideoView.getCurrentPosition() + seekBarMilliseconds);
                                } else {
                                    mVideoView.seekTo(0);
                                }

                                // Three seconds after the seek, the offset goes back to 0 and the
                                // overlay is hidden. Earlier queued resets are cancelled first so
                                // only one stays pending.
                                handlerSeekbar.removeCallbacksAndMessages(null);
                                handlerSeekbar.postDelayed(new Runnable() {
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

            case R.id.exo_ffwd:

                if (findViewById(R.id.controls).getVisibility() == View.VISIBLE) {
                    stopHeaderFooterHandler();
                    showTitleBarAndFooter();
                    runHeaderFooterHandler();

                    // Fast-forward has no playing check and no upper clamp. It shares the offset
                    // with rewind, so two forward presses then one back press net +10000 and show
                    // "+10s".
                    if (mVideoView != null) {
                        handlerSeekbarForwardRewind.removeCallbacksAndMessages(null);
                        seekBarMilliseconds += 10000;
                        if (seekBarMilliseconds > 0) {
                            tv_seek_overlay.setText("+" + (seekBarMilliseconds / 1000) + "s");
                        } else {
                            tv_seek_overlay.setText((seekBarMilliseconds / 1000) + "s");
                        }
                        ll_seek_overlay.setVisibility(View.VISIBLE);


                        handlerSeekbarForwardRewind.postDelayed(new Runnable() {
                            public void run() {
                                mVideoView.seekTo(mVideoView.getCurrentPosition() + seekBarMilliseconds);
                                handlerSeekbar.removeCallbacksAndMessages(null);
                                handlerSeekbar.postDelayed(new Runnable() {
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


            case R.id.app_video_box:
                fullScreenVideoLayout();

                break;

            default:
                break;
        }
    }

    /**
     * Saves the player's current position in milliseconds as a string under "currentSeekTime". The
     * decoder switches call it before reopening, and onCreate and onBackPressed reset the same key
     * to "0".
     */
    private void setSeekBarTime() {
        if (mVideoView != null){
            long seek_time = mVideoView.getCurrentPosition();
            loginPreferences_seek_time = getSharedPreferences("currentSeekTime", Context.MODE_PRIVATE);
            loginPrefsEditorSeekTime = loginPreferences_seek_time.edit();
            loginPrefsEditorSeekTime.putString("currentSeekTime", String.valueOf(seek_time));
            loginPrefsEditorSeekTime.apply();
        }
    }

    /**
     * Builds a full-screen popup from subtitle_layout, lets the video view fill its video, audio
     * and subtitle groups, and shows it. Each call creates a new PopupWindow and stores it in
     * changeSortPopUp.
     */
    @SuppressLint("ResourceType")
    private void SubTitlePopup(final Context con) {
        if (mVideoView != null) {


            RadioGroup radiogroup = findViewById(R.id.subtitle_radio_group);


            LayoutInflater li = (LayoutInflater) con
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The inflate root is the activity's own subtitle_radio_group lookup; the popup's
            // groups and labels are then looked up from the view this call returns.
            View convertView = li.inflate(R.layout.subtitle_layout, radiogroup);

            changeSortPopUp = new PopupWindow(con);
            changeSortPopUp.setContentView(convertView);
            changeSortPopUp.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            changeSortPopUp.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            // A focusable popup takes key and D-pad input away from the activity while it is open.
            changeSortPopUp.setFocusable(true);
            // Re-hides the system UI when the popup closes, since opening it can bring the system
            // bars back.
            changeSortPopUp.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (mVideoView != null) {
                        mVideoView.hideSystemUi();
                    }

                }
            });
            RelativeLayout rl_subtitle_layout = convertView.findViewById(R.id.rl_subtitle_layout);

            RadioGroup radiogroup3 = convertView.findViewById(R.id.subtitle_radio_group);
            RadioGroup radiogroup2 = convertView.findViewById(R.id.audio_radio_group);
            RadioGroup radiogroup1 = convertView.findViewById(R.id.video_radio_group);

            no_audio_track = convertView.findViewById(R.id.tv_no_audio_track);
            no_subtitle_track = convertView.findViewById(R.id.tv_no_subtitle_track);
            no_video_track = convertView.findViewById(R.id.tv_no_video_track);

            subtitle_delay_plus = convertView.findViewById(R.id.subtitle_delay_plus);
            subtitle_delay_ms = convertView.findViewById(R.id.subtitle_delay_ms);
            subtitle_delay_minus = convertView.findViewById(R.id.subtitle_delay_minus);

            bt_browse_subtitle = convertView.findViewById(R.id.bt_browse_subtitle);
            if (mVideoView != null) {
                // Passes the three radio groups, the popup and the three "no track" labels. The
                // view can then fill in the tracks and show a label when a type has none.
                mVideoView.showSubTitle(radiogroup1, radiogroup2, radiogroup3, changeSortPopUp, no_video_track, no_audio_track, no_subtitle_track);
            }

            changeSortPopUp.showAtLocation(convertView, Gravity.CENTER_HORIZONTAL, 0, 0);
        }

    }


    /**
     * Switches between GONE and VISIBLE only; a view that is INVISIBLE is left unchanged.
     */
    public void toggleView(View view) {
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        } else if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        }
    }


    /**
     * Steps the view's index back by one, wrapping from the first movie to the last. With 5
     * movies, index 0 becomes 4 and index 3 becomes 2.
     */
    private void previous() {
        int index = this.mVideoView.getCurrentWindowIndex();
        if (index == 0) {
            this.mVideoView.setCurrentWindowIndex(movieDatalList.size() - 1);

        } else {
            this.mVideoView.setCurrentWindowIndex(index - 1);

        }
    }

    /**
     * Steps forward by one, wrapping from the last movie to the first. With 5 movies, index 4
     * becomes 0 and index 1 becomes 2.
     */
    private void next() {
        int index = this.mVideoView.getCurrentWindowIndex();
        if (index == movieDatalList.size() - 1) {
            this.mVideoView.setCurrentWindowIndex(0);

        } else {
            this.mVideoView.setCurrentWindowIndex(index + 1);

        }
    }

    /**
     * Hides the system UI, makes the subtitle display visible, hides the settings panel, and
     * passes fullScreen to the view. It ends by showing the bars with the usual 7 s auto-hide.
     */
    public void fullScreenVideoLayout() {
        mVideoView.hideSystemUi();
        if (mVideoView != null && mVideoView.subtitleDisplay != null) {
            mVideoView.subtitleDisplay.setVisibility(View.VISIBLE);
        }

        rl_settings.setVisibility(View.GONE);
        mVideoView.fullScreenValue(this.fullScreen);
        stopHeaderFooterHandler();
        showTitleBarAndFooter();
        runHeaderFooterHandler();

    }


    /**
     * Collapses any expanded toolbar action such as search, sets text_from_toolbar, and hides the
     * no-record text unless no_channel is set.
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
     * Parcelable builder for player settings. Setters return this for chaining, and play() stores
     * the URL and starts the activity with the whole Config as the "config" extra.
     */
    public static class Config implements Parcelable {
        /**
         * Standard Parcelable factory: createFromParcel rebuilds a Config through the private
         * Parcel constructor, and newArray allocates an empty array of the given size.
         */
        public static final Parcelable.Creator<Config> CREATOR = new Parcelable.Creator<Config>() {
            public Config createFromParcel(Parcel source) {
                return new Config(source);
            }

            public Config[] newArray(int size) {
                return new Config[size];
            }
        };
        /**
         * Static, so debug(...) on any instance changes the flag for every Config and for
         * isDebug().
         */
        private static boolean debug = true;
        private boolean fullScreenOnly = true;
        private long defaultRetryTime = 2500;
        private boolean showNavIcon = true;
        /**
         * The launching activity is not written to the Parcel, so play() only works on instances
         * built with the public constructor.
         */
        private Activity activity;
        private String scaleType;
        private String title;
        private String url;

        public Config(Activity activity) {
            this.activity = activity;
        }

        /**
         * Fields are read in the exact order writeToParcel writes them: scaleType, full-screen
         * byte, retry time, title, url, nav-icon byte. Changing one side means changing the other.
         */
        private Config(Parcel in) {
            scaleType = in.readString();
            fullScreenOnly = in.readByte() != 0;
            defaultRetryTime = in.readLong();
            title = in.readString();
            url = in.readString();
            showNavIcon = in.readByte() != 0;
        }

        public static boolean isDebug() {
            return debug;
        }

        /**
         * Sets the shared static flag and returns this instance so calls can keep chaining.
         */
        public Config debug(boolean debug) {
            Config.debug = debug;

            return this;
        }

        public Config setTitle(String title) {
            this.title = title;
            return this;
        }

        public Config setDefaultRetryTime(long defaultRetryTime) {
            this.defaultRetryTime = defaultRetryTime;
            return this;
        }

        /**
         * Stores the URL on this Config and then parcels it into the Intent, so the URL travels
         * with the other settings.
         */
        public void play(String url) {
            this.url = url;
            activity.startActivity(new Intent(activity, NSTIJKPlayerVODActivity.class)
                    .putExtra("config", this));
        }

        public Config setScaleType(String scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public Config setFullScreenOnly(boolean fullScreenOnly) {
            this.fullScreenOnly = fullScreenOnly;
            return this;
        }

        /**
         * Returns 0 because the Parcel holds no file descriptors, only strings, bytes and a long.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Booleans are written as one byte, 1 or 0, and read back as "byte != 0"; the order must
         * match the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.scaleType);
            dest.writeByte(this.fullScreenOnly ? (byte) 1 : (byte) 0);
            dest.writeLong(this.defaultRetryTime);
            dest.writeString(this.title);
            dest.writeString(this.url);
            dest.writeByte(this.showNavIcon ? (byte) 1 : (byte) 0);
        }
    }

}
