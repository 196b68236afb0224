/*
 * Lets an anchor person record state-level program attendance (meeting, training or both) for a
 * GPS-bounded meeting date, then either save it on the device or post it to a web service. Tapping
 * the date field starts GPS capture. The returned GPS time caps a date picker, and the chosen date
 * unlocks the program spinner. The spinner checks the local CheckData table for an earlier record
 * of the same task type and date, then shows the matching question sections. Save and Send both
 * validate first and build the same JSON from the visible sections. Each writes ANCHOR_SLP plus
 * the date into CheckData on success, so that pair is refused next time.
 */
package com.talriria.mishd_indicators.anchor_person;

import Utils.Constant;
import Utils.DBHelper;
import Utils.WebserviceCall;

import android.annotation.SuppressLint;
import android.app.Activity;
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
 * The unqualified showToast call in onActivityResult is inherited from TalririaActivity or one of
 * its ancestors, since no such method is declared here.
 */
public class StateLevelPTM extends TalririaActivity{
    EditText et_anchor_person_name, et_phone_no, et_attednded_meeting, et_date, et_attednded_train, et_district;
    MultiSelectionSpinner sp_attended_training, sp_state_level_attended, sp_attended_meeting;
    public DatePickerDialog datePickerDialog;
    public SimpleDateFormat dateFormatter;

    /**
     * Row id returned by the local insert in SavedData; a value of 0 is treated as failure there.
     */
    long insert = 0;
    /**
     * Created fresh on each send and dismissed by handSubmit once the background call returns.
     */
    ProgressDialog pd = null;
    /**
     * Written by the sending thread and read by handSubmit only after that thread posts its
     * message, so the handler sees the latest response.
     */
    String strResponse;

    String maxDate;

    long minDate;
    /**
     * These sections are shown or hidden by the program spinner, and getJsonString reads their
     * visibility to decide which topic fields to send.
     */
    LinearLayout stateLevelquestionLayout_total, stateLevelspinnerLayout, entryLayout, stateLevelTraingingquestionLayout_total, stateLeveltrainspinnerLayout, entrytrainLayout;

    // date time
    long dateTimeFromGPS;
    /**
     * Holds the GPS fix time from the GPS result, formatted by Helper.getDate; the raw millisecond
     * value caps the date picker.
     */
    String dateTimeFromGPSString;

    String gpsData;
    DBHelper dbHelper;

    /**
     * Only state_gpsRequestCode is passed to startActivityForResult in this class, and
     * onActivityResult reacts only to that code.
     */
    private int mandal_gpsRequestCode = 130;
    private int dist_gpsRequestCode = 131;
    private int state_gpsRequestCode = 132;
    /**
     * Task type key, empty until a program choice passes the duplicate check: ANCHOR_SLP_MEET,
     * ANCHOR_SLP_TRAIN or ANCHOR_SLP_MEET_TRAIN. Picking a new date clears it, and it is stored
     * with the date in CheckData after a save or a successful send.
     */
    String ANCHOR_SLP = "";


    /**
     * Created as a field while the activity is built on the main thread, so it is bound to that
     * thread's looper and can touch views when the sending thread signals it.
     */
    @SuppressLint("HandlerLeak")
    private Handler handSubmit = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The progress dialog is closed before any outcome is shown, so the user is never left
            // blocked after a failure.
            pd.dismiss();
            pd.cancel();

            try {
                // A missing or non-JSON response makes this throw; the catch below then shows the
                // generic failure alert and keeps the form for a retry.
                JSONObject jsonObject = new JSONObject(strResponse);
                // Status is compared as the string "200"; if the key is absent, getString throws
                // and the catch handles it.
                if (jsonObject.getString("status").equals("200")) {

                    System.out.println("response finalData :" + strResponse);
                    Helper.showToast(StateLevelPTM.this, "Data Submitted Successful");

                    // Records the task type and date so the program spinner's duplicate query
                    // refuses the same pair for this date later.
                    dbHelper.insertintoTable("CheckData", new String[]{"Task_Type", "Datee"},
                            new String[]{ANCHOR_SLP, et_date.getText().toString().trim()});

                    // Leaves for the menu and finishes, so pressing back does not reopen a form
                    // that was already submitted.
                    Intent intent = new Intent(StateLevelPTM.this, Menu.class);
                    startActivity(intent);
                    finish();
                } else {
                    // A non-200 status shows the server's message and leaves the form filled so it
                    // can be sent again.
                    Helper.AlertMesg(StateLevelPTM.this, jsonObject.optString("message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                Helper.AlertMesg(StateLevelPTM.this, "Data Sending Failed, Please Try Again");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_state_level_ptm);
        // The yyyy-MM-dd text this produces is what gets stored in CheckData.Datee and matched by
        // the duplicate queries, so both sides depend on this exact format.
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        dbHelper = new DBHelper(StateLevelPTM.this);
        dbHelper.getReadableDatabase();

        findViews();
    }

    @Override
    protected void onDestroy() {
        // Closes the helper opened in onCreate when the activity goes away.
        if (dbHelper != null)
            dbHelper.close();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultID, Intent i) {
        super.onActivityResult(requestCode, resultID, i);
        // Any other outcome, including a cancelled GPS capture, falls to the toast below and the
        // picker never opens.
        if (resultID == Activity.RESULT_OK && requestCode == state_gpsRequestCode) {
            // gps_data and gps_time are read from the returned extras; gps_time feeds both the
            // stored string and the picker limit.
            gpsData = i.getExtras().getString("gps_data");
            dateTimeFromGPS = i.getExtras().getLong("gps_time");
            dateTimeFromGPSString = Helper.getDate(dateTimeFromGPS, 0L);

            Calendar newCalendar = Calendar.getInstance();
            // The picker opens on the device's current date, but the limits set below decide what
            // can actually be chosen.
            datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                    Calendar newDate = Calendar.getInstance();
                    // Only year, month and day are set, so newDate keeps the current time of day
                    // from getInstance.
                    newDate.set(year, monthOfYear, dayOfMonth);
                    et_date.setText(dateFormatter.format(newDate.getTime()));
                    // Also stores the picked date in preferences under "meetingdate".
                    PrefManger.putSharedPreferencesString(StateLevelPTM.this, "meetingdate", et_date.getText().toString().trim());
                    // A new date needs the program to be chosen again so its duplicate check runs.
                    sp_state_level_attended.setSelection(0);
                    ANCHOR_SLP = "";
                    // The tag holds the picked instant plus one day: 24 * 60 * 60 * 1000 =
                    // 86,400,000 ms, which still fits in an int before being added to the long.
                    et_date.setTag(newDate.getTimeInMillis() + (24 * 60 * 60 * 1000));
                }

            }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, newCalendar.get(Calendar.YEAR));
            cal.set(Calendar.MONTH, newCalendar.get(Calendar.MONTH));
            cal.set(Calendar.DATE, newCalendar.get(Calendar.DAY_OF_MONTH) - 1);
            // Capping at the GPS fix time ties the latest selectable day to the GPS clock rather
            // than the device clock.
            datePickerDialog.getDatePicker().setMaxDate((dateTimeFromGPS));
            // 1546281000000 ms : 1 Jan 2019 00:00:00 IST
            datePickerDialog.getDatePicker().setMinDate(Long.parseLong("1546281000000"));
            datePickerDialog.show();
        } else
            showToast("GPS Failed! Please Capture Again...", Toast.LENGTH_SHORT);
    }

    /**
     * Binds every view, pre-fills the identity fields from preferences and attaches the date and
     * spinner listeners; onCreate calls it once after setContentView.
     */
    private void findViews() {
        et_district = (EditText) findViewById(R.id.et_district);
        et_anchor_person_name = (EditText) findViewById(R.id.et_anchor_person_name);
        et_phone_no = (EditText) findViewById(R.id.et_phone_no);
        et_date = (EditText) findViewById(R.id.et_date);
        et_attednded_meeting = (EditText) findViewById(R.id.et_attednded_meeting);
        et_attednded_train = (EditText) findViewById(R.id.et_attednded_train);
        sp_state_level_attended = (MultiSelectionSpinner) findViewById(R.id.sp_state_level_attended);
        sp_attended_meeting = (MultiSelectionSpinner) findViewById(R.id.sp_attended_meeting);
        sp_attended_training = (MultiSelectionSpinner) findViewById(R.id.sp_attended_training);

        stateLevelquestionLayout_total = (LinearLayout) findViewById(R.id.stateLevelquestionLayout_total);
        stateLevelspinnerLayout = (LinearLayout) findViewById(R.id.stateLevelspinnerLayout);
        entryLayout = (LinearLayout) findViewById(R.id.entryLayout);

        stateLevelTraingingquestionLayout_total = (LinearLayout) findViewById(R.id.stateLevelTraingingquestionLayout_total);
        stateLeveltrainspinnerLayout = (LinearLayout) findViewById(R.id.stateLeveltrainspinnerLayout);
        entrytrainLayout = (LinearLayout) findViewById(R.id.entrytrainLayout);


        // These three fields come from the app's PrefManger under "dist", "anchorname" and
        // "phone".
        et_district.setText(PrefManger.getSharedPreferencesString(StateLevelPTM.this, "dist", ""));
        et_anchor_person_name.setText(PrefManger.getSharedPreferencesString(StateLevelPTM.this, "anchorname", ""));
        et_phone_no.setText(PrefManger.getSharedPreferencesString(StateLevelPTM.this, "phone", ""));

        // The date field never opens a picker directly; the picker only appears in
        // onActivityResult after a successful GPS capture.
        et_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gpsIntent = new Intent(StateLevelPTM.this, GPSActivity.class);
                gpsIntent.putExtra("PROVIDER", "gps");
                gpsIntent.putExtra("fake_gps", false);
                startActivityForResult(gpsIntent, state_gpsRequestCode);
            }
        });


        // Index 1 stands for meeting and index 2 for training. Index 0 is the reset value used by
        // setSelection(0), and validate reads "0" as nothing chosen.
        sp_state_level_attended.setItems(getResources().getStringArray(R.array.state_level_attend_program));
        sp_state_level_attended.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedIndices(List<Integer> indices) {
                // The duplicate checks key on the date, so no program can be accepted until a date
                // exists.
                if (TextUtils.isEmpty(et_date.getText().toString().trim())) {

                    Helper.showToast(StateLevelPTM.this, "First Capture Meeting Date");

                } else {
                    // With one choice, the check covers that task type and the combined type for
                    // the same date. For example, a stored ANCHOR_SLP_MEET_TRAIN row blocks a
                    // later meeting-only entry.
                    if (indices.size() == 1) {
                        if ((indices.get(0)) == 1) {

                            // Queries CheckData for rows whose Task_Type and Datee both match; any
                            // returned row means this pair was already saved or sent.
                            List<List<String>> saved_Data = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type",
                                    new String[]{"Task_Type", "Datee",},
                                    new String[]{"ANCHOR_SLP_MEET", et_date.getText().toString().trim()});

                            List<List<String>> saved_Data_MT = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type",
                                    new String[]{"Task_Type", "Datee",},
                                    new String[]{"ANCHOR_SLP_MEET_TRAIN", et_date.getText().toString().trim()});

                            if (saved_Data.size() > 0) {
                                Helper.showToast(StateLevelPTM.this, "Already Data Sent For State Level Meetings");
                                // Resetting to index 0 leaves ANCHOR_SLP unchanged and the
                                // sections as they were, so validate will then stop on the program
                                // spinner.
                                sp_state_level_attended.setSelection(0);
                            } else if (saved_Data_MT.size() > 0) {
                                Helper.showToast(StateLevelPTM.this, "Already Data Sent For State Level Meetings And Trainings");
                                sp_state_level_attended.setSelection(0);

                            } else {
                                // Only after both checks pass is the task type set and the meeting
                                // section shown, with the training section hidden.
                                ANCHOR_SLP = "ANCHOR_SLP_MEET";
                                stateLevelquestionLayout_total.setVisibility(View.VISIBLE);
                                stateLevelspinnerLayout.setVisibility(View.VISIBLE);

                                stateLeveltrainspinnerLayout.setVisibility(View.GONE);
                                stateLevelTraingingquestionLayout_total.setVisibility(View.GONE);
                            }
                        }
                        else if ((indices.get(0)) == 2) {

                            List<List<String>> saved_Data = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type",
                                    new String[]{"Task_Type", "Datee",},
                                    new String[]{"ANCHOR_SLP_TRAIN", et_date.getText().toString().trim()});

                            List<List<String>> saved_Data_MT = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type",
                                    new String[]{"Task_Type", "Datee",},
                                    new String[]{"ANCHOR_SLP_MEET_TRAIN", et_date.getText().toString().trim()});

                            if (saved_Data.size() > 0) {
                                Helper.showToast(StateLevelPTM.this, "Already Data Sent For State Level Trainings");
                                sp_state_level_attended.setSelection(0);
                            } else if (saved_Data_MT.size() > 0) {
                                Helper.showToast(StateLevelPTM.this, "Already Data Sent For State Level Meetings And Trainings");
                                sp_state_level_attended.setSelection(0);

                            } else {
                                ANCHOR_SLP = "ANCHOR_SLP_TRAIN";

                                stateLevelTraingingquestionLayout_total.setVisibility(View.VISIBLE);
                                stateLeveltrainspinnerLayout.setVisibility(View.VISIBLE);

                                stateLevelquestionLayout_total.setVisibility(View.GONE);
                                stateLevelspinnerLayout.setVisibility(View.GONE);
                            }
                        }
                    } else if (indices.size() == 2) {
                        List<List<String>> saved_Data_MT = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type",
                                new String[]{"Task_Type", "Datee",},
                                new String[]{"ANCHOR_SLP_MEET_TRAIN", et_date.getText().toString().trim()});

                        List<List<String>> saved_Data_M = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type",
                                new String[]{"Task_Type", "Datee",},
                                new String[]{"ANCHOR_SLP_MEET", et_date.getText().toString().trim()});

                        List<List<String>> saved_Data_T = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type",
                                new String[]{"Task_Type", "Datee",},
                                new String[]{"ANCHOR_SLP_TRAIN", et_date.getText().toString().trim()});

                        if (saved_Data_MT.size() > 0) {
                            Helper.showToast(StateLevelPTM.this, "Already Data Sent For State Level Meetings And Trainings");
                            sp_state_level_attended.setSelection(0);
                        } else if (saved_Data_M.size() > 0) {
                            Helper.showToast(StateLevelPTM.this, "Already Data Sent For State Level Meetings");
                            sp_state_level_attended.setSelection(0);

                        } else if (saved_Data_T.size() > 0) {
                            Helper.showToast(StateLevelPTM.this, "Already Data Sent For State Level Trainings");
                            sp_state_level_attended.setSelection(0);
                        } else {
                            // The combined type shows both sections, so getJsonString sends both
                            // sets of topics.
                            ANCHOR_SLP = "ANCHOR_SLP_MEET_TRAIN";

                            stateLevelTraingingquestionLayout_total.setVisibility(View.VISIBLE);
                            stateLevelquestionLayout_total.setVisibility(View.VISIBLE);
                            stateLeveltrainspinnerLayout.setVisibility(View.VISIBLE);
                            stateLevelspinnerLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void selectedStrings(List<String> strings) {

            }
        });

        // Choosing topic index 4 reveals the free-text entry for meetings.
        sp_attended_meeting.setItems(getResources().getStringArray(R.array.state_attend_meeting));
        sp_attended_meeting.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedIndices(List<Integer> indices) {
                // Index 4 makes the entry visible and any other index hides it; an empty list
                // leaves the visibility unchanged.
                for (int i = 0; i < indices.size(); i++) {
                    if ((indices.get(i)) == 4) {
                        entryLayout.setVisibility(View.VISIBLE);
                    } else {
                        entryLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void selectedStrings(List<String> strings) {

            }
        });

        // The training spinner reuses the meeting topic array, so index 4 plays the same role and
        // toggles entrytrainLayout.
        sp_attended_training.setItems(getResources().getStringArray(R.array.state_attend_meeting));
        sp_attended_training.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedIndices(List<Integer> indices) {
                for (int i = 0; i < indices.size(); i++) {
                    if ((indices.get(i)) == 4) {
                        entrytrainLayout.setVisibility(View.VISIBLE);
                    } else {
                        entrytrainLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void selectedStrings(List<String> strings) {

            }
        });
    }

    /**
     * Stops at the first rule that fails and marks that widget or field; the meeting rules apply
     * when the program string contains "1", the training rules when it contains "2".
     */
    private boolean validate() {
        boolean flag = true;
        // TextUtils.isDigitsOnly returns true for an empty string, so a missing date fails here. A
        // picked yyyy-MM-dd date contains hyphens and passes.
        if (TextUtils.isDigitsOnly(et_date.getText().toString().trim())) {

            Helper.showToast(StateLevelPTM.this, getString(R.string.please_select_date));
            return false;
        } else if (sp_state_level_attended.getSelectedIndexs_().equals("0")) {
            Helper.setSPError(StateLevelPTM.this,
                    sp_state_level_attended,
                    getString(R.string.please_select) + " " + getString(R.string.state_level_attended_program));
            flag = false;
        } else if (sp_state_level_attended.getSelectedIndexs_().contains("1")
                && sp_attended_meeting.getSelectedIndexs_().equals("0")
                ) {
            Helper.setSPError(StateLevelPTM.this,
                    sp_attended_meeting,
                    getString(R.string.please_select) + " " + getString(R.string.attended_meeting_state_level));
            flag = false;
        } else if (sp_state_level_attended.getSelectedIndexs_().contains("1")
                && sp_attended_meeting.getSelectedIndexs_().contains("4")
                && TextUtils.isEmpty(et_attednded_meeting.getText().toString().trim())) {
            Helper.setETError(et_attednded_meeting,
                    getString(R.string.please_enter) + " " + getString(R.string.enter_attended_meeting));
            flag = false;
        } else if (sp_state_level_attended.getSelectedIndexs_().contains("2")
                && sp_attended_training.getSelectedIndexs_().equals("0")) {
            Helper.setSPError(StateLevelPTM.this,
                    sp_attended_training,
                    getString(R.string.please_select) + " " + getString(R.string.attended_training));
            flag = false;
        } else if (sp_state_level_attended.getSelectedIndexs_().contains("2")
                && sp_attended_training.getSelectedIndexs_().contains("4")
                && TextUtils.isEmpty(et_attednded_train.getText().toString().trim())) {
            Helper.setETError(et_attednded_train,
                    getString(R.string.please_enter) + " " + getString(R.string.enter_attended_training));
            flag = false;
        }
        // A false result stops both onClickSave and onClickSend before any JSON is built.
        return flag;

    }

    /**
     * Saves offline: validation first, then the same JSON that onClickSend would post.
     */
    public void onClickSave(View v) {
        if (validate()) {
            SavedData(getJsonString());
        }
    }

    private void SavedData(String jsonString) {
        // The whole JSON payload is stored as one column value in SaveData_StateLevelPTM.
        insert = dbHelper.insertintoTable("SaveData_StateLevelPTM", DBHelper.SaveData_StateLevelPTM.StateLevelPTMColumndata_cols,
                new String[]{jsonString});
        System.out.println("The insert Value is " + insert);
        if (insert == 0) {
            Helper.AlertMesg(StateLevelPTM.this, "Data Cant Be Inserted");
        } else {
            // Marks the task type and date exactly as a successful send does, so a saved entry
            // also blocks a later send for the same pair.
            dbHelper.insertintoTable("CheckData", new String[]{"Task_Type", "Datee"},
                    new String[]{ANCHOR_SLP, et_date.getText().toString().trim()});
            Toast.makeText(StateLevelPTM.this, "Data Saved Successfully", Toast.LENGTH_SHORT).show();
            // Restarting this activity and finishing the old one gives a blank form for the next
            // entry.
            Intent intent = new Intent(StateLevelPTM.this, StateLevelPTM.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Builds the payload shared by save and send. finalString is assigned only after every put
     * succeeds, so a JSONException returns the empty string.
     */
    private String getJsonString() {
        String finalString = "";
        JSONObject sendingObject = new JSONObject();
        try {
            // Identity fields come from the camlib PrefManger under "dist_id", "anchorname" and
            // "phone".
            sendingObject.put("District_Code", com.blue.camlib.utils.PrefManger.getSharedPreferencesString(StateLevelPTM.this, "dist_id", ""));
            sendingObject.put("Anchor_Name", com.blue.camlib.utils.PrefManger.getSharedPreferencesString(StateLevelPTM.this, "anchorname", ""));
            sendingObject.put("MobileNo", com.blue.camlib.utils.PrefManger.getSharedPreferencesString(StateLevelPTM.this, "phone", ""));
            sendingObject.put("Meeting_Date", et_date.getText().toString().trim());
            sendingObject.put("Transaction_Date", Helper.getDate("gps_time", 0L));
            sendingObject.put("SL_Attended_Program", sp_state_level_attended.getSelectedIndexs_star());

            // Section visibility is set by the program spinner listener, so it decides whether
            // meeting topics are sent or blanked.
            if (stateLevelspinnerLayout.getVisibility() == View.VISIBLE) {
                sendingObject.put("SL_Attended_Meeting_Topics", sp_attended_meeting.getSelectedIndexs_star());
                // The Others key is added only when topic 4 is among the selections; if the
                // section is visible without topic 4, the key is left out. A hidden section sends
                // both keys as empty strings.
                if (sp_attended_meeting.getSelectedIndexs_star().contains("4")) {
                    if (entryLayout.getVisibility() == View.VISIBLE) {
                        sendingObject.put("SL_Attended_Meeting_Others", et_attednded_meeting.getText().toString().trim());
                    } else {
                        sendingObject.put("SL_Attended_Meeting_Others", "");
                    }
                }
            } else {
                sendingObject.put("SL_Attended_Meeting_Topics", "");
                sendingObject.put("SL_Attended_Meeting_Others", "");
            }
            if (stateLeveltrainspinnerLayout.getVisibility() == View.VISIBLE) {
                sendingObject.put("SL_Attended_Trainings_Topics", sp_attended_training.getSelectedIndexs_star());
                if (sp_attended_training.getSelectedIndexs_star().contains("4")) {
                    if (entrytrainLayout.getVisibility() == View.VISIBLE) {
                        sendingObject.put("SL_Attended_Training_Others", et_attednded_train.getText().toString().trim());
                    } else {
                        sendingObject.put("SL_Attended_Training_Others", "");
                    }
                }
            } else {

                sendingObject.put("SL_Attended_Trainings_Topics", "");
                sendingObject.put("SL_Attended_Training_Others", "");
            }

            // Index 1 appends "1$" and index 2 appends "2". Indices [1, 2] give "1$2", [1] gives
            // "1$", and [2] gives "2".
            String TASK_TYPE = "";
            for (int q = 0; q < sp_state_level_attended.getSelectedIndices().size(); q++) {

                if ((sp_state_level_attended.getSelectedIndices().get(q)) == 1) {
                    TASK_TYPE = TASK_TYPE + "1$";
                } else if ((sp_state_level_attended.getSelectedIndices().get(q)) == 2) {
                    TASK_TYPE = TASK_TYPE + "2";
                }
            }

            // Drops a trailing "$", so a meeting-only choice sends "1" rather than "1$".
            if (TASK_TYPE.substring(TASK_TYPE.length() - 1).equals("$")) {
                sendingObject.put("TASK_TYPE", TASK_TYPE.substring(0, TASK_TYPE.length() - 1));
            } else {
                sendingObject.put("TASK_TYPE", TASK_TYPE);
            }

            // The Helper.getDate result is parsed as yyyy-MM-dd HH:mm:ss to get month and year. If
            // parsing fails, monthValue and yearValue are left out but the payload is still built.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date date = format.parse(Helper.getDate("gps_time", 0L));
                // "MM" gives a two-digit month, so March becomes "03".
                sendingObject.put("monthValue", (String) DateFormat.format("MM", date));
                sendingObject.put("yearValue", (String) DateFormat.format("yyyy", date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            sendingObject.put("Is_Active", "Y");
            sendingObject.put("InsertedFrom", "M");
            // Carries the app version constant, which is also sent as a separate parameter in
            // sendDataTotheServer.
            sendingObject.put("HD_Version", Constant.version);
            finalString = sendingObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return finalString;


    }

    /**
     * The network check runs only after validation, so an invalid form never reaches the
     * connection check.
     */
    public void onClickSend(View v) {
        if (validate()) {
            if (Helper.isNetworkAvailable(StateLevelPTM.this)) {
                sendDataTotheServer(getJsonString());
            } else {
                Helper.showToast(StateLevelPTM.this, "Plese check internet connection");
            }
        }
    }

    /**
     * The non-cancelable dialog blocks repeat taps until handSubmit dismisses it. The call runs on
     * a new thread because Android forbids network access on the main thread.
     */
    private void sendDataTotheServer(final String jsonString) {
        pd = new ProgressDialog(StateLevelPTM.this);
        pd.setMessage("Please Wait Sending  Data...");
        pd.setCancelable(false);
        pd.show();
        new Thread() {
            @Override
            public void run() {
                WebserviceCall wsc = new WebserviceCall();
                // Calls the service method APpt_StateMeetings_Method at Constant.url_registration,
                // passing the JSON as AApt_StateMeetings and the app version as version.
                strResponse = wsc.callCService(Constant.url_registration, "APpt_StateMeetings_Method",
                        new String[]{"AApt_StateMeetings", "version"},
                        new String[]{jsonString, Constant.version});
                // Posted only after strResponse is assigned, so handSubmit parses this call's
                // response on the main thread.
                handSubmit.sendEmptyMessage(0);
            }
        }.start();
    }
}
