/*
 * Shows one series episode's details and a grid of the other episodes from a shared list. onCreate
 * reads the episode's fields from the launching Intent. setData then fills the detail panel, and
 * initicontrol builds the series base URL from the stored server and credentials, sets the title
 * and fetches the episode list from EpisodeSessonSinglton. setRelatedMovies copies that list
 * without the current episode and hands it, together with this activity, to a
 * RelatedEpisodeAdapter. updateData reruns setData and initicontrol for another episode, and
 * tapping the title opens or closes the detail panel.
 */
package com.quavolia.liveplaysmartersplayers.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.quavolia.liveplaysmartersplayers.adapters.RelatedEpisodeAdapter;
import com.quavolia.liveplaysmartersplayers.datebase.UserInfoSharePreferenceHandler;
import com.quavolia.liveplaysmartersplayers.modelClass.EpisodeSessonModelClass;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.EpisodeSessonSinglton;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class EpisodeDetailActivity extends AppCompatActivity {
    private static int currentpage;
    private static int pagenum;
    Context context;
    Dialog dialog;
    Dialog dialog_create;
    private ArrayList<EpisodeSessonModelClass> episodeDatalList;
    private ArrayList<EpisodeSessonModelClass> episodeRelatedDatalList;
    SimpleDateFormat fr;
    @BindView(R.id.tv_movie_name)
    TextView tv_movie_name;
    @BindView(R.id.tv_episode)
    TextView tv_episode;
    @BindView(R.id.tv_session)
    TextView tv_session;
    @BindView(R.id.tv_youtube_trailer)
    TextView tv_youtube_trailer;
    @BindView(R.id.tv_favourite)
    TextView tv_favourite;
    @BindView(R.id.ll_movie_detail)
    LinearLayout ll_movie_detail;
    @BindView(R.id.iv_videoimage)
    ImageView iv_videoimage;
    @BindView(R.id.tv_director)
    TextView tv_director;
    @BindView(R.id.ll_inner_movie_detail)
    LinearLayout ll_inner_movie_detail;
    @BindView(R.id.tv_release_date)
    TextView tv_release_date;
    @BindView(R.id.tv_rating)
    TextView tv_rating;
    @BindView(R.id.tv_genre)
    TextView tv_genre;
    @BindView(R.id.tv_cast)
    TextView tv_cast;
    @BindView(R.id.tv_no_Detail_found)
    TextView tv_no_Detail_found;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.rl_videolayout)
    RelativeLayout rl_videolayout;
    @BindView(R.id.tv_download)
    TextView tv_download;
    String downloadingPath = "";
    @BindView(R.id.tv_plot)
    TextView tv_plot;
    private static final int DOWNLOAD_REQUEST_CODE = 101;
    /**
     * Whether the detail panel is expanded; onclick flips it and onBackPressed resets it.
     */
    Boolean ismovieDetial = false;
    Boolean isfav = false;
    Boolean isdetailset = false;
    int favorite = 0;
    String url;
    private ArrayList<String> backdropList;
    /**
     * These are blank finals, so the constructor must assign them; Java rejects any constructor
     * path that leaves them unset.
     */
    final long DELAY_MS;
    final long PERIOD_MS;

    /**
     * Gives the episode strings empty defaults. onCreate then overwrites them with Intent extras,
     * which are null for any extra the caller did not put, so later code checks for null as well
     * as empty.
     */
    public EpisodeDetailActivity() {
        DELAY_MS = 3000L;
        PERIOD_MS = 3000L;
        url = "";
        episode_id = "";
        name = "";
        episode_name = "";
        plot = "";
        episode_image = "";
        duration = "";
        container_extension = "";
        rating = "";
        release_date = "";
    }

    @BindView(R.id.ll_relatedVideos)
    LinearLayout ll_relatedVideos;
    @BindView(R.id.progress_relatedVideos)
    SpinKitView progress_relatedVideos;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_related_movies)
    TextView tv_related_movies;
    @BindView(R.id.tv_playlist)
    TextView tv_playlist;
    @BindView(R.id.tv_no_related_movies_found)
    TextView tv_no_related_movies_found;
    int series_id = 0;
    String stream_icon = "";
    String downloading_path = "";
    private String action = "";
    /**
     * Index in the full singleton list where the shown episode was found; it keeps its previous
     * value if no id matches.
     */
    private int current_position = 0;
    String episode_id;
    String name;
    String episode_name;
    String plot;
    String episode_image;
    String duration;
    String container_extension;
    String rating;
    String release_date;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView, because views take their styling when they
        // are inflated.
        UtilClass.setAppTheme(EpisodeDetailActivity.this);
        setContentView(R.layout.activity_episode_detail);
        context = EpisodeDetailActivity.this;
        // Binding must follow setContentView, since the lookups search the inflated layout; before
        // it, every @BindView field is null and setData would throw.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Each extra is read once here; updateData later swaps in another episode's values.
        episode_id = intent.getStringExtra("episode_id");
        name = intent.getStringExtra("name");
        episode_name = intent.getStringExtra("episode_name");
        plot = intent.getStringExtra("plot");
        episode_image = intent.getStringExtra("episode_image");
        duration = intent.getStringExtra("duration");
        container_extension = intent.getStringExtra("container_extension");
        rating = intent.getStringExtra("rating");
        release_date = intent.getStringExtra("release_date");

        // setData runs before initicontrol, and both need the views bound on the line above.
        setData();
        initicontrol();

    }
    /**
     * Swaps in another episode's values, redraws the detail panel and rebuilds the related list.
     */
    public void updateData(String episode_id,  String name , String episode_name, String plot, String episode_image, String duration, String container_extension, String rating, String release_date) {
        this.episode_id = episode_id;
        this.name = name;
        this.plot = plot;
        this.episode_name = episode_name;
        this.episode_image = episode_image;
        this.duration = duration;
        this.container_extension = container_extension;
        this.rating = rating;
        this.release_date = release_date;
        // The same two steps as onCreate, in the same order, so a switch redraws the panel and
        // also rebuilds the related grid without the new episode.
        setData();
        initicontrol();
    }
    public void initicontrol() {
       // The input is the stored server URL followed by "series/", the username, "/", the password
       // and "/"; for server S, user U and password P that is S + "series/U/P/", which
       // getFormattedUrl then transforms.
       url = UtilClass.getFormattedUrl(UserInfoSharePreferenceHandler.getServerUrl(context)+"series/"+ UserInfoSharePreferenceHandler.getUsername(context)
               +"/"+ UserInfoSharePreferenceHandler.getPassword(context) + "/");
        // A null or empty name leaves the title unchanged, so after updateData it can still show
        // the previous episode's name.
        if(episode_name!=null && !episode_name.equalsIgnoreCase("")){
            tv_movie_name.setText(episode_name);
        }
        // Must be fetched before setRelatedMovies, which filters a copy of this list.
        episodeDatalList = EpisodeSessonSinglton.getInstance().getEpisodeList();
        setRelatedMovies();
        playVideoFirstTime();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void playVideoFirstTime() {
    }

    private void setRelatedMovies() {
        // The spinner is shown first, and both branches below hide it again.
        progress_relatedVideos.setVisibility(View.VISIBLE);
        // The grid does not take part in nested scrolling and so does not scroll separately from
        // its parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        RecyclerView.LayoutManager layoutManager;
        // A copy, so removing the current episode leaves the singleton's list whole.
        episodeRelatedDatalList = new ArrayList<>(episodeDatalList);
        // drop the episode being shown from the related list
        for (int i = 0; i < episodeRelatedDatalList.size(); i++) {
            // Episodes match on exact string equality of getId with episode_id. For ids [a, b, c]
            // and episode_id b, current_position becomes 1 and the related list becomes [a, c].
            if (episodeRelatedDatalList.get(i).getId().equals(episode_id)) {
                current_position = i;
                episodeRelatedDatalList.remove(episodeRelatedDatalList.get(i));

                // Stopping at the first match removes only one entry and avoids reading past the
                // element shift that remove causes.
                break;
            }
        }
        if (episodeRelatedDatalList != null && episodeRelatedDatalList.size() > 0) {
            int scalingFactor = UtilClass.calculateNoOfColumns(context);
            // The column count is one more than calculateNoOfColumns returns; a result of 3 gives
            // a 4-column grid.
            layoutManager = new GridLayoutManager(this, (2+scalingFactor-1));
            recyclerView.setLayoutManager(layoutManager);
            tv_related_movies.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            progress_relatedVideos.setVisibility(View.GONE);
            // The adapter gets the filtered copy, this activity and the current action string,
            // which is still empty here.
            RelatedEpisodeAdapter relatedCategoryAdapter = new RelatedEpisodeAdapter(context, episodeRelatedDatalList, this, action);
            recyclerView.setAdapter(relatedCategoryAdapter);
            relatedCategoryAdapter.notifyDataSetChanged();
        } else {
            tv_related_movies.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            tv_no_related_movies_found.setVisibility(View.VISIBLE);
            progress_relatedVideos.setVisibility(View.GONE);
        }
    }



    /**
     * Handles taps on the title, expanding the detail panel when it is closed and collapsing it
     * when it is open, with the arrow icon changed to match.
     */
    @OnClick({R.id.tv_movie_name})
    public void onclick(View view) {

        int id = view.getId();
        if (id == R.id.tv_movie_name) {
            if (!ismovieDetial) {
                ismovieDetial = true;
                // The up arrow marks an open panel and the down arrow a closed one.
                tv_movie_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_up, 0);
                ll_movie_detail.setVisibility(View.VISIBLE);
            } else {
                ismovieDetial = false;
                tv_movie_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_down, 0);
                ll_movie_detail.setVisibility(View.GONE);
            }
        }

    }



    /**
     * Fills the detail panel, showing the n_a string for each text field that is null or empty.
     */
    private void setData() {
        if(rating!=null && !rating.equalsIgnoreCase("")){
            // A rating of "7.5" is displayed as "7.5/10".
            tv_rating.setText(rating+ "/10");
        }
        else {
            tv_rating.setText(getResources().getString(R.string.n_a));
        }
        if(release_date!=null && !release_date.equalsIgnoreCase("")){
            tv_release_date.setText(release_date);
        }
        else {
            tv_release_date.setText(getResources().getString(R.string.n_a));
        }
        if(plot!=null && !plot.equalsIgnoreCase("")){

            tv_plot.setText(plot);
        }
        else {
            tv_plot.setText(getResources().getString(R.string.n_a));
        }
        if (episode_image != null && !episode_image.equalsIgnoreCase("")) {
            // Picasso shows the placeholder while the image loads and keeps it if the load fails.
            Picasso.with(context).load(episode_image).placeholder(R.drawable.movie_placeholder).error(R.drawable.movie_placeholder).into(iv_videoimage);
        } else {
            // With no image URL the placeholder is set as the view's background rather than its
            // image.
            iv_videoimage.setBackground(getResources().getDrawable(R.drawable.movie_placeholder));

        }

        // The inner details are revealed and the loading bar hidden only after every field is
        // filled.
        ll_inner_movie_detail.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
    }



    @Override
    public void onBackPressed() {
        // Both flags are reset before the activity is finished by the superclass.
        ismovieDetial = false;
        isfav = false;
        super.onBackPressed();
    }


}
