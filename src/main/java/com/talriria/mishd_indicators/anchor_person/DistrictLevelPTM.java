/*
 * Records a district anchor person's meetings and trainings for one date, and either stores the
 * record locally or posts it to a web service. The date comes from a GPS capture. Spinner
 * listeners show or hide form sections, and those visibility states are the state shared by
 * validate, getJsonString and check. A section's data is therefore checked, sent and recorded only
 * while that section is shown. Save and send both run validate first and then build the same JSON.
 * After a successful local insert, or a server reply with status "200", check writes CheckData
 * rows keyed by task type and date, and the listeners use those rows to refuse a second entry for
 * the same task on that date.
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
import android.widget.TextView;
import android.widget.Toast;

import com.blue.camlib.TalririaActivity;
import com.blue.camlib.gps.GPSActivity;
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
 * Implements the radio-group listener itself, so findviews registers this activity as the listener
 * for the review question.
 */
public class DistrictLevelPTM extends TalririaActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Formats the picked date as yyyy-MM-dd with US digits. The same text is shown in et_date and
     * used as the Datee key in every CheckData lookup and insert, so changing the pattern would
     * stop earlier rows from matching new dates.
     */
    public SimpleDateFormat dateFormatter;
    /**
     * Built again on each successful GPS result, so the picker's upper limit always follows the
     * latest fix.
     */
    public DatePickerDialog datePickerDialog;
    /**
     * Section containers whose visibility holds the form's state: the spinner and radio listeners
     * toggle them, and getJsonString and check read them to decide which values to send and which
     * CheckData rows to write.
     */
    LinearLayout districtLevelmeetingLayout_total, districtmeetingspinnerLayout
            , districtlevelMeetinglayout, topicdiscussLayout, APRIGPconvergencemeetingLayout, APRIGPconvergenclineDepartmentLayout
            , districtotherAttendedLayout, districtLeveltraingingLayout_total, districtLevelmeetingLayout_ll;
    TextView tv_training_on_dl_ml_pl;
    MultiSelectionSpinner sp_distrcit_level_attended_program, sp_districit_level_attended
            , sp_district_topic_level_attended, sp_APRIGP_topic_level_attended, sp_APRIGP_line_depart_topic_level_attended, sp_district_level_training, sp_district_training_topic;
    EditText et_date, et_district, et_anchor_person_name, et_phone_no, et_entry, et_APRIGPconvergencemeetingentry, et_APRIGPconvergenclineDepartentry, et_otherattendmeetingentry, et_no_of_attended_members_to_the_meeting_1_1_4
            , et_no_of_attended_members_to_the_meeting_1_2_3, et_no_of_attended_members_to_the_meeting_1_3_3, et_no_of_attended_members_to_the_meeting_1_4_2, et_no_of_attended_members_to_the_meeting_2_3;
    RadioGroup rg_district_level_review;
    RadioButton rb_district_level_review_yes, rb_district_level_review_no;
    /**
     * Created on the thread that builds the activity, so handleMessage runs there. The worker in
     * sendDataTotheServer stores strResponse before it posts message 0, which is why the reply can
     * be read here without being passed in the message.
     */
    @SuppressLint("HandlerLeak")
    private Handler handSubmit = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            pd.dismiss();
            pd.cancel();
            try {
                JSONObject jsonObject = new JSONObject(strResponse);
                // Only a string status of "200" counts as success. Any other status shows the
                // reply's message field, and optString gives an empty text when that field is
                // absent.
                if (jsonObject.getString("status").equals("200")) {
                    System.out.println("response finalData :" + strResponse);
                    Helper.showToast(DistrictLevelPTM.this, "Data Submitted Successful");

                    // check runs before the screen closes, so the CheckData rows for the sent
                    // tasks and date exist the next time this form is opened.
                    check();
                    Intent intent = new Intent(DistrictLevelPTM.this, Menu.class);
                    startActivity(intent);
                    finish();
                } else {
                    Helper.AlertMesg(DistrictLevelPTM.this, jsonObject.optString("message"));
                }
            } catch (Exception e) {
                // A reply that is not valid JSON, or has no status field, is printed and reported
                // to the user. The dialog has already been dismissed, so the user is left on the form.
                e.printStackTrace();
                Helper.AlertMesg(DistrictLevelPTM.this, "Data could not be sent. Please try again");
            }
        }
    };
    /**
     * Result of the last local insert; SavedData treats 0 as a failure and any other value as
     * stored.
     */
    long insert = 0;
    DBHelper dbHelper;
    /**
     * Created in sendDataTotheServer and dismissed by handSubmit once the reply has arrived.
     */
    ProgressDialog pd = null;
    String ANCHOR_DLP = "";
    String maxDate;
    long minDate;
    String dateTimeFromGPSString;
    /**
     * dist_gpsRequestCode (131) links the GPS request started from et_date to the result handled
     * in onActivityResult.
     */
    private int mandal_gpsRequestCode = 130, dist_gpsRequestCode = 131, state_gpsRequestCode = 132;
    String gpsData;
    /**
     * Written by the worker thread and read by handSubmit; it holds the raw text returned by
     * callCService.
     */
    String strResponse;
    /**
     * GPS fix time in milliseconds. It becomes the picker's maximum, so a meeting date cannot be
     * later than the captured fix.
     */
    long dateTimeFromGPS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_district_level_ptm);
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        dbHelper = new DBHelper(this);
        dbHelper.getReadableDatabase();
        findviews();
    }

    @Override
    protected void onDestroy() {
        if (dbHelper != null)
            dbHelper.close();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == dist_gpsRequestCode) {
            // data is read without a null check, so GPSActivity must return an Intent holding
            // gps_data and gps_time whenever it reports RESULT_OK.
            gpsData = data.getExtras().getString("gps_data");
            dateTimeFromGPS = data.getExtras().getLong("gps_time");
            dateTimeFromGPSString = Helper.getDate(dateTimeFromGPS, 0);
            final Calendar newCalendar = Calendar.getInstance();
            datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    Calendar newDate = Calendar.getInstance();
                    newDate.set(year, monthOfYear, dayOfMonth);
                    et_date.setText(dateFormatter.format(newDate.getTime()));
                    // Keeping the date under "meetingdate" leaves it in preferences after this
                    // screen closes.
                    PrefManger.putSharedPreferencesString(DistrictLevelPTM.this, "meetingdate", et_date.getText().toString().trim());
                    // The tag is the picked day at the current clock time plus 86,400,000 ms (24
                    // hours). For example, picking a day at 10:00 stores 10:00 on the following
                    // day.
                    et_date.setTag(newDate.getTimeInMillis() + 86400000);
                    // A new date needs the meetings and trainings chosen again so their duplicate
                    // checks rerun.
                    sp_districit_level_attended.setSelection(0);
                    sp_district_level_training.setSelection(0);
                }
            }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, newCalendar.get(Calendar.YEAR));
            cal.set(Calendar.MONTH, newCalendar.get(Calendar.MONTH));
            cal.set(Calendar.DATE, newCalendar.get(Calendar.DAY_OF_MONTH) - 1);
            // The limit comes from the GPS fix time rather than the device clock, so the latest
            // selectable day is the fix's day.
            datePickerDialog.getDatePicker().setMaxDate(dateTimeFromGPS);
            datePickerDialog.getDatePicker().setMinDate(Long.parseLong("1546281000000"));
            datePickerDialog.show();
        } else {
            showToast("GPS Failed! Please Capture Again...", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Binds every view, fills district, name and phone from preferences, and installs the
     * listeners that drive section visibility and the duplicate-date checks. It must run after
     * setContentView, because every lookup here needs the inflated layout.
     */
    private void findviews() {
        tv_training_on_dl_ml_pl = (TextView) findViewById(R.id.tv_training_on_dl_ml_pl);
        et_district = (EditText) findViewById(R.id.et_district);
        et_anchor_person_name = (EditText) findViewById(R.id.et_anchor_person_name);
        et_phone_no = (EditText) findViewById(R.id.et_phone_no);
        et_date = (EditText) findViewById(R.id.et_date);
        et_entry = (EditText) findViewById(R.id.et_entry);
        et_APRIGPconvergencemeetingentry = (EditText) findViewById(R.id.et_APRIGPconvergencemeetingentry);
        et_APRIGPconvergenclineDepartentry = (EditText) findViewById(R.id.et_APRIGPconvergenclineDepartentry);
        et_otherattendmeetingentry = (EditText) findViewById(R.id.et_otherattendmeetingentry);

        et_no_of_attended_members_to_the_meeting_1_1_4 = (EditText) findViewById(R.id.et_no_of_attended_members_to_the_meeting_1_1_4);
        et_no_of_attended_members_to_the_meeting_1_2_3 = (EditText) findViewById(R.id.et_no_of_attended_members_to_the_meeting_1_2_3);
        et_no_of_attended_members_to_the_meeting_1_3_3 = (EditText) findViewById(R.id.et_no_of_attended_members_to_the_meeting_1_3_3);
        et_no_of_attended_members_to_the_meeting_1_4_2 = (EditText) findViewById(R.id.et_no_of_attended_members_to_the_meeting_1_4_2);
        et_no_of_attended_members_to_the_meeting_2_3 = (EditText) findViewById(R.id.et_no_of_attended_members_to_the_meeting_2_3);


        sp_distrcit_level_attended_program = (MultiSelectionSpinner) findViewById(R.id.sp_distrcit_level_attended_program);
        sp_districit_level_attended = (MultiSelectionSpinner) findViewById(R.id.sp_districit_level_attended);
        sp_district_topic_level_attended = (MultiSelectionSpinner) findViewById(R.id.sp_district_topic_level_attended);

        sp_APRIGP_topic_level_attended = (MultiSelectionSpinner) findViewById(R.id.sp_APRIGP_topic_level_attended);
        sp_APRIGP_line_depart_topic_level_attended = (MultiSelectionSpinner) findViewById(R.id.sp_APRIGP_line_depart_topic_level_attended);

        sp_district_level_training = (MultiSelectionSpinner) findViewById(R.id.sp_district_level_training);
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

        rg_district_level_review = (RadioGroup) findViewById(R.id.rg_district_level_review);
        rg_district_level_review.setOnCheckedChangeListener(this);
        rb_district_level_review_yes = (RadioButton) findViewById(R.id.rb_district_level_review_yes);
        rb_district_level_review_no = (RadioButton) findViewById(R.id.rb_district_level_review_no);

        // These three fields are filled for display. getJsonString reads the values it sends from
        // preferences again, so edits made in these fields do not reach the record.
        et_district.setText(PrefManger.getSharedPreferencesString(this, "dist", ""));
        et_anchor_person_name.setText(PrefManger.getSharedPreferencesString(this, "anchorname", ""));
        et_phone_no.setText(PrefManger.getSharedPreferencesString(this, "phone", ""));
        // Tapping the date field does not open a picker directly. It starts GPSActivity with
        // PROVIDER "gps" and fake_gps false, and the picker appears only from onActivityResult
        // once a fix comes back.
        et_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar newCalendar = Calendar.getInstance();
                Intent intent = new Intent(DistrictLevelPTM.this, GPSActivity.class);
                intent.putExtra("PROVIDER", "gps");
                intent.putExtra("fake_gps", false);
                startActivityForResult(intent, dist_gpsRequestCode);
            }
        });
        sp_distrcit_level_attended_program.setItems(getResources().getStringArray(R.array.district_level_attend_program));
        // Index 1 is meetings and index 2 is trainings. One choice shows only its section, two
        // choices show both, and any other count, including none, hides both. A single choice of
        // some other index leaves visibility unchanged. Nothing happens until a date has been
        // captured, because the duplicate checks further on key on that date.
        sp_distrcit_level_attended_program.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {

            @Override
            public void selectedIndices(List<Integer> indices) {
                if (TextUtils.isEmpty(et_date.getText().toString().trim())) {
                    Helper.showToast(DistrictLevelPTM.this, "First Capture Meeting Date");
                } else {
                    if (indices.size() == 1) {
                        if (indices.get(0) == 1) {
                            districtLevelmeetingLayout_total.setVisibility(View.VISIBLE);
                            districtmeetingspinnerLayout.setVisibility(View.VISIBLE);
                            districtLeveltraingingLayout_total.setVisibility(View.GONE);
                        }
                        if (indices.get(0) == 2) {
                            districtLevelmeetingLayout_total.setVisibility(View.GONE);
                            districtmeetingspinnerLayout.setVisibility(View.GONE);
                            districtLeveltraingingLayout_total.setVisibility(View.VISIBLE);
                        }

                    } else if (indices.size() == 2) {
                        districtLevelmeetingLayout_total.setVisibility(View.VISIBLE);
                        districtmeetingspinnerLayout.setVisibility(View.VISIBLE);
                        districtLeveltraingingLayout_total.setVisibility(View.VISIBLE);
                    } else {
                        districtLevelmeetingLayout_total.setVisibility(View.GONE);
                        districtmeetingspinnerLayout.setVisibility(View.GONE);
                        districtLeveltraingingLayout_total.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void selectedStrings(List<String> strings) {

            }
        });
        sp_districit_level_attended.setItems(getResources().getStringArray(R.array.district_level_attend_meeting));
        // Hides every meeting sub-section first, then handles each chosen meeting. It looks up a
        // CheckData row holding that meeting's task type and the current date. A found row means
        // that meeting was already saved or sent for the date, so a toast is shown and the spinner
        // is reset to index 0. Otherwise the meeting's sub-section is shown. Meeting 1 also shows
        // districtLevelmeetingLayout_ll, whose visibility getJsonString uses to decide whether the
        // review answer is sent.
        sp_districit_level_attended.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {

            @Override
            public void selectedIndices(List<Integer> indices) {
                districtLevelmeetingLayout_ll.setVisibility(View.GONE);
                districtlevelMeetinglayout.setVisibility(View.GONE);
                APRIGPconvergencemeetingLayout.setVisibility(View.GONE);
                APRIGPconvergenclineDepartmentLayout.setVisibility(View.GONE);
                districtotherAttendedLayout.setVisibility(View.GONE);
                for (int i = 0; i < indices.size(); i++) {
                    if (indices.get(i) == 1) {
                        // The lookup matches both the task type and the date text from et_date.
                        // The same date on another task, or the same task on another date, does
                        // not block.
                        List<List<String>> saved_Data = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type", new String[]{"Task_Type", "Datee"}, new String[]{"ANCHOR_DLP_DLM", et_date.getText().toString().trim()});
                        if (saved_Data.size() > 0) {
                            Helper.showToast(DistrictLevelPTM.this, "Already Data Sent For District Level Meeting");
                            sp_districit_level_attended.setSelection(0);
                        } else {
                            ANCHOR_DLP = "ANCHOR_DLP_DLM";
                            districtLevelmeetingLayout_ll.setVisibility(View.VISIBLE);
                            districtlevelMeetinglayout.setVisibility(View.VISIBLE);
                        }

                    } else if (indices.get(i) == 2) {
                        List<List<String>> saved_Data = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type", new String[]{"Task_Type", "Datee"}, new String[]{"ANCHOR_DLP_APRIGP_CONG_MEET", et_date.getText().toString().trim()});
                        if (saved_Data.size() > 0) {
                            Helper.showToast(DistrictLevelPTM.this, "Already Data Sent For District Level APRIGP Convergence Meeting");
                            sp_districit_level_attended.setSelection(0);
                        } else {
                            ANCHOR_DLP = "ANCHOR_DLP_APRIGP_CONG_MEET";
                            APRIGPconvergencemeetingLayout.setVisibility(View.VISIBLE);
                        }
                    } else if (indices.get(i) == 3) {
                        List<List<String>> saved_Data = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type", new String[]{"Task_Type", "Datee"}, new String[]{"ANCHOR_DLP_LINE_DEPT", et_date.getText().toString().trim()});
                        if (saved_Data.size() > 0) {
                            Helper.showToast(DistrictLevelPTM.this, "Already Data Sent For District Level Convergence Meeting Attended with Line Departments");
                            sp_districit_level_attended.setSelection(0);
                        } else {
                            ANCHOR_DLP = "ANCHOR_DLP_LINE_DEPT";
                            APRIGPconvergenclineDepartmentLayout.setVisibility(View.VISIBLE);
                        }
                    } else if (indices.get(i) == 4) {
                        List<List<String>> saved_Data = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type", new String[]{"Task_Type", "Datee"}, new String[]{"ANCHOR_DLP_OTHER_MEET", et_date.getText().toString().trim()});
                        if (saved_Data.size() > 0) {
                            Helper.showToast(DistrictLevelPTM.this, "Already Data Sent For District Level Other Meetings Attended");
                            sp_districit_level_attended.setSelection(0);
                        } else {
                            ANCHOR_DLP = "ANCHOR_DLP_OTHER_MEET";
                            districtotherAttendedLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }

            @Override
            public void selectedStrings(List<String> strings) {

            }
        });
        // Meeting 1's topic list has no listener logic; its selection is read only by validate and
        // getJsonString.
        sp_district_topic_level_attended.setItems(getResources().getStringArray(R.array.district_level_attend_meeting_topic));
        sp_district_topic_level_attended.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {

            @Override
            public void selectedIndices(List<Integer> indices) {
            }

            @Override
            public void selectedStrings(List<String> strings) {

            }
        });

        sp_APRIGP_topic_level_attended.setItems(getResources().getStringArray(R.array.district_level_attend_meeting_topic_discussed));
        sp_APRIGP_topic_level_attended.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {

            @Override
            public void selectedIndices(List<Integer> indices) {

            }

            @Override
            public void selectedStrings(List<String> strings) {

            }
        });

        // Uses the same topic list as the convergence-meeting spinner above. The two selections
        // are kept apart and sent under DL_Discussed_Topics_2 and DL_Discussed_Topics_3.
        sp_APRIGP_line_depart_topic_level_attended.setItems(getResources().getStringArray(R.array.district_level_attend_meeting_topic_discussed));
        sp_APRIGP_line_depart_topic_level_attended.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {

            @Override
            public void selectedIndices(List<Integer> indices) {
            }

            @Override
            public void selectedStrings(List<String> strings) {

            }
        });

        sp_district_level_training.setItems(getResources().getStringArray(R.array.district_level_attend_training));
        // Index 1 is district, 2 mandal and 3 panchayat level, matching the DL, ML and GPL task
        // types written by check. The heading above the topic spinner is chosen from the selected
        // combination. After that, each chosen level is checked against CheckData for the date,
        // and a level already recorded shows a toast and resets the spinner to index 0.
        sp_district_level_training.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {

            @Override
            public void selectedIndices(List<Integer> indices) {


                if (indices.size() == 1) {
                    /*DL - District
                    ML - Mandal
                    PL - Panchayat*/
                    if (indices.get(0) == 1) {
                        tv_training_on_dl_ml_pl.setText(getResources().getString(R.string._5_1_trainings_attended_on_which_topics_dl));
                    }
                    if (indices.get(0) == 2) {
                        tv_training_on_dl_ml_pl.setText(getResources().getString(R.string._5_1_trainings_attended_on_which_topics_ml));
                    }
                    if (indices.get(0) == 3) {
                        tv_training_on_dl_ml_pl.setText(getResources().getString(R.string._5_1_trainings_attended_on_which_topics_pl));
                    }

                } else if (indices.size() == 2) {
                    // Each pair is matched in the order getSelectedIndices returns it. For
                    // example, [1, 3] picks the district-and-panchayat heading, and a pair none of
                    // the three tests match keeps the previous heading.
                    if (indices.get(0) == 1 && indices.get(1) == 2) {
                        tv_training_on_dl_ml_pl.setText(getResources().getString(R.string._5_1_trainings_attended_on_which_topics_dml));
                    }
                    if (indices.get(0) == 2 && indices.get(1) == 3) {
                        tv_training_on_dl_ml_pl.setText(getResources().getString(R.string._5_1_trainings_attended_on_which_topics_mpl));
                    }
                    if (indices.get(0) == 1 && indices.get(1) == 3) {
                        tv_training_on_dl_ml_pl.setText(getResources().getString(R.string._5_1_trainings_attended_on_which_topics_dpl));
                    }
                } else if (indices.size() == 3) {
                    tv_training_on_dl_ml_pl.setText(getResources().getString(R.string._5_1_trainings_attended_on_which_topics));
                }

                // The bound is read from the spinner on every pass. All three lookups run each
                // time, but only the one for the current level decides the toast.
                for (int i = 0; i < sp_district_level_training.getSelectedIndices().size(); i++) {
                    List<List<String>> saved_Data_DL = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type", new String[]{"Task_Type", "Datee"}, new String[]{"ANCHOR_DLP_DLT_DL", et_date.getText().toString().trim()});
                    List<List<String>> saved_Data_ML = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type", new String[]{"Task_Type", "Datee"}, new String[]{"ANCHOR_DLP_DLT_ML", et_date.getText().toString().trim()});
                    List<List<String>> saved_Data_GPL = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type", new String[]{"Task_Type", "Datee"}, new String[]{"ANCHOR_DLP_DLT_GPL", et_date.getText().toString().trim()});

                    if (sp_district_level_training.getSelectedIndices().get(i) == 1 && saved_Data_DL.size() > 0) {
                        Helper.showToast(DistrictLevelPTM.this, "Already Data Sent For District Level Trainings");
                        sp_district_level_training.setSelection(0);
                    } else if (sp_district_level_training.getSelectedIndices().get(i) == 2 && saved_Data_ML.size() > 0) {
                        Helper.showToast(DistrictLevelPTM.this, "Already Data Sent For Mandal Level Trainings");
                        sp_district_level_training.setSelection(0);
                    } else if (sp_district_level_training.getSelectedIndices().get(i) == 3 && saved_Data_GPL.size() > 0) {
                        Helper.showToast(DistrictLevelPTM.this, "Already Data Sent For Grama Panchayat Level Trainings");
                        sp_district_level_training.setSelection(0);
                    }
                }

            }

            @Override
            public void selectedStrings(List<String> strings) {

            }
        });
        // Training topics have no listener logic; validate requires at least one when trainings
        // are chosen, and getJsonString sends them.
        sp_district_training_topic.setItems(getResources().getStringArray(R.array.district_level_attend_training_topic));
        sp_district_training_topic.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {

            @Override
            public void selectedIndices(List<Integer> indices) {
            }

            @Override
            public void selectedStrings(List<String> strings) {

            }
        });

    }

    /**
     * Checks in a fixed order and stops at the first problem, showing a single toast or field
     * error, so the user corrects one item per tap. The meeting list is required when program 1 is
     * chosen. Each meeting's fields are required when that meeting is chosen, and the training
     * fields when program 2 is chosen. Every attendee count must be filled and must not be zero.
     * Returns true only when no branch matched.
     */
    private boolean validate() {
        boolean ret = true;
        // A date set through the picker contains dashes, so it is not digits-only. This test
        // therefore trips only while the field has not been filled from the picker.
        if (TextUtils.isDigitsOnly(et_date.getText().toString().trim())) {
            Helper.showToast(this, getString(R.string.please_select_date));
            ret = false;
        } else if (sp_distrcit_level_attended_program.getSelectedIndexs_().equals("0")) {
            Helper.setSPError(this, sp_distrcit_level_attended_program, getString(R.string.please_select) + " " + getString(R.string.district_level_attended_program));
            ret = false;
        } else if (sp_distrcit_level_attended_program.getSelectedIndexs_().contains("1") && sp_districit_level_attended.getSelectedIndexs_().equals("0")) {

            Helper.setSPError(this, sp_districit_level_attended, getString(R.string.please_select) + " " + getString(R.string.district_attend_meeting));
            ret = false;
        } else if (sp_districit_level_attended.getSelectedIndexs_().contains("1") && !rb_district_level_review_yes.isChecked() && !rb_district_level_review_no.isChecked()) {
            Helper.showLongToast(this, getString(R.string.please_select) + " " + getString(R.string.mandal_wise_review_taken_up_by_hd_district_anchor_persons));
            ret = false;
        } else if (sp_districit_level_attended.getSelectedIndexs_().contains("1") && sp_district_topic_level_attended.getSelectedIndexs_().equals("0") && rb_district_level_review_yes.isChecked()) {
            Helper.setSPError(this, sp_district_topic_level_attended, getString(R.string.please_select) + " " + getString(R.string.topics_discussed_during_district_review_meeting_with_mandal_hd_anchor_persons));
            ret = false;
        } else if (sp_districit_level_attended.getSelectedIndexs_().contains("1") && TextUtils.isEmpty(et_entry.getText().toString().trim()) && rb_district_level_review_yes.isChecked()) {
            Helper.setETError(et_entry, getString(R.string.please_enter) + " " + getString(R.string.resolutions_made_in_district_review_meeting));
            ret = false;
        } else if (sp_districit_level_attended.getSelectedIndexs_().contains("1") && rb_district_level_review_yes.isChecked() && TextUtils.isEmpty(et_no_of_attended_members_to_the_meeting_1_1_4.getText().toString().trim())) {
            Helper.setETError(et_no_of_attended_members_to_the_meeting_1_1_4, getString(R.string.please_enter));
            ret = false;
        } else if (sp_districit_level_attended.getSelectedIndexs_().contains("1") && rb_district_level_review_yes.isChecked() && Integer.parseInt(et_no_of_attended_members_to_the_meeting_1_1_4.getText().toString().trim()) == 0) {
            Helper.setETError(et_no_of_attended_members_to_the_meeting_1_1_4, "Please Enter 1 to 999");
            ret = false;
        } else if (sp_districit_level_attended.getSelectedIndexs_().contains("2") && sp_APRIGP_topic_level_attended.getSelectedIndexs_().equals("0")) {

            Helper.setSPError(this, sp_APRIGP_topic_level_attended, getString(R.string.please_select) + " " + getString(R.string._2_what_are_the_topics_discussed));
            ret = false;
        } else if (sp_districit_level_attended.getSelectedIndexs_().contains("2") && TextUtils.isEmpty(et_APRIGPconvergencemeetingentry.getText().toString().trim())) {
            Helper.setETError(et_APRIGPconvergencemeetingentry, getString(R.string.please_enter) + " " + getString(R.string._2_1_what_are_the_resolutions));
            ret = false;
        } else if (sp_districit_level_attended.getSelectedIndexs_().contains("2") && TextUtils.isEmpty(et_no_of_attended_members_to_the_meeting_1_2_3.getText().toString().trim())) {
            Helper.setETError(et_no_of_attended_members_to_the_meeting_1_2_3, getString(R.string.please_enter));
            ret = false;
        } else if (sp_districit_level_attended.getSelectedIndexs_().contains("2") && Integer.parseInt(et_no_of_attended_members_to_the_meeting_1_2_3.getText().toString().trim()) == 0) {
            Helper.setETError(et_no_of_attended_members_to_the_meeting_1_2_3, "Please Enter 1 to 999");
            ret = false;
        } else if (sp_districit_level_attended.getSelectedIndexs_().contains("3") && sp_APRIGP_line_depart_topic_level_attended.getSelectedIndexs_().equals("0")) {

            Helper.setSPError(this, sp_APRIGP_line_depart_topic_level_attended, getString(R.string.please_select) + " " + getString(R.string._3_what_are_the_topics_discussed));
            ret = false;
        } else if (sp_districit_level_attended.getSelectedIndexs_().contains("3") && TextUtils.isEmpty(et_APRIGPconvergenclineDepartentry.getText().toString().trim())) {
            Helper.setETError(et_APRIGPconvergenclineDepartentry, getString(R.string.please_enter) + " " + getString(R.string._3_what_are_the_resolutions));
            ret = false;
        } else if (sp_districit_level_attended.getSelectedIndexs_().contains("3") && TextUtils.isEmpty(et_no_of_attended_members_to_the_meeting_1_3_3.getText().toString().trim())) {
            Helper.setETError(et_no_of_attended_members_to_the_meeting_1_3_3, getString(R.string.please_enter));
            ret = false;
        } else if (sp_districit_level_attended.getSelectedIndexs_().contains("3") && Integer.parseInt(et_no_of_attended_members_to_the_meeting_1_3_3.getText().toString().trim()) == 0) {
            Helper.setETError(et_no_of_attended_members_to_the_meeting_1_3_3, "Please Enter 1 to 999");
            ret = false;
        } else if (sp_districit_level_attended.getSelectedIndexs_().contains("4") && TextUtils.isEmpty(et_otherattendmeetingentry.getText().toString().trim())) {

            Helper.setETError(et_otherattendmeetingentry, getString(R.string.please_enter) + " " + getString(R.string._4_what_are_the_topics_discussed));
            ret = false;
        } else if (sp_districit_level_attended.getSelectedIndexs_().contains("4") && TextUtils.isEmpty(et_no_of_attended_members_to_the_meeting_1_4_2.getText().toString().trim())) {
            Helper.setETError(et_no_of_attended_members_to_the_meeting_1_4_2, getString(R.string.please_enter));
            ret = false;
        } else if (sp_districit_level_attended.getSelectedIndexs_().contains("4") && Integer.parseInt(et_no_of_attended_members_to_the_meeting_1_4_2.getText().toString().trim()) == 0) {
            Helper.setETError(et_no_of_attended_members_to_the_meeting_1_4_2, "Please Enter 1 to 999");
            ret = false;
        }
        else if (sp_distrcit_level_attended_program.getSelectedIndexs_().contains("2") && sp_district_level_training.getSelectedIndexs_().equals("0")) {

            Helper.setSPError(this, sp_district_level_training, getString(R.string.please_select) + " " + getString(R.string._5_in_which_level_trainings_conducted));
            ret = false;
        } else if (sp_distrcit_level_attended_program.getSelectedIndexs_().contains("2") && sp_district_training_topic.getSelectedIndexs_().equals("0")) {

            Helper.setSPError(this, sp_district_training_topic, getString(R.string.please_select) + " " + getString(R.string._5_1_trainings_attended_on_which_topics));
            ret = false;
        } else if (sp_distrcit_level_attended_program.getSelectedIndexs_().contains("2") && TextUtils.isEmpty(et_no_of_attended_members_to_the_meeting_2_3.getText().toString().trim())) {
            Helper.setETError(et_no_of_attended_members_to_the_meeting_2_3, getString(R.string.please_enter));
            ret = false;
        } else if (sp_distrcit_level_attended_program.getSelectedIndexs_().contains("2") && Integer.parseInt(et_no_of_attended_members_to_the_meeting_2_3.getText().toString().trim()) == 0) {
            Helper.setETError(et_no_of_attended_members_to_the_meeting_2_3, "Please Enter 1 to 999");
            ret = false;
        }

        return ret;
    }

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

    /**
     * Works without a network: once validate passes, the JSON built for sending is handed to
     * SavedData for local storage.
     */
    public void onClickSave(View view) {
        if (validate()) {

            SavedData(getJsonString());
        }

    }

    /**
     * Stores the JSON as one row of SaveData_AnchorDistrict. A result of 0 is reported and leaves
     * the form as it is. Any other result writes the CheckData rows and starts a fresh instance of
     * this form in place of the current one.
     */
    private void SavedData(String jsonString) {
        insert = dbHelper.insertintoTable("SaveData_AnchorDistrict", DBHelper.SaveData_AnchorDistrict.DistrictColumData_cols, new String[]{jsonString});

        // check() runs only after a successful insert, so the CheckData rows are not written
        // when insertintoTable returned 0.
        System.out.println("The insert Value is " + insert);
        if (insert == 0) {
            Helper.AlertMesg(this, "Data Cant Be Inserted");
        } else {
            check();
            Toast.makeText(this, "Data Saved Successfully", Toast.LENGTH_SHORT).show();
            Intent inetent = new Intent(this, DistrictLevelPTM.class);
            startActivity(inetent);
            finish();
        }
    }


    /**
     * Writes one CheckData row per chosen meeting and training, each only while its section is
     * shown, keyed by task type and meeting
     * date. The spinner listeners look up these rows to block a second entry for the same task on
     * the same date. The task-type strings here must match the ones used in those lookups.
     */
    public void check() {
        // Meeting rows are written only while the meeting spinner section is shown, so meetings
        // left selected after the program choice hid that section are not recorded. Example:
        // meetings [1, 4] with the section shown write ANCHOR_DLP_DLM and ANCHOR_DLP_OTHER_MEET
        // for the date.
        for (int i = 0; districtmeetingspinnerLayout.getVisibility() == View.VISIBLE && i < sp_districit_level_attended.getSelectedIndices().size(); i++) {
            if (sp_districit_level_attended.getSelectedIndices().get(i) == 1) {
                dbHelper.insertintoTable("CheckData", new String[]{"Task_Type", "Datee"}, new String[]{"ANCHOR_DLP_DLM", et_date.getText().toString().trim()});

            } else if (sp_districit_level_attended.getSelectedIndices().get(i) == 2) {
                dbHelper.insertintoTable("CheckData", new String[]{"Task_Type", "Datee"}, new String[]{"ANCHOR_DLP_APRIGP_CONG_MEET", et_date.getText().toString().trim()});

            } else if (sp_districit_level_attended.getSelectedIndices().get(i) == 3) {
                dbHelper.insertintoTable("CheckData", new String[]{"Task_Type", "Datee"}, new String[]{"ANCHOR_DLP_LINE_DEPT", et_date.getText().toString().trim()});

            } else if (sp_districit_level_attended.getSelectedIndices().get(i) == 4) {
                dbHelper.insertintoTable("CheckData", new String[]{"Task_Type", "Datee"}, new String[]{"ANCHOR_DLP_OTHER_MEET", et_date.getText().toString().trim()});

            }
        }
        // Training rows follow the same rule as meetings, using the training section's visibility.
        // Levels [2, 3] write ANCHOR_DLP_DLT_ML and ANCHOR_DLP_DLT_GPL.
        for (int i = 0; districtLeveltraingingLayout_total.getVisibility() == View.VISIBLE && i < sp_district_level_training.getSelectedIndices().size(); i++) {
            if (sp_district_level_training.getSelectedIndices().get(i) == 1) {
                dbHelper.insertintoTable("CheckData", new String[]{"Task_Type", "Datee"}, new String[]{"ANCHOR_DLP_DLT_DL", et_date.getText().toString().trim()});
            } else if (sp_district_level_training.getSelectedIndices().get(i) == 2) {
                dbHelper.insertintoTable("CheckData", new String[]{"Task_Type", "Datee"}, new String[]{"ANCHOR_DLP_DLT_ML", et_date.getText().toString().trim()});
            } else if (sp_district_level_training.getSelectedIndices().get(i) == 3) {
                dbHelper.insertintoTable("CheckData", new String[]{"Task_Type", "Datee"}, new String[]{"ANCHOR_DLP_DLT_GPL", et_date.getText().toString().trim()});
            }
        }
    }

    /**
     * Builds the record that is sent to the server or stored locally. Each section's keys are
     * written whether or not the section is shown, and hidden sections give empty strings, so the
     * set of keys does not depend on the choices. finalString is assigned only at the end, so a
     * put that throws makes the method return an empty string.
     */
    private String getJsonString() {
        String finalString = "";
        JSONObject sendingObject = new JSONObject();
        try {
            sendingObject.put("District_Code", com.blue.camlib.utils.PrefManger.getSharedPreferencesString(this, "dist_id", ""));
            sendingObject.put("Anchor_Name", com.blue.camlib.utils.PrefManger.getSharedPreferencesString(this, "anchorname", ""));
            sendingObject.put("MobileNo", com.blue.camlib.utils.PrefManger.getSharedPreferencesString(this, "phone", ""));
            sendingObject.put("Meeting_Date", et_date.getText().toString().trim());
            sendingObject.put("Transaction_Date", Helper.getDate("gps_time",0));

            sendingObject.put("DL_Attended_Program", sp_distrcit_level_attended_program.getSelectedIndexs_star());
            if (districtmeetingspinnerLayout.getVisibility() == View.VISIBLE) {
                sendingObject.put("DL_Attended_Meetings", sp_districit_level_attended.getSelectedIndexs_star());
            } else {
                sendingObject.put("DL_Attended_Meetings", "");
            }
            // DL_HD_AnchorPerson is "Yes" only when the yes button is checked. With neither button
            // checked it would be "No", but validate blocks that case when meeting 1 is chosen.
            if (districtLevelmeetingLayout_ll.getVisibility() == View.VISIBLE) {
                String strRev = rb_district_level_review_yes.isChecked() ? "Yes" : "No";
                sendingObject.put("DL_HD_AnchorPerson", strRev);
                if (topicdiscussLayout.getVisibility() == View.VISIBLE) {
                    sendingObject.put("DL_DRM_MandalHDAnchorPerson_Topics", sp_district_topic_level_attended.getSelectedIndexs_star());
                    sendingObject.put("DL_Resolutions_DRM", et_entry.getText().toString().trim());
                    sendingObject.put("DL_MeetingAttendedMembers_114", et_no_of_attended_members_to_the_meeting_1_1_4.getText().toString().trim());
                } else {
                    sendingObject.put("DL_DRM_MandalHDAnchorPerson_Topics", "");
                    sendingObject.put("DL_Resolutions_DRM", "");
                    sendingObject.put("DL_MeetingAttendedMembers_114", "");
                }
            } else {
                sendingObject.put("DL_HD_AnchorPerson", "");
                sendingObject.put("DL_DRM_MandalHDAnchorPerson_Topics", "");
                sendingObject.put("DL_Resolutions_DRM", "");
                sendingObject.put("DL_MeetingAttendedMembers_114", "");
            }

            if (APRIGPconvergencemeetingLayout.getVisibility() == View.VISIBLE) {
                sendingObject.put("DL_Discussed_Topics_2", sp_APRIGP_topic_level_attended.getSelectedIndexs_star());
                sendingObject.put("DL_Resolutions_2_1", et_APRIGPconvergencemeetingentry.getText().toString().trim());
                sendingObject.put("DL_MeetingAttendedMembers_123", et_no_of_attended_members_to_the_meeting_1_2_3.getText().toString().trim());
            } else {
                sendingObject.put("DL_Discussed_Topics_2", "");
                sendingObject.put("DL_Resolutions_2_1", "");
                sendingObject.put("DL_MeetingAttendedMembers_123", "");
            }
            if (APRIGPconvergenclineDepartmentLayout.getVisibility() == View.VISIBLE) {
                sendingObject.put("DL_Discussed_Topics_3", sp_APRIGP_line_depart_topic_level_attended.getSelectedIndexs_star());
                sendingObject.put("DL_Resolutions_3_1", et_APRIGPconvergenclineDepartentry.getText().toString().trim());
                sendingObject.put("DL_MeetingAttendedMembers_133", et_no_of_attended_members_to_the_meeting_1_3_3.getText().toString().trim());
            } else {
                sendingObject.put("DL_Discussed_Topics_3", "");
                sendingObject.put("DL_Resolutions_3_1", "");
                sendingObject.put("DL_MeetingAttendedMembers_133", "");
            }
            if (districtotherAttendedLayout.getVisibility() == View.VISIBLE) {
                // Meeting 4 has no topic spinner; the typed text goes out as
                // DL_Discussed_Topics_4.
                sendingObject.put("DL_Discussed_Topics_4", et_otherattendmeetingentry.getText().toString().trim());
                sendingObject.put("DL_MeetingAttendedMembers_142", et_no_of_attended_members_to_the_meeting_1_4_2.getText().toString().trim());
            } else {
                sendingObject.put("DL_Discussed_Topics_4", "");
                sendingObject.put("DL_MeetingAttendedMembers_142", "");
            }
            if (districtLeveltraingingLayout_total.getVisibility() == View.VISIBLE) {
                sendingObject.put("DL_Training_Levels", sp_district_level_training.getSelectedIndexs_star());
                sendingObject.put("DL_AttendedTraining_Topics", sp_district_training_topic.getSelectedIndexs_star());
                sendingObject.put("DL_MeetingAttendedMembers_23", et_no_of_attended_members_to_the_meeting_2_3.getText().toString().trim());
            } else {
                sendingObject.put("DL_Training_Levels", "");
                sendingObject.put("DL_AttendedTraining_Topics", "");
                sendingObject.put("DL_MeetingAttendedMembers_23", "");
            }

            // Builds a code of the form group^items, with groups separated by $. Meetings are
            // group 1 with items 1_1 to 1_4, and trainings are group 2 with items 2_1 to 2_3.
            // Example: meetings [1, 3] and trainings [2, 3] give "1^1_1,1_3$" after the first
            // block and "1^1_1,1_3$2^2_2,2_3" after the second.
            String TASK_TYPE = "";
            if (districtlevelMeetinglayout.getVisibility() == View.VISIBLE ||
                    APRIGPconvergencemeetingLayout.getVisibility() == View.VISIBLE ||
                    APRIGPconvergenclineDepartmentLayout.getVisibility() == View.VISIBLE ||
                    districtotherAttendedLayout.getVisibility() == View.VISIBLE) {
                /*1. District Level Meeting
                2. Convergence of APRIGP league Cadres with DRM
                3. Convergence of APRIGP league Cadres with line
                Department Officials
                4. Other Stakeholders*/
                TASK_TYPE = "1^";
                for (int p = 0; p < sp_districit_level_attended.getSelectedIndices().size(); p++) {
                    if (sp_districit_level_attended.getSelectedIndices().get(p) == 1) {
                        TASK_TYPE = TASK_TYPE + "1_1,";
                    } else if (sp_districit_level_attended.getSelectedIndices().get(p) == 2) {
                        TASK_TYPE = TASK_TYPE + "1_2,";
                    } else if (sp_districit_level_attended.getSelectedIndices().get(p) == 3) {
                        TASK_TYPE = TASK_TYPE + "1_3,";
                    } else if (sp_districit_level_attended.getSelectedIndices().get(p) == 4) {
                        TASK_TYPE = TASK_TYPE + "1_4";
                    }
                }
                // Removes the comma left by the last item. 1_4 is appended without one, so a list
                // ending in meeting 4 needs no trimming.
                if ((TASK_TYPE.substring(TASK_TYPE.length() - 1)).equals(",")) {
                    TASK_TYPE = TASK_TYPE.substring(0, TASK_TYPE.length() - 1);
                }
                TASK_TYPE = TASK_TYPE + "$";
            }
            if (districtLeveltraingingLayout_total.getVisibility() == View.VISIBLE) {
                TASK_TYPE = TASK_TYPE + "2^";
                for (int q = 0; q < sp_district_level_training.getSelectedIndices().size(); q++) {
                    if (sp_district_level_training.getSelectedIndices().get(q) == 1) {
                        TASK_TYPE = TASK_TYPE + "2_1,";
                    } else if (sp_district_level_training.getSelectedIndices().get(q) == 2) {
                        TASK_TYPE = TASK_TYPE + "2_2,";
                    } else if (sp_district_level_training.getSelectedIndices().get(q) == 3) {
                        TASK_TYPE = TASK_TYPE + "2_3";
                    }
                }
                // Same trimming for trainings, where 2_3 is the item appended without a comma.
                if ((TASK_TYPE.substring(TASK_TYPE.length() - 1)).equals(",")) {
                    TASK_TYPE = TASK_TYPE.substring(0, TASK_TYPE.length() - 1);
                }
            }
            // With no training section the code ends in $, which is dropped here. For example,
            // "1^1_1$" is sent as "1^1_1".
            if ((TASK_TYPE.substring(TASK_TYPE.length() - 1)).equals("$")) {
                sendingObject.put("TASK_TYPE", TASK_TYPE.substring(0, TASK_TYPE.length() - 1));
            } else {
                sendingObject.put("TASK_TYPE", TASK_TYPE);
            }
            // Month and year are parsed from this text with the pattern yyyy-MM-dd HH:mm:ss. If
            // parsing fails, monthValue and yearValue are left out and the rest of the record is
            // still built.
            String dateString = Helper.getDate("gps_time",0);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date date = sdf.parse(dateString);
                String month = (String) DateFormat.format("MM", date);
                String year = (String) DateFormat.format("yyyy", date);
                sendingObject.put("monthValue", month);
                sendingObject.put("yearValue", year);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            sendingObject.put("Is_Active", "Y");
            sendingObject.put("InsertedFrom", "M");
            // The version goes into the record and is also passed as a separate parameter by
            // sendDataTotheServer.
            sendingObject.put("HD_Version", Constant.version);
            finalString = sendingObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return finalString;
    }

    /**
     * Validates, then sends only when a network is available. Offline, it shows a toast and stores
     * nothing, so the user has to use save instead.
     */
    public void onClickSend(View view) {
        if (validate()) {
            if (Helper.isNetworkAvailable(this)) {
                sendDataTotheServer(getJsonString());
            } else {
                Helper.showToast(this, "Plese check internet connection");
            }
        }
    }

    /**
     * Shows a progress dialog that cannot be cancelled, then makes the blocking web-service call
     * on a new thread to keep the UI thread free. The thread stores the reply in strResponse and
     * signals handSubmit, which closes the dialog and handles the reply on the UI thread.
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
                // Calls APpt_DistrictMeetings_Method at Constant.url_registration with two
                // parameters: the JSON record as AApt_DistrictMeetings and the app version as
                // version.
                strResponse = wsc.callCService(Constant.url_registration, "APpt_DistrictMeetings_Method", new String[]{"AApt_DistrictMeetings", "version"}, new String[]{jsonString, Constant.version});
                handSubmit.sendEmptyMessage(0);
            }
        }.start();
    }

}
