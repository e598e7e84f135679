/*
 * Shows the movies and series of one playlist as image cards in a RecyclerView, bound from a list
 * of MovieSeriesDataModelClass items. A tap opens the movie or series detail screen, chosen by the
 * item's stream type. A long press opens a popup menu for copying, external playback, favorites
 * and removal from the playlist. Favorite state is read from and written to the movie or series
 * favorites database, and each card's heart icon mirrors it. filter searches the full list on a
 * worker thread and swaps the shown list on the UI thread, and a confirmed removal asks the owning
 * PlayListSubCatActivity to reload.
 */
package com.quavolia.liveplaysmartersplayers.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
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
import com.quavolia.liveplaysmartersplayers.activities.MovieDetailActivity;
import com.quavolia.liveplaysmartersplayers.activities.NewSeriesDetailActivity;
import com.quavolia.liveplaysmartersplayers.activities.PlayListSubCatActivity;
import com.quavolia.liveplaysmartersplayers.datebase.FavoriteDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.FavoriteSeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.PlayListMoviesSeriesDataBase;
import com.quavolia.liveplaysmartersplayers.modelClass.MovieSeriesDataModelClass;
import com.quavolia.liveplaysmartersplayers.utils.AppConst;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.FavMovieSinglton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Holds two list references: MovieSeriesDataList is what the RecyclerView shows, and completeList
 * is the unfiltered source that filter searches.
 */
public class PlaylistSubCategoryActivityAdapter extends RecyclerView.Adapter<PlaylistSubCategoryActivityAdapter.ViewHolder> {

    /**
     * List currently bound to rows; it starts as the constructor's list and filter replaces it
     * with either completeList or a new filtered list.
     */
    private ArrayList<MovieSeriesDataModelClass> MovieSeriesDataList;
    private Context context;
    /**
     * Unfiltered source for filter; only the constructor assigns it, so an empty query always
     * restores it.
     */
    private ArrayList<MovieSeriesDataModelClass> completeList;
    private FavoriteDataBase favoriteDataBase;
    private FavoriteSeriesDataBase favoriteSeriesDataBase;
    private PlayListMoviesSeriesDataBase playListMoviesSeriesDataBase;
    /**
     * Owning screen, called back after a successful playlist removal so it can refresh its data.
     */
    private com.quavolia.liveplaysmartersplayers.activities.PlayListSubCatActivity activity;

    /**
     * Both list fields start as the same reference to the caller's list, not a copy, so changes
     * the caller makes to that list show here until filter replaces MovieSeriesDataList. The three
     * database helpers are created once per adapter and reused by every bind and menu action.
     */
    public PlaylistSubCategoryActivityAdapter(ArrayList<MovieSeriesDataModelClass> MovieSeriesDataList, Context context, PlayListSubCatActivity playlistActivity) {
        this.MovieSeriesDataList = MovieSeriesDataList;
        this.context = context;
        this.completeList = MovieSeriesDataList;
        this.activity = playlistActivity;
        favoriteDataBase = new FavoriteDataBase(context);
        favoriteSeriesDataBase = new FavoriteSeriesDataBase(context);
        playListMoviesSeriesDataBase = new PlayListMoviesSeriesDataBase(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the layout params of
        // custom_movie_sub_category and leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_movie_sub_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Rows are recycled, so the title is set in both branches; without the else, a null name
        // would leave the previous item's title visible.
        if (MovieSeriesDataList.get(position).getName() != null) {
            holder.tv_title.setText(MovieSeriesDataList.get(position).getName());
        } else {
            holder.tv_title.setText("");
        }
        // Only a non-null, non-empty URL goes to Picasso; otherwise the placeholder is set
        // directly, which also replaces any image left from a recycled row.
        if (MovieSeriesDataList.get(position).getMovie_series_image() != null && !MovieSeriesDataList.get(position).getMovie_series_image().equalsIgnoreCase("")) {
            try {
                // The image is scaled to 120 by 160 pixels, and movie_placeholder is shown while
                // it loads and if loading fails. An exception thrown while building the request is
                // shown as a toast with its text instead of ending the bind.
                Picasso.with(context).load(MovieSeriesDataList.get(position).getMovie_series_image()).resize(120, 160).error(R.drawable.movie_placeholder).placeholder(R.drawable.movie_placeholder).into(holder.iv_image);
            } catch (Exception e) {
                Toast.makeText(context, "" + e, Toast.LENGTH_SHORT).show();
            }
        } else {
            holder.iv_image.setImageResource(R.drawable.movie_placeholder);
        }

        // Only a case-insensitive "movie" stream type opens MovieDetailActivity; any other value,
        // null included, opens NewSeriesDetailActivity.
        holder.card_movie_sub_cat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String stream_type = MovieSeriesDataList.get(position).getStreamType();
                int movie_series_id = MovieSeriesDataList.get(holder.getAdapterPosition()).getMovie_series_id();
                String container_extension = MovieSeriesDataList.get(holder.getAdapterPosition()).getContainerExtension();
                String movie_series_name = MovieSeriesDataList.get(holder.getAdapterPosition()).getName();
                if (stream_type != null && stream_type.equalsIgnoreCase("movie")) {
                    Intent i = new Intent(context, MovieDetailActivity.class);
                    // The movie screen gets action "playlist" plus the id, type, name, extension,
                    // image and playlist category id as extras; the receiver has to read them
                    // under these same keys.
                    i.setAction("playlist");
                    i.putExtra("streamId", movie_series_id);
                    i.putExtra("stream_type", MovieSeriesDataList.get(holder.getAdapterPosition()).getStreamType());
                    i.putExtra("MovieName", movie_series_name);
                    i.putExtra("ContainerExtension", container_extension);
                    i.putExtra("ImageUrl", MovieSeriesDataList.get(holder.getAdapterPosition()).getMovie_series_image());
                    i.putExtra("catid", MovieSeriesDataList.get(holder.getAdapterPosition()).getPlaylist_cat_id());
                    context.startActivity(i);
                } else {
                    // The series screen gets the id and name plus every detail field, from plot to
                    // trailer, as extras.
                    int seriesId = MovieSeriesDataList.get(holder.getAdapterPosition()).getMovie_series_id();
                    Intent i = new Intent(context, NewSeriesDetailActivity.class);
                    i.putExtra("series_id", seriesId);
                    i.putExtra("seriesname", movie_series_name);
                    i.putExtra("plot", MovieSeriesDataList.get(position).getPlot());
                    i.putExtra("genre", MovieSeriesDataList.get(position).getGenre());
                    i.putExtra("cover", MovieSeriesDataList.get(position).getMovie_series_image());
                    i.putExtra("cast", MovieSeriesDataList.get(position).getCast());
                    i.putExtra("director", MovieSeriesDataList.get(position).getDirector());
                    i.putExtra("rating", MovieSeriesDataList.get(position).getRating());
                    i.putExtra("release_date", MovieSeriesDataList.get(position).getReleaseDate());
                    i.putExtra("back_drop", MovieSeriesDataList.get(position).getBackdropPath());
                    i.putExtra("youtube_trailer", MovieSeriesDataList.get(position).getYoutubeTrailer());
                    context.startActivity(i);
                }
            }

        });
        // Returning true consumes the long press, so the click listener does not also open a
        // detail screen.
        holder.card_movie_sub_cat.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The stream type is passed twice, as streamType and streamtype. Inside popmenu
                // the first sets menu visibility and is forwarded to the helpers; the second picks
                // the movie or series branch for copy, favorite and unfavorite.
                popmenu(holder, MovieSeriesDataList.get(holder.getAdapterPosition()).getMovie_series_id(),
                        MovieSeriesDataList.get(holder.getAdapterPosition()).getName(),
                        MovieSeriesDataList.get(holder.getAdapterPosition()).getStreamType(),
                        MovieSeriesDataList.get(holder.getAdapterPosition()).getMovie_series_image(),
                        MovieSeriesDataList.get(holder.getAdapterPosition()).getContainerExtension(),
                        MovieSeriesDataList.get(position).getPlot(),
                        MovieSeriesDataList.get(position).getCast(),
                        MovieSeriesDataList.get(position).getGenre(),
                        MovieSeriesDataList.get(position).getDirector(),
                        MovieSeriesDataList.get(position).getPlaylist_cat_id(),
                        MovieSeriesDataList.get(position).getPlaylist_name(),
                        MovieSeriesDataList.get(position).getBackdropPath(),
                        MovieSeriesDataList.get(position).getYoutubeTrailer(),
                        MovieSeriesDataList.get(position).getStreamType(),
                        MovieSeriesDataList.get(position).getRating(),
                        MovieSeriesDataList.get(position).getReleaseDate());

                return true;
            }
        });
        // Like the click handler above, a null stream type is treated as not "movie". Any stream
        // type other than "movie" is looked up in the series favorites.
        if ("movie".equalsIgnoreCase(MovieSeriesDataList.get(position).getStreamType())) {
            Boolean isAlreayFav = false;
            // The lookup runs on every bind, so the heart matches the database after recycling or
            // after notifyDataSetChanged.
            isAlreayFav = favoriteDataBase.checkFavorites(MovieSeriesDataList.get(position).getMovie_series_id());
            if (isAlreayFav) {
                holder.iv_heart.setVisibility(View.VISIBLE);
            } else {
                holder.iv_heart.setVisibility(View.GONE);
            }
        } else {
            Boolean isAlreayFav = false;
            isAlreayFav = favoriteSeriesDataBase.checkFavorites(MovieSeriesDataList.get(position).getMovie_series_id());
            if (isAlreayFav) {
                holder.iv_heart.setVisibility(View.VISIBLE);
            } else {
                holder.iv_heart.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, so after filter it is the number of matches.
        return MovieSeriesDataList.size();
    }


    /**
     * Finds the four views once per inflated row so binding does not search the view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_image;
        private TextView tv_title;
        private LinearLayout card_movie_sub_cat;
        private ImageView iv_heart;

        ViewHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_title);
            card_movie_sub_cat = itemView.findViewById(R.id.card_movie_sub_cat);
            iv_heart = itemView.findViewById(R.id.iv_heart);
        }
    }


    /**
     * Matching runs on a new thread, and only the list swap, the empty-message update and
     * notifyDataSetChanged are posted to the UI thread, where RecyclerView changes must happen.
     * context must be an Activity for the runOnUiThread cast; any other Context throws
     * ClassCastException on the worker thread.
     */
    public void filter(final String text, final TextView tv_no_movie_cat_found) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<MovieSeriesDataModelClass> filterList = new ArrayList<>();

                if (filterList != null) {
                    filterList.clear();
                }
                // A null or empty query fills filterList with every item, but the UI step shows
                // completeList itself for that case.
                if (TextUtils.isEmpty(text)) {
                    filterList.addAll(completeList);
                } else {

                    // Every query searches completeList, since an edited query may not narrow the
                    // last one. For example, going from "star" to "stop" searches everything again.
                    if (completeList != null) {
                        //looping through existing elements
                        for (MovieSeriesDataModelClass msdmc : completeList) {
                            // Matching is a case-insensitive substring test on the name, and items
                            // with a null name never match. For example, "Star" lowercases to
                            // "star" and matches "Lone Star" and "STARGATE" but not "Moon".
                            if (msdmc.getName() != null && msdmc.getName().toLowerCase().contains(text.toLowerCase())) {
                                filterList.add(msdmc);
                            }
                        }
                    }
                }
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty query restores completeList; any other query, even one with no
                        // matches, replaces the shown list with filterList.
                        if (TextUtils.isEmpty(text)) {
                            MovieSeriesDataList = completeList;
                        } else if (!filterList.isEmpty() || filterList.isEmpty()) {
                            MovieSeriesDataList = filterList;
                        }
                        // When the shown list ends up empty, the no_movies_found text appears in
                        // the given view; otherwise that view is hidden.
                        if (MovieSeriesDataList != null && MovieSeriesDataList.size() == 0) {
                            tv_no_movie_cat_found.setVisibility(View.VISIBLE);
                            tv_no_movie_cat_found.setText(context.getResources().getString(R.string.no_movies_found));
                        } else {
                            tv_no_movie_cat_found.setVisibility(View.GONE);
                        }
                        // A full refresh is used because the whole list reference may have
                        // changed.
                        notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }


    /**
     * Builds the long-press menu anchored to the title view. For a stream type of "series"
     * (case-insensitive), the menu items at positions 0 and 1 are hidden; for any other type they
     * are shown. For either type, position 3 becomes visible when the item is already in the
     * matching favorites database and position 4 when it is not. The remaining parameters are
     * captured for the menu actions.
     */
    private void popmenu(final ViewHolder holder, final int streamId, String movieName, String streamType, final String stream_icon, String containerExtension, String plot, String cast, String genre, String director, String playlistCatId, String playlistName, final String backdrop, final String youtubetrialer, final String streamtype, final String rating, final String releasedata) {
        // Without a context no menu is built and the long press has no visible effect.
        if (context != null) {
            final PopupMenu popup = new PopupMenu(context, holder.tv_title);
            popup.inflate(R.menu.menu_playlist);

            Boolean isAlreayFav = false;

            if (streamType.equalsIgnoreCase("series")) {
                popup.getMenu().getItem(0).setVisible(false);
                popup.getMenu().getItem(1).setVisible(false);

                isAlreayFav = favoriteSeriesDataBase.checkFavorites(streamId);
                if (isAlreayFav) {
                    popup.getMenu().getItem(3).setVisible(true);
                } else {
                    popup.getMenu().getItem(4).setVisible(true);
                }
            } else {
                popup.getMenu().getItem(0).setVisible(true);
                popup.getMenu().getItem(1).setVisible(true);

                isAlreayFav = favoriteDataBase.checkFavorites(streamId);
                if (isAlreayFav) {
                    popup.getMenu().getItem(3).setVisible(true);
                } else {
                    popup.getMenu().getItem(4).setVisible(true);
                }
            }

            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Each case acts on the values captured when the menu was built, not on the
                    // row's current item.
                    switch (item.getItemId()) {
                        case R.id.copy_to:
                            // The shared refresh flag is set before the playlist picker opens. For
                            // a movie only id, name, type, icon and extension are sent and the
                            // detail fields are blank; other types also forward plot, genre, cast,
                            // director, rating, release date, backdrop and trailer.
                            AppConst.isNeedToRefresh = true;
                            if (streamtype.equalsIgnoreCase(AppConst.TypeMovie)) {
                                UtilClass.showPlaylistpopup(context, streamId, movieName, streamType, stream_icon, containerExtension, "", "", "", "", "", "", "", "", "");
                            } else {
                                UtilClass.showPlaylistpopup(context, streamId, movieName, streamType, stream_icon, containerExtension, plot, genre, cast, director, rating, "", releasedata, backdrop, youtubetrialer);
                            }
                            popup.dismiss();
                            break;

                        case R.id.download:

                            // Only shows a toast; this case does not dismiss the popup itself.
                            Toast.makeText(context, "Comming soon", Toast.LENGTH_SHORT).show();
                            break;

                        case R.id.play_with_mx:
                            // External playback hands the id, extension, a player key ("mx" or
                            // "vlc") and the stream type to UtilClass.playwithPlayer.
                            UtilClass.playwithPlayer(context, streamId, containerExtension, "mx", streamType);
                            popup.dismiss();
                            break;

                        case R.id.play_with_vlc:
                            UtilClass.playwithPlayer(context, streamId, containerExtension, "vlc", streamType);
                            popup.dismiss();
                            break;

                        case R.id.remove_from_playlist:
                            // Removal waits for the confirmation dialog; nothing is deleted until
                            // the user accepts.
                            showconfirmationpopup(streamId);
                            popup.dismiss();
                            break;

                        case R.id.move_to:

                            // Only raises the shared MOVIE_TO flag in AppConst; nothing else is
                            // done here.
                            AppConst.MOVIE_TO = true;
                            popup.dismiss();
                            break;

                        case R.id.favoirte:
                            // Movies go through addtoFavMethod. Other types are added to the
                            // series favorites, where a positive return value counts as success
                            // and shows the heart.
                            if (streamtype.equalsIgnoreCase(AppConst.TypeMovie)) {
                                addtoFavMethod(movieName, streamType, streamId, stream_icon, containerExtension);
                            } else if (favoriteSeriesDataBase.addToSeriesFavourite(streamId, movieName, stream_icon, plot, cast, director, genre, releasedata, "", rating, backdrop, youtubetrialer) > 0) {
                                holder.iv_heart.setVisibility(View.VISIBLE);
                                UtilClass.showtoast(context, context.getResources().getString(R.string.add_to_fav));
                            } else {
                                UtilClass.showtoast(context, context.getResources().getString(R.string.error_on_adding_fav));
                            }

                            popup.dismiss();
                            break;

                        case R.id.unfavorite:
                            unfavorite(streamId);
                            popup.dismiss();
                            break;
                    }

                    return false;
                }

                // The id from addToFavourite counts as success only above zero. On success the
                // list held in FavMovieSinglton is set to null and the heart is shown; on failure
                // the heart is hidden and an error toast appears.
                private void addtoFavMethod(String movieName, String streamType, int streamId, String stream_icon, String containerExtension) {
                    long id = favoriteDataBase.addToFavourite(movieName, streamType, streamId, stream_icon, containerExtension);
                    if (id > 0) {
                        FavMovieSinglton.getInstance().setFavMoviesList(null);
                        holder.iv_heart.setVisibility(View.VISIBLE);
                        UtilClass.showtoast(context, context.getResources().getString(R.string.add_to_fav));
                    } else {
                        holder.iv_heart.setVisibility(View.GONE);
                        UtilClass.showtoast(context, context.getResources().getString(R.string.error_on_adding_fav));
                    }
                }

                private void unfavorite(int StreamId) {
                    // Favorites are removed from the movie or series favorites table by stream id. A
                    // result of 0 rows counts as a failure, and the heart stays visible.
                    int i = streamtype.equalsIgnoreCase(AppConst.TypeMovie) ? favoriteDataBase.removeFromFavourite(StreamId)
                            : favoriteSeriesDataBase.removeFromFavourite(StreamId);
                    if (i > 0) {
                        UtilClass.showtoast(context, context.getString(R.string.remove_from_fav));
                        holder.iv_heart.setVisibility(View.GONE);
                        // The singleton's movie favorites list is set to null after a series
                        // removal as well as a movie removal.
                        FavMovieSinglton.getInstance().setFavMoviesList(null);
                    } else {
                        UtilClass.showtoast(context, context.getResources().getString(R.string.error_on_remove_tofav));
                        holder.iv_heart.setVisibility(View.VISIBLE);
                    }
                }
            });
            popup.show();//showing popup menu
        }
    }

    /**
     * Asks before deleting the item from the playlist table. Choosing No clears
     * AppConst.isNeedToRefresh, which copy_to may have set; cancelling with back or an outside tap
     * skips that listener and leaves the flag as it was.
     */
    private void showconfirmationpopup(final int stream_id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setCancelable(true)
                .setTitle(context.getResources().getString(R.string.confirm_to_removing))
                .setIcon(R.drawable.ic_question)
                .setMessage("Do you want to proceed ?")
                .setNegativeButton(context.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppConst.isNeedToRefresh = false;
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(context.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        // data stays 0 when the database helper is absent, which reports an error
                        // below.
                        int data = 0;
                        if (playListMoviesSeriesDataBase != null) {
                            data = playListMoviesSeriesDataBase.deleteOneByOnePlayListData(stream_id);
                        }

                        // The delete returns the number of rows removed for this stream id; only a
                        // positive count shows success, asks the activity to reload through
                        // updatedate and sets the refresh flag.
                        if (data > 0) {
                            UtilClass.showtoast(context, "Removed From Playlist Successfully");
                            activity.updatedate();
                            AppConst.isNeedToRefresh = true;
                        } else {
                            UtilClass.showtoast(context, "Error on Removing");

                        }
                    }
                });
        builder.show();
    }

}
