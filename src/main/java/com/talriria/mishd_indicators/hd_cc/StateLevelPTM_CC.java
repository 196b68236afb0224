/*
 * Records a coordinator's attendance at state-level meetings and trainings. The meeting date can
 * be picked only after a GPS capture. The event spinner checks a local CheckData table so the same
 * event type is not recorded twice for one date, and the filled form is turned into JSON that is
 * either stored in a local table or posted to a web service. HDCC_SLP is shared state: the event
 * spinner sets it, and saving or a successful send writes it with the date into CheckData. The
 * name and phone come from a web service when online, otherwise from the first row of a local
 * master table.
 */
package com.talriria.mishd_indicators.hd_cc;

import Utils.Constant;
import Utils.DBHelper;
import Utils.WebserviceCall;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Network calls run on plain threads that store their reply in a field and then post an empty
 * message to a Handler. The Handler reads that field on the UI thread that created it.
 */
public class StateLevelPTM_CC extends TalririaActivity {
    public DatePickerDialog datePickerDialog;
    public SimpleDateFormat dateFormatter;
    EditText et_district, et_mandal, et_anchor_person_name, et_phone_no, et_date, et_attednded_meeting, et_attednded_train;
    MultiSelectionSpinner sp_state_level_attended, sp_attended_meeting, sp_attended_training;
    LinearLayout stateLevelquestionLayout_total, stateLevelspinnerLayout, entryLayout, stateLevelTraingingquestionLayout_total,
            stateLeveltrainspinnerLayout, entrytrainLayout;
    DBHelper dbHelper;
    /**
     * CheckData task key for the current event choice: HDCC_SLP_MEET, HDCC_SLP_TRAIN or
     * HDCC_SLP_MEET_TRAIN. It stays empty until a choice passes the duplicate check and is cleared
     * whenever a new date is picked.
     */
    String HDCC_SLP = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_state_level_ptm_cc);
        // Locale.US keeps the digits and separators fixed whatever the device language, which
        // matters because the formatted date is the key matched against Datee in CheckData and is
        // also sent in the JSON.
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        dbHelper = new DBHelper(this);
        dbHelper.getReadableDatabase();
        findViews();
    }

    @Override
    protected void onDestroy() {
        // The field is set in onCreate, and the guard covers a destroy that happens before that
        // assignment ran.
        if (dbHelper != null)
            dbHelper.close();
        super.onDestroy();
    }

    /**
     * Filled from the GPS capture result; dateTimeFromGPS becomes the latest date the picker
     * allows.
     */
    long dateTimeFromGPS;
    String dateTimeFromGPSString;
    String maxDate;
    long minDate;
    String gpsData;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for the state GPS request opens the date picker. A cancelled capture
        // or any other request code falls to the failure toast.
        if (resultCode == RESULT_OK && requestCode == state_gpsRequestCode) {
            gpsData = data.getExtras().getString("gps_data");
            dateTimeFromGPS = data.getExtras()
                    .getLong("gps_time");
            dateTimeFromGPSString = Helper.getDate(dateTimeFromGPS, 0l);

            Calendar newCalendar = Calendar.getInstance();

            // The picker opens on today's date. Choosing a day writes it to the field as
            // yyyy-MM-dd and also stores it in preferences under "meetingdate".
            datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    Calendar newDate = Calendar.getInstance();
                    newDate.set(year, monthOfYear, dayOfMonth);
                    et_date.setText(dateFormatter.format(newDate.getTime()));
                    PrefManger.putSharedPreferencesString(StateLevelPTM_CC.this, "meetingdate", et_date.getText().toString().trim());
                    // The tag holds the chosen day's time in milliseconds plus one day, 24 * 60 *
                    // 60 * 1000 = 86,400,000 ms.
                    et_date.setTag( newDate.getTimeInMillis() + 24 * 60 * 60 * 1000);
                    // A new date needs the event type chosen again so the duplicate check reruns.
                    HDCC_SLP = "";
                    sp_state_level_attended.setSelection(0);
                }

            }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, newCalendar.get(Calendar.YEAR));
            cal.set(Calendar.MONTH, newCalendar.get(Calendar.MONTH));
            cal.set(Calendar.DAY_OF_MONTH, newCalendar.get(Calendar.DAY_OF_MONTH) - 1);
            // Days after the GPS-reported time cannot be chosen, so the upper bound comes from the
            // capture rather than the device clock.
            datePickerDialog.getDatePicker().setMaxDate(dateTimeFromGPS);
            // The earliest selectable day is this fixed epoch-millisecond value.
            datePickerDialog.getDatePicker().setMinDate(
                    Long.parseLong("1546281000000"));
            datePickerDialog.show();
        } else {
            showToast("GPS Failed! Please Capture Again...", Toast.LENGTH_SHORT);
        }
    }

    private void findViews() {
        et_district = findViewById(R.id.et_district);
        et_mandal = findViewById(R.id.et_mandal);
        et_anchor_person_name = findViewById(R.id.et_anchor_person_name);
        et_phone_no = findViewById(R.id.et_phone_no);
        et_date = findViewById(R.id.et_date);
        et_attednded_meeting = findViewById(R.id.et_attednded_meeting);
        et_attednded_train = findViewById(R.id.et_attednded_train);
        sp_state_level_attended = findViewById(R.id.sp_state_level_attended);
        sp_attended_meeting = findViewById(R.id.sp_attended_meeting);
        sp_attended_training = findViewById(R.id.sp_attended_training);
        stateLevelquestionLayout_total = findViewById(R.id.stateLevelquestionLayout_total);
        stateLevelspinnerLayout = findViewById(R.id.stateLevelspinnerLayout);
        entryLayout = findViewById(R.id.entryLayout);

        stateLevelTraingingquestionLayout_total = findViewById(R.id.stateLevelTraingingquestionLayout_total);
        stateLeveltrainspinnerLayout = findViewById(R.id.stateLeveltrainspinnerLayout);
        entrytrainLayout = findViewById(R.id.entrytrainLayout);

        et_district.setText(PrefManger.getSharedPreferencesString(this, "dist", ""));
        et_mandal.setText(PrefManger.getSharedPreferencesString(this, "mandal", ""));

        // A tap on the date field does not open the picker directly. It starts a GPS capture using
        // the real GPS provider with fake_gps set to false, and the picker appears only from
        // onActivityResult.
        et_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent gpsIntent = new Intent(StateLevelPTM_CC.this, GPSActivity.class);
                gpsIntent.putExtra("PROVIDER",
                        LocationManager.GPS_PROVIDER);
                gpsIntent.putExtra("fake_gps", false);
                startActivityForResult(gpsIntent, state_gpsRequestCode);
            }
        });


        // Each change to the event selection rebuilds the detail panels from scratch. The picked
        // date and the indices then decide which panels open, after checking that nothing for that
        // date was already recorded.
        sp_state_level_attended.setItems(getResources().getStringArray(R.array.state_level_attend_program_cc_slp));
        sp_state_level_attended.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedIndices(List<Integer> indices) {
                // Without a date no duplicate check can run, so every panel is hidden, both detail
                // spinners and free-text fields are cleared, and the user is told to capture the
                // date first.
                if (TextUtils.isEmpty(et_date.getText().toString().trim())) {
                    stateLevelTraingingquestionLayout_total.setVisibility(View.GONE);
                    stateLevelquestionLayout_total.setVisibility(View.GONE);
                    stateLeveltrainspinnerLayout.setVisibility(View.GONE);
                    stateLevelspinnerLayout.setVisibility(View.GONE);
                    sp_attended_meeting.setSelection(0);
                    sp_attended_training.setSelection(0);
                    et_attednded_meeting.setText("");
                    et_attednded_train.setText("");
                    Helper.showToast(StateLevelPTM_CC.this, "First Capture Meeting Date");

                } else {
                    // The reset runs before the branches below, so answers from an earlier
                    // selection never carry over into a newly opened panel.
                    stateLevelTraingingquestionLayout_total.setVisibility(View.GONE);
                    stateLevelquestionLayout_total.setVisibility(View.GONE);
                    stateLeveltrainspinnerLayout.setVisibility(View.GONE);
                    stateLevelspinnerLayout.setVisibility(View.GONE);
                    sp_attended_meeting.setSelection(0);
                    sp_attended_training.setSelection(0);
                    et_attednded_meeting.setText("");
                    et_attednded_train.setText("");
                    if (indices.size() == 1) {
                        // Index 1 maps to task key HDCC_SLP_MEET. It is refused if CheckData
                        // already holds either HDCC_SLP_MEET or HDCC_SLP_MEET_TRAIN for the same
                        // date, and a refusal resets the event spinner.
                        if (indices.get(0) == 1) {

                            List<List<String>> saved_Data = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type", new String[]{"Task_Type", "Datee"}, new String[]{"HDCC_SLP_MEET", et_date.getText().toString().trim()});
                            List<List<String>> saved_Data_MT = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type", new String[]{"Task_Type", "Datee"}, new String[]{"HDCC_SLP_MEET_TRAIN", et_date.getText().toString().trim()});

                            if (saved_Data.size() > 0) {

                                Helper.showToast(StateLevelPTM_CC.this, "Already Data Sent For State Level Meetings");
                                sp_state_level_attended.setSelection(0);
                            } else if (saved_Data_MT.size() > 0) {

                                Helper.showToast(StateLevelPTM_CC.this, "Already Data Sent For State Level Meetings And Trainings");
                                sp_state_level_attended.setSelection(0);
                            } else {
                                HDCC_SLP = "HDCC_SLP_MEET";
                                stateLevelquestionLayout_total.setVisibility(View.VISIBLE);
                                stateLevelspinnerLayout.setVisibility(View.VISIBLE);
                                stateLeveltrainspinnerLayout.setVisibility(View.GONE);
                                stateLevelTraingingquestionLayout_total.setVisibility(View.GONE);
                            }
                        } else if (indices.get(0) == 2) {
                            List<List<String>> saved_Data = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type", new String[]{"Task_Type", "Datee"}, new String[]{"HDCC_SLP_TRAIN", et_date.getText().toString().trim()});
                            List<List<String>> saved_Data_MT = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type", new String[]{"Task_Type", "Datee"}, new String[]{"HDCC_SLP_MEET_TRAIN", et_date.getText().toString().trim()});

                            if (saved_Data.size() > 0) {

                                Helper.showToast(StateLevelPTM_CC.this, "Already Data Sent For State Level Trainings");
                                sp_state_level_attended.setSelection(0);
                            } else if (saved_Data_MT.size() > 0) {
                                Helper.showToast(StateLevelPTM_CC.this, "Already Data Sent For State Level Meetings And Trainings");
                                sp_state_level_attended.setSelection(0);
                            } else {
                                HDCC_SLP = "HDCC_SLP_TRAIN";
                                stateLevelTraingingquestionLayout_total.setVisibility(View.VISIBLE);
                                stateLeveltrainspinnerLayout.setVisibility(View.VISIBLE);
                                stateLevelquestionLayout_total.setVisibility(View.GONE);
                                stateLevelspinnerLayout.setVisibility(View.GONE);

                            }
                        }
                    } else if (indices.size() == 2) {

                        List<List<String>> saved_Data_MT = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type", new String[]{"Task_Type", "Datee"}, new String[]{"HDCC_SLP_MEET_TRAIN", et_date.getText().toString().trim()});

                        List<List<String>> saved_Data_M = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type", new String[]{"Task_Type", "Datee"}, new String[]{"HDCC_SLP_MEET", et_date.getText().toString().trim()});

                        List<List<String>> saved_Data_T = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type", new String[]{"Task_Type", "Datee"}, new String[]{"HDCC_SLP_TRAIN", et_date.getText().toString().trim()});


                        if (saved_Data_MT.size() > 0) {
                            Helper.showToast(StateLevelPTM_CC.this, "Already Data Sent For State Level Meetings And Trainings");
                            sp_state_level_attended.setSelection(0);
                        } else if (saved_Data_M.size() > 0) {

                            Helper.showToast(StateLevelPTM_CC.this, "Already Data Sent For State Level Meetings");
                            sp_state_level_attended.setSelection(0);
                        } else if (saved_Data_T.size() > 0) {
                            Helper.showToast(StateLevelPTM_CC.this, "Already Data Sent For State Level Trainings");
                            sp_state_level_attended.setSelection(0);
                        } else {
                            HDCC_SLP = "HDCC_SLP_MEET_TRAIN";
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



        // Each index overwrites the visibility in turn, so the free-text entry ends visible only
        // when the last index in the list is 4.
        sp_attended_meeting.setItems(getResources().getStringArray(R.array.state_attend_meeting));
        sp_attended_meeting.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedIndices(List<Integer> indices) {

                for (int i = 0; i < indices.size(); i++) {
                    if (indices.get(i) == 4) {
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


        // Uses the same string array as the meeting spinner, so index 4 here also opens its own
        // free-text entry under the same last-index rule.
        sp_attended_training.setItems(getResources().getStringArray(R.array.state_attend_meeting));
        sp_attended_training.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedIndices(List<Integer> indices) {

                for (int i = 0; i < indices.size(); i++) {
                    if (indices.get(i) == 4) {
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

        // Online, the name and phone arrive asynchronously through getCcnamePhoneNum. Offline,
        // they are read at once from the first row of HD_CC_Master, columns 2 and 3.
        if (Helper.isNetworkAvailable(StateLevelPTM_CC.this)) {
            getCcnamePhoneNum();
        } else {
            List<List<String>> i = dbHelper.getTableData("HD_CC_Master");
            et_anchor_person_name.setText(i.get(0).get(2));
            et_phone_no.setText(i.get(0).get(3));

        }
    }


    /**
     * Shows a progress dialog, then queries the web service on a background thread;
     * handleCCphoneData closes the dialog and fills the fields.
     */
    public void getCcnamePhoneNum() {
        showProgressDialog("Fetching Data for name and mobile no .Please Wait...");
        new Thread() {
            @Override
            public void run() {
                WebserviceCall wsc = new WebserviceCall();
                // Designation "1" asks getCCs by mandal_id, any other designation asks
                // getAnchorData by dist_id, both read from preferences.
                if (PrefManger.getSharedPreferencesString(StateLevelPTM_CC.this, "desg_id", "").equals("1"))
                    ccAndMobileResponce = wsc.callCService(Constant.url_for_getMandals, "getCCs", new String[]{"mandal_id"}, new String[]{PrefManger.getSharedPreferencesString(StateLevelPTM_CC.this, "mandal_id", "")});
                else
                    ccAndMobileResponce = wsc.callCService(Constant.url_for_getMandals, "getAnchorData", new String[]{"dist_id"}, new String[]{PrefManger.getSharedPreferencesString(StateLevelPTM_CC.this, "dist_id", "")});
                // The reply is already stored in ccAndMobileResponce before this message is
                // posted, so the handler reads a completed value.
                handleCCphoneData.sendEmptyMessage(0);

            }
        }.start();
    }

    /**
     * Written by the worker thread in getCcnamePhoneNum and read by handleCCphoneData on the UI
     * thread.
     */
    String ccAndMobileResponce = "";
    @SuppressLint("HandlerLeak")
    private Handler handleCCphoneData = new Handler() {

        public void handleMessage(Message msg) {
            closeProgressDialog();
            System.out.println("response" + ccAndMobileResponce);

            // Only replies starting with "$200" are used. substring(5) drops those four characters
            // plus the one after them, and the caret is escaped because split takes a regular
            // expression. Other replies leave the fields as they are.
            if (ccAndMobileResponce.startsWith("$200")) {

                // response after the status prefix is "name^phone"
                String distArr[] = ccAndMobileResponce.substring(5).split("\\^");
                // Needs at least two parts, so a reply with no caret fills nothing.
                if (distArr.length > 1) {
                    // Designation "1" gets its CC's name and phone, every other designation the
                    // anchor's.
                    if (PrefManger.getSharedPreferencesString(StateLevelPTM_CC.this, "desg_id", "").equals("1")) {
                        et_anchor_person_name.setText(distArr[0]);
                        et_phone_no.setText(distArr[1]);
                    } else {
                        et_anchor_person_name.setText(distArr[0]);
                        et_phone_no.setText(distArr[1]);
                    }
                }
            }

        }

    };



    /**
     * Checks run as one else-if chain, so only the first failing rule is reported. Date, event
     * type, meeting details, then training details are checked in that order, and false is
     * returned on any failure.
     */
    private boolean validate() {

        boolean flag = true;
        // An empty field counts as digits-only, because TextUtils.isDigitsOnly returns true for an
        // empty string, so a missing date fails here. A formatted date such as yyyy-MM-dd contains
        // dashes and passes.
        if (TextUtils.isDigitsOnly(et_date.getText().toString().trim())) {
            Helper.showToast(StateLevelPTM_CC.this, getString(R.string.please_select_date));
            flag = false;
        } else  if(sp_state_level_attended.getSelectedIndexs_().equals("0")){
            Helper.setSPError(this,sp_state_level_attended, getString(R.string.please_select) + " " + getString(R.string.state_level_attended_program));
            flag=false;
        }            else  if(sp_state_level_attended.getSelectedIndexs_().contains("1")&&sp_attended_meeting.getSelectedIndexs_().equals("0")){
            Helper.setSPError(this,sp_attended_meeting, getString(R.string.please_select) + " " + getString(R.string.attended_meeting_state_level_cc_slp));
            flag=false;
        }   else  if(sp_state_level_attended.getSelectedIndexs_().contains("1")&&sp_attended_meeting.getSelectedIndexs_().contains("4")&&
                TextUtils.isEmpty(et_attednded_meeting.getText().toString().trim())){
            Helper.setETError(et_attednded_meeting, getString(R.string.please_enter) + " " + getString(R.string.enter_attended_meeting_cc_slp));
            flag=false;
        }
        else  if(sp_state_level_attended.getSelectedIndexs_().contains("2")&&sp_attended_training.getSelectedIndexs_().equals("0")){
            Helper.setSPError(this,sp_attended_training, getString(R.string.please_select) + " " + getString(R.string.attended_training_cc_slp));
            flag=false;
        }
        else  if(sp_state_level_attended.getSelectedIndexs_().contains("2")&&sp_attended_training.getSelectedIndexs_().contains("4")&&
                TextUtils.isEmpty(et_attednded_train.getText().toString().trim())){
            Helper.setETError(et_attednded_train, getString(R.string.please_enter) + " " + getString(R.string.enter_attended_training_cc_slp));
            flag=false;
        }
        return flag;
    }




    /**
     * Saving works offline: after validation, the JSON is stored in the local table rather than
     * sent.
     */
    public void onClickSave(View view) {

        if (validate()) {

            SavedData(getJsonString());
        }

    }

    /**
     * Row result of the last local insert; the code treats 0 as a failed insert.
     */
    long insert = 0;

    /**
     * On success, HDCC_SLP with the date is recorded in CheckData, so the event spinner will
     * refuse the same choice for that date later. The activity is then restarted fresh, with an
     * empty form.
     */
    private void SavedData(String jsonString) {
        insert = dbHelper.insertintoTable("SaveData_StateLevelPTM", DBHelper.SaveData_StateLevelPTM.StateLevelPTMColumndata_cols, new String[]{jsonString});
        System.out.println("The insert Value is " + insert);
        if (insert == 0) {
            Helper.AlertMesg(this, "Data Cant Be Inserted");
        } else {
            dbHelper.insertintoTable("CheckData", new String[]{"Task_Type", "Datee"}, new String[]{HDCC_SLP, et_date.getText().toString().trim()});
            Toast.makeText(this, "Data Saved Successfully", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, StateLevelPTM_CC.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Builds the record from preferences, the header fields and whichever detail panels are
     * visible. Hidden panels send empty strings. A JSONException leaves the result as an empty
     * string.
     */
    private String getJsonString() {
        String finalString = "";
        JSONObject sendingObject = new JSONObject();

        try {
            sendingObject.put("District_Code", com.blue.camlib.utils.PrefManger.getSharedPreferencesString(this, "dist_id", ""));
            sendingObject.put("Mandal_Code", com.blue.camlib.utils.PrefManger.getSharedPreferencesString(this, "mandal_id", ""));
            sendingObject.put("CC_Name", et_anchor_person_name.getText().toString().trim());
            sendingObject.put("MobileNo", et_phone_no.getText().toString().trim());
            sendingObject.put("Meeting_Date", et_date.getText().toString().trim());
            sendingObject.put("StateLevel_Event_Attended", sp_state_level_attended.getSelectedIndexs_star());

            // Visibility of the spinner layout decides whether meeting answers are sent, so the
            // JSON follows what the event spinner opened, not what the hidden spinner still holds.
            if(stateLevelspinnerLayout.getVisibility()==View.VISIBLE){
                sendingObject.put("Review_Meeting_Attended", sp_attended_meeting.getSelectedIndexs_star());
                // When the meeting answer does not contain "4", the Other_Meeting_attendees key is
                // left out of the object entirely rather than sent empty.
                if(sp_attended_meeting.getSelectedIndexs_star().contains("4")){

                    if(entryLayout.getVisibility()==View.VISIBLE){
                        sendingObject.put("Other_Meeting_attendees", et_attednded_meeting.getText().toString().trim());
                    }else {
                        sendingObject.put("Other_Meeting_attendees", "");
                    }
                }

            }else {
                sendingObject.put("Review_Meeting_Attended", "");
                sendingObject.put("Other_Meeting_attendees", "");
            }


            if(stateLeveltrainspinnerLayout.getVisibility()==View.VISIBLE){
                sendingObject.put("SL_FrowhichTrainingAttended", sp_attended_training.getSelectedIndexs_star());
                // Same rule for training: without "4" in the answer, SL_otherTrainingAttended is
                // omitted.
                if(sp_attended_training.getSelectedIndexs_star().contains("4")){
                    if(entrytrainLayout.getVisibility()==View.VISIBLE){
                        sendingObject.put("SL_otherTrainingAttended", et_attednded_train.getText().toString().trim());
                    }else {
                        sendingObject.put("SL_otherTrainingAttended", "");
                    }
                }

            }else {
                sendingObject.put("SL_FrowhichTrainingAttended", "");
                sendingObject.put("SL_otherTrainingAttended", "");
            }
            String TASK_TYPE = "";

            // builds "1$2" style task list, dropping a trailing "$"
            for (int q = 0; q < sp_state_level_attended.getSelectedIndices().size(); q++) {

                if (sp_state_level_attended.getSelectedIndices().get(q) == 1) {
                    TASK_TYPE = TASK_TYPE + "1$";
                } else if (sp_state_level_attended.getSelectedIndices().get(q) == 2) {
                    TASK_TYPE = TASK_TYPE + "2";
                }
            }
            // Worked cases: indices [1] give "1$", which is trimmed to "1"; [2] gives "2"; [1, 2]
            // gives "1$2" and is kept as is.
            if (TASK_TYPE.substring(TASK_TYPE.length() - 1).equals("$")) {
                sendingObject.put("TASK_TYPE", TASK_TYPE.substring(0, TASK_TYPE.length() - 1));
            } else {
                sendingObject.put("TASK_TYPE", TASK_TYPE);
            }


            finalString = sendingObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return finalString;
    }

    String strResponse;
    ProgressDialog pd = null;

    /**
     * Sending needs validation and a network connection; offline, the user only gets a toast and
     * nothing is stored.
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
     * The dialog is not cancelable, so the form is blocked until handSubmit dismisses it.
     */
    private void sendDataTotheServer(String jsonString) {

        pd = new ProgressDialog(this);
        pd.setMessage("Please Wait Sending  Data...");
        pd.setCancelable(false);
        pd.show();
        new Thread() {
            @Override
            public void run() {
                WebserviceCall wsc = new WebserviceCall();
                // Posts the JSON with the district code, the app version and Dynamictbl_Status "1"
                // to APpt_StateDistrictMeetings_Method; the raw reply goes into strResponse for
                // handSubmit.
                strResponse = wsc.callCService(Constant.url_registration, "APpt_StateDistrictMeetings_Method", new String[]{"InputString", "District_Code", "version", "Dynamictbl_Status"}, new String[]{jsonString, PrefManger.getSharedPreferencesString(StateLevelPTM_CC.this, "dist_id", ""), Constant.version, "1"});
                handSubmit.sendEmptyMessage(0);
            }
        }.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler handSubmit = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The dialog is dismissed before parsing, so it closes even when the response is not
            // valid JSON. Parse failures are printed and the user is told the data was not sent.
            pd.dismiss();
            pd.cancel();
            try {
                JSONObject jsonObject = new JSONObject(strResponse);
                // Only a JSON reply whose status string is "200" counts as success. Any other
                // status shows the reply's message, which optString gives as an empty string when
                // the key is absent.
                if (jsonObject.getString("status").equals("200")) {
                    System.out.println("response finalData :" + strResponse);
                    Helper.showToast(StateLevelPTM_CC.this, "Data Submitted Successful");
                    // Like a local save, a successful send records the task key and date so the
                    // duplicate check blocks resending that event for the same date. The app then
                    // goes to the menu.
                    dbHelper.insertintoTable("CheckData", new String[]{"Task_Type", "Datee"}, new String[]{HDCC_SLP, et_date.getText().toString().trim()});
                    Intent intent = new Intent(StateLevelPTM_CC.this, Menu.class);
                    startActivity(intent);
                    finish();
                } else {
                    Helper.AlertMesg(StateLevelPTM_CC.this, jsonObject.optString("message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                Helper.showToast(StateLevelPTM_CC.this, "Data could not be sent. Please try again");
            }

        }
    };


    /**
     * state_gpsRequestCode tags the GPS capture started from the date field, and onActivityResult
     * only opens the picker for this code.
     */
    private int mandal_gpsRequestCode = 130;
    private int dist_gpsRequestCode = 131;
    private int state_gpsRequestCode = 132;
}
