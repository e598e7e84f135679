/*
 * Shows the details of one TV series that arrive as Intent extras: text fields, a cover image, an
 * auto-rotating backdrop pager, a favourite toggle and a grid of related series. onCreate copies
 * the extras into fields. setData then fills the text views and cover, and initicontrol builds the
 * pager, title, favourite icon and related grid. updateData repeats those two calls with new
 * values, so one activity instance can switch to another series. The Intent action picks where
 * related series come from: the favourites table for "favlist", nothing for "playlist", and the
 * category table otherwise. A Timer thread posts page advances to the main thread through a
 * Handler, and onDestroy cancels that Timer.
 */
package com.quavolia.liveplaysmartersplayers.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.adapters.RelatedSeriesAdapter;
import com.quavolia.liveplaysmartersplayers.adapters.ViepagerSwipAdatper;
import com.quavolia.liveplaysmartersplayers.datebase.FavoriteSeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.PlayListMoviesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.PlaylistSeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SeriesDataBase;
import com.quavolia.liveplaysmartersplayers.modelClass.SeriesCategoriesModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.SeriesDataModelClass;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;
import com.quavolia.liveplaysmartersplayers.utils.animations.Transformations.CubeInRotationTransformation;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.FavSeriesSinglton;
import com.rd.PageIndicatorView;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

public class SeriesDetailActivity extends AppCompatActivity {

    /**
     * These views are injected by ButterKnife.bind in onCreate and stay null until then, so no
     * code that touches them may run before setContentView and bind.
     */
    @BindView(R.id.iv_videoimage)
    ImageView iv_videoimage;
    @BindView(R.id.tv_movie_name)
    TextView tv_movie_name;
    @BindView(R.id.tv_director)
    TextView tv_director;
    @BindView(R.id.tv_rating)
    TextView tv_rating;
    @BindView(R.id.tv_release_date)
    TextView tv_release_date;
    @BindView(R.id.tv_genre)
    TextView tv_genre;
    @BindView(R.id.tv_favourite)
    TextView tv_favourite;
    @BindView(R.id.tv_cast)
    TextView tv_cast;
    @BindView(R.id.tv_plot)
    TextView tv_plot;
    @BindView(R.id.tv_download)
    TextView tv_download;
    @BindView(R.id.tv_youtube_trailer)
    TextView tv_youtube_trailer;
    @BindView(R.id.tv_playlist)
    TextView tv_playlist;
    @BindView(R.id.tv_no_Detail_found)
    TextView tv_no_Detail_found;
    @BindView(R.id.ll_movie_detail)
    LinearLayout ll_movie_detail;
    @BindView(R.id.ll_inner_movie_detail)
    LinearLayout ll_inner_movie_detail;
    @BindView(R.id.tv_related_movies)
    TextView tv_related_movies;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.progress_relatedVideos)
    SpinKitView progress_relatedVideos;
    @BindView(R.id.ll_relatedVideos)
    LinearLayout ll_relatedVideos;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_related_movies_found)
    TextView tv_no_related_movies_found;
    @BindView(R.id.rl_videolayout)
    RelativeLayout rl_videolayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;

    @BindView(R.id.tv_episode)
    TextView tv_episode;


    @BindView(R.id.tv_session)
    TextView tv_session;

    /**
     * Rebuilt from back_drop every time setViewpager runs; each backdrop URL becomes one pager
     * page.
     */
    private ViepagerSwipAdatper viepagerSwipAdatper;
    private ArrayList<String> backdropList;

    Context context;
    String downloadingPath = "";

    /**
     * Static, so the value is shared by every instance of this activity in the process. The page
     * listener and the timer runnable both read and write it.
     */
    private static int currentpage;

    SimpleDateFormat fr;

    /**
     * Tracks whether ll_movie_detail is expanded; only the title click toggles it.
     */
    Boolean ismovieDetial = false;
    /**
     * isfav mirrors the favourites table for series_id. initicontrol reads it from the database,
     * and onclick flips it only after a database call returns a positive result.
     */
    Boolean isfav = false, isdetailset = false;
    int favorite = 0;
    /**
     * Stays 0 when the Intent has no "series_id" extra, because 0 is the default passed to
     * getIntExtra.
     */
    int series_id = 0;
    private static final int DOWNLOAD_REQUEST_CODE = 101;
    String stream_icon = "";
    String ContainerExtension = "mp4";
    String downloading_path = "";
    private ArrayList<SeriesDataModelClass> FavseriesList;
    private ArrayList<SeriesDataModelClass> seriesDatalList;
    private ArrayList<SeriesDataModelClass> seriesDatalList_temp;
    private ArrayList<SeriesDataModelClass> PlaylistData;
    private ArrayList<SeriesCategoriesModelClass> playlist_data;

    Dialog dialog, dialog_create;
    /**
     * Null when the activity is started without an action; setRelatedMovies checks for null before
     * comparing.
     */
    private String action = "";
    private SeriesDataBase seriesDataBase;
    private PlaylistSeriesDataBase playlistSeriesDataBase;
    private PlayListMoviesDataBase playListMoviesDataBase;
    private FavoriteSeriesDataBase favoriteSeriesDataBase;
    /**
     * Index at which the shown series sat in the related list before setRelatedMovies removed it.
     */
    private int current_position = 0;
    final long DELAY_MS = 500;//delay in milliseconds before task is to be executed
    final long PERIOD_MS = 3000; // time in milliseconds between successive task executions.
    /**
     * At most one timer exists at a time: setViewpager cancels the previous one before scheduling
     * a new one, and onDestroy cancels it and clears the field.
     */
    private Timer swipeTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The fullscreen flag is set on the window before any content is attached, so the first
        // layout already runs without the status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // The theme must be applied before setContentView, because views take their styling when
        // they are inflated.
        UtilClass.setAppTheme(this);
        setContentView(R.layout.activity_series_detail);
        context = this;
        // Bind must follow setContentView, since the @BindView fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        // favoriteSeriesDataBase must exist before initicontrol runs, because initicontrol queries
        // it for the favourite state.
        seriesDataBase = new SeriesDataBase(this);
        playlistSeriesDataBase = new PlaylistSeriesDataBase(this);
        favoriteSeriesDataBase = new FavoriteSeriesDataBase(context);

        Intent intent = getIntent();
        action = intent.getAction();
        // Any string extra that is missing comes back as null. setData and initicontrol test each
        // value for null and for empty before using it.
        series_id = intent.getIntExtra("series_id", 0);
        seriesname = intent.getStringExtra("seriesname");
        plot = intent.getStringExtra("plot");
        genre = intent.getStringExtra("genre");
        cover = intent.getStringExtra("cover");
        cast = intent.getStringExtra("cast");
        director = intent.getStringExtra("director");
        rating = intent.getStringExtra("rating");
        categoryId = intent.getStringExtra("catid");
        release_date = intent.getStringExtra("release_date");
        back_drop = intent.getStringExtra("back_drop");
        youtube_trailer = intent.getStringExtra("youtube_trailer");
        // setData runs here and again in updateData, so director, rating, cast, plot, genre,
        // release date and cover follow the series being shown.
        setData();
        // Runs after setData, so the detail panel is already filled before the pager, favourite
        // icon and related grid are built.
        initicontrol();

    }

    /**
     * These empty defaults only hold until onCreate, which overwrites each one with
     * getStringExtra, and that can return null.
     */
    String seriesname = "",
            plot = "",
            genre = "",
            cover = "",
            cast = "",
            director = "",
            rating = "",
            categoryId = "",
            release_date = "",
            back_drop = "",
            youtube_trailer = "";

    /**
     * Swaps in another series without restarting the activity. It refreshes the backdrop pager,
     * title, favourite icon and related grid, and the fields written by setData.
     */
    public void updateData(int series_id, String seriesname, String plot, String genre, String cover, String cast, String director, String rating, String categoryId, String release_date, String back_drop, String youtube_trailer) {

        this.series_id = series_id;
        this.seriesname = seriesname;
        this.plot = plot;
        this.genre = genre;
        this.cover = cover;
        this.cast = cast;
        this.director = director;
        this.rating = rating;
        this.categoryId = categoryId;
        this.release_date = release_date;
        this.back_drop = back_drop;
        this.youtube_trailer = youtube_trailer;

        setData();
        initicontrol();

    }

    /**
     * Rebuilds the pager only when back_drop is non-empty and sets the title only when seriesname
     * is non-empty. When the new series lacks either value, the previous pager or title stays on
     * screen. It then refreshes the favourite state and rebuilds the related grid.
     */
    public void initicontrol() {

        if (back_drop != null && !back_drop.isEmpty() && !back_drop.equalsIgnoreCase("")) {
            setViewpager();
        }

        if (seriesname != null && !seriesname.equalsIgnoreCase("")) {
            tv_movie_name.setText(seriesname);
        }

        // Only the heart icon is set here. The favourite label text is changed only by clicks in
        // onclick.
        Boolean isfav_temp = false;
        isfav_temp = favoriteSeriesDataBase.checkFavorites(series_id);
        if (isfav_temp) {
            isfav = true;
            tv_favourite.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_heart_selected, 0, 0);
        } else {
            isfav = false;
            tv_favourite.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_heart_unselected, 0, 0);
        }

        setRelatedMovies();
    }

    /**
     * Splits back_drop on commas, so "a.jpg,b.jpg,c.jpg" gives three pages and three indicator
     * dots. Any exception is swallowed by the catch, leaving the pager as it was before.
     */
    private void setViewpager() {
        try {
            final int pagenum = 0;
            CubeInRotationTransformation cubeInRotationTransformation = new CubeInRotationTransformation();
            // String.split drops trailing empty entries, so "a,b," yields two pages. Spaces around
            // commas are kept inside the URLs.
            backdropList = new ArrayList<String>(Arrays.asList(back_drop.split(",")));

            viepagerSwipAdatper = new ViepagerSwipAdatper(this, backdropList);
            viewPager.setAdapter(viepagerSwipAdatper);
            viewPager.setPageTransformer(true, cubeInRotationTransformation);
            viepagerSwipAdatper.notifyDataSetChanged();

            viepagerSwipAdatper = new ViepagerSwipAdatper(this, backdropList);
            viewPager.setAdapter(viepagerSwipAdatper);
            viepagerSwipAdatper.notifyDataSetChanged();
            // The indicator count equals the number of backdrop pages, so each page has one dot.
            pageIndicatorView.setCount(backdropList.size()); // specify total count of indicators
            pageIndicatorView.setSelection(1);

            // Keeps the indicator in step with the pager and stores the selected page in
            // currentpage. The wrap logic below and the timer runnable both depend on that value.
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                    pageIndicatorView.setSelection(i);
                }

                @Override
                public void onPageSelected(int i) {
                    pageIndicatorView.setSelection(i);
                    currentpage = i;
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                    // size is the last index. With 3 backdrops it is 2. Reaching page 0 jumps to
                    // page 2, and reaching page 2 jumps to page 0, both without animation, so the
                    // pager wraps both ways. The wrap happens only once scrolling has settled.
                    if (i != ViewPager.SCROLL_STATE_IDLE) {
                        return;
                    }
                    int size = backdropList.size() - 1;
                    if (currentpage == 0) {
                        viewPager.setCurrentItem(size, false);
                    } else if (currentpage == size) {
                        viewPager.setCurrentItem(0, false);
                    }
                }
            });

            // The Handler is created on the main thread, where onCreate and updateData run, so the
            // posted runnables run on the UI thread. The Timer thread itself cannot touch the
            // ViewPager.
            final Handler handler = new Handler();

            // setCurrentItem receives the value of currentpage before the post-increment. If that
            // call changes the page, onPageSelected then overwrites currentpage with the page
            // index. ViewPager clamps an index past the last page to the last page.
            final Runnable Update = new Runnable() {
                public void run() {
                    if (currentpage == pagenum - 1) {
                        currentpage = 0;
                    }
                    viewPager.setCurrentItem(currentpage++, true);
                }
            };

            // Cancelling first keeps repeated calls through updateData from stacking several
            // timers that would all advance the same pager.
            if (swipeTimer != null) {
                swipeTimer.cancel();
            }
            swipeTimer = new Timer();
            // The first post comes after DELAY_MS and later ones every PERIOD_MS. The task runs on
            // the Timer's own thread, so it only hands Update to the Handler.
            swipeTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(Update);
                }
            }, DELAY_MS, PERIOD_MS);
        } catch (Exception ex) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the Timer thread from posting page changes to views that belong to a
        // destroyed activity.
        if (swipeTimer != null) {
            swipeTimer.cancel();
            swipeTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Chooses the source list from action, removes the series being shown, then shows either the
     * grid or the no-related message. It runs again on every updateData call.
     */
    private void setRelatedMovies() {

        seriesDatalList = new ArrayList<>();
        progress_relatedVideos.setVisibility(View.VISIBLE);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        // The "playlist" branch leaves the list empty, so that path always ends with the
        // no-related message.
        if (action != null && action.equalsIgnoreCase("playlist")) {

        } else if (action != null && action.equalsIgnoreCase("favlist")) {
            seriesDatalList = favoriteSeriesDataBase.getAllFavSeriesdata();
        } else {
            seriesDatalList = seriesDataBase.getSeriesdatawithLimit(categoryId);
        }

        // Linear search for the first entry whose id equals series_id. It removes that entry so a
        // series never lists itself. The immediate break makes removing inside the loop harmless,
        // and any later duplicates stay in the list.
        for (int i = 0; i < seriesDatalList.size(); i++) {
            if (seriesDatalList.get(i).getSeriesId() == series_id) {
                current_position = i;
                seriesDatalList.remove(seriesDatalList.get(i));
                break;
            }
        }
        if (seriesDatalList != null && seriesDatalList.size() > 0) {
            // One more column than calculateNoOfColumns returns: if it returns 3, the grid has 4
            // columns.
            int number = UtilClass.calculateNoOfColumns(context);

            recyclerView.setLayoutManager(new GridLayoutManager(this, number + 1));
            tv_related_movies.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            // A new adapter is created on each call and replaces the one from the previous series.
            // It receives this activity and the current action.
            final RelatedSeriesAdapter relatedMovieAdapter = new RelatedSeriesAdapter(context, seriesDatalList, SeriesDetailActivity.this, action);
            recyclerView.setAdapter(relatedMovieAdapter);
            relatedMovieAdapter.notifyDataSetChanged();
            progress_relatedVideos.setVisibility(View.GONE);

        } else {
            tv_related_movies.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            tv_no_related_movies_found.setVisibility(View.VISIBLE);
            progress_relatedVideos.setVisibility(View.GONE);

        }

    }

    /**
     * ButterKnife routes clicks from the listed view ids into this single handler, which branches
     * on the view id.
     */
    @OnClick({R.id.tv_episode, R.id.tv_session, R.id.tv_movie_name, R.id.tv_playlist, R.id.tv_favourite, R.id.tv_download})
    public void onclick(View v) {

        switch (v.getId()) {
            // Toggles the detail panel. The title shows a down arrow while the panel is collapsed
            // and an up arrow while it is expanded.
            case R.id.tv_movie_name:
                if (ismovieDetial) {
                    ismovieDetial = false;
                    tv_movie_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_down, 0);
                    ll_movie_detail.setVisibility(View.GONE);
                } else {
                    ismovieDetial = true;
                    tv_movie_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_up, 0);
                    ll_movie_detail.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_playlist:
                // Passes every current series field to the shared playlist popup, tagged with the
                // type "series".
                UtilClass.showPlaylistpopup(context, series_id, seriesname, "series", cover, "", plot, genre, cast, director, rating, categoryId, release_date, back_drop, youtube_trailer);
                break;
            case R.id.tv_favourite:
                // Adding, removing and the initial check all go through favoriteSeriesDataBase. A
                // positive return is taken as success. Otherwise isfav, the label and the icon are
                // put back to their previous state.
                if (!isfav) {
                    // addToSeriesFavourite returns a Long, and a value above 0 counts as success.
                    Long is_favorite = favoriteSeriesDataBase.addToSeriesFavourite(series_id, seriesname, cover, plot, cast, director, genre, release_date, "", rating, back_drop, youtube_trailer);
                    if (is_favorite > 0) {
                        isfav = true;
                        // The cached list in FavSeriesSinglton is set to null after each
                        // successful add and each successful remove.
                        FavSeriesSinglton.getInstance().setFavSeriesList(null);
                        UtilClass.showtoast(context, "Add  To Favorite");
                        tv_favourite.setText(getResources().getString(R.string.unfavorite));
                        tv_favourite.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_heart_selected, 0, 0);
                    } else {
                        isfav = false;
                        UtilClass.showtoast(context, context.getResources().getString(R.string.error_on_adding_fav));
                        tv_favourite.setText(getResources().getString(R.string.favorite));
                        tv_favourite.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_heart_unselected, 0, 0);
                    }
                } else {
                    Integer is_favorite = favoriteSeriesDataBase.removeFromFavourite(series_id);
                    if (is_favorite > 0) {
                        isfav = false;

                        UtilClass.showtoast(context, context.getString(R.string.remove_from_fav));
                        tv_favourite.setText(getResources().getString(R.string.favorite));
                        FavSeriesSinglton.getInstance().setFavSeriesList(null);
                        tv_favourite.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_heart_unselected, 0, 0);

                    } else {
                        isfav = true;
                        UtilClass.showtoast(context, context.getResources().getString(R.string.error_on_remove_tofav));
                        tv_favourite.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_heart_selected, 0, 0);
                        tv_favourite.setText(getResources().getString(R.string.unfavorite));
                    }
                }
                break;

            case R.id.tv_episode:
                // Both the episode screen and the season screen receive only series_id.
                Intent intentepisode = new Intent(this, EpisodeActivity.class);
                intentepisode.putExtra("series_id", series_id);
                startActivity(intentepisode);
                break;
            case R.id.tv_session:
                Intent intentseason = new Intent(this, SessonCatActivity.class);
                intentseason.putExtra("series_id", series_id);
                startActivity(intentseason);
                break;

        }

    }

    /**
     * Every text field falls back to R.string.n_a when its value is null or empty. Rating gets a
     * suffix, so "7.5" shows as "7.5/10". Picasso shows the placeholder while the cover loads and
     * again if loading fails. At the end the inner panel is shown and the progress bar is hidden.
     */
    private void setData() {
        if (director != null && !director.equalsIgnoreCase("")) {
            tv_director.setText(director);
        } else {
            tv_director.setText(getResources().getString(R.string.n_a));
        }
        if (rating != null && !rating.equalsIgnoreCase("")) {
            tv_rating.setText(rating + "/10");
        } else {
            tv_rating.setText(getResources().getString(R.string.n_a));
        }
        if (release_date != null && !release_date.equalsIgnoreCase("")) {
            tv_release_date.setText(release_date);
        } else {
            tv_release_date.setText(getResources().getString(R.string.n_a));
        }
        if (genre != null && !genre.equalsIgnoreCase("")) {
            tv_genre.setText(genre);
        } else {
            tv_genre.setText(getResources().getString(R.string.n_a));
        }
        if (cast != null && !cast.equalsIgnoreCase("")) {
            tv_cast.setText(cast);
        } else {
            tv_cast.setText(getResources().getString(R.string.n_a));
        }
        if (plot != null && !plot.equalsIgnoreCase("")) {
            tv_plot.setText(plot);
        } else {
            tv_plot.setText(getResources().getString(R.string.n_a));
        }

        if (cover != null && !cover.equalsIgnoreCase("")) {
            Picasso.with(context).load(cover).placeholder(R.drawable.movie_placeholder).error(R.drawable.movie_placeholder).into(iv_videoimage);

        } else {
            // When there is no cover, the placeholder is set as the view's background, not loaded
            // as its image.
            iv_videoimage.setBackground(getResources().getDrawable(R.drawable.movie_placeholder));
        }

        ll_inner_movie_detail.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
    }


    @Override
    public void onBackPressed() {
        // By default super.onBackPressed finishes the activity. The two flags are reset after that
        // call.
        super.onBackPressed();
        ismovieDetial = false;
        isfav = false;
    }



    /**
     * Builds a dialog that lists playlist categories and has a "new playlist" entry. That entry
     * closes this dialog and opens a second dialog for naming a new playlist.
     */
    private void showSeriesPlaylistpopup(final int series_id) {
        dialog = new Dialog(this, R.style.CustomAlert);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.playlist_popup);
        RecyclerView playlist_recyclerView = dialog.findViewById(R.id.playlist_recyclerView);
        TextView tv_new_playlist = dialog.findViewById(R.id.tv_new_playlist);
        tv_new_playlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list dialog is dismissed before the create dialog opens, and dialog_create
                // is replaced every time the entry is tapped.
                dialog.dismiss();
                dialog_create = new Dialog(SeriesDetailActivity.this);
                dialog_create.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog_create.setCancelable(true);
                dialog_create.setContentView(R.layout.create_new_playlist_alertbox);
                Button btn_create = dialog_create.findViewById(R.id.btn_create);
                Button btn_cancel = dialog_create.findViewById(R.id.btn_cancel);
                final EditText et_create_playlist = dialog_create.findViewById(R.id.et_create_playlist);

                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_create.dismiss();
                    }
                });
                btn_create.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Trimming makes a name of only spaces count as empty, so it gets the
                        // field error.
                        String name = et_create_playlist.getText().toString().trim();
                        if (name.isEmpty()) {
                            et_create_playlist.setError("Please enter the new playlist name");
                        } else {
                            // A name already recorded for this series_id is rejected with a toast.
                            // Otherwise a new playlist is created, and an id above 0 counts as
                            // success. On failure the dialog stays open so the user can try again.
                            if (playlistSeriesDataBase.checkInPlayListData(name, series_id)) {
                                UtilClass.showtoast(context, "Already exist,please try different name");
                            } else {
                                // Starts at -1 so the id is not positive until createPlaylist
                                // returns a value.
                                Long playlist_id = Long.valueOf(-1);
                                playlist_id = playListMoviesDataBase.createPlaylist(name);
                                if (playlist_id > 0) {
                                    UtilClass.showtoast(context, "Playlist Successfully Created");
                                    dialog_create.dismiss();
                                } else {
                                    UtilClass.showtoast(context, "Error : On creating playlist,please try again");
                                }
                            }
                        }
                    }
                });

                dialog_create.show();
            }
        });


        playlist_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Playlist categories are read from playlistSeriesDataBase, which may return null, so the
        // null check comes before size is read.
        playlist_data = playlistSeriesDataBase.getAllPlaylistCategories();
        if (playlist_data != null) {
            int length = playlist_data.size();
        }

        dialog.show();
        try {
            // The transparent background is applied after show so the CustomAlert layout's own
            // background shows through. Any exception here is ignored.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        } catch (Exception ex) {
        }

    }
}
