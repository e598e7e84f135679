/*
 * Shows, in a grid, the episodes of one season filtered from the list in EpisodeSessonSinglton. It
 * reads the season number from the "sesson_name" title and keeps the episodes whose season number
 * matches. It makes no network call, so the loader is hidden at once and an empty result shows the
 * no-episode message.
 */
package com.quavolia.liveplaysmartersplayers.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.adapters.EpisodeAdapter;
import com.quavolia.liveplaysmartersplayers.modelClass.EpisodeSessonModelClass;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.EpisodeSessonSinglton;

import java.util.ArrayList;

/**
 * Shows the episodes of the season named in "sesson_name" ("Season 2"), taken from the series
 * that SessonCatActivity loaded into EpisodeSessonSinglton.
 */
public class SessonSubCatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilClass.setAppTheme(this);
        setContentView(R.layout.activity_episode);
        // This title may be null, and it is shown as received.
        String seasonName = getIntent().getStringExtra("sesson_name");
        ((TextView) findViewById(R.id.tv_title)).setText(seasonName);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The data is already in memory, so no loading indicator is needed.
        findViewById(R.id.ll_progress).setVisibility(View.GONE);

        // Strips the "Season " prefix and parses the rest: "Season 2" becomes "2", which becomes
        // 2. A null title becomes "" before parsing, and the title must follow the format
        // SessonCatActivity builds.
        int season = UtilClass.parseIntZero(seasonName == null ? "" : seasonName.replace("Season ", "").trim());
        ArrayList<EpisodeSessonModelClass> episodes = new ArrayList<>();
        ArrayList<EpisodeSessonModelClass> allEpisodes = EpisodeSessonSinglton.getInstance().getEpisodeList();
        // If the singleton has no list, nothing is added and the empty state below is shown.
        if (allEpisodes != null) {
            for (EpisodeSessonModelClass episode : allEpisodes) {
                if (episode.getSeasonNumber() == season) {
                    episodes.add(episode);
                }
            }
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        if (episodes.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            findViewById(R.id.tv_no_epsiode_found).setVisibility(View.VISIBLE);
        } else {
            // The column count is whatever calculateNoOfColumns returns, plus one.
            recyclerView.setLayoutManager(new GridLayoutManager(this, UtilClass.calculateNoOfColumns(this) + 1));
            recyclerView.setAdapter(new EpisodeAdapter(episodes, this));
        }
    }
}
