/*
 * Drives the settings screens and the per-account data from the launcher against the portal
 * server. Each settings test opens the settings from a started dashboard, picks an option, and
 * checks the toast, the saved preference and the ticked icon. Where the choice matters elsewhere,
 * the test presses back and checks the next dashboard that gets started. One test logs out and in
 * as a second account to check that favourites and playlists are kept per account. Helpers read
 * drawable resource ids, background colours and the visible texts of a tab's list.
 */
package com.quavolia.liveplaysmartersplayers;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavolia.liveplaysmartersplayers.activities.ImportActivity;
import com.quavolia.liveplaysmartersplayers.activities.LoginActivity;
import com.quavolia.liveplaysmartersplayers.activities.NewDashboardActivity;
import com.quavolia.liveplaysmartersplayers.activities.SettingActivity;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInLeftAnimationAdapter;
import softpro.naseemali.ShapedNavigationView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, the list animation and the data kept per account, from the launcher. */
public class SettingsJobsTest extends PortalTestBase {

    /** Opens the settings from the dashboard's drawer; the controller follows the screen through recreate(). */
    private static ActivityController<SettingActivity> openSettings(Activity dashboard) {
        // The settings entry sits in the drawer, so the menu button must be clicked before the
        // entry can be reached.
        click(dashboard, R.id.iv_menu);
        click(dashboard, R.id.tv_setting);
        // getNextStartedActivity removes the intent from the queue, so a later next() waits for
        // the activity after this one.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        // The tests call settings.get() after each click rather than keeping the activity, because
        // a recreate() leaves a new instance behind the same controller.
        return Robolectric.buildActivity(SettingActivity.class, intent).setup();
    }

    /** The colour of a view's background, which the layouts take from the theme's colorAccentBackground. */
    private static int background(Activity screen, int id) {
        // The cast holds only while the view's background is a plain colour drawable.
        return ((ColorDrawable) screen.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void aChosenThemeShowsOnTheSettingsAndTheNextDashboard() {
        ActivityController<SettingActivity> settings = openSettings(startApp());
        // 0xFF1C1C1C is the background before any theme has been chosen in this test.
        assertEquals(0xFF1C1C1C, background(settings.get(), R.id.rl_apptheme));
        click(settings.get(), R.id.rl_apptheme);
        assertEquals(View.VISIBLE, settings.get().findViewById(R.id.iv_black_tick).getVisibility());
        // Picking red both saves "red" and repaints the settings screen itself, as the following
        // asserts check.
        click(settings.get(), R.id.ll_red_theme);
        assertEquals("Red Theme selected", ShadowToast.getTextOfLatestToast());
        assertEquals("red", SharepreferenceDBHandler.getAppTheme(context()));
        assertEquals(0xFF3E0F0F, background(settings.get(), R.id.rl_apptheme));

        click(settings.get(), R.id.iv_back);
        // Pressing back starts a new dashboard, and its bottom bar takes the red colour from the
        // saved theme.
        assertEquals(0xFF3E0F0F, background(next(), R.id.ll_bottom_navigation));
    }

    @Test
    public void portugueseIsSavedAndPutIntoTheResourcesOfTheNextScreens() {
        ActivityController<SettingActivity> settings = openSettings(startApp());
        click(settings.get(), R.id.rl_language);
        // English is ticked before any language has been chosen.
        assertEquals(R.drawable.ic_tick_inside_circle, icon(settings.get(), R.id.iv_english_language));
        // This row saves the language code "pt", as the assert below shows.
        click(settings.get(), R.id.ll_indian_language);
        assertEquals("Portuguese Language Selected", ShadowToast.getTextOfLatestToast());
        assertEquals("pt", SharepreferenceDBHandler.getLanguage(context()));
        // The settings screen's own resources switch to Portuguese right away.
        assertEquals("pt", settings.get().getResources().getConfiguration().getLocales().get(0).getLanguage());

        click(settings.get(), R.id.iv_back);
        Activity dashboard = next();
        assertEquals("pt", dashboard.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // "Início" is the Portuguese text of the home tab, so the new dashboard loads its strings
        // in the saved language.
        assertEquals("Início", text(dashboard, R.id.tv_home));

        // the next start, in a fresh process whose resources are English, applies it again
        Configuration english = new Configuration(context().getResources().getConfiguration());
        // Resetting the application's resources to English models a fresh process; launch() must
        // then apply "pt" again from the saved preference.
        english.setLocale(Locale.ENGLISH);
        context().getResources().updateConfiguration(english, null);
        assertEquals("pt", launch().getResources().getConfiguration().getLocales().get(0).getLanguage());

        // The older dashboard instance still works here, because openSettings only clicks its
        // drawer views.
        settings = openSettings(dashboard);
        click(settings.get(), R.id.rl_language);
        click(settings.get(), R.id.ll_English_language);
        click(settings.get(), R.id.iv_back);
        // Choosing English again gives the next dashboard its English "Home" label.
        assertEquals("Home", text(next(), R.id.tv_home));
    }

    @Test
    public void theChosenPlayerIsSavedAndTicked() {
        ActivityController<SettingActivity> settings = openSettings(startApp());
        click(settings.get(), R.id.rl_select_player);
        // The default player is ticked before any choice has been made.
        assertEquals(R.drawable.ic_tick_inside_circle, icon(settings.get(), R.id.iv_default));
        click(settings.get(), R.id.ll_vlc_player);
        assertEquals("VLC Player Selected", ShadowToast.getTextOfLatestToast());
        assertEquals("vlc", SharepreferenceDBHandler.getSelectedPlayer(context()));
        // Picking a player collapses the list of players.
        assertEquals(View.GONE, settings.get().findViewById(R.id.ll_hide_select_player).getVisibility());
        click(settings.get(), R.id.rl_select_player);
        // Reopening the list shows the tick moved from the default player to VLC.
        assertEquals(R.drawable.ic_tick_inside_circle, icon(settings.get(), R.id.iv_vlc_player));
        assertEquals(R.drawable.ic_empty_circle, icon(settings.get(), R.id.iv_default));
    }

    @Test
    public void theChosenDrawerStyleShapesTheNextDashboardsDrawer() throws Exception {
        ActivityController<SettingActivity> settings = openSettings(startApp());
        click(settings.get(), R.id.rl_select_drawer_style);
        click(settings.get(), R.id.ll_wave);
        assertEquals("Wave Style Selected", ShadowToast.getTextOfLatestToast());
        assertEquals("wave", SharepreferenceDBHandler.getNavigationDrawerStyle(context()));
        click(settings.get(), R.id.rl_select_drawer_style);
        // The selected drawer style is marked with the arrow circle rather than the tick circle
        // that the other choices use.
        assertEquals(R.drawable.ic_right_arrow_circle, icon(settings.get(), R.id.iv_wave));

        click(settings.get(), R.id.iv_back);
        View drawer = next().findViewById(R.id.nav_view);
        // shapeType is private in ShapedNavigationView, so it is read by reflection; the wave
        // style gives 3.
        Field shape = ShapedNavigationView.class.getDeclaredField("shapeType");
        shape.setAccessible(true);
        assertEquals(3, shape.getInt(drawer));
    }

    @Test
    public void theDataUpdateShiftIsSavedAndTickedUpToSixDays() {
        ActivityController<SettingActivity> settings = openSettings(startApp());
        // A shift of one day is ticked before any choice has been made.
        click(settings.get(), R.id.rl_data_update);
        assertEquals(R.drawable.ic_tick_inside_circle, icon(settings.get(), R.id.iv_one));
        click(settings.get(), R.id.ll_three);
        assertEquals("Updated Auto Data Loading time Shift", ShadowToast.getTextOfLatestToast());
        assertEquals(3, SharepreferenceDBHandler.getDataLoadingShift(context()));
        click(settings.get(), R.id.rl_data_update);
        assertEquals(R.drawable.ic_tick_inside_circle, icon(settings.get(), R.id.iv_three));
        assertEquals(R.drawable.ic_empty_circle, icon(settings.get(), R.id.iv_one));

        // six days: the last row is ticked and the one before cleared
        click(settings.get(), R.id.ll_six);
        assertEquals(6, SharepreferenceDBHandler.getDataLoadingShift(context()));
        click(settings.get(), R.id.rl_data_update);
        assertEquals(R.drawable.ic_tick_inside_circle, icon(settings.get(), R.id.iv_six));
        assertEquals(R.drawable.ic_empty_circle, icon(settings.get(), R.id.iv_three));
    }

    @Test
    public void theChosenListAnimationWrapsTheMovieLists() throws Exception {
        NewDashboardActivity dashboard = startApp();
        ActivityController<SettingActivity> settings = openSettings(dashboard);
        // The animation choice opens its own activity rather than a panel on the settings screen.
        click(settings.get(), R.id.rl_animation);
        Activity animation = next();
        // The slide-in-bottom animation is ticked as the starting choice.
        assertEquals(View.VISIBLE, animation.findViewById(R.id.iv_slide_in_bottom).getVisibility());
        click(animation, R.id.tv_SlideInLeftAnimator);
        assertEquals("Selected SlideInLeftAnimator", ShadowToast.getTextOfLatestToast());
        assertEquals("SlideInLeftAnimatorAdapter", SharepreferenceDBHandler.getMovieCatAnimation(context()));
        assertEquals(View.VISIBLE, animation.findViewById(R.id.iv_slide_in_left).getVisibility());
        assertEquals(View.INVISIBLE, animation.findViewById(R.id.iv_slide_in_bottom).getVisibility());
        click(animation, R.id.iv_back);
        // Its back button finishes that activity, so the settings controller is still the screen
        // behind it.
        assertTrue(animation.isFinishing());

        click(settings.get(), R.id.iv_back);
        dashboard = (NewDashboardActivity) next();
        click(dashboard, R.id.ll_movie);
        RecyclerView list = dashboard.findViewById(R.id.recyclerView);
        // The movie list gets its adapter only after its data arrives through a callback, so the
        // test waits for it.
        waitUntil(() -> list.getAdapter() != null);
        // AnimationAdapter keeps the adapter it wraps in a private field named "adapter".
        Field inner = AnimationAdapter.class.getDeclaredField("adapter");
        inner.setAccessible(true);
        assertEquals(ScaleInAnimationAdapter.class, list.getAdapter().getClass());
        // The outer adapter is a scale-in wrapper, and the chosen slide-in-left adapter sits
        // inside it.
        assertEquals(SlideInLeftAnimationAdapter.class, inner.get(list.getAdapter()).getClass());
    }

    @Test
    public void aSecondAccountSeesNeitherTheFavouritesNorThePlaylistsOfTheFirst() {
        NewDashboardActivity dashboard = startApp();
        View page = firstPage(dashboard);
        assertEquals("Kitchen Table", ((TextView) page.findViewById(R.id.tv_movie_name)).getText().toString());
        page.findViewById(R.id.ll_heart_favourite).performClick();
        page.findViewById(R.id.ll_add_playlist).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_new_playlist).performClick();
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.et_create_playlist)).setText("Evening");
        create.findViewById(R.id.btn_create).performClick();
        RecyclerView playlists = ShadowDialog.getLatestDialog().findViewById(R.id.playlist_recyclerView);
        // Without a measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        playlists.measure(0, 0);
        playlists.layout(0, 0, 400, 800);
        // The new "Evening" playlist is the first row of the popup, so clicking it adds the item.
        playlists.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_outer).performClick();
        assertEquals("Added to Evening", ShadowToast.getTextOfLatestToast());
        // The list is passed as the failure message so that a missing title shows what was listed
        // instead.
        List<String> favourites = shown(dashboard, R.id.ll_favourites);
        assertTrue(favourites.toString(), favourites.contains("Kitchen Table"));
        assertTrue(shown(dashboard, R.id.ll_playlist).contains("Evening"));

        // another account on the same device: its home page offers the item as not yet a favourite,
        // its playlist popup and both tabs are empty
        dashboard = relogin(dashboard, "guest", "guest123");
        page = firstPage(dashboard);
        // The second account is offered "favorite", not "unfavorite", for the same first item.
        assertEquals(dashboard.getString(R.string.favorite), ((TextView) page.findViewById(R.id.tv_favourite)).getText().toString());
        page.findViewById(R.id.ll_add_playlist).performClick();
        // The second account's playlist popup lists no rows.
        assertEquals(0, ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.playlist_recyclerView)).getAdapter().getItemCount());
        assertEquals("[]", shown(dashboard, R.id.ll_favourites).toString());
        assertEquals("[]", shown(dashboard, R.id.ll_playlist).toString());

        // the first account finds its own again
        dashboard = relogin(dashboard, "demo", "demo123");
        assertEquals(dashboard.getString(R.string.unfavorite), ((TextView) firstPage(dashboard).findViewById(R.id.tv_favourite)).getText().toString());
        // The first account's favourites tab shows the same texts as before the switch.
        assertEquals(favourites, shown(dashboard, R.id.ll_favourites));
        assertTrue(shown(dashboard, R.id.ll_playlist).contains("Evening"));
    }

    private static View firstPage(NewDashboardActivity dashboard) {
        ViewPager pager = dashboard.findViewById(R.id.viewPager);
        // The pager has no page until the dashboard's data has arrived.
        waitUntil(() -> pager.getChildCount() > 0);
        return pager.getChildAt(0);
    }

    private static NewDashboardActivity relogin(NewDashboardActivity dashboard, String user, String password) {
        click(dashboard, R.id.iv_menu);
        click(dashboard, R.id.tv_logout);
        // Logging out asks for confirmation first; the positive button confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity login = next();
        assertEquals(LoginActivity.class, login.getClass());
        typeLogin(login, user, password);
        // Each login passes through the import screen before the dashboard is started.
        assertEquals(ImportActivity.class, next().getClass());
        return (NewDashboardActivity) next();
    }

    /** Opens a tab from the bottom bar and returns the texts its list shows. */
    private static List<String> shown(NewDashboardActivity dashboard, int tab) {
        click(dashboard, tab);
        // Running the pending fragment transactions makes the tab's fragment and its view
        // available at once.
        dashboard.getSupportFragmentManager().executePendingTransactions();
        View screen = dashboard.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        // The list is read only once the progress view is no longer visible, that is, after its
        // data has loaded.
        waitUntil(() -> screen.findViewById(R.id.ll_progress).getVisibility() != View.VISIBLE);
        View list = screen.findViewById(R.id.recyclerView);
        // An exact 1000 by 2000 size makes the list bind and lay out its rows so that their texts
        // can be collected.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        List<String> texts = new ArrayList<>();
        collect(list, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not visible is skipped together with all of its children, so hidden
        // labels are not counted.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        // Children are visited depth first in layout order, so the texts come out in the order the
        // rows show them.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static int icon(Activity screen, int id) {
        // The shadow records the resource id that the image view's drawable was created from,
        // which lets the tests compare tick and empty-circle icons.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
