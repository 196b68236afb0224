/*
 * Main menu screen that shows the tiles allowed by the stored "desg_id", shows how many rows wait
 * in three local save tables, and uploads saved records to a web service. A send round for
 * SaveData goes through three steps that keep calling one another: onClick resets the counters,
 * getDetails reads one unsent row into fields, a worker thread posts the reply to a handler, and
 * the handler deletes the row and calls getDetails again until the processed count reaches the
 * number taken at the start. The worker thread and the handlers share the fields strResponse, the
 * current uid and the counters. Only one send is in flight at a time, because each step starts the
 * next one. Pressing back relaunches this activity with an "exitApp" extra, and that new instance
 * finishes itself so the app closes.
 */
package com.talriria.mishd_indicators;

import Utils.Constant;
import Utils.DBHelper;
import Utils.WebserviceCall;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.talriria.mishd_indicators.anchor_person.AnchorPersonPerforming;
import com.talriria.mishd_indicators.hd_cc.CCPerfomanceTrackingSubmenu;

import java.util.List;
import java.util.Vector;

/**
 * Clicks from every tile come to onClick, which tells them apart by comparing the clicked View
 * with the layout fields set in findviews.
 */
public class Menu extends TalririaActivity implements View.OnClickListener
{
	TextView tv_misCount, tv_misCount_entry, tv_misCount_mandal;
	RelativeLayout rl_MisGetData, rl_Mis_SendSavedData, rl_Mis_SendSavedData_entry, rl_vo_entry_hd_mpr, rl_mandal_level_mpr, rl_Mis_SendSavedData_mandal, rl_cc_perfomance_tracking,
			rl_anchorperson_perfomance;
	int misCount = 0;
	/**
	 * Written by each worker thread just before it posts to its handler. The handler reads it, so
	 * it always holds the reply of the send that finished last.
	 */
	String strResponse = null;
	/**
	 * Number of SaveData rows at the moment the send click starts a round. The round ends when
	 * SuccessCout plus failCount equals it; for example, with 3 rows, 2 "$200" replies and 1
	 * "$100" reply give 2 + 1 = 3.
	 */
	int totalCount = 0;
	int SuccessCout = 0, failCount = 0;
	int totalCount_entry = 0, totalCount_mandal = 0;;
	int SuccessCout_mandal = 0, failCount_mandal = 0;
	int failCount_entry = 0, SuccessCout_entry = 0;
	/**
	 * Columns of the SaveData row currently being sent. getDetails fills them before it starts the
	 * thread, and the thread reads them as request parameters; uid is also the key the handler
	 * deletes.
	 */
	String uid = "", PanchayatCode = "", VillageCode = "", VoID = "", ShgId = "", MemberId = "", ver = "", finalString = "";
	String uid_entry = "", PanchayatCode_entry = "", VoID_entry = "", ver_entry = "", finalString_entry = "";
	String uid_mandal = "", PanchayatCode_mandal = "", VoID_mandal = "", ver_mandal = "", finalString_mandal = "";
	int index = 0;
	DBHelper dbHelper;
	SQLiteDatabase db;
	long insert;
	/**
	 * UIDs of SaveData already handed out in the current round, so getDetails moves past them.
	 * Each send click clears it.
	 */
	Vector<String> vec_first_form_uid = new Vector<String>();
	Vector<String> vec_second_form_uid = new Vector<String>();
	Vector<String> vec_third_form_uid = new Vector<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);
		dbHelper = new DBHelper(this);
		// getDetails and the other readers reopen the database by file name and assign db again,
		// so this readable handle is only the starting value.
		db = dbHelper.getReadableDatabase();
		findviews();
		Intent intent = getIntent();
		// onBackPressed starts a fresh Menu with exitApp=true on a cleared task, so finishing here
		// leaves no activity and the app closes.
		if (null != intent && intent.hasExtra("exitApp"))
		{
			if (intent.getBooleanExtra("exitApp", false))
			{
				finish();
			}
		}
	}

	private void findviews()
	{
		rl_cc_perfomance_tracking = (RelativeLayout) findViewById(R.id.rl_cc_perfomance_tracking);
		rl_anchorperson_perfomance = (RelativeLayout) findViewById(R.id.rl_anchorperson_perfomance);

		rl_vo_entry_hd_mpr = (RelativeLayout) findViewById(R.id.rl_vo_entry_hd_mpr);
		rl_MisGetData = (RelativeLayout) findViewById(R.id.rl_MisGetData);
		rl_Mis_SendSavedData = (RelativeLayout) findViewById(R.id.rl_Mis_SendSavedData);

		rl_mandal_level_mpr = (RelativeLayout) findViewById(R.id.rl_mandal_level_mpr);
		rl_Mis_SendSavedData_entry = (RelativeLayout) findViewById(R.id.rl_Mis_SendSavedData_entry);
		rl_Mis_SendSavedData_mandal = (RelativeLayout) findViewById(R.id.rl_Mis_SendSavedData_mandal);

		tv_misCount = (TextView) findViewById(R.id.tv_misCount);
		tv_misCount_entry = (TextView) findViewById(R.id.tv_misCount_entry);
		tv_misCount_mandal = (TextView) findViewById(R.id.tv_misCount_mandal);

		rl_cc_perfomance_tracking.setOnClickListener(this);
		rl_anchorperson_perfomance.setOnClickListener(this);

		rl_MisGetData.setOnClickListener(this);
		rl_Mis_SendSavedData.setOnClickListener(this);

		rl_vo_entry_hd_mpr.setOnClickListener(this);
		rl_mandal_level_mpr.setOnClickListener(this);

		rl_Mis_SendSavedData_entry.setOnClickListener(this);
		rl_Mis_SendSavedData_mandal.setOnClickListener(this);

		// The count fields are still 0 at this point; onResume replaces these texts with the real
		// row counts.
		tv_misCount.setText(String.valueOf(totalCount));
		tv_misCount_entry.setText(String.valueOf(totalCount_entry));
		tv_misCount_mandal.setText(String.valueOf(totalCount_mandal));

		// Designation "1" gets the MPR, CC performance and per-form send tiles, and the
		// anchor-person tile is hidden; any other value, including a missing one (""), gets the
		// reverse. The get-data tile and the SaveData send tile are never toggled here.
		if (PrefManger.getSharedPreferencesString(Menu.this, "desg_id", "").equals("1"))
		{
			rl_vo_entry_hd_mpr.setVisibility(View.VISIBLE);
			rl_mandal_level_mpr.setVisibility(View.VISIBLE);
			rl_cc_perfomance_tracking.setVisibility(View.VISIBLE);

			rl_Mis_SendSavedData_entry.setVisibility(View.VISIBLE);
			rl_Mis_SendSavedData_mandal.setVisibility(View.VISIBLE);
			rl_anchorperson_perfomance.setVisibility(View.GONE);
		}
		else
		{
			rl_anchorperson_perfomance.setVisibility(View.VISIBLE);
			rl_vo_entry_hd_mpr.setVisibility(View.GONE);
			rl_mandal_level_mpr.setVisibility(View.GONE);
			rl_cc_perfomance_tracking.setVisibility(View.GONE);

			rl_Mis_SendSavedData_entry.setVisibility(View.GONE);
			rl_Mis_SendSavedData_mandal.setVisibility(View.GONE);
		}
	}

	@Override
	public void onBackPressed()
	{

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("Exit Application?");
		// Not cancelable, so the user must choose Yes or No.
		alertDialogBuilder.setMessage("Click yes to exit!").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int id)
			{
				// CLEAR_TASK together with NEW_TASK removes every activity in the task, so the new
				// Menu is alone, and its onCreate sees exitApp and finishes.
				Intent intent = new Intent(getApplicationContext(), Menu.class);
				intent.putExtra("exitApp", true);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}
		}).setNegativeButton("No", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int id)
			{
				dialog.cancel();
			}
		});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();

	}

	/**
	 * One Intent field reused by every navigation branch and by the registration handler.
	 */
	Intent getForm = null;

	@Override
	public void onClick(View v)
	{
		// This test is a separate if statement; the else-if chain begins at the next if, so a
		// click on the get-data tile is also compared with the other tiles and matches none.
		if (v == rl_MisGetData)
		{
			if (Helper.isNetworkAvailable(this))
			{
				getForm = new Intent(this, Indicators_MisHd_new.class);
				startActivity(getForm);
			}
			else
			{
				Helper.showToast(this, "Network not available");
			}
		}
		if (v == rl_Mis_SendSavedData)
		{
			if (Helper.isNetworkAvailable(this))
			{
				// A round starts only when rows exist. The counters and the sent-UID list are
				// reset so an earlier round does not shorten this one.
				List<List<String>> lists = dbHelper.getDataByQuery("select * from SaveData");
				if (lists.size() > 0)
				{
					try
					{
						totalCount = lists.size();
						SuccessCout = 0;
						failCount = 0;
						vec_first_form_uid.clear();
						getDetails();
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

		else if (v == rl_Mis_SendSavedData_entry)
		{
			// These four tiles only show a toast and start no send or form.
			Helper.showToast(this, "Temporarily Blocked");
		}
		else if (v == rl_Mis_SendSavedData_mandal)
		{
			Helper.showToast(this, "Temporarily Blocked");
		}

		else if (v == rl_vo_entry_hd_mpr)
		{
			Helper.showToast(this, "Temporarily Blocked");
		}
		else if (v == rl_mandal_level_mpr)
		{
			Helper.showToast(this, "Temporarily Blocked");
		}
		else if (v == rl_cc_perfomance_tracking)
		{
			// Opening the CC performance and anchor-person screens needs no network check.
			getForm = new Intent(this, CCPerfomanceTrackingSubmenu.class);
			startActivity(getForm);
		}
		else if (v == rl_anchorperson_perfomance)
		{
			getForm = new Intent(this, AnchorPersonPerforming.class);
			startActivity(getForm);
		}

	}

	/**
	 * The request sends str and count joined by "^". count is then parsed as the handler's message
	 * code, so it must be a decimal integer; for example str "abc" with count "2" sends "abc^2",
	 * and msg.what 2 opens MandalLevelMpr on success. parseInt runs only after the web call
	 * returns.
	 */
	public void serverhitForReg(final String str, final String count)
	{
		showProgressDialog("Please Wait...sending data");
		new Thread()
		{
			@Override
			public void run()
			{
				WebserviceCall wsc = new WebserviceCall();
				strResponse = wsc.callCService(Constant.url_registration, "MemberRegistration_Version2_0", new String[]
				{ "ver", "finalString" }, new String[]
				{ Constant.version, str + "^" + count });
				handlpanchayatData.sendEmptyMessage(Integer.parseInt(count));
				System.out.println("Responce" + strResponse);
			}
		}.start();
	}

	// msg.what selects the form to open after registration: 1 VO MPR, 2 mandal MPR, 3 CC performance
	@SuppressLint("HandlerLeak")
	private Handler handlpanchayatData = new Handler()
	{
		// The Register row is inserted for any "$200" reply, even when msg.what is not 1, 2 or 3.
		// Its values are the stored district, district id, mandal and mandal id, plus two empty
		// strings. Any other reply is shown as a toast as it is.
		public void handleMessage(Message msg)
		{
			closeProgressDialog();
			if (strResponse.startsWith("$200"))
			{
				if (msg.what == 1)
				{
					PrefManger.putSharedPreferencesString(Menu.this, "VO_MPR", "OK");
					getForm = new Intent(Menu.this, VoEntryHdMpr.class);
					startActivity(getForm);
				}
				else if (msg.what == 2)
				{
					PrefManger.putSharedPreferencesString(Menu.this, "MANDAL_MPR", "OK");
					getForm = new Intent(Menu.this, MandalLevelMpr.class);
					startActivity(getForm);
				}
				else if (msg.what == 3)
				{
					PrefManger.putSharedPreferencesString(Menu.this, "CC_PERFORMENCE", "OK");

					getForm = new Intent(Menu.this, CCPerfomanceTrackingSubmenu.class);
					startActivity(getForm);
				}

				insert = dbHelper.insertintoTable("Register", DBHelper.Register.cols,
						new String[]
						{ PrefManger.getSharedPreferencesString(Menu.this, "dist", ""), PrefManger.getSharedPreferencesString(Menu.this, "dist_id", ""),
								PrefManger.getSharedPreferencesString(Menu.this, "mandal", ""), PrefManger.getSharedPreferencesString(Menu.this, "mandal_id", ""), "", "" });
			}
			else
			{
				Helper.showToast(Menu.this, strResponse);
			}
		}
	};

	/**
	 * Each call sends at most one row. Because sent rows are deleted by the handler, the first row
	 * is normally the next unsent one; the UID list only matters for rows that stayed in the table
	 * during this round.
	 */
	@SuppressLint("WrongConstant")
	public void getDetails()
	{
		// A new handle is opened on each call and closed in the finally block, so this database
		// handle is never kept between sends.
		db = openOrCreateDatabase("ConvergenceCCModules.db", (SQLiteDatabase.CREATE_IF_NECESSARY), null);

		String query = "select * from SaveData";
		Cursor c = db.rawQuery(query, null);
		try
		{
		// On an empty table nothing is sent and no progress dialog opens, so the round just stops.
		if (c.getCount() > 0)
		{
			c.moveToNext();
			uid = c.getString(c.getColumnIndex("UID"));
			// skip records already sent in this round
			while (vec_first_form_uid.contains(uid))
			{
				c.moveToNext();
				uid = c.getString(c.getColumnIndex("UID"));
			}
			uid = c.getString(c.getColumnIndex("UID"));
			PanchayatCode = c.getString(c.getColumnIndex("PanchayatCode"));
			VillageCode = c.getString(c.getColumnIndex("VillageCode"));
			VoID = c.getString(c.getColumnIndex("VoID"));
			ShgId = c.getString(c.getColumnIndex("ShgId"));
			MemberId = c.getString(c.getColumnIndex("MemberId"));
			ver = c.getString(c.getColumnIndex("ver"));
			finalString = c.getString(c.getColumnIndex("finalString"));
			// The uid is marked before the send, so a row whose reply is neither $200 nor $100
			// stays in SaveData and is sent again on the next send click.
			vec_first_form_uid.add(uid);
			// Without network the uid is already marked, so this round will not retry the row, and
			// the chain stops here.
			if (Helper.isNetworkAvailable(getApplicationContext()))
			{
				sendDataTotheServerForInfantInsertion(finalString);

			}
			else
			{
				Helper.showToast(this, "No Network Available please Try Again");
			}
		}
		}
		finally
		{
			c.close();
			db.close();
		}

	}

	/**
	 * The st parameter carries finalString, while the other codes come from the fields that
	 * getDetails set just before. The version sent is Constant.version, not the row's ver column.
	 */
	public void sendDataTotheServerForInfantInsertion(final String st)
	{
		showProgressDialog("Please Wait Send to the Server");

		new Thread()
		{
			public void run()
			{
				WebserviceCall wsc = new WebserviceCall();
				System.out.println("string..." + st);
				strResponse = wsc.callCService(Constant.url_registration, "Form1_Version2_0", new String[]
				{ "PanchayatCode", "VillageCode", "VoID", "ShgId", "MemberId", "ver", "finalString" }, new String[]
				{ PanchayatCode, VillageCode, VoID, ShgId, MemberId, Constant.version, st });
				System.out.println("Response data for Infant Member details..........." + strResponse);
				// Posting moves the reply to the main thread, where the handler may touch views
				// and start the next send.
				handSendSavedData.sendEmptyMessage(0);
			}
		}.start();
	}

	@SuppressLint("HandlerLeak")
	private Handler handSendSavedData = new Handler()
	{
		// A reply that starts with neither "$200" nor "$100" matches no branch. The dialog is
		// closed, nothing is deleted, and getDetails is not called, so the round ends early.
		public void handleMessage(Message msg)
		{
			closeProgressDialog();
			try
			{
				System.out.println("fstrResponse.." + strResponse);
				if (strResponse.startsWith("$200"))
				{
					// Counts are updated before the end check, so the last row makes the sum equal
					// totalCount.
					SuccessCout++;
					// Success
					dbHelper.deleteRowData(Menu.this, "SaveData", new String[]
					{ "UID" }, new String[]
					{ uid });
					List<List<String>> lists = dbHelper.getDataByQuery("select * from SaveData");
					// The shown count is read again from the table after the delete rather than
					// counted down.
					tv_misCount.setText(String.valueOf(lists != null ? lists.size() : 0));
					if (totalCount == SuccessCout + failCount)
					{
						Helper.showLongToast(Menu.this, "Data Submitted Successfully");
						Helper.showLongToast(Menu.this, "Success records is" + SuccessCout + "\n" + " failed count is" + failCount);
					}
					else
					{
						getDetails();
					}
				}
				else if (strResponse.startsWith("$100"))
				{
					// A "$100" reply still deletes the row, the same as a success; the summary
					// calls these rows "Already Submitted".
					failCount++;
					dbHelper.deleteRowData(Menu.this, "SaveData", new String[]
					{ "UID" }, new String[]
					{ uid });
					List<List<String>> lists = dbHelper.getDataByQuery("select * from SaveData");
					tv_misCount.setText(String.valueOf(lists != null ? lists.size() : 0));
					if (totalCount == SuccessCout + failCount)
					{
						Helper.showLongToast(Menu.this, "Success " + SuccessCout + "\n" + " failed count is" + failCount + "\n" + " Already Submitted");
					}
					else
					{
						// Shows the text after the first '-', e.g. "$100-Duplicate" gives
						// "Duplicate"; with no '-' indexOf is -1, so the whole reply is shown. It is
						// shown before the next send, whose reply replaces strResponse.
						Helper.showToast(Menu.this, strResponse.substring(strResponse.indexOf("-") + 1));
						getDetails();
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

		}
	};

	// / second Form
	@SuppressLint("HandlerLeak")
	private Handler handSendSavedDataEntry = new Handler()
	{
		// Works like handSendSavedData for SaveData_VoEntryHgMpr, keyed by uid_entry. On "$100"
		// the text after the last '-' of the reply is added only to the final summary.
		public void handleMessage(Message msg)
		{
			closeProgressDialog();
			try
			{
				System.out.println("fstrResponse.." + strResponse);
				if (strResponse.startsWith("$200"))
				{
					SuccessCout_entry++;
					// Success
					dbHelper.deleteRowData(Menu.this, "SaveData_VoEntryHgMpr", new String[]
					{ "UID" }, new String[]
					{ uid_entry });

					List<List<String>> lists_entry = dbHelper.getDataByQuery("select * from SaveData_VoEntryHgMpr");
					tv_misCount_entry.setText(String.valueOf(lists_entry != null ? lists_entry.size() : 0));
					if (totalCount_entry == SuccessCout_entry + failCount_entry)
					{
						Helper.showLongToast(Menu.this, "Data Submitted Successfully");
						Helper.showLongToast(Menu.this, "Success records is" + SuccessCout_entry);
					}
					else
					{
						voEntryHdData();
					}
				}
				else if (strResponse.startsWith("$100"))
				{
					dbHelper.deleteRowData(Menu.this, "SaveData_VoEntryHgMpr", new String[]
					{ "UID" }, new String[]
					{ uid_entry });
					List<List<String>> lists_entry = dbHelper.getDataByQuery("select * from SaveData_VoEntryHgMpr");
					tv_misCount_entry.setText(String.valueOf(lists_entry != null ? lists_entry.size() : 0));
					failCount_entry++;
					if (totalCount_entry == SuccessCout_entry + failCount_entry)
					{
						Helper.showLongToast(Menu.this, "Success records is" + SuccessCout_entry + "\n" + " failed count is" + failCount_entry + "\n" + " Already Submitted    "
								+ strResponse.substring(strResponse.lastIndexOf("-") + 1));
					}
					else
					{
						voEntryHdData();
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	};

	/**
	 * Same one-row selection as getDetails, but it reads the VoEntryHgMpr-prefixed columns and
	 * closes the cursor and database without a finally block.
	 */
	private void voEntryHdData()
	{

		db = openOrCreateDatabase("ConvergenceCCModules.db", (SQLiteDatabase.CREATE_IF_NECESSARY), null);

		String query1 = "select * from SaveData_VoEntryHgMpr";
		Cursor c = db.rawQuery(query1, null);

		if (c.getCount() > 0)
		{
			c.moveToNext();

			uid_entry = c.getString(c.getColumnIndex("UID"));

			while (vec_second_form_uid.contains(uid_entry))
			{
				c.moveToNext();
				uid_entry = c.getString(c.getColumnIndex("UID"));
			}
			uid_entry = c.getString(c.getColumnIndex("UID"));

			PanchayatCode_entry = c.getString(c.getColumnIndex("VoEntryHgMpr_PanchayatCode"));
			VoID_entry = c.getString(c.getColumnIndex("VoEntryHgMpr_VoID"));
			ver_entry = c.getString(c.getColumnIndex("VoEntryHgMpr_ver"));
			finalString_entry = c.getString(c.getColumnIndex("VoEntryHgMpr_finalString"));

			vec_second_form_uid.add(uid_entry);

			if (Helper.isNetworkAvailable(getApplicationContext()))
			{
				SenttotheServerVoEntry(finalString_entry);

			}
			else
			{
				Helper.showToast(this, "No Network Available please Try Again");
			}
		}
		c.close();
		db.close();
	}

	/**
	 * Calls Form2_Version3_0 with the panchayat and VO codes set by voEntryHdData, then hands the
	 * reply to handSendSavedDataEntry.
	 */
	public void SenttotheServerVoEntry(final String st)
	{
		showProgressDialog("Please Wait Send to the Server");

		new Thread()
		{
			public void run()
			{
				WebserviceCall wsc = new WebserviceCall();
				System.out.println("string..." + st);
				strResponse = wsc.callCService(Constant.url_registration, "Form2_Version3_0", new String[]
				{ "PanchayatCode", "VoID", "ver", "finalString" }, new String[]
				{ PanchayatCode_entry, VoID_entry, Constant.version, st });

				handSendSavedDataEntry.sendEmptyMessage(0);
			}
		}.start();
	}

	// / end second form

	// / mandal mpr
	@SuppressLint("HandlerLeak")
	private Handler handSubmit = new Handler()
	{
		// Counts and deletes by uid_mandal the same way as the other handlers, but without a
		// try/catch, so an exception thrown here is not caught in this method.
		public void handleMessage(Message msg)
		{
			closeProgressDialog();
			if (strResponse.startsWith("$200"))
			{
				SuccessCout_mandal++;
				// Success
				dbHelper.deleteRowData(Menu.this, "SaveData_MandalLoverMpr", new String[]
				{ "UID" }, new String[]
				{ uid_mandal });
				List<List<String>> lists_mandal = dbHelper.getDataByQuery("select * from SaveData_MandalLoverMpr");
				tv_misCount_mandal.setText(String.valueOf(lists_mandal != null ? lists_mandal.size() : 0));
				if (totalCount_mandal == SuccessCout_mandal + failCount_mandal)
				{
					Helper.showLongToast(Menu.this, "Data Submitted Successfully");
					Helper.showLongToast(Menu.this, "Success records is" + SuccessCout_mandal + "\n" + " failed count is" + failCount_mandal);
				}
				else
				{
					MandalLevelMpr();
				}
			}
			else if (strResponse.startsWith("$100"))
			{
				dbHelper.deleteRowData(Menu.this, "SaveData_MandalLoverMpr", new String[]
				{ "UID" }, new String[]
				{ uid_mandal });
				List<List<String>> lists_mandal = dbHelper.getDataByQuery("select * from SaveData_MandalLoverMpr");
				tv_misCount_mandal.setText(String.valueOf(lists_mandal != null ? lists_mandal.size() : 0));
				failCount_mandal++;
				if (totalCount_mandal == SuccessCout_mandal + failCount_mandal)
				{
					Helper.showLongToast(Menu.this, "Success records is" + SuccessCout_mandal + "\n" + " failed count is" + failCount_mandal + "\n" + " Already Submitted");
				}
				else
				{
					MandalLevelMpr();
				}
			}
		}
	};

	/**
	 * Only UID and the Mandal_MprSaveData payload are read; the web call for this form takes no
	 * location codes.
	 */
	@SuppressLint("WrongConstant")
	private void MandalLevelMpr()
	{

		db = openOrCreateDatabase("ConvergenceCCModules.db", (SQLiteDatabase.CREATE_IF_NECESSARY), null);

		String query2 = "select * from SaveData_MandalLoverMpr";
		Cursor c1 = db.rawQuery(query2, null);

		if (c1.getCount() > 0)
		{
			c1.moveToNext();

			uid_mandal = c1.getString(c1.getColumnIndex("UID"));

			while (vec_third_form_uid.contains(uid_mandal))
			{
				c1.moveToNext();
				uid_mandal = c1.getString(c1.getColumnIndex("UID"));
			}
			uid_mandal = c1.getString(c1.getColumnIndex("UID"));

			finalString_mandal = c1.getString(c1.getColumnIndex("Mandal_MprSaveData"));

			vec_third_form_uid.add(uid_mandal);
			if (Helper.isNetworkAvailable(getApplicationContext()))
			{
				sendDataMandalLevelMpr(finalString_mandal);
			}
			else
			{
				Helper.showToast(this, "No Network Available please Try Again");
			}
		}
		c1.close();
		db.close();
	}

	/**
	 * jsonString is sent as finalString together with Constant.version, and the reply goes to
	 * handSubmit.
	 */
	private void sendDataMandalLevelMpr(final String jsonString)
	{

		showProgressDialog("Please Wait Sending  Data...");
		new Thread()
		{
			public void run()
			{
				WebserviceCall wsc = new WebserviceCall();
				strResponse = wsc.callCService(Constant.url_registration, "Form3_Version2_0", new String[]
				{ "ver", "finalString" }, new String[]
				{ Constant.version, jsonString });
				handSubmit.sendEmptyMessage(0);
			}
		}.start();

	}


	@Override
	protected void onResume()
	{
		// Runs each time the menu comes back to the front, for example after a form screen saves
		// rows, so all three pending counts match the tables again. A null list is shown as 0.
		super.onResume();
		List<List<String>> lists = dbHelper.getDataByQuery("select * from SaveData");
		List<List<String>> lists_entry = dbHelper.getDataByQuery("select * from SaveData_VoEntryHgMpr");
		List<List<String>> lists_mandal = dbHelper.getDataByQuery("select * from SaveData_MandalLoverMpr");

		tv_misCount.setText(String.valueOf(lists != null ? lists.size() : 0));
		tv_misCount_entry.setText(String.valueOf(lists_entry != null ? lists_entry.size() : 0));
		tv_misCount_mandal.setText(String.valueOf(lists_mandal != null ? lists_mandal.size() : 0));
	}
}
