/*
 * Receives the outcome of an episode request: a list of episode models on success, or an error
 * string through either of two failure methods, plus the inherited OnFinish.
 */
package com.quavolia.liveplaysmartersplayers.interfaces.CallbackInterface;

import com.quavolia.liveplaysmartersplayers.modelClass.EpisodeSessonModelClass;

import java.util.ArrayList;

public interface AfterEpisodeApiHitCallBack extends AfterApiHitFinishCallBack {
    void getEpisodeData(ArrayList<EpisodeSessonModelClass> episodeData);
    void getEpisodeDataFailed(String error);
    void getEpisodeFailedToNeedBack(String error);
}
