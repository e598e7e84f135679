/*
 * Series info callback with the same two methods as the movie detail callback, reusing the movie
 * detail model, plus OnFinish.
 */
package com.quavolia.liveplaysmartersplayers.interfaces.CallbackInterface;

import com.quavolia.liveplaysmartersplayers.modelClass.MovieDetialModelClass;

import java.util.ArrayList;

public interface AftersSeriesInfoApiHitCallBack extends AfterApiHitFinishCallBack {
    void getMovieDetails(ArrayList<MovieDetialModelClass> movieDetailsModelClasses);
    void getMovieDetailsFailed(String error);
}
