/*
 * Lists episodes in a RecyclerView as a title plus a poster thumbnail, and opens
 * EpisodeDetailActivity with the episode's fields as extras when a row is tapped. episodeList is
 * the list on screen, and completeList keeps the full list given to the constructor. filter builds
 * a matching subset on a background thread, then swaps it in on the UI thread and shows or hides
 * an empty-result message. Long presses are consumed without any action. filter casts context to
 * Activity, so the adapter must be built with an Activity for filtering to work.
 */
package com.quavolia.liveplaysmartersplayers.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.activities.EpisodeDetailActivity;
import com.quavolia.liveplaysmartersplayers.datebase.SeriesDataBase;
import com.quavolia.liveplaysmartersplayers.modelClass.EpisodeSessonModelClass;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.ViewHolder> {

    ArrayList<EpisodeSessonModelClass> episodeList ;
   /**
    * Starts as the same list object as episodeList. filter always searches this list, never the
    * currently shown one.
    */
   private ArrayList<EpisodeSessonModelClass> completeList;
    Context context;
    SeriesDataBase seriesDataBase;

    public EpisodeAdapter(ArrayList<EpisodeSessonModelClass> episodeList, Context context) {
        this.episodeList = episodeList;
        this.context = context;
        this.seriesDataBase = new SeriesDataBase(context);
        completeList=episodeList;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.custom_movie_sub_category,parent,false);
          return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // A null title is written as an empty string so that a recycled row does not keep the
        // previous episode's title.
        if (episodeList.get(position).getTitle()!=null){

            holder.tv_title.setText(episodeList.get(position).getTitle());

        }else {
            holder.tv_title.setText("");
        }

        // Images are resized to 120×160 pixels, with the placeholder shown while loading and on
        // error. A missing URL sets the placeholder directly so that a recycled row does not keep
        // an old poster.
        if (episodeList.get(position).getMovieimage() != null && !episodeList.get(position).getMovieimage().equalsIgnoreCase("")) {
            try {
                Picasso.with(context)
                        .load(episodeList.get(position).getMovieimage())
                        .resize(120, 160)
                        .error(R.drawable.movie_placeholder)
                        .placeholder(R.drawable.movie_placeholder)
                        .into(holder.iv_image);
            } catch (Exception e) {
            }
        } else {
            holder.iv_image.setImageResource(R.drawable.movie_placeholder);
        }


        holder.card_movie_sub_cat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent intent = new Intent(context ,EpisodeDetailActivity.class);
                intent.putExtra("episode_id",episodeList.get(position).getId());
                // Both getName() and getTitle() are sent, under the keys "name" and "episode_name"
                // respectively.
                intent.putExtra("name",episodeList.get(position).getName());
                intent.putExtra("episode_name",episodeList.get(position).getTitle());
                intent.putExtra("plot",episodeList.get(position).getPlot());
                intent.putExtra("episode_image",episodeList.get(position).getMovieimage());
                intent.putExtra("duration",episodeList.get(position).getDuration());
                intent.putExtra("container_extension",episodeList.get(position).getContainerExtension());
                intent.putExtra("rating",episodeList.get(position).getRating());
                intent.putExtra("release_date",episodeList.get(position).getReleasedate());

                context.startActivity(intent);



            }
        });

        holder.card_movie_sub_cat.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                // Returning true consumes the long press, so Android does not also deliver it as a
                // click.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return episodeList.size();
    }

    /**
     * Matches the query as a case-insensitive substring of each episode's getName(), not the title
     * shown in the row. For example, "ep" matches both "Episode 1" and "Deep". The search runs on
     * a new thread, and episodeList is only replaced inside runOnUiThread, right before
     * notifyDataSetChanged.
     */
    public void filter(final String text, final TextView textView) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<EpisodeSessonModelClass> filterList = new ArrayList<>();
                if (filterList != null) {
                    filterList.clear();
                }
                if (TextUtils.isEmpty(text)) {
                    // A null or empty query selects every episode.
                    filterList.addAll(completeList);
                } else {
                    // The full list is searched each time, so an edited query is not limited to
                    // the previous matches.
                    if (completeList != null) {
                        for (EpisodeSessonModelClass esmc : completeList) {
                            // An episode without a name never matches.
                            if (esmc.getName() != null && esmc.getName().toLowerCase().contains(text.toLowerCase())) {
                                filterList.add(esmc);
                            }
                        }
                    }
                }

                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.isEmpty(text)) {
                            // An empty query restores completeList itself rather than the copy
                            // built on the background thread.
                            episodeList = completeList;
                        } else {
                            // For a non-empty query the filtered list is always shown, even with
                            // no matches, so the empty-state message below can appear.
                            if (!filterList.isEmpty() || filterList.isEmpty()) {
                                episodeList = filterList;
                            }
                        }

                        // The message is shown only for an empty list. Any non-empty result hides
                        // it again, so it does not stay visible from an earlier search.
                        if (episodeList != null && episodeList.size() == 0) {
                            textView.setVisibility(View.VISIBLE);
                            textView.setText(context.getResources().getString(R.string.no_movies_found));
                        } else {
                            textView.setVisibility(View.GONE);
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }
    class ViewHolder extends RecyclerView.ViewHolder{

        private TextView tv_title;
        private LinearLayout card_movie_sub_cat;
        private ImageView iv_heart;
        private ImageView iv_image;

        ViewHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_title);
            card_movie_sub_cat = itemView.findViewById(R.id.card_movie_sub_cat);
            iv_heart = itemView.findViewById(R.id.iv_heart);
        }
    }




}
