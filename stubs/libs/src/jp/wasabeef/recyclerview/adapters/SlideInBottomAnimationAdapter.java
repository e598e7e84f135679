// Stand-in for jp.wasabeef recyclerview-animators' SlideInBottomAnimationAdapter (support-library
// build), written for this project: each bound item slides up from the bottom edge of the screen.
package jp.wasabeef.recyclerview.adapters;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SlideInBottomAnimationAdapter extends AnimationAdapter {

    public SlideInBottomAnimationAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        super(adapter);
    }

    @Override
    protected Animator getAnimator(View view) {
        // Starts a full screen height down. The library's adapter starts one measured item height
        // down.
        float height = view.getResources().getDisplayMetrics().heightPixels;
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, height, 0f);
    }
}
