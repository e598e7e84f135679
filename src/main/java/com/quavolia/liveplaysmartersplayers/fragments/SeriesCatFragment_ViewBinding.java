/*
 * Connects SeriesCatFragment's annotated fields to views in its inflated layout and sends clicks
 * on iv_search, iv_cancel, iv_option and iv_searchicon to the fragment's onclick method. The
 * constructor does all the lookups and keeps each clickable view in a field, so unbind can later
 * detach its listener. unbind clears every view field on the fragment and may be called only once
 * per binding.
 */
package com.quavolia.liveplaysmartersplayers.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavolia.liveplaysmartersplayers.R;

public class SeriesCatFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private SeriesCatFragment target;

    /**
     * Views that carry click listeners, kept only so unbind can remove those listeners. The
     * iv_searchicon view is kept here too, even though the fragment has no field for it.
     */
    private View view2131296601;
    private View view2131296572;
    private View view2131296602;
    private View view2131296594;

    /**
     * The findRequiredView helpers throw when an id is absent from source, so a layout that lacks
     * any of these ids fails here rather than later with a null field.
     */
    @UiThread
    public SeriesCatFragment_ViewBinding(final SeriesCatFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_no_cat_found = Utils.findRequiredViewAsType(source, R.id.tv_no_cat_found, "field 'tv_no_cat_found'", TextView.class);
        target.ll_search_appbar = Utils.findRequiredViewAsType(source, R.id.ll_search_appbar, "field 'll_search_appbar'", LinearLayout.class);
        // The local view is reused for each clickable view: it is found once, cast for the field,
        // stored, then given a DebouncingOnClickListener that forwards to onclick and drops repeat
        // clicks that arrive too quickly.
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onclick'");
        target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
        view2131296601 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel' and method 'onclick'");
        target.iv_cancel = Utils.castView(view, R.id.iv_cancel, "field 'iv_cancel'", ImageView.class);
        view2131296572 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.et_searchText = Utils.findRequiredViewAsType(source, R.id.et_searchText, "field 'et_searchText'", EditText.class);
        target.rl_appbar = Utils.findRequiredViewAsType(source, R.id.rl_appbar, "field 'rl_appbar'", RelativeLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_option, "field 'iv_option' and method 'onclick'");
        target.iv_option = Utils.castView(view, R.id.iv_option, "field 'iv_option'", ImageView.class);
        view2131296594 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.ll_no_data_found = Utils.findRequiredViewAsType(source, R.id.ll_no_data_found, "field 'll_no_data_found'", LinearLayout.class);
        target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
        // iv_searchicon only needs a click handler, so it is found without a cast and assigned to
        // no fragment field.
        view = Utils.findRequiredView(source, R.id.iv_searchicon, "method 'onclick'");
        view2131296602 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    /**
     * Copies target to a local and nulls the field before clearing, so a second call throws
     * IllegalStateException instead of clearing twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        SeriesCatFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tv_no_cat_found = null;
        target.ll_search_appbar = null;
        target.iv_search = null;
        target.iv_cancel = null;
        target.et_searchText = null;
        target.rl_appbar = null;
        target.swipeRefreshLayout = null;
        target.tv_title = null;
        target.iv_option = null;
        target.ll_no_data_found = null;
        target.ll_progress = null;

        // Removing the listeners drops the references the anonymous classes hold to the fragment,
        // so these views no longer keep it reachable.
        view2131296601.setOnClickListener(null);
        view2131296601 = null;
        view2131296572.setOnClickListener(null);
        view2131296572 = null;
        view2131296594.setOnClickListener(null);
        view2131296594 = null;
        view2131296602.setOnClickListener(null);
        view2131296602 = null;
    }
}
