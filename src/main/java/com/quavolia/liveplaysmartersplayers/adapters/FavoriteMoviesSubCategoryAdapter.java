/*
 * Shows a list of favourite movies, each with a title, a poster and a heart marker, and lets the
 * user search it, open a movie or act on it from a long-press menu. Each bind checks
 * FavoriteDataBase by stream id to decide whether the heart is shown. A tap opens
 * MovieDetailActivity with the movie's fields as extras, and a long press builds a popup menu
 * whose choices play, add to a playlist, favourite or unfavourite the movie. filter matches names
 * against completeList on a background thread, then swaps movieDataList and refreshes the view on
 * the UI thread. After an unfavourite, the adapter clears the cached list in FavMovieSinglton and
 * asks the owning activity to reload its data.
 */
package com.quavolia.liveplaysmartersplayers.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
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
import com.quavolia.liveplaysmartersplayers.activities.FavMoviesubCatActivity;
import com.quavolia.liveplaysmartersplayers.activities.MovieDetailActivity;
import com.quavolia.liveplaysmartersplayers.datebase.FavoriteDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.MoviesDataBase;
import com.quavolia.liveplaysmartersplayers.modelClass.MoviesDataModelClass;
import com.quavolia.liveplaysmartersplayers.utils.AppConst;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.FavMovieSinglton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.holder.AnimateViewHolder;

/**
 * RecyclerView adapter for the favourite-movies screen; its rows animate in and out through the
 * ViewHolder's AnimateViewHolder hooks.
 */
public class FavoriteMoviesSubCategoryAdapter extends RecyclerView.Adapter<FavoriteMoviesSubCategoryAdapter.ViewHolder> {

    private Context context;
    /**
     * movieDataList is the list on screen and completeList is the unfiltered source; the
     * constructor sets both to the same list, so an empty search restores the original reference.
     */
    private ArrayList<MoviesDataModelClass> movieDataList, completeList;
    /**
     * Opened once in the constructor, then queried on every bind and on every long press.
     */
    private FavoriteDataBase favoriteDataBase;
    private ArrayList<MoviesDataModelClass> FavmovieList;
    /**
     * Told to reload its favourites after a successful unfavourite.
     */
    private FavMoviesubCatActivity favMovieActivity;
    private MoviesDataBase moviesDataBase;
    /**
     * Holds the last position passed to onBindViewHolder; the click listeners read
     * holder.getAdapterPosition() instead.
     */
    int postion=0;

    public FavoriteMoviesSubCategoryAdapter(ArrayList<MoviesDataModelClass> movieDataList, Context context, FavMoviesubCatActivity mainActivity) {
        this.movieDataList = movieDataList;
        this.context = context;
        this.completeList = movieDataList;
        this.favMovieActivity = mainActivity;
        favoriteDataBase = new FavoriteDataBase(context);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_movie_sub_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int postion) {
        this.postion=postion;
        // A null name sets empty text so a recycled row doesn't keep the previous movie's title.
        if (movieDataList.get(postion).getName() != null) {
            holder.tv_title.setText(movieDataList.get(postion).getName());
        } else {
            holder.tv_title.setText("");
        }
        // A null or empty icon URL shows the placeholder directly; otherwise Picasso shows it
        // while loading and on error, and scales the poster to 120x160.
        if (movieDataList.get(postion).getStreamIcon() != null) {
            if (!movieDataList.get(postion).getStreamIcon().equalsIgnoreCase("")) {
                try {
                    Picasso.with(context)
                            .load(movieDataList.get(postion).getStreamIcon())
                            .resize(120, 160)
                            .error(R.drawable.movie_placeholder)
                            .placeholder(R.drawable.movie_placeholder)
                            .into(holder.iv_image);

                } catch (Exception e) {
                    // Any exception thrown while building the request is shown to the user as a
                    // short toast of its text.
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
                // NO_POSITION means the row is no longer tied to an item, for example after
                // removal, so the tap is ignored.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // Fields are read at the holder's current adapter position, not the bind-time
                // position, so they stay correct after rows shift.
                int StreamId = movieDataList.get(holder.getAdapterPosition()).getStreamId();
                String ContainerExtension = movieDataList.get(holder.getAdapterPosition()).getContainerExtension();
                String mName = movieDataList.get(holder.getAdapterPosition()).getName();
                Intent i = new Intent(context, MovieDetailActivity.class);
                i.setAction("favlist");
                i.putExtra("streamId", StreamId);
                i.putExtra("stream_type", movieDataList.get(holder.getAdapterPosition()).getStreamType());
                i.putExtra("MovieName", mName);
                i.putExtra("ContainerExtension", ContainerExtension);
                i.putExtra("ImageUrl", movieDataList.get(holder.getAdapterPosition()).getStreamIcon());
                i.putExtra("catid", movieDataList.get(holder.getAdapterPosition()).getCategoryId());
                context.startActivity(i);
            }
        });

        holder.card_movie_sub_cat.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The current item's fields are passed to the popup; returning true consumes the
                // long press so no ordinary click follows.
                popmenu(holder, movieDataList.get(holder.getAdapterPosition()).getStreamId(),
                        movieDataList.get(holder.getAdapterPosition()).getCategoryId(),
                        movieDataList.get(holder.getAdapterPosition()).getName(),
                        movieDataList.get(holder.getAdapterPosition()).getStreamType(),
                        movieDataList.get(holder.getAdapterPosition()).getStreamIcon(),
                        movieDataList.get(holder.getAdapterPosition()).getContainerExtension());
                return true;
            }
        });

        Boolean isFavorite = false;
        // Favourite state is looked up in the database on every bind, so the heart follows
        // database changes whenever the row is rebound.
        isFavorite = favoriteDataBase.checkFavorites(movieDataList.get(postion).getStreamId());

        if (isFavorite) {
            holder.iv_heart.setVisibility(View.VISIBLE);
        } else {
            holder.iv_heart.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return movieDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements AnimateViewHolder {
        private ImageView iv_image,iv_heart;
        private TextView tv_title;
        private LinearLayout card_movie_sub_cat;

        ViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
            tv_title = view.findViewById(R.id.tv_title);
            card_movie_sub_cat = view.findViewById(R.id.card_movie_sub_cat);
            iv_heart = view.findViewById(R.id.iv_heart);
        }
        @Override
        public void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
            // Starts the row 30% of its height above its slot and fully transparent; for a 200px
            // row that is -60px.
            ViewCompat.setTranslationY(itemView, -itemView.getHeight() * 0.3f);
            ViewCompat.setAlpha(itemView, 0);
        }
        @Override
        public void preAnimateRemoveImpl(RecyclerView.ViewHolder holder) {
        }
        @Override
        public void animateAddImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener) {
            // Slides the row back to its slot and fades it in over 300ms; the listener reports the
            // end to the item animator.
            ViewCompat.animate(itemView)
                    .translationY(0)
                    .alpha(1)
                    .setDuration(300)
                    .setListener(listener)
                    .start();

        }
        @Override
        public void animateRemoveImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener) {
            ViewCompat.animate(itemView)
                    .translationY(-itemView.getHeight() * 0.3f)
                    .alpha(0)
                    .setDuration(300)
                    .setListener(listener)
                    .start();
        }
    }

    /**
     * Rebuilds the visible list from completeList for the given text and shows
     * tv_no_movie_cat_found when nothing is left.
     */
    public void filter(final String text, final TextView tv_no_movie_cat_found) {
        // Matching runs on a background thread into a list local to this call, and movieDataList
        // is only ever assigned on the UI thread. The adapter is notified
        // only from the posted runnable, after the new list is in place.
        new Thread(new Runnable() {
            @Override
            public void run() {

                final ArrayList<MoviesDataModelClass> filterList = new ArrayList<>();
                if (filterList != null) {
                    filterList.clear();
                }
                // Null or empty text keeps every movie.
                if (TextUtils.isEmpty(text)) {
                    filterList.addAll(completeList);
                } else {

                    // Search the full list on every query, since the new text may not narrow the last one
                    if (completeList != null) {
                        for (MoviesDataModelClass mdmc : completeList) {
                            // Case-insensitive substring match, so "bat" matches "The Batman";
                            // movies with a null name are skipped.
                            if (mdmc.getName() != null && mdmc.getName().toLowerCase().contains(text.toLowerCase())) {
                                filterList.add(mdmc);
                            }
                        }
                    }


                }
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.isEmpty(text)) {
                            movieDataList = completeList;
                        } else {
                            if (!filterList.isEmpty() || filterList.isEmpty()) {
                                movieDataList = filterList;
                            }
                        }

                        // An empty result shows the "no movies found" label; any other result
                        // hides it.
                        if (movieDataList != null && movieDataList.size() == 0) {
                            tv_no_movie_cat_found.setVisibility(View.VISIBLE);
                            tv_no_movie_cat_found.setText(context.getResources().getString(R.string.no_movies_found));
                        } else {
                            tv_no_movie_cat_found.setVisibility(View.GONE);
                        }

                        // The whole list may have been replaced, so a full refresh is used rather
                        // than per-item notifications.
                        notifyDataSetChanged();
                    }
                });
            }
        }).start();

    }

    // Long-press options menu: play with an external player, download, favourite and playlist.
    private void popmenu(@NonNull final ViewHolder holder, final int streamId, final String categoryId, final String movieName, final String streamType, final String stream_icon, final String containerExtension) {
        if (context != null) {

            // The menu is anchored to the row's title view.
            PopupMenu popup = new PopupMenu(context, holder.tv_title);
            popup.inflate(R.menu.menu_option_vls_mx_dwnld_fav);
            Boolean isFavorite = false;
            isFavorite = favoriteDataBase.checkFavorites(streamId);
            if (isFavorite) {
                // Only one of the items at indexes 3 and 4 is made visible, depending on whether
                // the movie is already a favourite.
                popup.getMenu().getItem(3).setVisible(true);
            } else {
                popup.getMenu().getItem(4).setVisible(true);
            }
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // The listener always returns false, even when it has handled the item.
                    switch (item.getItemId()) {
                        case R.id.play_with_vlc:
                            // Hands the stream id and container extension to UtilClass, along with
                            // a player key and the movie type.
                            UtilClass.playwithPlayer(context, streamId, containerExtension, "vlc", AppConst.TypeMovie);
                            popup.dismiss();
                            break;

                        case R.id.play_with_mx:
                            UtilClass.playwithPlayer(context, streamId, containerExtension, "mx", AppConst.TypeMovie);
                            popup.dismiss();

                            break;

                        case R.id.download:

                            // Download only shows a toast, and the popup is left open.
                            Toast.makeText(context, "Comming soon", Toast.LENGTH_SHORT).show();


                            break;
                        case R.id.favoirte:
                            addtoFavMethod(movieName, streamType, streamId, stream_icon, containerExtension);
                            popup.dismiss();
                            break;
                        case R.id.unfavorite:
                            // The row's current adapter position is used so the removal notice
                            // targets the row as it is now.
                            unfavorite(streamId, holder.getAdapterPosition());
                            popup.dismiss();
                            break;


                        case R.id.add_to_playlist:
                            // Opens the playlist dialog for this movie with blank strings in all
                            // of the trailing arguments.
                            UtilClass.showPlaylistpopup(context, streamId, movieName, "movie", stream_icon, containerExtension, "", "", "", "", "", "", "", "", "");
                            popup.dismiss();
                            break;
                    }
                    return false;
                }

                private void addtoFavMethod(String movieName, String streamType, final int streamId, String stream_icon, String containerExtension) {
                    // A row id above zero means the insert succeeded; the cached favourites list
                    // is then set to null and the heart is shown.
                    long rowId = favoriteDataBase.addToFavourite(movieName, streamType, streamId, stream_icon, containerExtension);
                    if (rowId > 0) {
                        FavMovieSinglton.getInstance().setFavMoviesList(null);
                        holder.iv_heart.setVisibility(View.VISIBLE);
                        UtilClass.showtoast(context, context.getResources().getString(R.string.add_to_fav));
                    } else {
                        holder.iv_heart.setVisibility(View.GONE);
                        UtilClass.showtoast(context, context.getResources().getString(R.string.error_on_adding_fav));
                    }
                }

                private void unfavorite(final int streamId, final int postion) {
                    // At least one deleted row counts as success; anything else shows an error
                    // toast and leaves the heart visible.
                    int rowsAffected = favoriteDataBase.removeFromFavourite(streamId);
                    if (rowsAffected > 0) {

                        UtilClass.showtoast(context, context.getString(R.string.remove_from_fav));
                        holder.iv_heart.setVisibility(View.GONE);
                        // Notifies the removal at that position, clears the cached favourites list
                        // and then asks the activity to reload its favourites.
                        notifyItemRemoved(postion);
                        FavMovieSinglton.getInstance().setFavMoviesList(null);
                        favMovieActivity.updateFavData();

                    } else {
                        UtilClass.showtoast(context, context.getResources().getString(R.string.error_on_remove_tofav));
                        holder.iv_heart.setVisibility(View.VISIBLE);
                    }
                }

            });
            // The popup is shown only when the adapter has a context.
            popup.show();
        }
    }
}
