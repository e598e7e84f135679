/*
 * Shows a list of season names, one row each, and opens SessonSubCatActivity for the tapped name,
 * passing it as the "sesson_name" extra. The list given to the constructor is used as is for both
 * the row count and each bind.
 */
package com.quavolia.liveplaysmartersplayers.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.activities.SessonSubCatActivity;
import com.quavolia.liveplaysmartersplayers.datebase.MoviesDataBase;

import java.util.ArrayList;

public class SessonCategoryAdapter extends RecyclerView.Adapter<SessonCategoryAdapter.ViewHolder> {


    private Context context;
    private MoviesDataBase moviesDataBase;
    ArrayList<String> sessonNameList;


    public SessonCategoryAdapter(ArrayList<String> sessonNameList, Context context) {
        this.sessonNameList = sessonNameList;
        this.context = context;
        this.moviesDataBase = new MoviesDataBase(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Reuses the movie category row layout; only its title, count and outer container are
        // touched here.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_movie_catagires, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SessonCategoryAdapter.ViewHolder holder, final int position) {

        holder.tv_title.setText(sessonNameList.get(position));
        // The count view is cleared on every bind, so season rows always show an empty count,
        // recycled rows included.
        holder.tv_count.setText("");


        // The handler captures the bound position, so the name sent is whatever sits at that index
        // of the list when the tap happens.
        holder.rl_outter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, SessonSubCatActivity.class);
                intent.putExtra("sesson_name", sessonNameList.get(position));
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return sessonNameList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_count;
        RelativeLayout rl_outter;

        /**
         * Each view is looked up once per inflated row. An id missing from custom_movie_catagires
         * leaves its field null.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tv_count = itemView.findViewById(R.id.tv_count);
            tv_title = itemView.findViewById(R.id.tv_title);
            rl_outter = itemView.findViewById(R.id.rl_outter);
        }
    }

}
