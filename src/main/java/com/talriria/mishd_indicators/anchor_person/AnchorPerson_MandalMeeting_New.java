/*
 * Collects an anchor person's mandal-level report: a meeting date fixed through a GPS fix, a
 * mandal, the programs attended and, per program, nested questions whose blocks the spinner and
 * radio listeners show or hide. The mandal list comes from the getmandals web call when online, or
 * from the local Mandal_Master table otherwise. Before a block opens, the CheckData table is
 * searched for that task key and date, and check() writes those keys after a successful send or
 * save, so a task is reported once per date. isValidate and getJsonString both walk the block
 * visibility: the first decides what is required, the second which keys carry values and which go
 * out empty. Send posts the JSON on a worker thread; save stores it in SaveData_AnchorMandal.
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
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.blue.camlib.TalririaActivity;
import com.blue.camlib.camera.CameraActivity;
import com.blue.camlib.gps.GPSActivity;
import com.blue.camlib.utils.Helper;
import com.talriria.mishd_indicators.Menu;
import com.talriria.mishd_indicators.MultiSelectionSpinner;
import com.talriria.mishd_indicators.PrefManger;
import com.talriria.mishd_indicators.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for the single-choice mandal spinner and for the radio groups, telling
 * callers apart by comparing the view or group that fired against its own fields.
 */
public class AnchorPerson_MandalMeeting_New extends TalririaActivity implements AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Section containers whose visibility is the form's real state: isValidate and getJsonString
     * decide what to check and what to send by asking whether a block is VISIBLE, so any listener
     * that shows or hides one also changes the payload and the required fields.
     */
    LinearLayout ll_mandal_level_meetings, ll_mandal_level_trainings, ll_aprigp_convergence_meeting,
            ll_aprigp_line_depts, ll_mandal_samakhya, ll_voa_meeting, ll_disussion_topics_on_health_and_nutrition_aprigp_conrg_meet,
            ll_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm,
            ll_disussion_topics_on_health_and_nutrition_aprigp_line_depts,
            ll_what_are_the_topics_discussed,
            ll_if_the_hdcc_cc_exists,
            ll_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_yes,
            ll_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu,
            ll_what_are_the_gaps_identified,
            ll_what_are_the_resolutions_made_in_ms_meeting,
            ll_on_what_support_provided,
            ll_photo,
            ll_other_meetings,
            ll_is_cleaning_ways_maintained_or_not;

    /**
     * Multi-choice spinners. The listeners act on indices 1 and up, and isValidate reads
     * getSelectedIndexs_() equal to "0" as nothing chosen, so index 0 never counts as an answer.
     */
    MultiSelectionSpinner sp_mandal_level_attended_programs,
            sp_attended_meeting,
            sp_what_are_the_topics_discussed_aprigp_convergence_meeting,
            sp_what_are_the_topics_discussed_aprigp_line_depts,
            sp_what_are_the_topics_discussed,
            sp_voa_meeting,
            sp_in_which_level_trainings_conducted,
            sp_trainings_attended_on_which_topics,
            sp_what_are_the_gaps_identified,
            sp_on_what_support_provided,
            sp_disussion_topics_on_health_and_nutrition_aprigp_conrg_meet,
            sp_disussion_topics_on_health_and_nutrition_aprigp_line_depts, spn_mandal_aprigp_line_depts, sp_mandal_;

    TextView tv_trainings_ml_gpl;

    /**
     * Yes/No questions. Each group wired in findviews reports to onCheckedChanged, which reads the
     * matching yes and no buttons rather than the checkedId it is given.
     */
    RadioGroup rg_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting,
            rg_visited_modal_nutri_gardens,
            rg_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu,
            rg_did_hdcc_shared_the_field_visit_observations_in_ms_meeting,
            rg_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm,
            rg_hand_holding_support_provided_to_mandal_hd_cc,
            rg_if_the_hdcc_cc_exists,
            rg_is_mother_poultry_unit_visited_or_not,
            rg_is_cleaning_ways_maintained_or_not,
            rg_mandal_level_aprigp_convergence_meeting_,
            rg_mandal_samkhaya_meeting_attended_;

    RadioButton   rb_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting_yes,
            rb_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting_no,
            rb_visited_modal_nutri_gardens_yes,
            rb_visited_modal_nutri_gardens_no,
            rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_yes,
            rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_no,
            rb_did_hdcc_shared_the_field_visit_observations_in_ms_meeting_yes,
            rb_did_hdcc_shared_the_field_visit_observations_in_ms_meeting_no,
            rb_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm_yes,
            rb_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm_no,
            rb_hand_holding_support_provided_to_mandal_hd_cc_yes,
            rb_hand_holding_support_provided_to_mandal_hd_cc_no,
            rb_if_the_hdcc_cc_exists_yes,
            rb_if_the_hdcc_cc_exists_no,
            rb_is_mother_poultry_unit_visited_yes,
            rb_is_mother_poultry_unit_visited_no,
            rb_is_cleaning_ways_maintained_yes,
            rb_is_cleaning_ways_maintained_no,
            rb_mandal_level_aprigp_convergence_meeting_yes_,
            rb_mandal_level_aprigp_convergence_meeting_no_,
            rb_mandal_samkhaya_meeting_attended_yes_,
            rb_mandal_samkhaya_meeting_attended_no_;

    EditText et_what_are_the_resolutions_made_in_ms_meeting,
            et_what_are_the_resolutions_aprigp_conrg_meet,
            et_what_are_the_resolutions_aprigp_line_depts,
            et_what_are_the_resolutions_samakya_meet,
            et_what_are_the_resolutions_by_apm,
            et_issues_idnetified,
            et_hdif_in_the_form_of_loan_rs,
            et_hdif_balance_available_in_ms_account_rs,
            et_resolutions_voa_meeting,
            et_anchor_person_name,
            et_date,
            et_phone_no,
            et_district;

    /**
     * Attended-member counts. isValidate requires each one shown to be non-empty and then not 0,
     * and parses the text with Integer.parseInt only after the emptiness test has passed.
     */
    EditText et_attended_members_for_meeting_cong_meeting,
            et_attended_members_for_meeting__line_dept,
            et_attended_members_for_meeting_samakya_meeting,
            et_attended_members_for_meeting_voa_meeting,
            et_attended_members_for_mandal_level_training;


    /**
     * Ids and names from the online mandal reply. al_mandalName starts with a "Select" entry that
     * al_mandalID lacks, so name position n matches id n - 1, the offset selectedIds relies on.
     */
    ArrayList<String> al_mandalID = new ArrayList<>();
    ArrayList<String> al_mandalName = new ArrayList<>();
    /**
     * Lists behind spn_mandal, without a placeholder of their own. getJsonString reads id position
     * - 1 and onItemSelected treats only positions above 0 as a real choice, because position 0 is
     * the "Select" entry handed to Helper.setSpinnerData.
     */
    ArrayList<String> al_mandalID_single = new ArrayList<>();
    ArrayList<String> al_mandalName_single = new ArrayList<>();
    Spinner spn_mandal;
    /**
     * Raw getmandals reply. It is written by the worker thread in getMandals and read by
     * handlmadalData only after that thread posts its message.
     */
    String mandalResponse = "";


    /**
     * Request code for the GPS fix whose result opens the meeting-date picker in onActivityResult.
     */
    private int mandal_gpsRequestCode = 130;
    private int dist_gpsRequestCode = 131;
    private int state_gpsRequestCode = 132;

    /**
     * Task key for the other-meetings program. It becomes "ANCHOR_HD_MEET" once option 3 passes
     * its duplicate check, is reset to "" on every change of program selection, and is written to
     * CheckData after a send or save.
     */
    String HDCC_MLP = "";

    @SuppressLint("HandlerLeak")
    private Handler handlmadalData = new Handler() {
        public void handleMessage(Message msg) {
            progressDialog.dismiss();
            System.out.println("response" + mandalResponse);
            // Response format: "$200$" followed by "id^name" entries separated by "$"
            if (mandalResponse.startsWith("$200")) {
                // Worked example: "$200$11^A$12^B" loses its five-character prefix to give
                // "11^A$12^B", which splits into two entries and yields ids 11 and 12, names
                // Select, A and B in al_mandalName, and A and B in the single lists. Each entry
                // must contain a caret, since indexOf returning -1 would make substring(0, -1)
                // throw.
                String[] mandalArray = mandalResponse.substring(5).split("\\$");
                // All four lists are cleared first so a second fetch does not append to the first
                // one's entries.
                al_mandalID.clear();
                al_mandalName.clear();
                al_mandalID_single.clear();
                al_mandalName_single.clear();
                al_mandalName.add("Select");

                for (int i = 0; i < mandalArray.length; i++) {
                    al_mandalID.add(mandalArray[i].substring(0, mandalArray[i].indexOf("^")));
                    al_mandalName.add(mandalArray[i].substring(mandalArray[i].indexOf("^") + 1));
                    al_mandalID_single.add(mandalArray[i].substring(0, mandalArray[i].indexOf("^")));
                    al_mandalName_single.add(mandalArray[i].substring(mandalArray[i].indexOf("^") + 1));
                }
                // The single-choice spinner gets the list without a placeholder, with "Select"
                // passed to the helper separately. The line-department multi-select gets
                // al_mandalName, whose own first element is the placeholder.
                Helper.setSpinnerData(AnchorPerson_MandalMeeting_New.this, spn_mandal, al_mandalName_single, "Select");
                spn_mandal_aprigp_line_depts.setItems(al_mandalName);
            }
            System.out.println("fetched data for mandals...." + mandalResponse);
        }
    };

    /**
     * Accuracy and point from the photo's GPS fix; gpsAccury stays "0" and GPSVO stays "" until a
     * fix arrives.
     */
    String gpsAccury = "0", GPSVO = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anchor_person__mandal_meeting_new);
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

    ImageView ivMain_VO;

    /**
     * A photo needs a GPS point first. When none is held, or it is empty or begins with "0.0", the
     * GPS screen is launched and its result goes on to the camera; otherwise the camera opens at
     * once and the stored point is reused.
     */
    public void captureImage_VO(View v) {
        if (gpsPointVO == null || gpsPointVO.equals("") || gpsPointVO.trim().startsWith("0.0")) {
            startActivityForResult(new Intent(this, GPSActivity.class), GPS_REQ_VO);
        } else {
            openCameraVO();
        }
    }

    /**
     * Request codes for the photo flow. They must differ from each other and from
     * mandal_gpsRequestCode, since onActivityResult tells results apart only by code.
     */
    private final int CAM_REQ_VO = 14, GPS_REQ_VO = 15;

    private void openCameraVO() {
        Intent cam_intent = new Intent(this, CameraActivity.class);
        cam_intent.putExtra("cam_orientation", 1);
        startActivityForResult(cam_intent, CAM_REQ_VO);
    }

    String imagePathVO, gpsPointVO;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera returns the file path under image_path. imagePathVO is what isValidate checks
        // and what getJsonString and sendDataTotheServer turn into the image field.
        if (resultCode == RESULT_OK && requestCode == CAM_REQ_VO) {
            imagePathVO = data.getStringExtra("image_path");
            ivMain_VO.setImageBitmap(Helper.getImageWithoutCrop(imagePathVO));
            Helper.getImageString(imagePathVO).trim();
        } else if (resultCode == RESULT_OK && requestCode == GPS_REQ_VO) {
            // The point is kept for this photo and later ones, and the camera opens right away, so
            // one tap gives both the fix and the picture.
            gpsPointVO = data.getStringExtra("gps_data");
            GPSVO = gpsPointVO;
            gpsAccury = data.getStringExtra("gps_accuracy");
            openCameraVO();
        } else if (resultCode == RESULT_OK && requestCode == mandal_gpsRequestCode) {
            // The fix's time becomes the picker's upper bound, so the chosen meeting date cannot
            // lie past the moment the GPS reported.
            gpsData = data.getExtras().getString("gps_data");
            dateTimeFromGPS = data.getExtras().getLong("gps_time");
            dateTimeFromGPSString = Helper.getDate(dateTimeFromGPS, 0);

            Calendar newCalendar = Calendar.getInstance();
            // The picker opens on the device calendar's current day. Its listener writes the
            // formatted date to et_date and to the meetingdate preference.
            datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    Calendar newDate = Calendar.getInstance();
                    newDate.set(year, monthOfYear, dayOfMonth);
                    // DatePicker months are zero-based like Calendar's, so monthOfYear 2 and
                    // dayOfMonth 5 go straight into set() and format as month 03, day 05 in
                    // yyyy-MM-dd.
                    et_date.setText(dateFormatter.format(newDate.getTime()));
                    PrefManger.putSharedPreferencesString(AnchorPerson_MandalMeeting_New.this, "meetingdate", et_date.getText().toString().trim());
                    // The tag holds the chosen day's millis plus 86,400,000 (one day). 24 * 60 *
                    // 60 * 1000 fits in an int, and it is added to a long, so the sum is exact.
                    et_date.setTag(newDate.getTimeInMillis() + (24 * 60 * 60 * 1000));
                    // A new date needs the programs chosen again so their duplicate checks rerun.
                    sp_mandal_level_attended_programs.setSelectionIds(new ArrayList<Integer>());
                }
            }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, newCalendar.get(Calendar.YEAR));
            cal.set(Calendar.MONTH, newCalendar.get(Calendar.MONTH));
            cal.set(Calendar.DAY_OF_MONTH, (newCalendar.get(Calendar.DAY_OF_MONTH) - 1));


            // The upper bound is the GPS time read above, not the device clock.
            datePickerDialog.getDatePicker().setMaxDate(dateTimeFromGPS);
            datePickerDialog.getDatePicker().setMinDate(Long.parseLong("1546281000000"));   // 2019-01-01 00:00 IST
            datePickerDialog.show();


        } else {
            showToast("Capture Image/GPS Failed! Please Capture Again...", Toast.LENGTH_SHORT);
        }
    }


    /**
     * Binds every view, hides the conditional blocks, installs the listeners that drive visibility
     * and the duplicate checks, shows name, phone and district from preferences, and loads the
     * mandal list. Only these listeners ever open blocks, so they must be installed before any
     * selection can happen.
     */
    private void findviews() {
        tv_trainings_ml_gpl = (TextView) findViewById(R.id.tv_trainings_ml_gpl);
        spn_mandal = (Spinner) findViewById(R.id.spn_mandal);
        spn_mandal.setOnItemSelectedListener(this);
        ivMain_VO = (ImageView) findViewById(R.id.ivMain_VO);

        // The program blocks start hidden; only the programs listener opens them.
        ll_mandal_level_meetings = (LinearLayout) findViewById(R.id.ll_mandal_level_meetings);
        ll_mandal_level_meetings.setVisibility(View.GONE);
        ll_mandal_level_trainings = (LinearLayout) findViewById(R.id.ll_mandal_level_trainings);
        ll_mandal_level_trainings.setVisibility(View.GONE);
        ll_aprigp_convergence_meeting = (LinearLayout) findViewById(R.id.ll_aprigp_convergence_meeting);
        ll_aprigp_line_depts = (LinearLayout) findViewById(R.id.ll_aprigp_line_depts);
        ll_mandal_samakhya = (LinearLayout) findViewById(R.id.ll_mandal_samakhya);
        ll_voa_meeting = (LinearLayout) findViewById(R.id.ll_voa_meeting);
        ll_aprigp_convergence_meeting.setVisibility(View.GONE);
        ll_aprigp_line_depts.setVisibility(View.GONE);
        ll_mandal_samakhya.setVisibility(View.GONE);
        ll_voa_meeting.setVisibility(View.GONE);

        ll_disussion_topics_on_health_and_nutrition_aprigp_conrg_meet = (LinearLayout) findViewById(R.id.ll_disussion_topics_on_health_and_nutrition_aprigp_conrg_meet);
        ll_disussion_topics_on_health_and_nutrition_aprigp_conrg_meet.setVisibility(View.GONE);
        ll_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm = (LinearLayout) findViewById(R.id.ll_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm);
        ll_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm.setVisibility(View.GONE);
        ll_disussion_topics_on_health_and_nutrition_aprigp_line_depts = (LinearLayout) findViewById(R.id.ll_disussion_topics_on_health_and_nutrition_aprigp_line_depts);
        ll_disussion_topics_on_health_and_nutrition_aprigp_line_depts.setVisibility(View.GONE);

        ll_other_meetings = (LinearLayout) findViewById(R.id.ll_other_meetings);
        ll_other_meetings.setVisibility(View.GONE);
        ll_is_cleaning_ways_maintained_or_not = (LinearLayout) findViewById(R.id.ll_is_cleaning_ways_maintained_or_not);
        ll_is_cleaning_ways_maintained_or_not.setVisibility(View.GONE);

        ll_aprigp_line_depts = (LinearLayout) findViewById(R.id.ll_aprigp_line_depts);
        ll_aprigp_line_depts.setVisibility(View.GONE);

        sp_mandal_level_attended_programs = (MultiSelectionSpinner) findViewById(R.id.sp_mandal_level_attended_programs);
        sp_mandal_level_attended_programs.setItems(getResources().getStringArray(R.array.mandal_level_attended_programs));
        // Visibility is rebuilt from scratch on each change. All three program blocks are hidden
        // and HDCC_MLP is cleared, then blocks are reopened from the chosen indices, where 1 is
        // meetings, 2 trainings and 3 other meetings.
        sp_mandal_level_attended_programs.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedIndices(List<Integer> indices) {
                ll_mandal_level_meetings.setVisibility(View.GONE);
                ll_mandal_level_trainings.setVisibility(View.GONE);
                ll_other_meetings.setVisibility(View.GONE);
                HDCC_MLP = "";
                // A program unticked clears its picks; the meetings listener then hides its blocks.
                if (!indices.contains(1)) {
                    sp_attended_meeting.setSelectionIds(new ArrayList<Integer>());
                }
                if (!indices.contains(2)) {
                    sp_in_which_level_trainings_conducted.setSelectionIds(new ArrayList<Integer>());
                }
                // A single pick opens only its own block. Option 3 first asks CheckData whether
                // ANCHOR_HD_MEET already exists for the date in et_date.
                if (indices.size() == 1) {
                    if (indices.get(0) == 1) {
                        ll_mandal_level_meetings.setVisibility(View.VISIBLE);
                        ll_mandal_level_trainings.setVisibility(View.GONE);
                        ll_other_meetings.setVisibility(View.GONE);

                    } else if (indices.get(0) == 2) {
                        ll_mandal_level_meetings.setVisibility(View.GONE);
                        ll_mandal_level_trainings.setVisibility(View.VISIBLE);
                        ll_other_meetings.setVisibility(View.GONE);
                    } else if (indices.get(0) == 3) {
                        ll_mandal_level_meetings.setVisibility(View.GONE);
                        ll_mandal_level_trainings.setVisibility(View.GONE);
                        // A row with the same task key and date means this report was already sent
                        // or saved for that day. The spinner is reset with setSelection(0) and the
                        // block stays hidden.
                        List<List<String>> saved_Data = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type", new String[]{"Task_Type", "Datee"}, new String[]{"ANCHOR_HD_MEET", et_date.getText().toString().trim()});
                        if (saved_Data.size() > 0) {
                            Helper.showToast(AnchorPerson_MandalMeeting_New.this, "Already Data Sent For HD Meeting");
                            sp_mandal_level_attended_programs.setSelection(0);
                        } else {
                            HDCC_MLP = "ANCHOR_HD_MEET";
                            ll_other_meetings.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (indices.size() == 2) {
                    for (int i = 0; i < indices.size(); i++) {
                        if (indices.get(i) == 1) {
                            ll_mandal_level_meetings.setVisibility(View.VISIBLE);
                        } else if (indices.get(i) == 2) {
                            ll_mandal_level_trainings.setVisibility(View.VISIBLE);
                        } else if (indices.get(i) == 3) {
                            List<List<String>> saved_Data = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type", new String[]{"Task_Type", "Datee"}, new String[]{"ANCHOR_HD_MEET", et_date.getText().toString().trim()});
                            if (saved_Data.size() > 0) {
                                Helper.showToast(AnchorPerson_MandalMeeting_New.this, "Already Data Sent For HD Meeting");
                                sp_mandal_level_attended_programs.setSelection(0);
                            } else {
                                HDCC_MLP = "ANCHOR_HD_MEET";
                                ll_other_meetings.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else if (indices.size() == 3) {
                    ll_mandal_level_meetings.setVisibility(View.VISIBLE);
                    ll_mandal_level_trainings.setVisibility(View.VISIBLE);
                    List<List<String>> saved_Data = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type", new String[]{"Task_Type", "Datee"}, new String[]{"ANCHOR_HD_MEET", et_date.getText().toString().trim()});
                    if (saved_Data.size() > 0) {
                        Helper.showToast(AnchorPerson_MandalMeeting_New.this, "Already Data Sent For HD Meeting");
                        sp_mandal_level_attended_programs.setSelection(0);
                    } else {
                        HDCC_MLP = "ANCHOR_HD_MEET";
                        ll_other_meetings.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void selectedStrings(List<String> strings) {

            }
        });

        sp_attended_meeting = (MultiSelectionSpinner) findViewById(R.id.sp_attended_meeting);
        sp_attended_meeting.setItems(getResources().getStringArray(R.array.attended_meeting));
        sp_attended_meeting.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            // Hides the four meeting blocks, then reopens each chosen one unless CheckData already
            // holds its key for the date: 1 ANCHOR_CONG_MEET, 2 ANCHOR_LINE_DEPT, 3
            // ANCHOR_MANDAL_SAMAKHYA, 4 ANCHOR_VOA_MEET. check() writes these same keys, so the
            // two lists must stay in step.
            @Override
            public void selectedIndices(List<Integer> indices) {
                ll_aprigp_convergence_meeting.setVisibility(View.GONE);
                ll_aprigp_line_depts.setVisibility(View.GONE);
                ll_mandal_samakhya.setVisibility(View.GONE);
                ll_voa_meeting.setVisibility(View.GONE);

                for (int i = 0; i < indices.size(); i++) {
                    if (indices.get(i) == 1) {
                        List<List<String>> saved_Data = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type", new String[]{"Task_Type", "Datee"}, new String[]{"ANCHOR_CONG_MEET", et_date.getText().toString().trim()});
                        if (saved_Data.size() > 0) {
                            Helper.showToast(AnchorPerson_MandalMeeting_New.this, "Already Data Sent For APRIGP Convergence Meeting");
                            // On a duplicate the spinner is reset with setSelection(0) and this
                            // meeting's block is not opened.
                            sp_attended_meeting.setSelection(0);
                        } else {
                            ll_aprigp_convergence_meeting.setVisibility(View.VISIBLE);
                        }

                    } else if (indices.get(i) == 2) {
                        List<List<String>> saved_Data = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type", new String[]{"Task_Type", "Datee"}, new String[]{"ANCHOR_LINE_DEPT", et_date.getText().toString().trim()});
                        if (saved_Data.size() > 0) {
                            Helper.showToast(AnchorPerson_MandalMeeting_New.this, "Already Data Sent For Convergence Meeting attended with line departments");
                            sp_attended_meeting.setSelection(0);
                        } else {
                            ll_aprigp_line_depts.setVisibility(View.VISIBLE);
                        }

                    } else if (indices.get(i) == 3) {
                        List<List<String>> saved_Data = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type", new String[]{"Task_Type", "Datee"}, new String[]{"ANCHOR_MANDAL_SAMAKHYA", et_date.getText().toString().trim()});
                        if (saved_Data.size() > 0) {
                            Helper.showToast(AnchorPerson_MandalMeeting_New.this, "Already Data Sent For Mandal Samakhya Meeting");
                            sp_attended_meeting.setSelection(0);
                        } else {
                            ll_mandal_samakhya.setVisibility(View.VISIBLE);
                        }

                    } else if (indices.get(i) == 4) {
                        List<List<String>> saved_Data = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type", new String[]{"Task_Type", "Datee"}, new String[]{"ANCHOR_VOA_MEET", et_date.getText().toString().trim()});
                        if (saved_Data.size() > 0) {
                            Helper.showToast(AnchorPerson_MandalMeeting_New.this, "Already Data Sent For VOA Meeting");
                            sp_attended_meeting.setSelection(0);
                        } else {
                            ll_voa_meeting.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }

            @Override
            public void selectedStrings(List<String> strings) {

            }
        });


        sp_what_are_the_topics_discussed_aprigp_convergence_meeting = (MultiSelectionSpinner) findViewById(R.id.sp_what_are_the_topics_discussed_aprigp_convergence_meeting);
        sp_what_are_the_topics_discussed_aprigp_convergence_meeting.setItems(getResources().getStringArray(R.array.topics_aprigp_cong_meet));
        sp_what_are_the_topics_discussed_aprigp_convergence_meeting.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedIndices(List<Integer> indices) {
                ll_disussion_topics_on_health_and_nutrition_aprigp_conrg_meet.setVisibility(View.GONE);
                for (int i = 0; i < indices.size(); i++) {
                    if (indices.get(i) == 1) {
                        ll_disussion_topics_on_health_and_nutrition_aprigp_conrg_meet.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        ll_disussion_topics_on_health_and_nutrition_aprigp_conrg_meet.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void selectedStrings(List<String> strings) {

            }
        });


        sp_disussion_topics_on_health_and_nutrition_aprigp_conrg_meet = (MultiSelectionSpinner) findViewById(R.id.sp_disussion_topics_on_health_and_nutrition_aprigp_conrg_meet);
        sp_disussion_topics_on_health_and_nutrition_aprigp_conrg_meet.setItems(getResources().getStringArray(R.array.topics_discussed_mm));
        sp_disussion_topics_on_health_and_nutrition_aprigp_conrg_meet.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedIndices(List<Integer> indices) {

            }

            @Override
            public void selectedStrings(List<String> strings) {

            }
        });

        // Receives its items only from handlmadalData, as al_mandalName with its "Select" entry;
        // its callbacks are empty.
        spn_mandal_aprigp_line_depts = (MultiSelectionSpinner) findViewById(R.id.spn_mandal_aprigp_line_depts);
        spn_mandal_aprigp_line_depts.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedIndices(List<Integer> indices) {

            }

            @Override
            public void selectedStrings(List<String> strings) {

            }
        });
        sp_what_are_the_topics_discussed_aprigp_line_depts = (MultiSelectionSpinner) findViewById(R.id.sp_what_are_the_topics_discussed_aprigp_line_depts);
        sp_what_are_the_topics_discussed_aprigp_line_depts.setItems(getResources().getStringArray(R.array.topics_aprigp_cong_meet));
        sp_what_are_the_topics_discussed_aprigp_line_depts.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedIndices(List<Integer> indices) {
                // Opens the line-department follow-up when topic 1 is picked; the break stops
                // later indices from hiding it again.
                for (int i = 0; i < indices.size(); i++) {
                    if (indices.get(i) == 1) {
                        ll_disussion_topics_on_health_and_nutrition_aprigp_line_depts.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        ll_disussion_topics_on_health_and_nutrition_aprigp_line_depts.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void selectedStrings(List<String> strings) {

            }
        });
        sp_what_are_the_topics_discussed = (MultiSelectionSpinner) findViewById(R.id.sp_what_are_the_topics_discussed);
        sp_what_are_the_topics_discussed.setItems(getResources().getStringArray(R.array.topics_discussed_mm));
        sp_what_are_the_topics_discussed.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedIndices(List<Integer> indices) {

            }

            @Override
            public void selectedStrings(List<String> strings) {

            }
        });
        sp_disussion_topics_on_health_and_nutrition_aprigp_line_depts = (MultiSelectionSpinner) findViewById(R.id.sp_disussion_topics_on_health_and_nutrition_aprigp_line_depts);
        sp_disussion_topics_on_health_and_nutrition_aprigp_line_depts.setItems(getResources().getStringArray(R.array.topics_discussed_mm));
        sp_disussion_topics_on_health_and_nutrition_aprigp_line_depts.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedIndices(List<Integer> indices) {

            }

            @Override
            public void selectedStrings(List<String> strings) {

            }
        });
        sp_voa_meeting = (MultiSelectionSpinner) findViewById(R.id.sp_voa_meeting);
        sp_voa_meeting.setItems(getResources().getStringArray(R.array.topics_discussed_mm));
        sp_voa_meeting.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedIndices(List<Integer> indices) {

            }

            @Override
            public void selectedStrings(List<String> strings) {

            }
        });

        sp_in_which_level_trainings_conducted = (MultiSelectionSpinner) findViewById(R.id.sp_in_which_level_trainings_conducted);
        sp_in_which_level_trainings_conducted.setItems(getResources().getStringArray(R.array.in_which_level_trainings_conducted));
        sp_in_which_level_trainings_conducted.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedIndices(List<Integer> indices) {
                sp_trainings_attended_on_which_topics.setSelection(0);
                for (int i = 0; i < indices.size(); i++) {
                    if (indices.get(i) == 1) {
                        List<List<String>> saved_Data = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type", new String[]{"Task_Type", "Datee"}, new String[]{"ANCHOR_MLT_MANDAL_LEVEL", et_date.getText().toString().trim()});
                        if (saved_Data.size() > 0) {
                            Helper.showToast(AnchorPerson_MandalMeeting_New.this, "Already Data Sent For Mandal Level");
                            sp_in_which_level_trainings_conducted.setSelection(0);
                        } else {
                            tv_trainings_ml_gpl.setText(getResources().getString(R.string.trainings_attended_on_which_topics_ml));
                        }
                    } else if (indices.get(i) == 2) {
                        List<List<String>> saved_Data = dbHelper.getTableColDataByANDCond("CheckData", "Task_Type", new String[]{"Task_Type", "Datee"}, new String[]{"ANCHOR_MLT_GP_LEVEL", et_date.getText().toString().trim()});
                        if (saved_Data.size() > 0) {
                            Helper.showToast(AnchorPerson_MandalMeeting_New.this, "Already Data Sent For Grama Panchayat Level");
                            sp_in_which_level_trainings_conducted.setSelection(0);
                        } else {
                            tv_trainings_ml_gpl.setText(getResources().getString(R.string.trainings_attended_on_which_topics_gpl));
                        }
                    }
                }
            }

            @Override
            public void selectedStrings(List<String> strings) {

            }
        });
        sp_trainings_attended_on_which_topics = (MultiSelectionSpinner) findViewById(R.id.sp_trainings_attended_on_which_topics);
        sp_trainings_attended_on_which_topics.setItems(getResources().getStringArray(R.array.topics_aprigp_cong_meet));
        sp_trainings_attended_on_which_topics.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedIndices(List<Integer> indices) {

            }

            @Override
            public void selectedStrings(List<String> strings) {

            }
        });
        sp_what_are_the_gaps_identified = (MultiSelectionSpinner) findViewById(R.id.sp_what_are_the_gaps_identified);
        sp_what_are_the_gaps_identified.setItems(getResources().getStringArray(R.array.gaps_identified));
        sp_what_are_the_gaps_identified.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedIndices(List<Integer> indices) {

            }

            @Override
            public void selectedStrings(List<String> strings) {

            }
        });
        sp_on_what_support_provided = (MultiSelectionSpinner) findViewById(R.id.sp_on_what_support_provided);
        sp_on_what_support_provided.setItems(getResources().getStringArray(R.array.support_provided));
        sp_on_what_support_provided.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedIndices(List<Integer> indices) {

            }

            @Override
            public void selectedStrings(List<String> strings) {

            }
        });


        // Each group reports to onCheckedChanged on this activity; the yes and no buttons found
        // below are what that method reads.
        rg_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting = (RadioGroup) findViewById(R.id.rg_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting);
        rg_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting.setOnCheckedChangeListener(this);
        rg_visited_modal_nutri_gardens = (RadioGroup) findViewById(R.id.rg_visited_modal_nutri_gardens);
        rg_visited_modal_nutri_gardens.setOnCheckedChangeListener(this);
        rg_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu = (RadioGroup) findViewById(R.id.rg_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu);
        rg_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu.setOnCheckedChangeListener(this);
        rg_did_hdcc_shared_the_field_visit_observations_in_ms_meeting = (RadioGroup) findViewById(R.id.rg_did_hdcc_shared_the_field_visit_observations_in_ms_meeting);
        rg_did_hdcc_shared_the_field_visit_observations_in_ms_meeting.setOnCheckedChangeListener(this);
        rg_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm = (RadioGroup) findViewById(R.id.rg_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm);
        rg_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm.setOnCheckedChangeListener(this);
        rg_hand_holding_support_provided_to_mandal_hd_cc = (RadioGroup) findViewById(R.id.rg_hand_holding_support_provided_to_mandal_hd_cc);
        rg_hand_holding_support_provided_to_mandal_hd_cc.setOnCheckedChangeListener(this);
        rg_if_the_hdcc_cc_exists = (RadioGroup) findViewById(R.id.rg_if_the_hdcc_cc_exists);
        rg_if_the_hdcc_cc_exists.setOnCheckedChangeListener(this);
        rb_if_the_hdcc_cc_exists_yes = (RadioButton) findViewById(R.id.rb_if_the_hdcc_cc_exists_yes);
        rb_if_the_hdcc_cc_exists_no = (RadioButton) findViewById(R.id.rb_if_the_hdcc_cc_exists_no);

        rg_is_mother_poultry_unit_visited_or_not = (RadioGroup) findViewById(R.id.rg_is_mother_poultry_unit_visited_or_not);
        rg_is_mother_poultry_unit_visited_or_not.setOnCheckedChangeListener(this);
        rb_is_mother_poultry_unit_visited_yes = (RadioButton) findViewById(R.id.rb_is_mother_poultry_unit_visited_yes);
        rb_is_mother_poultry_unit_visited_no = (RadioButton) findViewById(R.id.rb_is_mother_poultry_unit_visited_no);

        rg_is_cleaning_ways_maintained_or_not = (RadioGroup) findViewById(R.id.rg_is_cleaning_ways_maintained_or_not);
        rg_is_cleaning_ways_maintained_or_not.setOnCheckedChangeListener(this);
        rb_is_cleaning_ways_maintained_yes = (RadioButton) findViewById(R.id.rb_is_cleaning_ways_maintained_yes);
        rb_is_cleaning_ways_maintained_no = (RadioButton) findViewById(R.id.rb_is_cleaning_ways_maintained_no);

        rb_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting_yes = (RadioButton) findViewById(R.id.rb_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting_yes);
        rb_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting_no = (RadioButton) findViewById(R.id.rb_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting_no);
        rb_visited_modal_nutri_gardens_yes = (RadioButton) findViewById(R.id.rb_visited_modal_nutri_gardens_yes);
        rb_visited_modal_nutri_gardens_no = (RadioButton) findViewById(R.id.rb_visited_modal_nutri_gardens_no);
        rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_yes = (RadioButton) findViewById(R.id.rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_yes);
        rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_no = (RadioButton) findViewById(R.id.rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_no);
        rb_did_hdcc_shared_the_field_visit_observations_in_ms_meeting_yes = (RadioButton) findViewById(R.id.rb_did_hdcc_shared_the_field_visit_observations_in_ms_meeting_yes);
        rb_did_hdcc_shared_the_field_visit_observations_in_ms_meeting_no = (RadioButton) findViewById(R.id.rb_did_hdcc_shared_the_field_visit_observations_in_ms_meeting_no);
        rb_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm_yes = (RadioButton) findViewById(R.id.rb_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm_yes);
        rb_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm_no = (RadioButton) findViewById(R.id.rb_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm_no);
        rb_hand_holding_support_provided_to_mandal_hd_cc_yes = (RadioButton) findViewById(R.id.rb_hand_holding_support_provided_to_mandal_hd_cc_yes);
        rb_hand_holding_support_provided_to_mandal_hd_cc_no = (RadioButton) findViewById(R.id.rb_hand_holding_support_provided_to_mandal_hd_cc_no);

        ll_what_are_the_topics_discussed = (LinearLayout) findViewById(R.id.ll_what_are_the_topics_discussed);
        ll_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu = (LinearLayout) findViewById(R.id.ll_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu);
        ll_what_are_the_gaps_identified = (LinearLayout) findViewById(R.id.ll_what_are_the_gaps_identified);
        ll_what_are_the_resolutions_made_in_ms_meeting = (LinearLayout) findViewById(R.id.ll_what_are_the_resolutions_made_in_ms_meeting);
        ll_on_what_support_provided = (LinearLayout) findViewById(R.id.ll_on_what_support_provided);
        ll_if_the_hdcc_cc_exists = (LinearLayout) findViewById(R.id.ll_if_the_hdcc_cc_exists);
        ll_photo = (LinearLayout) findViewById(R.id.ll_photo);

        et_what_are_the_resolutions_made_in_ms_meeting = (EditText) findViewById(R.id.et_what_are_the_resolutions_made_in_ms_meeting);
        et_issues_idnetified = (EditText) findViewById(R.id.et_issues_idnetified);
        et_what_are_the_resolutions_aprigp_conrg_meet = (EditText) findViewById(R.id.et_what_are_the_resolutions_aprigp_conrg_meet);
        et_what_are_the_resolutions_aprigp_line_depts = (EditText) findViewById(R.id.et_what_are_the_resolutions_aprigp_line_depts);
        et_what_are_the_resolutions_samakya_meet = (EditText) findViewById(R.id.et_what_are_the_resolutions_samakya_meet);
        et_what_are_the_resolutions_by_apm = (EditText) findViewById(R.id.et_what_are_the_resolutions_by_apm);
        et_hdif_in_the_form_of_loan_rs = (EditText) findViewById(R.id.et_hdif_in_the_form_of_loan_rs);
        et_hdif_balance_available_in_ms_account_rs = (EditText) findViewById(R.id.et_hdif_balance_available_in_ms_account_rs);
        et_resolutions_voa_meeting = (EditText) findViewById(R.id.et_resolutions_voa_meeting);

        et_attended_members_for_meeting_cong_meeting = (EditText) findViewById(R.id.et_attended_members_for_meeting_cong_meeting);
        et_attended_members_for_meeting__line_dept = (EditText) findViewById(R.id.et_attended_members_for_meeting__line_dept);
        et_attended_members_for_meeting_samakya_meeting = (EditText) findViewById(R.id.et_attended_members_for_meeting_samakya_meeting);
        et_attended_members_for_meeting_voa_meeting = (EditText) findViewById(R.id.et_attended_members_for_meeting_voa_meeting);
        et_attended_members_for_mandal_level_training = (EditText) findViewById(R.id.et_attended_members_for_mandal_level_training);

        et_district = (EditText) findViewById(R.id.et_district);
        et_anchor_person_name = (EditText) findViewById(R.id.et_anchor_person_name);
        et_phone_no = (EditText) findViewById(R.id.et_phone_no);

        et_date = (EditText) findViewById(R.id.et_date);


        // Name, phone and district are shown from preferences. getJsonString sends the preference
        // values rather than these fields, so edits made here do not reach the payload.
        et_district.setText(PrefManger.getSharedPreferencesString(this, "dist", ""));
        et_anchor_person_name.setText(PrefManger.getSharedPreferencesString(this, "anchorname", ""));
        et_phone_no.setText(PrefManger.getSharedPreferencesString(this, "phone", ""));

        // Tapping the date field first asks for a real GPS fix, with provider gps and fake_gps
        // false. The date picker then opens from its result in onActivityResult.
        et_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gpsIntent = new Intent(AnchorPerson_MandalMeeting_New.this, GPSActivity.class);
                gpsIntent.putExtra("PROVIDER", "gps");
                gpsIntent.putExtra("fake_gps", false);
                startActivityForResult(gpsIntent, mandal_gpsRequestCode);

            }
        });


        // Online, the list comes from getmandals on a worker thread. Offline, it is read from
        // Mandal_Master, with column 1 as the id and column 2 as the name.
        if (Helper.isNetworkAvailable(this)) {
            getMandals();
        } else {
            List<List<String>> mandalArray = dbHelper.getTableData("Mandal_Master");
            // Only the single-choice lists are filled offline. al_mandalID and al_mandalName, and
            // with them the line-department multi-select, keep whatever they held before.
            al_mandalID_single.clear();
            al_mandalName_single.clear();
            for (int i = 0; i < mandalArray.size(); i++) {
                al_mandalID_single.add(mandalArray.get(i).get(1));
                al_mandalName_single.add(mandalArray.get(i).get(2));
            }

            Helper.setSpinnerData(AnchorPerson_MandalMeeting_New.this, spn_mandal, al_mandalName_single, "Select");
        }
    }

    /**
     * State filled by the date flow. gpsData and dateTimeFromGPS come from the GPS result, and
     * dateTimeFromGPS bounds the picker.
     */
    public SimpleDateFormat dateFormatter;
    DBHelper dbHelper;
    public DatePickerDialog datePickerDialog;
    String gpsData;
    long dateTimeFromGPS;
    String dateTimeFromGPSString;
    String maxDate;
    long minDate;


    /**
     * Shows a non-cancelable dialog, runs the web call off the UI thread with the district id from
     * preferences, and posts to handlmadalData, which dismisses the dialog and fills the spinners.
     * progressDialog is assigned before the thread starts because the handler dismisses it.
     */
    public void getMandals() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Fetching Data.Please Wait...");
        progressDialog.show();
        Thread thread = new Thread() {
            public void run() {
                WebserviceCall wsc = new WebserviceCall();
                mandalResponse = wsc.callCService(Constant.url_registration, "getmandals", new String[]{"dist_id"}, new String[]{PrefManger.getSharedPreferencesString(AnchorPerson_MandalMeeting_New.this, "dist_id", "")});
                handlmadalData.sendEmptyMessage(0);
            }
        };
        thread.start();
    }

    ProgressDialog progressDialog;


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == spn_mandal) {
            if (position > 0) {
                if (TextUtils.isEmpty(et_date.getText().toString().trim())) {
                    Helper.showToast(AnchorPerson_MandalMeeting_New.this, "First Capture Meeting Date");
                    spn_mandal.setSelection(0);
                }
            }
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group == rg_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting) {
            if (rb_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting_yes.isChecked()) {
                ll_what_are_the_topics_discussed.setVisibility(View.VISIBLE);
            } else if (rb_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting_no.isChecked()) {
                ll_what_are_the_topics_discussed.setVisibility(View.GONE);
            }
        } else if (group == rg_visited_modal_nutri_gardens) {
            if (rb_visited_modal_nutri_gardens_yes.isChecked()) {
                ll_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu.setVisibility(View.VISIBLE);
                // Clearing the guidelines answer forces a fresh choice. clearCheck fires this
                // listener for that group with neither button checked, which changes nothing.
                rg_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu.clearCheck();
                ll_photo.setVisibility(View.VISIBLE);
            } else if (rb_visited_modal_nutri_gardens_no.isChecked()) {
                // Visited No hides the guidelines question, the gaps block and the photo, so
                // isValidate and getJsonString skip all three.
                ll_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu.setVisibility(View.GONE);
                ll_what_are_the_gaps_identified.setVisibility(View.GONE);
                rg_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu.clearCheck();
                ll_photo.setVisibility(View.GONE);
            }
        } else if (group == rg_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu) {
            if (rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_yes.isChecked()) {
                ll_what_are_the_gaps_identified.setVisibility(View.GONE);
            } else if (rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_no.isChecked()) {
                ll_what_are_the_gaps_identified.setVisibility(View.VISIBLE);
            }
        } else if (group == rg_did_hdcc_shared_the_field_visit_observations_in_ms_meeting) {
            // The resolutions text and the cluster question are alternatives: shared observations
            // ask for resolutions, and unshared ones ask whether the cluster exists.
            if (rb_did_hdcc_shared_the_field_visit_observations_in_ms_meeting_yes.isChecked()) {
                ll_what_are_the_resolutions_made_in_ms_meeting.setVisibility(View.VISIBLE);
                ll_if_the_hdcc_cc_exists.setVisibility(View.GONE);
            } else if (rb_did_hdcc_shared_the_field_visit_observations_in_ms_meeting_no.isChecked()) {
                ll_what_are_the_resolutions_made_in_ms_meeting.setVisibility(View.GONE);
                ll_if_the_hdcc_cc_exists.setVisibility(View.VISIBLE);
            }
        } else if (group == rg_hand_holding_support_provided_to_mandal_hd_cc) {
            if (rb_hand_holding_support_provided_to_mandal_hd_cc_yes.isChecked()) {
                ll_on_what_support_provided.setVisibility(View.VISIBLE);
            } else if (rb_hand_holding_support_provided_to_mandal_hd_cc_no.isChecked()) {
                ll_on_what_support_provided.setVisibility(View.GONE);
            }
        } else if (group == rg_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm) {
            if (rb_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm_yes.isChecked()) {
                ll_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm.setVisibility(View.VISIBLE);
            } else if (rb_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm_no.isChecked()) {
                ll_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm.setVisibility(View.GONE);
            }
        } else if (group == rg_is_mother_poultry_unit_visited_or_not) {
            if (rb_is_mother_poultry_unit_visited_yes.isChecked()) {
                ll_is_cleaning_ways_maintained_or_not.setVisibility(View.VISIBLE);
            } else {
                ll_is_cleaning_ways_maintained_or_not.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps comma-separated positions from the line-department multi-select to mandal ids joined by
     * "*". Positions count the "Select" entry, so each is reduced by 1: "1,3" with ids 11, 12 and
     * 13 builds "*11*13", and the final substring drops the leading star to return "11*13". An
     * empty input splits to one empty string, and parseInt then throws.
     */
    public String selectedIds(String seletedPositions) {
        String returnStr = "";
        String[] str1 = seletedPositions.split("\\,");
        for (int i = 0; i < str1.length; i++) {
            returnStr += "*" + al_mandalID.get(Integer.parseInt(str1[i]) - 1);
        }
        return returnStr.substring(returnStr.indexOf("*") + 1);
    }

    /**
     * Builds the payload from the visible blocks. Each block's keys carry its answers when it is
     * VISIBLE and "" when not, so the same keys are present whatever was chosen. i == 0, used by
     * save, puts the image path; any other value, used by send, puts the string
     * Helper.getImageStringFromPath makes from the file. On a JSONException the method returns "",
     * since finalString is set only at the end.
     */
    private String getJsonString(int i) {
        String finalString = "";
        JSONObject sendingObject = new JSONObject();
        try {

            sendingObject.put("District_Code", PrefManger.getSharedPreferencesString(this, "dist_id", ""));
            sendingObject.put("Anchor_Name", PrefManger.getSharedPreferencesString(this, "anchorname", ""));
            sendingObject.put("MobileNo", PrefManger.getSharedPreferencesString(this, "phone", ""));
            sendingObject.put("Meeting_Date", et_date.getText().toString().trim());
            // Position n maps to al_mandalID_single entry n - 1. isValidate must run first,
            // because position 0 would ask for index -1.
            sendingObject.put("Mandal_Code", al_mandalID_single.get(spn_mandal.getSelectedItemPosition() - 1));
            sendingObject.put("MS_MandalPrograms", sp_mandal_level_attended_programs.getSelectedIndexs_star());
            // Meeting answers are nested: each meeting block is read only while the meetings
            // program block is also shown.
            if (ll_mandal_level_meetings.getVisibility() == View.VISIBLE) {
                sendingObject.put("MS_AttendedMeeting", sp_attended_meeting.getSelectedIndexs_star());
                if (ll_aprigp_convergence_meeting.getVisibility() == View.VISIBLE) {
                    sendingObject.put("MS_TopicsDiscussed_1", sp_what_are_the_topics_discussed_aprigp_convergence_meeting.getSelectedIndexs_star());
                    if (ll_disussion_topics_on_health_and_nutrition_aprigp_conrg_meet.getVisibility() == View.VISIBLE) {
                        sendingObject.put("MS_TopicsDiscussed_HN_1_1", sp_disussion_topics_on_health_and_nutrition_aprigp_conrg_meet.getSelectedIndexs_star());
                    } else {
                        sendingObject.put("MS_TopicsDiscussed_HN_1_1", "");
                    }
                    sendingObject.put("MS_Resolutions_1_2", et_what_are_the_resolutions_aprigp_conrg_meet.getText().toString().trim());
                    sendingObject.put("MeetingAttendedMembers_1_1_4", et_attended_members_for_meeting_cong_meeting.getText().toString().trim());
                } else {
                    sendingObject.put("MS_TopicsDiscussed_1", "");
                    sendingObject.put("MS_TopicsDiscussed_HN_1_1", "");
                    sendingObject.put("MS_Resolutions_1_2", "");
                    sendingObject.put("MeetingAttendedMembers_1_1_4", "");
                }
                if (ll_aprigp_line_depts.getVisibility() == View.VISIBLE) {
                    sendingObject.put("MS_TopicsDiscussed_2_1", sp_what_are_the_topics_discussed_aprigp_line_depts.getSelectedIndexs_star());
                    if (ll_disussion_topics_on_health_and_nutrition_aprigp_line_depts.getVisibility() == View.VISIBLE) {
                        sendingObject.put("MS_TopicsDiscussed_HN_2_2", sp_disussion_topics_on_health_and_nutrition_aprigp_line_depts.getSelectedIndexs_star());
                    } else {
                        sendingObject.put("MS_TopicsDiscussed_HN_2_2", "");
                    }
                    sendingObject.put("MS_Resolutions_2_3", et_what_are_the_resolutions_aprigp_line_depts.getText().toString().trim());
                    sendingObject.put("MeetingAttendedMembers_1_2_4", et_attended_members_for_meeting__line_dept.getText().toString().trim());
                } else {
                    sendingObject.put("MS_TopicsDiscussed_2_1", "");
                    sendingObject.put("MS_TopicsDiscussed_HN_2_2", "");
                    sendingObject.put("MS_Resolutions_2_3", "");
                    sendingObject.put("MeetingAttendedMembers_1_2_4", "");
                }

                if (ll_mandal_samakhya.getVisibility() == View.VISIBLE) {
                    // Yes/No answers go out as "No" whenever Yes is not checked, including when
                    // neither button is checked; isValidate is what makes sure one of them is.
                    sendingObject.put("MS_APM_HDActivities_MsMeeting", rb_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting_yes.isChecked() ? "Yes" : "No");
                    if (ll_what_are_the_topics_discussed.getVisibility() == View.VISIBLE) {

                        sendingObject.put("MS_TopicsDiscussed_3_1", sp_what_are_the_topics_discussed.getSelectedIndexs_star());
                        sendingObject.put("MS_Resolutions_3_2", et_what_are_the_resolutions_samakya_meet.getText().toString().trim());
                    } else {
                        sendingObject.put("MS_TopicsDiscussed_3_1", "");
                        sendingObject.put("MS_Resolutions_3_2", "");
                    }
                    sendingObject.put("MS_CC_Observations_MsMeeting", rb_did_hdcc_shared_the_field_visit_observations_in_ms_meeting_yes.isChecked() ? "Yes" : "No");
                    if (ll_what_are_the_resolutions_made_in_ms_meeting.getVisibility() == View.VISIBLE) {
                        sendingObject.put("MS_Resolutions_Made_MsMeetings", et_what_are_the_resolutions_made_in_ms_meeting.getText().toString().trim());
                    } else {
                        sendingObject.put("MS_Resolutions_Made_MsMeetings", "");
                    }

                    // The cluster question is asked only when observations were not shared, so
                    // "Yes" goes out only for that pair of answers.
                    sendingObject.put("MS_HDCC_ClusterExists", rb_did_hdcc_shared_the_field_visit_observations_in_ms_meeting_no.isChecked() && rb_if_the_hdcc_cc_exists_yes.isChecked() ? "Yes" : "No");
                    sendingObject.put("MS_Resolutions_APM", rb_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm_yes.isChecked() ? "Yes" : "No");
                    if (ll_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm.getVisibility() == View.VISIBLE) {
                        sendingObject.put("MS_Issues_Identified", et_issues_idnetified.getText().toString().trim());
                        sendingObject.put("MS_Resolutions_5_2", et_what_are_the_resolutions_by_apm.getText().toString().trim());
                    } else {
                        sendingObject.put("MS_Issues_Identified", "");
                        sendingObject.put("MS_Resolutions_5_2", "");
                    }
                    sendingObject.put("MS_Mandal_HDCC", rb_hand_holding_support_provided_to_mandal_hd_cc_yes.isChecked() ? "Yes" : "No");
                    if (rb_hand_holding_support_provided_to_mandal_hd_cc_yes.isChecked()) {
                        sendingObject.put("MS_Support_Provided", sp_on_what_support_provided.getSelectedIndexs_star());
                    } else {
                        sendingObject.put("MS_Support_Provided", "");
                    }
                    // The HDIF loan amount is sent as "0" in each of the three branches, while the
                    // balance is sent as typed.
                    sendingObject.put("MS_HDIF_Form_Loan", "0");
                    sendingObject.put("MS_HDIF_Bal_MSAccnt", et_hdif_balance_available_in_ms_account_rs.getText().toString().trim());
                    sendingObject.put("MeetingAttendedMembers_1_3_13", et_attended_members_for_meeting_samakya_meeting.getText().toString().trim());
                } else {
                    sendingObject.put("MS_APM_HDActivities_MsMeeting", "");
                    sendingObject.put("MS_TopicsDiscussed_3_1", "");
                    sendingObject.put("MS_Resolutions_3_2", "");
                    sendingObject.put("MS_CC_Observations_MsMeeting", "");
                    sendingObject.put("MS_Resolutions_Made_MsMeetings", "");
                    sendingObject.put("MS_HDCC_ClusterExists", "");
                    sendingObject.put("MS_Resolutions_APM", "");
                    sendingObject.put("MS_Issues_Identified", "");
                    sendingObject.put("MS_Resolutions_5_2", "");
                    sendingObject.put("MS_Mandal_HDCC", "");
                    sendingObject.put("MS_Support_Provided", "");
                    sendingObject.put("MS_HDIF_Form_Loan", "0");
                    sendingObject.put("MS_HDIF_Bal_MSAccnt", "");
                    // The GPS_VOMeeting and Image_VOMeetingString values put here are replaced
                    // further down, because JSONObject.put overwrites an existing key; the later
                    // values are the ones sent.
                    sendingObject.put("GPS_VOMeeting", "");
                    sendingObject.put("Image_VOMeetingString", "");
                    sendingObject.put("MeetingAttendedMembers_1_3_13", "");
                }
                if (ll_voa_meeting.getVisibility() == View.VISIBLE) {
                    sendingObject.put("MS_VOAMeetings_Topics", sp_voa_meeting.getSelectedIndexs_star());
                    sendingObject.put("MS_VOAMeetings_Resolutions", et_resolutions_voa_meeting.getText().toString().trim());
                    sendingObject.put("MeetingAttendedMembers_1_4_3", et_attended_members_for_meeting_voa_meeting.getText().toString().trim());
                } else {
                    sendingObject.put("MS_VOAMeetings_Topics", "");
                    sendingObject.put("MS_VOAMeetings_Resolutions", "");
                    sendingObject.put("MeetingAttendedMembers_1_4_3", "");
                }
            } else {
                sendingObject.put("MS_TopicsDiscussed_1", "");
                sendingObject.put("MS_TopicsDiscussed_HN_1_1", "");
                sendingObject.put("MS_Resolutions_1_2", "");
                sendingObject.put("MS_TopicsDiscussed_2_1", "");
                sendingObject.put("MS_TopicsDiscussed_HN_2_2", "");
                sendingObject.put("MS_Resolutions_2_3", "");
                sendingObject.put("MS_APM_HDActivities_MsMeeting", "");
                sendingObject.put("MS_TopicsDiscussed_3_1", "");
                sendingObject.put("MS_Resolutions_3_2", "");
                sendingObject.put("MS_CC_Observations_MsMeeting", "");
                sendingObject.put("MS_Resolutions_Made_MsMeetings", "");
                sendingObject.put("MS_HDCC_ClusterExists", "");
                sendingObject.put("MS_Resolutions_APM", "");
                sendingObject.put("MS_Issues_Identified", "");
                sendingObject.put("MS_Resolutions_5_2", "");
                sendingObject.put("MS_Mandal_HDCC", "");
                sendingObject.put("MS_Support_Provided", "");
                sendingObject.put("MS_HDIF_Form_Loan", "0");
                sendingObject.put("MS_HDIF_Bal_MSAccnt", "");
                sendingObject.put("GPS_VOMeeting", "");
                sendingObject.put("Image_VOMeetingString", "");
                sendingObject.put("MS_VOAMeetings_Topics", "");
                sendingObject.put("MS_VOAMeetings_Resolutions", "");
                sendingObject.put("MeetingAttendedMembers_1_1_4", "");
                sendingObject.put("MeetingAttendedMembers_1_2_4", "");
                sendingObject.put("MeetingAttendedMembers_1_3_13", "");
                sendingObject.put("MeetingAttendedMembers_1_4_3", "");
            }

            // The training keys carry values only while the trainings block is shown and are empty
            // otherwise.
            if (ll_mandal_level_trainings.getVisibility() == View.VISIBLE) {
                sendingObject.put("MS_Training_Level", sp_in_which_level_trainings_conducted.getSelectedIndexs_star());
                sendingObject.put("MS_Training_Topics", sp_trainings_attended_on_which_topics.getSelectedIndexs_star());
                sendingObject.put("TrainingAttendedMembers_2_3", et_attended_members_for_mandal_level_training.getText().toString().trim());
            } else {
                sendingObject.put("MS_Training_Level", "");
                sendingObject.put("MS_Training_Topics", "");
                sendingObject.put("TrainingAttendedMembers_2_3", "");
            }
            if (ll_other_meetings.getVisibility() == View.VISIBLE) {
                sendingObject.put("MS_Model_nutrigardens", rb_visited_modal_nutri_gardens_yes.isChecked() ? "Yes" : "No");
                if (rb_visited_modal_nutri_gardens_yes.isChecked()) {
                    sendingObject.put("MS_Model_Nutrigardens_SPMU", rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_yes.isChecked() ? "Yes" : "No");
                } else {
                    sendingObject.put("MS_Model_Nutrigardens_SPMU", "");
                }
                // Gaps go out empty only when the guidelines answer is Yes; in every other case
                // the gaps spinner's picks are sent.
                if (rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_yes.isChecked()) {
                    sendingObject.put("MS_Gaps_Identified", "");
                } else {
                    sendingObject.put("MS_Gaps_Identified", sp_what_are_the_gaps_identified.getSelectedIndexs_star());
                }
                // Poultry answers use codes, "1" for yes and "2" otherwise, unlike the Yes/No
                // strings used for the other questions.
                sendingObject.put("Is_Mother_Poultry_Unit_Visited", rb_is_mother_poultry_unit_visited_yes.isChecked() ? "1" : "2");
                if (rb_is_mother_poultry_unit_visited_yes.isChecked()) {
                    sendingObject.put("Cleaning_Practices", rb_is_cleaning_ways_maintained_yes.isChecked() ? "1" : "2");
                } else {
                    sendingObject.put("Cleaning_Practices", "");
                }
            } else {
                sendingObject.put("MS_Model_nutrigardens", "");
                sendingObject.put("MS_Model_Nutrigardens_SPMU", "");
                sendingObject.put("Is_Mother_Poultry_Unit_Visited", "");
                sendingObject.put("MS_Gaps_Identified", "");
                sendingObject.put("Cleaning_Practices", "");
            }
            // TASK_TYPE: "1^<meetings>" and "2^<training levels>" joined by "$", then "3" for other meetings
            String TASK_TYPE = "";
            // Worked example: with meetings 1 and 3, training level 2 and other meetings shown,
            // the meetings part becomes "1^1_1,1_3" once the trailing comma goes, then "$2^2_2$"
            // is added, then "3", giving "1^1_1,1_3$2^2_2$3".
            if (ll_aprigp_convergence_meeting.getVisibility() == View.VISIBLE || ll_aprigp_line_depts.getVisibility() == View.VISIBLE || ll_mandal_samakhya.getVisibility() == View.VISIBLE || ll_voa_meeting.getVisibility() == View.VISIBLE) {
                TASK_TYPE = "1^";
                for (int p = 0; p < sp_attended_meeting.getSelectedIndices().size(); p++) {
                    if (sp_attended_meeting.getSelectedIndices().get(p) == 1) {
                        TASK_TYPE += "1_1,";
                    } else if (sp_attended_meeting.getSelectedIndices().get(p) == 2) {
                        TASK_TYPE += "1_2,";
                    } else if (sp_attended_meeting.getSelectedIndices().get(p) == 3) {
                        TASK_TYPE += "1_3,";
                    } else if (sp_attended_meeting.getSelectedIndices().get(p) == 4) {
                        TASK_TYPE += "1_4";
                    }
                }if (TASK_TYPE.substring(TASK_TYPE.length() - 1).equals(",")){
                    TASK_TYPE = TASK_TYPE.substring(0,TASK_TYPE.length()-1);
                }
                TASK_TYPE += "$";
            }
            // Training levels add "2^" followed by 2_1 and/or 2_2, in the order the spinner
            // reports them.
            if (ll_mandal_level_trainings.getVisibility() == View.VISIBLE) {
                TASK_TYPE += "2^";
                for (int q = 0; q < sp_in_which_level_trainings_conducted.getSelectedIndices().size(); q++) {
                    if (sp_in_which_level_trainings_conducted.getSelectedIndices().get(q) == 1) {
                        TASK_TYPE += "2_1,";
                    } else if (sp_in_which_level_trainings_conducted.getSelectedIndices().get(q) == 2) {
                        TASK_TYPE += "2_2";
                    }
                }if (TASK_TYPE.substring(TASK_TYPE.length() - 1).equals(",")){
                    TASK_TYPE = TASK_TYPE.substring(0,TASK_TYPE.length()-1);
                }
                TASK_TYPE += "$";
            }

            if (ll_other_meetings.getVisibility() == View.VISIBLE) {
                TASK_TYPE += "3";
            }
            // A trailing "$" remains when other meetings are not shown, and it is dropped here.
            // TASK_TYPE must not be empty at this point, since substring(length - 1) on "" throws.
            if (TASK_TYPE.substring(TASK_TYPE.length() - 1).equals("$")) {
                sendingObject.put("TASK_TYPE", TASK_TYPE.substring(0, TASK_TYPE.length() - 1));
            } else {
                sendingObject.put("TASK_TYPE", TASK_TYPE);
            }


            sendingObject.put("Transaction_Date", Helper.getDate("gps_time", 0));

            sendingObject.put("GPS_VOMeeting", gpsPointVO);
            if (ll_photo.getVisibility() == View.VISIBLE) {
                if (i == 0) {
                    sendingObject.put("Image_VOMeetingString", imagePathVO);
                } else {
                    // On the send path, the helper turns the file at imagePathVO into the string
                    // placed in the JSON.
                    sendingObject.put("Image_VOMeetingString", Helper.getImageStringFromPath(imagePathVO));
                }
            } else {
                sendingObject.put("Image_VOMeetingString", "");
            }


            // monthValue and yearValue come from the same Helper.getDate text, parsed as
            // yyyy-MM-dd HH:mm:ss. If that text does not parse, both keys are left out and the
            // stack trace is printed.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date date = format.parse(Helper.getDate("gps_time", 0));
                sendingObject.put("monthValue", (String) DateFormat.format("MM", date));
                sendingObject.put("yearValue", (String) DateFormat.format("yyyy", date));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Fixed markers sent with each record, together with the app version from Constant.
            sendingObject.put("Is_Active", "Y");
            sendingObject.put("InsertedFrom", "M");
            sendingObject.put("HD_Version", Constant.version);

            finalString = sendingObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return finalString;
    }

    /**
     * Validates the form, needs a network, and builds the payload with i = 1 so the image is
     * embedded; when offline, nothing is sent or stored.
     */
    public void onClickSend(View view) {
        if (isValidate()) {
            if (Helper.isNetworkAvailable(this)) {
                String finalData = getJsonString(1);
                sendDataTotheServer(finalData);
            } else {
                Helper.showToast(AnchorPerson_MandalMeeting_New.this, "Plese check internet connection");
            }
        }
    }

    /**
     * Shared between the worker in sendDataTotheServer and handSubmit. strResponse is written
     * before the message is posted, so the handler sees the reply.
     */
    ProgressDialog pd = null;
    String strResponse;

    /**
     * Runs the call on a worker thread and posts to handSubmit when done. The GPS point and image
     * also travel as separate parameters beside the JSON, and both are sent empty when the photo
     * block is hidden.
     */
    private void sendDataTotheServer(final String finalData) {
        pd = new ProgressDialog(this);
        pd.setMessage("Please Wait Sending  Data...");
        pd.setCancelable(false);
        pd.show();
        Thread thread = new Thread() {
            public void run() {
                WebserviceCall wsc = new WebserviceCall();
                if (ll_photo.getVisibility() == View.VISIBLE) {
                    strResponse = wsc.callCService(Constant.url_registration, "APpt_MandalMeetings_Method", new String[]{"AApt_MandalMeetings", "GPS_VOMeeting", "Image_VOMeetingString", "version"}, new String[]{finalData, gpsPointVO, Helper.getImageStringFromPath(imagePathVO), Constant.version});
                } else {
                    strResponse = wsc.callCService(Constant.url_registration, "APpt_MandalMeetings_Method", new String[]{"AApt_MandalMeetings", "GPS_VOMeeting", "Image_VOMeetingString", "version"}, new String[]{finalData, "", "", Constant.version});
                }
                handSubmit.sendEmptyMessage(0);
            }
        };
        thread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler handSubmit = new Handler() {
        // On status "200" the CheckData rows are written before leaving for Menu, so later forms
        // reject the same tasks for this date. On any other status the server's message is shown
        // and the form stays filled for another try.
        public void handleMessage(Message msg) {
            pd.dismiss();
            pd.cancel();
            // A response that is not JSON, including a null one, lands in the catch. The dialog is
            // already dismissed at that point and a failure message is shown.
            try {
                JSONObject jsonObject = new JSONObject(strResponse);
                // getString throws when the status key is missing, which also lands in the catch
                // below.
                if (jsonObject.getString("status").equals("200")) {
                    System.out.println("response finalData :" + strResponse);
                    Helper.showToast(AnchorPerson_MandalMeeting_New.this, "Data Submitted Successful");
                    check();
                    dbHelper.insertintoTable("CheckData", new String[]{"Task_Type", "Datee"}, new String[]{HDCC_MLP, et_date.getText().toString().trim()});
                    Intent intent = new Intent(AnchorPerson_MandalMeeting_New.this, Menu.class);
                    startActivity(intent);
                    finish();
                } else {
                    Helper.AlertMesg(AnchorPerson_MandalMeeting_New.this, jsonObject.optString("message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                Helper.AlertMesg(AnchorPerson_MandalMeeting_New.this, "Data Not Submitted. Please Try Again");
            }
        }
    };

    long insert = 0;

    /**
     * Stores the JSON in SaveData_AnchorMandal. An insert result of 0 is taken as failure, and
     * then nothing else is written. On success the CheckData rows follow and the activity restarts
     * itself to give a blank form.
     */
    private void SavedData(String jsonString) {

        insert = dbHelper.insertintoTable("SaveData_AnchorMandal", DBHelper.SaveData_AnchorMandal.MandalColumData_cols, new String[]{jsonString});
        if (insert == 0) {
            Helper.AlertMesg(AnchorPerson_MandalMeeting_New.this, "Data Cant Be Inserted");
        } else {
            check();
            // Writes the CheckData row for HDCC_MLP, which is "" unless option 3 was accepted,
            // only after the insert succeeded.
            dbHelper.insertintoTable("CheckData", new String[]{"Task_Type", "Datee"}, new String[]{HDCC_MLP, et_date.getText().toString().trim()});
            Toast.makeText(this, "Data Saved Successfully", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(AnchorPerson_MandalMeeting_New.this, AnchorPerson_MandalMeeting_New.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Writes one CheckData row per chosen meeting and training level, keyed with the date in
     * et_date. These are the keys the spinner listeners query, which blocks a second report of the
     * same task on the same date. It reads the spinners' current picks, so it must run before the
     * form is reset or left.
     */
    public void check() {
        for (int i = 0; i < sp_attended_meeting.getSelectedIndices().size(); i++) {
            if (sp_attended_meeting.getSelectedIndices().get(i) == 1) {
                dbHelper.insertintoTable("CheckData", new String[]{"Task_Type", "Datee"}, new String[]{"ANCHOR_CONG_MEET", et_date.getText().toString().trim()});
            } else if (sp_attended_meeting.getSelectedIndices().get(i) == 2) {
                dbHelper.insertintoTable("CheckData", new String[]{"Task_Type", "Datee"}, new String[]{"ANCHOR_LINE_DEPT", et_date.getText().toString().trim()});
            } else if (sp_attended_meeting.getSelectedIndices().get(i) == 3) {
                dbHelper.insertintoTable("CheckData", new String[]{"Task_Type", "Datee"}, new String[]{"ANCHOR_MANDAL_SAMAKHYA", et_date.getText().toString().trim()});
            } else if (sp_attended_meeting.getSelectedIndices().get(i) == 4) {
                dbHelper.insertintoTable("CheckData", new String[]{"Task_Type", "Datee"}, new String[]{"ANCHOR_VOA_MEET", et_date.getText().toString().trim()});
            }
        }
        for (int i = 0; i < sp_in_which_level_trainings_conducted.getSelectedIndices().size(); i++) {
            if (sp_in_which_level_trainings_conducted.getSelectedIndices().get(i) == 1) {
                dbHelper.insertintoTable("CheckData", new String[]{"Task_Type", "Datee"}, new String[]{"ANCHOR_MLT_MANDAL_LEVEL", et_date.getText().toString().trim()});
            } else if (sp_in_which_level_trainings_conducted.getSelectedIndices().get(i) == 2) {
                dbHelper.insertintoTable("CheckData", new String[]{"Task_Type", "Datee"}, new String[]{"ANCHOR_MLT_GP_LEVEL", et_date.getText().toString().trim()});
            }
        }
    }

    /**
     * Saving works offline: the payload is built with i = 0, holding the image path instead of the
     * image data, and kept in the local table.
     */
    public void onClickSave(View view) {
        if (isValidate()) {
            String finalData = getJsonString(0);
            SavedData(finalData);
        }
    }

    /**
     * cancel ends true only in the final else, so true means the form passed. The else-if chain
     * stops at the first problem, shows its error and returns false. Each check is tied to a
     * VISIBLE block, so hidden questions are never required. An emptiness test always comes before
     * the Integer.parseInt test on the same field, so parseInt never sees an empty string;
     * swapping them would throw.
     */
    private boolean isValidate() {
        boolean cancel = false;

        // An empty date counts as digits-only and so fails here, while a picked date in yyyy-MM-dd
        // form contains dashes and passes.
        if (TextUtils.isDigitsOnly(et_date.getText().toString().trim())) {
            Helper.showToast(AnchorPerson_MandalMeeting_New.this, getString(R.string.please_select_date));
            cancel = false;
        } else if (spn_mandal.getSelectedItemId() == 0) {
            Helper.setSPError(AnchorPerson_MandalMeeting_New.this, spn_mandal, getString(R.string.please_select));
            cancel = false;
        } else if (sp_mandal_level_attended_programs.getSelectedIndexs_().equals("0")) {
            Helper.setSPError(AnchorPerson_MandalMeeting_New.this, sp_mandal_level_attended_programs, getString(R.string.please_select));
            cancel = false;
        } else if (ll_mandal_level_meetings.getVisibility() == View.VISIBLE && sp_attended_meeting.getSelectedIndexs_().equals("0")) {
            Helper.setSPError(AnchorPerson_MandalMeeting_New.this, sp_attended_meeting, getString(R.string.please_select));
            cancel = false;
        } else if (ll_aprigp_convergence_meeting.getVisibility() == View.VISIBLE && sp_what_are_the_topics_discussed_aprigp_convergence_meeting.getSelectedIndexs_().equals("0")) {
            Helper.setSPError(AnchorPerson_MandalMeeting_New.this, sp_what_are_the_topics_discussed_aprigp_convergence_meeting, getString(R.string.please_select));
            cancel = false;
        } else if (ll_aprigp_convergence_meeting.getVisibility() == View.VISIBLE && ll_disussion_topics_on_health_and_nutrition_aprigp_conrg_meet.getVisibility() == View.VISIBLE && sp_disussion_topics_on_health_and_nutrition_aprigp_conrg_meet.getSelectedIndexs_().equals("0")) {
            Helper.setSPError(AnchorPerson_MandalMeeting_New.this, sp_disussion_topics_on_health_and_nutrition_aprigp_conrg_meet, getString(R.string.please_select));
            cancel = false;
        } else if (ll_aprigp_convergence_meeting.getVisibility() == View.VISIBLE && TextUtils.isEmpty(et_what_are_the_resolutions_aprigp_conrg_meet.getText().toString().trim())) {
            Helper.setETError(et_what_are_the_resolutions_aprigp_conrg_meet, getString(R.string.please_enter));
            cancel = false;
        } else if (ll_aprigp_convergence_meeting.getVisibility() == View.VISIBLE && TextUtils.isEmpty(et_attended_members_for_meeting_cong_meeting.getText().toString().trim())) {
            Helper.setETError(et_attended_members_for_meeting_cong_meeting, getString(R.string.please_enter));
            cancel = false;
        } else if (ll_aprigp_convergence_meeting.getVisibility() == View.VISIBLE && Integer.parseInt(et_attended_members_for_meeting_cong_meeting.getText().toString().trim()) == 0) {
            Helper.setETError(et_attended_members_for_meeting_cong_meeting, "Minimum is 1");
            cancel = false;
        } else if (ll_aprigp_line_depts.getVisibility() == View.VISIBLE && sp_what_are_the_topics_discussed_aprigp_line_depts.getSelectedIndexs_().equals("0")) {
            Helper.setSPError(AnchorPerson_MandalMeeting_New.this, sp_what_are_the_topics_discussed_aprigp_line_depts, getString(R.string.please_select));
            cancel = false;

        } else if (ll_aprigp_line_depts.getVisibility() == View.VISIBLE && ll_disussion_topics_on_health_and_nutrition_aprigp_line_depts.getVisibility() == View.VISIBLE && sp_disussion_topics_on_health_and_nutrition_aprigp_line_depts.getSelectedIndexs_().equals("0")) {
            Helper.setSPError(AnchorPerson_MandalMeeting_New.this, sp_disussion_topics_on_health_and_nutrition_aprigp_line_depts, getString(R.string.please_select));
            cancel = false;
        } else if (ll_aprigp_line_depts.getVisibility() == View.VISIBLE && TextUtils.isEmpty(et_what_are_the_resolutions_aprigp_line_depts.getText().toString().trim())) {
            Helper.setETError(et_what_are_the_resolutions_aprigp_line_depts, getString(R.string.please_enter));
            cancel = false;
        } else if (ll_aprigp_line_depts.getVisibility() == View.VISIBLE && TextUtils.isEmpty(et_attended_members_for_meeting__line_dept.getText().toString().trim())) {
            Helper.setETError(et_attended_members_for_meeting__line_dept, getString(R.string.please_enter));
            cancel = false;
        } else if (ll_aprigp_line_depts.getVisibility() == View.VISIBLE && Integer.parseInt(et_attended_members_for_meeting__line_dept.getText().toString().trim()) == 0) {
            Helper.setETError(et_attended_members_for_meeting__line_dept, "Minimum is 1");
            cancel = false;
        } else if (ll_mandal_samakhya.getVisibility() == View.VISIBLE && !(rb_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting_yes.isChecked() || rb_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting_no.isChecked())) {
            Helper.showLongToast(AnchorPerson_MandalMeeting_New.this, getString(R.string.please_select) + " " + getString(R.string._3_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting));
            cancel = false;
        } else if (ll_mandal_samakhya.getVisibility() == View.VISIBLE && rb_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting_yes.isChecked() && sp_what_are_the_topics_discussed.getSelectedIndexs_().equals("0")) {
            Helper.setSPError(AnchorPerson_MandalMeeting_New.this, sp_what_are_the_topics_discussed, getString(R.string.please_select));
            cancel = false;
        } else if (ll_mandal_samakhya.getVisibility() == View.VISIBLE && rb_did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting_yes.isChecked() && TextUtils.isEmpty(et_what_are_the_resolutions_samakya_meet.getText().toString().trim())) {
            Helper.setETError(et_what_are_the_resolutions_samakya_meet, getString(R.string.please_enter));
            cancel = false;
        } else if (ll_mandal_samakhya.getVisibility() == View.VISIBLE && !(rb_did_hdcc_shared_the_field_visit_observations_in_ms_meeting_yes.isChecked() || rb_did_hdcc_shared_the_field_visit_observations_in_ms_meeting_no.isChecked())) {
            Helper.showLongToast(AnchorPerson_MandalMeeting_New.this, getString(R.string.please_select) + " " + getString(R.string._6_did_hdcc_shared_the_field_visit_observations_in_ms_meeting));
            cancel = false;
        } else if (ll_mandal_samakhya.getVisibility() == View.VISIBLE && rb_did_hdcc_shared_the_field_visit_observations_in_ms_meeting_yes.isChecked() && et_what_are_the_resolutions_made_in_ms_meeting.getText().length() == 0) {
            Helper.setETError(et_what_are_the_resolutions_made_in_ms_meeting, getString(R.string.please_enter));
            cancel = false;
        } else if (ll_mandal_samakhya.getVisibility() == View.VISIBLE && rb_did_hdcc_shared_the_field_visit_observations_in_ms_meeting_no.isChecked() && !(rb_if_the_hdcc_cc_exists_yes.isChecked() || rb_if_the_hdcc_cc_exists_no.isChecked())) {
            Helper.showLongToast(AnchorPerson_MandalMeeting_New.this, getString(R.string.please_select) + " " + getString(R.string._6_2_if_the_hdcc_cc_exists));
            cancel = false;
        } else if (ll_mandal_samakhya.getVisibility() == View.VISIBLE && !(rb_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm_yes.isChecked() || rb_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm_no.isChecked())) {
            Helper.showLongToast(AnchorPerson_MandalMeeting_New.this, getString(R.string.please_select) + " " + getString(R.string._7_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm_anchor));
            cancel = false;
        } else if (ll_mandal_samakhya.getVisibility() == View.VISIBLE && rb_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm_yes.isChecked() && et_issues_idnetified.getText().length() == 0) {
            Helper.setETError(et_issues_idnetified, getString(R.string.please_enter));
            cancel = false;
        } else if (ll_mandal_samakhya.getVisibility() == View.VISIBLE && rb_review_on_actions_taken_up_on_the_resolutions_made_in_previous_month_by_apm_yes.isChecked() && et_what_are_the_resolutions_by_apm.getText().length() == 0) {
            Helper.setETError(et_what_are_the_resolutions_by_apm, getString(R.string.please_enter));
            cancel = false;
        } else if (ll_mandal_samakhya.getVisibility() == View.VISIBLE && TextUtils.isEmpty(et_hdif_balance_available_in_ms_account_rs.getText().toString().trim())) {
            Helper.setETError(et_hdif_balance_available_in_ms_account_rs, getString(R.string.please_enter));
            cancel = false;
        } else if (ll_mandal_samakhya.getVisibility() == View.VISIBLE && !(rb_hand_holding_support_provided_to_mandal_hd_cc_yes.isChecked() || rb_hand_holding_support_provided_to_mandal_hd_cc_no.isChecked())) {
            Helper.showLongToast(AnchorPerson_MandalMeeting_New.this, getString(R.string.please_select) + " " + getString(R.string._9_hand_holding_support_provided_to_mandal_hd_cc));
            cancel = false;
        } else if (ll_mandal_samakhya.getVisibility() == View.VISIBLE && rb_hand_holding_support_provided_to_mandal_hd_cc_yes.isChecked() && sp_on_what_support_provided.getSelectedIndexs_().equals("0")) {
            Helper.setSPError(AnchorPerson_MandalMeeting_New.this, sp_on_what_support_provided, getString(R.string.please_select));
            cancel = false;
        } else if (ll_mandal_samakhya.getVisibility() == View.VISIBLE && TextUtils.isEmpty(et_attended_members_for_meeting_samakya_meeting.getText().toString().trim())) {
            Helper.setETError(et_attended_members_for_meeting_samakya_meeting, getString(R.string.please_enter));
            cancel = false;
        } else if (ll_mandal_samakhya.getVisibility() == View.VISIBLE && Integer.parseInt(et_attended_members_for_meeting_samakya_meeting.getText().toString().trim()) == 0) {
            Helper.setETError(et_attended_members_for_meeting_samakya_meeting, "Minimum is 1");
            cancel = false;
        } else if (ll_voa_meeting.getVisibility() == View.VISIBLE && sp_voa_meeting.getSelectedIndexs_().equals("0")) {
            Helper.setSPError(AnchorPerson_MandalMeeting_New.this, sp_voa_meeting, getString(R.string.please_select));
            cancel = false;
        } else if (ll_voa_meeting.getVisibility() == View.VISIBLE && TextUtils.isEmpty(et_resolutions_voa_meeting.getText().toString().trim())) {
            Helper.setETError(et_resolutions_voa_meeting, getString(R.string.please_enter));
            cancel = false;
        } else if (ll_voa_meeting.getVisibility() == View.VISIBLE && TextUtils.isEmpty(et_attended_members_for_meeting_voa_meeting.getText().toString().trim())) {
            Helper.setETError(et_attended_members_for_meeting_voa_meeting, getString(R.string.please_enter));
            cancel = false;
        } else if (ll_voa_meeting.getVisibility() == View.VISIBLE && Integer.parseInt(et_attended_members_for_meeting_voa_meeting.getText().toString().trim()) == 0) {
            Helper.setETError(et_attended_members_for_meeting_voa_meeting, "Minimum is 1");
            cancel = false;
        } else if (ll_mandal_level_trainings.getVisibility() == View.VISIBLE && sp_in_which_level_trainings_conducted.getSelectedIndexs_().equals("0")) {
            Helper.setSPError(AnchorPerson_MandalMeeting_New.this, sp_in_which_level_trainings_conducted, getString(R.string.please_select));
            cancel = false;
        } else if (ll_mandal_level_trainings.getVisibility() == View.VISIBLE && sp_trainings_attended_on_which_topics.getSelectedIndexs_().equals("0")) {
            Helper.setSPError(AnchorPerson_MandalMeeting_New.this, sp_trainings_attended_on_which_topics, getString(R.string.please_select));
            cancel = false;
        } else if (ll_mandal_level_trainings.getVisibility() == View.VISIBLE && TextUtils.isEmpty(et_attended_members_for_mandal_level_training.getText().toString().trim())) {
            Helper.setETError(et_attended_members_for_mandal_level_training, getString(R.string.please_enter));
            cancel = false;
        } else if (ll_mandal_level_trainings.getVisibility() == View.VISIBLE && Integer.parseInt(et_attended_members_for_mandal_level_training.getText().toString().trim()) == 0) {
            Helper.setETError(et_attended_members_for_mandal_level_training, "Minimum is 1");
            cancel = false;
        } else if (ll_other_meetings.getVisibility() == View.VISIBLE && !(rb_visited_modal_nutri_gardens_yes.isChecked() || rb_visited_modal_nutri_gardens_no.isChecked())) {
            Helper.showLongToast(AnchorPerson_MandalMeeting_New.this, getString(R.string.please_select) + " " + getString(R.string._4_visited_modal_nutri_gardens));
            cancel = false;
        } else if (ll_other_meetings.getVisibility() == View.VISIBLE && rb_visited_modal_nutri_gardens_yes.isChecked() && !(rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_yes.isChecked() || rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_no.isChecked())) {
            Helper.showLongToast(AnchorPerson_MandalMeeting_New.this, getString(R.string.please_select) + " " + getString(R.string._5_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu));
            cancel = false;
        } else if (ll_other_meetings.getVisibility() == View.VISIBLE && rb_visited_modal_nutri_gardens_yes.isChecked() && rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_no.isChecked() && sp_what_are_the_gaps_identified.getSelectedIndexs_().equals("0")) {
            Helper.setSPError(AnchorPerson_MandalMeeting_New.this, sp_what_are_the_gaps_identified, getString(R.string.please_select));
            cancel = false;
        } else if (ll_other_meetings.getVisibility() == View.VISIBLE && ll_photo.getVisibility() == View.VISIBLE && (imagePathVO == null || imagePathVO.equals(""))) {
            showToast(getString(R.string.please_select) + " " + getString(R.string.model_nutri_photo), Toast.LENGTH_SHORT);
            Helper.setViewFocus(ivMain_VO);
            cancel = false;
        } else if (ll_other_meetings.getVisibility() == View.VISIBLE && !(rb_is_mother_poultry_unit_visited_yes.isChecked() || rb_is_mother_poultry_unit_visited_no.isChecked())) {
            Helper.showLongToast(AnchorPerson_MandalMeeting_New.this, getString(R.string.please_select) + " " + getString(R.string._3_3));
            cancel = false;
        } else if (ll_other_meetings.getVisibility() == View.VISIBLE && rb_is_mother_poultry_unit_visited_yes.isChecked() && !(rb_is_cleaning_ways_maintained_yes.isChecked() || rb_is_cleaning_ways_maintained_no.isChecked())) {
            Helper.showLongToast(AnchorPerson_MandalMeeting_New.this, "Select Cleaning Practices Yes or No");
            cancel = false;
        } else {
            cancel = true;
        }
        return cancel;
    }
}
