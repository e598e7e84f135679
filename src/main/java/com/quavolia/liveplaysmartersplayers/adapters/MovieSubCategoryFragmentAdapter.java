/*
 * Binds a list of movie records into rows showing the title, a poster loaded with Picasso, and a
 * heart that is visible when the movie's stream id is stored in FavoriteDataBase. Tapping a row
 * opens MovieDetailActivity with the movie's fields as extras. Long-pressing opens a popup menu
 * that plays through UtilClass.playwithPlayer with "vlc" or "mx", adds to a playlist, or toggles
 * the favourite. Favourite changes write to the database and set the heart; adding or removing
 * from the favourites listing also resets the list held by FavMovieSinglton. When the adapter was
 * built with AppConst.ACTION_FAV, un-favouriting removes the row. The view holder supplies add and
 * remove animations, and a focus listener class scales and highlights a view.
 */
package com.quavolia.liveplaysmartersplayers.adapters;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.CardView;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.quavolia.liveplaysmartersplayers.modelClass.MoviesDataModelClass;
import com.quavolia.liveplaysmartersplayers.utils.AppConst;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.FavMovieSinglton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.holder.AnimateViewHolder;

/**
 * <h1>MovieSubCategoryFragmentAdapter</h1>
 * This adapter class is used to show the movie details with favourite options
 * to player.
 */
public class MovieSubCategoryFragmentAdapter extends RecyclerView.Adapter<MovieSubCategoryFragmentAdapter.ViewHolder> {

    /**
     * Stored by reference, so rows removed in unfavorite also disappear from the list the caller
     * passed in; getItemCount reads its size.
     */
    private ArrayList<MoviesDataModelClass> movieDataList;
    private ArrayList<MoviesDataModelClass> FavmovieList;
    private Context context;
    int Postion = 0;
    /**
     * Replaced by the constructor's type argument; it is read only in unfavorite, where a match
     * with AppConst.ACTION_FAV makes un-favouriting also remove the row.
     */
    String action = AppConst.ACTION_MOIVE;
    FavoriteDataBase favoriteDataBase;

    public MovieSubCategoryFragmentAdapter(ArrayList<MoviesDataModelClass> data, Context context, String type) {
        this.movieDataList = data;
        this.context = context;
        // One FavoriteDataBase helper per adapter, used on every bind and every popup to read and
        // change favourite state.
        favoriteDataBase = new FavoriteDataBase(context);
        this.action = type;
    }

    @NonNull
    @Override
    public MovieSubCategoryFragmentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating against parent with attachToRoot false gives the row LayoutParams for the
        // RecyclerView while leaving the attaching to the RecyclerView itself.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_movie_sub_category_fragment, parent, false);
        MovieSubCategoryFragmentAdapter.ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull final MovieSubCategoryFragmentAdapter.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {

        // A null name falls back to empty text so a reused row never keeps the previous movie's
        // title.
        if (movieDataList.get(position).getName() != null) {
            viewHolder.tv_title.setText(movieDataList.get(position).getName());
        } else {
            viewHolder.tv_title.setText("");
        }
        // Three poster cases: a null or empty URL sets the placeholder directly; otherwise Picasso
        // loads the URL resized to 120 by 160 pixels, showing the placeholder while loading and on
        // a load error.
        if (movieDataList.get(position).getStreamIcon() != null) {
            if (!movieDataList.get(position).getStreamIcon().equalsIgnoreCase("")) {
                try {
                    Picasso.with(context).load(movieDataList.get(position).getStreamIcon()).
                            resize(120, 160).
                            error(R.drawable.movie_placeholder).
                            placeholder(R.drawable.movie_placeholder).
                            into(viewHolder.iv_image);
                } catch (Exception e) {
                    // An exception thrown while building the Picasso request is shown as a short
                    // toast of its text instead of propagating out of the bind.
                    Toast.makeText(context, "" + e, Toast.LENGTH_SHORT).show();
                }
            } else {
                viewHolder.iv_image.setImageResource(R.drawable.movie_placeholder);
            }


        } else {
            viewHolder.iv_image.setImageDrawable(context.getResources().getDrawable(R.drawable.movie_placeholder));
        }

        viewHolder.ll_outer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not captured at bind time, so after removals
                // the click maps to the item now shown; NO_POSITION is -1 and would otherwise be
                // used as a list index.
                if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // Six fields of the current item travel as extras under these string keys, so the
                // receiving activity has to read the same keys.
                Intent intent = new Intent(context, MovieDetailActivity.class);
                intent.putExtra("streamId", movieDataList.get(viewHolder.getAdapterPosition()).getStreamId());
                intent.putExtra("MovieName", movieDataList.get(viewHolder.getAdapterPosition()).getName());
                intent.putExtra("stream_type", movieDataList.get(viewHolder.getAdapterPosition()).getStreamType());
                intent.putExtra("ContainerExtension", movieDataList.get(viewHolder.getAdapterPosition()).getContainerExtension());
                intent.putExtra("ImageUrl", movieDataList.get(viewHolder.getAdapterPosition()).getStreamIcon());
                intent.putExtra("catid", movieDataList.get(viewHolder.getAdapterPosition()).getCategoryId());
                context.startActivity(intent);
            }
        });


        Boolean isFavMovie = false;
        // The favourite state is read from the database on every bind, so the heart always matches
        // the stored data even when views are reused. The bind position is used here, as for the
        // text and image above.
        if (favoriteDataBase.checkFavorites(movieDataList.get(position).getStreamId())) {
            isFavMovie = true;
            viewHolder.iv_heart.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_heart.setVisibility(View.GONE);
        }


        // Returning true consumes the long press so the click listener does not also fire and open
        // the detail screen.
        viewHolder.ll_outer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                popmenu(viewHolder, movieDataList.get(viewHolder.getAdapterPosition()).getStreamId(),
                        movieDataList.get(viewHolder.getAdapterPosition()).getCategoryId(),
                        movieDataList.get(viewHolder.getAdapterPosition()).getName(),
                        movieDataList.get(viewHolder.getAdapterPosition()).getStreamType(),
                        movieDataList.get(viewHolder.getAdapterPosition()).getStreamIcon(),
                        movieDataList.get(viewHolder.getAdapterPosition()).getContainerExtension());
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return movieDataList.size();
    }

    //pop menu



    private void popmenu(final ViewHolder holder, final int streamId, final String categoryId, final String movieName, final String streamType, final String stream_icon, final String containerExtension) {
        // The popup is anchored to the row's title view; nothing is shown when context is null.
        if (context != null) {
            final PopupMenu popup = new PopupMenu(context, holder.tv_title);
            popup.inflate(R.menu.menu_option_vls_mx_dwnld_fav);

            Boolean isFavMovie = false;
            // Exactly one of the menu entries at indexes 3 and 4 is made visible, chosen by the
            // stored favourite state for this stream id, so this depends on the item order in the
            // inflated menu resource.
            if (favoriteDataBase.checkFavorites(streamId)) {
                isFavMovie = true;
                popup.getMenu().getItem(3).setVisible(true);
            } else {
                popup.getMenu().getItem(4).setVisible(true);
            }

            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Each choice dispatches on the item id; every case except download dismisses
                    // the popup itself, and the player and playlist actions go to UtilClass with
                    // this movie's stream id and container extension.
                    switch (item.getItemId()) {
                        case R.id.play_with_vlc: {
                            UtilClass.playwithPlayer(context, streamId, containerExtension, "vlc", AppConst.TypeMovie);
                            popup.dismiss();
                            break;
                        }
                        case R.id.play_with_mx: {
                            UtilClass.playwithPlayer(context, streamId, containerExtension, "mx", AppConst.TypeMovie);
                            popup.dismiss();
                            break;
                        }
                        case R.id.add_to_playlist: {
                            UtilClass.showPlaylistpopup(context, streamId, movieName, streamType, stream_icon, containerExtension, "", "",
                                    "", "", "", "", "", "", "");
                            popup.dismiss();
                            break;
                        }
                        case R.id.favoirte: {
                            addtoFavMethod(movieName, streamType, streamId, stream_icon, containerExtension);
                            popup.dismiss();
                            break;
                        }

                        case R.id.unfavorite: {
                            unfavorite(streamId, holder.getAdapterPosition());
                            popup.dismiss();
                            break;
                        }

                        case R.id.download: {
                            Toast.makeText(context, "Comming soon", Toast.LENGTH_SHORT).show();
                            break;
                        }

                    }
                    return false;
                }

                // A positive count from removeFromFavourite counts as success and hides the heart;
                // zero or less shows an error toast and keeps the heart visible. adapterPosition
                // is the holder position read when the menu item was clicked.
                private void unfavorite(int streamId, int adapterPosition) {

                    if (favoriteDataBase.removeFromFavourite(streamId) > 0) {
                        UtilClass.showtoast(context, context.getString(R.string.remove_from_fav));
                        holder.iv_heart.setVisibility(View.GONE);
                        // Only in the favourites listing (case-insensitive match on
                        // AppConst.ACTION_FAV) are the refresh flag set, the FavMovieSinglton list
                        // reset to null and the row removed. Elsewhere the movie stays listed with
                        // its heart hidden.
                        if (action.equalsIgnoreCase(AppConst.ACTION_FAV)) {
                            AppConst.isNeedToRefresh = true;
                            FavMovieSinglton.getInstance().setFavMoviesList(null);
                            // The item leaves movieDataList before the notifications so
                            // getItemCount already matches; for example, removing position 2 of 5
                            // items leaves 4, and later rows shift up by one.
                            movieDataList.remove(adapterPosition);
                            notifyDataSetChanged();
                            notifyItemRemoved(adapterPosition);
                        }
                    } else {
                        UtilClass.showtoast(context, context.getResources().getString(R.string.error_on_remove_tofav));
                        holder.iv_heart.setVisibility(View.VISIBLE);
                    }
                }

                // Mirrors unfavorite: a positive result from addToFavourite resets the
                // FavMovieSinglton list to null and shows the heart, while zero or less hides the
                // heart and shows an error toast. movieDataList itself is never changed here.
                private void addtoFavMethod(String movieName, String streamType, int streamId, String streamIcon, String containerExtension) {

                    if (favoriteDataBase.addToFavourite(movieName, streamType, streamId, streamIcon, containerExtension) > 0) {
                        FavMovieSinglton.getInstance().setFavMoviesList(null);
                        holder.iv_heart.setVisibility(View.VISIBLE);
                        UtilClass.showtoast(context, context.getResources().getString(R.string.add_to_fav));
                    } else {
                        holder.iv_heart.setVisibility(View.GONE);
                        UtilClass.showtoast(context, context.getResources().getString(R.string.error_on_adding_fav));
                    }
                }
            });
            popup.show();
        }
    }

    /**
     * Supplies the animations used through AnimateViewHolder: an added row starts 30 percent of
     * its height above its slot and fully transparent, then over 300 ms slides down and fades in,
     * while a removed row does the reverse. The given listener is attached so the animator learns
     * when each animation ends.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements AnimateViewHolder {

        private TextView tv_title;
        private ImageView iv_image;
        private CardView card_movie_sub_cat;
        private ImageView iv_heart;
        private LinearLayout ll_outer;

        ViewHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_title);
            card_movie_sub_cat = itemView.findViewById(R.id.card_movie_sub_cat);
            iv_heart = itemView.findViewById(R.id.iv_heart);
            ll_outer = itemView.findViewById(R.id.ll_outer);
        }

        @Override
        public void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
            // For a row 200 px tall the start offset is -60 px.
            ViewCompat.setTranslationY(itemView, -itemView.getHeight() * 0.3f);
            ViewCompat.setAlpha(itemView, 0);
        }

        @Override
        public void animateAddImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener) {
            ViewCompat.animate(itemView)
                    .translationY(0)
                    .alpha(1)
                    .setDuration(300)
                    .setListener(listener)
                    .start();
        }

        /**
         * Left empty because the remove animation starts from the row's current on-screen position
         * and alpha.
         */
        @Override
        public void preAnimateRemoveImpl(final RecyclerView.ViewHolder holder) {
        }

        @Override
        public void animateRemoveImpl(final RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener) {
            ViewCompat.animate(itemView)
                    .translationY(-itemView.getHeight() * 0.3f)
                    .alpha(0)
                    .setDuration(300)
                    .setListener(listener)
                    .start();
        }
    }

    /**
     * Animates the view given to its constructor, not the view passed to onFocusChange. Gaining
     * focus scales it to 1.05 on both axes, fades alpha toward 0.6 and sets the focused
     * background. Losing focus scales it back to 1 and sets the blank background. Each animator
     * runs for 150 ms.
     */
    private class OnFocusChangeAccountListener implements View.OnFocusChangeListener {

        private final View view;
        private RecyclerView recyclerView;
        private String streamid;

        public OnFocusChangeAccountListener(View view) {
            this.view = view;
        }

        @SuppressLint("ResourceType")
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onFocusChange(View view, boolean hasFocus) {

            if (hasFocus) {
                performScaleXAnimation(1.05f);
                performScaleYAnimation(1.05f);
                performAlphaAnimation(true);
                Log.e("id is", this.view.getTag()+"");

                this.view.setBackgroundResource(R.drawable.shape_categories_focused);

            } else {
                performScaleXAnimation(1f);
                performScaleYAnimation(1f);
                performAlphaAnimation(false);
                this.view.setBackgroundResource(R.drawable.shape_card_view_blank_focus);

            }
        }

        private void performScaleXAnimation(float scale) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleX", scale);
            animator.setDuration(150);
            animator.start();
        }

        private void performScaleYAnimation(float scale) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleY", scale);
            animator.setDuration(150);
            animator.start();
        }

        /**
         * Alpha changes only when focus is gained, and inside this branch the ternary yields 0.6;
         * on losing focus no alpha animator runs, so the view keeps the alpha it already has.
         */
        private void performAlphaAnimation(boolean isFocused) {
            if (isFocused) {
                float alpha = isFocused ? 0.6f : 0.5f;
                ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", alpha);
                animator.setDuration(150);
                animator.start();
            }
        }
    }

}
