/*
 * Shows related episodes as tiles with an image and a name on the episode detail screen. A tap
 * sends the chosen episode's fields to the hosting EpisodeDetailActivity through updateData, so
 * that screen switches to the new episode without this adapter starting any activity.
 */
package com.quavolia.liveplaysmartersplayers.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.activities.EpisodeDetailActivity;
import com.quavolia.liveplaysmartersplayers.datebase.SeriesDataBase;
import com.quavolia.liveplaysmartersplayers.modelClass.EpisodeSessonModelClass;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RelatedEpisodeAdapter extends RecyclerView.Adapter<RelatedEpisodeAdapter.ViewHolder> {

    private ArrayList<EpisodeSessonModelClass> relatedEpisodeDataList;
    private SeriesDataBase seriesDataBase;
    private String action;
    /**
     * The detail screen that receives the tapped episode; it must be non-null before any tile is
     * tapped.
     */
    private EpisodeDetailActivity activity;

    Context context;

    /**
     * The context is used to inflate rows and to load images, and the list is kept by reference
     * and read on every bind.
     */
    public RelatedEpisodeAdapter(Context context, ArrayList<EpisodeSessonModelClass> relatedEpisodeDataList, EpisodeDetailActivity activity, String action) {
        this.context = context;
        this.relatedEpisodeDataList = relatedEpisodeDataList;
        this.activity = activity;
        this.action = action;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_movie_sub_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // A null name shows "Movie" as the title, so a recycled row never keeps the previous
        // episode's name.
        if (relatedEpisodeDataList.get(position).getName() != null) {
            holder.tv_title.setText(relatedEpisodeDataList.get(position).getName());
        } else {
            holder.tv_title.setText("Movie");
        }
        // A null or empty image value shows the placeholder, and any other value is loaded by
        // Picasso.
        if (relatedEpisodeDataList.get(position).getMovieimage() != null) {
            if (!relatedEpisodeDataList.get(position).getMovieimage().equalsIgnoreCase("")) {

                try {
                    // The image is scaled to 120 by 160 pixels, with the placeholder shown while
                    // it loads and if the load fails.
                    Picasso.with(context)
                            .load(relatedEpisodeDataList.get(position).getMovieimage())
                            .resize(120, 160)
                            .error(R.drawable.movie_placeholder)
                            .placeholder(R.drawable.movie_placeholder)
                            .into(holder.iv_image);
                } catch (Exception e) {
                    // An exception thrown while building the request is shown as a short toast of
                    // its string form.
                    Toast.makeText(context, "" + e, Toast.LENGTH_SHORT).show();
                }

            } else {
                holder.iv_image.setImageResource(R.drawable.movie_placeholder);
            }

        } else {

            holder.iv_image.setImageDrawable(context.getResources().getDrawable(R.drawable.movie_placeholder));
        }

        holder.ll_movie_sub_cat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The fields are read from the position captured at bind time and passed as
                // separate strings.
                String id = relatedEpisodeDataList.get(position).getId();
                String name = relatedEpisodeDataList.get(position).getName();
                String title = relatedEpisodeDataList.get(position).getTitle();
                String plot = relatedEpisodeDataList.get(position).getPlot();
                String movieimage = relatedEpisodeDataList.get(position).getMovieimage();
                String duration = relatedEpisodeDataList.get(position).getDuration();
                String containerExtension = relatedEpisodeDataList.get(position).getContainerExtension();
                String rating = relatedEpisodeDataList.get(position).getRating();
                String releasedate = relatedEpisodeDataList.get(position).getReleasedate();

                // The activity receives the episode's id, name, title, plot, image, duration,
                // container extension, rating and release date in that order.
                activity.updateData(id,name,title,plot,movieimage,duration,containerExtension,rating,releasedate);

            }
        });

    }

    @Override
    public int getItemCount() {
        return relatedEpisodeDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_image;
        private TextView tv_title;
        private LinearLayout ll_movie_sub_cat;
        private ImageView iv_heart;

        public ViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
            tv_title = view.findViewById(R.id.tv_title);
            // The click target is the view with id card_movie_sub_cat, which this holder keeps as
            // ll_movie_sub_cat.
            ll_movie_sub_cat = view.findViewById(R.id.card_movie_sub_cat);
            iv_heart = view.findViewById(R.id.iv_heart);
        }
    }
}
