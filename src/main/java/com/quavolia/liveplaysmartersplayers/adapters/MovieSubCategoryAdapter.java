/*
 * Displays movies in a RecyclerView, with a title, a Picasso-loaded poster and a heart shown for
 * movies found in the favourites database. A tap opens MovieDetailActivity for the tapped movie. A
 * long press opens a popup menu that can add the movie to a playlist, play it in an external
 * player, or add or remove it as a favourite. filter builds a matching list on a background
 * thread, then swaps it in as the shown list on the UI thread. The shown list (movieDataList) and
 * the unfiltered list (completeList) start as the same list the constructor receives.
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
import com.quavolia.liveplaysmartersplayers.activities.MovieDetailActivity;
import com.quavolia.liveplaysmartersplayers.datebase.FavoriteDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.MoviesDataBase;
import com.quavolia.liveplaysmartersplayers.modelClass.MovieCategriesModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.MoviesDataModelClass;
import com.quavolia.liveplaysmartersplayers.utils.AppConst;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.FavMovieSinglton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MovieSubCategoryAdapter extends RecyclerView.Adapter<MovieSubCategoryAdapter.ViewHolder> {
    /**
     * List the adapter currently shows; every position lookup in binding, clicks and getItemCount
     * reads it, and filter replaces it with a new list.
     */
    private ArrayList<MoviesDataModelClass> movieDataList;
    private Context context;
    /**
     * Unfiltered list kept for filter; filter reads it but never modifies it, so each new query
     * searches the full set.
     */
    private ArrayList<MoviesDataModelClass> completeList;
    private ArrayList<MoviesDataModelClass> FavmovieList;
    Dialog dialog, dialog_create;
    private ArrayList<MovieCategriesModelClass> playlist_data;
    int postion = 0;
    String url = "";


    private FavoriteDataBase favoriteDataBase;
    private MoviesDataBase moviesDataBase;

    public MovieSubCategoryAdapter(ArrayList<MoviesDataModelClass> movieDataList, Context context) {
        this.movieDataList = movieDataList;
        this.context = context;
        completeList = movieDataList;
        // The favourites database is opened once and used both for the heart icon in
        // onBindViewHolder and for the popup menu's favourite actions. filter casts context to
        // Activity, so the adapter must be built with an Activity context.
        favoriteDataBase = new FavoriteDataBase(context);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent is
        // passed only so the layout params are resolved.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_movie_sub_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MovieSubCategoryAdapter.ViewHolder holder, int position) {
        this.postion = position;
        // A null name sets an empty title so a recycled holder does not keep the previous movie's
        // title.
        if (movieDataList.get(position).getName() != null) {
            holder.tv_title.setText(movieDataList.get(position).getName());
        } else {
            holder.tv_title.setText("");
        }
        // A null or empty icon URL shows the placeholder directly; a non-empty URL is loaded at
        // 120x160, with the placeholder shown while loading and on load error.
        if (movieDataList.get(position).getStreamIcon() != null) {
            if (!movieDataList.get(position).getStreamIcon().equalsIgnoreCase("")) {
                try {
                    Picasso.with(context)
                            .load(movieDataList.get(position).getStreamIcon())
                            .resize(120, 160)
                            .error(R.drawable.movie_placeholder)
                            .placeholder(R.drawable.movie_placeholder)
                            .into(holder.iv_image);
                } catch (Exception e) {
                    // Exceptions thrown while starting the load are only shown as a toast, and the
                    // image view keeps whatever it showed before.
                    Toast.makeText(context, "" + e, Toast.LENGTH_SHORT).show();
                }
            } else {
                holder.iv_image.setImageResource(R.drawable.movie_placeholder);
            }
        } else {
            holder.iv_image.setImageResource(R.drawable.movie_placeholder);
        }


        //handling click listner on recyclerview
        holder.card_movie_sub_cat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read from the holder at click time rather than captured at bind
                // time, so the click maps to whichever movie the holder shows now.
                int movieID = movieDataList.get(holder.getAdapterPosition()).getStreamId();
                String containerExtension = movieDataList.get(holder.getAdapterPosition()).getContainerExtension();
                String MovieName = movieDataList.get(holder.getAdapterPosition()).getName();
                // The extras carry the tapped movie's id, type, name, container extension, icon
                // URL and category id under these keys.
                Intent intent = new Intent(context, MovieDetailActivity.class);
                intent.putExtra("streamId", movieID);
                intent.putExtra("stream_type", movieDataList.get(holder.getAdapterPosition()).getStreamType());
                intent.putExtra("MovieName", MovieName);
                intent.putExtra("ContainerExtension", containerExtension);
                intent.putExtra("ImageUrl", movieDataList.get(holder.getAdapterPosition()).getStreamIcon());
                intent.putExtra("catid", movieDataList.get(holder.getAdapterPosition()).getCategoryId());
                context.startActivity(intent);

            }
        });


        //handling long click listner on recyclerview
        holder.card_movie_sub_cat.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Passes the current item's fields to popmenu. Returning true consumes the long
                // press, so the click listener does not also fire.
                popmenu(holder, movieDataList.get(holder.getAdapterPosition()).getStreamId(),
                        movieDataList.get(holder.getAdapterPosition()).getCategoryId(),
                        movieDataList.get(holder.getAdapterPosition()).getName(),
                        movieDataList.get(holder.getAdapterPosition()).getStreamType(),
                        movieDataList.get(holder.getAdapterPosition()).getStreamIcon(),
                        movieDataList.get(holder.getAdapterPosition()).getContainerExtension());
                return true;
            }
        });

        // Visibility is set in both branches because holders are recycled and would otherwise keep
        // the heart state of an earlier movie.
        Boolean isFav = false;
        isFav = favoriteDataBase.checkFavorites(movieDataList.get(position).getStreamId());
        if (isFav == true) {
            holder.iv_heart.setVisibility(View.VISIBLE);
        } else {
            holder.iv_heart.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return movieDataList.size();
    }

    //search movie
    public void filter(final String text, final LinearLayout tv_no_movie_cat_found) {
        // Searching could be complex so we will dispatch it to a different thread...
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Clear the filter list
                final ArrayList<MoviesDataModelClass> filterList = new ArrayList<>();
                // If there is no search value, then add all original list items to filter list
                if (filterList != null) {
                    filterList.clear();
                }
                // TextUtils.isEmpty treats both null and "" as empty, so either case shows the
                // whole list.
                if (TextUtils.isEmpty(text)) {
                    filterList.addAll(completeList);

                } else {
                    // The full list is searched each time, so an edited query is not limited to
                    // the previous matches.
                    {
                        // Matching is case-insensitive substring matching: the query "bat" matches
                        // "The Batman" because both sides are lowercased.
                        if (completeList != null)
                            for (MoviesDataModelClass mdmc : completeList) {
                                // getName() is checked for null here, as in
                                // onBindViewHolder.
                                if (mdmc.getName() != null && mdmc.getName().toLowerCase().contains(text.toLowerCase())) {
                                    filterList.add(mdmc);
                                }
                            }
                    }
                }

                // Set on UI Thread
                ((Activity) context).runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // An empty query restores the completeList reference itself rather than
                        // the copy built above.
                        if (TextUtils.isEmpty(text)) {
                            movieDataList = completeList;
                        } else if (!filterList.isEmpty() || filterList.isEmpty()) {
                            // Otherwise the filtered list becomes the shown list, even when
                            // nothing matched.
                            movieDataList = filterList;
                        }
                        // An empty shown list reveals the no-results layout passed in by the
                        // caller; any result hides it.
                        if (movieDataList != null && movieDataList.size() == 0) {
                            tv_no_movie_cat_found.setVisibility(View.VISIBLE);
                        } else {
                            tv_no_movie_cat_found.setVisibility(View.GONE);
                        }
                        // A full refresh is used because the entire backing list was replaced, not
                        // edited item by item.
                        notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    //popup menu
    private void popmenu(final ViewHolder holder, final int streamId, final String categoryId, final String movieName, final String streamType, final String stream_icon, final String containerExtension) {

        if (context != null) {

            // The menu is anchored to the title of the long-pressed item.
            final PopupMenu popup = new PopupMenu(context, holder.tv_title);
            popup.inflate(R.menu.menu_option_vls_mx_dwnld_fav);

            Boolean isFav = false;
            isFav = favoriteDataBase.checkFavorites(streamId);
            if (isFav == true) {
                // One of the items at index 3 or 4 is made visible, chosen by the stream's current
                // favourite state. The switch below handles items by id, so these indexes must
                // match the order of the unfavorite and favoirte items in the menu resource.
                popup.getMenu().getItem(3).setVisible(true);

            } else {

                popup.getMenu().getItem(4).setVisible(true);
            }
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {

                        case R.id.add_to_playlist:
                            // The trailing empty strings fill parameters that do not apply to a
                            // movie entry.
                            UtilClass.showPlaylistpopup(context, streamId, movieName, streamType, stream_icon, containerExtension, "", "", "", "", "", "", "", "", "");
                            popup.dismiss();
                            break;
                        case R.id.download:
                            Toast.makeText(context, "Comming soon", Toast.LENGTH_SHORT).show();

                            break;

                        case R.id.favoirte:
                            addtoFavMethod(movieName, streamType, streamId, stream_icon, containerExtension);
                            popup.dismiss();
                            break;
                        case R.id.play_with_mx:
                            // The same helper serves both players; only the "mx" or "vlc" argument
                            // differs, and AppConst.TypeMovie marks the stream as a movie.
                            UtilClass.playwithPlayer(context, streamId, containerExtension, "mx", AppConst.TypeMovie);
                            popup.dismiss();
                            break;
                        case R.id.play_with_vlc:
                            UtilClass.playwithPlayer(context, streamId, containerExtension, "vlc", AppConst.TypeMovie);
                            popup.dismiss();
                            break;
                        case R.id.unfavorite:
                            unfavorite(streamId);
                            popup.dismiss();
                            break;


                    }
                    // Returning false reports the click as unhandled; each branch that needs it
                    // dismisses the popup explicitly.
                    return false;
                }

                private void addtoFavMethod(String movieName, String streamType, int streamId, String stream_icon, String containerExtension) {

                    // A result greater than 0 counts as success. Resetting the singleton's
                    // favourite list to null stops it from holding the list as it was before this
                    // change.
                    if (favoriteDataBase.addToFavourite(movieName, streamType, streamId, stream_icon, containerExtension) > 0) {
                        FavMovieSinglton.getInstance().setFavMoviesList(null);
                        // The heart is updated directly on this holder, so no notify call is
                        // needed to reflect the change.
                        holder.iv_heart.setVisibility(View.VISIBLE);
                        UtilClass.showtoast(context, context.getResources().getString(R.string.add_to_fav));

                    } else {

                        holder.iv_heart.setVisibility(View.GONE);
                        UtilClass.showtoast(context, context.getResources().getString(R.string.error_on_adding_fav));

                    }
                }

                void unfavorite(int streamId) {
                    // Mirrors addtoFavMethod: a count above 0 means a row was removed. On failure
                    // the heart stays visible, because the movie is still a favourite.
                    if (favoriteDataBase.removeFromFavourite(streamId) > 0) {

                        UtilClass.showtoast(context, context.getResources().getString(R.string.remove_from_fav));
                        holder.iv_heart.setVisibility(View.GONE);
                        FavMovieSinglton.getInstance().setFavMoviesList(null);

                    } else {
                        UtilClass.showtoast(context, context.getResources().getString(R.string.error_on_remove_tofav));
                        holder.iv_heart.setVisibility(View.VISIBLE);

                    }

                }


            });
            popup.show();
        }

    }

    /**
     * Holds the four views found once per inflated item layout, so rebinding does not repeat
     * findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_image, iv_heart;
        private TextView tv_title;
        private LinearLayout card_movie_sub_cat;

        ViewHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_title);
            card_movie_sub_cat = itemView.findViewById(R.id.card_movie_sub_cat);
            iv_heart = itemView.findViewById(R.id.iv_heart);
        }
    }
}
