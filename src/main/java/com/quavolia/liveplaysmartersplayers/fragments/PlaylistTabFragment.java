/*
 * Hosts the playlist screen: clicking the movies or series header loads a new
 * PlaylistMovieFragment or PlaylistSeriesFragment into linear_playlist_container. The movies list
 * is loaded first, in onCreateView. Each click builds a fresh fragment and replaces whatever the
 * container holds, so the chosen list reloads its data from its database. ViewPagerAdapter and
 * setupViewPager offer the same two fragments as pager pages titled "Movies" and "Series".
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

public class PlaylistTabFragment extends Fragment {

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_movies)
    LinearLayout ll_movies;
    @BindView(R.id.ll_series)
    LinearLayout ll_series;



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_playlist_tab, container, false);
        ButterKnife.bind(this, view);


        // Shows the movie playlist before either header has been tapped.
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
        return view;
    }

    /**
     * Each call makes a new instance, so tapping the same header again also reloads the list.
     */
    public void FavMovie() {
                Fragment fragment = new PlaylistMovieFragment();
                callFragment(fragment);
    }

    public void FavSeries() {
                Fragment fragment = new PlaylistSeriesFragment();
                callFragment(fragment);

    }

    private void callFragment(Fragment fragment) {
        // Uses the fragment manager this fragment belongs to rather than its child manager, so
        // linear_playlist_container is resolved among the views of that manager's host. commit
        // only schedules the replacement; it does not run at once.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.linear_playlist_container, fragment);
        transaction.commit();
    }


    /**
     * Movies goes to page 0 and Series to page 1, in the order addFragment is called. The pager
     * uses the same fragment manager as callFragment.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getFragmentManager());
        adapter.addFragment(new PlaylistMovieFragment(), "Movies");
        adapter.addFragment(new PlaylistSeriesFragment(), "Series");
        viewPager.setAdapter(adapter);
    }


    class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Kept as parallel lists by addFragment, so the title at index i labels the fragment at
         * index i.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than creating one. A position outside the list
            // throws IndexOutOfBoundsException.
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
            // Indexed the same way as getItem, so a title exists for every page that addFragment
            // added.
            return mFragmentTitleList.get(position);
        }
    }
}
