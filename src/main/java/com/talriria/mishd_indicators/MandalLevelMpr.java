/*
 * Collects a mandal's monthly report in one form and either stores it in a local table or posts it
 * to a webservice. onCreate reads the district and mandal from the first Register row and builds
 * the year list. It then starts two worker-thread service calls whose Handlers, created on the
 * main thread, prefill the poultry answer and earlier loan figures. Text watchers keep
 * et_hdif_balance_ms_account at given minus loan minus transferred plus received plus
 * recoverdValue, and that balance decides which follow-up sections show. Rows are inflated into
 * ll_parrent, isl_two and ll_parrent_nameof_the_activity from multi-selection spinners; isValidate
 * must pass before getJsonString builds the caret-separated record.
 */
package com.talriria.mishd_indicators;

import Utils.Constant;
import Utils.DBHelper;
import Utils.WebserviceCall;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.blue.camlib.TalririaActivity;
import com.blue.camlib.utils.Helper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MandalLevelMpr extends TalririaActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {
    /**
     * Sum of the et_no_of_lone_two values in the isl_two rows, rebuilt by the watcher that
     * onCheckedChanged installs; isValidate rejects the form when the balance field is below it.
     */
    public Integer islTwoCount = 0;
    /**
     * Form inputs bound in findViews and read through getintEditTextObj, so empty or non-numeric
     * text counts as 0 in every total.
     */
    EditText et_hdif_amount_given_ms, et_amount_given_as_loan, et_hdif_total_amount_loan_only_given_ms, et_hdif_balance_ms_account, et_hdif_amount_transfer_mandal,
            et_hdif_amount_received_from_mandal, et_iec_fund_utilization, et_final_amount, et_vo_mobilized_pop_annprasana, et_of_gps_odf, et_of_vo_participated_bcc,
            et_no_of_health_sub_hd, et_no_of_vo_recovered_hd_issues, et_vo_mobilized_pop, et_total_noof_chicks_distrubuted_from_mother_poultry_unit, et_how_many_cycles_completed, et_Noof_chicks_distributed_in_current_month,
            et_hdif_amount_recovered, et_hdif_amount_transfer_serp, et_iec_name_of_the_activity;
    /**
     * sp_year and sp_month are bound in onCreate; a month choice stores the report month and year
     * in shared preferences.
     */
    Spinner sp_vo, sp_gp, sp_month, sp_year;
    Button button_Save, button_send;
    /**
     * Last balance written by recalculateMsAccountBalance; the isl_two row watchers in findViews
     * cap each new-loan amount and their sum at this value.
     */
    Long voMainBalance;
    /**
     * sp_loans_given_hd_activities drives the rows in ll_parrent, and
     * sp_loans_given_hd_activities_secondtime drives the rows in isl_two; getJsonString walks both
     * selections slot by slot.
     */
    MultiSelectionSpinner sp_loans_given_hd_activities, sp_amount_recovered_activities;
    MultiSelectionSpinner sp_nameofthe_activity, sp_loans_given_hd_activities_secondtime;
    DBHelper dbHelper;
    SQLiteDatabase db;
    /**
     * mandalCode, distcode and the names come from the Register row; getPreviousData and
     * getPoultryData hold raw service responses written by worker threads and read by the
     * Handlers.
     */
    String mandalCode = "", dataString = "", distcode = "", mandalName = "", distName = "", GpsTime = "",
            getPreviousData = "",getPoultryData = "", poultryResponse="";
    /**
     * Parsed previous-data response; inside the record loop a local of the same name shadows it.
     */
    JSONObject jsonObject;
    /**
     * Containers shown or hidden as answers change; ll_any_new_loans_given appears only while the
     * balance is above 0.
     */
    LinearLayout ll_serp, ll_any_new_loans_given, ll_loans_given_hd_activities_secondtime, ll_parrent_nameof_the_activity,
             ll_ll_isl_two_loans, isl_two, ll_9_poultry,ll_isl_one_loans;
    RadioGroup rg_any_new_loans_given, rg_mandalam_having_mother_poultry_unit;
    RadioButton rb_newloan_given_no, rb_newloan_given_yes,
            rb_mandalam_having_mother_poultry_unit_yes, rb_mandalam_having_mother_poultry_unit_no;
    TextView tv_district, tv_mandal;
    StringBuilder sb_NameOfTheActivity;

    /**
     * Dialog for the poultry fetch; the previous-data fetch uses the inherited showProgressDialog
     * and closeProgressDialog pair, and sending uses pd.
     */
    ProgressDialog progressDialog;

    String[] Arr_NameOfTheActivity;
    LinearLayout ll_parrent,ll_isl_one_amount_of_loans,ll_isl_two_amount_of_loans,ll_noof_loans_no_of_amounts;
    ProgressDialog pd = null;
    /**
     * Row id returned by the local insert; SavedData treats 0 as failure.
     */
    long insert = 0;
    /**
     * Response of the send call, set on the worker thread before handSubmit is signalled.
     */
    String strResponse;
    /**
     * val9 is the running sum of new-loan amounts in the isl_two rows built by findViews.
     */
    int val9 = 0; int voValueMinusAmount=0; int hdGiveVoValue=0; int hdTranserValue=0; int hdBalnaceVoValue=0;
    int totalValueAutoCal = 0;int val1=0;int val2=0;int val3=0;int val4=0;
    /**
     * Sum of every ll_parrent row's et_amount_of_lone_two, added into the balance by
     * recalculateMsAccountBalance; it is rebuilt from scratch on each change.
     */
    int recoverdValue=0;
    /**
     * Sum of the activity amounts in ll_parrent_nameof_the_activity; isValidate compares it with
     * the IEC fund.
     */
    int hdactValue = 0;
    String finalString = "", sp_amount_recovered_selectIndices_first = "", stringNameOfTheActivity = "";
    String[] value_first;
    StringBuilder sb_sp_amount_recovered_selectIndices_first;
    /**
     * Current year, set in onCreate; onItemSelected compares the chosen year's text with it to
     * limit the month list.
     */
    Integer c;
    @SuppressLint("HandlerLeak")
    protected Handler getPreviousData_Handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            closeProgressDialog();
            try {
                jsonObject = new JSONObject(getPreviousData);
                if (jsonObject.getString("status").startsWith("200")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("message");
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // org.json returns a JSON null as the text null through getString, so
                            // each check below skips both a real null and that literal text.
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            if (!jsonObject.getString("R6.1").equalsIgnoreCase("null")) {
                                et_hdif_amount_given_ms.setText(jsonObject.getString("R6.1"));
                                // A prefilled amount is locked so the stored figure can't be
                                // edited.
                                et_hdif_amount_given_ms.setEnabled(false);
                            }
                            if (!jsonObject.getString("R6.2").equalsIgnoreCase("null")) {
                                et_amount_given_as_loan
                                        .setText(jsonObject.getString("R6.2"));
                                et_amount_given_as_loan.setEnabled(false);
                            }
                            // Collects the ids 1 to 6 of the loan categories whose
                            // HDIF_LoansAmnt_nL is above 0. For example, with only 2L at 500 and
                            // 4L at 1200, the list is [2, 4]; non-numeric text parses to 0 through
                            // getInt and counts as not given.
                            List<Integer> list_EightPntFourPntTwoPntOne = new ArrayList<>();
                            for (int j = 0; j < 6; j++) {
                                if (j == 0) {
                                    if (!jsonObject.getString("HDIF_LoansAmnt_1L").equalsIgnoreCase("null")&&getInt(jsonObject.getString("HDIF_LoansAmnt_1L"))>0){
                                        list_EightPntFourPntTwoPntOne.add(1);
                                    }
                                } else if (j == 1) {
                                    if (!jsonObject.getString("HDIF_LoansAmnt_2L").equalsIgnoreCase("null")&&getInt(jsonObject.getString("HDIF_LoansAmnt_2L"))>0){
                                        list_EightPntFourPntTwoPntOne.add(2);
                                    }
                                } else if (j == 2) {
                                    if (!jsonObject.getString("HDIF_LoansAmnt_3L").equalsIgnoreCase("null")&&getInt(jsonObject.getString("HDIF_LoansAmnt_3L"))>0){
                                        list_EightPntFourPntTwoPntOne.add(3);
                                    }
                                } else if (j == 3) {
                                    if (!jsonObject.getString("HDIF_LoansAmnt_4L").equalsIgnoreCase("null")&&getInt(jsonObject.getString("HDIF_LoansAmnt_4L"))>0){
                                        list_EightPntFourPntTwoPntOne.add(4);
                                    }
                                } else if (j == 4) {
                                    if (!jsonObject.getString("HDIF_LoansAmnt_5L").equalsIgnoreCase("null")&&getInt(jsonObject.getString("HDIF_LoansAmnt_5L"))>0) {
                                        list_EightPntFourPntTwoPntOne.add(5);
                                    }
                                } else if (j == 5) {
                                    if (!jsonObject.getString("HDIF_LoansAmnt_6L").equalsIgnoreCase("null")&&getInt(jsonObject.getString("HDIF_LoansAmnt_6L"))>0){
                                        list_EightPntFourPntTwoPntOne.add(6);
                                    }
                                }
                            }
                            // The spinner shows the categories from the server and is locked so
                            // its rows stay in step with the data.
                            sp_loans_given_hd_activities.setSelectionIds(list_EightPntFourPntTwoPntOne);
                            sp_loans_given_hd_activities.setEnabled(false);
                            // The rows are rebuilt for each record, so with several records only
                            // the last one's rows remain.
                            ll_parrent.removeAllViews();
                            for(int j = 0 ; j <6;j++){
                                LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                ViewGroup insertPoint = (ViewGroup) findViewById(R.id.ll_parrent);
                                // Inflated with attachToRoot false so the row gets the parent's
                                // layout params but joins ll_parrent only through addView below;
                                // rows for categories that don't qualify are dropped.
                                View view = vi.inflate(R.layout.layout, insertPoint, false);
                                TextView tv_layout_no_of_loans = (TextView) view.findViewById(R.id.tv_layout_no_of_loans);
                                TextView tv_layout_amount_of_loans = (TextView) view.findViewById(R.id.tv_layout_amount_of_loans);
                                EditText  et_no_of_lone_one =  (EditText)view.findViewById(R.id.et_no_of_lone_one);
                                EditText et_no_of_lone_two = (EditText)view.findViewById(R.id.et_no_of_lone_two);
                                EditText et_amount_of_lone_two = (EditText)view.findViewById(R.id.et_amount_of_lone_two);
                                if (j == 0) {
                                    if (!jsonObject.getString("HDIF_LoansAmnt_1L").equalsIgnoreCase("null")&&getInt(jsonObject.getString("HDIF_LoansAmnt_1L"))>0){
                                        tv_layout_no_of_loans.setText("ISL No. of Loans");
                                        tv_layout_amount_of_loans.setText("ISl Amount of Loans");
                                        // NoofLoans goes into et_no_of_lone_one, LoansAmnt into
                                        // et_no_of_lone_two and the R value into
                                        // et_amount_of_lone_two; the same mapping repeats for each
                                        // category.
                                        et_no_of_lone_one.setText(jsonObject.getString("HDIF_NoofLoans_1L") + "");
                                        et_no_of_lone_two.setText(jsonObject.getString("HDIF_LoansAmnt_1L") + "");
                                        et_amount_of_lone_two.setText(jsonObject.getString("HDIF_LoansAmnt_1R") + "");
                                        ll_parrent.addView(view);
                                    }
                                } else if (j == 1) {
                                    if (!jsonObject.getString("HDIF_LoansAmnt_2L").equalsIgnoreCase("null")&&getInt(jsonObject.getString("HDIF_LoansAmnt_2L"))>0){
                                        tv_layout_no_of_loans.setText("Seed Development No. of Loans");
                                        tv_layout_amount_of_loans.setText("Seed Development Amount of Loans");
                                        et_no_of_lone_one.setText(jsonObject.getString("HDIF_NoofLoans_2L") + "");
                                        et_no_of_lone_two.setText(jsonObject.getString("HDIF_LoansAmnt_2L") + "");
                                        et_amount_of_lone_two.setText(jsonObject.getString("HDIF_LoansAmnt_2R") + "");
                                        ll_parrent.addView(view);
                                    }
                                } else if (j == 2) {
                                    if (!jsonObject.getString("HDIF_LoansAmnt_3L").equalsIgnoreCase("null")&&getInt(jsonObject.getString("HDIF_LoansAmnt_3L"))>0){
                                        tv_layout_no_of_loans.setText("Nutri Garden No. of Loans");
                                        tv_layout_amount_of_loans.setText("Nutri Garden Amount of Loans");
                                        et_no_of_lone_one.setText(jsonObject.getString("HDIF_NoofLoans_3L") + "");
                                        et_no_of_lone_two.setText(jsonObject.getString("HDIF_LoansAmnt_3L") + "");
                                        et_amount_of_lone_two.setText(jsonObject.getString("HDIF_LoansAmnt_3R") + "");
                                        ll_parrent.addView(view);
                                    }
                                } else if (j == 3) {
                                    if (!jsonObject.getString("HDIF_LoansAmnt_4L").equalsIgnoreCase("null")&&getInt(jsonObject.getString("HDIF_LoansAmnt_4L"))>0){
                                        tv_layout_no_of_loans.setText("Backyard Poultry No. of Loans");
                                        tv_layout_amount_of_loans.setText("Backyard Poultry Amount of Loans");
                                        et_no_of_lone_one.setText(jsonObject.getString("HDIF_NoofLoans_4L") + "");
                                        et_no_of_lone_two.setText(jsonObject.getString("HDIF_LoansAmnt_4L") + "");
                                        et_amount_of_lone_two.setText(jsonObject.getString("HDIF_LoansAmnt_4R") + "");
                                        ll_parrent.addView(view);
                                    }
                                } else if (j == 4) {
                                    if (!jsonObject.getString("HDIF_LoansAmnt_5L").equalsIgnoreCase("null")&&getInt(jsonObject.getString("HDIF_LoansAmnt_5L"))>0){
                                        tv_layout_no_of_loans.setText("Hygiene Enterprises No. of Loans");
                                        tv_layout_amount_of_loans.setText("Hygiene Enterprises Amount of Loans");
                                        et_no_of_lone_one.setText(jsonObject.getString("HDIF_NoofLoans_5L") + "");
                                        et_no_of_lone_two.setText(jsonObject.getString("HDIF_LoansAmnt_5L") + "");
                                        et_amount_of_lone_two.setText(jsonObject.getString("HDIF_LoansAmnt_5R") + "");
                                        ll_parrent.addView(view);
                                    }
                                } else if (j == 5) {
                                    if (!jsonObject.getString("HDIF_LoansAmnt_6L").equalsIgnoreCase("null")&&getInt(jsonObject.getString("HDIF_LoansAmnt_6L"))>0){
                                        tv_layout_no_of_loans.setText("Nutri Enterprises No. of Loans");
                                        tv_layout_amount_of_loans.setText("Nutri Enterprises Amount of Loans");
                                        et_no_of_lone_one.setText(jsonObject.getString("HDIF_NoofLoans_6L") + "");
                                        et_no_of_lone_two.setText(jsonObject.getString("HDIF_LoansAmnt_6L") + "");
                                        et_amount_of_lone_two.setText(jsonObject.getString("HDIF_LoansAmnt_6R") + "");
                                        ll_parrent.addView(view);
                                    }
                                }

                            }
                            // Watchers are attached only after all rows exist, because
                            // mainLogicValue walks the current children of ll_parrent.
                            mainLogicValue();
                            recoverdValue = 0;
                            // The setText calls above ran before any watcher was attached, so
                            // nothing updated recoverdValue; this loop sums the prefilled
                            // recovered amounts before the balance is recomputed.
                            for (int k = 0; k < ll_parrent.getChildCount(); k++) {
                                recoverdValue += getintEditTextObj((EditText) ll_parrent.getChildAt(k).findViewById(R.id.et_amount_of_lone_two));
                            }
                            recalculateMsAccountBalance();
                        }
                    }
                } else if (jsonObject.getString("status").startsWith("100")) {
                    // The message array is shown as its JSON text.
                    Helper.showToast(getApplicationContext(), jsonObject.getJSONArray("message").toString());
                    Intent intent = new Intent(getApplicationContext(), Menu.class);
                    startActivity(intent);
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    };
    @SuppressLint("HandlerLeak")
    private Handler getPoultryData_Handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressDialog.dismiss();
            progressDialog.cancel();
            System.out.println("response" + getPoultryData);
            if (getPoultryData.startsWith("$200")) {
                // substring(5) drops the four-character "$200" prefix and one more character. For
                // example, "$200^x^Yes" becomes "x^Yes", which splits into ["x", "Yes"], and
                // element 1 is the answer.
                String[] poultryArray = getPoultryData.substring(5).split("\\^");
                if (poultryArray.length > 1) {
                    if (poultryArray[1].trim().equalsIgnoreCase("Yes")) {
                        // Checking Yes also fires onCheckedChanged, which shows the same section;
                        // disabling both buttons locks an answer the server already has.
                        rb_mandalam_having_mother_poultry_unit_yes.setChecked(true);
                        rb_mandalam_having_mother_poultry_unit_yes.setEnabled(false);
                        rb_mandalam_having_mother_poultry_unit_no.setEnabled(false);
                        ll_9_poultry.setVisibility(View.VISIBLE);
                    } else {
                        // Any other answer checks No and leaves both buttons editable, with the
                        // detail section hidden.
                        rb_mandalam_having_mother_poultry_unit_no.setChecked(true);
                        rb_mandalam_having_mother_poultry_unit_yes.setEnabled(true);
                        rb_mandalam_having_mother_poultry_unit_no.setEnabled(true);
                        ll_9_poultry.setVisibility(View.GONE);
                    }
                } else {
                    // A response with fewer than two fields is handled like any answer other than
                    // Yes.
                    rb_mandalam_having_mother_poultry_unit_no.setChecked(true);
                    rb_mandalam_having_mother_poultry_unit_yes.setEnabled(true);
                    rb_mandalam_having_mother_poultry_unit_no.setEnabled(true);
                    ll_9_poultry.setVisibility(View.GONE);
                }
            } else {
                showToast("No Data Poultry Data", Toast.LENGTH_LONG);
            }
            System.out.println("fetched data for poultryResponse...." + poultryResponse);
        }
    };
    /**
     * Month labels; the position of a label plus one is the month number stored in preferences, so
     * the texts must match what the month spinner shows.
     */
    String[] month = {"Jan", "Feb", "March", "April", "May", "June", "July", "August", "Sept", "Oct", "Nov", "Dec"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.mandal_level_mpr);
        dbHelper = new DBHelper(this);
        dbHelper.getReadableDatabase();
        String query = "select * from Register";
        // Needs at least one Register row, because index 0 is read directly; columns 1 to 4 are
        // taken by position as district name, district code, mandal name and mandal code.
        List<List<String>> data1 = dbHelper.getDataByQuery(query);
        distName = data1.get(0).get(1);
        distcode = data1.get(0).get(2);
        mandalName = data1.get(0).get(3);
        mandalCode = data1.get(0).get(4);
        sp_year = (Spinner) findViewById(R.id.sp_year);
        sp_month = (Spinner) findViewById(R.id.sp_month);
        sp_year.setOnItemSelectedListener(this);
        sp_month.setOnItemSelectedListener(this);
        c = Calendar.getInstance().get(Calendar.YEAR);
        System.out.println("c value  -->" + c);
        // set Year
        ArrayAdapter<String> adp_year = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item);
        adp_year.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adp_year.add("Select");
        // Adds one entry per year from 2017 to the current year after "Select"; in 2019, for
        // example, the list is Select, 2017, 2018, 2019. Position 0 is rejected by isValidate.
        for (int i = 0; i <= (c - 2017); i++) {
            adp_year.add(String.valueOf(i + 2017));
        }
        sp_year.setAdapter(adp_year);
        // Views must be bound before the two fetches start, because their Handlers write to them.
        findViews();
        getPoultry();
        // Both fetches run in parallel and touch separate views, so the order of their replies
        // doesn't matter. This one reads the month and year preferences as they stand now, which
        // are values saved by an earlier month choice or empty strings.
        getPreviousData();
        // Read once when the form opens and sent inside the record built by getJsonString.
        GpsTime = Helper.getDate("gps_time", 0L);
    }

    /**
     * Shows progressDialog, then calls getMpoultry_Details for this mandal on a worker thread. The
     * reply is left in getPoultryData and getPoultryData_Handler is signalled to apply it on the
     * main thread.
     */
    public void getPoultry() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait getting data");
        progressDialog.show();
        Thread thread = new Thread() {
            public void run() {
                WebserviceCall webserviceCall = new WebserviceCall();
                getPoultryData = webserviceCall.callCService(
                        Constant.url_registration,
                        "getMpoultry_Details", new String[]{
                                "mandal_id"},
                        new String[]{mandalCode});
                System.out.println("getPoultryResponce--->" + getPoultryData);
                getPoultryData_Handler.sendEmptyMessage(0);
            }

        };
        thread.start();
    }

    /**
     * Calls Fetch_MandalHDIF_Data on a worker thread with the mandal code and the stored month and
     * year, then signals getPreviousData_Handler. The response travels through the getPreviousData
     * field, which the handler parses.
     */
    public void getPreviousData() {
        showProgressDialog("Please Wait get previous data ");
        Thread thread = new Thread() {
            public void run() {
                WebserviceCall webserviceCall = new WebserviceCall();
                getPreviousData = webserviceCall.callCService(
                        Constant.url_registration,
                        "Fetch_MandalHDIF_Data", new String[]{
                                "MandalCode", "month", "year"},
                        new String[]{mandalCode, PrefManger.getSharedPreferencesString(MandalLevelMpr.this, "month", ""), PrefManger.getSharedPreferencesString(MandalLevelMpr.this, "year", "")});
                System.out.println("getScStResponce--->" + getPreviousData);
                getPreviousData_Handler.sendEmptyMessage(0);
            }
        };
        thread.start();
    }

    /**
     * Attaches watchers to every row now in ll_parrent, so it must run after the rows are added.
     * Calling it again on the same rows stacks another set of watchers.
     */
    public void mainLogicValue(){
        for (int i = 0; i < ll_parrent.getChildCount(); i++) {
            View view = ll_parrent.getChildAt(i);
            final EditText et_amount_of_lone_one = (EditText) view.findViewById(R.id.et_amount_of_lone_one);
            final EditText et_amount_of_lone_two = (EditText) view.findViewById(R.id.et_amount_of_lone_two);

            final EditText et_no_of_lone_one = (EditText) view.findViewById(R.id.et_no_of_lone_one);
            final EditText et_no_of_lone_two = (EditText) view.findViewById(R.id.et_no_of_lone_two);

            et_amount_of_lone_one.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        // Flags et_amount_of_lone_one when it exceeds et_no_of_lone_one in the
                        // same row; with 3 and 5, for example, the error shows, and an equal value
                        // clears it.
                        if (Helper.getInt(et_no_of_lone_one.getText().toString()) < (Helper.getInt(et_amount_of_lone_one.getText().toString()))) {
                            et_amount_of_lone_one.setError("Should lower value");
                        } else {
                            et_amount_of_lone_one.setError(null);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();

                    }
                }
            });


            et_amount_of_lone_two.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        // Same comparison for the second pair. The value is still counted in
                        // recoverdValue even when flagged.
                        if (Helper.getInt(et_no_of_lone_two.getText().toString()) < (Helper.getInt(et_amount_of_lone_two.getText().toString()))) {
                            et_amount_of_lone_two.setError("Should lower value");
                        } else {
                            et_amount_of_lone_two.setError(null);
                        }

                        // Re-sums all rows instead of adding a difference, so edits and deletions
                        // in any row give the right total; recalculateMsAccountBalance then writes
                        // the new balance.
                        recoverdValue=0;
                        for (int i = 0; i < ll_parrent.getChildCount(); i++) {
                            View view = ll_parrent.getChildAt(i);
                            EditText et_amount_of_lone_two_ = (EditText) view.findViewById(R.id.et_amount_of_lone_two);
                            recoverdValue+=getintEditTextObj(et_amount_of_lone_two_);
                        }
                        recalculateMsAccountBalance();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });


            et_no_of_lone_one.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    {
                        for (int i = 0; i < ll_parrent.getChildCount(); i++) {
                            View view = ll_parrent.getChildAt(i);
                            EditText et_no_of_lone_one = (EditText) view.findViewById(R.id.et_no_of_lone_one);
                        }
                    }
                }
            });

            et_no_of_lone_two.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    int total = 0;
                    try {
                        // Sums et_no_of_lone_two over all rows. If the total exceeds
                        // et_amount_given_as_loan, for example rows of 4000 and 3000 against a
                        // loan of 6000, the edited field gets the error.
                        for (int i = 0; i < ll_parrent.getChildCount(); i++) {
                            View view = ll_parrent.getChildAt(i);
                            EditText et_no_of_lone_one = (EditText) view.findViewById(R.id.et_no_of_lone_two);
                            total += getintEditTextObj(et_no_of_lone_one);
                        }
                        if (getintEditTextObj(et_amount_given_as_loan)<total) {
                            et_no_of_lone_two.setError("Should Less than 6.2 amount given as a Loan ");
                        }
                    } catch(Exception ex){
                        ex.printStackTrace();
                    }
                }
            });

        }
    }


    /**
     * Binds the form's views, hides the sections that depend on later answers, and attaches
     * watchers that recompute the balance. Ends by wiring the buttons and the loan-amount
     * watchers.
     */
    private void findViews() {
        isl_two = (LinearLayout) findViewById(R.id.isl_two);
        ll_serp = (LinearLayout) findViewById(R.id.ll_serp);
        ll_serp.setVisibility(View.GONE);
        et_amount_given_as_loan = (EditText) findViewById(R.id.et_amount_given_as_loan);
        et_hdif_amount_received_from_mandal = (EditText) findViewById(R.id.et_hdif_amount_received_from_mandal);
        // A change to the amount received feeds straight into the balance formula.
        et_hdif_amount_received_from_mandal .addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                recalculateMsAccountBalance();
            }
        });
        ll_any_new_loans_given = (LinearLayout) findViewById(R.id.ll_any_new_loans_given);
        // Stays hidden until the balance watcher sees a balance above 0.
        ll_any_new_loans_given.setVisibility(View.GONE);
        ll_loans_given_hd_activities_secondtime = (LinearLayout) findViewById(R.id.ll_loans_given_hd_activities_secondtime);
        ll_loans_given_hd_activities_secondtime.setVisibility(View.GONE);
        rg_any_new_loans_given = (RadioGroup) findViewById(R.id.rg_any_new_loans_given);
        rg_any_new_loans_given.setOnCheckedChangeListener(this);
        rg_mandalam_having_mother_poultry_unit = (RadioGroup) findViewById(R.id.rg_mandalam_having_mother_poultry_unit);
        rg_mandalam_having_mother_poultry_unit.setOnCheckedChangeListener(this);

        rb_newloan_given_yes = (RadioButton) findViewById(R.id.rb_newloan_given_yes);
        rb_newloan_given_no = (RadioButton) findViewById(R.id.rb_newloan_given_no);
        rb_mandalam_having_mother_poultry_unit_yes = (RadioButton) findViewById(R.id.rb_mandalam_having_mother_poultry_unit_yes);
        rb_mandalam_having_mother_poultry_unit_no = (RadioButton) findViewById(R.id.rb_mandalam_having_mother_poultry_unit_no);

        ll_9_poultry = (LinearLayout) findViewById(R.id.ll_9_poultry);
        ll_9_poultry.setVisibility(View.GONE);

        et_how_many_cycles_completed = (EditText)findViewById(R.id.et_how_many_cycles_completed);
        et_total_noof_chicks_distrubuted_from_mother_poultry_unit = (EditText)findViewById(R.id.et_total_noof_chicks_distrubuted_from_mother_poultry_unit);
        et_Noof_chicks_distributed_in_current_month = (EditText)findViewById(R.id.et_Noof_chicks_distributed_in_current_month);

        sp_loans_given_hd_activities_secondtime = (MultiSelectionSpinner) findViewById(R.id.sp_loans_given_hd_activities_secondtime);
        // onCheckedChanged sets this spinner's items again and installs its own listener when Yes
        // is checked.
        sp_loans_given_hd_activities_secondtime.setItems(getResources().getStringArray(R.array.isl_loans_one));
        sp_loans_given_hd_activities_secondtime.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedIndices(List<Integer> indices) {
            }

            @Override
            public void selectedStrings(final List<String> strings) {
                ll_noof_loans_no_of_amounts.setVisibility(View.VISIBLE);
                // Each new selection rebuilds the isl_two rows, which discards amounts already
                // typed.
                isl_two.removeAllViews();
               for (int i = 0; i < strings.size(); i++) {
                 LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                 ViewGroup insertPoint = (ViewGroup) findViewById(R.id.isl_two);
                 View view = vi.inflate(R.layout.layout_newloans, insertPoint, false);
                 TextView tv_layout_no_of_loans = (TextView) view.findViewById(R.id.tv_layout_no_of_loans);
                    TextView tv_layout_amount_of_loans = (TextView) view.findViewById(R.id.tv_layout_amount_of_loans);
                   tv_layout_no_of_loans.setText(strings.get(i).toString() + " No. of Loans");
                    tv_layout_amount_of_loans.setText(strings.get(i).toString() + "  Amount of Loans");
                    final EditText et_amount_of_lone_one = (EditText) view.findViewById(R.id.et_amount_of_lone_one);
                    final EditText et_no_of_lone_one = (EditText) view.findViewById(R.id.et_no_of_lone_one);
                    final EditText et_no_of_lone_two = (EditText) view.findViewById(R.id.et_no_of_lone_two);
                    et_amount_of_lone_one.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            try {
                                // Flags et_amount_of_lone_one when it exceeds et_no_of_lone_one in
                                // the same row.
                                if (Helper.getInt(et_no_of_lone_one.getText().toString()) < (Helper.getInt(et_amount_of_lone_one.getText().toString()))) {
                                    et_amount_of_lone_one.setError("Should lower value");
                                } else {
                                    et_amount_of_lone_one.setError(null);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();

                            }
                        }
                    });
                    et_no_of_lone_one.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            {
                                val9 = 0;
                                for (int i = 0; i < isl_two.getChildCount(); i++) {
                                    View view = isl_two.getChildAt(i);
                                    EditText et_no_of_lone_one_sublist = (EditText) view.findViewById(R.id.et_no_of_lone_one);
                                }

                            }
                        }
                    });
                    et_no_of_lone_two.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            try {
                                // Re-sums every isl_two row's et_no_of_lone_two into val9. A
                                // single row above voMainBalance raises an alert and is cleared;
                                // clearing it fires this watcher again with that row at 0.
                                val9 = 0;
                                for (int i = 0; i < isl_two.getChildCount(); i++) {
                                    View view = isl_two.getChildAt(i);
                                    EditText et_no_of_lone_two_sublist = (EditText) view.findViewById(R.id.et_no_of_lone_two);
                                    if (getintEditTextObj(et_no_of_lone_two_sublist) <= voMainBalance) {
                                        val9 += getintEditTextObj(et_no_of_lone_two_sublist);
                                    } else {
                                        Helper.AlertMesg(MandalLevelMpr.this, "Value not grater than vo balance");
                                        et_no_of_lone_two_sublist.setText("");
                                    }
                                }

                                // If the rows together pass voMainBalance, the edited field is
                                // cleared. Otherwise the balance shows what is left, for example
                                // 5000 minus rows of 2000 and 1500 gives 1500. voMainBalance is
                                // not updated here, so each pass subtracts from the last
                                // recalculated base.
                                if (val9 > voMainBalance) {
                                    Helper.AlertMesg(MandalLevelMpr.this, "Sum of loans not grater than vo balance");
                                    et_no_of_lone_two.setText("");
                                } else {
                                    et_hdif_balance_ms_account.setText((voMainBalance - val9) + "");
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
                    isl_two.addView(view);
                }

            }
        });

        tv_district = (TextView) findViewById(R.id.tv_district);
        tv_mandal = (TextView) findViewById(R.id.tv_mandal);
        // Shows the district and mandal read from the Register row.
        tv_district.setText("District  ----->  " + distName);
        tv_mandal.setText("Mandal  ----->  " + mandalName);
        et_no_of_health_sub_hd = (EditText) findViewById(R.id.et_no_of_health_sub_hd);
        et_no_of_vo_recovered_hd_issues = (EditText) findViewById(R.id.et_no_of_vo_recovered_hd_issues);
        et_vo_mobilized_pop = (EditText) findViewById(R.id.et_vo_mobilized_pop);
        et_vo_mobilized_pop_annprasana = (EditText) findViewById(R.id.et_vo_mobilized_pop_annprasana);
        et_of_gps_odf = (EditText) findViewById(R.id.et_of_gps_odf);
        et_of_vo_participated_bcc = (EditText) findViewById(R.id.et_of_vo_participated_bcc);
        button_Save = (Button) findViewById(R.id.button_Save);
        button_send = (Button) findViewById(R.id.button_send);
        ll_parrent = (LinearLayout) findViewById(R.id.ll_parrent);
        ll_noof_loans_no_of_amounts = (LinearLayout) findViewById(R.id.ll_noof_loans_no_of_amounts);
        ll_noof_loans_no_of_amounts.setVisibility(View.GONE);
        et_hdif_amount_given_ms = (EditText) findViewById(R.id.et_hdif_amount_given_ms);
        // A change to the amount given feeds straight into the balance formula.
        et_hdif_amount_given_ms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                recalculateMsAccountBalance();
            }
        });
        et_hdif_total_amount_loan_only_given_ms = (EditText) findViewById(R.id.et_hdif_total_amount_loan_only_given_ms);
        et_hdif_balance_ms_account = (EditText) findViewById(R.id.et_hdif_balance_ms_account);
        // recalculateMsAccountBalance writes this field, so every recalculation re-runs this
        // visibility rule. For example, 10000 - 6000 - 3000 + 0 + 0 = 1000 shows the new-loan
        // question, and 0 or less hides it and the second-loan section. The radio answer itself is
        // left as it was.
        et_hdif_balance_ms_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (getintEditTextObj(et_hdif_balance_ms_account) > 0) {
                    ll_any_new_loans_given.setVisibility(View.VISIBLE);
                } else {
                    ll_any_new_loans_given.setVisibility(View.GONE);
                    ll_loans_given_hd_activities_secondtime.setVisibility(View.GONE);
                }
            }
        });


        et_iec_fund_utilization = (EditText) findViewById(R.id.et_iec_fund_utilization);
        et_final_amount = (EditText) findViewById(R.id.et_final_amount);
        sp_loans_given_hd_activities = (MultiSelectionSpinner) findViewById(R.id.sp_loans_given_hd_activities);
        sp_loans_given_hd_activities.setItems(getResources().getStringArray(R.array.isl_loans_one));
        // Rebuilds one ll_parrent row per selected category and then attaches the row watchers.
        // recoverdValue keeps its previous sum until a recovered amount in the new rows is edited.
        sp_loans_given_hd_activities.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedIndices(List<Integer> indices) {
            }
            @Override
            public void selectedStrings(List<String> strings) {
                ll_parrent.removeAllViews();
                for (int i = 0; i < strings.size(); i++) {
                    ll_noof_loans_no_of_amounts.setVisibility(View.VISIBLE);
                    LayoutInflater layoutInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    ViewGroup parrent_ll_parrent_inflater = (ViewGroup) findViewById(R.id.ll_parrent);
                    View view = layoutInflater.inflate(R.layout.layout, parrent_ll_parrent_inflater, false);
                    TextView tv_layout_no_of_loans = (TextView) view.findViewById(R.id.tv_layout_no_of_loans);
                    TextView tv_layout_amount_of_loans = (TextView) view.findViewById(R.id.tv_layout_amount_of_loans);
                    tv_layout_no_of_loans.setText(strings.get(i).toString() + " No. of Loans");
                    tv_layout_amount_of_loans.setText(strings.get(i).toString() + "  Amount of Loans");
                    ll_parrent.addView(view);
                }
                hdifAcitivityMainLogic();
            }
        });

        ll_parrent_nameof_the_activity = (LinearLayout) findViewById(R.id.ll_parrent_nameof_the_activity);
        sp_nameofthe_activity = (MultiSelectionSpinner) findViewById(R.id.sp_nameofthe_activity);
        sp_nameofthe_activity.setItems(getResources().getStringArray(R.array.name_of_the_activity));
        sp_nameofthe_activity.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedIndices(List<Integer> indices) {
            }

            @Override
            public void selectedStrings(List<String> strings) {
                // The activity rows and et_final_amount are reset on every selection. Rows are
                // built only while the IEC fund is above 0; hdactValue is left as it was.
                ll_parrent_nameof_the_activity.removeAllViews();
                et_final_amount.setText("");
                int count = 0;
                if (getintEditTextObj(et_iec_fund_utilization) > 0) {
                    for (int i = 0; i < strings.size(); i++) {
                        LayoutInflater layoutInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        ViewGroup ll_parrent_nameof_the_activity = (ViewGroup) findViewById(R.id.ll_parrent_nameof_the_activity);
                        View view = layoutInflater.inflate(R.layout.name_of_the_activity_sublist, ll_parrent_nameof_the_activity, false);
                        TextView tv_hdif_loans = (TextView) view.findViewById(R.id.tv_hdif_loans);
                        final EditText et_AmountunderISLLoans = (EditText) view.findViewById(R.id.et_AmountunderISLLoans);
                        count++;
                        // Labels are numbered in selection order, so picking two activities gives
                        // "8.1.1 ..." and "8.1.2 ...".
                        tv_hdif_loans.setText("8.1." + count + " " + strings.get(i).trim().toString());
                        ll_parrent_nameof_the_activity.addView(view);
                    }
                    hdifActivityCheckBoxSumValue();
                }
            }
        });
        et_hdif_amount_transfer_mandal = (EditText) findViewById(R.id.et_hdif_amount_transfer_mandal);
        et_hdif_amount_transfer_mandal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                {
                    // The limit is (given - loan) + recoverdValue + received. With given 10000,
                    // loan 6000, recovered 500 and received 0, the limit is 4500, so a transfer of
                    // 5000 is flagged; the balance is recomputed either way.
                    voValueMinusAmount = (getintEditTextObj(et_hdif_amount_given_ms) - getintEditTextObj(et_amount_given_as_loan));
                    if(getintEditTextObj(et_hdif_amount_transfer_mandal)>voValueMinusAmount+recoverdValue+getintEditTextObj(et_hdif_amount_received_from_mandal)){
                        et_hdif_amount_transfer_mandal.setError("Shoud be less than or equal to 6.1 - 6.2 ");
                    }
                    recalculateMsAccountBalance();
                }
            }
        });
        listener();
        autoCalalclateValue();
    }

    /**
     * Both Save and Send go through onClick in this activity.
     */
    private void listener() {
        button_Save.setOnClickListener(this);
        button_send.setOnClickListener(this);
    }

    public void autoCalalclateValue() {
        // Two watchers on the same field both call recalculateMsAccountBalance, so each edit
        // recomputes the balance twice with the same result.
        et_amount_given_as_loan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                recalculateMsAccountBalance();
            }
        });
        try {

            et_amount_given_as_loan.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                   recalculateMsAccountBalance();
                }
            });
        } catch (Exception ex) {

        }
    }

    /**
     * Does the same row checks as mainLogicValue for rows built from the spinner selection, and
     * keeps recoverdValue and the balance in step with the recovered amounts. Only the rows
     * present when it runs get watchers.
     */
    public void hdifAcitivityMainLogic() {
        for (int i = 0; i < ll_parrent.getChildCount(); i++) {
            View view = ll_parrent.getChildAt(i);
            final EditText et_amount_of_lone_one = (EditText) view.findViewById(R.id.et_amount_of_lone_one);
            final EditText et_amount_of_lone_two = (EditText) view.findViewById(R.id.et_amount_of_lone_two);
            final EditText et_no_of_lone_one = (EditText) view.findViewById(R.id.et_no_of_lone_one);
            final EditText et_no_of_lone_two = (EditText) view.findViewById(R.id.et_no_of_lone_two);



            et_amount_of_lone_one.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        val1 = 0;
                        // Flags et_amount_of_lone_one when it exceeds et_no_of_lone_one; val1 is
                        // reset on every pass.
                        if (Helper.getInt(et_no_of_lone_one.getText().toString()) < (Helper.getInt(et_amount_of_lone_one.getText().toString()))) {
                            et_amount_of_lone_one.setError("Should lower value");
                        } else {
                            et_amount_of_lone_one.setError(null);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        val1=0;
                    }
                }
            });


            et_amount_of_lone_two.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        if (Helper.getInt(et_no_of_lone_two.getText().toString()) < (Helper.getInt(et_amount_of_lone_two.getText().toString()))) {
                            et_amount_of_lone_two.setError("Should lower value");
                        } else {
                            et_amount_of_lone_two.setError(null);
                        }

                        // Re-sums the recovered amounts of all rows. getInt here parses the raw
                        // text without trimming, so " 500" counts as 0, whereas getintEditTextObj
                        // would read it as 500.
                        recoverdValue=0;
                        for (int i = 0; i < ll_parrent.getChildCount(); i++) {
                            View view = ll_parrent.getChildAt(i);
                            EditText et_amount_of_lone_two_ = (EditText) view.findViewById(R.id.et_amount_of_lone_two);
                            recoverdValue+=getInt(et_amount_of_lone_two_.getText().toString());
                        }

                        recalculateMsAccountBalance();
                    } catch (Exception ex) {
                            ex.printStackTrace();
                            recoverdValue=0;
                    }
                }
            });




            et_no_of_lone_one.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    val3 =0;
                }
            });

            et_no_of_lone_two.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        // val4 ends as the sum of every row's et_no_of_lone_two.
                        val4 =0;
                        for (int i = 0; i < ll_parrent.getChildCount(); i++) {
                            View view = ll_parrent.getChildAt(i);
                            EditText et_no_of_lone_one = (EditText) view.findViewById(R.id.et_no_of_lone_two);
                            val4+= getInt(et_no_of_lone_one.getText().toString());
                        }
                    } catch(Exception ex){
                            ex.printStackTrace();
                        }
                }
            });


        }
    }


    /**
     * Requires text in every activity amount row and stops at the first empty one, which gets the
     * error and focus. Whitespace-only text passes, because the text is not trimmed.
     */
    public boolean nameOftheActivityEditTextValidation() {
        boolean valid = true;
        for (int i = 0; i < ll_parrent_nameof_the_activity.getChildCount(); i++) {
            View view = ll_parrent_nameof_the_activity.getChildAt(i);
            EditText et_AmountunderISLLoans = (EditText) view.findViewById(R.id.et_AmountunderISLLoans);
            if (TextUtils.isEmpty(et_AmountunderISLLoans.getText().toString())) {
                et_AmountunderISLLoans.setError("Enter Value");
                et_AmountunderISLLoans.requestFocus();
                valid = false;
                break;
            }
        }
        return valid;
    }

    @Override
    public void onClick(View v) {
        // Save stores the record locally and Send posts it; both require isValidate, and Send also
        // needs a network connection.
        switch (v.getId()) {
            case R.id.button_Save:
                if (isValidate()) {
                    SavedData(getJsonString());
                }
                break;
            case R.id.button_send:
                if (isValidate()) {
                    if (Helper.isNetworkAvailable(this)) {
                        sendDataTotheServer(getJsonString());
                    } else {
                        Helper.showToast(this, "Plese check internet connection");
                    }
                }
                break;
        }
    }

    /**
     * Shows a dialog the user can't cancel, then posts the record to Form3_Version2_0 with
     * Constant.version on a worker thread. The reply goes through strResponse to handSubmit.
     */
    private void sendDataTotheServer(final String jsonString) {
        pd = new ProgressDialog(this);
        pd.setMessage("Please Wait Sending  Data...");
        pd.setCancelable(false);
        pd.show();
        new Thread() {
            @Override
            public void run() {
                WebserviceCall wsc = new WebserviceCall();
                strResponse = wsc.callCService(
                        Constant.url_registration, "Form3_Version2_0",
                        new String[]{"ver", "finalString"},
                        new String[]{Constant.version, jsonString});
                handSubmit.sendEmptyMessage(0);
            }
        }.start();
    }

    private void SavedData(final String jsonString) {

        // A return of 0 is treated as a failed insert. The toast, the move to Menu and finish()
        // happen only after a successful insert.
        insert = dbHelper.insertintoTable("SaveData_MandalLoverMpr", DBHelper.SaveData_MandalLoverMpr.MandalColumData_cols, new String[]{jsonString});
        System.out.println("The insert Value is " + insert);
        if (insert == 0) {
            Helper.AlertMesg(MandalLevelMpr.this, "Data Cant Be Inserted");
        } else {
            Helper.AlertMesg(MandalLevelMpr.this, "Saved Successfully");
            Toast.makeText(this, "Data Saved Successfully", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, Menu.class);
            startActivity(intent);
            finish();
        }

    }

    @SuppressLint("HandlerLeak")
    private Handler handSubmit = new Handler() {
        public void handleMessage(android.os.Message msg) {
            pd.dismiss();
            pd.cancel();
            try {
                if (strResponse.startsWith("$200")) {
                    System.out.println("response finalData :" + strResponse);
                    Helper.showToast(MandalLevelMpr.this, "Data Submitted Successful");
                    Intent intent = new Intent(MandalLevelMpr.this, Menu.class);
                    startActivity(intent);
                } else {
                    Helper.AlertMesg(MandalLevelMpr.this, strResponse);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    /**
     * Attaches to every activity amount row a watcher that re-sums all rows into hdactValue and
     * writes the total to et_final_amount. With a fund of 3000 and amounts of 1000 and 2500, for
     * example, the total of 3500 puts the error on the edited row, while et_final_amount still
     * shows 3500.
     */
    public void hdifActivityCheckBoxSumValue() {
        for (int i = 0; i < ll_parrent_nameof_the_activity.getChildCount(); i++) {
            View view = ll_parrent_nameof_the_activity.getChildAt(i);
            final EditText et_AmountunderISLLoans = (EditText) view.findViewById(R.id.et_AmountunderISLLoans);
            et_AmountunderISLLoans.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    hdactValue = 0;
                    for (int i = 0; i < ll_parrent_nameof_the_activity.getChildCount(); i++) {
                        View view = ll_parrent_nameof_the_activity.getChildAt(i);
                        EditText et_AmountunderISLLoans = (EditText) view.findViewById(R.id.et_AmountunderISLLoans);
                        hdactValue = hdactValue + getInt(et_AmountunderISLLoans.getText().toString());
                    }
                    if (getintEditTextObj(et_iec_fund_utilization) < hdactValue) {
                        et_AmountunderISLLoans.setError("Should less than or equal Rigp IEC 8 question ");
                    } else {
                        et_AmountunderISLLoans.setError(null);
                    }
                    et_final_amount.setText(String.valueOf(hdactValue));
                }
            });
        }
    }

    /**
     * Parses the text as an int and returns 0 for null, empty, non-numeric or out-of-range input,
     * so "12a" gives 0. It doesn't trim, so surrounding spaces also give 0.
     */
    public int getInt(String Value) {
        int value = 0;
        try {
            value = Integer.parseInt(Value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return value;
    }

    /**
     * The checks form one else-if chain, so only the first failing rule marks its field or shows a
     * message, and their order is the order the user meets them. The count fields must be
     * non-empty, pass Helper.validateNumber and not be exactly "0".
     */
    private boolean isValidate() {
        boolean isValidate = true;


        if (sp_year.getSelectedItemPosition() == 0) {
            isValidate = false;
            Helper.setSPError(this, sp_year, "SELECT YEAR");
        } else if (sp_month.getSelectedItemPosition() == 0) {
            isValidate = false;
            Helper.setSPError(this, sp_month, "SELECT MONTH");
        } else if (et_no_of_health_sub_hd.getText().toString().length() == 0) {
            isValidate = false;
            Helper.setETError(et_no_of_health_sub_hd, "Please enter No.of Health Sub committees trained on HD");
        } else if (!Helper.validateNumber(et_no_of_health_sub_hd.getText().toString().trim()) || et_no_of_health_sub_hd.getText().toString().equals("0")) {
            isValidate = false;
            Helper.setETError(et_no_of_health_sub_hd, "Please enter valid Number");
        } else if (et_no_of_vo_recovered_hd_issues.getText().toString().length() == 0) {
            isValidate = false;
            Helper.setETError(et_no_of_vo_recovered_hd_issues, "Please enter No.of VOs recorded the HD issues in minutes of the meeting");
        } else if (!Helper.validateNumber(et_no_of_vo_recovered_hd_issues.getText().toString().trim()) || et_no_of_vo_recovered_hd_issues.getText().toString().equals("0")) {
            isValidate = false;
            Helper.setETError(et_no_of_vo_recovered_hd_issues, "Please enter valid Number");
        } else if (et_vo_mobilized_pop.getText().toString().length() == 0) {
            isValidate = false;
            Helper.setETError(et_vo_mobilized_pop, "Please Enter No.of VOs mobilized the POP Beneficiaries to participate in SREEMANTHAMS organized by AWC");
        } else if (!Helper.validateNumber(et_vo_mobilized_pop.getText().toString().trim()) || et_vo_mobilized_pop.getText().toString().equals("0")) {
            isValidate = false;
            Helper.setETError(et_vo_mobilized_pop, "Please enter valid Number");
        } else if (et_vo_mobilized_pop_annprasana.getText().toString().length() == 0) {
            isValidate = false;
            Helper.setETError(et_vo_mobilized_pop_annprasana, "Please Enter No.of VOs mobilized the POP beneficiaries to participate in  ANNAPRAASANA organized by AWC");
        } else if (!Helper.validateNumber(et_vo_mobilized_pop_annprasana.getText().toString().trim()) || et_vo_mobilized_pop_annprasana.getText().toString().equals("0")) {
            isValidate = false;
            Helper.setETError(et_vo_mobilized_pop_annprasana, "Please enter valid Number");
        } else if (et_of_gps_odf.getText().toString().length() == 0) {
            isValidate = false;
            Helper.setETError(et_of_gps_odf, "Please Enter No. of GPs declared ODF status during the reporting month");
        } else if (!Helper.validateNumber(et_of_gps_odf.getText().toString().trim()) || et_of_gps_odf.getText().toString().equals("0")) {
            isValidate = false;
            Helper.setETError(et_of_gps_odf, "Please enter valid Number");
        } else if (et_of_vo_participated_bcc.getText().toString().length() == 0) {
            isValidate = false;
            Helper.setETError(et_of_vo_participated_bcc, "Please Enter No.of VOs participated in BCC activities on HD till the end of the reporting month");
        } else if (!Helper.validateNumber(et_of_vo_participated_bcc.getText().toString().trim()) || et_of_vo_participated_bcc.getText().toString().equals("0")) {
            isValidate = false;
            Helper.setETError(et_of_vo_participated_bcc, "Please enter valid Number");
        }
       else if (TextUtils.isEmpty(et_hdif_amount_given_ms.getText().toString().trim())) {
            isValidate = false;
            Helper.setETError(et_hdif_amount_given_ms, "Please Enter HDIF Amou   nt given to the MS (in Rs.)");
        } else if (TextUtils.isEmpty(et_amount_given_as_loan.getText().toString())) {
            isValidate = false;
            Helper.setETError(et_amount_given_as_loan, "Please Enter Total HDIF Loan");
        } else if (!CheckboxValdationForLoans()) {
            isValidate = false;
        }else if (TextUtils.isEmpty(et_hdif_amount_transfer_mandal.getText().toString().trim())) {
            isValidate = false;
            Helper.setETError(et_hdif_amount_transfer_mandal, " Please Enter HDIF Amount transferred to Dist");
        } else if (TextUtils.isEmpty(et_hdif_amount_received_from_mandal.getText().toString().trim())) {
            isValidate = false;
            Helper.setETError(et_hdif_amount_received_from_mandal, " Please Enter HDIF Amount received from Dist  ");
        } else if ((getintEditTextObj(et_hdif_balance_ms_account) > 0) && (!rb_newloan_given_yes.isChecked()) && (!rb_newloan_given_no.isChecked())) {
             isValidate = false;
            Helper.AlertMesg(MandalLevelMpr.this, "Please Check new loan given yes or no ? ");
        }else if (rb_newloan_given_yes.isChecked() && (sp_loans_given_hd_activities_secondtime.getSelectedIndexs_().equals("0"))){
            isValidate = false;
            Helper.setSPError(this, sp_loans_given_hd_activities_secondtime, "SELECT hd activities");
        } else if ((ll_any_new_loans_given.getVisibility() == View.VISIBLE) && (sp_loans_given_hd_activities_secondtime.getSelectedIndexs_().length() > 0) && (!validateSecondLoans())) {
            isValidate = false;
        }else if (getintEditTextObj(et_hdif_balance_ms_account) < (islTwoCount)) {
            isValidate=false;
            Helper.AlertMesg(this,"Sum of Values less than or equal to hdif balance vo account");
        }
        else if (TextUtils.isEmpty(et_iec_fund_utilization
                .getText().toString().trim())) {
            isValidate = false;
            Helper.setETError(et_iec_fund_utilization,
                    " Please Enter RIGP IEC Fund Utilization");
        }
        else if ((getInt(et_iec_fund_utilization.getText().toString()) > 0) && (sp_nameofthe_activity.getSelectedIndexs_().equals("0"))) {
            isValidate = false;
            Helper.setSPError(this, sp_nameofthe_activity, "Please Select Name of the Activity");
        }
       else if (getintEditTextObj(et_iec_fund_utilization) < hdactValue) {
            isValidate = false;
            Helper.setETError(et_iec_fund_utilization,
                    " Should less than or equal to Name of the activity values");
        }
        else if (!nameOftheActivityEditTextValidation()) {
            isValidate = false;
        } else if (TextUtils.isEmpty(et_final_amount
                .getText().toString().trim())) {
            isValidate = false;
            Helper.setETError(et_final_amount,
                    "Please Enter Amount (in Rs.");
        }
        else if (!rb_mandalam_having_mother_poultry_unit_yes.isChecked() && !rb_mandalam_having_mother_poultry_unit_no.isChecked()) {
            Helper.showLongToast(this, getString(R.string.please_select) + " " + getString(R.string._9_mandalam_having_mother_poultry_unit));
            isValidate = false;
        }
        else if (rb_mandalam_having_mother_poultry_unit_yes.isChecked() && (et_how_many_cycles_completed.getText().toString().length() == 0)) {
            Helper.showLongToast(this, getString(R.string.please_select) + " " + getString(R.string._9_1_how_many_cycles_completed));
            isValidate = false;
        }
        else if (rb_mandalam_having_mother_poultry_unit_yes.isChecked() && (et_total_noof_chicks_distrubuted_from_mother_poultry_unit.getText().toString().length() == 0)) {
            Helper.showLongToast(this, getString(R.string.please_select) + " " + getString(R.string._9_2_total_noof_chicks_distrubuted_from_mother_poultry_unit));
            isValidate = false;
        }
        else if (rb_mandalam_having_mother_poultry_unit_yes.isChecked() && (et_Noof_chicks_distributed_in_current_month.getText().toString().length() == 0)) {
            Helper.showLongToast(this, getString(R.string.please_select) + " " + getString(R.string._9_3_Noof_chicks_distributed_in_current_month));
            isValidate = false;
        }
        return isValidate;
    }

    /**
     * Only et_amount_of_lone_two is required in each ll_parrent row. The first empty one is made
     * focusable, marked and focused, and the check stops there.
     */
    private boolean CheckboxValdationForLoans() {

        boolean b = true;
        for (int i = 0; i < ll_parrent.getChildCount(); i++) {
            View view = ll_parrent.getChildAt(i);
            EditText et_no_of_lone_one = (EditText) view.findViewById(R.id.et_no_of_lone_one);
            EditText et_amount_of_lone_one = (EditText) view.findViewById(R.id.et_amount_of_lone_one);
            EditText et_no_of_lone_two = (EditText) view.findViewById(R.id.et_no_of_lone_two);
            EditText et_amount_of_lone_two = (EditText) view.findViewById(R.id.et_amount_of_lone_two);
            if (TextUtils.isEmpty(et_amount_of_lone_two.getText().toString().trim())) {
                b = false;
                et_amount_of_lone_two.setFocusable(true);
                et_amount_of_lone_two.setError("Enter Value");
                et_amount_of_lone_two.requestFocus();
                break;
            }


        }
        return b;
    }

    EditText et_no_of_lone_one_1,et_amount_of_lone_one_1,et_no_of_lone_two_1,et_amount_of_lone_two_1;
    EditText et_no_of_lone_one_2,et_amount_of_lone_one_2,et_no_of_lone_two_2,et_amount_of_lone_two_2;
    /**
     * Builds the caret-separated record sent to the server or stored locally. The loan part gives
     * four comma-separated values for each slot of the first spinner's "*"-separated ids, and a
     * "null" slot means that category was not chosen. Because rows exist only for chosen slots,
     * counters walk the ll_parrent and isl_two children in order.
     */
    private String getJsonString() {
        sp_amount_recovered_selectIndices_first = sp_loans_given_hd_activities.getSelectedIndexs_new();
        value_first = sp_amount_recovered_selectIndices_first.split("\\*");
        sb_sp_amount_recovered_selectIndices_first = new StringBuilder();
        try {
            int count = 0;
            // Both spinners are filled from the isl_loans_one array, so the loop indexes the
            // second id list by the same slot i. Each group of four is new-loan count, null,
            // new-loan amount and recovered amount. For example, with [1, null, null] and [null,
            // 2, null], the groups are null,null,null,R1 then N2,null,A2,null then four nulls.
            if(rb_newloan_given_yes.isChecked() && isl_two.getChildCount()>0){
                String selectedIdsOfFirstLoan = sp_loans_given_hd_activities.getSelectedIndexs_new();
                String selectedIdsOfFirstLoan_array[] = selectedIdsOfFirstLoan.split("\\*");

                String selectedIdsOfSecond_Loan = sp_loans_given_hd_activities_secondtime.getSelectedIndexs_new();
                String selectedIdsOfSecond_Loan_array[] = selectedIdsOfSecond_Loan.split("\\*");
                int count1 = 0;
                int count2 = 0;
                for(int i = 0 ; i < selectedIdsOfFirstLoan_array.length ; i++){
                    if((selectedIdsOfFirstLoan_array[i].contains(selectedIdsOfSecond_Loan_array[i])) && (selectedIdsOfFirstLoan_array[i].equalsIgnoreCase("null") && selectedIdsOfSecond_Loan_array[i].equalsIgnoreCase("null"))){
                        sb_sp_amount_recovered_selectIndices_first.append("null,null,null,null,");
                    }else if((selectedIdsOfFirstLoan_array[i].contains(selectedIdsOfSecond_Loan_array[i])) && (!selectedIdsOfFirstLoan_array[i].equalsIgnoreCase("null") && selectedIdsOfSecond_Loan_array[i].equalsIgnoreCase("null"))){
                        View view = ll_parrent.getChildAt(count1);
                        et_no_of_lone_one_1 = (EditText) view.findViewById(R.id.et_no_of_lone_one);
                        et_amount_of_lone_one_1 = (EditText) view.findViewById(R.id.et_amount_of_lone_one);
                        et_no_of_lone_two_1 = (EditText) view.findViewById(R.id.et_no_of_lone_two);
                        et_amount_of_lone_two_1 = (EditText) view.findViewById(R.id.et_amount_of_lone_two);
                        sb_sp_amount_recovered_selectIndices_first.append("null,null,null,"+ et_amount_of_lone_two_1.getText().toString().trim()+",");
                        count1++;
                    }else if((selectedIdsOfFirstLoan_array[i].contains(selectedIdsOfSecond_Loan_array[i])) && (selectedIdsOfFirstLoan_array[i].equalsIgnoreCase("null") && !selectedIdsOfSecond_Loan_array[i].equalsIgnoreCase("null"))){
                        View view = isl_two.getChildAt(count2);
                        et_no_of_lone_one_2 = (EditText) view.findViewById(R.id.et_no_of_lone_one);
                        et_amount_of_lone_one_2 = (EditText) view.findViewById(R.id.et_amount_of_lone_one);
                        et_no_of_lone_two_2 = (EditText) view.findViewById(R.id.et_no_of_lone_two);
                        et_amount_of_lone_two_2 = (EditText) view.findViewById(R.id.et_amount_of_lone_two);
                        sb_sp_amount_recovered_selectIndices_first.append(et_no_of_lone_one_2.getText().toString().trim()+",null,"+et_no_of_lone_two_2.getText().toString().trim()+",null,");
                        count2++;
                    }else if((selectedIdsOfFirstLoan_array[i].contains(selectedIdsOfSecond_Loan_array[i])) && (!selectedIdsOfFirstLoan_array[i].equalsIgnoreCase("null") && !selectedIdsOfSecond_Loan_array[i].equalsIgnoreCase("null"))){
                        View view = ll_parrent.getChildAt(count1);
                        et_amount_of_lone_two_1 = (EditText) view.findViewById(R.id.et_amount_of_lone_two);
                        View view2 = isl_two.getChildAt(count2);
                        et_no_of_lone_one_2 = (EditText) view2.findViewById(R.id.et_no_of_lone_one);
                        et_amount_of_lone_one_2 = (EditText) view2.findViewById(R.id.et_amount_of_lone_one);
                        et_no_of_lone_two_2 = (EditText) view2.findViewById(R.id.et_no_of_lone_two);
                        et_amount_of_lone_two_2 = (EditText) view2.findViewById(R.id.et_amount_of_lone_two);
                        sb_sp_amount_recovered_selectIndices_first.append(et_no_of_lone_one_2.getText().toString().trim()+",null,"+et_no_of_lone_two_2.getText().toString().trim()+","+et_amount_of_lone_two_1.getText().toString().trim()+",");
                        count1++;
                        count2++;
                    }else if((selectedIdsOfFirstLoan_array[i].equalsIgnoreCase("null")  &&  !selectedIdsOfSecond_Loan_array[i].equalsIgnoreCase("null"))){
                        View view2 = isl_two.getChildAt(count2);
                        et_no_of_lone_one_2 = (EditText) view2.findViewById(R.id.et_no_of_lone_one);
                        et_amount_of_lone_one_2 = (EditText) view2.findViewById(R.id.et_amount_of_lone_one);
                        et_no_of_lone_two_2 = (EditText) view2.findViewById(R.id.et_no_of_lone_two);
                        et_amount_of_lone_two_2 = (EditText) view2.findViewById(R.id.et_amount_of_lone_two);
                        sb_sp_amount_recovered_selectIndices_first.append(et_no_of_lone_one_2.getText().toString().trim()+",null,"+et_no_of_lone_two_2.getText().toString().trim()+",null,");
                        count2++;
                    }else if((!selectedIdsOfFirstLoan_array[i].equalsIgnoreCase("null")  && selectedIdsOfSecond_Loan_array[i].equalsIgnoreCase("null"))){
                        View view = ll_parrent.getChildAt(count1);
                        et_no_of_lone_one_1 = (EditText) view.findViewById(R.id.et_no_of_lone_one);
                        et_amount_of_lone_one_1 = (EditText) view.findViewById(R.id.et_amount_of_lone_one);
                        et_no_of_lone_two_1 = (EditText) view.findViewById(R.id.et_no_of_lone_two);
                        et_amount_of_lone_two_1 = (EditText) view.findViewById(R.id.et_amount_of_lone_two);
                        sb_sp_amount_recovered_selectIndices_first.append("null,null,null,"+ et_amount_of_lone_two_1.getText().toString().trim()+",");
                        count1++;
                    }
                }
            }
            else {

                // Without second-time rows, each chosen slot takes the next ll_parrent row's
                // recovered amount as its fourth value, and an unchosen slot becomes four nulls.
                for (int i = 0; i < value_first.length; i++) {
                    if ((sp_amount_recovered_selectIndices_first.contains(value_first[i]))
                            && (!value_first[i].equalsIgnoreCase("null"))) {
                        View view = ll_parrent.getChildAt(count);
                        et_no_of_lone_one_1 = (EditText) view.findViewById(R.id.et_no_of_lone_one);
                        et_amount_of_lone_one_1 = (EditText) view.findViewById(R.id.et_amount_of_lone_one);
                        et_no_of_lone_two_1 = (EditText) view.findViewById(R.id.et_no_of_lone_two);
                        et_amount_of_lone_two_1 = (EditText) view.findViewById(R.id.et_amount_of_lone_two);
                        sb_sp_amount_recovered_selectIndices_first.append("null,null,null,"+ et_amount_of_lone_two_1.getText().toString().trim()+",");
                        count++;
                    } else {
                        sb_sp_amount_recovered_selectIndices_first.append("null,null,null,null,");
                    }
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        stringNameOfTheActivity = sp_nameofthe_activity.getSelectedIndexs_new();
        Arr_NameOfTheActivity = stringNameOfTheActivity.split("\\*");
        sb_NameOfTheActivity = new StringBuilder();
        int count1 = 0;
        // Gives one value per activity slot: the next row's amount for a chosen slot, or null.
        for (int i = 0; i < Arr_NameOfTheActivity.length; i++) {

            if (stringNameOfTheActivity.contains(Arr_NameOfTheActivity[i])&&(!Arr_NameOfTheActivity[i].equalsIgnoreCase("null"))) {
                View view = ll_parrent_nameof_the_activity.getChildAt(count1);
                final EditText et_AmountunderISLLoans = (EditText) view.findViewById(R.id.et_AmountunderISLLoans);
                sb_NameOfTheActivity.append(et_AmountunderISLLoans.getText().toString().trim()+",");
                count1++;
            }
            else {
                sb_NameOfTheActivity.append("null,");
            }
        }
        sb_sp_amount_recovered_selectIndices_first.substring(0, sb_sp_amount_recovered_selectIndices_first.length() - 1);
        // The field order is fixed: district, mandal, six counts, amount given, null, balance,
        // null, loan ids|values, three nulls, IEC fund, activity ids|amounts, final amount, GPS
        // time, month, year and loan amount. substring drops each builder's trailing comma.
        finalString = distcode + "^" + mandalCode + "^" + et_no_of_health_sub_hd.getText().toString() + "^" + et_no_of_vo_recovered_hd_issues.getText().toString() + "^" + et_vo_mobilized_pop.getText().toString() +
                "^" + et_vo_mobilized_pop_annprasana.getText().toString() + "^" + et_of_gps_odf.getText().toString() +
                "^" + et_of_vo_participated_bcc.getText().toString() + "^" + et_hdif_amount_given_ms.getText().toString() + "^null^" + et_hdif_balance_ms_account.getText().toString()+"^null^"+
                sp_amount_recovered_selectIndices_first + "|" + sb_sp_amount_recovered_selectIndices_first.substring(0, sb_sp_amount_recovered_selectIndices_first.length() - 1) + "^null^null^null^"+ et_iec_fund_utilization.getText().toString() +  "^" +
                sp_nameofthe_activity.getSelectedIndexs_new() + "|" + (sb_NameOfTheActivity.substring(0,sb_NameOfTheActivity.length()-1)) + "^" + et_final_amount.getText().toString() + "^" +GpsTime +"^"+
                PrefManger.getSharedPreferencesString(this, "month", "") + "^" + PrefManger.getSharedPreferencesString(this, "year", "") +"^"+et_amount_given_as_loan.getText().toString().trim()+"^";

        // The new-loan answer is yes, no, or null when neither button is checked.
        if ((rb_newloan_given_yes.isChecked()) || (rb_newloan_given_no.isChecked()))
            finalString += (rb_newloan_given_yes.isChecked()?"yes":"no")+"^";
        else
            finalString += "null^";
        finalString += et_hdif_amount_transfer_mandal.getText().toString()+"^";
        finalString+= et_hdif_amount_received_from_mandal.getText().toString().trim()+"^";
        // Both branches add four fields, either Yes plus the three poultry counts or four nulls,
        // so the record has the same length either way.
        if(rb_mandalam_having_mother_poultry_unit_yes.isChecked()){
            finalString+=(rb_mandalam_having_mother_poultry_unit_yes.isChecked()?"Yes":"No")+"^";
            finalString+=et_how_many_cycles_completed.getText().toString().trim()+"^";
            finalString+=et_total_noof_chicks_distrubuted_from_mother_poultry_unit.getText().toString().trim()+"^";
            finalString+=et_Noof_chicks_distributed_in_current_month.getText().toString().trim();
        }else{
            finalString+="null^null^null^null";
        }
        return finalString;
    }


    /**
     * Each isl_two row needs both et_no_of_lone_one and et_no_of_lone_two; the first missing one
     * is marked and the check stops.
     */
    private boolean validateSecondLoans() {
       boolean b = true;
        for(int k = 0 ; k <isl_two.getChildCount();k++) {
            View view = isl_two.getChildAt(k);
            EditText et_no_of_lone_one_2 = (EditText) view.findViewById(R.id.et_no_of_lone_one);
            EditText et_no_of_lone_two_2 = (EditText) view.findViewById(R.id.et_no_of_lone_two);
            EditText et_amount_of_lone_two_2 = (EditText) view.findViewById(R.id.et_amount_of_lone_two);
            if (TextUtils.isEmpty(et_no_of_lone_one_2.getText().toString().trim())) {
                b = false;
                Helper.setETError(et_no_of_lone_one_2, "Required");
                break;
            } else if (TextUtils.isEmpty(et_no_of_lone_two_2.getText().toString().trim())) {
                b = false;
                Helper.setETError(et_no_of_lone_two_2, "Required");
                break;
            }
        }
        return b;
    }

    @Override
    public void onBackPressed() {
        // Asks before leaving. No only closes the dialog, and Yes opens Menu and finishes this
        // activity, dropping unsaved input.
        new AlertDialog.Builder(this)
                .setTitle("Really Back Press?")
                .setMessage("Are you sure you want to   Menu Page?")
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                Intent intent = new Intent(MandalLevelMpr.this, Menu.class);
                                startActivity(intent);
                                finish();
                            }
                        }).create().show();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // A new watcher is added on each resume, so after several returns to this screen each edit
        // runs several identical watchers. A fund of 0 or less disables the activity spinner,
        // resets it and sets the final amount to "0".
        et_iec_fund_utilization.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (getintEditTextObj(et_iec_fund_utilization) <= 0) {
                    sp_nameofthe_activity.setEnabled(false);
                    sp_nameofthe_activity.setClickable(false);
                    sp_nameofthe_activity.setSelection(0);
                    et_final_amount.setText("0");
                } else {
                    sp_nameofthe_activity.setEnabled(true);
                    sp_nameofthe_activity.setClickable(true);
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup rg, int checkedId) {
        // Both radio groups share this listener, and the group decides the branch. Checks made in
        // code, such as the poultry Handler's, also land here.
        if (rg == rg_any_new_loans_given) {
            if (rb_newloan_given_yes.isChecked()) {
                ll_loans_given_hd_activities_secondtime.setVisibility(View.VISIBLE);
                isl_two.setVisibility(View.VISIBLE);
                sp_loans_given_hd_activities_secondtime.setItems(getResources().getStringArray(R.array.isl_loans_one));
                // This listener differs from the one in findViews: it doesn't cap rows at
                // voMainBalance or rewrite the balance, it only keeps islTwoCount and the error in
                // step.
                sp_loans_given_hd_activities_secondtime.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
                    @Override
                    public void selectedIndices(List<Integer> indices) {

                    }
                    @Override
                    public void selectedStrings(final List<String> strings) {
                        ll_noof_loans_no_of_amounts.setVisibility(View.VISIBLE);
                        isl_two.removeAllViews();
                        for (int i = 0; i < strings.size(); i++) {
                            LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            ViewGroup insertPoint = (ViewGroup) findViewById(R.id.isl_two);
                            View view = vi.inflate(R.layout.layout_newloans, insertPoint, false);
                            TextView tv_layout_no_of_loans = (TextView) view.findViewById(R.id.tv_layout_no_of_loans);
                            TextView tv_layout_amount_of_loans = (TextView) view.findViewById(R.id.tv_layout_amount_of_loans);
                            tv_layout_no_of_loans.setText(strings.get(i).toString() + " No. of Loans");
                            tv_layout_amount_of_loans.setText(strings.get(i).toString() + "  Amount of Loans");
                            final EditText et_no_of_lone_two_2 = (EditText) view.findViewById(R.id.et_no_of_lone_two);
                            isl_two.addView(view);
                            et_no_of_lone_two_2.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                    // Runs in onTextChanged, after the buffer has the new text,
                                    // and re-sums every row. With a balance of 3000 and rows of
                                    // 1000 and 2500, for example, the sum of 3500 marks the edited
                                    // row, and isValidate rejects the same case.
                                    islTwoCount = 0;
                                    try{
                                    for (int i = 0; i < isl_two.getChildCount(); i++) {
                                        View view = isl_two.getChildAt(i);
                                        EditText et_no_of_lone_two_sub = (EditText) view.findViewById(R.id.et_no_of_lone_two);
                                        islTwoCount = islTwoCount+getInt(et_no_of_lone_two_sub.getText().toString());
                                    }
                                        if(getInt(et_hdif_balance_ms_account.getText().toString())<islTwoCount)
                                        {
                                            et_no_of_lone_two_2.setError("Sum of Values less than or equal to hdif balance vo account");
                                        }
                                        else {
                                            et_no_of_lone_two_2.setError(null);
                                        }
                                    }catch (Exception ex){
                                        islTwoCount=0;
                                        ex.printStackTrace();
                                    }

                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });

                        }
                    }
                });
            } else {
                // Answering No removes the second-loan rows and resets the spinner to a lone
                // "Select"; islTwoCount keeps its last sum.
                isl_two.removeAllViews();
                isl_two.setVisibility(View.GONE);
                ll_loans_given_hd_activities_secondtime.setVisibility(View.GONE);
                sp_loans_given_hd_activities_secondtime.setItems(new String[]{"Select"});
            }
        }
        else if(rg == rg_mandalam_having_mother_poultry_unit){
            if (rb_mandalam_having_mother_poultry_unit_yes.isChecked()) {
                ll_9_poultry.setVisibility(View.VISIBLE);
            }else {
                // Hiding the poultry section also clears its three fields, so a later Yes starts
                // blank.
                ll_9_poultry.setVisibility(View.GONE);
                et_how_many_cycles_completed.setText("");
                et_total_noof_chicks_distrubuted_from_mother_poultry_unit.setText("");
                et_Noof_chicks_distributed_in_current_month.setText("");

            }
        }
    }

    /**
     * Trims the field and parses it as an int, returning 0 for empty or non-numeric text; " 250 "
     * gives 250.
     */
    private int getintEditTextObj(EditText Value) {
        int k = 0;
        String value = Value.getText().toString().trim();
        try {
            k = Integer.parseInt(value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return k;
    }
    /**
     * Balance = given - loan - transferred + received + recoverdValue. With 10000, 6000, 3000, 500
     * and 1200 it is 2700. The sum is worked out in int arithmetic and only then widened to long;
     * writing the field fires the balance watcher, which sets the new-loan section's visibility.
     */
    public void recalculateMsAccountBalance(){
        try {
            int hdifAmountgivenVo = getintEditTextObj(et_hdif_amount_given_ms);
            int amountGivenAsLoan = getintEditTextObj(et_amount_given_as_loan);
            int hdifAmountTransferMandal = getintEditTextObj(et_hdif_amount_transfer_mandal);
            int hdifAmountreceivedFrommandal = getintEditTextObj(et_hdif_amount_received_from_mandal);
            long total = (hdifAmountgivenVo - amountGivenAsLoan - hdifAmountTransferMandal + hdifAmountreceivedFrommandal+recoverdValue);
            et_hdif_balance_ms_account.setText(total + "");
            voMainBalance = total;
        }catch(Exception ex){

        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A year choice rebuilds the month list. 2017 offers only Nov and Dec. The current year
        // offers Jan up to the current month, since Calendar.MONTH counts from 0, so in April it
        // offers Jan to April. Any other year offers all twelve.
        if (parent == sp_year) {
            // set Month ArrayList
            ArrayAdapter<String> adp_month = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item);
            adp_month.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            adp_month.clear();
            adp_month.add("Select");
            if (position > 0) {
                if (sp_year.getSelectedItem().toString().equals("2017")) {
                    adp_month.add(month[10]);
                    adp_month.add(month[11]);
                } else if (sp_year.getSelectedItem().toString().equals(c.toString())) {
                    Integer c = Calendar.getInstance().get(Calendar.MONTH);
                    for (int j = 0; j <= c; j++) {
                        adp_month.add(month[j]);
                    }
                } else {
                    for (int i = 0; i < 12; i++) {
                        adp_month.add(month[i]);

                    }
                }
                sp_month.setAdapter(adp_month);
            } else {
                // With "Select" chosen, the new list is not set, so the month spinner keeps its
                // previous entries.
                adp_month.clear();
                adp_month.add("Select");
            }
        } else if (parent == sp_month) {
            if (position > 0) {
                // The choice is stored at once, before any validation, and getJsonString sends
                // these stored values.
                PrefManger.putSharedPreferencesString(getApplicationContext(), "year", sp_year.getSelectedItem().toString().trim());
                // The month's number (Jan 1 .. Dec 12) is stored, whatever months the list
                // offers. getPreviousData and getJsonString read these preference values.
                PrefManger.putSharedPreferencesString(getApplicationContext(), "month", String.valueOf(Arrays.asList(month).indexOf(sp_month.getSelectedItem().toString()) + 1));
                if (Helper.isNetworkAvailable(this)) {
                    // In the current year's list, position n is month n, because position 0 is
                    // "Select" and the list starts at Jan. Choosing May in May, for example, gives
                    // position 5 and the warning, but the choice and stored values stay.
                    Integer c1 = Calendar.getInstance().get(Calendar.MONTH) + 1;
                    Integer c2 = Calendar.getInstance().get(Calendar.YEAR);
                    if (sp_year.getSelectedItem().toString().trim().equalsIgnoreCase(c2 + "")) {
                        if (sp_month.getSelectedItemPosition() == c1) {
                            Helper.showLongToast(this, "Please Select Previous month");
                        }
                    }
                } else {
                    // Without a network connection the current-month check is skipped and only
                    // this toast shows.
                    Helper.showToast(this, "Network is Not Available");
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
