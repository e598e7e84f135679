/*
 * Shows a grid of movie and series entries from a playlist, with a poster, a title and a heart
 * icon that is visible when the entry is already a favorite. Binding reads each row's data from
 * the list passed to the constructor and checks one of two favorite databases, picked by stream
 * type. A tap opens a movie or series detail screen and passes the row's data as intent extras. A
 * long press opens a popup menu whose handlers play the item, add it to a playlist, or add it to
 * or remove it from favorites. Each favorite change updates that row's heart and clears the list
 * held by FavMovieSinglton.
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
import com.quavolia.liveplaysmartersplayers.activities.MovieDetailActivity;
import com.quavolia.liveplaysmartersplayers.activities.NewSeriesDetailActivity;
import com.quavolia.liveplaysmartersplayers.datebase.FavoriteDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.FavoriteSeriesDataBase;
import com.quavolia.liveplaysmartersplayers.modelClass.MovieSeriesDataModelClass;
import com.quavolia.liveplaysmartersplayers.utils.AppConst;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.FavMovieSinglton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PlaylistSubCategoryFragmentAdapter extends RecyclerView.Adapter<PlaylistSubCategoryFragmentAdapter.ViewHolder> {
    private ArrayList<MovieSeriesDataModelClass> FavmovieList;
    /**
     * Stored by reference and read directly by getItemCount and every bind, so any change the
     * caller makes to this list must be followed by the usual RecyclerView notify calls.
     */
    private ArrayList<MovieSeriesDataModelClass> movieseriesDataList;
    private Context context;
    /**
     * Both database helpers are created once per adapter and shared by binding (heart visibility)
     * and by the popup handlers (favorite checks, inserts and removals).
     */
    FavoriteDataBase favoriteDataBase;
    private FavoriteSeriesDataBase favoriteSeriesDataBase;

    public PlaylistSubCategoryFragmentAdapter(ArrayList<MovieSeriesDataModelClass> movieseriesDataList, Context context) {
        this.movieseriesDataList = movieseriesDataList;
        this.context = context;
        favoriteDataBase = new FavoriteDataBase(context);
        favoriteSeriesDataBase = new FavoriteSeriesDataBase(context);
    }

    @NonNull
    @Override
    public PlaylistSubCategoryFragmentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_movie_sub_category_fragment, parent, false);
        PlaylistSubCategoryFragmentAdapter.ViewHolder vh = new PlaylistSubCategoryFragmentAdapter.ViewHolder(view);
        return vh;
    }

    /**
     * Caches the four child views looked up once per inflated row, so rebinding a recycled row
     * needs no further findViewById calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_outer;
        private ImageView iv_image;
        private ImageView iv_heart;
        private TextView tv_title;

        ViewHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_heart = itemView.findViewById(R.id.iv_heart);
            ll_outer = itemView.findViewById(R.id.ll_outer);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PlaylistSubCategoryFragmentAdapter.ViewHolder holder, final int position) {

        // A null name is written as an empty string so that a recycled row does not keep the
        // previous item's title.
        if (movieseriesDataList.get(position).getName() != null) {
            holder.tv_title.setText(movieseriesDataList.get(position).getName());
        } else {
            holder.tv_title.setText("");
        }

        // A null URL and an empty URL (compared ignoring case, which for "" means exactly empty)
        // both show the placeholder directly. Only a non-empty URL goes through Picasso.
        if (movieseriesDataList.get(position).getMovie_series_image() != null) {
            if (!movieseriesDataList.get(position).getMovie_series_image().equalsIgnoreCase("")) {

                try {
                    // Picasso scales the image to 120x160 and shows the placeholder while loading
                    // and on load failure. An exception thrown while building the request is shown
                    // as a toast with the exception's text.
                    Picasso.with(context)
                            .load(movieseriesDataList.get(position).getMovie_series_image())
                            .resize(120, 160)
                            .error(R.drawable.movie_placeholder).placeholder(R.drawable.movie_placeholder)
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

        holder.ll_outer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only a stream type equal to "movie", ignoring case, opens the movie screen.
                // Every other value opens the series screen.
                if (movieseriesDataList.get(position).getStreamType().equalsIgnoreCase("movie")) {
                    Intent intent = new Intent(context, MovieDetailActivity.class);
                    // The receiving activities read these extras by these exact string keys, so
                    // renaming a key here must be matched there. In this branch each extra is read
                    // at the holder's current adapter position.
                    intent.setAction("playlist");
                    intent.putExtra("streamId", movieseriesDataList.get(holder.getAdapterPosition()).getMovie_series_id());

                    intent.putExtra("MovieName", movieseriesDataList.get(holder.getAdapterPosition()).getName());
                    intent.putExtra("stream_type", movieseriesDataList.get(holder.getAdapterPosition()).getStreamType());
                    intent.putExtra("ContainerExtension", movieseriesDataList.get(holder.getAdapterPosition()).getContainerExtension());
                    intent.putExtra("ImageUrl", movieseriesDataList.get(holder.getAdapterPosition()).getMovie_series_image());
                    context.startActivity(intent);
                } else {

                    // The series branch reads every field at the position captured when the row
                    // was bound.
                    int series_id = movieseriesDataList.get(position).getMovie_series_id();
                    String main_title = movieseriesDataList.get(position).getName();

                    Intent intent = new Intent(context, NewSeriesDetailActivity.class);
                    intent.putExtra("series_id", series_id);
                    intent.putExtra("seriesname", main_title);
                    intent.putExtra("plot", movieseriesDataList.get(position).getPlot());
                    intent.putExtra("genre", movieseriesDataList.get(position).getGenre());
                    intent.putExtra("cover", movieseriesDataList.get(position).getMovie_series_image());
                    intent.putExtra("cast", movieseriesDataList.get(position).getCast());
                    intent.putExtra("director", movieseriesDataList.get(position).getDirector());
                    intent.putExtra("rating", movieseriesDataList.get(position).getRating());
                    intent.putExtra("release_date", movieseriesDataList.get(position).getReleaseDate());
                    intent.putExtra("back_drop", movieseriesDataList.get(position).getBackdropPath());
                    intent.putExtra("youtube_trailer", movieseriesDataList.get(position).getYoutubeTrailer());
                    context.startActivity(intent);
                }
            }
        });


        // The constant is on the left, so a null stream type does not throw and falls to the
        // series database. For example, a row with stream type "live" or null has its heart
        // checked against FavoriteSeriesDataBase.
        if ("movie".equalsIgnoreCase(movieseriesDataList.get(position).getStreamType())) {
            Boolean favorite = false;
            favorite = favoriteDataBase.checkFavorites(movieseriesDataList.get(position).getMovie_series_id());
            // The heart is set in both branches because rows are recycled. Skipping the GONE case
            // would leave the previous item's heart on screen.
            if (favorite) {
                holder.iv_heart.setVisibility(View.VISIBLE);
            } else {
                holder.iv_heart.setVisibility(View.GONE);
            }
        } else {
            Boolean favorite = false;
            favorite = favoriteSeriesDataBase.checkFavorites(movieseriesDataList.get(position).getMovie_series_id());
            if (favorite) {
                holder.iv_heart.setVisibility(View.VISIBLE);
            } else {
                holder.iv_heart.setVisibility(View.GONE);
            }
        }
        // Returning true consumes the long press. The first five values are read at the holder's
        // current adapter position, and the rest at the position captured at bind time.
        holder.ll_outer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                popmenu(holder, movieseriesDataList.get(holder.getAdapterPosition()).getMovie_series_id(), movieseriesDataList.get(holder.getAdapterPosition()).getName(), movieseriesDataList.get(holder.getAdapterPosition()).getStreamType(), movieseriesDataList.get(holder.getAdapterPosition()).getMovie_series_image(), movieseriesDataList.get(holder.getAdapterPosition()).getContainerExtension(), movieseriesDataList.get(position).getPlot(), movieseriesDataList.get(position).getCast(), movieseriesDataList.get(position).getBackdropPath(), movieseriesDataList.get(position).getDirector(), movieseriesDataList.get(position).getGenre(), movieseriesDataList.get(position).getRating(), movieseriesDataList.get(position).getReleaseDate(), movieseriesDataList.get(position).getYoutubeTrailer());

                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return movieseriesDataList.size();
    }

    /**
     * Builds and shows the per-item action menu. The holder is kept by the listener so that
     * favorite changes can update this row's heart after the menu closes.
     */
    private void popmenu(ViewHolder holder, int streamId, String movieName, String streamType, String stream_icon, String containerExtension, final String plot, final String casts, String backdrop, String director, String genre, String rating, String releasedata, String youtubetrailer) {
        // With a null context no menu is built and the long press does nothing further.
        if (context != null) {
            PopupMenu popup = new PopupMenu(context, holder.tv_title);
            popup.inflate(R.menu.menu_option_vls_mx_dwnld_fav);
            Boolean favorite = false;
            // The first three menu items are hidden only for "series" and shown for every other
            // type. Then exactly one of items 3 and 4 is made visible, depending on whether the id
            // is already a favorite. For example, type "live" takes the else branch and is checked
            // against FavoriteDataBase, unlike the heart logic in binding.
            if (streamType.equalsIgnoreCase("series")) {
                popup.getMenu().getItem(0).setVisible(false);
                popup.getMenu().getItem(1).setVisible(false);
                popup.getMenu().getItem(2).setVisible(false);

                favorite = favoriteSeriesDataBase.checkFavorites(streamId);
                if (favorite) {
                    popup.getMenu().getItem(3).setVisible(true);
                } else {
                    popup.getMenu().getItem(4).setVisible(true);
                }
            } else {
                popup.getMenu().getItem(0).setVisible(true);
                popup.getMenu().getItem(1).setVisible(true);
                popup.getMenu().getItem(2).setVisible(true);
                favorite = favoriteDataBase.checkFavorites(streamId);
                if (favorite) {
                    popup.getMenu().getItem(3).setVisible(true);
                } else {
                    popup.getMenu().getItem(4).setVisible(true);
                }

            }
            // A final reference is needed so that the anonymous listener can dismiss the popup.
            final PopupMenu finalPopup = popup;

            PopupMenu.OnMenuItemClickListener popMenuItemListener;
            popMenuItemListener = new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        // The "mx" player call is made only for movies, but sendMovieDataForPlay
                        // runs for every stream type, with four empty strings and the type.
                        case R.id.play_with_mx:
                            if (streamType.equalsIgnoreCase("movie")) {
                                UtilClass.playwithPlayer(context, streamId, containerExtension, "mx", streamType);
                            }
                            UtilClass.sendMovieDataForPlay(context, streamId, containerExtension, "", "", "", "", streamType);
                            finalPopup.dismiss();
                            break;

                        // For any type other than "movie", this item only dismisses the popup.
                        case R.id.play_with_vlc:
                            if (streamType.equalsIgnoreCase("movie")) {
                                UtilClass.playwithPlayer(context, streamId, containerExtension, "vlc", streamType);
                            }

                            finalPopup.dismiss();
                            break;

                        // Only a toast is shown here. Unlike the other cases, dismiss is not
                        // called.
                        case R.id.download:
                            Toast.makeText(context, "Comming soon", Toast.LENGTH_SHORT).show();
                            break;
                        case R.id.add_to_playlist:
                            // An empty string is passed in the slot between rating and release
                            // date, mirroring the empty stream argument in the series favorite
                            // insert.
                            UtilClass.showPlaylistpopup(context, streamId, movieName, streamType, stream_icon, containerExtension, plot, genre, casts, director, rating, "", releasedata, backdrop, youtubetrailer);
                            finalPopup.dismiss();
                            break;
                        case R.id.favoirte:
                            // Here the type is compared with AppConst.TypeMovie rather than the
                            // literal used elsewhere. A null type goes to the series insert.
                            if (streamType != null && streamType.equalsIgnoreCase(AppConst.TypeMovie)) {
                                //movie
                                addtoFavMovieMethod(favoriteDataBase, movieName, streamType, streamId, stream_icon, containerExtension);
                            } else {
                                //series
                                addtoFavseriesMethod(streamId, movieName, stream_icon, plot, casts, director, genre, releasedata, "", rating, backdrop, youtubetrailer);

                            }
                            finalPopup.dismiss();
                            break;
                        case R.id.unfavorite:
                            unfavorite(streamId, streamType);
                            finalPopup.dismiss();
                            break;

                    }
                    // False is returned for every item, including the ones handled above.
                    return false;
                }

                // Creates the series database helper if the field is null, then inserts the
                // series. A return value above zero counts as success and shows the heart. Any
                // other value hides the heart and shows the error toast.
                private void addtoFavseriesMethod(int streamId, String movieName, String stream_icon, String plot, String casts, String director, String genre, String releasedata, String stream, String rating, String backdrop, String youtubetrailer) {
                    if (favoriteSeriesDataBase == null) {
                        favoriteSeriesDataBase = new FavoriteSeriesDataBase(context);
                    }
                    long insert = favoriteSeriesDataBase.addToSeriesFavourite(streamId, movieName, stream_icon, plot, casts, director, genre, releasedata, stream, rating, backdrop, youtubetrailer);
                    if (insert > 0) {


                        // The list cached in FavMovieSinglton is set to null after every
                        // successful favorite change (series or movie insert, or removal), so
                        // anything reading it no longer sees a list built before this change.
                        FavMovieSinglton.getInstance().setFavMoviesList(null);

                        holder.iv_heart.setVisibility(View.VISIBLE);
                        UtilClass.showtoast(context, context.getResources().getString(R.string.add_to_fav));
                    } else {
                        holder.iv_heart.setVisibility(View.GONE);
                        UtilClass.showtoast(context, context.getResources().getString(R.string.error_on_adding_fav));
                    }

                }

                // The parameter shadows the field of the same name. The caller passes that field,
                // so both refer to the same helper.
                private void addtoFavMovieMethod(FavoriteDataBase favoriteDataBase, String movieName, String streamType, int streamId, String stream_icon, String containerExtension) {
                    long insert = favoriteDataBase.addToFavourite(movieName, streamType, streamId, stream_icon, containerExtension);
                    if (insert > 0) {

                        FavMovieSinglton.getInstance().setFavMoviesList(null);

                        holder.iv_heart.setVisibility(View.VISIBLE);
                        UtilClass.showtoast(context, context.getResources().getString(R.string.add_to_fav));
                    } else {
                        holder.iv_heart.setVisibility(View.GONE);
                        UtilClass.showtoast(context, context.getResources().getString(R.string.error_on_adding_fav));
                    }
                }

                // Removes the id from the movie or series database, using the same type test as
                // the favorite case. A removal count above zero hides the heart and clears the
                // cached list. A count of zero or less keeps the heart visible and shows the
                // removal error toast.
                public void unfavorite(final int streamId, final String streamType) {
                    if (streamType != null && streamType.equalsIgnoreCase(AppConst.TypeMovie)) {
                        //movie
                        if (favoriteDataBase.removeFromFavourite(streamId) > 0) {
                            UtilClass.showtoast(context, context.getString(R.string.remove_from_fav));
                            holder.iv_heart.setVisibility(View.GONE);

                            FavMovieSinglton.getInstance().setFavMoviesList(null);


                        } else {
                            UtilClass.showtoast(context, context.getResources().getString(R.string.error_on_remove_tofav));
                            holder.iv_heart.setVisibility(View.VISIBLE);
                        }
                    } else {
                        //series

                        if (favoriteSeriesDataBase.removeFromFavourite(streamId) > 0) {
                            UtilClass.showtoast(context, context.getString(R.string.remove_from_fav));
                            holder.iv_heart.setVisibility(View.GONE);

                            FavMovieSinglton.getInstance().setFavMoviesList(null);


                        } else {
                            UtilClass.showtoast(context, context.getResources().getString(R.string.error_on_remove_tofav));
                            holder.iv_heart.setVisibility(View.VISIBLE);
                        }
                    }

                }


            };
            // The listener is attached before show so that every item click goes through the
            // switch above.
            popup.setOnMenuItemClickListener(popMenuItemListener);
            popup.show();
        }

    }

}
