// Stand-in for jp.wasabeef recyclerview-animators' SlideInRightAnimationAdapter (support-library
// build), written for this project: each bound item slides in from the right edge of the screen.
package jp.wasabeef.recyclerview.adapters;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SlideInRightAnimationAdapter extends AnimationAdapter {

    public SlideInRightAnimationAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        super(adapter);
    }

    @Override
    protected Animator getAnimator(View view) {
        float width = view.getResources().getDisplayMetrics().widthPixels;
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_X, width, 0f);
    }
}
