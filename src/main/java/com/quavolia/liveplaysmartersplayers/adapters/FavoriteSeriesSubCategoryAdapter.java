/*
 * Shows a list of series records as cards, each with a title, a cover image and a heart that
 * appears when the series is in the favorites table. Tapping a card opens NewSeriesDetailActivity
 * with the series fields as intent extras. A long press opens a popup menu that adds the series to
 * the favorites database or removes it, then updates the heart on that card. filter searches by
 * name on a background thread and swaps the displayed list on the UI thread. seriesDataList is
 * what the RecyclerView shows, while completeList keeps the constructor's list so each search
 * starts from the full set.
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
import com.quavolia.liveplaysmartersplayers.datebase.SeriesDataBase;
import com.quavolia.liveplaysmartersplayers.modelClass.SeriesDataModelClass;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.FavSeriesSinglton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FavoriteSeriesSubCategoryAdapter extends RecyclerView.Adapter<FavoriteSeriesSubCategoryAdapter.ViewHolder> {

    private Context context;
    /**
     * Both start as the same reference, the caller's list, and filter later points seriesDataList
     * at a new list while completeList stays put.
     */
    private ArrayList<SeriesDataModelClass> seriesDataList, completeList;
    String url = "";
    private SeriesDataBase seriesDataBase;
    private FavoriteSeriesDataBase favoriteSeriesDataBase;
    Dialog dialog, dialog_create;
    private ArrayList<SeriesDataModelClass> FavSeriesList;

    /**
     * The context must be an Activity if filter is called, because filter casts it to post results
     * back to the UI thread; both database helpers are built once here and shared by every bind
     * and menu action.
     */
    public FavoriteSeriesSubCategoryAdapter(ArrayList<SeriesDataModelClass> seriesDataList, Context context) {
        this.seriesDataList = seriesDataList;
        this.context = context;
        this.completeList = seriesDataList;
        seriesDataBase = new SeriesDataBase(context);
        favoriteSeriesDataBase = new FavoriteSeriesDataBase(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the card itself.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_movie_sub_category, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // A null name sets an empty title so a recycled holder does not keep the previous item's
        // text.
        if (seriesDataList.get(position).getName() != null) {
            holder.tv_title.setText(seriesDataList.get(position).getName());
        } else {
            holder.tv_title.setText("");
        }

        // A cover is loaded only when the URL is neither null nor empty; both other cases set the
        // placeholder, which also replaces any image a recycled holder still shows.
        if (seriesDataList.get(position).getCover() != null) {
            if (!seriesDataList.get(position).getCover().equalsIgnoreCase("")) {
                try {
                    Picasso.with(context).load(seriesDataList.get(position).getCover())
                            .resize(120, 160)
                            .error(R.drawable.movie_placeholder)
                            .placeholder(R.drawable.movie_placeholder)
                            .into(holder.iv_image);
                } catch (Exception e) {
                    // A failure while building the Picasso request is reported in a toast instead
                    // of ending the bind.
                    Toast.makeText(context, "" + e, Toast.LENGTH_SHORT).show();
                }
            } else {
                holder.iv_image.setImageResource(R.drawable.movie_placeholder);
            }
        } else {
            holder.iv_image.setImageResource(R.drawable.movie_placeholder);
        }

        holder.card_movie_sub_cat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Id, name and category id are read through getAdapterPosition when the click
                // happens, while the remaining extras come from the position captured when the
                // holder was bound.
                int series_id = seriesDataList.get(holder.getAdapterPosition()).getSeriesId();
                String series_name = seriesDataList.get(holder.getAdapterPosition()).getName();

                // These extra keys are the names the detail screen reads, so renaming one here
                // breaks that lookup.
                Intent intent = new Intent(context, NewSeriesDetailActivity.class);
                intent.putExtra("series_id", series_id);
                intent.putExtra("seriesname", series_name);
                intent.putExtra("plot", seriesDataList.get(position).getPlot());
                intent.putExtra("genre", seriesDataList.get(position).getGenre());
                intent.putExtra("cover", seriesDataList.get(position).getCover());
                intent.putExtra("cast", seriesDataList.get(position).getCast());
                intent.putExtra("director", seriesDataList.get(position).getDirector());
                intent.putExtra("rating", seriesDataList.get(position).getRating());
                intent.putExtra("release_date", seriesDataList.get(position).getReleaseDate());
                intent.putExtra("catid", seriesDataList.get(holder.getAdapterPosition()).getCategoryId());
                intent.putExtra("youtube_trailer", seriesDataList.get(position).getYoutubeTrailer());
                context.startActivity(intent);
            }
        });

        holder.card_movie_sub_cat.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Every field needed to write a favorite row is passed along, so the menu can
                // insert it without reading the list again.
                popmenu(holder,   seriesDataList.get(holder.getAdapterPosition()).getSeriesId(),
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
                // Returning true consumes the long press, so the plain click listener does not
                // also fire.
                return true;
            }
        });

        Boolean isFavorites = false;
        // The heart is decided by a database lookup on every bind, so a notifyDataSetChanged after
        // favorites change elsewhere redraws the hearts correctly.
        isFavorites = favoriteSeriesDataBase.checkFavorites(seriesDataList.get(position).getSeriesId());

        if (isFavorites) {
            holder.iv_heart.setVisibility(View.VISIBLE);
        } else {
            holder.iv_heart.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so after a search this is the number of matches.
        return seriesDataList.size();
    }

    /**
     * Example: with names "Dark", "Dexter" and null, the text "DE" becomes "de", which matches
     * only "Dexter"; "dark" lacks it and the null name is skipped, so one card shows and
     * ll_no_data_found is hidden.
     */
    public void filter(final String text, final LinearLayout ll_no_data_found) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Each call builds its own result list on its own thread, so one search never
                // writes into the list that another search produced.
                final ArrayList<SeriesDataModelClass> filterList = new ArrayList<>();
                if (filterList != null) {
                    filterList.clear();
                }
                if (TextUtils.isEmpty(text)) {
                    // Empty text copies the whole list, though the UI step below shows
                    // completeList itself in that case.
                    filterList.addAll(completeList);
                } else {

                    // Search the full list on every query, since the new text may not narrow the last one
                    if (completeList != null) {
                        for (SeriesDataModelClass series : completeList) {
                            // Matching is a case-insensitive substring test on the name. A null
                            // name never matches.
                            if (series.getName() != null && series.getName().toLowerCase().contains(text.toLowerCase())) {
                                filterList.add(series);
                            }
                        }
                    }
                }

                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.isEmpty(text)) {
                            seriesDataList = completeList;
                        } else if (!filterList.isEmpty() || filterList.isEmpty()) {
                            seriesDataList = filterList;
                        }

                        // Zero items shows the empty-state view; any items hide it.
                        if (seriesDataList != null && seriesDataList.size() == 0) {
                            ll_no_data_found.setVisibility(View.VISIBLE);
                        } else {
                            ll_no_data_found.setVisibility(View.GONE);
                        }

                        // A full refresh is used because a search can change any number of rows.
                        notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }


    /**
     * Views are looked up once per holder, so binding only sets their values.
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
     * The popup is anchored on the card's title; the series fields are passed in because the
     * handlers below need them after the menu closes.
     */
    private void popmenu(ViewHolder holder, int series_id, String series_name,
                         String cover, String plot, String cast, String director, String genere,
                         String release_date,
                         String last_modified,
                         String rating, String backdrop, String youtube_trailer
    ) {
        if (context != null) {
            PopupMenu popup = new PopupMenu(context, holder.tv_title);
            // Which option is shown depends on the menu resource's item order: index 0 is made
            // visible for a series already in favorites, index 1 otherwise.
            popup.inflate(R.menu.menu_option_playlist_fav);

            Boolean isFavorites = false;
            isFavorites = favoriteSeriesDataBase.checkFavorites(series_id);

            if (isFavorites) {
                popup.getMenu().getItem(0).setVisible(true);
            } else {
                popup.getMenu().getItem(1).setVisible(true);
            }

            PopupMenu.OnMenuItemClickListener onMenuItemClickListener = new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    // Each branch dismisses the popup itself after acting on the chosen item.
                    int i = menuItem.getItemId();
                    if (i == R.id.add_to_playlist) {
                        Toast.makeText(context,"Comming soon",Toast.LENGTH_SHORT).show();
                        popup.dismiss();
                    } else
                    if (i == R.id.favoirte) {
                        addtoFavMethod(series_id, series_name, cover, plot, cast, director, genere, release_date, last_modified, rating, backdrop, youtube_trailer);
                        popup.dismiss();
                    } else
                    if (i == R.id.unfavorite) {
                        unfavorite(series_id);
                        popup.dismiss();
                    }
                    return false;
                }

                // The insert result is treated as success only when it is above zero.
                private void addtoFavMethod(int series_id, String series_name,
                                            String cover, String plot, String cast, String director, String genere, String release_date, String last_modified,
                                            String rating, String backdrop, String youtube_trailer) {
                    long ff = favoriteSeriesDataBase.addToSeriesFavourite(series_id, series_name,
                        cover, plot, cast, director, genere, release_date, last_modified, rating, backdrop, youtube_trailer);
                    if (ff > 0) {
                        // After a successful change, the list held in FavSeriesSinglton is set to
                        // null so it no longer holds the favorites from before the change.
                        FavSeriesSinglton.getInstance().setFavSeriesList(null);
                        holder.iv_heart.setVisibility(View.VISIBLE);
                        UtilClass.showtoast(context, context.getResources().getString(R.string.add_to_fav));
                    } else {
                        // On a failed insert the heart is hidden, so the card shows the series as
                        // not a favorite.
                        holder.iv_heart.setVisibility(View.GONE);
                        UtilClass.showtoast(context, context.getResources().getString(R.string.error_on_adding_fav));
                    }
                }

                // removeFromFavourite returns a row count; zero means nothing was deleted, so the
                // heart stays visible and an error toast is shown.
                void unfavorite(int series_id) {
                    int rowsUpdated = favoriteSeriesDataBase.removeFromFavourite(series_id);
                    if (rowsUpdated > 0) {
                        UtilClass.showtoast(context, context.getString(R.string.remove_from_fav));
                        holder.iv_heart.setVisibility(View.GONE);
                        // The shared list is cleared here too, for the same reason as after an
                        // insert.
                        FavSeriesSinglton.getInstance().setFavSeriesList(null);
                    } else {
                        UtilClass.showtoast(context, context.getResources().getString(R.string.error_on_remove_tofav));
                        holder.iv_heart.setVisibility(View.VISIBLE);
                    }
                }
            };

            // The listener holds onto this holder and these field values, so the update lands on
            // the card that was long-pressed.
            popup.setOnMenuItemClickListener(onMenuItemClickListener);

            popup.show();
        }

    }


}
