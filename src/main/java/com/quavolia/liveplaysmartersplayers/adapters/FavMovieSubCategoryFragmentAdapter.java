/*
 * Shows favourite movies as a horizontal strip of poster cards nested in one row of the favourites
 * screen. Each bind loads the poster with Picasso, asks FavoriteDataBase whether the stream is
 * still a favourite to show or hide the heart, and sets fresh click and long-click listeners. A
 * tap opens the movie detail screen with the stream's fields as extras, while a long press opens a
 * popup menu for external players, playlists and toggling the favourite. Removing a favourite
 * edits the list shared with the outer adapter and, once that list is empty, calls back into the
 * fragment.
 */
package com.quavolia.liveplaysmartersplayers.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.CardView;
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
import com.quavolia.liveplaysmartersplayers.datebase.FavoriteDataBase;
import com.quavolia.liveplaysmartersplayers.fragments.FavMovieSeriesCatFragment;
import com.quavolia.liveplaysmartersplayers.modelClass.MoviesDataModelClass;
import com.quavolia.liveplaysmartersplayers.utils.AppConst;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.FavMovieSinglton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.holder.AnimateViewHolder;

public class FavMovieSubCategoryFragmentAdapter extends RecyclerView.Adapter<FavMovieSubCategoryFragmentAdapter.ViewHolder> {

    /**
     * Held by reference, so removals here also change the list the outer adapter checks for
     * emptiness.
     */
    private ArrayList<MoviesDataModelClass> movieDataList;
    private Context context;
    /**
     * Queried on every bind and whenever the menu opens, and written by the favourite and
     * unfavourite actions.
     */
    FavoriteDataBase favoriteDataBase;
    private ArrayList<MoviesDataModelClass> FavmovieList;
    /**
     * May be null; it is called only after a null check, when the last favourite has been removed.
     */
    FavMovieSeriesCatFragment fragment;
    int Postion = 0;
    String action = AppConst.ACTION_MOIVE;

    public FavMovieSubCategoryFragmentAdapter(ArrayList<MoviesDataModelClass> movieDataList, Context context, FavMovieSeriesCatFragment fragment) {
        this.movieDataList = movieDataList;
        this.context = context;
        this.favoriteDataBase = new FavoriteDataBase(context);
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_movie_sub_category_fragment, viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {

        // The list is indexed by the bind position, and so is the favourite check below.
        if (movieDataList.get(position).getName() != null){
          viewHolder.tv_title.setText(movieDataList.get(position).getName());
        }else{
            viewHolder.tv_title.setText("");
        }

        // A null or empty icon URL shows the placeholder directly; otherwise Picasso loads the URL
        // scaled to 120 by 160 pixels, showing the placeholder while loading and on error.
        if (movieDataList.get(position).getStreamIcon() != null) {

            if (!movieDataList.get(position).getStreamIcon().equalsIgnoreCase("")) {
                try {
                    Picasso.with(context)
                            .load(movieDataList.get(position).getStreamIcon())
                            .resize(120,160)
                            .error(R.drawable.movie_placeholder)
                            .placeholder(R.drawable.movie_placeholder)
                            .into(viewHolder.iv_image);
                } catch (Exception e) {
                    // An exception thrown while building the request is shown as a toast with its
                    // text instead of ending the bind.
                    Toast.makeText(context,""+e, Toast.LENGTH_SHORT).show();
                }
            }else{
                viewHolder.iv_image.setImageResource(R.drawable.movie_placeholder);
            }
        }else {
            viewHolder.iv_image.setImageDrawable(context.getResources().getDrawable(R.drawable.movie_placeholder));
        }

        // The click looks up the item through getAdapterPosition at tap time, not the bind
        // position, because the list may have shifted since binding.
        viewHolder.ll_outer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION means the holder is no longer tied to an item, for example while it
                // is being removed; using it as an index would fail.
                if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                Intent intent = new Intent(context, MovieDetailActivity.class);
                // The detail screen receives the action "favlist" plus the stream id, name, type,
                // container extension, icon URL and category id.
                intent.setAction("favlist");
                intent.putExtra("streamId",movieDataList.get(viewHolder.getAdapterPosition()).getStreamId());
                intent.putExtra("MovieName",movieDataList.get(viewHolder.getAdapterPosition()).getName());
                intent.putExtra("stream_type",movieDataList.get(viewHolder.getAdapterPosition()).getStreamType());
                intent.putExtra("ContainerExtension",movieDataList.get(viewHolder.getAdapterPosition()).getContainerExtension());
                intent.putExtra("ImageUrl",movieDataList.get(viewHolder.getAdapterPosition()).getStreamIcon());
                intent.putExtra("catid",movieDataList.get(viewHolder.getAdapterPosition()).getCategoryId());
                context.startActivity(intent);
            }
        });

        // Read fresh from the database on each bind, so a recycled holder shows the heart for its
        // current stream rather than the previous one.
        Boolean is_fav = false;
        is_fav = favoriteDataBase.checkFavorites(movieDataList.get(position).getStreamId());
        if (is_fav) {
            viewHolder.iv_heart.setVisibility(View.VISIBLE);
        }else {
            viewHolder.iv_heart.setVisibility(View.GONE);
        }

        // Returning true consumes the long press, so the plain click listener does not also fire.
        viewHolder.ll_outer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // All movie fields are read at press time and handed to the menu, so the play,
                // playlist and favourite actions work from these values.
                popmenu(viewHolder, movieDataList.get(viewHolder.getAdapterPosition()).getStreamId(), movieDataList.get(viewHolder.getAdapterPosition()).getCategoryId(), movieDataList.get(viewHolder.getAdapterPosition()).getName(), movieDataList.get(viewHolder.getAdapterPosition()).getStreamType(), movieDataList.get(viewHolder.getAdapterPosition()).getStreamIcon(), movieDataList.get(viewHolder.getAdapterPosition()).getContainerExtension());
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return movieDataList.size();
    }

    /**
     * Looks up the card's views once per inflated card, so each bind only has to set content.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements AnimateViewHolder {

        private ImageView iv_image;
        private TextView tv_title;
        private CardView card_movie_sub_cat;
        private ImageView iv_heart;
        private LinearLayout ll_outer;

        ViewHolder(View itemView){
            super(itemView);

            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_title);
            card_movie_sub_cat = itemView.findViewById(R.id.card_movie_sub_cat);
            iv_heart = itemView.findViewById(R.id.iv_heart);
            ll_outer = itemView.findViewById(R.id.ll_outer);

        }

        @Override
        public void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
            // Same add motion as the outer rows: start 30% of the height up and transparent, then
            // return over 300 ms.
            ViewCompat.setTranslationY(itemView, -itemView.getHeight() * 0.3f);
            ViewCompat.setAlpha(itemView, 0);
        }

        @Override
        public void animateAddImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener) {
            ViewCompat.animate(itemView).translationY(0).alpha(1)
                    .setDuration(300)
                    .setListener(listener)
                    .start();
        }

        @Override
        public void preAnimateRemoveImpl(RecyclerView.ViewHolder holder) {

        }

        @Override
        public void animateRemoveImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener) {
            // Fades out while moving up 30% of its height; the listener is passed through so the
            // animator learns when the removal finishes.
            ViewCompat.animate(itemView).translationY(-itemView.getHeight() * 0.3f).alpha(0)
                    .setDuration(300)
                    .setListener(listener)
                    .start();
        }

    }

    /**
     * Builds a popup anchored to the card's title and makes one of the two favourite items
     * visible, chosen by a fresh database check. Each selected action is then dispatched by its
     * menu item id.
     */
    private void popmenu(final ViewHolder holder, final int streamId,
                         final String categoryId, final String movieName, final String streamType,
                         final String stream_icon, final String containerExtension) {


        // Without a context there is nothing to anchor or inflate, so no menu is shown.
        if (context != null) {
            final PopupMenu popup = new PopupMenu(context, holder.tv_title);
            popup.inflate(R.menu.menu_option_vls_mx_dwnld_fav);
            Boolean is_fav = false;
            is_fav = favoriteDataBase.checkFavorites(streamId);
            if (is_fav) {
                // Items are addressed by index, so this relies on the menu resource keeping its
                // order: index 3 is shown for a current favourite and index 4 otherwise.
                popup.getMenu().getItem(3).setVisible(true);
            }else
            {
                popup.getMenu().getItem(4).setVisible(true);
            }

            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {

                    switch (item.getItemId()) {

                        case R.id.play_with_vlc:
                            // Plays through an external player chosen by the "vlc" or "mx" key,
                            // using the stream id and container extension.
                            UtilClass.playwithPlayer(context,streamId,containerExtension, "vlc", AppConst.TypeMovie);
                            popup.dismiss();
                            break;
                        case R.id.play_with_mx:

                            UtilClass.playwithPlayer(context,streamId,containerExtension, "mx",AppConst.TypeMovie);
                            popup.dismiss();
                            break;
                        case R.id.add_to_playlist:
                            // Only the movie fields are filled in; the trailing empty strings fill
                            // the remaining parameters.
                            UtilClass.showPlaylistpopup(context, streamId,movieName,streamType,stream_icon,containerExtension,"","","","","","","","","");
                            popup.dismiss();
                            break;

                        case R.id.unfavorite:
                            // The position is read when the item is chosen, so it matches the list
                            // after any earlier removals.
                            unfavorite(streamId,holder.getAdapterPosition());
                            popup.dismiss();
                            break;

                        case R.id.favoirte:
                            addtoFavMethod(movieName,streamType,streamId,stream_icon,containerExtension);

                            popup.dismiss();
                            break;

                        case R.id.download:
                            Toast.makeText(context,"Comming soon",Toast.LENGTH_SHORT).show();

                            break;

                    }

                    return false;
                }

                // A positive status from addToFavourite counts as success: the singleton's
                // favourite movie list is cleared and the heart shown. A status of zero or below,
                // for example -1, hides the heart and shows the error text.
                private void addtoFavMethod(String movieName, String streamType, int streamId, String stream_icon, String containerExtension) {

                    long status = favoriteDataBase.addToFavourite(movieName,streamType,streamId, stream_icon, containerExtension);
                    if (status > 0) {
                        FavMovieSinglton.getInstance().setFavMoviesList(null);
                        holder.iv_heart.setVisibility(View.VISIBLE);
                        UtilClass.showtoast(context,context.getResources().getString(R.string.add_to_fav));
                    }
                    else {
                        holder.iv_heart.setVisibility(View.GONE);
                        UtilClass.showtoast(context,context.getResources().getString(R.string.error_on_adding_fav));
                    }
                }

                // When removeFromFavourite reports more than zero rows, this raises
                // AppConst.isNeedToRefresh, clears the singleton's list, drops the item from the
                // shared list and redraws; otherwise it keeps the heart and shows an error.
                private void unfavorite(int streamId, int adapterPosition) {
                    int status = favoriteDataBase.removeFromFavourite(streamId);
                    if (status > 0) {
                        UtilClass.showtoast(context,context.getString(R.string.remove_from_fav));
                        holder.iv_heart.setVisibility(View.GONE);
                        AppConst.isNeedToRefresh = true;
                        FavMovieSinglton.getInstance().setFavMoviesList(null);
                        // The removal must come before the notifications, which read getItemCount
                        // from the already shortened list.
                        movieDataList.remove(adapterPosition);
                        notifyDataSetChanged();
                        notifyItemRemoved(adapterPosition);

                        // The fragment is told only once nothing is left: removing the only
                        // favourite leaves size 0 and calls updatedate, while removing one of
                        // three does not.
                        if (movieDataList != null
                                && movieDataList.size() == 0 && fragment != null) {
                            fragment.updatedate();
                        }

                    }
                    else
                    {
                        UtilClass.showtoast(context,context.getResources().getString(R.string.error_on_remove_tofav));
                        holder.iv_heart.setVisibility(View.VISIBLE);

                    }

                }


            });

            popup.show();
        }
    }

}
