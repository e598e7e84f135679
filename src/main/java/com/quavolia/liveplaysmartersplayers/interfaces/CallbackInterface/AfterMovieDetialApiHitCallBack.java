/*
 * Receives the outcome of a movie detail request as a list of detail models or an error string,
 * and inherits OnFinish.
 */
package com.quavolia.liveplaysmartersplayers.interfaces.CallbackInterface;

import com.quavolia.liveplaysmartersplayers.modelClass.MovieDetialModelClass;

import java.util.ArrayList;

public interface AfterMovieDetialApiHitCallBack extends AfterApiHitFinishCallBack {
    void getMovieDetails(ArrayList<MovieDetialModelClass> movieDetailsModelClasses);
    void getMovieDetailsFailed(String error);
}
