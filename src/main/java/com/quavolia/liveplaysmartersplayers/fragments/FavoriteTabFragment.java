/*
 * Hosts the favourites screen with two buttons that switch between the favourite movies and
 * favourite series lists. It shows the movies list when its view is created. Each tap builds a new
 * fragment of the chosen kind and swaps it into a container layout, so every switch reloads that
 * list from scratch.
 */
package com.quavolia.liveplaysmartersplayers.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavolia.liveplaysmartersplayers.R;

import java.util.ArrayList;
import java.util.List;

public class FavoriteTabFragment extends Fragment {

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.ll_movies)
    LinearLayout ll_movies;
    @BindView(R.id.ll_series)
    LinearLayout ll_series;

    public FavoriteTabFragment() {


    }




    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_favorite_tab, container, false);
        // Binding must come before the click listeners below, which use ll_series and ll_movies.
        ButterKnife.bind(this, rootView);

        // Movies are the list shown by default when the tab screen opens.
        FavMovie();

        ll_series.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavSeries();
            }
        });

        ll_movies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavMovie();
            }
        });

        return rootView;
    }


    public void FavMovie() {
        FavoriteMovieFragment fragment = new FavoriteMovieFragment();
        callFragment(fragment);

    }

    /**
     * A new instance each time, so the series screen reruns its load task and rebuilds its grid.
     */
    public void FavSeries() {
        FavoriteSeriesFragment fragment = new FavoriteSeriesFragment();
        callFragment(fragment);
    }

    private void setupViewPager(ViewPager viewPager) {

        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getFragmentManager());
        pagerAdapter.addFragment(new FavoriteMovieFragment(), "Movies");
        pagerAdapter.addFragment(new FavoriteSeriesFragment(), "Series");
        viewPager.setAdapter(pagerAdapter);
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }


    /**
     * Uses the manager that holds this fragment, not a child manager, so the container id is
     * resolved in the host's view hierarchy.
     */
    private void callFragment(Fragment desiredFragment) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.linear_container, desiredFragment);
        // The transaction is not added to the back stack, so Back does not step between movies and
        // series. The commit also takes effect asynchronously, after this method returns.
        ft.commit();

    }

}
