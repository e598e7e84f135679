/*
 * Binds series entries to rows built from custom_movie_sub_category, each showing a title, a cover
 * image and a heart icon for favorites. A tap opens NewSeriesDetailActivity with the row's fields
 * as extras. A long press opens a popup menu that adds the series to a playlist, or adds it to or
 * removes it from FavoriteSeriesDataBase, and updates the heart in place. filter() builds a
 * case-insensitive name match from completeList on a worker thread, then swaps seriesDataList and
 * refreshes on the UI thread. Every bind, click and item count reads seriesDataList; after
 * construction it is reassigned only in that UI-thread step.
 */
package com.quavolia.liveplaysmartersplayers.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.quavolia.liveplaysmartersplayers.datebase.FavoriteSeriesDataBase;
import com.quavolia.liveplaysmartersplayers.modelClass.SeriesDataModelClass;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.FavSeriesSinglton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SeriesSubCategoryAdapter extends RecyclerView.Adapter<SeriesSubCategoryAdapter.ViewHolder> {

    /**
     * seriesDataList holds the rows currently shown, which is either the full list or the latest
     * filter result.
     */
    private ArrayList<SeriesDataModelClass> seriesDataList,FavSeriesList;
    private ArrayList<SeriesDataModelClass> completeList;
    private Context context;
    /**
     * Opened once per adapter and queried on every bind and every long press to decide the heart
     * icon and the menu entries.
     */
    private FavoriteSeriesDataBase favoriteSeriesDataBase;
    String url = "";
    Dialog dialog, dialog_create;

    public SeriesSubCategoryAdapter(ArrayList<SeriesDataModelClass> seriesDataList, Context context) {
        this.seriesDataList = seriesDataList;
        this.context = context;
        // completeList keeps the unfiltered list; filter() searches it for every query.
        completeList = seriesDataList;
        favoriteSeriesDataBase = new FavoriteSeriesDataBase(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_movie_sub_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Setting an empty title for a null name clears any text left over from the row this
        // recycled holder showed before.
        if (seriesDataList.get(position).getName() != null) {
            holder.tv_title.setText(seriesDataList.get(position).getName());
        } else {
            holder.tv_title.setText("");
        }
        // A null or empty cover skips Picasso and sets the placeholder directly, which also
        // replaces any image from an earlier row.
        if (seriesDataList.get(position).getCover() != null) {
            if (!seriesDataList.get(position).getCover().equalsIgnoreCase("")) {
                try {
                    // Picasso loads the image asynchronously, scaled to 120 by 160 pixels, and
                    // shows the placeholder both while loading and on failure.
                    Picasso.with(context)
                            .load(seriesDataList.get(position).getCover())
                            .resize(120, 160)
                            .error(R.drawable.movie_placeholder)
                            .placeholder(R.drawable.movie_placeholder)
                            .into(holder.iv_image);

                } catch (Exception e) {
                    // An exception thrown while setting up the request is shown as a toast with
                    // its text instead of being propagated.
                    Toast.makeText(context, "" + e, Toast.LENGTH_SHORT).show();
                }
            } else {
                holder.iv_image.setImageResource(R.drawable.movie_placeholder);
            }
        } else {
            holder.iv_image.setImageResource(R.drawable.movie_placeholder);
        }

        // Listeners are set on every bind and read the row through getAdapterPosition() when the
        // event fires, because the bound position can go stale after filter() swaps the list.
        holder.card_movie_sub_cat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int seriesid = seriesDataList.get(holder.getAdapterPosition()).getSeriesId();

                String seriesname = seriesDataList.get(holder.getAdapterPosition()).getName();
                Intent intent = new Intent(context, NewSeriesDetailActivity.class);
                intent.putExtra("series_id", seriesid);
                intent.putExtra("seriesname", seriesname);
                // These extras use the same click-time position, so they come from the same row
                // as series_id.
                intent.putExtra("plot", seriesDataList.get(holder.getAdapterPosition()).getPlot());
                intent.putExtra("genre", seriesDataList.get(holder.getAdapterPosition()).getGenre());
                intent.putExtra("cover", seriesDataList.get(holder.getAdapterPosition()).getCover());
                intent.putExtra("cast", seriesDataList.get(holder.getAdapterPosition()).getCast());
                intent.putExtra("director", seriesDataList.get(holder.getAdapterPosition()).getDirector());
                intent.putExtra("rating", seriesDataList.get(holder.getAdapterPosition()).getRating());
                intent.putExtra("release_date", seriesDataList.get(holder.getAdapterPosition()).getReleaseDate());
                intent.putExtra("back_drop",seriesDataList.get(holder.getAdapterPosition()).getBackdropPath());
                intent.putExtra("youtube_trailer",seriesDataList.get(holder.getAdapterPosition()).getYoutubeTrailer());
                intent.putExtra("catid", seriesDataList.get(holder.getAdapterPosition()).getCategoryId());
                context.startActivity(intent);
            }
        });

        // Returning true consumes the long press, so the tap handler does not also fire.
        holder.card_movie_sub_cat.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The row's fields are passed by value, so the menu acts on the series that was
                // long-pressed even if the list changes while the menu is open.
                popmenu(holder,seriesDataList.get(holder.getAdapterPosition()).getSeriesId(),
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
                return true;
            }
        });

        Boolean search = false;
        // Heart visibility is recomputed from the database on each bind, so a rebound row matches
        // favorite changes made through the popup menu.
        if (favoriteSeriesDataBase.checkFavorites(seriesDataList.get(position).getSeriesId())) {
            holder.iv_heart.setVisibility(View.VISIBLE);
        } else {
            holder.iv_heart.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Counts the current list, so after filtering it reports the number of matches.
        return seriesDataList.size();
    }

    /**
     * Precondition: context must be an Activity, because the result is posted through
     * runOnUiThread and the cast fails otherwise. Each call starts its own thread.
     */
    public void filter(String text, LinearLayout tv_no_movie_cat_found) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<SeriesDataModelClass> filterList = new ArrayList<>();
                if (filterList != null) {
                    filterList.clear();
                }
                // TextUtils.isEmpty treats both null and "" as empty, and either one returns every
                // row.
                if (TextUtils.isEmpty(text)) {
                    filterList.addAll(completeList);
                } else {
                    // Every query searches the full list, because an edited query may match rows
                    // that the previous result left out.
                    if (completeList != null) {
                        for (SeriesDataModelClass sdmc : completeList) {
                            // A series without a name is skipped.
                            if (sdmc.getName() != null && sdmc.getName().toLowerCase().contains(text.toLowerCase())) {
                                filterList.add(sdmc);
                            }
                        }
                    }
                }
                ((Activity) context).runOnUiThread(new Runnable() {
                    public void run() {
                        if (TextUtils.isEmpty(text)) {
                            seriesDataList = completeList;
                        } else if (!filterList.isEmpty() || filterList.isEmpty()) {
                            seriesDataList = filterList;
                        }
                        // tv_no_movie_cat_found is shown only when the swapped-in list has no
                        // rows.
                        if (seriesDataList != null && seriesDataList.size() == 0)
                            tv_no_movie_cat_found.setVisibility(View.VISIBLE);
                        else
                            tv_no_movie_cat_found.setVisibility(View.GONE);
                        notifyDataSetChanged();
                    }
                });
            }
        });
        thread.start();
    }

    /**
     * Looks up the four child views once per inflated row, so every later bind reuses them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_image, iv_heart;
        private TextView tv_title;
        private LinearLayout card_movie_sub_cat;

        ViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
            tv_title = view.findViewById(R.id.tv_title);
            card_movie_sub_cat = view.findViewById(R.id.card_movie_sub_cat);
            iv_heart = view.findViewById(R.id.iv_heart);
        }
    }

    /**
     * Builds the long-press menu for one series. The fields arrive as parameters, so the handlers
     * below need no list lookup.
     */
    private void popmenu(final ViewHolder holder, final int series_id,
                         final String series_name, final String cover,final String plot,
                         final String cast,final String director,final String genre,final String releaseDate,
                         final String last_modified,final String rating,final String backdrdrop,final String  youtubetrailer) {
        if (context != null) {
            // The menu is anchored to the title view of the pressed row.
            final PopupMenu popup = new PopupMenu(context, holder.tv_title);
            PopupMenu menu = popup;
            menu.inflate(R.menu.menu_option_playlist_fav);
            Boolean search = false;
            // Only one of the first two menu entries is switched on here: entry 0 when the series
            // is already a favorite, and entry 1 otherwise.
            if (favoriteSeriesDataBase.checkFavorites(series_id)) {
                popup.getMenu().getItem(0).setVisible(true);
            } else {
                popup.getMenu().getItem(1).setVisible(true);
            }
            PopupMenu.OnMenuItemClickListener listener = new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(MenuItem item) {
                    // Each handled item dismisses the popup explicitly. The method returns false
                    // for every item.
                    switch (item.getItemId()) {
                        case R.id.add_to_playlist:
                            UtilClass.showPlaylistpopup(context,series_id,series_name,"series",
                                    cover,"",plot,genre,cast,director,rating,"",releaseDate,backdrdrop,youtubetrailer);
                            popup.dismiss();
                            break;
                        case R.id.favoirte:
                            addtoFavMethod(series_id,series_name,cover,plot,cast,director,genre,releaseDate,last_modified,rating,backdrdrop,youtubetrailer);
                            popup.dismiss();
                            break;
                        case R.id.unfavorite:
                            unfavorite(series_id);
                            popup.dismiss();
                            break;
                    }
                    return false;
                }

                private void addtoFavMethod(int seriesId, String seriesName, String cover, String plot, String cast, String director, String genre, String releaseDate, String lastModified, String rating, String backdrdrop, String youtubeTrailer) {
                    // A positive id counts as success. The shared favorites list in
                    // FavSeriesSinglton is then set to null and the heart is shown; otherwise the
                    // heart is hidden and an error toast appears.
                    long id = favoriteSeriesDataBase.addToSeriesFavourite(seriesId, seriesName, cover, plot, cast,
                            director, genre, releaseDate, lastModified, rating, backdrdrop, youtubeTrailer);
                    if (id > 0) {
                        FavSeriesSinglton.getInstance().setFavSeriesList(null);
                        holder.iv_heart.setVisibility(View.VISIBLE);
                        UtilClass.showtoast(context,
                                context.getResources().getString(R.string.add_to_fav));
                    } else {
                        holder.iv_heart.setVisibility(View.GONE);
                        UtilClass.showtoast(context,
                                context.getResources().getString(R.string.error_on_adding_fav));
                    }
                }

                void unfavorite(int movie_id) {
                    // Same rule as adding: a positive count means the series was removed, and the
                    // shared list is reset. On failure the heart stays visible.
                    int id = favoriteSeriesDataBase.removeFromFavourite(movie_id);
                    if (id > 0) {
                        UtilClass.showtoast(context, context.getString(R.string.remove_from_fav));
                        holder.iv_heart.setVisibility(View.GONE);
                        FavSeriesSinglton.getInstance().setFavSeriesList(null);
                    } else {
                        UtilClass.showtoast(context, context.getResources().getString(R.string.error_on_remove_tofav));
                        holder.iv_heart.setVisibility(View.VISIBLE);
                    }
                }
            };
            // The listener is attached before show() so that the first selection is handled.
            menu.setOnMenuItemClickListener(listener);
            menu.show();
        }
    }

}
