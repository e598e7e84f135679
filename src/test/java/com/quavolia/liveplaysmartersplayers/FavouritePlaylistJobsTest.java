/*
 * Drives the app's favourite and playlist features end to end under Robolectric by tapping real
 * views, then checks the results in toasts, started intents, on-screen lists and the favourite and
 * playlist databases. Each test starts the dashboard and reaches items by their visible titles
 * through page, on and find, then acts on them with long presses, menu choices and dialog buttons.
 * find measures and lays out every RecyclerView it passes, so list rows exist as child views;
 * titles relies on this to read rows in display order. confirm, pickPlaylist and longPress idle
 * the main looper after their click, so posted work finishes before the next assertion reads
 * state.
 */
package com.quavolia.liveplaysmartersplayers;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quavolia.liveplaysmartersplayers.activities.FavMoviesubCatActivity;
import com.quavolia.liveplaysmartersplayers.activities.FavSeriesSubCatActivity;
import com.quavolia.liveplaysmartersplayers.activities.MovieDetailActivity;
import com.quavolia.liveplaysmartersplayers.activities.NewDashboardActivity;
import com.quavolia.liveplaysmartersplayers.activities.NewSeriesDetailActivity;
import com.quavolia.liveplaysmartersplayers.activities.PlayListSubCatActivity;
import com.quavolia.liveplaysmartersplayers.datebase.FavoriteDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.FavoriteSeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.PlayListMoviesSeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;
import com.quavolia.liveplaysmartersplayers.modelClass.MovieSeriesDataModelClass;
import com.quavolia.liveplaysmartersplayers.utils.AppConst;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Favourites and playlists, from the launcher by the user's clicks. */
public class FavouritePlaylistJobsTest extends PortalTestBase {

    @Test
    public void aFavouriteMovieIsAddedAndRemovedFromTheCarouselTheDetailScreenAndTheLongPressMenu() {
        NewDashboardActivity home = startApp();
        FavoriteDataBase favourites = new FavoriteDataBase(context());
        // Harbour Lights is stream 101 in the test data; the heart on its carousel page stores it
        // in the movie favourites and shows the add toast.
        View page = page(home, "Harbour Lights");
        page.findViewById(R.id.ll_heart_favourite).performClick();
        assertEquals(home.getString(R.string.add_to_fav), ShadowToast.getTextOfLatestToast());
        assertTrue(favourites.checkFavorites(101));

        // The order matters: the detail screen's label already reads unfavorite only because the
        // carousel heart stored the movie, and its own heart then removes it.
        page.findViewById(R.id.ll_info).performClick();
        Activity detail = next();
        assertEquals(MovieDetailActivity.class, detail.getClass());
        assertEquals(home.getString(R.string.unfavorite), text(detail, R.id.tv_favourite));
        click(detail, R.id.ll_heart_favourite);
        assertEquals(home.getString(R.string.remove_from_fav), ShadowToast.getTextOfLatestToast());
        assertFalse(favourites.checkFavorites(101));

        // The movie tab fills its rows asynchronously, so the test waits for The Long Relay, id
        // 102, before long-pressing it.
        click(home, R.id.ll_movie);
        waitUntil(() -> on(home, "The Long Relay") != null);
        longPress(home, "The Long Relay");
        choose(R.id.favoirte);
        assertTrue(favourites.checkFavorites(102));
        longPress(home, "The Long Relay");
        choose(R.id.unfavorite);
        assertFalse(favourites.checkFavorites(102));

        // The more link on the Action row opens a category screen whose list must be laid out by
        // find before Harbour Lights can be located in it.
        on(home, "Action").findViewById(R.id.tv_more).performClick();
        Activity action = next();
        waitUntil(() -> find(action.findViewById(R.id.recyclerView), "Harbour Lights") != null);
        longPress(action, "Harbour Lights");
        choose(R.id.favoirte);
        assertTrue(favourites.checkFavorites(101));
        longPress(action, "Harbour Lights");
        choose(R.id.unfavorite);
        assertEquals(home.getString(R.string.remove_from_fav), ShadowToast.getTextOfLatestToast());
        assertFalse(favourites.checkFavorites(101));
    }

    @Test
    public void aFavouriteSeriesIsAddedAndRemovedFromTheCarouselTheDetailScreenAndTheLongPressMenu() {
        NewDashboardActivity home = startApp();
        FavoriteSeriesDataBase favourites = new FavoriteSeriesDataBase(context());
        // Northbound is series 201; series hearts write to FavoriteSeriesDataBase, which is why a
        // separate handle is opened here.
        View page = page(home, "Northbound");
        page.findViewById(R.id.ll_heart_favourite).performClick();
        assertEquals(home.getString(R.string.add_to_fav), ShadowToast.getTextOfLatestToast());
        assertTrue(favourites.checkFavorites(201));

        page.findViewById(R.id.ll_info).performClick();
        Activity detail = next();
        assertEquals(NewSeriesDetailActivity.class, detail.getClass());
        assertEquals(home.getString(R.string.unfavorite), text(detail, R.id.tv_favourite));
        click(detail, R.id.ll_heart_favourite);
        assertEquals(home.getString(R.string.remove_from_fav), ShadowToast.getTextOfLatestToast());
        assertFalse(favourites.checkFavorites(201));

        // Kitchen Table, series 202, is only reachable once the series tab has loaded its rows.
        click(home, R.id.ll_series);
        waitUntil(() -> on(home, "Kitchen Table") != null);
        longPress(home, "Kitchen Table");
        choose(R.id.favoirte);
        assertTrue(favourites.checkFavorites(202));
        longPress(home, "Kitchen Table");
        choose(R.id.unfavorite);
        assertFalse(favourites.checkFavorites(202));
    }

    @Test
    public void theFavouritesTabShowsAMovieRowAndASeriesRowThatOpenTheDetailScreens() {
        NewDashboardActivity home = startApp();
        click(home, R.id.ll_favourites);
        // With nothing favourited yet, the tab shows its empty-state view; this baseline must be
        // checked before any heart is tapped.
        waitUntil(() -> home.findViewById(R.id.ll_no_data_found).isShown());

        click(home, R.id.ll_home);
        // One movie and one series are favourited so that both the movies and the series
        // favourites rows appear.
        favourite(home, "Harbour Lights", "Northbound");
        click(home, R.id.ll_favourites);
        waitUntil(() -> on(home, "Northbound") != null);
        assertFalse(home.findViewById(R.id.ll_no_data_found).isShown());
        assertNotNull(on(home, home.getString(R.string.movies_favorites)));
        assertNotNull(on(home, home.getString(R.string.series_favorites)));

        on(home, "Harbour Lights").performClick();
        // The click is checked through the started intent rather than a new screen: action favlist
        // with streamId 101 for the movie, then series_id 201 and the name for the series.
        Intent movie = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals("favlist", movie.getAction());
        assertEquals(101, movie.getIntExtra("streamId", 0));
        on(home, "Northbound").performClick();
        Intent series = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewSeriesDetailActivity.class.getName(), series.getComponent().getClassName());
        assertEquals(201, series.getIntExtra("series_id", 0));
        assertEquals("Northbound", series.getStringExtra("seriesname"));

        // unfavouring the last movie here drops the movie row
        longPress(home, "Harbour Lights");
        choose(R.id.unfavorite);
        // AppConst.isNeedToRefresh is static state shared across screens and must be set by the
        // unfavourite; once the row disappears, Northbound's row still remains.
        assertTrue(AppConst.isNeedToRefresh);
        waitUntil(() -> on(home, home.getString(R.string.movies_favorites)) == null);
        assertNotNull(on(home, "Northbound"));
    }

    @Test
    public void theAllFavouritesScreensListEveryFavouriteAndSortThem() {
        NewDashboardActivity home = startApp();
        // Hearts are tapped in this order; the movie screen's first list still puts Paper Moons
        // before Harbour Lights, so its default order differs from A to Z.
        favourite(home, "Harbour Lights", "Paper Moons", "Kitchen Table", "Northbound");
        click(home, R.id.ll_favourites);
        waitUntil(() -> on(home, "Northbound") != null);

        on(home, home.getString(R.string.movies_favorites)).findViewById(R.id.tv_more).performClick();
        Activity movies = next();
        assertEquals(FavMoviesubCatActivity.class, movies.getClass());
        waitUntil(() -> titles(movies).equals(Arrays.asList("Paper Moons", "Harbour Lights")));
        sort(movies, R.id.rb_atoz);
        // Choosing A to Z stores the favourite sort preference as the string 2.
        assertEquals("2", SharepreferenceDBHandler.getFavoriteSort(context()));
        waitUntil(() -> titles(movies).equals(Arrays.asList("Harbour Lights", "Paper Moons")));

        on(home, home.getString(R.string.series_favorites)).findViewById(R.id.tv_more).performClick();
        Activity series = next();
        assertEquals(FavSeriesSubCatActivity.class, series.getClass());
        // The series screen opens after that preference was saved, and its first list is Kitchen
        // Table then Northbound.
        waitUntil(() -> titles(series).equals(Arrays.asList("Kitchen Table", "Northbound")));
        sort(series, R.id.rb_ztoa);
        waitUntil(() -> titles(series).equals(Arrays.asList("Northbound", "Kitchen Table")));
        // a pull to refresh reloads the list and stops the spinner
        SwipeRefreshLayout swipe = series.findViewById(R.id.swipeRefreshLayout);
        swipe(swipe);
        // The pull to refresh asks for confirmation; only after the positive answer does the
        // spinner stop, and the Z to A order holds afterward.
        answer(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> !swipe.isRefreshing());
        assertEquals(Arrays.asList("Northbound", "Kitchen Table"), titles(series));
        // Unfavouring and refavouring from the long-press menu must keep the series genre: the
        // first stored record's genre reads Drama.
        longPress(series, "Northbound");
        choose(R.id.unfavorite);
        longPress(series, "Northbound");
        choose(R.id.favoirte);
        assertEquals("Drama", new FavoriteSeriesDataBase(context()).getAllFavSeriesdata().get(0).getGenre());

        // the bottom bar's home goes back to the dashboard's home tab
        click(series, R.id.ll_home);
        // The dashboard is started again and the shared static tab index is set to 5.
        assertEquals(NewDashboardActivity.class, next().getClass());
        assertEquals(5, AppConst.TABPOSTION);
    }

    @Test
    public void itemsGoIntoAPlaylistCreatedFromThePopupOnceEach() {
        NewDashboardActivity home = startApp();
        PlayListMoviesSeriesDataBase playlists = new PlayListMoviesSeriesDataBase(context());
        page(home, "Harbour Lights").findViewById(R.id.ll_add_playlist).performClick();
        // A name of a single space is refused with an error on the field, so whitespace-only names
        // count as empty.
        assertEquals(home.getString(R.string.please_enter_the_new_playlist_name), newPlaylist(" ").getError().toString());
        newPlaylist("Evening");
        assertEquals("Playlist Successfully Created", ShadowToast.getTextOfLatestToast());
        // back in the popup, the same name again is refused
        newPlaylist("Evening");
        assertEquals("Already exist,please try different name", ShadowToast.getTextOfLatestToast());
        // The duplicate attempt created nothing: there is one category, and its id is kept to read
        // Evening's items at the end.
        assertEquals(1, playlists.getAllPlaylistCategories().size());
        String evening = playlists.getAllPlaylistCategories().get(0).getCategoryId();

        // A second add of the same item to the same playlist is refused with its own toast, so
        // each item is stored once per playlist.
        addTo(home, "Harbour Lights", "Evening");
        assertEquals("Added to Evening", ShadowToast.getTextOfLatestToast());
        addTo(home, "Harbour Lights", "Evening");
        assertEquals("Already added to Evening", ShadowToast.getTextOfLatestToast());

        // The next steps reach Evening from four more entry points: movie detail, series detail,
        // the movie tab's long-press menu and the favourites tab's long-press menu.
        page(home, "Paper Moons").findViewById(R.id.ll_info).performClick();
        Activity movie = next();
        click(movie, R.id.ll_add_playlist);
        pickPlaylist("Evening");
        page(home, "Northbound").findViewById(R.id.ll_info).performClick();
        Activity series = next();
        click(series, R.id.ll_add_playlist);
        pickPlaylist("Evening");
        click(home, R.id.ll_movie);
        waitUntil(() -> on(home, "The Long Relay") != null);
        longPress(home, "The Long Relay");
        choose(R.id.add_to_playlist);
        pickPlaylist("Evening");
        click(home, R.id.ll_home);
        favourite(home, "Kitchen Table");
        click(home, R.id.ll_favourites);
        waitUntil(() -> on(home, "Kitchen Table") != null);
        longPress(home, "Kitchen Table");
        choose(R.id.add_to_playlist);
        pickPlaylist("Evening");

        List<String> items = new ArrayList<>();
        // Items come back newest first: Harbour Lights was added first and Kitchen Table last, yet
        // the list runs from Kitchen Table to Harbour Lights. Movies carry a null genre while
        // series keep theirs, and the repeated Harbour Lights add appears once.
        for (MovieSeriesDataModelClass item : playlists.getPlaylistMovieSeriesdata(evening)) {
            // Each row is flattened to type, id, name and genre so the whole list compares in one
            // assertion.
            items.add(item.getStreamType() + " " + item.getMovie_series_id() + " " + item.getName() + " " + item.getGenre());
        }
        assertEquals(Arrays.asList("series 202 Kitchen Table Documentary", "movie 102 The Long Relay null",
                "series 201 Northbound Drama", "movie 103 Paper Moons null", "movie 101 Harbour Lights null"), items);
    }

    @Test
    public void thePlaylistsTabListsThePlaylistsAndRenamesAndDeletesThem() {
        NewDashboardActivity home = startApp();
        click(home, R.id.ll_playlist);
        // The empty-state view is the baseline before any playlist exists.
        waitUntil(() -> home.findViewById(R.id.ll_no_data_found).isShown());
        click(home, R.id.ll_home);
        // Evening gets one item and Morning two, so Morning's row must show a count of 2.
        addToNewPlaylist(home, "Harbour Lights", "Evening");
        addToNewPlaylist(home, "Northbound", "Morning");
        addTo(home, "Paper Moons", "Morning");
        click(home, R.id.ll_playlist);
        waitUntil(() -> on(home, "Evening") != null);
        assertEquals("2", text(on(home, "Morning"), R.id.tv_count));

        // A long press on a playlist opens a menu dialog; rename opens a second dialog that is
        // read as the latest one, prefilled with the current name.
        on(home, "Evening").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_rename).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.et_rename_playlist);
        assertEquals("Evening", name.getText().toString());
        // As with creation, a whitespace-only name is refused with an error on the field.
        name.setText(" ");
        rename.findViewById(R.id.btn_rename).performClick();
        assertEquals(home.getString(R.string.please_enter_the_new_playlist_name), name.getError().toString());
        name.setText("Late");
        rename.findViewById(R.id.btn_rename).performClick();
        assertEquals(home.getString(R.string.playlist_renamed_successfull), ShadowToast.getTextOfLatestToast());
        waitUntil(() -> on(home, "Late") != null);

        // Delete needs the confirmation before the playlist and its toast go away.
        on(home, "Morning").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_delete).performClick();
        confirm();
        assertEquals(home.getString(R.string.playlist_deleted_successfully), ShadowToast.getTextOfLatestToast());
        waitUntil(() -> on(home, "Morning") == null);
        PlayListMoviesSeriesDataBase playlists = new PlayListMoviesSeriesDataBase(context());
        // Only Late remains, and its stored item carries the new name, so renaming changes the
        // items' playlist name as well as the category.
        assertEquals(1, playlists.getAllPlaylistCategories().size());
        assertEquals("Late", playlists.getPlaylistMovieSeriesdata(playlists.getAllPlaylistCategories().get(0).getCategoryId()).get(0).getPlaylist_name());
    }

    @Test
    public void aPlaylistOpensItsItemsSortsRemovesAndDeletesThem() {
        NewDashboardActivity home = startApp();
        // Evening holds three items, and Morning reuses Harbour Lights, so one movie sits in two
        // playlists.
        addToNewPlaylist(home, "Harbour Lights", "Evening");
        addTo(home, "Paper Moons", "Evening");
        addTo(home, "Northbound", "Evening");
        addToNewPlaylist(home, "Harbour Lights", "Morning");
        click(home, R.id.ll_playlist);
        waitUntil(() -> on(home, "Evening") != null);
        on(home, "Evening").performClick();
        Activity playlist = next();
        assertEquals(PlayListSubCatActivity.class, playlist.getClass());
        assertEquals("Evening", text(playlist, R.id.tv_title));
        // Before any sort, the playlist screen lists items newest first: Northbound, Paper Moons,
        // Harbour Lights.
        waitUntil(() -> titles(playlist).equals(Arrays.asList("Northbound", "Paper Moons", "Harbour Lights")));

        find(playlist.findViewById(R.id.recyclerView), "Harbour Lights").performClick();
        Activity movie = next();
        assertEquals(MovieDetailActivity.class, movie.getClass());
        // Opening from a playlist sends action playlist, stream 101 and a non-null image URL.
        assertEquals("playlist", movie.getIntent().getAction());
        assertEquals(101, movie.getIntent().getIntExtra("streamId", 0));
        assertEquals("Harbour Lights", text(movie, R.id.tv_movie_name));
        assertNotNull(movie.getIntent().getStringExtra("ImageUrl"));
        // related: the other movies of this playlist, at the default sort
        waitUntil(() -> titles(movie).equals(Arrays.asList("Paper Moons")));
        // The playlist screen's list is still tapped directly after the movie screen opened, to
        // open the series.
        find(playlist.findViewById(R.id.recyclerView), "Northbound").performClick();
        Activity series = next();
        assertEquals(NewSeriesDetailActivity.class, series.getClass());
        assertEquals(201, series.getIntent().getIntExtra("series_id", 0));
        assertEquals("Northbound", text(series, R.id.tv_series_name));

        // This screen's sort dialog opens from iv_sort_big rather than from the option menu used
        // by the sort helper.
        click(playlist, R.id.iv_sort_big);
        Dialog sort = ShadowDialog.getLatestDialog();
        ((RadioButton) sort.findViewById(R.id.rb_atoz)).setChecked(true);
        sort.findViewById(R.id.btn_save).performClick();
        waitUntil(() -> titles(playlist).equals(Arrays.asList("Harbour Lights", "Northbound", "Paper Moons")));

        // a series in a playlist is favoured as a series
        longPress(playlist, "Northbound");
        choose(R.id.favoirte);
        assertTrue(new FavoriteSeriesDataBase(context()).checkFavorites(201));
        // The movie favourites must stay without id 201, which shows the long-press menu chose the
        // series table.
        assertFalse(new FavoriteDataBase(context()).checkFavorites(201));
        longPress(playlist, "Northbound");
        choose(R.id.unfavorite);
        assertFalse(new FavoriteSeriesDataBase(context()).checkFavorites(201));

        // Removal needs the confirmation; afterwards the A to Z order of the two remaining items
        // holds.
        longPress(playlist, "Paper Moons");
        choose(R.id.remove_from_playlist);
        confirm();
        assertEquals("Removed From Playlist Successfully", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> titles(playlist).equals(Arrays.asList("Harbour Lights", "Northbound")));

        // Deleting all items empties the list and sets the static flag
        // AppConst.IS_PLAYLIST_DATA_DELETED, which this test leaves set.
        click(playlist, R.id.iv_option);
        choose(R.id.deleteAll);
        confirm();
        assertEquals(playlist.getString(R.string.all_movies_deleted), ShadowToast.getTextOfLatestToast());
        waitUntil(() -> playlist.findViewById(R.id.ll_no_data_found).isShown());
        assertTrue(AppConst.IS_PLAYLIST_DATA_DELETED);
    }

    // ---- helpers: what the user sees and taps ----

    private static String text(View view, int id) {
        // The id must name a TextView inside view; an absent id ends in a NullPointerException.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Presses the positive button of the confirmation on screen. */
    private static void confirm() {
        // android.R.id.button1 is the platform id of an AlertDialog's positive button; idling the
        // main looper lets the work posted by the click run before the caller asserts.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the heart on the carousel pages of the named items. */
    private static void favourite(NewDashboardActivity home, String... names) {
        // Each page is looked up afresh for each name, so the order of names sets the order in
        // which favourites are stored.
        for (String name : names) {
            page(home, name).findViewById(R.id.ll_heart_favourite).performClick();
        }
    }

    /** The titles the screen's list shows, in order. */
    private static List<String> titles(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The result of find is ignored; it is called only so that the list is measured and laid
        // out and its rows exist as children.
        find(list, "");
        List<String> titles = new ArrayList<>();
        // Only laid-out children are read, that is the rows bound within the 2000 by 3000 pixel
        // area find uses; a hidden list yields an empty list, which is how an emptied screen
        // compares.
        for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
            // Every row must hold a tv_title TextView, or this cast or lookup fails.
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    /** Opens the screen's option menu, picks sort and saves the given order. */
    private static void sort(Activity screen, int order) {
        // The sort entry opens a dialog of radio buttons; checking the given one and saving
        // applies and stores the order.
        click(screen, R.id.iv_option);
        choose(R.id.sort);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(order)).setChecked(true);
        dialog.findViewById(R.id.btn_save).performClick();
    }

    /** In the playlist popup (or the create box on screen): new playlist, its name, create. */
    private static EditText newPlaylist(String name) {
        // When the latest dialog is the playlist popup, its new playlist entry is tapped first.
        // When it is already the create box, tv_new_playlist is absent and the field is filled
        // directly.
        View newPlaylist = ShadowDialog.getLatestDialog().findViewById(R.id.tv_new_playlist);
        if (newPlaylist != null) {
            newPlaylist.performClick();
        }
        // The latest dialog is read again because tapping new playlist opened another one.
        Dialog create = ShadowDialog.getLatestDialog();
        EditText field = create.findViewById(R.id.et_create_playlist);
        field.setText(name);
        create.findViewById(R.id.btn_create).performClick();
        // The field is returned so callers can read the error set on it.
        return field;
    }

    /** From the carousel page of the item: new playlist with this name, then the item into it. */
    private static void addToNewPlaylist(NewDashboardActivity home, String item, String playlist) {
        page(home, item).findViewById(R.id.ll_add_playlist).performClick();
        // Creating the playlist leaves the popup on screen, where the new name is then picked to
        // add the item.
        newPlaylist(playlist);
        pickPlaylist(playlist);
    }

    private static void addTo(NewDashboardActivity home, String item, String playlist) {
        // The playlist must already exist, since pickPlaylist asserts its row is found.
        page(home, item).findViewById(R.id.ll_add_playlist).performClick();
        pickPlaylist(playlist);
    }

    /** Taps the named playlist in the playlist popup on screen. */
    private static void pickPlaylist(String name) {
        // The name is the assertion message, so a missing playlist fails naming it; idling lets
        // the insert and its toast finish.
        View row = find(ShadowDialog.getLatestDialog().findViewById(R.id.playlist_recyclerView), name);
        assertNotNull(name, row);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The item of the shown tab that shows the text. */
    private static View on(NewDashboardActivity home, String text) {
        // Only the container that holds the shown tab is searched, so texts in the bottom bar or
        // carousel are not matched.
        return find(home.findViewById(R.id.container), text);
    }

    /** The carousel page that shows the named item. */
    private static View page(NewDashboardActivity home, String name) {
        ViewPager pager = home.findViewById(R.id.viewPager);
        // Pages cannot be built before the pager has an adapter.
        waitUntil(() -> pager.getAdapter() != null);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // Each position is instantiated directly, so pages off screen are reachable too; the
            // cast requires the adapter to return views.
            View page = (View) pager.getAdapter().instantiateItem(pager, i);
            if (name.equals(((TextView) page.findViewById(R.id.tv_movie_name)).getText().toString())) {
                return page;
            }
        }
        // Failing here names the missing title, rather than leaving a later null lookup to fail.
        throw new AssertionError("no page " + name);
    }

    /** Lays out every list under root and returns the list item that shows the text. */
    private static View find(View root, String text) {
        if (root instanceof RecyclerView) {
            // An exact 2000 by 3000 size makes the RecyclerView lay out its rows even though the
            // test window never runs a layout pass, so lists nested deeper in the tree become
            // searchable too.
            root.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 2000, 3000);
        }
        // Only shown text matches, so views in hidden tabs or gone containers are skipped, and the
        // first match in depth-first order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            View item = root;
            // The walk climbs to the direct child of the nearest RecyclerView ancestor, which is
            // the row view; the matched text must therefore sit inside a list.
            while (!(item.getParent() instanceof RecyclerView)) {
                item = (View) item.getParent();
            }
            return item;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null on no match lets callers use find in waitUntil conditions that wait for a row to
        // appear or disappear.
        return null;
    }

    private static void longPress(Activity screen, String text) {
        // The whole window is searched, so a row in any list of the screen can be pressed.
        View item = find(screen.getWindow().getDecorView(), text);
        assertNotNull(text, item);
        // performLongClick returns true only when a listener handled the press, so an item without
        // a long-press menu fails here.
        assertTrue(item.performLongClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

}
