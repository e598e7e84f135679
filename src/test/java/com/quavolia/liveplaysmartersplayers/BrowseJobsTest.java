/*
 * Browses the logged-in app's catalogue screens under Robolectric and checks what they list and
 * what clicks start. Tests cover home's recent rows and backdrop carousel, the empty states left
 * after tables are dropped, the movie and series tabs with their category rows, name filter and
 * "more" screens, the sort dialogs and menus, and the dashboard search. Assertions read the titles
 * the RecyclerViews bind and the action and extras of the intents that clicks start. Private
 * helpers force a layout so each adapter position has a view holder, poll until lists settle, and
 * drive the dialogs and popup menus.
 */
package com.quavolia.liveplaysmartersplayers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quavolia.liveplaysmartersplayers.activities.MovieDetailActivity;
import com.quavolia.liveplaysmartersplayers.activities.MovieSubcategoryActivity;
import com.quavolia.liveplaysmartersplayers.activities.NewDashboardActivity;
import com.quavolia.liveplaysmartersplayers.activities.NewSeriesDetailActivity;
import com.quavolia.liveplaysmartersplayers.activities.SeriesSubcategoryActivity;
import com.quavolia.liveplaysmartersplayers.datebase.BackdropMoviesSeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.MoviesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.PlayListMoviesSeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.RecentMovieSeriesDataSinglton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home, sorting, movie categories and a category's movies, the same for series, search. */
public class BrowseJobsTest extends PortalTestBase {

    @Test
    public void homeShowsTheCarouselAndTheRecentRowsAndOpensTheirDetails() {
        // home() waits for the progress view to hide, so the rows are bound before they are read.
        View home = home(startApp());
        assertEquals(View.GONE, home.findViewById(R.id.ll_no_data_found).getVisibility());
        RecyclerView movies = home.findViewById(R.id.recyclerViewRecentMovie);
        RecyclerView series = home.findViewById(R.id.recyclerViewRecentSeries);
        assertEquals("[Quiet Orchard, Paper Moons, The Long Relay, Harbour Lights]", titles(movies).toString());
        assertEquals("[Kitchen Table, Northbound]", titles(series).toString());

        // extras() prints the intent action first, so "backdrop" is the movie intent's action and
        // "null" shows that the series intent has none.
        item(movies, 1, R.id.ll_outer).performClick();
        assertEquals("backdrop 103 Paper Moons mp4 12", extras(started(MovieDetailActivity.class), "streamId", "MovieName", "ContainerExtension", "catid"));
        item(series, 1, R.id.ll_outer).performClick();
        assertEquals("null 201 Northbound 21 trailer0201", extras(started(NewSeriesDetailActivity.class), "series_id", "seriesname", "catid", "youtube_trailer"));

        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_backdrop).getVisibility());
        PagerAdapter pages = ((android.support.v4.view.ViewPager) home.findViewById(R.id.viewPager)).getAdapter();
        Map<String, String> opened = new TreeMap<>();
        // Pages are built straight from the PagerAdapter into a throwaway FrameLayout, so every
        // page can be reached whichever one the ViewPager shows.
        for (int i = 0; i < pages.getCount(); i++) {
            View page = (View) pages.instantiateItem(new FrameLayout(context()), i);
            page.findViewById(R.id.ll_info).performClick();
            Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Movie and series intents carry different keys, so the presence of "streamId" picks
            // which pair to print.
            String[] keys = detail.hasExtra("streamId") ? new String[]{"streamId", "ImageUrl"} : new String[]{"series_id", "back_drop"};
            opened.put(((TextView) page.findViewById(R.id.tv_movie_name)).getText().toString(),
                    detail.getComponent().getShortClassName() + " " + extras(detail, keys).replace(SERVER, ""));
        }
        // The TreeMap sorts the titles. The Long Relay and Quiet Orchard, the movies without a
        // backdrop, get no page.
        assertEquals("[Harbour Lights, Kitchen Table, Northbound, Paper Moons]", opened.keySet().toString());
        assertEquals(".activities.MovieDetailActivity backdrop 101 images/backdrop-101-a.jpg,images/backdrop-101-b.jpg", opened.get("Harbour Lights"));
        assertEquals(".activities.NewSeriesDetailActivity null 202 images/backdrop-202-a.jpg,images/backdrop-202-b.jpg", opened.get("Kitchen Table"));
    }

    @Test
    public void anEmptyRowIsHiddenAndAnEmptyCatalogueShowsNoDataOnHomeAndTheCategoryTabs() {
        NewDashboardActivity dashboard = startApp();
        // Going to favourites and back rebuilds home after the series table is dropped, so the
        // empty series row is picked up.
        new SeriesDataBase(context()).dropALLSeriesDataTable();
        click(dashboard, R.id.ll_favourites);
        click(dashboard, R.id.ll_home);
        View home = home(dashboard);
        // Only the empty row hides; the no-data view needs both rows empty.
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_outer_recent_movie).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_outer_recent_series).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_no_data_found).getVisibility());
        click(dashboard, R.id.ll_series);
        View series = tab(dashboard);
        waitUntil(() -> series.findViewById(R.id.ll_no_data_found).getVisibility() == View.VISIBLE);

        new MoviesDataBase(context()).dropALLMoviesDataTable();
        new BackdropMoviesSeriesDataBase(context()).DropBackDropTAble();
        // The singleton's recent list is cleared along with the three tables, so every source home
        // reads is empty.
        RecentMovieSeriesDataSinglton.getInstance().setRecentMovieSeriesList(null);
        click(dashboard, R.id.ll_home);
        home = home(dashboard);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_no_data_found).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.outer_nested_view).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rl_backdrop).getVisibility());
        click(dashboard, R.id.ll_movie);
        View movies = tab(dashboard);
        waitUntil(() -> movies.findViewById(R.id.ll_no_data_found).getVisibility() == View.VISIBLE);
    }

    @Test
    public void movieTabListsCategoriesWithTheirFirstMoviesFiltersThemByNameAndOpensAMovie() {
        NewDashboardActivity dashboard = startApp();
        click(dashboard, R.id.ll_movie);
        View tab = tab(dashboard);
        RecyclerView rows = rows(tab);
        // Rows are ALL, the categories, then UnCategories; ALL's inner row holds all 4 movies, and
        // Action's holds the two in category 11.
        assertEquals("[ALL, Action, Comedy, UnCategories]", titles(rows).toString());
        assertEquals(4, inner(rows, 0).getAdapter().getItemCount());
        assertEquals("[Harbour Lights, The Long Relay]", titles(inner(rows, 1)).toString());
        assertEquals("[Quiet Orchard]", titles(inner(rows, 3)).toString());

        // Position 1 of Action's row is The Long Relay; this intent has no action, unlike the one
        // started from home.
        item(inner(rows, 1), 1, R.id.ll_outer).performClick();
        assertEquals("null 102 The Long Relay mkv 11", extras(started(MovieDetailActivity.class), "streamId", "MovieName", "ContainerExtension", "catid"));

        assertEquals(View.VISIBLE, tab.findViewById(R.id.rl_appbar).getVisibility());
        tab.findViewById(R.id.iv_search).performClick();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_search_appbar).getVisibility());
        // The filter ignores case, so "cOm" keeps only Comedy. A query that matches nothing shows
        // the no-data view, and empty text restores all four rows.
        assertEquals("[Comedy]", filter(tab, rows, "cOm", 1));
        assertEquals("[]", filter(tab, rows, "xyz", 0));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_no_data_found).getVisibility());
        assertEquals("[ALL, Action, Comedy, UnCategories]", filter(tab, rows, "", 4));
        assertEquals(View.GONE, tab.findViewById(R.id.ll_no_data_found).getVisibility());
    }

    @Test
    public void moreOnAMovieCategoryListsAllItsMoviesAndOpensOne() {
        NewDashboardActivity dashboard = startApp();
        click(dashboard, R.id.ll_movie);
        // "more" on row 2, Comedy, opens the category screen with id 12 and the category name as
        // extras.
        item(rows(tab(dashboard)), 2, R.id.tv_more).performClick();
        Activity screen = next();
        assertEquals(MovieSubcategoryActivity.class, screen.getClass());
        assertEquals("null 12 Comedy", extras(screen.getIntent(), "CategeoryId", "categoryName"));
        assertEquals("Comedy", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView grid = grid(screen);
        assertEquals("[Paper Moons]", titles(grid).toString());
        item(grid, 0, R.id.card_movie_sub_cat).performClick();
        assertEquals("null 103 Paper Moons mp4 12", extras(started(MovieDetailActivity.class), "streamId", "MovieName", "ContainerExtension", "catid"));
    }

    @Test
    public void seriesTabListsCategoriesWithTheirSeriesFiltersThemAndOpensASeries() {
        NewDashboardActivity dashboard = startApp();
        click(dashboard, R.id.ll_series);
        View tab = tab(dashboard);
        RecyclerView rows = rows(tab);
        assertEquals("[ALL, Drama, Documentary]", titles(rows).toString());
        assertEquals("[Northbound, Kitchen Table]", titles(inner(rows, 0)).toString());
        assertEquals("[Kitchen Table]", titles(inner(rows, 2)).toString());

        item(inner(rows, 2), 0, R.id.ll_outer).performClick();
        assertEquals("null 202 Kitchen Table 22 Rosa Lim trailer0202", extras(started(NewSeriesDetailActivity.class), "series_id", "seriesname", "catid", "cast", "youtube_trailer"));

        assertEquals(View.VISIBLE, tab.findViewById(R.id.rl_appbar).getVisibility());
        tab.findViewById(R.id.iv_search).performClick();
        // On the series tab an unmatched filter shows tv_no_cat_found rather than
        // ll_no_data_found.
        assertEquals("[Documentary]", filter(tab, rows, "docu", 1));
        assertEquals("[]", filter(tab, rows, "xyz", 0));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_no_cat_found).getVisibility());
        assertEquals("[ALL, Drama, Documentary]", filter(tab, rows, "", 3));
        assertEquals(View.GONE, tab.findViewById(R.id.tv_no_cat_found).getVisibility());
    }

    @Test
    public void moreOnASeriesCategoryListsAllItsSeriesAndOpensOne() {
        NewDashboardActivity dashboard = startApp();
        click(dashboard, R.id.ll_series);
        // Row 1 is Drama, whose only series is Northbound.
        item(rows(tab(dashboard)), 1, R.id.tv_more).performClick();
        Activity screen = next();
        assertEquals(SeriesSubcategoryActivity.class, screen.getClass());
        assertEquals("Drama", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView grid = grid(screen);
        assertEquals("[Northbound]", titles(grid).toString());
        item(grid, 0, R.id.card_movie_sub_cat).performClick();
        assertEquals("null 201 Northbound 21", extras(started(NewSeriesDetailActivity.class), "series_id", "seriesname", "catid"));
    }

    @Test
    public void theDashboardSortOrdersMovieSeriesAndPlaylistCategories() {
        NewDashboardActivity dashboard = startApp();
        click(dashboard, R.id.ll_movie);
        assertEquals("[ALL, Action, Comedy, UnCategories]", titles(rows(tab(dashboard))).toString());
        // Z to A stores "3" and reverses every row, ALL and UnCategories included. The tab's own
        // Default choice restores the order and stores "0".
        sort(dashboard, R.id.ll_sort, R.id.rb_ztoa);
        assertEquals("3", SharepreferenceDBHandler.getMovieCatSort(context()));
        assertEquals("[UnCategories, Comedy, Action, ALL]", titles(rows(tab(dashboard))).toString());
        tabSort(dashboard, "[ALL, Action, Comedy, UnCategories]");
        assertEquals("0", SharepreferenceDBHandler.getMovieCatSort(context()));

        click(dashboard, R.id.ll_series);
        // A to Z stores "2" and keeps ALL first, with Documentary ahead of Drama; Default brings
        // back Drama first.
        sort(dashboard, R.id.ll_sort, R.id.rb_atoz);
        assertEquals("2", SharepreferenceDBHandler.getSeriesCatSort(context()));
        assertEquals("[ALL, Documentary, Drama]", titles(rows(tab(dashboard))).toString());
        tabSort(dashboard, "[ALL, Drama, Documentary]");

        PlayListMoviesSeriesDataBase playlists = new PlayListMoviesSeriesDataBase(context());
        // Each playlist gets one movie, with createPlaylist's returned id passed as text. The tab
        // then lists Beta before Alpha until A to Z is chosen.
        for (String name : new String[]{"Alpha", "Beta"}) {
            playlists.addToMoviePlayList("Harbour Lights", "movie", 101, "", "mp4", name, String.valueOf(playlists.createPlaylist(name)));
        }
        click(dashboard, R.id.ll_playlist);
        assertEquals("[Beta, Alpha]", titles(rows(tab(dashboard))).toString());
        sort(dashboard, R.id.ll_sort, R.id.rb_atoz);
        assertEquals("[Alpha, Beta]", titles(rows(tab(dashboard))).toString());

        // favourites offer no sort, and on home the control is hidden
        click(dashboard, R.id.ll_favourites);
        // The latest dialog must stay the same object, which shows the sort click on favourites
        // opened none.
        Dialog before = ShadowDialog.getLatestDialog();
        click(dashboard, R.id.ll_sort);
        assertTrue(before == ShadowDialog.getLatestDialog());
        click(dashboard, R.id.ll_home);
        assertEquals(View.GONE, dashboard.findViewById(R.id.ll_sort).getVisibility());
    }

    @Test
    public void theSortsInACategoryScreenOrderItsItems() {
        NewDashboardActivity dashboard = startApp();
        click(dashboard, R.id.ll_movie);
        item(rows(tab(dashboard)), 0, R.id.tv_more).performClick();
        Activity movies = next();
        // The ALL grid starts with Harbour Lights; choosing rb_top_added stores "1" and reverses
        // the four.
        assertEquals("[Harbour Lights, The Long Relay, Paper Moons, Quiet Orchard]", titles(grid(movies)).toString());
        click(movies, R.id.iv_option);
        menu(R.id.sort);
        choose(box(), R.id.rb_top_added);
        assertEquals("1", SharepreferenceDBHandler.getVODSubCatSort(context()));
        waitUntil(() -> "Quiet Orchard".equals(titles(grid(movies)).get(0)));
        assertEquals("[Quiet Orchard, Paper Moons, The Long Relay, Harbour Lights]", titles(grid(movies)).toString());

        // The dashboard stays alive under the category screen, so its tabs can still be clicked.
        click(dashboard, R.id.ll_series);
        item(rows(tab(dashboard)), 0, R.id.tv_more).performClick();
        Activity series = next();
        assertEquals("[Northbound, Kitchen Table]", titles(grid(series)).toString());
        click(series, R.id.iv_option);
        menu(R.id.sort);
        choose(box(), R.id.rb_atoz);
        assertEquals("2", SharepreferenceDBHandler.getSeriesSubCatSort(context()));
        waitUntil(() -> "Kitchen Table".equals(titles(grid(series)).get(0)));
    }

    @Test
    public void searchFromTheDashboardFiltersMoviesAndSeriesByTitle() {
        NewDashboardActivity dashboard = startApp();
        click(dashboard, R.id.ll_movie);
        // Search opens the category screen with action "action_search", its search bar already
        // shown and the title "All".
        click(dashboard, R.id.ll_main_search);
        Activity movies = next();
        assertEquals(MovieSubcategoryActivity.class, movies.getClass());
        assertEquals("action_search", movies.getIntent().getAction());
        assertEquals(View.VISIBLE, movies.findViewById(R.id.ll_search_appbar).getVisibility());
        assertEquals("All", ((TextView) movies.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(4, grid(movies).getAdapter().getItemCount());
        // Matching ignores case: "MOON" finds Paper Moons.
        assertEquals("[Paper Moons]", search(movies, "MOON", 1));
        // a changed query of the same length searches every movie again
        ((EditText) movies.findViewById(R.id.et_searchText)).setText("HARB");
        waitUntil(() -> "[Harbour Lights]".equals(titles(grid(movies)).toString()));
        assertEquals("[]", search(movies, "zz", 0));
        assertEquals(View.VISIBLE, movies.findViewById(R.id.ll_no_data_found).getVisibility());
        // Cancel clears the query and brings back all 4 movies.
        click(movies, R.id.iv_cancel);
        waitUntil(() -> grid(movies).getAdapter().getItemCount() == 4);
        assertEquals(View.GONE, movies.findViewById(R.id.ll_no_data_found).getVisibility());

        click(dashboard, R.id.ll_series);
        click(dashboard, R.id.ll_main_search);
        Activity series = next();
        assertEquals(SeriesSubcategoryActivity.class, series.getClass());
        assertEquals(2, grid(series).getAdapter().getItemCount());
        assertEquals("[Kitchen Table]", search(series, "table", 1));
        assertEquals("[]", search(series, "zz", 0));
        assertEquals(View.VISIBLE, series.findViewById(R.id.ll_no_data_found).getVisibility());

        // search is not offered on home
        click(dashboard, R.id.ll_home);
        // On home the control is hidden, and clicking it starts nothing.
        assertEquals(View.GONE, dashboard.findViewById(R.id.ll_main_search).getVisibility());
        click(dashboard, R.id.ll_main_search);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Returns the view of whatever fragment the container holds once pending transactions are
     * committed.
     */
    private static View tab(NewDashboardActivity dashboard) {
        dashboard.getSupportFragmentManager().executePendingTransactions();
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    /** The home tab once its rows are loaded. */
    private static View home(NewDashboardActivity dashboard) {
        View home = tab(dashboard);
        waitUntil(() -> home.findViewById(R.id.ll_progress).getVisibility() == View.GONE);
        return home;
    }

    /** A tab's category list, once loaded. */
    private static RecyclerView rows(View tab) {
        // Waits for an adapter with at least one row, since the rows fill in after the tab opens.
        RecyclerView rows = tab.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        return rows;
    }

    private static RecyclerView grid(Activity screen) {
        // Waits only for an adapter; callers that expect a count poll for it themselves, as search
        // does.
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        waitUntil(() -> grid.getAdapter() != null);
        return grid;
    }

    private static RecyclerView inner(RecyclerView rows, int row) {
        // Each category row holds its own list under the same id, reached through that row's view
        // holder.
        return item(rows, row, R.id.recyclerView);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T item(RecyclerView list, int position, int id) {
        // An exact 4000 by 4000 measure and layout gives room to bind a holder for each position;
        // findViewHolderForAdapterPosition returns null for positions not bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 4000);
        // The unchecked cast lets a caller take the view as a RecyclerView, a TextView or a plain
        // View.
        return (T) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) item(list, i, R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    /** The intent's action, then the given extras, whatever their types. */
    private static String extras(Intent intent, String... keys) {
        // String.valueOf turns a missing action into "null", which the expected strings rely on.
        StringBuilder text = new StringBuilder(String.valueOf(intent.getAction()));
        for (String key : keys) {
            // Bundle.get returns any type, so int and String extras both print; a missing key
            // prints "null".
            text.append(' ').append(intent.getExtras().get(key));
        }
        return text.toString();
    }

    private static Intent started(Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so each call checks the start
        // after the previous one.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Types into a tab's category filter and waits for the given number of rows. */
    private static String filter(View tab, RecyclerView rows, String text, int count) {
        ((EditText) tab.findViewById(R.id.et_searchText)).setText(text);
        // The row count is the only sign that filtering is done, so the caller passes the count it
        // expects.
        waitUntil(() -> rows.getAdapter().getItemCount() == count);
        return titles(rows).toString();
    }

    private static String search(Activity screen, String text, int count) {
        ((EditText) screen.findViewById(R.id.et_searchText)).setText(text);
        // The grid is looked up again on each poll.
        waitUntil(() -> grid(screen).getAdapter().getItemCount() == count);
        return titles(grid(screen)).toString();
    }

    /** The tab's own sort box: back to the default order. */
    private static void tabSort(NewDashboardActivity dashboard, String order) {
        // The tab's options icon opens a popup menu; its sort entry shows a popup window holding
        // the radio buttons, not the dashboard's dialog.
        tab(dashboard).findViewById(R.id.iv_option).performClick();
        menu(R.id.sort);
        choose(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.rb_Default);
        // Rows are rebuilt after the save, so the order is polled.
        waitUntil(() -> order.equals(titles(rows(tab(dashboard))).toString()));
    }

    /** Opens the dashboard's sort box with the given control, chooses an order and saves it. */
    private static void sort(Activity screen, int control, int order) {
        click(screen, control);
        choose(box(), order);
    }

    private static View box() {
        // The dashboard's sort box is the newest dialog's decor view, which holds the radio
        // buttons and the save button.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static void choose(View box, int order) {
        ((RadioButton) box.findViewById(order)).setChecked(true);
        box.findViewById(R.id.btn_save).performClick();
        // Idling the main looper runs the work the save posted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Picks an item of the options menu that the screen just showed. */
    private static void menu(int id) {
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Entries are matched by item id, so menu order does not matter.
            if (((android.view.MenuItem) list.getAdapter().getItem(i)).getItemId() == id) {
                list.performItemClick(null, i, id);
            }
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
