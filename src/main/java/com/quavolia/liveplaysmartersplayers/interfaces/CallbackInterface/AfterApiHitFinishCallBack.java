/*
 * Completion hook with one method; four other callback interfaces here extend it.
 */
package com.quavolia.liveplaysmartersplayers.interfaces.CallbackInterface;

public interface AfterApiHitFinishCallBack {
    void OnFinish();
}
