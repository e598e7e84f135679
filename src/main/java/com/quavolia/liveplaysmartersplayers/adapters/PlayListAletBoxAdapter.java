/*
 * Shows playlist categories as a list inside a dialog, one row per MovieSeriesCategriesModelClass
 * with its category name. Tapping either the name or the surrounding row passes that category's
 * name and id, together with the dialog, to UtilClass.savePlaylistdata.
 */
package com.quavolia.liveplaysmartersplayers.adapters;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.activities.MovieDetailActivity;
import com.quavolia.liveplaysmartersplayers.datebase.PlayListMoviesDataBase;
import com.quavolia.liveplaysmartersplayers.modelClass.MovieSeriesCategriesModelClass;
import com.quavolia.liveplaysmartersplayers.modelClass.MovieSeriesDataModelClass;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;

import java.util.ArrayList;

public class PlayListAletBoxAdapter extends RecyclerView.Adapter<PlayListAletBoxAdapter.ViewHolder> {

    private ArrayList<MovieSeriesDataModelClass> playlistdata, checkBeforAddToPlayList;
    private ArrayList<MovieSeriesCategriesModelClass> playlistcat;
    Context context;
    private PlayListMoviesDataBase playListMoviesDataBase;
    private Dialog dialog;
    private MovieDetailActivity activity;

    /**
     * The category list is kept by reference and read on every bind and click, and the dialog is
     * forwarded unchanged on each tap.
     */
    public PlayListAletBoxAdapter(Context context, ArrayList<MovieSeriesCategriesModelClass> playListMoviesData, Dialog dialog) {
        this.context = context;
        this.playlistcat = playListMoviesData;
        this.dialog = dialog;
        playListMoviesDataBase = new PlayListMoviesDataBase(context);
    }

    @NonNull
    @Override
    public PlayListAletBoxAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // With a null root, the row's root layout attributes have no parent to produce
        // LayoutParams from, so RecyclerView assigns default ones when it attaches the view.
        View view = LayoutInflater.from(context).inflate(R.layout.playlist_custom_view, null);
        PlayListAletBoxAdapter.ViewHolder viewHolder = new PlayListAletBoxAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final PlayListAletBoxAdapter.ViewHolder holder, final int position) {

        holder.tv_title.setText(playlistcat.get(position).getCategoryName());

        // Both listeners run the same save, so a tap on the title or elsewhere on the row has one
        // effect; each reads holder.getAdapterPosition() at click time so the category matches the
        // row's current place.
        holder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilClass.savePlaylistdata(context, playlistcat.get(holder.getAdapterPosition()).getCategoryName(),
                        playlistcat.get(holder.getAdapterPosition()).getCategoryId(), dialog);
            }
        });

        holder.ll_outer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilClass.savePlaylistdata(context, playlistcat.get(holder.getAdapterPosition()).getCategoryName(),
                        playlistcat.get(holder.getAdapterPosition()).getCategoryId(), dialog);
            }
        });

    }


    @Override
    public int getItemCount() {
        // One row per category; an empty list shows no rows.
        return playlistcat.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        private LinearLayout ll_outer;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            ll_outer = itemView.findViewById(R.id.ll_outer);
        }
    }
}
