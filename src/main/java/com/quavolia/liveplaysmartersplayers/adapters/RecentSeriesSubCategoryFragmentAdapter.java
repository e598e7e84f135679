/*
 * Shows a list of series as cover-and-title tiles, and a heart on each tile marks whether that
 * series is stored in the series favourites database. A tap opens NewSeriesDetailActivity with the
 * series fields passed as intent extras. A long press opens a popup menu that can add the series
 * to a playlist through UtilClass, store it as a favourite, or remove it from favourites. The
 * favourites database is queried on every bind and again when the menu opens, so both the heart
 * and the menu follow the stored state. After any successful add or remove, the shared
 * FavSeriesSinglton cache is cleared.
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

/**
 * The list passed in is kept by reference and read on every bind, and this adapter never adds or
 * removes entries itself.
 */
public class RecentSeriesSubCategoryFragmentAdapter extends RecyclerView.Adapter<RecentSeriesSubCategoryFragmentAdapter.ViewHolder> {

    private ArrayList<SeriesDataModelClass> seriesDataList;
    private Context context;
    /**
     * Opened once per adapter from the given context and reused for every favourite check, insert
     * and delete below.
     */
    private FavoriteSeriesDataBase favoriteSeriesDataBase;
    private ArrayList<SeriesDataModelClass> FavSeriesList;
    FavoriteDataBase favoriteDataBase;

    /**
     * The context is used to open the favourites database here, and later to inflate rows, start
     * the detail activity and show toasts.
     */
    public RecentSeriesSubCategoryFragmentAdapter(ArrayList<SeriesDataModelClass> seriesDataList, Context context) {
        this.seriesDataList = seriesDataList;
        this.context = context;
        favoriteSeriesDataBase = new FavoriteSeriesDataBase(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's root layout params apply while
        // leaving RecyclerView to attach the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_movie_sub_category_fragment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // A null name sets empty text so that a recycled row does not keep the previous series'
        // title.
        if (seriesDataList.get(position).getName() != null) {
            holder.tv_title.setText(seriesDataList.get(position).getName());
        } else {
            holder.tv_title.setText("");
        }
        // The cover has three cases: null and empty both show the placeholder, and any other value
        // is loaded by Picasso.
        if (seriesDataList.get(position).getCover() != null) {
            if (!seriesDataList.get(position).getCover().equalsIgnoreCase("")) {
                try {
                    // The image is scaled to 120 by 160 pixels, and the placeholder shows while it
                    // loads and again if the load fails.
                    Picasso.with(context)
                            .load(seriesDataList.get(position).getCover())
                            .resize(120, 160)
                            .error(R.drawable.movie_placeholder)
                            .placeholder(R.drawable.movie_placeholder)
                            .into(holder.iv_image);
                } catch (Exception e) {
                    // Any exception thrown while building the request is shown as a short toast of
                    // its string form, and the image view is left unchanged.
                    Toast.makeText(context, "" + e, Toast.LENGTH_SHORT).show();
                }
            } else {
                holder.iv_image.setImageResource(R.drawable.movie_placeholder);
            }
        } else {
            holder.iv_image.setImageDrawable(context.getResources().getDrawable(R.drawable.movie_placeholder));
        }

        holder.ll_outer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This handler reads the position captured when the row was bound, while the
                // long-press handler below reads holder.getAdapterPosition() at the moment it
                // fires.
                int seriesid = seriesDataList.get(position).getSeriesId();
                String seriesname = seriesDataList.get(position).getName();
                Intent intent = new Intent(context, NewSeriesDetailActivity.class);
                intent.putExtra("series_id", seriesid);
                intent.putExtra("seriesname", seriesname);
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
        Boolean status = false;
        // Checked on every bind, so a recycled holder always gets the heart state of its current
        // series and not of the one it showed before.
        status = favoriteSeriesDataBase.checkFavorites(seriesDataList.get(position).getSeriesId());
        if (status) {
            holder.iv_heart.setVisibility(View.VISIBLE);
        } else {
            holder.iv_heart.setVisibility(View.GONE);
        }


        holder.ll_outer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Every field is read from the holder's current adapter position at the moment of
                // the press and passed to popmenu as plain values.
                popmenu(holder, seriesDataList.get(holder.getAdapterPosition()).getSeriesId(),
                        seriesDataList.get(holder.getAdapterPosition()).getName(),
                        seriesDataList.get(holder.getAdapterPosition()).getCover(),
                        seriesDataList.get(holder.getAdapterPosition()).getPlot(),
                        seriesDataList.get(holder.getAdapterPosition()).getCast(),
                        seriesDataList.get(holder.getAdapterPosition()).getDirector(),
                        seriesDataList.get(holder.getAdapterPosition()).getGenre(),
                        seriesDataList.get(holder.getAdapterPosition()).getReleaseDate(),
                        seriesDataList.get(holder.getAdapterPosition()).getLastModified(),
                        seriesDataList.get(holder.getAdapterPosition()).getRating(),
                        seriesDataList.get(holder.getAdapterPosition()).getBackdropPath(),
                        seriesDataList.get(holder.getAdapterPosition()).getYoutubeTrailer());
                // Returning true consumes the long press, so the tap listener does not also open
                // the detail screen.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return seriesDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_image;
        private TextView tv_title;
        private ImageView iv_heart;
        private LinearLayout ll_outer;

        ViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
            tv_title = view.findViewById(R.id.tv_title);
            iv_heart = view.findViewById(R.id.iv_heart);
            ll_outer = view.findViewById(R.id.ll_outer);

        }
    }

    /**
     * Builds and shows the options popup for one series. The menu item handlers use the passed
     * values and the holder, so they act on the series that was pressed even if the list changes
     * while the popup is open.
     */
    private void popmenu(final ViewHolder holder, final int series_id, final String series_name, final String cover, final String plot, final String cast, final String director, final String genere, final String release_date, final String last_modified, final String rating, final String backdrop, final String youtube_trailer) {
        // With a null context no popup is built and the long press does nothing visible.
        if (context != null) {
            // The popup is anchored to the tile's title.
            PopupMenu popup = new PopupMenu(context, holder.tv_title);
            popup.inflate(R.menu.menu_option_playlist_fav);
            Boolean status = false;

            // When the series is already a favourite, menu item 0 is made visible; otherwise item
            // 1 is.
            status = favoriteSeriesDataBase.checkFavorites(series_id);
            if (status) {
                popup.getMenu().getItem(0).setVisible(true);
            } else {
                popup.getMenu().getItem(1).setVisible(true);
            }

            PopupMenu.OnMenuItemClickListener listener = new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    // Each handled item dismisses the popup itself, and ids that match no case are
                    // ignored.
                    switch (menuItem.getItemId()) {
                        case R.id.add_to_playlist:
                            // The item type is passed as "series", and empty strings fill two of
                            // the slots.
                            UtilClass.showPlaylistpopup(context, series_id, series_name, "series", cover, "", plot, genere, cast, director, rating, "", release_date,backdrop,youtube_trailer);
                            popup.dismiss();
                            break;
                        case R.id.favoirte:
                            addtoFavMethod(series_id, series_name, cover, plot, cast, director, genere, release_date, last_modified, rating,backdrop,youtube_trailer);
                            popup.dismiss();
                            break;
                        case R.id.unfavorite:
                            unfavorite(series_id, holder.getAdapterPosition());
                            popup.dismiss();
                            break;
                    }
                    return false;
                }


                // Stores the series in the favourites database and sets the heart to match the
                // result: shown on success, hidden on failure.
                private void addtoFavMethod(int series_id, String series_name, String cover, String plot, String cast, String director, String genere, String release_date, String last_modified, String rating,String backdrop,String youtube_trailer) {

                    long added_row = favoriteSeriesDataBase.addToSeriesFavourite(series_id, series_name, cover, plot, cast, director, genere, release_date, last_modified, rating,backdrop,youtube_trailer);
                    // A positive value returned by the insert is treated as success.
                    if (added_row > 0) {
                        // A successful insert clears the cached list held by FavSeriesSinglton, so
                        // the next reader fetches a fresh series favourites list.
                        FavSeriesSinglton.getInstance().setFavSeriesList(null);
                        holder.iv_heart.setVisibility(View.VISIBLE);
                        UtilClass.showtoast(context, context.getResources().getString(R.string.add_to_fav));
                    } else {
                        holder.iv_heart.setVisibility(View.GONE);
                        UtilClass.showtoast(context, context.getResources().getString(R.string.error_on_adding_fav));
                    }
                }

                // Deletes the series from favourites and hides its heart on success, or shows the
                // heart again and an error toast on failure.
                void unfavorite(int series_id, final int adapterPosition) {
                    // A positive value returned by the delete is treated as success.
                    long deleterow = favoriteSeriesDataBase.removeFromFavourite(series_id);
                    if (deleterow > 0) {
                        UtilClass.showtoast(context, context.getString(R.string.remove_from_fav));
                        holder.iv_heart.setVisibility(View.GONE);
                        // This adapter's list is never shortened, so the row is reported changed,
                        // not removed: it stays in the recent row without its heart.
                        notifyDataSetChanged();
                        // adapterPosition was read when the item was tapped, so it refers to the
                        // row that opened the popup.
                        notifyItemChanged(adapterPosition);
                        // As after an insert, the cached favourites list is cleared so the next
                        // reader loads it again from the database.
                        FavSeriesSinglton.getInstance().setFavSeriesList(null);
                    } else {
                        UtilClass.showtoast(context, context.getResources().getString(R.string.error_on_remove_tofav));
                        holder.iv_heart.setVisibility(View.VISIBLE);
                    }
                }
            };
            // The listener must be set before show() so that taps on the visible menu reach it.
            popup.setOnMenuItemClickListener(listener);
            popup.show();
        }
    }

}
