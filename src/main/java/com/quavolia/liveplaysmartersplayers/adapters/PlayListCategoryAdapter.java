/*
 * Shows each saved playlist as a row with its name and the number of items the database holds for
 * its id, and handles the row actions. A tap starts PlayListSubCatActivity with the id and name as
 * extras; a long press opens a bottom sheet whose rename and delete entries lead to their own
 * dialogs. Both edits write to PlayListMoviesSeriesDataBase and then call the fragment's
 * updatedate; delete also removes the row from the shared list and shows the empty-state layout
 * when no rows remain.
 */
package com.quavolia.liveplaysmartersplayers.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.activities.PlayListSubCatActivity;
import com.quavolia.liveplaysmartersplayers.datebase.PlayListMoviesSeriesDataBase;
import com.quavolia.liveplaysmartersplayers.fragments.PlaylistsFragment;
import com.quavolia.liveplaysmartersplayers.modelClass.MovieSeriesCategriesModelClass;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;

import java.util.ArrayList;

/**
 * Lists the playlists of PlayListMoviesSeriesDataBase with their item counts; a tap opens
 * PlayListSubCatActivity for the playlist and a long press offers rename and delete.
 */
public class PlayListCategoryAdapter extends RecyclerView.Adapter<PlayListCategoryAdapter.ViewHolder> {

    /**
     * The caller's list, kept by reference, so removing a deleted playlist here also changes the
     * list the fragment passed in.
     */
    private ArrayList<MovieSeriesCategriesModelClass> playlistCat;
    private Context context;
    private PlaylistsFragment playlistsFragment;
    /**
     * May be null; the delete path checks it before showing the empty state.
     */
    private LinearLayout ll_no_data_found;
    private PlayListMoviesSeriesDataBase playListMoviesSeriesDataBase;

    public PlayListCategoryAdapter(ArrayList<MovieSeriesCategriesModelClass> playlistCat, Context context,
                                   PlaylistsFragment playlistsFragment, LinearLayout ll_no_data_found) {
        this.playlistCat = playlistCat;
        this.context = context;
        this.playlistsFragment = playlistsFragment;
        this.ll_no_data_found = ll_no_data_found;
        // One database helper per adapter, used for the counts on every bind and for rename and
        // delete.
        playListMoviesSeriesDataBase = new PlayListMoviesSeriesDataBase(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.custom_movie_catagires, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        final MovieSeriesCategriesModelClass playlist = playlistCat.get(i);
        viewHolder.tv_title.setText(playlist.getCategoryName());
        // The count is read from the database on each bind rather than from the model, so it
        // reflects items added after the list was built.
        viewHolder.tv_count.setText(String.valueOf(playListMoviesSeriesDataBase.getPlaylistCount(playlist.getCategoryId())));

        viewHolder.rl_outter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PlayListSubCatActivity.class);
                // Any reader of these extras has to use the same key strings, spelling included.
                intent.putExtra("CategeoryId", playlist.getCategoryId());
                intent.putExtra("categoryName", playlist.getCategoryName());
                context.startActivity(intent);
            }
        });

        viewHolder.rl_outter.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showBottomSheetDialog(playlist);
                // Returning true consumes the long press, so the row's click listener does not
                // also fire.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return playlistCat.size();
    }

    /**
     * Holds the title, count and clickable outer layout of one row of custom_movie_catagires.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_count;
        RelativeLayout rl_outter;

        ViewHolder(View v) {
            super(v);
            tv_title = v.findViewById(R.id.tv_title);
            tv_count = v.findViewById(R.id.tv_count);
            rl_outter = v.findViewById(R.id.rl_outter);
        }
    }

    /**
     * Each option opens its follow-up dialog and then dismisses the sheet; the follow-up is built
     * on the adapter's context, so it still shows after the sheet closes.
     */
    private void showBottomSheetDialog(final MovieSeriesCategriesModelClass playlist) {
        View view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_playlistcat, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.SheetDialog);
        view.findViewById(R.id.ll_rename).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRenamepopup(playlist);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteConfirmationpopup(playlist);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    private void showDeleteConfirmationpopup(final MovieSeriesCategriesModelClass playlist) {
        new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setCancelable(true)
                .setTitle(context.getResources().getString(R.string.confirm_to_delete))
                .setIcon(R.drawable.ic_question)
                .setMessage(context.getResources().getString(R.string.do_you_want_to_delete))
                .setNegativeButton(context.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(context.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only a result above zero counts as success: the row is dropped and the
                        // adapter redrawn; zero or less leaves the list untouched and shows an
                        // error toast.
                        if (playListMoviesSeriesDataBase.deletePlaylist(playlist.getCategoryId()) > 0) {
                            // Removes the same model object this row was bound to, matched with
                            // equals, so no position is needed.
                            playlistCat.remove(playlist);
                            // Redraws every row, which also re-reads every count.
                            notifyDataSetChanged();
                            if (playlistCat.isEmpty() && ll_no_data_found != null) {
                                ll_no_data_found.setVisibility(View.VISIBLE);
                            }
                            playlistsFragment.updatedate();
                            UtilClass.showtoast(context, context.getResources().getString(R.string.playlist_deleted_successfully));
                        } else {
                            UtilClass.showtoast(context, "Some error occur");
                        }
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void showRenamepopup(final MovieSeriesCategriesModelClass playlist) {
        View view = LayoutInflater.from(context).inflate(R.layout.rename_playlits_custom_layout, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.SheetDialog);
        final EditText et_rename_playlist = view.findViewById(R.id.et_rename_playlist);
        et_rename_playlist.setText(playlist.getCategoryName());
        view.findViewById(R.id.btn_rename).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newname = et_rename_playlist.getText().toString().trim();
                // A blank or all-space name keeps the sheet open with an error on the field; the
                // trim also means a name like "  Drama " is saved as "Drama".
                if (newname.isEmpty()) {
                    et_rename_playlist.setError(context.getResources().getString(R.string.please_enter_the_new_playlist_name));
                    return;
                }
                // Unlike delete, rename leaves the model in playlistCat unchanged, so this adapter
                // does not update the shown title itself.
                if (playListMoviesSeriesDataBase.renamePlaylist(newname, playlist.getCategoryId()) > 0) {
                    playlistsFragment.updatedate();
                    UtilClass.showtoast(context, context.getResources().getString(R.string.playlist_renamed_successfull));
                } else {
                    UtilClass.showtoast(context, "Some error occur");
                }
                // The sheet closes on success and on failure alike; only the empty-name case keeps
                // it open.
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }
}
