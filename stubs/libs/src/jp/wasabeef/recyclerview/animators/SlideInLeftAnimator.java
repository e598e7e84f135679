// Stand-in for jp.wasabeef recyclerview-animators' SlideInLeftAnimator (support-library build),
// written for this project: added items slide in from the left, one item width away, and removed
// items slide out to the left.
package jp.wasabeef.recyclerview.animators;

import android.view.View;

public class SlideInLeftAnimator extends BaseItemAnimator {

    @Override
    protected float hiddenX(View view) {
        // Hidden one item width to the left. The library's animator uses the root view's width.
        return -view.getWidth();
    }

    @Override
    protected float hiddenY(View view) {
        return 0;
    }
}
