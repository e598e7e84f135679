/*
 * Locks the screen orientation by screen size, then shows a vertical list of the movie categories
 * that MoviesDataBase returns, each row drawn by MovieCatFragmentAdapter. The views come from
 * ButterKnife, so every step that touches them runs after binding.
 */
package com.quavolia.liveplaysmartersplayers.activities;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.adapters.MovieCatFragmentAdapter;
import com.quavolia.liveplaysmartersplayers.datebase.MoviesDataBase;
import com.quavolia.liveplaysmartersplayers.modelClass.MovieCategriesModelClass;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;

import java.util.ArrayList;

public class MovieCategoryActivity extends AppCompatActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_menu)
    ImageView iv_menu;
    Context context;
    MoviesDataBase moviesDataBase = null;
    ArrayList<MovieCategriesModelClass> movieCategriesList;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only screens whose masked size equals SCREENLAYOUT_SIZE_LARGE are locked to landscape,
        // so small, normal and xlarge screens all get portrait.
        if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        UtilClass.setAppTheme(MovieCategoryActivity.this);
        setContentView(R.layout.activity_movie_category);
        // Binding must follow setContentView, because the @BindView fields stay null until the
        // layout exists and iv_menu or tv_title would throw before it.
        ButterKnife.bind(this);
        context = this;
        iv_menu.setVisibility(View.GONE);
        tv_title.setText("Movies");

        if (moviesDataBase == null)
            moviesDataBase = new MoviesDataBase(context);

        // Vertical and not reversed, so the categories appear top to bottom in the order the list
        // holds them.
        recyclerView.setLayoutManager( new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        if (movieCategriesList == null)
            movieCategriesList = new ArrayList<>();

        // The database result replaces the list made above, and the adapter shows exactly that
        // returned list.
        movieCategriesList = moviesDataBase.getMovieCategories();
        recyclerView.setAdapter(new MovieCatFragmentAdapter(movieCategriesList, context));
    }
}
