package com.quavolia.liveplaysmartersplayers;

import android.content.Intent;

import com.quavolia.liveplaysmartersplayers.activities.ImportActivity;
import com.quavolia.liveplaysmartersplayers.activities.NewDashboardActivity;
import com.quavolia.liveplaysmartersplayers.datebase.BackdropMoviesSeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.MoviesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;
import com.quavolia.liveplaysmartersplayers.modelClass.MovieSeriesDataModelClass;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3: the catalogue import that follows the splash screen and the login. */
public class ImportActivityTest extends PortalTestBase {

    private ImportActivity runImport() {
        final ImportActivity activity = Robolectric.buildActivity(ImportActivity.class).setup().get();
        waitUntil(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewDashboardActivity.class.getName(), next.getComponent().getClassName());
        return activity;
    }

    @Test
    public void importStoresTheCatalogueAndBackdropsThenSkipsWhatIsLoaded() {
        loggedIn("demo", "demo123");
        runImport();

        assertEquals(4, new MoviesDataBase(context()).getAllMoviedatas("-1").size());
        assertEquals(2, new SeriesDataBase(context()).getSeriesCategories().size());
        List<String> backdrops = new ArrayList<>();
        for (MovieSeriesDataModelClass item : new BackdropMoviesSeriesDataBase(context()).getBackdropMovieSeriesdata()) {
            backdrops.add(item.getStreamType() + " " + item.getMovie_series_id() + " " + item.getName());
        }
        // only the items with a backdrop: movies 102 and 104 have none
        assertTrue(backdrops.toString(), backdrops.contains("movie 101 Harbour Lights"));
        assertTrue(backdrops.toString(), backdrops.contains("series 201 Northbound"));
        assertTrue(!backdrops.toString().contains("102") && !backdrops.toString().contains("104"));
        String date = SharepreferenceDBHandler.getDataLoadingDate(context());
        assertTrue(date, date.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // all flags are "1" now: nothing is asked for and the date stays
        SharepreferenceDBHandler.setDataLoadingDate("2020-01-01 00:00:00", context());
        ImportActivity again = Robolectric.buildActivity(ImportActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals("2020-01-01 00:00:00", SharepreferenceDBHandler.getDataLoadingDate(context()));
    }

    @Test
    public void aFailedRequestIsReportedAndLeavesTheFlagsForTheNextStart() {
        loggedIn("lapsed", "lapsed123");
        runImport();

        assertEquals("Failed", ShadowToast.getTextOfLatestToast());
        assertEquals("0", SharepreferenceDBHandler.getMovieCategoryApiStatus(context()));
        assertEquals("0", SharepreferenceDBHandler.getMovieDataApiStatus(context()));
        assertEquals("", SharepreferenceDBHandler.getDataLoadingDate(context()));
    }
}
