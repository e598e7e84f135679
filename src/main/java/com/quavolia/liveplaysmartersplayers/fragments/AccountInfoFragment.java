/*
 * Shows the signed-in account's profile values and offers a logout. onCreateView inflates the
 * layout and binds the header views. FindALLId then looks up the remaining text views and calls
 * setData, which reads each value from UserInfoSharePreferenceHandler and writes it, or a fallback
 * text, into its view. The logout link opens a confirmation dialog. Its yes button resets the
 * login flag and the shared category and favourites singletons, then starts LoginActivity in a
 * fresh task.
 */
package com.quavolia.liveplaysmartersplayers.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.activities.LoginActivity;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;
import com.quavolia.liveplaysmartersplayers.datebase.UserInfoSharePreferenceHandler;
import com.quavolia.liveplaysmartersplayers.modelClass.UserAuthModelClass;
import com.quavolia.liveplaysmartersplayers.utils.AppConst;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.FavMovieSinglton;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.MoviesCatSinglton;
import com.quavolia.liveplaysmartersplayers.utils.signletonclassess.SeriesCatSinglton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class AccountInfoFragment extends Fragment implements View.OnClickListener {

    /**
     * Header views filled by ButterKnife.bind in onCreateView; the profile text views on the next
     * line are looked up by hand in FindALLId instead.
     */
    @BindView(R.id.tv_title)
            TextView tv_title;
    @BindView(R.id.iv_search)
            ImageView iv_search;
    @BindView(R.id.iv_option)
            ImageView iv_option;
    TextView tv_username, tv_account_status, tv_expriy, tv_active_connection, tv_max_connection, tv_logout, tv_created_at, tv_istrail;
    /**
     * Raw stored values, each overwritten in setData; a null or empty one is shown as the n_a
     * string, except the expiry, which shows the unlimited string.
     */
    String username="",account_status="",expriydate="",activeconnection="",MaxConnection="",istral="",createdAt="";
    ArrayList<UserAuthModelClass.UserInfo> userInfos;
    /**
     * Captured in onCreateView before FindALLId runs, because setData reads preferences and
     * resources through it.
     */
    Context context;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_info, container, false);
        context =getContext();
        // Must run before the header views are touched, since they stay null until bound.
        ButterKnife.bind(this, view);
        tv_title.setText(getResources().getString(R.string.profile));
        iv_search.setVisibility(View.GONE);
        iv_option.setVisibility(View.GONE);
        // Has to come after context is assigned, since this also triggers setData.
        FindALLId(view);
        return view;
    }

    private void FindALLId(View view) {

        tv_username=view.findViewById(R.id.tv_username);
        tv_account_status=view.findViewById(R.id.tv_account_status);
        tv_expriy=view.findViewById(R.id.tv_expriy);
        tv_active_connection=view.findViewById(R.id.tv_active_connection);
        tv_max_connection=view.findViewById(R.id.tv_max_connection);
        tv_istrail=view.findViewById(R.id.tv_istrail);
        tv_created_at=view.findViewById(R.id.tv_created_at);
        tv_logout=view.findViewById(R.id.tv_logout);
        // The fragment itself is the listener; onClick reacts only to the logout id.
        tv_logout.setOnClickListener(this);
        setData();

    }

    /**
     * Reads every value fresh from the preference handler on each call, so the screen reflects
     * whatever was last stored. Null and empty are treated alike, and most fields fall back to the
     * n_a string.
     */
    private void setData() {

        username=  UserInfoSharePreferenceHandler.getUsername(context);
        account_status=  UserInfoSharePreferenceHandler.getAccountStatus(context);
        expriydate=  UserInfoSharePreferenceHandler.getAccountExpiryDate(context);
        activeconnection=  UserInfoSharePreferenceHandler.getActiveConnection(context);
        MaxConnection=  UserInfoSharePreferenceHandler.getMaxConnection(context);
        istral=  UserInfoSharePreferenceHandler.getIstrail(context);
        createdAt=  UserInfoSharePreferenceHandler.getcreatedAt(context);


        if(username!=null && !username.equalsIgnoreCase("")){
            tv_username.setText(username);
        }else {
            tv_username.setText(context.getResources().getString(R.string.n_a));
        }
        if(account_status!=null && !account_status.equalsIgnoreCase("")){
            tv_account_status.setText(account_status);
        }else {
            tv_account_status.setText(context.getResources().getString(R.string.n_a));
        }
        // Skipped entirely when the layout has no expiry view; an empty expiry value means no end
        // date and shows the unlimited string.
        if(tv_expriy!=null) {
            if (expriydate != null && !expriydate.isEmpty()) {

                // stored value is an epoch in seconds, past 2038 for long accounts
                long e_epoch = 1;
                try {
                    e_epoch = Long.parseLong(expriydate);
                } catch (NumberFormatException e) {
                }
                SimpleDateFormat sdf = new SimpleDateFormat("MMMM d, yyyy", Locale.US);
                // Seconds become milliseconds for Date, e.g. 86400 becomes 86400000 ms, one day
                // past the epoch; the pattern gives a full US month name and is rendered in the
                // device's default time zone.
                String time = sdf.format(new Date(((long) e_epoch) * 1000));
                tv_expriy.setText(time);

            } else {
                if(context!=null)
                { tv_expriy.setText(context.getResources().getString(R.string.unlimited));
            }

        }

        }
        if(activeconnection!=null && !activeconnection.equalsIgnoreCase("")){
            tv_active_connection.setText(activeconnection);
        }else {
            tv_active_connection.setText(context.getResources().getString(R.string.n_a));
        }
        if(MaxConnection!=null && !MaxConnection.equalsIgnoreCase("")){
            tv_max_connection.setText(MaxConnection);
        }else {
            tv_max_connection.setText(context.getResources().getString(R.string.n_a));
        }
        if(istral!=null && !istral.equalsIgnoreCase("")){
            tv_istrail.setText(istral);
        }else {
            tv_istrail.setText(context.getResources().getString(R.string.n_a));
        }
        // Creation time goes through the same seconds-to-date conversion as the expiry, but is
        // parsed as an int.
        if(createdAt!=null && !createdAt.equalsIgnoreCase("")){
            if(tv_created_at!=null) {
                if (!createdAt.isEmpty()) {


                    int e_epoch = 1;
                    try {
                        // A value outside int range, or any non-number, leaves e_epoch at 1.
                        e_epoch = Integer.parseInt(createdAt);
                    } catch (NumberFormatException e) {
                    }
                    SimpleDateFormat sdf = new SimpleDateFormat("MMMM d, yyyy", Locale.US);
                    // The long cast happens before the multiply; multiplying the int directly
                    // would overflow once the seconds pass about 2,147,483, roughly 24.8 days.
                    String time = sdf.format(new Date(((long) e_epoch) * 1000));
                    tv_created_at.setText(time);

                }

            } else {
                tv_created_at.setText(context.getResources().getString(R.string.n_a));
            }
        }else {
            tv_created_at.setText(context.getResources().getString(R.string.n_a));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.tv_logout){
            showLogoutpopup();
        }
    }
    /**
     * Cancelable, so back or a touch outside closes it the same way as the No button.
     */
    public void showLogoutpopup() {
        new AlertDialog.Builder(getContext(), R.style.AlertDialogCustom)
                .setCancelable(true)
                .setTitle("Confirm to Logout...")
                .setIcon(R.drawable.ic_question)
                .setMessage("Are you sure you want to logout ?")
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        // A shared static field, so the value is visible to the next screen
                        // without being put in the intent.
                        AppConst.TABPOSTION = 5;
                        // clearing user data from preferences
                        SharepreferenceDBHandler.setUserLogin("no",context);
                        // Nulls the three process-wide cached lists so none of the previous
                        // session's entries stay held in the singletons.
                        MoviesCatSinglton.getInstance().setMoviescatList(null);
                        FavMovieSinglton.getInstance().setFavMoviesList(null);
                        SeriesCatSinglton.getInstance().setseriescatList(null);
                        // Starting Login Activity
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        dialog.dismiss();
                        startActivity(intent);
                    }
                })
                .show();
    }
}
