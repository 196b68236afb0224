/*
 * Records a district meeting report through a form of yes/no radio groups, text fields and a
 * multi-select spinner, with the district, name and phone prefilled from shared preferences.
 * Answering the first three questions shows or hides their follow-up sections. Save and send both
 * run isValidate first and then build the same JSON string with getJsonString. Save stores that
 * string as one row in a local table and reopens the form, while send posts it on a worker thread
 * and hands the reply back to the main thread through a Handler. The worker thread and the Handler
 * share strResponse and the progress dialog pd.
 */
package com.talriria.mishd_indicators.anchor_person;

import Utils.Constant;
import Utils.DBHelper;
import Utils.WebserviceCall;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.blue.camlib.TalririaActivity;
import com.blue.camlib.utils.Helper;
import com.talriria.mishd_indicators.Menu;
import com.talriria.mishd_indicators.MultiSelectionSpinner;
import com.talriria.mishd_indicators.PrefManger;
import com.talriria.mishd_indicators.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own checked-change listener and is registered on all eight radio groups, but
 * only three of them change what is shown.
 */
public class AnchorPerson_DistMeeting extends TalririaActivity implements RadioGroup.OnCheckedChangeListener {
    RadioButton rb_conducted_district_level_review_yes,rb_conducted_district_level_review_no;
    RadioButton rb_mandal_wise_review_taken_yes,rb_mandal_wise_review_taken_no;
    RadioButton rb_attended_district_level_convergence_meeting_yes,rb_attended_district_level_convergence_meeting_no;
    RadioButton rb_attended_state_level_review_meeting_yes,rb_attended_state_level_review_meeting_no;
    RadioButton rb_attended_state_level_training_on_hd_yes,rb_attended_state_level_training_on_hd_no;
    RadioButton rb_conducted_district_level_trainings_yes,rb_conducted_district_level_trainings_no;
    RadioButton rb_attended_trainings_other_than_hd_yes,rb_attended_trainings_other_than_hd_no;
    RadioButton rb_attended_district_level_meeting_other_than_hd_yes,rb_attended_district_level_meeting_other_than_hd_no;
    RadioGroup rg_conducted_district_level_review,rg_mandal_wise_review_taken,rg_attended_district_level_convergence_meeting,
            rg_attended_state_level_review_meeting,rg_attended_state_level_training_on_hd,rg_conducted_district_level_trainings,
            rg_attended_trainings_other_than_hd,rg_attended_district_level_meeting_other_than_hd;
    EditText et_date,et_anchor_person_name, et_district, et_phone_no, et_resolutions_made_in_district_meeting, et_topics_discussed;
    LinearLayout ll_conducted_district_level_review, ll_topics_discussed_during_district_review,ll_topics_discussed;
    DBHelper dbHelper=null;
    /**
     * Holds the value returned by the last insertintoTable call, and SavedData treats 0 as a
     * failed insert.
     */
    long insert=0;
    ProgressDialog pd = null;
    /*Sp*/
    MultiSelectionSpinner sp_topics_discussed_during_district_review;

    /*DatePickerDialog*/
    public DatePickerDialog datePickerDialog;
    /**
     * Locale.US keeps the digits ASCII whatever the device locale is, so the saved Meeting_Date
     * always reads like yyyy-MM-dd.
     */
    public SimpleDateFormat dateFormatter;
    /*String */
    String strResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anchor_person__dist_meeting);
        // Built here, before any date can be picked, because the picker callback formats its
        // result with it.
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        dbHelper = new DBHelper(this);
        dbHelper.getReadableDatabase();
        findviews();
    }

    @Override
    protected void onDestroy() {
        // The helper is closed only if onCreate got far enough to create it.
        if (dbHelper != null)
            dbHelper.close();
        super.onDestroy();
    }

    /**
     * Binds every widget, prefills the identity fields, wires the date picker and loads the topic
     * list. It must run after setContentView, or each findViewById returns null.
     */
    private void findviews() {
        rg_conducted_district_level_review = (RadioGroup) findViewById(R.id.rg_conducted_district_level_review);
        // The casts are redundant because the class already implements the listener interface.
        rg_conducted_district_level_review.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) this);
        rg_mandal_wise_review_taken = (RadioGroup) findViewById(R.id.rg_mandal_wise_review_taken);
        rg_mandal_wise_review_taken.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) this);
        rg_attended_district_level_convergence_meeting = (RadioGroup) findViewById(R.id.rg_attended_district_level_convergence_meeting);
        rg_attended_district_level_convergence_meeting.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) this);
        rg_attended_state_level_review_meeting = (RadioGroup) findViewById(R.id.rg_attended_state_level_review_meeting);
        rg_attended_state_level_review_meeting.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) this);
        rg_attended_state_level_training_on_hd = (RadioGroup) findViewById(R.id.rg_attended_state_level_training_on_hd);
        rg_attended_state_level_training_on_hd.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) this);
        rg_conducted_district_level_trainings = (RadioGroup) findViewById(R.id.rg_conducted_district_level_trainings);
        rg_conducted_district_level_trainings.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) this);
        rg_attended_trainings_other_than_hd = (RadioGroup) findViewById(R.id.rg_attended_trainings_other_than_hd);
        rg_attended_trainings_other_than_hd.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) this);
        rg_attended_district_level_meeting_other_than_hd = (RadioGroup) findViewById(R.id.rg_attended_district_level_meeting_other_than_hd);
        rg_attended_district_level_meeting_other_than_hd.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) this);
        rb_conducted_district_level_review_yes = (RadioButton) findViewById(R.id.rb_conducted_district_level_review_yes);
        rb_conducted_district_level_review_no = (RadioButton) findViewById(R.id.rb_conducted_district_level_review_no);
        rb_mandal_wise_review_taken_yes = (RadioButton) findViewById(R.id.rb_mandal_wise_review_taken_yes);
        rb_mandal_wise_review_taken_no = (RadioButton) findViewById(R.id.rb_mandal_wise_review_taken_no);
        rb_attended_district_level_convergence_meeting_yes = (RadioButton) findViewById(R.id.rb_attended_district_level_convergence_meeting_yes);
        rb_attended_district_level_convergence_meeting_no = (RadioButton) findViewById(R.id.rb_attended_district_level_convergence_meeting_no);
        rb_attended_state_level_review_meeting_yes = (RadioButton) findViewById(R.id.rb_attended_state_level_review_meeting_yes);
        rb_attended_state_level_review_meeting_no = (RadioButton) findViewById(R.id.rb_attended_state_level_review_meeting_no);
        rb_attended_state_level_training_on_hd_yes = (RadioButton) findViewById(R.id.rb_attended_state_level_training_on_hd_yes);
        rb_attended_state_level_training_on_hd_no = (RadioButton) findViewById(R.id.rb_attended_state_level_training_on_hd_no);
        rb_conducted_district_level_trainings_yes = (RadioButton) findViewById(R.id.rb_conducted_district_level_trainings_yes);
        rb_conducted_district_level_trainings_no = (RadioButton) findViewById(R.id.rb_conducted_district_level_trainings_no);
        rb_attended_trainings_other_than_hd_yes = (RadioButton) findViewById(R.id.rb_attended_trainings_other_than_hd_yes);
        rb_attended_trainings_other_than_hd_no = (RadioButton) findViewById(R.id.rb_attended_trainings_other_than_hd_no);
        rb_attended_district_level_meeting_other_than_hd_yes = (RadioButton) findViewById(R.id.rb_attended_district_level_meeting_other_than_hd_yes);
        rb_attended_district_level_meeting_other_than_hd_no = (RadioButton) findViewById(R.id.rb_attended_district_level_meeting_other_than_hd_no);
        ll_conducted_district_level_review = (LinearLayout) findViewById(R.id.ll_conducted_district_level_review);
        ll_topics_discussed_during_district_review = (LinearLayout) findViewById(R.id.ll_topics_discussed_during_district_review);
        ll_topics_discussed = (LinearLayout) findViewById(R.id.ll_topics_discussed);
        et_resolutions_made_in_district_meeting = (EditText) findViewById(R.id.et_resolutions_made_in_district_meeting);
        et_topics_discussed=(EditText)findViewById(R.id.et_topics_discussed);
        et_district=(EditText)findViewById(R.id.et_district);
        et_anchor_person_name=(EditText)findViewById(R.id.et_anchor_person_name);
        et_phone_no=(EditText)findViewById(R.id.et_phone_no);
        et_date = (EditText) findViewById(R.id.et_date);
        // These three fields are display-only prefills. getJsonString reads the district from a
        // different key, "dist_id", and uses a different PrefManger class for it, name and phone.
        et_district.setText(PrefManger.getSharedPreferencesString(this,"dist",""));
        et_anchor_person_name.setText(PrefManger.getSharedPreferencesString(this,"anchorname",""));
        et_phone_no.setText(PrefManger.getSharedPreferencesString(this,"phone",""));
        et_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today, and both date limits below are computed from this
                // same instant.
                Calendar newCalendar = Calendar.getInstance();
                datePickerDialog = new DatePickerDialog(AnchorPerson_DistMeeting.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar newDate = Calendar.getInstance();
                        newDate.set(year, monthOfYear, dayOfMonth);
                        // monthOfYear is zero-based and the formatter adds one, so month index 2
                        // is written as "-03-".
                        et_date.setText(dateFormatter.format(newDate.getTime()));
                        // The chosen date is also kept under the "meetingdate" preference. Nothing
                        // in this class reads it back.
                        PrefManger.putSharedPreferencesString(AnchorPerson_DistMeeting.this,"meetingdate",et_date.getText().toString().trim());
                        // The tag is the chosen day plus 86,400,000 ms, which is one day. The
                        // product 24*60*60*1000 fits in an int before it is added to the long. The
                        // tag is not read in this class.
                        et_date.setTag(newDate.getTimeInMillis() + 24 * 60 * 60 * 1000);
                    }
                }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, newCalendar.get(Calendar.YEAR));
                cal.set(Calendar.MONTH, newCalendar.get(Calendar.MONTH));
                // Calendar is lenient, so on the first of a month a day of 0 rolls back to the
                // last day of the previous month.
                cal.set(Calendar.DAY_OF_MONTH, newCalendar.get(Calendar.DAY_OF_MONTH) - 1);
                // The limits allow only yesterday and today, because min is now minus one day and
                // max is now.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.getDatePicker().setMinDate(cal.getTimeInMillis());
                datePickerDialog.show();
            }
        });
        // The listener callbacks are empty because the selection is read later through
        // getSelectedIndexs_ and getSelectedIndexs_star.
        sp_topics_discussed_during_district_review = (MultiSelectionSpinner) findViewById(R.id.sp_topics_discussed_during_district_review);
        String[] topics_discussed = getResources().getStringArray(R.array.topics_discussed_dm);
        sp_topics_discussed_during_district_review.setItems(topics_discussed);
        sp_topics_discussed_during_district_review.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedIndices(List<Integer> indices) {

            }

            @Override
            public void selectedStrings(List<String> strings) {

            }
        });
    }

    /**
     * Yes shows a group's dependent section and No hides it. If neither button is checked, the
     * visibility is left as it was. Hiding a section does not clear its widgets.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (group == rg_conducted_district_level_review) {
                if (rb_conducted_district_level_review_yes.isChecked()) {
                    ll_conducted_district_level_review.setVisibility(View.VISIBLE);
                } else if (rb_conducted_district_level_review_no.isChecked()) {
                    ll_conducted_district_level_review.setVisibility(View.GONE);
                }
            }else if (group == rg_mandal_wise_review_taken) {
                if (rb_mandal_wise_review_taken_yes.isChecked()) {
                    ll_topics_discussed_during_district_review.setVisibility(View.VISIBLE);
                } else if (rb_mandal_wise_review_taken_no.isChecked()) {
                    ll_topics_discussed_during_district_review.setVisibility(View.GONE);
                }
            }else if (group == rg_attended_district_level_convergence_meeting) {
                if (rb_attended_district_level_convergence_meeting_yes.isChecked()) {
                    ll_topics_discussed.setVisibility(View.VISIBLE);
                } else if (rb_attended_district_level_convergence_meeting_no.isChecked()) {
                    ll_topics_discussed.setVisibility(View.GONE);
                }
            }
    }

    /**
     * Saving works offline, but the same validation as sending must pass first.
     */
    public void onClickSave(View v){
        if(isValidate()){
            SavedData(getJsonString());
        }
    }

    /**
     * The whole JSON document goes into one column of the SaveData_AnchorDistrict table.
     */
    private void SavedData(String jsonString) {
        insert=dbHelper.insertintoTable("SaveData_AnchorDistrict", DBHelper.SaveData_AnchorDistrict.DistrictColumData_cols, new String[]{jsonString});
        System.out.println("The insert Value is " +insert);
        if(insert==0){
            Helper.AlertMesg(this, "Data Cant Be Inserted");
        }else{
            Toast.makeText(this, "Data Saved Successfully", Toast.LENGTH_SHORT).show();
            // After a successful insert, a fresh copy of this activity replaces the current one.
            // The form then starts over with only the preference prefills.
            Intent mCallIntent=new Intent(AnchorPerson_DistMeeting.this,AnchorPerson_DistMeeting.class);
            startActivity(mCallIntent);
            finish();
        }
    }

    /**
     * Builds the payload shared by save and send. If a JSONException is thrown, the method returns
     * the empty string it started with.
     */
    private String getJsonString() {
        String finalString="";
        JSONObject sendingObject = new JSONObject();
        try {
            sendingObject.put("District_Code", com.blue.camlib.utils.PrefManger.getSharedPreferencesString(this, "dist_id", ""));
            sendingObject.put("Anchor_Name", com.blue.camlib.utils.PrefManger.getSharedPreferencesString(this, "anchorname", ""));
            sendingObject.put("MobileNo", com.blue.camlib.utils.PrefManger.getSharedPreferencesString(this, "phone", ""));
            sendingObject.put("Meeting_Date", et_date.getText().toString().trim());
            // Transaction_Date comes from the helper's "gps_time" source and not from the picked
            // meeting date.
            sendingObject.put("Transaction_Date", Helper.getDate("gps_time", 0L));
            // If neither button is checked, the answer is "No". isValidate rejects that case
            // before this point.
            sendingObject.put("APpt_District_Review",(rb_conducted_district_level_review_yes.isChecked())?"Yes":"No");
            // The follow-up answers are taken from the widgets only when the district review is
            // answered Yes.
            if (rb_conducted_district_level_review_yes.isChecked()) {
                sendingObject.put("APpt_Mandal_Review", (rb_mandal_wise_review_taken_yes.isChecked())?"Yes":"No");
                // The value sent is whatever getSelectedIndexs_star returns for the current
                // selection.
                sendingObject.put("APpt_DistrictReview_Topics", sp_topics_discussed_during_district_review.getSelectedIndexs_star());
                sendingObject.put("APpt_ResolutionDistrict_Meeting", et_resolutions_made_in_district_meeting.getText().toString().trim());
                sendingObject.put("APpt_District_Convergence", (rb_attended_district_level_convergence_meeting_yes.isChecked())?"Yes":"No");
                sendingObject.put("APpt_District_Convergence_topics", et_topics_discussed.getText().toString().trim());
                sendingObject.put("APpt_State_Review", (rb_attended_state_level_review_meeting_yes.isChecked())?"Yes":"No");
                sendingObject.put("APpt_State_Training", (rb_attended_state_level_training_on_hd_yes.isChecked())?"Yes":"No");
                sendingObject.put("APpt_Conduct_District_Training", (rb_conducted_district_level_trainings_yes.isChecked())?"Yes":"No");
                sendingObject.put("APpt_Training_OtherthanHD", (rb_attended_trainings_other_than_hd_yes.isChecked())?"Yes":"No");
                sendingObject.put("APpt_District_OtherthanHD", (rb_attended_district_level_meeting_other_than_hd_yes.isChecked())?"Yes":"No");
            } else {
                // The No branch puts the same ten keys with empty strings, so the object always
                // has the same set of keys. Any stale entries in hidden sections are left out.
                sendingObject.put("APpt_Mandal_Review", "");
                sendingObject.put("APpt_DistrictReview_Topics", "");
                sendingObject.put("APpt_ResolutionDistrict_Meeting", "");
                sendingObject.put("APpt_District_Convergence", "");
                sendingObject.put("APpt_District_Convergence_topics", "");
                sendingObject.put("APpt_State_Review", "");
                sendingObject.put("APpt_State_Training", "");
                sendingObject.put("APpt_Conduct_District_Training", "");
                sendingObject.put("APpt_Training_OtherthanHD", "");
                sendingObject.put("APpt_District_OtherthanHD", "");
            }
            // This pattern has to match the "gps_time" string. If parsing fails, monthValue and
            // yearValue are left out and everything else is still sent.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date d = sdf.parse(Helper.getDate("gps_time", 0L));
                // For a parsed time such as "… -07-… 10:00:00", "MM" gives "07" and "yyyy" gives
                // the four-digit year.
                sendingObject.put("monthValue", (String) DateFormat.format("MM", d));
                sendingObject.put("yearValue", (String) DateFormat.format("yyyy", d));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            sendingObject.put("Is_Active", "Y");
            sendingObject.put("InsertedFrom", "M");
            sendingObject.put("HD_Version", Constant.version);
            // This is reached only if no put threw, so a partly built object is never returned.
            finalString=sendingObject.toString();
        } catch ( JSONException e) {
            e.printStackTrace();
        }
        return  finalString;
    }

    /**
     * With no network, the user gets a toast and nothing is stored or sent.
     */
    public void onClickSend(View v){
        if (isValidate()){
            if(Helper.isNetworkAvailable(this)){
                sendDataTotheServer(getJsonString());
            }else{
                Helper.showToast(this, "Plese check internet connection");
            }
        }
    }

    /**
     * The dialog cannot be cancelled, which blocks further taps while the request runs. The
     * request itself goes on a worker thread because Android forbids network calls on the main
     * thread.
     */
    private void sendDataTotheServer(String jsonString) {
        pd = new ProgressDialog(this);
        pd.setMessage("Please Wait Sending  Data...");
        pd.setCancelable(false);
        pd.show();
        Thread t = new Thread() {
            @Override
            public void run() {
                WebserviceCall wsc = new WebserviceCall();
                // The JSON is passed under the parameter name "AApt_DistrictMeetings", together
                // with the app version, to the "APpt_DistrictMeetings_Method" operation.
                strResponse = wsc.callCService(Constant.url_registration,
                        "APpt_DistrictMeetings_Method", new String[]{"AApt_DistrictMeetings", "version"},
                        new String[]{jsonString, Constant.version});
                // The worker assigns strResponse first and only then posts the message, so the
                // Handler reads the finished value. The message's what code is not used.
                handSubmit.sendEmptyMessage(0);
            }
        };
        t.start();
    }
    /**
     * The Handler is created during field initialisation on the main thread, so handleMessage runs
     * there and can touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler handSubmit = new Handler() {
        // The dialog is closed before parsing, so it goes away even when the response is unusable.
        // A null or malformed response shows a failure message and leaves the user on the form.
        public void handleMessage(Message msg) {
            pd.dismiss();
            pd.cancel();
            try {
                JSONObject jsonObject = new JSONObject(strResponse);
                // getString throws if "status" is missing, and that sends control to the catch
                // block. Any status other than "200" keeps the user on the form.
                if (jsonObject.getString("status").equals("200")) {
                    System.out.println("response finalData :" + strResponse);
                    Helper.showToast(AnchorPerson_DistMeeting.this, "Data Submitted Successful");
                    // A successful submission goes to the Menu screen and closes this form.
                    Intent mainIntent = new Intent(AnchorPerson_DistMeeting.this, Menu.class);
                    startActivity(mainIntent);
                    finish();
                }else{
                    // optString gives an empty message instead of throwing when the server sends
                    // no "message" key.
                    Helper.AlertMesg(AnchorPerson_DistMeeting.this, jsonObject.optString("message"));
                }
            }catch (Exception e){
                e.printStackTrace();
                Helper.AlertMesg(AnchorPerson_DistMeeting.this, "Data Not Submitted. Please Try Again");
            }
        }
    };
    /**
     * Checks the rules in form order and stops at the first failure, so only one error is shown
     * per tap. Every rule after the review question applies only when that question is answered
     * Yes.
     */
    private boolean isValidate() {
        boolean flag = true;
        // isDigitsOnly is true for an empty string, so an untouched date field fails here. A
        // picked date such as "yyyy-MM-dd" contains hyphens and passes.
        if(TextUtils.isDigitsOnly(et_date.getText().toString().trim())){
            Helper.showToast(this, getString(R.string.please_select_date));
            flag = false;
        }else if (!rb_conducted_district_level_review_yes.isChecked()&&!rb_conducted_district_level_review_no.isChecked()) {
            Helper.showLongToast(this, getString(R.string.please_select) + " " + getString(R.string._1_conducted_district_level_review_meeting_with_mandal_hd_anchor_persons));
            flag = false;
        }else if (rb_conducted_district_level_review_yes.isChecked() && !rb_mandal_wise_review_taken_yes.isChecked() && !rb_mandal_wise_review_taken_no.isChecked()) {
            Helper.showLongToast(this, getString(R.string.please_select) + " " + getString(R.string._2_mandal_wise_review_taken_up_by_hd_district_anchor_persons));
            flag = false;
        }else if (rb_conducted_district_level_review_yes.isChecked() && rb_mandal_wise_review_taken_yes.isChecked() && sp_topics_discussed_during_district_review.getSelectedIndexs_().equals("0")) {
            Helper.setSPError(this, sp_topics_discussed_during_district_review, getString(R.string.please_select) + " " + getString(R.string._2_1_topics_discussed_during_district_review_meeting_with_mandal_hd_anchor_persons));
            flag = false;
        }else if (rb_conducted_district_level_review_yes.isChecked() && rb_mandal_wise_review_taken_yes.isChecked() && et_resolutions_made_in_district_meeting.getText().length()==0) {
            Helper.setETError(et_resolutions_made_in_district_meeting, getString(R.string.please_enter));
            flag = false;
        }else if(rb_conducted_district_level_review_yes.isChecked()&&!rb_attended_district_level_convergence_meeting_yes.isChecked()&&!rb_attended_district_level_convergence_meeting_no.isChecked()){
            Helper.showLongToast(this, getString(R.string.please_select) + " " + getString(R.string._4_attended_district_level_convergence_meeting));
            flag = false;
        }else if (rb_conducted_district_level_review_yes.isChecked() && rb_attended_district_level_convergence_meeting_yes.isChecked() && et_topics_discussed.getText().length()==0){
            Helper.setETError(et_topics_discussed, getString(R.string.please_enter));
            flag = false;
        }else if(rb_conducted_district_level_review_yes.isChecked()&&!rb_attended_state_level_review_meeting_yes.isChecked()&&!rb_attended_state_level_review_meeting_no.isChecked()){
            Helper.showLongToast(this, getString(R.string.please_select) + " " + getString(R.string._5_attended_state_level_review_meeting));
            flag = false;
        }else if(rb_conducted_district_level_review_yes.isChecked()&&!rb_attended_state_level_training_on_hd_yes.isChecked()&&!rb_attended_state_level_training_on_hd_no.isChecked()){
            Helper.showLongToast(this, getString(R.string.please_select) + " " + getString(R.string._6_attended_state_level_training_on_hd));
            flag = false;
        }else if(rb_conducted_district_level_review_yes.isChecked()&&!rb_conducted_district_level_trainings_yes.isChecked()&&!rb_conducted_district_level_trainings_no.isChecked()){
            Helper.showLongToast(this, getString(R.string.please_select) + " " + getString(R.string._7_conducted_district_level_trainings));
            flag = false;
        }else if(rb_conducted_district_level_review_yes.isChecked()&&!rb_attended_trainings_other_than_hd_yes.isChecked()&&!rb_attended_trainings_other_than_hd_no.isChecked()){
            Helper.showLongToast(this, getString(R.string.please_select) + " " + getString(R.string._8_attended_trainings_other_than_hd));
            flag = false;
        }else if(rb_conducted_district_level_review_yes.isChecked()&&!rb_attended_district_level_meeting_other_than_hd_yes.isChecked()&&!rb_attended_district_level_meeting_other_than_hd_no.isChecked()){
            Helper.showLongToast(this, getString(R.string.please_select) + " " + getString(R.string._9_attended_district_level_meeting_other_than_hd));
            flag = false;
        }
    // The result is true only if none of the branches above fired.
    return flag ;
}
}
