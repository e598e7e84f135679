/*
 * Declares the Retrofit requests for one server script. Every method sends a GET to
 * player_api.php, relative to the base URL, with username and password as query parameters. All
 * except authentication also send an action string that selects what the script returns. Typed
 * calls are decoded by Gson into model classes, and the rest return raw Gson trees for the caller
 * to read.
 */
package com.quavolia.liveplaysmartersplayers.interfaces;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.quavolia.liveplaysmartersplayers.modelClass.MovieCategriesModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.MoviesDataModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.SeriesCategoriesModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.UserAuthModelClass;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Sends only the credentials, with no action, and maps the reply onto UserAuthModelClass.
     */
    @GET("player_api.php")
    Call<UserAuthModelClass> getUserAuth(
            @Query("username") String username,
            @Query("password") String password);

    @GET("player_api.php")
    Call<ArrayList<SeriesCategoriesModelClass>> getSeriesCatApiService(@Query("username") String username,
                                                                       @Query("password") String password,
                                                                       @Query("action") String action);

    /**
     * Returns the JSON array untyped, so the caller must read each element's fields by name.
     */
    @GET("player_api.php")
    Call<JsonArray> getSeriesDataService(@Query("username") String key,
                                         @Query("password") String value,
                                         @Query("action") String state);

    /**
     * Sends exactly the same three parameters as getSeriesDataService, and in this interface only
     * the method name tells them apart.
     */
    @GET("player_api.php")
    Call<JsonArray> getSeriesDataServiceWithBackDrop(@Query("username") String key,
                                                     @Query("password") String value,
                                                     @Query("action") String state);

    /**
     * Retrofit sends the int id as decimal text in series_id. The JsonElement return type accepts
     * either an object or an array.
     */
    @GET("player_api.php")
    Call<JsonElement> getSeriesInfo(@Query("username") String key,
                                    @Query("password") String value,
                                    @Query("action") String state,
                                    @Query("series_id") int id);

    @GET("player_api.php")
    Call<ArrayList<MoviesDataModelClass>> getMovieData(@Query("username") String key,
                                                       @Query("password") String value,
                                                       @Query("action") String state);

    @GET("player_api.php")
    Call<ArrayList<MovieCategriesModelClass>> getMovieCatApiService(@Query("username") String key,
                                                                    @Query("password") String value,
                                                                    @Query("action") String state);

    /**
     * Has the same shape as getSeriesInfo but is keyed by vod_id.
     */
    @GET("player_api.php")
    Call<JsonElement> getMovieDetialApiService(@Query("username") String key,
                                               @Query("password") String value,
                                               @Query("action") String state,
                                               @Query("vod_id") int vod_id);
}
