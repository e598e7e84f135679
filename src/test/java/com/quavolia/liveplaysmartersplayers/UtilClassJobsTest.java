package com.quavolia.liveplaysmartersplayers;

import android.app.Activity;
import android.content.Intent;

import com.quavolia.liveplaysmartersplayers.activities.ImportActivity;
import com.quavolia.liveplaysmartersplayers.activities.LoginActivity;
import com.quavolia.liveplaysmartersplayers.datebase.MoviesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;
import com.quavolia.liveplaysmartersplayers.datebase.UserInfoSharePreferenceHandler;
import com.quavolia.liveplaysmartersplayers.ijkplayer.activities.NSTIJKPlayerSeriesActivity;
import com.quavolia.liveplaysmartersplayers.ijkplayer.activities.NSTIJKPlayerVODActivity;
import com.quavolia.liveplaysmartersplayers.modelClass.MovieCategriesModelClass;
import com.quavolia.liveplaysmartersplayers.utils.AppConst;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The jobs that run through UtilClass: J4 refresh, J6 logout, J29-J31 play. */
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
    public void refreshDropsOnlyTheNamedCatalogueAndStartsTheImport() {
        SharepreferenceDBHandler.setMovieDataApiStatus("1", activity);
        SharepreferenceDBHandler.setSeriesDataApiStatus("1", activity);
        SharepreferenceDBHandler.setBackdropDataApiStatus("1", activity);
        MovieCategriesModelClass category = new MovieCategriesModelClass();
        category.setCategoryId("11");
        category.setCategoryName("Action");
        new MoviesDataBase(activity).addMoviesCategories(Collections.singletonList(category));

        UtilClass.RefreshData(activity, AppConst.ACTION_DELETE_ONLY_MOVIE);

        assertEquals("0", SharepreferenceDBHandler.getMovieDataApiStatus(activity));
        assertEquals("1", SharepreferenceDBHandler.getSeriesDataApiStatus(activity));
        assertEquals("1", SharepreferenceDBHandler.getBackdropDataApiStatus(activity));
        assertEquals(0, new MoviesDataBase(activity).getMovieCategories().size());
        assertEquals(ImportActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        UtilClass.RefreshData(activity, AppConst.ACTION_DELETE_MOIVE_SERIES_ALL_DATA);
        assertEquals("0", SharepreferenceDBHandler.getSeriesDataApiStatus(activity));
        assertEquals("0", SharepreferenceDBHandler.getBackdropDataApiStatus(activity));
    }

    @Test
    public void logoutClearsTheLoginAndOpensLoginActivity() {
        SharepreferenceDBHandler.setUserLogin("yes", activity);
        UtilClass.logout(activity);
        assertEquals("no", SharepreferenceDBHandler.getUserLogin(activity));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void playLaunchersHonourThePlayerChosenInSettings() {
        UtilClass.sendMovieDataForPlay(activity, 101, "mp4", "11", "icon", "Harbour Lights", "", "movie");
        Intent movie = shadowOf(activity).getNextStartedActivity();
        assertEquals(NSTIJKPlayerVODActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals(101, movie.getIntExtra("streamId", 0));

        UtilClass.sendSeriesDataForPlay(activity, "501", "mkv", "Pilot", "", "series");
        Intent episode = shadowOf(activity).getNextStartedActivity();
        assertEquals(NSTIJKPlayerSeriesActivity.class.getName(), episode.getComponent().getClassName());
        assertEquals("501", episode.getStringExtra("streamId"));

        SharepreferenceDBHandler.setSelectedPlayer("mx", activity);
        UtilClass.sendSeriesDataForPlay(activity, "501", "mkv", "Pilot", "", "series");
        Intent mx = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mx.getAction());
        assertEquals("com.mxtech.videoplayer.ad", mx.getPackage());
        assertEquals("http://iptv-portal.example:8000/series/demo/demo123/501.mkv", mx.getDataString());

        UtilClass.playwithPlayer(activity, 101, "mp4", "vlc", "movie");
        Intent vlc = shadowOf(activity).getNextStartedActivity();
        assertEquals("org.videolan.vlc", vlc.getPackage());
        assertEquals("http://iptv-portal.example:8000/movie/demo/demo123/101.mp4", vlc.getDataString());
    }
}
