/*
 * Fetches catalogue data from a server whose address is read from UserInfoSharePreferenceHandler:
 * movie categories, movie lists, movie details, series categories, series lists and series
 * episodes. Each request carries the stored username and password and an action string such as
 * get_vod_streams. Each public Hit method checks connectivity, builds an ApiService through
 * ApiClient, enqueues one asynchronous Retrofit call and reports to a listener. When offline,
 * every method except HitSeriesDataAPI shows a toast, and all of them report failure at once,
 * before the method returns. The listener is chosen by the constructor, so an instance must be
 * built with the constructor whose callback type matches the Hit methods it will call. Responses
 * of varying shape are taken as raw Gson JSON, turned back into text, re-read with org.json and
 * copied field by field into model objects.
 */
package com.quavolia.liveplaysmartersplayers.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;
import com.quavolia.liveplaysmartersplayers.datebase.UserInfoSharePreferenceHandler;
import com.quavolia.liveplaysmartersplayers.interfaces.ApiClient;
import com.quavolia.liveplaysmartersplayers.interfaces.ApiService;
import com.quavolia.liveplaysmartersplayers.interfaces.CallbackInterface.AfterEpisodeApiHitCallBack;
import com.quavolia.liveplaysmartersplayers.interfaces.CallbackInterface.AfterMovieDetialApiHitCallBack;
import com.quavolia.liveplaysmartersplayers.interfaces.CallbackInterface.AftersSeriesInfoApiHitCallBack;
import com.quavolia.liveplaysmartersplayers.interfaces.CallbackInterface.ApiCallBackInterface;
import com.quavolia.liveplaysmartersplayers.modelClass.EpisodeSessonModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.MovieCategriesModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.MovieDetialModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.MoviesDataModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.SeriesCategoriesModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.SeriesDataModelClass;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.EpisodeSessonSinglton;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each instance holds a context, cached credentials and one listener; the four constructors differ
 * only in which listener field they fill, so the other three listener fields stay null on that
 * instance.
 */
public class CommonApi {
    /**
     * Reporting target for HitApiMovieCatagories, HitApiAllMoviesData,
     * HitMovieDetailApiForBackDrop, HitSeriesCategoryApi, HitSeriesDataAPiWithBackdrop and
     * HitSeriesDataAPI; it is set only by the first constructor.
     */
    private ApiCallBackInterface apiCallBackInterface;
    /**
     * Reporting target for HitEpisodeApi alone, covering its success, no-data and error outcomes.
     */
    private AfterEpisodeApiHitCallBack afterEpisodeApiHitCallBack;
    private AftersSeriesInfoApiHitCallBack aftersSeriesInfoApiHitCallBack;
    /**
     * Reporting target for HitMovieDetailApi alone.
     */
    private AfterMovieDetialApiHitCallBack afterMovieDetialApiHitCallBack;
    /**
     * Filled from preferences once, in the constructor; every request except HitApiMovieCatagories
     * sends these cached values, so credentials saved after construction are only picked up by a
     * new instance or by that one method.
     */
    private String Username = "", Password = "";
    /**
     * Static, so all instances share it; every Hit method except HitEpisodeApi overwrites it with
     * a fresh service for the current server URL and uses it at once to create its call.
     */
    private static ApiService apiService;
    /**
     * Used for the connectivity check, the preference reads and toasts; the two movie detail
     * methods also test it for null before doing anything else.
     */
    private Context context;

    /**
     * Use this constructor for the category, movie list, backdrop and series methods, since they
     * all report through apiCallBackInterface.
     */
    public CommonApi(Context context, ApiCallBackInterface apiCallBackInterface) {

        this.context = context;
        this.apiCallBackInterface = apiCallBackInterface;
        Username = UserInfoSharePreferenceHandler.getUsername(context);
        Password = UserInfoSharePreferenceHandler.getPassword(context);
    }

    /**
     * Fills aftersSeriesInfoApiHitCallBack and the credentials; the other three listener fields
     * remain null.
     */
    public CommonApi(Context context, AftersSeriesInfoApiHitCallBack aftersSeriesInfoApiHitCallBack) {
        this.context = context;
        this.aftersSeriesInfoApiHitCallBack = aftersSeriesInfoApiHitCallBack;
        Username = UserInfoSharePreferenceHandler.getUsername(context);
        Password = UserInfoSharePreferenceHandler.getPassword(context);

    }

    /**
     * Use this constructor before calling HitEpisodeApi, whose every outcome goes through
     * afterEpisodeApiHitCallBack.
     */
    public CommonApi(Context context, AfterEpisodeApiHitCallBack afterEpisodeApiHitCallBack) {
        this.context = context;
        this.afterEpisodeApiHitCallBack = afterEpisodeApiHitCallBack;
        Username = UserInfoSharePreferenceHandler.getUsername(context);
        Password = UserInfoSharePreferenceHandler.getPassword(context);

    }

    /**
     * Use this constructor before calling HitMovieDetailApi, whose every outcome goes through
     * afterMovieDetialApiHitCallBack.
     */
    public CommonApi(Context context, AfterMovieDetialApiHitCallBack afterMovieDetialApiHitCallBack) {
        this.context = context;
        this.afterMovieDetialApiHitCallBack = afterMovieDetialApiHitCallBack;
        Username = UserInfoSharePreferenceHandler.getUsername(context);
        Password = UserInfoSharePreferenceHandler.getPassword(context);

    }

    /**
     * Requests the VOD category list with the action get_vod_categories and hands the parsed list
     * unchanged to getMovieStreamCategories, recording a status flag when that succeeds.
     */
    public void HitApiMovieCatagories() {
        try {
            // Offline, the else branch shows a toast and calls the failure method synchronously,
            // before this method returns; online, the outcome arrives later through onResponse or
            // onFailure.
            if (UtilClass.isNetworkConnected(context)) {
                // The server URL is re-read on each call, so a server changed in preferences takes
                // effect on the next request without a new instance.
                apiService = ApiClient.getApiclient(UserInfoSharePreferenceHandler.getServerUrl(context)).create(ApiService.class);
                // Only this request reads username and password fresh from preferences instead of
                // using the fields cached by the constructor.
                Call<ArrayList<MovieCategriesModelClass>> call = apiService.getMovieCatApiService(UserInfoSharePreferenceHandler.getUsername(context),
                        UserInfoSharePreferenceHandler.getPassword(context), "get_vod_categories");
                // enqueue returns immediately, so the surrounding catch only covers exceptions
                // thrown while building the client and the call, not those raised later inside
                // onResponse or onFailure.
                call.enqueue(new Callback<ArrayList<MovieCategriesModelClass>>() {
                    @Override
                    public void onResponse(@NonNull Call<ArrayList<MovieCategriesModelClass>> call, @NonNull Response<ArrayList<MovieCategriesModelClass>> response) {
                        // An HTTP error status and a successful response without a body both end
                        // in the same "Failed" report.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                apiCallBackInterface.getMovieStreamCategories(response.body());
                                // The flag is written only after the listener has received the
                                // list; if getMovieStreamCategories throws, this line is never
                                // reached and the flag stays unset.
                                SharepreferenceDBHandler.setMovieCategoryApiStatus("1", context);
                            } else {
                                apiCallBackInterface.getMovieStreamCatFailed("Failed");
                            }
                        } else {
                            apiCallBackInterface.getMovieStreamCatFailed("Failed");
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ArrayList<MovieCategriesModelClass>> call, @NonNull Throwable t) {
                        // A transport error with no response at all gives the same message as an
                        // HTTP error, so the listener cannot tell the two apart.
                        apiCallBackInterface.getMovieStreamCatFailed("Failed");
                    }
                });
            } else {
                UtilClass.showtoast(context, "Please check Your Internet Connection");
                apiCallBackInterface.getMovieStreamCatFailed("Failed");
            }
        } catch (Exception exce) {
            // Reached only by exceptions during setup, for example while creating the service.
            apiCallBackInterface.getMovieStreamCatFailed("Failed");
        }
    }

    /**
     * Requests every VOD stream with the action get_vod_streams and the cached credentials,
     * passing the list unchanged to getAllMoviesDatas; unlike the category request, no preference
     * flag is written.
     */
    public void HitApiAllMoviesData() {
        try {
            if (UtilClass.isNetworkConnected(context)) {
                apiService = ApiClient.getApiclient(UserInfoSharePreferenceHandler.getServerUrl(context)).create(ApiService.class);
                Call<ArrayList<MoviesDataModelClass>> call = apiService.getMovieData(Username, Password, "get_vod_streams");
                call.enqueue(new Callback<ArrayList<MoviesDataModelClass>>() {
                    @Override
                    public void onResponse(@NonNull Call<ArrayList<MoviesDataModelClass>> call, @NonNull Response<ArrayList<MoviesDataModelClass>> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                apiCallBackInterface.getAllMoviesDatas(response.body());
                            } else {
                                // HTTP errors and empty bodies report "Movie downloads Failed",
                                // while transport errors, the offline branch and setup exceptions
                                // report plain "Failed".
                                apiCallBackInterface.getAllMoviesDataFailed("Movie downloads Failed");
                            }
                        } else {
                            apiCallBackInterface.getAllMoviesDataFailed("Movie downloads Failed");
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ArrayList<MoviesDataModelClass>> call, @NonNull Throwable t) {
                        apiCallBackInterface.getAllMoviesDataFailed("Failed");
                    }
                });
            } else {
                UtilClass.showtoast(context, "Please check Your Internet Connection");
                apiCallBackInterface.getAllMoviesDataFailed("Failed");
            }

        } catch (Exception exce) {
            apiCallBackInterface.getAllMoviesDataFailed("Failed");
        }
    }

    /**
     * Fetches get_vod_info for one stream_id and builds a single MovieDetialModelClass from the
     * info object; on success the listener always receives a list holding exactly that one model.
     */
    public void HitMovieDetailApi(int stream_id) {
        try {
            // A null context is reported as failure without any network work; the connectivity
            // check and the preference reads below both need it.
            if (context != null) {
                if (UtilClass.isNetworkConnected(context)) {
                    apiService = ApiClient.getApiclient(UserInfoSharePreferenceHandler.getServerUrl(context)).create(ApiService.class);
                    Call<JsonElement> call = apiService.getMovieDetialApiService(Username, Password, "get_vod_info", stream_id);
                    call.enqueue(new Callback<JsonElement>() {
                        @Override
                        public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                            if (response.isSuccessful() && response.body() != null) {
                                // The Gson tree is written back to text so that org.json can
                                // re-read it and probe each key's type with optJSONObject and
                                // optJSONArray.
                                String api_response = new Gson().toJson(response.body());
                                JSONObject jsonObject = null;
                                try {
                                    // If the top level is not a JSON object, for example an array,
                                    // this constructor throws JSONException and the catch below
                                    // reports failure.
                                    jsonObject = new JSONObject(api_response);
                                    if (jsonObject != null) {
                                        // info must be present and be an object: optJSONObject
                                        // returns null when info holds an array, a string or a
                                        // number, and that case also reports "Failed".
                                        if (jsonObject.has("info")) {
                                            JSONObject objects1 = jsonObject.optJSONObject("info");
                                            if (objects1 != null) {
                                                MovieDetialModelClass movieDetialModelClass = new MovieDetialModelClass();
                                                // Each key is copied only when present, so a missing
                                                // key leaves the model's own default for that field;
                                                // description is copied here but not in
                                                // HitMovieDetailApiForBackDrop.
                                                if (objects1.has("director")) {
                                                    movieDetialModelClass.setDirector(objects1.getString("director"));
                                                }
                                                if (objects1.has("plot")) {
                                                    movieDetialModelClass.setPlot(objects1.getString("plot"));
                                                }
                                                if (objects1.has("cast")) {
                                                    movieDetialModelClass.setCast(objects1.getString("cast"));
                                                }
                                                if (objects1.has("rating")) {
                                                    movieDetialModelClass.setRating(objects1.getString("rating"));
                                                }
                                                if (objects1.has("releasedate")) {
                                                    movieDetialModelClass.setReleasedate(objects1.getString("releasedate"));
                                                }
                                                if (objects1.has("duration")) {
                                                    movieDetialModelClass.setDuration(objects1.getString("duration"));
                                                }

                                                if (objects1.has("description")) {
                                                    movieDetialModelClass.setDescription(objects1.getString("description"));
                                                }
                                                if (objects1.has("movie_image")) {
                                                    movieDetialModelClass.setMovieImage(objects1.getString("movie_image"));
                                                }
                                                if (objects1.has("genre")) {
                                                    movieDetialModelClass.setGenre(objects1.getString("genre"));
                                                }
                                                if (objects1.has("cover_big")) {
                                                    movieDetialModelClass.setCoverBig(objects1.getString("cover_big"));
                                                }
                                                if (objects1.has("actors")) {
                                                    movieDetialModelClass.setActors(objects1.getString("actors"));
                                                }
                                                if (objects1.has("youtube_trailer")) {
                                                    movieDetialModelClass.setYoutube_trailer(objects1.getString("youtube_trailer"));
                                                }
                                                // backdrop_path may come as an object, an array or a plain string
                                                if (objects1.has("backdrop_path")) {
                                                    // Object form: the values are joined with commas in
                                                    // the order names() lists the keys, so
                                                    // {"a":"x.jpg","b":"y.jpg"} becomes "x.jpg,y.jpg",
                                                    // and an empty object gives an empty string because
                                                    // the loop never runs.
                                                    JSONObject object = objects1.optJSONObject("backdrop_path");
                                                    if (object != null) {
                                                        StringBuilder stringBuilderBackDrop = new StringBuilder();
                                                        for (int i = 0; i < object.length(); i++) {
                                                            // The comma is written before every value but the
                                                            // first, which leaves no trailing separator.
                                                            if (i > 0) stringBuilderBackDrop.append(",");
                                                            stringBuilderBackDrop.append(object.get(object.names().getString(i)));
                                                        }
                                                        movieDetialModelClass.setBackdropPath(stringBuilderBackDrop.toString());
                                                    } else {
                                                        // Array form: the elements are joined the same way,
                                                        // so ["x.jpg","y.jpg"] gives "x.jpg,y.jpg",
                                                        // ["x.jpg"] gives "x.jpg", and an empty array gives
                                                        // an empty string.
                                                        JSONArray jsonArray = objects1.optJSONArray("backdrop_path");
                                                        if (jsonArray != null) {
                                                            StringBuilder stringBuilder1 = new StringBuilder();
                                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                                // The last-index test keeps a comma off the end;
                                                                // every earlier element is followed by one.
                                                                if (i == jsonArray.length() - 1) {
                                                                    stringBuilder1.append(jsonArray.get(i));
                                                                } else {
                                                                    stringBuilder1.append(jsonArray.get(i));
                                                                    stringBuilder1.append(",");
                                                                }
                                                            }
                                                            movieDetialModelClass.setBackdropPath(stringBuilder1.toString());
                                                        } else if (objects1.has("backdrop_path")) {
                                                            // The value is neither an object nor an array, so it
                                                            // is stored as its text unchanged.
                                                            movieDetialModelClass.setBackdropPath(objects1.getString("backdrop_path"));
                                                        }
                                                    }
                                                }

                                                ArrayList<MovieDetialModelClass> arrayList = new ArrayList<>();
                                                arrayList.add(movieDetialModelClass);
                                                // The listener is called inside the try, so a
                                                // JSONException raised earlier in this block
                                                // prevents the success call and leads to the failure
                                                // report instead.
                                                afterMovieDetialApiHitCallBack.getMovieDetails(arrayList);
                                            } else {
                                                afterMovieDetialApiHitCallBack.getMovieDetailsFailed("Failed");
                                            }

                                        } else {
                                            afterMovieDetialApiHitCallBack.getMovieDetailsFailed("Failed");
                                        }
                                    }
                                } catch (JSONException js) {
                                    // On a parse error the stack trace is printed and failure is
                                    // reported.
                                    js.printStackTrace();
                                    afterMovieDetialApiHitCallBack.getMovieDetailsFailed("Failed");
                                }
                                // Runs after both the parsed path and the failed path; jsonObject
                                // is still null here when the body text could not be parsed at
                                // all.
                                Log.e("Commonapi", "json object" + jsonObject);
                            } else {
                                // Taken for HTTP errors and empty bodies: the listener is told
                                // first and then a toast is shown, and the message is lowercase
                                // "failed" here, unlike the "Failed" used for parse problems
                                // above.
                                afterMovieDetialApiHitCallBack.getMovieDetailsFailed("failed");
                                Toast.makeText(context, "response error", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                            // Transport errors report without a toast.
                            afterMovieDetialApiHitCallBack.getMovieDetailsFailed("failed");
                        }
                    });
                } else {
                    UtilClass.showtoast(context, "Please check Your Internet Connection");
                    afterMovieDetialApiHitCallBack.getMovieDetailsFailed("failed");//by internet out
                }
            } else {
                afterMovieDetialApiHitCallBack.getMovieDetailsFailed("failed");//by null context
            }
        } catch (Exception ex) {
            afterMovieDetialApiHitCallBack.getMovieDetailsFailed("failed");
        }
    }

    /**
     * Sends the same get_vod_info request and parses it the same way as HitMovieDetailApi, but
     * description is not copied and the outcome goes to getAllBackdropData or
     * getBackdropDataFailed on apiCallBackInterface, so the instance needs the
     * ApiCallBackInterface constructor.
     */
    public void HitMovieDetailApiForBackDrop(int stream_id) {
        try {
            if (context != null) {
                if (UtilClass.isNetworkConnected(context)) {
                    apiService = ApiClient.getApiclient(UserInfoSharePreferenceHandler.getServerUrl(context)).create(ApiService.class);
                    Call<JsonElement> call = apiService.getMovieDetialApiService(Username, Password, "get_vod_info", stream_id);
                    call.enqueue(new Callback<JsonElement>() {
                        @Override
                        public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                            if (response.isSuccessful() && response.body() != null) {
                                String api_response = new Gson().toJson(response.body());
                                JSONObject jsonObject = null;
                                try {
                                    // A body that is not a JSON object throws here and ends in
                                    // getBackdropDataFailed through the catch below.
                                    jsonObject = new JSONObject(api_response);
                                    if (jsonObject != null) {
                                        // A missing info key or an info that is not an object
                                        // gives the same "Failed" report.
                                        if (jsonObject.has("info")) {
                                            JSONObject objects1 = jsonObject.optJSONObject("info");
                                            if (objects1 != null) {
                                                MovieDetialModelClass movieDetialModelClass = new MovieDetialModelClass();
                                                if (objects1.has("director")) {
                                                    movieDetialModelClass.setDirector(objects1.getString("director"));
                                                }
                                                if (objects1.has("plot")) {
                                                    movieDetialModelClass.setPlot(objects1.getString("plot"));
                                                }
                                                if (objects1.has("cast")) {
                                                    movieDetialModelClass.setCast(objects1.getString("cast"));
                                                }
                                                if (objects1.has("rating")) {
                                                    movieDetialModelClass.setRating(objects1.getString("rating"));
                                                }
                                                if (objects1.has("releasedate")) {
                                                    movieDetialModelClass.setReleasedate(objects1.getString("releasedate"));
                                                }
                                                if (objects1.has("duration")) {
                                                    movieDetialModelClass.setDuration(objects1.getString("duration"));
                                                }

                                                // There is no description step in this list; only
                                                // the keys tested here reach the model.
                                                if (objects1.has("movie_image")) {
                                                    movieDetialModelClass.setMovieImage(objects1.getString("movie_image"));
                                                }
                                                if (objects1.has("genre")) {
                                                    movieDetialModelClass.setGenre(objects1.getString("genre"));
                                                }
                                                if (objects1.has("cover_big")) {
                                                    movieDetialModelClass.setCoverBig(objects1.getString("cover_big"));
                                                }
                                                if (objects1.has("actors")) {
                                                    movieDetialModelClass.setActors(objects1.getString("actors"));
                                                }
                                                if (objects1.has("youtube_trailer")) {
                                                    movieDetialModelClass.setYoutube_trailer(objects1.getString("youtube_trailer"));
                                                }
                                                // backdrop_path may come as an object, an array or a plain string
                                                if (objects1.has("backdrop_path")) {
                                                    // Same three-way flattening of backdrop_path as in
                                                    // HitMovieDetailApi and the series parser: object
                                                    // values in names() order, array elements in index
                                                    // order, otherwise the raw text. A change to the
                                                    // separator or the order should be made in all three
                                                    // so that the stored strings keep one format.
                                                    JSONObject object = objects1.optJSONObject("backdrop_path");
                                                    if (object != null) {
                                                        StringBuilder stringBuilderBackDrop = new StringBuilder();
                                                        for (int i = 0; i < object.length(); i++) {
                                                            if (i > 0) stringBuilderBackDrop.append(",");
                                                            stringBuilderBackDrop.append(object.get(object.names().getString(i)));
                                                        }
                                                        movieDetialModelClass.setBackdropPath(stringBuilderBackDrop.toString());
                                                    } else {
                                                        JSONArray jsonArray = objects1.optJSONArray("backdrop_path");
                                                        if (jsonArray != null) {
                                                            StringBuilder stringBuilder1 = new StringBuilder();
                                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                                if (i == jsonArray.length() - 1) {
                                                                    stringBuilder1.append(jsonArray.get(i));
                                                                } else {
                                                                    stringBuilder1.append(jsonArray.get(i));
                                                                    stringBuilder1.append(",");
                                                                }
                                                            }
                                                            movieDetialModelClass.setBackdropPath(stringBuilder1.toString());
                                                        } else if (objects1.has("backdrop_path")) {
                                                            movieDetialModelClass.setBackdropPath(objects1.getString("backdrop_path"));
                                                        }
                                                    }
                                                }


                                                // Exactly one model is wrapped in the list handed to
                                                // getAllBackdropData.
                                                ArrayList<MovieDetialModelClass> arrayList = new ArrayList<>();
                                                arrayList.add(movieDetialModelClass);
                                                apiCallBackInterface.getAllBackdropData(arrayList);
                                            } else {
                                                apiCallBackInterface.getBackdropDataFailed("Failed");
                                            }

                                        } else {
                                            apiCallBackInterface.getBackdropDataFailed("Failed");
                                        }
                                    }
                                } catch (JSONException js) {
                                    js.printStackTrace();
                                    apiCallBackInterface.getBackdropDataFailed("Failed");
                                }
                                // jsonObject is null here only when the body text itself failed to
                                // parse.
                                Log.e("Commonapi", "json object" + jsonObject);
                            } else {
                                // The only failure path in this method that uses lowercase
                                // "failed" and also shows a toast; every other one reports
                                // "Failed" without a toast, apart from the offline toast.
                                apiCallBackInterface.getBackdropDataFailed("failed");
                                Toast.makeText(context, "response error", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                            apiCallBackInterface.getBackdropDataFailed("Failed");
                        }
                    });
                } else {
                    UtilClass.showtoast(context, "Please check Your Internet Connection");
                    apiCallBackInterface.getBackdropDataFailed("Failed");//by internet out
                }
            } else {
                apiCallBackInterface.getBackdropDataFailed("Failed");//by null context
            }
        } catch (Exception ex) {
            apiCallBackInterface.getBackdropDataFailed("Failed");
        }
    }

    /**
     * Requests the series categories with the action get_series_categories and the cached
     * credentials, and passes the body unchanged to getSeriesCategory.
     */
    public void HitSeriesCategoryApi() {
        try {
            if (UtilClass.isNetworkConnected(context)) {
                apiService = ApiClient.getApiclient(UserInfoSharePreferenceHandler.getServerUrl(context)).create(ApiService.class);
                Call<ArrayList<SeriesCategoriesModelClass>> call = apiService.getSeriesCatApiService(Username, Password, "get_series_categories");
                call.enqueue(new Callback<ArrayList<SeriesCategoriesModelClass>>() {
                    @Override
                    public void onResponse(@NonNull Call<ArrayList<SeriesCategoriesModelClass>> call, @NonNull Response<ArrayList<SeriesCategoriesModelClass>> response) {
                        // HTTP errors and empty bodies report "Series downloads Failed"; transport
                        // errors and setup exceptions report "Series category downloads Failed".
                        if (response.isSuccessful() && response.body() != null) {
                            apiCallBackInterface.getSeriesCategory(response.body());
                        } else {
                            apiCallBackInterface.getSeriesCategoryFailed("Series downloads Failed");
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ArrayList<SeriesCategoriesModelClass>> call, @NonNull Throwable t) {
                        apiCallBackInterface.getSeriesCategoryFailed("Series category downloads Failed");
                    }
                });
            } else {
                UtilClass.showtoast(context, "Please check Your Internet Connection");
                // The listener receives a longer network message than the text shown in the toast.
                apiCallBackInterface.getSeriesCategoryFailed("Network error occurred! Please check your internet connection");
            }
        } catch (Exception e) {
            apiCallBackInterface.getSeriesCategoryFailed("Series category downloads Failed");
        }

    }

    /**
     * Requests the full series list with get_series, converts each array element into a
     * SeriesDataModelClass and delivers the whole list to getAllSeriesDatas. There is no outer
     * try, so an exception while building the client or the call leaves this method instead of
     * reaching the listener.
     */
    public void HitSeriesDataAPiWithBackdrop() {
        if (UtilClass.isNetworkConnected(context)) {
            apiService = ApiClient.getApiclient(UserInfoSharePreferenceHandler.getServerUrl(context)).create(ApiService.class);
            Call<JsonArray> call = apiService.getSeriesDataServiceWithBackDrop(Username, Password, "get_series");
            call.enqueue(new Callback<JsonArray>() {
                @Override
                public void onResponse(@NonNull Call<JsonArray> call, @NonNull Response<JsonArray> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        // As in the movie detail parsers, the Gson array is turned back into text
                        // and re-read by org.json.
                        String api_response = new Gson().toJson(response.body());
                        ArrayList<SeriesDataModelClass> arrayList = new ArrayList<>();
                        try {
                            JSONArray jsonArray = new JSONArray(api_response);
                            // The catch sits outside this loop, so one element that is not an
                            // object, or whose num or series_id cannot be read by getInt, discards
                            // the whole list and only a failure is reported.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                SeriesDataModelClass seriesdataModelClass = new SeriesDataModelClass();
                                JSONObject objects1 = jsonArray.getJSONObject(i);

                                // getInt also accepts numbers sent as strings, so "12" and 12 both
                                // give 12.
                                if (objects1.has("num")) {
                                    seriesdataModelClass.setNum(objects1.getInt("num"));
                                }
                                if (objects1.has("name")) {
                                    seriesdataModelClass.setName(objects1.getString("name"));
                                }
                                if (objects1.has("series_id")) {
                                    seriesdataModelClass.setSeriesId(objects1.getInt("series_id"));
                                }
                                // Fields are copied only when their key is present; absent keys
                                // leave the model's defaults.
                                if (objects1.has("cover")) {
                                    seriesdataModelClass.setCover(objects1.getString("cover"));
                                }
                                if (objects1.has("cover")) {
                                    seriesdataModelClass.setCover(objects1.getString("cover"));
                                }
                                if (objects1.has("plot")) {
                                    seriesdataModelClass.setPlot(objects1.getString("plot"));
                                }

                                if (objects1.has("cast")) {
                                    seriesdataModelClass.setCast(objects1.getString("cast"));
                                }
                                if (objects1.has("director")) {
                                    seriesdataModelClass.setDirector(objects1.getString("director"));
                                }
                                if (objects1.has("genre")) {
                                    seriesdataModelClass.setGenre(objects1.getString("genre"));
                                }
                                // This key is camel-case releaseDate, not the releasedate read in
                                // the movie and episode info objects, and keys are matched
                                // case-sensitively.
                                if (objects1.has("releaseDate")) {
                                    seriesdataModelClass.setReleaseDate(objects1.getString("releaseDate"));
                                }

                                if (objects1.has("last_modified")) {
                                    seriesdataModelClass.setLastModified(objects1.getString("last_modified"));
                                }
                                if (objects1.has("rating")) {
                                    seriesdataModelClass.setRating(objects1.getString("rating"));
                                }
                                if (objects1.has("youtube_trailer")) {
                                    seriesdataModelClass.setYoutubeTrailer(objects1.getString("youtube_trailer"));
                                }
                                if (objects1.has("category_id")) {
                                    seriesdataModelClass.setCategoryId(objects1.getString("category_id"));
                                }

                                // backdrop_path is flattened to one comma-separated string exactly
                                // as in the movie detail parsers, for example ["a.jpg","b.jpg"]
                                // becomes "a.jpg,b.jpg".
                                if (objects1.has("backdrop_path")) {
                                    JSONObject object = objects1.optJSONObject("backdrop_path");
                                    if (object != null) {
                                        StringBuilder stringBuilderBackDrop = new StringBuilder();
                                        for (int j = 0; j < object.length(); j++) {
                                            if (j > 0) stringBuilderBackDrop.append(",");
                                            stringBuilderBackDrop.append(object.get(object.names().getString(j)));
                                        }
                                        seriesdataModelClass.setBackdropPath(stringBuilderBackDrop.toString());
                                    } else {
                                        JSONArray jsonArray1 = objects1.optJSONArray("backdrop_path");
                                        if (jsonArray1 != null) {
                                            StringBuilder stringBuilder1 = new StringBuilder();
                                            for (int k = 0; k < jsonArray1.length(); k++) {
                                                if (k == jsonArray1.length() - 1) {
                                                    stringBuilder1.append(jsonArray1.get(k));
                                                } else {
                                                    stringBuilder1.append(jsonArray1.get(k));
                                                    stringBuilder1.append(",");
                                                }
                                            }
                                            seriesdataModelClass.setBackdropPath(stringBuilder1.toString());
                                        } else if (objects1.has("backdrop_path")) {
                                            seriesdataModelClass.setBackdropPath(objects1.getString("backdrop_path"));
                                        }
                                    }
                                }

                                // Every parsed element is added in turn, so the list keeps the
                                // server's order and length.
                                arrayList.add(seriesdataModelClass);
                            }
                            // An empty array still reaches getAllSeriesDatas, as an empty list.
                            apiCallBackInterface.getAllSeriesDatas(arrayList);
                        } catch (Exception jsonExce) {
                            // Parse failures, HTTP errors and transport errors all go to
                            // getSeriesCategoryFailed, while the offline branch uses
                            // getAllSeriesDataFailed; a listener has to handle both methods to see
                            // every failure of this request.
                            apiCallBackInterface.getSeriesCategoryFailed("Series Data download Failed by exception");
                        }
                    } else {
                        apiCallBackInterface.getSeriesCategoryFailed("Network error occured! Please try again");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<JsonArray> call, @NonNull Throwable t) {
                    apiCallBackInterface.getSeriesCategoryFailed("Network error occured! Please try again");
                }
            });
        } else {
            UtilClass.showtoast(context, "Please check Your Internet Connection");
            // The offline failure is reported synchronously, before this method returns.
            apiCallBackInterface.getAllSeriesDataFailed("Please check Your Internet Connection");
        }

    }

    /**
     * Sends get_series through getSeriesDataService with the cached credentials and reports
     * failures through getSeriesCategoryFailed; like the previous method, it has no outer try
     * around the setup.
     */
    public void HitSeriesDataAPI() {
        if (UtilClass.isNetworkConnected(context)) {
            apiService = ApiClient.getApiclient(UserInfoSharePreferenceHandler.getServerUrl(context)).create(ApiService.class);
            Call<JsonArray> call = apiService.getSeriesDataService(Username, Password, "get_series");
            call.enqueue(new Callback<JsonArray>() {
                @Override
                public void onResponse(@NonNull Call<JsonArray> call, @NonNull Response<JsonArray> response) {
                    // An error status and a missing body are treated alike.
                    if (!response.isSuccessful() || response.body() == null) {
                        apiCallBackInterface.getSeriesCategoryFailed("Network error occured! Please try again");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<JsonArray> call, @NonNull Throwable t) {
                    apiCallBackInterface.getSeriesCategoryFailed("Network error occured! Please try again");
                }
            });
        } else {
            // This offline branch reports without a toast, unlike the other Hit methods.
            apiCallBackInterface.getSeriesCategoryFailed("Network error occurred! Please check your internet connection");
        }
    }

    /**
     * Fetches get_series_info for series_id and flattens every season's episodes into one list of
     * EpisodeSessonModelClass, which is stored in EpisodeSessonSinglton and then passed to
     * getEpisodeData. Two shapes of the episodes value are accepted: an object keyed by season,
     * and an array of arrays.
     */
    public void HitEpisodeApi(int series_id) {
        // Created once per call and captured by the callback; both parse paths add to this same
        // list. If the object path fails part-way, the entries it has already added stay, but the
        // array path then fails too because episodes is an object, so that list is never
        // delivered.
        final ArrayList<EpisodeSessonModelClass> episodeList = new ArrayList<>();
        if (UtilClass.isNetworkConnected(context)) {
            // The service is built locally here, so the static apiService field is left untouched
            // by this method.
            Call<JsonElement> call = ApiClient.getApiclient(UserInfoSharePreferenceHandler.getServerUrl(context)).create(ApiService.class)
                    .getSeriesInfo(Username, Password, "get_series_info", series_id);
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                    // Two failure channels are used: getEpisodeDataFailed when the server answered
                    // without data, meaning an empty body or no episodes key, and
                    // getEpisodeFailedToNeedBack for HTTP errors, transport errors, parse errors
                    // and the offline case.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            String api_response = new Gson().toJson(response.body());
                            try {
                                JSONObject jsonObject = new JSONObject(api_response);
                                // Expected first shape:
                                // {"episodes":{"1":[{...},{...}],"2":[{...}]}} yields three
                                // models, with seasons in the order keys() returns them and
                                // episodes in array order within each season.
                                if (jsonObject.has("episodes")) {
                                    // getJSONObject throws when episodes is an array, and control
                                    // passes to the catch below, which parses that shape.
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("episodes");
                                    if (jsonObject1 != null) {
                                        Iterator<String> keys = jsonObject1.keys();
                                        while (keys.hasNext()) {
                                            String keyValue = keys.next();
                                            Object object = jsonObject1.get(keyValue);
                                            // Values under a season key that are not arrays are
                                            // skipped without error.
                                            if (object instanceof JSONArray) {
                                                // The array is rebuilt from its own text, so reading
                                                // proceeds on a separate copy of the season's
                                                // episodes.
                                                JSONArray jsonArray = new JSONArray(jsonObject1.get(keyValue).toString());
                                                int arr_len = jsonArray.length();
                                                for (int j = 0; j < arr_len; j++) {
                                                    JSONObject objects1 = jsonArray.getJSONObject(j);
                                                    EpisodeSessonModelClass ClassModel = new EpisodeSessonModelClass();
                                                    if (objects1.has("id")) {
                                                        ClassModel.setId(objects1.getString("id"));
                                                    }
                                                    if (objects1.has("title")) {
                                                        ClassModel.setTitle(objects1.getString("title"));
                                                    }
                                                    if (objects1.has("container_extension")) {
                                                        ClassModel.setContainerExtension(objects1.getString("container_extension"));
                                                    }

                                                    if (objects1.has("added")) {
                                                        ClassModel.setAdded(objects1.getString("added"));
                                                    }


                                                    // season is read as an int; a value that getInt
                                                    // cannot convert throws and diverts to the fallback
                                                    // parse, which then fails because episodes is an
                                                    // object.
                                                    if (objects1.has("season")) {
                                                        ClassModel.setSeasonNumber(objects1.getInt("season"));
                                                    }
                                                    // The nested info object supplies image, plot,
                                                    // release date, rating, name and duration; when info
                                                    // is absent or is not an object, these fields keep
                                                    // the model's defaults.
                                                    if (objects1.has("info")) {
                                                        JSONObject object1 = objects1.optJSONObject("info");
                                                        if (object1 != null) {
                                                            if (object1.has("movie_image")) {
                                                                ClassModel.setMovieimage(object1.getString("movie_image"));
                                                            }
                                                            if (object1.has("plot")) {
                                                                ClassModel.setPlot(object1.getString("plot"));
                                                            }
                                                            if (object1.has("releasedate")) {
                                                                ClassModel.setReleasedate(object1.getString("releasedate"));
                                                            }
                                                            if (object1.has("rating")) {
                                                                ClassModel.setRating(object1.getString("rating"));

                                                            }
                                                            if (object1.has("name")) {
                                                                ClassModel.setName(object1.getString("name"));
                                                            }
                                                            if (object1.has("duration")) {
                                                                ClassModel.setDuration(object1.getString("duration"));
                                                            }
                                                        }

                                                    }
                                                    episodeList.add(ClassModel);
                                                }
                                            }
                                        }

                                        // The singleton is filled before the listener runs, so
                                        // code reached from getEpisodeData can already read the
                                        // list from it; an empty episodes object stores and
                                        // delivers an empty list.
                                        EpisodeSessonSinglton singelTone = EpisodeSessonSinglton.getInstance();
                                        singelTone.setEpisodeList(episodeList);
                                        afterEpisodeApiHitCallBack.getEpisodeData(episodeList);
                                    }
                                } else {
                                    afterEpisodeApiHitCallBack.getEpisodeDataFailed("No data available of this series ");
                                }
                            } catch (Exception e) {
                                // "episodes" came as an array of season arrays instead of an object
                                JSONObject jsonObject = null;
                                // The outer catch also covers the listener call above, so an
                                // exception thrown from getEpisodeData lands here as well;
                                // getJSONArray then throws for the object shape, and
                                // getEpisodeFailedToNeedBack follows the success call.
                                try {
                                    jsonObject = new JSONObject(api_response);
                                    // Second shape: {"episodes":[[{...}],[{...},{...}]]} gives
                                    // three models in array order, with season taken from each
                                    // episode's own season key.
                                    JSONArray jsonArray = jsonObject.getJSONArray("episodes");
                                    if (jsonArray != null) {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            // Each element is re-read from its text as an array;
                                            // an element that is not an array makes this throw and
                                            // ends in getEpisodeFailedToNeedBack.
                                            JSONArray jsonArray1 = new JSONArray(jsonArray.get(i).toString());
                                            int len = jsonArray1.length();
                                            for (int k = 0; k < len; k++) {
                                                JSONObject objects = jsonArray1.getJSONObject(k);
                                                // Fields are copied exactly as in the object-shaped
                                                // path above, so a field added there needs the same
                                                // step here for both shapes to give equal models.
                                                EpisodeSessonModelClass epoSessonClass = new EpisodeSessonModelClass();
                                                if (objects.has("id")) {
                                                    epoSessonClass.setId(objects.getString("id"));
                                                }
                                                if (objects.has("title")) {
                                                    epoSessonClass.setTitle(objects.getString("title"));
                                                }
                                                if (objects.has("container_extension")) {
                                                    epoSessonClass.setContainerExtension(objects.getString("container_extension"));
                                                }
                                                if (objects.has("added")) {
                                                    epoSessonClass.setAdded(objects.getString("added"));
                                                }

                                                if (objects.has("season")) {
                                                    epoSessonClass.setSeasonNumber(objects.getInt("season"));
                                                }
                                                if (objects.has("info")) {
                                                    JSONObject object1 = objects.optJSONObject("info");
                                                    if (object1 != null) {
                                                        if (object1.has("movie_image")) {
                                                            epoSessonClass.setMovieimage(object1.getString("movie_image"));
                                                        }
                                                        if (object1.has("plot")) {
                                                            epoSessonClass.setPlot(object1.getString("plot"));
                                                        }
                                                        if (object1.has("releasedate")) {
                                                            epoSessonClass.setReleasedate(object1.getString("releasedate"));
                                                        }
                                                        if (object1.has("rating")) {
                                                            epoSessonClass.setRating(object1.getString("rating"));

                                                        }
                                                        if (object1.has("name")) {
                                                            epoSessonClass.setName(object1.getString("name"));
                                                        }
                                                        if (object1.has("duration")) {
                                                            epoSessonClass.setDuration(object1.getString("duration"));
                                                        }
                                                    }

                                                }
                                                episodeList.add(epoSessonClass);
                                            }
                                        }

                                        // As in the first path, the singleton is updated before
                                        // the listener is told.
                                        EpisodeSessonSinglton singelTone = EpisodeSessonSinglton.getInstance();
                                        singelTone.setEpisodeList(episodeList);
                                        afterEpisodeApiHitCallBack.getEpisodeData(episodeList);
                                    }
                                } catch (Exception ewe) {
                                    // Any failure in this fallback, including episodes being
                                    // neither an object nor an array, is reported through
                                    // getEpisodeFailedToNeedBack rather than getEpisodeDataFailed.
                                    afterEpisodeApiHitCallBack.getEpisodeFailedToNeedBack("Something went wrong, Please try again");
                                }
                            }
                        } else {
                            // A successful status with no body counts as missing data, not as an
                            // error.
                            afterEpisodeApiHitCallBack.getEpisodeDataFailed("No data");
                        }
                    } else {
                        // An HTTP error status goes to the error channel with a retry message.
                        afterEpisodeApiHitCallBack.getEpisodeFailedToNeedBack("Network error occured! Please try again");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                    // Transport errors share the error channel and the message used when the
                    // fallback parse fails.
                    afterEpisodeApiHitCallBack.getEpisodeFailedToNeedBack("Something went wrong, Please try again");
                }
            });
        } else {
            // Offline: a toast is shown and the error channel is called synchronously, before this
            // method returns.
            UtilClass.showtoast(context, "Please check Your Internet Connection");
            afterEpisodeApiHitCallBack.getEpisodeFailedToNeedBack("Network error occurred! Please check your internet connection");
        }
    }
}
