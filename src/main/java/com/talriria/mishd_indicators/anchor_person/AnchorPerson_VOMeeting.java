/*
 * Collects an anchor person's observations of a VO meeting, checks them, and either stores them as
 * one row in a local SQLite table or posts them to a web service. The location pickers cascade.
 * Mandals load at startup from the stored district id; picking a mandal loads panchayats, picking
 * a panchayat loads VOs, and picking a VO fetches two women counts one after the other. Each
 * network call runs on a plain worker thread that writes a shared response field and then signals
 * a Handler, which parses the "$200"/"$100"-prefixed reply on the UI thread. Radio answers show or
 * hide follow-up sections, and that visibility later decides which fields are validated and
 * whether the nutrition photo and GPS point are saved or sent. Each photo needs a GPS fix first:
 * the GPS screen's result opens the camera.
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
 * The activity is the one listener for the three location spinners and for every radio group it
 * registers. onItemSelected and onCheckedChanged therefore compare the firing view against the
 * fields to decide which branch to run.
 */
public class AnchorPerson_VOMeeting extends TalririaActivity implements
        AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Opened in onCreate and closed in onDestroy; SavedData writes the finished form through it.
     * It is null before onCreate runs.
     */
    DBHelper dbHelper;
    EditText et_date, et_district, et_anchor_person_name, et_phone_no;
    /**
     * A new dialog is built on every tap of the date field, so its min/max range is always
     * computed from the current clock rather than the time the screen opened.
     */
    public DatePickerDialog datePickerDialog;
    /**
     * The pattern puts hyphens between the parts, so a picked date is never all digits; isValidate
     * relies on that to tell a picked date from an empty field. Locale.US keeps the digits ASCII
     * whatever the device language.
     */
    public SimpleDateFormat dateFormatter;
    /**
     * Each spinner's item 0 is the "Select" prompt added by Helper.setSpinnerData, so a list index
     * is always the spinner position minus one.
     */
    Spinner sp_mandal, sp_panchayat, sp_vo;
    /**
     * Its chosen indices go into the JSON through getSelectedIndexs_star, and isValidate checks
     * getSelectedIndexs_ for "0" to reject an empty answer.
     */
    MultiSelectionSpinner sp_vo_visited_along_with;
    MultiSelectionSpinner sp_on_what_support_provided;
    /**
     * Every group below is registered with this activity in findviews. onCheckedChanged reads the
     * paired yes/no buttons rather than the checked id.
     */
    RadioGroup rg_did_hd_cc_cluster_cc_discussed, rg_did_voa_showed_any_hd_videos,
            rg_did_hdcc_cluster_cc_shown_the_hd_videos, rg_did_hdcc_conducted_meeting,
            rg_did_hdcc_cluster_cc_attended_nhd, rg_17_1_did_hsc_members_attend_vo_meeting,
            rg_did_voa_recorded_all_the_above_in_minutes, rg_did_hdcc_cluster_cc_utilized_the_checklist_on_hd_provided_by_spmu_during_visit,
            rg_cross_verification;
    /**
     * Yes/no buttons read directly by isValidate, which treats "neither checked" as unanswered,
     * and by getJsonString, which writes "Yes" only when the yes button is checked, so an
     * unanswered group would be sent as "No".
     */
    RadioButton rb_did_hd_cc_cluster_cc_discussed_yes, rb_did_hd_cc_cluster_cc_discussed_no,
            rb_did_voa_showed_any_hd_videos_yes, rb_did_voa_showed_any_hd_videos_no,
            rb_did_hdcc_cluster_cc_shown_the_hd_videos_yes, rb_did_hdcc_cluster_cc_shown_the_hd_videos_no,
            rb_did_hdcc_conducted_meeting_yes, rb_did_hdcc_conducted_meeting_no,
            rb_did_hdcc_cluster_cc_attended_nhd_yes, rb_did_hdcc_cluster_cc_attended_nhd_no,
            rb_did_hsc_members_attend_vo_meeting_yes, rb_did_hsc_members_attend_vo_meeting_no,
            rb_did_voa_recorded_all_the_above_in_minutes_yes, rb_did_voa_recorded_all_the_above_in_minutes_no,
            rb_did_hdcc_cluster_cc_utilized_the_checklist_on_hd_provided_by_spmu_during_visit_yes,
            rb_did_hdcc_cluster_cc_utilized_the_checklist_on_hd_provided_by_spmu_during_visit_no,
            rb_cross_verification_yes, rb_cross_verification_no;

    /**
     * Multi-select answers. The targeted-group spinner also drives which of the three count fields
     * (et_pw, et_lw, et_belowyears) are shown and required.
     */
    MultiSelectionSpinner sp_what_are_the_topics_discussed, sp_on_what_topics,
            sp_on_what_topics_hdcc_clustercc, sp_how_many_of_the_targeted_group, sp_purpose_of_mobilization;
    /**
     * Follow-up sections toggled by onCheckedChanged. The visibility of ll_meet_women_1000 also
     * acts as a flag: the nutrition photo and its GPS point are only required, saved and sent
     * while it is visible.
     */
    LinearLayout ll_what_the_gaps, ll_provided_hand_holding_support_on, ll_what_are_the_topics_discussed,
            ll_on_what_topics, ll_on_what_topics_hdcc_clustercc, ll_how_many_of_the_targeted_group,
            ll_add_targeted_group_members, ll_meet_women_1000;

    /**
     * Free-entry fields. Many come in total/part pairs (for example a total of pregnant women
     * against those with a nutri garden), and isValidate rejects a part larger than its total.
     */
    EditText et_what_the_gaps, et_total_women_in_vo_ec, et_no_of_women_attended_vo_ec_meeting,
            et_no_of_hsc_members_attended_vo_meeting, et_No_of_high_risk_pregnant_women_as_per_the_data_given_by_HFW_department,
            et_no_of_high_risk_pregnant_women_followed, et_no_of_vo_members_utilizing_isls,
            et_pregnant_women_nutri_gardens, et_lactating_mother_nutri_gardens, et_mother_having_below_2_yrs_children_nutri_gardens,
            et_pregnant_women_byp, et_lactating_mother_byp, et_mother_having_below_2_yrs_children_byp,
            et_pregnant_women_pp, et_lactating_mother_pp, et_mother_having_below_2_yrs_children_pp,
            et_pregnant_women_nhds, et_lactating_mother_nhds, et_mother_having_below_2_yrs_children_nhds,
            et_no_of_health_sub_comitee_members_attended_nhds, et_no_of_entrepreneurs_in_the_visiting_vo,
            et_no_of_nutri_entrepreneurs_in_the_vo, et_no_of_hygiene_entrepreneurs_in_the_vo,
            et_total_loan_given_from_hdif_rs, et_total_hdif_available_in_vo_account_rs,
            et_what_are_the_resolutions_made_in_vo, et_actions_taken_up_on_the_resolutions_made_in_previous_month,
            et_total_pregnant_women_nutrigarden, et_lactating_mother_total_ng, et_total_mother_having_below_2_yrs_children_ng,
            et_total_pregnant_byp, et_lactating_mother_total_byp, et_total_mother_having_below_2_yrs_children_byp,
            et_total_pregnant_women_pp, et_lactating_mother_total_pp, et_total_mother_having_below_2_yrs_children_pp,
            et_pw, et_lw, et_belowyears, et_total_women_in_vo;


    /**
     * Four distinct request codes let onActivityResult tell a camera result from a GPS result, and
     * the nutrition capture from the VO-meeting capture.
     */
    private final int CAM_REQ_NUTRI = 12;
    private final int GPS_REQ_NUTRI = 13;
    private final int CAM_REQ_VO = 14;
    private final int GPS_REQ_VO = 15;

    /**
     * GPSNUTRI and GPSVO are empty until their GPS result arrives, and they are what gets stored
     * and sent. gpsAccury is overwritten by whichever GPS result came last. The image paths stay
     * null until a photo is taken.
     */
    String gpsAccury = "0", GPSNUTRI = "", GPSVO = "", gpsPointNutri, gpsPointVO, imagePathNutri, imagePathVO;
    ImageView ivMain_nutri, ivMain_VO;
    TextView tv_howmany;

    /**
     * Parallel lists: the id at index i belongs to the name at index i, and the names are what the
     * mandal spinner shows after its prompt.
     */
    ArrayList<String> al_mandalID = new ArrayList<>();
    ArrayList<String> al_mandalName = new ArrayList<>();

    /**
     * Used only by getMandals; the other fetches use the inherited
     * showProgressDialog/closeProgressDialog pair.
     */
    ProgressDialog progressDialog;
    /**
     * Response strings are written by worker threads and then read by the matching Handler on the
     * UI thread once the worker has sent its message.
     */
    String panchayatResponse = "";
    ArrayList<String> al_panId = new ArrayList<>();
    ArrayList<String> al_panName = new ArrayList<>();
    String mandalResponse = "";
    /**
     * voFamilyResponse is shared by two requests. They stay apart because the second request
     * starts only from the first one's handler, after the first reply has been read.
     */
    String strResponse, responce, voFamilyResponse = "", voResponse = "";
    /**
     * Cleared whenever a new panchayat list arrives or the mandal returns to the prompt, so a VO
     * picked under an earlier panchayat cannot survive.
     */
    ArrayList<String> al_vo_id = new ArrayList<>();
    ArrayList<String> al_vo_Name = new ArrayList<>();
    /**
     * Row id returned by the local insert; SavedData treats 0 as a failed write.
     */
    long insert = 0;
    /**
     * Progress dialog for the final submit, shown in sendDataTotheServer and dismissed in
     * handSubmit.
     */
    ProgressDialog pd = null;

    /**
     * Second step of the VO chain, started only from handlVoFamilydata after the total-women reply
     * is shown. It asks the service for the selected VO's count and puts it into the VO EC total
     * field through setTotalWomenInVOECdata.
     */
    public void setTotalWomenInVOEC() {

        showProgressDialog("Please Wait Fetching Data");

        new Thread() {
            public void run() {
                WebserviceCall wsc = new WebserviceCall();
                // The VO id is taken from al_vo_id at the spinner position minus one, skipping the
                // "Select" prompt. With VO spinner position 2 it sends al_vo_id.get(1).
                voFamilyResponse = wsc.callCService(Constant.url_registration,
                        "getVOWise_SHGCount",
                        new String[]{"vo_id"},
                        new String[]{al_vo_id.get(sp_vo.getSelectedItemPosition() - 1)});
                System.out.println("Response data for voFamilyResponse..........." + voFamilyResponse);

                // The reply is handed to the UI thread through the Handler, because views may only
                // be touched there.
                setTotalWomenInVOECdata.sendEmptyMessage(0);

            }

        }.start();

    }

    /**
     * Built as a field initializer while the activity is constructed on the main thread, so the
     * no-argument Handler binds to the main looper and handleMessage runs on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler setTotalWomenInVOECdata = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            closeProgressDialog();

            // A reply starting "$200" carries a value after a five-character prefix: "$200$18"
            // gives "18". A "$100" reply carries a message in the same spot, and anything else
            // shows a generic error.
            if (voFamilyResponse.startsWith("$200")) {

                String voFamilyResponsestr = voFamilyResponse.substring(5);
                et_total_women_in_vo_ec.setText(voFamilyResponsestr);

            } else if (voFamilyResponse.startsWith("$100")) {
                Helper.showToast(AnchorPerson_VOMeeting.this, voFamilyResponse.substring(5));

            } else {
                Helper.showToast(AnchorPerson_VOMeeting.this, "Error");
            }
        }
    };

    public AnchorPerson_VOMeeting() {
    }


    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
    }

    /**
     * Sets up the date formatter and the database helper before findviews, because findviews can
     * start the mandal fetch straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anchor_person__vomeeting);
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        dbHelper = new DBHelper(this);
        // Opening a readable database here makes the helper create or upgrade the schema before
        // the first save.
        dbHelper.getReadableDatabase();
        findviews();
    }

    /**
     * Closes the helper before the superclass teardown; the null check covers a destroy that
     * happens before onCreate finished.
     */
    @Override
    protected void onDestroy() {
        if (dbHelper != null)
            dbHelper.close();
        super.onDestroy();
    }

    /**
     * Looks up every view, fills the multi-select spinners from string arrays, wires listeners,
     * pre-fills the header fields from preferences, and finally starts the mandal fetch when the
     * network is up.
     */
    @SuppressLint("WrongViewCast")
    private void findviews() {

        sp_mandal = (Spinner) findViewById(R.id.sp_mandal);
        sp_mandal.setOnItemSelectedListener(this);

        sp_panchayat = (Spinner) findViewById(R.id.sp_panchayat);
        sp_panchayat.setOnItemSelectedListener(this);

        sp_vo = (Spinner) findViewById(R.id.sp_vo);
        sp_vo.setOnItemSelectedListener(this);

        sp_vo_visited_along_with = (MultiSelectionSpinner) findViewById(R.id.sp_vo_visited_along_with);
        sp_vo_visited_along_with.setItems(getResources().getStringArray(R.array.vo_visited_along_with));
        // The callbacks are left empty because the answer is read from the spinner itself at
        // validation and JSON time, not tracked as it changes.
        sp_vo_visited_along_with.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedIndices(List<Integer> indices) {


            }

            @Override
            public void selectedStrings(List<String> strings) {

            }
        });

        // Registering each group with this activity is what lets onCheckedChanged show or hide its
        // follow-up section.
        rg_cross_verification = (RadioGroup) findViewById(R.id.rg_cross_verification);
        rg_cross_verification.setOnCheckedChangeListener(this);

        rg_did_hd_cc_cluster_cc_discussed = (RadioGroup) findViewById(R.id.rg_did_hd_cc_cluster_cc_discussed);
        rg_did_hd_cc_cluster_cc_discussed.setOnCheckedChangeListener(this);

        rg_did_voa_showed_any_hd_videos = (RadioGroup) findViewById(R.id.rg_did_voa_showed_any_hd_videos);
        rg_did_voa_showed_any_hd_videos.setOnCheckedChangeListener(this);

        rg_did_hdcc_cluster_cc_shown_the_hd_videos = (RadioGroup) findViewById(R.id.rg_did_hdcc_cluster_cc_shown_the_hd_videos);
        rg_did_hdcc_cluster_cc_shown_the_hd_videos.setOnCheckedChangeListener(this);

        rg_did_hdcc_conducted_meeting = (RadioGroup) findViewById(R.id.rg_did_hdcc_conducted_meeting);
        rg_did_hdcc_conducted_meeting.setOnCheckedChangeListener(this);

        rg_did_hdcc_cluster_cc_attended_nhd = (RadioGroup) findViewById(R.id.rg_did_hdcc_cluster_cc_attended_nhd);
        rg_did_hdcc_cluster_cc_attended_nhd.setOnCheckedChangeListener(this);

        rg_17_1_did_hsc_members_attend_vo_meeting = (RadioGroup) findViewById(R.id.rg_17_1_did_hsc_members_attend_vo_meeting);
        rg_17_1_did_hsc_members_attend_vo_meeting.setOnCheckedChangeListener(this);

        rg_did_voa_recorded_all_the_above_in_minutes = (RadioGroup) findViewById(R.id.rg_did_voa_recorded_all_the_above_in_minutes);
        rg_did_voa_recorded_all_the_above_in_minutes.setOnCheckedChangeListener(this);

        rg_did_hdcc_cluster_cc_utilized_the_checklist_on_hd_provided_by_spmu_during_visit = (RadioGroup) findViewById(R.id.rg_did_hdcc_cluster_cc_utilized_the_checklist_on_hd_provided_by_spmu_during_visit);
        rg_did_hdcc_cluster_cc_utilized_the_checklist_on_hd_provided_by_spmu_during_visit.setOnCheckedChangeListener(this);


        // Buttons are kept so the checks can ask each one isChecked; a group with neither button
        // checked is how isValidate spots an unanswered question.
        rb_cross_verification_yes = (RadioButton) findViewById(R.id.rb_cross_verification_yes);
        rb_cross_verification_no = (RadioButton) findViewById(R.id.rb_cross_verification_no);

        rb_did_hd_cc_cluster_cc_discussed_yes = (RadioButton) findViewById(R.id.rb_did_hd_cc_cluster_cc_discussed_yes);
        rb_did_hd_cc_cluster_cc_discussed_no = (RadioButton) findViewById(R.id.rb_did_hd_cc_cluster_cc_discussed_no);

        rb_did_voa_showed_any_hd_videos_yes = (RadioButton) findViewById(R.id.rb_did_voa_showed_any_hd_videos_yes);
        rb_did_voa_showed_any_hd_videos_no = (RadioButton) findViewById(R.id.rb_did_voa_showed_any_hd_videos_no);

        rb_did_hdcc_cluster_cc_shown_the_hd_videos_yes = (RadioButton) findViewById(R.id.rb_did_hdcc_cluster_cc_shown_the_hd_videos_yes);
        rb_did_hdcc_cluster_cc_shown_the_hd_videos_no = (RadioButton) findViewById(R.id.rb_did_hdcc_cluster_cc_shown_the_hd_videos_no);


        rb_did_hdcc_conducted_meeting_yes = (RadioButton) findViewById(R.id.rb_did_hdcc_conducted_meeting_yes);
        rb_did_hdcc_conducted_meeting_no = (RadioButton) findViewById(R.id.rb_did_hdcc_conducted_meeting_no);

        rb_did_hdcc_cluster_cc_attended_nhd_yes = (RadioButton) findViewById(R.id.rb_did_hdcc_cluster_cc_attended_nhd_yes);
        rb_did_hdcc_cluster_cc_attended_nhd_no = (RadioButton) findViewById(R.id.rb_did_hdcc_cluster_cc_attended_nhd_no);

        rb_did_hsc_members_attend_vo_meeting_yes = (RadioButton) findViewById(R.id.rb_did_hsc_members_attend_vo_meeting_yes);
        rb_did_hsc_members_attend_vo_meeting_no = (RadioButton) findViewById(R.id.rb_did_hsc_members_attend_vo_meeting_no);

        rb_did_voa_recorded_all_the_above_in_minutes_yes = (RadioButton) findViewById(R.id.rb_did_voa_recorded_all_the_above_in_minutes_yes);
        rb_did_voa_recorded_all_the_above_in_minutes_no = (RadioButton) findViewById(R.id.rb_did_voa_recorded_all_the_above_in_minutes_no);


        rb_did_hdcc_cluster_cc_utilized_the_checklist_on_hd_provided_by_spmu_during_visit_yes = (RadioButton) findViewById(R.id.rb_did_hdcc_cluster_cc_utilized_the_checklist_on_hd_provided_by_spmu_during_visit_yes);

        rb_did_hdcc_cluster_cc_utilized_the_checklist_on_hd_provided_by_spmu_during_visit_no = (RadioButton) findViewById(R.id.rb_did_hdcc_cluster_cc_utilized_the_checklist_on_hd_provided_by_spmu_during_visit_no);


        // Follow-up containers whose visibility is switched by onCheckedChanged.
        ll_what_the_gaps = (LinearLayout) findViewById(R.id.ll_what_the_gaps);
        ll_provided_hand_holding_support_on = (LinearLayout) findViewById(R.id.ll_provided_hand_holding_support_on);
        ll_what_are_the_topics_discussed = (LinearLayout) findViewById(R.id.ll_what_are_the_topics_discussed);
        ll_on_what_topics = (LinearLayout) findViewById(R.id.ll_on_what_topics);
        ll_on_what_topics_hdcc_clustercc = (LinearLayout) findViewById(R.id.ll_on_what_topics_hdcc_clustercc);
        ll_how_many_of_the_targeted_group = (LinearLayout) findViewById(R.id.ll_how_many_of_the_targeted_group);
        ll_add_targeted_group_members = (LinearLayout) findViewById(R.id.ll_add_targeted_group_members);
        ll_meet_women_1000 = (LinearLayout) findViewById(R.id.ll_meet_women_1000);

        et_what_the_gaps = (EditText) findViewById(R.id.et_what_the_gaps);

        sp_on_what_support_provided = (MultiSelectionSpinner) findViewById(R.id.sp_on_what_support_provided);
        // Its answer is only required and sent while the cross-verification answer is yes.
        sp_on_what_support_provided.setItems(getResources().getStringArray(R.array.support_provided));
        sp_on_what_support_provided.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedIndices(List<Integer> indices) {


            }

            @Override
            public void selectedStrings(List<String> strings) {

            }
        });

        et_total_women_in_vo_ec = (EditText) findViewById(R.id.et_total_women_in_vo_ec);

        et_no_of_women_attended_vo_ec_meeting = (EditText) findViewById(R.id.et_no_of_women_attended_vo_ec_meeting);

        et_no_of_hsc_members_attended_vo_meeting = (EditText) findViewById(R.id.et_no_of_hsc_members_attended_vo_meeting);

        et_No_of_high_risk_pregnant_women_as_per_the_data_given_by_HFW_department = (EditText) findViewById(R.id.et_No_of_high_risk_pregnant_women_as_per_the_data_given_by_HFW_department);

        et_no_of_high_risk_pregnant_women_followed = (EditText) findViewById(R.id.et_no_of_high_risk_pregnant_women_followed);

        et_no_of_vo_members_utilizing_isls = (EditText) findViewById(R.id.et_no_of_vo_members_utilizing_isls);

        et_pregnant_women_nutri_gardens = (EditText) findViewById(R.id.et_pregnant_women_nutri_gardens);


        et_lactating_mother_nutri_gardens = (EditText) findViewById(R.id.et_lactating_mother_nutri_gardens);

        et_mother_having_below_2_yrs_children_nutri_gardens = (EditText) findViewById(R.id.et_mother_having_below_2_yrs_children_nutri_gardens);

        et_pregnant_women_byp = (EditText) findViewById(R.id.et_pregnant_women_byp);

        et_lactating_mother_byp = (EditText) findViewById(R.id.et_lactating_mother_byp);

        et_mother_having_below_2_yrs_children_byp = (EditText) findViewById(R.id.et_mother_having_below_2_yrs_children_byp);

        et_pregnant_women_pp = (EditText) findViewById(R.id.et_pregnant_women_pp);

        et_lactating_mother_pp = (EditText) findViewById(R.id.et_lactating_mother_pp);

        et_mother_having_below_2_yrs_children_pp = (EditText) findViewById(R.id.et_mother_having_below_2_yrs_children_pp);

        et_pregnant_women_nhds = (EditText) findViewById(R.id.et_pregnant_women_nhds);

        et_lactating_mother_nhds = (EditText) findViewById(R.id.et_lactating_mother_nhds);

        et_mother_having_below_2_yrs_children_nhds = (EditText) findViewById(R.id.et_mother_having_below_2_yrs_children_nhds);

        et_no_of_health_sub_comitee_members_attended_nhds = (EditText) findViewById(R.id.et_no_of_health_sub_comitee_members_attended_nhds);

        et_no_of_entrepreneurs_in_the_visiting_vo = (EditText) findViewById(R.id.et_no_of_entrepreneurs_in_the_visiting_vo);

        et_no_of_nutri_entrepreneurs_in_the_vo = (EditText) findViewById(R.id.et_no_of_nutri_entrepreneurs_in_the_vo);

        et_no_of_hygiene_entrepreneurs_in_the_vo = (EditText) findViewById(R.id.et_no_of_hygiene_entrepreneurs_in_the_vo);

        et_total_loan_given_from_hdif_rs = (EditText) findViewById(R.id.et_total_loan_given_from_hdif_rs);

        et_total_hdif_available_in_vo_account_rs = (EditText) findViewById(R.id.et_total_hdif_available_in_vo_account_rs);

        et_what_are_the_resolutions_made_in_vo = (EditText) findViewById(R.id.et_what_are_the_resolutions_made_in_vo);

        et_actions_taken_up_on_the_resolutions_made_in_previous_month = (EditText) findViewById(R.id.et_actions_taken_up_on_the_resolutions_made_in_previous_month);

        et_total_pregnant_women_nutrigarden = (EditText) findViewById(R.id.et_total_pregnant_women_nutrigarden);
        et_lactating_mother_total_ng = (EditText) findViewById(R.id.et_lactating_mother_total_ng);
        et_total_mother_having_below_2_yrs_children_ng = (EditText) findViewById(R.id.et_total_mother_having_below_2_yrs_children_ng);
        et_total_pregnant_byp = (EditText) findViewById(R.id.et_total_pregnant_byp);
        et_lactating_mother_total_byp = (EditText) findViewById(R.id.et_lactating_mother_total_byp);
        et_total_mother_having_below_2_yrs_children_byp = (EditText) findViewById(R.id.et_total_mother_having_below_2_yrs_children_byp);
        et_total_pregnant_women_pp = (EditText) findViewById(R.id.et_total_pregnant_women_pp);
        et_lactating_mother_total_pp = (EditText) findViewById(R.id.et_lactating_mother_total_pp);
        et_total_mother_having_below_2_yrs_children_pp = (EditText) findViewById(R.id.et_total_mother_having_below_2_yrs_children_pp);

       /*
       ANCHOR PERSON FIELDS
        */

        et_district = (EditText) findViewById(R.id.et_district);
        et_anchor_person_name = (EditText) findViewById(R.id.et_anchor_person_name);
        et_phone_no = (EditText) findViewById(R.id.et_phone_no);
        et_date = (EditText) findViewById(R.id.et_date);

        // The header fields come from values stored in preferences under "dist", "anchorname" and
        // "phone". getJsonString rereads the preferences ("dist_id", "anchorname", "phone") rather
        // than these views, so editing the views does not change what is sent.
        et_district.setText(PrefManger.getSharedPreferencesString(this, "dist", ""));
        et_anchor_person_name.setText(PrefManger.getSharedPreferencesString(this, "anchorname", ""));
        et_phone_no.setText(PrefManger.getSharedPreferencesString(this, "phone", ""));


        // Tapping the date field opens a picker limited to yesterday and today. The chosen date is
        // written to the field, saved to preferences under "meetingdate", and stored as the view's
        // tag.
        et_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar newCalendar = Calendar.getInstance();

                datePickerDialog = new DatePickerDialog(AnchorPerson_VOMeeting.this, new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar newDate = Calendar.getInstance();
                        // newDate starts at the current time of day, so the picked year, month and
                        // day are combined with the current hour and minute.
                        newDate.set(year, monthOfYear, dayOfMonth);

                        // Writes the date in yyyy-MM-dd form, which is the string sent as
                        // Meeting_Date.
                        et_date.setText(dateFormatter.format(newDate.getTime()));
                        PrefManger.putSharedPreferencesString(AnchorPerson_VOMeeting.this, "meetingdate", et_date.getText().toString().trim());
                        // The tag holds the picked instant plus 86,400,000 ms, which is exactly 24
                        // hours.
                        et_date.setTag(newDate.getTimeInMillis() + 86400000L);
                    }

                }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
                // cal is set to one day before today. If today is the 1st, DAY_OF_MONTH becomes 0,
                // and the lenient Calendar rolls back to the last day of the previous month.
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, newCalendar.get(Calendar.YEAR));
                cal.set(Calendar.MONTH, newCalendar.get(Calendar.MONTH)); //January is 0, February is 1 and so on
                cal.set(Calendar.DAY_OF_MONTH, newCalendar.get(Calendar.DAY_OF_MONTH) - 1);

                // The maximum is now and the minimum is yesterday, so only yesterday and today can
                // be picked.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.getDatePicker().setMinDate(cal.getTimeInMillis());
                datePickerDialog.show();
            }
        });

        // Heading and counts for the targeted groups, filled in when the HDCC meeting answer is
        // yes.
        tv_howmany = (TextView) findViewById(R.id.tv_howmany);
        ivMain_nutri = (ImageView) findViewById(R.id.ivMain_nutri);
        ivMain_VO = (ImageView) findViewById(R.id.ivMain_VO);
        et_pw = (EditText) findViewById(R.id.et_pw);
        et_lw = (EditText) findViewById(R.id.et_lw);
        et_belowyears = (EditText) findViewById(R.id.et_belowyears);
        et_total_women_in_vo = (EditText) findViewById(R.id.et_total_women_in_vo);


        // The heading and the three count fields start hidden and appear only for the groups
        // picked in the targeted-group spinner.
        tv_howmany.setVisibility(View.GONE);
        et_pw.setVisibility(View.GONE);
        et_lw.setVisibility(View.GONE);
        et_belowyears.setVisibility(View.GONE);

        sp_what_are_the_topics_discussed = (MultiSelectionSpinner) findViewById(R.id.sp_what_are_the_topics_discussed);
        sp_what_are_the_topics_discussed.setItems(getResources().getStringArray(R.array.topics_discussed));
        sp_what_are_the_topics_discussed.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedIndices(List<Integer> indices) {


            }

            @Override
            public void selectedStrings(List<String> strings) {

            }
        });


        sp_on_what_topics = (MultiSelectionSpinner) findViewById(R.id.sp_on_what_topics);
        sp_on_what_topics.setItems(getResources().getStringArray(R.array.on_what_topics));
        sp_on_what_topics.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedIndices(List<Integer> indices) {


            }

            @Override
            public void selectedStrings(List<String> strings) {

            }
        });

        sp_on_what_topics_hdcc_clustercc = (MultiSelectionSpinner) findViewById(R.id.sp_on_what_topics_hdcc_clustercc);
        // The same topic list as the VOA question is reused for the HDCC/Cluster CC question, so
        // both answers share one index scheme.
        sp_on_what_topics_hdcc_clustercc.setItems(getResources().getStringArray(R.array.on_what_topics));
        sp_on_what_topics_hdcc_clustercc.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedIndices(List<Integer> indices) {


            }

            @Override
            public void selectedStrings(List<String> strings) {

            }
        });


        sp_how_many_of_the_targeted_group = (MultiSelectionSpinner) findViewById(R.id.sp_how_many_of_the_targeted_group);
        sp_how_many_of_the_targeted_group.setItems(getResources().getStringArray(R.array.targeted_group));
        sp_how_many_of_the_targeted_group.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            // Each time the selection changes, all three count fields are hidden and cleared. Only
            // the fields for groups still selected are shown again, so a group that is deselected
            // never keeps a stale count.
            @Override
            public void selectedIndices(List<Integer> indices) {
                tv_howmany.setVisibility(View.VISIBLE);
                et_pw.setVisibility(View.GONE);
                et_lw.setVisibility(View.GONE);
                et_belowyears.setVisibility(View.GONE);
                et_pw.setText("");
                et_lw.setText("");
                et_belowyears.setText("");

                // The returned index string is checked for "1", "2" and "3" to show the pregnant,
                // lactating and under-two count fields. isValidate and getJsonString use the same
                // tests.
                if (sp_how_many_of_the_targeted_group.getSelectedIndexs_().contains("1")) {
                    et_pw.setVisibility(View.VISIBLE);

                }
                if (sp_how_many_of_the_targeted_group.getSelectedIndexs_().contains("2")) {
                    et_lw.setVisibility(View.VISIBLE);

                }
                if (sp_how_many_of_the_targeted_group.getSelectedIndexs_().contains("3")) {
                    et_belowyears.setVisibility(View.VISIBLE);

                }


            }

            @Override
            public void selectedStrings(List<String> strings) {

            }
        });

        sp_purpose_of_mobilization = (MultiSelectionSpinner) findViewById(R.id.sp_purpose_of_mobilization);
        sp_purpose_of_mobilization.setItems(getResources().getStringArray(R.array.purpose_of_mobilization));
        sp_purpose_of_mobilization.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedIndices(List<Integer> indices) {

            }

            @Override
            public void selectedStrings(List<String> strings) {

            }
        });

        // Without a network at startup no mandals load and the cascade cannot begin. The user has
        // to reopen the screen.
        if (Helper.isNetworkAvailable(AnchorPerson_VOMeeting.this)) {
            getMandals();
        } else {
            Helper.showToast(AnchorPerson_VOMeeting.this, "Network is Not Available");
        }

    }


    /**
     * First step of the location cascade. It fetches the mandals for the district id stored in
     * preferences under "dist_id" on a worker thread, then hands the reply to handlmadalData. The
     * dialog cannot be cancelled, so the form is blocked until the reply arrives.
     */
    public void getMandals() {

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Fetching Data.Please Wait...");
        progressDialog.show();

        new Thread() {
            public void run() {
                WebserviceCall wsc = new WebserviceCall();
                mandalResponse = wsc.callCService(Constant.url_registration,
                        "getmandals",
                        new String[]{"dist_id"},
                        new String[]{PrefManger.getSharedPreferencesString(AnchorPerson_VOMeeting.this, "dist_id", "")});
                handlmadalData.sendEmptyMessage(0);

            }

        }.start();

    }

    /**
     * Parses the mandal reply into the two parallel lists and fills the mandal spinner. Only a
     * "$200" reply is handled; any other reply leaves the spinner unfilled and only logs the text.
     */
    @SuppressLint("HandlerLeak")
    private Handler handlmadalData = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressDialog.dismiss();
            System.out.println("response" + mandalResponse);
            if (mandalResponse.startsWith("$200")) {
                // After the five-character prefix, records are split on "$" and each is split at
                // its first "^" into id and name. For example "$200$7^A$9^B" gives ids [7, 9] and
                // names [A, B].
                String[] mandalArray = mandalResponse.substring(5).split("\\$");
                al_mandalID.clear();
                al_mandalName.clear();
                for (int i = 0; i < mandalArray.length; i++) {
                    al_mandalID.add(mandalArray[i].substring(0,
                            mandalArray[i].indexOf("^")));
                    al_mandalName.add(mandalArray[i].substring(mandalArray[i].indexOf("^") + 1));
                }
                // Filling the spinner adds the "Select" prompt at position 0, which is why later
                // lookups subtract one.
                Helper.setSpinnerData(AnchorPerson_VOMeeting.this, sp_mandal, al_mandalName, "Select");

            }
            System.out.println("fetched data for mandals...." + mandalResponse);
        }
    };

    /**
     * Second step of the cascade, started by onItemSelected when a real mandal is picked. It
     * fetches panchayats for that mandal on a worker thread without its own progress dialog.
     */
    public void panchayat() {
        new Thread() {
            public void run() {
                WebserviceCall wsc = new WebserviceCall();
                // The mandal id is taken at spinner position minus one, skipping the prompt.
                panchayatResponse = wsc.callCService(Constant.url_registration,
                        "getPanchayat",
                        new String[]{"mandal_id"},
                        new String[]{al_mandalID.get(sp_mandal.getSelectedItemPosition() - 1)});
                handlpanchayatData.sendEmptyMessage(0);

            }

        }.start();

    }

    @SuppressLint("HandlerLeak")
    private Handler handlpanchayatData = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            System.out.println("response" + panchayatResponse);
            // On success both panchayat lists are rebuilt, and the VO lists are emptied as well,
            // because VOs loaded for an earlier panchayat no longer match.
            if (panchayatResponse.startsWith("$200")) {
                String mandArr = panchayatResponse.substring(5);
                // Several records are joined by "$"; a reply with no "$" after the prefix is one
                // id^name record and goes to the else branch.
                if (mandArr.contains("$")) {
                    String[] mandalArray = mandArr.split("\\$");
                    al_panId.clear();
                    al_panName.clear();
                    al_vo_id.clear();
                    al_vo_Name.clear();
                    for (int i = 0; i < mandalArray.length; i++) {
                        al_panId.add(mandalArray[i].substring(0,
                                mandalArray[i].indexOf("^")));
                        al_panName.add(mandalArray[i].substring(mandalArray[i].indexOf("^") + 1));
                    }
                } else {
                    // a single panchayat comes back without a "$" separator
                    al_panId.clear();
                    al_panName.clear();
                    al_vo_id.clear();
                    al_vo_Name.clear();
                    // The lists were just cleared, so inserting at index 0 is the same as
                    // appending the only record.
                    al_panId.add(0, mandArr.substring(0, mandArr.indexOf("^")));
                    al_panName.add(mandArr.substring(mandArr.indexOf("^") + 1));
                }
                Helper.setSpinnerData(AnchorPerson_VOMeeting.this, sp_panchayat, al_panName, "Select");
                // The VO spinner is reset to just the prompt until a panchayat is picked.
                Helper.setSpinnerData(AnchorPerson_VOMeeting.this, sp_vo, al_vo_Name, "Select");
            } else if (panchayatResponse.startsWith("$100")) {
                // A "$100" reply shows the server's message. The earlier spinners keep their
                // contents.
                Helper.showToast(AnchorPerson_VOMeeting.this, panchayatResponse.substring(5));
            }
            System.out.println("fetched data for mandals...." + mandalResponse);
        }
    };


    /**
     * Drives the cascade. A real mandal loads panchayats, a real panchayat loads VOs, and a real
     * VO loads the women counts. Position 0 is the prompt and sends no request. Only the mandal
     * branch clears the lower levels when it returns to the prompt.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == sp_mandal) {
            if (position > 0) {
                if (Helper.isNetworkAvailable(AnchorPerson_VOMeeting.this)) {
                    panchayat();
                } else {
                    Helper.showLongToast(AnchorPerson_VOMeeting.this, "No Network! Please Check...");
                }
            } else {
                // Going back to the mandal prompt empties the panchayat and VO lists and spinners,
                // so no selection from the old mandal stays behind.
                al_panId.clear();
                al_panName.clear();
                al_vo_id.clear();
                al_vo_Name.clear();
                Helper.setSpinnerData(AnchorPerson_VOMeeting.this, sp_panchayat, al_panName, "Select");
                Helper.setSpinnerData(AnchorPerson_VOMeeting.this, sp_vo, al_vo_Name, "Select");

            }
        } else if (parent == sp_panchayat) {
            if (position > 0) {
                if (Helper.isNetworkAvailable(AnchorPerson_VOMeeting.this)) {
                    getVos();
                } else {
                    Helper.showToast(AnchorPerson_VOMeeting.this, "Network is Not Available");
                }
            }
        } else if (parent == sp_vo) {
            if (position > 0) {
                if (Helper.isNetworkAvailable(AnchorPerson_VOMeeting.this)) {
                    getTotalVosinFamilies();
                } else {
                    Helper.showToast(AnchorPerson_VOMeeting.this, "Network is Not Available");
                }
            }
        }
    }

    /**
     * Third step, started when a real VO is picked. It fetches the total women in the selected VO,
     * and its handler then starts setTotalWomenInVOEC, so the two requests always run one after
     * the other.
     */
    public void getTotalVosinFamilies() {

        showProgressDialog("Please Wait Fetching Data");

        new Thread() {
            public void run() {
                WebserviceCall wsc = new WebserviceCall();
                voFamilyResponse = wsc.callCService(Constant.url_registration,
                        "getTotalWomeninVO",
                        new String[]{"VO_ID"},
                        new String[]{al_vo_id.get(sp_vo.getSelectedItemPosition() - 1)});
                System.out.println("Response data for voFamilyResponse..........." + voFamilyResponse);

                handlVoFamilydata.sendEmptyMessage(0);

            }

        }.start();

    }

    /**
     * Shows the total-women value, then starts the VO EC request. Starting it here, after the
     * field has been read, keeps the two replies from overwriting each other in voFamilyResponse.
     */
    @SuppressLint("HandlerLeak")
    private Handler handlVoFamilydata = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            closeProgressDialog();

            if (voFamilyResponse.startsWith("$200")) {

                String voFamilyResponsestr = voFamilyResponse.substring(5);
                voFamilyResponsestr = voFamilyResponse.substring(5);
                et_total_women_in_vo.setText(voFamilyResponsestr);
                setTotalWomenInVOEC();
            } else if (voFamilyResponse.startsWith("$100")) {
                Helper.showToast(AnchorPerson_VOMeeting.this, voFamilyResponse.substring(5));

            } else {
                Helper.showToast(AnchorPerson_VOMeeting.this, "Error");
            }
        }
    };

    /**
     * Fetches the VOs of the selected panchayat, taking the panchayat id at spinner position minus
     * one, and passes the reply to handlVodata.
     */
    public void getVos() {

        showProgressDialog("Please Wait Fetching Data");

        new Thread() {
            public void run() {
                WebserviceCall wsc = new WebserviceCall();
                voResponse = wsc.callCService(Constant.url_registration,
                        "get_PanchayatWiseVos",
                        new String[]{"PanchayatCode"},
                        new String[]{al_panId.get(sp_panchayat.getSelectedItemPosition() - 1)});
                System.out.println("Response data for vo..........." + voResponse);

                handlVodata.sendEmptyMessage(0);

            }

        }.start();

    }

    /**
     * Parses the VO reply the same way as the panchayat reply: several "$"-joined id^name records,
     * or one record with no "$". Then it refills the VO spinner behind its prompt.
     */
    @SuppressLint("HandlerLeak")
    private Handler handlVodata = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            closeProgressDialog();

            if (voResponse.startsWith("$200")) {

                String voResponsestr = voResponse.substring(5);
                if (voResponsestr.contains("$")) {
                    String[] VoArray = voResponsestr.split("\\$");
                    al_vo_id.clear();
                    al_vo_Name.clear();
                    for (int i = 0; i < VoArray.length; i++) {
                        al_vo_id.add(VoArray[i].substring(0, VoArray[i].indexOf("^")));
                        al_vo_Name.add(VoArray[i].substring(VoArray[i].indexOf("^") + 1));
                    }

                } else {
                    al_vo_id.clear();
                    al_vo_Name.clear();
                    al_vo_id.add(0, voResponsestr.substring(0, voResponsestr.indexOf("^")));
                    al_vo_Name.add(voResponsestr.substring(voResponsestr.indexOf("^") + 1));


                }
                Helper.setSpinnerData(AnchorPerson_VOMeeting.this, sp_vo, al_vo_Name, "Select");
            } else if (voResponse.startsWith("$100")) {
                Helper.showToast(AnchorPerson_VOMeeting.this, voResponse.substring(5));

            } else {
                Helper.showToast(AnchorPerson_VOMeeting.this, "Error");
            }
        }
    };

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Shows or hides each question's follow-up section. The buttons are read directly, so if
     * neither is checked nothing changes. Hiding a section does not clear its inputs, except for
     * the HDCC meeting "no" branch.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group == rg_cross_verification) {

            // Cross-verification yes shows both the gaps text and the support spinner; isValidate
            // then requires both, and getJsonString sends them.
            if (rb_cross_verification_yes.isChecked()) {
                ll_provided_hand_holding_support_on.setVisibility(View.VISIBLE);
                ll_what_the_gaps.setVisibility(View.VISIBLE);

            } else if (rb_cross_verification_no.isChecked()) {
                ll_what_the_gaps.setVisibility(View.GONE);
                ll_provided_hand_holding_support_on.setVisibility(View.GONE);

            }

        } else if (group == rg_did_hd_cc_cluster_cc_discussed) {
            if (rb_did_hd_cc_cluster_cc_discussed_yes.isChecked()) {
                ll_what_are_the_topics_discussed.setVisibility(View.VISIBLE);
            } else if (rb_did_hd_cc_cluster_cc_discussed_no.isChecked()) {
                ll_what_are_the_topics_discussed.setVisibility(View.GONE);
            }
        } else if (group == rg_did_voa_showed_any_hd_videos) {
            if (rb_did_voa_showed_any_hd_videos_yes.isChecked()) {
                ll_on_what_topics.setVisibility(View.VISIBLE);
            } else if (rb_did_voa_showed_any_hd_videos_no.isChecked()) {
                ll_on_what_topics.setVisibility(View.GONE);
            }
        } else if (group == rg_did_hdcc_cluster_cc_shown_the_hd_videos) {
            if (rb_did_hdcc_cluster_cc_shown_the_hd_videos_yes.isChecked()) {
                ll_on_what_topics_hdcc_clustercc.setVisibility(View.VISIBLE);
            } else if (rb_did_hdcc_cluster_cc_shown_the_hd_videos_no.isChecked()) {
                ll_on_what_topics_hdcc_clustercc.setVisibility(View.GONE);
            }
        } else if (group == rg_did_hdcc_conducted_meeting) {
            // Yes shows the targeted-group picker and the women-meeting section. Making
            // ll_meet_women_1000 visible also makes the nutrition photo required and included in
            // what is saved and sent.
            if (rb_did_hdcc_conducted_meeting_yes.isChecked()) {
                ll_how_many_of_the_targeted_group.setVisibility(View.VISIBLE);
                ll_meet_women_1000.setVisibility(View.VISIBLE);
            } else if (rb_did_hdcc_conducted_meeting_no.isChecked()) {
                // No hides the sections and resets the targeted-group answer, removes any member
                // rows added to the container, and hides and clears the three counts, so nothing
                // from an earlier yes is kept.
                ll_meet_women_1000.setVisibility(View.GONE);
                ll_how_many_of_the_targeted_group.setVisibility(View.GONE);
                sp_how_many_of_the_targeted_group.setSelection(0);
                ll_add_targeted_group_members.removeAllViews();
                tv_howmany.setVisibility(View.GONE);
                et_pw.setVisibility(View.GONE);
                et_lw.setVisibility(View.GONE);
                et_belowyears.setVisibility(View.GONE);
                et_pw.setText("");
                et_lw.setText("");
                et_belowyears.setText("");

            }
        }

    }

    /**
     * Stores the JSON form with the GPS points and image paths in SaveData_AnchorVO. When the
     * women-meeting section is hidden, the nutrition GPS and image are stored as empty strings.
     */
    private void SavedData(String jsonString) {
        if (ll_meet_women_1000.getVisibility() == View.VISIBLE) {
            insert = dbHelper.insertintoTable("SaveData_AnchorVO", DBHelper.SaveData_AnchorVO.VOColumData_cols, new String[]{jsonString, GPSNUTRI, imagePathNutri, GPSVO, imagePathVO});

        } else {
            insert = dbHelper.insertintoTable("SaveData_AnchorVO", DBHelper.SaveData_AnchorVO.VOColumData_cols, new String[]{jsonString, "", "", GPSVO, imagePathVO});

        }

        System.out.println("The insert Value is " + insert);
        // The insert result decides the outcome: 0 keeps the user on the filled form with an
        // alert, and any other value counts as saved.
        if (insert == 0) {
            Helper.AlertMesg(AnchorPerson_VOMeeting.this, "Data Cant Be Inserted");
        } else {
            Toast.makeText(AnchorPerson_VOMeeting.this, "Data Saved Successfully", Toast.LENGTH_SHORT).show();
            // After a save this activity starts itself again and finishes the current one, leaving
            // a blank form for the next meeting.
            Intent intent = new Intent(AnchorPerson_VOMeeting.this, AnchorPerson_VOMeeting.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Local save button. Nothing is stored unless every check in isValidate passes.
     */
    public void onClickSave(View view) {
        if (isValidate()) {
            SavedData(getJsonString());
        }
    }

    /**
     * Builds the form as one JSON object. Spinner ids are taken at position minus one, and yes/no
     * answers become "Yes"/"No". Conditional answers are sent as "" when their question was not
     * yes. If a JSONException is thrown, the method returns the empty string it started with.
     */
    private String getJsonString() {
        String finalString = "";
        JSONObject sendingObject = new JSONObject();
        try {

            sendingObject.put("District_Code", PrefManger.getSharedPreferencesString(this, "dist_id", ""));
            sendingObject.put("Anchor_Name", PrefManger.getSharedPreferencesString(this, "anchorname", ""));
            sendingObject.put("MobileNo", PrefManger.getSharedPreferencesString(this, "phone", ""));
            sendingObject.put("Meeting_Date", et_date.getText().toString().trim());
            // These lookups rely on isValidate having already rejected the prompt position; at
            // position 0 the index would be -1.
            sendingObject.put("Mandal_Code", al_mandalID.get(sp_mandal.getSelectedItemPosition() - 1));
            sendingObject.put("Panchayat_Code", al_panId.get(sp_panchayat.getSelectedItemPosition() - 1));
            sendingObject.put("VO_ID", al_vo_id.get(sp_vo.getSelectedItemPosition() - 1));
            sendingObject.put("VO_Mandal_HD_Cluster_CC", sp_vo_visited_along_with.getSelectedIndexs_star());
            sendingObject.put("VO_HDApp_Verfication", rb_cross_verification_yes.isChecked() ? "Yes" : "No");
            // 2)
            if (rb_cross_verification_yes.isChecked()) {
                sendingObject.put("VO_Gaps_Identified", et_what_the_gaps.getText().toString().trim());
                sendingObject.put("VO_HandHolding_Support", sp_on_what_support_provided.getSelectedIndexs_star());
            } else {
                sendingObject.put("VO_Gaps_Identified", "");
                sendingObject.put("VO_HandHolding_Support", "");
            }
            sendingObject.put("APpt_TotalWomen_inVO", et_total_women_in_vo.getText().toString().trim());
            sendingObject.put("VOEC_TotalWomen", et_total_women_in_vo_ec.getText().toString().trim());
            sendingObject.put("NoofWomen_Attended_VOEC_Meeting", et_no_of_women_attended_vo_ec_meeting.getText().toString().trim());
            sendingObject.put("CC_HDAgenda_VOmeeting", rb_did_hd_cc_cluster_cc_discussed_yes.isChecked() ? "Yes" : "No");
            sendingObject.put("HD_topics_Discussed", sp_what_are_the_topics_discussed.getSelectedIndexs_star());
            sendingObject.put("VOA_HDVedios_VOmeeting", rb_did_voa_showed_any_hd_videos_yes.isChecked() ? "Yes" : "No");
            sendingObject.put("VOA_Onwhat_Topics_Discussed", sp_on_what_topics.getSelectedIndexs_star());
            sendingObject.put("CC_HDVedios_VOmeeting", rb_did_hdcc_cluster_cc_shown_the_hd_videos_yes.isChecked() ? "Yes" : "No");
            sendingObject.put("CC_Onwhat_Topics_Discussed", sp_on_what_topics_hdcc_clustercc.getSelectedIndexs_star());
            // 10)
            sendingObject.put("CCMeeting_Targeted_Group_YesNo", rb_did_hdcc_conducted_meeting_yes.isChecked() ? "Yes" : "No");

            // The raw selection is always sent. Each group count is sent only when its index ("1",
            // "2" or "3") is in the selection, using the same test that showed the field.
            sendingObject.put("CCMeeting_Targeted_Group", sp_how_many_of_the_targeted_group.getSelectedIndexs_star());
            if (sp_how_many_of_the_targeted_group.getSelectedIndexs_().contains("1")) {
                sendingObject.put("CCMeeting_Targeted_Group_PW", et_pw.getText().toString().trim());
            } else {
                sendingObject.put("CCMeeting_Targeted_Group_PW", "");
            }

            if (sp_how_many_of_the_targeted_group.getSelectedIndexs_().contains("2")) {
                sendingObject.put("CCMeeting_Targeted_Group_LM", et_lw.getText().toString().trim());
            } else {
                sendingObject.put("CCMeeting_Targeted_Group_LM", "");
            }

            if (sp_how_many_of_the_targeted_group.getSelectedIndexs_().contains("3")) {
                sendingObject.put("CCMeeting_Targeted_Group_MC2Y", et_belowyears.getText().toString());
            } else {
                sendingObject.put("CCMeeting_Targeted_Group_MC2Y", "");
            }

            sendingObject.put("HFW_Department", et_No_of_high_risk_pregnant_women_as_per_the_data_given_by_HFW_department.getText().toString().trim());
            sendingObject.put("HFW_HighRisk_PW", et_no_of_high_risk_pregnant_women_followed.getText().toString().trim());
            sendingObject.put("ISL_Utilizing_VOMembers", et_no_of_vo_members_utilizing_isls.getText().toString().trim());

            sendingObject.put("Total_NG_Target_Group_PW", et_total_pregnant_women_nutrigarden.getText().toString().trim());
            sendingObject.put("NG_Target_Group_PW", et_pregnant_women_nutri_gardens.getText().toString().trim());
            sendingObject.put("Total_NG_Target_Group_LM", et_lactating_mother_total_ng.getText().toString().trim());
            sendingObject.put("NG_Target_Group_LM", et_lactating_mother_nutri_gardens.getText().toString().trim());
            sendingObject.put("Total_NG_Target_Group_MC2Y", et_total_mother_having_below_2_yrs_children_ng.getText().toString().trim());
            sendingObject.put("NG_Target_Group_MC2Y", et_mother_having_below_2_yrs_children_nutri_gardens.getText().toString().trim());
            sendingObject.put("Total_BYP_Target_Group_PW", et_total_pregnant_byp.getText().toString().trim());
            sendingObject.put("BYP_Target_Group_PW", et_pregnant_women_byp.getText().toString().trim());
            sendingObject.put("Total_BYP_Target_Group_LM", et_lactating_mother_total_byp.getText().toString().trim());
            sendingObject.put("BYP_Target_Group_LM", et_lactating_mother_byp.getText().toString().trim());
            sendingObject.put("Total_BYP_Target_Group_MC2Y", et_total_mother_having_below_2_yrs_children_byp.getText().toString().trim());
            sendingObject.put("BYP_Target_Group_MC2Y", et_mother_having_below_2_yrs_children_byp.getText().toString().trim());
            sendingObject.put("Total_PP_Target_Group_PW", et_total_pregnant_women_pp.getText().toString().trim());
            sendingObject.put("PP_Target_Group_PW", et_pregnant_women_pp.getText().toString().trim());
            sendingObject.put("Total_PP_Target_Group_LM", et_lactating_mother_total_pp.getText().toString().trim());
            sendingObject.put("PP_Target_Group_LM", et_lactating_mother_pp.getText().toString().trim());
            sendingObject.put("Total_PP_Target_Group_MC2Y", et_total_mother_having_below_2_yrs_children_pp.getText().toString().trim());
            sendingObject.put("PP_Target_Group_MC2Y", et_mother_having_below_2_yrs_children_pp.getText().toString().trim());
            // 17
            sendingObject.put("CC_Attended_NHD", rb_did_hdcc_cluster_cc_attended_nhd_yes.isChecked() ? "Yes" : "No");
            // 17.1
            sendingObject.put("APpt_HSCMembers_Attended_VOMeeting", rb_did_hsc_members_attend_vo_meeting_yes.isChecked() ? "Yes" : "No");
            sendingObject.put("HSC_Attended_NHDs", et_no_of_health_sub_comitee_members_attended_nhds.getText().toString().trim());
            sendingObject.put("TGroup_Mobilized_NHDs_PW", et_pregnant_women_nhds.getText().toString().trim());
            sendingObject.put("TGroup_Mobilized_NHDs_LM", et_lactating_mother_nhds.getText().toString().trim());
            sendingObject.put("TGroup_Mobilized_NHDs_MC2Y", et_mother_having_below_2_yrs_children_nhds.getText().toString().trim());
            sendingObject.put("Purpose_Mobilization", sp_purpose_of_mobilization.getSelectedIndexs_star());
            sendingObject.put("Entreprenuers_VO", et_no_of_entrepreneurs_in_the_visiting_vo.getText().toString().trim());
            sendingObject.put("No_Nutri_Entreprenuers_VO", et_no_of_nutri_entrepreneurs_in_the_vo.getText().toString().trim());
            sendingObject.put("No_Hyg_Entreprenuers_VO", et_no_of_hygiene_entrepreneurs_in_the_vo.getText().toString().trim());
            sendingObject.put("HDIF_Given_Loan", et_total_loan_given_from_hdif_rs.getText().toString().trim());
            sendingObject.put("HDIF_Available_VOAccnt", et_total_hdif_available_in_vo_account_rs.getText().toString().trim());
            sendingObject.put("VOA_Recorded_Minutes", rb_did_voa_recorded_all_the_above_in_minutes_yes.isChecked() ? "Yes" : "No");
            sendingObject.put("CC_Provided_SPMU", rb_did_hdcc_cluster_cc_utilized_the_checklist_on_hd_provided_by_spmu_during_visit_yes.isChecked() ? "Yes" : "No");
            sendingObject.put("VO_Resolutions", et_what_are_the_resolutions_made_in_vo.getText().toString().trim());
            sendingObject.put("Action_Taken_Resolution", et_actions_taken_up_on_the_resolutions_made_in_previous_month.getText().toString().trim());
            // The transaction time comes from Helper.getDate with the "gps_time" key.
            sendingObject.put("Transaction_Date", Helper.getDate("gps_time", 0L));
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // The same string is parsed back with the "yyyy-MM-dd HH:mm:ss" pattern to get the
                // month and year. If parsing fails, monthValue and yearValue are left out and the
                // rest of the object is still built.
                Date date = format.parse(Helper.getDate("gps_time", 0L));
                sendingObject.put("monthValue", (String) DateFormat.format("MM", date));

                sendingObject.put("yearValue", (String) DateFormat.format("yyyy", date));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Fixed markers for every record: "Y" for Is_Active, "M" for InsertedFrom, and the app
            // version from Constant.
            sendingObject.put("Is_Active", "Y");
            sendingObject.put("InsertedFrom", "M");
            sendingObject.put("HD_Version",Constant.version);
            // The nutrition photo and its GPS are embedded only while the women-meeting section is
            // visible, matching the rule isValidate applied. The VO-meeting photo is always
            // embedded; its path is known to be set because isValidate requires it.
            sendingObject.put("Image_NutriString", ll_meet_women_1000.getVisibility() == View.VISIBLE ? Helper.getImageString(imagePathNutri).trim() : "");
            sendingObject.put("GPS_Nutri", ll_meet_women_1000.getVisibility() == View.VISIBLE ? GPSNUTRI : "");
            sendingObject.put("Image_VOMeetingString", Helper.getImageString(imagePathVO).trim());
            sendingObject.put("GPS_VOMeeting", GPSVO);

            finalString = sendingObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returns "" only when a JSONException stopped the build; otherwise the full serialized
        // object.
        return finalString;
    }

    /**
     * Server submit button. It checks the form, then the network, and only then builds the JSON
     * and sends it; without a network nothing is built or sent.
     */
    public void onClickSend(View view) {
        if (isValidate()) {
            if (Helper.isNetworkAvailable(AnchorPerson_VOMeeting.this)) {
                sendDataTotheServer(getJsonString());
            } else {
                Helper.showToast(this, "Plese check internet connection");
            }
        }
    }

    /**
     * Sends the JSON on a worker thread behind a progress dialog that cannot be cancelled. The GPS
     * points, the encoded images and the version also go as separate parameters. handSubmit reads
     * the reply from strResponse.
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
                // Same rule as getJsonString: the nutrition GPS and image are only filled in while
                // the women-meeting section is visible; otherwise those two parameters are empty
                // strings.
                if (ll_meet_women_1000.getVisibility() == View.VISIBLE) {
                    strResponse = wsc.callCService(Constant.url_registration, "APpt_VoMeetings_Method",

                            new String[]{"APpt_VoMeetings", "GPS_Nutri","Image_NutriString","GPS_VOMeeting","Image_VOMeetingString","version"},
                            new String[]{jsonString, GPSNUTRI, Helper.getImageString(imagePathNutri.toString().trim()),GPSVO,Helper.getImageString(imagePathVO.toString().trim()),Constant.version});

                } else {
                    strResponse = wsc.callCService(Constant.url_registration, "APpt_VoMeetings_Method",
                            new String[]{"APpt_VoMeetings", "GPS_Nutri","Image_NutriString","GPS_VOMeeting","Image_VOMeetingString","version"},
                            new String[]{jsonString, "", "",GPSVO,Helper.getImageString(imagePathVO.toString().trim()),Constant.version});

                }

                // Signals the UI thread whatever the call returned; handSubmit decides whether it
                // was a success.
                handSubmit.sendEmptyMessage(0);
            }
        }.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler handSubmit = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            pd.dismiss();
            pd.cancel();

            try {
                // The submit reply is read as JSON, and only a "status" of "200" is success. A
                // reply that is not JSON lands in the catch with the dialog already dismissed and
                // a failure message shown.
                JSONObject jsonObject = new JSONObject(strResponse);
                if (jsonObject.getString("status").equals("200")) {
                    System.out.println("response finalData :" + strResponse);
                    Helper.showToast(AnchorPerson_VOMeeting.this, "Data Submitted Successful");

                    // On success the menu screen is opened and this form is closed, so the data
                    // cannot be submitted twice from the same screen.
                    Intent intent = new Intent(AnchorPerson_VOMeeting.this, Menu.class);
                    startActivity(intent);
                    finish();
                } else {
                    // On a non-200 status the server's "message" is shown; optString gives an
                    // empty string if the key is missing.
                    Helper.AlertMesg(AnchorPerson_VOMeeting.this, jsonObject.optString("message"));

                }
            } catch (Exception e) {
                e.printStackTrace();
                Helper.showToast(AnchorPerson_VOMeeting.this, "Data Submission Failed");
            }

        }
    };

    /**
     * Checks the form top to bottom as one else-if chain. The first failing check flags its field
     * and stops, so each tap reports at most one problem. Every numeric comparison comes after the
     * checks that both of its fields are non-empty, so parsing never sees empty text.
     */
    private boolean isValidate() {
        boolean isin = true;
        // TextUtils.isDigitsOnly is true for an empty string, so an untouched date field fails
        // here. A picked date contains hyphens and passes.
        if (TextUtils.isDigitsOnly(et_date.getText().toString().trim())) {
            Helper.showToast(AnchorPerson_VOMeeting.this, getString(R.string.please_select_date));
            isin = false;
        } else if (sp_mandal.getSelectedItemPosition() == 0) {
            Helper.setSPError(this, sp_mandal, getString(R.string.please_select));
            isin = false;
        } else if (sp_panchayat.getSelectedItemPosition() == 0) {
            Helper.setSPError(this, sp_panchayat, getString(R.string.please_select));
            isin = false;
        } else if (sp_vo.getSelectedItemPosition() == 0) {
            Helper.setSPError(this, sp_vo, getString(R.string.please_select));
            isin = false;
        } else if (sp_vo_visited_along_with.getSelectedIndexs_().equals("0")) {
            // A returned index string of "0" is treated as no answer for every multi-select
            // spinner checked below.
            Helper.setSPError(this, sp_vo_visited_along_with, getString(R.string.please_select));

            isin = false;

        } else if (rb_cross_verification_yes.isChecked() == false &&
                rb_cross_verification_no.isChecked() == false) {

            Helper.showLongToast(AnchorPerson_VOMeeting.this, getString(R.string.please_select) + " "
                    + getString(R.string._2_cross_verification_of_the_data_updated_in_hd_app_with_field_reality));

            isin = false;

        } else if (rb_cross_verification_yes.isChecked() && et_what_the_gaps.getText().length() == 0) {
            Helper.setETError(et_what_the_gaps, getString(R.string.please_enter));

            isin = false;


        } else if (rb_cross_verification_yes.isChecked() && sp_on_what_support_provided.getSelectedIndexs_().equals("0")) {
            Helper.setSPError(this, sp_on_what_support_provided, getString(R.string.please_select));

            isin = false;

        } else if (et_total_women_in_vo_ec.getText().length() == 0) {
            Helper.setETError(et_total_women_in_vo_ec, getString(R.string.please_enter));

            isin = false;

        } else if (et_no_of_women_attended_vo_ec_meeting.getText().length() == 0) {
            Helper.setETError(et_no_of_women_attended_vo_ec_meeting, getString(R.string.please_enter));

            isin = false;

        } else if (Double.parseDouble(et_no_of_women_attended_vo_ec_meeting.getText().toString().trim()) > Double.parseDouble(et_total_women_in_vo_ec.getText().toString().trim())) {
            // Attendance may not exceed the VO EC total: with 12 women in the VO EC, 13 attending
            // fails, and 12 passes.
            Helper.showLongToast(AnchorPerson_VOMeeting.this, "Entered value should not exceeds Total women in VO EC");

            isin = false;


        } else if (rb_did_hd_cc_cluster_cc_discussed_yes.isChecked() == false &&
                rb_did_hd_cc_cluster_cc_discussed_no.isChecked() == false) {
            Helper.showLongToast(AnchorPerson_VOMeeting.this, getString(R.string.please_select) + " "
                    + getString(R.string._6_did_hd_cc_cluster_cc_discussed_hd_as_an_agenda_in_vo_meeting));

            isin = false;

        } else if (rb_did_hd_cc_cluster_cc_discussed_yes.isChecked() && sp_what_are_the_topics_discussed.getSelectedIndexs_().equals("0")) {
            Helper.setSPError(this, sp_what_are_the_topics_discussed, getString(R.string.please_select));

            isin = false;


        } else if (rb_did_voa_showed_any_hd_videos_yes.isChecked() == false &&
                rb_did_voa_showed_any_hd_videos_no.isChecked() == false) {
            Helper.showLongToast(AnchorPerson_VOMeeting.this, getString(R.string.please_select)+" "
                    +getString(R.string._7_did_voa_showed_any_hd_videos_in_vo_meeting_in_last_month));

            isin = false;

        } else if (rb_did_voa_showed_any_hd_videos_yes.isChecked() && sp_on_what_topics.getSelectedIndexs_().equals("0")) {
            Helper.setSPError(this, sp_on_what_topics, getString(R.string.please_select));

            isin = false;

        } else if (rb_did_hdcc_cluster_cc_shown_the_hd_videos_yes.isChecked() == false &&
                rb_did_hdcc_cluster_cc_shown_the_hd_videos_no.isChecked() == false) {
            Helper.showLongToast(AnchorPerson_VOMeeting.this, getString(R.string.please_select)+" "
                    +getString(R.string._8_did_hdcc_cluster_cc_shown_the_hd_videos_in_the_vo_meeting_during_the_visit));

            isin = false;

        } else if (rb_did_hdcc_cluster_cc_shown_the_hd_videos_yes.isChecked() && sp_on_what_topics_hdcc_clustercc.getSelectedIndexs_().equals("0")) {
            Helper.setSPError(this, sp_on_what_topics_hdcc_clustercc, getString(R.string.please_select));

            isin = false;

        }
        else if (TextUtils.isEmpty(imagePathVO)) {
            // The VO-meeting photo is required in every case; its path is set only by a successful
            // camera result.
            showToast(getString(R.string.please_select) + " " + getString(R.string._vo_meeting_photo), Toast.LENGTH_SHORT);
            Helper.setViewFocus(ivMain_VO);
            isin = false;
        } else if (rb_did_hdcc_conducted_meeting_yes.isChecked() == false &&
                rb_did_hdcc_conducted_meeting_no.isChecked() == false) {
            Helper.showLongToast(AnchorPerson_VOMeeting.this, getString(R.string.please_select) +" "
                    +getString(R.string._10_did_hdcc_conducted_meeting_with_targeted_group_pregnant_lactating_mother_having_below_2_yrs_children));

            isin = false;

        } else if (rb_did_hdcc_conducted_meeting_yes.isChecked() && sp_how_many_of_the_targeted_group.getSelectedIndexs_().equals("0")) {
            Helper.setSPError(this, sp_how_many_of_the_targeted_group, getString(R.string.please_select));

            isin = false;


        } else if (rb_did_hdcc_conducted_meeting_yes.isChecked() && sp_how_many_of_the_targeted_group.getSelectedIndexs_().contains("1") && et_pw.getText().length() == 0) {
            // The three group counts are required only when the meeting answer is yes and that
            // group's index is in the selection, the same conditions under which the field is
            // shown.
            Helper.setETError(et_pw, getString(R.string.please_enter));

            isin = false;

        } else if (rb_did_hdcc_conducted_meeting_yes.isChecked() && sp_how_many_of_the_targeted_group.getSelectedIndexs_().contains("2") && et_lw.getText().length() == 0) {
            Helper.setETError(et_lw, getString(R.string.please_enter));

            isin = false;


        } else if (rb_did_hdcc_conducted_meeting_yes.isChecked() && sp_how_many_of_the_targeted_group.getSelectedIndexs_().contains("3") && et_belowyears.getText().length() == 0) {
            Helper.setETError(et_belowyears, getString(R.string.please_enter));

            isin = false;

        } else if (ll_meet_women_1000.getVisibility() == View.VISIBLE && (imagePathNutri == null || imagePathNutri.equals(""))) {
            // The nutrition photo is required only while the women-meeting section is visible,
            // that is, after a yes to the HDCC meeting question.
            showToast(getString(R.string.please_select) + " " + getString(R.string.meeting_with_women_in_1000_day_window_period_photo), Toast.LENGTH_SHORT);
            Helper.setViewFocus(ivMain_nutri);
            isin = false;
        } else if (et_No_of_high_risk_pregnant_women_as_per_the_data_given_by_HFW_department.getText().length() == 0) {
            Helper.setETError(et_No_of_high_risk_pregnant_women_as_per_the_data_given_by_HFW_department, getString(R.string.please_enter));

            isin = false;

        } else if (et_no_of_high_risk_pregnant_women_followed.getText().length() == 0) {
            Helper.setETError(et_no_of_high_risk_pregnant_women_followed, getString(R.string.please_enter));

            isin = false;


        } else if (Double.parseDouble(et_no_of_high_risk_pregnant_women_followed.getText().toString().trim()) >
                Double.parseDouble(et_No_of_high_risk_pregnant_women_as_per_the_data_given_by_HFW_department.getText().toString().trim())) {
            // The number of high-risk pregnant women followed may not exceed the number reported
            // by the HFW department.
            Helper.setETError(et_no_of_high_risk_pregnant_women_followed, "Entered value should not exceeds Q8");

            isin = false;


        } else if (et_no_of_vo_members_utilizing_isls.getText().length() == 0) {
            Helper.setETError(et_no_of_vo_members_utilizing_isls, getString(R.string.please_enter));

            isin = false;

        } else if (et_total_women_in_vo.getText().toString().trim().length() == 0) {
            Helper.setETError(et_total_women_in_vo, getString(R.string.please_enter));

            isin = false;

        } else if (Double.parseDouble(et_no_of_vo_members_utilizing_isls.getText().toString().trim()) > Double.parseDouble(et_total_women_in_vo.getText().toString().trim())) {
            // VO members using ISLs are compared with the total-women value filled in by the VO
            // fetch. For example, 40 against a total of 35 fails.
            Helper.showLongToast(AnchorPerson_VOMeeting.this, "Entered value should not exceeds Total families in VO");

            isin = false;


        } else if (et_total_pregnant_women_nutrigarden.getText().length() == 0) {
            Helper.setETError(et_total_pregnant_women_nutrigarden, getString(R.string.please_enter));

            isin = false;

        } else if (et_pregnant_women_nutri_gardens.getText().length() == 0) {
            Helper.setETError(et_pregnant_women_nutri_gardens, getString(R.string.please_enter));

            isin = false;
        } else if (Double.parseDouble(et_pregnant_women_nutri_gardens.getText().toString().trim()) > Double.parseDouble(et_total_pregnant_women_nutrigarden.getText().toString().trim())) {
            // The nutri-garden, backyard-poultry and PP blocks below repeat one pattern for three
            // groups each: total filled, part filled, then part ≤ total.
            Helper.setETError(et_pregnant_women_nutri_gardens, getString(R.string.ng_tot_preg_having_nutri_garden));

            isin = false;

        } else if (et_lactating_mother_total_ng.getText().length() == 0) {
            Helper.setETError(et_lactating_mother_total_ng, getString(R.string.please_enter));

            isin = false;


        } else if (et_lactating_mother_nutri_gardens.getText().length() == 0) {
            Helper.setETError(et_lactating_mother_nutri_gardens, getString(R.string.please_enter));

            isin = false;

        } else if (Double.parseDouble(et_lactating_mother_nutri_gardens.getText().toString().trim()) > Double.parseDouble(et_lactating_mother_total_ng.getText().toString().trim())) {
            Helper.setETError(et_lactating_mother_nutri_gardens, getString(R.string.ng_tot_lactatingmother_having_nutri_garden));

            isin = false;


        } else if (et_total_mother_having_below_2_yrs_children_ng.getText().length() == 0) {
            Helper.setETError(et_total_mother_having_below_2_yrs_children_ng, getString(R.string.please_enter));

            isin = false;

        } else if (et_mother_having_below_2_yrs_children_nutri_gardens.getText().length() == 0) {
            Helper.setETError(et_mother_having_below_2_yrs_children_nutri_gardens, getString(R.string.please_enter));

            isin = false;

        } else if (Double.parseDouble(et_mother_having_below_2_yrs_children_nutri_gardens.getText().toString().trim()) >
                Double.parseDouble(et_total_mother_having_below_2_yrs_children_ng.getText().toString().trim())) {
            Helper.setETError(et_mother_having_below_2_yrs_children_nutri_gardens, getString(R.string.ng_belowtwo_years_having_nutri_garden));

            isin = false;

        } else if (et_total_pregnant_byp.getText().length() == 0) {
            Helper.setETError(et_total_pregnant_byp, getString(R.string.please_enter));

            isin = false;


        } else if (et_pregnant_women_byp.getText().length() == 0) {
            Helper.setETError(et_pregnant_women_byp, getString(R.string.please_enter));

            isin = false;

        } else if (Double.parseDouble(et_pregnant_women_byp.getText().toString().trim()) > Double.parseDouble(et_total_pregnant_byp.getText().toString().trim())) {
            Helper.setETError(et_pregnant_women_byp, getString(R.string.ng_tot_preg_having_nutri_garden));

            isin = false;


        } else if (et_lactating_mother_total_byp.getText().length() == 0) {
            Helper.setETError(et_lactating_mother_total_byp, getString(R.string.please_enter));

            isin = false;

        } else if (et_lactating_mother_byp.getText().length() == 0) {
            Helper.setETError(et_lactating_mother_byp, getString(R.string.please_enter));

            isin = false;

        } else if (Double.parseDouble(et_lactating_mother_byp.getText().toString().trim()) > Double.parseDouble(et_lactating_mother_total_byp.getText().toString().trim())) {
            Helper.setETError(et_lactating_mother_byp, getString(R.string.ng_tot_lactatingmother_having_nutri_garden));

            isin = false;

        } else if (et_total_mother_having_below_2_yrs_children_byp.getText().length() == 0) {
            Helper.setETError(et_total_mother_having_below_2_yrs_children_byp, getString(R.string.please_enter));

            isin = false;

        } else if (et_mother_having_below_2_yrs_children_byp.getText().length() == 0) {
            Helper.setETError(et_mother_having_below_2_yrs_children_byp, getString(R.string.please_enter));

            isin = false;


        } else if (Double.parseDouble(et_mother_having_below_2_yrs_children_byp.getText().toString().trim()) >
                Double.parseDouble(et_total_mother_having_below_2_yrs_children_byp.getText().toString().trim())) {
            Helper.setETError(et_mother_having_below_2_yrs_children_byp, getString(R.string.ng_belowtwo_years_having_nutri_garden));

            isin = false;

        } else if (et_total_pregnant_women_pp.getText().length() == 0) {
            Helper.setETError(et_total_pregnant_women_pp, getString(R.string.please_enter));

            isin = false;


        } else if (et_pregnant_women_pp.getText().length() == 0) {
            Helper.setETError(et_pregnant_women_pp, getString(R.string.please_enter));

            isin = false;

        } else if (Double.parseDouble(et_pregnant_women_pp.getText().toString().trim()) > Double.parseDouble(et_total_pregnant_women_pp.getText().toString().trim())) {
            Helper.setETError(et_pregnant_women_pp, getString(R.string.ng_tot_preg_having_nutri_garden));

            isin = false;


        } else if (et_lactating_mother_total_pp.getText().length() == 0) {
            Helper.setETError(et_lactating_mother_total_pp, getString(R.string.please_enter));

            isin = false;

        } else if (et_lactating_mother_pp.getText().length() == 0) {
            Helper.setETError(et_lactating_mother_pp, getString(R.string.please_enter));

            isin = false;

        } else if (Double.parseDouble(et_lactating_mother_pp.getText().toString().trim()) > Double.parseDouble(et_lactating_mother_total_pp.getText().toString().trim())) {
            Helper.setETError(et_lactating_mother_pp, getString(R.string.ng_tot_lactatingmother_having_nutri_garden));

            isin = false;


        } else if (et_total_mother_having_below_2_yrs_children_pp.getText().length() == 0) {
            Helper.setETError(et_total_mother_having_below_2_yrs_children_pp, getString(R.string.please_enter));

            isin = false;

        } else if (et_mother_having_below_2_yrs_children_pp.getText().length() == 0) {
            Helper.setETError(et_mother_having_below_2_yrs_children_pp, getString(R.string.please_enter));

            isin = false;

        } else if (Double.parseDouble(et_mother_having_below_2_yrs_children_pp.getText().toString().trim()) >
                Double.parseDouble(et_total_mother_having_below_2_yrs_children_pp.getText().toString().trim())) {
            Helper.setETError(et_mother_having_below_2_yrs_children_pp, getString(R.string.ng_belowtwo_years_having_nutri_garden));

            isin = false;

        } else if (rb_did_hdcc_cluster_cc_attended_nhd_yes.isChecked() == false &&
                rb_did_hdcc_cluster_cc_attended_nhd_no.isChecked() == false) {
            Helper.showLongToast(AnchorPerson_VOMeeting.this, getString(R.string.please_select) + " "
                    + getString(R.string._17_did_hdcc_cluster_cc_attended_nhd));

            isin = false;

        } else if (rb_did_hsc_members_attend_vo_meeting_yes.isChecked() == false &&
                rb_did_hsc_members_attend_vo_meeting_no.isChecked() == false) {
            Helper.showLongToast(AnchorPerson_VOMeeting.this, getString(R.string.please_select)+" "
                    +getString(R.string._17_1_did_hsc_members_attend_vo_meeting));

            isin = false;

        } else if (et_no_of_health_sub_comitee_members_attended_nhds.getText().length() == 0) {
            // The NHD counts only have to be non-empty; no upper bound is checked for them.
            Helper.setETError(et_no_of_health_sub_comitee_members_attended_nhds, getString(R.string.please_enter));

            isin = false;

        } else if (et_pregnant_women_nhds.getText().length() == 0) {
            Helper.setETError(et_pregnant_women_nhds, getString(R.string.please_enter));

            isin = false;

        } else if (et_lactating_mother_nhds.getText().length() == 0) {
            Helper.setETError(et_lactating_mother_nhds, getString(R.string.please_enter));

            isin = false;

        } else if (et_mother_having_below_2_yrs_children_nhds.getText().length() == 0) {
            Helper.setETError(et_mother_having_below_2_yrs_children_nhds, getString(R.string.please_enter));

            isin = false;


        } else if (sp_purpose_of_mobilization.getSelectedIndexs_().equals("0")) {
            Helper.setSPError(this, sp_purpose_of_mobilization, getString(R.string.please_select));

            isin = false;

        } else if (et_no_of_entrepreneurs_in_the_visiting_vo.getText().length() == 0) {
            Helper.setETError(et_no_of_entrepreneurs_in_the_visiting_vo, getString(R.string.please_enter));

            isin = false;


        } else if (et_no_of_nutri_entrepreneurs_in_the_vo.getText().length() == 0) {
            Helper.setETError(et_no_of_nutri_entrepreneurs_in_the_vo, getString(R.string.please_enter));

            isin = false;

        } else if (Integer.parseInt(et_no_of_entrepreneurs_in_the_visiting_vo.getText().toString().trim()) <
                Integer.parseInt(et_no_of_nutri_entrepreneurs_in_the_vo.getText().toString().trim())) {
            // Entrepreneur counts are compared as integers, unlike the decimal comparisons above.
            // Nutri entrepreneurs may not exceed the total.
            Helper.setETError(et_no_of_nutri_entrepreneurs_in_the_vo, getString(R.string._check_no_of_nutri_entrepreneurs_in_the_vo_anchor));

            isin = false;

        } else if (et_no_of_hygiene_entrepreneurs_in_the_vo.getText().length() == 0) {
            Helper.setETError(et_no_of_hygiene_entrepreneurs_in_the_vo, getString(R.string.please_enter));

            isin = false;


        } else if (Integer.parseInt(et_no_of_entrepreneurs_in_the_visiting_vo.getText().toString().trim()) <
                Integer.parseInt(et_no_of_hygiene_entrepreneurs_in_the_vo.getText().toString().trim())) {
            // Hygiene entrepreneurs may not exceed the total either.
            Helper.setETError(et_no_of_hygiene_entrepreneurs_in_the_vo, getString(R.string._check_no_of_hygiene_entrepreneurs_in_the_vo_anchor));

            isin = false;


        } else if((Integer.parseInt(et_no_of_hygiene_entrepreneurs_in_the_vo.getText().toString().trim())+
                (Integer.parseInt(et_no_of_nutri_entrepreneurs_in_the_vo.getText().toString().trim())))>
                Integer.parseInt(et_no_of_entrepreneurs_in_the_visiting_vo.getText().toString().trim())) {
            // Each part may pass on its own while their sum fails: with a total of 5, nutri 3 and
            // hygiene 3 both pass, but 3 + 3 = 6 > 5 is rejected here.
            Helper.setETError(et_no_of_entrepreneurs_in_the_visiting_vo, getString(R.string._shouldbe_lessthan_orequalto_));

            isin = false;
        }else if (et_total_loan_given_from_hdif_rs.getText().length() == 0) {
            Helper.setETError(et_total_loan_given_from_hdif_rs, getString(R.string.please_enter));

            isin = false;

        } else if (et_total_hdif_available_in_vo_account_rs.getText().length() == 0) {
            Helper.setETError(et_total_hdif_available_in_vo_account_rs, getString(R.string.please_enter));

            isin = false;

        } else if (rb_did_voa_recorded_all_the_above_in_minutes_yes.isChecked() == false &&
                rb_did_voa_recorded_all_the_above_in_minutes_no.isChecked() == false) {
            Helper.showLongToast(AnchorPerson_VOMeeting.this, getString(R.string.please_select)+" "
                 +getString(R.string._24_did_voa_recorded_all_the_above_in_minutes));

            isin = false;

        } else if (rb_did_hdcc_cluster_cc_utilized_the_checklist_on_hd_provided_by_spmu_during_visit_yes.isChecked() == false &&
                rb_did_hdcc_cluster_cc_utilized_the_checklist_on_hd_provided_by_spmu_during_visit_no.isChecked() == false) {
            Helper.showLongToast(AnchorPerson_VOMeeting.this, getString(R.string.please_select)+" "
                   +getString(R.string._25_did_hdcc_cluster_cc_utilized_the_checklist_on_hd_provided_by_spmu_during_visit));

            isin = false;

        } else if (et_what_are_the_resolutions_made_in_vo.getText().length() == 0) {
            Helper.setETError(et_what_are_the_resolutions_made_in_vo, getString(R.string.please_enter));

            isin = false;

        } else if (et_actions_taken_up_on_the_resolutions_made_in_previous_month.getText().length() == 0) {
            Helper.setETError(et_actions_taken_up_on_the_resolutions_made_in_previous_month, getString(R.string.please_select));

            isin = false;

        }
        // True only if no branch above fired.
        return isin;
    }

    /**
     * Requires a location before the photo. If no usable GPS point is stored (null, empty, or
     * starting with "0.0"), the GPS screen opens first and its result opens the camera. Otherwise
     * the camera opens directly with the stored point.
     */
    public void captureImage_nutri(View view) {
        if (gpsPointNutri != null &&
                !gpsPointNutri.equals("") &&
                !gpsPointNutri.trim().startsWith("0.0")
                ) {
            openCameraNutri();
        } else {
            startActivityForResult(new Intent(AnchorPerson_VOMeeting.this, GPSActivity.class), GPS_REQ_NUTRI);
        }
    }


    /**
     * Starts the camera under the nutrition request code so that onActivityResult stores the path
     * in imagePathNutri.
     */
    private void openCameraNutri() {
        Intent intent = new Intent(AnchorPerson_VOMeeting.this, CameraActivity.class);
        intent.putExtra("cam_orientation", 1);
        startActivityForResult(intent, CAM_REQ_NUTRI);
    }


    /**
     * The VO-meeting version of captureImage_nutri, with its own stored point and request codes,
     * so the two photos never share a GPS fix.
     */
    public void captureImage_VO(View view) {
        if (gpsPointVO != null &&
                !gpsPointVO.equals("") &&
                !gpsPointVO.trim().startsWith("0.0")
                ) {
            openCameraVO();
        } else {
            startActivityForResult(new Intent(AnchorPerson_VOMeeting.this, GPSActivity.class), GPS_REQ_VO);
        }
    }


    /**
     * Starts the camera under the VO request code so that the result fills imagePathVO and
     * ivMain_VO.
     */
    private void openCameraVO() {
        Intent intent = new Intent(AnchorPerson_VOMeeting.this, CameraActivity.class);
        intent.putExtra("cam_orientation", 1);
        startActivityForResult(intent, CAM_REQ_VO);
    }

    /**
     * Routes results by request code. Camera results store the image path and show a preview. GPS
     * results store the point, copy it into the field that gets saved and sent, and open the
     * matching camera. A cancelled or failed result of any kind only shows a retry message and
     * keeps the earlier values.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        // The path is read from the "image_path" extra, and the preview is decoded from that file.
        if (resultCode == RESULT_OK && requestCode == CAM_REQ_NUTRI) {
            //********* get image path from camera result *********
            imagePathNutri = imageReturnedIntent.getStringExtra("image_path");
            //********* set bitmap to image view *********
            ivMain_nutri.setImageBitmap(Helper.getImageWithoutCrop(imagePathNutri));
            Helper.getImageString(imagePathNutri).trim();

        } else if (resultCode == RESULT_OK && requestCode == GPS_REQ_NUTRI) {
            //********* get GPS Point from GPS result *********
            gpsPointNutri = imageReturnedIntent.getStringExtra("gps_data");
            // GPSNUTRI is what gets stored and sent; gpsPointNutri is what captureImage_nutri
            // checks to skip the GPS step next time.
            GPSNUTRI = gpsPointNutri;
            gpsAccury = imageReturnedIntent.getStringExtra("gps_accuracy");
            // Opening the camera straight after a GPS fix makes one tap cover both steps.
            openCameraNutri();

        } else if (resultCode == RESULT_OK && requestCode == CAM_REQ_VO) {
            //********* get image path from camera result *********
            imagePathVO = imageReturnedIntent.getStringExtra("image_path");
            //********* set bitmap to image view *********
            ivMain_VO.setImageBitmap(Helper.getImageWithoutCrop(imagePathVO));
            Helper.getImageString(imagePathVO).trim();

        } else if (resultCode == RESULT_OK && requestCode == GPS_REQ_VO) {
            //********* get GPS Point from GPS result *********
            gpsPointVO = imageReturnedIntent.getStringExtra("gps_data");
            GPSVO = gpsPointVO;
            gpsAccury = imageReturnedIntent.getStringExtra("gps_accuracy");
            openCameraVO();

        } else {
            // Also reached for request codes this screen does not use, so any unexpected result
            // shows the same retry message.
            showToast("Capture Image/GPS Failed! Please Capture Again...", Toast.LENGTH_SHORT);
        }

    }


}
