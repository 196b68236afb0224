/*
 * Collects one meeting-indicators form, then either stores it as a JSON row in the local database
 * or posts it to a web service. On creation, district and mandal names are filled from shared
 * preferences, and a background thread fetches the CC name and phone for the stored mandal id; a
 * handler then writes them into the form. Radio-group changes show or hide the dependent sections,
 * isValidate checks the answers in order, and getJsonString builds the payload for both save and
 * send. Several fields are shared between worker threads and handlers: districtresponce and
 * strResponse are written off the main thread and read in handleData and handSubmit. Taking a
 * photo always runs through GPS first: captureImage_VO and onActivityResult set gpsPointVO before
 * imagePathVO.
 */
package com.talriria.mishd_indicators;

import Utils.Constant;
import Utils.DBHelper;
import Utils.WebserviceCall;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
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
import android.widget.TableLayout;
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
 * The radio-group callback drives section visibility. The click and spinner item callbacks have
 * empty bodies, so save, send and photo actions go through the public methods that take a View.
 */
public class MSIndicators extends TalririaActivity implements View.OnClickListener,RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {
    EditText et_dist,et_mandal,et_ccname,et_phone,et_hdif_in_the_form_of_loan_rs,et_hdif_balance_available_in_ms_account_rs,et_what_are_the_resolutions;
    EditText et_review_on_the_actions_takeup;
    LinearLayout ll_mandal_level_training, ll_photo, ll_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu, ll_what_are_the_gaps_identified,ll_did_cc_attended_mandal_level_convergence_meeting;
    TableLayout tl_topics_discussed;
    Spinner sp_dist, sp_mandal, sp_panchayat, sp_vo;
    /**
     * Multi-select answers are never cached from their listeners. isValidate reads
     * getSelectedIndexs_() and treats "0" as nothing chosen, and getJsonString reads
     * getSelectedIndexs_star() for the payload.
     */
    MultiSelectionSpinner sp_mandal_level_attended_programs, sp_what_are_topics_discussed, sp_mandal_level_training_attended, sp_what_are_the_gaps_identified,sp_mandal_level_convergence_meeting;
    ImageView ivMain_VO;
    RadioButton rb_did_apm_took_wise_yes, rb_did_apm_took_wise_no, rb_did_hdcc_shared_the_field_yes, rb_did_hdcc_shared_the_field_no,rb_did_cc_attended_distict_yes, rb_did_cc_attended_distict_no;
    RadioButton rb_Visited_Modal_Nutri_gardens_yes, rb_Visited_Modal_Nutri_gardens_no, rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_yes, rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_no, rb_did_cc_attended_state_no, rb_did_cc_attended_state_yes, rb_HDCC_CC_exists_yes, rb_HDCC_CC_exists_no, rb_did_cc_attended_other_yes, rb_did_cc_attended_other_no;
    RadioButton rb_did_cc_attended_mandal_level_convergence_meeting_yes,rb_did_cc_attended_mandal_level_convergence_meeting_no,rb_did_hdcc_attended_mandal_samaya_yes_,rb_did_hdcc_attended_mandal_samaya_no_;
    RadioGroup rg_did_cc_attended_state, rg_did_apm_took_wise, rg_did_hdcc_shared_the_field, rg_did_cc_attended_other, rg_HDCC_CC_exists, rg_Visited_Modal_Nutri_gardens, rg_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu, rg_did_cc_attended_distict,rg_did_cc_attended_mandal_level_convergence_meeting,rg_did_hdcc_attended_mandal_samaya_;

    /**
     * These request codes tell onActivityResult whether a result came from the camera or from the
     * GPS screen.
     */
    private final int CAM_REQ_VO = 14;
    private final int GPS_REQ_VO = 15;
    private EditText et_date;
    /**
     * Only the DatePickerDialog.OnDateSetListener named date writes to this calendar, and
     * updateLabel formats it.
     */
    Calendar myCalendar = Calendar.getInstance();
    public DatePickerDialog datePickerDialog;
    public SimpleDateFormat dateFormatter;
    /**
     * Both stay null until onActivityResult stores a GPS reading or an image path. captureImage_VO
     * and isValidate test them for null or empty.
     */
    String gpsPointVO, imagePathVO;
    /**
     * Although named for districts, this holds the raw reply of the "getCCs" call. The worker
     * thread in setData writes it, and handleData reads it after the message arrives.
     */
    String districtresponce = "";
    ArrayList<String> al_distID = new ArrayList<>();
    ArrayList<String> al_distName = new ArrayList<>();
    ArrayList<String> al_mandalID = new ArrayList<>();
    ArrayList<String> al_mandalName = new ArrayList<>();
    String mandalResponse = "";

    DatePickerDialog date2;
    DBHelper dbHelper;
    /**
     * Result of the local insert; SavedData treats 0 as failure and any other value as success.
     */
    long insert = 0l;
    ProgressDialog pd = null, progressDialog;
    /**
     * strResponse is written by the send thread and parsed in handSubmit. GPSVO only mirrors
     * gpsPointVO after a GPS result.
     */
    String strResponse = "",GPSVO="";
    /**
     * Holds "0" until a GPS result overwrites it with the returned accuracy extra.
     */
    String gpsAccury = "0";

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msindicators);
        // Any progress dialog left from an earlier state is closed before the layout is wired up.
        closeProgressDialog();
        dbHelper = new DBHelper(this);
        // Opening a readable database here makes DBHelper create or open its file before SavedData
        // later inserts into it.
        dbHelper.getReadableDatabase();
        // findViews binds the form, fills it from preferences and may already start the network
        // fetch. So it runs before the date field is set up, and it does not depend on et_date.
        findViews();

        et_date = (EditText) findViewById(R.id.et_date);
        // The yyyy-MM-dd text shown in et_date is also what gets stored under "meetingdate".
        // getJsonString sends that stored value as Meeting_Date.
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // This listener copies the picked date into myCalendar and reformats it through
        // updateLabel as dd/MM/yy.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }
        };
        et_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on the current day, taken fresh on every click.
                Calendar newCalendar = Calendar.getInstance();
                datePickerDialog = new DatePickerDialog(MSIndicators.this, new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar newDate = Calendar.getInstance();
                        newDate.set(year, monthOfYear, dayOfMonth);
                        et_date.setText(dateFormatter.format(newDate.getTime()));
                        // The date goes to preferences as well as the field, because getJsonString
                        // reads Meeting_Date from preferences and not from et_date.
                        PrefManger.putSharedPreferencesString(MSIndicators.this,"meetingdate",et_date.getText().toString().trim());
                        // The tag is the picked moment plus 86,400,000 ms (24*60*60*1000), which
                        // is exactly one day later.
                        et_date.setTag(newDate.getTimeInMillis()+(24*60*60*1000));
                    }

                }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
                // Only today and yesterday can be picked
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, newCalendar.get(Calendar.YEAR));
                cal.set(Calendar.MONTH, newCalendar.get(Calendar.MONTH));
                // Calendar is lenient, so day 1 minus 1 rolls back to the last day of the previous
                // month. Since cal keeps the current time of day, the lower bound is yesterday at
                // the same clock time.
                cal.set(Calendar.DAY_OF_MONTH, newCalendar.get(Calendar.DAY_OF_MONTH)-1);
                // The upper bound is now, so future dates are disabled; together with the lower
                // bound this spans about 24 hours of selectable days.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.getDatePicker().setMinDate(cal.getTimeInMillis());
                datePickerDialog.show();


            }
        });
    }



    /**
     * Formats myCalendar with a two-digit day, month and year separated by slashes, and clears any
     * validation error left on the field.
     */
    private void updateLabel() {
        String myFormat = "dd/MM/yy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        et_date.setText(sdf.format(myCalendar.getTime()));
        et_date.setError(null);
    }

    private void findViews() {
        ivMain_VO = (ImageView) findViewById(R.id.ivMain_VO);
        et_dist = (EditText) findViewById(R.id.et_dist);
        et_mandal = (EditText) findViewById(R.id.et_mandal);


        // Only the "dist" preference is tested. When it is empty, the mandal field is left blank
        // too and a toast reports it.
        if (!TextUtils.isEmpty(PrefManger.getSharedPreferencesString(this, "dist", ""))) {
            et_dist.setText(PrefManger.getSharedPreferencesString(this, "dist", ""));
            et_mandal.setText(PrefManger.getSharedPreferencesString(this, "mandal", ""));
        }else{
            Helper.showToast(this,"dist and mandal is empty");
        }

        et_ccname = (EditText) findViewById(R.id.et_ccname);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_hdif_in_the_form_of_loan_rs = (EditText) findViewById(R.id.et_hdif_in_the_form_of_loan_rs);
        et_hdif_balance_available_in_ms_account_rs = (EditText) findViewById(R.id.et_hdif_balance_available_in_ms_account_rs);
        et_what_are_the_resolutions = (EditText) findViewById(R.id.et_what_are_the_resolutions);
        et_review_on_the_actions_takeup = (EditText) findViewById(R.id.et_review_on_the_actions_takeup);




        ll_mandal_level_training = (LinearLayout) findViewById(R.id.ll_mandal_level_training);
        // Every dependent section starts hidden; onCheckedChanged shows or hides them as answers
        // change.
        ll_mandal_level_training.setVisibility(View.GONE);
        tl_topics_discussed = (TableLayout) findViewById(R.id.tl_topics_discussed);
        tl_topics_discussed.setVisibility(View.GONE);
        ll_photo = (LinearLayout) findViewById(R.id.ll_photo);
        ll_photo.setVisibility(View.GONE);
        ll_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu = (LinearLayout) findViewById(R.id.ll_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu);
        ll_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu.setVisibility(View.GONE);
        ll_what_are_the_gaps_identified = (LinearLayout) findViewById(R.id.ll_what_are_the_gaps_identified);
        ll_what_are_the_gaps_identified.setVisibility(View.GONE);
        ll_did_cc_attended_mandal_level_convergence_meeting = (LinearLayout) findViewById(R.id.ll_did_cc_attended_mandal_level_convergence_meeting);
        ll_did_cc_attended_mandal_level_convergence_meeting.setVisibility(View.GONE);

        rg_did_cc_attended_mandal_level_convergence_meeting= (RadioGroup) findViewById(R.id.rg_did_cc_attended_mandal_level_convergence_meeting);
        // Each group registered with this activity routes its changes to onCheckedChanged, which
        // tells them apart by reference.
        rg_did_cc_attended_mandal_level_convergence_meeting.setOnCheckedChangeListener(this);


        rg_did_apm_took_wise = (RadioGroup) findViewById(R.id.rg_did_apm_took_wise);
        rg_did_apm_took_wise.setOnCheckedChangeListener(this);
        rb_did_apm_took_wise_yes = (RadioButton) findViewById(R.id.rb_did_apm_took_wise_yes);
        rb_did_apm_took_wise_no = (RadioButton) findViewById(R.id.rb_did_apm_took_wise_no);
        rg_did_hdcc_shared_the_field = (RadioGroup) findViewById(R.id.rg_did_hdcc_shared_the_field);
        rg_did_hdcc_shared_the_field.setOnCheckedChangeListener(this);
        rb_did_cc_attended_distict_yes = (RadioButton) findViewById(R.id.rb_did_cc_attended_distict_yes);
        rb_did_cc_attended_distict_no = (RadioButton) findViewById(R.id.rb_did_cc_attended_distict_no);
        rg_did_cc_attended_other = (RadioGroup) findViewById(R.id.rg_did_cc_attended_other);
        rg_did_cc_attended_other.setOnCheckedChangeListener(this);
        rb_did_cc_attended_other_yes = (RadioButton) findViewById(R.id.rb_did_cc_attended_other_yes);
        rb_did_cc_attended_other_no = (RadioButton) findViewById(R.id.rb_did_cc_attended_other_no);
        rb_did_hdcc_shared_the_field_yes = (RadioButton) findViewById(R.id.rb_did_hdcc_shared_the_field_yes);
        rb_did_hdcc_shared_the_field_no = (RadioButton) findViewById(R.id.rb_did_hdcc_shared_the_field_no);

        rg_HDCC_CC_exists = (RadioGroup) findViewById(R.id.rg_HDCC_CC_exists);
        rg_HDCC_CC_exists.setOnCheckedChangeListener(this);
        rb_HDCC_CC_exists_yes = (RadioButton) findViewById(R.id.rb_HDCC_CC_exists_yes);
        rb_HDCC_CC_exists_no = (RadioButton) findViewById(R.id.rb_HDCC_CC_exists_no);
        rg_did_cc_attended_state = (RadioGroup) findViewById(R.id.rg_did_cc_attended_state);
        rg_did_cc_attended_state.setOnCheckedChangeListener(this);
        rb_did_cc_attended_state_yes = (RadioButton) findViewById(R.id.rb_did_cc_attended_state_yes);
        rb_did_cc_attended_state_no = (RadioButton) findViewById(R.id.rb_did_cc_attended_state_no);
        rb_did_cc_attended_distict_yes = (RadioButton) findViewById(R.id.rb_did_cc_attended_distict_yes);
        rb_did_cc_attended_distict_no = (RadioButton) findViewById(R.id.rb_did_cc_attended_distict_no);


        rg_Visited_Modal_Nutri_gardens = (RadioGroup) findViewById(R.id.rg_Visited_Modal_Nutri_gardens);
        rg_Visited_Modal_Nutri_gardens.setOnCheckedChangeListener(this);
        rb_Visited_Modal_Nutri_gardens_yes = (RadioButton) findViewById(R.id.rb_Visited_Modal_Nutri_gardens_yes);
        rb_Visited_Modal_Nutri_gardens_no = (RadioButton) findViewById(R.id.rb_Visited_Modal_Nutri_gardens_no);

        rg_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu = (RadioGroup) findViewById(R.id.rg_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu);
        rg_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu.setOnCheckedChangeListener(this);
        rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_yes = (RadioButton) findViewById(R.id.rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_yes);
        rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_no = (RadioButton) findViewById(R.id.rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_no);

        rb_did_cc_attended_mandal_level_convergence_meeting_yes = (RadioButton) findViewById(R.id.rb_did_cc_attended_mandal_level_convergence_meeting_yes);
        rb_did_cc_attended_mandal_level_convergence_meeting_no = (RadioButton) findViewById(R.id.rb_did_cc_attended_mandal_level_convergence_meeting_no);




        sp_mandal_level_convergence_meeting = (MultiSelectionSpinner) findViewById(R.id.sp_mandal_level_convergence_meeting);
        // Items come from string arrays in resources. The listener callbacks are empty because the
        // selection is read back only at validation and JSON time.
        sp_mandal_level_convergence_meeting.setItems(getResources().getStringArray(R.array.mandal_level_convergence_meeting));
        sp_mandal_level_convergence_meeting.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedIndices(List<Integer> indices) {

            }

            @Override
            public void selectedStrings(List<String> strings) {

            }
        });

        sp_mandal_level_attended_programs = (MultiSelectionSpinner) findViewById(R.id.sp_mandal_level_attended_programs);
        sp_mandal_level_attended_programs.setItems(getResources().getStringArray(R.array.mandal_level_attended_programs));
        sp_mandal_level_attended_programs.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedIndices(List<Integer> indices) {

            }

            @Override
            public void selectedStrings(List<String> strings) {

            }
        });

        sp_what_are_topics_discussed = (MultiSelectionSpinner) findViewById(R.id.sp_what_are_topics_discussed);
        sp_what_are_topics_discussed.setItems(getResources().getStringArray(R.array.topics_discussed_msindicators));
        sp_mandal_level_training_attended= (MultiSelectionSpinner) findViewById(R.id.sp_mandal_level_training_attended);
        sp_mandal_level_training_attended.setItems(getResources().getStringArray(R.array.mandal_level_train_attended_msindicators));
        sp_what_are_topics_discussed.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedIndices(List<Integer> indices) {

            }

            @Override
            public void selectedStrings(List<String> strings) {

            }
        });
        sp_mandal_level_training_attended.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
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




        // The CC name and phone are fetched only when a network is available; otherwise they stay
        // blank and the user sees a toast.
        if (Helper.isNetworkAvailable(this))
            setData();
        else
            Helper.showToast(this, "NetWork is Not Available");
    }




    @Override
    public void onClick(View view) {

    }

    /**
     * Groups are matched by reference. The APM group uses checkedId, while the others read their
     * Yes/No buttons. Changes in the hdcc-shared, other, state and HDCC_CC_exists groups match no
     * branch and change nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup rg, int checkedId) {
        if (rg == rg_did_apm_took_wise) {
            if (checkedId == R.id.rb_did_apm_took_wise_yes) {
                sp_what_are_topics_discussed.setVisibility(View.VISIBLE);
                // Yes shows both the topics spinner and its table, and No hides both, so the
                // topics question appears only when the review was taken.
                tl_topics_discussed.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.rb_did_apm_took_wise_no) {
                sp_what_are_topics_discussed.setVisibility(View.GONE);
                tl_topics_discussed.setVisibility(View.GONE);
            }
        }else if (rg ==rg_Visited_Modal_Nutri_gardens) {
            // A Yes on nutri-garden visits reveals the SPMU-guidelines question and the photo
            // section. sendDataTotheServer later uses ll_photo's visibility to decide whether GPS
            // and image go with the request.
            if (rb_Visited_Modal_Nutri_gardens_yes.isChecked()) {
                ll_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu.setVisibility(View.VISIBLE);
                ll_photo.setVisibility(View.VISIBLE);
            } else if (rb_Visited_Modal_Nutri_gardens_no.isChecked()) {
                ll_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu.setVisibility(View.GONE);
                ll_photo.setVisibility(View.GONE);
            }
        }else if(rg == rg_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu){
            if (rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_yes.isChecked()) {
                // The gaps section appears only for a No on guidelines. Hiding it does not clear
                // the spinner, but getJsonString drops the gaps value whenever the answer is Yes.
                ll_what_are_the_gaps_identified.setVisibility(View.GONE);

            } else if (rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_no.isChecked()) {
                ll_what_are_the_gaps_identified.setVisibility(View.VISIBLE);
            }
        } else if (rg ==rg_did_cc_attended_mandal_level_convergence_meeting) {
            if (rb_did_cc_attended_mandal_level_convergence_meeting_yes.isChecked()) {
                // The convergence-meeting list is shown only after a Yes. isValidate and
                // getJsonString check the same button.
                ll_did_cc_attended_mandal_level_convergence_meeting.setVisibility(View.VISIBLE);
            } else if (rb_did_cc_attended_mandal_level_convergence_meeting_no.isChecked()) {
                ll_did_cc_attended_mandal_level_convergence_meeting.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }



    /**
     * Shows a progress dialog, then calls "getCCs" on a new thread with the mandal id from
     * preferences. The reply lands in districtresponce, and handleData is signalled afterwards to
     * fill the CC fields on the main thread.
     */
    public void setData() {
        showProgressDialog("Fetching Data.Please Wait...");
        new Thread() {
            @Override
            public void run() {
                WebserviceCall wsc = new WebserviceCall();
                districtresponce = wsc.callCService(Constant.url_registration, "getCCs", new String[]{"mandal_id"}
                        , new String[]{PrefManger.getSharedPreferencesString(MSIndicators.this, "mandal_id", "")});
                // The message is sent only after the response field is assigned, so the handler
                // always reads the finished reply.
                handleData.sendEmptyMessage(0);

            }
        }.start();
    }

    // Fills the district spinner from "id^name" entries separated by '$'
    @SuppressLint("HandlerLeak")
    private Handler handleDistData = new Handler() {

        // substring(5) drops "$200" and the following separator. For example "$200$1^A$2^B" yields
        // ids [1, 2] and names [A, B]. Each entry must contain '^'. The mandal lists are emptied,
        // so the mandal spinner is reset to just the "Select" prompt.
        public void handleMessage(Message msg) {
            closeProgressDialog();
            if (districtresponce.startsWith("$200")) {
                String distArr[] = districtresponce.substring(5).split("\\$");
                al_distName.clear();
                al_distID.clear();
                al_mandalID.clear();
                al_mandalName.clear();
                for (int i = 0; i < distArr.length; i++) {
                    al_distID.add(distArr[i].substring(0, distArr[i].indexOf("^")));
                    al_distName.add(distArr[i].substring(distArr[i].indexOf("^") + 1));
                }
                Helper.setSpinnerData(MSIndicators.this, sp_dist, al_distName, "Select");
                Helper.setSpinnerData(MSIndicators.this, sp_mandal, al_mandalName, "Select");
            }
        }
    };

   @SuppressLint("HandlerLeak")
   private Handler handleData = new Handler() {

        // The dialog from setData is closed first, so it goes away whatever the reply contains.
        public void handleMessage(Message msg) {
            closeProgressDialog();
            if (districtresponce.startsWith("$200")) {
                // The code skips the five characters "$200" plus one more and splits the rest on
                // '^'. For example, "$200$Name^9999" gives ["Name", "9999"]. Index 0 becomes the
                // CC name and index 1, when present, the phone.
                String distArr[] = districtresponce.substring(5).split("\\^");

                // split drops trailing empty strings, so a remainder of just "^" gives an empty
                // array. This check then leaves both fields unchanged.
                if (distArr.length > 0) {
                    et_ccname.setText(distArr[0]);
                    et_phone.setText(distArr.length > 1 ? distArr[1] : "");
                }
            } else if (districtresponce.startsWith("$100-No data")) {
                et_ccname.setText("");
                et_phone.setText("");
            }
        }
    };



    /**
     * Mode 0 makes getJsonString include the local image path, because the saved row keeps the
     * path instead of the encoded image.
     */
    public void onClickSave(View view) {
        if (isValidate())
            SavedData(getJsonString(0));

    }
    private void SavedData(String jsonString) {
        // The whole form goes into the "MsIndicators" table as a single JSON string in the one
        // column passed.
        insert = dbHelper.insertintoTable("MsIndicators", DBHelper.MsIndicators.MsIndicators_cols, new String[]{jsonString});
        System.out.println("The insert Value is " + insert);
        if (insert == 0) {
            Helper.AlertMesg(this, "Data Cant Be Inserted");
        } else {
            Toast.makeText(this, "Data Saved Successfully", Toast.LENGTH_SHORT).show();
            // On success a fresh copy of this activity starts and this one finishes, which leaves
            // an empty form for the next entry.
            Intent intent = new Intent(this, MSIndicators.class);
            startActivity(intent);
            finish();
        }

    }

    /**
     * Mode 1 leaves Image_VOMeetingString out of the JSON, because sendDataTotheServer passes the
     * encoded image as its own parameter.
     */
    public void onClickSend(View view) {
        if (isValidate()) {
            if (Helper.isNetworkAvailable(this))
                sendDataTotheServer(getJsonString(1));
            else
                Helper.showToast(this, "Please check internet connection");
        }
    }




    /**
     * Builds the payload for both save (i == 0, image path included) and send (any other i, path
     * omitted). Follow-up keys carry their values only when the answer that opens them is Yes, and
     * are sent as empty strings otherwise. If a JSONException occurs, the empty string is returned
     * and the caller saves or sends that.
     */
    private String getJsonString(int i) {
        String finalString = "";
        JSONObject sendingObject = new JSONObject();
        try {
            sendingObject.put("District_Code", PrefManger.getSharedPreferencesString(this, "dist_id", ""));
            sendingObject.put("Mandal_Code", PrefManger.getSharedPreferencesString(this, "mandal_id", ""));
            // The ternary returns the trimmed text or an empty string, so no surrounding spaces
            // reach the payload.
            sendingObject.put("CC_Cluster_Name", et_ccname.getText().toString().trim().length()>0? et_ccname.getText().toString().trim():"");
            sendingObject.put("MobileNo", et_phone.getText().toString().trim().length()>0?et_phone.getText().toString().trim():"");
            sendingObject.put("Meeting_Date", PrefManger.getSharedPreferencesString(this,"meetingdate",""));
            sendingObject.put("sp_mandal_level_attended_programs",sp_mandal_level_attended_programs.getSelectedIndexs_star());
            sendingObject.put("Mandal_Training_Attended",sp_mandal_level_training_attended.getSelectedIndexs_star());
            sendingObject.put("APM_HDActivities_MsMeeting", rb_did_apm_took_wise_yes.isChecked() ? "Yes" : "No");
            sendingObject.put("Topics_Discussed", sp_what_are_topics_discussed.getSelectedIndexs_star());
            sendingObject.put("CC_Observations_MsMeeting", rb_did_hdcc_shared_the_field_yes.isChecked() ? "Yes" : "No");
            // CC_Exists is always sent empty; the HDCC_CC_exists radio buttons are not read here.
            sendingObject.put("CC_Exists", "");
            sendingObject.put("Resolutions_Made_MsMeetings", et_what_are_the_resolutions.getText().toString().trim());
            sendingObject.put("APM_Review_Resolutions", et_review_on_the_actions_takeup.getText().toString().trim());
            sendingObject.put("CC_AttendedMeeting_HD", rb_did_cc_attended_distict_yes.isChecked() ? "Yes" : "No");
            sendingObject.put("CC_Attended_StateLevel_Meeting", rb_did_cc_attended_state_yes.isChecked() ? "Yes" : "No");
            sendingObject.put("CC_AttendedOtherthan_HDActivities", rb_did_cc_attended_other_yes.isChecked() ? "Yes" : "No");
            sendingObject.put("HDIF_Form_Loan", et_hdif_in_the_form_of_loan_rs.getText().toString().trim());
            sendingObject.put("HDIF_Bal_MSAccnt", et_hdif_balance_available_in_ms_account_rs.getText().toString().trim());
            // Both branches send CC_Attended_Mandal_Level, as "Yes" in the first and "No" in the
            // second. They differ only in whether the convergence list is attached.
            if (rb_did_cc_attended_mandal_level_convergence_meeting_yes.isChecked()){
                sendingObject.put("CC_Attended_Mandal_Level", rb_did_cc_attended_mandal_level_convergence_meeting_yes.isChecked() ? "Yes" : "No");
                sendingObject.put("Mandal_Level_Convergence_Meeting", sp_mandal_level_convergence_meeting.getSelectedIndexs_star());
            }else {
                sendingObject.put("CC_Attended_Mandal_Level", rb_did_cc_attended_mandal_level_convergence_meeting_yes.isChecked() ? "Yes" : "No");
                sendingObject.put("Mandal_Level_Convergence_Meeting","");
            }
            sendingObject.put("Model_nutrigardens", rb_Visited_Modal_Nutri_gardens_yes.isChecked() ? "Yes" : "No");

            // When the visit answer is Yes but neither guidelines button is checked, neither key
            // is added. isValidate rejects that state before either click path gets here.
            if (rb_Visited_Modal_Nutri_gardens_yes.isChecked()){
                sendingObject.put("Model_Nutrigardens_SPMU", rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_yes.isChecked() ? "Yes" : "No");
                if (rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_no.isChecked()){
                    sendingObject.put("Gaps_Identified", sp_what_are_the_gaps_identified.getSelectedIndexs_star());
                }else if(rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_yes.isChecked()){
                    sendingObject.put("Gaps_Identified", "");
                }
            }else {
                sendingObject.put("Model_Nutrigardens_SPMU", "");
                sendingObject.put("Gaps_Identified","");
            }
            sendingObject.put("Transaction_Date",Helper.getDate("gps_time",0));
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // The GPS time is parsed as yyyy-MM-dd HH:mm:ss to derive its two-digit month and
                // four-digit year. If the string has another shape, the ParseException is caught
                // and both keys are omitted, while the rest of the object still builds.
                Date date = dateFormat.parse(Helper.getDate("gps_time",0));
                String monthValue = (String) DateFormat.format("MM", date);
                String yearValue = (String) DateFormat.format("yyyy", date);
                sendingObject.put("monthValue", monthValue);
                sendingObject.put("yearValue", yearValue);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            sendingObject.put("Is_Active", "Y");
            sendingObject.put("InsertedFrom", "M");
            sendingObject.put("HD_Version", Constant.version);
            // org.json removes a key when put is given null, so GPS_VOMeeting is absent until a
            // GPS reading has been taken.
            sendingObject.put("GPS_VOMeeting", gpsPointVO);
            String str = imagePathVO;
            // A null or empty path becomes "", so the key always carries a string in save mode.
            if (TextUtils.isEmpty(imagePathVO)) {
                str = "";
            }
            if (i == 0) {
                sendingObject.put("Image_VOMeetingString",str);
            }
            finalString = sendingObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return finalString;
    }





    /**
     * The image is encoded on the main thread before the blocking, non-cancellable dialog appears.
     * The worker thread then chooses the parameters by ll_photo's visibility: visible sends the
     * GPS point and image, hidden sends blanks for both.
     */
    private void sendDataTotheServer(final String jsonString) {
        String strImage;
        if (!TextUtils.isEmpty(imagePathVO))
            strImage = Helper.getImageString(imagePathVO);
        else
            strImage = "";
        pd = new ProgressDialog(this);
        pd.setMessage("Please Wait Sending  Data...");
        pd.setCancelable(false);
        pd.show();
        // s is the final copy of the encoded image that the anonymous thread reads.
        final String s = strImage;
        new Thread() {
            public void run() {
                WebserviceCall wsc = new WebserviceCall();
                if (ll_photo.getVisibility() == View.VISIBLE)
                    strResponse = wsc.callCService(Constant.url_registration, "CCpt_MsMeetings_Method", new String[]{"CCpt_MsMeetings", "GPS_VOMeeting", "Image_VOMeetingString", "version"}, new String[]{jsonString, gpsPointVO, s, Constant.version});
                else
                    strResponse = wsc.callCService(Constant.url_registration, "CCpt_MsMeetings_Method", new String[]{"CCpt_MsMeetings", "GPS_VOMeeting", "Image_VOMeetingString", "version"}, new String[]{jsonString, "", "", Constant.version});
                // The handler is signalled only after strResponse has been set, so handSubmit
                // parses the completed reply.
                handSubmit.sendEmptyMessage(0);
            }
        }.start();
    }

    private Handler handSubmit = new Handler() {
        public void handleMessage(Message msg) {
            // The dialog is dismissed before parsing, so it closes on every outcome. A null or
            // non-JSON reply falls into the catch, a failure message is shown, and the form
            // stays open.
            pd.dismiss();
            pd.cancel();
            try {
                JSONObject jsonObject = new JSONObject(strResponse);
                // Only status "200" counts as success; it opens Menu and finishes this screen. Any
                // other status shows the server's "message", which optString returns as empty when
                // missing. A reply without "status" throws into the catch.
                if (jsonObject.getString("status").equals("200")) {
                    System.out.println("response finalData :" + strResponse);
                    Helper.showToast(MSIndicators.this, "Data Submitted Successful");

                    Intent intent = new Intent(MSIndicators.this, Menu.class);
                    startActivity(intent);
                    finish();
                } else {
                    Helper.AlertMesg(MSIndicators.this, jsonObject.optString("message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                Helper.AlertMesg(MSIndicators.this, "Data Not Submitted. Please Try Again");
            }

        }
    };
    /**
     * Runs a single if/else chain in form order, so only the first failing answer is reported and
     * the rest are skipped. Follow-up questions are checked only when their opening answer is Yes,
     * which mirrors the visibility rules in onCheckedChanged.
     */
    private boolean isValidate() {
        boolean b = true;

        // Only the visible date text is checked. The picker listener writes the same value to
        // preferences at the same time.
        if (TextUtils.isEmpty(et_date.getText().toString().trim())) {
            Helper.showLongToast(this, getString(R.string.please_select) + " " + getString(R.string.meeting_date));
            b = false;
        } else if (sp_mandal_level_attended_programs.getSelectedIndexs_().equals("0")) {
            Helper.setSPError(this, sp_mandal_level_attended_programs, getString(R.string.please_select) + " " + getString(R.string.mandal_level_attended_programs));
            b = false;
        } else if (sp_mandal_level_training_attended.getSelectedIndexs_().equals("0")) {
            Helper.setSPError(this, sp_mandal_level_training_attended, getString(R.string.please_select));
            b = false;
        } else if (!rb_did_apm_took_wise_yes.isChecked()&&!rb_did_apm_took_wise_no.isChecked()) {
            Helper.showLongToast(this, getString(R.string.please_select) + " " + getString(R.string.did_apm_took_vo_wise_review_on_hd_activities_in_ms_meeting));
            b = false;
        } else if (rb_did_apm_took_wise_yes.isChecked() && sp_what_are_topics_discussed.getSelectedIndexs_().equals("0")) {
            Helper.setSPError(this, sp_what_are_topics_discussed, getString(R.string.please_select) + " " + getString(R.string.what_are_the_topics_discussed));
            b = false;
        } else if (!rb_did_hdcc_shared_the_field_yes.isChecked() && !rb_did_hdcc_shared_the_field_no.isChecked()) {
            Helper.showLongToast(this, getString(R.string.please_select) + " " + getString(R.string.did_hdcc_shared_the_field_visit_observations_in_ms_meeting));
            b = false;
        } else if (TextUtils.isEmpty(et_what_are_the_resolutions.getText().toString().trim())) {
            Helper.setETError(et_what_are_the_resolutions, getString(R.string.please_enter));
            b = false;
        } else if (!rb_did_cc_attended_distict_yes.isChecked() && !rb_did_cc_attended_distict_no.isChecked()) {
            Helper.showLongToast(this, getString(R.string.please_select) + " " + getString(R.string.did_cc_attendend_district_level_review_meeting_on_hd));
            b = false;
        } else if(!rb_did_cc_attended_state_yes.isChecked() && !rb_did_cc_attended_state_no.isChecked()){
            Helper.showLongToast(this, getString(R.string.please_select) + " " + getString(R.string.did_cc_attendend_state_level_review_meeting_on_hd));
            b = false;
        } else if(!rb_did_cc_attended_other_yes.isChecked() && !rb_did_cc_attended_other_no.isChecked()){
            Helper.showLongToast(this, getString(R.string.please_select) + " " + getString(R.string.did_cc_attendend_other_than_hd_activities));
            b = false;
        } else if (TextUtils.isEmpty(et_hdif_in_the_form_of_loan_rs.getText().toString().trim())) {
            Helper.setETError(et_hdif_in_the_form_of_loan_rs, getString(R.string.please_enter));
            b = false;
        } else if (TextUtils.isEmpty(et_hdif_balance_available_in_ms_account_rs.getText().toString().trim())) {
            Helper.setETError(et_hdif_balance_available_in_ms_account_rs, getString(R.string.please_enter));
            b = false;
        } else if (!rb_Visited_Modal_Nutri_gardens_yes.isChecked() && !rb_Visited_Modal_Nutri_gardens_no.isChecked()) {
            Helper.showLongToast(this, getString(R.string.please_select) + " " + getString(R.string.visited_modal_nutri_gardens));
            b = false;
        } else if (rb_Visited_Modal_Nutri_gardens_yes.isChecked()&&!rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_yes.isChecked()&&!rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_no.isChecked()) {
            Helper.showLongToast(this, getString(R.string.please_select) + " " + getString(R.string.is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu));
            b = false;
        } else if (rb_Visited_Modal_Nutri_gardens_yes.isChecked()&&rb_is_the_modal_nutri_garden_is_as_per_the_guidelines_provided_by_spmu_no.isChecked()&&(sp_what_are_the_gaps_identified.getSelectedIndexs_().equals("0"))) {
            Helper.setSPError(this, sp_what_are_the_gaps_identified, getString(R.string.please_select));
            b = false;
        }else if (rb_Visited_Modal_Nutri_gardens_yes.isChecked()&&TextUtils.isEmpty(imagePathVO)) {
            showToast(getString(R.string.please_select)+ " " +getString(R.string.model_nutrigarden_photo), Toast.LENGTH_SHORT);
            Helper.setViewFocus(ivMain_VO);
            return false;
        }else if (!rb_did_cc_attended_mandal_level_convergence_meeting_yes.isChecked()&&!rb_did_cc_attended_mandal_level_convergence_meeting_no.isChecked()) {
            Helper.showLongToast(this, getString(R.string.please_select) + " " + getString(R.string.did_cc_attended_mandal_level_convergence_meeting));
            b = false;
        } else if (rb_did_cc_attended_mandal_level_convergence_meeting_yes.isChecked()&&(sp_mandal_level_convergence_meeting.getSelectedIndexs_().equals("0"))) {
            Helper.setSPError(this, sp_mandal_level_convergence_meeting, getString(R.string.please_select));
            b = false;
        }


        return b;
    }




    /**
     * A GPS fix is required before the camera opens. A point that is null, empty or starts with
     * "0.0" sends the user to the GPS screen first, and its result then opens the camera from
     * onActivityResult.
     */
    public void captureImage_VO(View v) {
        if (gpsPointVO != null && !gpsPointVO.equals("") && !gpsPointVO.trim().startsWith("0.0"))
            openCameraVO();
        else
            startActivityForResult(new Intent(this, GPSActivity.class), GPS_REQ_VO);
    }

    private void openCameraVO() {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("cam_orientation", 1);
        startActivityForResult(intent, CAM_REQ_VO);

    }

    /**
     * A camera result stores the image path and shows the picture. A GPS result stores the point
     * and accuracy, then opens the camera at once. Every other outcome, including a cancelled
     * result, shows the failure toast and changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == CAM_REQ_VO) {
            // This path is what isValidate checks, what getJsonString stores in save mode, and
            // what sendDataTotheServer encodes.
            imagePathVO = data.getStringExtra("image_path");
            ivMain_VO.setImageBitmap(Helper.getImageWithoutCrop(imagePathVO));
            Helper.getImageString(imagePathVO).trim();
        } else if (resultCode == RESULT_OK && requestCode == GPS_REQ_VO) {
            gpsPointVO = data.getStringExtra("gps_data");
            GPSVO = gpsPointVO;
            gpsAccury = data.getStringExtra("gps_accuracy");
            // Because the camera opens straight after the GPS result, one tap on captureImage_VO
            // yields both the location and the photo.
            openCameraVO();
        } else {
            showToast("Capture Image/GPS Failed! Please Capture Again...", Toast.LENGTH_SHORT);
        }

    }


}
