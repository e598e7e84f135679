package com.quavolia.liveplaysmartersplayers.ijkplayer.widget.media;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;

import java.util.ArrayList;
import java.util.Locale;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;

/**
 * The video view of the movie player. It holds the index in the list being played, opens
 * the current URI on an IjkMediaPlayer while the view is shown, and drives that player: start,
 * pause, seek and position, the seek bar and time label given by setActivity, the aspect ratio of
 * its render surface, hardware or software decoding, the resume after a decoder switch, the track
 * lists, retries after an error, background play and release.
 */
public class NSTIJKPlayerVOD extends FrameLayout implements MediaController.MediaPlayerControl {
    /**
     * An error reopens the stream up to 3 times, 2.5 s apart. This class never resets retryCount,
     * so the limit counts across every stream this view plays.
     */
    private static final int MAX_RETRIES = 3;
    private static final long RETRY_DELAY_MS = 2500;
    /** Width to height of the render surface; 0 fills the view. */
    private static final float[] ASPECT_RATIOS = {0f, 16f / 9f, 4f / 3f};
    /**
     * This array is indexed by track type - 1, with ITrackInfo's video 1, audio 2 and timed text
     * 3. Each name is both the preferences file and its key.
     */
    private static final String[] TRACK_PREFS = {"currentVideoTrack", "currentAudioTrack", "currentSubtitleTrack"};

    /** The player left playing by enterBackground, until stopBackgroundPlay or the next open. */
    private static IjkMediaPlayer sBackgroundPlayer;

    public int retryCount;
    public boolean retrying;
    public boolean isVODPlayer;
    /** A retry resumes at the position the error interrupted. */
    public boolean resuming;
    /** The seek bar's maximum is set once the duration is known. */
    public boolean setMaxTime;
    /** The next openVideo is a decoder switch and resumes at the saved "currentSeekTime". */
    public boolean isHWOrSW;
    /** The timed-text view; the player here reports no timed text, so there is none. */
    public TextView subtitleDisplay;

    /**
     * The handler is created on the constructing thread's looper, so progress ticks and retries
     * run on that thread.
     */
    private final Handler mHandler = new Handler();
    private final SurfaceView mRenderView;
    private final Listener mListener = new Listener();
    private IjkMediaPlayer mMediaPlayer;
    private Activity mActivity;
    private SeekBar mSeekBar;
    private TextView mTimeLabel;
    private Uri mUri;
    private int mCurrentWindowIndex;
    private boolean mFullScreen;
    private boolean mPrepared;
    private boolean mPlayWhenPrepared;
    private long mSeekWhenPrepared;
    private int mAspectRatio;

    /**
     * The progress loop ticks every second while playing and stops itself once playback pauses or
     * ends. start() restarts it.
     */
    private final Runnable mProgress = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (isPlaying()) {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public NSTIJKPlayerVOD(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderView = new SurfaceView(context);
        addView(mRenderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setMediaController(AndroidMediaController controller) {
        controller.setMediaPlayer(this);
    }

    /** The seek bar and time label that follow the playback; dragging the bar seeks. */
    public void setActivity(Activity activity, NSTIJKPlayerVOD videoView, SeekBar seekBar, TextView timeLabel) {
        mActivity = activity;
        mSeekBar = seekBar;
        mTimeLabel = timeLabel;
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    /**
     * Plays item index of the caller's list from uri, startPosition ms in; the stream ids and the
     * list stay the caller's.
     */
    public void setVideoURI(Uri uri, boolean fullScreen, String title, int startPosition, int streamId, String streamType, ArrayList<?> list, int index, int openedStreamId) {
        mUri = uri;
        mFullScreen = fullScreen;
        mCurrentWindowIndex = index;
        mSeekWhenPrepared = startPosition;
        setMaxTime = false;
        setTitle(title);
        openVideo();
    }

    /**
     * (Re)opens the current uri on a new player, with the decoder that "pref.using_media_codec"
     * names. A hidden view has no display to play on and opens nothing.
     */
    public void openVideo() {
        if (mUri == null || getVisibility() != VISIBLE) {
            return;
        }
        // release(false) keeps mPlayWhenPrepared, so a reopened stream resumes playing if playback
        // was wanted.
        release(false);
        // Every open ends any background player first, so at most one player is ever kept alive.
        stopBackgroundPlay();
        Context context = getContext();
        if (isHWOrSW) {
            isHWOrSW = false;
            // A decoder switch resumes at the saved position, which is stored as text and used as
            // ms.
            mSeekWhenPrepared = UtilClass.parseIntZero(context.getSharedPreferences("currentSeekTime", Context.MODE_PRIVATE).getString("currentSeekTime", "0"));
        }
        String decoder = context.getSharedPreferences("pref.using_media_codec", Context.MODE_PRIVATE).getString("pref.using_media_codec", "");
        mMediaPlayer = new IjkMediaPlayer();
        // Only the hardware decoder's name turns MediaCodec on (1). Any other value, including an
        // unset one, decodes in software.
        mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", decoder.equals(context.getString(R.string.hardware_decoder)) ? 1 : 0);
        mMediaPlayer.setOnPreparedListener(mListener);
        mMediaPlayer.setOnCompletionListener(mListener);
        mMediaPlayer.setOnErrorListener(mListener);
        mMediaPlayer.setOnInfoListener(mListener);
        mMediaPlayer.setDisplay(mRenderView.getHolder());
        mMediaPlayer.setDataSource(mUri.toString());
        // Preparation is asynchronous. Until onPrepared, start and seek requests are held in
        // mPlayWhenPrepared and mSeekWhenPrepared.
        mMediaPlayer.prepareAsync();
    }

    @Override
    public void start() {
        mPlayWhenPrepared = true;
        if (mPrepared) {
            mMediaPlayer.start();
            // Removing the pending tick first keeps a single progress loop when start is called
            // repeatedly.
            mHandler.removeCallbacks(mProgress);
            mHandler.post(mProgress);
        }
    }

    @Override
    public void pause() {
        mPlayWhenPrepared = false;
        if (mPrepared) {
            mMediaPlayer.pause();
        }
    }

    @Override
    public boolean isPlaying() {
        return mPrepared && mMediaPlayer.isPlaying();
    }

    @Override
    public int getCurrentPosition() {
        // The int cast overflows past Integer.MAX_VALUE ms, which is about 24.8 days.
        return mPrepared ? (int) mMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return mPrepared ? (int) mMediaPlayer.getDuration() : 0;
    }

    @Override
    public void seekTo(int msec) {
        if (mPrepared) {
            mMediaPlayer.seekTo(msec);
            updateProgress();
        } else {
            // Before preparation the seek is saved and applied in onPrepared.
            mSeekWhenPrepared = msec;
        }
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    public void setCurrentWindowIndex(int index) {
        mCurrentWindowIndex = index;
    }

    public int getCurrentWindowIndex() {
        return mCurrentWindowIndex;
    }

    /** The title is shown in the activity's app bar. */
    public void setTitle(String title) {
        if (mActivity != null) {
            mActivity.setTitle(title);
        }
    }

    public boolean getFullScreenValue() {
        return mFullScreen;
    }

    public void fullScreenValue(boolean fullScreen) {
        mFullScreen = fullScreen;
    }

    public void hideSystemUi() {
        setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /** Steps the render surface through filling the view, 16:9 and 4:3; returns the new mode. */
    public int toggleAspectRatio() {
        // The mode wraps: after 2 it goes back to 0.
        mAspectRatio = (mAspectRatio + 1) % ASPECT_RATIOS.length;
        requestLayout();
        return mAspectRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LayoutParams params = (LayoutParams) mRenderView.getLayoutParams();
        float ratio = ASPECT_RATIOS[mAspectRatio];
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.MATCH_PARENT;
        if (ratio > 0 && width > 0 && height > 0) {
            // For example, a 1920x1080 view at 4:3 gives width min(1920, 1440) = 1440 and height
            // 1080. A 1080x1920 view at 16:9 gives width 1080 and height round(607.5) = 608.
            params.width = Math.min(width, Math.round(height * ratio));
            params.height = Math.round(params.width / ratio);
        }
        // Only the surface's layout params change. This view still takes the full specs, and the
        // surface is centred by its gravity.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Cancels the pending retry and the seek bar's updates. */
    public void removeHandlerCallback() {
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Lists the player's video, audio and subtitle tracks in the three groups, or shows the group's
     * "no track" label; choosing one selects it, keeps it in its "current...Track" preference and
     * closes the popup.
     */
    public void showSubTitle(RadioGroup video, RadioGroup audio, RadioGroup subtitle, PopupWindow popup, TextView noVideo, TextView noAudio, TextView noSubtitle) {
        // With no player every group is empty, so each shows its "no track" label.
        ITrackInfo[] tracks = mMediaPlayer != null ? mMediaPlayer.getTrackInfo() : new ITrackInfo[0];
        fillTracks(video, noVideo, tracks, ITrackInfo.MEDIA_TRACK_TYPE_VIDEO, popup);
        fillTracks(audio, noAudio, tracks, ITrackInfo.MEDIA_TRACK_TYPE_AUDIO, popup);
        fillTracks(subtitle, noSubtitle, tracks, ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT, popup);
    }

    private void fillTracks(RadioGroup group, TextView none, ITrackInfo[] tracks, final int type, final PopupWindow popup) {
        group.removeAllViews();
        int selected = mMediaPlayer != null ? mMediaPlayer.getSelectedTrack(type) : -1;
        for (int i = 0; i < tracks.length; i++) {
            if (tracks[i].getTrackType() != type) {
                continue;
            }
            final int track = i;
            RadioButton button = new RadioButton(getContext());
            button.setText(tracks[i].getInfoInline());
            // Track indexes are positions in getTrackInfo across all types, not within one type.
            button.setChecked(i == selected);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMediaPlayer != null) {
                        mMediaPlayer.selectTrack(track);
                    }
                    // The saved index is selected again in onPrepared on every later open.
                    trackPreference(type).edit().putInt(TRACK_PREFS[type - 1], track).apply();
                    popup.dismiss();
                }
            });
            group.addView(button);
        }
        boolean empty = group.getChildCount() == 0;
        group.setVisibility(empty ? GONE : VISIBLE);
        none.setVisibility(empty ? VISIBLE : GONE);
    }

    private SharedPreferences trackPreference(int type) {
        return getContext().getSharedPreferences(TRACK_PREFS[type - 1], Context.MODE_PRIVATE);
    }

    public boolean isBackgroundPlayEnabled() {
        return SharepreferenceDBHandler.getEnableBackgroundPlayVedio(getContext());
    }

    /** Lets the player go on without this view or a display. */
    public void enterBackground() {
        removeHandlerCallback();
        if (mMediaPlayer != null) {
            // The player is detached from this view's surface but not released. stopBackgroundPlay
            // or the next openVideo releases it.
            mMediaPlayer.setDisplay(null);
            sBackgroundPlayer = mMediaPlayer;
            mMediaPlayer = null;
            // With mMediaPlayer null, the listener drops the background player's events.
            mPrepared = false;
        }
    }

    public void stopBackgroundPlay() {
        if (sBackgroundPlayer != null) {
            sBackgroundPlayer.release();
            sBackgroundPlayer = null;
        }
    }

    public void stopPlayback() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
        // Unlike release(false) in openVideo and onError, this also clears the wish to play.
        release(true);
        removeHandlerCallback();
    }

    public void release(boolean clearTargetState) {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
        if (clearTargetState) {
            mPlayWhenPrepared = false;
        }
    }

    private void updateProgress() {
        // Only the VOD player moves the bar, and isVODPlayer is set by the caller.
        if (mSeekBar == null || !isVODPlayer || !mPrepared) {
            return;
        }
        int duration = getDuration();
        // The maximum is set once, at the first positive duration. setVideoURI clears setMaxTime
        // for the next stream.
        if (!setMaxTime && duration > 0) {
            mSeekBar.setMax(duration);
            setMaxTime = true;
        }
        int position = getCurrentPosition();
        mSeekBar.setProgress(position);
        mTimeLabel.setText(formatTime(position) + " / " + formatTime(duration));
    }

    private static String formatTime(int ms) {
        int s = ms / 1000;
        // For example, 3725000 ms gives 01:02:05. Hours do not wrap at 24.
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /** The events of the current player; those of a released or background player are dropped. */
    private class Listener implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener,
            IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener {

        @Override
        public void onPrepared(IMediaPlayer mp) {
            // Events from a replaced or background player are ignored.
            if (mp != mMediaPlayer) {
                return;
            }
            mPrepared = true;
            for (int type = 1; type <= TRACK_PREFS.length; type++) {
                // A value of -1 means no saved choice, so the player's default track stays.
                int track = trackPreference(type).getInt(TRACK_PREFS[type - 1], -1);
                if (track >= 0) {
                    mMediaPlayer.selectTrack(track);
                }
            }
            if (mSeekWhenPrepared > 0) {
                // The seek comes before start, so playback begins at the saved position. 0 means
                // play from the start.
                mMediaPlayer.seekTo(mSeekWhenPrepared);
                mSeekWhenPrepared = 0;
            }
            if (mPlayWhenPrepared) {
                start();
            }
            updateProgress();
        }

        @Override
        public void onCompletion(IMediaPlayer mp) {
            if (mp == mMediaPlayer) {
                mPlayWhenPrepared = false;
                updateProgress();
            }
        }

        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            if (mp != mMediaPlayer) {
                return true;
            }
            // The position must be read before release. With resuming off, the retry starts from
            // 0.
            final long at = resuming ? mp.getCurrentPosition() : 0;
            release(false);
            if (retryCount < MAX_RETRIES) {
                retryCount++;
                retrying = true;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This is assigned when the retry runs, so it overrides any seek requested
                        // during the delay.
                        mSeekWhenPrepared = at;
                        openVideo();
                    }
                }, RETRY_DELAY_MS);
            } else {
                retrying = false;
                UtilClass.showtoast(getContext(), "Sorry, this video can't be played");
            }
            return true;
        }

        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            if (mp == mMediaPlayer && what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                // retrying stays true until a reopened stream renders its first frame.
                retrying = false;
            }
            return true;
        }
    }
}
