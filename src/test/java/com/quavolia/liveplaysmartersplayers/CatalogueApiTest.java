/*
 * Calls CommonApi's catalogue requests directly and checks what reaches the callbacks and what the
 * databases make of it. A recorder built for the callback interface adds each invocation to the
 * calls list; await waits for a named callback and yields the value that the tests cast to its
 * list type. The movie test feeds the results into MoviesDataBase to check category counts and a
 * stored sort. The series test does the same with SeriesDataBase and the episode callback, and a
 * wrong password must reach the failure callback.
 */
package com.quavolia.liveplaysmartersplayers;

import com.quavolia.liveplaysmartersplayers.datebase.MoviesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;
import com.quavolia.liveplaysmartersplayers.interfaces.CallbackInterface.AfterEpisodeApiHitCallBack;
import com.quavolia.liveplaysmartersplayers.interfaces.CallbackInterface.ApiCallBackInterface;
import com.quavolia.liveplaysmartersplayers.modelClass.EpisodeSessonModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.MovieCategriesModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.MovieDetialModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.MoviesDataModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.SeriesCategoriesModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.SeriesDataModelClass;
import com.quavolia.liveplaysmartersplayers.utils.CommonApi;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** CommonApi's catalogue requests against the portal stand-in, and the databases that keep their results. */
public class CatalogueApiTest extends PortalTestBase {
    /**
     * Shared by every recorder made in a test, so all requests report into one list and await
     * picks calls out by method name.
     */
    private final List<Object[]> calls = new ArrayList<>();

    /**
     * A new CommonApi is made for each request, and all of them report into the same list.
     */
    private CommonApi api() {
        return new CommonApi(context(), recorder(ApiCallBackInterface.class, calls));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void movieRequestsDeliverWhatTheDatabaseStoresAndSorts() {
        loggedIn("demo", "demo123");
        api().HitApiMovieCatagories();
        List<MovieCategriesModelClass> categories = (List<MovieCategriesModelClass>) await(calls, "getMovieStreamCategories");
        api().HitApiAllMoviesData();
        ArrayList<MoviesDataModelClass> movies = (ArrayList<MoviesDataModelClass>) await(calls, "getAllMoviesDatas");
        api().HitMovieDetailApiForBackDrop(101);
        ArrayList<MovieDetialModelClass> details = (ArrayList<MovieDetialModelClass>) await(calls, "getAllBackdropData");

        // A successful category request leaves its flag at "1"; the failure test sees "0".
        assertEquals("1", SharepreferenceDBHandler.getMovieCategoryApiStatus(context()));
        assertEquals(1, details.size());
        // The backdrop path holds several paths joined by commas.
        assertTrue(details.get(0).getBackdropPath().contains(","));
        assertEquals("trailer0101", details.get(0).getYoutube_trailer());

        MoviesDataBase db = new MoviesDataBase(context());
        db.addMoviesCategories(categories);
        db.addAllMoviesData(movies);
        List<String> names = new ArrayList<>();
        for (MovieCategriesModelClass c : db.getMovieCategories()) {
            names.add(c.getCategoryName() + "=" + db.getMoviesCount(c.getCategoryId()));
        }
        // Each category's count; the uncategorized movie is counted under "-2", so 2 + 1 + 1 gives
        // the 4 movies.
        assertEquals("[Action=2, Comedy=1]", names.toString());
        assertEquals(1, db.getMoviesCount("-2"));

        // With sort "3" stored, Action's movies come back in reverse name order: The Long Relay,
        // then Harbour Lights.
        SharepreferenceDBHandler.setVODSubCatSort("3", context());
        names.clear();
        for (MoviesDataModelClass m : db.getAllMoviedatas("11")) {
            names.add(m.getName());
        }
        assertEquals("[The Long Relay, Harbour Lights]", names.toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void seriesRequestsDeliverCategoriesSeriesAndEpisodes() {
        loggedIn("demo", "demo123");
        api().HitSeriesCategoryApi();
        ArrayList<SeriesCategoriesModelClass> categories = (ArrayList<SeriesCategoriesModelClass>) await(calls, "getSeriesCategory");
        api().HitSeriesDataAPiWithBackdrop();
        ArrayList<SeriesDataModelClass> series = (ArrayList<SeriesDataModelClass>) await(calls, "getAllSeriesDatas");
        // Episodes report through another callback interface, so they get their own recorder over
        // the same list.
        new CommonApi(context(), recorder(AfterEpisodeApiHitCallBack.class, calls)).HitEpisodeApi(201);
        ArrayList<EpisodeSessonModelClass> episodes = (ArrayList<EpisodeSessonModelClass>) await(calls, "getEpisodeData");

        SeriesDataBase db = new SeriesDataBase(context());
        db.addSeriesCategories(categories);
        db.addAllSeriesData(series);
        assertEquals(2, db.getSeriesCategories().size());
        assertEquals(1, db.getSeriesCount("21"));
        assertEquals("Northbound", db.getAllSeriesdata("21").get(0).getName());
        assertTrue(series.get(0).getBackdropPath().contains(","));

        TreeSet<Integer> seasons = new TreeSet<>();
        for (EpisodeSessonModelClass e : episodes) {
            seasons.add(e.getSeasonNumber());
        }
        // Four episodes across seasons 1 and 2; the TreeSet drops repeats and sorts.
        assertEquals(4, episodes.size());
        assertEquals("[1, 2]", seasons.toString());
    }

    @Test
    public void aWrongPasswordIsReportedAsAFailure() {
        loggedIn("demo", "wrong");
        api().HitApiMovieCatagories();
        // Only the arrival of the failure callback is awaited; its value is not used.
        await(calls, "getMovieStreamCatFailed");
        assertEquals("0", SharepreferenceDBHandler.getMovieCategoryApiStatus(context()));
    }
}
