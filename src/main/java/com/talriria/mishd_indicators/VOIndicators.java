/*
 * Collects one VO meeting indicators form, fills its lookup fields from a web service, validates
 * it, and then either stores it in the local database or posts it to the server. Lookups run as a
 * chain: a worker thread calls WebserviceCall, writes the reply into a shared String field and
 * posts an empty message to a main-thread Handler, which parses the "$200"-prefixed reply and
 * starts the next fetch. The order is CC name and phone, then panchayats, then VOs once a
 * panchayat is chosen, then women totals once a VO is chosen. Spinner position 0 is the "Select"
 * entry, so id lists are read at position minus one.
 */
package com.talriria.mishd_indicators;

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
 * Implements both listener interfaces itself, so one onItemSelected serves both spinners and one
 * onCheckedChanged serves every radio group; each callback tells its source apart by comparing the
 * passed view with the stored field.
 */
public class VOIndicators extends TalririaActivity implements AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener {
    String ccID;
    /**
     * Each of these groups is registered with this activity in findviews. rg_hd_cc_clus_vo is the
     * main question: its yes answer shows the indicator section, and getJsonString reads most
     * indicator values only when it is yes.
     */
    RadioGroup rg_hd_cc_clus_vo, rg_did_hd_cc_cluster_cc_discussed,
            rg_did_voa_showed_any_hd_videos,
            rg_did_hdcc_cluster_cc_shown_the_hd_videos,
            rg_did_hdcc_conducted_meeting,
            rg_did_hdcc_cluster_cc_attended_nhd,
            rg_17_1_did_hsc_members_attend_vo_meeting,
            rg_did_voa_recorded_all_the_above_in_minutes,
            rg_did_hdcc_cluster_cc_utilized_the_checklist_on_hd_provided_by_spmu_during_visit;
    /**
     * Only isChecked is read from these buttons. getJsonString turns each yes button into "Yes" or
     * "No", so an unanswered pair would be sent as "No"; isValidate stops that where the main
     * answer is yes by requiring one button of the pair.
     */
    RadioButton rb_hd_cc_clus_vo_yes, rb_hd_cc_clus_vo_no, rb_did_hd_cc_cluster_cc_discussed_yes,
            rb_did_hd_cc_cluster_cc_discussed_no, rb_did_voa_showed_any_hd_videos_yes,
            rb_did_voa_showed_any_hd_videos_no, rb_did_hdcc_cluster_cc_shown_the_hd_videos_yes,
            rb_did_hdcc_cluster_cc_shown_the_hd_videos_no, rb_did_hdcc_conducted_meeting_yes,
            rb_did_hdcc_conducted_meeting_no, rb_did_hdcc_cluster_cc_attended_nhd_yes,
            rb_did_hdcc_cluster_cc_attended_nhd_no, rb_did_hsc_members_attend_vo_meeting_yes,
            rb_did_hsc_members_attend_vo_meeting_no, rb_did_voa_recorded_all_the_above_in_minutes_yes,
            rb_did_voa_recorded_all_the_above_in_minutes_no, rb_did_hdcc_cluster_cc_utilized_the_checklist_on_hd_provided_by_spmu_during_visit_yes,
            rb_did_hdcc_cluster_cc_utilized_the_checklist_on_hd_provided_by_spmu_during_visit_no;

    /**
     * Sections shown or hidden by onCheckedChanged. ll_photo's visibility also decides whether the
     * nutrition photo is required by isValidate and whether it is sent by getJsonString and
     * sendDataTotheServer.
     */
    LinearLayout ll_conducted_vo_indicators_review, ll_photo, ll_provided_hand_holding_support_on, ll_what_the_gaps, ll_what_are_the_topics_discussed, ll_on_what_topics, ll_on_what_topics_hdcc_clustercc, ll_how_many_of_the_targeted_group, ll_add_targeted_group_members;
    /**
     * Both spinners are filled through Helper.setSpinnerData with a "Select" entry; position 0 is
     * treated as no choice, and the matching id sits at position minus one in al_panId or
     * al_vo_id.
     */
    Spinner sp_vo, sp_panchayat;
    /**
     * Values are trimmed into the JSON payload under server key names. et_pw, et_lw and
     * et_belowyears stay hidden until the targeted-group multi-select picks their group;
     * et_total_women_in_vo and et_total_women_in_vo_ec are filled from the web service after a VO
     * is chosen.
     */
    EditText et_date, et_ccname, et_phone, et_dist, et_mandal, et_total_women_in_vo_ec, et_no_of_women_attended_vo_ec_meeting, et_no_of_hsc_members_attended_vo_meeting, et_no_of_high_risk_pregnant_women_followed, et_no_of_high_risk_pregnant_women_identified_as_per_the_data_given_by_hfw_department, et_no_of_vo_members_utilizing_isls, et_total_pregnant_women_nutrigarden, et_pregnant_women_nutri_gardens, et_lactating_mother_total_ng, et_lactating_mother_nutri_gardens, et_total_mother_having_below_2_yrs_children_ng, et_mother_having_below_2_yrs_children_nutri_gardens, et_total_pregnant_byp, et_lactating_mother_total_byp, et_total_mother_having_below_2_yrs_children_byp, et_pregnant_women_byp, et_lactating_mother_byp, et_mother_having_below_2_yrs_children_byp, et_total_pregnant_women_pp, et_lactating_mother_total_pp, et_total_mother_having_below_2_yrs_children_pp, et_pregnant_women_pp, et_lactating_mother_pp, et_mother_having_below_2_yrs_children_pp, et_pregnant_women_nhds, et_lactating_mother_nhds, et_mother_having_below_2_yrs_children_nhds, et_no_of_health_sub_comitee_members_attended_nhds, et_no_of_entrepreneurs_in_the_visiting_vo, et_no_of_nutri_entrepreneurs_in_the_vo, et_no_of_hygiene_entrepreneurs_in_the_vo, et_total_loan_given_from_hdif_rs, et_total_hdif_available_in_vo_account_rs, et_what_are_the_resolutions_made_in_vo, et_actions_taken_up_on_the_resolutions_made_in_previous_month
            , et_pw, et_lw, et_belowyears, et_total_women_in_vo;
    TextView tv_howmany;
    /**
     * Multi-select lists. isValidate treats a getSelectedIndexs_ value of "0" as nothing chosen,
     * while getJsonString sends getSelectedIndexs_star as the stored answer.
     */
    MultiSelectionSpinner sp_what_are_the_topics_discussed, sp_on_what_topics, sp_on_what_topics_hdcc_clustercc, sp_how_many_of_the_targeted_group, sp_purpose_of_mobilization;
    ImageView ivMain_nutri, ivMain_VO;

    /**
     * GPS reading taken before the nutrition photo. It stays empty until a GPS result arrives, and
     * it is written to the JSON as GPS_Nutri, to the local row and to the GPS_Nutri web parameter
     * when the photo section is visible.
     */
    String GPSNUTRI = "";

    /**
     * Request codes that let onActivityResult tell the GPS step from the camera step for the
     * nutrition photo.
     */
    private final int CAM_REQ_NUTRI = 12, GPS_REQ_NUTRI = 13;
    /**
     * Path returned by the camera screen. isValidate requires it when ll_photo is visible; save
     * keeps the path itself, send encodes the file.
     */
    String imagePathNutri;
    /**
     * When this is null, empty or starts with "0.0", captureImage_nutri asks for a GPS reading
     * first; otherwise it opens the camera directly and reuses the earlier reading.
     */
    String gpsPointNutri;
    String GPSVO = "";

    /**
     * Request codes for the GPS and camera steps of the VO photo, handled in onActivityResult
     * alongside the nutrition codes.
     */
    private final int CAM_REQ_VO = 14, GPS_REQ_VO = 15;
    String imagePathVO;
    String gpsPointVO;

    /**
     * Created in onCreate and closed in onDestroy; SavedData is the one place that writes through
     * it.
     */
    DBHelper dbHelper;
    public DatePickerDialog datePickerDialog;
    /**
     * Formats the picked meeting date as yyyy-MM-dd for both et_date and the "meetingdate"
     * preference.
     */
    public SimpleDateFormat dateFormatter;
    /**
     * Shared by two fetches that run one after another: getTotalVosinFamilies writes it first, and
     * its handler starts setTotalWomenInVOEC, which overwrites it with the executive committee
     * count.
     */
    String voFamilyResponse = "";
    /**
     * Created by sendDataTotheServer before its worker starts and dismissed by handSubmit, so
     * handSubmit can rely on it being set.
     */
    ProgressDialog pd = null;
    /**
     * Overwritten with the accuracy string from each GPS result.
     */
    String gpsAccury = "0";

    ArrayList<String> al_dist_id = new ArrayList<String>();
    ArrayList<String> al_dist_name = new ArrayList<String>();
    ArrayList<String> al_mandal_id = new ArrayList<String>();
    ArrayList<String> al_mandal_name = new ArrayList<String>();
    /**
     * Parallel lists filled by handlpanchayatData: entry i of al_panId is the code for entry i of
     * al_panName, which is spinner position i + 1.
     */
    ArrayList<String> al_panId = new ArrayList<String>();
    ArrayList<String> al_panName = new ArrayList<String>();
    /**
     * Parallel lists filled by handlVodata, in the same layout as the panchayat lists; al_vo_id is
     * read at sp_vo position minus one for lookups, the JSON and the local row.
     */
    ArrayList<String> al_vo_id = new ArrayList<String>();
    ArrayList<String> al_vo_Name = new ArrayList<String>();
    /**
     * Row result from DBHelper.insertintoTable; SavedData treats 0 as a failed insert.
     */
    long insert = 0;
    String districtresponce = "";
    String mandalResponce = "";
    /**
     * Each reply field below is written on a worker thread and read by its Handler on the main
     * thread after sendEmptyMessage.
     */
    String ccAndMobileResponce = "";
    String panchayatResponse = "";

    String voResponse = "";
    /**
     * Runs on the main thread after panchayat() has stored panchayatResponse, and rebuilds the
     * panchayat list and spinner from it. It acts only on a "$200" reply that holds at least one
     * record.
     */
    @SuppressLint("HandlerLeak")
    private Handler handlpanchayatData = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            System.out.println("response" + panchayatResponse);
            String[] mandalArray;
            if (!panchayatResponse.startsWith("$200") || panchayatResponse.length() <= 5
                    || !panchayatResponse.substring(5).contains("^")) {
                return;
            }
            // Example: a reply "$200-12^North$13^South" becomes "12^North$13^South" after the
            // first five characters are dropped, then splits into ids 12 and 13 with names North
            // and South.
            String mandArr = panchayatResponse.substring(5);
            if (mandArr.contains("$")) {
                mandalArray = mandArr.split("\\$");
                al_panId.clear();
                al_panName.clear();

                for (int i = 0; i < mandalArray.length; i++) {
                    al_panId.add(mandalArray[i].substring(0, mandalArray[i].indexOf("^")));
                    al_panName.add(mandalArray[i].substring(mandalArray[i].indexOf("^") + 1));

                }
            } else {
                al_panId.clear();
                al_panName.clear();

                // The lists were just cleared, so inserting at index 0 gives the same result as
                // appending the single record.
                al_panId.add(0, mandArr.substring(0, mandArr.indexOf("^")));
                al_panName.add(mandArr.substring(mandArr.indexOf("^") + 1));
            }
            // Rebuilding the spinner resets its selection, so a new panchayat must be chosen
            // before VOs are fetched.
            Helper.setSpinnerData(VOIndicators.this, sp_panchayat, al_panName, "Select");
        }
    };
    @SuppressLint("HandlerLeak")
    private Handler handleCCphoneData = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Closes the dialog opened by getCcnamePhoneNum before any parsing.
            closeProgressDialog();
            System.out.println("response" + ccAndMobileResponce);

            if (ccAndMobileResponce.startsWith("$200")) {
                String[] distArr = ccAndMobileResponce.substring(5).split("\\^");
                if (distArr.length > 0) {
                    et_ccname.setText(distArr[0]);
                    et_phone.setText(distArr.length > 1 ? distArr[1] : "");
                    panchayat();
                }
                panchayat();

            } else if (ccAndMobileResponce.startsWith("$100-No data")) {
                et_ccname.setText("");
                et_phone.setText("");
                panchayat();

            }
            if (ccAndMobileResponce.startsWith("$200")) {
                panchayat();
            } else {
                panchayat();
            }

        }
    };

    @SuppressLint("HandlerLeak")
    private Handler handlVodata = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            closeProgressDialog();
            System.out.println("response" + voResponse);
            al_vo_id.clear();
            al_vo_Name.clear();
            if (voResponse.startsWith("$200")) {
                String voResponsestr = voResponse.substring(5);
                if (voResponsestr.contains("$")) {
                    String[] VoArray;
                    VoArray = voResponse.substring(5).split("\\$");

                    al_vo_id.clear();
                    al_vo_Name.clear();
                    for (int i = 0; i < VoArray.length; i++) {
                        al_vo_id.add(VoArray[i].substring(0, VoArray[i].indexOf("^")));
                        al_vo_Name.add(VoArray[i].substring(VoArray[i].indexOf("^") + 1));
                    }
                } else {
                    al_vo_id.clear();
                    al_vo_Name.clear();
                    al_vo_id.add(voResponsestr
                            .substring(0, voResponsestr.indexOf("^")));
                    al_vo_Name.add(voResponsestr
                            .substring(voResponsestr.indexOf("^") + 1));
                }
                // Rebuilding sp_vo resets its selection, so the totals fetch runs again only after
                // a VO is chosen anew.
                Helper.setSpinnerData(VOIndicators.this, sp_vo, al_vo_Name,
                        "Select");
            } else {
                Helper.showToast(VOIndicators.this,
                        voResponse.substring(5));

                al_vo_id.clear();
                al_vo_Name.clear();
                Helper.setSpinnerData(VOIndicators.this, sp_vo, al_vo_Name,
                        "Select");

                System.out.println("fetched data for mandals...."
                        + voResponse);
            }
        }
    };
    @SuppressLint("HandlerLeak")
    private Handler setTotalWomenInVOECdata = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            closeProgressDialog();
            if (voFamilyResponse.startsWith("$200")) {
                String voFamilyResponsestr = voFamilyResponse.substring(5);
                et_total_women_in_vo_ec.setText(voFamilyResponsestr);
            } else if (voFamilyResponse.startsWith("$100")) {
                Helper.showToast(VOIndicators.this,
                        voFamilyResponse.substring(5));
            } else {
                Helper.showToast(VOIndicators.this,
                        "Error");
            }
        }
    };
    @SuppressLint("HandlerLeak")
    private Handler handlVoFamilydata = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            closeProgressDialog();
            // The previous VO's totals go first, so a failed lookup cannot leave them in place.
            et_total_women_in_vo.setText("");
            et_total_women_in_vo_ec.setText("");
            if (voFamilyResponse.startsWith("$200")) {
                String voFamilyResponsestr = voFamilyResponse.substring(5);
                et_total_women_in_vo.setText(voFamilyResponsestr);
                setTotalWomenInVOEC();
            } else if (voFamilyResponse.startsWith("$100")) {
                Helper.showToast(VOIndicators.this,
                        voFamilyResponse.substring(5));
            } else {
                Helper.showToast(VOIndicators.this,
                        "Error");
            }
        }
    };

    /**
     * Runs getVOWise_SHGCount for the VO chosen in sp_vo on a worker thread and hands the reply to
     * setTotalWomenInVOECdata. It reads sp_vo position minus one, so it must run only while a real
     * VO is selected; handlVoFamilydata calls it on that condition.
     */
    public void setTotalWomenInVOEC() {
        showProgressDialog("Please Wait Fetching Data");
        Thread thread = new Thread() {

            public void run() {
                WebserviceCall wsc = new WebserviceCall();
                voFamilyResponse = wsc
                        .callCService(
                                Constant.url_registration,
                                "getVOWise_SHGCount",
                                new String[]{"vo_id"},
                                new String[]{al_vo_id.get(sp_vo
                                        .getSelectedItemPosition() - 1)});

                System.out.println("Response data for voFamilyResponse..........."
                        + voFamilyResponse);
                setTotalWomenInVOECdata.sendEmptyMessage(0);
            }
        };
        thread.start();
    }

    String strResponse;
    /**
     * Handles the CCpt_VOMeetings_Method reply. The reply is read as a JSON object, and success
     * requires its "status" value to be the string "200"; success opens Menu and finishes this
     * screen, while another status shows the reply's "message" in an alert and keeps the form.
     */
    private Handler handSubmit = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The dialog is closed before parsing. A reply that is not JSON prints its
            // exception, shows a failure toast and leaves the form usable.
            pd.dismiss();
            pd.cancel();

            try {
                JSONObject jsonObject = new JSONObject(strResponse);
                // getString throws when "status" is missing, which sends that reply to the catch
                // block and its retry toast.
                if (jsonObject.getString("status").equals("200")) {

                    System.out.println("response finalData :"
                            + strResponse);
                    Helper.showToast(VOIndicators.this,
                            "Data Submitted Successful");

                    Intent intent = new Intent(VOIndicators.this, Menu.class);
                    startActivity(intent);
                    finish();
                } else {
                    Helper.AlertMesg(VOIndicators.this,
                            jsonObject.optString("message"));

                }
            } catch (Exception e) {
                e.printStackTrace();
                Helper.showToast(VOIndicators.this,
                        "Data Not Submitted. Please Try Again");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voindicators);
        closeProgressDialog();
        findviews();
        dbHelper = new DBHelper(VOIndicators.this);
        dbHelper.getReadableDatabase();
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    @Override
    protected void onDestroy() {
        if (dbHelper != null)
            dbHelper.close();
        super.onDestroy();
    }

    /**
     * Binds every view, registers this activity as listener for the spinners and radio groups,
     * loads the multi-select items from string arrays, hides the three targeted-group count
     * fields, and finally starts the CC lookup if a network is available.
     */
    private void findviews() {

        et_dist = (EditText) findViewById(R.id.et_dist);
        et_mandal = (EditText) findViewById(R.id.et_mandal);

        // Only the "dist" preference is tested; when it is set, the "mandal" preference is copied
        // as it stands, even if empty.
        if (!TextUtils.isEmpty(PrefManger.getSharedPreferencesString(
                VOIndicators.this, "dist", ""))) {
            et_dist.setText(PrefManger.getSharedPreferencesString(
                    VOIndicators.this, "dist", ""));

            et_mandal.setText(PrefManger.getSharedPreferencesString(
                    VOIndicators.this, "mandal", ""));
        } else {
            Helper.showToast(VOIndicators.this,
                    "dist and mandal is empty");
        }

        rg_hd_cc_clus_vo = (RadioGroup) findViewById(R.id.rg_hd_cc_clus_vo);
        rg_hd_cc_clus_vo.setOnCheckedChangeListener(this);

        ll_conducted_vo_indicators_review = (LinearLayout) findViewById(R.id.ll_conducted_vo_indicators_review);

        ll_photo = (LinearLayout) findViewById(R.id.ll_photo);

        rb_hd_cc_clus_vo_yes = (RadioButton) findViewById(R.id.rb_hd_cc_clus_vo_yes);
        rb_hd_cc_clus_vo_no = (RadioButton) findViewById(R.id.rb_hd_cc_clus_vo_no);

        sp_panchayat = (Spinner) findViewById(R.id.sp_panchayat);
        sp_panchayat.setOnItemSelectedListener(this);
        sp_vo = (Spinner) findViewById(R.id.sp_vo);
        sp_vo.setOnItemSelectedListener(this);
        et_ccname = (EditText) findViewById(R.id.et_ccname);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_date = (EditText) findViewById(R.id.et_date);
        // Each click builds a new picker that opens on today's date.
        et_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar newCalendar = Calendar.getInstance();
                datePickerDialog = new DatePickerDialog(VOIndicators.this, new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar newDate = Calendar.getInstance();
                        // Calendar.getInstance keeps the current time of day, so only the date
                        // part changes before formatting.
                        newDate.set(year, monthOfYear, dayOfMonth);
                        et_date.setText(dateFormatter.format(newDate.getTime()));
                        // getJsonString reads Meeting_Date from this preference rather than from
                        // et_date, so both are updated together here.
                        PrefManger.putSharedPreferencesString(VOIndicators.this, "meetingdate", et_date.getText().toString().trim());
                        // tag holds the selected date plus one day in milliseconds
                        et_date.setTag(newDate.getTimeInMillis() + 86400000L);
                    }

                }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
                // cal is today minus one day at the current time; with the maximum set to now, the
                // picker allows only yesterday and today. On the first of a month the day becomes
                // 0, which the lenient Calendar turns into the last day of the previous month.
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, newCalendar.get(Calendar.YEAR));
                cal.set(Calendar.MONTH, newCalendar.get(Calendar.MONTH));
                cal.set(Calendar.DATE, newCalendar.get(Calendar.DAY_OF_MONTH) - 1);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.getDatePicker().setMinDate(
                        cal.getTimeInMillis());
                datePickerDialog.show();
            }
        });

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

        ll_what_the_gaps = (LinearLayout) findViewById(R.id.ll_what_the_gaps);
        ll_provided_hand_holding_support_on = (LinearLayout) findViewById(R.id.ll_provided_hand_holding_support_on);

        ll_what_are_the_topics_discussed = (LinearLayout) findViewById(R.id.ll_what_are_the_topics_discussed);
        ll_on_what_topics = (LinearLayout) findViewById(R.id.ll_on_what_topics);
        ll_on_what_topics_hdcc_clustercc = (LinearLayout) findViewById(R.id.ll_on_what_topics_hdcc_clustercc);

        ll_how_many_of_the_targeted_group = (LinearLayout) findViewById(R.id.ll_how_many_of_the_targeted_group);
        ll_add_targeted_group_members = (LinearLayout) findViewById(R.id.ll_add_targeted_group_members);

        et_total_women_in_vo_ec = (EditText) findViewById(R.id.et_total_women_in_vo_ec);
        et_no_of_women_attended_vo_ec_meeting = (EditText) findViewById(R.id.et_no_of_women_attended_vo_ec_meeting);
        et_no_of_hsc_members_attended_vo_meeting = (EditText) findViewById(R.id.et_no_of_hsc_members_attended_vo_meeting);
        et_no_of_high_risk_pregnant_women_followed = (EditText) findViewById(R.id.et_no_of_high_risk_pregnant_women_followed);
        et_no_of_high_risk_pregnant_women_identified_as_per_the_data_given_by_hfw_department = (EditText) findViewById(R.id.et_no_of_high_risk_pregnant_women_identified_as_per_the_data_given_by_hfw_department);
        et_no_of_vo_members_utilizing_isls = (EditText) findViewById(R.id.et_no_of_vo_members_utilizing_isls);
        et_total_pregnant_women_nutrigarden = (EditText) findViewById(R.id.et_total_pregnant_women_nutrigarden);
        et_pregnant_women_nutri_gardens = (EditText) findViewById(R.id.et_pregnant_women_nutri_gardens);
        et_lactating_mother_total_ng = (EditText) findViewById(R.id.et_lactating_mother_total_ng);
        et_lactating_mother_nutri_gardens = (EditText) findViewById(R.id.et_lactating_mother_nutri_gardens);
        et_total_mother_having_below_2_yrs_children_ng = (EditText) findViewById(R.id.et_total_mother_having_below_2_yrs_children_ng);
        et_mother_having_below_2_yrs_children_nutri_gardens = (EditText) findViewById(R.id.et_mother_having_below_2_yrs_children_nutri_gardens);

        et_total_pregnant_byp = (EditText) findViewById(R.id.et_total_pregnant_byp);
        et_lactating_mother_total_byp = (EditText) findViewById(R.id.et_lactating_mother_total_byp);
        et_total_mother_having_below_2_yrs_children_byp = (EditText) findViewById(R.id.et_total_mother_having_below_2_yrs_children_byp);
        et_pregnant_women_byp = (EditText) findViewById(R.id.et_pregnant_women_byp);
        et_lactating_mother_byp = (EditText) findViewById(R.id.et_lactating_mother_byp);
        et_mother_having_below_2_yrs_children_byp = (EditText) findViewById(R.id.et_mother_having_below_2_yrs_children_byp);

        et_total_pregnant_women_pp = (EditText) findViewById(R.id.et_total_pregnant_women_pp);
        et_lactating_mother_total_pp = (EditText) findViewById(R.id.et_lactating_mother_total_pp);
        et_total_mother_having_below_2_yrs_children_pp = (EditText) findViewById(R.id.et_total_mother_having_below_2_yrs_children_pp);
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
        tv_howmany = (TextView) findViewById(R.id.tv_howmany);

        ivMain_nutri = (ImageView) findViewById(R.id.ivMain_nutri);
        ivMain_VO = (ImageView) findViewById(R.id.ivMain_VO);
        et_pw = (EditText) findViewById(R.id.et_pw);
        et_lw = (EditText) findViewById(R.id.et_lw);
        et_belowyears = (EditText) findViewById(R.id.et_belowyears);
        et_total_women_in_vo = (EditText) findViewById(R.id.et_total_women_in_vo);
        // The count fields stay hidden until the targeted-group selection shows them.
        tv_howmany.setVisibility(View.GONE);
        et_pw.setVisibility(View.GONE);
        et_lw.setVisibility(View.GONE);
        et_belowyears.setVisibility(View.GONE);

        sp_what_are_the_topics_discussed = (MultiSelectionSpinner) findViewById(R.id.sp_what_are_the_topics_discussed);
        // Topic lists come from string array resources; sp_on_what_topics and
        // sp_on_what_topics_hdcc_clustercc both use R.array.on_what_topics.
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
            // Every change hides all three count fields and clears their text, then shows each
            // field whose index 1, 2 or 3 appears in the selection string. Removing a group from
            // the selection therefore also wipes the number typed for it.
            @Override
            public void selectedIndices(List<Integer> indices) {
                tv_howmany.setVisibility(View.VISIBLE);
                et_pw.setVisibility(View.GONE);
                et_lw.setVisibility(View.GONE);
                et_belowyears.setVisibility(View.GONE);

                et_pw.setText("");
                et_lw.setText("");
                et_belowyears.setText("");


                if (sp_how_many_of_the_targeted_group.getSelectedIndexs_()
                        .contains("1")) {
                    et_pw.setVisibility(View.VISIBLE);
                }
                if (sp_how_many_of_the_targeted_group.getSelectedIndexs_()
                        .contains("2")) {
                    et_lw.setVisibility(View.VISIBLE);
                }
                if (sp_how_many_of_the_targeted_group.getSelectedIndexs_()
                        .contains("3")) {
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


        // Starts the lookup chain; without a network the CC, panchayat and VO lists stay empty and
        // the form cannot pass validation.
        if (Helper.isNetworkAvailable(VOIndicators.this)) {
            getCcnamePhoneNum();
        } else {
            Helper.showToast(VOIndicators.this,
                    "Network is Not Available");
        }
    }

    /**
     * Runs getTotalWomeninVO for the VO at sp_vo position minus one on a worker thread, shows the
     * dialog that handlVoFamilydata closes, and hands the reply to that handler, which goes on to
     * the second count.
     */
    public void getTotalVosinFamilies() {
        showProgressDialog("Please Wait Fetching Data");
        Thread thread = new Thread() {

            public void run() {
                WebserviceCall wsc = new WebserviceCall();
                voFamilyResponse = wsc
                        .callCService(
                                Constant.url_registration,
                                "getTotalWomeninVO",
                                new String[]{"VO_ID"},
                                new String[]{al_vo_id.get(sp_vo
                                        .getSelectedItemPosition() - 1)});

                System.out.println("Response data for voFamilyResponse..........."
                        + voFamilyResponse);
                handlVoFamilydata.sendEmptyMessage(0);
            }
        };
        thread.start();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == sp_panchayat) {
            if (position > 0) {
                if (Helper.isNetworkAvailable(VOIndicators.this)) {
                    getVos();
                } else {
                    Helper.showToast(VOIndicators.this,
                            "Network is Not Available");
                }

            }
        } else if (parent == sp_vo) {
            if (position > 0) {
                if (Helper.isNetworkAvailable(VOIndicators.this)) {
                    getTotalVosinFamilies();
                } else {
                    Helper.showToast(VOIndicators.this,
                            "Network is Not Available");
                }

            }
        }

    }

    /**
     * Requests the CC name and phone for the mandal id saved in preferences, using
     * Constant.url_for_getMandals, and passes the reply to handleCCphoneData, which closes the
     * dialog opened here.
     */
    public void getCcnamePhoneNum() {
        showProgressDialog("Fetching Data.Please Wait...");
        Thread thread = new Thread() {

            public void run() {
                WebserviceCall wsc = new WebserviceCall();
                ccAndMobileResponce = wsc
                        .callCService(
                                Constant.url_for_getMandals,
                                "getCCs",
                                new String[]{"mandal_id"},
                                new String[]{PrefManger
                                        .getSharedPreferencesString(
                                                VOIndicators.this,
                                                "mandal_id", "")});

                System.out
                        .println("Response data for mandals..........."
                                + ccAndMobileResponce);
                handleCCphoneData.sendEmptyMessage(0);
            }
        };
        thread.start();
    }

    /**
     * Requests panchayats for the mandal id saved in preferences. No progress dialog is opened
     * here, and handlpanchayatData closes none.
     */
    public void panchayat() {
        Thread thread = new Thread() {

            public void run() {
                WebserviceCall wsc = new WebserviceCall();
                panchayatResponse = wsc
                        .callCService(
                                Constant.url_registration,
                                "getPanchayat",
                                new String[]{"mandal_id"},
                                new String[]{PrefManger
                                        .getSharedPreferencesString(
                                                VOIndicators.this,
                                                "mandal_id", "")});

                System.out
                        .println("Response data for panchayat..........."
                                + panchayatResponse);
                handlpanchayatData.sendEmptyMessage(0);
            }
        };
        thread.start();
    }


    /**
     * Requests the VOs of the panchayat at sp_panchayat position minus one; onItemSelected calls
     * it only for positions above 0. handlVodata closes the dialog opened here.
     */
    public void getVos() {
        showProgressDialog("Please Wait Fetching Data");

        Thread thread = new Thread() {

            public void run() {
                WebserviceCall wsc = new WebserviceCall();
                voResponse = wsc
                        .callCService(
                                Constant.url_registration,
                                "get_PanchayatWiseVos",
                                new String[]{"PanchayatCode"},
                                new String[]{al_panId.get(sp_panchayat
                                        .getSelectedItemPosition() - 1)});

                System.out
                        .println("Response data for panchayat..........."
                                + voResponse);
                handlVodata.sendEmptyMessage(0);
            }
        };
        thread.start();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {


        if (group == rg_hd_cc_clus_vo) {
            if (rb_hd_cc_clus_vo_yes.isChecked()) {
                ll_conducted_vo_indicators_review.setVisibility(View.VISIBLE);
            } else if (rb_hd_cc_clus_vo_no.isChecked()) {
                ll_conducted_vo_indicators_review.setVisibility(View.GONE);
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
            if (rb_did_hdcc_conducted_meeting_yes.isChecked()) {
                ll_how_many_of_the_targeted_group.setVisibility(View.VISIBLE);
                ll_photo.setVisibility(View.VISIBLE);
            } else if (rb_did_hdcc_conducted_meeting_no.isChecked()) {
                ll_how_many_of_the_targeted_group.setVisibility(View.GONE);
                sp_how_many_of_the_targeted_group.setSelection(0);
                ll_add_targeted_group_members.removeAllViews();
                ll_photo.setVisibility(View.GONE);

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
     * Stores the form as one local row. The JSON comes from getJsonString(1), which holds the
     * image path rather than encoded image data. A nonzero insert result shows a toast and reopens
     * a fresh copy of this screen; 0 shows an alert and keeps the form for another try.
     */
    private void SavedData(String jsonString) {
        String strImage = "";

        // The photo path is stored whenever one exists, whether or not the photo section is still
        // visible.
        if (!TextUtils.isEmpty(imagePathNutri)) {
            strImage = imagePathNutri;
        }
        // The five values are matched to DBHelper.SaveData_VOIndicators.CC_VOColumData_cols by
        // position, so their order and count must follow that column list. The fourth column holds
        // the VO id, which the uploaders send as Vo_ID.
        insert = dbHelper.insertintoTable(
                "SaveData_VOIndicators",
                DBHelper.SaveData_VOIndicators.CC_VOColumData_cols,
                new String[]{jsonString, GPSNUTRI, strImage, al_vo_id.get(sp_vo.getSelectedItemPosition() - 1), ""});
        System.out.println("The insert Value is " + insert);
        if (insert == 0) {
            Helper.AlertMesg(
                    VOIndicators.this,
                    "Data Cant Be Inserted");
        } else {
            Toast.makeText(this, "Data Saved Successfully", Toast.LENGTH_SHORT)
                    .show();
            // Starting this screen again and finishing the current one gives an empty form for the
            // next entry.
            Intent intent = new Intent(VOIndicators.this, VOIndicators.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Saving needs no network; it runs only after isValidate passes, which also ensures the
     * spinner positions used in SavedData are above 0.
     */
    public void onClickSave(View view) {

        if (isValidate()) {
            SavedData(getJsonString(1));
        }
    }

    /**
     * Builds the payload shared by save and send. mode 0 puts the encoded photo from
     * Helper.getImageString into Image_NutriString, and mode 1 puts the file path. When the main
     * answer is no, the indicator keys in the else branch are sent as empty strings. A
     * JSONException leaves the method returning an empty string.
     */
    private String getJsonString(int mode) {
        String finalString = "";
        JSONObject sendingObject = new JSONObject();
        try {
            sendingObject.put("District_Code",
                    PrefManger.getSharedPreferencesString(
                            VOIndicators.this, "dist_id", ""));
            sendingObject.put("Mandal_Code",
                    PrefManger.getSharedPreferencesString(
                            VOIndicators.this, "mandal_id", ""));

            sendingObject.put("CC_Cluster_Name", et_ccname.getText()
                    .toString().trim());
            sendingObject
                    .put("MobileNo", et_phone.getText().toString().trim());
            sendingObject
                    .put("Meeting_Date", PrefManger.getSharedPreferencesString(
                            VOIndicators.this, "meetingdate", ""));
            // Both ids use spinner position minus one, which isValidate keeps above 0 before this
            // runs.
            sendingObject.put("Panchayat_Code",
                    al_panId.get(sp_panchayat.getSelectedItemPosition() - 1));
            sendingObject.put("VO_ID",
                    al_vo_id.get(sp_vo.getSelectedItemPosition() - 1));

            // Recorded as "Yes" only when the yes button is checked; isValidate has already
            // required one of the two answers.
            sendingObject.put("CC_Attended_VOEC_Meeting",
                    rb_hd_cc_clus_vo_yes.isChecked() ? "Yes" : "No");
            if (rb_hd_cc_clus_vo_yes.isChecked()) {
                sendingObject.put("APpt_TotalWomen_inVO",
                        et_total_women_in_vo.getText().toString().trim());
                sendingObject.put("VOEC_TotalWomen",
                        et_total_women_in_vo_ec.getText().toString().trim());
                sendingObject.put("NoofWomen_Attended_VOEC_Meeting",
                        et_no_of_women_attended_vo_ec_meeting.getText().toString().trim());
                sendingObject
                        .put("CC_HDAgenda_VOmeeting",
                                rb_did_hd_cc_cluster_cc_discussed_yes
                                        .isChecked() ? "Yes" : "No");
                // Topic answers are sent from the multi-select even when the related yes/no is no;
                // the server receives both values.
                sendingObject.put("HD_topics_Discussed",
                        sp_what_are_the_topics_discussed.getSelectedIndexs_star());
                sendingObject.put("VOA_HDVedios_VOmeeting",
                        rb_did_voa_showed_any_hd_videos_yes.isChecked() ? "Yes" : "No");
                sendingObject.put("VOA_Onwhat_Topics_Discussed", sp_on_what_topics.getSelectedIndexs_star());
                sendingObject
                        .put("CC_HDVedios_VOmeeting",
                                rb_did_hdcc_cluster_cc_shown_the_hd_videos_yes
                                        .isChecked() ? "Yes" : "No");
                sendingObject.put("CC_Onwhat_Topics_Discussed", sp_on_what_topics_hdcc_clustercc.getSelectedIndexs_star());
                sendingObject
                        .put("CCMeeting_Targeted_Group_YesNo",
                                rb_did_hdcc_conducted_meeting_yes
                                        .isChecked() ? "Yes" : "No");
                sendingObject.put("CCMeeting_Targeted_Group",
                        sp_how_many_of_the_targeted_group.getSelectedIndexs_star());

                // A count is sent only for a group whose index appears in the selection string;
                // unselected groups get an empty value.
                if (sp_how_many_of_the_targeted_group.getSelectedIndexs_().contains("1")) {
                    sendingObject.put("CCMeeting_Targeted_Group_PW", et_pw.getText().toString().trim());
                } else {
                    sendingObject.put("CCMeeting_Targeted_Group_PW","");
                }
                if (sp_how_many_of_the_targeted_group.getSelectedIndexs_().contains("2")) {
                    sendingObject.put("CCMeeting_Targeted_Group_LM", et_lw.getText().toString().trim());
                } else {
                    sendingObject.put("CCMeeting_Targeted_Group_LM","");
                }
                if (sp_how_many_of_the_targeted_group.getSelectedIndexs_().contains("3")) {
                    sendingObject.put("CCMeeting_Targeted_Group_MC2Y", et_belowyears.getText().toString());
                } else {
                    sendingObject.put("CCMeeting_Targeted_Group_MC2Y","");
                }

                sendingObject.put("HFW_Department",et_no_of_high_risk_pregnant_women_identified_as_per_the_data_given_by_hfw_department.getText().
                toString().trim());
                sendingObject.put("HFW_HighRisk_PW", et_no_of_high_risk_pregnant_women_followed.getText()
                        .toString().trim());
                sendingObject.put("ISL_Utilizing_VOMembers",
                        et_no_of_vo_members_utilizing_isls.getText()
                                .toString().trim());

                sendingObject.put("Total_NG_Target_Group_PW",
                        et_total_pregnant_women_nutrigarden.getText()
                                .toString().trim());
                sendingObject.put("NG_Target_Group_PW",
                        et_pregnant_women_nutri_gardens.getText().toString()
                                .trim());
                sendingObject.put("Total_NG_Target_Group_LM",
                        et_lactating_mother_total_ng.getText().toString()
                                .trim());
                sendingObject.put("NG_Target_Group_LM",
                        et_lactating_mother_nutri_gardens.getText().toString()
                                .trim());
                sendingObject
                        .put("Total_NG_Target_Group_MC2Y",
                                et_total_mother_having_below_2_yrs_children_ng
                                        .getText().toString().trim());
                sendingObject
                        .put("NG_Target_Group_MC2Y",
                                et_mother_having_below_2_yrs_children_nutri_gardens
                                        .getText().toString().trim());

                sendingObject.put("Total_BYP_Target_Group_PW",
                        et_total_pregnant_byp.getText().toString().trim());
                sendingObject.put("BYP_Target_Group_PW",
                        et_pregnant_women_byp.getText().toString().trim());
                sendingObject.put("Total_BYP_Target_Group_LM",
                        et_lactating_mother_total_byp.getText().toString()
                                .trim());
                sendingObject.put("BYP_Target_Group_LM",
                        et_lactating_mother_byp.getText().toString().trim());
                sendingObject
                        .put("Total_BYP_Target_Group_MC2Y",
                                et_total_mother_having_below_2_yrs_children_byp
                                        .getText().toString().trim());
                sendingObject
                        .put("BYP_Target_Group_MC2Y",
                                et_mother_having_below_2_yrs_children_byp
                                        .getText().toString().trim());

                sendingObject.put("Total_PP_Target_Group_PW",
                        et_total_pregnant_women_pp.getText().toString().trim());
                sendingObject.put("PP_Target_Group_PW",
                        et_pregnant_women_pp.getText().toString().trim());
                sendingObject.put("Total_PP_Target_Group_LM",
                        et_lactating_mother_total_pp.getText().toString()
                                .trim());
                sendingObject.put("PP_Target_Group_LM",
                        et_lactating_mother_pp.getText().toString().trim());
                sendingObject
                        .put("Total_PP_Target_Group_MC2Y",
                                et_total_mother_having_below_2_yrs_children_pp
                                        .getText().toString().trim());
                sendingObject
                        .put("PP_Target_Group_MC2Y",
                                et_mother_having_below_2_yrs_children_pp
                                        .getText().toString().trim());

                sendingObject.put("CC_Attended_NHD",
                        rb_did_hdcc_cluster_cc_attended_nhd_yes
                                .isChecked() ? "Yes" : "No");
                sendingObject.put("APpt_HSCMembers_Attended_VOMeeting",
                        rb_did_hsc_members_attend_vo_meeting_yes
                                .isChecked() ? "Yes" : "No");
                sendingObject.put("HSC_Attended_NHDs",
                        et_no_of_health_sub_comitee_members_attended_nhds
                                .getText().toString().trim());
                sendingObject.put("TGroup_Mobilized_NHDs_PW",
                        et_pregnant_women_nhds
                                .getText().toString().trim());
                sendingObject.put("TGroup_Mobilized_NHDs_LM",
                        et_lactating_mother_nhds
                                .getText().toString().trim());
                sendingObject.put("TGroup_Mobilized_NHDs_MC2Y",
                        et_mother_having_below_2_yrs_children_nhds
                                .getText().toString().trim());

                sendingObject.put("Purpose_Mobilization",
                        sp_purpose_of_mobilization.getSelectedIndexs_star());

                sendingObject
                        .put("Entreprenuers_VO",
                                et_no_of_entrepreneurs_in_the_visiting_vo
                                        .getText().toString().trim());
                sendingObject.put("No_Nutri_Entreprenuers_VO",
                        et_no_of_nutri_entrepreneurs_in_the_vo.getText().toString().trim());
                sendingObject.put("No_Hyg_Entreprenuers_VO",
                        et_no_of_hygiene_entrepreneurs_in_the_vo.getText().toString()
                                .trim());

                sendingObject.put("HDIF_Given_Loan",
                        et_total_loan_given_from_hdif_rs.getText().toString()
                                .trim());
                sendingObject.put("HDIF_Available_VOAccnt",
                        et_total_hdif_available_in_vo_account_rs.getText()
                                .toString().trim());
                sendingObject.put("VOA_Recorded_Minutes",
                        rb_did_voa_recorded_all_the_above_in_minutes_yes
                                .isChecked() ? "Yes" : "No");
                sendingObject.put("CC_Provided_SPMU",
                        rb_did_hdcc_cluster_cc_utilized_the_checklist_on_hd_provided_by_spmu_during_visit_yes
                                .isChecked() ? "Yes" : "No");

                sendingObject
                        .put("VO_Resolutions",
                                et_what_are_the_resolutions_made_in_vo
                                        .getText().toString().trim());

                sendingObject
                        .put("Action_Taken_Resolution",
                                et_actions_taken_up_on_the_resolutions_made_in_previous_month
                                        .getText().toString().trim());

                // The photo field depends on ll_photo visibility, which onCheckedChanged ties to
                // the targeted-meeting answer; isValidate requires imagePathNutri whenever
                // ll_photo is visible, so the encoding in mode 0 has a path to read.
                if (ll_photo.getVisibility() == View.VISIBLE) {
                    if (mode == 0) {
                        sendingObject.put("Image_NutriString", Helper.getImageString(imagePathNutri).trim());
                    } else if (mode == 1) {
                        sendingObject.put("Image_NutriString", imagePathNutri);
                    }
                } else {
                    sendingObject.put("Image_NutriString", "");

                }

            } else {
                sendingObject.put("APpt_TotalWomen_inVO", "");
                sendingObject.put("VOEC_TotalWomen", "");
                sendingObject.put("NoofWomen_Attended_VOEC_Meeting", "");
                sendingObject.put("CC_HDAgenda_VOmeeting", "");
                sendingObject.put("HD_topics_Discussed", "");
                sendingObject.put("VOA_HDVedios_VOmeeting", "");
                sendingObject.put("VOA_Onwhat_Topics_Discussed", "");
                sendingObject.put("CC_HDVedios_VOmeeting", "");
                sendingObject.put("CC_Onwhat_Topics_Discussed", "");
                sendingObject.put("CCMeeting_Targeted_Group_YesNo", "");
                sendingObject.put("CCMeeting_Targeted_Group", "");
                sendingObject.put("CCMeeting_Targeted_Group_PW", "");
                sendingObject.put("CCMeeting_Targeted_Group_LM", "");
                sendingObject.put("CCMeeting_Targeted_Group_MC2Y", "");
                sendingObject.put("HFW_HighRisk_PW", "");
                sendingObject.put("ISL_Utilizing_VOMembers", "");
                sendingObject.put("NG_Target_Group_PW", "");
                sendingObject.put("NG_Target_Group_LM", "");
                sendingObject.put("NG_Target_Group_MC2Y", "");
                sendingObject.put("BYP_Target_Group_PW", "");
                sendingObject.put("BYP_Target_Group_LM", "");
                sendingObject.put("BYP_Target_Group_MC2Y", "");
                sendingObject.put("PP_Target_Group_PW", "");
                sendingObject.put("PP_Target_Group_LM", "");
                sendingObject.put("PP_Target_Group_MC2Y", "");
                sendingObject.put("CC_Attended_NHD", "");
                sendingObject.put("APpt_HSCMembers_Attended_VOMeeting", "");
                sendingObject.put("HSC_Attended_NHDs", "");
                sendingObject.put("TGroup_Mobilized_NHDs_PW", "");
                sendingObject.put("TGroup_Mobilized_NHDs_LM", "");
                sendingObject.put("TGroup_Mobilized_NHDs_MC2Y", "");
                sendingObject.put("Purpose_Mobilization", "");
                sendingObject.put("Entreprenuers_VO", "");
                sendingObject.put("No_Nutri_Entreprenuers_VO", "");
                sendingObject.put("No_Hyg_Entreprenuers_VO", "");
                sendingObject.put("HDIF_Given_Loan", "");
                sendingObject.put("HDIF_Available_VOAccnt", "");
                sendingObject.put("VOA_Recorded_Minutes", "");
                sendingObject.put("CC_Provided_SPMU", "");
                sendingObject.put("VO_Resolutions", "");
                sendingObject.put("Action_Taken_Resolution", "");

                sendingObject.put("Image_NutriString", "");
            }
            // Transaction_Date is taken from Helper.getDate and parsed again with the pattern
            // yyyy-MM-dd HH:mm:ss to derive month and year. A value whose month part is 07 yields
            // monthValue 07. If parsing fails, the stack trace is printed and monthValue and
            // yearValue are left out, while the rest of the payload is kept.
            sendingObject.put("Transaction_Date", Helper.getDate("gps_time", 0L));
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date date = dateFormat.parse(Helper.getDate("gps_time", 0L));
                sendingObject.put("monthValue", (String) DateFormat.format("MM", date));
                sendingObject.put("yearValue", (String) DateFormat.format("yyyy", date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Fixed markers sent with every payload, together with the app version from
            // Constant.version.
            sendingObject.put("Is_Active", "Y");
            sendingObject.put("InsertedFrom", "M");
            sendingObject.put("HD_Version", Constant.version);

            sendingObject.put("GPS_Nutri", GPSNUTRI);

            // The string is built only after every put has succeeded; any JSONException above
            // skips this line.
            finalString = sendingObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return finalString;
    }

    /**
     * Sending needs both a passing isValidate and a network; it uses mode 0 so the JSON carries
     * the encoded photo.
     */
    public void onClickSend(View view) {

        if (isValidate()) {
            if (Helper.isNetworkAvailable(VOIndicators.this)) {
                sendDataTotheServer(getJsonString(0));
            } else {
                Helper.showToast(VOIndicators.this,
                        "Plese check internet connection");
            }
        }
    }

    /**
     * Encodes the photo file on the main thread, opens a non-cancelable dialog that handSubmit
     * dismisses, and calls CCpt_VOMeetings_Method on a worker thread. When ll_photo is visible the
     * GPS reading and encoded photo go as separate parameters besides the JSON; otherwise those
     * are empty. GPS_VOMeeting and Image_VOMeetingString are sent empty in both cases.
     */
    private void sendDataTotheServer(final String jsonString) {
        String strImage = "";
        if (!TextUtils.isEmpty(imagePathNutri)) {
            strImage = Helper.getImageStringFromPath(imagePathNutri);
        }
        pd = new ProgressDialog(this);
        pd.setMessage("Please Wait Sending  Data...");
        pd.setCancelable(false);
        pd.show();
        // Java requires a final or effectively final local for use inside the anonymous Thread.
        final String finalImage = strImage;
        Thread thread = new Thread() {
            public void run() {
                WebserviceCall wsc = new WebserviceCall();
                if (ll_photo.getVisibility() == View.VISIBLE) {
                    strResponse = wsc
                            .callCService(
                                    Constant.url_registration,
                                    "CCpt_VOMeetings_Method",
                                    new String[]{"CCpt_VOMeetings", "GPS_Nutri",
                                            "Image_NutriString", "GPS_VOMeeting", "Image_VOMeetingString", "version"},

                                    new String[]{jsonString, GPSNUTRI, finalImage, "",
                                            "", Constant.version});
                } else {
                    strResponse = wsc
                            .callCService(
                                    Constant.url_registration,
                                    "CCpt_VOMeetings_Method",
                                    new String[]{"CCpt_VOMeetings", "GPS_Nutri",
                                            "Image_NutriString", "GPS_VOMeeting", "Image_VOMeetingString", "version"},

                                    new String[]{jsonString, "", "", "",
                                            "", Constant.version});
                }

                handSubmit.sendEmptyMessage(0);
            }
        };
        thread.start();
    }

    /**
     * One else-if chain, checked in screen order, stops at the first failure and marks only that
     * field or shows one toast, so the user fixes problems one at a time. Most rules apply only
     * when the main answer is yes. Each ratio check runs after both of its fields have passed
     * their own emptiness checks earlier in the chain, so the numbers it parses are present.
     */
    private boolean isValidate() {
        boolean flag = true;
        if (TextUtils.isEmpty(et_date.getText().toString().trim())) {
            flag = false;
            Helper.showLongToast(this, getString(R.string.please_select) + " " + getString(R.string.meeting_date));
        } else if (sp_panchayat.getSelectedItemPosition() == 0) {
            flag = false;
            Helper.setSPError(this, sp_panchayat, getString(R.string.please_select));
        } else if (sp_vo.getSelectedItemPosition() == 0) {
            flag = false;
            Helper.setSPError(this, sp_vo, getString(R.string.please_select));
        } else if (!(rb_hd_cc_clus_vo_yes.isChecked() || rb_hd_cc_clus_vo_no.isChecked())) {
            flag = false;
            Helper.showLongToast(this, getString(R.string.please_select) + " " + getString(R.string.hdcc_attend));
        } else if (et_total_women_in_vo_ec.getText().length() == 0) {
            flag = false;
            Helper.setETError(et_total_women_in_vo_ec, getString(R.string.please_enter));
        } else if (rb_hd_cc_clus_vo_yes.isChecked() && et_no_of_women_attended_vo_ec_meeting.getText().length() == 0) {
            flag = false;
            Helper.setETError(et_no_of_women_attended_vo_ec_meeting, getString(R.string.please_enter));
        } else if (rb_hd_cc_clus_vo_yes.isChecked() && Double.parseDouble(et_no_of_women_attended_vo_ec_meeting.getText().toString().trim())
                > Double.parseDouble(et_total_women_in_vo_ec.getText().toString().trim())) {
            flag = false;
            Helper.setETError(et_no_of_women_attended_vo_ec_meeting, getString(R.string._3_exceed_check));
        } else if (rb_hd_cc_clus_vo_yes.isChecked() && !(rb_did_hd_cc_cluster_cc_discussed_yes.isChecked() || rb_did_hd_cc_cluster_cc_discussed_no.isChecked())) {
            flag = false;
            Helper.showLongToast(this, getString(R.string.please_select) + " " + getString(R.string.did_vo_discussed));
        } else if (rb_did_hd_cc_cluster_cc_discussed_yes.isChecked() && sp_what_are_the_topics_discussed.getSelectedIndexs_().equals("0")) {
            flag = false;
            Helper.setSPError(this, sp_what_are_the_topics_discussed, getString(R.string.please_select));
        } else if (rb_hd_cc_clus_vo_yes.isChecked() && !(rb_did_voa_showed_any_hd_videos_yes.isChecked() || rb_did_voa_showed_any_hd_videos_no.isChecked())) {
            flag = false;
            Helper.showLongToast(this, getString(R.string.please_select) + " " + getString(R.string.did_voa_show));
        } else if (rb_did_voa_showed_any_hd_videos_yes.isChecked() && sp_on_what_topics.getSelectedIndexs_().equals("0")) {
            flag = false;
            Helper.setSPError(this, sp_on_what_topics, getString(R.string.please_select));
        } else if (rb_hd_cc_clus_vo_yes.isChecked() && !(rb_did_hdcc_cluster_cc_shown_the_hd_videos_yes.isChecked() || rb_did_hdcc_cluster_cc_shown_the_hd_videos_no.isChecked())) {
            flag = false;
            Helper.showLongToast(this, getString(R.string.please_select) + " " + getString(R.string._did_hdcccluster_cc_shown_the_hd_videos_in_the_vo_meeting_during_the_visit_));
        } else if (rb_did_hdcc_cluster_cc_shown_the_hd_videos_yes.isChecked() && sp_on_what_topics_hdcc_clustercc.getSelectedIndexs_().equals("0")) {
            flag = false;
            Helper.setSPError(this, sp_on_what_topics_hdcc_clustercc, getString(R.string.please_select));
        }
        else if (rb_hd_cc_clus_vo_yes.isChecked() && !(rb_did_hdcc_conducted_meeting_yes.isChecked() || rb_did_hdcc_conducted_meeting_no.isChecked())) {
            flag = false;
            Helper.showLongToast(this, getString(R.string.please_select) + " " + getString(R.string.did_hdcc_conducted_meeting_with_targeted_group));
        } else if (rb_hd_cc_clus_vo_yes.isChecked() && (rb_did_hdcc_conducted_meeting_yes.isChecked() && sp_how_many_of_the_targeted_group.getSelectedIndexs_().equals("0"))) {
            flag = false;
            Helper.setSPError(this, sp_how_many_of_the_targeted_group, getString(R.string.please_select));
        } else if (rb_hd_cc_clus_vo_yes.isChecked() && (rb_did_hdcc_conducted_meeting_yes.isChecked()
                && sp_how_many_of_the_targeted_group.getSelectedIndexs_().contains("1")
                && (et_pw.getText().length() == 0))) {
            flag = false;
            Helper.setETError(et_pw, getString(R.string.please_enter));
        } else if (rb_hd_cc_clus_vo_yes.isChecked() && (rb_did_hdcc_conducted_meeting_yes.isChecked()
                && sp_how_many_of_the_targeted_group.getSelectedIndexs_().contains("2")
                && (et_lw.getText().length() == 0))) {
            flag = false;
            Helper.setETError(et_lw, getString(R.string.please_enter));
        } else if (rb_hd_cc_clus_vo_yes.isChecked() && (rb_did_hdcc_conducted_meeting_yes.isChecked()
                && sp_how_many_of_the_targeted_group.getSelectedIndexs_().contains("3")
                && (et_belowyears.getText().length() == 0))) {
            flag = false;
            Helper.setETError(et_belowyears, getString(R.string.please_enter));
        } else if (ll_photo.getVisibility() == View.VISIBLE && TextUtils.isEmpty(imagePathNutri)) {
            flag = false;
            showToast(getString(R.string.please_select) + " " + getString(R.string.meeting_with_women_in_1000_day_window_period_photo), Toast.LENGTH_SHORT);
            Helper.setViewFocus(ivMain_nutri);
        }
        else if (rb_hd_cc_clus_vo_yes.isChecked() && TextUtils.isEmpty(et_no_of_high_risk_pregnant_women_identified_as_per_the_data_given_by_hfw_department.getText().toString())) {
            flag = false;
            Helper.setETError(et_no_of_high_risk_pregnant_women_identified_as_per_the_data_given_by_hfw_department, getString(R.string.please_enter));
        }
        else if (rb_hd_cc_clus_vo_yes.isChecked() && (et_no_of_high_risk_pregnant_women_followed.getText().length() == 0)) {
            Helper.setETError(et_no_of_high_risk_pregnant_women_followed, getString(R.string.please_enter));
            flag = false;

        } else if (rb_hd_cc_clus_vo_yes.isChecked() && Double.parseDouble(et_no_of_high_risk_pregnant_women_followed.getText().toString().trim()) > Double.parseDouble(et_no_of_high_risk_pregnant_women_identified_as_per_the_data_given_by_hfw_department.getText().toString().trim())) {
            Helper.setETError(et_no_of_high_risk_pregnant_women_followed, getString(R.string.notgreterthan_7_1to_7));
            flag = false;

        }
        else if (rb_hd_cc_clus_vo_yes.isChecked() && (et_no_of_vo_members_utilizing_isls.getText().length() == 0)) {
            Helper.setETError(et_no_of_vo_members_utilizing_isls, getString(R.string.please_enter));
            flag = false;
        }
        else if (rb_hd_cc_clus_vo_yes.isChecked() && (et_total_women_in_vo.getText().length() == 0)) {
            Helper.setETError(et_total_women_in_vo, getString(R.string.please_enter));
            flag = false;
        }
        else if (rb_hd_cc_clus_vo_yes.isChecked() && (Double.parseDouble(et_no_of_vo_members_utilizing_isls.getText().toString().trim()) > Double.parseDouble(et_total_women_in_vo.getText().toString().trim()))) {
            Helper.showLongToast(this, getString(R.string.check_no_of_vo_members_utilizing_isls));
            flag = false;
        } else if (rb_hd_cc_clus_vo_yes.isChecked() && (et_total_pregnant_women_nutrigarden.getText().length() == 0)) {
            Helper.setETError(et_total_pregnant_women_nutrigarden, getString(R.string.please_enter));
            flag = false;
        } else if (rb_hd_cc_clus_vo_yes.isChecked() && (et_pregnant_women_nutri_gardens.getText().length() == 0)) {
            Helper.setETError(et_pregnant_women_nutri_gardens, getString(R.string.please_enter));
            flag = false;
        } else if (rb_hd_cc_clus_vo_yes.isChecked() && (Double.parseDouble(et_pregnant_women_nutri_gardens.getText().toString().trim()) > Double.parseDouble((et_total_pregnant_women_nutrigarden.getText().toString().trim())))) {
            Helper.setETError(et_pregnant_women_nutri_gardens, getString(R.string.ng_tot_preg_having_nutri_garden));
            flag = false;
        } else if (rb_hd_cc_clus_vo_yes.isChecked() && (et_lactating_mother_total_ng.getText().length() == 0)) {
            Helper.setETError(et_lactating_mother_total_ng, getString(R.string.please_enter));
            flag = false;
        }
        else if (rb_hd_cc_clus_vo_yes.isChecked() && (et_lactating_mother_nutri_gardens.getText().length() == 0)) {
            Helper.setETError(et_lactating_mother_nutri_gardens, getString(R.string.please_enter));
            flag = false;
        }
        else if (rb_hd_cc_clus_vo_yes.isChecked() && Double.parseDouble(et_lactating_mother_nutri_gardens.getText().toString().trim()) > Double.parseDouble(et_lactating_mother_total_ng.getText().toString().trim())) {
            Helper.setETError(et_lactating_mother_nutri_gardens, getString(R.string.ng_tot_lactatingmother_having_nutri_garden));
            flag = false;


        }
        else if (rb_hd_cc_clus_vo_yes.isChecked() && (et_total_mother_having_below_2_yrs_children_ng.getText().length() == 0)) {
            Helper.setETError(et_total_mother_having_below_2_yrs_children_ng, getString(R.string.please_enter));
            flag = false;
        }
        else if (rb_hd_cc_clus_vo_yes.isChecked() && (et_mother_having_below_2_yrs_children_nutri_gardens.getText().length() == 0)) {
            Helper.setETError(et_mother_having_below_2_yrs_children_nutri_gardens, getString(R.string.please_enter));
            flag = false;
        }
        else if (rb_hd_cc_clus_vo_yes.isChecked() && Double.parseDouble(et_mother_having_below_2_yrs_children_nutri_gardens.getText().toString().trim()) > Double.parseDouble(et_total_mother_having_below_2_yrs_children_ng.getText().toString().trim())) {
            Helper.setETError(et_mother_having_below_2_yrs_children_nutri_gardens, getString(R.string.ng_belowtwo_years_having_nutri_garden));
            flag = false;
        }
        else if (rb_hd_cc_clus_vo_yes.isChecked() && (et_total_pregnant_byp.getText().length() == 0)) {
            Helper.setETError(et_total_pregnant_byp, getString(R.string.please_enter));
            flag = false;

        }
        else if (rb_hd_cc_clus_vo_yes.isChecked() && (et_pregnant_women_byp.getText().length() == 0)) {
            Helper.setETError(et_pregnant_women_byp, getString(R.string.please_enter));
            flag = false;
        }
        else if (rb_hd_cc_clus_vo_yes.isChecked() && Double.parseDouble(et_pregnant_women_byp.getText().toString().trim()) > Double.parseDouble(et_total_pregnant_byp.getText().toString().trim())) {
            Helper.setETError(et_pregnant_women_byp, getString(R.string.ng_tot_preg_having_nutri_garden));
            flag = false;

        }

        else if (rb_hd_cc_clus_vo_yes.isChecked() && (et_lactating_mother_total_byp.getText().length() == 0)) {
            Helper.setETError(et_lactating_mother_total_byp, getString(R.string.please_enter));
            flag = false;
        }

        else if (rb_hd_cc_clus_vo_yes.isChecked() && (et_lactating_mother_byp.getText().length() == 0)) {
            Helper.setETError(et_lactating_mother_byp, getString(R.string.please_enter));
            flag = false;
        }
        else if (rb_hd_cc_clus_vo_yes.isChecked() && Double.parseDouble(et_lactating_mother_byp.getText().toString().trim()) > Double.parseDouble(et_lactating_mother_total_byp.getText().toString().trim())) {
            Helper.setETError(et_lactating_mother_byp, getString(R.string.ng_tot_lactatingmother_having_nutri_garden));
            flag = false;
        }

        else if (rb_hd_cc_clus_vo_yes.isChecked() && (et_total_mother_having_below_2_yrs_children_byp.getText().length() == 0)) {
            Helper.setETError(et_total_mother_having_below_2_yrs_children_byp, getString(R.string.please_enter));
            flag = false;
        }
        else if (rb_hd_cc_clus_vo_yes.isChecked() && (et_mother_having_below_2_yrs_children_byp.getText().length() == 0)) {
            Helper.setETError(et_mother_having_below_2_yrs_children_byp, getString(R.string.please_enter));
            flag = false;
        }
        else if (rb_hd_cc_clus_vo_yes.isChecked() && Double.parseDouble(et_mother_having_below_2_yrs_children_byp.getText().toString().trim()) > Double.parseDouble(et_total_mother_having_below_2_yrs_children_byp.getText().toString().trim())) {
            Helper.setETError(et_mother_having_below_2_yrs_children_byp, getString(R.string.ng_belowtwo_years_having_nutri_garden));
            flag = false;
        }
        else if (rb_hd_cc_clus_vo_yes.isChecked() && (et_total_pregnant_women_pp.getText().length() == 0)) {
            Helper.setETError(et_total_pregnant_women_pp, getString(R.string.please_enter));
            flag = false;

        }
        else if (rb_hd_cc_clus_vo_yes.isChecked() && (et_pregnant_women_pp.getText().length() == 0)) {
            Helper.setETError(et_pregnant_women_pp, getString(R.string.please_enter));
            flag = false;

        }
        else if (rb_hd_cc_clus_vo_yes.isChecked() && Double.parseDouble(et_pregnant_women_pp.getText().toString().trim()) > Double.parseDouble(et_total_pregnant_women_pp.getText().toString().trim())) {
            Helper.setETError(et_pregnant_women_pp, getString(R.string.ng_tot_preg_having_nutri_garden));
            flag = false;

        }
        else if (rb_hd_cc_clus_vo_yes.isChecked() && (et_lactating_mother_total_pp.getText().length() == 0)) {
            Helper.setETError(et_lactating_mother_total_pp, getString(R.string.please_enter));
            flag = false;

        }
        else if (rb_hd_cc_clus_vo_yes.isChecked() && (et_lactating_mother_pp.getText().length() == 0)) {
            Helper.setETError(et_lactating_mother_pp, getString(R.string.please_enter));
            flag = false;

        }
        else if (rb_hd_cc_clus_vo_yes.isChecked() && Double.parseDouble(et_lactating_mother_pp.getText().toString().trim()) > Double.parseDouble(et_lactating_mother_total_pp.getText().toString().trim())) {
            Helper.setETError(et_lactating_mother_pp, getString(R.string.ng_tot_lactatingmother_having_nutri_garden));
            flag = false;
        }
        else if (rb_hd_cc_clus_vo_yes.isChecked() && (et_total_mother_having_below_2_yrs_children_pp.getText().length() == 0)) {
            Helper.setETError(et_total_mother_having_below_2_yrs_children_pp, getString(R.string.please_enter));
            flag = false;

        }
        else if (rb_hd_cc_clus_vo_yes.isChecked() && (et_mother_having_below_2_yrs_children_pp.getText().length() == 0)) {
            Helper.setETError(et_mother_having_below_2_yrs_children_pp, getString(R.string.please_enter));
            flag = false;

        }
        else if (rb_hd_cc_clus_vo_yes.isChecked() && Double.parseDouble(et_mother_having_below_2_yrs_children_pp.getText().toString().trim()) > Double.parseDouble(et_total_mother_having_below_2_yrs_children_pp.getText().toString().trim())) {
            Helper.setETError(et_mother_having_below_2_yrs_children_pp, getString(R.string.ng_belowtwo_years_having_nutri_garden));
            flag = false;

        }
        else if (rb_hd_cc_clus_vo_yes.isChecked() && (!((rb_did_hdcc_cluster_cc_attended_nhd_yes.isChecked() || rb_did_hdcc_cluster_cc_attended_nhd_no.isChecked())))) {
            Helper.showLongToast(this, getString(R.string.please_select) + " " + getString(R.string.did_hdcc_cluster_cc_attended_nhd));
            flag = false;
        } else if (rb_hd_cc_clus_vo_yes.isChecked() && (!((rb_did_hsc_members_attend_vo_meeting_yes.isChecked() || rb_did_hsc_members_attend_vo_meeting_no.isChecked())))) {
            Helper.showLongToast(this, getString(R.string.please_select) + " " + getString(R.string.did_hsc_members_attended_vo_meeting));
            flag = false;
        } else if (rb_hd_cc_clus_vo_yes.isChecked() && (et_no_of_health_sub_comitee_members_attended_nhds.getText().length() == 0)) {
            Helper.setETError(et_no_of_health_sub_comitee_members_attended_nhds, getString(R.string.please_enter));
            flag = false;

        } else if (rb_hd_cc_clus_vo_yes.isChecked() && (et_pregnant_women_nhds.getText().length() == 0)) {
            Helper.setETError(et_pregnant_women_nhds, getString(R.string.please_enter));
            flag = false;

        } else if (rb_hd_cc_clus_vo_yes.isChecked() && (et_lactating_mother_nhds.getText().length() == 0)) {
            Helper.setETError(et_lactating_mother_nhds, getString(R.string.please_enter));
            flag = false;
        } else if (rb_hd_cc_clus_vo_yes.isChecked() && (et_mother_having_below_2_yrs_children_nhds.getText().length() == 0)) {
            Helper.setETError(et_mother_having_below_2_yrs_children_nhds, getString(R.string.please_enter));
            flag = false;
        } else if (rb_hd_cc_clus_vo_yes.isChecked() && (sp_purpose_of_mobilization.getSelectedIndexs_().equals("0"))) {
            Helper.setSPError(this, sp_purpose_of_mobilization, getString(R.string.please_select));
            flag = false;
        } else if (rb_hd_cc_clus_vo_yes.isChecked() && (et_no_of_entrepreneurs_in_the_visiting_vo.getText().length() == 0)) {
            Helper.setETError(et_no_of_entrepreneurs_in_the_visiting_vo, getString(R.string.please_enter));
            flag = false;
        } else if (rb_hd_cc_clus_vo_yes.isChecked() && (et_no_of_nutri_entrepreneurs_in_the_vo.getText().length() == 0)) {
            Helper.setETError(et_no_of_nutri_entrepreneurs_in_the_vo, getString(R.string.please_enter));
            flag = false;
        }
        else if (rb_hd_cc_clus_vo_yes.isChecked() && (Integer.parseInt(et_no_of_entrepreneurs_in_the_visiting_vo.getText().toString().trim()) < Integer.parseInt(et_no_of_nutri_entrepreneurs_in_the_vo.getText().toString().trim()))) {
            Helper.setETError(et_no_of_nutri_entrepreneurs_in_the_vo, getString(R.string._check_no_of_nutri_entrepreneurs_in_the_vo));
            flag = false;

        }
        else if (rb_hd_cc_clus_vo_yes.isChecked() && (et_no_of_hygiene_entrepreneurs_in_the_vo.getText().length() == 0)) {
            Helper.setETError(et_no_of_hygiene_entrepreneurs_in_the_vo, getString(R.string.please_enter));
            flag = false;
        }
        else if (rb_hd_cc_clus_vo_yes.isChecked() && (Integer.parseInt(et_no_of_entrepreneurs_in_the_visiting_vo.getText().toString().trim()) < Integer.parseInt(et_no_of_hygiene_entrepreneurs_in_the_vo.getText().toString().trim()))) {
            Helper.setETError(et_no_of_hygiene_entrepreneurs_in_the_vo, getString(R.string._check_no_of_hygiene_entrepreneurs_in_the_vo));
            flag = false;
        }
        else if (rb_hd_cc_clus_vo_yes.isChecked() &&
                       (((Integer.parseInt(et_no_of_hygiene_entrepreneurs_in_the_vo.getText().toString().trim())) + (Integer.parseInt(et_no_of_nutri_entrepreneurs_in_the_vo.getText().toString().trim()))) > (Integer.parseInt(et_no_of_entrepreneurs_in_the_visiting_vo.getText().toString().trim())))) {
            Helper.setETError(et_no_of_entrepreneurs_in_the_visiting_vo, getString(R.string._shouldbe_lessthan_orequalto_));
            flag = false;
        }
        else if (rb_hd_cc_clus_vo_yes.isChecked() && (et_total_loan_given_from_hdif_rs.getText().length() == 0)) {
            Helper.setETError(et_total_loan_given_from_hdif_rs, getString(R.string.please_enter));
            flag = false;
        } else if (rb_hd_cc_clus_vo_yes.isChecked() && (et_total_hdif_available_in_vo_account_rs.getText().length() == 0)) {
            Helper.setETError(et_total_hdif_available_in_vo_account_rs, getString(R.string.please_enter));
            flag = false;
        } else if (rb_hd_cc_clus_vo_yes.isChecked() && (!((rb_did_voa_recorded_all_the_above_in_minutes_yes.isChecked() || rb_did_voa_recorded_all_the_above_in_minutes_no.isChecked())))) {
            Helper.showLongToast(this, getString(R.string.please_select) + " " + getString(R.string.did_voa_recorded_hd_resolutions_in_minutes));
            flag = false;
        } else if (rb_hd_cc_clus_vo_yes.isChecked() && (!((rb_did_hdcc_cluster_cc_utilized_the_checklist_on_hd_provided_by_spmu_during_visit_yes.isChecked() || rb_did_hdcc_cluster_cc_utilized_the_checklist_on_hd_provided_by_spmu_during_visit_no.isChecked())))) {
            Helper.showLongToast(this, getString(R.string.please_select) + " " + getString(R.string.did_hdcc_cluster_cc_utilized_the_checklist_on_hd_provided_by_spmu_during_visit));
            flag = false;
        } else if (rb_hd_cc_clus_vo_yes.isChecked() && (et_what_are_the_resolutions_made_in_vo.getText().length() == 0)) {
            Helper.setETError(et_what_are_the_resolutions_made_in_vo, getString(R.string.please_enter));
            flag = false;
        } else if (rb_hd_cc_clus_vo_yes.isChecked() && (rb_hd_cc_clus_vo_yes.isChecked() && (et_actions_taken_up_on_the_resolutions_made_in_previous_month.getText().length() == 0))) {
            Helper.setETError(et_actions_taken_up_on_the_resolutions_made_in_previous_month, getString(R.string.please_enter));
            flag = false;
        }

        // true only when no branch above failed.
        return flag;
    }

    /**
     * A usable GPS reading is taken before the photo: with no reading, or one starting with "0.0",
     * GPSActivity opens first and its result opens the camera. Later captures go straight to the
     * camera and reuse the earlier reading.
     */
    public void captureImage_nutri(View v) {
        if (gpsPointNutri == null || gpsPointNutri.equals("") || gpsPointNutri.trim().startsWith("0.0")) {
            startActivityForResult(new Intent(VOIndicators.this,
                    GPSActivity.class), GPS_REQ_NUTRI);
        } else {
            openCameraNutri();
        }
    }

    private void openCameraNutri() {

        Intent intent = new Intent(VOIndicators.this, CameraActivity.class);
        intent.putExtra("cam_orientation", 1);
        startActivityForResult(intent, CAM_REQ_NUTRI);
    }

    /**
     * Same flow as the nutrition photo, using the VO request codes and gpsPointVO.
     */
    public void captureImage_VO(View v) {
        if (gpsPointVO == null || gpsPointVO.equals("") || gpsPointVO.trim().startsWith("0.0")) {
            startActivityForResult(new Intent(VOIndicators.this,
                    GPSActivity.class), GPS_REQ_VO);
        } else {
            openCameraVO();
        }
    }

    private void openCameraVO() {

        Intent intent = new Intent(VOIndicators.this, CameraActivity.class);
        intent.putExtra("cam_orientation", 1);
        startActivityForResult(intent, CAM_REQ_VO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == CAM_REQ_NUTRI) {
            imagePathNutri = data.getStringExtra("image_path");
            ivMain_nutri.setImageBitmap(Helper.getImageWithoutCrop(imagePathNutri));
            String imageString = Helper.getImageString(imagePathNutri).trim();
        } else if (resultCode == RESULT_OK && requestCode == GPS_REQ_NUTRI) {
            gpsPointNutri = data.getStringExtra("gps_data");
            // Copied into GPSNUTRI, which is the value getJsonString, SavedData and
            // sendDataTotheServer send.
            GPSNUTRI = gpsPointNutri;
            gpsAccury = data.getStringExtra("gps_accuracy");
            openCameraNutri();
        } else if (resultCode == RESULT_OK && requestCode == CAM_REQ_VO) {
            imagePathVO = data.getStringExtra("image_path");
            ivMain_VO.setImageBitmap(Helper.getImageWithoutCrop(imagePathVO));
            String imageString = Helper.getImageString(imagePathVO).trim();
        } else if (resultCode == RESULT_OK && requestCode == GPS_REQ_VO) {
            gpsPointVO = data.getStringExtra("gps_data");
            GPSVO = gpsPointVO;
            gpsAccury = data.getStringExtra("gps_accuracy");
            openCameraVO();
        } else {
            showToast("Capture Image/GPS Failed! Please Capture Again...",
                    Toast.LENGTH_SHORT);
        }
    }
}
