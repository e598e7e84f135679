/*
 * Drawer menu with four actions: logout, a refresh of movie and series data, account info, and
 * settings. ButterKnife binds the five text views and routes clicks on the four action entries to
 * onclick. The two confirmation dialogs hand the real work to UtilClass, while the other two
 * entries just start an activity. onCreateView also tries to give the app-name label a font from
 * the assets.
 */
package com.quavolia.liveplaysmartersplayers.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.activities.AccountInfoActivity;
import com.quavolia.liveplaysmartersplayers.activities.SettingActivity;
import com.quavolia.liveplaysmartersplayers.utils.AppConst;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;

public class DrawerFragment extends Fragment {
    @BindView(R.id.tv_logout)
            TextView tv_logout;
    @BindView(R.id.tv_refesh_movie)
            TextView tv_refesh_movie;
    @BindView(R.id.tv_account_info)
            TextView tv_account_info;
    @BindView(R.id.tv_setting)
            TextView tv_setting;
    @BindView(R.id.tv_appname)
    TextView tv_appname;
    /**
     * Set in onCreateView and later passed to UtilClass.logout from the dialog callback.
     */
    Context context;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_drawer, container, false);
        // Binding precedes the typeface step because tv_appname is null until then.
        ButterKnife.bind(this, view);
        context=getContext();
        // Any failure, such as a missing font asset or no attached activity, is swallowed and the
        // label keeps its layout font.
        try{
            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "Fonts/CanelaBarkBoldPersonal.ttf");
            tv_appname.setTypeface(typeface);
        }catch (Exception ignored){

        }

        return view;
    }

    /**
     * One handler for all four entries; the app-name label is bound but not clickable.
     */
    @OnClick({R.id.tv_logout,R.id.tv_refesh_movie,R.id.tv_account_info,R.id.tv_setting})
    public void onclick(View view) {

        switch (view.getId()) {
            case R.id.tv_logout:
                showLogoutpopup();
                break;
            case R.id.tv_refesh_movie:
                showRefreashpop();
                break;
            case R.id.tv_account_info:
                startActivity(new Intent(getContext(), AccountInfoActivity.class));
                break;
            case R.id.tv_setting:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;

        }
    }

    /**
     * Only the yes button calls UtilClass.RefreshData, passing
     * AppConst.ACTION_DELETE_MOIVE_SERIES_ALL_DATA, and the dialog is closed after that call
     * returns.
     */
    public void showRefreashpop() {
        new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom)
                .setCancelable(true)
                .setTitle("Confirm to Refreshing...")
                .setIcon(R.drawable.ic_question)
                .setMessage("Do you want to proceed ?")
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UtilClass.RefreshData(getActivity(),AppConst.ACTION_DELETE_MOIVE_SERIES_ALL_DATA);
                        dialog.dismiss();
                    }

                })
                .show();

    }

    /**
     * Same dialog layout as the refresh prompt; yes hands the whole logout to UtilClass.logout
     * with the stored context, unlike AccountInfoFragment, which clears state itself.
     */
    public void showLogoutpopup() {
        new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom)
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
                        UtilClass.logout(context);
                    }

                })
                .show();

    }

}
