/*
 * Runs a staff registration screen. The user picks a designation, then a district, a mandal and a
 * VO in linked spinners, and each pick fetches the next list, or the contact's name and phone,
 * from a web service. Each fetch runs on a plain thread that stores the raw reply in a field and
 * sends an empty message to a Handler, which parses the reply on the main thread and fills
 * spinners or text boxes. Submitting builds a caret-joined string and posts it. On a JSON status
 * of 200 the selection is saved to local tables and preferences, loadMasterData rebuilds the
 * master tables from that reply, and handload opens the menu screen for the designation.
 */
package com.talriria.mishd_indicators;

import Utils.Constant;
import Utils.DBHelper;
import Utils.WebserviceCall;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.blue.camlib.TalririaActivity;
import com.blue.camlib.utils.Helper;
import com.talriria.mishd_indicators.hd_cc.CCPerfomanceTrackingSubmenu;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens to all four spinners itself; onItemSelected tells them apart by its parent argument
 * together with the designation currently selected.
 */
public class Registration extends TalririaActivity implements
		AdapterView.OnItemSelectedListener {
	Spinner sp_designation, sp_dist, sp_mandal, sp_vos;
	EditText et_name, et_phonenumber, et_password;
	LinearLayout linearLayout_mandal, linearLayout_Vo;
	/**
	 * Parallel lists: index i of al_distID and al_distName describe the same district and are
	 * filled together. Spinner position p maps to index p - 1 because position 0 is the prompt
	 * row.
	 */
	ArrayList<String> al_distID = new ArrayList<String>();
	ArrayList<String> al_distName = new ArrayList<String>();
	/**
	 * Mandal IDs and names, filled together by handlmadalData and indexed like the district lists.
	 */
	ArrayList<String> al_mandalID = new ArrayList<String>();
	ArrayList<String> al_mandalName = new ArrayList<String>();
	/**
	 * VO IDs and names, filled together by handlVodata; they are emptied whenever a VO reply is
	 * not '$200'.
	 */
	ArrayList<String> al_voId = new ArrayList<String>();
	ArrayList<String> al_voName = new ArrayList<String>();
	/**
	 * progressDialog is created by the mandal, CC and anchor fetches and dismissed by their
	 * handlers; pd is used only by the master-data load.
	 */
	ProgressDialog progressDialog ,pd;
	/**
	 * Raw replies written by the worker threads and read by the matching Handler after its empty
	 * message arrives; each holds only the latest reply.
	 */
	String districtresponce = "", mandalResponse = "", CCResponse = "",
			anchorResponse = "",voResponse="",voaNamePhResponse="";
	DBHelper dbHelper;
	/**
	 * Reply to the registration post, shared by both submit paths; both handlers parse the JSON
	 * that starts after its first 32 characters.
	 */
	String strResponse = "";
	/**
	 * Result of updateMastersTable, set on the loader thread just before handload is messaged, so
	 * handload reads the result of that run.
	 */
	boolean mastersDataSaved = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registration);
		dbHelper = new DBHelper(this);
		// Opens the writable database once at start-up; the returned handle is not kept.
		dbHelper.getWritableDatabase();
		// Views must be bound before loadDist, because handleDistData fills sp_dist when the reply
		// arrives.
		findviews();

		// Without a network no district request is sent and the district spinner stays unfilled.
		if (Helper.isNetworkAvailable(this)) {
			loadDist();
		} else {
			Helper.showToast(this, "NetWork is Not Available");

		}
	}

	/**
	 * Parses the district reply. After the '$200' prefix it skips five characters, splits the rest
	 * on '$' into entries, and cuts each entry at its first '^' into ID and name. For
	 * '$200$12^North$13^South' that gives IDs 12 and 13 and names North and South. Every entry
	 * must carry a '^'. Any other reply leaves the lists and the spinner as they were.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handleDistData = new Handler() {
		public void handleMessage(android.os.Message msg) {
			closeProgressDialog();
			if (districtresponce.startsWith("$200")) {
				String[] distArr = districtresponce.substring(5).split("\\$");
				// Cleared first so that a repeated load replaces the lists instead of appending to
				// them.
				al_distName.clear();
				al_distID.clear();
				for (int i = 0; i < distArr.length; i++) {
					al_distID.add(distArr[i].substring(0,
							distArr[i].indexOf("^")));
					al_distName.add(distArr[i].substring(distArr[i]
							.indexOf("^") + 1));
				}
				Helper.setSpinnerData(Registration.this, sp_dist, al_distName,
						"Select");
			}
			System.out.println("fetched data for mandals......."
					+ districtresponce);
		};
	};


	/**
	 * Marks registration as done in preferences before the load starts, so the flag is set even
	 * when the table update later fails. The tables are rewritten on a worker thread, and handload
	 * then closes pd and routes by designation.
	 */
	public void loadMasterData(){

		com.blue.camlib.utils.PrefManger.putSharedPreferencesString(Registration.this, "REGYES", "yes" );
		showMyDialog("Please wait..\nLoading Master Data");


		new Thread() {
			public void run() {
				// Table writes run off the main thread; the result reaches handload only through
				// mastersDataSaved.
				mastersDataSaved = updateMastersTable();
				handload.sendEmptyMessage(0);
			}
		}.start();

	}

	/**
	 * Uses the same '$200' parsing as the district handler to fill the mandal ID and name lists,
	 * for both designation 1 and designation 3. It dismisses progressDialog directly, which
	 * getMandals created.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handlmadalData = new Handler() {
		public void handleMessage(android.os.Message msg) {
			progressDialog.dismiss();
			System.out.println("response" + mandalResponse);
			if (mandalResponse.startsWith("$200")) {
				String[] mandalArray = mandalResponse.substring(5).split("\\$");
				al_mandalID.clear();
				al_mandalName.clear();
				for (int i = 0; i < mandalArray.length; i++) {
					al_mandalID.add(mandalArray[i].substring(0,
							mandalArray[i].indexOf("^")));
					al_mandalName.add(mandalArray[i].substring(mandalArray[i]
							.indexOf("^") + 1));
				}
				Helper.setSpinnerData(Registration.this, sp_mandal,
						al_mandalName, "Select");
			}
			System.out.println("fetched data for mandals...."
					+ mandalResponse);
		};
	};
	/**
	 * Parses the VO list. Both lists are cleared first, so a failed reply leaves them empty and
	 * shows the reply text from its sixth character onward as a toast.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handlVodata = new Handler() {
		public void handleMessage(android.os.Message msg) {
			closeProgressDialog();
			System.out.println("response" + voResponse);
			
			al_voId.clear();
			al_voName.clear();
			
			
			if (voResponse.startsWith("$200")) {
				
				String voResponsestr=voResponse.substring(5);
				
				// '$200$7^VoA' leaves '7^VoA', which has no '$' and is taken as a single entry;
				// '7^VoA$8^VoB' goes through the split into two entries.
				if (voResponsestr.contains("$")) {
				
					String[] VoArray = voResponse.substring(5).split("\\$");
					al_voId.clear();
					al_voName.clear();
					for (int i = 0; i < VoArray.length; i++) {
						al_voId.add(VoArray[i].substring(0,
								VoArray[i].indexOf("^")));
						al_voName.add(VoArray[i].substring(VoArray[i]
								.indexOf("^") + 1));
					}
				} else {
					al_voId.clear();
					al_voName.clear();
					al_voId.add(voResponsestr.substring(0,
							voResponsestr.indexOf("^")));
					al_voName.add(voResponsestr.substring(voResponsestr
							.indexOf("^") + 1));
				}
				Helper.setSpinnerData(Registration.this, sp_vos, al_voName,
						"Select");
			} else {
				Helper.showToast(Registration.this, voResponse.substring(5));
				al_voId.clear();
				al_voName.clear();
			System.out.println("fetched data for vos...." + voResponse);
		}
		};
	};
	/**
	 * Fills the name and phone of the chosen VO's contact. The reply is split on '-', and the part
	 * after the first '-' is read as name^phone, so '$200-Name^12345' sets 'Name' and '12345'. A
	 * bare '^' there means no contact is on file, and both boxes are cleared.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handlVoaNamePhData = new Handler() {
		public void handleMessage(android.os.Message msg) {
			closeProgressDialog();
			System.out.println("response" + voaNamePhResponse);
			if (voaNamePhResponse.startsWith("$200")) {
				String[] aryVoaNamePhResponsestr = voaNamePhResponse.split("-");
					if (!aryVoaNamePhResponsestr[1].equals("^")) {
					String[] voaNamePhResponsestr = aryVoaNamePhResponsestr[1]
							.split("\\^");
					et_name.setText(voaNamePhResponsestr[0].toString().trim());
					et_phonenumber.setText(voaNamePhResponsestr[1].toString()
							.trim());
					} else {

						et_name.setText("");
						et_phonenumber.setText("");

					}

		}
		else{
			// The failure text is taken from after the first "-"; a reply without "-" is shown whole.
			Helper.showToast(Registration.this,voaNamePhResponse.substring(voaNamePhResponse.indexOf("-") + 1).trim());
		}
		};
	};

	/**
	 * Skips '$200' plus one more character and splits the remainder on '^' into name and phone. A
	 * remainder made only of carets splits to nothing and clears both boxes. A remainder with no
	 * caret sets only the name: reading the missing phone throws, and the catch leaves the phone
	 * box unchanged.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handlCCData = new Handler() {
		public void handleMessage(android.os.Message msg) {
			progressDialog.dismiss();
			System.out.println("response" + CCResponse);
			if (CCResponse.startsWith("$200")) {
				String[] CCArray = CCResponse.substring(5).split("\\^");
				try {
					if (CCArray.length == 0) {
						et_name.setText("");
						et_phonenumber.setText("");
					} else {
						et_name.setText(CCArray[0]);
						et_phonenumber.setText(CCArray[1]);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			System.out.println("fetched data for CC...." + CCResponse);
		};
	};
	/**
	 * Parses the anchor reply for designation 2 in the same way as handlCCData, filling the
	 * contact name and phone for the selected district.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handlAnchorData = new Handler() {
		public void handleMessage(android.os.Message msg) {
			progressDialog.dismiss();
			System.out.println("response" + anchorResponse);
			if (anchorResponse.startsWith("$200")) {
				String[] CCArray = anchorResponse.substring(5).split("\\^");
				try {
					if (CCArray.length == 0) {
						et_name.setText("");
						et_phonenumber.setText("");
					} else {
						et_name.setText(CCArray[0]);
						et_phonenumber.setText(CCArray[1]);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			System.out.println("fetched data for Anchor...." + anchorResponse);
		};
	};

	/**
	 * Runs after updateMastersTable finishes. On success it opens the menu for the designation and
	 * finishes this screen; item IDs 1, 2 and 3 go to the CC tracking submenu, Menu and the VOA VO
	 * main menu. On failure it stays here with a toast, and the Register rows and preferences
	 * written earlier remain.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handload = new Handler() {

		public void handleMessage(Message msg) {
			closeMyDialog();

			if(mastersDataSaved) {
				// Routing uses the item ID, the same test updateMastersTable uses to choose
				// tables.
				if (sp_designation.getSelectedItemId()==1) {


				Intent intent = new Intent(Registration.this, CCPerfomanceTrackingSubmenu.class);
				startActivity(intent);
				finish();
				Helper.showToast(Registration.this, "Registration Successfull");

			}
          else if (sp_designation.getSelectedItemId()==2) {


				Intent intent = new Intent(Registration.this, Menu.class);
				startActivity(intent);
				finish();
				Helper.showToast(Registration.this, "Registration Successfull");

			}
				else if (sp_designation.getSelectedItemId()==3) {


				Intent intent = new Intent(Registration.this,VOA_Member_Vo_MainMenu.class);
				startActivity(intent);
				finish();
				Helper.showToast(Registration.this, "Registration Successfull");

			}


			}
			else{
				Helper.showToast(Registration.this, "problem occured while updating Data , try again later");
			}

		}
	};



	/**
	 * Parsed registration reply. handlpanchayatData or handVoData sets it before loadMasterData,
	 * and updateMastersTable reads every master array from it on the loader thread.
	 */
	JSONObject jsonobject;
	/**
	 * Holds the return value of the most recent insertintoTable call on a Register table.
	 */
	long insert;

	/**
	 * Replaces each local master table with the matching array from jsonobject. Each table is
	 * emptied with deleteAll and then refilled inside its own transaction. A failure part way
	 * through keeps the tables already finished and leaves the current one empty. A missing array
	 * key throws JSONException, and the method returns false. Designation IDs outside 1 to 3 skip
	 * all work and return true.
	 */
	public boolean updateMastersTable()
	{
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		try {

			// All three designations load District, Mandal, Panchayat and Vo. Designations 1 and 3
			// load HD_CC, and 2 loads HD_Anchor. Designations 1 and 2 load the VOA count table.
			// Only 3 loads Shg, Member and the VO update table.
			if(sp_designation.getSelectedItemId()==1 || sp_designation.getSelectedItemId()==2 || sp_designation.getSelectedItemId()==3) {


				dbHelper.deleteAll(database,"District_Master");
				JSONArray jsonArray_District_Master = jsonobject.getJSONArray("District_Master");
				// An empty array skips the transaction, leaving the table empty after the delete.
				if(jsonArray_District_Master.length()>0)
				{
					database.beginTransaction();
					for (int i = 0; i < jsonArray_District_Master.length(); i++) {

						JSONObject jsonObject = jsonArray_District_Master
								.getJSONObject(i);
						// Values follow the order of District_Master.cols; optString turns a
						// missing field into an empty string instead of failing.
						dbHelper.insertintoTable(database,"District_Master", DBHelper.District_Master.cols,
								new String[]{jsonObject.optString("District_Code"),jsonObject.optString("District_Name")});
					}
					database.setTransactionSuccessful();
					database.endTransaction();
				}

				dbHelper.deleteAll(database,"Mandal_Master");
				JSONArray jsonArray_Mandal_Master = jsonobject.getJSONArray("Mandal_Master");
				if(jsonArray_Mandal_Master.length()>0)
				{
					database.beginTransaction();
					for (int i = 0; i < jsonArray_Mandal_Master.length(); i++) {

						JSONObject jsonObject = jsonArray_Mandal_Master
								.getJSONObject(i);
						dbHelper.insertintoTable(database,"Mandal_Master", DBHelper.Mandal_Master.cols,
								new String[]{jsonObject.optString("Mandal_Code"),jsonObject.optString("Mandal_Name")});
					}
					database.setTransactionSuccessful();
					database.endTransaction();
				}



				// HD_Anchor_Master is emptied for every designation but refilled only in the
				// designation 2 branch below.
				dbHelper.deleteAll(database,"HD_Anchor_Master");
				if(sp_designation.getSelectedItemId()==1 || sp_designation.getSelectedItemId()==3 ){
					dbHelper.deleteAll(database,"HD_CC_Master");
					JSONArray jsonArray_HD_CC_Master = jsonobject.getJSONArray("HD_CC_Master");
					if(jsonArray_HD_CC_Master.length()>0)
					{
						database.beginTransaction();
						for (int i = 0; i < jsonArray_HD_CC_Master.length(); i++) {

							JSONObject jsonObject = jsonArray_HD_CC_Master
									.getJSONObject(i);
							dbHelper.insertintoTable(database,"HD_CC_Master", DBHelper.HD_CC_Master.cols,
									new String[]{jsonObject.optString("Mandal_Code"),jsonObject.optString("CCName"),jsonObject.optString("PhoneNo")});
						}
						database.setTransactionSuccessful();
						database.endTransaction();
					}

				}
				else {
					JSONArray jsonArray_HD_Anchor_Master = jsonobject.getJSONArray("HD_Anchor_Master");
					if(jsonArray_HD_Anchor_Master.length()>0)
					{
						database.beginTransaction();
						for (int i = 0; i < jsonArray_HD_Anchor_Master.length(); i++) {

							JSONObject jsonObject = jsonArray_HD_Anchor_Master
									.getJSONObject(i);
							dbHelper.insertintoTable(database,"HD_Anchor_Master", DBHelper.HD_Anchor_Master.cols,
									new String[]{jsonObject.optString("District_Code"),jsonObject.optString("hd_Coordinator"),jsonObject.optString("MobileNo")});
						}
						database.setTransactionSuccessful();
						database.endTransaction();
					}
				}

				dbHelper.deleteAll(database,"Panchayat_Master");
				JSONArray jsonArray_Panchayat_Master = jsonobject.getJSONArray("Panchayat_Master");
				if(jsonArray_Panchayat_Master.length()>0)
				{
					database.beginTransaction();
					for (int i = 0; i < jsonArray_Panchayat_Master.length(); i++) {

						JSONObject jsonObject = jsonArray_Panchayat_Master
								.getJSONObject(i);
						dbHelper.insertintoTable(database,"Panchayat_Master", DBHelper.Panchayat_Master.cols,
								new String[]{jsonObject.optString("Mandal_Code"),jsonObject.optString("Panchayat_Code"),jsonObject.optString("Panchayat_Name")});
					}
					database.setTransactionSuccessful();
					database.endTransaction();
				}

				dbHelper.deleteAll(database, "Vo_Master");
				JSONArray jsonArray_Vo_Master = jsonobject.getJSONArray("Vo_Master");
				if (jsonArray_Vo_Master.length() > 0) {
					database.beginTransaction();
					for (int i = 0; i < jsonArray_Vo_Master.length(); i++) {

						JSONObject jsonObject = jsonArray_Vo_Master
								.getJSONObject(i);
						dbHelper.insertintoTable(database, "Vo_Master", DBHelper.Vo_Master.cols,
								new String[]{jsonObject.optString("Panchayat_Code"), jsonObject.optString("VO_ID"),
										jsonObject.optString("Vo_Name")});
					}
					database.setTransactionSuccessful();
					database.endTransaction();
				}
				if(sp_designation.getSelectedItemId() == 1 || sp_designation.getSelectedItemId() == 2){
					dbHelper.deleteAll(database,"Count_VOA_Details_VOA_Details_Non1000");
					JSONArray jsonArray_Count_VOA_Details_VOA_Details_Non1000 = jsonobject.getJSONArray("Count_VOA_Details_VOA_Details_Non1000");
					if(jsonArray_Count_VOA_Details_VOA_Details_Non1000.length()>0)
					{
						database.beginTransaction();
						for (int i = 0; i < jsonArray_Count_VOA_Details_VOA_Details_Non1000.length(); i++) {

							JSONObject jsonObject = jsonArray_Count_VOA_Details_VOA_Details_Non1000
									.getJSONObject(i);
							// Twenty-one values, whose order must match
							// Count_VOA_Details_VOA_Details_Non1000.cols: twelve plain fields,
							// then nine more with the suffix 1.
							dbHelper.insertintoTable(database,"Count_VOA_Details_VOA_Details_Non1000", DBHelper.Count_VOA_Details_VOA_Details_Non1000.cols,
									new String[]{jsonObject.optString("TotalShgCount"),jsonObject.optString("TotalMembersCount"),jsonObject.optString("VO_ID"),
									jsonObject.optString("TotalVoMembers"),jsonObject.optString("ISL"),jsonObject.optString("BackyardGarden"),jsonObject.optString("BackyardPoultry"),
									jsonObject.optString("NutriEntreprenuer"),jsonObject.optString("Hygiene"),jsonObject.optString("NHD_Yes"),jsonObject.optString("SeedDevelopment"),
									jsonObject.optString("IsMember1000Days"),jsonObject.optString("TotalVoMembers1"), jsonObject.optString("ISL1"),jsonObject.optString("BackyardGarden1"),jsonObject.optString("BackyardPoultry1"),
									jsonObject.optString("NutriEntreprenuer1"),jsonObject.optString("Hygiene1"),jsonObject.optString("NHD_Yes1"),jsonObject.optString("SeedDevelopment1"),
									jsonObject.optString("IsMember1000Days1")});
						}
						database.setTransactionSuccessful();
						database.endTransaction();
					}
				}




				if(sp_designation.getSelectedItemId()==3) {

					dbHelper.deleteAll(database, "Shg_Master");
					JSONArray jsonArray_Shg_Master = jsonobject.getJSONArray("Shg_Master");
					if (jsonArray_Shg_Master.length() > 0) {
						database.beginTransaction();
						for (int i = 0; i < jsonArray_Shg_Master.length(); i++) {

							JSONObject jsonObject = jsonArray_Shg_Master
									.getJSONObject(i);
							dbHelper.insertintoTable(database, "Shg_Master", DBHelper.Shg_Master.cols,
									new String[]{jsonObject.optString("VO_ID"), jsonObject.optString("Shg_ID"),
											jsonObject.optString("Shg_Name")});
						}
						database.setTransactionSuccessful();
						database.endTransaction();
					}


						dbHelper.deleteAll(database, "Member_Master");
						JSONArray jsonArray_Member_Master = jsonobject.getJSONArray("Member_Master");
						if (jsonArray_Member_Master.length() > 0) {
							database.beginTransaction();
							for (int i = 0; i < jsonArray_Member_Master.length(); i++) {

								JSONObject jsonObject = jsonArray_Member_Master
										.getJSONObject(i);


								// Every member entry must hold a DataString array; getJSONArray
								// throws otherwise, which ends the load with false.
								jsonArray_Member_Master.getJSONObject(i).getJSONArray("DataString");
								// DataString is stored as its JSON text in one column, placed
								// before Shg_Name.
								dbHelper.insertintoTable(database, "Member_Master", DBHelper.Member_Master.cols,
										new String[]{jsonObject.optString("Shg_ID"),
												jsonObject.optString("Member_ID"), jsonObject.optString("Member_Name"),
												jsonObject.optString("WB_Status"),
												jsonObject.optString("monthValue"),
												jsonObject.optString("yearValue"),
												jsonObject.optString("Flag"),
												jsonArray_Member_Master.getJSONObject(i).getJSONArray("DataString").toString(),
												jsonObject.optString("Shg_Name")});
							}
							database.setTransactionSuccessful();
							database.endTransaction();
						}

					dbHelper.deleteAll(database,"Vo_UpdatedMaster");
					// The VO update table is filled from the array keyed VOA_VO_Master, with
					// Vo_ID, MonthValue and YearValue per row.
					JSONArray jsonArray_VO_Updated_Master = jsonobject.getJSONArray("VOA_VO_Master");
					if(jsonArray_VO_Updated_Master.length()>0)
					{
						database.beginTransaction();
						for (int i = 0; i < jsonArray_VO_Updated_Master.length(); i++) {

							JSONObject jsonObject = jsonArray_VO_Updated_Master
									.getJSONObject(i);
							dbHelper.insertintoTable(database,"Vo_UpdatedMaster", DBHelper.Vo_UpdatedMaster.cols,
									new String[]{jsonObject.optString("Vo_ID"),jsonObject.optString("MonthValue"),jsonObject.optString("YearValue")});
						}
						database.setTransactionSuccessful();
						database.endTransaction();
				}
				}


			}

		} catch (JSONException e){
			// Only JSON errors are turned into false; other exceptions propagate out of run after
			// the finally block has run.
			e.printStackTrace();
			return false;
		}
		finally {
			// Ending a transaction that was never marked successful rolls back the rows inserted
			// into the table that was being filled.
			if (database.inTransaction()) {
				database.endTransaction();
			}
			// The database is closed after every run, whether it succeeded or failed.
			database.close();
		}
		return true;
	}


	/**
	 * Binds the views and registers this activity as the selection listener for all four spinners.
	 */
	private void findviews() {
		linearLayout_mandal = (LinearLayout) findViewById(R.id.linearLayout_mandal);
		linearLayout_Vo = (LinearLayout) findViewById(R.id.linearLayout_Vo);
		sp_designation = (Spinner) findViewById(R.id.sp_designation);
		sp_dist = (Spinner) findViewById(R.id.sp_dist);
		sp_mandal = (Spinner) findViewById(R.id.sp_mandal);
		sp_vos = (Spinner) findViewById(R.id.sp_vos);
		et_name = (EditText) findViewById(R.id.et_name);
		et_phonenumber = (EditText) findViewById(R.id.et_phonenumber);
		et_password = (EditText) findViewById(R.id.et_password);

		sp_designation.setOnItemSelectedListener(this);
		sp_dist.setOnItemSelectedListener(this);
		sp_mandal.setOnItemSelectedListener(this);
		sp_vos.setOnItemSelectedListener(this);
	}

	/**
	 * Fetches the districts from the registration service with one empty input value, on a worker
	 * thread; handleDistData parses the reply.
	 */
	public void loadDist() {
		showProgressDialog("Fetching Data.Please Wait...");
		// district Start ///
		new Thread() {
			public void run() {
				WebserviceCall wsc = new WebserviceCall();
				districtresponce = wsc.callCService(Constant.url_registration,
						"getDistricts", new String[] { "getDistrictsResult" },
						new String[] { "" });
				System.out.println("Response data for Districts..........."
						+ districtresponce);
				handleDistData.sendEmptyMessage(0);
			};
		}.start();
		// district End///
	}

	/**
	 * Routes every spinner change. A new designation shows the rows it needs, resets the lower
	 * spinners to the prompt and clears name and phone. Otherwise the designation and the spinner
	 * decide the next request: 1 goes district, mandals, CC contact; 2 goes district, anchor
	 * contact; 3 goes district, mandals, VOs, VO contact. Position 0 never fetches, and in some
	 * branches it empties the lists below.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		// Designation branches are tested first, so a change on the designation spinner never
		// reaches the district or mandal branches.
		if (parent == sp_designation
				&& sp_designation.getSelectedItemId() == 1) {

			linearLayout_mandal.setVisibility(View.VISIBLE);
			// Designation 1 needs a mandal but no VO.
			linearLayout_Vo.setVisibility(View.GONE);
			sp_dist.setSelection(0);
			sp_mandal.setSelection(0);
			et_name.setText("");
			et_phonenumber.setText("");
		} else if (parent == sp_designation
				&& sp_designation.getSelectedItemId() == 2) {

			// Designation 2 works at district level only, so both lower rows are hidden.
			linearLayout_mandal.setVisibility(View.GONE);
			linearLayout_Vo.setVisibility(View.GONE);
			sp_dist.setSelection(0);
			sp_mandal.setSelection(0);
			et_name.setText("");
			et_phonenumber.setText("");
		} else if (parent == sp_designation
				&& sp_designation.getSelectedItemId() == 3) {

			linearLayout_mandal.setVisibility(View.VISIBLE);
			linearLayout_Vo.setVisibility(View.VISIBLE);
			sp_dist.setSelection(0);
			sp_mandal.setSelection(0);
			sp_vos.setSelection(0);
			et_name.setText("");
			et_phonenumber.setText("");
		} else
		if (sp_designation.getSelectedItemId() == 1 && parent == sp_dist) {

			if (pos > 0) {
				if (Helper.isNetworkAvailable(this)) {
					getMandals();
				} else {
					Helper.showLongToast(this, "No Network! Please Check...");
				}
			} else {
				al_mandalID.clear();
				al_mandalName.clear();
				// Returning the district to its prompt resets the mandal spinner to its prompt
				// alone, so mandals of the earlier district no longer appear.
				Helper.setSpinnerData(this, sp_mandal, al_mandalName,
						"SELECT Mandal Name");
			}

		} else if (sp_designation.getSelectedItemId() == 1
				&& parent == sp_mandal) {

			if (pos > 0) {

				if (Helper.isNetworkAvailable(this)) {
					getCCs();
				} else {
					Helper.showLongToast(this, "No Network! Please Check...");
				}

			}
		} else if (sp_designation.getSelectedItemId() == 2
				&& parent == sp_dist) {

			if (pos > 0) {

				if (Helper.isNetworkAvailable(this)) {
					getAnchorData();
				} else {
					Helper.showLongToast(this, "No Network! Please Check...");
				}

			}
		} else if (sp_designation.getSelectedItemId() == 3
				&& parent == sp_dist) {

			if (pos > 0) {

				if (Helper.isNetworkAvailable(this)) {
					// Clears the VO and the contact before the mandals for the new district are
					// loaded.
					sp_vos.setSelection(0);
					et_name.setText("");
					et_phonenumber.setText("");
					getMandals();
				} else {
					Helper.showLongToast(this, "No Network! Please Check...");
				}
			} else {
				sp_vos.setSelection(0);
				et_name.setText("");
				et_phonenumber.setText("");
				al_mandalID.clear();
				al_mandalName.clear();
				al_voId.clear();
				al_voName.clear();
				Helper.setSpinnerData(this, sp_mandal, al_mandalName,
						"SELECT Mandal Name");
			}
		} else if (sp_designation.getSelectedItemId() == 3
				&& parent == sp_mandal) {

			if (pos > 0) {
				if (Helper.isNetworkAvailable(this)) {
					et_name.setText("");
					et_phonenumber.setText("");
					getVos();
				} else {
					Helper.showLongToast(this, "No Network! Please Check...");
				}

			} else {
				et_name.setText("");
				et_phonenumber.setText("");
				al_voId.clear();
				al_voName.clear();
				Helper.setSpinnerData(this, sp_vos, al_voName, "SELECT VO Name");
			}
		}
		else if (sp_designation.getSelectedItemId() == 3
				&& parent == sp_vos) {

			if (pos > 0) {
				if (Helper.isNetworkAvailable(this)) {
					et_name.setText("");
					et_phonenumber.setText("");
					// Fills name and phone with the contact on file for the chosen VO.
					getMembersEconomicStatus();
				} else {
					Helper.showLongToast(this, "No Network! Please Check...");
				}

			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	/**
	 * Asks the service for the anchor contact of the selected district. The index is the district
	 * position minus one, so position 2 sends al_distID.get(1). handlAnchorData reads the reply.
	 */
	public void getAnchorData() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);
		progressDialog.setMessage("Fetching Data.Please Wait...");
		progressDialog.show();
		new Thread() {
			public void run() {
				WebserviceCall wsc = new WebserviceCall();
				anchorResponse = wsc.callCService(
						Constant.url_for_getMandals,
						"getAnchorData",
						new String[] { "dist_id" },
						new String[] { al_distID.get(
								sp_dist.getSelectedItemPosition() - 1)
								.toString().trim() });
				System.out.println("Response data for Anchor..........."
						+ anchorResponse);
				handlAnchorData.sendEmptyMessage(0);
			};
		}.start();
	}

	/**
	 * Uses the same pattern, keyed by the selected mandal ID; handlCCData fills name and phone
	 * from the reply.
	 */
	public void getCCs() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);
		progressDialog.setMessage("Fetching Data.Please Wait...");
		progressDialog.show();
		new Thread() {
			public void run() {
				WebserviceCall wsc = new WebserviceCall();
				CCResponse = wsc.callCService(
						Constant.url_for_getMandals,
						"getCCs",
						new String[] { "mandal_id" },
						new String[] { al_mandalID.get(
								sp_mandal.getSelectedItemPosition() - 1)
								.toString().trim() });
				System.out.println("Response data for CCs..........."
						+ CCResponse);
				handlCCData.sendEmptyMessage(0);
			};
		}.start();
	}

	/**
	 * Requests the mandals of the selected district; handlmadalData parses the reply into the
	 * mandal lists.
	 */
	public void getMandals() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);
		progressDialog.setMessage("Fetching Data.Please Wait...");
		progressDialog.show();
		new Thread() {
			public void run() {
				WebserviceCall wsc = new WebserviceCall();
				mandalResponse = wsc.callCService(
						Constant.url_for_getMandals,
						"getmandals",
						new String[] { "dist_id" },
						new String[] { al_distID.get(
								sp_dist.getSelectedItemPosition() - 1)
								.toString().trim() });
				System.out.println("Response data for mandals..........."
						+ mandalResponse);
				handlmadalData.sendEmptyMessage(0);
			};
		}.start();
	}


	/**
	 * Requests the VOs of the selected mandal, using the inherited progress dialog, which
	 * handlVodata closes.
	 */
	public void getVos() {
		showProgressDialog("Please wait...");
		new Thread() {
			public void run() {
				WebserviceCall wsc = new WebserviceCall();
				voResponse = wsc.callCService(
						Constant.url_for_getMandals,
						"getMandal_Vos",
						new String[] { "Mandal_Code" },
						new String[] { al_mandalID.get(
								sp_mandal.getSelectedItemPosition() - 1)
								.toString().trim() });
				System.out.println("Response data for mandals..........."
						+ voResponse);
				handlVodata.sendEmptyMessage(0);
			};
		}.start();
	}

	/**
	 * Looks up the contact for the selected VO on the registration service; handlVoaNamePhData
	 * reads the reply.
	 */
	public void getMembersEconomicStatus() {
		showProgressDialog("Fetching Data.Please Wait...");
		new Thread() {
			public void run() {
				WebserviceCall wsc = new WebserviceCall();
				voaNamePhResponse = wsc.callCService(
						Constant.url_registration,
						"getVo_VOADetails",
						new String[] { "vo_id" },
						new String[] { al_voId.get(
								sp_vos.getSelectedItemPosition() - 1)
								.toString().trim() });
				System.out.println("Response data for voaNamePh..........."
						+ voaNamePhResponse);
				handlVoaNamePhData.sendEmptyMessage(0);
			};
		}.start();
	}


	/**
	 * Validates, then builds a caret-joined string for the designation and posts it. Designations
	 * 1 and 2 go through serverhitForReg, and designation 3 goes through serverhitForRegVOA.
	 * District, designation, name and phone are saved to preferences right after the post starts,
	 * whatever the server answers.
	 */
	public void onclick_Register(View v) {
		if (isValidate()) {
			if (Helper.isNetworkAvailable(this)) {
				// Copies the selected district into Constant's static fields before the string is
				// built.
				Constant.distName = al_distName.get(sp_dist
						.getSelectedItemPosition() - 1);
				Constant.distID = al_distID.get(sp_dist
						.getSelectedItemPosition() - 1);
				if (sp_designation.getSelectedItemId() == 1) {
					Constant.manadalname = al_mandalName.get(sp_mandal
							.getSelectedItemPosition() - 1);
					Constant.manadalID = al_mandalID.get(sp_mandal
							.getSelectedItemPosition() - 1);
				}
				String str = "";
				 // Field order is distID^mandalID^name^phone^empty^date^designation position.
				 // District 5, mandal 12, name A, phone 99, date D and position 1 give
				 // '5^12^A^99^^D^1', which is sent with a trailing '^'.
				 if (sp_designation.getSelectedItemId() == 1) {
					 str = al_distID.get(sp_dist.getSelectedItemPosition() - 1)
								+ "^"
								+ al_mandalID.get(sp_mandal
										.getSelectedItemPosition() - 1)
								+ "^"
								+ et_name.getText().toString().trim()
								+ "^"
								+ et_phonenumber.getText().toString().trim()
								+ "^"
								+ ""
								+ "^"
								+ Helper.getDate("gps_time", 0) + "^"
								+ sp_designation.getSelectedItemPosition();

						PrefManger.putSharedPreferencesString(this, "mandal", al_mandalName.get(sp_mandal
								.getSelectedItemPosition() - 1));
						PrefManger.putSharedPreferencesString(this, "mandal_id", al_mandalID.get(sp_mandal
								.getSelectedItemPosition() - 1));
						// The full registration string is also kept in preferences under
						// cc_reg_string.
						PrefManger.putSharedPreferencesString(this, "cc_reg_string", str);

					serverhitForReg(str);
				}
				else if (sp_designation.getSelectedItemId() == 3) {
					// Uses the same leading fields as designation 1, then '^^' and the VO ID,
					// which leaves an empty field before it: '5^12^A^99^^D^3^^40'.
					str = al_distID.get(sp_dist.getSelectedItemPosition() - 1)
							+ "^"
							+ al_mandalID.get(sp_mandal
									.getSelectedItemPosition() - 1)
							+ "^"
							+ et_name.getText().toString().trim()
							+ "^"
							+ et_phonenumber.getText().toString().trim()
							+ "^"
							+ ""
							+ "^"
							+ Helper.getDate("gps_time", 0) + "^"
							+ sp_designation.getSelectedItemPosition()
						    +"^"
						    +"^"+
						    al_voId.get(sp_vos.getSelectedItemPosition() - 1);
					                                                //VOA part


					serverhitForRegVOA(str);
				}
				else {

					 // Designation 2 has no mandal, so the second field is empty: '5^^A^99^^D^2'.
					 str = al_distID.get(sp_dist.getSelectedItemPosition() - 1)
							+ "^^"
							+ et_name.getText().toString().trim()
							+ "^"
							+ et_phonenumber.getText().toString().trim()
							+ "^"
							+ ""
							+ "^"
							+ Helper.getDate("gps_time", 0) + "^"
							+ sp_designation.getSelectedItemPosition();

					    // Blanks the mandal preferences, overwriting any mandal saved by an
					    // earlier registration.
					    PrefManger.putSharedPreferencesString(this, "mandal", "");
						PrefManger.putSharedPreferencesString(this, "mandal_id", "");



				    serverhitForReg(str);

				}
				PrefManger
				.putSharedPreferencesString(
						this,
						"dist",
						al_distName.get(sp_dist.getSelectedItemPosition() - 1));
				PrefManger
				.putSharedPreferencesString(
						this,
						"dist_id",
						al_distID.get(sp_dist.getSelectedItemPosition() - 1));

				// The designation is saved as its item ID, while the posted string carries its
				// position.
				PrefManger.putSharedPreferencesString(this, "desg_id", String.valueOf(sp_designation.getSelectedItemId()));
				PrefManger.putSharedPreferencesString(this, "name",et_name.getText().toString().trim());
				PrefManger.putSharedPreferencesString(this, "phone_no", et_phonenumber.getText().toString().trim());




			} else {
				Helper.showLongToast(this, "No Network! Please check...");
			}
		}
	}

	/**
	 * Posts the app version and the string, with a trailing '^' added, to
	 * MemberRegistration_Version2_0; handlpanchayatData handles the reply.
	 */
	public void serverhitForReg(final String str) {
		showProgressDialog("Please Wait...sending data");
		new Thread() {
			public void run() {
				WebserviceCall wsc = new WebserviceCall();
				strResponse = wsc.callCService(
						Constant.url_registration,
						"MemberRegistration_Version2_0",
						new String[] { "ver", "finalString" }, new String[] {
								Constant.version, str + "^" });
				handlpanchayatData.sendEmptyMessage(0);
				System.out.println("Responce" + strResponse);
			};
		}.start();
	}



	/**
	 * Posts to the VOA registration method without a trailing '^'; handVoData handles the reply.
	 */
	public void serverhitForRegVOA(final String str) {
		showProgressDialog("Please Wait...sending data");
		new Thread() {
			public void run() {
				WebserviceCall wsc = new WebserviceCall();
				strResponse = wsc.callCService(
						Constant.url_registration,
						"MemberRegistration_Version2_0_HDVOA",
						new String[] { "ver", "finalString" }, new String[] {
								Constant.version, str });
				handVoData.sendEmptyMessage(0);
				System.out.println("Responce" + strResponse);
			};
		}.start();
	}


	/**
	 * Handles the registration reply. On status '200', position 1 stores district and mandal in
	 * Register, and the fallback branch stores the district with empty mandal fields; both then
	 * load master data. Any other status shows the raw reply as a toast.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handlpanchayatData = new Handler() {
		public void handleMessage(android.os.Message msg) {
			closeProgressDialog();
			// A reply that is too short or not JSON leaves an empty object, so it is shown as the error.
			try {
				// the JSON payload follows a fixed-length prefix in the response
				jsonobject = new JSONObject(strResponse.substring(32));
			} catch (JSONException | StringIndexOutOfBoundsException e) {
				e.printStackTrace();
				jsonobject = new JSONObject();
			}

			// optString turns a numeric 200 into the text '200', so either form of the status
			// passes here.
			if (jsonobject.optString("status").equals("200")) {

				if(sp_designation.getSelectedItemPosition()==1){

					insert = dbHelper.insertintoTable("Register", DBHelper.Register.cols,
							new String[] { al_distName.get(sp_dist.getSelectedItemPosition() - 1),
									al_distID.get(sp_dist.getSelectedItemPosition() - 1),
									al_mandalName.get(sp_mandal.getSelectedItemPosition() - 1),
									al_mandalID.get(sp_mandal.getSelectedItemPosition() - 1)});
					loadMasterData();

				}
				else if(sp_designation.getSelectedItemPosition()==3){


					dbHelper.deleteAll("Register");
					insert = dbHelper.insertintoTable("RegisterVOA_Table", DBHelper.RegisterVOA.cols,
							new String[] { al_distName.get(sp_dist.getSelectedItemPosition() - 1),
									al_distID.get(sp_dist.getSelectedItemPosition() - 1),
									al_mandalName.get(sp_mandal.getSelectedItemPosition() - 1),
									al_mandalID.get(sp_mandal.getSelectedItemPosition() - 1),al_voName.get(sp_vos.getSelectedItemPosition() - 1),al_voId.get(sp_vos.getSelectedItemPosition() - 1)});


					PrefManger.putSharedPreferencesString(Registration.this, "disig", String.valueOf(sp_designation.getSelectedItemId()));
					PrefManger.putSharedPreferencesString(Registration.this, "dist_id_voa", al_distID.get(sp_dist.getSelectedItemPosition() - 1));
					PrefManger.putSharedPreferencesString(Registration.this, "dist_name_voa", al_distName.get(sp_dist.getSelectedItemPosition() - 1));
					PrefManger.putSharedPreferencesString(Registration.this, "mandal_voa", al_mandalName.get(sp_mandal.getSelectedItemPosition() - 1));
					PrefManger.putSharedPreferencesString(Registration.this, "mandal_id_voa", al_mandalID.get(sp_mandal.getSelectedItemPosition() - 1));
					PrefManger.putSharedPreferencesString(Registration.this, "voId_voa", al_voId.get(sp_vos.getSelectedItemPosition() - 1));
					PrefManger.putSharedPreferencesString(Registration.this, "voName_voa", al_voName.get(sp_vos.getSelectedItemPosition() - 1));



					startActivity(new Intent(Registration.this,
							VOA_Member_Vo_MainMenu.class));

					finish();
					Helper.showToast(Registration.this, "Registration Successfull");
				}
				else {
					insert = dbHelper.insertintoTable("Register", DBHelper.Register.cols,
							new String[] { al_distName.get(sp_dist.getSelectedItemPosition() - 1),
									al_distID.get(sp_dist.getSelectedItemPosition() - 1),
									"","" });

					loadMasterData();

				}


			} else {
				Helper.showToast(Registration.this, strResponse);
			}
		};
	};

	/**
	 * Handles the VOA registration reply. Only a status that is the JSON string '200' passes,
	 * since a numeric 200 is not equal to the String. On success it clears RegisterVOA_Table so
	 * that one row remains, saves the VOA selection to preferences and loads master data; handload
	 * then opens the VOA menu. With another designation selected, nothing happens after the dialog
	 * closes.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handVoData = new Handler() {
		public void handleMessage(android.os.Message msg) {
			closeProgressDialog();
			try {
				jsonobject = new JSONObject(strResponse.substring(32));
			} catch (JSONException | StringIndexOutOfBoundsException e) {
				e.printStackTrace();
				jsonobject = new JSONObject();
			}
			if ("200".equals(jsonobject.opt("status"))) {
				if(sp_designation.getSelectedItemPosition()==3){
					dbHelper.deleteAll("RegisterVOA_Table");
					insert = dbHelper.insertintoTable("RegisterVOA_Table", DBHelper.RegisterVOA.cols,
							new String[] { al_distName.get(sp_dist.getSelectedItemPosition() - 1),
									al_distID.get(sp_dist.getSelectedItemPosition() - 1),
									al_mandalName.get(sp_mandal.getSelectedItemPosition() - 1),
									al_mandalID.get(sp_mandal.getSelectedItemPosition() - 1),al_voName.get(sp_vos.getSelectedItemPosition() - 1),al_voId.get(sp_vos.getSelectedItemPosition() - 1)});
					PrefManger.putSharedPreferencesString(Registration.this, "disig", String.valueOf(sp_designation.getSelectedItemId()));
					PrefManger.putSharedPreferencesString(Registration.this, "dist_id_voa", al_distID.get(sp_dist.getSelectedItemPosition() - 1));
					PrefManger.putSharedPreferencesString(Registration.this, "dist_name_voa", al_distName.get(sp_dist.getSelectedItemPosition() - 1));
					PrefManger.putSharedPreferencesString(Registration.this, "mandal_voa", al_mandalName.get(sp_mandal.getSelectedItemPosition() - 1));
					PrefManger.putSharedPreferencesString(Registration.this, "mandal_id_voa", al_mandalID.get(sp_mandal.getSelectedItemPosition() - 1));
					PrefManger.putSharedPreferencesString(Registration.this, "voId_voa", al_voId.get(sp_vos.getSelectedItemPosition() - 1));
					PrefManger.putSharedPreferencesString(Registration.this, "voName_voa", al_voName.get(sp_vos.getSelectedItemPosition() - 1));
					loadMasterData();

				}
			} else {
				Helper.showToast(Registration.this, strResponse);
			}
		};
	};

	/**
	 * Checks the designation, then the district, then the mandal for designations 1 and 3 and the
	 * VO for 3, stopping at the first gap and marking only that spinner. Name, phone and password
	 * are not checked, so empty text is posted as it is.
	 */
	private boolean isValidate() {
		boolean valid = true;
		if (sp_designation.getSelectedItemPosition() == 0) {
			valid = false;
			Helper.setSPError(this, sp_designation, "SELECT Designation");
		} else if (sp_dist.getSelectedItemPosition() == 0) {
			valid = false;
			Helper.setSPError(this, sp_dist, "SELECT Dist");
		} else if (sp_designation.getSelectedItemId()==1&& sp_mandal.getSelectedItemPosition() == 0) {
			valid = false;
			Helper.setSPError(this, sp_mandal, "SELECT Mandal");
		}else if (sp_designation.getSelectedItemId()==3&& sp_mandal.getSelectedItemPosition() == 0) {
			valid = false;
			Helper.setSPError(this, sp_mandal, "SELECT Mandal");
		}else if (sp_designation.getSelectedItemId()==3&&sp_vos.getSelectedItemPosition() == 0) {
			valid = false;
			Helper.setSPError(this, sp_vos, "SELECT VO");
		}
		return valid;
	}



	/**
	 * Asks before leaving; Yes sends the task to the back, kills the process and exits instead of
	 * returning to an earlier screen.
	 */
	@Override
	public void onBackPressed() {
		final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("Exit Application?");
		alertDialogBuilder
				.setMessage("Click yes to exit!")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								moveTaskToBack(true);
								android.os.Process.killProcess(android.os.Process.myPid());
								System.exit(1);
							}
						})
				.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});

		final AlertDialog alertDialog = alertDialogBuilder.create();

		alertDialog.show();
	}
	/**
	 * Dismisses the master-data dialog; pd is null until showMyDialog first runs.
	 */
	public void closeMyDialog() {
		if(pd != null)
			pd.dismiss();
	}

	/**
	 * Creates a new non-cancelable dialog on each call; only the latest one is kept in pd.
	 */
	public void showMyDialog(String msg){
		pd = new ProgressDialog(Registration.this);
		pd.setMessage(msg);
		pd.setCancelable(false);
		pd.show();
	}

}
