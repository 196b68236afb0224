/*
 * Defines the SQLite schema of the app's local database, on top of a base helper class, plus one
 * existence query. Each nested class groups a table name, its column names and an array of those
 * columns. onCreate passes every such table name, the ID name UID and that array to
 * CreateTableStringByID and executes the returned SQL. onUpgrade runs the same call only for
 * tables added since an older version. checkExceptExistRecordByValue builds a parameterized SELECT
 * that tells whether a row matches some columns while differing in others. A schema change needs
 * matching edits in the nested class, onCreate and onUpgrade.
 */
package Utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.blue.camlib.utils.SQLiteHelper;

public class DBHelper extends SQLiteHelper {
	private static final String TAG = "DBHelper";
	/**
	 * Passed to the base helper through the constructor. Raising it makes onUpgrade run with the
	 * old number, so each new version needs its own case there for any tables it adds.
	 */
	private static final int DB_VERSION = 3;
	public static final String DB_NAME = "ConvergenceCCModules.db";

	// ////////////Writing a Table/ Insertion //////////////////////////////////
	public static class Register {
		public static final String TABLE_NAME = "Register";
		public static final String district_Name = "district_Name";
		public static final String district_Code = "district_Code";
		public static final String mandal_Name = "mandal_Name";
		public static final String mandal_Code = "mandal_Code";

		/**
		 * Table creation receives this array, not the field declarations, so it decides which
		 * columns exist and in what order. A column added as a field but left out of the array is
		 * never passed to CreateTableStringByID.
		 */
		public static final String cols[] = { district_Name, district_Code,
				mandal_Name, mandal_Code };
	}

	// //////////////saving data of RegisterVOA//////////////////////////////
	public static class RegisterVOA {
		public static final String TABLE_NAME = "RegisterVOA_Table";
		public static final String district_Name_Voa = "district_Name_Voa";
		public static final String district_Code_Voa = "district_Code_Voa";
		public static final String mandal_Name_Voa = "mandal_Name_Voa";
		public static final String mandal_Code_Voa = "mandal_Code_Voa";
		public static final String vo_Name_Voa = "vo_Name_Voa";
		public static final String vo_Code_Voa = "vo_Code_Voa";

		/**
		 * Holds the same four location columns as Register with a _Voa suffix, plus the VO name
		 * and code.
		 */
		public static final String cols[] = { district_Name_Voa,
				district_Code_Voa, mandal_Name_Voa, mandal_Code_Voa,
				vo_Name_Voa, vo_Code_Voa};
	}

	// //////////////InsertionData//////////////////////////////
	public static class SaveData {
		public static final String TABLE_NAME = "SaveData";
		public static final String PanchayatCode = "PanchayatCode";
		public static final String VillageCode = "VillageCode";
		public static final String VoID = "VoID";
		public static final String ShgId = "ShgId";
		public static final String MemberId = "MemberId";
		public static final String ver = "ver";
		public static final String finalString = "finalString";

		/**
		 * The order here is the order handed to table creation: ver sits after MemberId and before
		 * finalString.
		 */
		public static final String cols[] = { PanchayatCode, VillageCode, VoID,
				ShgId, MemberId, ver, finalString };
	}

	// ///////////////CC Level data/////////////////////////////////
	public static class SaveData_VoEntryHgMpr {
		public static final String TABLE_NAME = "SaveData_VoEntryHgMpr";
		public static final String VoEntryHgMpr_PanchayatCode = "VoEntryHgMpr_PanchayatCode";
		public static final String VoEntryHgMpr_VoID = "VoEntryHgMpr_VoID";
		public static final String VoEntryHgMpr_finalString = "VoEntryHgMpr_finalString";
		public static final String VoEntryHgMpr_ver = "VoEntryHgMpr_ver";

		/**
		 * This class names its array VoEntryHgMpr_cols instead of cols, and lists ver before
		 * finalString, unlike the declaration order.
		 */
		public static final String VoEntryHgMpr_cols[] = {
				VoEntryHgMpr_PanchayatCode, VoEntryHgMpr_VoID, VoEntryHgMpr_ver,
				VoEntryHgMpr_finalString };
	}

	// ///////////////Mandal level data/////////////////////////////////
	public static class SaveData_MandalLoverMpr {
		public static final String TABLE_NAME = "SaveData_MandalLoverMpr";
		public static final String Mandal_MprSaveData = "Mandal_MprSaveData";

		/**
		 * Single-column tables like this one hold one data value per row beside UID. The array
		 * name differs from class to class, so onCreate and onUpgrade must name each one
		 * explicitly.
		 */
		public static final String MandalColumData_cols[] = { Mandal_MprSaveData };
	}

	// ///////////////District Level Anchor/////////////////////////////////
	public static class SaveData_AnchorDistrict {
		public static final String TABLE_NAME = "SaveData_AnchorDistrict";
		public static final String Anchor_DistrictSaveData = "Anchor_DistrictSaveData";

		public static final String DistrictColumData_cols[] = { Anchor_DistrictSaveData };
	}

	// ///////////////Mandal Level Anchor/////////////////////////////////
	public static class SaveData_AnchorMandal {
		public static final String TABLE_NAME = "SaveData_AnchorMandal";
		public static final String Anchor_MandalSaveData = "Anchor_MandalSaveData";

		public static final String MandalColumData_cols[] = { Anchor_MandalSaveData };
	}

	// ///////////////VO Level data/////////////////////////////////
	public static class SaveData_AnchorVO {
		public static final String TABLE_NAME = "SaveData_AnchorVO";
		public static final String Anchor_VOSaveData = "Anchor_VOSaveData";
		public static final String Anchor_GPSNutri = "Anchor_GPSNutri";
		public static final String Anchor_ImageNutriString = "Anchor_ImageNutriString";
		public static final String Anchor_GPSVOMeeting = "Anchor_GPSVOMeeting";
		public static final String Anchor_ImageVOMeetingString = "Anchor_ImageVOMeetingString";

		/**
		 * Holds the saved data plus two pairs of GPS and image columns, one pair for Nutri and one
		 * for VOMeeting. SaveData_VOIndicators repeats this layout with a CC_ prefix.
		 */
		public static final String VOColumData_cols[] = { Anchor_VOSaveData,
				Anchor_GPSNutri, Anchor_ImageNutriString, Anchor_GPSVOMeeting,
				Anchor_ImageVOMeetingString };
	}

	// //////////////Indicators save data/////////////////////////////////
	public static class SaveData_VOIndicators {
		public static final String TABLE_NAME = "SaveData_VOIndicators";
		public static final String CC_VOSaveData = "CC_VOSaveData";
		public static final String CC_GPSNutri = "CC_GPSNutri";
		public static final String CC_ImageNutriString = "CC_ImageNutriString";
		public static final String CC_GPSVOMeeting = "CC_GPSVOMeeting";
		public static final String CC_ImageVOMeetingString = "CC_ImageVOMeetingString";

		/**
		 * Uses the same five-column layout as SaveData_AnchorVO under different names, so column
		 * keys from one of the two tables do not match the other.
		 */
		public static final String CC_VOColumData_cols[] = { CC_VOSaveData,
				CC_GPSNutri, CC_ImageNutriString, CC_GPSVOMeeting,
				CC_ImageVOMeetingString };
	}
	// //////////////MsIndicators save data/////////////////////////////////
	public static class MsIndicators {
		public static final String TABLE_NAME = "MsIndicators";
		public static final String MsIndicatorsSaveData = "MsIndicatorsSaveData";

		public static final String[] MsIndicators_cols = { MsIndicatorsSaveData };
	}
	// //////////////State Level Anchor save data/////////////////////////////////
	public static class SaveData_StateLevelPTM {
		public static final String TABLE_NAME = "SaveData_StateLevelPTM";
		public static final String StateLevelPTM_SaveData = "StateLevelPTM_SaveData";

		public static final String StateLevelPTMColumndata_cols[] = { StateLevelPTM_SaveData };
	}
	// ///////////////VO Details save/////////////////////////////////
	public static class VOA_SAVED_DATA {
		public static final String VOID = "VOID";
		public static final String SHGID = "SHGID";
		public static final String MemberID = "MemberID";
		public static final String SavedData = "SavedData";
		public static final String SavedUpdateData = "SavedUpdateData";
		public static final String SendStatus = "SendStatus";
		public static final String MonthValue = "MonthValue";
		public static final String YearValue = "YearValue";

		/**
		 * The table name field here is VOA_SAVED_DATA_TABLE rather than TABLE_NAME, and onCreate
		 * refers to it by that name.
		 */
		public static final String VOA_SAVED_DATA_TABLE = "VOA_SAVED_DATA_TABLE";
		/**
		 * SavedUpdateData is declared fifth but listed last, after YearValue.
		 */
		public static final String cols[] = { VOID, SHGID, MemberID,
				SavedData, SendStatus, MonthValue, YearValue, SavedUpdateData };
	}

	// ///////////////VO level details save/////////////////////////////////
	public static class VOA_VO_SAVED_DATA {
		public static final String VOA_VO_SAVED_DATA_TABLE = "VOA_VO_SAVED_DATA_TABLE";
		public static final String voVOID = "voVOID";
		public static final String voSavedData = "voSavedData";
		public static final String voSendStatus = "voSendStatus";
		public static final String voMonthValue = "voMonthValue";
		public static final String voYearValue = "voYearValue";

		/**
		 * Mirrors VOA_SAVED_DATA at VO level with vo-prefixed names, and has no SHG, member or
		 * update column.
		 */
		public static final String cols[] = { voVOID, voSavedData,
				voSendStatus, voMonthValue, voYearValue };
	}
	// //////////////Writing a Table/ Insertion //////////////////////////
		public static class District_Master {
		public static final String TABLE_NAME = "District_Master";
		public static final String District_Code = "District_Code";
		public static final String District_Name = "District_Name";
		public static final String cols[] = { District_Code,
				District_Name };
		}
		public static class Mandal_Master {
		public static final String TABLE_NAME = "Mandal_Master";
		public static final String Mandal_Code = "Mandal_Code";
		public static final String Mandal_Name = "Mandal_Name";
		public static final String cols[] = { Mandal_Code,
				Mandal_Name };
		}

	public static class HD_Anchor_Master {
		public static final String TABLE_NAME = "HD_Anchor_Master";
		public static final String District_Code = "District_Code";
		public static final String hd_Coordinator = "hd_Coordinator";
		public static final String MobileNo = "MobileNo";
		/**
		 * Uses the same column name District_Code as District_Master, so rows here match districts
		 * by that column.
		 */
		public static final String cols[] = { District_Code,
				hd_Coordinator,MobileNo };
		}
		public static class HD_CC_Master {
		public static final String TABLE_NAME = "HD_CC_Master";
		public static final String Mandal_Code = "Mandal_Code";
		public static final String CCName = "CCName";
		public static final String PhoneNo = "PhoneNo";
		/**
		 * Keyed by Mandal_Code like Mandal_Master. The phone column is PhoneNo here but MobileNo
		 * in HD_Anchor_Master.
		 */
		public static final String cols[] = { Mandal_Code,
				CCName,PhoneNo };
		}

		/**
		 * Codes chain through the master tables. Panchayat_Master pairs Mandal_Code with
		 * Panchayat_Code, Vo_Master pairs Panchayat_Code with VO_ID, Shg_Master pairs VO_ID with
		 * Shg_ID, and Member_Master pairs Shg_ID with Member_ID. Mandal_Master itself has no
		 * district column.
		 */
		public static class Panchayat_Master {
		public static final String TABLE_NAME = "Panchayat_Master";
		public static final String Mandal_Code = "Mandal_Code";
		public static final String Panchayat_Code = "Panchayat_Code";
		public static final String Panchayat_Name = "Panchayat_Name";
		public static final String cols[] = { Mandal_Code,
				Panchayat_Code,Panchayat_Name };
		}
		public static class Vo_Master {
		public static final String TABLE_NAME = "Vo_Master";
		public static final String Panchayat_Code = "Panchayat_Code";
		public static final String VO_ID = "VO_ID";
		public static final String Vo_Name = "Vo_Name";
		public static final String cols[] = { Panchayat_Code,
				VO_ID,Vo_Name };
		}
		public static class Vo_UpdatedMaster {
		public static final String TABLE_NAME = "Vo_UpdatedMaster";
		public static final String Updated_VO_ID = "Updated_VO_ID";
		public static final String Updated_Month_Value = "Updated_Month_Value";
		public static final String Updated_Year_Value = "Updated_Year_Value";
		/**
		 * Stores a VO ID with a month and a year value. The Updated_ prefix keeps these names
		 * apart from VO_ID and Month_Value used in other tables.
		 */
		public static final String cols[] = { Updated_VO_ID,
				Updated_Month_Value,Updated_Year_Value };
		}
		public static class Count_VOA_Details_VOA_Details_Non1000 {
		public static final String TABLE_NAME = "Count_VOA_Details_VOA_Details_Non1000";
		public static final String TotalShgCount = "TotalShgCount";
		public static final String TotalMembersCount = "TotalMembersCount";
		public static final String VO_ID = "VO_ID";
		public static final String TotalVoMembers = "TotalVoMembers";
		public static final String ISL = "ISL";
		public static final String BackyardGarden = "BackyardGarden";
		public static final String BackyardPoultry = "BackyardPoultry";
		public static final String NutriEntreprenuer = "NutriEntreprenuer";
		public static final String Hygiene = "Hygiene";
		public static final String NHD_Yes = "NHD_Yes";
		public static final String SeedDevelopment = "SeedDevelopment";
		public static final String IsMember1000Days = "IsMember1000Days";
		public static final String TotalVoMembers1 = "TotalVoMembers1";
		public static final String ISL1 = "ISL1";
		public static final String BackyardGarden1 = "BackyardGarden1";
		public static final String BackyardPoultry1 = "BackyardPoultry1";
		public static final String NutriEntreprenuer1 = "NutriEntreprenuer1";
		public static final String Hygiene1 = "Hygiene1";
		public static final String NHD_Yes1 = "NHD_Yes1";
		public static final String SeedDevelopment1 = "SeedDevelopment1";
		public static final String IsMember1000Days1 = "IsMember1000Days1";
		/**
		 * Twenty-one columns: two totals, the VO ID, nine indicator columns, then the same nine
		 * again with a 1 suffix in matching order.
		 */
		public static final String cols[] = { TotalShgCount,
				TotalMembersCount,VO_ID,TotalVoMembers,ISL,BackyardGarden,BackyardPoultry,NutriEntreprenuer,Hygiene,NHD_Yes,SeedDevelopment,IsMember1000Days,TotalVoMembers1,ISL1,BackyardGarden1,BackyardPoultry1,NutriEntreprenuer1,Hygiene1,NHD_Yes1,SeedDevelopment1,IsMember1000Days1 };
		}
		public static class Shg_Master {
			public static final String TABLE_NAME = "Shg_Master";
			public static final String VO_ID = "VO_ID";
			public static final String Shg_ID = "Shg_ID";
			public static final String Shg_Name = "Shg_Name";
			public static final String cols[] = { VO_ID,
					Shg_ID,Shg_Name };
			}
		public static class Member_Master {
		public static final String TABLE_NAME = "Member_Master";
		public static final String DataString = "DataString";
		public static final String Shg_ID = "Shg_ID";
		public static final String Shg_Name = "Shg_Name";
		public static final String Member_ID = "Member_ID";
		public static final String Member_Name = "Member_Name";
		public static final String WB_Status = "WB_Status";
		public static final String Month_Value = "Month_Value";
		public static final String Year_Value = "Year_Value";
		public static final String Flag = "Flag";
		/**
		 * DataString is declared first and Shg_Name early, but both come last in this array, after
		 * Flag.
		 */
		public static final String cols[] = { Shg_ID,
			Member_ID,Member_Name,WB_Status,Month_Value,Year_Value,Flag,DataString,Shg_Name };
		}
		public static class CheckData {
			public static final String TABLE_NAME = "CheckData";
			public static final String Task_Type = "Task_Type";
			public static final String Datee = "Datee";
			public static final String cols[] = { Task_Type, Datee };
		}
		//////////////////////////Insertion Data Ended////////////////////////////////////////


	public DBHelper(Context context) {
		super(context, DB_NAME, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The base class runs its own creation steps before any table here is built.
		super.onCreate(db);
		// Every table gets UID as its ID column name. All 24 nested table classes are created
		// here, so this list alone must match the full current schema.
		db.execSQL(CreateTableStringByID(Register.TABLE_NAME, "UID",
				Register.cols));
		db.execSQL(CreateTableStringByID(RegisterVOA.TABLE_NAME, "UID",
				RegisterVOA.cols));
		db.execSQL(CreateTableStringByID(SaveData.TABLE_NAME, "UID",
				SaveData.cols));
		db.execSQL(CreateTableStringByID(SaveData_VoEntryHgMpr.TABLE_NAME,
				"UID", SaveData_VoEntryHgMpr.VoEntryHgMpr_cols));
		db.execSQL(CreateTableStringByID(SaveData_MandalLoverMpr.TABLE_NAME,
				"UID", SaveData_MandalLoverMpr.MandalColumData_cols));
		db.execSQL(CreateTableStringByID(SaveData_AnchorDistrict.TABLE_NAME,
				"UID", SaveData_AnchorDistrict.DistrictColumData_cols));
		db.execSQL(CreateTableStringByID(SaveData_AnchorMandal.TABLE_NAME,
				"UID", SaveData_AnchorMandal.MandalColumData_cols));
		db.execSQL(CreateTableStringByID(SaveData_AnchorVO.TABLE_NAME,
				"UID", SaveData_AnchorVO.VOColumData_cols));
		db.execSQL(CreateTableStringByID(SaveData_VOIndicators.TABLE_NAME,
				"UID", SaveData_VOIndicators.CC_VOColumData_cols));
		db.execSQL(CreateTableStringByID(MsIndicators.TABLE_NAME,
				"UID", MsIndicators.MsIndicators_cols));
		db.execSQL(CreateTableStringByID(SaveData_StateLevelPTM.TABLE_NAME,
				"UID", SaveData_StateLevelPTM.StateLevelPTMColumndata_cols));
		db.execSQL(CreateTableStringByID(VOA_SAVED_DATA.VOA_SAVED_DATA_TABLE,
				"UID", VOA_SAVED_DATA.cols));
		db.execSQL(CreateTableStringByID(VOA_VO_SAVED_DATA.VOA_VO_SAVED_DATA_TABLE,
				"UID", VOA_VO_SAVED_DATA.cols));
		db.execSQL(CreateTableStringByID(District_Master.TABLE_NAME,
				"UID", District_Master.cols));
		db.execSQL(CreateTableStringByID(Mandal_Master.TABLE_NAME,
				"UID", Mandal_Master.cols));
		db.execSQL(CreateTableStringByID(HD_Anchor_Master.TABLE_NAME,
				"UID", HD_Anchor_Master.cols));
		db.execSQL(CreateTableStringByID(HD_CC_Master.TABLE_NAME,
				"UID", HD_CC_Master.cols));
		db.execSQL(CreateTableStringByID(Panchayat_Master.TABLE_NAME,
				"UID", Panchayat_Master.cols));
		db.execSQL(CreateTableStringByID(Vo_Master.TABLE_NAME,
				"UID", Vo_Master.cols));
		db.execSQL(CreateTableStringByID(Count_VOA_Details_VOA_Details_Non1000.TABLE_NAME,
				"UID", Count_VOA_Details_VOA_Details_Non1000.cols));
		db.execSQL(CreateTableStringByID(Shg_Master.TABLE_NAME,
				"UID", Shg_Master.cols));
		db.execSQL(CreateTableStringByID(Member_Master.TABLE_NAME,
				"UID", Member_Master.cols));
		db.execSQL(CreateTableStringByID(Vo_UpdatedMaster.TABLE_NAME,
				"UID", Vo_UpdatedMaster.cols));
		db.execSQL(CreateTableStringByID(CheckData.TABLE_NAME,
				"UID", CheckData.cols));
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		super.onUpgrade(db, oldVersion, newVersion);
		// Dispatches on oldVersion only and ignores newVersion. Any version from 3 up falls to
		// default and changes nothing.
		switch (oldVersion) {
		case 1:
			// These are six tables added after version 1. Seven tables from onCreate appear in
			// neither case: Register, RegisterVOA, SaveData, SaveData_VoEntryHgMpr,
			// SaveData_MandalLoverMpr, VOA_SAVED_DATA and VOA_VO_SAVED_DATA. onUpgrade never
			// creates them, so they must already exist in a version 1 database.
			db.execSQL(CreateTableStringByID(SaveData_StateLevelPTM.TABLE_NAME,
					"UID", SaveData_StateLevelPTM.StateLevelPTMColumndata_cols));
			db.execSQL(CreateTableStringByID(SaveData_AnchorDistrict.TABLE_NAME,
					"UID", SaveData_AnchorDistrict.DistrictColumData_cols));
			db.execSQL(CreateTableStringByID(SaveData_AnchorMandal.TABLE_NAME,
					"UID", SaveData_AnchorMandal.MandalColumData_cols));
			db.execSQL(CreateTableStringByID(SaveData_AnchorVO.TABLE_NAME,
					"UID", SaveData_AnchorVO.VOColumData_cols));
			db.execSQL(CreateTableStringByID(SaveData_VOIndicators.TABLE_NAME,
					"UID", SaveData_VOIndicators.CC_VOColumData_cols));
			db.execSQL(CreateTableStringByID(MsIndicators.TABLE_NAME,
					"UID", MsIndicators.MsIndicators_cols));
			// a version 1 database also needs the version 2 steps, so this case falls through
		case 2:
				// These eleven master and tracking tables bring a database to version 3. A version
				// 2 database starts here, and a version 1 database arrives after the six tables
				// above.
				db.execSQL(CreateTableStringByID(District_Master.TABLE_NAME,
						"UID", District_Master.cols));
				db.execSQL(CreateTableStringByID(Mandal_Master.TABLE_NAME,
						"UID", Mandal_Master.cols));
				db.execSQL(CreateTableStringByID(HD_Anchor_Master.TABLE_NAME,
						"UID", HD_Anchor_Master.cols));
				db.execSQL(CreateTableStringByID(HD_CC_Master.TABLE_NAME,
						"UID", HD_CC_Master.cols));
				db.execSQL(CreateTableStringByID(Panchayat_Master.TABLE_NAME,
						"UID", Panchayat_Master.cols));
				db.execSQL(CreateTableStringByID(Vo_Master.TABLE_NAME,
						"UID", Vo_Master.cols));
				db.execSQL(CreateTableStringByID(Count_VOA_Details_VOA_Details_Non1000.TABLE_NAME,
						"UID", Count_VOA_Details_VOA_Details_Non1000.cols));
				db.execSQL(CreateTableStringByID(Shg_Master.TABLE_NAME,
						"UID", Shg_Master.cols));
				db.execSQL(CreateTableStringByID(Member_Master.TABLE_NAME,
						"UID", Member_Master.cols));
				db.execSQL(CreateTableStringByID(Vo_UpdatedMaster.TABLE_NAME,
						"UID", Vo_UpdatedMaster.cols));
				db.execSQL(CreateTableStringByID(CheckData.TABLE_NAME,
						"UID", CheckData.cols));
				// Ends the fall-through chain. A version 4 step would need this break removed and
				// a case 3 added below, so that versions 1 and 2 also reach it.
				break;
		default:
			break;
		}
	}
	
	/**
	 * Returns true when at least one row of Tablename matches every columnname=columnvalue pair
	 * while differing from every exceptcolumnname/exceptcolumnvalue pair. An example use is
	 * finding another row with the same value but a different UID.
	 */
	@Override
	public boolean checkExceptExistRecordByValue(String Tablename, String[] exceptcolumnname, String[] exceptcolumnvalue, String[] columnname, String[] columnvalue) {
		boolean value = false;
		String countQuery = "SELECT  * FROM " + Tablename + " WHERE ";
		// values are bound as query arguments instead of being pasted into the SQL
		String[] args = new String[exceptcolumnname.length + columnname.length];
		// Each value array must be at least as long as its name array, or indexing throws
		// ArrayIndexOutOfBoundsException. The table name and column names go into the SQL as they
		// are; only the values are bound.
		for (int k = 0; k < exceptcolumnname.length; k++) {
			// In SQL, <> never matches a NULL column value, so rows whose except column is NULL
			// are not counted.
			countQuery = countQuery + exceptcolumnname[k] + "<>? AND ";
			// String.valueOf turns a null element into the text null, which is then compared as
			// that literal string.
			args[k] = String.valueOf(exceptcolumnvalue[k]);
		}
		for (int k = 0; k < columnname.length; k++) {
			countQuery = countQuery + columnname[k] + "=? AND ";
			// Match values go after all the except values, so their order follows the placeholders
			// in the built string.
			args[exceptcolumnname.length + k] = String.valueOf(columnvalue[k]);
		}
		// Drops the trailing ' AND ' (five characters). Example: except {UID} with {7} and columns
		// {VO_ID} with {V1} yield SELECT  * FROM T WHERE UID<>? AND VO_ID=? with args [7, V1].
		countQuery = countQuery.substring(0, countQuery.length() - 5);
		// Prints only the placeholder form, not the bound values.
		System.out.println("countQuery:" + countQuery);
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, args);
		// Only the row count is used: any match, however many rows, gives true.
		int count = cursor.getCount();
		if (count > 0) {
			value = true;
		}
		cursor.close();
		// The database is closed here, so each call opens it again through getReadableDatabase.
		db.close();
		return value;

	}
}
