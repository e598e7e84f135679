/*
 * Runs the import screen for an account that the portal server refuses and checks the failure
 * path. The screen must still move on to the dashboard and show a "Failed" toast, while leaving
 * the saved load flags and date unset so that the next start asks again.
 */
package com.quavolia.liveplaysmartersplayers;

import com.quavolia.liveplaysmartersplayers.activities.ImportActivity;
import com.quavolia.liveplaysmartersplayers.activities.NewDashboardActivity;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The import's error path: a refused request is reported, and the next start asks again. */
public class ImportActivityTest extends PortalTestBase {

    @Test
    public void aFailedRequestIsReportedAndLeavesTheFlagsForTheNextStart() {
        // The "lapsed" account is saved as if a login had already passed, so ImportActivity is
        // built directly without going through the launcher.
        loggedIn("lapsed", "lapsed123");
        Robolectric.buildActivity(ImportActivity.class).setup();
        // next() keeps running the main looper until the failed Retrofit callback has started the
        // dashboard.
        assertEquals(NewDashboardActivity.class, next().getClass());

        assertEquals("Failed", ShadowToast.getTextOfLatestToast());
        // Both status flags must still read "0" and the date must be empty, which is what makes
        // the next start request the data again.
        assertEquals("0", SharepreferenceDBHandler.getMovieCategoryApiStatus(context()));
        assertEquals("0", SharepreferenceDBHandler.getMovieDataApiStatus(context()));
        assertEquals("", SharepreferenceDBHandler.getDataLoadingDate(context()));
    }
}
