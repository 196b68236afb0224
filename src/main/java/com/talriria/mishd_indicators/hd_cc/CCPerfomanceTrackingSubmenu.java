/*
 * Shows a menu for four kinds of saved records (rows of SaveData_VOIndicators, MsIndicators,
 * SaveData_StateLevelPTM and SaveData_AnchorDistrict), opens their entry forms, and uploads rows
 * saved on the device. An upload run starts from a send button in onClick, which resets that
 * kind's counters and attempted-UID set and records the row count as the total. A pick method then
 * finds the first untried row, marks it attempted and passes its data to a send method, which
 * calls the web service on a new thread. The reply arrives in a main-thread Handler, which deletes
 * the row on success or duplicate, refreshes the on-screen count and calls the pick method again.
 * Rows therefore go out one at a time until success plus fail reaches the total, and onResume
 * refreshes all four counts.
 */
package com.talriria.mishd_indicators.hd_cc;

import Utils.Constant;
import Utils.DBHelper;
import Utils.WebserviceCall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blue.camlib.TalririaActivity;
import com.blue.camlib.utils.Helper;
import com.talriria.mishd_indicators.PrefManger;
import com.talriria.mishd_indicators.R;

import java.util.List;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Menu activity whose buttons all report to this one onClick, which tells them apart by comparing
 * the clicked view with each stored reference.
 */
public class CCPerfomanceTrackingSubmenu extends TalririaActivity implements View.OnClickListener{
	
	/**
	 * Rows that open the VO, MS, district and state forms, plus the VO and MSI send rows; the
	 * state and district send rows are declared further down, and all of them are wired to onClick
	 * in onCreate.
	 */
	RelativeLayout rl_vo_indicators, rl_msindicators, rl_district_level_ptm, rl_state_level_ptm, rl_CC_SendSavedVOData, rl_CC_SendSavedMSIData;
	/**
	 * Labels showing how many rows of each saved table are still waiting; they are set in onResume
	 * and again after every reply.
	 */
	TextView tv_misCount_VO, tv_savecount_msi, tv_misCount_district, tv_misCount_State;
	/**
	 * Helper used for the row counts and for deleting sent rows by UID; the pick methods read the
	 * rows through their own database handle instead.
	 */
	DBHelper dbHelper;
	SQLiteDatabase db;
	/**
	 * UID of the row currently in flight for each kind, and the JSON text read from that row. The
	 * reply handler deletes by this UID, so the value must stay unchanged until that reply has
	 * been handled.
	 */
	String uid_vo="", finalString_VO="", uid_msi="", uid_state="", uid_district="", finalString_state="", finalString_district="";
	
	RelativeLayout rl_Anchor_SendSavedStateData, rl_Anchor_SendSavedDistrictData;
	/**
	 * Extra VO columns copied out by anchorVOMeeting and passed to sendDataAnchorVO.
	 * dateTimeFromGPS and its formatted string are filled from the GPS result in onActivityResult.
	 */
	String GPSNutri="", ImageNutriString="", voID="", ImageVOMeetingString="", dateTimeFromGPSString;
	long dateTimeFromGPS;
	/**
	 * UIDs already attempted in the current run. A failed row stays in its table, so
	 * without this set the next pass would pick that same row again and loop. Each set is
	 * cleared on each tap of its send button.
	 */
	Vector<String> vec_VO_uid = new Vector<String>();
	Vector<String> vec_MSI_uid = new Vector<String>();
	/**
	 * Per-run counters; a run ends when success plus fail equals the total. Example: with a total
	 * of 3, the first row succeeds (1+0), the second fails (1+1) and the third succeeds (2+1=3).
	 * The summary then shows 2 and 1, and the failed row stays saved.
	 */
	int totalCount_VO=0, SuccessCout_vo=0, failCount_mandal=0, failCount_VO=0;
	/**
	 * Reply of the last state, district or VO request. It is written on the worker thread and read
	 * in the matching handler, so each reply pairs with the right handler only while one of these
	 * requests is in flight at a time.
	 */
	String strResponse;
	/**
	 * MSI replies go into this separate field, so an MSI run does not touch strResponse.
	 */
	String msiResponce="";
	int SuccessCountMSI=0, failCountMSI=0, totalCountMSI=0, totalCount_state=0, totalCount_district=0, SuccessCout_state=0, SuccessCout_district=0;
	
	int failCount_state=0, failCount_district=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ccperfomance_tracking_submenu);
		
		closeProgressDialog();
		dbHelper = new DBHelper(this);
		// The pick methods later replace this handle with one they open by file name and close at
		// the end of each pass.
		db = dbHelper.getReadableDatabase();
		
		tv_misCount_State = (TextView)findViewById(R.id.tv_misCount_State);
		tv_misCount_district = (TextView)findViewById(R.id.tv_misCount_district);
		rl_Anchor_SendSavedStateData = (RelativeLayout)findViewById(R.id.rl_Anchor_SendSavedStateData);
		rl_Anchor_SendSavedDistrictData = (RelativeLayout)findViewById(R.id.rl_Anchor_SendSavedDistrictData);
		rl_Anchor_SendSavedStateData.setOnClickListener(this);
		rl_Anchor_SendSavedDistrictData.setOnClickListener(this);
		
		rl_CC_SendSavedVOData = (RelativeLayout)findViewById(R.id.rl_CC_SendSavedVOData);
		
		rl_vo_indicators = (RelativeLayout)findViewById(R.id.rl_vo_indicators);
		rl_msindicators = (RelativeLayout)findViewById(R.id.rl_msindicators);
		rl_vo_indicators.setOnClickListener(this);
		rl_msindicators.setOnClickListener(this);
		
		rl_district_level_ptm = (RelativeLayout)findViewById(R.id.rl_district_level_ptm);
		rl_district_level_ptm.setOnClickListener(this);
		rl_state_level_ptm = (RelativeLayout)findViewById(R.id.rl_state_level_ptm);
		rl_state_level_ptm.setOnClickListener(this);
		
		tv_misCount_VO = (TextView)findViewById(R.id.tv_misCount_VO);
		rl_CC_SendSavedVOData.setOnClickListener(this);
		
		rl_CC_SendSavedMSIData = (RelativeLayout)findViewById(R.id.rl_CC_SendSavedMSIData);
		rl_CC_SendSavedMSIData.setOnClickListener(this);
		tv_savecount_msi = (TextView)findViewById(R.id.tv_savecount_msi);
		
	}
	
	/**
	 * Request codes that onActivityResult maps to the MS indicators, district and state forms, in
	 * that order. A GPS result is acted on only when its code equals one of these.
	 */
	private int mandal_gpsRequestCode = 130, dist_gpsRequestCode = 131, state_gpsRequestCode = 132;
	String gpsData;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled result or a missing intent shows the GPS toast below, whatever its request
		// code. An OK result with a code not listed above does nothing.
		if (RESULT_OK == resultCode && data != null)
		{	
			if(mandal_gpsRequestCode == requestCode)
			{
				// The GPS screen returns its reading as gps_data and its time in milliseconds as
				// gps_time. The time is formatted with Helper.getDate, and both the raw and the
				// formatted time are passed to the form.
				gpsData = data.getExtras().getString("gps_data");
				dateTimeFromGPS = data.getExtras().getLong("gps_time");
				dateTimeFromGPSString = Helper.getDate(dateTimeFromGPS, 0L);
				// The form opens only while a network is available. Otherwise the GPS values stay
				// in the fields, and no screen opens.
				if(Helper.isNetworkAvailable(this))
				{
					Intent i1 = new Intent(this,MsIndicators_New.class);
					i1.putExtra("Milli_secs_of_Current_date",dateTimeFromGPS);
					i1.putExtra("Current_date", dateTimeFromGPSString);
					// If the form is already in the task, CLEAR_TOP closes the screens above it
					// instead of stacking a second copy on top.
					i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i1);
				}
				else
				{
					Helper.showToast(this, "Plese check internet connection");
				}
			}
			else if(dist_gpsRequestCode == requestCode)
			{
				// Same steps as the branch above, but the district form is opened.
				gpsData = data.getExtras().getString("gps_data");
				dateTimeFromGPS = data.getExtras().getLong("gps_time");
				dateTimeFromGPSString = Helper.getDate(dateTimeFromGPS, 0L);
				if(Helper.isNetworkAvailable(this))
				{
					Intent i1 = new Intent(this,DistrictLevelPTM_CC.class);
					i1.putExtra("Milli_secs_of_Current_date",dateTimeFromGPS);
					i1.putExtra("Current_date", dateTimeFromGPSString);
					i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i1);
				}
				else
				{
					Helper.showToast(this, "Plese check internet connection");
				}
			}
			else if(state_gpsRequestCode == requestCode)
			{
				// Same steps again, this time opening the state form.
				gpsData = data.getExtras().getString("gps_data");
				dateTimeFromGPS = data.getExtras().getLong("gps_time");
				dateTimeFromGPSString = Helper.getDate(dateTimeFromGPS, 0L);
				if(Helper.isNetworkAvailable(this))
				{
					Intent i1 = new Intent(this,StateLevelPTM_CC.class);
					i1.putExtra("Milli_secs_of_Current_date",dateTimeFromGPS);
					i1.putExtra("Current_date", dateTimeFromGPSString);
					i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i1);
				}
				else
				{
					Helper.showToast(this, "Plese check internet connection");
				}
			}
			
		}
		else
		{
			Helper.showToast(this, "GPS not captured try again");
		}
	}

	@Override
	public void onClick(View v) {
		
		// The four form rows open their screens directly, without the GPS step that
		// onActivityResult handles. Only the VO form is started without CLEAR_TOP.
		if(v == rl_vo_indicators)
		{
			Intent i = new Intent(CCPerfomanceTrackingSubmenu.this, VOIndicators_New.class);
			startActivity(i);
		}
		else if(v == rl_msindicators)
		{
			Intent i1 = new Intent(CCPerfomanceTrackingSubmenu.this,MsIndicators_New.class);
			i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i1);
			
		}
		else if(v == rl_district_level_ptm)
		{
			Intent i = new Intent(this,DistrictLevelPTM_CC.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			
		}
		else if(v == rl_state_level_ptm)
		{
			Intent i = new Intent(this,StateLevelPTM_CC.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
		}
		else if(v == rl_CC_SendSavedVOData)
		{
			// Each send row follows the same pattern: check the network, reset that kind's run
			// state, count the saved rows and start the chain with one pick.
			if(Helper.isNetworkAvailable(this))
			{
				// Counters and the attempted-UID set are reset on every tap.
				vec_VO_uid.clear();
				totalCount_VO=0;
				SuccessCout_vo=0;
				failCount_VO=0;
				// The row count read here becomes the run's total. The handler ends the run once
				// success plus fail reaches it.
				List<List<String>> lists_vo = dbHelper.getDataByQuery("select * from SaveData_VOIndicators");
				if(lists_vo.size()>0)
				{
					try 
					{
						totalCount_VO=lists_vo.size();
						// Only the first request starts here; each later one is started from
						// handVOSubmit after the previous reply. Requests in a run therefore never
						// overlap.
						anchorVOMeeting();
						
					}
					catch (Exception e) 
					{
						// An exception here leaves the counters set, but no request is under way,
						// so no summary appears.
						e.printStackTrace();
					} 
				}
				else
				{
					Helper.showToast(this, "Data is not Available");
				}
			}
			else
			{
				Helper.showToast(this, "Network not available");
			}
		}
		else if(v == rl_CC_SendSavedMSIData)
		{
			if(Helper.isNetworkAvailable(this))
			{
				vec_MSI_uid.clear();
				totalCountMSI=0;
				SuccessCountMSI = 0;
				failCountMSI=0;
				// MSI rows are read from the MsIndicators table and sent by CCMSIMeeting.
				List<List<String>> lists_vo = dbHelper.getDataByQuery("select * from MsIndicators");
				if(lists_vo.size()>0)
				{
					try 
					{
						totalCountMSI=lists_vo.size();
						CCMSIMeeting();
					}
					catch (Exception e) 
					{
						e.printStackTrace();
					} 
				}
				else
				{
					Helper.showToast(this, "Data is not Available");
				}
			}
			else
			{
				Helper.showToast(this, "Network not available");
			}
		}
		else if(v == rl_Anchor_SendSavedStateData)
		{
			if(Helper.isNetworkAvailable(this))
			{
				vec_state_uid.clear();
				totalCount_state=0;
				SuccessCout_state=0;
				failCount_state=0;
				// The state send row counts SaveData_StateLevelPTM rows and starts
				// anchorStateMeeting, following the same pattern as the VO row.
				List<List<String>> lists_district = dbHelper.getDataByQuery("select * from SaveData_StateLevelPTM");
				if(lists_district.size()>0)
				{
					try 
					{
						totalCount_state=lists_district.size();
						anchorStateMeeting();
						
					}
					catch (Exception e) 
					{
						e.printStackTrace();
					} 
				}
				else
				{
					Helper.showToast(this, "Data is not Available");
				}
			}
			else
			{
				Helper.showToast(this, "Network not available");
			}
		}
		else if(v == rl_Anchor_SendSavedDistrictData)
		{
			if(Helper.isNetworkAvailable(this))
			{
				vec_district_uid.clear();
				totalCount_district=0;
				SuccessCout_district=0;
				failCount_district=0;
				// The district send row counts SaveData_AnchorDistrict rows and starts
				// anchorDistrictMeeting.
				List<List<String>> lists_district = dbHelper.getDataByQuery("select * from SaveData_AnchorDistrict");
				if(lists_district.size()>0)
				{
					try 
					{
						totalCount_district=lists_district.size();
						anchorDistrictMeeting();
						
					}
					catch (Exception e) 
					{
						e.printStackTrace();
					} 
				}
				else
				{
					Helper.showToast(this, "Data is not Available");
				}
			}
			else
			{
				Helper.showToast(this, "Network not available");
			}
		}
	}
	
	
	//******************************************  Anchor State / District Meeting code start here  *****************************************//
	
	Vector<String> vec_state_uid = new Vector<String>();
	Vector<String> vec_district_uid = new Vector<String>();
	/**
	 * The suppressed lint warning concerns passing SQLiteDatabase.CREATE_IF_NECESSARY as the mode
	 * argument of openOrCreateDatabase.
	 */
	@SuppressLint("WrongConstant")
	private void anchorStateMeeting()
	{
		// Each pass opens the database file by name and closes it at the end. Every pass
		// re-queries the whole table, so rows deleted by earlier replies are no longer seen.
		db = openOrCreateDatabase("ConvergenceCCModules.db", SQLiteDatabase.CREATE_IF_NECESSARY, null);
		String query2 = "select * from SaveData_StateLevelPTM";
		Cursor c1 = db.rawQuery(query2, null);
		// An empty table sends nothing, so no handler runs and the run stops here.
		if (c1.getCount() > 0)
		{
			// Starts on the first row, and the loop below advances past UIDs already in the set.
			// If every row is in the set, the loop stops on the last row, the check below fails
			// and nothing is sent. The run then ends without a summary toast.
			c1.moveToNext();
			uid_state = c1.getString(c1.getColumnIndex("UID"));
			// skip rows already sent in this session
			while(vec_state_uid.contains(uid_state) && c1.moveToNext())
			{
				uid_state = c1.getString(c1.getColumnIndex("UID"));
			}
			if(!vec_state_uid.contains(uid_state))
			{
				// Re-reads the UID at the cursor position where the loop stopped, so it is the
				// same value that was just checked.
				uid_state = c1.getString(c1.getColumnIndex("UID"));
				finalString_state = c1.getString(c1.getColumnIndex("StateLevelPTM_SaveData"));
				
				// The UID is recorded before the request is made, so this row is not picked again
				// in this run, whatever the reply.
				vec_state_uid.add(uid_state);
				
				if(Helper.isNetworkAvailable(getApplicationContext()))
				{
					// Sends the stored JSON unchanged. The reply arrives in handStateSubmit, which
					// calls this method again for the next row.
					sendDataAnchorState(finalString_state);
				}
				else
				{
					// With no network the UID is already in the set, so this row is skipped by
					// later passes in this run.
					Helper.showToast(this, "No Network Available please Try Again");
				}
			}
		}

		c1.close();
		db.close();
	}

	@SuppressLint("WrongConstant")
	private void anchorDistrictMeeting()
	{
		// Same selection as anchorStateMeeting, but on SaveData_AnchorDistrict and its
		// Anchor_DistrictSaveData column, keeping state in uid_district and vec_district_uid.
		db = openOrCreateDatabase("ConvergenceCCModules.db", SQLiteDatabase.CREATE_IF_NECESSARY, null);
		String query2 = "select * from SaveData_AnchorDistrict";
		Cursor c1 = db.rawQuery(query2, null);
		if (c1.getCount() > 0)
		{
			c1.moveToNext();
			uid_district = c1.getString(c1.getColumnIndex("UID"));
			// skip rows already sent in this session
			while(vec_district_uid.contains(uid_district) && c1.moveToNext())
			{
				uid_district = c1.getString(c1.getColumnIndex("UID"));
			}
			if(!vec_district_uid.contains(uid_district))
			{
				uid_district = c1.getString(c1.getColumnIndex("UID"));
				finalString_district = c1.getString(c1.getColumnIndex("Anchor_DistrictSaveData"));
				
				vec_district_uid.add(uid_district);
				
				if(Helper.isNetworkAvailable(getApplicationContext()))
				{
					sendDataAnchorDistrict(finalString_district);
				}
				else
				{
					// No request is made, so no handler runs. The run stops here with this row
					// already marked as attempted.
					Helper.showToast(this, "No Network Available please Try Again");
				}
			}
		}

		c1.close();
		db.close();
	}

	/**
	 * handleMessage runs on the main thread because the handler is created while the activity is
	 * constructed there. Row deletion, label updates and the next pass therefore all happen on the
	 * UI thread. The anonymous subclass holds a reference to the activity, which is what the
	 * suppressed lint warning is about.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handStateSubmit = new Handler()
	{

		@Override
		public void handleMessage(Message msg)
		{
			// Closes the dialog that sendDataAnchorState opened before the request.
			closeProgressDialog();
			try
			{
				// A null or non-JSON reply throws into the catch, which counts the row as failed,
				// keeps it and moves on.
				JSONObject jsonObject = new JSONObject(strResponse);
				// A missing status makes getString throw. When the status is 100, a missing
				// message makes get throw. Either case lands in the catch and counts as a failure.
				if (jsonObject.getString("status").equals("200"))
				{
					System.out.println("response finalData :" + strResponse);
					SuccessCout_state++;
					dbHelper.deleteRowData(CCPerfomanceTrackingSubmenu.this, "SaveData_StateLevelPTM",
							new String[] { "UID" }, new String[] { uid_state });
					// The label shows the rows still in the table, including rows that failed
					// earlier in this run.
					List<List<String>> lists_state = dbHelper.getDataByQuery("select * from SaveData_StateLevelPTM");
					tv_misCount_State.setText(String.valueOf((lists_state != null ? lists_state.size() : 0)));
					// Checked after counting this row; equality means every row counted in the
					// total has had a reply.
					if(totalCount_state == SuccessCout_state+failCount_state)
					{
						Helper.showLongToast(CCPerfomanceTrackingSubmenu.this, "Data Submitted Successfully");
						Helper.showLongToast(CCPerfomanceTrackingSubmenu.this, "Success records is"+SuccessCout_state+"\n failed count is"+failCount_state);
					}
					else
					{
						anchorStateMeeting();
					}
				}
				else if (jsonObject.getString("status").equals("100")&& jsonObject.get("message").equals("Data is already submitted for given month"))
				{
					// The server already holds this record, so the local copy is dropped. Neither
					// counter moves; the total is reduced instead. Here the run continues while any
					// rows remain rather than by comparing totals. The message match is an exact
					// string comparison.
					totalCount_state--;
					dbHelper.deleteRowData(CCPerfomanceTrackingSubmenu.this, "SaveData_StateLevelPTM",
							new String[] { "UID" }, new String[] { uid_state });
					List<List<String>> lists_state = dbHelper.getDataByQuery("select * from SaveData_StateLevelPTM");
					tv_misCount_State.setText(String.valueOf((lists_state != null ? lists_state.size() : 0)));
					Helper.showToast(CCPerfomanceTrackingSubmenu.this, String.valueOf(jsonObject.get("message")));
					// If the only remaining rows were already attempted in this run, the next pick
					// finds none and the run ends without the success/fail summary.
					if(lists_state.size()>0)
					{
						anchorStateMeeting();
					}
					else
					{
						tv_misCount_State.setText(String.valueOf((lists_state != null ? lists_state.size() : 0)));
					}
				}
				else if (jsonObject.getString("status").equals("100")
						&& jsonObject.get("message").equals("Data is already submitted"))
				{
					// Duplicate reply with the shorter message text. It is handled like the branch
					// above: the total drops, the row is deleted and the run continues while rows
					// remain.
					totalCount_state--;
					dbHelper.deleteRowData(CCPerfomanceTrackingSubmenu.this, "SaveData_StateLevelPTM",
							new String[] { "UID" }, new String[] { uid_state });
					List<List<String>> lists_state = dbHelper.getDataByQuery("select * from SaveData_StateLevelPTM");
					tv_misCount_State.setText(String.valueOf((lists_state != null ? lists_state.size() : 0)));
					Helper.showToast(CCPerfomanceTrackingSubmenu.this, String.valueOf(jsonObject.get("message")));
					if(lists_state.size()>0)
					{
						anchorStateMeeting();
					}
					else
					{
						tv_misCount_State.setText(String.valueOf((lists_state != null ? lists_state.size() : 0)));
					}
				}
				else
				{
					// Any other status counts as a failure. The row stays in the table, and its
					// UID in vec_state_uid keeps it from being retried in this run.
					List<List<String>> lists_state = dbHelper.getDataByQuery("select * from SaveData_StateLevelPTM");
					tv_misCount_State.setText(String.valueOf((lists_state != null ? lists_state.size() : 0)));
					failCount_state++;
					if(totalCount_state == SuccessCout_state+failCount_state)
					{
						Helper.showLongToast(CCPerfomanceTrackingSubmenu.this, "Success records is"+SuccessCout_state+"\n failed count is"+failCount_state+"\n Already Submitted");
					}
					else
					{
						anchorStateMeeting();
					}
				}
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
				// Counting the failure keeps success plus fail able to reach the total, which is
				// the only way this path shows the summary.
				failCount_state++;
				if(totalCount_state == SuccessCout_state+failCount_state)
				{
					Helper.showLongToast(CCPerfomanceTrackingSubmenu.this, "Success records is"+SuccessCout_state+"\n failed count is"+failCount_state);
				}
				else
				{
					anchorStateMeeting();
				}
			}
		}

	};
	
	/**
	 * Shows a progress dialog, then calls the web service on a new thread. The reply is stored in
	 * strResponse, and the handler is signalled with an empty message.
	 */
	private void sendDataAnchorState(final String jsonString)
	{
		showProgressDialog("Please Wait Sending  Data...");

		new Thread()
		{

			public void run()
			{
				WebserviceCall wsc = new WebserviceCall();

				// State and district sends both call APpt_StateDistrictMeetings_Method, with
				// Dynamictbl_Status "1" here and "2" for district. District_Code comes from the
				// dist_id preference and is empty when unset.
				strResponse = wsc.callCService(Constant.url_registration, "APpt_StateDistrictMeetings_Method",
						new String[] { "InputString", "District_Code", "version", "Dynamictbl_Status" },
						new String[] { jsonString, PrefManger.getSharedPreferencesString(CCPerfomanceTrackingSubmenu.this, "dist_id", ""),Constant.version, "1" });
				
				// The message carries no data. The handler reads strResponse, which is assigned
				// just before this line.
				handStateSubmit.sendEmptyMessage(0);
			}

		}.start();
	}
	
	/**
	 * Same reply handling as handStateSubmit, applied to SaveData_AnchorDistrict, uid_district,
	 * tv_misCount_district and the district counters.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handDistrictSubmit = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			closeProgressDialog();
			try 
			{
				JSONObject jsonObject = new JSONObject(strResponse);
				if (jsonObject.getString("status").equals("200"))
				{
					System.out.println("response finalData :"+strResponse);
					SuccessCout_district++;
					dbHelper.deleteRowData(CCPerfomanceTrackingSubmenu.this, "SaveData_AnchorDistrict", new String[]{"UID"}, new String[]{uid_district});
					List<List<String>> lists_district = dbHelper.getDataByQuery("select * from SaveData_AnchorDistrict");
					tv_misCount_district.setText(String.valueOf((lists_district != null ? lists_district.size() : 0)));
					if(totalCount_district == SuccessCout_district+failCount_district)
					{
						Helper.showLongToast(CCPerfomanceTrackingSubmenu.this, "Data Submitted Successfully");
						Helper.showLongToast(CCPerfomanceTrackingSubmenu.this, "Success records is"+SuccessCout_district+"\n failed count is"+failCount_district);
					}
					else
					{
						anchorDistrictMeeting();
					}
				}
				else if (jsonObject.getString("status").equals("100")&& jsonObject.get("message").equals("Data is already submitted for given month"))
				{
					// Same duplicate handling as for state: the total shrinks by one so a later
					// success-plus-fail check can still match, and the row is dropped without
					// counting.
					totalCount_district--;
					
					dbHelper.deleteRowData(CCPerfomanceTrackingSubmenu.this, "SaveData_AnchorDistrict", new String[]{"UID"}, new String[]{uid_district});
					List<List<String>> lists_district = dbHelper.getDataByQuery("select * from SaveData_AnchorDistrict");
					tv_misCount_district.setText(String.valueOf((lists_district != null ? lists_district.size() : 0)));
					Helper.showToast(CCPerfomanceTrackingSubmenu.this, String.valueOf(jsonObject.get("message")));
					if(lists_district.size()>0)
					{
						anchorDistrictMeeting();
					}
					else
					{
						tv_misCount_district.setText(String.valueOf((lists_district != null ? lists_district.size() : 0)));
					}
				}
				else if (jsonObject.getString("status").equals("100")&& jsonObject.get("message").equals("Data is already submitted"))
				{
					totalCount_district--;
					dbHelper.deleteRowData(CCPerfomanceTrackingSubmenu.this, "SaveData_AnchorDistrict", new String[]{"UID"}, new String[]{uid_district});
					List<List<String>> lists_district = dbHelper.getDataByQuery("select * from SaveData_AnchorDistrict");
					tv_misCount_district.setText(String.valueOf((lists_district != null ? lists_district.size() : 0)));
					Helper.showToast(CCPerfomanceTrackingSubmenu.this, String.valueOf(jsonObject.get("message")));
					if(lists_district.size()>0)
					{
						anchorDistrictMeeting();
					}
					else
					{
						tv_misCount_district.setText(String.valueOf((lists_district != null ? lists_district.size() : 0)));
					}
				}
				else
				{
					List<List<String>> lists_district = dbHelper.getDataByQuery("select * from SaveData_AnchorDistrict");
					tv_misCount_district.setText(String.valueOf((lists_district != null ? lists_district.size() : 0)));
					// Failure for a district row: it stays saved, and vec_district_uid keeps it
					// out of later passes in this run.
					failCount_district++;
					if(totalCount_district == SuccessCout_district+failCount_district)
					{
						Helper.showLongToast(CCPerfomanceTrackingSubmenu.this, "Success records is"+SuccessCout_district+"\n failed count is"+failCount_district+"\n Already Submitted");
					}
					else
					{
						anchorDistrictMeeting();
					}
				}	
			}
			catch (Exception e) 
			{
				e.printStackTrace();
				// Unparsable replies or missing fields also count as failures here, so the
				// district run moves on to the next row.
				failCount_district++;
				if(totalCount_district == SuccessCout_district+failCount_district)
				{
					Helper.showLongToast(CCPerfomanceTrackingSubmenu.this, "Success records is"+SuccessCout_district+"\n failed count is"+failCount_district);
				}
				else
				{
					anchorDistrictMeeting();
				}
			}
		}
		
	};

	/**
	 * Same thread-and-handler pattern as sendDataAnchorState, signalling handDistrictSubmit
	 * instead.
	 */
	private void sendDataAnchorDistrict(final String jsonString)
	{
		showProgressDialog("Please Wait Sending  Data...");
		new Thread()
		{
			public void run()
			{
				WebserviceCall wsc = new WebserviceCall();
				// The only differences from the state call are the Dynamictbl_Status value "2" and
				// the handler that receives the reply.
				strResponse = wsc.callCService(Constant.url_registration, "APpt_StateDistrictMeetings_Method",
						new String[] { "InputString", "District_Code", "version", "Dynamictbl_Status" },
						new String[] { jsonString, PrefManger.getSharedPreferencesString(CCPerfomanceTrackingSubmenu.this, "dist_id", ""), Constant.version, "2" });
				handDistrictSubmit.sendEmptyMessage(0);
			}
		}.start();
	}
	
	
	//******************************************  Anchor State / District Meeting code end here  *****************************************//
	
	
	//******************************************  VO Meeting code start here  *****************************************//
	@SuppressLint("WrongConstant")
	private void anchorVOMeeting()
	{
		// Same pick logic as the state and district methods. It also copies the GPS, image and VO
		// columns that the VO service takes as separate parameters.
		db = openOrCreateDatabase("ConvergenceCCModules.db", SQLiteDatabase.CREATE_IF_NECESSARY, null);
		String query2 = "select * from SaveData_VOIndicators";
		Cursor c1 = db.rawQuery(query2, null);
		if (c1.getCount() > 0)
		{
			c1.moveToNext();
			uid_vo = c1.getString(c1.getColumnIndex("UID"));
			// skip rows already sent in this session
			while(vec_VO_uid.contains(uid_vo) && c1.moveToNext())
			{
				uid_vo = c1.getString(c1.getColumnIndex("UID"));
			}
			if(!vec_VO_uid.contains(uid_vo))
			{
				uid_vo = c1.getString(c1.getColumnIndex("UID"));
				finalString_VO = c1.getString(c1.getColumnIndex("CC_VOSaveData"));
				
				GPSNutri = c1.getString(c1.getColumnIndex("CC_GPSNutri")); 
				ImageNutriString = c1.getString(c1.getColumnIndex("CC_ImageNutriString")); 
				// voID is read from the CC_GPSVOMeeting column and sent as Vo_ID.
				voID = c1.getString(c1.getColumnIndex("CC_GPSVOMeeting")); 
				ImageVOMeetingString = c1.getString(c1.getColumnIndex("CC_ImageVOMeetingString")); 
				
				vec_VO_uid.add(uid_vo);
				 
				if(Helper.isNetworkAvailable(getApplicationContext()))
				{
					sendDataAnchorVO(finalString_VO, GPSNutri, ImageNutriString, voID, ImageVOMeetingString);
				}
				else
				{
					Helper.showToast(this, "No Network Available please Try Again");
				}
			}
		}

		c1.close();
		db.close();
	}
	
	/**
	 * Same reply flow as handStateSubmit, with two differences. Only one duplicate message is
	 * recognised, and when no rows remain after a duplicate, this handler shows the success/fail
	 * summary itself.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handVOSubmit = new Handler()
	{

		@Override
		public void handleMessage(Message msg)
		{
			closeProgressDialog();
			try
			{
				JSONObject jsonObject = new JSONObject(strResponse);
				if (jsonObject.getString("status").equals("200"))
				{
					System.out.println("response finalData :" + strResponse);
					SuccessCout_vo++;
					dbHelper.deleteRowData(CCPerfomanceTrackingSubmenu.this, "SaveData_VOIndicators",
							new String[] { "UID" }, new String[] { uid_vo });
					List<List<String>> lists_vo = dbHelper.getDataByQuery("select * from SaveData_VOIndicators");
					tv_misCount_VO.setText(String.valueOf((lists_vo != null ? lists_vo.size() : 0)));
					if(totalCount_VO == SuccessCout_vo+failCount_VO)
					{
						Helper.showLongToast(CCPerfomanceTrackingSubmenu.this, "Data Submitted Successfully");
						Helper.showLongToast(CCPerfomanceTrackingSubmenu.this, "Success records is"+SuccessCout_vo+"\n failed count is"+failCount_VO);
					}
					else
					{
						anchorVOMeeting();
					}
				}
				else if (jsonObject.getString("status").equals("100")&& jsonObject.get("message").equals("Data is already submitted for this Vo in current month"))
				{
					// Example: a total of 3, where the first row is a duplicate (total becomes 2),
					// the second succeeds (1+0) and the third fails (1+1=2). The run ends after
					// three replies.
					totalCount_VO--;
					dbHelper.deleteRowData(CCPerfomanceTrackingSubmenu.this, "SaveData_VOIndicators",
							new String[] { "UID" }, new String[] { uid_vo });
					List<List<String>> lists_VO = dbHelper.getDataByQuery("select * from SaveData_VOIndicators");
					tv_misCount_VO.setText(String.valueOf((lists_VO != null ? lists_VO.size() : 0)));
					Helper.showLongToast(CCPerfomanceTrackingSubmenu.this, String.valueOf(jsonObject.get("message")));
					if(lists_VO.size()==0)
					{
						Helper.showLongToast(CCPerfomanceTrackingSubmenu.this, "Success records is" + SuccessCout_vo + "\n failed count is" + failCount_VO);
						tv_misCount_VO.setText(String.valueOf((lists_VO != null ? lists_VO.size() : 0)));
					}
					else
					{
						anchorVOMeeting();
					}
				}
				else 
				{
					List<List<String>> lists_vo = dbHelper.getDataByQuery("select * from SaveData_VOIndicators");
					tv_misCount_VO.setText(String.valueOf((lists_vo != null ? lists_vo.size() : 0)));
					// Failure: the VO row stays saved and is skipped for the rest of this run
					// through vec_VO_uid.
					failCount_VO++;
					if(totalCount_VO == SuccessCout_vo+failCount_VO)
					{
						Helper.showLongToast(CCPerfomanceTrackingSubmenu.this, "Success records is" + SuccessCout_vo + "\n failed count is" + failCount_VO + "\n Already Submitted");
					}
					else
					{
						anchorVOMeeting();
					}
				}
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
				// Exceptions while parsing count as failures, so the VO run still advances.
				failCount_VO++;
				if(totalCount_VO == SuccessCout_vo+failCount_VO)
				{
					Helper.showLongToast(CCPerfomanceTrackingSubmenu.this, "Success records is"+SuccessCout_vo+"\n failed count is"+failCount_VO);
				}
				else
				{
					anchorVOMeeting();
				}
			}
		}
	};

	/**
	 * Only ImageNutriString is converted, with Helper.getImageString and then trimmed. The GPS
	 * text, VO id, version and the Dynamictbl_Status preference are sent as plain strings.
	 */
	private void sendDataAnchorVO(final String jsonString, final String GPSnutri, final String ImageNutriString, final String voID, final String Imagevostring)
	{
		showProgressDialog("Please Wait Sending  Data...");

		new Thread()
		{

			public void run()
			{
				WebserviceCall wsc = new WebserviceCall();
				// Calls CCpt_HDCCvoLevelPTM_Method. Dynamictbl_Status comes from a stored
				// preference instead of a fixed value, and is empty if that preference was never
				// set.
				strResponse = wsc.callCService(Constant.url_registration, "CCpt_HDCCvoLevelPTM_Method",
						new String[] { "InputString", "ImageString", "ImageGPSCoordinates", "Vo_ID", "version", "Dynamictbl_Status" },
						new String[] { jsonString, Helper.getImageString(ImageNutriString).trim(), GPSnutri, voID, Constant.version, PrefManger.getSharedPreferencesString(CCPerfomanceTrackingSubmenu.this, "Dynamictbl_Status", "") });
				// strResponse is assigned before the message is sent, so handVOSubmit reads this
				// request's reply.
				handVOSubmit.sendEmptyMessage(0);
			}

		}.start();
	}
	//******************************************  VO Meeting code end here  *****************************************//
	
	
	//******************************************  MS Indicators code Start after here  *****************************************//
	
		@SuppressLint("WrongConstant")
		private void CCMSIMeeting()
		{
			// Same pick logic as the other three kinds, run on MsIndicators. The stored JSON is
			// rewritten before it is sent.
			db = openOrCreateDatabase("ConvergenceCCModules.db", SQLiteDatabase.CREATE_IF_NECESSARY, null); 
			String query2 = "select * from MsIndicators";
			Cursor c1 = db.rawQuery(query2, null);
			if (c1.getCount() > 0)
			{
				c1.moveToNext();
				uid_msi = c1.getString(c1.getColumnIndex("UID"));
				// skip rows already sent in this session
				while(vec_MSI_uid.contains(uid_msi) && c1.moveToNext())
				{
					uid_msi = c1.getString(c1.getColumnIndex("UID"));
				}
				if(!vec_MSI_uid.contains(uid_msi))
				{
					uid_msi = c1.getString(c1.getColumnIndex("UID"));
					finlaStringMSI = c1.getString(c1.getColumnIndex("MsIndicatorsSaveData"));
					vec_MSI_uid.add(uid_msi);
					
					// replace the stored image path with the encoded image
					try 
					{
						// If the stored text is not valid JSON, the catch leaves finlaStringMSI as
						// read from the table, and that raw text is sent.
						JSONObject jsonObject = new JSONObject(finlaStringMSI);
						if(jsonObject.has("Image_VOMeetingString"))
						{
							// A non-empty value is treated as a file path and replaced by the
							// result of Helper.getImageStringFromPath. An empty value is written
							// back as empty.
							if(jsonObject.optString("Image_VOMeetingString").length()>0)
							{
								
								jsonObject.put("Image_VOMeetingString", Helper.getImageStringFromPath(jsonObject.optString("Image_VOMeetingString")));
								
							}
							else
							{
								jsonObject.put("Image_VOMeetingString", "");
							}
							// Only the outgoing string changes; the table row keeps the path. A
							// later run therefore converts the file again.
							finlaStringMSI = jsonObject.toString();
						}
					} 
					catch (JSONException e) 
					{
						e.printStackTrace();
					}
					 
					if(Helper.isNetworkAvailable(getApplicationContext()))
					{
						sendDataCCMSI(finlaStringMSI);
					}
					else
					{
						Helper.showToast( this, "No Network Available please Try Again");
					}
				}
			}

			c1.close();
			db.close();
		}
		
		/**
		 * JSON text of the MSI row being sent, holding the image rewrite done in CCMSIMeeting.
		 */
		String finlaStringMSI;
		
		/**
		 * Same reply flow as handStateSubmit, but it reads msiResponce, deletes from MsIndicators
		 * by uid_msi and updates tv_savecount_msi. Its failure summary has no extra suffix.
		 */
		@SuppressLint("HandlerLeak")
		private Handler handMSISubmit = new Handler() 
		{
			@Override
			public void handleMessage(Message msg) 
			{
				closeProgressDialog();
				
				try
				{
					JSONObject jsonObject = new JSONObject(msiResponce);
					if (jsonObject.getString("status").equals("200"))
					{
						System.out.println("response finalData :" + msiResponce);
						SuccessCountMSI++;
						dbHelper.deleteRowData(CCPerfomanceTrackingSubmenu.this, "MsIndicators",
								new String[] { "UID" }, new String[] { uid_msi });
						
						List<List<String>> lists_vo = dbHelper.getDataByQuery("select * from MsIndicators");
						tv_savecount_msi.setText(String.valueOf((lists_vo != null ? lists_vo.size() : 0)));
						
						// Example: a total of 2, where the first row succeeds (1+0) and the second
						// fails (1+1=2). Both toasts appear only on the success path, and the
						// failed path shows just the counts.
						if(totalCountMSI == SuccessCountMSI+failCountMSI)
						{
							Helper.showLongToast(CCPerfomanceTrackingSubmenu.this, "Data Submitted Successfully");
							Helper.showLongToast(CCPerfomanceTrackingSubmenu.this, "Success records is"+SuccessCountMSI+"\n failed count is"+failCountMSI);
						}
						else
						{
							CCMSIMeeting();
						}
						
					}
					else if (jsonObject.getString("status").equals("100")&& jsonObject.get("message").equals("Data is already submitted for given month"))
					{
						// Exact message match. The row is dropped without counting, the total is
						// reduced, and the run continues while rows remain.
						totalCountMSI--;
						dbHelper.deleteRowData(CCPerfomanceTrackingSubmenu.this, "MsIndicators",
								new String[] { "UID" }, new String[] { uid_msi });
						List<List<String>> lists_VO = dbHelper.getDataByQuery("select * from MsIndicators");
						tv_savecount_msi.setText(String.valueOf((lists_VO != null ? lists_VO.size() : 0)));
						Helper.showToast(CCPerfomanceTrackingSubmenu.this, String.valueOf(jsonObject.get("message")));
						
						if(lists_VO.size()>0)
						{
							CCMSIMeeting();
						}
						else
						{
							tv_savecount_msi.setText(String.valueOf((lists_VO != null ? lists_VO.size() : 0)));
						}
						
					}
					
					else if (jsonObject.getString("status").equals("100")&& jsonObject.get("message").equals("Data is already submitted"))
					{
						totalCountMSI--;
						dbHelper.deleteRowData(CCPerfomanceTrackingSubmenu.this, "MsIndicators",
								new String[] { "UID" }, new String[] { uid_msi });
						List<List<String>> lists_VO = dbHelper.getDataByQuery("select * from MsIndicators");
						tv_savecount_msi.setText(String.valueOf((lists_VO != null ? lists_VO.size() : 0)));
						Helper.showToast(CCPerfomanceTrackingSubmenu.this, String.valueOf(jsonObject.get("message")));
						
						if(lists_VO.size()>0)
						{
							CCMSIMeeting();
						}
						else
						{
							tv_savecount_msi.setText(String.valueOf((lists_VO != null ? lists_VO.size() : 0)));
						}
					}
					else 
					{
						List<List<String>> lists_vo = dbHelper.getDataByQuery("select * from MsIndicators");
						tv_savecount_msi.setText(String.valueOf((lists_vo != null ? lists_vo.size() : 0)));
						// Failure: the row stays in MsIndicators, and vec_MSI_uid keeps it from
						// being sent again in this run.
						failCountMSI++;
						if(totalCountMSI == SuccessCountMSI+failCountMSI)
						{
							Helper.showLongToast(CCPerfomanceTrackingSubmenu.this, "Success records is"+SuccessCountMSI+"\n failed count is"+failCountMSI);
						}
						else
						{
							CCMSIMeeting();
						}
					}
					
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
					failCountMSI++;
					if(totalCountMSI == SuccessCountMSI+failCountMSI)
					{
						Helper.showLongToast(CCPerfomanceTrackingSubmenu.this, "Success records is"+SuccessCountMSI+"\n failed count is"+failCountMSI);
					}
					else
					{
						CCMSIMeeting();
					}
				}
			}
		};
		
		/**
		 * Parses the JSON again on the worker thread to lift GPS_VOMeeting and
		 * Image_VOMeetingString into their own parameters, so the image travels both inside the
		 * JSON and as a separate field. optString gives an empty string for a missing key, and a
		 * parse failure leaves both values empty.
		 */
		private void sendDataCCMSI(final String jsonString)
		{
			showProgressDialog("Please Wait Sending  Data...");
			new Thread()
			{
				public void run() 
				{
					WebserviceCall wsc = new WebserviceCall();
					String gps = "";
					String image ="";
					try {
						JSONObject jsonObject = new JSONObject(jsonString);
						gps = jsonObject.optString("GPS_VOMeeting");
						image = jsonObject.optString("Image_VOMeetingString");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// CCpt_MsMeetings carries the whole JSON. Unlike the other three sends, no
					// district code or Dynamictbl_Status is passed.
					msiResponce = wsc.callCService(Constant.url_registration, "CCpt_MsMeetings_Method",
							new String[] { "CCpt_MsMeetings", "GPS_VOMeeting", "Image_VOMeetingString", "version" },
							new String[] { jsonString, gps,image, Constant.version });
								
					// msiResponce is assigned before the message is sent, so handMSISubmit reads
					// this request's reply.
					handMSISubmit.sendEmptyMessage(0);
					System.out.println("msiResponce  ->"+msiResponce);
				}
			}.start();
		}
		
		//******************************************  MS Indicators  code End here  *****************************************//
	
	@SuppressLint("WrongConstant")
	@Override
	protected void onResume() 
	{
		// Runs each time the screen returns, including after a form has saved new rows, and
		// recounts all four tables. The null checks show 0 when a query returns nothing.
		super.onResume();
		// Closes any progress dialog that is showing when the screen comes back.
		closeProgressDialog();
		List<List<String>> lists_VO = dbHelper.getDataByQuery("select * from SaveData_VOIndicators");
		tv_misCount_VO.setText(String.valueOf((lists_VO != null ? lists_VO.size() : 0)));
		
		List<List<String>> lists_ms = dbHelper.getDataByQuery("select * from MsIndicators");
		tv_savecount_msi.setText(String.valueOf((lists_ms != null ? lists_ms.size() : 0)));
		
		List<List<String>> lists_state = dbHelper.getDataByQuery("select * from SaveData_StateLevelPTM");
		List<List<String>> lists_district = dbHelper.getDataByQuery("select * from SaveData_AnchorDistrict");
		tv_misCount_State.setText(String.valueOf((lists_state != null ? lists_state.size() : 0)));
		tv_misCount_district.setText(String.valueOf((lists_district != null ? lists_district.size() : 0)));
	}
}
