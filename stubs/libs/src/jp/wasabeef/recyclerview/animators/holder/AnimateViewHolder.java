// Stand-in for jp.wasabeef recyclerview-animators' AnimateViewHolder (support-library build),
// written for this project: a ViewHolder that runs its own add and remove animations. The item
// animators in jp.wasabeef.recyclerview.animators call these instead of their own slide, and the
// listener must be told when the animation ends.
package jp.wasabeef.recyclerview.animators.holder;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView;

public interface AnimateViewHolder {

    /** Puts the item view in its state before it is added. */
    void preAnimateAddImpl(RecyclerView.ViewHolder holder);

    /** Puts the item view in its state before it is removed. */
    void preAnimateRemoveImpl(RecyclerView.ViewHolder holder);

    void animateAddImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener);

    void animateRemoveImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener);
}
