/*
 * Fills a row of related series tiles on the series detail screen, one tile per
 * SeriesDataModelClass in the list given to the constructor. Each bind sets the title and loads
 * the cover through Picasso, or falls back to a placeholder. It shows a heart when
 * FavoriteSeriesDataBase reports the series id as a favorite. Tapping a tile sends that series's
 * fields back to the owning SeriesDetailActivity through updateData. The adapter keeps the
 * caller's list by reference, so changes to that list appear only after the caller notifies the
 * adapter.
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
import com.quavolia.liveplaysmartersplayers.activities.SeriesDetailActivity;
import com.quavolia.liveplaysmartersplayers.datebase.FavoriteSeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SeriesDataBase;
import com.quavolia.liveplaysmartersplayers.modelClass.SeriesDataModelClass;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RelatedSeriesAdapter extends RecyclerView.Adapter<RelatedSeriesAdapter.ViewHolder> {

    Context context;
    private ArrayList<SeriesDataModelClass> relatedSeriesDataList;
    private SeriesDataBase seriesDataBase;
    private SeriesDetailActivity activity;
    /**
     * Compared case-insensitively with "playlist" on each tap; a null value counts as not
     * matching.
     */
    private String action;
    /**
     * Built once here and queried on every bind to decide whether the heart shows.
     */
    private FavoriteSeriesDataBase favoriteSeriesDataBase;

    /**
     * Both database helpers are created from the given context up front, so binding never builds
     * them per row; activity is the object that receives tap callbacks.
     */
    public RelatedSeriesAdapter(Context context, ArrayList<SeriesDataModelClass> relatedSeriesDataList, SeriesDetailActivity activity, String action) {
        this.context = context;
        this.relatedSeriesDataList = relatedSeriesDataList;
        seriesDataBase = new SeriesDataBase(context);
        this.activity = activity;
        this.action = action;
        favoriteSeriesDataBase = new FavoriteSeriesDataBase(context);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself;
        // RelatedVideoAdapter inflates the same tile layout.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_movie_sub_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // A null name shows the fixed text "Movie"; an empty name is shown as it is.
        if (relatedSeriesDataList.get(position).getName() != null) {
            holder.tv_title.setText(relatedSeriesDataList.get(position).getName());
        } else {
            holder.tv_title.setText("Movie");
        }
        // There are three cover cases: null sets the placeholder drawable, an empty string sets
        // the placeholder resource, and any other value goes to Picasso.
        if (relatedSeriesDataList.get(position).getCover() != null) {
            if (!relatedSeriesDataList.get(position).getCover().equalsIgnoreCase("")) {
                try {
                    // Picasso scales the image to 120 by 160 pixels and shows the placeholder
                    // while loading and again if loading fails; an exception thrown while building
                    // the request is shown as a toast holding the exception text.
                    Picasso.with(context)
                            .load(relatedSeriesDataList.get(position).getCover())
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
        // The heart visibility below follows the value returned by checkFavorites for the bound row.
        // A recycled holder has its heart set on every bind, either way, so it never keeps the
        // state of the row it showed before.
        if (favoriteSeriesDataBase.checkFavorites(relatedSeriesDataList.get(position).getSeriesId())) {

            holder.iv_heart.setVisibility(View.VISIBLE);
        } else {
            holder.iv_heart.setVisibility(View.GONE);
        }

        // The listener reads the row at the position captured when this holder was bound, not the
        // holder's current adapter position.
        holder.ll_movie_sub_cat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int seriesId = relatedSeriesDataList.get(position).getSeriesId();
                String name = relatedSeriesDataList.get(position).getName();
               String plot = relatedSeriesDataList.get(position).getPlot();
               String Genere = relatedSeriesDataList.get(position).getGenre();
               String cover = relatedSeriesDataList.get(position).getCover();
               String cast = relatedSeriesDataList.get(position).getCast();
               String director = relatedSeriesDataList.get(position).getDirector();
               String rating = relatedSeriesDataList.get(position).getRating();
               String categoryId = relatedSeriesDataList.get(position).getCategoryId();
               String releaseDate=relatedSeriesDataList.get(position).getReleaseDate();
               String backdropPath = relatedSeriesDataList.get(position).getBackdropPath();
                String youtubeTrailer=relatedSeriesDataList.get(position).getYoutubeTrailer();

                // Both branches pass the same twelve values, so updateData gets identical
                // arguments whatever action holds.
                if (action != null && action.equalsIgnoreCase("playlist")) {
                    activity.updateData(seriesId, name,plot,Genere,cover,cast,director,rating,categoryId,releaseDate,backdropPath,youtubeTrailer);
                } else {
                    activity.updateData(seriesId, name,plot,Genere,cover,cast,director,rating,categoryId,releaseDate,backdropPath,youtubeTrailer);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list directly, so it reflects any changes the caller
        // made to that list.
        return relatedSeriesDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView iv_image,iv_heart;
        private TextView tv_title;
        private LinearLayout ll_movie_sub_cat;

        /**
         * Looks up the four tile views once per inflated view, so later binds reuse them;
         * card_movie_sub_cat is the view that takes the tap.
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
