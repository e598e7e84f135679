/*
 * Fragment that only inflates the fragment_fav_recentwatch layout, without attaching it to the
 * container, and adds no behaviour of its own.
 */
package com.quavolia.liveplaysmartersplayers.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavolia.liveplaysmartersplayers.R;

public class FavRecentwatchFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fav_recentwatch, container, false);
    }
}
