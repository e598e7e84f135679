/*
 * Shows one row per series category, and each row holds its own horizontal list of that category's
 * series, read from SeriesDataBase at bind time. The constructor may sort the category list in
 * place according to the saved sort setting, and it keeps a second reference to the same list as
 * the full set used for searching. filter narrows the displayed categories by name on a background
 * thread and swaps in the result on the UI thread. A generation counter there drops results from
 * searches that a newer call has overtaken. Tapping the more view on a row opens
 * SeriesSubcategoryActivity for that category, and a lone empty category reports to
 * SeriesCatFragment through OnFinish(false).
 */
package com.quavolia.liveplaysmartersplayers.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.activities.SeriesSubcategoryActivity;
import com.quavolia.liveplaysmartersplayers.datebase.SeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;
import com.quavolia.liveplaysmartersplayers.fragments.SeriesCatFragment;
import com.quavolia.liveplaysmartersplayers.modelClass.SeriesCategoriesModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.SeriesDataModelClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInLeftAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInRightAnimationAdapter;
import jp.wasabeef.recyclerview.animators.holder.AnimateViewHolder;

public class SeriesCatFragmentAdapter extends RecyclerView.Adapter<SeriesCatFragmentAdapter.ViewHolder> {
    /**
     * The list currently displayed; filter replaces this reference with either completeList or a
     * new filtered list.
     */
    ArrayList<SeriesCategoriesModelClass> seriesCategriesList;
    Context context;
    /**
     * Overwritten on every bind with that row's series, so it reflects only the most recently
     * bound row.
     */
    ArrayList<SeriesDataModelClass> seriesDataList;
    SeriesDataBase seriesDataBase;
    ArrayList<SeriesCategoriesModelClass> relatedMoviesList;
    /**
     * Starts as the same list object as seriesCategriesList, so the constructor's sort orders it
     * too; filter always searches this full set.
     */
    private ArrayList<SeriesCategoriesModelClass> completeList;
    private TextView tv_no_cat_found;
    SeriesCatFragment seriesCatFragment;
    /**
     * Incremented by each filter call; a finished search applies its result only if no newer call
     * has incremented it since.
     */
    private int filterGeneration;


    public SeriesCatFragmentAdapter(ArrayList<SeriesCategoriesModelClass> seriesCategriesList, Context context, TextView tv_no_cat_found, SeriesCatFragment seriesCatFragment) {
        this.seriesCategriesList = seriesCategriesList;
        this.context = context;
        seriesDataBase = new SeriesDataBase(context);
        seriesDataList = new ArrayList<>();
        relatedMoviesList = new ArrayList<>();
        this.completeList = seriesCategriesList;
        this.tv_no_cat_found = tv_no_cat_found;
        this.seriesCatFragment = seriesCatFragment;
        // A sort setting of "2" orders names ascending, "3" orders them descending, and any other
        // value keeps the given order. String.compareTo is case-sensitive, so "Zeta" sorts before
        // "alpha", because 'Z' is 90 and 'a' is 97.
        String seriesCatSort = SharepreferenceDBHandler.getSeriesCatSort(context);
        if (seriesCatSort.equals("2")) {
            Collections.sort(seriesCategriesList, new Comparator<SeriesCategoriesModelClass>() {
                @Override
                public int compare(SeriesCategoriesModelClass scmc, SeriesCategoriesModelClass t1) {
                    return (scmc.getSeriesCategoryName().compareTo(t1.getSeriesCategoryName()));
                }
            });
        }
        if (seriesCatSort.equals("3")) {
            Collections.sort(seriesCategriesList, new Comparator<SeriesCategoriesModelClass>() {
                @Override
                public int compare(SeriesCategoriesModelClass scmc, SeriesCategoriesModelClass t1) {
                    // The arguments are swapped relative to the ascending comparator, which
                    // reverses the order.
                    return (t1.getSeriesCategoryName().compareTo(scmc.getSeriesCategoryName()));
                }
            });
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_movie_cat_fragment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final String categoryName = seriesCategriesList.get(position).getCategoryName();
        final String categoryId = seriesCategriesList.get(position).getCategoryId();

        // A null name clears the title; a non-empty name replaces it.
        if (categoryName != null) {
            if (!categoryName.equalsIgnoreCase("")) {
                holder.tv_title.setText(categoryName);
            }
        } else {
            holder.tv_title.setText("");
        }

        // The database is queried for this category's series every time the row is bound,
        // including when it scrolls back into view.
        seriesDataList = seriesDataBase.getAllSeriesdataWithLimit(categoryId);
        if (seriesDataList != null && seriesDataList.size() > 0) {
            holder.ll_outer_movie_cat.setVisibility(View.VISIBLE);
            holder.recyclerView.setVisibility(View.VISIBLE);
            holder.tv_no_movie_found.setVisibility(View.GONE);
            // A new horizontal layout manager and inner adapter are created on each bind, so the
            // nested list always shows the freshly loaded series.
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            SeriesSubCategoryFragmentAdapter movieSubCategoryFragmentAdapter = new SeriesSubCategoryFragmentAdapter(seriesDataList, context);
            // The saved animation name picks the slide direction: left, right, or bottom for any
            // other value. Each choice is wrapped in ScaleInAnimationAdapter, so items both slide
            // and scale over 1000 ms, and setFirstOnly(false) animates items on every bind, not
            // only on first appearance.
            String movieCatAnimation = SharepreferenceDBHandler.getMovieCatAnimation(context);
            if (movieCatAnimation.equalsIgnoreCase("SlideInLeftAnimatorAdapter")) {
                SlideInLeftAnimationAdapter adapter = new SlideInLeftAnimationAdapter(movieSubCategoryFragmentAdapter);
                adapter.setDuration(1000);
                adapter.setFirstOnly(false);
                holder.recyclerView.setAdapter(new ScaleInAnimationAdapter(adapter));
            } else if (movieCatAnimation.equalsIgnoreCase("SlideInRightAnimatorAdapter")) {
                SlideInRightAnimationAdapter adapter = new SlideInRightAnimationAdapter(movieSubCategoryFragmentAdapter);
                adapter.setDuration(1000);
                adapter.setFirstOnly(false);
                holder.recyclerView.setAdapter(new ScaleInAnimationAdapter(adapter));
            } else {

                SlideInBottomAnimationAdapter adapter = new SlideInBottomAnimationAdapter(movieSubCategoryFragmentAdapter);
                adapter.setDuration(1000);
                adapter.setFirstOnly(false);
                holder.recyclerView.setAdapter(new ScaleInAnimationAdapter(adapter));

            }
        } else {
            // An empty category with id "-2" hides its whole row; any other empty category keeps
            // the row and shows the no-movie text in place of the list.
            if (categoryId.equalsIgnoreCase("-2")) {
                holder.ll_outer_movie_cat.setVisibility(View.GONE);

                holder.recyclerView.setVisibility(View.GONE);
                holder.tv_no_movie_found.setVisibility(View.GONE);

            } else {
                holder.ll_outer_movie_cat.setVisibility(View.VISIBLE);
                holder.recyclerView.setVisibility(View.GONE);
                holder.tv_no_movie_found.setVisibility(View.VISIBLE);
            }
            // The fragment gets OnFinish(false) only when the whole displayed list is this one
            // empty category, for example after a search matches a single category that has no
            // series.
            if (seriesCategriesList != null && seriesCategriesList.size() == 1 && seriesDataList != null && seriesDataList.size() == 0 && seriesCatFragment != null) {
                seriesCatFragment.OnFinish(false);
            }

        }


        holder.tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the holder's adapter position at tap time rather than the bind-time
                // position, so the intent carries the category this row shows when tapped.
                String movieCatId = seriesCategriesList.get(holder.getAdapterPosition()).getCategoryId();
                String categoryName = seriesCategriesList.get(holder.getAdapterPosition()).getCategoryName();
                Intent intent = new Intent(context, SeriesSubcategoryActivity.class);
                // These extra keys, spelling included, are the names the receiving activity has to
                // read them by.
                intent.putExtra("CategeoryId", movieCatId);
                intent.putExtra("categoryName", categoryName);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return seriesCategriesList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements AnimateViewHolder {
        TextView tv_title, tv_more;
        RecyclerView recyclerView;
        LinearLayout ll_outer_movie_cat;
        TextView tv_no_movie_found;

        ViewHolder(View view) {
            super(view);
            tv_more = view.findViewById(R.id.tv_more);
            tv_title = view.findViewById(R.id.tv_title);
            recyclerView = view.findViewById(R.id.recyclerView);
            tv_no_movie_found = view.findViewById(R.id.tv_no_movie_found);
            ll_outer_movie_cat = view.findViewById(R.id.ll_outer_movie_cat);

        }

        /**
         * Nothing needs preparing before removal, because animateRemoveImpl starts from the row's
         * current state.
         */
        @Override
        public void preAnimateRemoveImpl(final RecyclerView.ViewHolder holder) {
        }

        @Override
        public void animateRemoveImpl(final RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener) {
            // Removal moves the row up by 30% of its height while it fades out over 300 ms; a 200
            // px row ends 60 px higher.
            ViewCompat.animate(itemView)
                    .translationY(-itemView.getHeight() * 0.3f)
                    .alpha(0)
                    .setDuration(300)
                    .setListener(listener)
                    .start();
        }

        @Override
        public void preAnimateAddImpl(final RecyclerView.ViewHolder holder) {
            // Before an add, the row is placed in the same raised, transparent state that
            // animateAddImpl then brings back to zero offset and full opacity.
            ViewCompat.setTranslationY(itemView, -itemView.getHeight() * 0.3f);
            ViewCompat.setAlpha(itemView, 0);
        }

        @Override
        public void animateAddImpl(final RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener) {
            ViewCompat.animate(itemView)
                    .translationY(0)
                    .alpha(1)
                    .setDuration(300)
                    .setListener(listener)
                    .start();
        }
    }

    /**
     * context must be an Activity, since the result is posted through runOnUiThread after a cast.
     * Empty or null text restores completeList; any other text keeps, in completeList order, the
     * categories whose name contains it, ignoring case. For example, "dra" keeps "Drama" and
     * "K-Drama" and drops any category with a null name.
     */
    public void filter(final String text, final TextView tv_no_movie_cat_found) {
        // Searching could be complex so we will dispatch it to a different thread...
        final int generation = ++filterGeneration;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Clear the filter list
                final ArrayList<SeriesCategoriesModelClass> filterList = new ArrayList<SeriesCategoriesModelClass>();
                if (filterList != null) {
                    filterList.clear();
                }

                // If there is no search value, then add all original list items to filter list
                if (TextUtils.isEmpty(text)) {

                    // For empty text this list goes unused, because the UI step reassigns
                    // completeList itself.
                    filterList.addAll(completeList);

                } else {
                    // search the complete list each time, since the new text may not narrow the last one
                    if (completeList != null) {

                        for (SeriesCategoriesModelClass seriesObj : completeList) {
                            // filter categories by name
                            if (seriesObj.getCategoryName() != null && seriesObj.getCategoryName().toLowerCase().contains(text.toLowerCase())) {
                                filterList.add(seriesObj);
                            }
                        }
                    }
                }
                // Set on UI Thread
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Drops stale results. Typing "a" and then "ab" gives generations 1 and 2;
                        // if search 1 finishes last, it sees 1 != 2 and returns, so the "ab"
                        // result stays.
                        if (generation != filterGeneration) {
                            return;
                        }
                        // Now update the category list
                        if (TextUtils.isEmpty(text)) {
                            seriesCategriesList = completeList;

                        } else {
                            // The assignment runs whether or not filterList is empty, so a search
                            // with no matches shows zero rows.
                            if (!filterList.isEmpty() || filterList.isEmpty()) {
                                seriesCategriesList = filterList;
                            }
                        }
                        // The "not found" text shows for an empty result and hides again when a
                        // later search finds matches.
                        if (seriesCategriesList != null && seriesCategriesList.size() == 0) {
                            tv_no_movie_cat_found.setVisibility(View.VISIBLE);
                            tv_no_movie_cat_found.setText(context.getResources().getString(R.string.no_movie_category_found));
                        } else {
                            tv_no_movie_cat_found.setVisibility(View.GONE);
                        }
                        //here notifyDataSetChanged is used to update adapter after changing data inside it
                        notifyDataSetChanged();

                    }
                });
            }
        }).start();
    }


}
