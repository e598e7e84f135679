/*
 * Hosts the account details screen. It fixes the orientation by screen size, applies the theme,
 * inflates the layout, binds its views, sets the title and puts an AccountInfoFragment into the
 * container view. The back icon calls onBackPressed, and onPause calls setLocale for any stored
 * language other than English.
 */
package com.quavolia.liveplaysmartersplayers.activities;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;
import com.quavolia.liveplaysmartersplayers.fragments.AccountInfoFragment;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;

public class AccountInfoActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Large screens are locked to landscape and every other size class to portrait. The mask
        // keeps only the size bits of screenLayout, so a large screen with other layout flags
        // still matches.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        UtilClass.setAppTheme(AccountInfoActivity.this);
        setContentView(R.layout.activity_account_info);
        // Binding has to follow setContentView, because ButterKnife looks the annotated views up
        // in the inflated layout.
        ButterKnife.bind(this);
        tv_title.setText(getResources().getString(R.string.account_info));
        callFragment(new AccountInfoFragment());
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Replaces whatever fragment is in R.id.container instead of adding one. The transaction is
     * not put on the back stack, so back leaves the activity.
     */
    private void callFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Only a stored language other than "en" leads to setLocale, and the comparison ignores
        // case, so "EN" also skips it.
        if (!SharepreferenceDBHandler.getLanguage(AccountInfoActivity.this).equalsIgnoreCase("en")) {
            UtilClass.setLocale(AccountInfoActivity.this);
        }
    }
}
