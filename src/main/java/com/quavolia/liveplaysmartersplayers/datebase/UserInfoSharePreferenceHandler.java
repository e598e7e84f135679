/*
 * Stores the user's account and server details as string entries in the shared preference file
 * named by AppConst.SharePreferenceFileName, the same file SharepreferenceDBHandler uses for most
 * of its settings. Each setter opens an editor, puts one key and calls apply. The new value is
 * then visible to the next getter in the process at once, while the disk write happens in the
 * background. Each getter reads the same key back and returns an empty string when nothing was
 * stored, or "No" for the trial flag. The methods are static and need no particular call order.
 */
package com.quavolia.liveplaysmartersplayers.datebase;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavolia.liveplaysmartersplayers.utils.AppConst;

import static android.content.Context.MODE_PRIVATE;

public class UserInfoSharePreferenceHandler {
    SharedPreferences pref;

    SharedPreferences.Editor editor;

    public static void setUsername(String username,Context context) {
        SharedPreferences.Editor editor= context.getSharedPreferences(AppConst.SharePreferenceFileName,MODE_PRIVATE).edit();
        editor.putString("username", username);
        editor.apply();
    }


    public static String getUsername(Context context) {

        // Returns "" both when no name was ever saved and when an empty name was saved, so the two
        // cases cannot be told apart here.
        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        return pref.getString("username", "");
    }

    /**
     * Written under "localusername", a key separate from "username", so setting one never changes
     * the value the other getter returns.
     */
    public static void setLocalUsername(String username,Context context) {
        SharedPreferences.Editor editor= context.getSharedPreferences(AppConst.SharePreferenceFileName,MODE_PRIVATE).edit();
        editor.putString("localusername", username);
        editor.apply();
    }


    public static String getLocalUsername(Context context) {

        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        return pref.getString("localusername", "");
    }

    /**
     * Written under "password", separate from "localpassword"; each setter only overwrites its own
     * key.
     */
    public static void setPassword(String password,Context context) {
        SharedPreferences.Editor editor= context.getSharedPreferences(AppConst.SharePreferenceFileName,MODE_PRIVATE).edit();
        editor.putString("password", password);
        editor.apply();
    }

    public static String getPassword(Context context) {

        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        return pref.getString("password", "");
    }

    public static void setLocalPassword(String password,Context context) {
        SharedPreferences.Editor editor= context.getSharedPreferences(AppConst.SharePreferenceFileName,MODE_PRIVATE).edit();
        editor.putString("localpassword", password);
        editor.apply();
    }


    public static String getLocalPassword(Context context) {

        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        return pref.getString("localpassword", "");
    }

    /**
     * Kept under "url", while setUserServerUrl writes "userurl"; the two URLs are independent
     * entries and updating one leaves the other as it was.
     */
    public static void setServerUrl(String url,Context context) {
        SharedPreferences.Editor editor= context.getSharedPreferences(AppConst.SharePreferenceFileName,MODE_PRIVATE).edit();
        editor.putString("url", url);
        editor.apply();

    }

    public static String getServerUrl(Context context) {

        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        // When nothing is saved under "url", this is "", so callers that build an address from it
        // get an empty base.
        String server = pref.getString("url", "");
        return server;
    }

    public static void setUserServerUrl(String url,Context context) {
        SharedPreferences.Editor editor= context.getSharedPreferences(AppConst.SharePreferenceFileName,MODE_PRIVATE).edit();
        editor.putString("userurl", url);
        editor.apply();

    }

    public static String getUserServerUrl(Context context) {

        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        String server = pref.getString("userurl", "");
        return server;
    }


    /**
     * The limit is kept as text, exactly as passed in; a caller needing a number must parse it and
     * also handle the "" returned when nothing was saved.
     */
    public static void setMaxConnection(String maxconnection,Context context) {
        SharedPreferences.Editor editor= context.getSharedPreferences(AppConst.SharePreferenceFileName,MODE_PRIVATE).edit();
        editor.putString("MaxConnection", maxconnection);
        editor.apply();

    }

    public static String getMaxConnection(Context context) {

        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        return pref.getString("MaxConnection", "");
    }


    /**
     * The key "status" is generic. Because this file is shared with SharepreferenceDBHandler, a
     * key added there under the same name would overwrite this value.
     */
    public static void setAccountStatus(String status,Context context) {
        SharedPreferences.Editor editor= context.getSharedPreferences(AppConst.SharePreferenceFileName,MODE_PRIVATE).edit();
        editor.putString("status", status);
        editor.apply();

    }

    public static String getAccountStatus(Context context) {

        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        return pref.getString("status", "");
    }


    /**
     * Saves the string as given; no date parsing or validation happens here, so the format is
     * whatever the caller supplied.
     */
    public static void setAccountExpiryDate(String expdate,Context context) {
        SharedPreferences.Editor editor= context.getSharedPreferences(AppConst.SharePreferenceFileName,MODE_PRIVATE).edit();
        editor.putString("expdate", expdate);
        editor.apply();

    }

    public static String getAccountExpiryDate(Context context) {

        // A read of "expdate" before any save returns "".
        SharedPreferences pref =context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        return pref.getString("expdate", "");
    }

    /**
     * Like MaxConnection, this count is kept as a string rather than an int, and the getter
     * returns "" when it is unset.
     */
    public static void setActiveConnection(String activeconnection,Context context) {
        SharedPreferences.Editor editor= context.getSharedPreferences(AppConst.SharePreferenceFileName,MODE_PRIVATE).edit();
        editor.putString("activeconnection", activeconnection);
        editor.apply();

    }

    public static String getActiveConnection(Context context) {

        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        return pref.getString("activeconnection", "");
    }

    /**
     * Overwrites any earlier "createdAt" value; only the latest call is kept.
     */
    public static void setcreatedAt(String createdAt,Context context) {
        SharedPreferences.Editor editor= context.getSharedPreferences(AppConst.SharePreferenceFileName,MODE_PRIVATE).edit();
        editor.putString("createdAt", createdAt);
        editor.apply();

    }

    public static String getcreatedAt(Context context) {

        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        return pref.getString("createdAt", "");
    }

    //is trail account
    public static void setIstrail(String istrail,Context context) {
        // The flag is a string, not a boolean, so readers compare text; whatever exact value the
        // caller passes is what getIstrail returns.
        SharedPreferences.Editor editor= context.getSharedPreferences(AppConst.SharePreferenceFileName,MODE_PRIVATE).edit();
        editor.putString("istrail", istrail);
        editor.apply();

    }

    //is trail account
    public static String getIstrail(Context context) {

        // Unlike the other getters here, a missing entry yields "No" instead of "", so a flag that
        // was never set reads the same as one explicitly saved as "No".
        SharedPreferences pref = context.getSharedPreferences(AppConst.SharePreferenceFileName, MODE_PRIVATE);
        return pref.getString("istrail", "No");
    }
}
