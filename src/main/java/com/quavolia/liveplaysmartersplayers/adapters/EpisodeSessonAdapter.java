/*
 * Shows season names as a list in which tapping a row, or its title, calls
 * activity.updateSeasonData with that season name and "no". The entry matching season_name,
 * ignoring case, is drawn at 22sp and every other entry at 16sp. A nested focus listener scales
 * the view it was built with to 1.09 and fades it to 0.6 alpha over 150 ms when it gains focus,
 * and scales it back to 1.0 when it loses focus.
 */
package com.quavolia.liveplaysmartersplayers.adapters;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.activities.NewSeriesDetailActivity;

import java.util.ArrayList;

public class EpisodeSessonAdapter extends RecyclerView.Adapter<EpisodeSessonAdapter.ViewHolder> {



    Context context;
    private ArrayList<String> sessonNameList;
    private  NewSeriesDetailActivity activity;
    private String season_name;
    private AlertDialog alertDialog;

    public EpisodeSessonAdapter(ArrayList<String> sessonNameList, Context context, NewSeriesDetailActivity activity, String season_name) {
        this.sessonNameList = sessonNameList;
        this.context = context;
        this.activity=activity;
        this.season_name=season_name;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.custom_seasoncat,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.tv_title.setText(sessonNameList.get(position));

        holder.ll_outer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                activity.updateSeasonData(sessonNameList.get(position),"no");
            }
        });

        // The same action is set on the title as well, so a tap on the text selects the season
        // whichever of the two views receives the click.
        holder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                activity.updateSeasonData(sessonNameList.get(position),"no");

            }
        });

        String season=sessonNameList.get(position);
        // Entries are compared with the season_name given to the constructor, and a null entry
        // gets the normal size. Both branches set a size so that a recycled row does not keep the
        // enlarged 22.
        if (season!=null && season.equalsIgnoreCase(season_name)){
            // setTextSize(float) takes scaled pixels (sp).
            holder.tv_title.setTextSize(22);


        }else {
            holder.tv_title.setTextSize(16);
        }


    }

    @Override
    public int getItemCount() {

        // A null list is treated as zero rows.
        return sessonNameList != null ? sessonNameList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_title;
        private LinearLayout ll_outer;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_title=itemView.findViewById(R.id.tv_title);
            ll_outer=itemView.findViewById(R.id.ll_outer);

        }
    }

    /**
     * Animates the view given to its constructor, not the v passed to onFocusChange, so the two
     * may be different views.
     */
    private class OnFocusChangeAccountListener implements android.view.View.OnFocusChangeListener {
        private final View view;


        public OnFocusChangeAccountListener(View view) {
            this.view = view;

        }
        @SuppressLint("ResourceType")
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {

                // 1.09 enlarges the view by 9% on each axis. The X, Y and alpha animators start
                // together and each runs for 150 ms.
                this.performScaleXAnimation(1.09f);
                this.performScaleYAnimation(1.09f);
                this.performAlphaAnimation(hasFocus);


            } else {


                this.performScaleXAnimation(1.0f);
                this.performScaleYAnimation(1.0f);
                this.performAlphaAnimation(hasFocus);

            }


        }

        private void performScaleXAnimation(float scale) {
            // With a single value, ObjectAnimator animates from the property's current value to
            // scale, so an interrupted animation continues from wherever it stopped.
            ObjectAnimator animator = ObjectAnimator.ofFloat(this.view, "scaleX", new float[]{scale});
            animator.setDuration(150);
            animator.start();
        }

        private void performScaleYAnimation(float scale) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(this.view, "scaleY", new float[]{scale});
            animator.setDuration(150);
            animator.start();
        }

        /**
         * Alpha is animated only when the view gains focus, to 0.6. On focus loss this method does
         * nothing, so the view keeps the alpha reached by the last animation.
         */
        private void performAlphaAnimation(boolean hasFocus) {

            if (hasFocus) {
                float alpha = hasFocus ? 0.6f : 0.5f;
                ObjectAnimator animator = ObjectAnimator.ofFloat(this.view, "alpha", new float[]{alpha});
                animator.setDuration(150);
                animator.start();
            }
        }
    }

}
