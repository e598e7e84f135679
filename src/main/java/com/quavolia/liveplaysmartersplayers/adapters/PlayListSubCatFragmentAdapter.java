/*
 * Shows the movie and series entries of one playlist in a RecyclerView and filters them by name.
 * playListDataList is what the adapter displays, and completeList keeps the full list that every
 * filter call searches. filter matches names on a background thread and swaps the displayed list
 * on the UI thread. popmenu builds a per-item menu for play, remove, favourite toggling, move and
 * copy. Copy opens showPlaylistpopup, where a new playlist can be created through
 * PlayListMoviesSeriesDataBase, and removal refreshes the screen through
 * playListSubCatActivity.updatedate().
 */
package com.quavolia.liveplaysmartersplayers.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.activities.PlayListSubCatActivity;
import com.quavolia.liveplaysmartersplayers.datebase.FavoriteDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.PlayListMoviesSeriesDataBase;
import com.quavolia.liveplaysmartersplayers.modelClass.MovieSeriesDataModelClass;
import com.quavolia.liveplaysmartersplayers.utils.AppConst;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.FavMovieSinglton;

import java.util.ArrayList;

public class PlayListSubCatFragmentAdapter extends RecyclerView.Adapter<PlayListSubCatFragmentAdapter.ViewHolder>
{
    /**
     * Static fields, so every instance of this adapter shares the picker and create dialogs, and
     * each showPlaylistpopup call reassigns them.
     */
    private  static Dialog dialog,dialog_create;
    /**
     * getItemCount and binding read playListDataList, and filter searches completeList.
     * setPlaylistcatDataTOAdapter reads playlist_data, and onBindViewHolder reads FavmovieList to
     * decide whether the heart shows.
     */
    private ArrayList<MovieSeriesDataModelClass> playListDataList,completeList,playlist_data,FavmovieList;
    private Context context;
    private FavoriteDataBase favoriteDataBase;
    private PlayListMoviesSeriesDataBase playListMoviesSeriesDataBase;
    private PlayListSubCatActivity playListSubCatActivity;
    private RecyclerView playlist_recyclerView;


    // Constructor
    public PlayListSubCatFragmentAdapter(ArrayList<MovieSeriesDataModelClass> playListDataList, Context context, PlayListSubCatActivity playListSubCatActivity)
    {
        this.playListDataList=playListDataList;
        this.context=context;
        // Both fields start as the same list reference. filter later points playListDataList at a
        // new list, while completeList keeps the original.
        this.completeList=playListDataList;
        favoriteDataBase=new FavoriteDataBase(context);
        playListMoviesSeriesDataBase=new PlayListMoviesSeriesDataBase(context);
        this.playListSubCatActivity=playListSubCatActivity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        View v=LayoutInflater.from(context).inflate(R.layout.custom_movie_sub_category,viewGroup,false);
        return new PlayListSubCatFragmentAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position)
    {
        // Consuming the long press with true stops it from also counting as a click.
        holder.card_movie_sub_cat.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return  true;
            }
        });

        //checking if the fave moive list has value
        if (FavmovieList != null && FavmovieList.size() > 0)
        {
            // Visibility depends only on whether FavmovieList has any entry, so every row shows or
            // hides the heart together.
            holder.iv_heart.setVisibility(View.VISIBLE);
        } else {
            holder.iv_heart.setVisibility(View.GONE);
        }
    }
    @Override
    public int getItemCount() {
        // Counts the displayed list, which after filtering may be a subset of completeList.
        return playListDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        private TextView tv_title;
        private ImageView iv_image,iv_heart;
        private LinearLayout card_movie_sub_cat;

        public ViewHolder(@NonNull View v)
        {
            super(v);
            iv_image=v.findViewById(R.id.iv_image);
            tv_title=v.findViewById(R.id.tv_title);
            card_movie_sub_cat=v.findViewById(R.id.card_movie_sub_cat);
            iv_heart=v.findViewById(R.id.iv_heart);
        }
    }


    /**
     * Each call starts its own thread, and results are applied in the order those threads finish.
     * Casting context to Activity for runOnUiThread means the adapter needs an Activity context
     * here.
     */
    public void filter(final String text, final TextView tv_no_movie_cat_found)
    {
        new Thread(new Runnable()
        {

            @Override
            public void run() {
                // A fresh list per call, so the list handed to the UI thread is never shared with
                // another filter call.
                final ArrayList<MovieSeriesDataModelClass> filterList =new ArrayList<>();
                if (filterList != null) {
                    filterList.clear();
                }
                if (TextUtils.isEmpty(text)) {

                    // An empty or null query copies the whole list, although the UI step below
                    // uses completeList itself for that case.
                    filterList.addAll(completeList);
                }

                else {

                    // Every query searches completeList, because the previous result could miss
                    // matches of an edited query. For example, "ab" changed to "ac".
                    if (completeList!=null){
                        for (MovieSeriesDataModelClass model : completeList) {

                            // Case-insensitive substring match, so a query "man" matches a name
                            // "Batman". A model with a null name never matches.
                            if (model.getName() != null && model.getName().toLowerCase().contains(text.toLowerCase())) {

                                filterList.add(model);


                            }

                        }
                    }



                }

                ((Activity)context).runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (TextUtils.isEmpty(text))
                        {

                            // An empty query restores the original reference, which the next
                            // filter keeps searching.
                            playListDataList = completeList;
                        }
                        else {

                            if (!filterList.isEmpty() || filterList.isEmpty()) {
                                // For any non-empty query the filtered result replaces the
                                // displayed list, even when it is empty. For example, "xyz" with
                                // no match gives 0 rows and shows the label below.
                                playListDataList = filterList;

                            }
                        }


                        // The "no movies" label is shown when the list is empty and hidden
                        // otherwise.
                        if (playListDataList!=null && playListDataList.size()==0)
                        {
                            tv_no_movie_cat_found.setVisibility(View.VISIBLE);
                            tv_no_movie_cat_found.setText(context.getResources().getString(R.string.no_movies_found));


                        }
                        else
                            tv_no_movie_cat_found.setVisibility(View.GONE);
                        // A full rebind is needed because filtering can change which items sit at
                        // every position.
                        notifyDataSetChanged();
                    }
                });
            }
        }).start();

    }

    /**
     * Anchors a popup menu on the row's title and passes the item's stream data into each action.
     */
    private void popmenu(ViewHolder holder, final int streamId, final String title, final String movieName, final String streamType, final String stream_icon, final String containerExtension) {

        if(context!=null) {
            PopupMenu popup = new PopupMenu(context, holder.tv_title);
            popup.inflate(R.menu.menu_playlist);


            Boolean favourite = false;
            // Which of the items at index 3 or 4 is made visible depends on the favourite state.
            // The indices rely on the item order in R.menu.menu_playlist, so reordering that menu
            // changes which entries toggle.
            favourite = favoriteDataBase.checkFavorites(streamId);
            if (favourite) {
                popup.getMenu().getItem(3).setVisible(true);
            } else {
                popup.getMenu().getItem(4).setVisible(true);
            }
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId())
                    {
                        case R.id.play_with_vlc:
                            // Only streamId, containerExtension and streamType are passed. The
                            // four middle string arguments are empty.
                            UtilClass.sendMovieDataForPlay(context, streamId, containerExtension, "", "", "", "",streamType);
                            popup.dismiss();

                            break;

                        case R.id.play_with_mx:
                            UtilClass.sendMovieDataForPlay(context, streamId, containerExtension, "", "", "", "",streamType);
                            popup.dismiss();
                            break;

                        case R.id.remove_from_playlist:

                           // Removal waits for confirmation in showconfirmationpopup, and the menu
                           // closes straight away.
                           showconfirmationpopup(streamId);
                            popup.dismiss();
                            break;

                        case R.id.favoirte:
                            addtoFavMethod(movieName, streamType,streamId,stream_icon,containerExtension);
                            popup.dismiss();
                            break;

                        case R.id.unfavorite:
                            unfavorite(streamId);
                            popup.dismiss();
                            break;

                        case R.id.move_to:
                            // Sets the global AppConst.MOVIE_TO flag to true before opening
                            // UtilClass's playlist popup. copy_to instead uses this adapter's own
                            // showPlaylistpopup and leaves the flag unchanged.
                            AppConst.MOVIE_TO=true;
                            UtilClass.showPlaylistpopup(context,streamId,movieName,streamType,stream_icon,containerExtension,"","","","","","","","","");
                            popup.dismiss();
                            break;
                        case R.id.copy_to:
                            showPlaylistpopup(context,streamId,movieName,streamType,stream_icon,containerExtension);
                            popup.dismiss();
                            break;
                        case R.id.download:

                            // Only shows a toast and, unlike the other cases, does not dismiss the
                            // popup itself.
                            Toast.makeText(context,"Comming soon",Toast.LENGTH_SHORT).show();
                            break;


                    }
                    return false;
                }



                // The second parameter receives streamType from the call site. On a positive
                // insert result the heart is shown and the singleton's favourites list is reset to
                // null, and otherwise the heart is hidden.
                private void addtoFavMethod(String movieNameNew, String movieCatIdNew,int streamIdNew,String stream_iconNew,String containerExtensionNew)
                {
                    if (favoriteDataBase.addToFavourite(movieNameNew, movieCatIdNew,streamIdNew,stream_iconNew,containerExtensionNew) > 0)
                    {
                        FavMovieSinglton.getInstance().setFavMoviesList(null);
                        holder.iv_heart.setVisibility(View.VISIBLE);
                        UtilClass.showtoast(context,context.getResources().getString(R.string.add_to_fav));

                    } else {
                        holder.iv_heart.setVisibility(View.GONE);
                        UtilClass.showtoast(context,context.getResources().getString(R.string.error_on_adding_fav));
                    }
                }
                // The inverse of addtoFavMethod: on a positive remove result the heart is hidden
                // and the singleton list is reset to null, and on failure the heart stays visible.
                void unfavorite(int streamId)
                {
                    int result = favoriteDataBase.removeFromFavourite(streamId);

                    if (result > 0) {
                        UtilClass.showtoast(context,context.getString(R.string.remove_from_fav));
                        holder.iv_heart.setVisibility(View.GONE);
                        FavMovieSinglton.getInstance().setFavMoviesList(null);
                    } else {
                        UtilClass.showtoast(context,context.getResources().getString(R.string.error_on_remove_tofav));
                        holder.iv_heart.setVisibility(View.VISIBLE);
                    }
                }
            });
            popup.show();

        }

    }

    /**
     * Asks before removing one stream from the playlist. No, or a tap outside, leaves the data
     * untouched.
     */
    private void showconfirmationpopup(final int stream_id) {

        final AlertDialog alertDialog = new  AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setCancelable(true)
                .setTitle("Confirm to Removing...")
                .setIcon(R.drawable.ic_question)
                .setMessage("Do you want to proceed ?")
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                        // A null database yields 0, which takes the error toast path like a failed
                        // delete. The result is a long, and above 0 means success.
                        long result=playListMoviesSeriesDataBase!=null?playListMoviesSeriesDataBase.deleteOneByOnePlayListData(stream_id):0;
                        if(result>0)
                        {
                            UtilClass.showtoast(context,"Remove From Playlist Successfully");
                            // Reloading goes through the activity rather than this adapter, so the
                            // removed row disappears once the activity refreshes its data.
                            playListSubCatActivity.updatedate();
                        } else
                            UtilClass.showtoast(context,"Error on Removing");

                    }
                })
                .show();

    }

    /**
     * Builds a new picker dialog on each call and stores its RecyclerView in a field, so that
     * setPlaylistcatDataTOAdapter can reach it later, including after a playlist is created.
     */
    public void showPlaylistpopup(final Context context, final int streamId, final String movieName, final String streamType, final String streamIcon, final String containerExtension)
    {
        dialog = new Dialog(context, R.style.AlertDialogCustom);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.playlist_popup);
        playlist_recyclerView=dialog.findViewById(R.id.playlist_recyclerView);

        TextView tv_new_playlist=dialog.findViewById(R.id.tv_new_playlist);

        tv_new_playlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker closes before the create dialog opens, so only one dialog is on
                // screen at a time.
                dialog.dismiss();
                dialog_create = new Dialog(context);
                dialog_create.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog_create.setCancelable(true);
                dialog_create.setContentView(R.layout.create_new_playlist_alertbox);


                Button btn_continue=dialog_create.findViewById(R.id.btn_create);
                Button btn_cancel=dialog_create.findViewById(R.id.btn_cancel);
                final EditText et_create_playlist=dialog_create.findViewById(R.id.et_create_playlist);

                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_create.dismiss();
                    }
                });

                btn_continue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A trimmed empty name shows a field error. An existing name, per
                        // checkInPlayListCat, shows a toast, and otherwise createPlaylist is
                        // called. The create dialog stays open on every path.
                        String playlistname=et_create_playlist.getText().toString().trim();
                        if(playlistname.isEmpty())
                        {
                            et_create_playlist.setError(context.getResources().getString(R.string.please_enter_the_new_playlist_name));
                        }
                        else if(playListMoviesSeriesDataBase.checkInPlayListCat(playlistname))
                        {
                            UtilClass.showtoast(context,"Already exist,please try different name");
                        }
                        else
                        {
                            Long res=-1l;
                            // createPlaylist returns a Long that is unboxed in the comparison.
                            // Above 0 counts as created, so the initial -1 or any failure code
                            // shows the error toast.
                            res=playListMoviesSeriesDataBase.createPlaylist(playlistname);
                            if(res>0)
                            {
                                UtilClass.showtoast(context,"Playlist Successfully Created");
                                // Re-runs the list setup against playlist_recyclerView, which
                                // still refers to the picker's view even though that dialog was
                                // dismissed.
                                setPlaylistcatDataTOAdapter();
                            }
                            else
                                UtilClass.showtoast(context,"Error : On creating playlist,please try again");
                        }

                    }
                });
                // A transparent window background lets the inflated layout's own background define
                // what the dialog looks like.
                dialog_create.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog_create.show();
            }
        });

        // Runs before show() so the list already has its layout manager when the picker appears.
        setPlaylistcatDataTOAdapter();

        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }



    private void setPlaylistcatDataTOAdapter()
    {
        // Does nothing until showPlaylistpopup has stored the picker's RecyclerView, so calling it
        // earlier is harmless.
        if(playlist_recyclerView!=null)
        {
            playlist_recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false));
            if(playlist_data!=null && playlist_data.size()>0)
            {

            }
            else
            {

            }
        }
    }

}
