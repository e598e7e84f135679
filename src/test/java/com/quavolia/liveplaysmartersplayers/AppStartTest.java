/*
 * Drives the app from a cold start under Robolectric. The first launch must show the login screen,
 * and a valid login must pass through the import screen to the dashboard, leaving the user, the
 * server and the catalogue stored. A second launch while logged in must only pass through the
 * import. A second test checks how the login refuses input, by the toasts and field error it
 * leaves. A third clicks each bottom-bar and drawer control and checks the fragment in the
 * container and the title text.
 */
package com.quavolia.liveplaysmartersplayers;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.quavolia.liveplaysmartersplayers.activities.ImportActivity;
import com.quavolia.liveplaysmartersplayers.activities.LoginActivity;
import com.quavolia.liveplaysmartersplayers.activities.NewDashboardActivity;
import com.quavolia.liveplaysmartersplayers.datebase.BackdropMoviesSeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.MoviesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;
import com.quavolia.liveplaysmartersplayers.datebase.UserInfoSharePreferenceHandler;
import com.quavolia.liveplaysmartersplayers.fragments.FavMovieSeriesCatFragment;
import com.quavolia.liveplaysmartersplayers.fragments.HomeFragment;
import com.quavolia.liveplaysmartersplayers.fragments.MovieCatFragment;
import com.quavolia.liveplaysmartersplayers.fragments.PlaylistsFragment;
import com.quavolia.liveplaysmartersplayers.fragments.SeriesCatFragment;
import com.quavolia.liveplaysmartersplayers.modelClass.MovieSeriesDataModelClass;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Routing at start, login, the import that follows, the dashboard's tabs. */
public class AppStartTest extends PortalTestBase {

    @Test
    public void theLauncherAsksForALoginThenImportsTheCatalogueAndOpensTheDashboard() {
        // The class of the first screen shows where start-up routing sent a user with no saved
        // login.
        Activity login = launch();
        assertEquals(LoginActivity.class, login.getClass());

        typeLogin(login, "demo", "demo123");
        Activity imports = next();
        assertEquals(ImportActivity.class, imports.getClass());
        // The login flag is stored as the string "yes", beside the server and account status from
        // the answer; a positive id shows a user was saved.
        assertEquals("yes", SharepreferenceDBHandler.getUserLogin(context()));
        assertEquals(SERVER, UserInfoSharePreferenceHandler.getServerUrl(context()));
        assertEquals("Active", UserInfoSharePreferenceHandler.getAccountStatus(context()));
        assertTrue(SharepreferenceDBHandler.getUserID(context()) > 0);

        // After the import hands over to the dashboard the databases are read: "-1" gives every
        // item, 4 movies and 2 series here.
        assertEquals(NewDashboardActivity.class, next().getClass());
        assertEquals(4, new MoviesDataBase(context()).getAllMoviedatas("-1").size());
        assertEquals(2, new SeriesDataBase(context()).getAllSeriesdata("-1").size());
        // Both status flags read "1" once the series and backdrop requests have been stored.
        assertEquals("1", SharepreferenceDBHandler.getSeriesDataApiStatus(context()));
        assertEquals("1", SharepreferenceDBHandler.getBackdropDataApiStatus(context()));
        // Each backdrop row becomes "type id" text in a TreeSet, so the check ignores database
        // order; string sorting puts "movie" entries before "series".
        List<String> backdrops = new ArrayList<>();
        for (MovieSeriesDataModelClass item : new BackdropMoviesSeriesDataBase(context()).getBackdropMovieSeriesdata()) {
            backdrops.add(item.getStreamType() + " " + item.getMovie_series_id());
        }
        // only the items with a backdrop: movies 102 and 104 have none
        assertEquals("[movie 101, movie 103, series 201, series 202]", new TreeSet<>(backdrops).toString());
        // The regex checks only the yyyy-MM-dd HH:mm:ss shape, since the clock time differs from
        // run to run.
        String date = SharepreferenceDBHandler.getDataLoadingDate(context());
        assertTrue(date, date.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // someone is logged in, so the next start goes to the import, which has nothing to
        // fetch and leaves the loading date as it was
        SharepreferenceDBHandler.setDataLoadingDate("2020-01-01 00:00:00", context());
        // The final assertion compares against this exact string, so any rewrite of the date on
        // the second start would fail it.
        SharepreferenceDBHandler.setDataLoadingShift(0, context());
        Activity again = launch();
        assertEquals(ImportActivity.class, again.getClass());
        // The action set on the import screen's intent, together with its finishing state, shows
        // that it only passed control on.
        assertEquals("already data loaded", again.getIntent().getAction());
        assertTrue(again.isFinishing());
        assertEquals(NewDashboardActivity.class, next().getClass());
        assertEquals("2020-01-01 00:00:00", SharepreferenceDBHandler.getDataLoadingDate(context()));
    }

    @Test
    public void theLoginRefusesAWrongPasswordAnExpiredAccountAndAnEmptyName() {
        Activity login = launch();
        typeLogin(login, "demo", "wrong");
        // Each refusal is seen only through the latest toast text, polled because the answer is
        // not there at once.
        waitUntil(() -> "InValid username and password".equals(ShadowToast.getTextOfLatestToast()));

        typeLogin(login, "lapsed", "lapsed123");
        waitUntil(() -> "Account Expire".equals(ShadowToast.getTextOfLatestToast()));
        // The expired account leaves the flag at "no", so a refused login keeps no session.
        assertEquals("no", SharepreferenceDBHandler.getUserLogin(context()));

        // An empty name is caught before any request: the field shows its error text, spelled as
        // the app spells it, and no screen starts.
        typeLogin(login, "", "demo123");
        assertEquals("*requried", ((EditText) login.findViewById(R.id.et_username)).getError().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theBottomBarAndTheDrawerSwitchTabs() {
        NewDashboardActivity dashboard = startApp();
        assertEquals(HomeFragment.class, shownTab(dashboard).getClass());

        // The three arrays run in step: control i must show fragment tabs[i] and the string
        // resource named titles[i]. The ll_ ids and the tv_nav_ ids cover the bottom bar and the
        // drawer.
        int[] buttons = {R.id.ll_movie, R.id.ll_series, R.id.ll_favourites, R.id.ll_playlist, R.id.ll_home,
                R.id.tv_nav_movie, R.id.tv_nav_series, R.id.tv_nav_home};
        Class<?>[] tabs = {MovieCatFragment.class, SeriesCatFragment.class, FavMovieSeriesCatFragment.class,
                PlaylistsFragment.class, HomeFragment.class, MovieCatFragment.class, SeriesCatFragment.class, HomeFragment.class};
        String[] titles = {"movies", "series", "favorites", "playlist", "home", "movies", "series", "home"};
        for (int i = 0; i < buttons.length; i++) {
            // The menu button is clicked before every control so that drawer entries are on screen
            // when clicked.
            click(dashboard, R.id.iv_menu);
            click(dashboard, buttons[i]);
            // Fragment transactions are committed later; running them here puts the new tab in the
            // container before it is read.
            dashboard.getSupportFragmentManager().executePendingTransactions();
            assertEquals(tabs[i], shownTab(dashboard).getClass());
            // Titles are looked up by resource name at run time, so "movies" resolves to
            // R.string.movies, and its text is compared with the toolbar title.
            int title = dashboard.getResources().getIdentifier(titles[i], "string", dashboard.getPackageName());
            assertEquals(dashboard.getString(title), ((TextView) dashboard.findViewById(R.id.tv_title)).getText().toString());
        }
    }

    /**
     * Flushes pending transactions first, so a swap that was just requested is what gets returned.
     */
    private static Fragment shownTab(NewDashboardActivity dashboard) {
        dashboard.getSupportFragmentManager().executePendingTransactions();
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
