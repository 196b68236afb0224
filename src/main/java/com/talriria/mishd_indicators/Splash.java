/*
 * Splash screen that shows the stored registration details, then waits for a language choice
 * before moving on. Picking English or Telugu in the spinner changes the app locale and, if a
 * network is available, sends the app version to a web service on a background thread. The worker
 * thread stores the reply in the shared `responce` field, and `handlResponce` reads it on the main
 * thread. A "$200" reply routes to a menu or to registration based on stored preferences, and a
 * "$100" reply asks the user to update from the Play Store.
 */
package com.talriria.mishd_indicators;

import Utils.Constant;
import Utils.DBHelper;
import Utils.WebserviceCall;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.blue.camlib.TalririaActivity;
import com.blue.camlib.utils.Helper;

import java.util.List;
import java.util.Locale;

public class Splash extends TalririaActivity implements AdapterView.OnItemSelectedListener {

    private TextView version;
    ProgressDialog progressDialog;
    String[] month = {"Jan", "Feb", "March", "April", "May", "June", "July", "August", "Sept", "Oct", "Nov", "Dec"};

    Spinner sp_select_language;
    /**
     * Written by the worker thread and read in handleMessage. Its initial empty value matches
     * neither reply prefix.
     */
    String responce = "";
    DBHelper dbhelper;
    List<List<String>> data;
    Integer c;
    Locale myLocale;
    TextView tv_mandal, tv_dist, tv_name;
    LinearLayout ll_name, ll_dist, ll_mandal;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        dbhelper = new DBHelper(Splash.this);
        data = dbhelper.getTableColData("Register", "district_Name");
        sp_select_language = (Spinner) findViewById(R.id.sp_select_language);
        sp_select_language.setOnItemSelectedListener(this);

        String dist = PrefManger.getSharedPreferencesString(this, "dist", "");
        String mandal = PrefManger.getSharedPreferencesString(this, "mandal", "");
        String name = PrefManger.getSharedPreferencesString(this, "name", "");
        PrefManger.getSharedPreferencesString(this, "phone", "");
        tv_mandal = (TextView) findViewById(R.id.tv_mandal);
        tv_dist = (TextView) findViewById(R.id.tv_dist);
        tv_name = (TextView) findViewById(R.id.tv_name);

        ll_name = (LinearLayout) findViewById(R.id.ll_name);
        ll_dist = (LinearLayout) findViewById(R.id.ll_dist);
        ll_mandal = (LinearLayout) findViewById(R.id.ll_mandal);

        // An empty "dist" preference means nothing is registered yet, so all three detail rows are
        // hidden. Otherwise the name and district rows always show, and the mandal row shows only
        // when a mandal is stored.
        if(PrefManger.getSharedPreferencesString(this, "dist", "").equalsIgnoreCase("")){
            ll_name.setVisibility(View.GONE);
            ll_dist.setVisibility(View.GONE);
            ll_mandal.setVisibility(View.GONE);

        }else {
            tv_mandal.setText(mandal);
            tv_dist.setText(dist);
            tv_name.setText(name);
            ll_name.setVisibility(View.VISIBLE);
            ll_dist.setVisibility(View.VISIBLE);
            if (mandal.equals("")){
                ll_mandal.setVisibility(View.GONE);
            }else{
                ll_mandal.setVisibility(View.VISIBLE);
            }
        }

        version = (TextView) findViewById(R.id.splash_version);
        // The two leading spaces pad the version text away from its label.
        version.setText(String.format("  %s", Constant.version));

    }

    /**
     * The checks run in order: a non-empty "dist_id_voa" with "disig" equal to "3" wins first. For
     * example, "dist" set with "desg_id" equal to "4" matches no branch and falls through to
     * Registration. Each branch calls finish(), so Back does not return to the splash.
     */
    private void initiateHandler() {
        if ((!TextUtils.isEmpty(PrefManger.getSharedPreferencesString(getApplicationContext(), "dist_id_voa", ""))) && PrefManger.getSharedPreferencesString(getApplicationContext(), "disig", "").equals("3")) {
            Intent in = new Intent(Splash.this, VOA_Member_Vo_MainMenu.class);
            startActivity(in);
            finish();
        } else {
            if ((!TextUtils.isEmpty(PrefManger.getSharedPreferencesString(getApplicationContext(), "dist", ""))) && PrefManger.getSharedPreferencesString(getApplicationContext(), "desg_id", "").equals("2")) {
                Intent in = new Intent(Splash.this, Menu.class);
                startActivity(in);
                finish();
            } else if ((!TextUtils.isEmpty(PrefManger.getSharedPreferencesString(getApplicationContext(), "dist", ""))) && PrefManger.getSharedPreferencesString(getApplicationContext(), "desg_id", "").equals("1")) {
                Intent in = new Intent(Splash.this, Menu.class);
                startActivity(in);
                finish();
            } else {
                Intent in = new Intent(Splash.this, Registration.class);
                startActivity(in);
                finish();
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onItemSelected(AdapterView<?> parrent, View view, int pos, long l) {
        if (parrent == sp_select_language) {
            // Position 0 does nothing, so only positions 1 ("en") and 2 ("te") start the locale
            // change and version check.
            if (pos == 1) {
                changeLanguage("en");
            } else if (pos == 2) {
                changeLanguage("te");
            }
        }
    }

    private void sendDataToServer(final String str) {
        showProgressDialog("Version Checking");
        Thread t = new Thread() {
            @Override
            public void run() {
                WebserviceCall wsc = new WebserviceCall();
                // The blocking network call runs off the main thread. Constant.version goes as the
                // single "ver" parameter of the CheckVersion operation.
                responce = wsc.callCService(Constant.url_for_getMandals, "CheckVersion", new String[]{"ver"}, new String[]{str});
                // The message carries no data; the handler reads the reply from `responce`.
                handlResponce.sendEmptyMessage(0);
            }
        };
        t.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler handlResponce = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            closeProgressDialog();
            System.out.println("the responce is" + responce);
            // Any reply other than "$200" or "$100", including an empty one, only closes the
            // dialog and leaves the user on the splash screen.
            if (responce.startsWith("$200")) {
                initiateHandler();
            } else if (responce.startsWith("$100")) {
                Helper.alert(Splash.this, "Please update app from play store.you are using old version", false, new Helper.IL() {
                    @Override
                    public void onSuccess() {
                        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        }
    };

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Sets the locale on the current resource configuration, then starts a new Splash instance
     * without finishing this one.
     */
    public void setLocale(String lang) {
        myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
        Intent refresh = new Intent(this, Splash.class);
        startActivity(refresh);
    }

    public void changeLanguage(String languageToLoad) {
        Locale locale = new Locale(languageToLoad);
        // The default locale is set, and the resources get a fresh Configuration carrying only
        // this locale. The version check then runs only with a network; without one a toast is
        // shown and no navigation happens.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());

        if (Helper.isNetworkAvailable(this)) {
            sendDataToServer(Constant.version);
        } else {
            Helper.showToast(this, "No network check once");
        }
    }
}
