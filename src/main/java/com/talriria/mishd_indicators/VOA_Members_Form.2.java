package com.talriria.mishd_indicators;
import Utils.DBHelper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import com.blue.camlib.TalririaActivity;
import com.blue.camlib.network.ResponseListener;
import com.blue.camlib.utils.Helper;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import nk.mobileapps.spinnerlib.SearchableMultiSpinner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VOA_Members_Form extends TalririaActivity implements ResponseListener,AdapterView.OnItemSelectedListener,SearchableMultiSpinner.SpinnerListener, AdapterView.OnItemClickListener{

	DBHelper dbHelper;
	String strResponse = "";

	String districtName = "";
	String districtCode = "";
	String mandalName = "";
	String mandalCode = "";
	String voName = "";
	String voId="";
	String GpsTime="";
	String currentDate="";
	String flagg="";

	/** all widgets declrartion*/

	Spinner sp_shg, sp_member, sp_month, sp_year;
	EditText et_member_economi_status;

	//variables
	ArrayList<String> al_shgId = new ArrayList<>();
	ArrayList<String> al_shgName = new ArrayList<>();
	ArrayList<String> al_shgNameColor = new ArrayList<>();
	ArrayList<String> al_memberId = new ArrayList<>();
	ArrayList<String> al_memberName = new ArrayList<>();
	ArrayList<String> al_memberNameColor = new ArrayList<>();
	List<String> beforeAndCurrentMonths, currentYear;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_voa__members__form);

		dbHelper=new DBHelper(VOA_Members_Form.this);
		dbHelper.getReadableDatabase();

		String query="select * from RegisterVOA_Table";
		List<List<String>> data1 = dbHelper.getDataByQuery(query);
		// Only the first row of RegisterVOA_Table is used. An empty table throws here, so
		// registration must already be stored.
		districtName=data1.get(0).get(1);
		districtCode=data1.get(0).get(2);
		mandalName=data1.get(0).get(3);
		mandalCode=data1.get(0).get(4);
		voName=data1.get(0).get(5);
		voId=data1.get(0).get(6);

		GpsTime=Helper.getDate("gps_time", 0L);
		// Locale.ENGLISH keeps the month abbreviation independent of the device language.
		SimpleDateFormat df = new SimpleDateFormat("MMM-yyyy",Locale.ENGLISH);
		currentDate = df.format(Calendar.getInstance().getTime());

		findViews();

		// Both branches load from the local database.
		if (Helper.isNetworkAvailable(VOA_Members_Form.this)) {
			setShgDataToSpinnerFromDatabase1();
		}else {
			// Get data from Database for SHG names. and from string column json data extracts for member name spinner
			setShgDataToSpinnerFromDatabase1();
		}

	}

	String memberResponse = "";
	String memberStatusResponse = "";

	@SuppressLint("HandlerLeak")
	private Handler handlMemberData = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			closeProgressDialog();

			System.out.println("response"+memberResponse);

			al_memberId.clear();
			al_memberName.clear();
			if( memberResponse.startsWith("$200") ) {

				// substring(5) skips "$200" plus one more character. Records are split on "$", and
				// each record must contain "^" between id and name. Without "^", indexOf returns
				// -1 and substring throws.
				final String str=memberResponse.substring(5);
				if( str.contains("$") ) {
					String memberArray[] = memberResponse.substring(5).split("\\$");
					al_memberId.clear();
					al_memberName.clear();

					for( int i = 0; i < memberArray.length; i++ ) {
						al_memberId.add( memberArray[i].substring( 0, memberArray[i].indexOf("^") ) );
						al_memberName.add( memberArray[i].substring(  memberArray[i].indexOf("^") + 1) );
					}
				}else{
					al_memberId.clear();
					al_memberName.clear();
					al_memberId.add( str.substring( 0, str.indexOf("^") ) );
					al_memberName.add( str.substring(  str.indexOf("^") + 1) );
				}

				Helper.setSpinnerData( VOA_Members_Form.this,sp_member, al_memberName, "Select" );
			}
			else {
				// Error responses are shown from their sixth character on. A response shorter than
				// five characters throws here.
				Helper.showToast(VOA_Members_Form.this, memberResponse.substring(5));
				al_memberId.clear();
				al_memberName.clear();
				System.out.println("fetched data for shgs...."+memberResponse);
			}
		};
	};


	private void setShgDataToSpinnerFromDatabase() {
		String QueryShg="SELECT  DISTINCT Shg_Name,Shg_ID FROM Shg_Master WHERE VO_ID='"+voId+"'";
		List<List<String>> lstShgData = dbHelper.getDataByQuery(QueryShg);
		al_shgId = new ArrayList<>();
		al_shgName = new ArrayList<>();
		if( lstShgData != null ) {
			for(int i=0;i<lstShgData.size();i++){
				al_shgName.add(lstShgData.get(i).get(0).trim());
				al_shgId.add(lstShgData.get(i).get(1).trim());
			}
		}

		Helper.setSpinnerData(VOA_Members_Form.this, sp_shg, al_shgName, "Select");
		sp_shg.setOnItemSelectedListener(this);
	}


	/**
	 * Each SHG is listed once. It is BLUE if any member's stored DataString meets the eligibility
	 * test, otherwise BLACK. An SHG whose member query returns null is left out.
	 */
	private void setShgDataToSpinnerFromDatabase1() {
		String QueryShg="SELECT  DISTINCT Shg_Name,Shg_ID FROM Member_Master";
		List<List<String>> lstShgData = dbHelper.getDataByQuery(QueryShg);
		al_shgId = new ArrayList<>();
		al_shgName = new ArrayList<>();
		if( lstShgData != null ) {
			for(int i=0;i<lstShgData.size();i++){

				String QueryShgMember="SELECT  DISTINCT Member_Name,Member_ID,DataString FROM Member_Master WHERE Shg_ID='"+lstShgData.get(i).get(1).toString().trim()+"'";
				List<List<String>> lstShgMemberData = dbHelper.getDataByQuery(QueryShgMember);
				al_memberId = new ArrayList<>();
				al_memberName = new ArrayList<>();
				al_memberNameColor = new ArrayList<>();
				if( lstShgMemberData != null ) {

					Boolean isAvailable = false;

					//eligibilities are
					//IsMember_In_1000Days = 1 or IS_ISL_There = 2 IS_ISL_FamilyUsed=2
					//Based on Shg memberList
					for(int j=0;j<lstShgMemberData.size();j++){
						jsonDataOfShgMemberLastSubmission = "";
						jsonDataOfShgMemberLastSubmission =  lstShgMemberData.get(j).get(2).trim();
						try {
							JSONArray jarryShgMemberData = new JSONArray(jsonDataOfShgMemberLastSubmission);
							JSONObject jobjShgMemberData = jarryShgMemberData.getJSONObject(0);

							if(jobjShgMemberData.getString("IsMember_In_1000Days").equals("1") || jobjShgMemberData.getString("IS_ISL_There").equals("2")|| jobjShgMemberData.getString("IS_ISL_FamilyUsed").equals("2") ) {
								//Do this for eligible to enable name color by BLUE
								if(!jobjShgMemberData.getString("monthValue").equals("7") || !jobjShgMemberData.getString("monthValue").equals("")){
									isAvailable = true;
									al_shgName.add(lstShgData.get(i).get(0).trim());
									al_shgId.add(lstShgData.get(i).get(1).trim());
									al_shgNameColor.add("BLUE");
									// Stops at the first eligible member so the SHG is not added
									// twice.
									break;
								}
							}

						}catch (JSONException e) {
							e.printStackTrace();
						}
					}

					if( !isAvailable ) {
						al_shgName.add(lstShgData.get(i).get(0).trim());
						al_shgId.add(lstShgData.get(i).get(1).trim());
						al_shgNameColor.add("BLACK");
					}
				}
			}
		}

		Helper.setSpinnerDataForColor (VOA_Members_Form.this, sp_shg, al_shgName, "Select",0,al_shgNameColor);
		sp_shg.setOnItemSelectedListener(this);
	}

	String jsonDataOfMemberLastSubmission="";
	String jsonDataOfShgMemberLastSubmission="";
	private void setMemberDataToSpinnerFromDatabase() {
		// Position 0 of sp_shg is the "Select" prompt, so position - 1 indexes al_shgId. The
		// prompt itself gives -1 and throws.
		String QueryMember="SELECT  DISTINCT Member_Name,Member_ID,DataString FROM Member_Master WHERE Shg_ID='"+al_shgId.get(sp_shg.getSelectedItemPosition()-1).toString().trim()+"'";
		List<List<String>> lstMemberData = dbHelper.getDataByQuery(QueryMember);
		al_memberId = new ArrayList<>();
		al_memberName = new ArrayList<>();
		al_memberNameColor = new ArrayList<>();
		//Member Name Color: BLUE for eligible members, BLACK otherwise
		if(lstMemberData != null){

			for(int i=0;i<lstMemberData.size();i++){
				jsonDataOfMemberLastSubmission = "";
				jsonDataOfMemberLastSubmission =  lstMemberData.get(i).get(2).trim();
				//parse json String
				try {
					JSONArray jarryMemberData = new JSONArray(jsonDataOfMemberLastSubmission);
					JSONObject jobjMemberData = jarryMemberData.getJSONObject(0);
					if(!jobjMemberData.getString("IsMember_In_1000Days").equals("1") && (!jobjMemberData.getString("IS_ISL_There").equals("2") && !jobjMemberData.getString("IS_ISL_FamilyUsed").equals("2") ) || jobjMemberData.getString("monthValue").equals("7") && jobjMemberData.getString("monthValue").equals("")){
						al_memberName.add(lstMemberData.get(i).get(0).toString().trim());
						al_memberId.add(lstMemberData.get(i).get(1).trim());
						al_memberNameColor.add("BLACK");

					}else{
						al_memberName.add(lstMemberData.get(i).get(0).toString().trim());
						al_memberId.add(lstMemberData.get(i).get(1).trim());
						al_memberNameColor.add("BLUE");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}


		Helper.setSpinnerDataForColor(VOA_Members_Form.this, sp_member, al_memberName, "Select",0,al_memberNameColor);
		sp_member.setOnItemSelectedListener(this);
	}

	public void updateDataOfLastUpdateMonthData(){
		// Position 0 of sp_member is the "Select" prompt, so a real member must be selected before
		// this runs.
		String selectedMemberId = al_memberId.get(sp_member.getSelectedItemPosition() - 1).toString().trim();
		// Position 0 of sp_month is "Select Month" and July sits at 1, so adding 6 gives the
		// calendar month number: position 1 becomes 7 (July) and position 6 becomes 12 (December).
		dbHelper.updateByQuery("Member_Master",new String[]{"Month_Value","Year_Value","Flag","DataString"} ,new String[]{""+ (sp_month.getSelectedItemPosition()+6),sp_year.getSelectedItem().toString().trim(),"2",getJsonArray(getJsonStringSubmitVOA_DetailsForUpdate())},"Member_ID= '"+selectedMemberId+"'");
	}
	/**
	 * Wraps the object in a one-element array, the same shape the loaders read back with
	 * getJSONObject(0). If parsing fails, "[]" is returned.
	 */
	private String getJsonArray(String getJsonString) {
		JSONArray jarry = new JSONArray();
		try {
			JSONObject jobj = new JSONObject(getJsonString);
			jarry.put(jobj);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jarry.toString();
	}

	/**
	 * Only the first member_economic_status entry is shown. When flag is not "1", the earlier
	 * submission in "message" is put back on the form.
	 */
	private Handler handlMemberStatusData = new Handler() {
		public void handleMessage(Message msg) {

			closeProgressDialog();

			System.out.println("response"+memberStatusResponse);

			try {
				JSONObject jobj = new JSONObject(memberStatusResponse);
				if(jobj.getString("status").startsWith("200")){

					JSONArray jsonArray = jobj.getJSONArray("member_economic_status");
					if(jsonArray.length()>0){
						JSONObject jobjSms = jsonArray.getJSONObject(0);
						String member_economic_status = jobjSms.getString("WB_Status").toString().trim();
						et_member_economi_status.setText(member_economic_status.toString().trim());
					}

					flagg=jobj.getString("flag").toString().trim();
					if(!flagg.equals("1")){

						JSONArray jsonArrayMessage = jobj.getJSONArray("message");
						reArrangeBeforeSubmittedData(jsonArrayMessage);

					}

				}else if(jobj.getString("status").startsWith("100")){
					// Status 100 sends the member spinner back to its prompt.
					sp_member.setSelection(0);
					Helper.AlertMesg(VOA_Members_Form.this, jobj.getString("message").toString().trim());
				}else {
					Helper.AlertMesg(VOA_Members_Form.this, jobj.getString("message").toString().trim());
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	};

	/**
	 * The local Member_Master row is updated only on status 200, before the dialog appears. Any
	 * other status leaves it unchanged.
	 */
	private Handler handlerVoaSubmitData = new Handler() {
		public void handleMessage(Message msg) {

			closeProgressDialog();
			try {
				JSONObject jobj = new JSONObject(strResponse);
				if(jobj.getString("status").startsWith("200")){

					//store the submitted month, year and data on the member's row in Member_Master
					updateDataOfLastUpdateMonthData();

					String message = jobj.getString("message").toString().trim();
					showDlgNavigation(message);

				}else if(jobj.getString("status").startsWith("100")){
					Helper.AlertMesg(VOA_Members_Form.this, jobj.getString("message").toString().trim());
				}else {
					Helper.AlertMesg(VOA_Members_Form.this, jobj.getString("message").toString().trim());
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
	}


	public void setMonthAndYearToSpinners(){

		//setting default
		beforeAndCurrentMonths = new ArrayList<>();
		currentYear = new ArrayList<>();

		DateFormatSymbols dfs = new DateFormatSymbols();
		String[] monthNames = new String[]{"July","August","September","October","November","December"};

		int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
		int intCurrentYear = Calendar.getInstance().get(Calendar.YEAR);

		// This array is only used for its length, which is currentMonth + 1.
		String[] arrCurrentMonth = new String[currentMonth+1];

		beforeAndCurrentMonths.add("Select Month");
		currentYear.add("Select Year");

		// months from July up to the current month
		for( int i = 0; arrCurrentMonth.length-6 > i; i++ ) {
			beforeAndCurrentMonths.add(monthNames[i]);
		}

		setAdp(beforeAndCurrentMonths, sp_month);
		sp_month.setOnItemSelectedListener(this);

		// The year spinner offers only the current year.
		currentYear.add(""+intCurrentYear);
		setAdp(currentYear, sp_year);
		sp_year.setOnItemSelectedListener(this);

	}



}
