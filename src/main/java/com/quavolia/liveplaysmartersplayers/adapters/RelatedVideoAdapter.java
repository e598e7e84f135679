/*
 * Fills a row of related movie tiles on the movie detail screen from a list of
 * MoviesDataModelClass. Each bind sets the title and loads the stream icon through Picasso or a
 * placeholder. It shows the heart when FavoriteDataBase reports the stream id as a favorite. A tap
 * hands the movie's id, name, stream type, container extension and icon back to
 * MovieDetailActivity.updateData. The last argument is the playlist category id when the action is
 * "playlist" and the regular category id otherwise.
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
import com.quavolia.liveplaysmartersplayers.activities.MovieDetailActivity;
import com.quavolia.liveplaysmartersplayers.datebase.FavoriteDataBase;
import com.quavolia.liveplaysmartersplayers.modelClass.MoviesDataModelClass;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RelatedVideoAdapter extends RecyclerView.Adapter<RelatedVideoAdapter.ViewHolder> {

    Context context;
    private ArrayList<MoviesDataModelClass> relatedMovieDataList;
    private MovieDetailActivity activity;
    private String action;
    /**
     * Built in the constructor and checked once per bind with the row's stream id.
     */
    private FavoriteDataBase favoriteDataBase;
    private ArrayList<MoviesDataModelClass> FavmovieList;

    /**
     * Keeps the caller's list by reference and keeps the activity for tap callbacks; no data is
     * loaded here.
     */
    public RelatedVideoAdapter(Context context, ArrayList<MoviesDataModelClass> relatedMovieDataList, MovieDetailActivity activity, String action) {
        this.context = context;
        this.relatedMovieDataList = relatedMovieDataList;
        favoriteDataBase = new FavoriteDataBase(context);
        this.activity = activity;
        this.action = action;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_movie_sub_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // A null name falls back to the fixed text "Movie"; any other name is shown unchanged.
        if (relatedMovieDataList.get(position).getName() != null) {
            holder.tv_title.setText(relatedMovieDataList.get(position).getName());
        } else {
            holder.tv_title.setText("Movie");
        }
        // A null icon sets the placeholder drawable, an empty icon sets the placeholder resource,
        // and any other value is loaded by Picasso.
        if (relatedMovieDataList.get(position).getStreamIcon() != null) {
            if (!relatedMovieDataList.get(position).getStreamIcon().equalsIgnoreCase("")) {
                try {
                    // The image is resized to 120 by 160 pixels, with the placeholder shown while
                    // loading and on error; an exception from building the request surfaces as a
                    // toast with its text.
                    Picasso.with(context)
                            .load(relatedMovieDataList.get(position).getStreamIcon())
                            .resize(120, 160)
                            .error(R.drawable.movie_placeholder)
                            .placeholder(R.drawable.movie_placeholder)
                            .into(holder.iv_image);

                } catch (Exception e) {
                    Toast.makeText(context, ""+e, Toast.LENGTH_SHORT).show();
                }
            } else {
                holder.iv_image.setImageResource(R.drawable.movie_placeholder);

            }

        } else {
            holder.iv_image.setImageDrawable(context.getResources().getDrawable(R.drawable.movie_placeholder));
        }
        // Visibility is set on both paths, so a recycled tile never carries over the heart from
        // the row it showed before.
        Boolean isFav = false;
        isFav = favoriteDataBase.checkFavorites(relatedMovieDataList.get(position).getStreamId());
        if (isFav){
            holder.iv_heart.setVisibility(View.VISIBLE);
        }else {
            holder.iv_heart.setVisibility(View.GONE);
        }
        // The click reads the row at the position captured during this bind.
        holder.ll_movie_sub_cat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int streamId = relatedMovieDataList.get(position).getStreamId();
                relatedMovieDataList.get(position).getContainerExtension();
                String name = relatedMovieDataList.get(position).getName();

                // In playlist mode the category argument comes from getPlaylist_cat_id; for any
                // other action, including null, it comes from getCategoryId.
                if (action != null && action.equalsIgnoreCase("playlist")) {
                    activity.updateData(streamId, name,relatedMovieDataList.get(position).getStreamType(),relatedMovieDataList.get(position).getContainerExtension(),relatedMovieDataList.get(position).getStreamIcon(),relatedMovieDataList.get(position).getPlaylist_cat_id());
                } else {
                    activity.updateData(streamId, name,relatedMovieDataList.get(position).getStreamType(),relatedMovieDataList.get(position).getContainerExtension(),relatedMovieDataList.get(position).getStreamIcon(),relatedMovieDataList.get(position).getCategoryId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return relatedMovieDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView iv_image,iv_heart;
        private TextView tv_title;
        private LinearLayout ll_movie_sub_cat;

        /**
         * Binds the title, poster, heart and clickable container views once, when the holder is
         * created.
         */
        public ViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
            tv_title = view.findViewById(R.id.tv_title);
            ll_movie_sub_cat = view.findViewById(R.id.card_movie_sub_cat);
            iv_heart = view.findViewById(R.id.iv_heart);
        }
    }
}
