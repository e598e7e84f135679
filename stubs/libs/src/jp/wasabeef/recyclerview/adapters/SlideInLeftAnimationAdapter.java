// Stand-in for jp.wasabeef recyclerview-animators' SlideInLeftAnimationAdapter (support-library
// build), written for this project: each bound item slides in from the left edge of the screen.
package jp.wasabeef.recyclerview.adapters;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SlideInLeftAnimationAdapter extends AnimationAdapter {

    public SlideInLeftAnimationAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        super(adapter);
    }

    @Override
    protected Animator getAnimator(View view) {
        float width = view.getResources().getDisplayMetrics().widthPixels;
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -width, 0f);
    }
}
