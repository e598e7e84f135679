/*
 * Binds a list of episode records to RecyclerView rows that show title, duration, poster and plot,
 * hiding each text when its value is blank and using a placeholder image when there is no URL. A
 * tap on the row, its inner layout or the play area passes the episode's id, container extension
 * and title to UtilClass.sendSeriesDataForPlay. A long press on any of those same three views
 * opens a popup from collectDataForPopup that plays the episode through an external player chosen
 * by menu item. The download area starts NewEpisodeDetailActivity with the episode's fields as
 * extras. The play and download areas get a focus listener that scales them up slightly and swaps
 * their background while focused.
 */
package com.quavolia.liveplaysmartersplayers.adapters;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.activities.NewEpisodeDetailActivity;
import com.quavolia.liveplaysmartersplayers.modelClass.EpisodeSessonModelClass;
import com.quavolia.liveplaysmartersplayers.utils.AppConst;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SessonWiseEpisodeAdapter extends RecyclerView.Adapter<SessonWiseEpisodeAdapter.ViewHolder> {

    /**
     * Backing list held by reference from the caller; its size sets the row count, and every
     * listener reads from it by the position captured when the row was bound.
     */
    ArrayList<EpisodeSessonModelClass> episodeList;
    /**
     * Used to inflate rows, load images, start activities and build popups; collectDataForPopup
     * and the focus listener skip their work when it is null.
     */
    private Context context;

    public SessonWiseEpisodeAdapter(ArrayList<EpisodeSessonModelClass> epList, Context context) {
        this.context = context;
        this.episodeList = epList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the holder looks up
        // all child views once, in its constructor.
        View v = LayoutInflater.from(context).inflate(R.layout.custom_episode_view_adapter, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        String title = episodeList.get(position).getTitle();
        // The title shows only when it is non-null and non-empty; both empty checks reject the
        // same empty string, so a title of only spaces still shows.
        if (title != null && !title.equalsIgnoreCase("") && !title.isEmpty()) {
            holder.tv_title.setVisibility(View.VISIBLE);
            holder.tv_title.setText(title);
        } else {
            holder.tv_title.setVisibility(View.GONE);
        }
        String duration = episodeList.get(position).getDuration();
        // A null or empty duration hides the view, so the row collapses instead of leaving a blank
        // gap.
        if (duration != null && !duration.equalsIgnoreCase("")) {
            holder.tv_episode_duration.setVisibility(View.VISIBLE);
            holder.tv_episode_duration.setText(duration);
        } else {
            holder.tv_episode_duration.setVisibility(View.GONE);
        }
        String movieimage = episodeList.get(position).getMovieimage();
        // Picasso shows the placeholder while loading and after a failed load; without a URL the
        // placeholder is set directly, which also replaces any image left from a recycled row.
        if (movieimage != null && !movieimage.equalsIgnoreCase("")) {
            Picasso.with(context)
                    .load(movieimage)
                    .error(R.drawable.movie_placeholder)
                    .placeholder(R.drawable.movie_placeholder)
                    .into(holder.img);
        } else {
            holder.img.setImageResource(R.drawable.movie_placeholder);
        }
        // All three tap targets start playback the same way, with an empty fourth argument and the
        // series type constant.
        holder.rl_outer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilClass.sendSeriesDataForPlay(context, episodeList.get(position).getId(), episodeList.get(position).getContainerExtension(), episodeList.get(position).getTitle(), "", AppConst.TypeSeries);
            }
        });

        holder.ll_one_outer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilClass.sendSeriesDataForPlay(context, episodeList.get(position).getId(), episodeList.get(position).getContainerExtension(), episodeList.get(position).getTitle(), "", AppConst.TypeSeries);
            }
        });

        holder.rl_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilClass.sendSeriesDataForPlay(context, episodeList.get(position).getId(), episodeList.get(position).getContainerExtension(), episodeList.get(position).getTitle(), "", AppConst.TypeSeries);
            }
        });

        // Each long press returns true, so the press is consumed and no click follows it; all
        // three open the same popup for this row's episode.
        holder.rl_play.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                collectDataForPopup(holder, episodeList.get(position).getId(), episodeList.get(position).getContainerExtension(), episodeList.get(position).getTitle());
                return true;
            }
        });

        holder.ll_one_outer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                collectDataForPopup(holder, episodeList.get(position).getId(), episodeList.get(position).getContainerExtension(), episodeList.get(position).getTitle());
                return true;
            }
        });

        holder.rl_outer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                collectDataForPopup(holder, episodeList.get(position).getId(), episodeList.get(position).getContainerExtension(), episodeList.get(position).getTitle());
                return true;
            }
        });

        String plot = episodeList.get(position).getPlot();
        // The plot is hidden when it is null, empty or "N/A" in any letter case; its container
        // ll_plot is toggled with it so no empty block remains.
        if (plot != null && !plot.isEmpty() && !plot.equalsIgnoreCase("N/A")) {
            holder.ll_plot.setVisibility(View.VISIBLE);
            holder.tv_plot.setVisibility(View.VISIBLE);
            holder.tv_plot.setText(plot);
        } else {
            holder.tv_plot.setVisibility(View.GONE);
            holder.ll_plot.setVisibility(View.GONE);
        }

        // The series name goes in under "name" from getName, and the episode's own title under
        // "episode_name" from getTitle.
        holder.ll_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewEpisodeDetailActivity.class);
                intent.putExtra("episode_id", episodeList.get(position).getId());
                intent.putExtra("name", episodeList.get(position).getName());
                intent.putExtra("episode_name", episodeList.get(position).getTitle());
                intent.putExtra("plot", episodeList.get(position).getPlot());
                intent.putExtra("episode_image", episodeList.get(position).getMovieimage());
                intent.putExtra("duration", episodeList.get(position).getDuration());
                intent.putExtra("container_extension", episodeList.get(position).getContainerExtension());
                intent.putExtra("rating", episodeList.get(position).getRating());
                intent.putExtra("release_date", episodeList.get(position).getReleasedate());
                context.startActivity(intent);
            }
        });

        // Each listener animates the view it was constructed with rather than the view passed to
        // onFocusChange.
        holder.rl_play.setOnFocusChangeListener(new OnFocusChangeAccountListener(holder.rl_play));
        holder.ll_download.setOnFocusChangeListener(new OnFocusChangeAccountListener(holder.ll_download));


    }

    @Override
    public int getItemCount() {
        // The row count follows the backing list directly, so changes to that list show only after
        // the adapter is notified.
        return episodeList.size();
    }


    /**
     * Caches the row's child views by id so binding does not repeat findViewById; every field is
     * filled in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_episode_duration, tv_plot;
        ImageView img;
        RelativeLayout rl_outer, rl_play;
        LinearLayout ll_download, ll_plot, ll_one_outer;


        public ViewHolder(View itemView) {
            super(itemView);

            tv_title = itemView.findViewById(R.id.tv_title);
            tv_episode_duration = itemView.findViewById(R.id.tv_episode_duration);
            img = itemView.findViewById(R.id.img);
            rl_outer = itemView.findViewById(R.id.rl_outer);
            ll_download = itemView.findViewById(R.id.ll_download);
            tv_plot = itemView.findViewById(R.id.tv_plot);
            ll_plot = itemView.findViewById(R.id.ll_plot);
            ll_one_outer = itemView.findViewById(R.id.ll_one_outer);
            rl_play = itemView.findViewById(R.id.rl_play);
        }
    }

    /**
     * Shows a popup anchored at the row's inner layout, whichever view was long-pressed. Its two
     * items call UtilClass.playSerieswithPlayer with the player key "vlc" or "mx". Nothing is
     * shown when context is null.
     */
    public void collectDataForPopup(ViewHolder holder, final String episode_id, final String containerExtension, String title) {
        if (context != null) {
            final PopupMenu popup = new PopupMenu(context, holder.ll_one_outer);
            popup.inflate(R.menu.menu_only_vls_mx);
            Boolean hasEcryption = false;
            int isRecording = UtilClass.parseIntZero(episode_id);
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.play_with_vlc:
                            UtilClass.playSerieswithPlayer(context, episode_id, containerExtension, "vlc", AppConst.TypeSeries);
                            popup.dismiss();
                            break;
                        case R.id.play_with_mx:
                            UtilClass.playSerieswithPlayer(context, episode_id, containerExtension, "mx", AppConst.TypeSeries);
                            popup.dismiss();
                            break;

                        default:
                            break;
                    }
                    // Each matched case dismisses the popup itself before this listener returns
                    // false.
                    return false;
                }
            });
            popup.show();
        }
    }

    /**
     * Focus highlight for one view. On gaining focus it scales to 1.01 on both axes over 150 ms
     * and gets the focused background. On losing focus it scales back to 1.0 and gets the blank
     * background.
     */
    private class OnFocusChangeAccountListener implements View.OnFocusChangeListener {
        private final View view;

        public OnFocusChangeAccountListener(View view) {
            this.view = view;
        }

        @SuppressLint("ResourceType")
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                performScaleXAnimation(1.01f);
                performScaleYAnimation(1.01f);
                Log.e("id is", "" + view.getTag());
                if (context != null) {

                    view.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_categories_focused));
                }

            } else {
                performScaleXAnimation(1.0f);
                performScaleYAnimation(1.0f);

                performAlphaAnimation(hasFocus);
                if (context != null) {
                    view.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_card_view_blank_focus));
                }
            }
        }

        /**
         * With a single target value, ObjectAnimator starts from the view's current scale, so a
         * quick focus change reverses from wherever the last animation stopped instead of jumping.
         */
        private void performScaleXAnimation(float scaleXValue) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", scaleXValue);
            scaleX.setDuration(150L);
            scaleX.start();
        }

        private void performScaleYAnimation(float scaleYValue) {
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", scaleYValue);
            scaleY.setDuration(150L);
            scaleY.start();
        }

        private void performAlphaAnimation(boolean hasFocus) {
            if (hasFocus) {
                float alphaValue = hasFocus ? .6f : .5f;
                ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", alphaValue);
                alpha.setDuration(150L);
                alpha.start();
            }
        }
    }
}
