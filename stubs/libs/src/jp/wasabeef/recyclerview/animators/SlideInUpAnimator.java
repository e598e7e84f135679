// Stand-in for jp.wasabeef recyclerview-animators' SlideInUpAnimator (support-library build),
// written for this project: added items slide up into place from one item height below it, and
// removed items slide down out of it.
package jp.wasabeef.recyclerview.animators;

import android.view.View;
import android.view.animation.Interpolator;

public class SlideInUpAnimator extends BaseItemAnimator {

    public SlideInUpAnimator(Interpolator interpolator) {
        setInterpolator(interpolator);
    }

    @Override
    protected float hiddenX(View view) {
        return 0;
    }

    @Override
    protected float hiddenY(View view) {
        return view.getHeight();
    }
}
