/*
 * Shows the detail screen for one movie stream and handles what the user can do from it. The
 * intent extras, or a later updateData call, set the current stream. initicontrol then resets the
 * favourite heart and hides the panel behind a spinner. It also stops any backdrop rotation, asks
 * CommonApi for details, highlights the bottom tab and fills the related-movies grid from a local
 * database chosen by the intent action. getMovieDetails hands the first result to setData, which
 * fills the info rows, trailer button, expandable description and rotating backdrop. onclick
 * routes taps to play, trailer, playlist, favourite, download (confirm dialog, storage permission,
 * DownloadManager) or a dashboard tab.
 */
package com.quavolia.liveplaysmartersplayers.activities;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.adapters.RelatedVideoAdapter;
import com.quavolia.liveplaysmartersplayers.datebase.FavoriteDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.MoviesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.PlayListMoviesSeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.UserInfoSharePreferenceHandler;
import com.quavolia.liveplaysmartersplayers.interfaces.CallbackInterface.AfterMovieDetialApiHitCallBack;
import com.quavolia.liveplaysmartersplayers.modelClass.MovieCategriesModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.MovieDetialModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.MovieSeriesDataModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.MoviesDataModelClass;
import com.quavolia.liveplaysmartersplayers.utils.AppConst;
import com.quavolia.liveplaysmartersplayers.utils.CommonApi;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.FavMovieSinglton;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.MoviesDataSinglton;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

/**
 * Implements AfterMovieDetialApiHitCallBack so initicontrol can pass the activity itself to
 * CommonApi. The view fields below are set by ButterKnife.bind in onCreate and stay null before
 * that call.
 */
public class MovieDetailActivity extends AppCompatActivity implements AfterMovieDetialApiHitCallBack {
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.tv_director)
    TextView tv_director;
    @BindView(R.id.tv_genre)
    TextView tv_genre;
    @BindView(R.id.tv_release_date)
    TextView tv_release_date;
    @BindView(R.id.tv_cast)
    TextView tv_cast;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.rl_movie_name)
    RelativeLayout rl_movie_name;
    @BindView(R.id.tv_movie_name)
    TextView tv_movie_name;
    @BindView(R.id.iv_down)
    ImageView iv_down;
    @BindView(R.id.tv_home)
    TextView tv_home;
    @BindView(R.id.tv_movie)
    TextView tv_movie;
    @BindView(R.id.tv_series)
    TextView tv_series;
    @BindView(R.id.tv_related_movies)
    TextView tv_related_movies;
    @BindView(R.id.tv_no_related_movies_found)
    TextView tv_no_related_movies_found;
    @BindView(R.id.tv_no_Detail_found)
    TextView tv_no_Detail_found;
    @BindView(R.id.tv_download)
    TextView tv_download;
    @BindView(R.id.tv_playlist)
    TextView tv_playlist;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.video_progrssbar)
    ProgressBar video_progrssbar;
    @BindView(R.id.progress_relatedVideos)
    SpinKitView progress_relatedVideos;
    @BindView(R.id.ll_download)
    LinearLayout ll_download;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.ll_release_date)
    LinearLayout ll_release_date;
    @BindView(R.id.ll_director)
    LinearLayout ll_director;
    @BindView(R.id.ll_genre)
    LinearLayout ll_genre;
    @BindView(R.id.ll_duration)
    LinearLayout ll_duration;
    @BindView(R.id.ll_cast)
    LinearLayout ll_cast;
    @BindView(R.id.ll_description)
    LinearLayout ll_description;
    @BindView(R.id.ll_movie_detail)
    LinearLayout ll_movie_detail;
    @BindView(R.id.ll_inner_movie_detail)
    LinearLayout ll_inner_movie_detail;
    @BindView(R.id.ll_home)
    LinearLayout ll_home;
    @BindView(R.id.ll_movie)
    LinearLayout ll_movie;
    @BindView(R.id.ll_series)
    LinearLayout ll_series;
    @BindView(R.id.ll_playlist)
    LinearLayout ll_playlist;
    @BindView(R.id.ll_relatedVideos)
    LinearLayout ll_relatedVideos;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_movie)
    ImageView iv_movie;
    @BindView(R.id.iv_series)
    ImageView iv_series;
    @BindView(R.id.iv_playlist)
    ImageView iv_playlist;
    @BindView(R.id.iv_favourite)
    ImageView iv_favourite;
    @BindView(R.id.iv_favourite_heart)
    ImageView iv_favourite_heart;
    @BindView(R.id.iv_home)
    ImageView iv_home;
    @BindView(R.id.tv_favourites)
    TextView tv_favourites;
    @BindView(R.id.tv_favourite)
    TextView tv_favourite;
    @BindView(R.id.ll_favourites)
    LinearLayout ll_favourites;
    @BindView(R.id.ll_heart_favourite)
    LinearLayout ll_heart_favourite;
    @BindView(R.id.iv_videoimage)
    ImageView iv_videoimage;
    @BindView(R.id.iv_videoimage_motion)
    KenBurnsView iv_videoimage_motion;
    @BindView(R.id.rl_videolayout)
    RelativeLayout rl_videolayout;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.ll_play)
    LinearLayout ll_play;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_watch_tailler)
    LinearLayout ll_watch_tailler;
    @BindView(R.id.ll_option_fav_pl_wt)
    LinearLayout ll_option_fav_pl_wt;
    @BindView(R.id.ll_add_playlist)
    LinearLayout ll_add_playlist;
    /**
     * Database helpers built once in onCreate with the activity as context; initicontrol and the
     * related-movie and favourite code read from them.
     */
    private MoviesDataBase moviesDataBase;
    private FavoriteDataBase favoriteDataBase;
    Dialog dialog_create;
    Dialog dialog;
    private PlayListMoviesSeriesDataBase playListMoviesSeriesDataBase;
    /**
     * Set by setData only when the first detail record has a non-empty trailer code. onclick opens
     * YouTubePlayerActivity only when this is non-null and non-empty; otherwise it shows a toast.
     */
    String youtubeTraillercode = "";
    private ArrayList<MovieDetialModelClass> movieDetailList;
    /**
     * One request code shared by the storage permission request and the app-settings screen, so
     * both onRequestPermissionsResult and onActivityResult recognise the download flow by it.
     */
    private final static int DOWNLOAD_REQUEST_CODE = 101;
    File download_file;
    String downloadingPath = "";
    /**
     * Tracks whether the info panel ll_movie_detail is open. onclick flips it and onBackPressed
     * resets it.
     */
    Boolean ismovieDetial = false;
    /**
     * Mirrors whether stream_id is stored in the favourite database. initicontrol sets it, and
     * onclick changes it only after the database call reports success.
     */
    Boolean isfav = false;
    Boolean isdetailset = false;
    String imageURL = "";
    int favorite = 0;
    DateFormat df;
    SimpleDateFormat fr;
    /**
     * The fields from here to ContainerExtension identify the movie on screen. onCreate fills them
     * from intent extras and updateData replaces them.
     */
    String categoryId = "";
    String movieName = "";
    String stream_type = "";
    int stream_id = 0;
    String stream_icon = "";
    /**
     * The "mp4" start value is overwritten in onCreate by getStringExtra, which returns null when
     * the extra is absent.
     */
    String ContainerExtension = "mp4";
    /**
     * Folder that DownloadManager writes into, picked by downloadMethod. It stays empty until that
     * method finds or creates a folder.
     */
    String downloading_path = "", url = "";
    /**
     * Full list of movies for the chosen source, published to MoviesDataSinglton in the favourite,
     * backdrop and category paths.
     */
    private ArrayList<MoviesDataModelClass> movieDatalList = new ArrayList<>();
    /**
     * List shown in the related grid after the current movie is removed from it. In the playlist
     * path it instead holds the unfiltered copy.
     */
    private ArrayList<MoviesDataModelClass> movieDatalList_temp;
    private ArrayList<MovieSeriesDataModelClass> PlaylistDatalList;
    private ArrayList<MoviesDataModelClass> PlaylistData;
    private ArrayList<MoviesDataModelClass> FavmovieList;
    Context context;
    AfterMovieDetialApiHitCallBack afterMovieDetialApiHitCallBack;
    private String action = "";
    /**
     * Index the current movie had in the list it was removed from before the grid was built.
     */
    private int current_position = 0;
    private ArrayList<MovieCategriesModelClass> playlist_data;
    /**
     * Backdrop URLs split from the detail record's comma-separated backdrop path; changeBackdrop
     * picks from it.
     */
    private ArrayList<String> backdropList;
    /**
     * Drives the backdrop rotation. Removing all of its callbacks and messages is how initicontrol
     * and onDestroy stop the loop.
     */
    private final Handler backdropHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and setContentView, so the full-screen flag and orientation
        // are already requested when the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The masked size must equal SCREENLAYOUT_SIZE_LARGE exactly. For example, an XLARGE
        // screen fails this test and gets portrait, while a LARGE screen follows the sensor in
        // landscape.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        UtilClass.setAppTheme(this);
        setContentView(R.layout.activity_movie_detail);
        context = this;
        // Must run after setContentView. Every @BindView field and the @OnClick handler below
        // depend on it, and initicontrol touches bound views right away.
        ButterKnife.bind(this);
        moviesDataBase = new MoviesDataBase(context);
        favoriteDataBase = new FavoriteDataBase(context);
        playListMoviesSeriesDataBase = new PlayListMoviesSeriesDataBase(context);
        // Missing string extras come back as null and a missing streamId as 0. action from
        // getAction may also be null, which setRelatedMovies checks before comparing.
        Intent intent = getIntent();
        action = intent.getAction();
        stream_id = intent.getIntExtra("streamId", 0);
        movieName = intent.getStringExtra("MovieName");
        stream_type = intent.getStringExtra("stream_type");
        ContainerExtension = intent.getStringExtra("ContainerExtension");
        stream_icon = intent.getStringExtra("ImageUrl");
        categoryId = intent.getStringExtra("catid");
        // Runs last because it needs the bound views and the three database helpers created above.
        initicontrol();
    }

    /**
     * Loads another movie into the same activity by replacing the identity fields and rerunning
     * initicontrol. Note that imageUrl is the fifth argument and categroyId the sixth. action is
     * not changed, so related movies keep coming from the same source as before.
     */
    public void updateData(int stream_id, String movieName, String stream_type, String containerExtension, String imageUrl, String categroyId) {
        this.stream_id = stream_id;
        this.movieName = movieName;
        this.stream_type = stream_type;
        this.ContainerExtension = containerExtension;
        this.categoryId = categroyId;
        this.stream_icon = imageUrl;
        initicontrol();
    }

    public void initicontrol() {
        // Focus is requested on iv_back and then on iv_play. The later request takes focus, so on
        // D-pad devices the play button normally ends up selected.
        iv_back.requestFocus();
        iv_play.setFocusable(true);
        iv_play.requestFocus();
        iv_play.requestFocusFromTouch();
        if (movieName != null && !movieName.equalsIgnoreCase("")) {
            tv_movie_name.setText(movieName);
        }
        Boolean isfav = false;
        // The favourite database decides both the heart icon and the label text. It sets the field
        // this.isfav, which the favourite toggle in onclick reads.
        if (favoriteDataBase.checkFavorites(stream_id)) {
            this.isfav = true;
            iv_favourite_heart.setImageResource(R.drawable.ic_heart_selected);
            tv_favourite.setText(getResources().getString(R.string.unfavorite));
        } else {
            this.isfav = false;
            iv_favourite_heart.setImageResource(R.drawable.ic_heart_unselected);
            tv_favourite.setText(getResources().getString(R.string.favorite));
        }
        // The spinner stays visible and the detail panel hidden until getMovieDetails or OnFinish
        // changes them.
        progress.setVisibility(View.VISIBLE);
        ll_inner_movie_detail.setVisibility(View.GONE);
        // Stopping the handler and cancelling Picasso's pending load into the backdrop view keeps
        // a previous movie's rotation from replacing this movie's placeholder after updateData.
        backdropHandler.removeCallbacksAndMessages(null);
        Picasso.with(context).cancelRequest(iv_videoimage_motion);
        iv_videoimage_motion.setImageResource(R.drawable.movie_placeholder);
        // The activity is passed as the AfterMovieDetialApiHitCallBack, whose methods below fill
        // the detail panel or switch it to the no-detail state.
        new CommonApi(context, this).HitMovieDetailApi(stream_id);
        checkTapPostion();
        // Related movies come from local databases, so this runs without waiting for the detail
        // request.
        setRelatedMovies();
    }

    /**
     * Focus and orientation are applied again each time the activity returns to the foreground,
     * for example after the player or trailer screen closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        iv_back.setFocusable(true);
        iv_back.requestFocus();
        iv_back.requestFocusFromTouch();
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Stopping the rotation and the pending image load keeps the 8-second callbacks from touching
     * views of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        backdropHandler.removeCallbacksAndMessages(null);
        Picasso.with(context).cancelRequest(iv_videoimage_motion);
        super.onDestroy();
    }

    /**
     * Picks the related-movie source by action, compared without regard to case. "playlist" reads
     * playlist entries of movie type for categoryId, "favlist" reads all favourite movies and
     * "backdrop" reads recently added movies. Any other value, including null, uses the category.
     * In the favlist and backdrop paths the temp list is a copy, so removing the current movie
     * leaves movieDatalList whole. The default path runs two queries: a limited one for the grid
     * and a full one for the singleton.
     */
    private void setRelatedMovies() {
        iv_back.setFocusable(true);
        iv_back.requestFocus();
        iv_back.requestFocusFromTouch();
        movieDatalList_temp = new ArrayList<>();
        progress_relatedVideos.setVisibility(View.VISIBLE);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        if (action != null && action.equalsIgnoreCase("playlist")) {
            PlaylistDatalList = playListMoviesSeriesDataBase.getPlaylistMovieSeriesdataWithCatAndType(categoryId, AppConst.TypeMovie);
            FilterPlaylistRelatedData();
        } else if (action != null && action.equalsIgnoreCase("favlist")) {
            this.movieDatalList = favoriteDataBase.getAllFavMoviedata();
            movieDatalList_temp.addAll(movieDatalList);
            FilterMovieAndFavRelatedData();
        } else if (action != null && action.equalsIgnoreCase("backdrop")) {
            this.movieDatalList = moviesDataBase.getRecentAddedMoviedata();
            movieDatalList_temp.addAll(movieDatalList);
            FilterMovieAndFavRelatedData();
        } else {
            movieDatalList_temp = moviesDataBase.getAllMoviedataByLimit(categoryId);
            this.movieDatalList = moviesDataBase.getAllMoviedatas(categoryId);
            FilterMovieAndFavRelatedData();
        }
    }

    /**
     * Publishes the full list before filtering. It then finds the first entry whose stream id
     * equals stream_id, records its index and removes it from the grid list. For example, with
     * temp ids [7, 42, 9] and stream_id 42, current_position becomes 1 and the grid shows [7, 9].
     * If no id matches, nothing is removed and current_position keeps its old value.
     */
    public void FilterMovieAndFavRelatedData() {
        MoviesDataSinglton.getInstance().setMoviesList(movieDatalList);
        for (int i = 0; i < movieDatalList_temp.size(); i++) {
            if (movieDatalList_temp.get(i).getStreamId() == stream_id) {
                current_position = i;
                movieDatalList_temp.remove(movieDatalList_temp.get(i));
                break;
            }
        }
        if (movieDatalList_temp != null && movieDatalList_temp.size() > 0) {
            int spanCount = UtilClass.calculateNoOfColumns(context);
            // One column more than UtilClass.calculateNoOfColumns returns. For example, a result
            // of 4 gives a five-column grid.
            recyclerView.setLayoutManager(new GridLayoutManager(this, (spanCount + 1)));
            tv_related_movies.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            RelatedVideoAdapter relatedVideoAdapter = new RelatedVideoAdapter(context, movieDatalList_temp, this, action);
            recyclerView.setAdapter(relatedVideoAdapter);
            relatedVideoAdapter.notifyDataSetChanged();
            progress_relatedVideos.setVisibility(View.GONE);
        } else {
            tv_related_movies.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            tv_no_related_movies_found.setVisibility(View.VISIBLE);
            progress_relatedVideos.setVisibility(View.GONE);
        }
    }

    /**
     * Converts each playlist row into a MoviesDataModelClass and adds the same object to both
     * lists. Here the roles of the two lists are swapped compared with
     * FilterMovieAndFavRelatedData. The singleton gets the unfiltered movieDatalList_temp, and the
     * current movie is removed from movieDatalList, which feeds the grid.
     */
    public void FilterPlaylistRelatedData() {
        if (PlaylistDatalList != null && PlaylistDatalList.size() > 0) {
            movieDatalList = new ArrayList<>();
            for (int i = 0; i < PlaylistDatalList.size(); i++) {
                MoviesDataModelClass mdmc = new MoviesDataModelClass();
                mdmc.setContainerExtension(PlaylistDatalList.get(i).getContainerExtension());
                mdmc.setName(PlaylistDatalList.get(i).getName());
                // The stream id comes from the playlist's movie_series_id. Both category fields
                // are set to the playlist category id, not a movie category.
                mdmc.setStreamId(PlaylistDatalList.get(i).getMovie_series_id());
                mdmc.setRating(PlaylistDatalList.get(i).getRating());
                mdmc.setStreamIcon(PlaylistDatalList.get(i).getMovie_series_image());
                mdmc.setCategoryId(PlaylistDatalList.get(i).getPlaylist_cat_id());
                mdmc.setPlaylist_cat_id(PlaylistDatalList.get(i).getPlaylist_cat_id());
                movieDatalList.add(mdmc);
                movieDatalList_temp.add(mdmc);
            }
            MoviesDataSinglton.getInstance().setMoviesList(movieDatalList_temp);
            // Same search as in FilterMovieAndFavRelatedData. For example, with ids [3, 42] and
            // stream_id 42, current_position is 1 and the grid gets [3].
            for (int i = 0; i < movieDatalList.size(); i++) {
                if (movieDatalList.get(i).getStreamId() == stream_id) {
                    current_position = i;
                    movieDatalList.remove(movieDatalList.get(i));
                    break;
                }
            }
            if (movieDatalList != null && movieDatalList.size() > 0) {
                int spanCount = UtilClass.calculateNoOfColumns(context);
                recyclerView.setLayoutManager(new GridLayoutManager(this, (spanCount + 1)));
                tv_related_movies.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                RelatedVideoAdapter relatedVideoAdapter = new RelatedVideoAdapter(context, movieDatalList, this, action);
                recyclerView.setAdapter(relatedVideoAdapter);
                progress_relatedVideos.setVisibility(View.GONE);
            } else {
                tv_related_movies.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                tv_no_related_movies_found.setVisibility(View.VISIBLE);
                progress_relatedVideos.setVisibility(View.GONE);
            }
        } else {
            tv_related_movies.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            tv_no_related_movies_found.setVisibility(View.VISIBLE);
            progress_relatedVideos.setVisibility(View.GONE);
        }
    }

    /**
     * ButterKnife calls this for each listed view id, and the switch picks the action. Ids with no
     * case fall through and do nothing.
     */
    @OnClick({R.id.rl_movie_name, R.id.ll_info, R.id.ll_add_playlist, R.id.ll_play, R.id.rl_videolayout, R.id.ll_download, R.id.tv_playlist, R.id.iv_videoimage,
            R.id.iv_play, R.id.ll_watch_tailler, R.id.ll_movie, R.id.ll_favourites, R.id.ll_playlist, R.id.ll_series, R.id.iv_back, R.id.ll_heart_favourite, R.id.ll_home})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // The poster, play icon and play row start playback the same way. They pass the
            // current stream data, the source action and AppConst.TypeMovie to UtilClass.
            case R.id.iv_videoimage:
            case R.id.iv_play:
            case R.id.ll_play:
                UtilClass.sendMovieDataForPlay(context, stream_id, ContainerExtension, categoryId, stream_icon, movieName, action, AppConst.TypeMovie);
                break;
            case R.id.ll_watch_tailler:
                if (youtubeTraillercode != null && !youtubeTraillercode.isEmpty()) {
                    Intent i = new Intent(this, YouTubePlayerActivity.class);
                    i.putExtra("you_tube_trailer", youtubeTraillercode);
                    startActivity(i);
                } else {
                    UtilClass.showtoast(context, "No Trailer Available");
                }
                break;
            case R.id.ll_add_playlist:
                // Passes "movie" as the item type. The trailing empty strings fill the remaining
                // positional arguments of showPlaylistpopup.
                UtilClass.showPlaylistpopup(context, stream_id, movieName, "movie", stream_icon, ContainerExtension, "", "", "", "", "", "", "", "", "");
                break;
            case R.id.ll_download:
                showDownloadingpop();
                break;
            case R.id.ll_favourites:
                favoriteTab();
                break;
            // Toggles the favourite. addToFavourite counts as successful when it returns a value
            // above 0, and removeFromFavourite when it returns a count above 0. On success,
            // FavMovieSinglton's list is set to null. On failure, the flag, label and icon are put
            // back to the state they had before the tap.
            case R.id.ll_heart_favourite:
                if (!isfav) {
                    long result = favoriteDataBase.addToFavourite(movieName, stream_type, stream_id, stream_icon, ContainerExtension);
                    if (result > 0) {
                        isfav = true;
                        FavMovieSinglton.getInstance().setFavMoviesList(null);
                        UtilClass.showtoast(context, "Added  To Favorite");
                        tv_favourite.setText(getResources().getString(R.string.unfavorite));
                        iv_favourite_heart.setImageResource(R.drawable.ic_heart_selected);
                    } else {
                        isfav = false;
                        UtilClass.showtoast(context, context.getResources().getString(R.string.error_on_adding_fav));
                        tv_favourite.setText(getResources().getString(R.string.favorite));
                        iv_favourite_heart.setImageResource(R.drawable.ic_heart_unselected);
                    }
                } else {
                    int res = favoriteDataBase.removeFromFavourite(stream_id);
                    if (res > 0) {
                        isfav = false;
                        UtilClass.showtoast(context, context.getString(R.string.remove_from_fav));
                        tv_favourite.setText(getResources().getString(R.string.favorite));
                        FavMovieSinglton.getInstance().setFavMoviesList(null);
                        iv_favourite_heart.setImageResource(R.drawable.ic_heart_unselected);
                    } else {
                        isfav = true;
                        UtilClass.showtoast(context, "Error on remove from favorite");
                        iv_favourite_heart.setImageResource(R.drawable.ic_heart_selected);
                        tv_favourite.setText(getResources().getString(R.string.unfavorite));
                    }
                }
                break;
            case R.id.ll_home:
                homeTab();
                break;
            // The title bar and the info row open and close the same details panel, swapping the
            // arrow icon between up and down.
            case R.id.rl_movie_name:
            case R.id.ll_info:
                if (!ismovieDetial) {
                    ismovieDetial = true;
                    iv_down.setImageResource(R.drawable.ic_up);
                    ll_movie_detail.setVisibility(View.VISIBLE);
                } else {
                    ismovieDetial = false;
                    iv_down.setImageResource(R.drawable.ic_down);
                    ll_movie_detail.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_movie:
                movieTab();
                break;
            case R.id.ll_playlist:
                playlistTab();
                break;
            case R.id.ll_series:
                seriesTab();
                break;
        }
    }

    /**
     * Picks the deepest download folder it can, tried in this order. First the public Downloads
     * directory, if it exists. Then a "LIVE PLAY" folder in external storage, found or created.
     * Then its "Downloads" subfolder, found or created. Each success overwrites downloading_path.
     * For example, if "LIVE PLAY" exists but its subfolder cannot be created, the path ends at
     * "LIVE PLAY". If "LIVE PLAY" cannot be created, the public Downloads path, or the earlier
     * value, is kept.
     */
    private void downloadMethod() {
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
        if (file.exists()) {
            downloading_path = file.getAbsolutePath();
        }
        File appFolder = new File(Environment.getExternalStorageDirectory(), "LIVE PLAY");
        if (!appFolder.exists()) {
            if (appFolder.mkdirs()) {
                downloading_path = appFolder.getAbsolutePath();
                download_file = new File(Environment.getExternalStorageDirectory() + "/" + "LIVE PLAY", "Downloads");
                if (!download_file.exists()) {
                    if (download_file.mkdirs()) {
                        downloading_path = download_file.getAbsolutePath();
                    }
                } else {
                    downloading_path = download_file.getAbsolutePath();
                }
            }
        } else {
            downloading_path = appFolder.getAbsolutePath();
            download_file = new File(Environment.getExternalStorageDirectory() + "/" + "LIVE PLAY", "Downloads");
            if (!download_file.exists()) {
                if (download_file.mkdirs()) {
                    downloading_path = download_file.getAbsolutePath();
                }
            } else {
                downloading_path = download_file.getAbsolutePath();
            }
        }
        // Called whether or not any folder could be found or created, so goDownload uses whatever
        // downloading_path holds at this point.
        goDownload();
    }

    /**
     * Builds the stream URL from stored values: server URL, "movie/", user name, password and
     * "stream_id.extension". For example, stream 42 with extension "mkv" ends in "/42.mkv". The
     * server URL is joined with no separator, so any slash before "movie/" has to come from the
     * stored value.
     */
    public void goDownload() {
        String downloadurl = UserInfoSharePreferenceHandler.getServerUrl(context) + "movie/" + UserInfoSharePreferenceHandler.getUsername(context) + "/" + UserInfoSharePreferenceHandler.getPassword(context) + "/" + stream_id + "." + ContainerExtension;
        try {
            DownloadManager mManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            Uri Download_Uri = Uri.parse(downloadurl);
            DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
            // With this setting the system notification shows while the download runs and stays
            // after it completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // The file goes into the folder computed above. The file name is the trimmed movie
            // name plus the container extension, for example "Title.mp4".
            request.setDestinationUri(Uri.fromFile(new File(downloading_path, movieName.trim() + "." + ContainerExtension)));
            mManager.enqueue(request);
        } catch (Exception ex) {
            Toast.makeText(context, "Error : Sorry we can't Download this video", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Error state for both an empty result and a failed request: shows the "no detail" text and
     * hides the panel and the spinner.
     */
    @Override
    public void OnFinish() {
        tv_no_Detail_found.setVisibility(View.VISIBLE);
        ll_inner_movie_detail.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);
    }

    /**
     * Only the first element of a non-empty result is used, by setData. A null or empty result
     * goes to OnFinish, which hides the panel again that was made visible two lines above.
     */
    @Override
    public void getMovieDetails(ArrayList<MovieDetialModelClass> result) {
        progress.setVisibility(View.GONE);
        ll_inner_movie_detail.setVisibility(View.VISIBLE);
        if (movieDetailList != null) {
            movieDetailList = new ArrayList<>();
        }
        if (result != null && result.size() > 0) {
            movieDetailList = result;
            setData(result);
        } else {
            OnFinish();
        }
    }

    /**
     * Each info row follows one pattern: shown with a leading space before the value when the
     * value is non-null and not empty, hidden otherwise. For example, a director of "" hides
     * ll_director completely.
     */
    private void setData(ArrayList<MovieDetialModelClass> arrayList) {
        if (arrayList.get(0).getDirector() != null && !arrayList.get(0).getDirector().equalsIgnoreCase("")) {
            tv_director.setText(" " + arrayList.get(0).getDirector());
            ll_director.setVisibility(View.VISIBLE);
        } else {
            ll_director.setVisibility(View.GONE);
        }
        if (arrayList.get(0).getDuration() != null && !arrayList.get(0).getDuration().equalsIgnoreCase("")) {
            tv_duration.setText(" " + arrayList.get(0).getDuration());
            ll_duration.setVisibility(View.VISIBLE);
        } else {
            ll_duration.setVisibility(View.GONE);
        }
        if (arrayList.get(0).getReleasedate() != null && !arrayList.get(0).getReleasedate().equalsIgnoreCase("")) {
            tv_release_date.setText(" " + arrayList.get(0).getReleasedate());
            ll_release_date.setVisibility(View.VISIBLE);
        } else {
            ll_release_date.setVisibility(View.GONE);
        }
        if (arrayList.get(0).getGenre() != null && !arrayList.get(0).getGenre().equalsIgnoreCase("")) {
            tv_genre.setText(" " + arrayList.get(0).getGenre());
            ll_genre.setVisibility(View.VISIBLE);
        } else {
            ll_genre.setVisibility(View.GONE);
        }
        if (arrayList.get(0).getCast() != null && !arrayList.get(0).getCast().equalsIgnoreCase("")) {
            tv_cast.setText(" " + arrayList.get(0).getCast());
            ll_cast.setVisibility(View.VISIBLE);
        } else {
            ll_cast.setVisibility(View.GONE);
        }
        String youtubeTrailer = arrayList.get(0).getYoutube_trailer();
        // The options row's weight sum is 6 with the trailer button shown and 4 without, so the
        // other buttons are sized against a different total.
        if (youtubeTrailer != null && !youtubeTrailer.isEmpty()) {
            ll_watch_tailler.setVisibility(View.VISIBLE);
            ll_option_fav_pl_wt.setWeightSum(6);
            youtubeTraillercode = arrayList.get(0).getYoutube_trailer();
        } else {
            ll_watch_tailler.setVisibility(View.GONE);
            ll_option_fav_pl_wt.setWeightSum(4);
        }
        // The plot replaces the description only when the description is null. An empty
        // description is not replaced and hides the description row below.
        String description = arrayList.get(0).getDescription();
        if (description == null) {
            String plot = arrayList.get(0).getPlot();
            if (plot != null && !plot.isEmpty()) {
                description = plot;
            }
        }
        if (description != null && !description.isEmpty()) {
            ll_description.setVisibility(View.VISIBLE);
            tv_description.setText(description);
            // long descriptions are cut to 160 chars with a clickable "view more" / "show less" toggle
            if (description.length() > 160) {
                String a = description.substring(0, 160) + "...";
                final SpannableString ss = new SpannableString(a + "view more");
                final String fulltext = description;
                // The "view more" span swaps in the full text followed by "show less". Clicking
                // "show less" sets the same ss object back, so the user can switch between the two
                // forms any number of times.
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        SpannableString ss1 = new SpannableString(fulltext + "show less");
                        ClickableSpan clickableSpan1 = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                tv_description.setText(ss);
                                tv_description.setMovementMethod(LinkMovementMethod.getInstance());
                            }
                        };
                        // The link colour comes from the theme's colorAccent attribute on Lollipop
                        // and later, and from a fixed colour resource on older versions.
                        int color;
                        TypedValue typedValue = new TypedValue();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            getTheme().resolveAttribute(R.attr.colorAccent, typedValue, true);
                            color = typedValue.data;
                        } else {
                            color = context.getResources().getColor(R.color.colorAccentRed);
                        }
                        // The "show less" span starts at fulltext.length(), so it covers only the
                        // appended words and never the description itself.
                        ss1.setSpan(clickableSpan1, fulltext.length(), ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss1.setSpan(new ForegroundColorSpan(color), fulltext.length(), ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_description.setText(ss1);
                        tv_description.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                };
                int color;
                TypedValue typedValue = new TypedValue();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getTheme().resolveAttribute(R.attr.colorAccent, typedValue, true);
                    color = typedValue.data;
                } else {
                    color = context.getResources().getColor(R.color.colorAccentRed);
                }
                // 160 kept characters plus "..." end at index 163, and "view more" is 9
                // characters, so the link covers 163 to 172, the end of the string.
                ss.setSpan(clickableSpan, 163, 172, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(color), 163, 172, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_description.setText(ss);
                // LinkMovementMethod is what lets the TextView pass taps to ClickableSpan; without
                // it the "view more" text would not respond.
                tv_description.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                tv_description.setText(description);
            }
        } else {
            ll_description.setVisibility(View.GONE);
        }


        // The backdrop path is split on commas without trimming, so "a, b" yields " b" with a
        // leading space. When backdrops exist, they start the rotation in the KenBurnsView.
        // Otherwise the big cover loads once into iv_videoimage, and a failed load or missing
        // cover just tints its background.
        String backdroplist = arrayList.get(0).getBackdropPath();
        if (backdroplist != null && !backdroplist.isEmpty()) {
            backdropList = new ArrayList<String>(Arrays.asList(backdroplist.split(",")));
            changeBackdrop();
        } else {
            if (arrayList.get(0).getCoverBig() != null && !arrayList.get(0).getCoverBig().equalsIgnoreCase("")) {
                Picasso.with(context).load(arrayList.get(0).getCoverBig()).into(iv_videoimage, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        video_progrssbar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        video_progrssbar.setVisibility(View.GONE);
                        iv_videoimage.setBackgroundColor(Color.parseColor("#748b8b8b"));
                    }
                });
            } else {
                iv_videoimage.setBackgroundColor(Color.parseColor("#748b8b8b"));
            }
        }
        // Shown again here so a successful setData always leaves the panel visible and the spinner
        // hidden.
        ll_inner_movie_detail.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
    }

    /**
     * The error message is not shown; the screen simply switches to the same error state as an
     * empty result.
     */
    @Override
    public void getMovieDetailsFailed(String errorMsg) {
        OnFinish();
    }


    /**
     * Each tab method stores a tab number in the shared AppConst.TABPOSTION, then restarts
     * NewDashboardActivity and finishes this screen. Series uses 2, playlist 4, movies 1,
     * favourites 3 and home 5, the same numbers checkTapPostion reads.
     */
    private void seriesTab() {
        AppConst.TABPOSTION = 2;
        Intent i = new Intent(this, NewDashboardActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so Back on the dashboard
        // cannot return to this screen.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    private void playlistTab() {
        AppConst.TABPOSTION = 4;
        Intent i = new Intent(this, NewDashboardActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    private void movieTab() {
        AppConst.TABPOSTION = 1;
        Intent i = new Intent(this, NewDashboardActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    private void favoriteTab() {
        AppConst.TABPOSTION = 3;
        Intent i = new Intent(this, NewDashboardActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    private void homeTab() {
        AppConst.TABPOSTION = 5;
        Intent i = new Intent(this, NewDashboardActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    /**
     * Highlights the bottom tab matching the shared AppConst.TABPOSTION, from 1 to 5. Any other
     * value leaves the icons as the layout set them. The selected label uses textColorPrimary for
     * tabs 1, 3 and 4, and colorWhite for 2 and 5.
     */
    public void checkTapPostion() {
        if (AppConst.TABPOSTION == 1) {
            iv_movie.setImageResource(R.drawable.ic_movies);
            iv_series.setImageResource(R.drawable.ic_series_unseleceted);
            iv_favourite.setImageResource(R.drawable.ic_heart_grey_unselected);
            iv_playlist.setImageResource(R.drawable.ic_play_playlist_unselected);
            tv_playlist.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_movie.setTextColor(getResources().getColor(R.color.textColorPrimary));
            tv_series.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_favourites.setTextColor(getResources().getColor(R.color.colorGrey));
            iv_home.setImageResource(R.drawable.ic_home_unselected);
            tv_home.setTextColor(getResources().getColor(R.color.colorGrey));
        } else if (AppConst.TABPOSTION == 2) {
            iv_movie.setImageResource(R.drawable.ic_movies_unselected);
            iv_series.setImageResource(R.drawable.ic_series_selected);
            iv_favourite.setImageResource(R.drawable.ic_heart_grey_unselected);
            iv_playlist.setImageResource(R.drawable.ic_play_playlist_unselected);
            tv_playlist.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_favourites.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_movie.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_series.setTextColor(getResources().getColor(R.color.colorWhite));
            iv_home.setImageResource(R.drawable.ic_home_unselected);
            tv_home.setTextColor(getResources().getColor(R.color.colorGrey));
        } else if (AppConst.TABPOSTION == 3) {
            iv_movie.setImageResource(R.drawable.ic_movies_unselected);
            iv_series.setImageResource(R.drawable.ic_series_unseleceted);
            iv_favourite.setImageResource(R.drawable.ic_heart_white_selected);
            iv_playlist.setImageResource(R.drawable.ic_play_playlist_unselected);
            tv_playlist.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_movie.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_favourites.setTextColor(getResources().getColor(R.color.textColorPrimary));
            tv_series.setTextColor(getResources().getColor(R.color.colorGrey));
            iv_home.setImageResource(R.drawable.ic_home_unselected);
            tv_home.setTextColor(getResources().getColor(R.color.colorGrey));
        } else if (AppConst.TABPOSTION == 4) {
            iv_movie.setImageResource(R.drawable.ic_movies_unselected);
            iv_series.setImageResource(R.drawable.ic_series_unseleceted);
            iv_favourite.setImageResource(R.drawable.ic_heart_grey_unselected);
            iv_playlist.setImageResource(R.drawable.ic_play_playlist_selected);
            tv_playlist.setTextColor(getResources().getColor(R.color.textColorPrimary));
            tv_favourites.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_movie.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_series.setTextColor(getResources().getColor(R.color.colorGrey));
            iv_home.setImageResource(R.drawable.ic_home_unselected);
            tv_home.setTextColor(getResources().getColor(R.color.colorGrey));
        } else if (AppConst.TABPOSTION == 5) {
            iv_movie.setImageResource(R.drawable.ic_movies_unselected);
            iv_series.setImageResource(R.drawable.ic_series_unseleceted);
            iv_favourite.setImageResource(R.drawable.ic_heart_grey_unselected);
            iv_playlist.setImageResource(R.drawable.ic_play_playlist_unselected);
            tv_playlist.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_favourites.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_movie.setTextColor(getResources().getColor(R.color.colorGrey));
            tv_series.setTextColor(getResources().getColor(R.color.colorGrey));
            iv_home.setImageResource(R.drawable.ic_home_selected);
            tv_home.setTextColor(getResources().getColor(R.color.colorWhite));
        }
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The menu key moves focus to the movies tab, and returning true consumes the release so
        // the default handling does not also act on it.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (menuSelect != null) {
                ll_movie.setFocusable(true);
            }
            ll_movie.requestFocus();
            ll_movie.requestFocusFromTouch();
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }


    Menu menuSelect;

    /**
     * Catches the menu key before the view hierarchy sees it, moves focus to the movies tab, then
     * routes the press to onKeyDown and the release to onKeyUp. All other keys get the default
     * dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        boolean down = event.getAction() == KeyEvent.ACTION_DOWN;

        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                ll_movie.requestFocus();
                ll_movie.requestFocusFromTouch();
                return down ? onKeyDown(keyCode, event) : onKeyUp(keyCode, event);
            default:
                return super.dispatchKeyEvent(event);
        }
    }


    @Override
    public void onBackPressed() {
        // Both flags are cleared before the default handling finishes the activity. The iv_back
        // click also comes through here.
        ismovieDetial = false;
        isfav = false;
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * A cancellable confirmation naming the movie. "yes" starts the permission check, which leads
     * to the download; "No" only closes the dialog.
     */
    public void showDownloadingpop() {
        new AlertDialog.Builder(this, R.style.AlertDialogCustom)
                .setCancelable(true)
                .setTitle("Download")
                .setMessage("Do you want to download " + movieName + "  movie")
                .setNegativeButton("No",
                        new OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton("yes",
                        new OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                isStoragePermissionGranted();
                                dialog.dismiss();
                            }
                        }).show();
    }

    /**
     * From API 23, write access is checked at runtime. If granted, the download starts at once. If
     * not, write and read access are requested with DOWNLOAD_REQUEST_CODE, and
     * onRequestPermissionsResult continues. Below API 23 the download starts directly.
     */
    public void isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            int checkWriteExternalPermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (checkWriteExternalPermission == PackageManager.PERMISSION_GRANTED) {
                downloadMethod();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, DOWNLOAD_REQUEST_CODE);
            }
        } else {
            downloadMethod();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == DOWNLOAD_REQUEST_CODE) {
            // Only the first result decides, which is the write permission because it was
            // requested first.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadMethod();
            } else {
                if (Build.VERSION.SDK_INT >= 23) {
                    // The "Grant" dialog appears only when the system will not show a rationale.
                    // When a rationale is due, nothing is shown and the user can tap download
                    // again.
                    boolean checkPer = shouldShowRequestPermissionRationale(permissions[0]);
                    if (!checkPer) {
                        new AlertDialog.Builder(this)
                                .setCancelable(true)
                                .setTitle("Download")
                                .setMessage("Do you want to download " + movieName + "  movie")
                                .setNegativeButton("cancel",
                                        new OnClickListener() {
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                .setPositiveButton("Grant",
                                        new OnClickListener() {
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                try {
                                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                                    // Settings is opened with the same request code, so
                                                    // onActivityResult runs the permission check again
                                                    // on return and downloads if access was granted
                                                    // there. A failure to open settings is ignored, and
                                                    // the dialog still closes.
                                                    startActivityForResult(intent, DOWNLOAD_REQUEST_CODE);
                                                    Toast.makeText(MovieDetailActivity.this, getResources().getString(R.string.grant_the_permission), Toast.LENGTH_LONG).show();
                                                } catch (Exception e) {
                                                }
                                                dialog.dismiss();
                                            }
                                        }).show();
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Returning from any activity started with DOWNLOAD_REQUEST_CODE repeats the permission
        // check, and through it the download attempt.
        if (requestCode == DOWNLOAD_REQUEST_CODE) {
            isStoragePermissionGranted();
        }
    }

    // shows a random backdrop and switches to another one every 8 seconds
    public void changeBackdrop() {
        if (backdropList != null && backdropList.size() > 0) {
            // Each call picks any index at random, so the same image can come up twice in a row,
            // and a one-entry list always shows that entry.
            int random = new Random().nextInt(backdropList.size());
            String backdroplist = backdropList.get(random);
            // The image loads into the KenBurnsView. A successful load schedules the next pick
            // after 8000 ms. A failed load tints iv_videoimage and picks again with no delay, so a
            // list of only failing URLs keeps retrying until initicontrol or onDestroy clears the
            // handler.
            Picasso.with(context).load(backdroplist).into(iv_videoimage_motion, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                    video_progrssbar.setVisibility(View.GONE);
                    backdropHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            changeBackdrop();
                        }
                    }, 8000);
                }

                @Override
                public void onError() {
                    video_progrssbar.setVisibility(View.GONE);
                    iv_videoimage.setBackgroundColor(Color.parseColor("#748b8b8b"));
                    backdropHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            changeBackdrop();
                        }
                    }, 0);
                }
            });
        }
    }

    /**
     * Focus listener that animates the single view passed to its constructor.
     */
    private class OnFocusChangeAccountListener implements View.OnFocusChangeListener {

        private final View view;

        public OnFocusChangeAccountListener(View view) {
            this.view = view;
        }

        @SuppressLint("ResourceType")
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // On gaining focus, the view's width grows to twice its scale over 150 ms, but only if
            // its tag equals "1"; its height is not touched. On losing focus, both scales return
            // to 1 whatever the tag.
            if (hasFocus) {
                if (view.getTag() != null && view.getTag().equals("1")) {
                    performScaleXAnimation(2);
                }
            } else {
                performScaleXAnimation(1);
                performScaleYAnimation(1);
                performAlphaAnimation(hasFocus);
            }

        }

        private void performScaleXAnimation(float sizeSet) {
            ObjectAnimator animation = ObjectAnimator.ofFloat(view, "scaleX", sizeSet);
            animation.setDuration(150);
            animation.start();
        }

        private void performScaleYAnimation(float sizeSet) {
            ObjectAnimator animation = ObjectAnimator.ofFloat(view, "scaleY", sizeSet);
            animation.setDuration(150);
            animation.start();
        }

        /**
         * Starts an alpha animation to 0.6 only when passed true. With false it starts no
         * animation.
         */
        private void performAlphaAnimation(boolean hasFocus) {
            if (hasFocus) {
                float sizeSet = hasFocus ? 0.6f : 0.5f;
                ObjectAnimator animation = ObjectAnimator.ofFloat(view, "alpha", sizeSet);
                animation.setDuration(150);
                animation.start();
            }
        }


    }
}
