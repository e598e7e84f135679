/*
 * Shows the distinct seasons of the series whose id arrives in the "series_id" extra. It reuses
 * the episode list in EpisodeSessonSinglton when the AppConst flags show that the last successful
 * fetch was for this same series. Otherwise it calls CommonApi and waits for one of this
 * activity's callbacks. On success it records the series id and the flag, then turns the episodes
 * into sorted, unique season names. On failure it either shows the empty message or shows a toast
 * and leaves.
 */
package com.quavolia.liveplaysmartersplayers.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.adapters.SessonCategoryAdapter;
import com.quavolia.liveplaysmartersplayers.interfaces.CallbackInterface.AfterEpisodeApiHitCallBack;
import com.quavolia.liveplaysmartersplayers.modelClass.EpisodeSessonModelClass;
import com.quavolia.liveplaysmartersplayers.utils.AppConst;
import com.quavolia.liveplaysmartersplayers.utils.CommonApi;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.EpisodeSessonSinglton;

import java.util.ArrayList;
import java.util.TreeSet;

/**
 * Lists the seasons ("Season N") of the series given as "series_id"; the episodes are fetched as
 * EpisodeActivity does and kept in EpisodeSessonSinglton for SessonSubCatActivity.
 */
public class SessonCatActivity extends AppCompatActivity implements AfterEpisodeApiHitCallBack {

    RecyclerView recyclerView;
    TextView tv_no_epsiode_found;
    LinearLayout ll_progress;
    private Context context;
    /**
     * The series id, which is 0 when the extra is missing. It is stored as
     * AppConst.CHECK_SERIES_ID after a successful fetch.
     */
    private int series_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilClass.setAppTheme(this);
        setContentView(R.layout.activity_episode);
        context = this;
        recyclerView = findViewById(R.id.recyclerView);
        tv_no_epsiode_found = findViewById(R.id.tv_no_epsiode_found);
        ll_progress = findViewById(R.id.ll_progress);
        ((TextView) findViewById(R.id.tv_title)).setText("Seasons");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        series_id = getIntent().getIntExtra("series_id", 0);
        // The cache is used only when all three conditions hold: same series, last fetch
        // succeeded, and the singleton still has a list. Failing any one of them triggers a new
        // request.
        if (AppConst.CHECK_SERIES_ID == series_id && AppConst.EPISODE_API_HIT
                && EpisodeSessonSinglton.getInstance().getEpisodeList() != null) {
            setData(EpisodeSessonSinglton.getInstance().getEpisodeList());
        } else {
            // The results come back asynchronously through getEpisodeData, getEpisodeDataFailed or
            // getEpisodeFailedToNeedBack.
            new CommonApi(context, this).HitEpisodeApi(series_id);
        }
    }

    private void setData(ArrayList<EpisodeSessonModelClass> episodes) {
        // A TreeSet removes duplicates and sorts numerically. Episodes in seasons 2, 1, 2 and 10
        // yield 1, 2, 10, so the list reads "Season 1", "Season 2", "Season 10".
        TreeSet<Integer> seasons = new TreeSet<>();
        for (EpisodeSessonModelClass episode : episodes) {
            seasons.add(episode.getSeasonNumber());
        }
        ArrayList<String> seasonNames = new ArrayList<>();
        for (int season : seasons) {
            seasonNames.add("Season " + season);
        }
        // An empty or season-less episode list shows the same empty state as a failed request.
        if (seasonNames.isEmpty()) {
            OnFinish();
            return;
        }
        ll_progress.setVisibility(View.GONE);
        recyclerView.setAdapter(new SessonCategoryAdapter(seasonNames, context));
    }

    @Override
    public void getEpisodeData(ArrayList<EpisodeSessonModelClass> episodeSessonModelClasses) {
        // The flags are set before display so reopening this same series skips the network call.
        AppConst.EPISODE_API_HIT = true;
        AppConst.CHECK_SERIES_ID = series_id;
        setData(episodeSessonModelClasses);
    }

    @Override
    public void getEpisodeDataFailed(String message) {
        // The flag is cleared so the next visit fetches again instead of trusting the cache.
        AppConst.EPISODE_API_HIT = false;
        OnFinish();
    }

    @Override
    public void getEpisodeFailedToNeedBack(String message) {
        // The flag is cleared, the server message is shown as a toast, and the screen closes.
        AppConst.EPISODE_API_HIT = false;
        UtilClass.showtoast(context, message);
        onBackPressed();
    }

    @Override
    public void OnFinish() {
        ll_progress.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        tv_no_epsiode_found.setVisibility(View.VISIBLE);
    }
}
