package com.quavolia.liveplaysmartersplayers;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.quavolia.liveplaysmartersplayers.datebase.PlayListMoviesSeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.UserInfoSharePreferenceHandler;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J25: add to a playlist through UtilClass's popup. */
@RunWith(RobolectricTestRunner.class)
public class UtilClassJobsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UserInfoSharePreferenceHandler.setServerUrl("http://iptv-portal.example:8000/", activity);
        UserInfoSharePreferenceHandler.setUsername("demo", activity);
        UserInfoSharePreferenceHandler.setPassword("demo123", activity);
    }

    @Test
    public void choosingAPlaylistInThePopupAddsTheItemOnce() {
        PlayListMoviesSeriesDataBase playlists = new PlayListMoviesSeriesDataBase(activity);
        String catId = String.valueOf(playlists.createPlaylist("Evening"));
        for (int i = 0; i < 2; i++) {
            UtilClass.showPlaylistpopup(activity, 101, "Harbour Lights", "movie", "icon", "mp4", "", "", "", "", "", "", "", "", "");
            Dialog dialog = ShadowDialog.getLatestDialog();
            RecyclerView list = dialog.findViewById(R.id.playlist_recyclerView);
            list.measure(0, 0);
            list.layout(0, 0, 400, 800);
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_outer).performClick();
            shadowOf(getMainLooper()).idle();
        }
        assertEquals("Already added to Evening", ShadowToast.getTextOfLatestToast());
        assertEquals(1, playlists.getPlaylistCount(catId));
        assertEquals("Harbour Lights", playlists.getPlaylistMovieSeriesdata(catId).get(0).getName());
    }
}
