/*
 * Opens movie, series and episode screens the way a user would, from the dashboard tabs. It checks
 * their texts, related lists, favourites, downloads, trailers, offline behaviour and playback.
 * tapText finds a list item by its visible text anywhere in a screen's view tree, clicks a child
 * of it and returns the screen that opened. loaded waits until a detail screen's progress view
 * hides. Download tests drive the storage permission through Robolectric shadows, and the playback
 * tests mark the app as installed now and read the stream given to the player's video view.
 */
package com.quavolia.liveplaysmartersplayers;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavolia.liveplaysmartersplayers.activities.MovieDetailActivity;
import com.quavolia.liveplaysmartersplayers.activities.NewEpisodeDetailActivity;
import com.quavolia.liveplaysmartersplayers.activities.NewSeriesDetailActivity;
import com.quavolia.liveplaysmartersplayers.activities.YouTubePlayerActivity;
import com.quavolia.liveplaysmartersplayers.ijkplayer.activities.NSTIJKPlayerSeriesActivity;
import com.quavolia.liveplaysmartersplayers.ijkplayer.activities.NSTIJKPlayerVODActivity;
import com.quavolia.liveplaysmartersplayers.ijkplayer.widget.media.NSTIJKPlayerVOD;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A movie's and a series' screens, reached by the user's clicks. */
public class DetailJobsTest extends PortalTestBase {
    /**
     * Listed in the order the screen requests them; the grant and result calls reuse the same
     * array.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Test
    public void aMovieShowsItsDetailsAndRelatedMoviesAndARelatedTapReloadsTheScreen() {
        Activity detail = openMovie("Harbour Lights");
        assertEquals("Harbour Lights", text(detail, R.id.tv_movie_name));
        // Each text starts with a space, so the "|" join yields "| " between values.
        assertEquals(" Lena Park| 01:48:00| 2019-04-12| Action| Ana Ruiz, Tom Hale",
                String.join("|", text(detail, R.id.tv_director), text(detail, R.id.tv_duration), text(detail, R.id.tv_release_date),
                        text(detail, R.id.tv_genre), text(detail, R.id.tv_cast)));
        assertEquals("A night pilot guides a stranded ferry through a storm.", text(detail, R.id.tv_description));
        // Clicking the name shows the detail block, and clicking info hides it again.
        click(detail, R.id.rl_movie_name);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_movie_detail).getVisibility());
        click(detail, R.id.ll_info);
        assertEquals(View.GONE, detail.findViewById(R.id.ll_movie_detail).getVisibility());
        // The related list holds the other movies of the category, here Action's second one.
        assertEquals("[The Long Relay]", titles(detail.findViewById(R.id.recyclerView)).toString());

        // A related tap reloads the same screen, so the wait is on the director text changing.
        tapText(detail, "The Long Relay", R.id.card_movie_sub_cat);
        waitUntil(() -> text(detail, R.id.tv_director).equals(" Sam Okafor"));
        assertEquals("The Long Relay", text(detail, R.id.tv_movie_name));
        // The Long Relay has no trailer, so its trailer control is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_watch_tailler).getVisibility());
        assertEquals("[Harbour Lights]", titles(detail.findViewById(R.id.recyclerView)).toString());
    }

    @Test
    public void theRelatedMoviesFollowWhereTheMovieWasOpened() {
        Activity home = startApp();
        // Opened from home's recent row, the related list shows the other recent movies in that
        // row's order.
        Activity recent = loaded(tapText(home, "Quiet Orchard", R.id.ll_outer));
        assertEquals("[Paper Moons, The Long Relay, Harbour Lights]", titles(recent.findViewById(R.id.recyclerView)).toString());
        // Quiet Orchard and Paper Moons become favourites; Paper Moons opened from favourites then
        // relates only to the other favourite.
        click(recent, R.id.ll_heart_favourite);
        Activity other = loaded(tapText(home, "Paper Moons", R.id.ll_outer));
        click(other, R.id.ll_heart_favourite);
        click(other, R.id.ll_favourites);
        Activity favourite = loaded(tapText(next(), "Paper Moons", R.id.ll_outer));
        assertEquals("[Quiet Orchard]", titles(favourite.findViewById(R.id.recyclerView)).toString());
    }

    @Test
    public void aMovieDownloadsAfterTheStoragePermissionIsGranted() {
        Activity detail = openMovie("Paper Moons");
        click(detail, R.id.ll_download);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The message has two spaces before "movie", as the app builds it.
        assertEquals("Do you want to download Paper Moons  movie", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(STORAGE, shadowOf(detail).getLastRequestedPermission().requestedPermissions);
        shadowOf(detail.getApplication()).grantPermissions(STORAGE);
        // Request code 101 is passed back with both permissions granted, and exactly one
        // DownloadManager request follows.
        detail.onRequestPermissionsResult(101, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        DownloadManager downloads = (DownloadManager) detail.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(0));
        // The URL is server, "movie", user, password, then stream id and extension.
        assertEquals(SERVER + "movie/demo/demo123/103.mp4", request.getUri().toString());
        // The file goes to the Downloads folder under the app's directory and is named after the
        // movie.
        assertTrue(request.getDestination().getPath().endsWith("LIVE PLAY/Downloads/Paper Moons.mp4"));
    }

    @Test
    public void aRefusedStoragePermissionOffersTheSettingsAndDownloadsOnceGrantedThere() {
        Activity detail = openMovie("Paper Moons");
        click(detail, R.id.ll_download);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After a denial, the dialog's positive button shows a toast and opens the app's settings
        // page; once the permission is held, returning even with RESULT_CANCELED starts the
        // download.
        detail.onRequestPermissionsResult(101, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(detail.getString(R.string.grant_the_permission), ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(detail).peekNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        shadowOf(detail.getApplication()).grantPermissions(STORAGE);
        shadowOf(detail).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(1, shadowOf((DownloadManager) detail.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void aMovieTrailerOpensTheTrailerScreen() {
        Activity detail = openMovie("Harbour Lights");
        click(detail, R.id.ll_watch_tailler);
        Activity trailer = next();
        assertEquals(YouTubePlayerActivity.class, trailer.getClass());
        assertEquals("trailer0101", trailer.getIntent().getStringExtra("you_tube_trailer"));
    }

    @Test
    public void offlineOnlyTheLastLoadedSeriesOpensAndAMovieHasNoDetailsOrTrailer() {
        // Northbound is opened once while online and closed, then the network is removed. It still
        // opens with its season, while Kitchen Table, never loaded, finishes with the network
        // toast.
        Activity dashboard = openTab(R.id.ll_series);
        click(loaded(tapText(dashboard, "Northbound", R.id.ll_outer)), R.id.iv_back);
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("Season 1", text(tapText(dashboard, "Northbound", R.id.ll_outer), R.id.tv_season_title));
        assertTrue(tapText(dashboard, "Kitchen Table", R.id.ll_outer).isFinishing());
        assertEquals("Network error occurred! Please check your internet connection", ShadowToast.getTextOfLatestToast());

        click(dashboard, R.id.ll_movie);
        Activity detail = tapText(dashboard, "Harbour Lights", R.id.ll_outer);
        // Offline, a movie opens with its no-detail view, and its trailer control gives a toast
        // instead.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_no_Detail_found).getVisibility());
        click(detail, R.id.ll_watch_tailler);
        assertEquals("No Trailer Available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMoviePlaysFromItsScreen() {
        // The install time must be set before the player opens.
        installedToday();
        Activity detail = openMovie("The Long Relay");
        click(detail, R.id.iv_play);
        Activity player = next();
        assertEquals(NSTIJKPlayerVODActivity.class, player.getClass());
        assertEquals(SERVER + "movie/demo/demo123/102.mkv", playing(player));
    }

    @Test
    public void aSeriesListsItsSeasonsAndTheEpisodesOfThePickedSeason() {
        Activity series = openSeries("Northbound");
        assertEquals("Nina Holt| 8.1/10| Drama", String.join("|", text(series, R.id.tv_director), text(series, R.id.tv_rating), text(series, R.id.tv_genre)));
        assertEquals("Season 1", text(series, R.id.tv_season_title));
        // Episode titles read series, SxxEyy, name; the popup lists each season, and picking one
        // rebinds the episode list.
        assertEquals("[Northbound - S01E01 - Departure, Northbound - S01E02 - Crossing]", titles(series.findViewById(R.id.recyclerView)).toString());
        click(series, R.id.ll_season_title);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("[Season 1, Season 2]", titles(popup.findViewById(R.id.recyclerView)).toString());
        // With item false, find returns the matching TextView itself.
        find(popup, "Season 2", false).performClick();
        assertEquals("Season 2", text(series, R.id.tv_season_title));
        assertEquals("[Northbound - S02E01 - New Timber, Northbound - S02E02 - Winter Books]", titles(series.findViewById(R.id.recyclerView)).toString());
    }

    @Test
    public void aSeriesTrailerOpensTheTrailerScreen() {
        Activity series = openSeries("Kitchen Table");
        click(series, R.id.ll_watch_tailler);
        Activity trailer = next();
        assertEquals(YouTubePlayerActivity.class, trailer.getClass());
        assertEquals("trailer0202", trailer.getIntent().getStringExtra("you_tube_trailer"));
    }

    @Test
    public void anEpisodeShowsItsDetailsAndPlays() {
        Activity series = openSeries("Northbound");
        // The item's ll_download opens the episode's detail screen, while its rl_outer, used
        // below, starts the player.
        Activity episode = tapText(series, "Northbound - S01E02 - Crossing", R.id.ll_download);
        assertEquals(NewEpisodeDetailActivity.class, episode.getClass());
        assertEquals("Northbound - S01E02 - Crossing|00:46:00|2020-01-12|7.6/10|A washed-out bridge splits the convoy.",
                String.join("|", text(episode, R.id.tv_episode_name), text(episode, R.id.tv_duration), text(episode, R.id.tv_release_date),
                        text(episode, R.id.tv_rating), text(episode, R.id.tv_plot)));
        click(episode, R.id.float_play);
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NSTIJKPlayerSeriesActivity.class.getName(), play.getComponent().getClassName());
        // Stream id and extension arrive as strings, 3012 and mkv.
        assertEquals("3012.mkv", play.getStringExtra("streamId") + "." + play.getStringExtra("ContainerExtension"));
    }

    @Test
    public void anEpisodePlaysFromTheSeriesScreen() {
        installedToday();
        Activity series = openSeries("Northbound");
        Activity player = tapText(series, "Northbound - S01E02 - Crossing", R.id.rl_outer);
        assertEquals(NSTIJKPlayerSeriesActivity.class, player.getClass());
        assertEquals(SERVER + "series/demo/demo123/3012.mkv", playing(player));
    }

    /**
     * Returns the dashboard, since the tab is a fragment inside it.
     */
    private static Activity openTab(int tab) {
        Activity dashboard = startApp();
        click(dashboard, tab);
        return dashboard;
    }

    private static Activity openMovie(String name) {
        Activity detail = tapText(openTab(R.id.ll_movie), name, R.id.ll_outer);
        assertEquals(MovieDetailActivity.class, detail.getClass());
        return loaded(detail);
    }

    /** The movie or series screen once its request has answered. */
    private static Activity loaded(Activity detail) {
        // The movie screen's progress view has the id progress; the series screen's has
        // ll_progress.
        waitUntil(() -> detail.findViewById(detail instanceof MovieDetailActivity ? R.id.progress : R.id.ll_progress).getVisibility() == View.GONE);
        return detail;
    }

    private static Activity openSeries(String name) {
        Activity series = tapText(openTab(R.id.ll_series), name, R.id.ll_outer);
        assertEquals(NewSeriesDetailActivity.class, series.getClass());
        return loaded(series);
    }

    /** The titles a list shows, laid out tall enough to show them all. */
    private static List<String> titles(View list) {
        laidOut(list);
        List<String> titles = new ArrayList<>();
        // Only direct children that are laid out are read, in screen order.
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            titles.add(((TextView) ((ViewGroup) list).getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    /** Clicks the view with this id in the list item that shows the text, and returns the screen that opens, if one does. */
    private static Activity tapText(Activity screen, String text, int id) {
        View root = screen.getWindow().getDecorView();
        // Layout is redone on each poll so items bound after a load are found.
        waitUntil(() -> {
            laidOut(root);
            return find(root, text, true) != null;
        });
        find(root, text, true).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // peek leaves the intent for next(); when nothing started, the same screen comes back, as
        // when a related movie reloads in place.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null ? screen : next();
    }

    /** The first view that shows the text, or with item, the innermost list item that holds such a view. */
    private static View find(View view, String text, boolean item) {
        // Children are searched first, so the deepest match wins. In item mode a view is returned
        // only if its parent is a RecyclerView and it holds the text, so the item is returned, not
        // the list, and with nested lists the inner item wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text, item);
            if (found != null) {
                return found;
            }
        }
        return (item ? view.getParent() instanceof RecyclerView && find(view, text, false) != null
                : view instanceof TextView && text.equals(((TextView) view).getText().toString())) ? view : null;
    }

    /** The player's check window counts from the install; the app was installed today. */
    private static void installedToday() {
        try {
            PackageInfo info = context().getPackageManager().getPackageInfo(context().getPackageName(), 0);
            // firstInstallTime is set to now and the package info is installed again in the shadow
            // package manager.
            info.firstInstallTime = System.currentTimeMillis();
            shadowOf(context().getPackageManager()).installPackage(info);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package should always be found, so its absence fails the test.
            throw new AssertionError(e);
        }
    }

    /** The stream the player's video view plays, after the screen's delayed load. */
    private static String playing(Activity player) {
        // Advancing the main looper by 1500 ms runs the screen's delayed start of playback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        NSTIJKPlayerVOD view = player.findViewById(R.id.video_view);
        // The URL is read from the private mMediaPlayer field; the result is null when nothing is
        // playing.
        return view.isPlaying() ? ReflectionHelpers.<IjkMediaPlayer>getField(view, "mMediaPlayer").getDataSource() : null;
    }
}
