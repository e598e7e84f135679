/*
 * Binds a list of SeriesDataModelClass items to rows that show a title, a cover image and a heart
 * marker for favorites, and routes taps and long presses on those rows. A tap opens
 * NewSeriesDetailActivity with the series fields copied into intent extras. A long press opens a
 * popup menu that adds the series to a playlist, adds it to favorites or removes it from
 * favorites. Favorite state comes from FavoriteSeriesDataBase, which is queried on each bind and
 * again when the menu opens. Each successful add or remove also clears the list cached in
 * FavSeriesSinglton.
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
import com.quavolia.liveplaysmartersplayers.modelClass.SeriesDataModelClass;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.FavSeriesSinglton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SeriesSubCategoryFragmentAdapter extends RecyclerView.Adapter<SeriesSubCategoryFragmentAdapter.ViewHolder> {


    /**
     * Holds the caller's own list reference, not a copy. getItemCount and every bind index into
     * it, so the caller's changes reach the screen only after a notify call.
     */
    private ArrayList<SeriesDataModelClass> seriesDataList;
    private ArrayList<SeriesDataModelClass> FavSeriesList;
    /**
     * Opened once in the constructor and reused for every favorite lookup, insert and delete this
     * adapter makes.
     */
    private FavoriteSeriesDataBase favoriteSeriesDataBase;
    private Context context;
    int Postion = 0;
    FavoriteDataBase favoriteDataBase;


    public SeriesSubCategoryFragmentAdapter(ArrayList<SeriesDataModelClass> seriesDataList, Context context) {
        this.seriesDataList = seriesDataList;
        this.context = context;
        this.favoriteSeriesDataBase = new FavoriteSeriesDataBase(context);

    }

    @NonNull
    @Override
    public SeriesSubCategoryFragmentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_movie_sub_category_fragment, parent, false);
        SeriesSubCategoryFragmentAdapter.ViewHolder viewHolder = new SeriesSubCategoryFragmentAdapter.ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SeriesSubCategoryFragmentAdapter.ViewHolder holder, final int position) {


        // A null name is written as an empty string so that a recycled row does not keep the
        // previous series' title.
        if (seriesDataList.get(position).getName() != null) {
            holder.tv_title.setText(seriesDataList.get(position).getName());
        } else {
            holder.tv_title.setText("");
        }


        // There are three cover cases. A null or empty cover shows the placeholder directly. Any
        // other value is loaded by Picasso, scaled to 120 by 160 pixels, with the placeholder
        // shown while loading and if the load fails.
        if (seriesDataList.get(position).getCover() != null) {
            if (!seriesDataList.get(position).getCover().equalsIgnoreCase("")) {

                try {
                    Picasso.with(context)
                            .load(seriesDataList.get(position).getCover())
                            .resize(120,160)
                            .error(R.drawable.movie_placeholder)
                            .placeholder(R.drawable.movie_placeholder)
                            .into(holder.iv_image);
                } catch (Exception e) {
                    // An exception thrown while building the Picasso request is shown as a toast
                    // and does not stop the rest of the bind.
                    Toast.makeText(context, "" + e, Toast.LENGTH_SHORT).show();
                }

            } else {

                holder.iv_image.setImageResource(R.drawable.movie_placeholder);
            }
        } else {
            holder.iv_image.setImageDrawable(context.getResources().getDrawable(R.drawable.movie_placeholder));
        }

        // The tap handler uses the position captured at bind time. It sends each field as its own
        // extra, so these key names must match the ones NewSeriesDetailActivity reads.
        holder.ll_outer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int series_id = seriesDataList.get(position).getSeriesId();
                String name = seriesDataList.get(position).getName();


                Intent intent = new Intent(context, NewSeriesDetailActivity.class);
                intent.putExtra("series_id", series_id);
                intent.putExtra("seriesname", name);
                intent.putExtra("plot", seriesDataList.get(position).getPlot());
                intent.putExtra("genre", seriesDataList.get(position).getGenre());
                intent.putExtra("cover", seriesDataList.get(position).getCover());
                intent.putExtra("cast", seriesDataList.get(position).getCast());
                intent.putExtra("director", seriesDataList.get(position).getDirector());
                intent.putExtra("rating", seriesDataList.get(position).getRating());
                intent.putExtra("release_date", seriesDataList.get(position).getReleaseDate());
                intent.putExtra("catid", seriesDataList.get(position).getCategoryId());
                intent.putExtra("back_drop",seriesDataList.get(position).getBackdropPath());
                intent.putExtra("youtube_trailer",seriesDataList.get(position).getYoutubeTrailer());
                context.startActivity(intent);

            }
        });

        Boolean check = false;
        // This runs one favorites database query per bind, for the bound position like the rest
        // of the bind.
        check = favoriteSeriesDataBase.checkFavorites(seriesDataList.get(position).getSeriesId());
        // Both branches set visibility because rows are recycled. A heart left visible by an
        // earlier favorite row would otherwise stay on a non-favorite one.
        if (check == true) {

            holder.iv_heart.setVisibility(View.VISIBLE);
        } else {
            holder.iv_heart.setVisibility(View.GONE);
        }


        // The long press reads the holder's adapter position at the moment of the press, not the
        // bound position. It then hands popmenu every field the playlist and favorite actions
        // need.
        holder.ll_outer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                popmenu(holder, seriesDataList.get(holder.getAdapterPosition()).getSeriesId(), seriesDataList.get(holder.getAdapterPosition()).getName(), seriesDataList.get(holder.getAdapterPosition()).getCover(),
                        seriesDataList.get(holder.getAdapterPosition()).getPlot(),
                        seriesDataList.get(holder.getAdapterPosition()).getCast(),
                        seriesDataList.get(holder.getAdapterPosition()).getDirector(),
                        seriesDataList.get(holder.getAdapterPosition()).getGenre()
                        ,seriesDataList.get(holder.getAdapterPosition()).getReleaseDate()
                        ,seriesDataList.get(holder.getAdapterPosition()).getLastModified()
                        ,seriesDataList.get(holder.getAdapterPosition()).getRating()
                        ,seriesDataList.get(holder.getAdapterPosition()).getBackdropPath(),
                        seriesDataList.get(holder.getAdapterPosition()).getYoutubeTrailer());
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the backing list, so an empty list shows no rows.
        return seriesDataList.size();
    }

    /**
     * Looks up the four row views once per inflated row so that later binds reuse the references.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_image;
        private TextView tv_title;
        private LinearLayout ll_outer;
        private ImageView iv_heart;

        public ViewHolder(View itemView) {
            super(itemView);

            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_heart = itemView.findViewById(R.id.iv_heart);
            ll_outer = itemView.findViewById(R.id.ll_outer);

        }
    }

    /**
     * The series fields are captured as final parameters, so the menu actions use the values read
     * at the moment of the press. The heart changes go to this holder's views.
     */
    private void popmenu(final ViewHolder holder, final int series_id, final String series_name, final String cover, final String plot, final String cast, final String director, final String genere,
                         final String release_date, final String last_modified, final String rating, final String backdrop, final String youtube_trailer
    ) {
        // Nothing is shown when the adapter was built with a null context.
        if (context != null) {

            final PopupMenu popup = new PopupMenu(context, holder.tv_title);
            // Which toggle is switched on depends on the current favorite state: the menu's first
            // item for a favorite, the second item otherwise.
            popup.inflate(R.menu.menu_option_playlist_fav);
            Boolean check = false;
            check = favoriteSeriesDataBase.checkFavorites(series_id);
            if (check == true) {
                popup.getMenu().getItem(0).setVisible(true);

            } else {
                popup.getMenu().getItem(1).setVisible(true);
            }


            PopupMenu.OnMenuItemClickListener menuItemClickListener = new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    switch (menuItem.getItemId()) {
                        case R.id.add_to_playlist:
                            // Series rows pass the type "series" and empty strings for two of the
                            // fields this call takes.
                            UtilClass.showPlaylistpopup(context, series_id, series_name, "series", cover,"",plot, genere, cast, director, rating,"", release_date, backdrop, youtube_trailer);
                            popup.dismiss();
                            break;
                        case R.id.favoirte:
                            addtoFavMethod(series_id, series_name, cover, plot, cast, director, genere, release_date, last_modified, rating, backdrop, youtube_trailer);
                            popup.dismiss();
                            break;
                        case R.id.unfavorite:
                            unfavorite(series_id, holder.getAdapterPosition());
                            popup.dismiss();
                            break;
                    }
                    // Returning false reports the click as not consumed; each handled case has
                    // already dismissed the popup itself.
                    return false;
                }

                private void addtoFavMethod(final int series_id, String series_name, String cover, String plot, String cast, String director, String genere, String release_date, String last_modified, String rating, String backdrop, String youtube_trailer) {
                    Long rowInserted= favoriteSeriesDataBase.addToSeriesFavourite(series_id, series_name, cover, plot, cast, director, genere, release_date, last_modified, rating, backdrop, youtube_trailer);
                    // A positive returned row id counts as success. Any other value takes the
                    // failure branch, which hides the heart and shows the error string.
                    if (rowInserted > 0) {

                        // Clears the cached favorite series list held by FavSeriesSinglton.
                        FavSeriesSinglton.getInstance().setFavSeriesList(null);
                        holder.iv_heart.setVisibility(View.VISIBLE);
                        UtilClass.showtoast(context, context.getResources().getString(R.string.add_to_fav));

                    } else {
                        holder.iv_heart.setVisibility(View.GONE);
                        UtilClass.showtoast(context, context.getResources().getString(R.string.error_on_adding_fav));
                    }
                }

                void unfavorite(final int series_id, int adapterPosition) {
                    // A positive count from removeFromFavourite counts as success. On failure the
                    // heart is set back to visible because the removal did not happen.
                    if (favoriteSeriesDataBase.removeFromFavourite(series_id) > 0) {
                        UtilClass.showtoast(context, context.getString(R.string.remove_from_fav));
                        holder.iv_heart.setVisibility(View.GONE);
                        // The list is not changed here, so the rebind from notifyDataSetChanged
                        // just refreshes the hearts, and the row is reported changed, not removed.
                        notifyDataSetChanged();
                        notifyItemChanged(adapterPosition);
                        FavSeriesSinglton.getInstance().setFavSeriesList(null);
                    } else {
                        UtilClass.showtoast(context, context.getResources().getString(R.string.error_on_remove_tofav));
                        holder.iv_heart.setVisibility(View.VISIBLE);
                    }
                }


            };

            popup.setOnMenuItemClickListener(menuItemClickListener);
            popup.show();
        }
    }

}
