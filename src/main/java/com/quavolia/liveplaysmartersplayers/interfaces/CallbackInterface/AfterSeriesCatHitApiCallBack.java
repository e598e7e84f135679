/*
 * Receives series categories as a list or an error string; unlike the other callbacks here, it
 * does not extend the completion hook.
 */
package com.quavolia.liveplaysmartersplayers.interfaces.CallbackInterface;

import com.quavolia.liveplaysmartersplayers.modelClass.SeriesCategoriesModelClass;

import java.util.ArrayList;

public interface AfterSeriesCatHitApiCallBack {
    void getSeriesCategory(ArrayList<SeriesCategoriesModelClass> catList);
    void getSeriesCategoryFailed(String error);
}
