/*
 * Shows a list of movie records as cards with a title, a poster loaded by Picasso at 120x160 with
 * a placeholder fallback, and a heart icon whose visibility comes from the favorites database. A
 * tap opens the movie detail screen with the movie's fields as extras, and a long press opens a
 * popup menu to play with one of two players, add to a playlist, or add or remove the favorite.
 * Favorite changes are written through the database, clear the list held by the favorites
 * singleton, and update the heart in place. The view holder supplies slide-and-fade add and remove
 * animations, and a focus listener class scales and re-tints a view as focus changes.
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
 * The list passed in is kept as given, so changes made to it elsewhere only show after a notify
 * call on this adapter.
 */
public class RecentMoviesSubCategoryFragmentAdapter extends RecyclerView.Adapter<RecentMoviesSubCategoryFragmentAdapter.ViewHolder> {
    private Context context;
    /**
     * Created once in the constructor and queried on every bind to set the heart, then again each
     * time the popup menu is built.
     */
    FavoriteDataBase favoriteDataBase;
    private ArrayList<MoviesDataModelClass> movieDataList;

    public RecentMoviesSubCategoryFragmentAdapter(ArrayList<MoviesDataModelClass> movieList, Context context) {
        this.movieDataList = movieList;
        this.context = context;
        this.favoriteDataBase = new FavoriteDataBase(context);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Inflated against the parent with attachToRoot false, so layout params come from the
        // parent while the RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_movie_sub_category_fragment, parent, false);
        return new RecentMoviesSubCategoryFragmentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {

        // A null name clears the title so a recycled holder does not keep the previous movie's
        // text.
        if (movieDataList.get(i).getName() != null) {
            viewHolder.tv_title.setText(movieDataList.get(i).getName());
        } else
            viewHolder.tv_title.setText("");


        // A non-empty URL goes through Picasso, which shows the placeholder while loading and on
        // error; an empty or null URL sets the placeholder directly, so a recycled card never
        // keeps an old poster.
        if (movieDataList.get(i).getStreamIcon() != null) {
            if (!movieDataList.get(i).getStreamIcon().equalsIgnoreCase("")) {
                try {
                    Picasso.with(context).load(movieDataList.get(i).getStreamIcon()).resize(120, 160).error(R.drawable.movie_placeholder).placeholder(R.drawable.movie_placeholder).into(viewHolder.iv_image);
                } catch (Exception e) {
                    // An exception while building the request is shown as a short toast of its
                    // text instead of stopping the bind.
                    Toast.makeText(context, "" + e, Toast.LENGTH_SHORT).show();
                }
            } else {
                viewHolder.iv_image.setImageResource(R.drawable.movie_placeholder);

            }

        } else
            viewHolder.iv_image.setImageDrawable(context.getResources().getDrawable(R.drawable.movie_placeholder));


        // The position is read when the click happens rather than taken from the bound index, so
        // the right movie opens after items shift; NO_POSITION (-1) means the holder is no longer
        // in the adapter and the click is ignored.
        viewHolder.ll_outer.setOnClickListener(v -> {
            if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            Intent intent = new Intent(context, MovieDetailActivity.class);
            // Extras are keyed by these exact strings, so the screen that reads them must use the
            // same keys.
            intent.setAction("backdrop");
            intent.putExtra("streamId", movieDataList.get(viewHolder.getAdapterPosition()).getStreamId());
            intent.putExtra("MovieName", movieDataList.get(viewHolder.getAdapterPosition()).getName());
            intent.putExtra("stream_type", movieDataList.get(viewHolder.getAdapterPosition()).getStreamType());
            intent.putExtra("ContainerExtension", movieDataList.get(viewHolder.getAdapterPosition()).getContainerExtension());
            intent.putExtra("ImageUrl", movieDataList.get(viewHolder.getAdapterPosition()).getStreamIcon());
            intent.putExtra("catid", movieDataList.get(viewHolder.getAdapterPosition()).getCategoryId());
            context.startActivity(intent);
        });

        Boolean isFavorite = false;

        // Both branches set the visibility, so a recycled holder never shows a stale heart; this
        // is a database lookup per bind.
        if (favoriteDataBase.checkFavorites(movieDataList.get(i).getStreamId()))
            viewHolder.iv_heart.setVisibility(View.VISIBLE);
        else
            viewHolder.iv_heart.setVisibility(View.GONE);


        // Returning true consumes the long press, so the click listener does not also fire and
        // open the detail screen.
        viewHolder.ll_outer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                popmenu(viewHolder, movieDataList.get(viewHolder.getAdapterPosition()).getStreamId(), movieDataList.get(viewHolder.getAdapterPosition()).getCategoryId(), movieDataList.get(viewHolder.getAdapterPosition()).getName(), movieDataList.get(viewHolder.getAdapterPosition()).getStreamType(), movieDataList.get(viewHolder.getAdapterPosition()).getStreamIcon(), movieDataList.get(viewHolder.getAdapterPosition()).getContainerExtension());
                return true;
            }
        });


    }

    /**
     * The movie's fields are read once at long-press time and captured by the menu listener; the
     * popup is anchored to the title view and nothing happens when the context is null.
     */
    private void popmenu(ViewHolder holder, final int streamId, String categoryId, final String movieName, final String streamType, final String stream_icon, final String containerExtension) {
        if (context != null) {
            PopupMenu popup = new PopupMenu(context, holder.tv_title);
            popup.inflate(R.menu.menu_option_vls_mx_dwnld_fav);
            Boolean isFavorite = false;
            // Items are chosen by position, not id: index 3 is made visible when the stream id is
            // already a favorite and index 4 when it is not, so reordering the menu resource
            // changes which entry appears.
            if (favoriteDataBase.checkFavorites(streamId))
                popup.getMenu().getItem(3).setVisible(true);
            else
                popup.getMenu().getItem(4).setVisible(true);

            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Player and playlist actions use the stream id and container extension
                    // captured when the menu opened, not the card's current contents.
                    switch (item.getItemId()) {
                        case R.id.play_with_vlc:
                            UtilClass.playwithPlayer(context, streamId, containerExtension, "vlc", AppConst.TypeMovie);
                            popup.dismiss();
                            break;
                        case R.id.play_with_mx:
                            UtilClass.playwithPlayer(context, streamId, containerExtension, "mx", AppConst.TypeMovie);
                            popup.dismiss();
                            break;
                        case R.id.download:
                            Toast.makeText(context, "Comming soon", Toast.LENGTH_SHORT).show();
                            break;
                        case R.id.favoirte:
                            addtoFavMethod(movieName, streamType, streamId, stream_icon, containerExtension);
                            popup.dismiss();
                            break;
                        case R.id.add_to_playlist:
                            // Beyond the movie's fields, the nine remaining parameters are passed
                            // as empty strings.
                            UtilClass.showPlaylistpopup(context, streamId, movieName, streamType, stream_icon, containerExtension, "", "", "", "", "", "", "", "", "");
                            popup.dismiss();
                            break;
                        case R.id.unfavorite:
                            unfavorite(streamId, holder.getAdapterPosition());
                            popup.dismiss();
                            break;
                    }
                    return false;
                }

                // A result above zero counts as success; then the singleton's list is set to null
                // so it no longer holds the old favorites, and the heart is shown. Zero or a
                // negative result hides the heart and shows the error text.
                private void addtoFavMethod(String movieName, String streamType, int streamId, String stream_icon, String containerExtension) {
                    long result = favoriteDataBase.addToFavourite(movieName, streamType, streamId, stream_icon, containerExtension);
                    if (result > 0) {
                        FavMovieSinglton.getInstance().setFavMoviesList(null);
                        holder.iv_heart.setVisibility(View.VISIBLE);
                        UtilClass.showtoast(context, context.getResources().getString(R.string.add_to_fav));
                    } else {
                        holder.iv_heart.setVisibility(View.GONE);
                        UtilClass.showtoast(context, context.getResources().getString(R.string.error_on_adding_fav));
                    }
                }

                // A result above zero means the database reported a removal; the position is the
                // holder's adapter position at the moment the menu item was picked.
                private void unfavorite(int streamId, int adapterPosition) {
                    long result = favoriteDataBase.removeFromFavourite(streamId);
                    if (result > 0) {
                        UtilClass.showtoast(context, context.getString(R.string.remove_from_fav));
                        holder.iv_heart.setVisibility(View.GONE);
                        FavMovieSinglton.getInstance().setFavMoviesList(null);
                        try {
                            // Rebinds every visible card, so each heart is checked against the
                            // database again; any exception thrown by the notify call is caught
                            // and ignored.
                            notifyDataSetChanged();
                        } catch (Exception ex) {

                        }

                        // The movie stays in the recent row; only its heart changed.
                        notifyItemChanged(adapterPosition);

                    } else {
                        // On failure the heart stays shown, since the movie is still stored as a
                        // favorite.
                        UtilClass.showtoast(context, context.getResources().getString(R.string.error_on_remove_tofav));
                        holder.iv_heart.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Shown only after the listener is set, so the first pick is always handled.
            popup.show();
        }

    }


    @Override
    public int getItemCount() {
        // The count follows the list's current size, so the list must not be null.
        return movieDataList.size();
    }

    /**
     * Implements the animator library's holder interface so an item animator from that library
     * calls these hooks per holder instead of its defaults.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements AnimateViewHolder {
        private ImageView iv_image, iv_heart;
        private TextView tv_title;
        private LinearLayout ll_outer;
        private CardView card_movie_sub_cat;

        ViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
            tv_title = view.findViewById(R.id.tv_title);
            card_movie_sub_cat = view.findViewById(R.id.card_movie_sub_cat);
            iv_heart = view.findViewById(R.id.iv_heart);
            ll_outer = view.findViewById(R.id.ll_outer);


        }

        @Override
        public void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
            // An added card starts 30% of its height above its final spot and fully transparent; a
            // 200 px card starts at -60 px.
            ViewCompat.setTranslationY(itemView, -itemView.getHeight() * 0.3f);
            ViewCompat.setAlpha(itemView, 0);
        }

        /**
         * Removal needs no setup; it animates from whatever state the card is in.
         */
        @Override
        public void preAnimateRemoveImpl(RecyclerView.ViewHolder holder) {

        }

        @Override
        public void animateAddImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener) {
            // Slides back to 0 and fades to full opacity over 300 ms; the listener is passed on so
            // the item animator learns when the add has finished.
            ViewCompat.animate(itemView)
                    .translationY(0)
                    .alpha(1)
                    .setDuration(300)
                    .setListener(listener)
                    .start();
        }

        @Override
        public void animateRemoveImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener) {
            // Mirrors the add animation in reverse, moving up 30% of the height while fading out
            // over the same 300 ms.
            ViewCompat.animate(itemView)
                    .translationY(-itemView.getHeight() * 0.3f)
                    .alpha(0)
                    .setDuration(300)
                    .setListener(listener)
                    .start();
        }
    }

    /**
     * Animates the view given to its constructor, not the one passed to onFocusChange; gaining
     * focus scales it to 1.05 with 0.6 alpha and the focused background, losing focus scales it
     * back to 1.0 and sets the blank background.
     */
    private class OnFocusChangeAccountListener implements View.OnFocusChangeListener {

        /**
         * Target of every scale, alpha and background change made by this listener.
         */
        private final View view;
        private String streamid;
        private RecyclerView recyclerView;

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
                // Logs the view's tag each time focus is gained.
                Log.e("id is", this.view.getTag() + "");
                this.view.setBackgroundResource(R.drawable.shape_categories_focused);
            } else {
                performScaleXAnimation(1.0f);
                performScaleYAnimation(1.0f);
                performAlphaAnimation(false);
                this.view.setBackgroundResource(R.drawable.shape_card_view_blank_focus);
            }
        }

        /**
         * Each call starts a new 150 ms animator from the current value to the target, so quick
         * focus changes continue from wherever the previous animation stopped.
         */
        private void performScaleXAnimation(float scale) {
            ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", scale);
            scaleXAnim.setDuration(150);
            scaleXAnim.start();
        }


        /**
         * Same as the X scale, run alongside it so both axes grow and shrink together.
         */
        private void performScaleYAnimation(float scale) {
            ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", scale);
            scaleYAnim.setDuration(150);
            scaleYAnim.start();
        }

        /**
         * Animates alpha to 0.6 over 150 ms only when given true; false leaves the alpha as it is.
         */
        private void performAlphaAnimation(boolean visiible) {

            if (visiible) {
                float alpha;
                if (visiible) {
                    alpha = 0.6f;
                } else {
                    alpha = 0.5f;
                }
                ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", alpha);
                alphaAnim.setDuration(150);
                alphaAnim.start();
            }
        }

    }
}
