/*
 * Shows an anchor person's district, name and phone, and uploads meeting records queued in four
 * local tables (state, district, mandal and VO level) to a web service one row at a time. Each
 * send button resets that level's counters and UID vector, then calls the level's meeting method.
 * That method picks the first row whose UID is not yet in the vector, records the UID and starts a
 * background thread. The thread stores the reply in the shared strResponse field and posts to the
 * level's Handler, which parses the JSON status, deletes the row on success or on a matching
 * "already submitted" reply, refreshes the pending count and either sends the next row or shows a
 * summary toast. Anchor details come from the getAnchorData service when a network is available,
 * otherwise from the first row of HD_Anchor_Master, and are copied into shared preferences;
 * onResume refreshes all four pending counts.
 */
package com.talriria.mishd_indicators.anchor_person;

import Utils.Constant;
import Utils.DBHelper;
import Utils.WebserviceCall;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.blue.camlib.TalririaActivity;
import com.blue.camlib.utils.Helper;
import com.talriria.mishd_indicators.PrefManger;
import com.talriria.mishd_indicators.R;
import com.talriria.mishd_indicators.hd_cc.VOIndicators_New;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks on the four send rows itself through onClick, and implements the spinner
 * callbacks with empty bodies.
 */
public class AnchorPersonPerforming extends TalririaActivity
		implements View.OnClickListener,AdapterView.OnItemSelectedListener{

	/**
	 * Filled by handleData when online or by the offline branch of findviews; et_date is only set
	 * through the date picker.
	 */
	EditText et_district, et_date, et_anchor_person_name, et_phone_no;
	Spinner sp_district_;
	/**
	 * Tappable rows that each start one level's upload; onClick tells them apart by comparing
	 * references.
	 */
	RelativeLayout rl_Anchor_SendSavedStateData,rl_Anchor_SendSavedDistrictData,rl_Anchor_SendSavedMandalData,rl_Anchor_SendSavedVOData;
	/**
	 * Pending-row counts, one per level, set from table sizes after every reply and again in
	 * onResume.
	 */
	TextView tv_misCount_State,tv_misCount_district,tv_misCount_mandal,tv_misCount_VO;

	
	/**
	 * Reassigned by each meeting method to a new handle on ConvergenceCCModules.db, which that
	 * method closes before it returns.
	 */
	SQLiteDatabase db;
	DBHelper dbHelper;
	/**
	 * Set by onActivityResult from the returned extras; the time and its formatted string are
	 * forwarded to the screen opened next.
	 */
	String gpsData;
	long dateTimeFromGPS;
	String dateTimeFromGPSString;

	/**
	 * Filled in step by handleDistData, so index i of al_distID and index i of al_distName
	 * describe the same district.
	 */
	ArrayList<String> al_distID = new ArrayList<String>();
	ArrayList<String> al_distName = new ArrayList<String>();
	/**
	 * Raw reply shared by loadDist and setData; the worker thread writes it before posting, and
	 * the handler reads it afterwards.
	 */
	String districtresponce = "";

	/**
	 * Rows expected in the current run for each level, taken from the table size when the button
	 * is tapped and lowered by one for every "already submitted" reply.
	 */
	int totalCount_state=0, totalCount_district = 0, totalCount_mandal = 0, totalCount_VO = 0;

	/**
	 * UID of the row currently being sent for each level; the handler deletes the row with exactly
	 * this UID.
	 */
	String uid_state="",uid_district = "", uid_mandal = "", uid_vo = "";
	/**
	 * UIDs already sent in the current run, one vector per level. Each send button clears its
	 * level's vector, so a row that failed is tried again on a later tap.
	 */
	Vector<String> vec_state_uid = new Vector<String>();
	Vector<String> vec_district_uid = new Vector<String>();
	Vector<String> vec_mandal_uid = new Vector<String>();
	Vector<String> vec_VO_uid = new Vector<String>();

	/**
	 * Payload of the row currently being sent, as read from its table; the mandal one may be
	 * rewritten to carry image data.
	 */
	String finalString_state = "";
	String finalString_district = "";
	String finalString_mandal = "";
	/**
	 * VO row values read by anchorVOMeeting and handed to sendDataAnchorVO; voID holds the
	 * CC_GPSVOMeeting column.
	 */
	String finalString_VO="", GPSNutri = "", ImageNutriString = "",GPSVOMeeting="",voID = "",ImageVOMeetingString="";

	/**
	 * Reply of the last web service call, written by all four send threads; each handler parses it
	 * after its own thread posts the empty message.
	 */
	String strResponse = null;
	/**
	 * Per-run tallies; a level's run reports its summary once success plus fail equals that
	 * level's total.
	 */
	int SuccessCout_state = 0, SuccessCout_district = 0, SuccessCout_mandal = 0, SuccessCout_vo = 0;
	int failCount_state = 0, failCount_district = 0, failCount_mandal = 0, failCount_VO = 0;

	/**
	 * Uses Locale.US so the digits in the formatted date do not depend on the device locale.
	 */
	public SimpleDateFormat dateFormatter;
	public DatePickerDialog datePickerDialog;

	@SuppressWarnings("deprecation")
	@SuppressLint("HandlerLeak")
	private Handler handStateSubmit = new Handler() {
		public void handleMessage(Message msg) {
			closeProgressDialog();
			try {
				// A null or non-JSON reply throws here and falls through to the catch below.
				JSONObject jsonObject = new JSONObject(strResponse);
				// Status "200" means the server accepted the row, so it is counted and deleted.
				if (jsonObject.getString("status").equals("200"))  {
					List<List<String>> lists_state;

					System.out.println("response finalData :"+ strResponse);
					SuccessCout_state++;

					// Deleting the row keeps it from being sent again on a later tap.
					dbHelper.deleteRowData(AnchorPersonPerforming.this, "SaveData_StateLevelPTM",
							new String[] { "UID" },
							new String[] { uid_state });

					// Re-query so the label shows what is still pending; a null result is
					// displayed as 0.
					lists_state = dbHelper.getDataByQuery("select * from SaveData_StateLevelPTM");
					tv_misCount_State.setText(String.valueOf(
							lists_state != null ? lists_state.size() : 0));

					// Example: 3 rows, first two succeed, third fails: after the third reply 2 + 1
					// = 3 equals the total and the summary is shown instead of another send.
					if (totalCount_state == (SuccessCout_state + failCount_state)) {

						Helper.showLongToast(AnchorPersonPerforming.this,
								"Data Submitted Successfully");
						Helper.showLongToast(AnchorPersonPerforming.this,
								"Success records is" + SuccessCout_state
										+ "\n failed count is"
										+ failCount_state);
					} else {
						// Not finished yet, so the next row whose UID is not in vec_state_uid is
						// sent.
						anchorStateMeeting();
					}
				} else if(jsonObject.getString("status").equals("100") && jsonObject.get("message").equals("Data is already submitted for given month")){
					// The row counts as neither success nor failure, so lowering the total keeps
					// the end test reachable: with 3 rows, one success, this reply and one failure
					// give total 2 and 1 + 1 = 2.
					totalCount_state--;

					dbHelper.deleteRowData(AnchorPersonPerforming.this, "SaveData_StateLevelPTM",
							new String[] { "UID" },
							new String[] { uid_state });

					List<List<String>> lists_state = dbHelper.getDataByQuery("select * from SaveData_StateLevelPTM");
					tv_misCount_State.setText(String.valueOf(
							lists_state != null ? lists_state.size() : 0));
					// Carries on while any row remains, including rows that failed earlier in this
					// run; this branch shows no summary toast.
					if(lists_state.size() > 0)
						anchorStateMeeting();

				}else if(jsonObject.getString("status").equals("100") && jsonObject.get("message").equals("Data is already submitted")){
					// Handles the shorter "already submitted" message the same way, and also shows
					// the server's message text.
					totalCount_state--;

					dbHelper.deleteRowData(AnchorPersonPerforming.this, "SaveData_StateLevelPTM",
							new String[] { "UID" },
							new String[] { uid_state });

					List<List<String>> lists_state = dbHelper.getDataByQuery("select * from SaveData_StateLevelPTM");
					tv_misCount_State.setText(String.valueOf(
							lists_state != null ? lists_state.size() : 0));
					Helper.showToast(AnchorPersonPerforming.this,String.valueOf(jsonObject.get("message")));

					if(lists_state.size() > 0){
						anchorStateMeeting();
					}
					else
					{
						tv_misCount_State.setText(String.valueOf(
								lists_state != null ? lists_state.size() : 0));

					}

				}

				else {
					// Any other reply counts as a failure; the row stays in the table, and since
					// its UID is already in vec_state_uid the next call passes over it.
					List<List<String>> lists_state;
					lists_state = dbHelper.getDataByQuery("select * from SaveData_StateLevelPTM");
					tv_misCount_State.setText(String.valueOf(
							lists_state != null ? lists_state.size() : 0));
					failCount_state++;

					// The summary for a run that ends on a failure also appends the "Already
					// Submitted" line.
					if (totalCount_state == (SuccessCout_state + failCount_state)) {

						Helper.showLongToast(AnchorPersonPerforming.this,
								"Success records is" + SuccessCout_state
										+ "\n failed count is"
										+ failCount_state
										+ "\n Already Submitted");

					} else {
						anchorStateMeeting();
					}
				}
			} catch (Exception e) {
				// Any exception stops the chain: no further row is sent until the button is tapped
				// again, and unsent rows stay in the table.
				e.printStackTrace();
				Helper.showLongToast(AnchorPersonPerforming.this,
						"Data sending failed, please try again");
			}
		}

		;
	};

	@SuppressWarnings("deprecation")
	private Handler handDistrictSubmit = new Handler() {
		// Same flow as handStateSubmit, applied to SaveData_AnchorDistrict with uid_district, its
		// own counters and anchorDistrictMeeting for the next row.
		public void handleMessage(Message msg) {
			closeProgressDialog();
			try {
				JSONObject jsonObject = new JSONObject(strResponse);
				if (jsonObject.getString("status").equals("200"))  {
					List<List<String>> lists_district;

					System.out.println("response finalData :"+ strResponse);
					SuccessCout_district++;

					dbHelper.deleteRowData(AnchorPersonPerforming.this, "SaveData_AnchorDistrict",
							new String[] { "UID" },
							new String[] { uid_district });

					lists_district = dbHelper.getDataByQuery("select * from SaveData_AnchorDistrict");
					tv_misCount_district.setText(String.valueOf(
							lists_district != null ? lists_district.size() : 0));

					if (totalCount_district == (SuccessCout_district + failCount_district)) {

						Helper.showLongToast(AnchorPersonPerforming.this,
								"Data Submitted Successfully");
						Helper.showLongToast(AnchorPersonPerforming.this,
								"Success records is" + SuccessCout_district
										+ "\n failed count is"
										+ failCount_district);
					} else {
						anchorDistrictMeeting();
					}
				} else if(jsonObject.getString("status").equals("100") && jsonObject.get("message").equals("Data is already submitted for given month")){
					// A duplicate for the month is dropped from the table and removed from the
					// expected total without counting.
					totalCount_district--;

					dbHelper.deleteRowData(AnchorPersonPerforming.this, "SaveData_AnchorDistrict",
							new String[] { "UID" },
							new String[] { uid_district });

					List<List<String>> lists_district = dbHelper.getDataByQuery("select * from SaveData_AnchorDistrict");
					tv_misCount_district.setText(String.valueOf(
							lists_district != null ? lists_district.size() : 0));
					if(lists_district.size() > 0)
						anchorDistrictMeeting();

				}else if(jsonObject.getString("status").equals("100") && jsonObject.get("message").equals("Data is already submitted")){
					totalCount_district--;

					dbHelper.deleteRowData(AnchorPersonPerforming.this, "SaveData_AnchorDistrict",
							new String[] { "UID" },
							new String[] { uid_district });

					List<List<String>> lists_district = dbHelper.getDataByQuery("select * from SaveData_AnchorDistrict");
					tv_misCount_district.setText(String.valueOf(
							lists_district != null ? lists_district.size() : 0));
					Helper.showToast(AnchorPersonPerforming.this,String.valueOf(jsonObject.get("message")));

					if(lists_district.size() > 0){
						anchorDistrictMeeting();
					}
					else
					{
						tv_misCount_district.setText(String.valueOf(
								lists_district != null ? lists_district.size() : 0));

					}

				}

				else {
					List<List<String>> lists_district;
					lists_district = dbHelper.getDataByQuery("select * from SaveData_AnchorDistrict");
					tv_misCount_district.setText(String.valueOf(
							lists_district != null ? lists_district.size() : 0));
					// The failed row is kept; vec_district_uid already holds its UID, so the next
					// call skips it.
					failCount_district++;

					if (totalCount_district == (SuccessCout_district + failCount_district)) {

						Helper.showLongToast(AnchorPersonPerforming.this,
								"Success records is" + SuccessCout_district
										+ "\n failed count is"
										+ failCount_district
										+ "\n Already Submitted");

					} else {
						anchorDistrictMeeting();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				Helper.showLongToast(AnchorPersonPerforming.this,
						"Data sending failed, please try again");
			}
		}

		;
	};

	@SuppressWarnings("deprecation")
	private Handler handMandalSubmit = new Handler() {
		// Same flow as handStateSubmit, applied to SaveData_AnchorMandal with uid_mandal, its own
		// counters and anchorMandalMeeting for the next row.
		public void handleMessage(Message msg) {
			closeProgressDialog();
			try {
				JSONObject jsonObject = new JSONObject(strResponse);
				if (jsonObject.getString("status").equals("200"))  {
					List<List<String>> lists_mandal;

					System.out.println("response finalData :"+ strResponse);
					SuccessCout_mandal++;

					dbHelper.deleteRowData(AnchorPersonPerforming.this, "SaveData_AnchorMandal",
							new String[] { "UID" },
							new String[] { uid_mandal });

					lists_mandal = dbHelper.getDataByQuery("select * from SaveData_AnchorMandal");
					tv_misCount_mandal.setText(String.valueOf(
							lists_mandal != null ? lists_mandal.size() : 0));

					if (totalCount_mandal == (SuccessCout_mandal + failCount_mandal)) {

						Helper.showLongToast(AnchorPersonPerforming.this,
								"Data Submitted Successfully");
						Helper.showLongToast(AnchorPersonPerforming.this,
								"Success records is" + SuccessCout_mandal
										+ "\n failed count is"
										+ failCount_mandal);
					} else {
						anchorMandalMeeting();
					}
				} else if(jsonObject.getString("status").equals("100") && jsonObject.get("message").equals("Data is already submitted for given month")){
					// A duplicate for the month is dropped from the table and removed from the
					// expected total without counting.
					totalCount_mandal--;

					dbHelper.deleteRowData(AnchorPersonPerforming.this, "SaveData_AnchorMandal",
							new String[] { "UID" },
							new String[] { uid_mandal });

					List<List<String>> lists_mandal = dbHelper.getDataByQuery("select * from SaveData_AnchorMandal");
					tv_misCount_mandal.setText(String.valueOf(
							lists_mandal != null ? lists_mandal.size() : 0));
					if(lists_mandal.size() > 0)
						anchorMandalMeeting();

				}else if(jsonObject.getString("status").equals("100") && jsonObject.get("message").equals("Data is already submitted")){
					totalCount_mandal--;

					dbHelper.deleteRowData(AnchorPersonPerforming.this, "SaveData_AnchorMandal",
							new String[] { "UID" },
							new String[] { uid_mandal });

					List<List<String>> lists_mandal = dbHelper.getDataByQuery("select * from SaveData_AnchorMandal");
					tv_misCount_mandal.setText(String.valueOf(
							lists_mandal != null ? lists_mandal.size() : 0));
					Helper.showToast(AnchorPersonPerforming.this,String.valueOf(jsonObject.get("message")));

					if(lists_mandal.size() > 0){
						anchorMandalMeeting();
					}
					else
					{
						tv_misCount_mandal.setText(String.valueOf(
								lists_mandal != null ? lists_mandal.size() : 0));

					}

				}

				else {
					List<List<String>> lists_mandal;
					lists_mandal = dbHelper.getDataByQuery("select * from SaveData_AnchorMandal");
					tv_misCount_mandal.setText(String.valueOf(
							lists_mandal != null ? lists_mandal.size() : 0));
					// The failed row is kept; vec_mandal_uid already holds its UID, so the next
					// call skips it.
					failCount_mandal++;

					if (totalCount_mandal == (SuccessCout_mandal + failCount_mandal)) {

						Helper.showLongToast(AnchorPersonPerforming.this,
								"Success records is" + SuccessCout_mandal
										+ "\n failed count is"
										+ failCount_mandal
										+ "\n Already Submitted");

					} else {
						anchorMandalMeeting();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				Helper.showLongToast(AnchorPersonPerforming.this,
						"Data sending failed, please try again");
			}
		}

		;
	};

	@SuppressWarnings("deprecation")
	private Handler handVOSubmit = new Handler() {
		// Handles the reply for one VO row; unlike the other levels it recognises only one
		// "already submitted" message.
		public void handleMessage(Message msg) {
			closeProgressDialog();
			try {
				JSONObject jsonObject = new JSONObject(strResponse);

				if (jsonObject.getString("status").equals("200"))  {
					List<List<String>> lists_vo;

					System.out.println("response finalData :"+ strResponse);
					SuccessCout_vo++;

					dbHelper.deleteRowData(AnchorPersonPerforming.this, "SaveData_VOIndicators",
							new String[] { "UID" },
							new String[] { uid_vo });

					lists_vo =dbHelper.getDataByQuery("select * from SaveData_VOIndicators");
					tv_misCount_VO.setText(String.valueOf(
							lists_vo != null ? lists_vo.size() : 0));

					if (totalCount_VO == (SuccessCout_vo + failCount_VO)) {

						Helper.showLongToast(AnchorPersonPerforming.this,
								"Data Submitted Successfully");
						Helper.showLongToast(AnchorPersonPerforming.this,
								"Success records is" + SuccessCout_vo
										+ "\n failed count is" + failCount_VO);
					} else {
						anchorVOMeeting();
					}
				} else if(jsonObject.getString("status").equals("100") && jsonObject.get("message").equals("Data is already submitted for this Vo in current month")){
					totalCount_VO--;

					dbHelper.deleteRowData(AnchorPersonPerforming.this, "SaveData_VOIndicators",
							new String[] { "UID" },
							new String[] { uid_vo });

					List<List<String>> lists_VO = dbHelper.getDataByQuery("select * from SaveData_VOIndicators");
					tv_misCount_VO.setText(String.valueOf(
							lists_VO != null ? lists_VO.size() : 0));
					Helper.showLongToast(AnchorPersonPerforming.this,String.valueOf(jsonObject.get("message")));

					// When nothing is left the tallies are shown here, because this branch does
					// not run the end test.
					if(lists_VO.size() == 0){
						Helper.showLongToast(AnchorPersonPerforming.this,
								"Success records is" + SuccessCout_vo
										+ "\n failed count is" + failCount_VO);
						tv_misCount_VO.setText(String.valueOf(
								lists_VO != null ? lists_VO.size() : 0));

					}
					else
					{
						anchorVOMeeting();
					}

				}

				else {
					List<List<String>> lists_vo;
					lists_vo =dbHelper.getDataByQuery("select * from SaveData_VOIndicators");
					tv_misCount_VO.setText(String.valueOf(
							lists_vo != null ? lists_vo.size() : 0));
					// Counted as failed and kept in the table; the UID in vec_VO_uid makes the
					// next call pass over it.
					failCount_VO++;

					if (totalCount_VO == (SuccessCout_vo + failCount_VO)) {

						Helper.showLongToast(AnchorPersonPerforming.this,
								"Success records is" + SuccessCout_vo
										+ "\n failed count is" + failCount_VO
										+ "\n Already Submitted");

					} else {
						anchorVOMeeting();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				Helper.showLongToast(AnchorPersonPerforming.this,
						"Data sending failed, please try again");
			}
		}

		;
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_anchor_person_performing);


		dbHelper = new DBHelper(this);
		// This readable handle is replaced on the first send by the handle each meeting method
		// opens.
		db = dbHelper.getReadableDatabase();

		dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

		// Must run after setContentView, because findviews looks up views in that layout.
		findviews();
	}

	private void findviews() {
		et_district = (EditText) findViewById(R.id.et_district);
		et_anchor_person_name = (EditText) findViewById(R.id.et_anchor_person_name);
		et_phone_no = (EditText) findViewById(R.id.et_phone_no);
		et_date = (EditText) findViewById(R.id.et_date);
		rl_Anchor_SendSavedStateData =(RelativeLayout)findViewById(R.id.rl_Anchor_SendSavedStateData);
		rl_Anchor_SendSavedDistrictData =(RelativeLayout)findViewById(R.id.rl_Anchor_SendSavedDistrictData);
		rl_Anchor_SendSavedMandalData =(RelativeLayout)findViewById(R.id.rl_Anchor_SendSavedMandalData);
		rl_Anchor_SendSavedVOData =(RelativeLayout)findViewById(R.id.rl_Anchor_SendSavedVOData);

		tv_misCount_State =(TextView)findViewById(R.id.tv_misCount_State);
		tv_misCount_district =(TextView)findViewById(R.id.tv_misCount_district);
		tv_misCount_mandal =(TextView)findViewById(R.id.tv_misCount_mandal);
		tv_misCount_VO =(TextView)findViewById(R.id.tv_misCount_VO);
		rl_Anchor_SendSavedStateData.setOnClickListener(this);
		rl_Anchor_SendSavedDistrictData.setOnClickListener(this);
		rl_Anchor_SendSavedMandalData.setOnClickListener(this);
		rl_Anchor_SendSavedVOData.setOnClickListener(this);
		// Shows 0 until onResume replaces it with the real pending count.
		tv_misCount_district.setText(String.valueOf(totalCount_district));

		et_date.setOnClickListener(new View.OnClickListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View view) {
				// The picker opens on the current date.
				Calendar newCalendar = Calendar.getInstance();
				datePickerDialog = new DatePickerDialog(
						AnchorPersonPerforming.this,
						new DatePickerDialog.OnDateSetListener() {
							@Override
							public void onDateSet(DatePicker view, int year,
												  int monthOfYear, int dayOfMonth) {
								Calendar newDate = Calendar.getInstance();
								// monthOfYear is zero-based as Calendar.set expects; the formatter
								// prints months one-based, so 0 becomes "01".
								newDate.set(year, monthOfYear, dayOfMonth);
								et_date.setText(dateFormatter.format(newDate
										.getTime()));
								// The chosen date is kept under "meetingdate" in shared
								// preferences.
								PrefManger.putSharedPreferencesString(AnchorPersonPerforming.this,"meetingdate",et_date.getText().toString().trim());
								// The tag holds the picked instant plus 86,400,000 ms (24 * 60 *
								// 60 * 1000), one day later.
								et_date.setTag(newDate.getTimeInMillis() + 24 * 60 * 60 * 1000);
							}

						}, newCalendar.get(Calendar.YEAR), newCalendar
						.get(Calendar.MONTH), newCalendar
						.get(Calendar.DAY_OF_MONTH));

				// Stops the user from picking any date after the current moment.
				datePickerDialog.getDatePicker()
						.setMaxDate(System.currentTimeMillis());
				datePickerDialog.show();
			}
		});


		// Online, the anchor details are fetched from the service; offline, they come from the
		// local master table.
		if (Helper.isNetworkAvailable(AnchorPersonPerforming.this))
			setData();
		else
		{
			// Row 0 is read directly, column 2 as the name and column 3 as the phone, so the table
			// must hold at least one row.
			List<List<String>> anchorRows=dbHelper.getTableData("HD_Anchor_Master");

			et_district.setText(PrefManger.getSharedPreferencesString(AnchorPersonPerforming.this,"dist",""));
			et_anchor_person_name.setText(anchorRows.get(0).get(2));
			et_phone_no.setText(anchorRows.get(0).get(3));
			// Cached under "anchorname" and "phone", the same keys handleData writes when online.
			PrefManger.putSharedPreferencesString(AnchorPersonPerforming.this,"anchorname",anchorRows.get(0).get(2));
			PrefManger.putSharedPreferencesString(AnchorPersonPerforming.this,"phone",anchorRows.get(0).get(3));
		}

	}

	/**
	 * Fetches the district list on a background thread with an empty getDistrictsResult argument;
	 * handleDistData parses the reply on the UI thread.
	 */
	public void loadDist() {
		showProgressDialog("Fetching Data.Please Wait...");
		new Thread() {
			public void run() {
				WebserviceCall wsc = new WebserviceCall();
				districtresponce = wsc.callCService(Constant.url_registration,
						"getDistricts", new String[] { "getDistrictsResult" },
						new String[] { "" });

				System.out
						.println("Response data for Districts..........."
								+ districtresponce);

				handleDistData.sendEmptyMessage(0);
			};
		}.start();
	}


	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
	}

	@SuppressLint("HandlerLeak")
	private Handler handleDistData = new Handler() {
		public void handleMessage(Message msg) {
			closeProgressDialog();
			// Only a reply starting with "$200" is parsed; any other reply leaves both lists as
			// they were.
			if (districtresponce.startsWith("$200")) {
				// Drops the first five characters, then splits on '$' into entries of the form
				// id^name.
				String[] distArr = districtresponce.substring(5)
						.split("\\$");
				al_distName.clear();
				al_distID.clear();
				for (int i = 0; i < distArr.length; i++) {
					// Text before the first '^' is the id and text after it the name, so "12^Abc"
					// gives id "12" and name "Abc"; an entry without '^' gives indexOf -1 and
					// substring throws.
					al_distID.add(distArr[i].substring(0,
							distArr[i].indexOf("^")));
					al_distName.add(distArr[i].substring(distArr[i]
							.indexOf("^") + 1));
				}



			}
		};
	};

	/**
	 * Sends the district id saved under "dist_id" to getAnchorData; the reply lands in
	 * districtresponce and handleData fills the form from it.
	 */
	public void setData() {
		showProgressDialog("Fetching Data.Please Wait...");
		new Thread() {
			public void run() {
				WebserviceCall wsc = new WebserviceCall();
				districtresponce = wsc.callCService(Constant.url_registration,
						"getAnchorData", new String[] { "dist_id" },
						new String[] { PrefManger.getSharedPreferencesString(AnchorPersonPerforming.this,"dist_id","")});

				System.out
						.println("Response data for Districts..........."
								+ districtresponce);

				handleData.sendEmptyMessage(0);
			};
		}.start();
	}


	@SuppressLint("HandlerLeak")
	private Handler handleData = new Handler() {
		public void handleMessage(Message msg) {
			closeProgressDialog();
			// The reply is read as '^'-separated fields after the first five characters: field 0
			// is the anchor name, field 1, when present, the phone number. On any other status the
			// fields stay as they were.
			if (districtresponce.startsWith("$200")) {
				String[] distArr = districtresponce.substring(5)
						.split("\\^");

				et_district.setText(PrefManger.getSharedPreferencesString(AnchorPersonPerforming.this,"dist",""));
				et_anchor_person_name.setText(distArr[0]);
				et_phone_no.setText(distArr.length > 1 ? distArr[1] : "");
				PrefManger.putSharedPreferencesString(AnchorPersonPerforming.this,"anchorname",et_anchor_person_name.getText().toString().trim());
				PrefManger.putSharedPreferencesString(AnchorPersonPerforming.this,"phone",et_phone_no.getText().toString().trim());

			}
		};
	};


	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}



	public void onclick_SLM(View view) {
				Intent intent = new Intent(AnchorPersonPerforming.this, StateLevelPTM.class);
				startActivity(intent);

	}

	public void onclick_DLM(View view) {

		Intent intent = new Intent(AnchorPersonPerforming.this, DistrictLevelPTM.class);
		startActivity(intent);

	}

	/**
	 * Request codes matched in onActivityResult: 130 opens the mandal screen, 131 the district
	 * screen and 132 the state screen.
	 */
	private int mandal_gpsRequestCode = 130;
	private int dist_gpsRequestCode = 131;
	private int state_gpsRequestCode = 132;

	public void onclick_MLM(View view) {


		Intent intent = new Intent(AnchorPersonPerforming.this, AnchorPerson_MandalMeeting_New.class);
		// With FLAG_ACTIVITY_CLEAR_TOP, an existing instance of the target in the task is brought
		// forward and the activities above it are closed.
		intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Needs both RESULT_OK and a non-null intent; anything else, a cancel included, shows the
		// GPS toast.
		if (RESULT_OK == resultCode && data != null) {
			if (mandal_gpsRequestCode == requestCode) {
				// Reads the "gps_data" and "gps_time" extras; the time is also formatted with
				// Helper.getDate for the next screen.
				gpsData = data.getExtras().getString("gps_data");
				dateTimeFromGPS = data.getExtras().getLong("gps_time");
				dateTimeFromGPSString = Helper.getDate(dateTimeFromGPS, 0);

				// The target screen opens only while a network is available, and it receives both
				// the raw time and the formatted one.
				if (Helper.isNetworkAvailable(this)) {
					Intent intent = new Intent(AnchorPersonPerforming.this, AnchorPerson_MandalMeeting_New.class);
					intent.putExtra("Milli_secs_of_Current_date",dateTimeFromGPS);
					intent.putExtra("Current_date",dateTimeFromGPSString);
					intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				} else {
					Helper.showToast(this, "Plese check internet connection");
				}

			} else if (dist_gpsRequestCode == requestCode) {
				gpsData = data.getExtras().getString("gps_data");
				dateTimeFromGPS = data.getExtras().getLong("gps_time");
				dateTimeFromGPSString = Helper.getDate(dateTimeFromGPS, 0);

				if (Helper.isNetworkAvailable(this)) {
					Intent intent = new Intent(AnchorPersonPerforming.this, DistrictLevelPTM.class);
					intent.putExtra("Milli_secs_of_Current_date",dateTimeFromGPS);
					intent.putExtra("Current_date",dateTimeFromGPSString);
					intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				} else {
					Helper.showToast(this, "Plese check internet connection");
				}

			}
			else if (state_gpsRequestCode == requestCode) {
				gpsData = data.getExtras().getString("gps_data");
				dateTimeFromGPS = data.getExtras().getLong("gps_time");
				dateTimeFromGPSString = Helper.getDate(dateTimeFromGPS, 0);

				if (Helper.isNetworkAvailable(this)) {
					Intent intent = new Intent(AnchorPersonPerforming.this, StateLevelPTM.class);
					intent.putExtra("Milli_secs_of_Current_date",dateTimeFromGPS);
					intent.putExtra("Current_date",dateTimeFromGPSString);
					intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				} else {
					Helper.showToast(this, "Plese check internet connection");
				}

			}

		} else {
			Helper.showToast(this, "GPS not captured try again");
		}
	}

	public void onclick_VLM(View view) {

		Intent intent = new Intent(AnchorPersonPerforming.this, VOIndicators_New.class);
		startActivity(intent);

	}


	/**
	 * Only checks that a date was picked, flagging et_date with an error when it is empty.
	 */
	private boolean isValidate() {
		boolean status = true;
		if (TextUtils.isEmpty(et_date.getText().toString().trim())) {
			status = false;
			Helper.setETError(et_date, "Please Select Date");
		}
		return status;
	}

	public void Anchor_SendSavedDistrictData(View view) {
	}

	public void Mis_SendSavedMandalData(View view) {
	}

	public void Mis_SendSavedVOData(View view) {
	}

	@Override
	public void onClick(View v) {
		// Each branch starts a fresh run: clearing the vector lets rows that failed earlier be
		// tried again, and zeroed counters keep the end test correct.
		if(v == rl_Anchor_SendSavedStateData){
			if (Helper.isNetworkAvailable(this)) {
				vec_state_uid.clear();
				totalCount_state = 0;
				SuccessCout_state = 0;
				failCount_state = 0;

				List<List<String>> lists_district = dbHelper.getDataByQuery(
						"select * from SaveData_StateLevelPTM");
				// An empty table starts nothing and only shows a toast.
				if (lists_district.size() > 0) {
					try {
						// The run's total is the table size at tap time.
						totalCount_state=lists_district.size();
						anchorStateMeeting();
					} catch (Exception e) {
						// Exceptions from the first send are only printed; the run is not started
						// again.
						e.printStackTrace();
					}
				} else {
					Helper.showToast(this, "Data is not Available");
				}
			} else {
				Helper.showToast(this, "Network not available");
			}
		}
		else if (v == rl_Anchor_SendSavedDistrictData) {
			if (Helper.isNetworkAvailable(this)) {
				vec_district_uid.clear();
				totalCount_district = 0;
				SuccessCout_district = 0;
				failCount_district = 0;

				List<List<String>> lists_district = dbHelper.getDataByQuery(
						"select * from SaveData_AnchorDistrict");
				if (lists_district.size() > 0) {
					try {
						totalCount_district=lists_district.size();
						anchorDistrictMeeting();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					Helper.showToast(this, "Data is not Available");
				}
			} else {
				Helper.showToast(this, "Network not available");
			}
		}
		else if (v == rl_Anchor_SendSavedMandalData) {
			if (Helper.isNetworkAvailable(this)) {
				vec_mandal_uid.clear();
				totalCount_mandal = 0;
				SuccessCout_mandal = 0;
				failCount_mandal = 0;

				List<List<String>> lists_mandal = dbHelper.getDataByQuery(
						"select * from SaveData_AnchorMandal");
				if (lists_mandal.size() > 0) {
					try {
						totalCount_mandal=lists_mandal.size();
						anchorMandalMeeting();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					Helper.showToast(this, "Data is not Available");
				}
			} else {
				Helper.showToast(this, "Network not available");
			}
		}
		else if (v == rl_Anchor_SendSavedVOData) {

			if (Helper.isNetworkAvailable(this)) {
				// The VO run resets its own vector and counters before reading
				// SaveData_VOIndicators.
				vec_VO_uid.clear();
				totalCount_VO = 0;
				SuccessCout_vo = 0;
				failCount_VO = 0;

				List<List<String>> lists_vo = dbHelper.getDataByQuery(
						"select * from SaveData_VOIndicators");
				if (lists_vo.size() > 0) {
					try {
						totalCount_VO=lists_vo.size();
						anchorVOMeeting();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					Helper.showToast(this, "Data is not Available");
				}

			} else {
				Helper.showToast(this, "Network not available");
			}
		}
	}

	@SuppressLint({"Recycle", "WrongConstant"})
	private void anchorStateMeeting() {

		// Opened by file name rather than through dbHelper, and closed at the end of this method.
		db = openOrCreateDatabase("ConvergenceCCModules.db", SQLiteDatabase.CREATE_IF_NECESSARY, null);
		String query2 = "select * from SaveData_StateLevelPTM";
		Cursor c1 = db.rawQuery(query2, null);
		// An empty table means no send, no progress dialog and no handler call, so the chain ends
		// quietly.
		if (c1.getCount() > 0) {
			// Moves the cursor from before the first row to the first row.
			c1.moveToNext();
			uid_state = c1.getString(c1.getColumnIndex("UID"));
			// skip rows already sent in this session
			while (vec_state_uid.contains(uid_state) && c1.moveToNext())
				uid_state = c1.getString(c1.getColumnIndex("UID"));

			// Re-reads the UID at the cursor's position after the loop, so the UID and payload
			// come from the same row.
			uid_state = c1.getString(c1.getColumnIndex("UID"));
			finalString_state = c1.getString(c1.getColumnIndex("StateLevelPTM_SaveData"));

			// Added before sending, so the next call passes over this row whether the reply is a
			// success or a failure.
			vec_state_uid.add(uid_state);
			// Without a network the chain stops here with a toast, and no counter changes.
			if (Helper.isNetworkAvailable(getApplicationContext()))
				sendDataAnchorState(finalString_state);
			else
				Helper.showToast(this, "No Network Available please Try Again");
		}

		c1.close();
		db.close();
	}

	@SuppressLint({"Recycle", "WrongConstant"})
	private void anchorDistrictMeeting() {

		db = openOrCreateDatabase("ConvergenceCCModules.db", SQLiteDatabase.CREATE_IF_NECESSARY, null);
		String query2 = "select * from SaveData_AnchorDistrict";
		Cursor c1 = db.rawQuery(query2, null);
		if (c1.getCount() > 0) {
			c1.moveToNext();
			uid_district = c1.getString(c1.getColumnIndex("UID"));
			// skip rows already sent in this session
			while (vec_district_uid.contains(uid_district) && c1.moveToNext())
				uid_district = c1.getString(c1.getColumnIndex("UID"));

			uid_district = c1.getString(c1.getColumnIndex("UID"));
			finalString_district = c1.getString(c1.getColumnIndex("Anchor_DistrictSaveData"));

			vec_district_uid.add(uid_district);
			if (Helper.isNetworkAvailable(getApplicationContext()))
				sendDataAnchorDistrict(finalString_district);
			else
				Helper.showToast(this, "No Network Available please Try Again");
		}

		c1.close();
		db.close();
	}

	@SuppressLint({"Recycle", "WrongConstant"})
	private void anchorMandalMeeting() {

		db = openOrCreateDatabase("ConvergenceCCModules.db", SQLiteDatabase.CREATE_IF_NECESSARY, null);
		String query2 = "select * from SaveData_AnchorMandal";
		Cursor c1 = db.rawQuery(query2, null);
		if (c1.getCount() > 0) {
			c1.moveToNext();
			uid_mandal = c1.getString(c1.getColumnIndex("UID"));
			// skip rows already sent in this session
			while (vec_mandal_uid.contains(uid_mandal) && c1.moveToNext())
				uid_mandal = c1.getString(c1.getColumnIndex("UID"));

			uid_mandal = c1.getString(c1.getColumnIndex("UID"));
			finalString_mandal = c1.getString(c1.getColumnIndex("Anchor_MandalSaveData"));

			vec_mandal_uid.add(uid_mandal);
			try{
				// If the stored payload has an Image_VOMeetingString key, its value is rewritten
				// before sending.
				JSONObject finaljsonObject = new JSONObject(finalString_mandal);
				if(finaljsonObject.has("Image_VOMeetingString")){
					if(finaljsonObject.optString("Image_VOMeetingString").length() > 0)
					{
						// A non-empty value is treated as a path and replaced with the result of
						// Helper.getImageStringFromPath.
						finaljsonObject.put("Image_VOMeetingString",Helper.getImageStringFromPath(finaljsonObject.optString("Image_VOMeetingString")));
					}
					else
					{
						finaljsonObject.put("Image_VOMeetingString","");
					}
					finalString_mandal = finaljsonObject.toString();
				}
			} catch (JSONException e) {
				// A payload that is not valid JSON is sent as it was stored.
				e.printStackTrace();
			}
			if (Helper.isNetworkAvailable(getApplicationContext()))
				sendDataAnchorMandal(finalString_mandal);
			else
				Helper.showToast(this, "No Network Available please Try Again");
		}

		c1.close();
		db.close();
	}

	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}

	@SuppressLint({"Recycle", "WrongConstant"})
	private void anchorVOMeeting() {

		db = openOrCreateDatabase("ConvergenceCCModules.db", SQLiteDatabase.CREATE_IF_NECESSARY, null);
		String query2 = "select * from SaveData_VOIndicators";
		Cursor c1 = db.rawQuery(query2, null);
		if (c1.getCount() > 0) {
			c1.moveToNext();
			uid_vo = c1.getString(c1.getColumnIndex("UID"));
			// skip rows already sent in this session
			while (vec_VO_uid.contains(uid_vo) && c1.moveToNext())
				uid_vo = c1.getString(c1.getColumnIndex("UID"));

			uid_vo = c1.getString(c1.getColumnIndex("UID"));
			finalString_VO = c1.getString(c1.getColumnIndex("CC_VOSaveData"));

			// Nutrition GPS and image columns are passed as separate request fields, not inside
			// the JSON.
			GPSNutri = c1.getString(c1.getColumnIndex("CC_GPSNutri"));
			ImageNutriString = c1.getString(c1.getColumnIndex("CC_ImageNutriString"));

			// voID receives the CC_GPSVOMeeting column, and sendDataAnchorVO sends this field as
			// Vo_ID.
			voID = c1.getString(c1.getColumnIndex("CC_GPSVOMeeting"));
			ImageVOMeetingString = c1.getString(c1.getColumnIndex("CC_ImageVOMeetingString"));

			vec_VO_uid.add(uid_vo);
			if (Helper.isNetworkAvailable(getApplicationContext()))
				sendDataAnchorVO(finalString_VO,GPSNutri,ImageNutriString,voID,ImageVOMeetingString);
			else
				Helper.showToast(this, "No Network Available please Try Again");
		}

		c1.close();
		db.close();
	}

	/**
	 * The web call runs off the UI thread; jsonString is final so the thread can capture it.
	 */
	private void sendDataAnchorState(final String jsonString) {
		showProgressDialog("Please Wait Sending  Data...");
		new Thread() {
			public void run() {
				WebserviceCall wsc = new WebserviceCall();
				strResponse = wsc
						.callCService(
								Constant.url_registration,
								"APpt_StateMeetings_Method",
								new String[] { "AApt_StateMeetings", "version"},
								new String[] { jsonString, Constant.version});
				// The empty message hands control to handStateSubmit on the UI thread, which
				// closes the dialog opened above.
				handStateSubmit.sendEmptyMessage(0);
			};

		}.start();
	}

	private void sendDataAnchorDistrict(final String jsonString) {
		showProgressDialog("Please Wait Sending  Data...");
		new Thread() {
			public void run() {
				WebserviceCall wsc = new WebserviceCall();
				strResponse = wsc
						.callCService(
								Constant.url_registration,
								"APpt_DistrictMeetings_Method",
								new String[] { "AApt_DistrictMeetings", "version"},
								new String[] { jsonString, Constant.version});
				handDistrictSubmit.sendEmptyMessage(0);
			};

		}.start();
	}

	private void sendDataAnchorMandal(final String jsonString) {
		showProgressDialog("Please Wait Sending  Data...");
		new Thread() {
			public void run() {
				WebserviceCall wsc = new WebserviceCall();
				// Mandal images travel inside the JSON, so GPS_VOMeeting and Image_VOMeetingString
				// are sent empty.
				strResponse = wsc
						.callCService(
								Constant.url_registration,
								"APpt_MandalMeetings_Method",
								new String[] { "AApt_MandalMeetings", "GPS_VOMeeting","Image_VOMeetingString","version"},
								new String[] { jsonString,"","", Constant.version});
				handMandalSubmit.sendEmptyMessage(0);
			};

		}.start();
	}

	private void sendDataAnchorVO(final String jsonString,final String GPSnutri,final String ImageNutriString,final String GPSvo,final String Imagevostring) {
		showProgressDialog("Please Wait Sending  Data...");
		new Thread() {
			public void run() {
				WebserviceCall wsc = new WebserviceCall();
				// The image field is Helper.getImageString of the stored nutrition image, trimmed;
				// Dynamictbl_Status comes from shared preferences, empty when unset.
				strResponse = wsc
						.callCService(
								Constant.url_registration,
								"CCpt_HDCCvoLevelPTM_Method",
								new String[] { "InputString", "ImageString", "ImageGPSCoordinates", "Vo_ID", "version","Dynamictbl_Status"},
								new String[] { jsonString,
										Helper.getImageString(ImageNutriString).trim(),
										GPSnutri,
										voID,
										Constant.version,
										PrefManger.getSharedPreferencesString(AnchorPersonPerforming.this,"Dynamictbl_Status","")});
				handVOSubmit.sendEmptyMessage(0);
			};

		}.start();
	}

	@Override
	protected void onResume() {
		// Runs each time the activity returns to the foreground, such as after a screen opened
		// here closes, so all four counts match the tables.
		super.onResume();
		List<List<String>> lists_state, lists_district, lists_mandal, lists_VO;

			lists_state = dbHelper.getDataByQuery("select * from SaveData_StateLevelPTM");
			lists_district = dbHelper.getDataByQuery("select * from SaveData_AnchorDistrict");

			lists_mandal = dbHelper.getDataByQuery("select * from SaveData_AnchorMandal");
			lists_VO = dbHelper.getDataByQuery("select * from SaveData_VOIndicators");

			tv_misCount_State.setText(String.valueOf(lists_state != null ? lists_state.size() : 0));

			tv_misCount_district.setText(String.valueOf(lists_district != null ? lists_district.size() : 0));
			tv_misCount_mandal.setText(String.valueOf(lists_mandal != null ? lists_mandal.size() : 0));
			tv_misCount_VO.setText(String.valueOf(lists_VO != null ? lists_VO.size() : 0));

	}

}
