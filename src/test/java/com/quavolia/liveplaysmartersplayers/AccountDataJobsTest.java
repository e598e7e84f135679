/*
 * Robolectric tests that drive the app from its dashboard through catalogue refreshes, the timed
 * refresh at start, logout from each place that offers it, back-to-exit, playback in external
 * players and the account screen. Each test starts the app, taps views and answers dialogs, then
 * checks the started activities, the toasts, the stored preferences and the category tables. The
 * helpers read the category databases, plant a "Stale" category whose disappearance shows that a
 * table was fetched again, and assert the activity sequences of an import, a restart and a new
 * login. Within a test the steps share the stored login, preferences and databases, so their order
 * matters.
 */
package com.quavolia.liveplaysmartersplayers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Process;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quavolia.liveplaysmartersplayers.activities.ImportActivity;
import com.quavolia.liveplaysmartersplayers.activities.LoginActivity;
import com.quavolia.liveplaysmartersplayers.activities.NewDashboardActivity;
import com.quavolia.liveplaysmartersplayers.datebase.MoviesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;
import com.quavolia.liveplaysmartersplayers.datebase.UserInfoSharePreferenceHandler;
import com.quavolia.liveplaysmartersplayers.modelClass.MovieCategriesModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.SeriesCategoriesModelClass;
import com.quavolia.liveplaysmartersplayers.utils.AppConst;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Refresh, periodic refresh, logout, exit, external players, account info. */
public class AccountDataJobsTest extends PortalTestBase {
    /**
     * Expected titles in list order: the ALL row first, then the portal's categories; the movie
     * tab also ends with an UnCategories row.
     */
    private static final String MOVIE_ROWS = "[ALL, Action, Comedy, UnCategories]";
    private static final String SERIES_ROWS = "[ALL, Drama, Documentary]";

    @Test
    public void refreshFromTheDrawerOrBySwipingATabFetchesTheCatalogueAgain() {
        NewDashboardActivity dashboard = startApp();
        click(dashboard, R.id.ll_movie);
        assertEquals(MOVIE_ROWS, rows(dashboard).toString());
        // Planting "Stale" in both tables lets the later asserts tell which table a refresh
        // fetched again.
        addStaleCategories();
        SwipeRefreshLayout swipe = dashboard.findViewById(R.id.swipeRefreshLayout);
        swipe(swipe);
        // Declining leaves the swipe spinner stopped and starts no activity, so no import begins.
        assertEquals(dashboard.getString(R.string.do_you_want_refresh_movies), answer(BUTTON_NEGATIVE));
        assertFalse(swipe.isRefreshing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        swipe(swipe);
        answer(BUTTON_POSITIVE);
        dashboard = imported();
        assertEquals(MOVIE_ROWS, rows(dashboard).toString());
        // Series still holds "Stale", so the movie-tab refresh fetched only the movie table.
        assertEquals("[Drama, Documentary, Stale]", seriesCategories().toString());

        click(dashboard, R.id.ll_series);
        // Waits for the series rows before swiping, so the swipe reaches the series tab's list.
        rows(dashboard);
        swipe(dashboard.findViewById(R.id.swipeRefreshLayout));
        assertEquals(dashboard.getString(R.string.do_you_want_to_refresh_series), answer(BUTTON_POSITIVE));
        dashboard = imported();
        assertEquals(SERIES_ROWS, rows(dashboard).toString());

        addStaleCategories();
        // An old load date, so the assert below proves the drawer refresh stored a new one.
        SharepreferenceDBHandler.setDataLoadingDate("2020-01-01 00:00:00", context());
        click(dashboard, R.id.iv_menu);
        click(dashboard, R.id.tv_refesh_movie);
        assertEquals("Do you want to proceed ?", answer(BUTTON_POSITIVE));
        dashboard = imported();
        // The drawer refresh re-imports both tables yet brings the dashboard back on the series
        // tab it left.
        assertEquals(SERIES_ROWS, rows(dashboard).toString());
        assertEquals("[Action, Comedy]", movieCategories().toString());
        assertEquals("1", SharepreferenceDBHandler.getBackdropDataApiStatus(context()));
        // daysAgo(0.01) is 864000 ms, about 14 minutes ago, so a later stamp means it was just
        // written; the strings compare in time order because every field has a fixed width.
        assertTrue(SharepreferenceDBHandler.getDataLoadingDate(context()).compareTo(daysAgo(0.01)) > 0);

        // offline the catalogue is kept
        addStaleCategories();
        // With no active network the app counts as offline.
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(dashboard, R.id.tv_refesh_movie);
        answer(BUTTON_POSITIVE);
        assertEquals("Please check Your Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // The refresh was refused before any import started, so "Stale" survives.
        assertEquals("[Action, Comedy, Stale]", movieCategories().toString());
    }

    @Test
    public void atStartTheCatalogueIsFetchedAgainOnceTheChosenDaysHavePassed() {
        startApp();
        // Refetch every 2 days.
        SharepreferenceDBHandler.setDataLoadingShift(2, context());
        addStaleCategories();
        // 1.99 days old: still inside the 2-day shift, so the restart keeps "Stale".
        SharepreferenceDBHandler.setDataLoadingDate(daysAgo(2 - 0.01), context());
        restart();
        assertEquals("[Action, Comedy, Stale]", movieCategories().toString());

        // The stamp is taken before restart(), so by the time the app checks, at least 2 days have
        // passed and both tables are fetched again.
        SharepreferenceDBHandler.setDataLoadingDate(daysAgo(2), context());
        restart();
        assertEquals("[Action, Comedy]", movieCategories().toString());
        assertEquals("[Drama, Documentary]", seriesCategories().toString());
        assertTrue(SharepreferenceDBHandler.getDataLoadingDate(context()).compareTo(daysAgo(0.01)) > 0);

        // offline the old catalogue is kept, as it could not be fetched again
        addStaleCategories();
        SharepreferenceDBHandler.setDataLoadingDate(daysAgo(5), context());
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        restart();
        assertEquals("[Action, Comedy, Stale]", movieCategories().toString());
    }

    @Test
    public void logoutFromTheDrawerAMenuOrTheAccountScreenAsksForALoginNextTime() {
        NewDashboardActivity dashboard = startApp();
        click(dashboard, R.id.iv_menu);
        click(dashboard, R.id.tv_logout);
        // the confirmation's message reads on the window drawn behind it
        AlertDialog confirmation = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog window's background is an InsetDrawable wrapping a GradientDrawable; its fill
        // colour is compared with the message text colour.
        Drawable window = ((InsetDrawable) confirmation.getWindow().getDecorView().getBackground()).getDrawable();
        assertNotEquals(((GradientDrawable) window).getColor().getDefaultColor(),
                ((TextView) confirmation.findViewById(android.R.id.message)).getCurrentTextColor());
        assertEquals("Are you sure you want to logout ?", answer(BUTTON_NEGATIVE));
        // Declining keeps the stored login flag at "yes".
        assertEquals("yes", SharepreferenceDBHandler.getUserLogin(context()));
        click(dashboard, R.id.tv_logout);
        answer(BUTTON_POSITIVE);
        dashboard = loggedOutAndInAgain();

        // the option menus of a movie category (UtilClass.logout) and a series category (inline)
        for (int tab : new int[]{R.id.ll_movie, R.id.ll_series}) {
            click(dashboard, tab);
            rows(dashboard);
            RecyclerView list = dashboard.findViewById(R.id.recyclerView);
            // Child 1 is the first real category, since child 0 is the ALL row; its "more" link
            // opens that category's screen.
            list.getChildAt(1).findViewById(R.id.tv_more).performClick();
            Activity category = next();
            click(category, R.id.iv_option);
            choose(R.id.logout);
            answer(BUTTON_POSITIVE);
            dashboard = loggedOutAndInAgain();
        }

        // the Movies tab's own options menu
        click(dashboard, R.id.ll_movie);
        click(dashboard, R.id.iv_option);
        // Unlike the other paths, no confirmation is answered here; choosing logout goes straight
        // to the login screen.
        choose(R.id.logout);
        dashboard = loggedOutAndInAgain();

        click(dashboard, R.id.tv_account_info);
        Activity account = next();
        click(account, R.id.tv_logout);
        answer(BUTTON_POSITIVE);
        loggedOutAndInAgain();
    }

    @Test
    public void backTwiceOnTheHomeTabLeavesTheApp() {
        NewDashboardActivity dashboard = startApp();
        // Baseline, as starting the app may already have shown toasts.
        int toasts = ShadowToast.shownToastCount();
        click(dashboard, R.id.ll_movie);
        // From the Movies tab the first back returns to the home tab (position 5) without a toast.
        dashboard.onBackPressed();
        assertEquals(5, AppConst.TABPOSTION);
        assertEquals(toasts, ShadowToast.shownToastCount());

        dashboard.onBackPressed();
        assertEquals("Please press BACK again to exit", ShadowToast.getTextOfLatestToast());
        // a second press after the two seconds only warns again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        dashboard.onBackPressed();
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // System.exit would end the test JVM, so a SecurityManager turns it into an exception
        // while allowing every other permission check.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // This press falls within two seconds of the last warning, so the app exits with
            // status 1 and also kills its process.
            dashboard.onBackPressed();
            fail("the app did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 1", e.getMessage());
        } finally {
            // Restored in finally so later tests can exit normally.
            System.setSecurityManager(previous);
        }
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void moviesAndEpisodesPlayInVlcOrMxFromTheMenusOrAsChosenInSettings() {
        NewDashboardActivity dashboard = startApp();
        // With checking on, an intent that no activity resolves fails to start instead of being
        // recorded, which the app reports as a missing player.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(dashboard, R.id.ll_movie);
        rows(dashboard);
        View poster = firstPoster(dashboard);
        poster.findViewById(R.id.ll_outer).performLongClick();
        choose(R.id.play_with_vlc);
        assertEquals("VLC Player is not installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // Both players must resolve video intents from here on; see install.
        install("org.videolan.vlc");
        install("com.mxtech.videoplayer.ad");
        assertEquals("Harbour Lights", ((TextView) poster.findViewById(R.id.tv_title)).getText().toString());
        // The stream URL carries the server, the login's user and password, and the stream file.
        String movie = SERVER + "movie/demo/demo123/101.mp4";
        poster.findViewById(R.id.ll_outer).performLongClick();
        choose(R.id.play_with_vlc);
        assertPlayer("org.videolan.vlc", movie);

        click(dashboard, R.id.iv_menu);
        click(dashboard, R.id.tv_setting);
        Activity settings = next();
        click(settings, R.id.rl_select_player);
        click(settings, R.id.ll_mx_player);
        // Choosing MX in settings makes a plain play go to MX; the long-press menu still picks VLC
        // directly.
        assertEquals("mx", SharepreferenceDBHandler.getSelectedPlayer(context()));
        poster.findViewById(R.id.ll_outer).performClick();
        click(next(), R.id.iv_play);
        assertPlayer("com.mxtech.videoplayer.ad", movie);

        click(dashboard, R.id.ll_series);
        rows(dashboard);
        firstPoster(dashboard).findViewById(R.id.ll_outer).performClick();
        Activity series = next();
        RecyclerView episodes = series.findViewById(R.id.recyclerView);
        // The episode list fills asynchronously, so the test waits for its adapter.
        waitUntil(() -> episodes.getAdapter() != null);
        View episode = laidOut(episodes).getChildAt(0).findViewById(R.id.rl_outer);
        episode.performClick();
        assertPlayer("com.mxtech.videoplayer.ad", SERVER + "series/demo/demo123/3011.mkv");
        // The long-press menu overrides the MX setting for the same episode.
        episode.performLongClick();
        choose(R.id.play_with_vlc);
        assertPlayer("org.videolan.vlc", SERVER + "series/demo/demo123/3011.mkv");
    }

    @Test
    public void theAccountScreenShowsWhatTheLoginStored() {
        NewDashboardActivity dashboard = startApp();
        click(dashboard, R.id.iv_menu);
        click(dashboard, R.id.tv_account_info);
        Activity account = next();
        assertEquals("demo", text(account, R.id.tv_username));
        assertEquals("Active", text(account, R.id.tv_account_status));
        // Epoch seconds formatted as the account screen is expected to format them; see day.
        assertEquals(day(4102444800L), text(account, R.id.tv_expriy));
        assertEquals("0", text(account, R.id.tv_active_connection));
        assertEquals("2", text(account, R.id.tv_max_connection));
        assertEquals("No", text(account, R.id.tv_istrail));
        assertEquals(day(1672531200L), text(account, R.id.tv_created_at));
        click(account, R.id.iv_back);
        assertTrue(account.isFinishing());

        // an account with no expiry date
        UserInfoSharePreferenceHandler.setAccountExpiryDate(null, context());
        click(dashboard, R.id.tv_account_info);
        assertEquals(dashboard.getString(R.string.unlimited), text(next(), R.id.tv_expriy));
    }

    private static String day(long epochSeconds) {
        // Formats in the system default zone, so the expected day follows whatever zone the test
        // JVM runs in.
        return DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US)
                .format(Instant.ofEpochSecond(epochSeconds).atZone(ZoneId.systemDefault()));
    }

    /** Lets the named player app take ACTION_VIEW of a video. */
    private static void install(String packageName) {
        // The activity name is arbitrary; the package name is what the app's intents name.
        ComponentName player = new ComponentName(packageName, packageName + ".Player");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // The filter matches only intents the app sends: ACTION_VIEW, default category, an http
        // URL and a video MIME type.
        filter.addDataScheme("http");
        try {
            filter.addDataType("video/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            // addDataType declares a checked exception; a malformed type here is a test error.
            throw new AssertionError(e);
        }
        shadowOf(context().getPackageManager()).addActivityIfNotPresent(player);
        shadowOf(context().getPackageManager()).addIntentFilterForActivity(player, filter);
    }

    private static void assertPlayer(String packageName, String url) {
        // getNextStartedActivity consumes the intent, so each call checks the next launch in the
        // order they happened.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(packageName, intent.getPackage());
        assertEquals(url, intent.getDataString());
    }

    private static View firstPoster(Activity dashboard) {
        RecyclerView list = dashboard.findViewById(R.id.recyclerView);
        // Row 0 is the ALL row; its nested horizontal list is laid out and its first poster
        // returned.
        return laidOut((RecyclerView) list.getChildAt(0).findViewById(R.id.recyclerView)).getChildAt(0);
    }

    /** The logout opened the login screen, and so does the next start; logs in again from there. */
    private static NewDashboardActivity loggedOutAndInAgain() {
        assertEquals(LoginActivity.class, next().getClass());
        // The logout stored "no", which is why a fresh launch lands on the login screen again.
        assertEquals("no", SharepreferenceDBHandler.getUserLogin(context()));
        Activity login = launch();
        assertEquals(LoginActivity.class, login.getClass());
        // Logging in starts an import, which then opens the dashboard.
        typeLogin(login, "demo", "demo123");
        return imported();
    }

    /** The import that the app started, then the dashboard that it opens. */
    private static NewDashboardActivity imported() {
        assertEquals(ImportActivity.class, next().getClass());
        return (NewDashboardActivity) next();
    }

    private static void restart() {
        // A restart shows the import screen whether or not the tables are fetched again, so tests
        // tell the two apart by the category tables.
        assertEquals(ImportActivity.class, launch().getClass());
        assertEquals(NewDashboardActivity.class, next().getClass());
    }

    private static String daysAgo(double days) {
        // A day is 86400000 ms; days=2 subtracts 172800000 ms. The format matches the literal
        // stored above.
        long millis = System.currentTimeMillis() - (long) (days * 86400000L);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** A category that the portal does not have: gone once its table is fetched again. */
    private static void addStaleCategories() {
        MovieCategriesModelClass movie = new MovieCategriesModelClass();
        // Ids 99 and 98 stand apart from the portal's categories, so a full re-fetch of a table
        // drops the row.
        movie.setCategoryId("99");
        movie.setCategoryName("Stale");
        new MoviesDataBase(context()).addMoviesCategories(Collections.singletonList(movie));
        SeriesCategoriesModelClass series = new SeriesCategoriesModelClass();
        series.setCategoryId("98");
        series.setCategoryName("Stale");
        // The series table's method takes an ArrayList, hence the copy.
        new SeriesDataBase(context()).addSeriesCategories(new ArrayList<>(Collections.singletonList(series)));
    }

    private static List<String> movieCategories() {
        List<String> names = new ArrayList<>();
        for (MovieCategriesModelClass category : new MoviesDataBase(context()).getMovieCategories()) {
            names.add(category.getCategoryName());
        }
        return names;
    }

    private static List<String> seriesCategories() {
        List<String> names = new ArrayList<>();
        for (SeriesCategoriesModelClass category : new SeriesDataBase(context()).getSeriesCategories()) {
            names.add(category.getCategoryName());
        }
        return names;
    }

    /** The titles of the rows that the dashboard's tab lists. */
    private static List<String> rows(Activity dashboard) {
        RecyclerView list = dashboard.findViewById(R.id.recyclerView);
        // The adapter is set once loading ends; laying the list out then creates the row views
        // that are read.
        waitUntil(() -> list.getAdapter() != null);
        laidOut(list);
        List<String> titles = new ArrayList<>();
        // getChildCount counts only the rows the list has created, not every row in the adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

}
