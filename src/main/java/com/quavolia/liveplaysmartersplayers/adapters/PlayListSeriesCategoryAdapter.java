/*
 * Shows the series playlist categories as rows in a RecyclerView and lets the user open, rename or
 * delete each one. A tap starts PlayListSubCatActivity with the category id and name as extras. A
 * long press opens a bottom sheet, which leads to either a rename sheet or a delete confirmation.
 * Both actions write through PlaylistSeriesDataBase. When the returned row count is positive, they
 * call playlistSeriesFragment.updatedate() so the fragment reloads, and otherwise they show a
 * generic error toast.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.activities.PlayListSubCatActivity;
import com.quavolia.liveplaysmartersplayers.datebase.PlaylistSeriesDataBase;
import com.quavolia.liveplaysmartersplayers.fragments.PlaylistSeriesFragment;
import com.quavolia.liveplaysmartersplayers.modelClass.SeriesCategoriesModelClass;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;

import java.util.ArrayList;

public class PlayListSeriesCategoryAdapter extends RecyclerView.Adapter<PlayListSeriesCategoryAdapter.ViewHolder>
{
    /**
     * Held by reference, not copied, so positions given to onBindViewHolder index straight into
     * the caller's list. The caller must notify the adapter after it changes the list.
     */
    private ArrayList<SeriesCategoriesModelClass> playlistSeriesCat;
    /**
     * Built once per adapter from the constructor's context, and used by both the delete and the
     * rename actions.
     */
    private PlaylistSeriesDataBase playlistSeriesDataBase;
    private Context context;
    /**
     * Receives updatedate() after a rename or delete succeeds, so the refreshed data comes from
     * the fragment and not from this adapter.
     */
    private PlaylistSeriesFragment playlistSeriesFragment;

    public PlayListSeriesCategoryAdapter(ArrayList<SeriesCategoriesModelClass> playlistSeriesCat, Context context,
                                         PlaylistSeriesFragment playlistSeriesFragment)
    {
        this.playlistSeriesCat=playlistSeriesCat;
        this.context=context;
        playlistSeriesDataBase=new PlaylistSeriesDataBase(context);
        this.playlistSeriesFragment=playlistSeriesFragment;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attach set to false lets the row get layout params from the
        // RecyclerView without adding it twice.
        View v=LayoutInflater.from(context).inflate(R.layout.custom_movie_catagires,viewGroup,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i)
    {
        viewHolder.tv_title.setText(playlistSeriesCat.get(i).getCategoryName());
        playlistSeriesCat.get(i).getCategoryId();
        // INVISIBLE hides the count but still reserves its space in the row, unlike GONE.
        viewHolder.tv_count.setVisibility(View.INVISIBLE);

        // Listener bodies read playlistSeriesCat.get(i) at click time, using the position captured
        // when the row was bound.
        viewHolder.rl_outter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i1=new Intent(context,PlayListSubCatActivity.class);
                // The id goes under the key "CategeoryId", spelled exactly as here, so the
                // receiving activity must read that same key.
                i1.putExtra("CategeoryId", playlistSeriesCat.get(i).getCategoryId());
                i1.putExtra("categoryName",playlistSeriesCat.get(i).getCategoryName());
                context.startActivity(i1);
            }
        });

        // Returning true consumes the long press, so the tap listener does not also fire.
        viewHolder.rl_outter.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showBottomSheetDialog(playlistSeriesCat.get(i).getCategoryId(),playlistSeriesCat.get(i).getCategoryName());
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return playlistSeriesCat.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView tv_title,tv_count;
        RelativeLayout rl_outter;
        ViewHolder(View v)
        {
            super(v);

            tv_count=v.findViewById(R.id.tv_count);
            tv_title=v.findViewById(R.id.tv_title);
            rl_outter=v.findViewById(R.id.rl_outter);
        }
    }

    /**
     * Builds a new sheet on every long press. Rename and delete each open their own popup first
     * and then dismiss this sheet, while cancel only dismisses it.
     */
    private void showBottomSheetDialog(final String catid, final String playlistName)
    {
        // Inflated with a null parent because the dialog, not a view group, hosts the layout.
        View view =  LayoutInflater.from(context).inflate(R.layout.bottom_sheet_playlistcat, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.SheetDialog);
        LinearLayout ll_reneame=view.findViewById(R.id.ll_rename);
        LinearLayout ll_delete=view.findViewById(R.id.ll_delete);
        TextView tv_cancel=view.findViewById(R.id.tv_cancel);
        ll_reneame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRenamepopup(catid,playlistName);
                dialog.dismiss();
            }
        });
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteConfirmationpopup(catid);
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();

    }

    /**
     * Only the Yes button touches the database; No and a tap outside (cancelable) just close the
     * dialog.
     */
    private void showDeleteConfirmationpopup(final String catid) {
        final AlertDialog alertDialog = new  AlertDialog.Builder(context,R.style.AlertDialogCustom)
                .setCancelable(true)
                .setTitle(context.getResources().getString(R.string.confirm_to_delete))
                .setIcon(R.drawable.ic_question)
                .setMessage(context.getResources().getString(R.string.do_you_want_to_delete))
                .setNegativeButton(context.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();

                    }
                })
                .setPositiveButton(context.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                     // deletePlaylist returns an int count. Any value above 0 counts as success
                     // and makes the fragment reload, while 0 or less shows the error toast.
                     int i=  playlistSeriesDataBase.deletePlaylist(catid);
                     if(i>0)
                     {
                         playlistSeriesFragment.updatedate();
                         Toast.makeText(context,context.getResources().getString(R.string.playlist_deleted_successfully),Toast.LENGTH_SHORT).show();
                     }
                        else
                            UtilClass.showtoast(context,"Some error occur");

                        // Runs after both outcomes, so the dialog closes whether or not the delete
                        // worked.
                        dialog.dismiss();

                    }
                })
                .show();
    }

    /**
     * Opens a second sheet holding the current name, which the user edits and saves back under the
     * same catid.
     */
    private void showRenamepopup(final String catid, String playlistName)
    {
        View view =  LayoutInflater.from(context).inflate(R.layout.rename_playlits_custom_layout, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.SheetDialog);
        final EditText et_rename_playlist=view.findViewById(R.id.et_rename_playlist);
        if(et_rename_playlist!=null)
        {
            // A null or empty name leaves the field blank instead of prefilling it.
            if(playlistName!=null && !playlistName.equalsIgnoreCase(""))
                et_rename_playlist.setText(playlistName);
        }
        Button btn_rename=view.findViewById(R.id.btn_rename);
        Button btn_cancel=view.findViewById(R.id.btn_cancel);
        btn_rename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means an input of only spaces, such as "   ", becomes empty and takes
                // the error path.
                String newname=et_rename_playlist.getText().toString().trim();
                if(newname.isEmpty())
                {
                    // The sheet stays open on this path, so the user can correct the name in
                    // place.
                    et_rename_playlist.setError(context.getResources().getString(R.string.please_enter_the_new_playlist_name));
                }
                else
                {
                  // The new name is passed first and the id second. A result above 0 refreshes the
                  // fragment, as with delete.
                  int i= playlistSeriesDataBase.renamePlaylist(newname,catid);
                  if(i>0)
                  {
                      playlistSeriesFragment.updatedate();
                      Toast.makeText(context,context.getResources().getString(R.string.playlist_renamed_successfull),Toast.LENGTH_SHORT).show();
                  }
                  else
                      UtilClass.showtoast(context,"Some error occur");
                    // Dismissal happens only inside the non-empty branch, after success or failure
                    // alike.
                    dialog.dismiss();
                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }


}
