/*
 * Runs a monthly VO indicators form. The user narrows down to one VO through mandal, panchayat and
 * VO spinners, sees that VO's family counts, answers the meeting questions and takes a GPS-stamped
 * photo, then either submits to the web service or stores the record in a local table. When the
 * network is up, each list and the counts come from a web-service call on a background thread, and
 * from local DBHelper tables otherwise. Every worker thread writes its reply into a shared String
 * field and then signals a Handler, which parses it and fills the views. The "desg_id" preference
 * picks the role: "1" uses the mandal stored in preferences, while any other role loads mandals
 * into the mandal spinner and takes the mandal from it. The meeting date comes from the GPS fix,
 * and a CheckData table keyed by VO and year-month refuses a second capture for the same VO in the
 * same month once a save or submit has succeeded.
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
import android.widget.AdapterView;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VOIndicators_New extends TalririaActivity implements AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Request codes given to startActivityForResult and matched again in onActivityResult, so a
     * returning camera result is told apart from a returning GPS result; the VO pair drives the
     * photo flow.
     */
    private final int CAM_REQ_NUTRI = 12, GPS_REQ_NUTRI = 13, CAM_REQ_VO = 14, GPS_REQ_VO = 15;
    /**
     * Dialog shown only while a submission is in flight; it is created in sendDataTotheServer and
     * dismissed in handSubmit. The fetch paths use the base class's
     * showProgressDialog/closeProgressDialog instead.
     */
    ProgressDialog pd = null;

    /**
     * Written by the worker thread in getTotalVosinFamilies and read by handlVoFamilydata after
     * the message arrives, so the handler always sees the finished reply.
     */
    String voFamilyResponse="";
    LinearLayout ll_mandal_for_display;
    LinearLayout ll_photo,ll_mandal,ll_meeting_conducted,ll_provided_hand_holding_support_on;
    /**
     * GPSVO is set to the same value as gpsPointVO when a GPS result arrives. It is sent as the
     * ImageGPSCoordinates parameter and stored as the GPS column of a locally saved row.
     */
    String GPSNUTRI_ = "", GPSVO = "";
    public SimpleDateFormat dateFormatter;
    public DatePickerDialog datePickerDialog;
    /**
     * The id and name lists come in pairs: index i of an id list belongs to index i of its name
     * list. The spinners show the names after a leading "Select" entry, so spinner position p maps
     * to list index p-1; for example, VO spinner position 3 reads al_vo_id.get(2).
     */
    ArrayList<String> al_dist_id = new ArrayList<String>();
    ArrayList<String> al_dist_name = new ArrayList<String>();
    ArrayList<String> al_mandal_id = new ArrayList<String>();
    ArrayList<String> al_mandal_name = new ArrayList<String>();
    ArrayList<String> al_panId = new ArrayList<String>();
    ArrayList<String> al_panName = new ArrayList<String>();
    ArrayList<String> al_vo_id = new ArrayList<String>();
    ArrayList<String> al_vo_Name = new ArrayList<String>();
    /**
     * All three spinners report to the single onItemSelected, which tells them apart by comparing
     * the parent view.
     */
    Spinner sp_mandal, sp_panchayat, sp_vo;

    String ccID;
    /**
     * Holds the accuracy string from the last GPS result; it keeps "0" until a fix has been
     * received.
     */
    String gpsAccury = "0";
    DBHelper dbHelper;
    EditText  et_mandal, et_total_families_in_VO, et_total_members_in_voec,
            et_attended_members_in_voec, et_total_pregnant_women, et_total_pregnant_women_to_followup, et_target_group_members,
            et_attended_group_members,et_ccname,et_phone,et_date,et_dist;

    /**
     * Multi-choice spinners filled from string-array resources. Their choices are read only
     * through getSelectedIndexs_(), whose value "0" isValidate treats as nothing chosen.
     */
    MultiSelectionSpinner sp_meeting_attended,sp_hand_holding_support;

    LinearLayout ll_how_many_of_the_targeted_group, ll_on_what_topics, ll_on_what_topics_hdcc_clustercc;
    LinearLayout ll_conducted_vo_indicators_review;
    RadioGroup rg_use_check_list_or_not, rg_meeting_conducted_or_not,rg_hand_holding_support;
    RadioButton rb_use_check_list_yes, rb_use_check_list_no, rb_meeting_conducted_yes, rb_meeting_conducted_no,
            rb_hand_holding_support_yes,rb_hand_holding_support_no;
    TextView tv_total_families_in_VO_in_1000, tv_total_families_in_VO_not_in_1000, tv_total_families_using_toilets_in_1000,tv_total_families_using_toilets_not_in_1000,
            tv_total_families_of_perati_thotalu_in_1000,tv_total_families_of_perati_thotalu_not_in_1000, tv_total_families_of_perati_koallu_in_1000,tv_total_families_of_perati_koallu_not_in_1000,
            tv_total_families_of_nutri_enterpises_in_1000,tv_total_families_of_nutri_enterpises_not_in_1000,
            et_total_families_of_hygine_enterprenures_in_1000,et_total_families_of_hygine_enterprenures_not_in_1000,
            tv_attended_members_for_nhds_in_1000,tv_attended_members_for_nhds_not_in_1000,
            tv_no_of_seed_developmnet_families_in_1000,tv_no_of_seed_developmnet_families_not_in_1000
            ;
    ImageView iv_meeting_photo;
    String imagePathVO;
    String imagePathNutri_;
    String gpsPointNutri, gpsPointVO;
    String dateTimeFromGPSString;
    /**
     * insert keeps the value returned by the local insert in SavedData, where 0 is taken as
     * failure; dateTimeFromGPS keeps the raw time from the GPS result.
     */
    long dateTimeFromGPS,insert=0;
    EditText et_total_families_of_nutri_enterpises, et_total_families_of_hygine_enterprenures, et_total_families_using_toilets,
            et_total_families_of_perati_thotalu, et_total_families_of_perati_koallu, et_belowyears, et_lw, et_pw, et_not_attended_members_for_nhds, et_attended_members_for_nhds;
    /**
     * Reply of the submission call, written by the worker in sendDataTotheServer and parsed in
     * handSubmit.
     */
    String strResponse;
    LinearLayout ll_add_targeted_group_members, ll_what_are_the_topics_discussed, ll_what_the_gaps;
    TextView tv_cc_anchor;

    /**
     * The DBHelper must exist before findviews runs, because findviews may read local tables
     * straight away when offline.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voindicators_new);
        // Clears any progress dialog before findviews can start a network fetch that opens a new
        // one.
        closeProgressDialog();
        dbHelper = new DBHelper(this);
        // Opens or creates the database once up front, so the later offline queries and inserts
        // have it ready.
        dbHelper.getReadableDatabase();
        findviews();
        String pattern = "yyyy-MM-dd";
        dateFormatter = new SimpleDateFormat(pattern, Locale.US);
    }

    /**
     * Closes the local database together with the activity.
     */
    @Override
    protected void onDestroy() {
        if (dbHelper != null)
            dbHelper.close();
        super.onDestroy();
    }

    /**
     * Binds every view, shows or hides the mandal rows by role, attaches listeners, and then loads
     * the CC/anchor name, phone and the first spinner. This comes from the network chain when
     * online and from local tables when offline.
     */
    private void findviews() {
        tv_total_families_in_VO_in_1000 = (TextView)findViewById(R.id.tv_total_families_in_VO_in_1000);
        tv_total_families_in_VO_not_in_1000 = (TextView)findViewById(R.id.tv_total_families_in_VO_not_in_1000);
        tv_total_families_using_toilets_in_1000 = (TextView)findViewById(R.id.tv_total_families_using_toilets_in_1000);
        tv_total_families_using_toilets_not_in_1000 = (TextView)findViewById(R.id.tv_total_families_using_toilets_not_in_1000);

        tv_total_families_of_perati_thotalu_in_1000 = (TextView)findViewById(R.id.tv_total_families_of_perati_thotalu_in_1000);
        tv_total_families_of_perati_thotalu_not_in_1000 = (TextView)findViewById(R.id.tv_total_families_of_perati_thotalu_not_in_1000);


        tv_total_families_of_perati_koallu_in_1000 = (TextView)findViewById(R.id.tv_total_families_of_perati_koallu_in_1000);
        tv_total_families_of_perati_koallu_not_in_1000 = (TextView)findViewById(R.id.tv_total_families_of_perati_koallu_not_in_1000);
        tv_total_families_of_nutri_enterpises_in_1000 = (TextView)findViewById(R.id.tv_total_families_of_nutri_enterpises_in_1000);
        tv_total_families_of_nutri_enterpises_not_in_1000 = (TextView)findViewById(R.id.tv_total_families_of_nutri_enterpises_not_in_1000);


        et_total_families_of_hygine_enterprenures_in_1000 = (TextView)findViewById(R.id.et_total_families_of_hygine_enterprenures_in_1000);
        et_total_families_of_hygine_enterprenures_not_in_1000 = (TextView)findViewById(R.id.et_total_families_of_hygine_enterprenures_not_in_1000);
        tv_attended_members_for_nhds_in_1000 = (TextView)findViewById(R.id.tv_attended_members_for_nhds_in_1000);
        tv_attended_members_for_nhds_not_in_1000 = (TextView)findViewById(R.id.tv_attended_members_for_nhds_not_in_1000);

        tv_no_of_seed_developmnet_families_in_1000 = (TextView)findViewById(R.id.tv_no_of_seed_developmnet_families_in_1000);
        tv_no_of_seed_developmnet_families_not_in_1000 = (TextView)findViewById(R.id.tv_no_of_seed_developmnet_families_not_in_1000);



        tv_cc_anchor = (TextView)findViewById(R.id.tv_cc_anchor);
        et_dist = (EditText)findViewById(R.id.et_dist);
        et_mandal = (EditText)findViewById(R.id.et_mandal);
        ll_mandal_for_display=(LinearLayout)findViewById(R.id.ll_mandal_for_display);
        // Role "1" shows a read-only district and mandal taken from preferences. Every other role
        // shows only the district here.
        if(PrefManger.getSharedPreferencesString(VOIndicators_New.this, "desg_id", "").equals("1")){
            ll_mandal_for_display.setVisibility(View.VISIBLE);
            et_dist.setText(PrefManger.getSharedPreferencesString(VOIndicators_New.this, "dist", ""));
            et_mandal.setText(PrefManger.getSharedPreferencesString(VOIndicators_New.this, "mandal", ""));

        }else{
            ll_mandal_for_display.setVisibility(View.GONE);
            et_dist.setText(PrefManger.getSharedPreferencesString(VOIndicators_New.this, "dist", ""));

        }
        ll_conducted_vo_indicators_review = (LinearLayout)findViewById(R.id.ll_conducted_vo_indicators_review);
        ll_photo = (LinearLayout)findViewById(R.id.ll_photo);
        ll_mandal = (LinearLayout)findViewById(R.id.ll_mandal);

        ll_meeting_conducted   =(LinearLayout)findViewById(R.id.ll_meeting_conducted);
        ll_provided_hand_holding_support_on    =(LinearLayout)findViewById(R.id.ll_provided_hand_holding_support_on);



        // The activity listens to three radio groups, but onCheckedChanged acts only on the
        // meeting group and the hand-holding group. The check-list answer is read only when
        // validating and building the JSON.
        rg_use_check_list_or_not = (RadioGroup) findViewById(R.id.rg_use_check_list_or_not);
        rg_use_check_list_or_not.setOnCheckedChangeListener(this);

        rg_hand_holding_support = (RadioGroup) findViewById(R.id.rg_hand_holding_support);
        rg_hand_holding_support.setOnCheckedChangeListener(this);

        rb_use_check_list_yes = (RadioButton) findViewById(R.id.rb_use_check_list_yes);
        rb_use_check_list_no = (RadioButton) findViewById(R.id.rb_use_check_list_no);


        rb_hand_holding_support_yes = (RadioButton) findViewById(R.id.rb_hand_holding_support_yes);
        rb_hand_holding_support_no = (RadioButton) findViewById(R.id.rb_hand_holding_support_no);

        rg_meeting_conducted_or_not = (RadioGroup) findViewById(R.id.rg_meeting_conducted_or_not);
        rg_meeting_conducted_or_not.setOnCheckedChangeListener(this);
        rb_meeting_conducted_yes = (RadioButton) findViewById(R.id.rb_meeting_conducted_yes);
        rb_meeting_conducted_no = (RadioButton) findViewById(R.id.rb_meeting_conducted_no);

        sp_mandal = (Spinner) findViewById(R.id.sp_mandal);
        sp_mandal.setOnItemSelectedListener(this);
        sp_panchayat = (Spinner) findViewById(R.id.sp_panchayat);
        sp_panchayat.setOnItemSelectedListener(this);
        sp_vo = (Spinner) findViewById(R.id.sp_vo);
        sp_vo.setOnItemSelectedListener(this);

        et_ccname = (EditText) findViewById(R.id.et_ccname);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_date = (EditText) findViewById(R.id.et_date);

        et_total_families_in_VO = (EditText) findViewById(R.id.et_total_families_in_VO);
        et_total_members_in_voec = (EditText) findViewById(R.id.et_total_members_in_voec);
        et_attended_members_in_voec = (EditText) findViewById(R.id.et_attended_members_in_voec);

        et_total_pregnant_women = (EditText) findViewById(R.id.et_total_pregnant_women);
        et_total_pregnant_women_to_followup = (EditText) findViewById(R.id.et_total_pregnant_women_to_followup);

        et_target_group_members = (EditText) findViewById(R.id.et_target_group_members);
        et_attended_group_members = (EditText) findViewById(R.id.et_attended_group_members);
        iv_meeting_photo = (ImageView) findViewById(R.id.iv_meeting_photo);


        sp_meeting_attended=(MultiSelectionSpinner)findViewById(R.id.sp_meeting_attended);
        // Both multi-choice listeners are empty: nothing reacts while the user picks, and the
        // picks are collected later through getSelectedIndexs_().
        String [] items=getResources().getStringArray(R.array.att_meet);
        sp_meeting_attended.setItems(items);
        sp_meeting_attended.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedStrings(List<String> strings) {

            }

            @Override
            public void selectedIndices(List<Integer> indices) {
            }
        });

        sp_hand_holding_support=(MultiSelectionSpinner)findViewById(R.id.sp_hand_holding_support);
        String [] items_provided=getResources().getStringArray(R.array.hand_holding_support);
        sp_hand_holding_support.setItems(items_provided);
        sp_hand_holding_support.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedStrings(List<String> strings) {

            }

            @Override
            public void selectedIndices(List<Integer> indices) {

            }
        });

        // Only role "2" shows the mandal spinner row, and isValidate demands a mandal only while
        // that row is visible. The stored Dynamictbl_Status ("2" for that role, "1" for all
        // others) is later sent with every submission in sendDataTotheServer.
        if(PrefManger.getSharedPreferencesString(VOIndicators_New.this, "desg_id", "").equals("2")) {
            ll_mandal.setVisibility(View.VISIBLE);
            PrefManger.putSharedPreferencesString(this,"Dynamictbl_Status","2");
        }else {
            ll_mandal.setVisibility(View.GONE);
            PrefManger.putSharedPreferencesString(this,"Dynamictbl_Status","1");
        }

        // Online, getCcnamePhoneNum starts a chain: its handler fills the name and phone, then
        // loads panchayats for role "1" or mandals for other roles. Offline, the same views are
        // filled from local tables right here.
        if (Helper.isNetworkAvailable(this)) {
            getCcnamePhoneNum();
        } else {
            if(PrefManger.getSharedPreferencesString(this,"desg_id","").equals("1")){
                // The offline role-"1" path expects HD_CC_Master to hold at least one row, and
                // takes its columns 2 and 3 as name and phone. Panchayats are then read from
                // Panchayat_Master for the mandal_id stored in preferences.
                List<List<String>> i=dbHelper.getTableData("HD_CC_Master");
                tv_cc_anchor.setText("CC Name");
                et_ccname.setText(i.get(0).get(2));
                et_phone.setText(i.get(0).get(3));

                al_panId.clear();
                al_panName.clear();

                List<List<String>> panch_data = dbHelper.getTableColDataByANDCond("Panchayat_Master", "Panchayat_Code,Panchayat_Name", new String[]{"Mandal_Code"}, new String[]{PrefManger.getSharedPreferencesString(this,"mandal_id","")});
                for (int j = 0; j < panch_data.size(); j++) {
                    al_panId.add(panch_data.get(j).get(0));
                    al_panName.add(panch_data.get(j).get(1));
                }
                Helper.setSpinnerData(VOIndicators_New.this, sp_panchayat, al_panName, "Select");


            }else{
                // Offline, other roles take the anchor name and phone from preferences, and all of
                // Mandal_Master fills the mandal spinner, with column 1 as id and column 2 as
                // name.
                tv_cc_anchor.setText("Anchor Name");
                et_ccname.setText(PrefManger.getSharedPreferencesString(this,"anchorname",""));
                et_phone.setText(PrefManger.getSharedPreferencesString(this,"phone",""));
                List<List<String>> mandalArray = dbHelper.getTableData("Mandal_Master");
                al_mandal_id.clear();
                al_mandal_name.clear();
                for (int i = 0; i < mandalArray.size(); i++) {
                    al_mandal_id.add(mandalArray.get(i).get(1));
                    al_mandal_name.add(mandalArray.get(i).get(2));
                }
                Helper.setSpinnerData(VOIndicators_New.this, sp_mandal, al_mandal_name, "Select");


            }

        }






    }
    /**
     * Asks the web service for the selected VO's member counts; the VO id comes from the VO
     * spinner at position minus one. The call runs on a new thread, and the reply is parsed by
     * handlVoFamilydata on the UI thread.
     */
    public void getTotalVosinFamilies() {
        showProgressDialog("Please Wait Fetching Data");
        new Thread() {
            public void run() {
                WebserviceCall wsc = new WebserviceCall();
                voFamilyResponse = wsc.callCService(Constant.url_registration, "HDCCVO_FetchVOAMemberData", new String[]{"Vo_ID", "version"}, new String[]{al_vo_id.get(sp_vo.getSelectedItemPosition()-1), Constant.version});

                handlVoFamilydata.sendEmptyMessage(0);
            }
        }.start();

    }
    /**
     * Drives the cascade mandal → panchayat → VO → counts. Position 0 is the "Select" entry and is
     * ignored, so re-selecting it clears nothing further down. Each level uses the web service
     * when the network is available and the local master tables otherwise.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == sp_mandal && position > 0) {


            if(Helper.isNetworkAvailable(this)){
                panchayat();

            }else{
                al_panId.clear();
                al_panName.clear();
                // Offline, panchayats are read from Panchayat_Master, filtered by the code of the
                // chosen mandal. The first column becomes the id and the second the name.
                List<List<String>> panch_data = dbHelper.getTableColDataByANDCond("Panchayat_Master", "Panchayat_Code,Panchayat_Name", new String[]{"Mandal_Code"}, new String[]{al_mandal_id.get(sp_mandal.getSelectedItemPosition()-1)});
                for (int j = 0; j < panch_data.size(); j++) {
                    al_panId.add(panch_data.get(j).get(0));
                    al_panName.add(panch_data.get(j).get(1));
                }
                Helper.setSpinnerData(VOIndicators_New.this, sp_panchayat, al_panName, "Select");

            }

        } else if (parent == sp_panchayat && position > 0) {
            if(Helper.isNetworkAvailable(this)){
                getVos();

            }else{
                al_vo_id.clear();
                al_vo_Name.clear();
                // Offline, VOs come from Vo_Master for the chosen panchayat code, with VO_ID as id
                // and Vo_Name as name.
                List<List<String>> vo_data = dbHelper.getTableColDataByANDCond("Vo_Master", "VO_ID,Vo_Name", new String[]{"Panchayat_Code"}, new String[]{al_panId.get(sp_panchayat.getSelectedItemPosition()-1)});
                for (int j = 0; j < vo_data.size(); j++) {
                    al_vo_id.add(vo_data.get(j).get(0));
                    al_vo_Name.add(vo_data.get(j).get(1));
                }
                Helper.setSpinnerData(VOIndicators_New.this, sp_vo, al_vo_Name, "Select");

            }



        } else if (parent == sp_vo && position > 0) {
            // Clears the per-visit answers, photo and GPS point before the new VO's counts load,
            // so nothing captured for the previous VO carries over. Because the GPS point is
            // emptied, the next photo capture must get a fresh fix and date.
            clearFields();

            if(Helper.isNetworkAvailable(this)){
                getTotalVosinFamilies();

            }else{
                // Offline, one row per VO is expected in this table, and its column positions
                // stand in for the JSON keys used online. Column 2 gives total families and column
                // 1 the VOEC members. Columns 4 to 12 fill the "in_1000" fields plus the target
                // group members, and columns 13 to 20 fill the "not_in_1000" fields. A VO without
                // a row here makes get(0) fail.
                List<List<String>> vodata=dbHelper.getTableDataByANDCond("Count_VOA_Details_VOA_Details_Non1000",new String[]{"VO_ID"},new String[]{al_vo_id.get(sp_vo.getSelectedItemPosition()-1)});
                vodata.size();
                et_total_families_in_VO.setText(vodata.get(0).get(2));
                et_total_members_in_voec.setText(vodata.get(0).get(1));

                tv_total_families_in_VO_in_1000.setText(vodata.get(0).get(4));
                tv_total_families_using_toilets_in_1000.setText(vodata.get(0).get(5));
                tv_total_families_of_perati_thotalu_in_1000.setText(vodata.get(0).get(6));
                tv_total_families_of_perati_koallu_in_1000.setText(vodata.get(0).get(7));
                tv_total_families_of_nutri_enterpises_in_1000.setText(vodata.get(0).get(8));
                et_total_families_of_hygine_enterprenures_in_1000.setText(vodata.get(0).get(9));
                tv_attended_members_for_nhds_in_1000.setText(vodata.get(0).get(10));
                tv_no_of_seed_developmnet_families_in_1000.setText(vodata.get(0).get(11));
                et_target_group_members.setText(vodata.get(0).get(12));

                tv_total_families_in_VO_not_in_1000.setText(vodata.get(0).get(13));
                tv_total_families_using_toilets_not_in_1000.setText(vodata.get(0).get(14));
                tv_total_families_of_perati_thotalu_not_in_1000.setText(vodata.get(0).get(15));
                tv_total_families_of_perati_koallu_not_in_1000.setText(vodata.get(0).get(16));
                tv_total_families_of_nutri_enterpises_not_in_1000.setText(vodata.get(0).get(17));
                et_total_families_of_hygine_enterprenures_not_in_1000.setText(vodata.get(0).get(18));
                tv_attended_members_for_nhds_not_in_1000.setText(vodata.get(0).get(19));
                tv_no_of_seed_developmnet_families_not_in_1000.setText(vodata.get(0).get(20));

            }


        }
    }

    /**
     * Resets everything the user enters for one visit: date, photo path, GPS point and preview,
     * VOEC and pregnant-women answers, both multi-choice spinners, and all radio buttons. It also
     * hides the hand-holding topics row. The counts loaded from server or table are left to
     * clearCountFields and to the count loaders.
     */
    private void clearFields() {
        et_date.setText("");
        imagePathVO="";
        gpsPointVO="";
        iv_meeting_photo.setImageDrawable(getResources().getDrawable(R.drawable.ic_camera));

        et_attended_members_in_voec.setText("");
        et_total_pregnant_women.setText("");
        et_total_pregnant_women_to_followup.setText("");

        sp_meeting_attended.setSelection(0);

        rb_use_check_list_yes.setChecked(false);
        rb_use_check_list_no.setChecked(false);

        rb_meeting_conducted_yes.setChecked(false);
        rb_meeting_conducted_no.setChecked(false);
        et_attended_group_members.setText("");


        rb_hand_holding_support_yes.setChecked(false);
        rb_hand_holding_support_no.setChecked(false);
        ll_provided_hand_holding_support_on.setVisibility(View.GONE);
        sp_hand_holding_support.setSelection(0);

    }

    /**
     * Empties every count field. handlVoFamilydata calls this before parsing, so a failed or
     * partial reply leaves blanks rather than the previous VO's numbers.
     */
    private void clearCountFields() {
        et_total_families_in_VO.setText("");
        et_total_members_in_voec.setText("");
        et_target_group_members.setText("");
        tv_total_families_in_VO_in_1000.setText("");
        tv_total_families_using_toilets_in_1000.setText("");
        tv_total_families_of_perati_thotalu_in_1000.setText("");
        tv_total_families_of_perati_koallu_in_1000.setText("");
        tv_total_families_of_nutri_enterpises_in_1000.setText("");
        et_total_families_of_hygine_enterprenures_in_1000.setText("");
        tv_attended_members_for_nhds_in_1000.setText("");
        tv_no_of_seed_developmnet_families_in_1000.setText("");
        tv_total_families_in_VO_not_in_1000.setText("");
        tv_total_families_using_toilets_not_in_1000.setText("");
        tv_total_families_of_perati_thotalu_not_in_1000.setText("");
        tv_total_families_of_perati_koallu_not_in_1000.setText("");
        tv_total_families_of_nutri_enterpises_not_in_1000.setText("");
        et_total_families_of_hygine_enterprenures_not_in_1000.setText("");
        tv_attended_members_for_nhds_not_in_1000.setText("");
        tv_no_of_seed_developmnet_families_not_in_1000.setText("");
    }

    /**
     * Parses the getmandals reply written by the worker in getMandals. When the reply does not
     * start with "$200", the mandal lists and spinner are left as they were.
     */
    @SuppressLint("HandlerLeak")
    private Handler handlmadalData = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            closeProgressDialog();
            if (mandResponce.startsWith("$200")) {
                // after the status prefix, entries are "id^name" separated by "$"
                String[] mandalArray = mandResponce.substring(5).split("\\$");
                // For example, "$200$12^North$13^South" gives ids 12 and 13 with names North and
                // South. Each entry needs a "^", since indexOf returning -1 would make substring
                // throw.
                al_mandal_id.clear();
                al_mandal_name.clear();
                for (int i = 0; i < mandalArray.length; i++) {
                    al_mandal_id.add(mandalArray[i].substring(0,
                            mandalArray[i].indexOf("^")));
                    al_mandal_name.add(mandalArray[i].substring(mandalArray[i]
                            .indexOf("^") + 1));
                }
                Helper.setSpinnerData(VOIndicators_New.this, sp_mandal, al_mandal_name, "Select");
            }
        }
    };
    /**
     * Unlike the mandal handler, this clears the panchayat lists before checking the status. A
     * failed reply therefore still refreshes the spinner, leaving only its "Select" entry.
     */
    @SuppressLint("HandlerLeak")
    private Handler handlpanchayatData = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            closeProgressDialog();
            System.out.println("response" + panchayatResponse);
            al_panId.clear();
            al_panName.clear();
            if(panchayatResponse.startsWith("$200")){
                String data = panchayatResponse.substring(5);
                String[] mandalArray = data.split("\\$");
                for (int i = 0; i < mandalArray.length; i++) {
                    al_panId.add(mandalArray[i].substring(0, mandalArray[i].indexOf("^")));
                    al_panName.add(mandalArray[i].substring(mandalArray[i].indexOf("^") + 1));
                }
            }
            Helper.setSpinnerData(VOIndicators_New.this, sp_panchayat, al_panName, "Select");

        }
    };
    /**
     * The name/phone reply splits on "^" after its prefix. For example, "$200$NAME^123" gives name
     * "NAME" and phone "123", and a reply without "^" leaves the phone empty. Only a successful
     * reply starts the next fetch: panchayats for the stored mandal for role "1", mandals for
     * everyone else. Any other reply stops the online chain here.
     */
    @SuppressLint("HandlerLeak")
    private Handler handleCCphoneData = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            closeProgressDialog();
            System.out.println("response" + ccAndMobileResponce);
            if (ccAndMobileResponce.startsWith("$200")) {
                String[] distArr = ccAndMobileResponce.substring(5).split("\\^");
                if (distArr.length > 0) {
                    if (PrefManger.getSharedPreferencesString(VOIndicators_New.this, "desg_id", "").equals("1")) {
                        tv_cc_anchor.setText("CC Name");
                        et_ccname.setText(distArr[0]);
                        et_phone.setText(distArr.length > 1 ? distArr[1] : "");
                        panchayat();
                    } else {
                        tv_cc_anchor.setText("Anchor Name");
                        et_ccname.setText(distArr[0]);
                        et_phone.setText(distArr.length > 1 ? distArr[1] : "");
                        getMandals();
                    }
                }
            }
        }

    };
    /**
     * Fetches mandals for the district id stored in preferences on a worker thread; handlmadalData
     * fills the spinner when the reply is in.
     */
    public void getMandals() {
        showProgressDialog("Fetching Data for mandals .Please Wait...");
        new Thread() {
            public void run() {
                WebserviceCall wsc = new WebserviceCall();
                mandResponce = wsc.callCService(Constant.url_for_getMandals, "getmandals", new String[]{"dist_id"}, new String[]{PrefManger.getSharedPreferencesString(VOIndicators_New.this, "dist_id", "")});
                System.out.println("Response data for mandals..........." + mandalResponce);
                handlmadalData.sendEmptyMessage(0);
            }

        }.start();

    }
    /**
     * Role "1" asks getCCs by its mandal id and any other role asks getAnchorData by district id.
     * Both replies land in ccAndMobileResponce for handleCCphoneData.
     */
    public void getCcnamePhoneNum() {
        showProgressDialog("Fetching Data for name and mobile no .Please Wait...");
        new Thread() {
            public void run() {
                WebserviceCall wsc = new WebserviceCall();
                if (PrefManger.getSharedPreferencesString(VOIndicators_New.this, "desg_id", "").equals("1")) {

                    ccAndMobileResponce = wsc.callCService(Constant.url_for_getMandals, "getCCs", new String[]{"mandal_id"}, new String[]{PrefManger.getSharedPreferencesString(VOIndicators_New.this, "mandal_id", "")});
                } else {
                    ccAndMobileResponce = wsc.callCService(Constant.url_for_getMandals, "getAnchorData", new String[]{"dist_id"}, new String[]{PrefManger.getSharedPreferencesString(VOIndicators_New.this, "dist_id", "")});
                }
                handleCCphoneData.sendEmptyMessage(0);
            }

        }.start();

    }
    /**
     * Called from handleCCphoneData for role "1" and from onItemSelected when a mandal is chosen.
     * The role decides whether the mandal id comes from preferences or from the mandal spinner at
     * position minus one.
     */
    public void panchayat() {
        showProgressDialog("Fetching Data for gps.Please Wait...");
        new Thread() {
            public void run() {
                WebserviceCall wsc = new WebserviceCall();

                if (PrefManger.getSharedPreferencesString(VOIndicators_New.this, "desg_id", "").equals("1")) {
                    panchayatResponse = wsc.callCService(Constant.url_registration, "getPanchayat", new String[]{"mandal_id"}, new String[]{PrefManger.getSharedPreferencesString(VOIndicators_New.this, "mandal_id", "")});
                } else {
                    panchayatResponse = wsc.callCService(Constant.url_registration, "getPanchayat", new String[]{"mandal_id"}, new String[]{al_mandal_id.get(sp_mandal.getSelectedItemPosition()-1)});
                }
                handlpanchayatData.sendEmptyMessage(0);
            }

        }.start();

    }
    /**
     * Fetches the VOs of the panchayat chosen in the spinner (position minus one). The reply is
     * parsed by handlVodata.
     */
    public void getVos() {
        showProgressDialog("Please Wait Fetching Data");
        new Thread() {
            public void run() {
                WebserviceCall wsc = new WebserviceCall();
                voResponse = wsc.callCService(Constant.url_registration, "get_PanchayatWiseVos", new String[]{"PanchayatCode"}, new String[]{al_panId.get(sp_panchayat.getSelectedItemPosition()-1)});
                System.out.println("Response data for panchayat..........." + voResponse);
                handlVodata.sendEmptyMessage(0);
            }

        }.start();


    }


    /**
     * Reply buffers shared between the worker threads and the Handlers. Each is written before its
     * handler message is sent and read only inside that handler.
     */
    String voResponse="";

    String mandResponce = "";
    String mandalResponce = "";
    String districtresponce = "";
    String ccAndMobileResponce = "";
    String panchayatResponse = "";
    /**
     * Refills the VO lists from get_PanchayatWiseVos. The lists are cleared first in every case,
     * so an old panchayat's VOs never remain after a reply.
     */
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
                // A body with several entries is split on "$", for example "$200$7^A$8^B" gives
                // ids 7 and 8. A body with one entry, such as "$200$7^A", is cut at its "^"
                // directly.
                if(voResponsestr.contains("$")){
                    String VoArray[] = voResponse.substring(5).split("\\$");
                    al_vo_id.clear();
                    al_vo_Name.clear();
                    for (int i = 0; i < VoArray.length; i++) {
                        al_vo_id.add(VoArray[i].substring(0, VoArray[i].indexOf("^")));
                        al_vo_Name.add(VoArray[i].substring(VoArray[i].indexOf("^") + 1));
                    }

                }else{
                    al_vo_id.clear();
                    al_vo_Name.clear();
                    al_vo_id.add(voResponsestr.substring(0, voResponsestr.indexOf("^")));
                    al_vo_Name.add(voResponsestr.substring(voResponsestr.indexOf("^") + 1));
                }

                // On success the VO spinner is refilled with the parsed list.
                Helper.setSpinnerData(VOIndicators_New.this, sp_vo, al_vo_Name, "Select");

            } else {
                // On any reply without "$200", the text after the first five characters (or the
                // whole reply when shorter) is shown as the message, and both VO lists and the VO
                // spinner are emptied.
                Helper.showToast(VOIndicators_New.this, voResponse.length() > 5 ? voResponse.substring(5) : voResponse);
                al_vo_id.clear();
                al_vo_Name.clear();
                Helper.setSpinnerData(VOIndicators_New.this, sp_vo, al_vo_Name, "Select");
                System.out.println("fetched data for mandals...." + voResponse);
            }


        }
    };
    /**
     * Fills the count fields from a JSON reply holding "status" and the arrays "Count",
     * "VOA_Details" and "VOA_Details_Non1000". The values appear only when status is "200" and the
     * first two arrays both have entries. Each loop writes every element into the same views, so
     * with several elements the last one is what stays on screen.
     */
    @SuppressLint("HandlerLeak")
    private Handler handlVoFamilydata = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            closeProgressDialog();


            clearCountFields();
            try{
                JSONObject jsonObject=new JSONObject(voFamilyResponse);
                if (jsonObject.optString("status").equals("200")) {
                    // getJSONArray throws when a key is absent, so a reply missing any of the
                    // three arrays goes straight to the catch below.
                    JSONArray jsonArray = jsonObject.getJSONArray("Count");

                    JSONArray jsonArray_VOA_Details = jsonObject.getJSONArray("VOA_Details");
                    JSONArray jsonArray_VOA_Details_Non1000=jsonObject.getJSONArray("VOA_Details_Non1000");

                    if (jsonArray.length() > 0 && jsonArray_VOA_Details.length() > 0) {

                        for (int i=0;i<jsonArray.length();i++) {
                            et_total_families_in_VO.setText(jsonArray.getJSONObject(i).optString("TotalMembersCount"));
                            et_total_members_in_voec.setText(jsonArray.getJSONObject(i).optString("TotalShgCount"));
                        }



                        for (int i=0;i<jsonArray_VOA_Details.length();i++) {
                            tv_total_families_in_VO_in_1000.setText(jsonArray_VOA_Details.getJSONObject(i).optString("TotalVoMembers"));
                            tv_total_families_using_toilets_in_1000.setText(jsonArray_VOA_Details.getJSONObject(i).optString("ISL"));
                            tv_total_families_of_perati_thotalu_in_1000.setText(jsonArray_VOA_Details.getJSONObject(i).optString("BackyardGarden"));
                            tv_total_families_of_perati_koallu_in_1000.setText(jsonArray_VOA_Details.getJSONObject(i).optString("BackyardPoultry"));

                            tv_total_families_of_nutri_enterpises_in_1000.setText(jsonArray_VOA_Details.getJSONObject(i).optString("NutriEntreprenuer"));
                            et_total_families_of_hygine_enterprenures_in_1000.setText(jsonArray_VOA_Details.getJSONObject(i).optString("Hygiene"));
                            tv_attended_members_for_nhds_in_1000.setText(jsonArray_VOA_Details.getJSONObject(i).optString("NHD_Yes"));
                            tv_no_of_seed_developmnet_families_in_1000.setText(jsonArray_VOA_Details.getJSONObject(i).optString("SeedDevelopment"));
                            et_target_group_members.setText(jsonArray_VOA_Details.getJSONObject(i).optString("IsMember1000Days"));
                        }
                        // The Non1000 array is not part of the emptiness check above. If it is
                        // empty, the "not_in_1000" fields stay blank while the others are filled.
                        for (int i=0;i<jsonArray_VOA_Details_Non1000.length();i++) {
                            tv_total_families_in_VO_not_in_1000.setText(jsonArray_VOA_Details_Non1000.getJSONObject(i).optString("TotalVoMembers1"));
                            tv_total_families_using_toilets_not_in_1000.setText(jsonArray_VOA_Details_Non1000.getJSONObject(i).optString("ISL1"));
                            tv_total_families_of_perati_thotalu_not_in_1000.setText(jsonArray_VOA_Details_Non1000.getJSONObject(i).optString("BackyardGarden1"));
                            tv_total_families_of_perati_koallu_not_in_1000.setText(jsonArray_VOA_Details_Non1000.getJSONObject(i).optString("BackyardPoultry1"));
                            tv_total_families_of_nutri_enterpises_not_in_1000.setText(jsonArray_VOA_Details_Non1000.getJSONObject(i).optString("NutriEntreprenuer1"));
                            et_total_families_of_hygine_enterprenures_not_in_1000.setText(jsonArray_VOA_Details_Non1000.getJSONObject(i).optString("Hygiene1"));
                            tv_attended_members_for_nhds_not_in_1000.setText(jsonArray_VOA_Details_Non1000.getJSONObject(i).optString("NHD_Yes1"));
                            tv_no_of_seed_developmnet_families_not_in_1000.setText(jsonArray_VOA_Details_Non1000.getJSONObject(i).optString("SeedDevelopment1"));
                        }


                    } else {
                        Helper.showToast(VOIndicators_New.this, "Backend String Problem");
                    }

                } else if (jsonObject.optString("status").equals("100")) {
                    Helper.showToast(VOIndicators_New.this, "Backend String Problem");
                } else {

                    Helper.showToast(VOIndicators_New.this, "Error");

                }
            }catch (JSONException e) {
                // A reply that is not JSON is only logged, and the count fields stay empty.
                e.printStackTrace();

            }



        }
    };


    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Shows the target-group section only while "yes" is checked for the meeting question, and the
     * topics row only while "yes" is checked for hand-holding support. Unchecking both buttons
     * through clearFields also lands in the hidden branch.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group == rg_meeting_conducted_or_not) {
            if (rb_meeting_conducted_yes.isChecked()) {
                ll_meeting_conducted.setVisibility(View.VISIBLE);
            } else {
                ll_meeting_conducted.setVisibility(View.GONE);
            }
        }
        else if (group == rg_hand_holding_support) {
            if (rb_hand_holding_support_yes.isChecked()) {
                ll_provided_hand_holding_support_on.setVisibility(View.VISIBLE);
            } else {
                ll_provided_hand_holding_support_on.setVisibility(View.GONE);
            }
        }



    }

    /**
     * Stores the form locally instead of sending it. The row holds the JSON, the GPS point, the
     * image file path rather than an encoded image, the VO id and the app version.
     */
    private void SavedData(String jsonString)
    {
        String strImage = "";





        if (!TextUtils.isEmpty(imagePathVO)) {
            strImage = imagePathVO;
        }



        insert = dbHelper.insertintoTable("SaveData_VOIndicators",DBHelper.SaveData_VOIndicators.CC_VOColumData_cols,new String[]{jsonString,GPSVO,strImage,al_vo_id.get(sp_vo.getSelectedItemPosition() - 1),Constant.version});

        System.out.println("The insert Value is " + insert);


        // A result of 0 is treated as a failed insert, and the form stays as it is so the user can
        // try again.
        if(insert == 0){

            Helper.AlertMesg(VOIndicators_New.this,"Data Cant Be Inserted");
        }else{
            // Records the VO with the year-month part of the meeting date (yyyy-MM-dd becomes
            // yyyy-MM), which the GPS step checks to refuse a second capture. The activity then
            // starts a fresh copy of itself and finishes, giving an empty form.
            dbHelper.insertintoTable("CheckData",new String[]{"Task_Type","Datee"},new String[]{al_vo_id.get(sp_vo.getSelectedItemPosition()-1),et_date.getText().toString().trim().substring(0,7)});
            Toast.makeText(this, "Data Saved Successfully", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(VOIndicators_New.this, VOIndicators_New.class);
            startActivity(intent);
            finish();
        }
    }
    /**
     * Save path, used without the network: it validates the form and builds the same JSON as the
     * send path, then stores it with SavedData.
     */
    public void onClickSave(View view) {
        if (isValidate()) {
            SavedData(getJsonString(1));
        }
    }
    /**
     * Builds the submission as one JSON object. The role decides where Mandal_Code comes from
     * (preferences or the mandal spinner) and whether the name goes under CC_Name or Anchor_Name.
     * Each yes/no answer becomes "1" for yes and "2" otherwise. Spinner-based codes use position
     * minus one, so validation must have ruled out the "Select" entries first. If any put throws,
     * the empty string is returned.
     */
    private String getJsonString(int j) {
        String finalString = "";

        JSONObject sendingObject = new JSONObject();
        try {
            sendingObject.put("District_Code", PrefManger.getSharedPreferencesString(VOIndicators_New.this, "dist_id", ""));
            if (PrefManger.getSharedPreferencesString(VOIndicators_New.this, "desg_id", "").equals("1")) {
                sendingObject.put("Mandal_Code", PrefManger.getSharedPreferencesString(VOIndicators_New.this, "mandal_id", ""));
                sendingObject.put("CC_Name", et_ccname.getText().toString().trim());
            } else {
                sendingObject.put("Mandal_Code", al_mandal_id.get(sp_mandal.getSelectedItemPosition() - 1));
                sendingObject.put("Anchor_Name", et_ccname.getText().toString().trim());
            }
            sendingObject.put("MobileNo", et_phone.getText().toString().trim());
            sendingObject.put("Panchayat_Code", al_panId.get(sp_panchayat.getSelectedItemPosition() - 1));
            sendingObject.put("VO_ID", al_vo_id.get(sp_vo.getSelectedItemPosition() - 1));


            sendingObject.put("Meeting_Date", et_date.getText().toString().trim());
            sendingObject.put("TotalMembers_InVo", et_total_families_in_VO.getText().toString().trim());
            sendingObject.put("TotalVoMembers",tv_total_families_in_VO_in_1000.getText().toString().trim());
            sendingObject.put("TotalVoMembers1",tv_total_families_in_VO_not_in_1000.getText().toString().trim());
            sendingObject.put("TotalMembers_ISL_Used",  tv_total_families_using_toilets_in_1000.getText().toString().trim());
            sendingObject.put("TotalMembers_ISL_Used1",  tv_total_families_using_toilets_not_in_1000.getText().toString().trim());
            sendingObject.put("TotalMembers_BackYardGardening_Owned", tv_total_families_of_perati_thotalu_in_1000.getText().toString().trim());
            sendingObject.put("TotalMembers_BackYardGardening_Owned1", tv_total_families_of_perati_thotalu_not_in_1000.getText().toString().trim());

            sendingObject.put("TotalMembers_BackYardPoultry_Owned",    tv_total_families_of_perati_koallu_in_1000.getText().toString().trim());
            sendingObject.put("TotalMembers_BackYardPoultry_Owned1",    tv_total_families_of_perati_koallu_not_in_1000.getText().toString().trim());


            sendingObject.put("TotalNutriEntreprenuer_InVo",    tv_total_families_of_nutri_enterpises_in_1000  .getText().toString().trim());
            sendingObject.put("TotalNutriEntreprenuer_InVo1",    tv_total_families_of_nutri_enterpises_not_in_1000  .getText().toString().trim());
            sendingObject.put("TotalHygieneEntreprenuer_InVo",    et_total_families_of_hygine_enterprenures_in_1000  .getText().toString().trim());

            sendingObject.put("TotalHygieneEntreprenuer_InVo1",    et_total_families_of_hygine_enterprenures_not_in_1000  .getText().toString().trim());

            sendingObject.put("TotalMembers_AttendedFromNHDs",    tv_attended_members_for_nhds_in_1000  .getText().toString().trim());
            sendingObject.put("TotalMembers_AttendedFromNHDs1",    tv_attended_members_for_nhds_not_in_1000  .getText().toString().trim());


            sendingObject.put("SeedDevelopment",    tv_no_of_seed_developmnet_families_in_1000  .getText().toString().trim());

            sendingObject.put("SeedDevelopment1",    tv_no_of_seed_developmnet_families_not_in_1000  .getText().toString().trim());


            sendingObject.put("TotalMembers_InVOEC", et_total_members_in_voec.getText().toString().trim());
            sendingObject.put("TotalMembers_AttendedtoVOEC_Meeting", et_attended_members_in_voec.getText().toString().trim());
            sendingObject.put("TotalMembers_HighRisked_PregnentWomen", et_total_pregnant_women.getText().toString().trim());
            sendingObject.put("TotalMembers_Followup_HighRisked_PregnentWomen", et_total_pregnant_women_to_followup.getText().toString().trim());

            sendingObject.put("VOMeeting_Attened_MemberSelect",sp_meeting_attended.getSelectedIndexs_());

            sendingObject.put("SPMUusedHDchecklistProvidedDuring_VoVisit", rb_use_check_list_yes.isChecked() ? "1" : "2");

            sendingObject.put("TargetGroupMembes_HaveaMeeting", rb_meeting_conducted_yes.isChecked() ? "1" : "2");
            // The target-group numbers are sent only when the meeting was held; otherwise both
            // keys carry empty strings.
            if (rb_meeting_conducted_yes.isChecked()) {
                sendingObject.put("TargetGroupMembes_InVO", et_target_group_members.getText().toString().trim());
                sendingObject.put("VOMeeting_Attened_TargetGroupMembers", et_attended_group_members.getText().toString().trim());
            } else {
                sendingObject.put("TargetGroupMembes_InVO", "");
                sendingObject.put("VOMeeting_Attened_TargetGroupMembers","");
            }

            sendingObject.put("VOA_HandHolding_support", rb_hand_holding_support_yes.isChecked() ? "1" : "2");

            if (rb_hand_holding_support_yes.isChecked()) {
                sendingObject.put("VOA_Supported_Topics",sp_hand_holding_support.getSelectedIndexs_());

            } else {
                sendingObject.put("VOA_Supported_Topics","");

            }

            // The image and its GPS travel outside the JSON, as separate call parameters or table
            // columns, so these keys stay empty here.
            sendingObject.put("VOImage_GPSCoordinates", "");
            sendingObject.put("VOImage", "");
            sendingObject.put("TASK_TYPE", "1");


            finalString = sendingObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return finalString;
    }


    /**
     * Submit path. It needs the network, and there is no local fallback from here: offline data
     * goes through the save button instead.
     */
    public void onClickSend(View view) {

        if (isValidate()) {
            if (Helper.isNetworkAvailable(this)) {
                sendDataTotheServer(getJsonString(0));
            } else {
                Helper.showToast(this, "Please check internet connection");
            }
        }
    }


    /**
     * Encodes the photo file into a string on the UI thread before opening the dialog; an empty
     * path sends an empty image. The worker then sends the JSON, image, GPS point, VO id, app
     * version and the Dynamictbl_Status set in findviews.
     */
    private void sendDataTotheServer(final String jsonString) {
        final String strImage;

        if (!TextUtils.isEmpty(imagePathVO)) {
            strImage = Helper.getImageStringFromPath(imagePathVO);
        } else {
            strImage = "";
        }




        pd = new ProgressDialog(VOIndicators_New.this);
        pd.setMessage("Please Wait Sending  Data...");
        pd.setCancelable(false);
        pd.show();
        new Thread() {
            public void run() {
                WebserviceCall wsc = new WebserviceCall();
                strResponse = wsc.callCService(Constant.url_registration, "CCpt_HDCCvoLevelPTM_Method", new String[]{"InputString", "ImageString", "ImageGPSCoordinates","Vo_ID","version","Dynamictbl_Status"}, new String[]{jsonString, strImage, GPSVO,al_vo_id.get(sp_vo.getSelectedItemPosition() - 1), Constant.version, PrefManger.getSharedPreferencesString(VOIndicators_New.this,"Dynamictbl_Status","")});
                handSubmit.sendEmptyMessage(0);
            }

        }.start();
    }


    /**
     * Closes the dialog first, so it is gone on every outcome. On status "200" the VO and month
     * are recorded in CheckData, as after a local save, and the menu screen opens. Any other
     * status shows the server's "message" text.
     */
    private Handler handSubmit = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            pd.dismiss();
            pd.cancel();
            try {
                JSONObject jsonObject = new JSONObject(strResponse);
                // getString throws if "status" is missing. The catch below then logs it and shows
                // a failure message, so a malformed reply ends with the dialog closed.
                if (jsonObject.getString("status").equals("200")) {

                    System.out.println("response finalData :"+strResponse);


                    Helper.showToast(VOIndicators_New.this, "Data Submitted Successful");

                    dbHelper.insertintoTable("CheckData",new String[]{"Task_Type","Datee"},
                            new String[]{al_vo_id.get(sp_vo.getSelectedItemPosition()-1),et_date.getText().toString().trim().substring(0,7)});

                    Intent intent = new Intent(VOIndicators_New.this, Menu.class);
                    startActivity(intent);
                    finish();
                } else {
                    Helper.AlertMesg(VOIndicators_New.this, jsonObject.optString("message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                Helper.AlertMesg(VOIndicators_New.this, "Data Not Submitted. Please Try Again");
            }
        }
    };
    /**
     * Checks the fields in a fixed order and stops at the first failure, so only one error is
     * shown at a time. The photo and date checks return at once. The numeric rules are: VOEC
     * attendees at most the VOEC total (total 10 with 12 attended fails), pregnant women at most
     * 999, follow-ups at most the pregnant women, and, when a meeting was held, attended target
     * members at most the loaded target group count.
     */
    private boolean isValidate() {
        boolean b=true;
        if (ll_mandal.getVisibility() == View.VISIBLE && sp_mandal.getSelectedItemPosition() == 0) {
            Helper.setSPError(VOIndicators_New.this, sp_mandal, "Select Mandal");
            b=false;
        }
        else if (sp_panchayat.getSelectedItemPosition() == 0) {
            Helper.setSPError(VOIndicators_New.this, sp_panchayat, getString(R.string.please_select));
            b=false;
        }
        else if (sp_vo.getSelectedItemPosition() == 0) {
            Helper.setSPError(VOIndicators_New.this, sp_vo, getString(R.string.please_select));
            b=false;
        }
        else if (imagePathVO == null || imagePathVO.equals("")) {
            showToast("Please Capture VO Meeting photo",Toast.LENGTH_SHORT);
            Helper.setViewFocus(iv_meeting_photo);
            return  false;
        }
        else if (TextUtils.isEmpty(et_date.getText().toString().trim())) {
              // The date is filled only by a GPS result, so an empty date means the user has to go
              // through capture again.
              showToast("Again capture photo for date",Toast.LENGTH_SHORT);
              return  false;
        }
        else if (TextUtils.isEmpty(et_attended_members_in_voec.getText().toString().trim())) {
            Helper.setETError(et_attended_members_in_voec, "Required");
            b=false;
        }
        else if (TextUtils.isEmpty(et_total_members_in_voec.getText().toString().trim())) {
            Helper.setETError(et_total_members_in_voec, "Required");
            b=false;
        }
        else if(Integer.parseInt(et_attended_members_in_voec.getText().toString().trim())> Integer.parseInt(et_total_members_in_voec.getText().toString().trim())){
            Helper.setETError(et_attended_members_in_voec, "Not greater than total members in VO EC");
            b = false;
        }
        else if (TextUtils.isEmpty(et_total_pregnant_women.getText().toString().trim())) {
            Helper.setETError(et_total_pregnant_women, "Required");
            b=false;
        }
        else if(Integer.parseInt(et_total_pregnant_women.getText().toString().trim())> 999){
            Helper.setETError(et_total_pregnant_women, "Not greater than 999");
            b = false;
        }
        else if (TextUtils.isEmpty(et_total_pregnant_women_to_followup.getText().toString().trim())) {
            Helper.setETError(et_total_pregnant_women_to_followup, "Required");
            b=false;
        }
        else if(Integer.parseInt(et_total_pregnant_women_to_followup.getText().toString().trim())> Integer.parseInt(et_total_pregnant_women.getText().toString().trim())){
            Helper.setETError(et_total_pregnant_women_to_followup, "Not greater than total pregnant women");
            b = false;
        }
        else if (sp_meeting_attended.getSelectedIndexs_().equals("0")) {
            Helper.setSPError(VOIndicators_New.this, sp_meeting_attended, getString(R.string.please_select));
            b=false;
        }
        else if (!rb_use_check_list_yes.isChecked() && !rb_use_check_list_no.isChecked()) {
            Helper.showLongToast(VOIndicators_New.this, "Please select use HD check list");
            b=false;
        }
        else if (!rb_meeting_conducted_yes.isChecked() && !rb_meeting_conducted_no.isChecked()) {

            Helper.showLongToast(VOIndicators_New.this, "Please select meeting conducted");
            b=false;
        }
        else if (rb_meeting_conducted_yes.isChecked() && TextUtils.isEmpty(et_attended_group_members.getText().toString().trim())) {
            Helper.setETError(et_attended_group_members, "Required");
            b=false;
        }
        else if(rb_meeting_conducted_yes.isChecked() && Integer.parseInt(et_attended_group_members.getText().toString().trim())>Integer.parseInt(et_target_group_members.getText().toString().trim())){
            Helper.setETError(et_attended_group_members, "Not greater than target group members");
            b = false;
        }


        else if (!rb_hand_holding_support_yes.isChecked() && !rb_hand_holding_support_no.isChecked()) {
            Helper.showLongToast(VOIndicators_New.this, "Please select VOA hand holding support");
            b=false;
        }
        else if (rb_hand_holding_support_yes.isChecked() && sp_hand_holding_support.getSelectedIndexs_().equals("0")) {
            Helper.setSPError(VOIndicators_New.this, sp_hand_holding_support, "Please select topics");
            b=false;
        }


        return b;


    }



    /**
     * A photo needs a VO first. Without a usable GPS point (empty, or starting with "0.0"), the
     * GPS screen opens first, and its result sets the date, checks the month and only then opens
     * the camera. With a point already present, the camera opens directly.
     */
    public void onclick_captureImage(View v) {
        if (sp_vo.getSelectedItemId() == 0) {
            Helper.showToast(this, "First Select VO");
        } else {


            if (gpsPointVO == null || gpsPointVO.equals("") || gpsPointVO.trim().startsWith("0.0")) {
                startActivityForResult(new Intent(VOIndicators_New.this, GPSActivity.class), GPS_REQ_VO);

            } else {
                openCameraVO();
            }
        }
    }
    private void openCameraVO() {
        Intent intent = new Intent(VOIndicators_New.this, CameraActivity.class);
        startActivityForResult(intent, CAM_REQ_VO);
    }

    /**
     * Handles both returns of the capture flow. A camera result stores the image path and shows a
     * preview. A GPS result stores the point, accuracy and time, and then either refuses the VO
     * for this month or goes on to the camera. Any cancelled or failed return only shows a
     * message, leaving the earlier values in place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == CAM_REQ_VO) {
            imagePathVO = data.getStringExtra("image_path");
            iv_meeting_photo.setImageBitmap(Helper.getImageWithoutCrop(imagePathVO));
            String image = Helper.getImageString(imagePathVO).trim();
        } else if (resultCode == RESULT_OK && requestCode == GPS_REQ_VO) {
            gpsPointVO = data.getStringExtra("gps_data");
            GPSVO = gpsPointVO;

            gpsAccury = data.getStringExtra("gps_accuracy");
            dateTimeFromGPS = data.getExtras().getLong("gps_time");
            dateTimeFromGPSString = Helper.getDate(dateTimeFromGPS, 0);

            // The first ten characters of the formatted GPS time become the meeting date; the
            // month check and the CheckData rows use the first seven of them.
            et_date.setText(dateTimeFromGPSString.substring(0,10));

            // one submission per VO per month (yyyy-MM)
            List<List<String>> saved_Data=dbHelper.getTableColDataByANDCond("CheckData","Task_Type",new String[]{"Task_Type","Datee"},
                    new String[]{al_vo_id.get(sp_vo.getSelectedItemPosition()-1),et_date.getText().toString().trim().substring(0,7)});
            // When this VO already has a record for the month, the VO spinner goes back to
            // "Select". That position is ignored by onItemSelected, so the other fields stay until
            // another VO is picked.
            if(saved_Data.size()>0){
                Helper.showToast(VOIndicators_New.this,  "This Month Already Data Sent For This VO "+ sp_vo.getSelectedItem().toString().trim());
                sp_vo.setSelection(0);
            }else{
                openCameraVO();
            }

        } else {
            showToast("Capture Image/GPS Failed! Please Capture Again...", Toast.LENGTH_SHORT);
        }


    }




}
