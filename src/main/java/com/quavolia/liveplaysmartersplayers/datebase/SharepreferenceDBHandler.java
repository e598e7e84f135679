package com.quavolia.liveplaysmartersplayers.datebase;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavolia.liveplaysmartersplayers.utils.AppConst;

import static android.content.Context.MODE_PRIVATE;

/**
 * Every setter writes with apply(), which updates the in-memory copy at once and writes to disk in
 * the background, so a getter called straight after a setter already sees the new value. Each
 * getter returns its default until its key has been written.
 */
public class SharepreferenceDBHandler {
    //set User login status

    public static void setUserLogin(String status, Context context) {
        // Every key in this class except "Dontask" shares the file named by
        // AppConst.SharePreferenceFileName with UserInfoSharePreferenceHandler, so a new key name
        // must not clash with one used there.
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE).edit();
        // Read back by getUserLogin, which returns "no" when nothing has been stored. Callers
        // comparing the result must use the same spelling and case as the value written here.
        editor.putString("userLogin", status);
        editor.apply();
    }

    //Get User Login Status....
    public static String getUserLogin(Context context) {

        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        // "no" is the answer before any login has been recorded, and also after the app data is
        // cleared.
        return pref.getString("userLogin", "no");
    }


    //set User id
    public static void setUserID(int userid, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE).edit();
        // Stored as an int. Reading "userID" with any other typed getter throws
        // ClassCastException.
        editor.putInt("userID", userid);
        editor.apply();
    }

    //Get User id
    public static int getUserID(Context context) {

        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        // -1 marks "no user id stored", so a real id of -1 would look the same as no id.
        return pref.getInt("userID", -1);
    }

    //set whether user want to see again the update Dialogue. Stored in the "SplashAppUpdate" preference file
    public static void setDontaskagain(boolean status, Context context) {
        // This flag lives in its own file, "SplashAppUpdate", not the shared one. Clearing the
        // shared file leaves this setting untouched, and the getter must read the same file.
        SharedPreferences.Editor editor = context.getSharedPreferences("SplashAppUpdate", MODE_PRIVATE).edit();
        editor.putBoolean("Dontask", status);
        editor.apply();
    }

    //get whether user want to see the update version dialogue
    public static boolean getDontaskagain(Context context) {

        SharedPreferences pref = context.getSharedPreferences("SplashAppUpdate", MODE_PRIVATE);
        // false by default, so the update dialogue may be offered until the user opts out.
        return pref.getBoolean("Dontask", false);
    }


    //set whether user want to see again the Rateus Dialogue.
    public static void setRateUsDontaskagain(boolean status, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE).edit();
        editor.putBoolean("RateUsDontask", status);
        editor.apply();
    }

    //get whether user want to see the RateUs Dialogue
    public static boolean getRateUsDontaskagain(Context context) {

        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        // false by default, so the rate-us dialogue may be offered until the user opts out.
        return pref.getBoolean("RateUsDontask", false);
    }

    //set how much the RateUs dialogue shown
    public static void setRateUsCount(int status, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE).edit();
        // Holds an absolute count written by the caller; this method does not add to the stored
        // value. To increment, read with getRateUsCount, add one, then set.
        editor.putInt("RateUsCount", status);
        editor.apply();
    }

    //get how much the RateUs dialogue shown
    public static int getRateUsCount(Context context) {

        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        // Starts at 0 when the dialogue has never been counted.
        return pref.getInt("RateUsCount", 0);
    }

    //set whether app require update
    public static void setIsupdate(boolean status, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE).edit();
        editor.putBoolean("Update", status);
        editor.apply();
    }

    //get whether app require update
    public static boolean getIsupdate(Context context) {

        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        // false unless a caller has recorded that an update is required.
        return pref.getBoolean("Update", false);
    }

    //set series subCategory items sort order
    public static void setSeriesSubCatSort(String status, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE).edit();
        editor.putString("SeriesSort", status);
        editor.apply();
    }

    //get series subCategory items sort order
    public static String getSeriesSubCatSort(Context context) {
        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        // Every sort-order key in this class defaults to the string "0", so callers compare
        // strings here, not ints.
        return pref.getString("SeriesSort", "0");
    }


    //set Live subCategory items sort order
    public static void setLiveSubCatSort(String status, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE).edit();
        editor.putString("LiveSort", status);
        editor.apply();
    }

    //get Live subCategory items sort order
    public static String getLiveSubCatSort(Context context) {
        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        return pref.getString("LiveSort", "0");
    }


    //set VOD subCategory items sort order
    public static void setVODSubCatSort(String status, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE).edit();
        editor.putString("VODSort", status);
        editor.apply();
    }

    //get VOD subCategory items sort order
    public static String getVODSubCatSort(Context context) {
        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        // Stored as a String; reading "VODSort" with getInt would throw ClassCastException.
        return pref.getString("VODSort", "0");
    }

    //set whether app exist on Play Store
    public static void setIsAppExistOnPlayStore(boolean status, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE).edit();
        editor.putBoolean("AppExist", status);
        editor.apply();
    }

    //get whether app exist on Play Store
    public static boolean getIsAppExistOnPlayStore(Context context) {

        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        // false until a caller records that the app was found on the Play Store.
        return pref.getBoolean("AppExist", false);
    }


    //set favorites items sort order
    public static void setFavoriteSort(String status, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE).edit();
        editor.putString("favsort", status);
        editor.apply();
    }

    //get favorites items sort order
    public static String getFavoriteSort(Context context) {
        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        return pref.getString("favsort", "0");
    }

    //set VOD categories items sort order
    public static void setMovieCatSort(String status, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE).edit();
        editor.putString("Moviecatsort", status);
        editor.apply();
    }

    //get VOD categories items sort order
    public static String getMovieCatSort(Context context) {
        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        return pref.getString("Moviecatsort", "0");
    }


    //set Series categories items sort order
    public static void setSeriesCatSort(String status, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE).edit();
        editor.putString("Seriescatsort", status);
        editor.apply();
    }

    //get Series categories items sort order
    public static String getSeriesCatSort(Context context) {
        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        // As with the other sort keys, "0" is returned when no order has been chosen.
        return pref.getString("Seriescatsort", "0");
    }


    //set PlayList categories items sort order
    public static void setPlayListCatSort(String status, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE).edit();
        editor.putString("playlistcatsort", status);
        editor.apply();
    }

    //get PlayList categories items sort order
    public static String getPlayListCatSort(Context context) {
        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        return pref.getString("playlistcatsort", "0");
    }

    //set PlayList subcategories items sort order
    public static void setPlayListSubCatSort(String status, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE).edit();
        editor.putString("playlistsubcatsort", status);
        editor.apply();
    }

    //get PlayList subcategories items sort order
    public static String getPlayListSubCatSort(Context context) {
        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        return pref.getString("playlistsubcatsort", "0");
    }

    //set movie category API download status
    public static void setMovieCategoryApiStatus(String status, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE).edit();
        editor.putString("MovieCatStatus", status);
        editor.apply();
    }

    //get movie category API download status
    public static String getMovieCategoryApiStatus(Context context) {
        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        // The four API status keys and "backdropDataStatus" all default to "0". This lets a fresh
        // install or cleared data be told apart from any status a caller has written.
        return pref.getString("MovieCatStatus", "0");
    }

    //set movie data API download status
    public static void setMovieDataApiStatus(String status, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE).edit();
        editor.putString("MovieDataStatus", status);
        editor.apply();
    }

    //get movie data API download status
    public static String getMovieDataApiStatus(Context context) {
        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        return pref.getString("MovieDataStatus", "0");
    }

    //set series Category Api status
    public static void setSeriesCategoryApiStatus(String status, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE).edit();
        editor.putString("SeriesCatStatus", status);
        editor.apply();
    }

    //get series Category API status
    public static String getSeriesCategoryApiStatus(Context context) {
        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        return pref.getString("SeriesCatStatus", "0");
    }

    //set series data API status
    public static void setSeriesDataApiStatus(String status, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE).edit();
        editor.putString("SeriesDataStatus", status);
        editor.apply();
    }

    //get series data API status
    public static String getSeriesDataApiStatus(Context context) {
        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        return pref.getString("SeriesDataStatus", "0");
    }


    //Set backdrop data API status
    public static void setBackdropDataApiStatus(String status, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE).edit();
        editor.putString("backdropDataStatus", status);
        editor.apply();
    }

    //Get backdrop data API status
    public static String getBackdropDataApiStatus(Context context) {
        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        // "0" until a backdrop data status has been written.
        return pref.getString("backdropDataStatus", "0");
    }


    //set application theme. Default is black
    public static void setAppTheme(String status, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE).edit();
        editor.putString("theme", status);
        editor.apply();
    }

    //get application theme. Default is black
    public static String getAppTheme(Context context) {
        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        // "black" is the theme used when none has been chosen.
        return pref.getString("theme", "black");
    }


    //set application language. It is language in shortcut format.The language with which app want to run
    public static void setLanguage(String status, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE).edit();
        editor.putString("language", status);
        editor.apply();
    }

    //get application language. It is language in shortcut format.The language with which app want to run
    public static String getLanguage(Context context) {
        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        // A short language code, "en" by default. Callers use it to pick the app's running
        // language.
        return pref.getString("language", "en");
    }


    //set to which tab user get selected
    public static void setTabPostion(int status, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE).edit();
        // The key is spelled "tabPostion". Renaming it would orphan values already saved on
        // devices.
        editor.putInt("tabPostion", status);
        editor.apply();
    }

    //get to which tab user get selected
    public static int getTabPostion(Context context) {
        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        // 0 when no tab has been saved, so the first tab is chosen by default.
        return pref.getInt("tabPostion", 0);
    }


    //set whether background play is enabled
    public static void setEnableBackgroundPlayVedio(boolean status, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE).edit();
        editor.putBoolean("backgroundplay", status);
        editor.apply();
    }

    //get whether background play is enabled
    public static boolean getEnableBackgroundPlayVedio(Context context) {
        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        // Background play is off until enabled.
        return pref.getBoolean("backgroundplay", false);
    }


    /**
     * Stored under "DetachedSurfaceTextureView". The getter returns false until this has been
     * called with true.
     */
    public static void setEnableDetachedSurfaceTextureView(boolean status, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE).edit();
        editor.putBoolean("DetachedSurfaceTextureView", status);
        editor.apply();
    }


    public static boolean getEnableDetachedSurfaceTextureView(Context context) {
        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        return pref.getBoolean("DetachedSurfaceTextureView", false);
    }

    /**
     * Stored under "EnableNoView", default false.
     */
    public static void setEnableNoView(boolean status, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE).edit();
        editor.putBoolean("EnableNoView", status);
        editor.apply();
    }

    public static boolean getEnableNoView(Context context) {

        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        return pref.getBoolean("EnableNoView", false);
    }

    /**
     * Stored under "UsingMediaDataSource", default false.
     */
    public static void setUsingMediaDataSource(boolean status, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE).edit();
        editor.putBoolean("UsingMediaDataSource", status);
        editor.apply();
    }

    public static boolean getUsingMediaDataSource(Context context) {
        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        return pref.getBoolean("UsingMediaDataSource", false);
    }


    /**
     * Stored under "UsingOpenSLES", default false.
     */
    public static void setUsingOpenSLES(boolean status, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE).edit();
        editor.putBoolean("UsingOpenSLES", status);
        editor.apply();
    }

    public static boolean getUsingOpenSLES(Context context) {
        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        return pref.getBoolean("UsingOpenSLES", false);
    }


    /**
     * Stored under "PixelFormat". The getter returns an empty string until a value is set.
     */
    public static void setPixelFormat(String status, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE).edit();
        editor.putString("PixelFormat", status);
        editor.apply();
    }

    public static String getPixelFormat(Context context) {
        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        // An empty string means no pixel format has been chosen.
        return pref.getString("PixelFormat", "");
    }


    /**
     * Stored under "DecoderType". The getter falls back to "Native".
     */
    public static void setDecoderType(String status, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE).edit();
        editor.putString("DecoderType", status);
        editor.apply();
    }

    public static String getDecoderType(Context context) {
        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        // "Native" is used when no decoder type has been chosen.
        return pref.getString("DecoderType", "Native");
    }

    //set the current seek time of the stream
    public static void setCurrentSeekTime(Long status, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE).edit();
        // Stored as a long. Reading "seektime" with getInt would throw ClassCastException.
        editor.putLong("seektime", status);
        editor.apply();
    }

    //get the current seek time of the stream
    public static Long getCurrentSeekTime(Context context) {
        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        // 0 when no seek time has been saved. The primitive result is boxed to Long, so it is
        // never null.
        return pref.getLong("seektime", 0L);
    }

    //set which player is selected
    public static void setSelectedPlayer(String status, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE).edit();
        editor.putString("selectedplayer", status);
        editor.apply();
    }

    //get which player is selected
    public static String getSelectedPlayer(Context context) {
        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        // "default" is the player name returned when none has been selected.
        return pref.getString("selectedplayer", "default");
    }

    //set navigation drawer style
    public static void setNavigationDrawerStyle(String status, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE).edit();
        editor.putString("drawerStyle", status);
        editor.apply();
    }

    //get navigation drawer style
    public static String getNavigationDrawerStyle(Context context) {
        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        // "arcConvex" is the drawer style used when none has been chosen.
        return pref.getString("drawerStyle", "arcConvex");
    }


    //set the index of the currently playing video
    public static void setCurrentVideoPlay(int index, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE).edit();
        editor.putInt("currentplayvideo", index);
        editor.apply();
    }

    //get the index of the currently playing video
    public static int getCurrentVideoPlay(Context context) {
        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        // Index 0 when nothing has been saved, which points at the first video.
        return pref.getInt("currentplayvideo", 0);
    }

    //set the position of the currently playing video
    public static void setCurrentVideoPlayPosition(int position, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE).edit();
        editor.putInt("currentplayvideoPosition", position);
        editor.apply();
    }

    //get the position of the currently playing video
    public static int getCurrentVideoPosition(Context context) {
        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        // 0 when no position has been saved.
        return pref.getInt("currentplayvideoPosition", 0);
    }


    //  set animation of Movie categories
    public static void setMovieCatAnimation(String status, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE).edit();
        editor.putString("moviecatanimation", status);
        editor.apply();
    }

    //  get animation of Movie categories
    public static String getMovieCatAnimation(Context context) {
        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        // The default is the name "SlideInBottomAnimationAdapter", so callers receive a name
        // string even before any animation is chosen.
        return pref.getString("moviecatanimation", "SlideInBottomAnimationAdapter");
    }


    // set the date of data loading

    public static void setDataLoadingDate(String status, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE).edit();
        editor.putString("dataloadeddate", status);
        editor.apply();
    }

    // get the date of data loading

    public static String getDataLoadingDate(Context context) {
        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        // An empty string means no loading date has been recorded yet.
        return pref.getString("dataloadeddate", "");
    }


    // set the shift of data loading

    public static void setDataLoadingShift(int status, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE).edit();
        editor.putInt("dataloadeddateshift", status);
        editor.apply();
    }

    // get the shift of data loading

    public static int getDataLoadingShift(Context context) {
        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        // The shift defaults to 1, not 0, when nothing has been stored.
        return pref.getInt("dataloadeddateshift", 1);
    }

}
