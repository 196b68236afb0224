/*
 * Records a community coordinator's attendance at district-level meetings and trainings for one
 * date, then stores the record on the device or sends it to a web service. The flow starts at the
 * date field: tapping it launches a GPS capture, and only a successful result opens a date picker
 * capped at the GPS time. Choosing the event type checks the CheckData table for an earlier record
 * of that type on that date, sets HDCC_DLP and reveals the matching sections. Save and Send both
 * run validate and getJsonString. A successful save or send adds a CheckData row holding HDCC_DLP
 * and the date, which blocks a second entry of that type for that date. The name and phone come
 * from a web service when the network is up, otherwise from the local master table.
 */
package com.talriria.mishd_indicators.hd_cc;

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
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blue.camlib.TalririaActivity;
import com.blue.camlib.gps.GPSActivity;
import com.blue.camlib.utils.Helper;
import com.talriria.mishd_indicators.Menu;
import com.talriria.mishd_indicators.MultiSelectionSpinner;
import com.talriria.mishd_indicators.PrefManger;
import com.talriria.mishd_indicators.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own radio-group listener, so findviews can register it on
 * rg_district_level_review and onCheckedChanged toggles the topics section.
 */
public class DistrictLevelPTM_CC extends TalririaActivity implements
        RadioGroup.OnCheckedChangeListener {
    /**
     * District and mandal are filled from preferences, name and phone from the web service or the
     * master table, and et_date is set only by the picker that opens after a GPS capture.
     */
    EditText et_district, et_mandal, et_anchor_person_name, et_phone_no,
            et_date, et_entry, et_APRIGPconvergencemeetingentry,
            et_APRIGPconvergenclineDepartentry,
            et_otherattendmeetingentry, et_othertrainingentry;
    /**
     * Multi-select spinners; validate treats a selected-index string of "0" as no choice, and the
     * listeners reset a spinner with setSelection(0).
     */
    MultiSelectionSpinner sp_distrcit_level_attended_program,
            sp_districit_level_attended,
            sp_district_topic_level_attended,
            sp_APRIGP_topic_level_attended,
            sp_APRIGP_line_depart_topic_level_attended,
            sp_district_training_topic;
    RadioButton rb_district_level_review_yes,
            rb_district_level_review_no;

    /**
     * Sections shown or hidden by the spinner listeners; getJsonString reads their visibility to
     * decide whether a field's value or an empty string goes into the record, so a hidden section
     * contributes nothing.
     */
    LinearLayout districtLevelmeetingLayout_ll, districtLevelmeetingLayout_total, districtmeetingspinnerLayout,
            topicdiscussLayout, APRIGPconvergenclineDepartmentLayout,
            districtotherAttendedLayout, districtLeveltraingingLayout_total,
            districtother_TrainingLayout, districtlevelMeetinglayout, APRIGPconvergencemeetingLayout;
    RadioGroup rg_district_level_review;

    public DatePickerDialog datePickerDialog;
    /**
     * The same yyyy-MM-dd string in Locale.US goes into et_date, the CheckData duplicate key and
     * Meeting_Date, so duplicate lookups match only while this format stays fixed.
     */
    public SimpleDateFormat dateFormatter;
    /**
     * Row id returned by the last local insert in SavedData, where 0 is taken as failure.
     */
    long insert = 0;

    /**
     * Raw reply from the submit call, written on the worker thread in sendDataTotheServer and read
     * by handSubmit after that thread posts its message.
     */
    String strResponse;
    /**
     * Starts as an empty string rather than null, so startsWith in handleCCphoneData has a string
     * to test.
     */
    String ccAndMobileResponce = "";
    TextView tv_training_on_dl_ml_pl;
    /**
     * Created in sendDataTotheServer and dismissed in handSubmit, so handSubmit must run only
     * after a send has created it.
     */
    ProgressDialog pd = null;
    /**
     * Task key for the current entry: HDCC_DLP_MEET, HDCC_DLP_TRAIN or HDCC_DLP_MEET_TRAIN. The
     * event spinner sets it after its duplicate check, and it is written to CheckData with the
     * date after a save or a successful send.
     */
    String HDCC_DLP = "";
    DBHelper dbHelper;
    /**
     * Runs on the main thread once the submit worker finishes; the reply must be JSON with a
     * status field, and only the status "200" counts as success.
     */
    @SuppressLint("HandlerLeak")
    private Handler handSubmit = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            pd.dismiss();
            pd.cancel();

            JSONObject jo = null;
            try {
                jo = new JSONObject(strResponse);
                String status = jo.getString("status");
                if (status.equals("200")) {
                    System.out.println("response finalData :"
                            + strResponse);
                    Helper.showToast(DistrictLevelPTM_CC.this,
                            "Data Submitted Successful");
                    // Marks this type and date as sent, so the event spinner refuses the same type
                    // on the same date; the date is read again from et_date, which only the picker
                    // sets.
                    dbHelper.insertintoTable("CheckData", new String[]{"Task_Type", "Datee"}, new String[]{HDCC_DLP, et_date.getText().toString().trim()});
                    // On success the user goes to Menu and this screen finishes; on any other
                    // status the screen stays open with its input so the send can be tried again.
                    Intent intent = new Intent(DistrictLevelPTM_CC.this,
                            Menu.class);
                    startActivity(intent);
                    finish();
                } else {
                    // The server's message field is shown as it is; optString gives an empty
                    // string when the field is missing.
                    Helper.AlertMesg(DistrictLevelPTM_CC.this,
                            jo.optString("message"));

                }

            } catch (Exception e) {
                e.printStackTrace();
                // Unparseable replies and replies without a status field end here, and the form
                // keeps what was entered.
                Helper.AlertMesg(DistrictLevelPTM_CC.this, "Data Cant Be Sent");
            }
        }
    };

    private int mandal_gpsRequestCode = 130;
    /**
     * Request code for the GPS capture started from et_date; onActivityResult opens the date
     * picker only for this code.
     */
    private int dist_gpsRequestCode = 131;
    private int state_gpsRequestCode = 132;
    String dateTimeFromGPSString;
    /**
     * GPS fix time in milliseconds from the capture result; it becomes the latest day the picker
     * allows.
     */
    long dateTimeFromGPS;
    /**
     * Location string returned by the capture under the key gps_data.
     */
    String gpsData;
    String maxDate;
   long minDate;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_district_level_ptm_cc);
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd",
                Locale.US);
        // Opens the database before findviews runs, because with no network findviews reads the
        // first row of HD_CC_Master straight away.
        dbHelper = new DBHelper(this);
        dbHelper.getReadableDatabase();
        findviews();

    }

    @Override
    protected void onDestroy() {
        // Releases the helper when the screen is destroyed; the null check covers a destroy that
        // comes before onCreate assigned it.
        if (dbHelper != null)
            dbHelper.close();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture, and any other request code, ends in the toast below, so
        // no date can be chosen without a GPS result.
        if (resultCode == RESULT_OK && requestCode == dist_gpsRequestCode) {

                gpsData = data.getExtras().getString("gps_data");
                dateTimeFromGPS = data.getExtras().getLong("gps_time");
                dateTimeFromGPSString = Helper.getDate(dateTimeFromGPS, 0);
                Calendar newCalendar = Calendar.getInstance();

                // The picker opens on today's device date; the chosen day is formatted, stored in
                // preferences under meetingdate and shown in et_date.
                datePickerDialog = new DatePickerDialog(this,
                        new DatePickerDialog.OnDateSetListener() {

                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                Calendar newDate = Calendar.getInstance();

                                // Only the year, month and day are replaced, so newDate keeps the
                                // current clock time, which carries into the tag below.
                                newDate.set(year, monthOfYear, dayOfMonth);
                                et_date.setText(dateFormatter.format(newDate
                                        .getTime()));
                                PrefManger.putSharedPreferencesString(
                                        DistrictLevelPTM_CC.this, "meetingdate",
                                        et_date.getText().toString().trim());
                                // The tag is the chosen day's millis plus 86,400,000 ms (24 × 60 ×
                                // 60 × 1000), one day later; a day picked while the clock reads
                                // 10:00 gives a tag at 10:00 on the next day.
                                et_date.setTag(newDate.getTimeInMillis() + 24 * 60
                                        * 60 * 1000);
                                // A new date needs the event type chosen again so the duplicate
                                // check reruns.
                                HDCC_DLP = "";
                                sp_distrcit_level_attended_program.setSelection(0);
                            }

                        }, newCalendar.get(Calendar.YEAR), newCalendar
                        .get(Calendar.MONTH), newCalendar
                        .get(Calendar.DAY_OF_MONTH));
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, newCalendar.get(Calendar.YEAR));
                cal.set(Calendar.MONTH, newCalendar.get(Calendar.MONTH));
                cal.set(Calendar.DAY_OF_MONTH, newCalendar.get(Calendar.DAY_OF_MONTH)-1);
               // The upper bound comes from the GPS result, so the latest selectable day follows
               // the GPS time rather than the device clock.
               datePickerDialog.getDatePicker().setMaxDate(dateTimeFromGPS);
                /* 1546281000000 Corresponding        01-01-2019*/
               datePickerDialog.getDatePicker().setMinDate(Long.parseLong("1546281000000"));
                datePickerDialog.show();
        } else {
            showToast("GPS Failed! Please Capture Again...", Toast.LENGTH_SHORT);

        }
    }

    /*
     * Find all the views and implementing some listeners
     */
    private void findviews() {
        // Binds the views, fills district and mandal, wires every listener and loads the contact
        // name and phone; onCreate calls it once, after opening the database.
        tv_training_on_dl_ml_pl = (TextView) findViewById(R.id.tv_training_on_dl_ml_pl);
        et_district = (EditText) findViewById(R.id.et_district);
        et_mandal = (EditText) findViewById(R.id.et_mandal);
        et_anchor_person_name = (EditText) findViewById(R.id.et_anchor_person_name);
        et_phone_no = (EditText) findViewById(R.id.et_phone_no);
        et_date = (EditText) findViewById(R.id.et_date);
        et_entry = (EditText) findViewById(R.id.et_entry);
        et_APRIGPconvergencemeetingentry = (EditText) findViewById(R.id.et_APRIGPconvergencemeetingentry);
        et_APRIGPconvergenclineDepartentry = (EditText) findViewById(R.id.et_APRIGPconvergenclineDepartentry);
        et_otherattendmeetingentry = (EditText) findViewById(R.id.et_otherattendmeetingentry);
        et_othertrainingentry = (EditText) findViewById(R.id.et_othertrainingentry);
        sp_distrcit_level_attended_program = (MultiSelectionSpinner) findViewById(R.id.sp_distrcit_level_attended_program);
        sp_districit_level_attended = (MultiSelectionSpinner) findViewById(R.id.sp_districit_level_attended);
        sp_district_topic_level_attended = (MultiSelectionSpinner) findViewById(R.id.sp_district_topic_level_attended);
        sp_APRIGP_topic_level_attended = (MultiSelectionSpinner) findViewById(R.id.sp_APRIGP_topic_level_attended);
        sp_APRIGP_line_depart_topic_level_attended = (MultiSelectionSpinner) findViewById(R.id.sp_APRIGP_line_depart_topic_level_attended);
        sp_district_training_topic = (MultiSelectionSpinner) findViewById(R.id.sp_district_training_topic);
        districtLevelmeetingLayout_total = (LinearLayout) findViewById(R.id.districtLevelmeetingLayout_total);
        districtmeetingspinnerLayout = (LinearLayout) findViewById(R.id.districtmeetingspinnerLayout);
        districtlevelMeetinglayout = (LinearLayout) findViewById(R.id.districtlevelMeetinglayout);
        topicdiscussLayout = (LinearLayout) findViewById(R.id.topicdiscussLayout);
        APRIGPconvergencemeetingLayout = (LinearLayout) findViewById(R.id.APRIGPconvergencemeetingLayout);
        APRIGPconvergenclineDepartmentLayout = (LinearLayout) findViewById(R.id.APRIGPconvergenclineDepartmentLayout);
        districtotherAttendedLayout = (LinearLayout) findViewById(R.id.districtotherAttendedLayout);
        districtLeveltraingingLayout_total = (LinearLayout) findViewById(R.id.districtLeveltraingingLayout_total);
        districtLevelmeetingLayout_ll = (LinearLayout) findViewById(R.id.districtLevelmeetingLayout_ll);
        districtother_TrainingLayout = (LinearLayout) findViewById(R.id.districtother_TrainingLayout);
        // The other-training section starts hidden, and only the training-topic listener shows it
        // again.
        districtother_TrainingLayout.setVisibility(View.GONE);
        rg_district_level_review = (RadioGroup) findViewById(R.id.rg_district_level_review);
        rg_district_level_review.setOnCheckedChangeListener(this);
        rb_district_level_review_yes = (RadioButton) findViewById(R.id.rb_district_level_review_yes);
        rb_district_level_review_no = (RadioButton) findViewById(R.id.rb_district_level_review_no);
        // District and mandal names come from preferences; an absent key leaves the field empty.
        et_district.setText(PrefManger.getSharedPreferencesString(this, "dist", ""));
        et_mandal.setText(PrefManger.getSharedPreferencesString(this, "mandal", ""));
        // Tapping the date field starts GPSActivity with the gps provider and fake_gps set to
        // false, instead of opening a picker; onActivityResult opens the picker once the capture
        // returns.
        et_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gpsIntent = new Intent(DistrictLevelPTM_CC.this, GPSActivity.class);
                gpsIntent.putExtra("PROVIDER", "gps");
                gpsIntent.putExtra("fake_gps", false);
                // The request code ties this launch to the branch in onActivityResult that builds
                // the date picker.
                startActivityForResult(gpsIntent, dist_gpsRequestCode);
            }
        });


        /*
         * Implementing Listeners to all the spinners
         */

        /*
         * DistrictLevelmeetingLayout Visile Sptinners implementation
         */
        sp_distrcit_level_attended_program.setItems(getResources()
                .getStringArray(
                        R.array.district_level_attend_program_cc_dlm));
        // Every change to the event type first hides all sections and clears the dependent
        // spinners and other-text fields, then reveals sections for the new selection, so no stale
        // section or text survives a change.
        sp_distrcit_level_attended_program
                .setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {

                    @Override
                    public void selectedStrings(List<String> strings) {

                    }

                    @Override
                    public void selectedIndices(List<Integer> indices) {
                        // Without a date there is nothing to check for duplicates, so the reset
                        // runs and no section is revealed.
                        if (TextUtils.isEmpty(et_date.getText().toString().trim())) {
                            Helper.showToast(DistrictLevelPTM_CC.this, "First Capture Meeting Date");
                            districtLevelmeetingLayout_total.setVisibility(View.GONE);
                            districtmeetingspinnerLayout
                                    .setVisibility(View.GONE);
                            districtLeveltraingingLayout_total.setVisibility(View.GONE);
                            districtother_TrainingLayout.setVisibility(View.GONE);
                            sp_district_training_topic.setSelection(0);
                            sp_districit_level_attended.setSelection(0);
                            sp_district_training_topic.setSelection(0);
                            et_otherattendmeetingentry.setText("");
                            et_othertrainingentry.setText("");

                        } else {

                            districtLevelmeetingLayout_total.setVisibility(View.GONE);
                            districtmeetingspinnerLayout
                                    .setVisibility(View.GONE);
                            districtLeveltraingingLayout_total.setVisibility(View.GONE);
                            districtother_TrainingLayout.setVisibility(View.GONE);
                            sp_district_training_topic.setSelection(0);
                            sp_districit_level_attended.setSelection(0);
                            sp_district_training_topic.setSelection(0);
                            et_otherattendmeetingentry.setText("");
                            et_othertrainingentry.setText("");

                            // Going by the keys and messages below, index 1 stands for meetings
                            // and index 2 for trainings; a single choice checks only its own key,
                            // and a single index 0 reveals nothing.
                            if (indices.size() == 1) {

                                if (indices.get(0) == 1) {
                                    // Looks for a CheckData row with this key and the exact date
                                    // string; any match blocks the entry.
                                    List<List<String>> saved_Data = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type",
                                            new String[]{"Task_Type", "Datee"},
                                            new String[]{"HDCC_DLP_MEET", et_date.getText().toString().trim()}
                                    );
                                    if (saved_Data.size() > 0) {

                                        Helper.showToast(DistrictLevelPTM_CC.this, "Already Data Sent For District Level Meetings");
                                        // Resetting to 0 drops the choice, so validate rejects a
                                        // save until the user picks a type that has no record on
                                        // this date.
                                        sp_distrcit_level_attended_program.setSelection(0);
                                    } else {
                                        HDCC_DLP = "HDCC_DLP_MEET";
                                        districtLevelmeetingLayout_total.setVisibility(View.VISIBLE);
                                        districtmeetingspinnerLayout.setVisibility(View.VISIBLE);
                                        districtLeveltraingingLayout_total.setVisibility(View.GONE);
                                    }

                                } else if (indices.get(0) == 2) {
                                    List<List<String>> saved_Data = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type",
                                            new String[]{"Task_Type", "Datee"},
                                            new String[]{"HDCC_DLP_TRAIN", et_date.getText().toString().trim()}
                                    );
                                    if (saved_Data.size() > 0) {

                                        Helper.showToast(DistrictLevelPTM_CC.this, "Already Data Sent For District Level Trainings");
                                        sp_distrcit_level_attended_program.setSelection(0);
                                    } else {
                                        HDCC_DLP = "HDCC_DLP_TRAIN";
                                        districtLevelmeetingLayout_total.setVisibility(View.GONE);
                                        districtmeetingspinnerLayout.setVisibility(View.GONE);
                                        districtLeveltraingingLayout_total.setVisibility(View.VISIBLE);
                                    }
                                }

                            } else if (indices.size() == 2) {
                                // With both types chosen, all three keys are checked, and an
                                // earlier combined, meeting-only or training-only record on this
                                // date each blocks the entry; after a meeting-only record for a
                                // date, choosing both on that date finds saved_Data_M and shows
                                // the meetings message.
                                List<List<String>> saved_Data_MT = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type",
                                        new String[]{"Task_Type", "Datee"},
                                        new String[]{"HDCC_DLP_MEET_TRAIN", et_date.getText().toString().trim()}
                                );
                                List<List<String>> saved_Data_M = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type",
                                        new String[]{"Task_Type", "Datee"},
                                        new String[]{"HDCC_DLP_MEET", et_date.getText().toString().trim()}
                                );
                                List<List<String>> saved_Data_T = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type",
                                        new String[]{"Task_Type", "Datee"},
                                        new String[]{"HDCC_DLP_TRAIN", et_date.getText().toString().trim()}
                                );
                                if (saved_Data_MT.size() > 0) {

                                    Helper.showToast(DistrictLevelPTM_CC.this, "Already Data Sent For District Level Meetings And Trainings");
                                    sp_distrcit_level_attended_program.setSelection(0);
                                } else if (saved_Data_M.size() > 0) {

                                    Helper.showToast(DistrictLevelPTM_CC.this, "Already Data Sent For District Level Meetings");
                                    sp_distrcit_level_attended_program.setSelection(0);
                                } else if (saved_Data_T.size() > 0) {

                                    Helper.showToast(DistrictLevelPTM_CC.this, "Already Data Sent For District Level Trainings");
                                    sp_distrcit_level_attended_program.setSelection(0);
                                } else {
                                    // Both sections open and the combined key is what gets
                                    // recorded after a save or send.
                                    HDCC_DLP = "HDCC_DLP_MEET_TRAIN";
                                    districtLevelmeetingLayout_total.setVisibility(View.VISIBLE);
                                    districtmeetingspinnerLayout.setVisibility(View.VISIBLE);
                                    districtLeveltraingingLayout_total.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Any other number of chosen items, such as none, leaves every
                                // section hidden and does not change HDCC_DLP.
                                districtLevelmeetingLayout_total.setVisibility(View.GONE);
                                districtmeetingspinnerLayout.setVisibility(View.GONE);
                                districtLeveltraingingLayout_total.setVisibility(View.GONE);
                            }
                        }
                    }
                });

        sp_districit_level_attended
                .setItems(getResources()
                        .getStringArray(
                                R.array.district_level_attend_meeting_topic_discussed));
        sp_districit_level_attended
                .setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {

                    @Override
                    public void selectedStrings(List<String> strings) {

                    }

                    // Every change hides all subsections first, and only index 4 reveals one, the
                    // free-text field for other attendees; indices 1 to 3 leave everything hidden.
                    @Override
                    public void selectedIndices(List<Integer> indices) {
                        districtLevelmeetingLayout_ll.setVisibility(View.GONE);
                        districtlevelMeetinglayout.setVisibility(View.GONE);
                        APRIGPconvergencemeetingLayout.setVisibility(View.GONE);
                        APRIGPconvergenclineDepartmentLayout.setVisibility(View.GONE);
                        districtotherAttendedLayout.setVisibility(View.GONE);
                        for (int i = 0; i < indices.size(); i++) {
                            if (indices.get(i) == 1) {
                            } else if (indices.get(i) == 2) {
                            } else if (indices.get(i) == 3) {
                            } else if (indices.get(i) == 4) {
                                // Once this field is visible, validate requires text in it and
                                // getJsonString sends that text.
                                districtotherAttendedLayout.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                });

        /*
         * Implementing District Layout Spinners
         */
        sp_district_topic_level_attended
                .setItems(getResources()
                        .getStringArray(
                                R.array.district_level_attend_meeting_topic));
        sp_district_topic_level_attended
                .setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {

                    @Override
                    public void selectedStrings(List<String> strings) {

                    }

                    @Override
                    public void selectedIndices(List<Integer> indices) {

                    }
                });
        /*
         * Implementing District Level APRIGP Spinners
         */
        sp_APRIGP_topic_level_attended
                .setItems(getResources()
                        .getStringArray(
                                R.array.district_level_attend_meeting_topic_discussed));
        sp_APRIGP_topic_level_attended
                .setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {

                    @Override
                    public void selectedStrings(List<String> strings) {

                    }

                    @Override
                    public void selectedIndices(List<Integer> indices) {


                    }
                });
        /*
         * Implementing APRIGPconvergenclineDepartmentLayout Spinners
         */

        sp_APRIGP_line_depart_topic_level_attended
                .setItems(getResources()
                        .getStringArray(
                                R.array.district_level_attend_meeting_topic_discussed));
        sp_APRIGP_line_depart_topic_level_attended
                .setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {

                    @Override
                    public void selectedStrings(List<String> strings) {

                    }

                    @Override
                    public void selectedIndices(List<Integer> indices) {


                    }
                });
        /*
         * Implementing Distric  TRaining Spinners
         */
        sp_district_training_topic
                .setItems(getResources()
                        .getStringArray(
                                R.array.district_level_attend_training_topic));
        sp_district_training_topic
                .setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {

                    @Override
                    public void selectedStrings(List<String> strings) {

                    }

                    // Index 4 alone reveals the other-training text field, which validate then
                    // requires and getJsonString sends; any other selection keeps it hidden.
                    @Override
                    public void selectedIndices(List<Integer> indices) {
                        districtother_TrainingLayout.setVisibility(View.GONE);
                        for (int i = 0; i < indices.size(); i++) {
                            if (indices.get(i) == 1) {

                            } else if (indices.get(i) == 2) {

                            } else if (indices.get(i) == 3) {

                            } else if (indices.get(i) == 4) {
                                districtother_TrainingLayout.setVisibility(View.VISIBLE);

                            }

                        }

                    }
                });


        // The contact comes from the web service when a network is available, otherwise from the
        // local master table.
        if (Helper.isNetworkAvailable(this)) {
            getCcnamePhoneNum();
        } else {
            List<List<String>> i = dbHelper.getTableData("HD_CC_Master");
            // Offline, the first row of HD_CC_Master supplies the name from column 2 and the phone
            // from column 3.
            et_anchor_person_name.setText(i.get(0).get(2));
            et_phone_no.setText(i.get(0).get(3));
        }
    }

    /*
     * Getting CC Phone And Name
     */
    public void getCcnamePhoneNum() {

        // The dialog opened here is closed in handleCCphoneData when the reply arrives.
        showProgressDialog("Fetching Data for name and mobile no .Please Wait...");
        // The web call runs on a worker thread and hands back through a Handler, because Android
        // views can be changed only on the main thread.
        new Thread() {

            @Override
            public void run() {
                WebserviceCall wsc = new WebserviceCall();
                // Designation 1 looks up by mandal with getCCs; any other designation, including a
                // missing one, looks up by district with getAnchorData.
                if (PrefManger.getSharedPreferencesString(DistrictLevelPTM_CC.this,
                        "desg_id", "").equals("1")) {

                    ccAndMobileResponce = wsc.callCService(Constant.url_for_getMandals, "getCCs",
                            new String[]{
                                    "mandal_id"
                            },
                            new String[]{PrefManger
                                    .getSharedPreferencesString(
                                            DistrictLevelPTM_CC.this,
                                            "mandal_id", "")}

                    );
                } else {
                    ccAndMobileResponce = wsc.callCService(Constant.url_for_getMandals, "getAnchorData",
                            new String[]{
                                    "dist_id"
                            },
                            new String[]{PrefManger
                                    .getSharedPreferencesString(
                                            DistrictLevelPTM_CC.this,
                                            "dist_id", "")}

                    );
                }
                // The reply is already in the field when the message is sent, so the handler reads
                // the finished string.
                handleCCphoneData.sendEmptyMessage(0);
            }
        }.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler handleCCphoneData = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Closes the dialog opened in getCcnamePhoneNum before parsing, whatever the reply.
            closeProgressDialog();
            System.out.println("response" + ccAndMobileResponce);
            // Only replies starting with $200 are used; any other reply leaves the name and phone
            // fields as they were.
            if (ccAndMobileResponce.startsWith("$200")) {
                // substring(5) drops the first five characters, the $200 prefix and one separator,
                // and the rest splits on ^; for example $200|NAME^PHONE gives NAME and PHONE, and
                // a reply with no ^ part leaves the phone empty.
                String[] distArr = ccAndMobileResponce.substring(5).split(
                        "\\^");
                if (distArr.length > 0) {

                    if (PrefManger.getSharedPreferencesString(DistrictLevelPTM_CC.this,
                            "desg_id", "").equals("1")) {
                        et_anchor_person_name.setText(distArr[0]);
                        et_phone_no.setText(distArr.length > 1 ? distArr[1] : "");
                    } else {
                        et_anchor_person_name.setText(distArr[0]);
                        et_phone_no.setText(distArr.length > 1 ? distArr[1] : "");
                    }
                }
            }
        }
    };

    /*
     * Validation Catching For All Empties
     */
    private boolean validate() {
        // The checks form one else-if chain in a fixed order, so only the first failure is
        // flagged, and the user sees the next one only after fixing it and trying again.
        boolean flag = true;
        // isDigitsOnly is true for an empty string and false for a yyyy-MM-dd date because of its
        // dashes, so this check catches a date that was never picked.
        if (TextUtils.isDigitsOnly(et_date.getText().toString().trim())) {
            Helper.showToast(this, getString(R.string.please_select_date));
            flag = false;
        } else if (sp_distrcit_level_attended_program.getSelectedIndexs_()
                .equals("0")) {
            // Catches a save with no event type, including one reset to 0 by a duplicate check.
            Helper.setSPError(
                    this,
                    sp_distrcit_level_attended_program,
                    getString(R.string.please_select) + " "
                            + getString(R.string.district_level_attended_program));
            flag = false;
        } else if (sp_distrcit_level_attended_program.getSelectedIndexs_()
                .contains("1")
                && sp_districit_level_attended.getSelectedIndexs_().equals("0")) {
            // When meetings are among the chosen events, at least one meeting kind must be picked.
            Helper.setSPError(this, sp_districit_level_attended,
                    getString(R.string.please_select) + " "
                            + getString(R.string.district_attend_meeting));
            flag = false;
        } else if (sp_districit_level_attended.getSelectedIndexs_().contains("4")
                && TextUtils.isEmpty(et_otherattendmeetingentry.getText().toString()
                .trim())) {
            // Index 4 of the meeting spinner is the choice that reveals the other-attendees field,
            // so its text becomes required here.
            Helper.setETError(et_otherattendmeetingentry,
                    getString(R.string.please_enter) + " " + getString(R.string._4_what_are_the_topics_discussed_cc_dlp));
            flag = false;
        } else if (sp_distrcit_level_attended_program.getSelectedIndexs_().contains("2")
                && sp_district_training_topic.getSelectedIndexs_().equals("0")) {
            // When trainings are among the chosen events, at least one training topic must be
            // picked.
            Helper.setSPError(this, sp_district_training_topic,
                    getString(R.string.please_select) + " " + getString(R.string._5_1));
            flag = false;
        } else if (sp_district_training_topic.getSelectedIndexs_().contains("4")
                && TextUtils.isEmpty(et_othertrainingentry.getText().toString()
                .trim())) {
            // Index 4 of the training spinner reveals the other-training field, so its text is
            // required here.
            Helper.setETError(et_othertrainingentry,
                    getString(R.string.please_enter) + " " + getString(R.string._5_2));
            flag = false;
        }

        return flag;
    }

    /**
     * Yes shows the topics section and No hides it; the group is compared with the one registered
     * in findviews.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group == rg_district_level_review) {
            if (rb_district_level_review_yes.isChecked()) {
                topicdiscussLayout.setVisibility(View.VISIBLE);
            } else if (rb_district_level_review_no.isChecked()) {
                topicdiscussLayout.setVisibility(View.GONE);
            }

        }
    }

    /*
     * Onclick on Save Buttion
     */

    public void onClickSave(View v) {
        // Save keeps the record on the device without checking the network, while Send needs a
        // connection.
        if (validate()) {
            SavedData(getJsonString());
        }
    }

    private void SavedData(String jsonString) {

        // Stores the whole JSON record as a single row in SaveData_AnchorDistrict.
        insert=dbHelper.insertintoTable("SaveData_AnchorDistrict", DBHelper.SaveData_AnchorDistrict.DistrictColumData_cols,new String[]{jsonString});
        System.out.println("The insert Value is " + insert);
        if (insert == 0) {
            Helper.AlertMesg(this, "Data Cant Be Inserted");
        } else {
            // A local save also marks the type and date in CheckData, so the same type cannot be
            // entered again for that date even before the record is sent.
            dbHelper.insertintoTable("CheckData", new String[]{"Task_Type", "Datee"}, new String[]{HDCC_DLP, et_date.getText().toString().trim()});
            Toast.makeText(this, "Data Saved Successfully", Toast.LENGTH_SHORT).show();
            // Restarts this screen as a new instance and finishes the old one, which leaves an
            // empty form for the next entry.
            Intent intent = new Intent(DistrictLevelPTM_CC.this,
                    DistrictLevelPTM_CC.class);
            startActivity(intent);
            finish();
        }
    }

    private String getJsonString() {

        String finalString = "";
        // Collects preference codes, contact fields, the date and the chosen event indices, and
        // for each optional section either its value or an empty string, depending on whether that
        // section is visible.
        JSONObject jo_string = new JSONObject();
        try {
            // District and mandal codes are read through com.blue.camlib's PrefManger; a missing
            // key gives an empty string.
            jo_string.put("District_Code",com.blue.camlib.utils.PrefManger.getSharedPreferencesString(DistrictLevelPTM_CC.this, "dist_id", ""));
            jo_string.put("Mandal_Code",com.blue.camlib.utils.PrefManger.getSharedPreferencesString(DistrictLevelPTM_CC.this, "mandal_id", ""));
            jo_string.put("CC_Name", et_anchor_person_name.getText().toString().trim());
            jo_string.put("MobileNo", et_phone_no.getText().toString().trim());
            jo_string.put("Meeting_Date", et_date.getText().toString().trim());
            jo_string.put("DistrictLevel_Event_Attended", sp_distrcit_level_attended_program.getSelectedIndexs_star());

            // Visibility decides what is sent, not the spinner state, so an answer in a section
            // that the event spinner has since hidden goes out as an empty string.
            if (districtmeetingspinnerLayout.getVisibility()== View.VISIBLE){
                jo_string.put("Review_Meeting_Attended", sp_districit_level_attended.getSelectedIndexs_star());
            }else {
                jo_string.put("Review_Meeting_Attended", "");
            }

    if (districtotherAttendedLayout.getVisibility() == View.VISIBLE) {
            jo_string.put("Other_Meeting_attendees", et_otherattendmeetingentry.getText().toString().trim());
        }else {
        jo_string.put("Other_Meeting_attendees", "");
    }

    if (districtLeveltraingingLayout_total.getVisibility()==View.VISIBLE) {
        jo_string.put("DL_FrowhichTrainingAttended", sp_district_training_topic.getSelectedIndexs_star());
    } else {
        jo_string.put("DL_FrowhichTrainingAttended", "");
    }
    if (districtother_TrainingLayout.getVisibility()==View.VISIBLE) {
        jo_string.put("DL_otherTrainingAttended", et_othertrainingentry.getText().toString().trim());
    } else{   jo_string.put("DL_otherTrainingAttended", "");}


            // TASK_TYPE appends 1$ for meetings and 2 for trainings, and a trailing $ is then
            // trimmed; meetings alone give 1, trainings alone give 2, and indices 1 then 2 give
            // 1$2.
            String TASK_TYPE = "";
            for (int q = 0; q < sp_distrcit_level_attended_program.getSelectedIndices().size(); q++) {
                if (sp_distrcit_level_attended_program.getSelectedIndices().get(q) == 1) {
                    TASK_TYPE += "1$";
                } else if (sp_distrcit_level_attended_program.getSelectedIndices().get(q) == 2) {
                    TASK_TYPE += "2";
                }
            }

            if (TASK_TYPE.substring(TASK_TYPE.length() - 1).equals("$")) {
                jo_string.put("TASK_TYPE", TASK_TYPE.substring(0, TASK_TYPE.length() - 1));
            } else {
                jo_string.put("TASK_TYPE", TASK_TYPE);
            }


            finalString = jo_string.toString();
        } catch (JSONException e) {
            // After a JSON error the method returns an empty string, which the caller stores or
            // sends as it is.
            e.printStackTrace();
        }
        return finalString;
    }

    public void onClickSend(View v) {
        if (validate()) {
            // Validation runs before the network check, so field errors show even when offline.
            if (Helper.isNetworkAvailable(this)) {
                sendDataTotheServer(getJsonString());
            } else {
                Helper.showToast(this, "Plese check internet connection");
            }

        }

    }

    private void sendDataTotheServer(String jsonString) {

        // The dialog cannot be cancelled, which blocks input until handSubmit dismisses it.
        pd = new ProgressDialog(this);
        pd.setMessage("Please Wait Sending  Data...");
        pd.setCancelable(false);
        pd.show();
        new Thread() {

            @Override
            public void run() {
                WebserviceCall wsc = new WebserviceCall();
                // Sends the record with the district code, the app version and a Dynamictbl_Status
                // of 2 to APpt_StateDistrictMeetings_Method, and keeps the raw reply for
                // handSubmit.
                strResponse = wsc
                        .callCService(
                                Constant.url_registration,
                                "APpt_StateDistrictMeetings_Method",
                                new String[]{"InputString",
                                        "District_Code",
                                        "version",
                                        "Dynamictbl_Status"},
                                new String[]{jsonString, PrefManger
                                        .getSharedPreferencesString(
                                                DistrictLevelPTM_CC.this,
                                                "dist_id", ""),
                                        Constant.version, "2"}

                        );

                // Posting runs handSubmit on the main thread, where pd is dismissed and
                // strResponse is parsed.
                handSubmit.sendEmptyMessage(0);
            }
        }.start();

    }

}
