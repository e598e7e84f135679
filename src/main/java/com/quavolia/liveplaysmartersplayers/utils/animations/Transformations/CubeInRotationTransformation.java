package com.quavolia.liveplaysmartersplayers.utils.animations.Transformations;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Turns the pages of a ViewPager like the inside faces of a cube: each page rotates about the
 * edge it shares with its neighbour.
 */
public class CubeInRotationTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position <= -1 || position >= 1) {
            // off screen
            page.setAlpha(0f);
            page.setRotationY(0f);
            return;
        }
        page.setAlpha(1f);
        page.setCameraDistance(page.getWidth() * 20f);
        // A page left of centre turns about its right edge and a page right of centre about its
        // left, so both turn about the edge they share.
        page.setPivotX(position < 0 ? page.getWidth() : 0f);
        page.setPivotY(page.getHeight() * 0.5f);
        // At position 0.5 the page turns -45 degrees, and it nears 90 degrees, edge-on, as it
        // leaves.
        page.setRotationY(-90f * position);
    }
}
