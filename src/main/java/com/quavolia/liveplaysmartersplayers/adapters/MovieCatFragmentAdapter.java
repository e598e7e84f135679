/*
 * Shows one row per movie category, each with a horizontal strip of that category's movies read
 * from the local movie database, and opens the category screen when a row's "more" text is tapped.
 * The constructor may sort the category list by a stored preference, and onBindViewHolder then
 * queries the database and builds a fresh nested adapter for every row it binds. filter() searches
 * the full list on a worker thread and swaps the shown list on the UI thread, so filtering needs
 * the Context to be an Activity. A private focus listener scales and fades a view when its focus
 * changes.
 */
package com.quavolia.liveplaysmartersplayers.adapters;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.activities.MovieSubcategoryActivity;
import com.quavolia.liveplaysmartersplayers.datebase.MoviesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;
import com.quavolia.liveplaysmartersplayers.modelClass.MovieCategriesModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.MoviesDataModelClass;
import com.quavolia.liveplaysmartersplayers.utils.AppConst;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInRightAnimationAdapter;
import jp.wasabeef.recyclerview.animators.holder.AnimateViewHolder;

public class MovieCatFragmentAdapter extends RecyclerView.Adapter<MovieCatFragmentAdapter.ViewHolder> {
    /**
     * List the rows are drawn from; filter() replaces it with either the full list or a new
     * filtered list.
     */
    ArrayList<MovieCategriesModelClass> movieCategriesList;
    /**
     * Holds the same list object that was passed in, so the constructor's sort also reorders it,
     * and every search runs against it.
     */
    private ArrayList<MovieCategriesModelClass> completeList;
    TextView tv_no_movie_cat_found;

    Context context;
    /**
     * Replaced on each bind with that row's query result, so it only ever holds the movies of the
     * most recently bound row.
     */
    ArrayList<MoviesDataModelClass> movieDataList;
    ArrayList<MoviesDataModelClass> relatedMoviesList;

    MoviesDataBase moviesDataBase;
    public MovieCatFragmentAdapter(ArrayList<MovieCategriesModelClass> movieCategriesList, Context context) {
        this.movieCategriesList = movieCategriesList;
        this.context = context;
        moviesDataBase = new MoviesDataBase(context);
        movieDataList = new ArrayList<>();
        relatedMoviesList = new ArrayList<>();
        completeList = movieCategriesList;
      // Sort preference: "2" sorts ascending, "3" sorts descending, and any other value keeps the
      // incoming order.
      String sortType= SharepreferenceDBHandler.getMovieCatSort(context);
        // Uses case-sensitive String.compareTo on getMovieCategoryName, so "Zoo" comes before
        // "apple" because 'Z' (90) is less than 'a' (97).
        if (sortType.equals("2")) {
            Collections.sort(movieCategriesList, new Comparator<MovieCategriesModelClass>() {
                @Override
                public int compare(MovieCategriesModelClass mcmc, MovieCategriesModelClass t1) {
                    return mcmc.getMovieCategoryName().compareTo(t1.getMovieCategoryName());

                }
            });
        }
        // Same key with the operands swapped, which reverses the ascending order.
        if (sortType.equals("3")) {
            Collections.sort(movieCategriesList, new Comparator<MovieCategriesModelClass>() {
                @Override
                public int compare(MovieCategriesModelClass mcmc, MovieCategriesModelClass t1) {
                    return t1.getMovieCategoryName().compareTo(mcmc.getMovieCategoryName());

                }
            });
        }
    }

    @NonNull
    @Override
    public MovieCatFragmentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_movie_cat_fragment, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        // The title and id come from getCategoryName and getCategoryId, while the sort above uses
        // getMovieCategoryName.
        String movieCatName = movieCategriesList.get(position).getCategoryName();
        String movieCatId = movieCategriesList.get(position).getCategoryId();

        // A null name clears the title, and a non-empty name is written to it.
        if (movieCatName != null) {
            if (!movieCatName.equalsIgnoreCase("")) {
                holder.tv_title.setText(movieCatName);
            }
        } else
            holder.tv_title.setText("");

        // Runs a database query on the calling thread each time a row is bound, including when a
        // scrolled-away row comes back.
        movieDataList = moviesDataBase.getAllMoviedataswithLimt(movieCatId);

        // A row with movies shows the strip and hides the "no movie" text; otherwise the else
        // branch shows the text instead.
        if (movieDataList != null && movieDataList.size() > 0) {
            holder.recyclerView.setVisibility(View.VISIBLE);
            holder.tv_no_movie_found.setVisibility(View.GONE);
            LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            holder.recyclerView.setLayoutManager(horizontalLayoutManagaer);

            // Each bind creates a new nested adapter with its own LayoutManager, so no strip state
            // carries over to a reused holder.
            MovieSubCategoryFragmentAdapter movieAdapter = new MovieSubCategoryFragmentAdapter(movieDataList, context, AppConst.ACTION_MOIVE);
            // The slide-in adapter sits inside the scale-in adapter, so each item both slides and
            // scales. Because first-only is off, items animate again every time they are bound,
            // over 1000 ms.
            SlideInRightAnimationAdapter slideInLeftAnimationAdapter = new SlideInRightAnimationAdapter(movieAdapter);
            slideInLeftAnimationAdapter.setDuration(1000);
            slideInLeftAnimationAdapter.setFirstOnly(false);
            ScaleInAnimationAdapter scaleAnimationAdapter = new ScaleInAnimationAdapter(slideInLeftAnimationAdapter);

            holder.recyclerView.setAdapter(scaleAnimationAdapter);
        } else {
            // Forces the outer container visible so the "no movie" text can show.
            holder.ll_outer_movie_cat.setVisibility(View.VISIBLE);
            holder.recyclerView.setVisibility(View.GONE);
            holder.tv_no_movie_found.setVisibility(View.VISIBLE);
        }


        holder.tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position when the click happens rather than keeping the bound one, so
                // it follows the list that is currently shown after a filter.
                int positionn = holder.getAdapterPosition();
                String s1 = movieCategriesList.get(positionn).getCategoryId();
                String categoryName=movieCategriesList.get(positionn).getCategoryName();
                Intent intent = new Intent(context, MovieSubcategoryActivity.class);
                intent.putExtra("CategeoryId", s1);
                intent.putExtra("categoryName", categoryName);
                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return movieCategriesList.size();
    }

    /**
     * The search is case-insensitive and matches a substring of the category name. For example,
     * "act" matches "Action" because both sides are lower-cased. Empty text brings back the full
     * list.
     */
    public void filter(final String text, final LinearLayout tv_no_movie_cat_found) {

        // Filtering runs on a background thread
        Thread t = new Thread(new Runnable() {
            public void run() {
                // Clear the filter list
                final ArrayList<MovieCategriesModelClass> filterList = new ArrayList<>();
                if (filterList != null) {
                    filterList.clear();
                }

                // If there is no search value, then add all original list items to filter list
                if (TextUtils.isEmpty(text)) {
                    filterList.addAll(completeList);

                } else {
                    // Search the complete list each time, since the new text may not narrow the last one
                    if (completeList != null) {
                        // Every search scans the full list, so deleting characters from the query
                        // widens the result again. Categories with a null name never match.
                        for (MovieCategriesModelClass movieCategries : completeList) {
                            if (movieCategries.getCategoryName() != null && movieCategries.getCategoryName().toLowerCase().contains(text.toLowerCase())) {
                                filterList.add(movieCategries);
                            }
                        }
                    }

                }

                // Apply the result and notify the adapter on the UI thread
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The list is swapped only on the UI thread, so the RecyclerView never
                        // reads a list that is still being built.
                        if (TextUtils.isEmpty(text)) {
                            movieCategriesList = completeList;
                        } else if (!filterList.isEmpty()) {
                            movieCategriesList = filterList;
                        } else if (filterList.isEmpty()) {
                            movieCategriesList = filterList;
                        }

                        // The no-result view shows for an empty result and hides again once a
                        // later query matches.
                        if (movieCategriesList != null) {
                            // The no-result view becomes visible when nothing matches and is
                            // hidden again once a later query matches.
                            if (movieCategriesList.size() == 0) {
                                tv_no_movie_cat_found.setVisibility(View.VISIBLE);
                            } else {
                                tv_no_movie_cat_found.setVisibility(View.GONE);
                            }
                        }
                        // Rebinds every row, which runs one database query for each visible
                        // category.
                        notifyDataSetChanged();
                    }
                });
            }
        });
        // Start the thread
        t.start();
    }

    /**
     * Holds the row's views. Its add and remove animations slide the row by 30% of its height and
     * fade it over 300 ms.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements AnimateViewHolder {
        TextView tv_title, tv_more, tv_no_movie_found;
        RecyclerView recyclerView;
        LinearLayout ll_outer_movie_cat;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_more = itemView.findViewById(R.id.tv_more);
            tv_title = itemView.findViewById(R.id.tv_title);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            tv_no_movie_found = itemView.findViewById(R.id.tv_no_movie_found);
            ll_outer_movie_cat = itemView.findViewById(R.id.ll_outer_movie_cat);


        }

        @Override
        public void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
            // Start state for an add: raised by 30% of its height and fully transparent. For
            // example, a 200 px row starts at -60 px.
            ViewCompat.setTranslationY(itemView, -itemView.getHeight() * 0.3f);
            ViewCompat.setAlpha(itemView, 0);
        }

        @Override
        public void animateAddImpl(RecyclerView.ViewHolder holder,
                                   ViewPropertyAnimatorListener listener) {
            // Brings the row back to its resting position and full opacity. The listener lets
            // RecyclerView know when the animation has ended.
            ViewCompat.animate(itemView)
                    .translationY(0)
                    .alpha(1)
                    .setDuration(300)
                    .setListener(listener)
                    .start();
        }

        @Override
        public void preAnimateRemoveImpl(RecyclerView.ViewHolder holder) {

        }


        @Override
        public void animateRemoveImpl(RecyclerView.ViewHolder holder,
                                      ViewPropertyAnimatorListener listener) {
            // Mirrors the add animation: the row moves up by 30% of its height while fading out.
            ViewCompat.animate(itemView)
                    .translationY(-itemView.getHeight() * 0.3f)
                    .alpha(0)
                    .setDuration(300)
                    .setListener(listener)
                    .start();


        }
    }

    /**
     * Animates the view given to the constructor, not the view passed to onFocusChange, with 150
     * ms property animations.
     */
    private class OnFocusChangeAccountListener implements View.OnFocusChangeListener {


        private final View view;
        private String streamid;
        private RecyclerView recyclerView;

        public OnFocusChangeAccountListener(View view) {
            this.view = view;
        }


        @SuppressLint("ResourceType")
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onFocusChange(final View view, boolean hasFocus) {


            // On gaining focus, only scaleX changes, to 1.05. On losing focus, scaleX and scaleY
            // both go back to 1.
            if (hasFocus) {

                performScaleXAnimation(hasFocus ? 1.05f : 1f);

                Log.e("id is", "" + this.view.getTag());
            } else if (!hasFocus) {
                performScaleXAnimation(hasFocus ? 1.09f : 1f);
                performScaleYAnimation(hasFocus ? 1.09f : 1f);
                performAlphaAnimation(hasFocus);

            }
        }


        /**
         * Animates from the current scaleX to the given value, so repeated focus changes continue
         * smoothly from wherever the view currently is.
         */
        private void performScaleXAnimation(float value) {

            ObjectAnimator scaleXAnimation = ObjectAnimator.ofFloat(
                    view, "scaleX", value);
            scaleXAnimation.setDuration(150);
            scaleXAnimation.start();
        }

        private void performScaleYAnimation(float value) {

            ObjectAnimator scaleYAnimation = ObjectAnimator.ofFloat(
                    view, "scaleY", value);
            scaleYAnimation.setDuration(150);
            scaleYAnimation.start();
        }

        /**
         * Animates alpha only when hasFocus is true, and then to 0.6. A false argument leaves
         * alpha unchanged.
         */
        private void performAlphaAnimation(boolean hasFocus) {

            if (hasFocus) {
                float value = hasFocus ? 0.6f : 0.5f;
                ObjectAnimator scaleYAnimation = ObjectAnimator.ofFloat(
                        view, "alpha", value);
                scaleYAnimation.setDuration(150);
                scaleYAnimation.start();
            }
        }
    }
}
