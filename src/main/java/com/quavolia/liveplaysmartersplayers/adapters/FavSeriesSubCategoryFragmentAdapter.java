/*
 * Shows favourite series as poster tiles in a RecyclerView and lets the user open, unfavourite,
 * favourite or add each one to a playlist. Every bind fills the title and cover, asks
 * FavoriteSeriesDataBase whether the series is stored to set the heart icon, and attaches
 * listeners. A tap starts NewSeriesDetailActivity with the series fields as extras. A long press
 * opens a popup menu whose actions write to the database, clear the FavSeriesSinglton cache and,
 * on removal, shrink seriesDataList, which is the caller's own list reference, then call the
 * fragment's updatedate once the list is empty.
 */
package com.quavolia.liveplaysmartersplayers.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.activities.NewSeriesDetailActivity;
import com.quavolia.liveplaysmartersplayers.datebase.FavoriteDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.FavoriteSeriesDataBase;
import com.quavolia.liveplaysmartersplayers.fragments.FavMovieSeriesCatFragment;
import com.quavolia.liveplaysmartersplayers.modelClass.SeriesDataModelClass;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.FavSeriesSinglton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FavSeriesSubCategoryFragmentAdapter extends RecyclerView.Adapter<FavSeriesSubCategoryFragmentAdapter.ViewHolder> {

    private Context context;
    private ArrayList<SeriesDataModelClass> FavSeriesList;
    private ArrayList<SeriesDataModelClass> seriesDataList;
    FavoriteDataBase favoriteDataBase;
    /**
     * Told through updatedate when the last tile is removed; may be null, which unfavorite checks
     * before the call.
     */
    FavMovieSeriesCatFragment fragment;
    /**
     * Built once in the constructor from the adapter's context and queried on every bind and every
     * popup, so the heart and menu always reflect the stored state rather than a cached flag.
     */
    private FavoriteSeriesDataBase favoriteSeriesDataBase;

    public FavSeriesSubCategoryFragmentAdapter(ArrayList<SeriesDataModelClass> seriesDataList, Context context, FavMovieSeriesCatFragment fragment) {
        this.seriesDataList = seriesDataList;
        this.context = context;
        this.fragment = fragment;

        this.favoriteSeriesDataBase = new FavoriteSeriesDataBase(context);
    }

    @NonNull
    @Override
    public FavSeriesSubCategoryFragmentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params of the root are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_movie_sub_category_fragment, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // A null name is written as empty text so a recycled row does not keep the previous
        // series' title.
        if (seriesDataList.get(position).getName() != null) {
            holder.tv_title.setText(seriesDataList.get(position).getName());
        } else {
            holder.tv_title.setText("");
        }
        // Three cover cases: null and empty both fall back to the placeholder, while any other
        // string is loaded by Picasso, resized to 120 by 160, with the placeholder shown while
        // loading and on load error.
        if (seriesDataList.get(position).getCover() != null) {
            if (!seriesDataList.get(position).getCover().equalsIgnoreCase("")) {
                try {
                    Picasso.with(context).load(seriesDataList.get(position).getCover())
                            .resize(120, 160)
                            .error(R.drawable.movie_placeholder)
                            .placeholder(R.drawable.movie_placeholder)
                            .into(holder.iv_image);

                } catch (Exception e) {
                    // Only exceptions thrown while building the request land here and are shown as
                    // a toast with the exception text; failed downloads use the error drawable
                    // instead.
                    Toast.makeText(context, e + "", Toast.LENGTH_SHORT).show();
                }
            } else {
                holder.iv_image.setImageResource(R.drawable.movie_placeholder);
            }
        } else {
            holder.iv_image.setImageDrawable(context.getResources().getDrawable(R.drawable.movie_placeholder));
        }

        // This listener reads the position given to this bind, whereas the long-click listener
        // asks the holder for its position at click time.
        holder.ll_outer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int series_id = seriesDataList.get(position).getSeriesId();
                String seriesName = seriesDataList.get(position).getName();

                // Extras are keyed by plain strings, so the receiving activity has to read exactly
                // these names and types, for example series_id as an int.
                Intent intent = new Intent(context, NewSeriesDetailActivity.class);
                intent.putExtra("series_id", series_id);
                intent.putExtra("seriesname", seriesName);
                intent.putExtra("plot", seriesDataList.get(position).getPlot());
                intent.putExtra("genre", seriesDataList.get(position).getGenre());
                intent.putExtra("cover", seriesDataList.get(position).getCover());
                intent.putExtra("cast", seriesDataList.get(position).getCast());
                intent.putExtra("director", seriesDataList.get(position).getDirector());
                intent.putExtra("rating", seriesDataList.get(position).getRating());
                intent.putExtra("release_date", seriesDataList.get(position).getReleaseDate());
                intent.putExtra("catid", seriesDataList.get(position).getCategoryId());
                intent.putExtra("back_drop", seriesDataList.get(position).getBackdropPath());
                intent.putExtra("youtube_trailer", seriesDataList.get(position).getYoutubeTrailer());
                context.startActivity(intent);

            }
        });


        Boolean bool = false;
        // One database lookup per bind; recycled views are reset to VISIBLE or GONE each time so
        // no stale heart survives scrolling.
        if (favoriteSeriesDataBase.checkFavorites(seriesDataList.get(position).getSeriesId())) {
            holder.iv_heart.setVisibility(View.VISIBLE);
        } else {
            holder.iv_heart.setVisibility(View.GONE);
        }


        // Returning true consumes the long press so the tap listener on the same view does not
        // also fire.
        holder.ll_outer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                popmenu(holder, seriesDataList.get(holder.getAdapterPosition()).getSeriesId(), seriesDataList.get(holder.getAdapterPosition()).getName(), seriesDataList.get(holder.getAdapterPosition()).getCover(),
                        seriesDataList.get(holder.getAdapterPosition()).getPlot(), seriesDataList.get(holder.getAdapterPosition()).getCast(),
                        seriesDataList.get(holder.getAdapterPosition()).getDirector(), seriesDataList.get(holder.getAdapterPosition()).getGenre(),
                        seriesDataList.get(holder.getAdapterPosition()).getReleaseDate(), seriesDataList.get(holder.getAdapterPosition()).getLastModified(),
                        seriesDataList.get(holder.getAdapterPosition()).getRating(), seriesDataList.get(holder.getAdapterPosition()).getBackdropPath(),
                        seriesDataList.get(holder.getAdapterPosition()).getYoutubeTrailer());

                return true;
            }
        });
    }

    int Postion = 0;

    @Override
    public int getItemCount() {
        return seriesDataList.size();
    }

    /**
     * Looks up the four row views once per holder so binding does not search the view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_image;
        private TextView tv_title;
        private ImageView iv_heart;
        private LinearLayout ll_outer;

        ViewHolder(View itemView){
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_heart = itemView.findViewById(R.id.iv_heart);
            ll_outer = itemView.findViewById(R.id.ll_outer);
        }
    }

    /**
     * Anchors the menu to the title view and shows it only when a context is present; all series
     * fields are captured as finals so the click lambda can pass them on.
     */
    private void popmenu(final ViewHolder holder, final int series_id, final String series_name, final String cover, final String plot,
                         final String cast, final String director, final String genere, final String release_date,
                         final String last_modified, final String rating, final String backdrop, final String youtube_trailer) {
        if (context != null) {
            PopupMenu popup = new PopupMenu(context, holder.tv_title);
            //inflating menu from xml resource
            popup.inflate(R.menu.menu_option_playlist_fav);
            Boolean bool = false;


            // Item 0 (unfavourite) is shown only for a stored series and item 1 (favourite) only
            // otherwise, so the menu XML must keep those two items in that order and hidden by
            // default.
            if (favoriteSeriesDataBase.checkFavorites(series_id)) {
                popup.getMenu().getItem(0).setVisible(true);
            } else {
                popup.getMenu().getItem(1).setVisible(true);
            }
            // Each handled item dismisses the popup explicitly; the lambda returns false whatever
            // item was chosen.
            PopupMenu.OnMenuItemClickListener menuItemClickListener = (MenuItem item) -> {

                switch (item.getItemId()) {
                    case R.id.favoirte:
                        addtoFavMethod(holder, series_id, series_name, cover, plot, cast, director, genere, release_date, last_modified, rating, backdrop, youtube_trailer);
                        popup.dismiss();
                        break;

                    case R.id.unfavorite:
                        // The position is read when the menu item is clicked, so it matches the
                        // row's current place in seriesDataList.
                        unfavorite(holder, series_id, holder.getAdapterPosition());
                        popup.dismiss();
                        break;

                    case R.id.add_to_playlist:
                        // Tags the entry as "series" and passes empty strings in two slots;
                        // last_modified is not forwarded here.
                        UtilClass.showPlaylistpopup(context, series_id, series_name, "series", cover, "", plot, genere, cast, director, rating,
                                "", release_date, backdrop, youtube_trailer);
                        popup.dismiss();
                        break;
                }
                return false;
            };
            popup.setOnMenuItemClickListener(menuItemClickListener);
            popup.show();
        }
    }

    /**
     * Success is judged by a returned value above zero; on success the favourite cache is cleared
     * so it is rebuilt from the database and the heart is shown, otherwise the heart is hidden and
     * an error toast appears.
     */
    private void addtoFavMethod(ViewHolder holder, int series_id, String series_name, String cover, String plot, String cast, String director, String genere, String release_date, String last_modified, String rating, String backdrop, String youtube_trailer) {
        long rowInserted = favoriteSeriesDataBase.addToSeriesFavourite(series_id, series_name, cover, plot, cast, director, genere, release_date, last_modified, rating, backdrop, youtube_trailer);
        if (rowInserted > 0) {

            // Clears the cached favourite series list so it is rebuilt on next use.
            FavSeriesSinglton.getInstance().setFavSeriesList(null);
            holder.iv_heart.setVisibility(View.VISIBLE);
            UtilClass.showtoast(context, context.getResources().getString(R.string.add_to_fav));
        } else {
            holder.iv_heart.setVisibility(View.GONE);
            UtilClass.showtoast(context, context.getResources().getString(R.string.error_on_adding_fav));
        }
    }

    /**
     * position must be a current index into seriesDataList because it is passed straight to
     * remove. With one remaining item at position 0, a successful delete removes it, the size
     * becomes 0 and the fragment's updatedate is called.
     */
    void unfavorite(ViewHolder holder, int series_id, int position) {

        int rowsDeleted = favoriteSeriesDataBase.removeFromFavourite(series_id);
        if (rowsDeleted > 0) {
            UtilClass.showtoast(context, context.getString(R.string.remove_from_fav));
            holder.iv_heart.setVisibility(View.GONE);
            // The list is changed before the notifications so getItemCount already returns the new
            // size when the RecyclerView asks.
            seriesDataList.remove(position);
            notifyDataSetChanged();
            notifyItemRemoved(position);
            // Cleared only after a row was actually deleted, so a failed delete keeps the cached
            // list.
            FavSeriesSinglton.getInstance().setFavSeriesList(null);
            if (seriesDataList != null && seriesDataList.size() == 0) {
                if (fragment != null) {
                    fragment.updatedate();
                }
            }
        } else {
            UtilClass.showtoast(context, context.getResources().getString(R.string.error_on_remove_tofav));
            // A failed delete leaves the series stored, so the heart stays visible and the row
            // stays in the list.
            holder.iv_heart.setVisibility(View.VISIBLE);
        }

    }
}
