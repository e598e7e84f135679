/*
 * Groups static helpers, some of which keep state across screens in static fields. Two
 * ProgressDialog slots hold the open dialogs. Another set of fields holds one pending playlist
 * item from showPlaylistpopup until the adapter later calls savePlaylistdata, so showPlaylistpopup
 * must run first, and a second popup replaces the first item. Playback helpers read the chosen
 * player from preferences, then either start an in-app player activity with extras or build a
 * stream URL from the stored server, username and password and hand it to an outside app.
 * RefreshData and logout clear preference flags, tables and singleton caches, then restart into
 * another activity.
 */
package com.quavolia.liveplaysmartersplayers.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.activities.ImportActivity;
import com.quavolia.liveplaysmartersplayers.activities.LoginActivity;
import com.quavolia.liveplaysmartersplayers.adapters.PlayListAletBoxAdapter;
import com.quavolia.liveplaysmartersplayers.datebase.BackdropMoviesSeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.MoviesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.PlayListMoviesSeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;
import com.quavolia.liveplaysmartersplayers.datebase.UserInfoSharePreferenceHandler;
import com.quavolia.liveplaysmartersplayers.ijkplayer.activities.NSTIJKPlayerSeriesActivity;
import com.quavolia.liveplaysmartersplayers.ijkplayer.activities.NSTIJKPlayerVODActivity;
import com.quavolia.liveplaysmartersplayers.modelClass.MovieSeriesCategriesModelClass;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.FavMovieSinglton;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.MoviesCatSinglton;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.RecentMovieSeriesDataSinglton;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.SeriesCatSinglton;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Static helpers shared by the screens, the API calls and the databases.
 */
public class UtilClass {

    /**
     * LENGTH_SHORT keeps each message brief; every toast in this class goes through here.
     */
    public static void showtoast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * True when the ConnectivityManager has an active network that is connected.
     */
    public static boolean isNetworkConnected(Context context) {
        // getActiveNetworkInfo returns null when there is no network at all, and the null check
        // turns that into false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * The base URL with repeated slashes after the scheme made single; a trailing "/" stays, as
     * callers append "id.ext" to it.
     */
    public static String getFormattedUrl(String url) {
        // null becomes an empty string, so callers can append to the result without a check.
        if (url == null) {
            return "";
        }
        url = url.trim();
        int path = url.contains("://") ? url.indexOf("://") + 3 : 0;
        return url.substring(0, path) + url.substring(path).replaceAll("/{2,}", "/");
    }

    /**
     * Any text that Integer.parseInt rejects, null included (it throws NumberFormatException),
     * gives -1: "12" gives 12, "12.5" gives -1.
     */
    public static int parseIntMinusOne(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Same parse as parseIntMinusOne but with 0 as the fallback, so a caller cannot tell a real
     * "0" from bad input.
     */
    public static int parseIntZero(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Stands where the players read their hidden strings: it decodes nothing and hands back its
     * input unchanged ("" for null).
     */
    public static String ukde(String value) {
        return value == null ? "" : value;
    }

    /**
     * The days after the first install within which the players' check does not apply.
     */
    public static long ux() {
        return 7;
    }

    /**
     * Two separate slots, so hiding one never dismisses the other.
     */
    private static ProgressDialog progressDialog;
    private static ProgressDialog simpleProgressDialog;

    // The item that showPlaylistpopup offers; savePlaylistdata stores it in the chosen playlist.
    private static int playlistItemId;
    private static String playlistItemName, playlistItemType, playlistItemIcon, playlistItemExt, playlistItemPlot,
            playlistItemGenre, playlistItemCast, playlistItemDirector, playlistItemRating,
            playlistItemReleaseDate, playlistItemBackdrop, playlistItemTrailer;

    /**
     * Applies the theme stored in SharepreferenceDBHandler.getAppTheme; call it before setContentView.
     */
    public static void setAppTheme(Activity activity) {
        // Any stored value other than the four names falls back to BlackTheme. getAppTheme must
        // not return null, or equalsIgnoreCase would throw.
        String theme = SharepreferenceDBHandler.getAppTheme(activity);
        if (theme.equalsIgnoreCase("orange")) {
            activity.setTheme(R.style.OrangeTheme);
        } else if (theme.equalsIgnoreCase("blue")) {
            activity.setTheme(R.style.BlueTheme);
        } else if (theme.equalsIgnoreCase("purple")) {
            activity.setTheme(R.style.PurpleTheme);
        } else if (theme.equalsIgnoreCase("red")) {
            activity.setTheme(R.style.RedTheme);
        } else {
            activity.setTheme(R.style.BlackTheme);
        }
    }

    /**
     * Puts the stored language ("en", "pt") into the resources' configuration.
     */
    @SuppressWarnings("deprecation")
    public static void setLocale(Context context) {
        // Locale.setDefault also changes the JVM-wide default, so later String.format and date
        // formatting use this language too.
        Locale locale = new Locale(SharepreferenceDBHandler.getLanguage(context));
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Rebuilds the screen so that a new theme or language shows.
     */
    public static void changedata(Activity activity) {
        // recreate destroys and rebuilds the activity, so the new theme or language is applied
        // only through the code that runs again in onCreate.
        activity.recreate();
    }

    /**
     * Grid columns for the screen width, one per 180dp, less the one column that every caller adds.
     */
    public static int calculateNoOfColumns(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Width in dp: 1080 px at density 3.0 is 360 dp, so 360/180 = 2 columns, less 1 gives 1.
        // At 300 dp, 1 less 1 gives 0, and below 180 dp the -1 is clamped to 0.
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        return Math.max(0, (int) (dpWidth / 180) - 1);
    }

    public static void showProgressDialog(Activity activity) {
        // Closes any dialog still in the slot first, so repeated calls never leave an older dialog
        // on screen.
        hideProgressDialog();
        progressDialog = newProgressDialog(activity);
    }

    public static void hideProgressDialog() {
        dismiss(progressDialog);
        // Clearing the slot makes a later hide call do nothing.
        progressDialog = null;
    }

    public static void showSimpleProgressDialog(Activity activity) {
        hideSimpleProgressDialog();
        simpleProgressDialog = newProgressDialog(activity);
    }

    public static void hideSimpleProgressDialog() {
        dismiss(simpleProgressDialog);
        simpleProgressDialog = null;
    }

    private static ProgressDialog newProgressDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("Please wait...");
        // Not cancelable, so Back cannot remove it; only the matching hide call closes it.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    private static void dismiss(Dialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            // the window of a finished activity is gone already
        }
    }

    /**
     * Logs out after the caller's confirmation: clears the login flag and the cached lists, then
     * opens LoginActivity.
     */
    public static void logout(Context context) {
        AppConst.TABPOSTION = 5;
        // Stored as the text "no", not as a boolean. Each cached list is then set to null, so the
        // singletons hold nothing from this account.
        SharepreferenceDBHandler.setUserLogin("no", context);
        MoviesCatSinglton.getInstance().setMoviescatList(null);
        FavMovieSinglton.getInstance().setFavMoviesList(null);
        SeriesCatSinglton.getInstance().setseriescatList(null);
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TASK with NEW_TASK removes every activity of the task, so Back cannot return to a
        // logged-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Drops the catalogue that the action names (AppConst.ACTION_DELETE_*) and downloads it again
     * through ImportActivity. Offline the data is kept, as SplashActivity does.
     */
    public static void RefreshData(Activity activity, String action) {
        if (!isNetworkConnected(activity)) {
            showtoast(activity, "Please check Your Internet Connection");
            return;
        }
        // The full action also passes both branches below, so one action clears both catalogues.
        // An unknown action clears nothing but still restarts the import.
        boolean all = AppConst.ACTION_DELETE_MOIVE_SERIES_ALL_DATA.equals(action);
        if (all || AppConst.ACTION_DELETE_ONLY_MOVIE.equals(action)) {
            // Both status flags go to "0" together with the table drop and the cache reset, so
            // flag, table and cache all agree that nothing is loaded.
            SharepreferenceDBHandler.setMovieCategoryApiStatus("0", activity);
            SharepreferenceDBHandler.setMovieDataApiStatus("0", activity);
            new MoviesDataBase(activity).dropALLMoviesDataTable();
            MoviesCatSinglton.getInstance().setMoviescatList(null);
        }
        if (all || AppConst.ACTION_DELETE_ONLY_SERIES.equals(action)) {
            SharepreferenceDBHandler.setSeriesCategoryApiStatus("0", activity);
            SharepreferenceDBHandler.setSeriesDataApiStatus("0", activity);
            new SeriesDataBase(activity).dropALLSeriesDataTable();
            SeriesCatSinglton.getInstance().setseriescatList(null);
        }
        // Backdrops and the recent list are cleared only for the full action, never for the
        // movie-only or series-only ones.
        if (all) {
            SharepreferenceDBHandler.setBackdropDataApiStatus("0", activity);
            new BackdropMoviesSeriesDataBase(activity).DropBackDropTAble();
            RecentMovieSeriesDataSinglton.getInstance().setRecentMovieSeriesList(null);
        }
        Intent intent = new Intent(activity, ImportActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        // finish plus the task flags leaves ImportActivity as the only screen.
        activity.finish();
    }

    /**
     * Shows the playlists of PlayListMoviesSeriesDataBase; choosing one (PlayListAletBoxAdapter)
     * adds this item through savePlaylistdata, and "new playlist" creates one.
     */
    public static void showPlaylistpopup(Context context, int id, String name, String type, String icon, String containerExt,
                                         String plot, String genre, String cast, String director, String rating,
                                         String categoryId, String releaseDate, String backdrop, String youtubeTrailer) {
        // Every argument is copied into the static fields, because the adapter later calls
        // savePlaylistdata with only the chosen playlist.
        playlistItemId = id;
        playlistItemName = name;
        playlistItemType = type;
        playlistItemIcon = icon;
        playlistItemExt = containerExt;
        playlistItemPlot = plot;
        playlistItemGenre = genre;
        playlistItemCast = cast;
        playlistItemDirector = director;
        playlistItemRating = rating;
        playlistItemReleaseDate = releaseDate;
        playlistItemBackdrop = backdrop;
        playlistItemTrailer = youtubeTrailer;
        openPlaylistDialog(context);
    }

    /**
     * Kept apart from showPlaylistpopup so that creating a playlist can reopen the list without
     * resetting the stored item.
     */
    private static void openPlaylistDialog(final Context context) {
        // One database helper per dialog, which the create button below reuses.
        final PlayListMoviesSeriesDataBase dataBase = new PlayListMoviesSeriesDataBase(context);
        final Dialog dialog = new Dialog(context, R.style.AlertDialogCustom);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.playlist_popup);
        RecyclerView playlist_recyclerView = dialog.findViewById(R.id.playlist_recyclerView);
        playlist_recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        ArrayList<MovieSeriesCategriesModelClass> playlists = dataBase.getAllPlaylistCategories();
        // A null result from the database shows as an empty list and does not crash the adapter.
        playlist_recyclerView.setAdapter(new PlayListAletBoxAdapter(context,
                playlists != null ? playlists : new ArrayList<MovieSeriesCategriesModelClass>(), dialog));

        TextView tv_new_playlist = dialog.findViewById(R.id.tv_new_playlist);
        tv_new_playlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list dialog closes first, so only the create dialog is on screen.
                dialog.dismiss();
                final Dialog dialog_create = new Dialog(context);
                dialog_create.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog_create.setCancelable(true);
                dialog_create.setContentView(R.layout.create_new_playlist_alertbox);
                final EditText et_create_playlist = dialog_create.findViewById(R.id.et_create_playlist);
                dialog_create.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_create.dismiss();
                    }
                });
                dialog_create.findViewById(R.id.btn_create).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Trimmed, so a name made only of spaces counts as empty and gets the
                        // field error.
                        String playlistname = et_create_playlist.getText().toString().trim();
                        if (playlistname.isEmpty()) {
                            et_create_playlist.setError(context.getResources().getString(R.string.please_enter_the_new_playlist_name));
                        } else if (dataBase.checkInPlayListCat(playlistname)) {
                            showtoast(context, "Already exist,please try different name");
                        } else if (dataBase.createPlaylist(playlistname) > 0) {
                            showtoast(context, "Playlist Successfully Created");
                            dialog_create.dismiss();
                            // back to the list, which now holds the new playlist
                            openPlaylistDialog(context);
                        } else {
                            showtoast(context, "Error : On creating playlist,please try again");
                        }
                    }
                });
                // The create dialog gets no transparent background, unlike the list dialog, so it
                // keeps the default frame.
                dialog_create.show();
            }
        });
        dialog.show();
        // A transparent window background lets the layout's own shape show in place of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Adds the item given to showPlaylistpopup to the chosen playlist, once, then closes the popup.
     */
    public static void savePlaylistdata(Context context, String playlistName, String playlistCatId, Dialog dialog) {
        PlayListMoviesSeriesDataBase dataBase = new PlayListMoviesSeriesDataBase(context);
        // The duplicate check uses only the playlist name and the item id, so an id already in the
        // playlist is refused even when it belongs to the other type.
        if (dataBase.checkInPlayListData(playlistName, playlistItemId)) {
            showtoast(context, "Already added to " + playlistName);
        } else {
            long result;
            // Series go through the long series insert. Any other type, null included, is stored
            // as a movie with its container extension.
            if (AppConst.TypeSeries.equalsIgnoreCase(playlistItemType)) {
                result = dataBase.addToSeriesPlayList(playlistName, playlistCatId, playlistItemId, playlistItemName, playlistItemIcon,
                        playlistItemPlot, playlistItemCast, playlistItemDirector, playlistItemGenre, playlistItemReleaseDate,
                        playlistItemRating, playlistItemBackdrop, playlistItemTrailer, playlistItemType);
            } else {
                result = dataBase.addToMoviePlayList(playlistItemName, playlistItemType, playlistItemId, playlistItemIcon,
                        playlistItemExt, playlistName, playlistCatId);
            }
            // Any result above 0 counts as stored.
            showtoast(context, result > 0 ? "Added to " + playlistName : "Error on adding to playlist");
        }
        // The dialog closes in every case: duplicate, success or failure.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Plays a movie in the player chosen in the settings: the in-app player (its list comes from
     * MoviesDataSinglton), or VLC / MX Player.
     */
    public static void sendMovieDataForPlay(Context context, int streamId, String containerExt, String categoryId, String streamIcon,
                                            String movieName, String action, String type) {
        // Any stored player other than "vlc" or "mx", in any letter case, means the in-app player.
        String player = SharepreferenceDBHandler.getSelectedPlayer(context);
        if (player.equalsIgnoreCase("vlc") || player.equalsIgnoreCase("mx")) {
            playwithPlayer(context, streamId, containerExt, player, type);
            return;
        }
        Intent intent = new Intent(context, NSTIJKPlayerVODActivity.class);
        // The caller's action and categoryId go along as intent data for the player activity to
        // read.
        intent.setAction(action);
        intent.putExtra("streamId", streamId);
        intent.putExtra("MovieName", movieName);
        intent.putExtra("stream_type", type);
        intent.putExtra("ContainerExtension", containerExt);
        intent.putExtra("ImageUrl", streamIcon);
        intent.putExtra("catid", categoryId);
        context.startActivity(intent);
    }

    /**
     * Plays an episode in the player chosen in the settings; the in-app player takes its list from
     * EpisodeSinglton.
     */
    public static void sendSeriesDataForPlay(Context context, String episodeId, String containerExt, String name, String icon, String type) {
        String player = SharepreferenceDBHandler.getSelectedPlayer(context);
        if (player.equalsIgnoreCase("vlc") || player.equalsIgnoreCase("mx")) {
            playSerieswithPlayer(context, episodeId, containerExt, player, type);
            return;
        }
        // episodeId stays a String here, while movies pass an int streamId.
        Intent intent = new Intent(context, NSTIJKPlayerSeriesActivity.class);
        intent.putExtra("streamId", episodeId);
        intent.putExtra("Name", name);
        intent.putExtra("ContainerExtension", containerExt);
        context.startActivity(intent);
    }

    public static void playwithPlayer(Context context, int streamId, String containerExt, String player, String type) {
        // The int id becomes text, so movies and episodes share one URL builder.
        openInPlayer(context, streamUrl(context, "movie/", String.valueOf(streamId), containerExt), player);
    }

    public static void playSerieswithPlayer(Context context, String episodeId, String containerExt, String player, String type) {
        openInPlayer(context, streamUrl(context, "series/", episodeId, containerExt), player);
    }

    private static String streamUrl(Context context, String kind, String id, String containerExt) {
        return UserInfoSharePreferenceHandler.getServerUrl(context) + kind + UserInfoSharePreferenceHandler.getUsername(context) + "/"
                + UserInfoSharePreferenceHandler.getPassword(context) + "/" + id + "." + containerExt;
    }

    /**
     * Hands the stream to VLC ("vlc") or MX Player ("mx").
     */
    private static void openInPlayer(Context context, String url, String player) {
        boolean vlc = player.equalsIgnoreCase("vlc");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        intent.setPackage(vlc ? "org.videolan.vlc" : "com.mxtech.videoplayer.ad");
        // If that package is not installed, startActivity throws ActivityNotFoundException, which
        // is caught and shown as a toast instead of a crash.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showtoast(context, (vlc ? "VLC Player" : "MX Player") + " is not installed");
        }
    }
}
