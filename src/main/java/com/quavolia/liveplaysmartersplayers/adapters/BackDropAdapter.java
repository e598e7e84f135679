/*
 * Supplies a ViewPager with one page per MovieSeriesDataModelClass item. Each page shows the first
 * URL from the item's comma-separated backdrop path, loaded by Picasso, and a progress bar that is
 * hidden once loading succeeds or fails. Pages are inflated on demand in instantiateItem and
 * removed in destroyItem. The page view itself serves as the key object, which isViewFromObject
 * matches by identity.
 */
package com.quavolia.liveplaysmartersplayers.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.modelClass.MovieSeriesDataModelClass;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;

public class BackDropAdapter extends PagerAdapter {

    private ArrayList<MovieSeriesDataModelClass> movieserieDataList;
    private Context context;

    public BackDropAdapter(Context context, ArrayList<MovieSeriesDataModelClass> movieserieDataList) {
        this.context = context;
        this.movieserieDataList=movieserieDataList;
    }

    @Override
    public int getCount() {
        // A null list is treated as zero pages rather than throwing.
        return movieserieDataList != null ? movieserieDataList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The page is inflated without a parent and attached to the container by hand at the end
        // of this method.
        View view = inflater.inflate(R.layout.viewpagerswipe_layout, null, false);
        ImageView imageView = view.findViewById(R.id.image1);
        final ProgressBar progressBar = view.findViewById(R.id.progressbar);

        String backdropPath = movieserieDataList.get(position).getBackdropPath();
        String url="";
        if (backdropPath != null && !backdropPath.isEmpty())
        {

            // Only the first comma-separated entry is used: "a.jpg,b.jpg" gives "a.jpg". A path
            // that starts with a comma, such as ",b.jpg", gives an empty first entry and is
            // handled as having no image.
            ArrayList<String> backdropurlList = new ArrayList<>(Arrays.asList(backdropPath.split(",")));
            if (backdropurlList!=null && backdropurlList.size()>0){
                url=backdropurlList.get(0);

            }
        }

        // If the path is null or empty, no image is requested and the spinner is hidden here.
        String finalUrl = url;
        if (finalUrl.isEmpty() && progressBar!=null){
            progressBar.setVisibility(View.GONE);
        }
        // An empty URL is passed as null because Picasso throws on an empty path string; with a
        // null path no callback fires, which is why the spinner was hidden just above. Otherwise
        // the spinner is hidden on either success or error.
        Picasso.with(context).load(finalUrl.isEmpty() ? null : finalUrl).into(imageView, new Callback() {
            @Override
            public void onSuccess() {

                if (progressBar!=null){
                    progressBar.setVisibility(View.GONE);

                }

            }

            @Override
            public void onError() {

                if (progressBar!=null){
                    progressBar.setVisibility(View.GONE);
                }

            }
        });

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Views are not cached or reused; a page scrolled out of range is removed and is inflated
        // again when needed.
        container.removeView((View) object);
    }
}
