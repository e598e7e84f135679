// Stand-in for jp.wasabeef recyclerview-animators (support-library build), written for this
// project: the base of its item animators. Added items slide in from the subclass's offset and
// removed items slide out to it; a holder that implements AnimateViewHolder runs its own
// animation instead. Moves and changes are DefaultItemAnimator's.
package jp.wasabeef.recyclerview.animators;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.holder.AnimateViewHolder;

/**
 * Unlike the library's BaseItemAnimator, which extends SimpleItemAnimator and runs moves and
 * changes itself, this one leaves moves and changes to DefaultItemAnimator, and a subclass gives
 * only fixed offsets through hiddenX and hiddenY instead of writing its own add and remove
 * animations.
 */
public abstract class BaseItemAnimator extends DefaultItemAnimator {

    private final List<RecyclerView.ViewHolder> pendingAdds = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> pendingRemoves = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> runningAdds = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> runningRemoves = new ArrayList<>();
    private Interpolator interpolator = new LinearInterpolator();

    /** Where an item stands when it is outside the list: its horizontal offset. */
    protected abstract float hiddenX(View view);

    /** Where an item stands when it is outside the list: its vertical offset. */
    protected abstract float hiddenY(View view);

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        if (holder instanceof AnimateViewHolder) {
            ((AnimateViewHolder) holder).preAnimateAddImpl(holder);
        } else {
            holder.itemView.setTranslationX(hiddenX(holder.itemView));
            holder.itemView.setTranslationY(hiddenY(holder.itemView));
        }
        pendingAdds.add(holder);
        return true;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        if (holder instanceof AnimateViewHolder) {
            ((AnimateViewHolder) holder).preAnimateRemoveImpl(holder);
        }
        pendingRemoves.add(holder);
        return true;
    }

    @Override
    public void runPendingAnimations() {
        super.runPendingAnimations();
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingRemoves)) {
            pendingRemoves.remove(holder);
            runningRemoves.add(holder);
            dispatchRemoveStarting(holder);
            ViewPropertyAnimatorListener listener = new EndListener(holder, false);
            if (holder instanceof AnimateViewHolder) {
                prepare(holder, getRemoveDuration());
                ((AnimateViewHolder) holder).animateRemoveImpl(holder, listener);
            } else {
                prepare(holder, getRemoveDuration())
                        .translationX(hiddenX(holder.itemView))
                        .translationY(hiddenY(holder.itemView))
                        .setListener(listener).start();
            }
        }
        // Adds start at once, alongside the removes and DefaultItemAnimator's moves and changes;
        // DefaultItemAnimator and the library's BaseItemAnimator both hold adds back until
        // removes, moves and changes have had time to run.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingAdds)) {
            pendingAdds.remove(holder);
            runningAdds.add(holder);
            dispatchAddStarting(holder);
            ViewPropertyAnimatorListener listener = new EndListener(holder, true);
            if (holder instanceof AnimateViewHolder) {
                prepare(holder, getAddDuration());
                ((AnimateViewHolder) holder).animateAddImpl(holder, listener);
            } else {
                prepare(holder, getAddDuration())
                        .translationX(0).translationY(0)
                        .setListener(listener).start();
            }
        }
    }

    /** Gives the view's animator this animator's duration and interpolator. */
    private ViewPropertyAnimatorCompat prepare(RecyclerView.ViewHolder holder, long duration) {
        return ViewCompat.animate(holder.itemView).setDuration(duration).setInterpolator(interpolator);
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        endOwnAnimation(holder);
        super.endAnimation(holder);
    }

    @Override
    public void endAnimations() {
        List<RecyclerView.ViewHolder> all = new ArrayList<>(pendingAdds);
        all.addAll(pendingRemoves);
        all.addAll(runningAdds);
        all.addAll(runningRemoves);
        for (RecyclerView.ViewHolder holder : all) {
            endOwnAnimation(holder);
        }
        super.endAnimations();
    }

    private void endOwnAnimation(RecyclerView.ViewHolder holder) {
        if (runningAdds.contains(holder) || runningRemoves.contains(holder)) {
            // The cancel reaches the EndListener, which reports the item as finished.
            ViewCompat.animate(holder.itemView).cancel();
        }
        if (pendingAdds.remove(holder)) {
            reset(holder.itemView);
            dispatchAddFinished(holder);
        }
        if (pendingRemoves.remove(holder)) {
            reset(holder.itemView);
            dispatchRemoveFinished(holder);
        }
        dispatchFinishedWhenDone();
    }

    @Override
    public boolean isRunning() {
        return super.isRunning() || !pendingAdds.isEmpty() || !pendingRemoves.isEmpty()
                || !runningAdds.isEmpty() || !runningRemoves.isEmpty();
    }

    private void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    private static void reset(View view) {
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setAlpha(1);
    }

    private class EndListener implements ViewPropertyAnimatorListener {
        private final RecyclerView.ViewHolder holder;
        private final boolean add;

        EndListener(RecyclerView.ViewHolder holder, boolean add) {
            this.holder = holder;
            this.add = add;
        }

        @Override
        public void onAnimationStart(View view) {
        }

        @Override
        public void onAnimationCancel(View view) {
            reset(view);
        }

        @Override
        public void onAnimationEnd(View view) {
            ViewCompat.animate(view).setListener(null);
            if (add && runningAdds.remove(holder)) {
                dispatchAddFinished(holder);
            } else if (!add && runningRemoves.remove(holder)) {
                // The removed view goes back to the pool: it must show normally when reused.
                reset(view);
                dispatchRemoveFinished(holder);
            }
            dispatchFinishedWhenDone();
        }
    }
}
