/*
 * Shows the detail screen for one TV series: its backdrop carousel, metadata, favourite toggle,
 * season picker and the episode list of the chosen season. onCreate reads the series fields from
 * the launching Intent and calls initicontrol, which fills the static parts and then either reuses
 * the episode list cached in EpisodeSessonSinglton or requests it through CommonApi. CommonApi
 * answers through the AfterEpisodeApiHitCallBack methods. On success SetData derives the sorted
 * season names, and updateSeasonData filters the cached episodes for one season and hands them to
 * setEpisodeData. The first episode of that list becomes the target of the play button, and the
 * bottom bar leaves for the dashboard through the shared AppConst.TABPOSTION value.
 */
package com.quavolia.liveplaysmartersplayers.activities;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.adapters.EpisodeSessonAdapter;
import com.quavolia.liveplaysmartersplayers.adapters.SessonWiseEpisodeAdapter;
import com.quavolia.liveplaysmartersplayers.adapters.ViepagerSwipAdatper;
import com.quavolia.liveplaysmartersplayers.datebase.FavoriteSeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.PlayListMoviesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.PlaylistSeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;
import com.quavolia.liveplaysmartersplayers.interfaces.CallbackInterface.AfterEpisodeApiHitCallBack;
import com.quavolia.liveplaysmartersplayers.modelClass.EpisodeSessonModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.SeriesCategoriesModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.SeriesDataModelClass;
import com.quavolia.liveplaysmartersplayers.utils.AppConst;
import com.quavolia.liveplaysmartersplayers.utils.CommonApi;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;
import com.quavolia.liveplaysmartersplayers.utils.animations.Transformations.CubeInRotationTransformation;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.EpisodeSessonSinglton;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.EpisodeSinglton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInLeftAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInRightAnimationAdapter;

/**
 * Registers itself with CommonApi as the episode callback, so getEpisodeData, getEpisodeDataFailed
 * and getEpisodeFailedToNeedBack are where the asynchronous episode request comes back into the
 * screen.
 */
public class NewSeriesDetailActivity extends AppCompatActivity implements AfterEpisodeApiHitCallBack
{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_season_title)
    TextView tv_season_title;
    @BindView(R.id.nested_other_data)
    NestedScrollView nested_other_data;
    @BindView(R.id.iv_down)
    ImageView iv_down;
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;
    @BindView(R.id.ll_movie_detail)
    LinearLayout ll_movie_detail;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.rl_videolayout)
    RelativeLayout rl_videolayout;
    @BindView(R.id.tv_rating)
    TextView tv_rating;
    @BindView(R.id.tv_genre)
    TextView tv_genre;
    @BindView(R.id.tv_cast)
    TextView tv_cast;
    @BindView(R.id.tv_director)
    TextView tv_director;
    @BindView(R.id.ll_other_data)
    LinearLayout ll_other_data;
    @BindView(R.id.ll_season_focus)
    LinearLayout ll_season_focus;
    @BindView(R.id.ll_season_title)
    LinearLayout ll_season_title;
    @BindView(R.id.ll_plot)
    LinearLayout ll_plot;
    @BindView(R.id.tv_plot)
    TextView tv_plot;
    @BindView(R.id.tv_release_date)
    TextView tv_release_date;
    @BindView(R.id.ll_movie)
    LinearLayout ll_movie;
    @BindView(R.id.tv_series_name)
    TextView tv_series_name;
    @BindView(R.id.ll_series)
    LinearLayout ll_series;
    @BindView(R.id.ll_home)
    LinearLayout ll_home;
    @BindView(R.id.ll_playlist)
    LinearLayout ll_playlist;
    @BindView(R.id.ll_favourites)
    LinearLayout ll_favourites;
    @BindView(R.id.tv_home)
    TextView tv_home;
    @BindView(R.id.tv_movie)
    TextView tv_movie;
    @BindView(R.id.tv_series)
    TextView tv_series;
    @BindView(R.id.tv_playlist)
    TextView tv_playlist;
    @BindView(R.id.tv_favourites)
    TextView tv_favourites;
    @BindView(R.id.iv_movie)
    ImageView iv_movie;
    @BindView(R.id.iv_series)
    ImageView iv_series;
    @BindView(R.id.iv_favourite)
    ImageView iv_favourite;
    private Context context;
    @BindView(R.id.iv_favourite_heart)
    ImageView iv_favourite_heart;

    @BindView(R.id.ll_heart_favourite)
    LinearLayout ll_heart_favouritel;

    @BindView(R.id.iv_playlist)
    ImageView iv_playlist;
    @BindView(R.id.iv_home)
    ImageView iv_home;

    @BindView(R.id.iv_play)
    ImageView iv_play;

    @BindView(R.id.tv_favourite)
    TextView tv_favourite;

    /**
     * Points at the full episode list held by EpisodeSessonSinglton while updateSeasonData filters
     * it. It is reassigned on each season change.
     */
    ArrayList<EpisodeSessonModelClass> episodeList_temp;
    /**
     * Static, so the last selected carousel page outlives this instance and is shared by every
     * instance of the screen. The page-change listener both writes and reads it.
     */
    private static int currentpage;
    private static int pagenum;
    private ArrayList<String> backdropList;
    private ViepagerSwipAdatper viepagerSwipAdatper;
    final long DELAY_MS = 500;
    final long PERIOD_MS = 3000;
    Menu menuSelect;
    Boolean ismovieDetial = false;
    Boolean isfav = false;
    Boolean isdetailset = false;
    Dialog dialog;
    private SeriesDataBase seriesDataBase;
    private PlaylistSeriesDataBase playlistSeriesDataBase;
    private FavoriteSeriesDataBase favoriteSeriesDataBase;
    private PlayListMoviesDataBase playListMoviesDataBase;
    private AlertDialog alertDialog;


    @BindView(R.id.ll_inner_movie_detail)
    LinearLayout ll_inner_movie_detail;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_new_series_outer)
    RelativeLayout rl_new_series_outer;
    @BindView(R.id.ll_rating)
    LinearLayout ll_rating;
    @BindView(R.id.ll_genre)
    LinearLayout ll_genre;
    @BindView(R.id.ll_release_date)
    LinearLayout ll_release_date;
    @BindView(R.id.ll_director)
    LinearLayout ll_director;
    @BindView(R.id.ll_cast)
    LinearLayout ll_cast;
    @BindView(R.id.ll_watch_tailler)
    LinearLayout ll_watch_tailler;
    @BindView(R.id.ll_option_fav_pl_wt)
    LinearLayout ll_option_fav_pl_wt;
    @BindView(R.id.ll_add_playlist)
    LinearLayout ll_add_playlist;
    private ArrayList<SeriesDataModelClass> FavseriesList;


    int favorite = 0;
    int series_id = 0;
    String stream_icon = "";
    String ContainerExtension = "mp4";
    String downloading_path = "";
    String seriesname = "";
    String plot = "";
    String genre = "";
    String cover = "";
    String cast = "";
    String director = "";
    String rating = "";
    String categoryId = "";
    String release_date = "";
    String back_drop = "";
    String youtube_trailer = "";
    private String action = "";
    private int current_position = 0;
    private ArrayList<SeriesCategoriesModelClass> playlist_data;
    private ArrayList<SeriesDataModelClass> seriesDatalList;
    private ArrayList<SeriesDataModelClass> seriesDatalList_temp;
    private ArrayList<SeriesDataModelClass> PlaylistData;
    /**
     * Holds only the episodes of the selected season. updateSeasonData clears and refills this
     * same list object on every season change instead of allocating a new one.
     */
    ArrayList<EpisodeSessonModelClass> episodeList = new ArrayList<>();
    private PopupWindow popupWindow;
    String episode_id = "";
    String name = "";
    String episode_name = "";
    String episode_image = "";
    String duration = "";
    String container_extension = "";
    /**
     * Display names such as "Season 1", built by SetData in ascending season order. The season
     * popup shows them, and element 0 is the season chosen by default.
     */
    ArrayList<String> sessonNameList;
    Dialog dialog_create;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Runs before super.onCreate and setContentView so the window is already full screen and
        // the orientation is fixed before any layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        int screenSize = getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;
        // Only the LARGE screen-size bucket is locked to landscape. Every other bucket, including
        // xlarge, small and normal, is locked to portrait.
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        // Applies the stored theme before setContentView so the inflated views resolve their theme
        // attributes, such as colorAccent used for the plot links, from that theme.
        UtilClass.setAppTheme(NewSeriesDetailActivity.this);
        setContentView(R.layout.activity_new_series_detail);
        // Binds every @BindView field and the @OnClick handler. None of the views may be touched
        // before this call.
        ButterKnife.bind(this);
        context = NewSeriesDetailActivity.this;
        seriesDataBase = new SeriesDataBase(this);
        playlistSeriesDataBase = new PlaylistSeriesDataBase(this);
        favoriteSeriesDataBase = new FavoriteSeriesDataBase(context);

        Intent mIntent = getIntent();
        action = mIntent.getAction();
        // A missing series_id extra yields 0. That value is still used for the favourite lookup,
        // the cache check and the episode request.
        series_id = mIntent.getIntExtra("series_id", 0);
        seriesname = mIntent.getStringExtra("seriesname");
        plot = mIntent.getStringExtra("plot");
        genre = mIntent.getStringExtra("genre");
        cover = mIntent.getStringExtra("cover");
        cast = mIntent.getStringExtra("cast");
        director = mIntent.getStringExtra("director");
        rating = mIntent.getStringExtra("rating");
        categoryId = mIntent.getStringExtra("catid");
        release_date = mIntent.getStringExtra("release_date");
        back_drop = mIntent.getStringExtra("back_drop");
        youtube_trailer = mIntent.getStringExtra("youtube_trailer");
        // Play gets initial focus for D-pad navigation. onResume runs afterwards and moves focus
        // to the back button, and the episode callbacks move it back to play once data arrives.
        iv_play.requestFocus();
        iv_play.requestFocusFromTouch();
        initicontrol();


    }








    @Override
    protected void onResume()
    {
        super.onResume();
        // The null check guards the case where binding has not produced the back view. After
        // onCreate the back button holds focus until the episode data moves it to play.
        if (iv_back != null)
        {
            iv_back.requestFocus();
            iv_back.requestFocusFromTouch();
        }


    }



    public void initicontrol()
    {
        // Highlights the bottom-bar entry that matches AppConst.TABPOSTION, the tab the user came
        // from.
        checkTapPostion();
        // The carousel is only built when the Intent carried a non-empty backdrop string.
        // Otherwise the pager keeps no adapter.
        if (back_drop != null && !back_drop.isEmpty() && !back_drop.equalsIgnoreCase(""))
        {
            setViewpager();
        }
        setData();
        iv_play.requestFocus();
        iv_play.requestFocusFromTouch();
        // A null or empty name leaves whatever text the layout defines.
        if (seriesname != null && !seriesname.equalsIgnoreCase(""))
            tv_series_name.setText(seriesname);

        Boolean checkSeries = Boolean.valueOf(false);
        // The favourites table decides the initial heart state. isfav then mirrors that row and is
        // what the heart click handler toggles against.
        checkSeries = favoriteSeriesDataBase.checkFavorites(series_id);
        if (checkSeries)
        {
            isfav = true;
            iv_favourite_heart.setImageResource(R.drawable.ic_heart_selected);
            tv_favourite.setText(getResources().getString(R.string.unfavorite));
        } else
        {
            isfav = false;
            iv_favourite_heart.setImageResource(R.drawable.ic_heart_unselected);
            tv_favourite.setText(getResources().getString(R.string.favorite));
        }


        // Reuses the episodes already held in EpisodeSessonSinglton only when the last successful
        // request was for this same series id. Opening series 12 twice in a row skips the network
        // call, while opening series 12 and then 15 refetches.
        if (AppConst.CHECK_SERIES_ID == series_id && AppConst.EPISODE_API_HIT)
        {
            if (EpisodeSessonSinglton.getInstance().getEpisodeList() != null)
            {
                SetData(EpisodeSessonSinglton.getInstance().getEpisodeList());
                iv_play.requestFocus();
                iv_play.requestFocusFromTouch();
            } else
            {
                // The flags match but the singleton holds no list, so the data is requested again.
                hitEpsidodeApi();
            }
        } else
        {
            hitEpsidodeApi();
        }


    }

    private void setViewpager()
    {
        try
        {
            ViewPager.PageTransformer pageTransformer = null;
            pageTransformer = new CubeInRotationTransformation();

            // Each comma-separated entry becomes one page. For example, "a.jpg,b.jpg,c.jpg" gives
            // three backdrop pages.
            backdropList = new ArrayList<String>(Arrays.asList(back_drop.split(",")));

            viepagerSwipAdatper = new ViepagerSwipAdatper(this, backdropList);
            viewPager.setAdapter(viepagerSwipAdatper);
            // The first argument true draws pages in reverse order, as the cube transformation
            // expects.
            viewPager.setPageTransformer(true, pageTransformer);

            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
            {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
                {

                }

                @Override
                public void onPageSelected(int position)
                {
                    // Records the page that settled so the scroll-state callback below knows where
                    // the pager stopped.
                    currentpage = position;
                }

                // Wraps the pager around at either end
                @Override
                public void onPageScrollStateChanged(int state)
                {
                    // For example, with three pages (0, 1 and 2), settling on page 0 jumps to page
                    // 2 and settling on page 2 jumps to page 0. The jump is made without
                    // animation, so swiping continues in a loop. With a single page, 0 is also the
                    // last index, so it just re-selects itself.
                    int total = backdropList.size();
                    // Only acts once scrolling has stopped. Jumping during a drag or settle would
                    // fight the user's gesture.
                    if (state != ViewPager.SCROLL_STATE_IDLE)
                    {
                        return;
                    }
                    if (currentpage == 0)
                    {
                        viewPager.setCurrentItem(total - 1, false);
                    } else if (currentpage == (total - 1))
                    {
                        viewPager.setCurrentItem(0, false);
                    }
                }


            });
        } catch (Exception ignored)
        {

        }
    }



    public void hitEpsidodeApi()
    {
        // Shows a blocking progress dialog. Each callback path, success or either failure, hides
        // it again.
        UtilClass.showSimpleProgressDialog(NewSeriesDetailActivity.this);
        // The result arrives asynchronously through getEpisodeData or one of the two failure
        // callbacks below.
        new CommonApi(context, NewSeriesDetailActivity.this).HitEpisodeApi(series_id);

    }


    /**
     * One handler serves all bound clickable views. Ids without a case below, such as the
     * favourite label and the series name, reach the default branch.
     */
    @OnClick({R.id.tv_season_title, R.id.ll_watch_tailler, R.id.tv_favourite, R.id.tv_series_name, R.id.iv_down, R.id.ll_season_title, R.id.rl_videolayout, R.id.iv_play,
            R.id.viewPager, R.id.ll_season_focus, R.id.iv_back, R.id.ll_movie, R.id.ll_favourites, R.id.ll_playlist, R.id.ll_series, R.id.ll_add_playlist, R.id.ll_heart_favourite,
            R.id.ll_home})
    public void onclick(View view)
    {
        switch (view.getId())
        {

            case R.id.ll_add_playlist:
                // Passes the full set of series fields so the playlist popup can store the series
                // without reloading it. The "series" argument tags the entry type.
                UtilClass.showPlaylistpopup(context, series_id, seriesname, "series", cover, "", plot, genre, cast, director, rating, categoryId, release_date, back_drop, youtube_trailer);
                break;
            case R.id.ll_favourites:
                favoriteTab();
                break;
            case R.id.ll_heart_favourite:


                // isfav decides between insert and delete. After each database call the flag,
                // label and heart icon are set from the call's result, not from the flag's
                // previous value.
                if (!isfav)
                {
                    long add_movie_fav = favoriteSeriesDataBase.addToSeriesFavourite(series_id, seriesname, cover, plot, cast, director, genre, release_date,
                            "", rating, back_drop, youtube_trailer);
                    // A positive return from the insert counts as success. Any value of zero or
                    // below leaves the series shown as not favourite and shows the error toast.
                    if (add_movie_fav > 0)
                    {
                        isfav = true;
                        UtilClass.showtoast(context, getResources().getString(R.string.add_to_fav));
                        tv_favourite.setText(getResources().getString(R.string.unfavorite));
                        iv_favourite_heart.setImageResource(R.drawable.ic_heart_selected);
                    } else
                    {
                        isfav = false;
                        UtilClass.showtoast(context, context.getResources().getString(R.string.error_on_adding_fav));
                        tv_favourite.setText(getResources().getString(R.string.favorite));
                        iv_favourite_heart.setImageResource(R.drawable.ic_heart_unselected);
                    }
                } else
                {
                    int remove_favorite = favoriteSeriesDataBase.removeFromFavourite(series_id);
                    // A positive count of removed rows counts as success. Otherwise the heart
                    // stays selected.
                    if (remove_favorite > 0)
                    {
                        isfav = false;
                        UtilClass.showtoast(context, context.getString(R.string.remove_from_fav));
                        tv_favourite.setText(getResources().getString(R.string.favorite));
                        iv_favourite_heart.setImageResource(R.drawable.ic_heart_unselected);
                    } else
                    {
                        isfav = true;
                        UtilClass.showtoast(context, context.getResources().getString(R.string.error_on_remove_tofav));
                        iv_favourite_heart.setImageResource(R.drawable.ic_heart_selected);
                        iv_favourite_heart.setImageResource(R.drawable.ic_heart_selected);
                    }
                }

                break;
            case R.id.ll_movie:
                movieTab();
                break;
            case R.id.ll_series:
                seriesTab();
                break;
            case R.id.ll_home:
                homeTab();
                break;
            case R.id.ll_playlist:
                playlistTab();

                break;
            // The carousel, the video area and the play icon all start the same episode. That is
            // the first episode of the current season, as stored by setEpisodeData.
            case R.id.iv_play:
            case R.id.rl_videolayout:
            case R.id.viewPager:


                // episode_id, container_extension and name are still empty strings if no episode
                // list has been shown yet, and they are passed as they are.
                UtilClass.sendSeriesDataForPlay(context, episode_id, container_extension, name, "",AppConst.TypeSeries);


                break;



            case R.id.ll_watch_tailler:
                // A null or empty trailer id shows a toast instead of opening the player.
                if (youtube_trailer != null && !youtube_trailer.isEmpty())
                {
                    Intent intent = new Intent(NewSeriesDetailActivity.this, YouTubePlayerActivity.class);
                    intent.putExtra("you_tube_trailer", youtube_trailer);
                    startActivity(intent);
                } else
                {
                    UtilClass.showtoast(context, "No Trailler Available");
                }


                break;

            case R.id.ll_season_title:
            case R.id.tv_season_title:
            case R.id.iv_down:
            case R.id.ll_season_focus:
                // Clears focus from the season row before the popup opens, so the row does not
                // keep focus behind it. Dismissing the popup through cancel gives focus back to
                // the row.
                ll_season_focus.clearFocus();
                showselectSeasonAlert();
                break;
            case R.id.iv_back:
                // Goes through the overridden onBackPressed, so an open season popup is closed
                // before the screen itself.
                onBackPressed();
                break;
            default:
                break;
        }
    }

    private void showselectSeasonAlert()
    {
        // The popup layout is inflated with the screen's outer container as its root.
        LinearLayout viewGroup = findViewById(R.id.ll_outer);

        //Inflating the Layout
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        View dialogView = layoutInflater.inflate(R.layout.show_season_alert_pop, viewGroup);

        // Sized to fill the screen and made focusable so D-pad and back-key input go to the popup
        // while it is showing.
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(dialogView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);

        RecyclerView epi_Season_Recycler = dialogView.findViewById(R.id.recyclerView);
        ImageView btn_cancel = dialogView.findViewById(R.id.btn_cancel);
        btn_cancel.setFocusable(true);
        // Focus is requested on the cancel button and then on the season list. The list, being
        // requested last, is where the remote starts.
        btn_cancel.requestFocus();
        btn_cancel.requestFocusFromTouch();
        epi_Season_Recycler.setFocusable(true);
        epi_Season_Recycler.requestFocus();
        epi_Season_Recycler.setFocusableInTouchMode(true);
        // Cancel only closes the popup and returns focus to the season row. The selected season
        // does not change.
        btn_cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                popupWindow.dismiss();
                ll_season_focus.requestFocus();
            }
        });


        // The currently shown season title is passed to the adapter so it can tell which entry is
        // current. It stays empty if the title view is missing.
        String ses_val = "";
        if (tv_season_title != null)
        {
            ses_val = tv_season_title.getText().toString();
        }
        epi_Season_Recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter receives this activity. updateSeasonData is the public method here that
        // applies a chosen season and closes this popup.
        EpisodeSessonAdapter episodeSessonAdapter = new EpisodeSessonAdapter(sessonNameList, context, NewSeriesDetailActivity.this, ses_val);
        // The popup is shown before its list gets an adapter, and the adapter is attached right
        // after within the same call.
        popupWindow.showAtLocation(dialogView, Gravity.CENTER, 0, 0);
        // The same stored animation preference as the episode list picks the entry animation.
        // "SlideInLeftAnimatorAdapter" and "SlideInRightAnimatorAdapter" are matched ignoring
        // case, and any other value falls back to slide-in-from-bottom.
        String catAnimation = SharepreferenceDBHandler.getMovieCatAnimation(context);
        if (catAnimation.equalsIgnoreCase("SlideInLeftAnimatorAdapter"))///Slide In Left
        {
            SlideInLeftAnimationAdapter slideInLeftAnimationAdapter = new SlideInLeftAnimationAdapter(episodeSessonAdapter);
            slideInLeftAnimationAdapter.setDuration(1000);
            // setFirstOnly(false) makes items animate every time they are bound, not only on first
            // appearance. The slide adapter is then wrapped in a scale adapter, so both effects
            // run together over 1000 ms.
            slideInLeftAnimationAdapter.setFirstOnly(false);
            ScaleInAnimationAdapter itemAnimatorScaleAdh = new ScaleInAnimationAdapter(slideInLeftAnimationAdapter);
            epi_Season_Recycler.setAdapter(itemAnimatorScaleAdh);
        } else if (catAnimation.equalsIgnoreCase("SlideInRightAnimatorAdapter"))///Slide In Right
        {
            SlideInRightAnimationAdapter slideInRightAnimationAdapter = new SlideInRightAnimationAdapter(episodeSessonAdapter);
            slideInRightAnimationAdapter.setDuration(1000);
            slideInRightAnimationAdapter.setFirstOnly(false);
            ScaleInAnimationAdapter itemAnimatorScaleAdh = new ScaleInAnimationAdapter(slideInRightAnimationAdapter);
            epi_Season_Recycler.setAdapter(itemAnimatorScaleAdh);
        } else///Slide In Bottom
        {
            SlideInBottomAnimationAdapter slideInBottomAnimationAdapter = new SlideInBottomAnimationAdapter(episodeSessonAdapter);
            slideInBottomAnimationAdapter.setDuration(1000);
            slideInBottomAnimationAdapter.setFirstOnly(false);
            ScaleInAnimationAdapter itemAnimatorScaleAdh = new ScaleInAnimationAdapter(slideInBottomAnimationAdapter);
            epi_Season_Recycler.setAdapter(itemAnimatorScaleAdh);
        }

    }


    private void setData()
    {
        // Each metadata row follows one rule: a non-empty value is shown, and a null or empty
        // value sets "N/A" as the text. Director, genre and cast also hide their row in that case.
        if (director != null && !director.equalsIgnoreCase(""))
        {
            ll_director.setVisibility(View.VISIBLE);
            tv_director.setText(director);
        } else
        {
            tv_director.setText(getResources().getString(R.string.n_a));
            ll_director.setVisibility(View.GONE);
        }
        if (rating != null && !rating.equalsIgnoreCase(""))
        {
            // A rating of "7.5" is shown as " 7.5/10".
            tv_rating.setText(" " + rating + "/10");
        } else
        {
            tv_rating.setText(getResources().getString(R.string.n_a));
            ll_genre.setVisibility(View.GONE);
        }
        if (release_date != null && !release_date.equalsIgnoreCase("")) {
            ll_release_date.setVisibility(View.VISIBLE);
            tv_release_date.setText(release_date);
        } else
        {
            tv_release_date.setText(getResources().getString(R.string.n_a));
            ll_genre.setVisibility(View.GONE);
        }
        if (genre != null && !genre.equalsIgnoreCase(""))
        {
            ll_genre.setVisibility(View.VISIBLE);
            tv_genre.setText(" " + genre);
        } else
        {
            tv_genre.setText(getResources().getString(R.string.n_a));
            ll_genre.setVisibility(View.GONE);
        }
        if (cast != null && !cast.equalsIgnoreCase(""))
        {
            ll_cast.setVisibility(View.VISIBLE);
            tv_cast.setText(" " + cast);
        } else
        {
            tv_cast.setText(getResources().getString(R.string.n_a));
            ll_cast.setVisibility(View.GONE);
        }
        // The option bar's weight sum tracks how many buttons it holds. It is 6 with the trailer
        // button and 4 without it, so the remaining buttons fill the bar either way.
        if (youtube_trailer != null && !youtube_trailer.isEmpty())
        {
            ll_watch_tailler.setVisibility(View.VISIBLE);
            ll_option_fav_pl_wt.setWeightSum(6);
        }else
        {
            ll_watch_tailler.setVisibility(View.GONE);
            ll_option_fav_pl_wt.setWeightSum(4);

        }

        // Plots of 150 characters or fewer are shown in full as plain text. Longer ones get a
        // collapsible "view more" and "show less" link.
        if (plot != null && !plot.equalsIgnoreCase(""))
        {
            ll_plot.setVisibility(View.VISIBLE);
            String plot1 = plot;
            if (plot1.length() > 150)
            {
                // Made focusable only in the long case so a D-pad can reach the clickable link.
                // The empty-plot branch turns focus off.
                tv_plot.setFocusable(true);
                // A 200-character plot becomes its first 150 characters plus "...", 153 characters
                // in all. "view more" is appended after that.
                plot1 = plot1.substring(0, 150) + "...";
                SpannableString ss = new SpannableString(plot1 + "view more");
                // The full plot is captured here because the expanded text built in the click
                // handler needs it.
                final String plot2 = plot;
                ClickableSpan clickableSpan = new ClickableSpan()
                {
                    @Override
                    public void onClick(View textView)
                    {

                        // Clicking "view more" replaces the text with the full plot followed by
                        // "show less". The link span starts at the full plot's length, so only the
                        // appended words are clickable.
                        SpannableString ss1 = new SpannableString(plot2 + "show less");
                        ClickableSpan clickableSpan1 = new ClickableSpan()
                        {
                            @Override
                            public void onClick(View textView)
                            {
                                // "show less" restores the collapsed SpannableString ss captured
                                // from the outer scope, which still carries its own "view more"
                                // span. The user can toggle back and forth any number of times.
                                tv_plot.setText(ss);
                                tv_plot.setMovementMethod(LinkMovementMethod.getInstance());

                            }

                        };

                        TypedValue typedValue = new TypedValue();
                        // The link colour is resolved from the current theme's colorAccent at
                        // click time. It therefore follows whatever theme setAppTheme applied.
                        getTheme().resolveAttribute(R.attr.colorAccent, typedValue, true);
                        int color = typedValue.data;
                        ss1.setSpan(clickableSpan1, plot2.length(), ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss1.setSpan(new ForegroundColorSpan(color), plot2.length(), ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_plot.setText(ss1);
                        tv_plot.setMovementMethod(LinkMovementMethod.getInstance());

                    }

                };
                TypedValue typedValue = new TypedValue();
                getTheme().resolveAttribute(R.attr.colorAccent, typedValue, true);
                final int color = typedValue.data;
                // The span starts at 153, right after the 150 kept characters and "...". It covers
                // exactly "view more", which is colored and clickable.
                ss.setSpan(clickableSpan, 150 + 3, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(color), 150 + 3, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_plot.setText(ss);
                // LinkMovementMethod is what makes ClickableSpans respond to clicks. Without it
                // the links would only be colored text.
                tv_plot.setMovementMethod(LinkMovementMethod.getInstance());
            } else
            {
                tv_plot.setText(plot1);
            }
        } else
        {
            tv_plot.setText(getResources().getString(R.string.n_a));
            tv_plot.setFocusable(false);
            ll_plot.setVisibility(View.GONE);
        }


    }


    @Override
    public void getEpisodeData(ArrayList<EpisodeSessonModelClass> temp)
    {

        // Records which series the singleton cache now belongs to. initicontrol compares these two
        // statics on the next visit to skip the request.
        AppConst.EPISODE_API_HIT = true;
        AppConst.CHECK_SERIES_ID = series_id;
        SetData(temp);


    }

    /**
     * Also used directly by initicontrol with the cached list, so it must work without a preceding
     * network call.
     */
    public void SetData(ArrayList<EpisodeSessonModelClass> episodeList)
    {
        // Hides both the inline progress view and the blocking dialog before looking at the data.
        // The loading state therefore ends even when the list is null or empty.
        ll_progress.setVisibility(View.GONE);
        UtilClass.hideSimpleProgressDialog();
        // A null or empty list leaves the season row and the episode list untouched.
        if (episodeList != null && episodeList.size() > 0)
        {

            ArrayList list = new ArrayList();
            HashSet uniqueValueSet = new HashSet();

            // Collects each distinct season number once. For example, episodes from seasons 2, 1,
            // 2 and 10 give the set {1, 2, 10}.
            for (int i = 0; i < episodeList.size(); i++)
            {
                uniqueValueSet.add(episodeList.get(i).getSeasonNumber());
            }

            uniqueValueSet.addAll(list);
            list.addAll(uniqueValueSet);
            // Sorting the numbers before turning them into strings keeps numeric order: 1, 2, 10
            // gives "Season 1", "Season 2", "Season 10" rather than text order.
            Collections.sort(list);

            sessonNameList = new ArrayList<String>();
            for (int i = 0; i < list.size(); i++)
            {
                sessonNameList.add("Season " + list.get(i));
            }


            if (sessonNameList != null && list.size() > 0)
            {

                // The first and lowest season is shown by default. The calls below load its
                // episodes.
                tv_season_title.setText(sessonNameList.get(0));


            } else
            {
                tv_season_title.setText("No Season");
                tv_season_title.setClickable(false);
            }
            nested_other_data.setVisibility(View.VISIBLE);
            ll_progress.setVisibility(View.GONE);
            // With one season there is nothing to pick, so the dropdown arrow is hidden and the
            // season row stops reacting to clicks. The episodes still load.
            if (sessonNameList != null && sessonNameList.size() == 1)
            {
                ll_season_focus.setClickable(false);
                iv_down.setClickable(false);
                ll_season_title.setClickable(false);
                iv_down.setVisibility(View.INVISIBLE);
                // "yes" tells updateSeasonData to finish with focus on the play button rather than
                // on the season row.
                updateSeasonData(sessonNameList.get(0), "yes");


            } else if (sessonNameList != null && sessonNameList.size() > 0)
            {
                ll_season_focus.setClickable(true);
                iv_down.setClickable(true);
                ll_season_title.setClickable(true);
                iv_down.setVisibility(View.VISIBLE);
                ll_season_focus.setVisibility(View.VISIBLE);

                updateSeasonData(sessonNameList.get(0), "yes");
            } else
            {
                ll_season_focus.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void getEpisodeDataFailed(String msg)
    {
        // Clearing the flag forces a fresh request next time. The season row is hidden because no
        // seasons are known.
        AppConst.EPISODE_API_HIT = false;
        ll_season_focus.setVisibility(View.GONE);
        UtilClass.showtoast(context, msg);
        UtilClass.hideSimpleProgressDialog();
    }

    /**
     * Used when the screen cannot be shown without episodes. After the toast and cleanup it leaves
     * through onBackPressed, which first closes the season popup if it is open.
     */
    @Override
    public void getEpisodeFailedToNeedBack(String msg)
    {
        UtilClass.showtoast(context, msg);
        AppConst.EPISODE_API_HIT = false;
        UtilClass.hideSimpleProgressDialog();
        onBackPressed();
    }

    @Override
    public void OnFinish()
    {

    }

    /**
     * Season is the display form ("Season 3"). back_ is "yes" to end with focus on play, and any
     * other value, including null, ends on the season row.
     */
    public void updateSeasonData(String season_no, String back_)
    {

        try
        {
            // The popup is closed first so this works both as the popup's selection target and as
            // a direct call from SetData. Any exception here is swallowed, so the season change
            // still goes ahead.
            if (popupWindow != null && popupWindow.isShowing())
            {
                popupWindow.dismiss();
            }
            ll_season_focus.requestFocus();
        } catch (Exception e)
        {

        }
        tv_season_title.setText(season_no);
        if (season_no != null && !season_no.isEmpty())
        {
            episodeList_temp = new ArrayList<>();
            // Filters the list held by EpisodeSessonSinglton, not the list handed to SetData. That
            // singleton must already hold this series' episodes when this runs.
            episodeList_temp = EpisodeSessonSinglton.getInstance().getEpisodeList();
            // "Season 3" becomes "3", which UtilClass.parseIntZero turns into the number compared
            // against each episode's season.
            String season_number = season_no.replace("Season ", "");
            if (season_number != null && !season_number.isEmpty())
                season_number.trim();

            int seasonNummber = UtilClass.parseIntZero(season_number);
            // Reuses the activity's episodeList. Clearing it first stops episodes of the
            // previously selected season from staying in the list.
            episodeList.clear();
            for (int i = 0; i < episodeList_temp.size(); i++)
            {

                // Only episodes whose season number equals the parsed value are kept. Season 3 of
                // a list covering seasons 1 to 3 yields just that season's episodes.
                if (episodeList_temp.get(i).getSeasonNumber() == seasonNummber)
                {
                    episodeList.add(episodeList_temp.get(i));
                }
            }
            // Passes the filtered list on. If no episode matches, setEpisodeData receives an empty
            // list.
            setEpisodeData(episodeList);

        }


        if (back_ != null && back_.equalsIgnoreCase("yes"))
        {

            iv_play.requestFocus();
            iv_play.requestFocusFromTouch();
        } else


        {

            ll_season_focus.requestFocus();
            ll_season_focus.requestFocusFromTouch();
        }
    }

    public void setEpisodeData(ArrayList<EpisodeSessonModelClass> episodeSessonModelClasses)
    {
        // A new vertical layout manager is set on every season change, before the empty check.
        recyclerView.setLayoutManager(new LinearLayoutManager(NewSeriesDetailActivity.this, LinearLayoutManager.VERTICAL, false));
        // An empty list skips the adapter swap, so the previous season's adapter and play target
        // remain.
        if (episodeSessonModelClasses != null && episodeSessonModelClasses.size() > 0)
        {
            // Publishes the season's episodes through EpisodeSinglton, so code outside this
            // activity can reach the list that is shown.
            EpisodeSinglton.getInstance().setEpisodeList(episodeSessonModelClasses);

            SessonWiseEpisodeAdapter episodeAdapter = new SessonWiseEpisodeAdapter(episodeSessonModelClasses, context);
            // The first episode of the selected season becomes what the play button, the video
            // area and the carousel start.
            episode_id = episodeSessonModelClasses.get(0).getId();
            container_extension = episodeSessonModelClasses.get(0).getContainerExtension();
            name = episodeSessonModelClasses.get(0).getTitle();

            // "SlideInLeftAnimatorAdapter" and "SlideInRightAnimatorAdapter" pick those slide
            // directions, and any other stored value uses slide-in-from-bottom. In every case a
            // scale adapter is layered on top with a 1000 ms duration.
            String catAnimation = SharepreferenceDBHandler.getMovieCatAnimation(context);
            if (catAnimation.equalsIgnoreCase("SlideInLeftAnimatorAdapter"))///Slide In Left
            {
                SlideInLeftAnimationAdapter slideInLeftAnimationAdapter = new SlideInLeftAnimationAdapter(episodeAdapter);
                slideInLeftAnimationAdapter.setDuration(1000);
                slideInLeftAnimationAdapter.setFirstOnly(false);
                ScaleInAnimationAdapter itemAnimatorScaleAdh = new ScaleInAnimationAdapter(slideInLeftAnimationAdapter);
                recyclerView.setAdapter(itemAnimatorScaleAdh);
                episodeAdapter.notifyDataSetChanged();
            } else if (catAnimation.equalsIgnoreCase("SlideInRightAnimatorAdapter"))///Slide In Right
            {
                SlideInRightAnimationAdapter slideInRightAnimationAdapter = new SlideInRightAnimationAdapter(episodeAdapter);
                slideInRightAnimationAdapter.setDuration(1000);
                slideInRightAnimationAdapter.setFirstOnly(false);
                ScaleInAnimationAdapter itemAnimatorScaleAdh = new ScaleInAnimationAdapter(slideInRightAnimationAdapter);
                recyclerView.setAdapter(itemAnimatorScaleAdh);
                episodeAdapter.notifyDataSetChanged();
            } else///Slide In Bottom
            {
                SlideInBottomAnimationAdapter slideInBottomAnimationAdapter = new SlideInBottomAnimationAdapter(episodeAdapter);
                slideInBottomAnimationAdapter.setDuration(1000);
                slideInBottomAnimationAdapter.setFirstOnly(false);
                ScaleInAnimationAdapter itemAnimatorScaleAdh = new ScaleInAnimationAdapter(slideInBottomAnimationAdapter);
                recyclerView.setAdapter(itemAnimatorScaleAdh);
                episodeAdapter.notifyDataSetChanged();
            }

        }
        // Focus ends on play here. updateSeasonData may then move it to the season row, depending
        // on its back_ argument.
        iv_play.requestFocus();
        iv_play.requestFocusFromTouch();

    }


    /**
     * Back first closes an open season popup and keeps the screen. Only when no popup is showing
     * does it leave the activity.
     */
    @Override
    public void onBackPressed()
    {

        if (popupWindow != null && popupWindow.isShowing())
        {
            popupWindow.dismiss();

        } else
        {
            super.onBackPressed();
        }

    }


    /**
     * Each tab method stores the target tab in AppConst.TABPOSTION: 1 movies, 2 series, 3
     * favourites, 4 playlist, 5 home. It then restarts the dashboard in a cleared task and
     * finishes this screen, so back does not return here.
     */
    private void seriesTab()

    {
        AppConst.TABPOSTION = 2;
        Intent intent = new Intent(NewSeriesDetailActivity.this, NewDashboardActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity of the task before the
        // dashboard starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void playlistTab()
    {
        AppConst.TABPOSTION = 4;
        Intent intent = new Intent(NewSeriesDetailActivity.this, NewDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void movieTab()
    {
        AppConst.TABPOSTION = 1;
        Intent intent = new Intent(NewSeriesDetailActivity.this, NewDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void favoriteTab()
    {
        AppConst.TABPOSTION = 3;
        Intent intent = new Intent(NewSeriesDetailActivity.this, NewDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }


    private void homeTab()
    {
        AppConst.TABPOSTION = 5;
        Intent intent = new Intent(NewSeriesDetailActivity.this, NewDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Reads the same AppConst.TABPOSTION values the tab methods write, from 1 (movies) to 5
     * (home). It selects that entry's icon and text color and greys out the others. Any other
     * value leaves the layout's defaults.
     */
    public void checkTapPostion()
    {
        if (AppConst.TABPOSTION == 1)
        {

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

        } else if (AppConst.TABPOSTION == 2)
        {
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

        } else if (AppConst.TABPOSTION == 3)
        {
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

        } else if (AppConst.TABPOSTION == 4)
        {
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

        } else if (AppConst.TABPOSTION == 5)
        {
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

    /**
     * The Menu key is consumed here and always sends focus to the movies entry of the bottom bar.
     * Other keys go to the default handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event)
    {
        boolean result = false;
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_MENU:
                // menuSelect only affects whether the movies entry is made focusable first. Focus
                // is requested either way.
                if (menuSelect != null)
                {
                    ll_movie.setFocusable(true);
                }
                ll_movie.requestFocus();
                ll_movie.requestFocusFromTouch();
                result = true;
                break;

            default:
                result = super.onKeyUp(keyCode, event);
                break;
        }
        return result;
    }

    /**
     * Menu key events are caught before normal dispatch so focus jumps to the movies entry on both
     * press and release. The press goes to onKeyDown and the release to the onKeyUp above.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        final int action = event.getAction();
        final int keyCode = event.getKeyCode();
        boolean isKeyDown = (action == KeyEvent.ACTION_DOWN);

        switch (keyCode)
        {
            case KeyEvent.KEYCODE_MENU:
                ll_movie.requestFocus();
                ll_movie.requestFocusFromTouch();
                return isKeyDown ? onKeyDown(keyCode, event) : onKeyUp(keyCode, event);
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Focus listener that animates the view given to its constructor, not the view whose focus
     * changed. Each animation runs for 150 ms.
     */
    private class OnFocusChangeAccountListener implements View.OnFocusChangeListener
    {
        private final View view;

        public OnFocusChangeAccountListener(View view)
        {
            this.view = view;
        }



        @SuppressLint("ResourceType")
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onFocusChange(View v, boolean hasFocus)
        {
            // On focus only the width grows, by 4 percent. Losing focus returns both scale axes to
            // 1.0.
            if (hasFocus)
            {
                performScaleXAnimation(1.040f);
            } else
            {
                performScaleXAnimation(1.00f);
                performScaleYAnimation(1.00f);
                performAlphaAnimation(hasFocus);
            }

        }

        private void performScaleXAnimation(float value)
        {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", value);
            scaleX.setDuration(150);
            scaleX.start();
        }

        private void performScaleYAnimation(float value)
        {
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", value);
            scaleY.setDuration(150);
            scaleY.start();

        }

        /**
         * Animates alpha to 0.6 only when hasFocus is true. When called with false it leaves alpha
         * unchanged.
         */
        private void performAlphaAnimation(boolean hasFocus)
        {
            if (hasFocus)
            {
                float original = 0.5f;
                float alpha = hasFocus ? 0.6f : original;
                ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", alpha);
                animator.setDuration(150);
                animator.start();
            }
        }


    }
}
