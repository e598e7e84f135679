/*
 * Shows the episodes of one series in an animated grid. The series id comes from the launching
 * intent. onCreate reuses the episode list held by EpisodeSessonSinglton when AppConst shows that
 * the last successful load was for this same series; otherwise it asks CommonApi to fetch the
 * list, with this activity as the callback. The success callback records the series in AppConst
 * and passes the list to SetData, which builds the adapter. The failure callbacks clear the loaded
 * flag and either show the empty message or leave the screen.
 */
package com.quavolia.liveplaysmartersplayers.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.adapters.EpisodeAdapter;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;
import com.quavolia.liveplaysmartersplayers.interfaces.CallbackInterface.AfterEpisodeApiHitCallBack;
import com.quavolia.liveplaysmartersplayers.modelClass.EpisodeSessonModelClass;
import com.quavolia.liveplaysmartersplayers.utils.AppConst;
import com.quavolia.liveplaysmartersplayers.utils.CommonApi;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.EpisodeSessonSinglton;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInLeftAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInRightAnimationAdapter;

public class EpisodeActivity extends AppCompatActivity implements AfterEpisodeApiHitCallBack {
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_epsiode_found)
    TextView tv_no_epsiode_found;
    @BindView(R.id.ll_search_appbar)
    LinearLayout ll_search_appbar;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.iv_cancel)
    ImageView iv_cancel;
    @BindView(R.id.et_searchText)
    EditText et_searchText;
    @BindView(R.id.iv_searchicon)
    ImageView iv_searchicon;
    @BindView(R.id.rl_appbar)
    RelativeLayout rl_appbar;
    @BindView(R.id.iv_option)
    ImageView iv_option;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    EpisodeAdapter adapter;
    private Context context;
    /**
     * Stays 0 when the intent carries no series_id extra, and 0 is then the id that is requested
     * and recorded.
     */
    private int series_id = 0;

    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilClass.setAppTheme(EpisodeActivity.this);
        setContentView(R.layout.activity_episode);
        ButterKnife.bind(this);
        context = EpisodeActivity.this;
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setText("Episodes");
        series_id = getIntent().getIntExtra("series_id", 0);
        int colomn = UtilClass.calculateNoOfColumns(context);
        // One column more than the helper returns; for example, a result of 3 gives a four-column
        // grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this, colomn + 1));
        // Both checks must pass. A list loaded for another series, or a failed last load, forces a
        // new request. A matching series with a null cached list also falls back to the API.
        if (AppConst.CHECK_SERIES_ID == series_id && AppConst.EPISODE_API_HIT) {
            if (EpisodeSessonSinglton.getInstance().getEpisodeList() != null) {
                SetData(EpisodeSessonSinglton.getInstance().getEpisodeList());
            } else {
                hitEpsidodeApi();
            }
        } else {
            hitEpsidodeApi();
        }
    }

    /**
     * Switches to the loading state before the request; the outcome arrives only through the
     * callback methods below.
     */
    public void hitEpsidodeApi() {
        ll_progress.setVisibility(View.VISIBLE);
        tv_no_epsiode_found.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        new CommonApi(context, this).HitEpisodeApi(series_id);
    }

    @Override
    public void getEpisodeData(ArrayList<EpisodeSessonModelClass> episodeSessonModelClasses) {
        // The flag and the id are set together so that the next opening of the same series can
        // skip the request in onCreate.
        AppConst.EPISODE_API_HIT = true;
        AppConst.CHECK_SERIES_ID = series_id;
        SetData(episodeSessonModelClasses);
    }

    @Override
    public void getEpisodeDataFailed(String message) {
        // Clearing the flag makes the next onCreate fetch again, even for the same series.
        AppConst.EPISODE_API_HIT = false;
        OnFinish();
    }

    /**
     * Shows the message, then closes the screen through onBackPressed instead of showing the empty
     * state.
     */
    @Override
    public void getEpisodeFailedToNeedBack(String message) {
        UtilClass.showtoast(context, message);
        AppConst.EPISODE_API_HIT = false;
        onBackPressed();
    }

    @Override
    public void OnFinish() {
        tv_no_epsiode_found.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        ll_progress.setVisibility(View.GONE);
    }

    public void SetData(ArrayList<EpisodeSessonModelClass> episodeSessonModelClasses) {
        // A null or empty list gives the same empty state as a failed load.
        if (episodeSessonModelClasses != null && episodeSessonModelClasses.size() > 0) {
            tv_no_epsiode_found.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            ll_progress.setVisibility(View.GONE);
            adapter = new EpisodeAdapter(episodeSessonModelClasses, context);
            // Reads the value that AnimationActivity stores. The left and right strings pick those
            // adapters, and any other value gets slide-in-bottom. Each wrapper runs for 1000 ms
            // and animates on every bind, not only on first appearance. It sits inside a
            // ScaleInAnimationAdapter, so items slide and scale together.
            String item = SharepreferenceDBHandler.getMovieCatAnimation(context);
            if (item.equalsIgnoreCase("SlideInLeftAnimatorAdapter")) {
                SlideInLeftAnimationAdapter slideInLeftAnimationAdapter = new SlideInLeftAnimationAdapter(adapter);
                slideInLeftAnimationAdapter.setDuration(1000);
                slideInLeftAnimationAdapter.setFirstOnly(false);
                recyclerView.setAdapter(new ScaleInAnimationAdapter(slideInLeftAnimationAdapter));
                adapter.notifyDataSetChanged();
            } else if (item.equalsIgnoreCase("SlideInRightAnimatorAdapter")) {
                SlideInRightAnimationAdapter slideInRightAnimationAdapter = new SlideInRightAnimationAdapter(adapter);
                slideInRightAnimationAdapter.setDuration(1000);
                slideInRightAnimationAdapter.setFirstOnly(false);
                recyclerView.setAdapter(new ScaleInAnimationAdapter(slideInRightAnimationAdapter));
                adapter.notifyDataSetChanged();
            } else {
                SlideInBottomAnimationAdapter slideInBottomAnimationAdapter = new SlideInBottomAnimationAdapter(adapter);
                slideInBottomAnimationAdapter.setDuration(1000);
                slideInBottomAnimationAdapter.setFirstOnly(false);
                recyclerView.setAdapter(new ScaleInAnimationAdapter(slideInBottomAnimationAdapter));
                adapter.notifyDataSetChanged();
            }

        } else {
            OnFinish();
        }
    }


}
