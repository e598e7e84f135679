package com.quavolia.liveplaysmartersplayers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quavolia.liveplaysmartersplayers.activities.ImportActivity;
import com.quavolia.liveplaysmartersplayers.activities.LoginActivity;
import com.quavolia.liveplaysmartersplayers.activities.NewDashboardActivity;
import com.quavolia.liveplaysmartersplayers.activities.SplashActivity;
import com.quavolia.liveplaysmartersplayers.datebase.UserInfoSharePreferenceHandler;
import com.quavolia.liveplaysmartersplayers.utils.AppConst;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.FavMovieSinglton;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.FavSeriesSinglton;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.MoviesCatSinglton;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.RecentMovieSeriesDataSinglton;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.SeriesCatSinglton;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import portal.PortalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the portal stand-in once per JVM, runs the app from its launcher as a user does, and offers
 * the waits that Retrofit's callbacks need.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PortalTestBase {
    /**
     * The port must equal the one that startPortal passes to PortalServer.start.
     */
    static final String SERVER = "http://iptv-portal.example:8000/";

    @BeforeClass
    public static void startPortal() throws Exception {
        // Each Robolectric sandbox may load this class anew, so a static field would not stop a
        // second start. System and its properties are shared by the whole JVM, so the server
        // starts once.
        synchronized (System.class) {
            if (System.getProperty("portal.started") == null) {
                PortalServer.start(8000);
                System.setProperty("portal.started", "yes");
            }
        }
    }

    /** The app keeps state in statics; Robolectric keeps them from one test to the next. */
    @Before
    public void resetAppStatics() {
        // These are the values a fresh process would have. A test that left them changed would
        // otherwise steer the next one.
        AppConst.TABPOSTION = 5;
        AppConst.isNeedToRefresh = false;
        AppConst.IS_PLAYLIST_DATA_DELETED = false;
        AppConst.EPISODE_API_HIT = false;
        // The cached lists are cleared so that no test sees categories, favourites or recent items
        // an earlier one loaded.
        MoviesCatSinglton.getInstance().setMoviescatList(null);
        SeriesCatSinglton.getInstance().setseriescatList(null);
        FavMovieSinglton.getInstance().setFavMoviesList(null);
        FavSeriesSinglton.getInstance().setFavSeriesList(null);
        RecentMovieSeriesDataSinglton.getInstance().setRecentMovieSeriesList(null);
    }

    /** Starts the launcher, SplashActivity, and returns the screen it routes to. */
    protected static Activity launch() {
        // ACTION_MAIN starts the splash the way the launcher does.
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        // This moves the looper clock two seconds ahead, so work the splash posted with a delay of
        // up to two seconds runs now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return next();
    }

    /** Creates and shows the activity that the app started last, waiting for it if need be. */
    protected static Activity next() {
        // A screen started from a network callback appears later, so this waits for it. peek
        // leaves the intent queued and get removes it, so each call consumes one start.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            // The screen is built with the very intent that started it, so the activity still
            // receives its extras.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Types the account into the login screen and presses the login button. */
    protected static void typeLogin(Activity login, String user, String password) {
        ((EditText) login.findViewById(R.id.et_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // The login result arrives by callback, so callers follow this with next() to wait for the
        // screen it starts.
        login.findViewById(R.id.bt_login).performClick();
    }

    /** From the launcher: logs in (when asked to), lets the import run and returns the dashboard. */
    protected static NewDashboardActivity startApp(String user, String password) {
        Activity screen = launch();
        // A saved account skips the login screen, and the launcher routes straight to the import.
        if (screen instanceof LoginActivity) {
            typeLogin(screen, user, password);
            screen = next();
        }
        // The import always lies between the login and the dashboard. Its end starts the
        // dashboard, and next() waits for that.
        assertEquals(ImportActivity.class, screen.getClass());
        Activity dashboard = next();
        assertEquals(NewDashboardActivity.class, dashboard.getClass());
        return (NewDashboardActivity) dashboard;
    }

    protected static NewDashboardActivity startApp() {
        return startApp("demo", "demo123");
    }

    /** Clicks a view of the screen and lets the main looper run what the click posted. */
    protected static void click(Activity screen, int id) {
        assertNotNull("no view " + id, screen.findViewById(id));
        screen.findViewById(id).performClick();
        // idle() runs only the tasks due now. Work done on other threads still needs waitUntil.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The account as a login with the stand-in's Active user leaves it. */
    protected static void loggedIn(String user, String password) {
        // Only the URL and credentials are saved here, so what the import does depends on how the
        // portal answers this user.
        UserInfoSharePreferenceHandler.setServerUrl(SERVER, context());
        UserInfoSharePreferenceHandler.setUsername(user, context());
        UserInfoSharePreferenceHandler.setPassword(password, context());
    }

    /** Runs the main looper until the condition holds, as callbacks arrive from other threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        // The 20 second limit stops a test that waits on a callback that never comes. The 10 ms
        // sleep gives network threads time between idles.
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** A callback of the given interface that records each call as "method" plus its first argument. */
    @SuppressWarnings("unchecked")
    protected static <T> T recorder(Class<T> type, List<Object[]> calls) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Proxy calls may come from callback threads, so the list is guarded by its own lock.
            synchronized (calls) {
                // Only the first argument is kept, and it is null for a method with none. Every
                // call returns null, so the interface's methods must return void or an object,
                // because a primitive return throws NullPointerException.
                calls.add(new Object[]{method.getName(), args == null ? null : args[0]});
            }
            return null;
        });
    }

    protected static Object await(List<Object[]> calls, String method) {
        waitUntil(() -> find(calls, method) != null);
        // This gives the argument of the first matching call, not of the latest one.
        return find(calls, method)[1];
    }

    private static Object[] find(List<Object[]> calls, String method) {
        synchronized (calls) {
            for (Object[] call : new ArrayList<>(calls)) {
                if (call[0].equals(method)) {
                    return call;
                }
            }
        }
        return null;
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Lays a list out tall enough to show all its items. */
    protected static <T extends View> T laidOut(T view) {
        // An exact 1000 x 8000 pixel size makes a long list bind every item rather than only the
        // first screenful.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 8000);
        return view;
    }

    /** Picks an item of the popup menu shown last; hidden items are not listed. */
    protected static void choose(int itemId) {
        // The menu's ListView lies somewhere inside the popup's content view, so it is searched
        // for.
        ListView list = listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                // No view is passed, and the item is picked by position.
                list.performItemClick(null, i, 0);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no menu item " + itemId);
    }

    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // The loop ends at once for a view that is not a ViewGroup. Null means no ListView was
        // found.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /** Pulls the list down with a finger. */
    protected static void swipe(SwipeRefreshLayout layout) {
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y=10 and moves in 30 steps of 50 pixels to y=1460, then lifts at
        // y=1500, a pull of about 1500 pixels.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 10; y <= 1500; y += 50) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1600, MotionEvent.ACTION_UP, 100, 1500, 0));
        // Robolectric draws no frames, so the spinner's animation is ended here, as a frame ends it
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(layout, "mCircleView"), "onAnimationEnd");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses a button of the dialog shown last and returns the message that it showed. */
    protected static String answer(int button) {
        // The last dialog must be an AlertDialog. Its message is read before the click, because
        // the click may dismiss it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }
}
