/*
 * Displays movies as rows, each with a title, a poster and a heart icon that appears when the
 * movie's stream id is stored in FavoriteDataBase. A tap opens MovieDetailActivity. A long press
 * opens a popup menu that can add or remove a favorite, start playback or add the movie to a
 * playlist. movieDataList holds the rows on screen and completeList holds the unfiltered rows, and
 * filter swaps movieDataList on the UI thread after matching names on a worker thread. A favorite
 * change clears the FavMovieSinglton list and, on removal, asks the owning FavoriteMovieFragment
 * to refresh.
 */
package com.quavolia.liveplaysmartersplayers.adapters;

import android.app.Activity;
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
import com.quavolia.liveplaysmartersplayers.fragments.FavoriteMovieFragment;
import com.quavolia.liveplaysmartersplayers.modelClass.MoviesDataModelClass;
import com.quavolia.liveplaysmartersplayers.utils.AppConst;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.FavMovieSinglton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FavoriteSubCategoryAdapter extends RecyclerView.Adapter<FavoriteSubCategoryAdapter.ViewHolder> {

    int postion = 0;
    /**
     * Rows currently shown and counted by getItemCount. It starts as the same object as
     * completeList, and filter replaces it with either completeList or a new filtered list.
     */
    private ArrayList<MoviesDataModelClass> movieDataList;
    private FavoriteDataBase favoriteDataBase;
    private ArrayList<MoviesDataModelClass> FavmovieList;
    private Context context;
    private MoviesDataBase moviesDataBase;
    private FavoriteMovieFragment favoriteFragment;
    /**
     * Every filter call searches this unfiltered list. The constructor assigns the caller's list
     * here by reference, so this field and movieDataList share one object until a non-empty query
     * runs.
     */
    private ArrayList<MoviesDataModelClass> completeList;


    public FavoriteSubCategoryAdapter(ArrayList<MoviesDataModelClass> movieDataList, Context context, FavoriteMovieFragment favoriteFragment) {
        this.movieDataList = movieDataList;
        this.context = context;
        completeList = movieDataList;
        this.favoriteFragment = favoriteFragment;
        // One database helper per adapter. Each bind uses it to decide heart visibility, and the
        // popup menu uses it to pick which favorite item to show.
        favoriteDataBase = new FavoriteDataBase(context);
    }

    @NonNull
    @Override
    public FavoriteSubCategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the returned row to its parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_movie_sub_category, viewGroup, false);
        return new FavoriteSubCategoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FavoriteSubCategoryAdapter.ViewHolder holder, int position) {
        // The click handlers below ignore this value and ask the holder for getAdapterPosition,
        // because a recycled holder's bound position can be stale after rows are removed.
        this.postion = position;
        if (movieDataList.get(position).getName() != null) {
            holder.tv_title.setText(movieDataList.get(position).getName());
        } else {
            holder.tv_title.setText("");
        }
        // A null or empty icon URL goes straight to the placeholder. Otherwise Picasso loads the
        // image resized to 120 by 160 and shows the placeholder both while loading and on error.
        // An exception while building the request is shown as a toast.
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
                // NO_POSITION means the holder is no longer tied to a row, for example while it is
                // being removed. Returning here avoids calling movieDataList.get(-1).
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                int stream_id = movieDataList.get(holder.getAdapterPosition()).getStreamId();
                String containerExtension = movieDataList.get(holder.getAdapterPosition()).getContainerExtension();
                String name = movieDataList.get(holder.getAdapterPosition()).getName();
                Intent movie_intent = new Intent(context, MovieDetailActivity.class);
                // Besides the "favlist" action, the extras carry the tapped movie's id, type,
                // name, container extension, icon URL and category id under these exact keys.
                movie_intent.setAction("favlist");
                movie_intent.putExtra("streamId", stream_id);
                movie_intent.putExtra("stream_type", movieDataList.get(holder.getAdapterPosition()).getStreamType());
                movie_intent.putExtra("MovieName", name);
                movie_intent.putExtra("ContainerExtension", containerExtension);
                movie_intent.putExtra("ImageUrl", movieDataList.get(holder.getAdapterPosition()).getStreamIcon());
                movie_intent.putExtra("catid", movieDataList.get(holder.getAdapterPosition()).getCategoryId());
                context.startActivity(movie_intent);
            }
        });
        // Returning true consumes the long press, so the click listener does not also open the
        // detail screen.
        holder.card_movie_sub_cat.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                popmenu(holder, movieDataList.get(holder.getAdapterPosition()).getStreamId(),
                        movieDataList.get(holder.getAdapterPosition()).getCategoryId(),
                        movieDataList.get(holder.getAdapterPosition()).getName(),
                        movieDataList.get(holder.getAdapterPosition()).getStreamType(),
                        movieDataList.get(holder.getAdapterPosition()).getStreamIcon(),
                        movieDataList.get(holder.getAdapterPosition()).getContainerExtension());
                return true;
            }
        });

        Boolean isFavAvailabale = false;
        // Both branches set visibility explicitly because holders are recycled, and a heart left
        // visible from an earlier movie would otherwise remain on this row.
        isFavAvailabale = favoriteDataBase.checkFavorites(movieDataList.get(position).getStreamId());
        if (isFavAvailabale) {
            holder.iv_heart.setVisibility(View.VISIBLE);
        } else {
            holder.iv_heart.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return movieDataList.size();
    }

    /**
     * The cast on the UI-thread hop below means context must be an Activity. Matching is a
     * case-insensitive substring test: the query "MAN" matches "Batman" because "batman" contains
     * "man". Movies with a null name never match a non-empty query.
     */
    public void filter(final String text, final TextView tv_no_movie_cat_found) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each call builds its own list, so results from overlapping calls never share a
                // list that is being filled.
                final ArrayList<MoviesDataModelClass> filterList = new ArrayList<>();
                if (filterList != null) {
                    filterList.clear();
                }
                if (TextUtils.isEmpty(text)) {
                    filterList.addAll(completeList);
                } else {
                    // Every query searches completeList, since the new text may not narrow the
                    // last one; "ab" changed to "ac" must not search only the "ab" matches.
                    if (completeList != null) {
                        for (MoviesDataModelClass mdmc : completeList) {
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
                            // An empty query restores completeList itself rather than a copy.
                            movieDataList = completeList;
                        } else if (!filterList.isEmpty() || filterList.isEmpty()) {
                            movieDataList = filterList;
                        }

                        // The message also shows when the query is empty and completeList itself
                        // has no rows.
                        if (movieDataList != null && movieDataList.size() == 0) {
                            tv_no_movie_cat_found.setVisibility(View.VISIBLE);
                            tv_no_movie_cat_found.setText(context.getResources().getString(R.string.no_movies_found));
                        } else {
                            tv_no_movie_cat_found.setVisibility(View.GONE);
                        }

                        notifyDataSetChanged();
                    }
                });
            }
        }).start();

    }

    /**
     * Holds the four row views, looked up once per inflated row and reused on every bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_image;
        private TextView tv_title;
        private LinearLayout card_movie_sub_cat;
        private ImageView iv_heart;

        ViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
            tv_title = view.findViewById(R.id.tv_title);
            card_movie_sub_cat = view.findViewById(R.id.card_movie_sub_cat);
            iv_heart = view.findViewById(R.id.iv_heart);

        }
    }

    /**
     * Builds a menu anchored to the row's title. The item at index 3 is made visible when the
     * stream is already a favorite, and the item at index 4 otherwise. The stream fields are
     * captured when the popup opens, so later list changes do not affect the chosen action.
     */
    private void popmenu(final ViewHolder holder, final int stream_id, String movie_cat_id, final String movieName, final String type, final String stream_icon, final String containerExtension) {

        if (context != null) {
            final PopupMenu popup = new PopupMenu(context, holder.tv_title);
            popup.inflate(R.menu.menu_option_vls_mx_dwnld_fav);
            Boolean isFavAvailabale = false;
            isFavAvailabale = favoriteDataBase.checkFavorites(stream_id);
            if (isFavAvailabale) {
                popup.getMenu().getItem(3).setVisible(true);
            } else {
                popup.getMenu().getItem(4).setVisible(true);
            }
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // The VLC and MX entries make the same sendMovieDataForPlay call. The download
                    // entry only shows a toast and leaves the popup open. Returning false tells
                    // PopupMenu the click was not consumed.
                    switch (item.getItemId()) {
                        case R.id.favoirte:
                            addtoFavMethod(movieName, type, stream_id, stream_icon, containerExtension);
                            popup.dismiss();
                            break;
                        case R.id.unfavorite:
                            unfavorite(stream_id, holder.getAdapterPosition());
                            popup.dismiss();
                            break;
                        case R.id.play_with_vlc:
                            UtilClass.sendMovieDataForPlay(context, stream_id, containerExtension, "", "", "", "", AppConst.TypeMovie);
                            popup.dismiss();
                            break;
                        case R.id.play_with_mx:
                            UtilClass.sendMovieDataForPlay(context, stream_id, containerExtension, "", "", "", "", AppConst.TypeMovie);
                            popup.dismiss();
                            break;
                        case R.id.download:
                            Toast.makeText(context, "Comming soon", Toast.LENGTH_SHORT).show();
                            break;
                        case R.id.add_to_playlist:
                            UtilClass.showPlaylistpopup(context, stream_id, movieName, type, stream_icon, containerExtension, "", "", "", "", "", "", "", "", "");
                            popup.dismiss();
                            break;
                        default:
                            break;
                    }
                    return false;
                }

                private void addtoFavMethod(String movieName, String type, int stream_id, String stream_icon, String containerExtension) {
                    // A result above zero counts as success. On success the singleton's cached
                    // favorite list is set to null, so the next reader reloads it from the
                    // database.
                    long res = favoriteDataBase.addToFavourite(movieName, type, stream_id, stream_icon, containerExtension);
                    if (res > 0) {
                        FavMovieSinglton.getInstance().setFavMoviesList(null);
                        holder.iv_heart.setVisibility(View.VISIBLE);
                        UtilClass.showtoast(context, context.getResources().getString(R.string.add_to_fav));
                    } else {
                        holder.iv_heart.setVisibility(View.GONE);
                        UtilClass.showtoast(context, context.getResources().getString(R.string.error_on_adding_fav));
                    }
                }

                // list_position is read when the item is tapped, not when the popup opened. After
                // a successful delete this method reports that row as removed, clears the
                // singleton cache and calls updateFavData on the fragment so it can reload its
                // data.
                private void unfavorite(int stream_id, int list_position) {
                    int removFav = favoriteDataBase.removeFromFavourite(stream_id);
                    if (removFav > 0) {
                        UtilClass.showtoast(context, context.getString(R.string.remove_from_fav));
                        holder.iv_heart.setVisibility(View.GONE);
                        notifyItemRemoved(list_position);
                        FavMovieSinglton.getInstance().setFavMoviesList(null);
                        favoriteFragment.updateFavData();
                    } else {
                        UtilClass.showtoast(context, context.getResources().getString(R.string.error_on_remove_tofav));
                        holder.iv_heart.setVisibility(View.VISIBLE);
                    }

                }
            });
            // Shown only after the listener is attached, so the first tap on an item is already
            // handled.
            popup.show();
        }


    }
}
