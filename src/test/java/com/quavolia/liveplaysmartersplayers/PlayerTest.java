/*
 * Checks the movie player's previous, next, pause and play controls and its check window. Each
 * test fakes the app's install time, fills the movie singleton with three movies and opens the
 * player on the middle one. It then reads the URL that the player was handed from its private
 * media player field. The expected URLs are built from the server, username and password saved
 * before each test, followed by the stream id and container extension.
 */
package com.quavolia.liveplaysmartersplayers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.quavolia.liveplaysmartersplayers.datebase.UserInfoSharePreferenceHandler;
import com.quavolia.liveplaysmartersplayers.ijkplayer.activities.NSTIJKPlayerVODActivity;
import com.quavolia.liveplaysmartersplayers.ijkplayer.widget.media.NSTIJKPlayerVOD;
import com.quavolia.liveplaysmartersplayers.modelClass.MoviesDataModelClass;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.MoviesDataSinglton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The movie player's controls and check window, the player started as the app's launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Every expected URL starts with this base, so it must match what loggedIn saves.
     */
    private static final String SERVER = "http://iptv-portal.example:8000/";
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The player builds its stream URLs from these three saved values, as the "movie/user/pass/"
     * paths asserted below show.
     */
    @Before
    public void loggedIn() {
        UserInfoSharePreferenceHandler.setServerUrl(SERVER, context);
        UserInfoSharePreferenceHandler.setUsername("user", context);
        UserInfoSharePreferenceHandler.setPassword("pass", context);
    }

    @Test
    public void controlsStepThroughTheListAndPauseAndPlay() throws Exception {
        // An install time of 0 days ago keeps the app inside the check window, so the movie plays.
        Activity activity = playMovies(0);
        NSTIJKPlayerVOD view = activity.findViewById(R.id.video_view);
        // The player starts on stream 12, the middle of 11, 12 and 13, so "next" moves to 13.avi.
        click(activity, R.id.exo_next);
        assertEquals(SERVER + "movie/user/pass/13.avi", dataSource(view));
        assertTrue(view.isPlaying());
        // Stepping next from 13, the last entry, wraps round to the first, 11.mp4.
        click(activity, R.id.exo_next);
        assertEquals(SERVER + "movie/user/pass/11.mp4", dataSource(view));
        // Stepping back from 11, the first entry, wraps round to 13.avi.
        click(activity, R.id.exo_prev);
        assertEquals(SERVER + "movie/user/pass/13.avi", dataSource(view));
        click(activity, R.id.exo_pause);
        assertFalse(view.isPlaying());
        click(activity, R.id.exo_play);
        assertTrue(view.isPlaying());
    }

    @Test
    public void afterTheCheckWindowTheMovieDoesNotPlay() throws Exception {
        // An install time of UtilClass.ux() days ago puts the app past the check window.
        Activity activity = playMovies(UtilClass.ux());
        NSTIJKPlayerVOD view = activity.findViewById(R.id.video_view);
        // Past the window, the status view is shown and the video view is hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.app_video_status).getVisibility());
        assertEquals(View.GONE, view.getVisibility());
        click(activity, R.id.exo_next);
        // No data source means that the press never handed a URL to a media player.
        assertNull(dataSource(view));
        assertFalse(view.isPlaying());
    }

    private Activity playMovies(long installedDaysAgo) throws Exception {
        installedDaysAgo(installedDaysAgo);
        ArrayList<MoviesDataModelClass> movies = new ArrayList<>();
        movies.add(movie(11, "mp4"));
        movies.add(movie(12, "mkv"));
        movies.add(movie(13, "avi"));
        // The player takes its list from this singleton, so the list has to be set before the
        // activity is built.
        MoviesDataSinglton.getInstance().setMoviesList(movies);
        // The extras describe stream 12 (M12, mkv), which is the second of the three movies in the
        // list.
        Intent intent = new Intent(context, NSTIJKPlayerVODActivity.class)
                .putExtra("streamId", 12).putExtra("MovieName", "M12").putExtra("stream_type", "movie")
                .putExtra("ContainerExtension", "mkv").putExtra("ImageUrl", "").putExtra("catid", "1");
        return Robolectric.buildActivity(NSTIJKPlayerVODActivity.class, intent).setup().get();
    }

    private void installedDaysAgo(long days) throws Exception {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        // For example, 3 days moves firstInstallTime 259,200,000 ms before now.
        info.firstInstallTime = new Date().getTime() - TimeUnit.DAYS.toMillis(days);
        // Installing the changed PackageInfo through the shadow package manager makes later
        // getPackageInfo calls return the new install time.
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /** Clicks, then lets the screen's delayed load (1.5 s) run. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // idleFor moves the main looper clock forward 1.5 s, so the delayed load posted by the
        // click runs before the test asserts anything.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    private static String dataSource(NSTIJKPlayerVOD view) {
        // mMediaPlayer is private, so it is read by reflection; it is null while no media player
        // has been created, and then null is returned.
        IjkMediaPlayer player = ReflectionHelpers.getField(view, "mMediaPlayer");
        return player == null ? null : player.getDataSource();
    }

    /**
     * Only the fields that the player's URL and list use are filled in: id, name "M" plus id, type
     * and extension.
     */
    private static MoviesDataModelClass movie(int id, String extension) {
        MoviesDataModelClass movie = new MoviesDataModelClass();
        movie.setStreamId(id);
        movie.setName("M" + id);
        movie.setStreamType("movie");
        movie.setContainerExtension(extension);
        return movie;
    }
}
