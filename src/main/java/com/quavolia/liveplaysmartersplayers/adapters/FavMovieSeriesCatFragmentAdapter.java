/*
 * Builds the favourites screen as a vertical list whose rows each host a nested horizontal list,
 * so the visible items come from two nested adapters rather than from this one. The movie and
 * series lists are kept by reference and passed straight to the nested adapters, which remove
 * entries from them, so this adapter sees those removals the next time a row is bound. Each nested
 * adapter is wrapped first in a slide animation adapter picked from a saved preference and then in
 * a scale adapter. Tapping a row's "more" control opens a full favourites screen for that section.
 */
package com.quavolia.liveplaysmartersplayers.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.activities.FavMoviesubCatActivity;
import com.quavolia.liveplaysmartersplayers.activities.FavSeriesSubCatActivity;
import com.quavolia.liveplaysmartersplayers.datebase.FavoriteDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.FavoriteSeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;
import com.quavolia.liveplaysmartersplayers.fragments.FavMovieSeriesCatFragment;
import com.quavolia.liveplaysmartersplayers.modelClass.MovieCategriesModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.MoviesDataModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.SeriesDataModelClass;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInLeftAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInRightAnimationAdapter;
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;
import jp.wasabeef.recyclerview.animators.holder.AnimateViewHolder;

/**
 * Outer list of favourite sections. Each row is one category and holds a horizontal list: movies
 * when the category id is "1", series for any other id. A row is hidden when its list is empty,
 * and the no-data label is shown when both favourite lists are empty.
 */
public class FavMovieSeriesCatFragmentAdapter extends RecyclerView.Adapter<FavMovieSeriesCatFragmentAdapter.ViewHolder> {

    /**
     * Label owned by the fragment, not by any row; every bind sets its visibility from the same
     * two lists, so all rows agree on it.
     */
    TextView tv_no_data_found;
    /**
     * Its size is the row count; each entry needs a non-null category id, because binding compares
     * that id without a null check.
     */
    ArrayList<MovieCategriesModelClass> movieCategriesList;
    /**
     * The same list instance the nested movie adapter edits when a favourite is removed; null is
     * treated as empty.
     */
    ArrayList<MoviesDataModelClass> movieDataList;
    Context context;
    /**
     * Counts empty sections seen while binding. It is never reset, so rebinding a row that is
     * still empty counts it again. The no-data check below does not rely on it.
     */
    int Counter = 0;
    String is_notify = "no";
    FavoriteDataBase favoriteDataBase;
    private ArrayList<MovieCategriesModelClass> filterList;
    ArrayList<MoviesDataModelClass> relatedMoviesList;
    private FavoriteSeriesDataBase favoriteSeriesDataBase;
    FavMovieSeriesCatFragment fragment;
    /**
     * Passed by reference to the nested series adapter; null counts as empty, as with the movie
     * list.
     */
    ArrayList<SeriesDataModelClass> seriesDataList;
    public int text_size;
    public int text_last_size;

    /**
     * Stores the lists as given, without copying, and opens one movie and one series favourites
     * database helper for this adapter.
     */
    public FavMovieSeriesCatFragmentAdapter(ArrayList<MovieCategriesModelClass> movieCategriesList, Context context, FavMovieSeriesCatFragment movieSeriesCatFragment, TextView tv_no_data_found, ArrayList<MoviesDataModelClass> movieDataList, ArrayList<SeriesDataModelClass> seriesDataList) {
        this.movieCategriesList = movieCategriesList;
        this.context = context;
        this.movieDataList = new ArrayList<>();
        this.tv_no_data_found = tv_no_data_found;
        this.favoriteSeriesDataBase = new FavoriteSeriesDataBase(context);
        this.favoriteDataBase = new FavoriteDataBase(context);
        this.fragment = movieSeriesCatFragment;
        this.movieDataList = movieDataList;
        this.seriesDataList = seriesDataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent is passed with attachToRoot false so the row gets the RecyclerView's layout
        // params while the RecyclerView does the attaching.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_movie_cat_fragment, viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final FavMovieSeriesCatFragmentAdapter.ViewHolder holder, final int position) {

        // A null name clears the title; an empty name leaves whatever text the recycled holder
        // showed last.
        String CategoryName = movieCategriesList.get(position).getCategoryName();
        final String categoryId = movieCategriesList.get(position).getCategoryId();

        if (CategoryName != null){
            if (!CategoryName.equalsIgnoreCase("")){
                holder.tv_title.setText(CategoryName);
            }
        }else {
            holder.tv_title.setText("");
        }

        // Only the id "1", ignoring case, selects the movie branch; every other id, including "2",
        // shows series.
        if (categoryId.equalsIgnoreCase("1")){

            if (movieDataList != null && movieDataList.size() > 0) {
                holder.ll_outer_movie_cat.setVisibility(View.VISIBLE);
                // A new nested adapter is built on every bind over the shared list, so it reflects
                // the list's current contents.
                final FavMovieSubCategoryFragmentAdapter adapter = new FavMovieSubCategoryFragmentAdapter(movieDataList, context,fragment);
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                // An overshoot tension of 1 lets added items slide up slightly past their rest
                // point before settling; only the movie row sets this item animator.
                SlideInUpAnimator animator = new SlideInUpAnimator(new OvershootInterpolator(1f));
                holder.recyclerView.setItemAnimator(animator);

                // The preference is matched by name: the two "SlideIn...AnimatorAdapter" strings
                // pick left or right, and any other value falls through to slide-in-from-bottom.
                String movieAnimation = SharepreferenceDBHandler.getMovieCatAnimation(context);
                if (movieAnimation.equalsIgnoreCase("SlideInLeftAnimatorAdapter")) {
                    SlideInLeftAnimationAdapter animationAdapter = new SlideInLeftAnimationAdapter(adapter);

                    // Movie cells animate over 500 ms; setFirstOnly(false) replays the slide each
                    // time a cell is bound again while scrolling, not only on its first
                    // appearance.
                    animationAdapter.setDuration(500);
                    animationAdapter.setFirstOnly(false);
                    // The slide adapter is wrapped in a scale adapter, so each appearing cell both
                    // slides and scales in.
                    holder.recyclerView.setAdapter(new ScaleInAnimationAdapter(animationAdapter));
                    adapter.notifyDataSetChanged();
                }
                else if (movieAnimation.equalsIgnoreCase("SlideInRightAnimatorAdapter")) {
                    SlideInRightAnimationAdapter animationAdapter = new SlideInRightAnimationAdapter(adapter);

                    animationAdapter.setDuration(500);
                    animationAdapter.setFirstOnly(false);
                    holder.recyclerView.setAdapter(new ScaleInAnimationAdapter(animationAdapter));
                    adapter.notifyDataSetChanged();
                }else {
                    SlideInBottomAnimationAdapter animationAdapter = new SlideInBottomAnimationAdapter(adapter);

                    animationAdapter.setDuration(500);
                    animationAdapter.setFirstOnly(false);
                    holder.recyclerView.setAdapter(new ScaleInAnimationAdapter(animationAdapter));
                    adapter.notifyDataSetChanged();
                }
            } else {
                is_notify = "yes";
                Counter++;

                holder.ll_outer_movie_cat.setVisibility(View.GONE);
            }
        }else {

            // Series rows follow the same steps as movie rows but set no item animator and slide
            // over 1000 ms.
            if (seriesDataList != null && seriesDataList.size() > 0){
                holder.ll_outer_movie_cat.setVisibility(View.VISIBLE);
                FavSeriesSubCategoryFragmentAdapter adapter = new FavSeriesSubCategoryFragmentAdapter(seriesDataList, context,fragment);
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

                String movieAnimation = SharepreferenceDBHandler.getMovieCatAnimation(context);
                if (movieAnimation.equalsIgnoreCase("SlideInLeftAnimatorAdapter")) {
                    SlideInLeftAnimationAdapter animationAdapter = new SlideInLeftAnimationAdapter(adapter);
                    animationAdapter.setDuration(1000);
                    animationAdapter.setFirstOnly(false);
                    holder.recyclerView.setAdapter(new ScaleInAnimationAdapter(animationAdapter));
                    adapter.notifyDataSetChanged();
                }
                else if (movieAnimation.equalsIgnoreCase("SlideInRightAnimatorAdapter")) {
                    SlideInRightAnimationAdapter animationAdapter = new SlideInRightAnimationAdapter(adapter);
                    animationAdapter.setDuration(1000);
                    animationAdapter.setFirstOnly(false);
                    holder.recyclerView.setAdapter(new ScaleInAnimationAdapter(animationAdapter));
                    adapter.notifyDataSetChanged();
                }else {
                    SlideInBottomAnimationAdapter animationAdapter = new SlideInBottomAnimationAdapter(adapter);

                    animationAdapter.setDuration(1000);
                    animationAdapter.setFirstOnly(false);
                    holder.recyclerView.setAdapter(new ScaleInAnimationAdapter(animationAdapter));
                    adapter.notifyDataSetChanged();
                }
            }else {
                holder.ll_outer_movie_cat.setVisibility(View.GONE);
                Counter++;
            }
        }
        // When both favourite lists are empty, the label passed in from the fragment is shown;
        // otherwise it is hidden.
        if ((movieDataList == null || movieDataList.size() == 0)
                && (seriesDataList == null || seriesDataList.size() == 0)){
            holder.ll_outer_movie_cat.setVisibility(View.GONE);
            tv_no_data_found.setVisibility(View.VISIBLE);
        } else {
            tv_no_data_found.setVisibility(View.GONE);
        }

        // A new listener replaces the previous one on each bind, so a recycled holder never keeps
        // another row's target.
        holder.tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                movieCategriesList.get(holder.getAdapterPosition()).getCategoryId();
                movieCategriesList.get(holder.getAdapterPosition()).getCategoryName();

                // The target comes from the categoryId captured at bind time: "2" opens the series
                // screen and any other id opens the movie screen, with no extras sent.
                if (categoryId.equalsIgnoreCase("2")){
                    Intent intent = new Intent(context, FavSeriesSubCatActivity.class);
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context, FavMoviesubCatActivity.class);
                    context.startActivity(intent);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per category whether or not its list is empty; empty rows are collapsed rather
        // than left out of the count.
        return movieCategriesList.size();
    }

    /**
     * Implements the animation library's AnimateViewHolder, so a compatible item animator runs
     * these add and remove motions instead of its defaults.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements AnimateViewHolder {

        TextView tv_more,tv_no_movie_found;
        TextView tv_title;
        RecyclerView recyclerView;
        LinearLayout ll_outer_movie_cat;

        ViewHolder(View itemView){
            super(itemView);

            tv_more = itemView.findViewById(R.id.tv_more);
            tv_title = itemView.findViewById(R.id.tv_title);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            tv_no_movie_found = itemView.findViewById(R.id.tv_no_movie_found);
            ll_outer_movie_cat = itemView.findViewById(R.id.ll_outer_movie_cat);
        }

        @Override
        public void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
            // Before an add, the row starts 30% of its height above its rest position and fully
            // transparent; a 200 px row starts at -60 px.
            ViewCompat.setTranslationY(itemView, -itemView.getHeight() * 0.3f);
            ViewCompat.setAlpha(itemView, 0);
        }

        @Override
        public void animateAddImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener) {
            // Returns to zero offset and full opacity in 300 ms; the listener is passed on so the
            // item animator learns when the add has ended.
            ViewCompat.animate(itemView).translationY(0).alpha(1)
                    .setDuration(300)
                    .setListener(listener)
                    .start();
        }

        /**
         * Nothing is prepared before a remove, since the row starts from its resting position and
         * opacity.
         */
        @Override
        public void preAnimateRemoveImpl(RecyclerView.ViewHolder holder) {

        }

        @Override
        public void animateRemoveImpl(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener) {
            // Mirror of the add: the row drifts up 30% of its height while fading out over 300 ms.
            ViewCompat.animate(itemView).translationY(-itemView.getHeight() * 0.3f).alpha(0)
                    .setDuration(300)
                    .setListener(listener)
                    .start();
        }
    }
}
