/*
 * Pages through a list of image URLs in a ViewPager, inflating one swipe layout per page and
 * loading its image with Picasso while a progress bar shows. instantiateItem adds the inflated
 * view to the pager and returns that same view as the page key. isViewFromObject compares that key
 * by identity, and destroyItem removes it. Both cast the key to RelativeLayout, so the swipe
 * layout's root must be a RelativeLayout.
 */
package com.quavolia.liveplaysmartersplayers.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.quavolia.liveplaysmartersplayers.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ViepagerSwipAdatper extends PagerAdapter {

    private Context context;
    private ArrayList<String> imageList;

    public ViepagerSwipAdatper(Context context, ArrayList<String> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison, because the page key is the page view itself.
        return view == ((RelativeLayout) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Inflated without a parent and then added to the pager by hand below.
        View view = LayoutInflater.from(context).inflate(R.layout.swipe_layout, null, false);
        final ImageView imageView = view.findViewById(R.id.image1);
        final ProgressBar progressBar = view.findViewById(R.id.progressbar);
        // The progress bar is hidden on both success and failure, so it stops once the load ends
        // either way.
        Picasso.with(context).load(imageList.get(position)).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
            }
        });
        ViewPager vpager = (ViewPager) container;
        vpager.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view that instantiateItem added for this page.
        ViewPager vpager = (ViewPager) container;
        RelativeLayout view = (RelativeLayout) object;
        vpager.removeView(view);
    }
}
