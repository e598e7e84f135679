/*
 * Shows a login form, checks the entered username and password against a fixed server address
 * through Retrofit, and on success moves to ImportActivity. onCreate binds the views, opens the
 * local databases and pre-fills the credentials saved by the last attempt. The login button calls
 * login(), which validates and saves the input, builds a normalized base URL and sends the
 * authentication request asynchronously. The response callback stores the account details and
 * server address in preferences, registers the user in the multi-user database, and clears cached
 * movie, series and backdrop data when a different account signs in. A nested focus listener
 * restyles the fields and the button as focus moves, and back must be pressed twice within two
 * seconds to exit.
 */
package com.quavolia.liveplaysmartersplayers.activities;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavolia.liveplaysmartersplayers.R;
import com.quavolia.liveplaysmartersplayers.datebase.BackdropMoviesSeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.FavoriteDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.MoviesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.MultiUserDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SeriesDataBase;
import com.quavolia.liveplaysmartersplayers.datebase.SharepreferenceDBHandler;
import com.quavolia.liveplaysmartersplayers.datebase.UserInfoSharePreferenceHandler;
import com.quavolia.liveplaysmartersplayers.interfaces.ApiService;
import com.quavolia.liveplaysmartersplayers.modelClass.UserAuthModelClass;
import com.quavolia.liveplaysmartersplayers.utils.UtilClass;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The ButterKnife-annotated fields are package-visible because the generated binding class assigns
 * them directly as target.et_username and so on.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.et_anyname)
    EditText et_anyname;
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_url)
    EditText et_url;
    @BindView(R.id.tv_appname)
    TextView tv_appname;
    Button bt_login;
    /**
     * Normalized base URL with a trailing slash; login() sets it before sending the request, and
     * the callback reads it back as the fallback host when the response carries no URL.
     */
    String final_url = "";
    Context context;
    Activity activity;
    /**
     * Holds username and server URL pairs; the row id found for the logged-in pair becomes the
     * stored user ID.
     */
    private MultiUserDataBase multiUserDataBase;
    List<String> userList;
    ApiService apiService;
    /**
     * Cache databases whose tables are dropped when a different account logs in.
     */
    private MoviesDataBase moviesDataBase;
    private SeriesDataBase seriesDataBase;
    private BackdropMoviesSeriesDataBase backdropMoviesSeriesDataBase;
    private FavoriteDataBase favoriteDataBase;

    /**
     * Sets up the login screen, its fields and focus handling.
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Large screens are locked to landscape and all others to portrait; the same check runs
        // again after the theme is applied.
        if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);

        UtilClass.setAppTheme(LoginActivity.this);

        if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_login);
        // Must follow setContentView, because the binding looks the annotated views up in the
        // inflated layout and throws when a required one is missing.
        ButterKnife.bind(this);
        activity = this;
        context = this;
        // bt_login is looked up by hand rather than bound, so the binding's unbind never clears
        // it.
        bt_login = findViewById(R.id.bt_login);
        bt_login.setOnClickListener(this);
        multiUserDataBase = new MultiUserDataBase(context);
        userList = new ArrayList<>();
        moviesDataBase = new MoviesDataBase(context);
        seriesDataBase = new SeriesDataBase(this);
        backdropMoviesSeriesDataBase = new BackdropMoviesSeriesDataBase(context);
        favoriteDataBase = new FavoriteDataBase(context);
        // The title font is loaded from the app's assets; createFromAsset throws if the file is
        // absent, which would end onCreate.
        android.graphics.Typeface typeface_canolo_titling = Typeface.createFromAsset(this.getAssets(), "Fonts/CanelaBarkBoldPersonal.ttf");
        tv_appname.setTypeface(typeface_canolo_titling);

        // Credentials saved by the last login() call are restored, so the user can sign in again
        // without retyping them.
        et_password.setText(UserInfoSharePreferenceHandler.getLocalPassword(context));
        et_username.setText(UserInfoSharePreferenceHandler.getLocalUsername(context));
        // The URL field stays hidden and holds the fixed server address; login() does not read it
        // and uses its own copy of the same value.
        et_url.setVisibility(View.GONE);
        final String url = "http://iptv-portal.example:8000";
        et_url.setText(url);

        // Each listener keeps its own view, so one class styles both text fields and the button.
        et_password.setOnFocusChangeListener(new OnFocusChangeAccountListener(et_password));
        et_username.setOnFocusChangeListener(new OnFocusChangeAccountListener(et_username));

        bt_login.setOnFocusChangeListener(new OnFocusChangeAccountListener(bt_login));

        // Initial focus on the username triggers its focus listener, which gives the field its
        // focused background.
        et_username.requestFocus();
        et_username.setFocusableInTouchMode(true);


    }

    /**
     * Implementations of OnClickListener
     */
    @Override
    public void onClick(View v) {
        // Only the login button is registered with this listener, so any other id is ignored.
        switch (v.getId()) {
            case R.id.bt_login:
                login();
                break;
        }
    }

    /**
     * Focus listener bound to one view: a view tagged "4" gets the button backgrounds and also
     * recolors bt_login's text, while any other view gets the text-field backgrounds.
     */
    private class OnFocusChangeAccountListener implements View.OnFocusChangeListener {
        private final View view;

        /**
         * Creates a listener that animates and restyles the given view.
         *
         * @param view the view whose look follows its focus
         */
        public OnFocusChangeAccountListener(View view) {
            this.view = view;
        }

        @Override
        @SuppressLint("ResourceType")
        public void onFocusChange(View v, boolean hasFocus) {

            //noinspection ResourceType
            if (hasFocus) {
                // Both focus branches scale to 1.0, which keeps the view at its normal size; each
                // animator still runs for 150 ms.
                performScaleXAnimation(1.0f);
                performScaleYAnimation(1.0f);

                // Both sides of the API level 21 split make the same calls for a focused view.
                if (Build.VERSION.SDK_INT >= 21) {

                    //noinspection ResourceType
                    if (view.getTag() != null && view.getTag().equals("4")) {
                        // Focused button: themed background and white text; the color is set on
                        // bt_login itself, not on the view field.
                        view.setBackgroundResource(R.drawable.button_acc_to_app_theme);
                        bt_login.setTextColor(getResources().getColor(R.color.colorWhite));


                    } else {
                        view.setBackgroundResource(R.drawable.shape_login_focus);
                    }

                } else {
                    if (view.getTag() != null && view.getTag().equals("4")) {
                        view.setBackgroundResource(R.drawable.button_acc_to_app_theme);
                        bt_login.setTextColor(getResources().getColor(R.color.colorWhite));

                    } else
                        view.setBackgroundResource(R.drawable.shape_login_focus);

                }

            } else if (!hasFocus) {
                performScaleXAnimation(1.0f);
                performScaleYAnimation(1.0f);
                performAlphaAnimation(hasFocus);

                if (Build.VERSION.SDK_INT >= 21) {

                    //noinspection ResourceType
                    if (view.getTag() != null && view.getTag().equals("4")) {
                        // Unfocused button: plain drawable and black text; an unfocused field
                        // returns to the standard edit-text drawable.
                        view.setBackground(getResources().getDrawable(R.drawable.button_drawable));
                        bt_login.setTextColor(getResources().getColor(R.color.colorBlack));
                    } else
                        view.setBackgroundResource(R.drawable.edit_text_drawable);

                } else {
                    if (view.getTag() != null && view.getTag().equals("4")) {
                        view.setBackground(getResources().getDrawable(R.drawable.button_drawable));
                        bt_login.setTextColor(getResources().getColor(R.color.colorBlack));
                    } else
                        view.setBackgroundResource(R.drawable.edit_text_drawable);
                }

            }

        }

        /**
         * A single-value ObjectAnimator starts from the property's current value, so this animates
         * scaleX from wherever it is now to val.
         */
        private void performScaleXAnimation(float val) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleX", val);
            animator.setDuration(150);
            animator.start();
        }

        private void performScaleYAnimation(float val) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleY", val);
            animator.setDuration(150);
            animator.start();
        }

        private void performAlphaAnimation(boolean isFocused) {
            if (isFocused) {

                float val = isFocused ? 0.6f : 0.5f;
                ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", val);
                animator.setDuration(150);
                animator.start();

            }

        }

    }

    /**
     * Validates the input and authenticates the user against the server.
     */
    public void login() {
        // The try covers only the synchronous part: validation, preference writes, and building
        // and queuing the request. Code in the callbacks runs later on the main thread, outside
        // this block, so its exceptions are not caught here.
        try {
            et_anyname.getText().toString();
            String username = et_username.getText().toString();
            String password = et_password.getText().toString();
            // The server address is fixed here rather than read from et_url, so the empty and
            // whitespace checks below test only this constant.
            String url = "http://iptv-portal.example:8000";

            // Checks stop at the first failure, so one error is shown per tap: empty username,
            // then empty password, then the URL checks.
            if (username.isEmpty()) {
                et_username.setError("*requried");
            } else if (password.isEmpty()) {
                et_password.setError("*requried");
            } else if (url.isEmpty()) {
                et_url.setError("*requried");
            } else if (url.contains(" ")) {
                Toast.makeText(activity, "Please Remove whiteSpaces", Toast.LENGTH_SHORT).show();
            } else {
                // The entered credentials and raw URL are saved before the network check, so they
                // are kept even when offline or when authentication fails; onCreate reads them
                // back.
                UserInfoSharePreferenceHandler.setUserServerUrl(url, context);
                UserInfoSharePreferenceHandler.setLocalUsername(username, context);
                UserInfoSharePreferenceHandler.setLocalPassword(password, context);

                if (UtilClass.isNetworkConnected(context)) {
                    // The progress dialog shown here is hidden in onResponse, in onFailure, or in
                    // the catch block below.
                    UtilClass.showProgressDialog(this);
                    if (url.contains("http://") && !url.endsWith("/")) {
                        final_url = url + "/";
                    } else if (url.contains("http://") && url.endsWith("/")) {
                        final_url = url;
                    } else if (!url.contains("http://") && url.endsWith("/")) {
                        final_url = "http://" + url;
                    } else {
                        final_url = "http://" + url + "/";
                    }

                    // This normalized URL is stored now and is replaced by the address taken from
                    // the response once authentication succeeds.
                    UserInfoSharePreferenceHandler.setServerUrl(final_url, context);

                    // Setting Retrofit.
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(final_url)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();

                    apiService = retrofit.create(ApiService.class);
                    // enqueue sends the request on a background thread and returns at once; the
                    // callbacks below run afterwards on the main thread, when login() has already
                    // returned.
                    Call<UserAuthModelClass> call = apiService.getUserAuth(username, password);
                    call.enqueue(new Callback<UserAuthModelClass>() {
                        @Override
                        public void onResponse(@NonNull Call<UserAuthModelClass> call, @NonNull Response<UserAuthModelClass> response) {
                            UtilClass.hideProgressDialog();
                            if (response.isSuccessful()) {
                                // Authentication passes only when user info is present and auth
                                // equals 1; anything else shows the invalid-credentials toast.
                                if (response.body().getUserInfo() != null && response.body().getUserInfo().getAuth() == 1) {
                                    // Status is compared without regard to case; any value other
                                    // than "Active" shows the expiry message and leaves the user
                                    // on this screen.
                                    if (response.body().getUserInfo().getStatus().equalsIgnoreCase("Active")) {
                                        SharepreferenceDBHandler.setUserLogin("yes", context);

                                        // The returned username is compared with the one saved by
                                        // the previous successful login. When it differs, the
                                        // movie, series and backdrop tables are dropped and their
                                        // API status flags are reset to "0", so the earlier
                                        // account's catalogue is not reused.
                                        if (!response.body().getUserInfo().getUsername().equalsIgnoreCase(UserInfoSharePreferenceHandler.getUsername(context))) {

                                            SharepreferenceDBHandler.setMovieCategoryApiStatus("0", context);
                                            SharepreferenceDBHandler.setMovieDataApiStatus("0", context);
                                            SharepreferenceDBHandler.setSeriesCategoryApiStatus("0", context);
                                            SharepreferenceDBHandler.setSeriesDataApiStatus("0", context);

                                            moviesDataBase.dropALLMoviesDataTable();

                                            seriesDataBase.dropALLSeriesDataTable();

                                            backdropMoviesSeriesDataBase.DropBackDropTAble();

                                            SharepreferenceDBHandler.setBackdropDataApiStatus("0", context);
                                        }

                                        // An id above 0 is treated as an existing registration for
                                        // this username and server URL. Otherwise the pair is
                                        // added and looked up again to get its id, and if that
                                        // lookup also gives 0 or less, no user ID is stored.
                                        int id = multiUserDataBase.checkregistration(response.body().getUserInfo().getUsername(), response.body().getServerInfo().getUrl());
                                        if (id > 0) {
                                            SharepreferenceDBHandler.setUserID(id, context);
                                        } else {
                                            multiUserDataBase.addmultiusers(response.body().getUserInfo().getUsername(), response.body().getServerInfo().getUrl());
                                            int id1 = multiUserDataBase.checkregistration(response.body().getUserInfo().getUsername(), response.body().getServerInfo().getUrl());
                                            if (id1 > 0) {
                                                SharepreferenceDBHandler.setUserID(id1, context);
                                            }
                                        }

                                        String serverUrl = "";
                                        if (response.body().getServerInfo() != null) {
                                            String protocol = response.body().getServerInfo().getServerProtocol();
                                            if (protocol == null || protocol.equalsIgnoreCase("")) {
                                                protocol = "http";
                                            }

                                            String httpUrl = response.body().getServerInfo().getUrl();
                                            if (httpUrl == null || httpUrl.equalsIgnoreCase("")) {
                                                httpUrl = final_url;
                                            } else
                                                httpUrl = protocol + "://" + httpUrl;

                                            String port = response.body().getServerInfo().getPort();
                                            if (port == null || port.equalsIgnoreCase(""))
                                                serverUrl = httpUrl + "/";
                                            else
                                                serverUrl = httpUrl + ":" + port + "/";
                                        }

                                        // Overwrites the URL stored before the request; the fields
                                        // saved below come from the server's account record,
                                        // separately from the local username and password taken
                                        // from the form.
                                        UserInfoSharePreferenceHandler.setServerUrl(serverUrl, context);
                                        UserInfoSharePreferenceHandler.setUsername(response.body().getUserInfo().getUsername(), context);
                                        UserInfoSharePreferenceHandler.setPassword(response.body().getUserInfo().getPassword(), context);
                                        UserInfoSharePreferenceHandler.setMaxConnection(response.body().getUserInfo().getMaxConnections(), context);

                                        UserInfoSharePreferenceHandler.setAccountStatus(response.body().getUserInfo().getStatus(), context);
                                        UserInfoSharePreferenceHandler.setActiveConnection(response.body().getUserInfo().getActiveCons(), context);
                                        UserInfoSharePreferenceHandler.setAccountExpiryDate(response.body().getUserInfo().getExpDate(), context);
                                        // isTrial "0" is stored as "No"; any other value, such as
                                        // "1", is stored as "yes".
                                        if (response.body().getUserInfo().getIsTrial().equalsIgnoreCase("0"))
                                            UserInfoSharePreferenceHandler.setIstrail("No", context);
                                        else
                                            UserInfoSharePreferenceHandler.setIstrail("yes", context);
                                        UserInfoSharePreferenceHandler.setcreatedAt(response.body().getUserInfo().getCreatedAt(), context);

                                        Intent intent = new Intent(activity, ImportActivity.class);
                                        // CLEAR_TASK together with NEW_TASK starts ImportActivity
                                        // in a fresh task and removes this screen from the back
                                        // stack.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        UtilClass.showtoast(context, "Account Expire");
                                    }
                                } else {
                                    Toast.makeText(activity, "InValid username and password", Toast.LENGTH_SHORT).show();
                                }
                            } else if (response.code() == 404) {
                                // Among unsuccessful responses only 404, 301 and 302 are handled;
                                // any other error code ends with the dialog hidden and no message
                                // shown.
                                UtilClass.showtoast(context, "Invalid Server URL");
                            } else if (response.code() == 301 || response.code() == 302) {
                                String u = response.raw().header("Location");
                                if (u != null) {
                                    // Store the redirect target's base URL and retry the login
                                    String hostUrl = u.split("/player_api.php")[0];
                                    UserInfoSharePreferenceHandler.setServerUrl(hostUrl, context);
                                    login();
                                } else {
                                    UtilClass.showtoast(context, "ERROR Code 301 || 302: Network error occured! Please try again");
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<UserAuthModelClass> call, @NonNull Throwable t) {
                            // Runs when the request could not complete; an UnknownHostException in
                            // the error text is reported as a bad server URL, and anything else as
                            // a generic error.
                            UtilClass.hideProgressDialog();
                            if (t != null) {
                                try {
                                    String err = t.toString();
                                    if (err != null && !err.isEmpty()) {
                                        if (err.contains("java.net.UnknownHostException")) {
                                            UtilClass.showtoast(context, "Invalid Server URL");
                                        } else
                                            UtilClass.showtoast(context, "Something went wrong, Please try again");
                                    } else
                                        UtilClass.showtoast(context, "Something went wrong, Please try again");
                                } catch (Exception e) {
                                    UtilClass.showtoast(context, "Something went wrong, Please try again");
                                }
                            }
                        }
                    });
                } else {
                    UtilClass.showtoast(context, "Please check Your Internet Connection");
                }
            }
        } catch (Exception e) {
            // Reached for exceptions thrown before the request is queued, such as Retrofit
            // rejecting the base URL; the dialog may already be showing, so it is hidden here.
            Log.e("loginActivity", "" + e);
            UtilClass.hideProgressDialog();
            UtilClass.showtoast(context, "Something went wrong, Please try again Please check Url");
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        // When the saved language is not English, the locale is applied again as this screen is
        // left.
        String lang = SharepreferenceDBHandler.getLanguage(LoginActivity.this);
        if (!lang.equalsIgnoreCase("en"))
            UtilClass.setLocale(LoginActivity.this);
    }

    /**
     * Set by the first back press and cleared 2000 ms later by the posted Runnable.
     */
    private boolean doubleBackToExitPressedOnce = false;

    /**
     * Exits the app when back is pressed twice within two seconds.
     */
    @Override
    public void onBackPressed() {
        // Second press within the window: the task moves to the background and the process is
        // killed, so the app exits completely instead of just closing this activity.
        if (doubleBackToExitPressedOnce) {
            moveTaskToBack(true);
            Process.killProcess(Process.myPid());
            System.exit(0);
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // The Handler is created on the main thread, so the reset runs there too; a press after
        // the two seconds have passed starts a new window.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }
}
