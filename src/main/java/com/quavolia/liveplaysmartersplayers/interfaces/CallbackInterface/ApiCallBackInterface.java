/*
 * Combined callback for several catalogue requests: series categories, movie categories, backdrop
 * details, series lists and movie lists each have a success method taking their list and a failure
 * method taking an error string, and OnFinish is inherited.
 */
package com.quavolia.liveplaysmartersplayers.interfaces.CallbackInterface;

import com.quavolia.liveplaysmartersplayers.modelClass.MovieCategriesModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.MovieDetialModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.MoviesDataModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.SeriesCategoriesModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.SeriesDataModelClass;

import java.util.ArrayList;
import java.util.List;

public interface ApiCallBackInterface extends AfterApiHitFinishCallBack {
     void getSeriesCategory(ArrayList<SeriesCategoriesModelClass> catList);
     void getSeriesCategoryFailed(String error);

     /**
      * Takes a List rather than an ArrayList, unlike the other success methods.
      */
     void getMovieStreamCategories(List<MovieCategriesModelClass> catList);
     void getMovieStreamCatFailed(String error);

     void getAllBackdropData(ArrayList<MovieDetialModelClass> movieDetailsModelClasses);
     void getBackdropDataFailed(String error);


     void getAllSeriesDatas(ArrayList<SeriesDataModelClass> seriesDataModelClassArrayList);
     void getAllSeriesDataFailed(String error);

     void getAllMoviesDatas(ArrayList<MoviesDataModelClass> catList);
     void getAllMoviesDataFailed(String error);
}
