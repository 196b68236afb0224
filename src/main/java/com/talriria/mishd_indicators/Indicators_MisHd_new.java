/*
 * Runs a data-entry form. Five cascading spinners pick panchayat, village, VO, SHG and member, and
 * each list comes from a web-service call on a background thread; a Handler then parses the reply
 * string on the main thread into parallel id and name lists. Picking a member fetches that
 * member's saved answers as JSON, which prefill the radio groups and multi-select spinners and
 * lock several answers. Radio-group changes show or hide follow-up sections. Send and Save both
 * run isValidate and then finalSendingString, which joins every answer into one caret-delimited
 * string; Send posts it with the chosen ids, Save inserts it into the local SaveData table, and
 * both then open Menu.
 */
package com.talriria.mishd_indicators;

import Utils.Constant;
import Utils.DBHelper;
import Utils.WebserviceCall;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.blue.camlib.TalririaActivity;
import com.blue.camlib.utils.Helper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the listener for its radio groups and for the five cascade spinners. onCheckedChanged
 * and onItemSelected tell the sources apart by comparing references against the fields, so a
 * registered view with no matching branch is ignored without any message.
 */
public class Indicators_MisHd_new extends TalririaActivity implements RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {

    /**
     * Yes/No question groups. The twelve registered in findViews report to onCheckedChanged, and
     * getClearData calls clearCheck on those same twelve.
     */
    RadioGroup rg_trainingonNutrigardens,rg_seedsprovided,rg_TrainingonBYP,rg_practisingBYP,rg_TrainingonNutriEnterprises,rg_accessedloansfortheEnterprise,rg_setupyourEnterprise,rg_constructedanIHHLinyourhome;
    RadioGroup rg_DrinkingWater, rg_receivedanyHDIFLoans,rg_growingNutrigardens, rg_are_all_your_family_numbers_toilet, rg_usingthetoilet, rg_receivechicks;
    /**
     * Each question is a yes/no pair inside one group. finalSendingString decides each answer from
     * the yes button alone, so an unanswered pair would be written as No. That is why isValidate
     * first requires one button of each pair to be checked.
     */
    RadioButton rb_trainingonNutrigardens_yes,rb_trainingonNutrigardens_no,rb_seedsprovided_yes,rb_seedsprovided_no,rb_TrainingonBYP_yes,rb_TrainingonBYP_no,rb_practisingBYP_yes,rb_practisingBYP_no,rb_TrainingonNutriEnterprises_yes,rb_TrainingonNutriEnterprises_no,rb_accessedloansfortheEnterprise_yes,rb_accessedloansfortheEnterprise_no,rb_setupyourEnterprise_yes,rb_setupyourEnterprise_no,rb_constructedanIHHLinyourhome_yes,rb_constructedanIHHLinyourhome_no;
    RadioButton rb_DrinkingWater_yes, rb_DrinkingWater_no,rb_receivedanyHDIFLoans_yes, rb_receivedanyHDIFLoans_no,rb_growingNutrigardens_yes, rb_growingNutrigardens_no, rb_are_all_your_family_numbers_toilet_yes, rb_are_all_your_family_numbers_toilet_no;
    RadioButton rb_usingthetoilet_yes, rb_usingthetoilet_no, rb_receivechicks_yes, rb_receivechicks_no;
    /**
     * Containers for follow-up questions. findViews starts most of them GONE, and onCheckedChanged
     * plus the sp_TypeofProducts listener toggle them. Hiding a container does not clear its
     * inputs, so the No branches also reset the spinners and text fields inside it.
     */
    LinearLayout ll_seeds, ll_Howmanychicks, ll_Bypchicks,ll_accessedloansfortheEnterprise,ll_setupyourEnterprise,ll_TrainingonNutriEnterprises,ll_HdifloansUtilizedfor,ll_SourceofLoansFunding,ll_Sourceof_drinkingwater,ll_AmountunderISLLoans,ll_MeansofMarketingForReadytoEatProducts,ll_TypeofProducts,ll_NumberofProductsunderShelfLife,ll_NumberofProductsunderReadytoEatProducts,ll_ShelflifeProductsList,ll_ReadytoEatProductsList,ll_typeofPit,ll_usingthetoilet,ll_are_all_your_family_numbers_toilet,ll_SourceofBYP,ll_GrowingNutrigardens;
    /**
     * Single-choice spinners. isValidate rejects position 0 on each of them. For the five cascade
     * spinners, ids are read from the parallel id list at position minus 1. For sp_typeofPit and
     * sp_Sourceof_drinkingwater, the position itself is written into the sent string.
     */
    Spinner sp_gp, sp_village, sp_vo, sp_nameofshg,sp_nameofshgmembers,sp_typeofPit,sp_Sourceof_drinkingwater;
    /**
     * Multi-choice spinners, filled from string arrays in findViews. Saved answers are restored
     * through setSelectionIds with a list of indices, and answers are read back with
     * getSelectedIndexs_ or getSelectedIndices.
     */
    MultiSelectionSpinner sp_seeds,sp_Sourceofbyp,sp_TypeofProducts,sp_TypeofProducts_new,sp_SourceofLoansFunding,sp_HdifloansUtilizedfor,sp_MeansofMarketingForReadytoEatProducts,sp_ShelflifeProductsList,sp_ReadytoEatProductsList,sp_TrainingonNutriEnterprises;
    /**
     * Free-text inputs. The two product-count fields are written by the product-list listeners
     * with the number of chosen items, and isValidate later compares each count with its list
     * size.
     */
    EditText et_date,et_21dayoldchicks,et_source_of_lons_funding,et_Bypchicks,et_NumberofProductsunderShelfLife,et_NumberofProductsunderReadytoEatProducts,et_PeriodicityforreceivingChicks;
    LinearLayout ll_receivechicks,ll_PeriodicityforreceivingChicks,ll_back_yard_poultry,ll_hdifloans,ll_nutri_garden_kits,ll_enter_preneurs;
    TextView tv_district, tv_mandal;
    String backyard_Poultry,Training_onNutri_Enterprises_String,nutri_Entrepreneurs,practising_BYP="";
    String hdifLoansUtilizedIdss="",selectedEnterPrisesIds,hdifLoansUtilizedIds;
    String selectedSelfLifeProductsIds,selectedSelfLifeProductsIdss,selectedReadytoEatProductsIds,selectedReadytoEatProductsIdss;
    StringBuilder hdifStringBuilder;
    Spinner sp_SourceofLoansFunding_new;
    String selectedSeedsIds="",selectedSeedsIdss="",selectedEnterPrisesIds2,meansOfMarketingId;
    /**
     * Holds the date chosen through the date listener below, which is the only code that writes
     * it.
     */
    Calendar myCalendar = Calendar.getInstance();
    String[] hdifCheckSplitValues;
    String hdifCheckValues;
    /**
     * Local database helper. It is opened in onCreate and used by onClickSave to insert a finished
     * form.
     */
    DBHelper dbHelper;
    List<List<String>> data;
    List<Integer> typeofProducts;
    ProgressDialog pd;
    /**
     * GpsTime is filled once in onCreate and copied into every string that finalSendingString
     * builds.
     */
    String GpsTime = "",mandalCode = "",dataString = "",distcode="",mandalName="",distName="";
    /**
     * Copies the picked year, month and day into myCalendar; it updates no view itself.
     */
    final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        }

    };

    /**
     * Raw reply of the panchayat lookup. The worker thread in panchayat() writes it before posting
     * to handlpanchayatData, which reads it on the main thread.
     */
    String panchayatResponse = "";
    /**
     * Parallel lists: entry i of the id list and entry i of the name list describe the same
     * panchayat. Names feed sp_gp. Ids are read back at sp_gp's position minus 1, because every
     * caller treats position 0 as the prompt row.
     */
    ArrayList<String> al_panId = new ArrayList<String>();
    ArrayList<String> al_panName = new ArrayList<String>();
    String mandalResponse = "";
    /**
     * Turns the panchayat reply into spinner data. For a reply starting with "$200", the first
     * five characters are dropped, the rest is split on "$" into entries, and each entry is cut at
     * its first "^" into id and name. Example: "$200$12^Alpha$13^Beta" gives ids 12 and 13 with
     * names Alpha and Beta. A reply starting with "$100" shows its text from the sixth character
     * on as a toast. Any other reply changes nothing. No progress dialog is closed here because
     * panchayat() opens none.
     */
    @SuppressLint("HandlerLeak")
    private Handler handlpanchayatData = new Handler() {
        public void handleMessage(android.os.Message msg) {
            System.out.println("response" + panchayatResponse);

            if (panchayatResponse.startsWith("$200")) {
                String mandArr = panchayatResponse.substring(5);
                // A reply with a single entry has no "$" left, so it takes the else branch. In
                // both branches each entry must contain "^"; otherwise indexOf returns -1 and
                // substring(0, -1) throws.
                if (mandArr.contains("$")) {
                    String[] mandalArray = mandArr.split("\\$");
                    // Both lists are cleared together so their positions keep lining up.
                    al_panId.clear();
                    al_panName.clear();
                    for (int i = 0; i < mandalArray.length; i++) {
                        al_panId.add(mandalArray[i].substring(0,
                                mandalArray[i].indexOf("^")));
                        al_panName.add(mandalArray[i].substring(mandalArray[i]
                                .indexOf("^") + 1));
                    }
                } else {
                    al_panId.clear();
                    al_panName.clear();
                    al_panId.add(0,
                            mandArr.substring(0, mandArr.indexOf("^")));
                    al_panName.add(mandArr.substring(mandArr.indexOf("^") + 1));
                }
                // Callers assume this call puts a "Select" prompt at position 0. That is why every
                // id lookup for sp_gp subtracts 1 from the selected position.
                Helper.setSpinnerData(Indicators_MisHd_new.this, sp_gp,
                        al_panName, "Select");

            } else if (panchayatResponse.startsWith("$100")) {
                Helper.showToast(Indicators_MisHd_new.this,
                        panchayatResponse.substring(5));
            }

            System.out.println("fetched data for mandals...." + mandalResponse);
        }
    };

    String villageResponce = "";
    ArrayList<String> al_villageId = new ArrayList<String>();
    ArrayList<String> al_villName = new ArrayList<String>();
    /**
     * Applies the same parsing as the panchayat handler to the village reply and sp_village. It
     * first closes the progress dialog that getVillages opened. Unlike the panchayat handler, it
     * toasts "Error" for a reply that starts with neither "$200" nor "$100".
     */
    @SuppressLint("HandlerLeak")
    private Handler handlVilageData = new Handler() {
        public void handleMessage(android.os.Message msg) {
            closeProgressDialog();
            System.out.println("response" + villageResponce);
            if (villageResponce.startsWith("$200")) {
                String villageResponse = villageResponce.substring(5);
                if (villageResponse.contains("$")) {
                    String[] VillageArray = villageResponse.split("\\$");
                    al_villageId.clear();
                    al_villName.clear();
                    for (int i = 0; i < VillageArray.length; i++) {
                        al_villageId.add(VillageArray[i].substring(0,
                                VillageArray[i].indexOf("^")));
                        al_villName.add(VillageArray[i].substring(VillageArray[i]
                                .indexOf("^") + 1));
                    }
                } else {
                    al_villageId.clear();
                    al_villName.clear();
                    al_villageId.add(0,villageResponse.substring(0,villageResponse.indexOf("^")));
                    al_villName.add(villageResponse.substring(villageResponse.indexOf("^") + 1));
                }
                Helper.setSpinnerData(Indicators_MisHd_new.this, sp_village,al_villName, "Select");
            } else if (villageResponce.startsWith("$100")) {
                Helper.showToast(Indicators_MisHd_new.this,
                        villageResponce.substring(5));
            } else {
                Helper.showToast(Indicators_MisHd_new.this,"Error");
            }
            System.out.println("fetched data for mandals...." + villageResponce);
        }
    };

    String voResponse = "";
    ArrayList<String> al_vo_id = new ArrayList<String>();
    ArrayList<String> al_vo_Name = new ArrayList<String>();
    /**
     * Applies the same parsing to the VO reply from getVos. It closes getVos's dialog, fills
     * al_vo_id and al_vo_Name, and hands the names to sp_vo, whose later selection drives getShg.
     */
    @SuppressLint("HandlerLeak")
    private Handler handlVodata = new Handler() {
        public void handleMessage(android.os.Message msg) {
            closeProgressDialog();
            if (voResponse.startsWith("$200")) {
                String voResponsestr = voResponse.substring(5);
                if (voResponsestr.contains("$")) {
                    String[] VoArray = voResponsestr.split("\\$");
                    al_vo_id.clear();
                    al_vo_Name.clear();
                    for (int i = 0; i < VoArray.length; i++) {
                        al_vo_id.add(VoArray[i].substring(0,
                                VoArray[i].indexOf("^")));
                        al_vo_Name.add(VoArray[i].substring(VoArray[i]
                                .indexOf("^") + 1));
                    }
                } else {
                    al_vo_id.clear();
                    al_vo_Name.clear();
                    al_vo_id.add(0,voResponsestr.substring(0,voResponsestr.indexOf("^")));
                    al_vo_Name.add(voResponsestr.substring(voResponsestr.indexOf("^") + 1));
                }
                Helper.setSpinnerData(Indicators_MisHd_new.this, sp_vo,al_vo_Name, "Select");
            } else if (voResponse.startsWith("$100")) {
                Helper.showToast(Indicators_MisHd_new.this,voResponse.substring(5));
            } else {
                Helper.showToast(Indicators_MisHd_new.this,"Error");
            }
        }
    };

    String shgResponse = "";
    ArrayList<String> al_shg_id = new ArrayList<String>();
    ArrayList<String> al_shg_name = new ArrayList<String>();
    /**
     * Applies the same parsing to the SHG reply from getShg. It fills al_shg_id and al_shg_name
     * for sp_nameofshg; selecting an SHG there then triggers getNameOfShgMembers.
     */
    @SuppressLint("HandlerLeak")
    private Handler handlShgData = new Handler() {
        public void handleMessage(android.os.Message msg) {
            closeProgressDialog();
            System.out.println("response" + shgResponse);
            if (shgResponse.startsWith("$200")) {
                String shgResponsestr = shgResponse.substring(5);
                if (shgResponsestr.contains("$")) {
                    String[] ShgArray = shgResponsestr.split("\\$");
                    al_shg_id.clear();
                    al_shg_name.clear();
                    for (int i = 0; i < ShgArray.length; i++) {
                        al_shg_id.add(ShgArray[i].substring(0,
                                ShgArray[i].indexOf("^")));
                        al_shg_name.add(ShgArray[i].substring(ShgArray[i]
                                .indexOf("^") + 1));
                    }
                } else {
                    al_shg_id.clear();
                    al_shg_name.clear();
                    al_shg_id.add(shgResponsestr.substring(0,shgResponsestr.indexOf("^")));
                    al_shg_name.add(shgResponsestr.substring(shgResponsestr.indexOf("^") + 1));
                }
                Helper.setSpinnerData(Indicators_MisHd_new.this, sp_nameofshg,al_shg_name, "Select");
            } else if (shgResponse.startsWith("$100")) {
                Helper.showToast(Indicators_MisHd_new.this,shgResponse.substring(5));
            } else {
                Helper.showToast(Indicators_MisHd_new.this,"Error");
            }
        }
    };
    String getNameOfShgMembersResponse = "";
    ArrayList<String> al_nameof_shg_memberId = new ArrayList<String>();
    ArrayList<String> al_nameof_shg_membername = new ArrayList<String>();
    /**
     * Applies the same parsing to the member reply from getNameOfShgMembers. The ids kept here are
     * the Member_Id values that getFinalData, sendDataToServer and onClickSave read at
     * sp_nameofshgmembers's position minus 1.
     */
    @SuppressLint("HandlerLeak")
    private Handler handlNameOfShgMembersData = new Handler() {
        public void handleMessage(android.os.Message msg) {
            closeProgressDialog();
            if (getNameOfShgMembersResponse.startsWith("$200")) {
                String NameOfshgMembersResponsestr = getNameOfShgMembersResponse.substring(5);
                if (NameOfshgMembersResponsestr.contains("$")) {
                    String[] NameOfShgMembersArray = NameOfshgMembersResponsestr.split("\\$");
                    al_nameof_shg_memberId.clear();
                    al_nameof_shg_membername.clear();
                    for (int i = 0; i < NameOfShgMembersArray.length; i++) {
                        al_nameof_shg_memberId.add(NameOfShgMembersArray[i].substring(0,NameOfShgMembersArray[i].indexOf("^")));
                        al_nameof_shg_membername.add(NameOfShgMembersArray[i].substring(NameOfShgMembersArray[i].indexOf("^") + 1));
                    }
                } else {
                    al_nameof_shg_memberId.clear();
                    al_nameof_shg_membername.clear();
                    al_nameof_shg_memberId.add(NameOfshgMembersResponsestr.substring(0,NameOfshgMembersResponsestr.indexOf("^")));
                    al_nameof_shg_membername.add(NameOfshgMembersResponsestr.substring(NameOfshgMembersResponsestr.indexOf("^") + 1));
                }
                Helper.setSpinnerData(Indicators_MisHd_new.this, sp_nameofshgmembers,al_nameof_shg_membername, "Select");
            } else if (getNameOfShgMembersResponse.startsWith("$100")) {
                Helper.showToast(Indicators_MisHd_new.this,getNameOfShgMembersResponse.substring(5));
            } else {
                Helper.showToast(Indicators_MisHd_new.this,"Error");
            }
        }
    };
    /**
     * JSON text of the selected member's saved answers. getFinalData's worker thread writes it and
     * handlgetFinalData parses it.
     */
    String getDataResponse = "";
    JSONObject jsonObject;
    /**
     * Prefills the form from the member's saved answers. It first clears everything with
     * getClearData, then requires a "status" starting with "200"; any other status shows "message"
     * and clears again. Each object of the "getDataJS" array is applied in order, so a later
     * object overwrites an earlier one's choices. Several questions recorded as Yes are checked
     * and disabled so they cannot be changed. A missing key or malformed text throws
     * JSONException, which is only printed, leaving whatever was applied up to that point.
     */
    @SuppressLint("HandlerLeak")
    private Handler handlgetFinalData = new Handler() {
        @SuppressLint("ResourceAsColor")
		public void handleMessage(android.os.Message msg) {
            closeProgressDialog();
            try {
                getClearData();
                jsonObject = new JSONObject(getDataResponse);
                if (jsonObject.getString("status").startsWith("200")) {
                    // Checking both buttons of a pair leaves only the later one checked, because
                    // the group unchecks the other. Each change also fires onCheckedChanged, which
                    // shows or hides the follow-up sections for that answer. Every button ends
                    // enabled, so answers locked for a previous member are released before the new
                    // data is applied.
                    rb_trainingonNutrigardens_yes.setEnabled(true);
                    rb_trainingonNutrigardens_yes.setChecked(true);
                    rb_trainingonNutrigardens_no.setEnabled(true);
                    rb_trainingonNutrigardens_no.setChecked(true);

                    rb_growingNutrigardens_no.setEnabled(true);
                    rb_growingNutrigardens_no.setChecked(true);
                    rb_growingNutrigardens_yes.setEnabled(true);
                    rb_growingNutrigardens_yes.setChecked(true);

                    rb_seedsprovided_yes.setEnabled(true);
                    rb_seedsprovided_yes.setChecked(true);
                    rb_seedsprovided_no.setEnabled(true);
                    rb_seedsprovided_no.setChecked(true);
                    rb_seedsprovided_no.setChecked(true);
                    rb_seedsprovided_no.setEnabled(true);
                    rb_seedsprovided_yes.setChecked(true);
                    rb_seedsprovided_yes.setEnabled(true);
                    sp_seeds.setSelection(0);

                    rb_TrainingonBYP_yes.setChecked(true);
                    rb_TrainingonBYP_yes.setEnabled(true);
                    rb_TrainingonBYP_no.setChecked(true);
                    rb_TrainingonBYP_no.setEnabled(true);
                    et_21dayoldchicks.setText("");

                    rb_practisingBYP_yes.setChecked(true);
                    rb_practisingBYP_yes.setEnabled(true);
                    rb_practisingBYP_no.setChecked(true);
                    rb_practisingBYP_no.setEnabled(true);

                    et_Bypchicks.setText("");
                    sp_Sourceofbyp.setSelection(0);

                    rb_TrainingonNutriEnterprises_yes.setChecked(true);
                    rb_TrainingonNutriEnterprises_yes.setEnabled(true);
                    rb_TrainingonNutriEnterprises_no.setChecked(true);
                    rb_TrainingonNutriEnterprises_no.setEnabled(true);
                    sp_TypeofProducts_new.setSelection(0);

                    rb_accessedloansfortheEnterprise_yes.setChecked(true);
                    rb_accessedloansfortheEnterprise_yes.setEnabled(true);
                    rb_accessedloansfortheEnterprise_no.setChecked(true);
                    rb_accessedloansfortheEnterprise_no.setEnabled(true);
                    sp_SourceofLoansFunding_new.setSelection(0);
                    et_source_of_lons_funding.setText("");

                    rb_setupyourEnterprise_yes.setChecked(true);
                    rb_setupyourEnterprise_yes.setEnabled(true);
                    rb_setupyourEnterprise_no.setChecked(true);
                    rb_setupyourEnterprise_no.setEnabled(true);
                    sp_TypeofProducts.setSelection(0);
                    sp_ShelflifeProductsList.setSelection(0);
                    sp_ReadytoEatProductsList.setSelection(0);
                    sp_MeansofMarketingForReadytoEatProducts.setSelection(0);

                    rb_constructedanIHHLinyourhome_yes.setChecked(true);
                    rb_constructedanIHHLinyourhome_yes.setEnabled(true);
                    rb_constructedanIHHLinyourhome_no.setChecked(true);
                    rb_constructedanIHHLinyourhome_no.setEnabled(true);
                    sp_typeofPit.setSelection(0);
                    sp_SourceofLoansFunding.setSelection(0);

                    rb_are_all_your_family_numbers_toilet_yes.setChecked(true);
                    rb_are_all_your_family_numbers_toilet_yes.setEnabled(true);
                    rb_are_all_your_family_numbers_toilet_no.setChecked(true);
                    rb_are_all_your_family_numbers_toilet_no.setEnabled(true);

                    rb_DrinkingWater_yes.setChecked(true);
                    rb_DrinkingWater_yes.setEnabled(true);
                    rb_DrinkingWater_no.setChecked(true);
                    rb_DrinkingWater_no.setEnabled(true);
                    sp_Sourceof_drinkingwater.setSelection(0);

                    rb_receivedanyHDIFLoans_yes.setChecked(true);
                    rb_receivedanyHDIFLoans_yes.setEnabled(true);
                    rb_receivedanyHDIFLoans_no.setChecked(true);
                    rb_receivedanyHDIFLoans_no.setEnabled(true);
                    sp_HdifloansUtilizedfor.setSelection(0);

                    // Each object is keyed by labels such as "6.1". Yes/no values are compared
                    // without regard to case, and lists arrive as JSON arrays of numeric strings.
                    JSONArray jsonArray = jsonObject.getJSONArray("getDataJS");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject MainObj = jsonArray.getJSONObject(i);

                        // A saved Yes is checked and both buttons are disabled, freezing the
                        // answer. Anything else checks No and keeps both buttons usable.
                        if (MainObj.getString("6.1").equalsIgnoreCase("Yes")) {
                            rb_trainingonNutrigardens_yes.setChecked(true);
                            rb_trainingonNutrigardens_yes.setEnabled(false);
                            rb_trainingonNutrigardens_no.setEnabled(false);
                            rb_trainingonNutrigardens_no.setChecked(false);
                        } else {
                        	rb_trainingonNutrigardens_no.setEnabled(true);
                        	rb_trainingonNutrigardens_no.setChecked(true);
                        	rb_trainingonNutrigardens_yes.setChecked(false);
                            rb_trainingonNutrigardens_yes.setEnabled(true);
                        }
                        // This answer is never disabled, so it stays editable after prefill
                        // whichever way it was restored.
                        if (MainObj.getString("6.2").equalsIgnoreCase("Yes ")) {
                            rb_growingNutrigardens_yes.setChecked(true);
                            rb_growingNutrigardens_no.setChecked(false);
                        } else {
                            rb_growingNutrigardens_no.setChecked(true);
                            rb_growingNutrigardens_yes.setChecked(false);
                        }
                        if (MainObj.getString("6.3").equalsIgnoreCase("Yes")) {
                            rb_seedsprovided_yes.setChecked(true);
                            rb_seedsprovided_no.setChecked(false);
                            // The seed indices are copied into a list for sp_seeds, skipping empty
                            // strings. getInt maps any non-numeric entry to 0. Example: ["1", "",
                            // "3"] gives [1, 3].
                            JSONArray sixPointFourJsonArray = MainObj
                                    .getJSONArray("6.4");
                            List<Integer> l_ids = new ArrayList<Integer>();
                            for (int j = 0; j < sixPointFourJsonArray.length(); j++) {
                                String SixPntFourJObj = sixPointFourJsonArray.getString(j);
                                if (TextUtils.isEmpty(SixPntFourJObj)) {

                                } else {
                                    l_ids.add(getInt(SixPntFourJObj.toString().trim()));
                                }
                            }
                            sp_seeds.setSelectionIds(l_ids);
                        } else {
                            rb_seedsprovided_no.setChecked(true);
                            rb_seedsprovided_yes.setChecked(false);
                        }
                        // Uses the same lock-on-Yes rule as the first question: a recorded Yes
                        // disables both buttons.
                        if (MainObj.getString("7.1").equalsIgnoreCase("Yes")) {
                            rb_TrainingonBYP_yes.setChecked(true);
                            rb_TrainingonBYP_yes.setEnabled(false);
                            rb_TrainingonBYP_no.setEnabled(false);
                            rb_TrainingonBYP_no.setChecked(false);
                        } else {
                        	rb_TrainingonBYP_no.setEnabled(true);
                        	rb_TrainingonBYP_no.setChecked(true);
                        	rb_TrainingonBYP_yes.setChecked(false);
                        	rb_TrainingonBYP_yes.setEnabled(true);
                        }
                        if (MainObj.getString("7.2").equalsIgnoreCase("Yes ")) {
                            rb_practisingBYP_yes.setChecked(true);
                            rb_practisingBYP_no.setChecked(false);
                            // Android's org.json returns a JSON null from getString as the text
                            // "null". This check therefore treats both a JSON null and the literal
                            // text "null" as no count, and blanks the field.
                            String string = MainObj.getString("7.3").toString().trim();
                            if (!MainObj.getString("7.3").equalsIgnoreCase("null")) {
                                et_Bypchicks.setText(string.toString().trim());
                            } else {
                                et_Bypchicks.setText("");
                            }
                            // Source indices here go through Integer.parseInt, which throws
                            // NumberFormatException on non-numeric text. That exception is not a
                            // JSONException, so the catch at the end of handleMessage does not
                            // handle it.
                            JSONArray SevenPntFour = MainObj.getJSONArray("7.4");
                            List<Integer> l_ids = new ArrayList<Integer>();
                            for (int j = 0; j < SevenPntFour.length(); j++) {
                                String SevenPntFourStr = SevenPntFour.getString(j);
                                if (TextUtils.isEmpty(SevenPntFourStr)) {
                                } else {
                                    l_ids.add(Integer.parseInt(SevenPntFourStr.toString().trim()));
                                }

                            }
                            sp_Sourceofbyp.setSelectionIds(l_ids);

                        } else {
                            rb_practisingBYP_no.setChecked(true);
                            rb_practisingBYP_yes.setChecked(false);
                        }
                        // 8.1

                        if (MainObj.getString("8.1").equalsIgnoreCase("Yes")) {
                            rb_TrainingonNutriEnterprises_yes.setChecked(true);
                            rb_TrainingonNutriEnterprises_no.setChecked(false);
                            // Product types from "8.1.1" become the selection of
                            // sp_TypeofProducts_new, with empty entries skipped.
                            JSONArray EightPntTwo = MainObj
                                    .getJSONArray("8.1.1");
                            List<Integer> list_EightPntTwo = new ArrayList<Integer>();
                            for (int j = 0; j < EightPntTwo.length(); j++) {
                                String EightPntTwoStr = EightPntTwo.getString(j);
                                if (TextUtils.isEmpty(EightPntTwoStr)) {
                                } else {
                                    list_EightPntTwo.add(Integer.parseInt(EightPntTwoStr));
                                }
                            }
                            sp_TypeofProducts_new.setSelectionIds(list_EightPntTwo);
                        } else {
                            rb_TrainingonNutriEnterprises_yes
                                    .setChecked(false);
                            rb_TrainingonNutriEnterprises_no
                                    .setChecked(true);
                        }
                        // sp_SourceofLoansFunding_new is a plain spinner. Each non-empty entry of
                        // "8.2.1" is applied as a position with setSelection, so the last
                        // non-empty entry is the one left selected. Example: ["", "3"] selects
                        // position 3.
                        if (MainObj.getString("8.2").equalsIgnoreCase("Yes ")) {
                            rb_accessedloansfortheEnterprise_yes
                                    .setChecked(true);
                            rb_accessedloansfortheEnterprise_no
                                    .setChecked(false);
                            JSONArray JsonArayEightPntTwoPntOne = MainObj
                                    .getJSONArray("8.2.1");
                            List<Integer> list_EightPntTwoPntOne = new ArrayList<Integer>();
                            for (int j = 0; j < JsonArayEightPntTwoPntOne
                                    .length(); j++) {
                                String str_EightPntTwoPntOne = JsonArayEightPntTwoPntOne
                                        .getString(j);
                                if (TextUtils.isEmpty(str_EightPntTwoPntOne)) {
                                } else {
                                    sp_SourceofLoansFunding_new
                                            .setSelection(Integer
                                                    .parseInt(str_EightPntTwoPntOne));
                                }
                            }

                        } else {
                            rb_accessedloansfortheEnterprise_no
                                    .setChecked(true);
                            rb_accessedloansfortheEnterprise_yes
                                    .setChecked(false);
                        }
                        // Runs whatever the 8.2 answer was. A stored amount other than "null"
                        // fills the field and locks it. "null" leaves the field editable and
                        // holding the empty text that getClearData set.
                        if (!MainObj.getString("8.2.1.1")
                                .equalsIgnoreCase("null")) {
                            et_source_of_lons_funding.setText(MainObj
                                    .getString("8.2.1.1").trim().toString());
                            et_source_of_lons_funding.setEnabled(false);
                        } else {
                            et_source_of_lons_funding.setEnabled(true);
                        }

                        // 8.3
                        List<Integer> list_EightPontThree = new ArrayList<Integer>();
                        // list_EightPontThree is declared outside this branch so that the
                        // both-types check further down can read its size. It stays empty when
                        // this answer is not Yes, which skips that check.
                        if (MainObj.getString("8.3").equalsIgnoreCase("Yes ")) {
                            rb_setupyourEnterprise_yes.setChecked(true);
                            rb_setupyourEnterprise_yes.setEnabled(false);
                            rb_setupyourEnterprise_no.setChecked(false);
                            rb_setupyourEnterprise_no.setEnabled(false);
                            // A Yes here also locks both buttons. The "8.4" indices become the
                            // selection of sp_TypeofProducts, whose reported indices drive the
                            // three product branches that follow.
                            JSONArray jsonArrayEightPontThree = MainObj.getJSONArray("8.4");

                            for (int j = 0; j < jsonArrayEightPontThree.length(); j++) {
                                String strEightPontThree = jsonArrayEightPontThree.getString(j);
                                if (TextUtils.isEmpty(strEightPontThree)) {

                                } else {
                                    list_EightPontThree.add(Integer.parseInt(strEightPontThree));
                                }
                            }
                            sp_TypeofProducts.setSelectionIds(list_EightPontThree);

                        } else {
                            rb_setupyourEnterprise_yes.setChecked(false);
                            rb_setupyourEnterprise_yes.setEnabled(true);
                            rb_setupyourEnterprise_no.setChecked(true);
                            rb_setupyourEnterprise_no.setEnabled(true);
                        }

                        // 8.4.1

                        if ((Integer) sp_TypeofProducts.getSelectedIndices()
                                .get(0) == 1) {

                            JSONArray jsonArrayEigthPntFPntOne = MainObj.getJSONArray("8.4.1");
                            List<Integer> list_EigthPntFPntOne = new ArrayList<Integer>();
                            for (int j = 0; j < jsonArrayEigthPntFPntOne.length(); j++) {
                                String strEigthPntFPntOne = jsonArrayEigthPntFPntOne.getString(j);
                                if (TextUtils.isEmpty(strEigthPntFPntOne)) {
                                } else {
                                    list_EigthPntFPntOne.add(Integer.parseInt(strEigthPntFPntOne));
                                }

                            }
                            sp_ShelflifeProductsList.setSelectionIds(list_EigthPntFPntOne);
                            JSONArray jsonArrayEightPntFourPntTwoPntOne = MainObj
                                    .getJSONArray("8.4.2.1");
                            List<Integer> list_EightPntFourPntTwoPntOne = new ArrayList<Integer>();
                            for (int j = 0; j < jsonArrayEightPntFourPntTwoPntOne
                                    .length(); j++) {
                                String strjsonArrayEightPntFourPntTwoPntOne = jsonArrayEightPntFourPntTwoPntOne
                                        .getString(j);
                                if (TextUtils
                                        .isEmpty(strjsonArrayEightPntFourPntTwoPntOne)) {
                                } else {
                                    list_EightPntFourPntTwoPntOne
                                            .add(getInt(strjsonArrayEightPntFourPntTwoPntOne));
                                }
                            }
                            sp_MeansofMarketingForReadytoEatProducts
                                    .setSelectionIds(list_EightPntFourPntTwoPntOne);

                        }

                        if ((Integer) sp_TypeofProducts.getSelectedIndices()
                                .get(0) == 2) {

                            sp_ShelflifeProductsList.setSelection(0);
                            JSONArray jsonArrayEigthPntFPnttwo = MainObj
                                    .getJSONArray("8.4.2");
                            List<Integer> list_EigthPntFPnttwo = new ArrayList<Integer>();
                            for (int j = 0; j < jsonArrayEigthPntFPnttwo.length(); j++) {
                                String strEigthPntFPntTwo = jsonArrayEigthPntFPnttwo
                                        .getString(j);
                                if (TextUtils.isEmpty(strEigthPntFPntTwo)) {
                                } else {
                                    list_EigthPntFPnttwo.add(Integer
                                            .parseInt(strEigthPntFPntTwo));
                                }
                            }
                            sp_ReadytoEatProductsList.setSelectionIds(list_EigthPntFPnttwo);
                            JSONArray jsonArrayEightPntFourPntTwoPntOne = MainObj
                                    .getJSONArray("8.4.2.1");
                            List<Integer> list_EightPntFourPntTwoPntOne = new ArrayList<Integer>();
                            for (int j = 0; j < jsonArrayEightPntFourPntTwoPntOne
                                    .length(); j++) {
                                String strjsonArrayEightPntFourPntTwoPntOne = jsonArrayEightPntFourPntTwoPntOne
                                        .getString(j);
                                if (TextUtils
                                        .isEmpty(strjsonArrayEightPntFourPntTwoPntOne)) {
                                } else {
                                    list_EightPntFourPntTwoPntOne
                                            .add(getInt(strjsonArrayEightPntFourPntTwoPntOne));
                                }
                            }
                            sp_MeansofMarketingForReadytoEatProducts
                                    .setSelectionIds(list_EightPntFourPntTwoPntOne);

                        }

                        // both shelf-life and ready-to-eat products
                        if ((list_EightPontThree.size() == 2)) {
                            // When "8.4" held two entries and the spinner reports indices 1 then
                            // 2, the type-1 branch above has already run. This block resets all
                            // three lists and refills shelf-life, ready-to-eat and marketing
                            // together, so the form shows both product groups. Example: "8.4" =
                            // ["1","2"] ends with both lists filled, while ["1"] stops after the
                            // type-1 branch.
                            if (((Integer) sp_TypeofProducts.getSelectedIndices()
                                    .get(0) == 1) && ((Integer) sp_TypeofProducts.getSelectedIndices()
                                    .get(1) == 2)){

                                sp_ShelflifeProductsList.setSelection(0);
                                sp_ReadytoEatProductsList.setSelection(0);
                                sp_MeansofMarketingForReadytoEatProducts.setSelection(0);
                                JSONArray jsonArrayEigthPntFPntOne = MainObj.getJSONArray("8.4.1");
                                List<Integer> list_EigthPntFPntOne = new ArrayList<Integer>();
                                for (int j = 0; j < jsonArrayEigthPntFPntOne.length(); j++) {
                                    String strEigthPntFPntOne = jsonArrayEigthPntFPntOne.getString(j);
                                    if (TextUtils.isEmpty(strEigthPntFPntOne)) {
                                    } else {
                                        list_EigthPntFPntOne.add(Integer.parseInt(strEigthPntFPntOne));
                                    }

                                }
                                sp_ShelflifeProductsList.setSelectionIds(list_EigthPntFPntOne);

                                JSONArray jsonArrayEigthPntFPnttwo = MainObj.getJSONArray("8.4.2");
                                List<Integer> list_EigthPntFPnttwo = new ArrayList<Integer>();
                                for (int j = 0; j < jsonArrayEigthPntFPnttwo.length(); j++) {
                                    String strEigthPntFPntTwo = jsonArrayEigthPntFPnttwo.getString(j);
                                    if (TextUtils.isEmpty(strEigthPntFPntTwo)) {
                                    } else {
                                        list_EigthPntFPnttwo.add(Integer.parseInt(strEigthPntFPntTwo));
                                    }
                                }
                                sp_ReadytoEatProductsList.setSelectionIds(list_EigthPntFPnttwo);

                                JSONArray jsonArrayEightPntFourPntTwoPntOne = MainObj
                                        .getJSONArray("8.4.2.1");
                                List<Integer> list_EightPntFourPntTwoPntOne = new ArrayList<Integer>();
                                for (int j = 0; j < jsonArrayEightPntFourPntTwoPntOne
                                        .length(); j++) {
                                    String strjsonArrayEightPntFourPntTwoPntOne = jsonArrayEightPntFourPntTwoPntOne
                                            .getString(j);
                                    if (TextUtils
                                            .isEmpty(strjsonArrayEightPntFourPntTwoPntOne)) {
                                    } else {
                                        list_EightPntFourPntTwoPntOne
                                                .add(getInt(strjsonArrayEightPntFourPntTwoPntOne));
                                    }
                                }
                                sp_MeansofMarketingForReadytoEatProducts
                                        .setSelectionIds(list_EightPntFourPntTwoPntOne);
                                System.out.println("jsonArrayEigthPntFPnttwo"
                                        + jsonArrayEigthPntFPnttwo);

                            }

                        }

                        // 9.1 and 9.2

                        if (MainObj.getString("9.1.1")
                                .equalsIgnoreCase("Yes")) {
                            // A recorded Yes locks the pair, then restores the pit type and the
                            // funding sources and locks those spinners too.
                            rb_constructedanIHHLinyourhome_yes
                                    .setChecked(true);
                            rb_constructedanIHHLinyourhome_yes
                                    .setEnabled(false);
                            rb_constructedanIHHLinyourhome_no
                                    .setChecked(false);
                            rb_constructedanIHHLinyourhome_no
                                    .setEnabled(false);
                            String NinePntOnePntOne = MainObj
                                    .getString("9.1.2");
                            // The stored value is a spinner position. An empty string leaves the
                            // prompt row selected and the pit spinner editable.
                            if (!TextUtils.isEmpty(NinePntOnePntOne)) {
                                sp_typeofPit.setSelection(getInt(NinePntOnePntOne));
                                sp_typeofPit.setEnabled(false);
                            } else {
                                sp_typeofPit.setSelection(0);
                            }
                            // Funding-source indices from "9.1.3", converted with getInt, restore
                            // sp_SourceofLoansFunding, which is then disabled.
                            JSONArray jsonArrayNinePntOnePntThree = MainObj
                                    .getJSONArray("9.1.3");
                            List<Integer> list_NinePntOnePntThree = new ArrayList<Integer>();
                            for (int j = 0; j < jsonArrayNinePntOnePntThree
                                    .length(); j++) {
                                String strNinePntOnePntThree = jsonArrayNinePntOnePntThree
                                        .getString(j);
                                if (TextUtils.isEmpty(strNinePntOnePntThree)) {

                                } else {
                                    list_NinePntOnePntThree
                                            .add(getInt(strNinePntOnePntThree));
                                }
                            }
                            sp_SourceofLoansFunding
                                    .setSelectionIds(list_NinePntOnePntThree);
                            sp_SourceofLoansFunding.setEnabled(false);
                        } else {
                            rb_constructedanIHHLinyourhome_yes
                                    .setChecked(false);
                            rb_constructedanIHHLinyourhome_yes.setEnabled(true);
                            rb_constructedanIHHLinyourhome_no.setChecked(true);
                            rb_constructedanIHHLinyourhome_no.setEnabled(true);
                        }
                        // The family-use answer is restored without locking, so it stays editable.
                        if (MainObj.getString("9.1.4").equalsIgnoreCase("Yes")) {
                            rb_are_all_your_family_numbers_toilet_yes
                                    .setChecked(true);
                            rb_are_all_your_family_numbers_toilet_no
                                    .setChecked(false);
                        } else {
                            rb_are_all_your_family_numbers_toilet_yes
                                    .setChecked(false);
                            rb_are_all_your_family_numbers_toilet_no
                                    .setChecked(true);
                        }

                        // Safe-water access follows the lock-on-Yes rule: a recorded Yes disables
                        // both buttons.
                        if (MainObj.getString("9.2").equalsIgnoreCase("Yes")) {
                            rb_DrinkingWater_yes.setChecked(true);
                            rb_DrinkingWater_yes.setEnabled(false);
                            rb_DrinkingWater_no.setChecked(false);
                            rb_DrinkingWater_no.setEnabled(false);
                        } else {
                            rb_DrinkingWater_yes.setChecked(false);
                            rb_DrinkingWater_yes.setEnabled(true);
                            rb_DrinkingWater_no.setChecked(true);
                            rb_DrinkingWater_no.setEnabled(true);
                        }
                        // On Yes, "9.2.2" is a position in sp_Sourceof_drinkingwater. An empty
                        // value leaves the reset from the top of this handler in place.
                        if (MainObj.getString("9.2").equalsIgnoreCase("Yes")) {
                            String strNinePntTwoPntTwo = MainObj.getString("9.2.2").toString();
                            if (!TextUtils.isEmpty(strNinePntTwoPntTwo)) {
                                sp_Sourceof_drinkingwater.setSelection(getInt(strNinePntTwoPntTwo));
                            }

                        } else {
                            sp_Sourceof_drinkingwater.setSelection(0);
                        }

                        // 10.1
                        if (ll_AmountunderISLLoans.getChildCount() > 0) {
                            // Amount rows from a previous member are dropped before this member's
                            // loan data is applied.
                            ll_AmountunderISLLoans.removeAllViews();

                        }

                        if (MainObj.getString("10.1").equalsIgnoreCase("Yes")) {

                            rb_receivedanyHDIFLoans_yes.setChecked(true);
                            rb_receivedanyHDIFLoans_yes.setEnabled(false);
                            rb_receivedanyHDIFLoans_no.setChecked(false);
                            rb_receivedanyHDIFLoans_no.setEnabled(false);

                            // Two parallel arrays: "10.1.1" holds loan-type indices and "10.1.2"
                            // holds the amount at the same position. getString(j) on "10.1.2"
                            // throws JSONException when that array is shorter than "10.1.1".
                            JSONArray jsonArrayTenPntOnePntOne = MainObj
                                    .getJSONArray("10.1.1");
                            JSONArray jsonArrayTenPntOnePntOneOuter = MainObj
                                    .getJSONArray("10.1.2");
                            List<Integer> listTenPntOnePntOne = new ArrayList<Integer>();
                            for (int j = 0; j < jsonArrayTenPntOnePntOne.length(); j++) {
                                String strjsonArrayTenPntOnePntOne = jsonArrayTenPntOnePntOne
                                        .getString(j);
                                // Entries whose text is "null", including JSON nulls, are not
                                // counted as selected loan types.
                                if (!strjsonArrayTenPntOnePntOne
                                        .equalsIgnoreCase("null")) {
                                    listTenPntOnePntOne
                                            .add(getInt(strjsonArrayTenPntOnePntOne));
                                }
                            }
                            sp_HdifloansUtilizedfor
                                    .setSelectionIds(listTenPntOnePntOne);
                            sp_HdifloansUtilizedfor.setEnabled(false);
                            sp_HdifloansUtilizedfor.setClickable(true);


                            // fill the amount rows created for the selected loan types
                            int k = 0;
                            // Rows in ll_AmountunderISLLoans are matched by position. k counts
                            // only non-null types, so the k-th row gets the amount stored at index
                            // j. Example: types ["2","null","4"] with amounts ["500","","900"] put
                            // 500 in row 0 and 900 in row 1. The loop needs at least one row per
                            // non-null type, because getChildAt returns null past the last row.
                            for (int j = 0; j < jsonArrayTenPntOnePntOne
                                    .length(); j++) {
                                String strjsonArrayTenPntOnePntOne = jsonArrayTenPntOnePntOne
                                        .getString(j);
                                String value = jsonArrayTenPntOnePntOneOuter.getString(j);

                                if (!strjsonArrayTenPntOnePntOne
                                        .equalsIgnoreCase("null")) {

                                    View childAndParent = ll_AmountunderISLLoans
                                            .getChildAt(k);
                                    EditText et_AmountunderISLLoans = (EditText) childAndParent
                                            .findViewById(R.id.et_AmountunderISLLoans);
                                    et_AmountunderISLLoans.setEnabled(false);
                                    et_AmountunderISLLoans.setText(value);
                                    et_AmountunderISLLoans.setTextColor(getResources().getColor(R.color.black));
                                    k++;
                                }

                            }
                        } else {
                            rb_receivedanyHDIFLoans_yes.setChecked(false);
                            rb_receivedanyHDIFLoans_yes.setEnabled(true);
                            rb_receivedanyHDIFLoans_no.setChecked(true);
                            rb_receivedanyHDIFLoans_no.setEnabled(true);

                        }

                    }
                } else {
                    // A status other than 200 shows the server's message and leaves the form
                    // empty, with no amount rows.
                    Helper.showToast(getApplicationContext(),jsonObject.getString("message"));
                    getClearData();
                    getClearData();
                    ll_AmountunderISLLoans.removeAllViews();
                }
            } catch (JSONException e) {
                System.out.println("e:" + e.getMessage().toString());
                e.printStackTrace();
            }
        }
    };
    /**
     * Created in sendDataToServer and dismissed by handlResponce; the two must stay paired.
     */
    ProgressDialog progressDialog;
    /**
     * Reply to the send call. The worker thread in sendDataToServer writes it before handlResponce
     * is posted.
     */
    String responce;
    /**
     * Handles the send reply and always dismisses the dialog first. A reply starting with "$200"
     * confirms, opens Menu and finishes this screen. One starting with "$100" shows the text after
     * its first "-"; with no "-", indexOf gives -1 and the whole reply is shown. Example:
     * "$100-Duplicate entry" shows "Duplicate entry". Any other reply closes the dialog without a
     * message and keeps the form open for another try.
     */
    @SuppressLint("HandlerLeak")
    private Handler handlResponce = new Handler() {
        public void handleMessage(android.os.Message msg) {

            progressDialog.dismiss();
            System.out.println("the responce is" + responce);
            if (responce.startsWith("$200")) {

                Helper.showToast(Indicators_MisHd_new.this,
                        "Data send successfully");
                Intent in = new Intent(Indicators_MisHd_new.this, Menu.class);
                startActivity(in);
                finish();
            } else if (responce.startsWith("$100")) {
                Helper.showToast(
                        Indicators_MisHd_new.this,
                        responce.substring(responce.indexOf("-") + 1));
            }
        }

    };

	/**
	 * setContentView must run before findViews, whose findViewById calls need the inflated layout.
	 * GpsTime is read once here, so every string built on this screen carries the value held when
	 * the screen opened.
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_indicators_mis_hd_new);
        // The database is opened for reading and the Register table is queried before the form is
        // bound.
        dbHelper = new DBHelper(this);
        dbHelper.getReadableDatabase();
        String query = "select * from Register";
        dbHelper.getDataByQuery(query);

        GpsTime = Helper.getDate("gps_time", 0L);
        findViews();
    }

    /**
     * Binds every view, hides the follow-up sections, fills the multi-select spinners, registers
     * the radio-group and cascade-spinner listeners, and then starts the panchayat lookup. The
     * lookup runs last so that sp_gp is already bound when its handler fills it.
     * ll_MeansofMarketingForReadytoEatProducts is bound further down than the sp_TypeofProducts
     * listener that uses it; this works because that listener only runs after a user selection.
     */
    private void findViews() {
        et_source_of_lons_funding = (EditText) findViewById(R.id.et_source_of_lons_funding);
        // The loan amount field stays hidden until the enterprise-loan question is answered Yes.
        et_source_of_lons_funding.setVisibility(View.GONE);
        tv_district = (TextView) findViewById(R.id.tv_district);
        tv_mandal = (TextView) findViewById(R.id.tv_mandal);
        // The header shows district and mandal names stored in preferences under "dist" and
        // "mandal"; panchayat() separately uses the stored "mandal_id".
        tv_district.setText("District  ----->  " + PrefManger
				.getSharedPreferencesString(Indicators_MisHd_new.this,
						"dist", ""));
		tv_mandal.setText("Mandal  ----->  " + PrefManger
				.getSharedPreferencesString(Indicators_MisHd_new.this,
				"mandal", ""));
        
        
        ll_seeds = (LinearLayout) findViewById(R.id.ll_seeds);

        ll_Howmanychicks = (LinearLayout) findViewById(R.id.ll_Howmanychicks);

        ll_Bypchicks = (LinearLayout) findViewById(R.id.ll_Bypchicks);


        ll_HdifloansUtilizedfor = (LinearLayout) findViewById(R.id.ll_HdifloansUtilizedfor);

        ll_typeofPit = (LinearLayout) findViewById(R.id.ll_typeofPit);

        ll_SourceofLoansFunding = (LinearLayout) findViewById(R.id.ll_SourceofLoansFunding);

        ll_usingthetoilet = (LinearLayout) findViewById(R.id.ll_usingthetoilet);

        ll_Sourceof_drinkingwater = (LinearLayout) findViewById(R.id.ll_Sourceof_drinkingwater);

        ll_AmountunderISLLoans = (LinearLayout) findViewById(R.id.ll_AmountunderISLLoans);

        ll_TypeofProducts = (LinearLayout) findViewById(R.id.ll_TypeofProducts);

        ll_NumberofProductsunderShelfLife = (LinearLayout) findViewById(R.id.ll_NumberofProductsunderShelfLife);

        ll_NumberofProductsunderReadytoEatProducts = (LinearLayout) findViewById(R.id.ll_NumberofProductsunderReadytoEatProducts);

        ll_ShelflifeProductsList = (LinearLayout) findViewById(R.id.ll_ShelflifeProductsList);

        ll_ReadytoEatProductsList = (LinearLayout) findViewById(R.id.ll_ReadytoEatProductsList);

        // dependent sections stay hidden until their question is answered
        ll_TypeofProducts.setVisibility(View.GONE);
        ll_NumberofProductsunderShelfLife.setVisibility(View.GONE);
        ll_NumberofProductsunderReadytoEatProducts.setVisibility(View.GONE);
        ll_ShelflifeProductsList.setVisibility(View.GONE);
        ll_ReadytoEatProductsList.setVisibility(View.GONE);
        ll_seeds.setVisibility(View.GONE);
        ll_Howmanychicks.setVisibility(View.GONE);
        ll_Bypchicks.setVisibility(View.GONE);
        ll_HdifloansUtilizedfor.setVisibility(View.GONE);
        ll_typeofPit.setVisibility(View.GONE);
        ll_SourceofLoansFunding.setVisibility(View.GONE);
        ll_Sourceof_drinkingwater.setVisibility(View.GONE);
        ll_AmountunderISLLoans.setVisibility(View.GONE);

        ll_are_all_your_family_numbers_toilet = (LinearLayout) findViewById(R.id.ll_are_all_your_family_numbers_toilet);
        ll_are_all_your_family_numbers_toilet.setVisibility(View.GONE);
        ll_SourceofBYP = (LinearLayout) findViewById(R.id.ll_SourceofBYP);
        ll_SourceofBYP.setVisibility(View.GONE);

        // Shares its item array with sp_TypeofProducts. Its listener does nothing, and
        // finalSendingString reads its selection directly.
        sp_TypeofProducts_new = (MultiSelectionSpinner) findViewById(R.id.sp_TypeofProducts_new);
        sp_TypeofProducts_new.setItems(getResources().getStringArray(
                R.array.TrainingonNutriEnterprises));
        sp_TypeofProducts_new
                .setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {

                    @Override
                    public void selectedIndices(List<Integer> indices) {

                    }

                    @Override
                    public void selectedStrings(List<String> strings) {

                    }
                });
        sp_TypeofProducts_new.setVisibility(View.GONE);
        sp_gp = (Spinner) findViewById(R.id.sp_gp);

        sp_village = (Spinner) findViewById(R.id.sp_village);

        sp_vo = (Spinner) findViewById(R.id.sp_vo);

        sp_nameofshg = (Spinner) findViewById(R.id.sp_nameofshg);

        sp_nameofshgmembers = (Spinner) findViewById(R.id.sp_nameofshgmembers);
        // seeds
        sp_seeds = (MultiSelectionSpinner) findViewById(R.id.sp_seeds);
        sp_seeds.setItems(getResources().getStringArray(R.array.seeds));
        sp_seeds.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {

            @Override
            public void selectedStrings(List<String> strings) {

            }

            @Override
            public void selectedIndices(List<Integer> indices) {
                for (int i = 0; i < indices.size(); i++) {
                    selectedSeedsIds = selectedSeedsIds + String.valueOf(indices.get(i)) + ",";

                }
                selectedSeedsIdss = selectedSeedsIds.substring(0, selectedSeedsIds.length() - 1);
            }
        });
        // sp_TypeofProducts
        sp_TypeofProducts = (MultiSelectionSpinner) findViewById(R.id.sp_TypeofProducts);
        sp_TypeofProducts.setItems(getResources().getStringArray(
                R.array.TrainingonNutriEnterprises));
        // Shows product sections from the chosen type indices. A first index of 1 shows the
        // shelf-life list, 2 shows the ready-to-eat list, and two or more indices show the
        // ready-to-eat list as well, so [1, 2] ends with both lists and the marketing-means
        // section visible. The count rows stay hidden in every case; their text fields are filled
        // by the product-list listeners. indices.get(0) throws when the list is empty.
        sp_TypeofProducts.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedStrings(List<String> strings) {

            }

            @Override
            public void selectedIndices(List<Integer> indices) {
                System.out.println("indices size.........>" + indices.size());

                if (indices.get(0) == 1) {

                    ll_NumberofProductsunderShelfLife
                            .setVisibility(View.GONE);
                    ll_ShelflifeProductsList.setVisibility(View.VISIBLE);
                    ll_MeansofMarketingForReadytoEatProducts.setVisibility(View.VISIBLE);


                    if (indices.size() > 0) {

                        selectedEnterPrisesIds2 = String.valueOf(indices.get(0));
                    }
                    nutri_Entrepreneurs = selectedEnterPrisesIds2 + "^";

                    ll_NumberofProductsunderReadytoEatProducts
                            .setVisibility(View.GONE);
                    ll_ReadytoEatProductsList.setVisibility(View.GONE);
                }
                if (indices.get(0) == 2) {
                    ll_NumberofProductsunderReadytoEatProducts
                            .setVisibility(View.GONE);
                    ll_ReadytoEatProductsList.setVisibility(View.VISIBLE);
                    ll_MeansofMarketingForReadytoEatProducts.setVisibility(View.VISIBLE);

                    if (indices.size() > 1) {

                        selectedEnterPrisesIds2 = selectedEnterPrisesIds2
                                + selectedEnterPrisesIds2
                                + ","
                                + String.valueOf(indices.get(1));
                    }
                    nutri_Entrepreneurs = selectedEnterPrisesIds2 + "^";

                    ll_NumberofProductsunderShelfLife
                            .setVisibility(View.GONE);
                    ll_ShelflifeProductsList.setVisibility(View.GONE);

                }
                // Runs after the two single-type branches, so with [1, 2] it shows again the
                // ready-to-eat list that the type-1 branch had hidden.
                if (indices.size() > 1) {
                    ll_NumberofProductsunderReadytoEatProducts
                            .setVisibility(View.GONE);
                    ll_ReadytoEatProductsList.setVisibility(View.VISIBLE);
                    ll_MeansofMarketingForReadytoEatProducts.setVisibility(View.VISIBLE);
                    nutri_Entrepreneurs = selectedEnterPrisesIds2 + ","
                            + String.valueOf(indices.get(1));

                }

            }
        });
        // sp_ShelflifeProductsList
        sp_ShelflifeProductsList = (MultiSelectionSpinner) findViewById(R.id.sp_ShelflifeProductsList);
        sp_ShelflifeProductsList.setItems(getResources().getStringArray(
                R.array.shelf_life_products));
        sp_ShelflifeProductsList
                .setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
                    @Override
                    public void selectedStrings(List<String> strings) {

                    }

                    // Writes i + 1 on each pass, so the field ends holding the number of selected
                    // products: three selections leave "3". An empty selection leaves the field
                    // unchanged. isValidate later requires this number to equal the list size.
                    @Override
                    public void selectedIndices(List<Integer> indices) {
                        for (int i = 0; i < indices.size(); i++) {

                            selectedSelfLifeProductsIds = String.valueOf(indices
                                    .get(i)) + ",";
                            et_NumberofProductsunderShelfLife
                                    .setText(String.valueOf(i + 1));
                        }

                    }
                });
        // sp_ReadytoEatProductsList
        sp_ReadytoEatProductsList = (MultiSelectionSpinner) findViewById(R.id.sp_ReadytoEatProductsList);
        sp_ReadytoEatProductsList.setItems(getResources().getStringArray(
                R.array.readytoeat_products));
        sp_ReadytoEatProductsList
                .setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {
                    @Override
                    public void selectedStrings(List<String> strings) {

                    }

                    // Counts the same way as the shelf-life listener, writing the number of
                    // selected ready-to-eat products into its count field.
                    @Override
                    public void selectedIndices(List<Integer> indices) {
                        for (int i = 0; i < indices.size(); i++) {

                            selectedReadytoEatProductsIds = String
                                    .valueOf(indices.get(i)) + ",";
                            selectedReadytoEatProductsIdss = selectedReadytoEatProductsIds
                                    .substring(0, selectedReadytoEatProductsIds
                                            .length() - 1);
                            et_NumberofProductsunderReadytoEatProducts
                                    .setText(String.valueOf(i + 1));
                        }

                    }
                });
        // type of pit
        sp_typeofPit = (Spinner) findViewById(R.id.sp_typeofPit);
        // sp_SourceofLoansFunding
        sp_SourceofLoansFunding = (MultiSelectionSpinner) findViewById(R.id.sp_SourceofLoansFunding);
        sp_SourceofLoansFunding.setItems(getResources().getStringArray(
                R.array.Sourceof_loans_funding));
        sp_SourceofLoansFunding.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {

            @Override
            public void selectedStrings(List<String> strings) {

            }

            @Override
            public void selectedIndices(List<Integer> indices) {

            }
        });
        // sp_Sourceof_drinkingwater
        sp_Sourceof_drinkingwater = (Spinner) findViewById(R.id.sp_Sourceof_drinkingwater);
        // sp_HdifloansUtilizedfor
        sp_HdifloansUtilizedfor = (MultiSelectionSpinner) findViewById(R.id.sp_HdifloansUtilizedfor);
        sp_HdifloansUtilizedfor.setItems(getResources().getStringArray(
                R.array.receivedanyHDIFLoans));
        // Rebuilds the amount rows each time the chosen loan types change. All rows are removed
        // and one row is inflated per chosen name, labelled "10.1." plus j + 2. Example: names
        // ["A", "B"] give rows labelled "10.1.2   Amount under A" and "10.1.3   Amount under B".
        // Row order follows this list, and finalSendingString and handlgetFinalData both read
        // amounts back by row position.
        sp_HdifloansUtilizedfor
                .setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {

                    @Override
                    public void selectedStrings(List<String> strings) {
                        ll_AmountunderISLLoans.removeAllViews();
                        for (int j = 0; j < strings.size(); j++) {
                            LayoutInflater layoutInflater = (LayoutInflater) Indicators_MisHd_new.this
                                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            ViewGroup parentLI = (ViewGroup) findViewById(R.id.ll_AmountunderISLLoans);
                            ll_AmountunderISLLoans.setVisibility(View.VISIBLE);
                            // Inflating with the parent but attachToRoot false gives the row the
                            // container's layout parameters without adding it; addView below adds
                            // it exactly once.
                            View childAndParent = layoutInflater.inflate(
                                    R.layout.name_of_the_activity_sublist,
                                    parentLI, false);
                            TextView tv_hdif_loans = (TextView) childAndParent
                                    .findViewById(R.id.tv_hdif_loans);
                            // Integer.parseInt(String.valueOf(j + 2)) is just j + 2, so the labels
                            // start at 10.1.2.
                            tv_hdif_loans.setText("10.1."
                                    + Integer.parseInt(String.valueOf(j + 2))
                                    + "   Amount under " + strings.get(j).toString());

                            ll_AmountunderISLLoans.addView(childAndParent);

                        }

                    }

                    @Override
                    public void selectedIndices(List<Integer> indices) {

                        for (int i = 0; i < indices.size(); i++) {

                            hdifLoansUtilizedIds = hdifLoansUtilizedIds
                                    + String.valueOf(indices.get(i)) + ",";
                            hdifLoansUtilizedIdss = hdifLoansUtilizedIds
                                    .substring(0, hdifLoansUtilizedIds
                                            .length() - 1);
                        }

                    }
                });

        // sp_Sourceofbyp
        sp_Sourceofbyp = (MultiSelectionSpinner) findViewById(R.id.sp_Sourceofbyp);
        sp_Sourceofbyp.setItems(getResources().getStringArray(
                R.array.SourceofBYP));
        sp_Sourceofbyp.setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {

            @Override
            public void selectedStrings(List<String> strings) {

            }

            @Override
            public void selectedIndices(List<Integer> indices) {

            }
        });

        // radio groups
        rg_trainingonNutrigardens = (RadioGroup) findViewById(R.id.rg_trainingonNutrigardens);
        // Every group gets this activity as its listener, so the single onCheckedChanged handles
        // all of them.
        rg_trainingonNutrigardens.setFocusable(false);
        rg_trainingonNutrigardens.setOnCheckedChangeListener(this);

        rg_seedsprovided = (RadioGroup) findViewById(R.id.rg_seedsprovided);
        rg_seedsprovided.setOnCheckedChangeListener(this);

        rg_TrainingonBYP = (RadioGroup) findViewById(R.id.rg_TrainingonBYP);
        rg_TrainingonBYP.setOnCheckedChangeListener(this);

        rg_practisingBYP = (RadioGroup) findViewById(R.id.rg_practisingBYP);
        rg_practisingBYP.setOnCheckedChangeListener(this);

        rg_TrainingonNutriEnterprises = (RadioGroup) findViewById(R.id.rg_TrainingonNutriEnterprises);
        rg_TrainingonNutriEnterprises.setOnCheckedChangeListener(this);

        rg_accessedloansfortheEnterprise = (RadioGroup) findViewById(R.id.rg_accessedloansfortheEnterprise);
        rg_accessedloansfortheEnterprise.setOnCheckedChangeListener(this);

        rg_setupyourEnterprise = (RadioGroup) findViewById(R.id.rg_setupyourEnterprise);
        rg_setupyourEnterprise.setOnCheckedChangeListener(this);

        rg_constructedanIHHLinyourhome = (RadioGroup) findViewById(R.id.rg_constructedanIHHLinyourhome);
        rg_constructedanIHHLinyourhome.setOnCheckedChangeListener(this);

        rg_DrinkingWater = (RadioGroup) findViewById(R.id.rg_DrinkingWater);
        rg_DrinkingWater.setOnCheckedChangeListener(this);

        rg_receivedanyHDIFLoans = (RadioGroup) findViewById(R.id.rg_receivedanyHDIFLoans);
        rg_receivedanyHDIFLoans.setOnCheckedChangeListener(this);

        rg_growingNutrigardens = (RadioGroup) findViewById(R.id.rg_growingNutrigardens);
        rg_growingNutrigardens.setOnCheckedChangeListener(this);

        rg_are_all_your_family_numbers_toilet = (RadioGroup) findViewById(R.id.rg_are_all_your_family_numbers_toilet);
        rg_are_all_your_family_numbers_toilet.setOnCheckedChangeListener(this);

        // radio buttons

        rb_trainingonNutrigardens_yes = (RadioButton) findViewById(R.id.rb_trainingonNutrigardens_yes);

        rb_trainingonNutrigardens_no = (RadioButton) findViewById(R.id.rb_trainingonNutrigardens_no);

        rb_seedsprovided_yes = (RadioButton) findViewById(R.id.rb_seedsprovided_yes);

        rb_seedsprovided_no = (RadioButton) findViewById(R.id.rb_seedsprovided_no);

        rb_TrainingonBYP_yes = (RadioButton) findViewById(R.id.rb_TrainingonBYP_yes);

        rb_TrainingonBYP_no = (RadioButton) findViewById(R.id.rb_TrainingonBYP_no);

        rb_practisingBYP_yes = (RadioButton) findViewById(R.id.rb_practisingBYP_yes);

        rb_practisingBYP_no = (RadioButton) findViewById(R.id.rb_practisingBYP_no);

        rb_TrainingonNutriEnterprises_yes = (RadioButton) findViewById(R.id.rb_TrainingonNutriEnterprises_yes);

        rb_TrainingonNutriEnterprises_no = (RadioButton) findViewById(R.id.rb_TrainingonNutriEnterprises_no);

        rb_accessedloansfortheEnterprise_yes = (RadioButton) findViewById(R.id.rb_accessedloansfortheEnterprise_yes);

        rb_accessedloansfortheEnterprise_no = (RadioButton) findViewById(R.id.rb_accessedloansfortheEnterprise_no);

        rb_setupyourEnterprise_yes = (RadioButton) findViewById(R.id.rb_setupyourEnterprise_yes);

        rb_setupyourEnterprise_no = (RadioButton) findViewById(R.id.rb_setupyourEnterprise_no);

        rb_constructedanIHHLinyourhome_yes = (RadioButton) findViewById(R.id.rb_constructedanIHHLinyourhome_yes);

        rb_constructedanIHHLinyourhome_no = (RadioButton) findViewById(R.id.rb_constructedanIHHLinyourhome_no);

        rb_DrinkingWater_yes = (RadioButton) findViewById(R.id.rb_DrinkingWater_yes);

        rb_DrinkingWater_no = (RadioButton) findViewById(R.id.rb_DrinkingWater_no);

        rb_receivedanyHDIFLoans_yes = (RadioButton) findViewById(R.id.rb_receivedanyHDIFLoans_yes);

        rb_receivedanyHDIFLoans_no = (RadioButton) findViewById(R.id.rb_receivedanyHDIFLoans_no);

        rb_growingNutrigardens_yes = (RadioButton) findViewById(R.id.rb_growingNutrigardens_yes);

        rb_growingNutrigardens_no = (RadioButton) findViewById(R.id.rb_growingNutrigardens_no);

        rb_are_all_your_family_numbers_toilet_yes = (RadioButton) findViewById(R.id.rb_are_all_your_family_numbers_toilet_yes);

        rb_are_all_your_family_numbers_toilet_no = (RadioButton) findViewById(R.id.rb_are_all_your_family_numbers_toilet_no);

        // edit texts
        et_date = (EditText) findViewById(R.id.et_date);

        et_21dayoldchicks = (EditText) findViewById(R.id.et_21dayoldchicks);

        et_Bypchicks = (EditText) findViewById(R.id.et_Bypchicks);

        et_NumberofProductsunderShelfLife = (EditText) findViewById(R.id.et_NumberofProductsunderShelfLife);

        et_NumberofProductsunderReadytoEatProducts = (EditText) findViewById(R.id.et_NumberofProductsunderReadytoEatProducts);

        ll_accessedloansfortheEnterprise = (LinearLayout) findViewById(R.id.ll_accessedloansfortheEnterprise);
        ll_accessedloansfortheEnterprise.setVisibility(View.GONE);
        ll_setupyourEnterprise = (LinearLayout) findViewById(R.id.ll_setupyourEnterprise);
        ll_setupyourEnterprise.setVisibility(View.GONE);
        ll_TrainingonNutriEnterprises = (LinearLayout) findViewById(R.id.ll_TrainingonNutriEnterprises);

        ll_MeansofMarketingForReadytoEatProducts = (LinearLayout) findViewById(R.id.ll_MeansofMarketingForReadytoEatProducts);
        ll_MeansofMarketingForReadytoEatProducts.setVisibility(View.GONE);

        sp_MeansofMarketingForReadytoEatProducts = (MultiSelectionSpinner) findViewById(R.id.sp_MeansofMarketingForReadytoEatProducts);
        sp_MeansofMarketingForReadytoEatProducts.setItems(getResources()
                .getStringArray(R.array.MeansofMarketing));
        sp_MeansofMarketingForReadytoEatProducts
                .setListener(new MultiSelectionSpinner.OnMultipleItemsSelectedListener() {

                    @Override
                    public void selectedStrings(List<String> strings) {

                    }

                    @Override
                    public void selectedIndices(List<Integer> indices) {

                    }
                });
        sp_SourceofLoansFunding_new = (Spinner) findViewById(R.id.sp_SourceofLoansFunding_new);
        sp_SourceofLoansFunding_new.setVisibility(View.GONE);

        sp_gp.setOnItemSelectedListener(this);
        sp_village.setOnItemSelectedListener(this);
        sp_vo.setOnItemSelectedListener(this);
        sp_nameofshg.setOnItemSelectedListener(this);
        sp_nameofshgmembers.setOnItemSelectedListener(this);

        // Without a network the panchayat list stays empty and the cascade cannot start; nothing
        // on this screen retries later.
        if (Helper.isNetworkAvailable(Indicators_MisHd_new.this)) {
            panchayat();
        } else {
            Helper.showToast(Indicators_MisHd_new.this,
                    "Network is Not Available");
        }
    }

    /*
     * shows or hides the dependent questions of each radio group
     */
    @Override
    public void onCheckedChanged(RadioGroup rg, int checkedId) {
        // Runs for user taps and also for the setChecked and clearCheck calls made while
        // prefilling or clearing. clearCheck reports checkedId -1, which matches no branch, so
        // sections keep their visibility in that case. Each No branch hides its follow-ups and
        // resets the inputs inside them, so no stale values remain behind hidden views.
        if (rg == rg_seedsprovided) {
        	if (checkedId == R.id.rb_seedsprovided_yes) {
                ll_seeds.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.rb_seedsprovided_no) {
                ll_seeds.setVisibility(View.GONE);
                sp_seeds.setSelection(0);
            }


        }
        // A Yes on BYP training changes nothing here; No hides the chick-count row.
        if (rg == rg_TrainingonBYP) {
            if (checkedId == R.id.rb_TrainingonBYP_yes) {
            } else if (checkedId == R.id.rb_TrainingonBYP_no) {
                ll_Howmanychicks.setVisibility(View.GONE);
            }
        }
        if (rg == rg_practisingBYP) {
            if (checkedId == R.id.rb_practisingBYP_yes) {
                ll_Bypchicks.setVisibility(View.VISIBLE);
                ll_SourceofBYP.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.rb_practisingBYP_no) {
                ll_Bypchicks.setVisibility(View.GONE);
                et_Bypchicks.setText("");
                sp_Sourceofbyp.setSelection(0);
                ll_SourceofBYP.setVisibility(View.GONE);

            }
        }
        if (rg == rg_TrainingonNutriEnterprises) {
            // Yes opens the product-type spinner and the loan question, and unchecks the loan and
            // setup answers below so they have to be answered again.
            if (checkedId == R.id.rb_TrainingonNutriEnterprises_yes) {
                sp_TypeofProducts_new.setVisibility(View.VISIBLE);
                ll_accessedloansfortheEnterprise.setVisibility(View.VISIBLE);
                sp_SourceofLoansFunding_new.setVisibility(View.GONE);
                rb_accessedloansfortheEnterprise_yes.setChecked(false);
                rb_accessedloansfortheEnterprise_no.setChecked(false);
                rb_setupyourEnterprise_yes.setChecked(false);
                rb_setupyourEnterprise_no.setChecked(false);
            } else if (checkedId == R.id.rb_TrainingonNutriEnterprises_no) {

                // No collapses the whole enterprise section, including loan, setup, product lists
                // and the loan amount, and resets every input inside it.
                sp_TypeofProducts_new.setVisibility(View.GONE);
                ll_setupyourEnterprise.setVisibility(View.GONE);
                ll_TypeofProducts.setVisibility(View.GONE);
                ll_NumberofProductsunderShelfLife
                        .setVisibility(View.GONE);
                ll_NumberofProductsunderReadytoEatProducts
                        .setVisibility(View.GONE);
                ll_ShelflifeProductsList.setVisibility(View.GONE);
                ll_ReadytoEatProductsList.setVisibility(View.GONE);
                ll_accessedloansfortheEnterprise.setVisibility(View.GONE);
                ll_MeansofMarketingForReadytoEatProducts.setVisibility(View.GONE);

                sp_SourceofLoansFunding_new.setVisibility(View.GONE);
                rb_accessedloansfortheEnterprise_yes.setChecked(false);
                rb_accessedloansfortheEnterprise_no.setChecked(false);
                rb_setupyourEnterprise_yes.setChecked(false);
                rb_setupyourEnterprise_no.setChecked(false);
                sp_TypeofProducts.setSelection(0);
                et_NumberofProductsunderShelfLife.setText("");
                sp_ShelflifeProductsList.setSelection(0);
                et_NumberofProductsunderReadytoEatProducts.setText("");
                sp_ReadytoEatProductsList.setSelection(0);
                sp_MeansofMarketingForReadytoEatProducts.setSelection(0);
                sp_TypeofProducts_new.setSelection(0);
                sp_SourceofLoansFunding_new.setSelection(0);
                et_source_of_lons_funding.setText("");
                et_source_of_lons_funding.setVisibility(View.GONE);
            }
        }
        if (rg == rg_accessedloansfortheEnterprise) {
            // Yes reveals the setup question, the loan-source spinner and the amount field. No
            // hides them and resets the setup answer and all product inputs under it.
            if (checkedId == R.id.rb_accessedloansfortheEnterprise_yes) {
                ll_setupyourEnterprise.setVisibility(View.VISIBLE);
                sp_SourceofLoansFunding_new.setVisibility(View.VISIBLE);
                et_source_of_lons_funding.setVisibility(View.VISIBLE);

            } else if (checkedId == R.id.rb_accessedloansfortheEnterprise_no) {
                et_source_of_lons_funding.setVisibility(View.GONE);
                sp_SourceofLoansFunding_new.setVisibility(View.GONE);
                ll_setupyourEnterprise.setVisibility(View.GONE);
                rb_setupyourEnterprise_yes.setChecked(false);
                rb_setupyourEnterprise_no.setChecked(false);
                sp_TypeofProducts.setSelection(0);
                et_NumberofProductsunderShelfLife.setText("");
                sp_ShelflifeProductsList.setSelection(0);
                et_NumberofProductsunderReadytoEatProducts.setText("");
                sp_ReadytoEatProductsList.setSelection(0);
                sp_MeansofMarketingForReadytoEatProducts.setSelection(0);
                et_source_of_lons_funding.setText("");
                sp_SourceofLoansFunding_new.setSelection(0);
            }
        }

        if (rg == rg_setupyourEnterprise) {
            // Setup Yes shows the product-type section. No hides every product section and resets
            // the type, lists and counts.
            if (checkedId == R.id.rb_setupyourEnterprise_yes) {
                ll_TypeofProducts.setVisibility(View.VISIBLE);
            }
            if (checkedId == R.id.rb_setupyourEnterprise_no) {
                ll_TypeofProducts.setVisibility(View.GONE);
                ll_NumberofProductsunderShelfLife
                        .setVisibility(View.GONE);
                ll_ShelflifeProductsList.setVisibility(View.GONE);
                ll_NumberofProductsunderReadytoEatProducts
                        .setVisibility(View.GONE);
                ll_ReadytoEatProductsList.setVisibility(View.GONE);
                ll_MeansofMarketingForReadytoEatProducts.setVisibility(View.GONE);
                sp_TypeofProducts.setSelection(0);
                et_NumberofProductsunderShelfLife.setText("");
                sp_ShelflifeProductsList.setSelection(0);
                et_NumberofProductsunderReadytoEatProducts.setText("");
                sp_ReadytoEatProductsList.setSelection(0);

            }
        }
        if (rg == rg_constructedanIHHLinyourhome) {
            // IHHL Yes shows pit type, funding sources and the family-use question. No hides them
            // and resets both spinners.
            if (checkedId == R.id.rb_constructedanIHHLinyourhome_yes) {
                ll_typeofPit.setVisibility(View.VISIBLE);
                ll_SourceofLoansFunding.setVisibility(View.VISIBLE);
                ll_are_all_your_family_numbers_toilet
                        .setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.rb_constructedanIHHLinyourhome_no) {
                ll_typeofPit.setVisibility(View.GONE);
                ll_SourceofLoansFunding.setVisibility(View.GONE);
                ll_are_all_your_family_numbers_toilet.setVisibility(View.GONE);
                sp_typeofPit.setSelection(0);
                sp_SourceofLoansFunding.setSelection(0);

            }
        }
        if (rg == rg_DrinkingWater) {
            if (checkedId == R.id.rb_DrinkingWater_yes) {
                ll_Sourceof_drinkingwater.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.rb_DrinkingWater_no) {
                ll_Sourceof_drinkingwater.setVisibility(View.GONE);
                sp_Sourceof_drinkingwater.setSelection(0);
            }
        }
        if (rg == rg_receivedanyHDIFLoans) {
            // No hides the loan-type section and sets each amount row GONE; the rows themselves
            // stay in the container.
            if (checkedId == R.id.rb_receivedanyHDIFLoans_yes) {
                ll_HdifloansUtilizedfor.setVisibility(View.VISIBLE);
                sp_HdifloansUtilizedfor.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.rb_receivedanyHDIFLoans_no) {
                ll_HdifloansUtilizedfor.setVisibility(View.GONE);
                sp_HdifloansUtilizedfor.setVisibility(View.GONE);
                sp_HdifloansUtilizedfor.setSelection(0);
                ll_HdifloansUtilizedfor.setVisibility(View.GONE);

                int count = ll_AmountunderISLLoans.getChildCount();
                for (int i = 0; i < count; i++) {
                    View view = ll_AmountunderISLLoans.getChildAt(i);
                    view.setVisibility(View.GONE);
                }

            }
        }

    }


    /*
     * getting panchayat data.............
     */
    public void panchayat() {
        // The web call runs on a new thread so it does not block the main thread. Its result
        // travels through panchayatResponse and a message to handlpanchayatData, which updates
        // views on the main thread. The request sends the mandal id stored in preferences under
        // "mandal_id".
        new Thread() {
            public void run() {
                String methodName = "getPanchayat";
                WebserviceCall wsc = new WebserviceCall();
                panchayatResponse = wsc.callCService(Constant.url_registration,
                        methodName, new String[]{"mandal_id"},
                        new String[]{PrefManger
                                .getSharedPreferencesString(getApplicationContext(),
                                        "mandal_id", "")});
                System.out.println("Response data for panchayat..........."
                        + panchayatResponse);
                handlpanchayatData.sendEmptyMessage(0);
            }
        }.start();
    }

    /*
     * getting villages data.............
     */
    public void getVillages() {
        // handlVilageData closes the dialog opened here. The worker reads sp_gp's position when it
        // runs. Position minus 1 indexes al_panId, and onItemSelected calls this only for
        // positions above 0, so the index is at least 0.
        showProgressDialog("Please Wait Fetching Data");
        new Thread() {
            public void run() {
                String methodName = "getVillages";
                WebserviceCall wsc = new WebserviceCall();
                villageResponce = wsc.callCService(Constant.url_registration,
                        methodName, new String[]{"panchayat_id"},
                        new String[]{al_panId.get(sp_gp.getSelectedItemPosition() - 1)});

                System.out.println("Response data for panchayat..........."
                        + villageResponce);
                handlVilageData.sendEmptyMessage(0);
            }
        }.start();
    }

    @Override
    public void onBackPressed() {

        // Leaving asks for confirmation. Yes opens Menu and finishes this screen, dropping unsaved
        // input; the negative button only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("Really Back Press?")
                .setMessage("Are you sure you want to Menu Page?")
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                Intent intent = new Intent(
                                        Indicators_MisHd_new.this, Menu.class);
                                startActivity(intent);
                                finish();
                            }
                        }).create().show();

    }

    /*
     * getting vos data.............
     */
    public void getVos() {
        // Fetches VOs for the selected village, indexing al_villageId at sp_village's position
        // minus 1. handlVodata closes the dialog and fills sp_vo.
        showProgressDialog("Please Wait Fetching Data");
        new Thread() {
            public void run() {
                String methodName = "getVos";
                WebserviceCall wsc = new WebserviceCall();
                voResponse = wsc.callCService(Constant.url_registration,
                        methodName, new String[]{"village_id"},
                        new String[]{al_villageId
                                .get(sp_village.getSelectedItemPosition() - 1)});

                System.out.println("Response data for vo..........."
                        + voResponse);
                handlVodata.sendEmptyMessage(0);
            }
        }.start();
    }

    /*
     * getting shg data.............
     */
    public void getShg() {
        // Fetches SHGs for the selected VO by its id from al_vo_id. handlShgData closes the dialog
        // and fills sp_nameofshg.
        showProgressDialog("Please Wait Fetching Data");
        new Thread() {
            public void run() {
                String methodName = "getSHGS";
                WebserviceCall wsc = new WebserviceCall();
                shgResponse = wsc.callCService(Constant.url_registration,
                        methodName, new String[]{"vo_id"},
                        new String[]{al_vo_id.get(sp_vo.getSelectedItemPosition() - 1)});

                System.out.println("Response data for panchayat..........."
                        + shgResponse);
                handlShgData.sendEmptyMessage(0);
            }
        }.start();
    }

    /*
     * getting shg members data.............
     */
    public void getNameOfShgMembers() {
        // Fetches the members of the selected SHG by its id from al_shg_id.
        // handlNameOfShgMembersData closes the dialog and fills sp_nameofshgmembers.
        showProgressDialog("Please Wait Fetching Data");
        new Thread() {
            public void run() {
                String methodName = "getMembers";
                WebserviceCall wsc = new WebserviceCall();
                getNameOfShgMembersResponse = wsc.callCService(
                        Constant.url_registration, methodName,
                        new String[]{"shg_id"},
                        new String[]{al_shg_id.get(sp_nameofshg.getSelectedItemPosition() - 1)});

                System.out.println("Response data for panchayat..........."
                        + getNameOfShgMembersResponse);
                handlNameOfShgMembersData.sendEmptyMessage(0);
            }
        }.start();
    }

    /*
     * getting saved data of the selected member.............
     */
    public void getFinalData() {
        // Requests the saved answers of the selected member by Member_Id. Unlike the "$"-separated
        // lookup replies, this reply is JSON, and handlgetFinalData parses it.
        showProgressDialog("Please Wait Fetching Data");
        new Thread() {
            public void run() {
                String methodName = "getData_JS_New";
                WebserviceCall wsc = new WebserviceCall();
                getDataResponse = wsc.callCService(Constant.url_registration,
                        methodName, new String[]{"Member_Id"},
                        new String[]{al_nameof_shg_memberId
                                .get(sp_nameofshgmembers
                                        .getSelectedItemPosition() - 1)});
                // The message is posted before the println, so the handler may already be running
                // on the main thread while this thread prints.
                handlgetFinalData.sendEmptyMessage(0);
                System.out.println("getDataResponse" + getDataResponse);
            }
        }.start();

    }

    /**
     * Parses str as an int, printing the stack trace and returning 0 for anything Integer.parseInt
     * rejects. Examples: "12" gives 12, while "", "null" and "12.5" all give 0, so callers cannot
     * tell a real 0 from bad input. In the prefill code this turns bad indices into 0 instead of
     * throwing.
     */
    private int getInt(String str) {
        int value = 0;
        try {
            value = Integer.parseInt(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // Each level clears the id and name lists of every level below it. A position above 0
        // fetches the next level; position 0 empties the lower spinners and leaves only their
        // prompts. Without a network, spinnerClearData empties all four lower levels.
        if (parent == sp_gp) {
            al_villageId.clear();
            al_villName.clear();
            al_vo_id.clear();
            al_vo_Name.clear();
            al_shg_id.clear();
            al_shg_name.clear();
            al_nameof_shg_memberId.clear();
            al_nameof_shg_membername.clear();
            if (Helper.isNetworkAvailable(Indicators_MisHd_new.this)) {
                if (position > 0) {
                    getVillages();
                } else {
                    al_villageId.clear();
                    al_villName.clear();
                    al_vo_id.clear();
                    al_vo_Name.clear();
                    al_shg_id.clear();
                    al_shg_name.clear();
                    al_nameof_shg_memberId.clear();
                    al_nameof_shg_membername.clear();

                    Helper.setSpinnerData(Indicators_MisHd_new.this,
                            sp_village, new ArrayList<String>(), "Select Village");
                    Helper.setSpinnerData(Indicators_MisHd_new.this, sp_vo,
                            new ArrayList<String>(), "Select Vo");
                    Helper.setSpinnerData(Indicators_MisHd_new.this,
                            sp_nameofshg, new ArrayList<String>(),
                            "Select Name of SHG");
                    Helper.setSpinnerData(Indicators_MisHd_new.this,
                            sp_nameofshgmembers, new ArrayList<String>(),
                            "Select Name of SHG members");
                }
            } else {
                Helper.showToast(Indicators_MisHd_new.this,
                        "Network is Not Available");
                spinnerClearData();
            }
        }
        // Village level: clears the VO, SHG and member lists, then either fetches VOs or empties
        // the lower spinners.
        if (parent == sp_village) {
            al_vo_id.clear();
            al_vo_Name.clear();
            al_shg_id.clear();
            al_shg_name.clear();
            al_nameof_shg_memberId.clear();
            al_nameof_shg_membername.clear();
            if (Helper.isNetworkAvailable(Indicators_MisHd_new.this)) {
                if (position > 0) {
                    getVos();
                } else {
                    al_vo_id.clear();
                    al_vo_Name.clear();
                    al_shg_id.clear();
                    al_shg_name.clear();
                    al_nameof_shg_memberId.clear();
                    al_nameof_shg_membername.clear();
                    Helper.setSpinnerData(Indicators_MisHd_new.this, sp_vo,
                            new ArrayList<String>(), "Select Vo");
                    Helper.setSpinnerData(Indicators_MisHd_new.this,
                            sp_nameofshg, new ArrayList<String>(),
                            "Select Name of SHG");
                    Helper.setSpinnerData(Indicators_MisHd_new.this,
                            sp_nameofshgmembers, new ArrayList<String>(),
                            "Select Name of SHG members");
                }
            } else {
                Helper.showToast(Indicators_MisHd_new.this,
                        "Network is Not Available");
                spinnerClearData();
            }
        }
        if (parent == sp_vo) {
            al_shg_id.clear();
            al_shg_name.clear();
            al_nameof_shg_memberId.clear();
            al_nameof_shg_membername.clear();
            if (Helper.isNetworkAvailable(Indicators_MisHd_new.this)) {
                if (position > 0) {
                    getShg();
                } else {
                    al_shg_id.clear();
                    al_shg_name.clear();
                    al_nameof_shg_memberId.clear();
                    al_nameof_shg_membername.clear();

                    Helper.setSpinnerData(Indicators_MisHd_new.this,
                            sp_nameofshg, new ArrayList<String>(),
                            "Select Name of SHG");
                    Helper.setSpinnerData(Indicators_MisHd_new.this,
                            sp_nameofshgmembers, new ArrayList<String>(),
                            "Select Name of SHG members");
                }
            } else {
                Helper.showToast(Indicators_MisHd_new.this,
                        "Network is Not Available");
                spinnerClearData();
            }
        }
        if (parent == sp_nameofshg) {
            al_nameof_shg_memberId.clear();
            al_nameof_shg_membername.clear();
            if (Helper.isNetworkAvailable(Indicators_MisHd_new.this)) {
                al_nameof_shg_memberId.clear();
                al_nameof_shg_membername.clear();

                if (position > 0) {
                    getNameOfShgMembers();
                } else {
                    al_nameof_shg_memberId.clear();
                    al_nameof_shg_membername.clear();

                    Helper.setSpinnerData(Indicators_MisHd_new.this,
                            sp_nameofshgmembers, new ArrayList<String>(),
                            "Select Name of SHG members");
                }
            } else {
                Helper.showToast(Indicators_MisHd_new.this,
                        "Network is Not Available");
                spinnerClearData();
            }
        }
        // Member level: a position above 0 fetches the saved answers into the form, and position 0
        // clears the form. No id lists are cleared here, since nothing hangs below the member
        // spinner.
        if (parent == sp_nameofshgmembers) {
            if (Helper.isNetworkAvailable(Indicators_MisHd_new.this)) {
                if (position > 0) {
                    getFinalData();
                } else {
                    getClearData();
                }
            } else {
                Helper.showToast(Indicators_MisHd_new.this,
                        "Network is Not Available");
                spinnerClearData();
            }
        }
    }

    /**
     * Empties the village, VO, SHG and member spinners and shows their prompts. The panchayat list
     * is kept so the user can start again from sp_gp.
     */
    public void spinnerClearData() {
        al_villageId.clear();
        al_villName.clear();
        al_vo_id.clear();
        al_vo_Name.clear();
        al_shg_id.clear();
        al_shg_name.clear();
        al_nameof_shg_memberId.clear();
        al_nameof_shg_membername.clear();
        Helper.setSpinnerData(Indicators_MisHd_new.this, sp_village,
                new ArrayList<String>(), "Select Village");
        Helper.setSpinnerData(Indicators_MisHd_new.this, sp_vo,
                new ArrayList<String>(), "Select Vo");
        Helper.setSpinnerData(Indicators_MisHd_new.this, sp_nameofshg,
                new ArrayList<String>(), "Select Name of SHG");
        Helper.setSpinnerData(Indicators_MisHd_new.this, sp_nameofshgmembers,
                new ArrayList<String>(), "Select Name of SHG members");
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {


    }

    public void onClickSend(View view) {
        // Validation runs before the network check, so an incomplete form reports its first
        // problem even while offline. The string is built only after both checks pass.
        if (isValidate()) {
            if (Helper.isNetworkAvailable(Indicators_MisHd_new.this)) {
                sendDataToServer(finalSendingString());
            } else {
                Helper.showToast(Indicators_MisHd_new.this,
                        "Network is Not Available");
            }
        }
    }

    private void sendDataToServer(final String str) {
        // The non-cancelable dialog blocks the form until handlResponce dismisses it.
        progressDialog = new ProgressDialog(Indicators_MisHd_new.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait Sending Data to Server...");
        progressDialog.show();
        new Thread() {
            public void run() {
                String methodName = "Form1_Version2_0";
                WebserviceCall wsc = new WebserviceCall();
                // The seven parameter names and values line up by position. Each id is read from
                // its list at spinner position minus 1; isValidate has already rejected position 0
                // on all five spinners, so each index is at least 0. This call uses
                // Constant.url_for_getMandals, not the url_registration used by the lookups.
                responce = wsc.callCService(Constant.url_for_getMandals,
                        methodName, new String[]{"PanchayatCode",
                                "VillageCode", "VoID", "ShgId", "MemberId", "ver",
                                "finalString"},
                        new String[]{al_panId.get(sp_gp.getSelectedItemPosition() - 1),
                                al_villageId.get(sp_village.getSelectedItemPosition() - 1),
                                al_vo_id.get(sp_vo.getSelectedItemPosition() - 1),
                                al_shg_id.get(sp_nameofshg.getSelectedItemPosition() - 1),
                                al_nameof_shg_memberId.get(sp_nameofshgmembers
                                        .getSelectedItemPosition() - 1),
                                Constant.version, str});
                handlResponce.sendEmptyMessage(0);
            }
        }.start();
    }

    /**
     * Last string built by finalSendingString(); each call overwrites it.
     */
    String finalSendingString;


    /**
     * Joins every answer into one "^"-separated string in form order, with "null" in each slot of
     * a skipped follow-up so the field count stays the same across branches. For the enterprise
     * part, No gives "No" plus ten "null" slots, eleven fields in all. Yes also gives eleven: Yes,
     * product types, the two loan slots and seven setup slots. It must run after isValidate, since
     * several branches assume the selections isValidate checks.
     */
    public String finalSendingString() {
        finalSendingString = rb_trainingonNutrigardens_yes.isChecked() ? "Yes^"
                : "No^";
        finalSendingString += rb_growingNutrigardens_yes.isChecked() ? "Yes^"
                : "No^";
        // Seeds take two slots: Yes with the selected seed indices, or No with "null".
        finalSendingString += rb_seedsprovided_yes.isChecked() ? "Yes" + "^"
                + sp_seeds.getSelectedIndexs_() + "^" : "No^" + "null" + "^";
        finalSendingString += rb_TrainingonBYP_yes.isChecked() ? "Yes^" : "No^";

        // Practising BYP takes three slots: the answer, the chick count and the source indices,
        // with "null" in the last two for No.
        finalSendingString += rb_practisingBYP_yes.isChecked() ? "Yes" + "^"
                + et_Bypchicks.getText().toString().trim() + "^"
                + sp_Sourceofbyp.getSelectedIndexs_() + "^" : "No^" + "null"
                + "^" + "null^";

        if (rb_TrainingonNutriEnterprises_yes.isChecked()) {
            finalSendingString += "Yes^";
            finalSendingString += sp_TypeofProducts_new.getSelectedIndexs_()
                    + "^";
            // The loan answer takes two slots: Yes with the loan-source spinner position, or No
            // with "null".
            finalSendingString += rb_accessedloansfortheEnterprise_yes.isChecked() ? "Yes^"+sp_SourceofLoansFunding_new.getSelectedItemPosition()+"^":"No^" + "null" + "^";

            if (rb_setupyourEnterprise_yes.isChecked()) {
                finalSendingString += "Yes";
                finalSendingString += "^" + sp_TypeofProducts.getSelectedIndexs_();

                // With two product types, the five slots are shelf-life count, shelf-life list,
                // ready-to-eat count, ready-to-eat list and marketing means. A single type fills
                // the other type's two slots with "null". Example: only type 2 gives
                // "^null^null^count^list^means".
                if (sp_TypeofProducts.getSelectedIndices().size() == 2) {
                    finalSendingString += "^"
                            + et_NumberofProductsunderShelfLife.getText()
                            .toString();
                    finalSendingString += "^"
                            + sp_ShelflifeProductsList.getSelectedIndexs_();
                    finalSendingString += "^"
                            + et_NumberofProductsunderReadytoEatProducts
                            .getText().toString();
                    finalSendingString += "^"
                            + sp_ReadytoEatProductsList.getSelectedIndexs_();
                    finalSendingString += "^"
                            + sp_MeansofMarketingForReadytoEatProducts
                            .getSelectedIndexs_();
                } else if ((Integer) sp_TypeofProducts.getSelectedIndices()
                        .get(0) == 1) {
                    finalSendingString += "^"
                            + et_NumberofProductsunderShelfLife.getText()
                            .toString();
                    finalSendingString += "^"
                            + sp_ShelflifeProductsList.getSelectedIndexs_();
                    finalSendingString += "^" + "null";
                    finalSendingString += "^" + "null";
                    finalSendingString += "^"
                            + sp_MeansofMarketingForReadytoEatProducts
                            .getSelectedIndexs_();
                } else if ((Integer) sp_TypeofProducts.getSelectedIndices()
                        .get(0) == 2) {
                    finalSendingString += "^" + "null";
                    finalSendingString += "^" + "null";
                    finalSendingString += "^"
                            + et_NumberofProductsunderReadytoEatProducts
                            .getText().toString();
                    finalSendingString += "^"
                            + sp_ReadytoEatProductsList.getSelectedIndexs_();
                    finalSendingString += "^"
                            + sp_MeansofMarketingForReadytoEatProducts
                            .getSelectedIndexs_();
                }

            } else {
                finalSendingString += "No^" + "null" + "^" + "null" + "^"
                        + "null" + "^" + "null" + "^" + "null" + "^" + "null";

            }

        } else {
            finalSendingString += "No^" + "null" + "^" + "null" + "^"
                    + "null" + "^" + "null" + "^" + "null" + "^" + "null"
                    + "^" + "null" + "^" + "null" + "^" + "null" + "^"
                    + "null";

        }

        // The toilet block always adds four slots after a leading "^": the answer, pit position,
        // funding sources and family-use answer, or "no" followed by three "null" slots.
        if (rb_constructedanIHHLinyourhome_yes.isChecked()) {
            finalSendingString += "^"
                    + "Yes"
                    + "^"
                    + (sp_typeofPit.getSelectedItemPosition())
                    + "^"
                    + sp_SourceofLoansFunding
                    .getSelectedIndexs_();
            finalSendingString += rb_are_all_your_family_numbers_toilet_yes.isChecked() ? "^Yes"
                    : "^No";

        } else {
            finalSendingString += "^" + "no" + "^" + "null" + "^" + "null"
                    + "^" + "null";
        }
        // Drinking water adds two slots: the answer, then the source spinner position or "null".
        finalSendingString += rb_DrinkingWater_yes.isChecked() ? "^Yes"
                + "^" + sp_Sourceof_drinkingwater.getSelectedItemPosition() : "^No"
                + "^" + "null";

        finalSendingString += rb_receivedanyHDIFLoans_yes.isChecked() ? "^Yes" : "^No";

        // HDIF loan types with the amount entered for each selected type
        hdifCheckValues=sp_HdifloansUtilizedfor.getSelectedIndexs_new();
        // Each "*"-separated part gets one amount entry. Parts other than "null" take the text of
        // the next amount row in order, and "null" parts take "null". Example: parts "a", "null",
        // "b" with rows holding 500 and 900 give "500,null,900,", and the trailing comma is cut
        // below. An exception in a pass is printed, and that part adds nothing.
        hdifCheckSplitValues=hdifCheckValues.split("\\*");
        hdifStringBuilder =new StringBuilder();
        int count=0;
        for (int i=0;i<hdifCheckSplitValues.length;i++) {
            try{
                if(hdifCheckValues.contains(hdifCheckSplitValues[i]) && !hdifCheckSplitValues[i].equalsIgnoreCase("null")) {

                    EditText et_AmountunderISLLoans = (EditText) ll_AmountunderISLLoans
                            .getChildAt(count).findViewById(
                                    R.id.et_AmountunderISLLoans);
                    hdifStringBuilder
                            .append(et_AmountunderISLLoans.getText().toString()
                                    .trim() + ",")
                    ;
                    count++;
                }else{
                    hdifStringBuilder
                            .append("null,")
                    ;
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }



        // The loan types and their amounts share one slot, separated by "|"; substring drops the
        // builder's trailing comma.
        finalSendingString += "^" + hdifCheckValues + "|"
                + hdifStringBuilder.substring(0, hdifStringBuilder.length() - 1);
        // GpsTime is followed by the enterprise loan amount, or "null" when the field is empty,
        // and then the month and year stored in preferences.
        finalSendingString += "^" + GpsTime + "^";
        finalSendingString += et_source_of_lons_funding.getText().toString().isEmpty() ? "null" : et_source_of_lons_funding.getText().toString().trim();
        finalSendingString += "^" + PrefManger
                .getSharedPreferencesString(Indicators_MisHd_new.this,
                        "month", "") + "^" + PrefManger
                .getSharedPreferencesString(Indicators_MisHd_new.this, "year",
                        "");
        return finalSendingString;
    }

    /**
     * Checks the form top to bottom and stops at the first problem: each branch shows one error
     * and returns false, so the user fixes one thing per press. Later checks rely on earlier ones
     * having passed. For every multi-select check, a getSelectedIndexs_ result of "0" counts as
     * nothing selected. The final check is delegated to hdifCheckBoxValidation.
     */
    private boolean isValidate() {
        System.out.println("Size:" + sp_HdifloansUtilizedfor.getSelectedIndices().size());
        System.out.println("String:" + sp_HdifloansUtilizedfor.getSelectedIndexs_());
        boolean b = true;
        // The five cascade spinners come first, because finalSendingString's callers index the id
        // lists at position minus 1, and position 0 would give index -1.
        if (sp_gp.getSelectedItemPosition() == 0) {
            b = false;
            Helper.setSPError(Indicators_MisHd_new.this, sp_gp,"SELECT GP");
        } else if (sp_village.getSelectedItemPosition() == 0) {
            b = false;
            Helper.setSPError(Indicators_MisHd_new.this, sp_village,"SELECT Village");
        } else if (sp_vo.getSelectedItemPosition() == 0) {
            b = false;
            Helper.setSPError(Indicators_MisHd_new.this, sp_vo,"SELECT Vo");
        } else if (sp_nameofshg.getSelectedItemPosition() == 0) {
            b = false;
            Helper.setSPError(Indicators_MisHd_new.this, sp_nameofshg,"SELECT Name of Shg");
        } else if (sp_nameofshgmembers.getSelectedItemPosition() == 0) {
            b = false;
            Helper.setSPError(Indicators_MisHd_new.this, sp_nameofshgmembers,"SELECT Name of Shg Members");
        } 

        else if (!rb_trainingonNutrigardens_yes.isChecked()
                && !rb_trainingonNutrigardens_no.isChecked()) {
            b = false;
            Helper.AlertMesg(Indicators_MisHd_new.this, "Please Select Training on Nutrigardens ");
        } else if (!rb_growingNutrigardens_yes.isChecked()
                && !rb_growingNutrigardens_no.isChecked()) {
            b = false;
            Helper.showToast(Indicators_MisHd_new.this,
                    "Please Select Growing Nutrigardens Yes Or No");
        } else if (!rb_seedsprovided_yes.isChecked()
                && !rb_seedsprovided_no.isChecked()) {
            b = false;
            Helper.showToast(Indicators_MisHd_new.this,
                    "Please Select Seeds Provided To You Or Not");
        } else if (rb_seedsprovided_yes.isChecked()
                && sp_seeds.getSelectedIndexs_().trim().equals("0")) {
            b = false;
            Helper.setSPError(Indicators_MisHd_new.this, sp_seeds,"Please Select Seeds");
        } else if (!rb_TrainingonBYP_yes.isChecked()
                && !rb_TrainingonBYP_no.isChecked()) {
            b = false;
            Helper.AlertMesg(Indicators_MisHd_new.this, "Please Select Training On Byp is Yes or No ");
        } else if (!rb_practisingBYP_yes.isChecked()
                && !rb_practisingBYP_no.isChecked()) {
            b = false;
            Helper.showToast(Indicators_MisHd_new.this, "Please Select Practicising on BYP Yes or No ");
        } else if (rb_practisingBYP_yes.isChecked() &&
                TextUtils.isEmpty(et_Bypchicks.getText().toString().trim())) {
            b = false;
            Helper.setETError(et_Bypchicks, "Please   Enter How many Chicks for practising Byp");
        } else if (rb_practisingBYP_yes.isChecked() &&
                Integer.parseInt(et_Bypchicks.getText().toString().trim()) >45) {
            // Reached only when the chick field is non-empty, because the empty case above ends
            // the chain first; counts above 45 are rejected.
            b = false;
            Helper.AlertMesg(Indicators_MisHd_new.this, "Entered chicks should not greater than 45");
        } else if (rb_practisingBYP_yes.isChecked()
                && sp_Sourceofbyp.getSelectedIndexs_().equals("0")) {
            b = false;
            Helper.setSPError(Indicators_MisHd_new.this, sp_Sourceofbyp,"Please Select Source of Byp");
        } else if (!rb_TrainingonNutriEnterprises_yes.isChecked()
                && !rb_TrainingonNutriEnterprises_no.isChecked()) {
            b = false;
            Helper.showToast(Indicators_MisHd_new.this, "Please Select Training on NutriEnterprises ");
        } else if (rb_TrainingonNutriEnterprises_yes.isChecked()
                    && sp_TypeofProducts_new.getSelectedIndexs_().trim().equals("0")) {
            b = false;
            Helper.setSPError(Indicators_MisHd_new.this, sp_TypeofProducts_new,"Please Select Type of Products");
        }

        else if (rb_TrainingonNutriEnterprises_yes.isChecked() && !rb_accessedloansfortheEnterprise_yes.isChecked() && !rb_accessedloansfortheEnterprise_no.isChecked()) {
            b = false;
            Helper.showToast(getApplicationContext(), "Please Select accessed loans for the Enterprise");
        } else if (rb_accessedloansfortheEnterprise_yes.isChecked() && sp_SourceofLoansFunding_new.getSelectedItemPosition() == 0) {
            b = false;
            Helper.setSPError(Indicators_MisHd_new.this, sp_SourceofLoansFunding_new,"Please Select  loans for  the Enterprise ");
        } else if (rb_accessedloansfortheEnterprise_yes.isChecked() && TextUtils.isEmpty(et_source_of_lons_funding.getText().toString())) {
            b = false;
            Helper.setETError(et_source_of_lons_funding, "Please enter source of loan");
        } 
        else if (rb_accessedloansfortheEnterprise_yes.isChecked() && checkAlluZerosOrTwoZeros(et_source_of_lons_funding.getText().toString())) {
            // The amount must not start with "0" and must be at least 100, and the next check caps
            // it at 100000, so the accepted range is 100 to 100000. Example: "050" and "99" fail
            // here, while "250" passes both checks.
            b = false;
            Helper.setETError(et_source_of_lons_funding, "Entered Value Between 100-100000");
        }	else if (rb_accessedloansfortheEnterprise_yes.isChecked() && getInt(et_source_of_lons_funding.getText().toString()) > 100000) {
            b = false;
            Helper.setETError(et_source_of_lons_funding, "The Entered value should be less than or equal to 1,00,000");
        } else if (rb_TrainingonNutriEnterprises_yes.isChecked() && rb_accessedloansfortheEnterprise_yes.isChecked() && !rb_setupyourEnterprise_yes.isChecked() && !rb_setupyourEnterprise_no.isChecked()) {
            b = false;
            Helper.showToast(Indicators_MisHd_new.this,"Please Select set-up your Enterprise");
        } else if ((rb_TrainingonNutriEnterprises_yes.isChecked() && rb_accessedloansfortheEnterprise_yes.isChecked() && rb_setupyourEnterprise_yes.isChecked() && sp_TypeofProducts.getSelectedIndexs_().trim().equals("0"))) {
            b = false;
            Helper.setSPError(Indicators_MisHd_new.this, sp_TypeofProducts,"Please Select Type of Products");
        } 
        /*
         * first selected product type is 1 (shelf-life products)
         */
        else if ((Integer) sp_TypeofProducts.getSelectedIndices().get(0) == 1 && (sp_ShelflifeProductsList.getSelectedIndexs_().trim().equals("0"))) {
            // When type 1 comes first, the shelf-life list must be non-empty, must match the count
            // its listener wrote, and needs a marketing means.
            b = false;
            Helper.setSPError(Indicators_MisHd_new.this, sp_ShelflifeProductsList, "Please Select Shelf-life Products List");
        } else if ((Integer) sp_TypeofProducts.getSelectedIndices().get(0) == 1 && (Integer.parseInt(et_NumberofProductsunderShelfLife.getText().toString()) != sp_ShelflifeProductsList.getSelectedIndices().size())) {

            b = false;
            Helper.setSPError(Indicators_MisHd_new.this, sp_ShelflifeProductsList,"Selected Shelf-life Products List Should be Equal to Number of Products under Shelf-Life");
        } else if ((Integer) sp_TypeofProducts.getSelectedIndices().get(0) == 1 && (sp_MeansofMarketingForReadytoEatProducts.getSelectedIndexs_().equals("0"))) {
            b = false;
            Helper.setSPError(Indicators_MisHd_new.this, sp_MeansofMarketingForReadytoEatProducts,"Please Select Means of Marketing");
        }

        else if ((Integer) sp_TypeofProducts.getSelectedIndices().get(0) == 2
                && (TextUtils.isEmpty(et_NumberofProductsunderReadytoEatProducts.getText().toString().trim()))) {
            // When type 2 comes first, the ready-to-eat count must be present and at most 6, the
            // list must be non-empty and match that count, and a marketing means is required.
            b = false;
            Helper.setETError(et_NumberofProductsunderReadytoEatProducts, "Please Enter Number of Products under ReadytoEat Products");
        } else if ((Integer) sp_TypeofProducts.getSelectedIndices().get(0) == 2
                && (Integer.parseInt(et_NumberofProductsunderReadytoEatProducts.getText().toString().trim()) >6)) {
            b = false;
            Helper.setETError(et_NumberofProductsunderReadytoEatProducts, "Please Enter Number Below 7 of Products under ReadytoEat");
        } else if ((Integer) sp_TypeofProducts.getSelectedIndices().get(0) == 2
                && (sp_ReadytoEatProductsList.getSelectedIndexs_().trim()
                .equals("0"))) {
            b = false;
            Helper.setSPError(Indicators_MisHd_new.this, sp_ReadytoEatProductsList, "Please Select ReadytoEat Products List");
        } else if ((Integer) sp_TypeofProducts.getSelectedIndices().get(0) == 2
                && (Integer.parseInt(et_NumberofProductsunderReadytoEatProducts.getText().toString()) != sp_ReadytoEatProductsList
                .getSelectedIndices().size())) {
            b = false;
            Helper.setSPError(Indicators_MisHd_new.this,sp_ReadytoEatProductsList,"Selected ReadytoEat Products List Should be Equal to Number of Products under ReadytoEat Products");
        } else if ((Integer) sp_TypeofProducts.getSelectedIndices().get(0) == 2
                && (sp_MeansofMarketingForReadytoEatProducts
                .getSelectedIndexs_().equals("0"))) {
            b = false;
            Helper.setSPError(Indicators_MisHd_new.this,sp_MeansofMarketingForReadytoEatProducts,"Please Select Means of Marketing ForReadytoEatProducts");
        }

        /*
         * both product types selected
         */
        else if ((sp_TypeofProducts.getSelectedIndices().size() == 2)&& (sp_ShelflifeProductsList.getSelectedIndexs_().trim()
                .equals("0"))) {
            // With both types selected, the same rules apply to each list, with the ready-to-eat
            // count allowed up to 8 instead of 6.
            b = false;
            Helper.setSPError(Indicators_MisHd_new.this,sp_ShelflifeProductsList,"Please Select Shelf-life Products List");
        } else if ((sp_TypeofProducts.getSelectedIndices().size() == 2)&& (Integer
                .parseInt(et_NumberofProductsunderShelfLife.getText()
                        .toString()) != sp_ShelflifeProductsList
                .getSelectedIndices().size())) {
            b = false;

            Helper.setSPError(Indicators_MisHd_new.this,sp_ShelflifeProductsList,"Selected Shelf-life Products List Should be Equal to Number of Products under Shelf-Life");

        } 
        else if ((sp_TypeofProducts.getSelectedIndices().size() == 2)&& (TextUtils
                .isEmpty(et_NumberofProductsunderReadytoEatProducts.getText()
                        .toString().trim()))) {
            b = false;
            Helper.setETError(et_NumberofProductsunderReadytoEatProducts, "Please Enter Number of Products under ReadytoEat Products");

        } else if ((sp_TypeofProducts.getSelectedIndices().size() == 2)&& (Integer
                .parseInt(et_NumberofProductsunderReadytoEatProducts.getText()
                        .toString().trim()) > 8)) {
            b = false;
            Helper.setETError(et_NumberofProductsunderReadytoEatProducts,"Please Enter Number Below 9 of Products under ReadytoEat");

        }else if ((sp_TypeofProducts.getSelectedIndices().size() == 2)&& (sp_ReadytoEatProductsList.getSelectedIndexs_()
                .trim().equals("0"))) {
            b = false;
            Helper.setSPError(Indicators_MisHd_new.this,sp_ReadytoEatProductsList,"Please Select ReadytoEat Products List");
        } else if ((sp_TypeofProducts.getSelectedIndices().size() == 2)&& (Integer
                .parseInt(et_NumberofProductsunderReadytoEatProducts.getText()
                        .toString()) != sp_ReadytoEatProductsList
                .getSelectedIndices().size())) {
            b = false;
            Helper.setSPError(Indicators_MisHd_new.this,sp_ReadytoEatProductsList,"Selected ReadytoEat Products List Should be Equal to Number of Products under ReadytoEat Products");
        } else if ((sp_TypeofProducts.getSelectedIndices().size() == 2)&& (sp_MeansofMarketingForReadytoEatProducts
                .getSelectedIndexs_().equals("0"))) {
            b = false;
            Helper.setSPError(Indicators_MisHd_new.this,sp_MeansofMarketingForReadytoEatProducts,"Please Select Means of Marketing");
        }
        else if (!rb_constructedanIHHLinyourhome_yes.isChecked()&& !rb_constructedanIHHLinyourhome_no.isChecked()) {
            // The toilet, drinking-water and HDIF questions follow; each needs an answer and, on
            // Yes, its follow-up selection.
            b = false;
            Helper.AlertMesg(Indicators_MisHd_new.this,"Please Select Constructed an IHHL in your home ");
        } else if (rb_constructedanIHHLinyourhome_yes.isChecked()
                && (sp_typeofPit.getSelectedItemPosition() == 0)) {
            b = false;
            Helper.setSPError(Indicators_MisHd_new.this,sp_typeofPit,"Please Select what type of Pit");
        } else if (rb_constructedanIHHLinyourhome_yes.isChecked()
                && sp_SourceofLoansFunding.getSelectedIndexs_().trim()
                .equals("0")) {
            b = false;
            Helper.setSPError(Indicators_MisHd_new.this,sp_SourceofLoansFunding,"Please Select Source of Loans/Funding");
        } else if (rb_constructedanIHHLinyourhome_yes.isChecked()
                && !rb_are_all_your_family_numbers_toilet_yes.isChecked()
                && !rb_are_all_your_family_numbers_toilet_no.isChecked()) {
            b = false;
            Helper.showToast(Indicators_MisHd_new.this,"Please Select Are all your family members using the toilet");
        } else if (!rb_DrinkingWater_yes.isChecked()
                && !rb_DrinkingWater_no.isChecked()) {
            b = false;
            Helper.showToast(Indicators_MisHd_new.this,"Please select Do you have access to safe drinking water");
        } else if (rb_DrinkingWater_yes.isChecked()
                && sp_Sourceof_drinkingwater.getSelectedItemPosition() == 0) {
            b = false;
            Helper.setSPError(Indicators_MisHd_new.this,sp_Sourceof_drinkingwater,"Please Select Source of Drinking Water ");
        } else if (!rb_receivedanyHDIFLoans_yes.isChecked()
                && !rb_receivedanyHDIFLoans_no.isChecked()) {
            b = false;
            Helper.showToast(Indicators_MisHd_new.this,"Please Select HDIF Loans");
        } else if (rb_receivedanyHDIFLoans_yes.isChecked()
                && sp_HdifloansUtilizedfor.getSelectedIndexs_().trim()
                .equals("0")) {
            b = false;
            Helper.setSPError(Indicators_MisHd_new.this,sp_HdifloansUtilizedfor,"Please Select  for Utilized ");
        } else if (hdifCheckBoxValidation() == false) {
            // Finally, every amount row must hold a value; hdifCheckBoxValidation marks the first
            // empty one.
            b = false;
        }
        return b;
    }

    /**
     * Returns false at the first amount row whose text is empty or blank, putting an error on that
     * field and focusing it. An empty container returns true. Rows are found through the
     * et_AmountunderISLLoans id inside each inflated child.
     */
    public boolean hdifCheckBoxValidation() {
        boolean b = true;
        ll_AmountunderISLLoans.getChildCount();

        for (int j = 0; j < ll_AmountunderISLLoans.getChildCount(); j++) {
            EditText et_AmountunderISLLoans = (EditText) ll_AmountunderISLLoans
                    .getChildAt(j).findViewById(R.id.et_AmountunderISLLoans);
            if (!TextUtils.isEmpty(et_AmountunderISLLoans.getText().toString()
                    .trim())) {

            } else {
                b = false;

                et_AmountunderISLLoans.setError("Please Enter Value");
                et_AmountunderISLLoans.setFocusable(true);
                et_AmountunderISLLoans.requestFocus();
                break;
            }

        }
        return b;

    }

    /**
     * Returns true when the text should be rejected: it starts with "0", or getInt gives less than
     * 100. Because getInt maps non-numeric text to 0, "abc" and "" are rejected too. Examples:
     * "007" and "99" give true, and "150" gives false.
     */
    boolean checkAlluZerosOrTwoZeros(String string) {
        boolean b = true;
        try {
            if (string.startsWith("0")
                    || string.startsWith("00")
                    || string.startsWith("000") || string.startsWith("0000")
                    || string.startsWith("00000")
                    || string.startsWith("000000") || getInt(string) < 100) {

            } else {
                b = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            b = false;
        }

        return b;
    }

    /**
     * Row id returned by the last insert; it is only printed.
     */
    long insert = 0;

    /**
     * Saves the validated form locally instead of sending it, with no network check. The same five
     * ids at position minus 1, Constant.version and finalSendingString() go into the SaveData
     * table. The return value of insertintoTable is only printed before the success toast and the
     * move to Menu.
     */
    public void onClickSave(View view) {
        if (isValidate()) {
            insert = dbHelper.insertintoTable("SaveData", DBHelper.SaveData.cols,
                    new String[]{
                            al_panId.get(sp_gp.getSelectedItemPosition() - 1),
                            al_villageId.get(sp_village.getSelectedItemPosition() - 1),
                            al_vo_id.get(sp_vo.getSelectedItemPosition() - 1),
                            al_shg_id.get(sp_nameofshg.getSelectedItemPosition() - 1),
                            al_nameof_shg_memberId.get(sp_nameofshgmembers.getSelectedItemPosition() - 1),
                            Constant.version,
                            finalSendingString()});

            System.out.println("The insert Value is " + insert);
            Toast.makeText(Indicators_MisHd_new.this, "Data Saved Successfully", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(Indicators_MisHd_new.this, Menu.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Unchecks and re-enables every answer and resets every spinner to position 0, undoing the
     * locks that handlgetFinalData applies. It runs before each prefill and when the member
     * spinner returns to its prompt. Section visibility and the amount rows are left alone;
     * callers remove those rows themselves where needed.
     */
    public void getClearData() {
        rb_trainingonNutrigardens_yes.setEnabled(true);
        rb_trainingonNutrigardens_yes.setChecked(false);
        rb_trainingonNutrigardens_no.setEnabled(true);
        rb_trainingonNutrigardens_no.setChecked(false);

        rb_growingNutrigardens_no.setEnabled(true);
        rb_growingNutrigardens_no.setChecked(false);
        rb_growingNutrigardens_yes.setEnabled(true);
        rb_growingNutrigardens_yes.setChecked(false);

        rb_seedsprovided_yes.setEnabled(true);
        rb_seedsprovided_yes.setChecked(false);
        rb_seedsprovided_no.setEnabled(true);
        rb_seedsprovided_no.setChecked(false);
        rb_seedsprovided_no.setChecked(false);
        rb_seedsprovided_no.setEnabled(true);
        rb_seedsprovided_yes.setChecked(false);
        rb_seedsprovided_yes.setEnabled(true);
        sp_seeds.setSelection(0);

        rb_TrainingonBYP_yes.setChecked(false);
        rb_TrainingonBYP_yes.setEnabled(true);
        rb_TrainingonBYP_no.setChecked(false);
        rb_TrainingonBYP_no.setEnabled(true);
        et_21dayoldchicks.setText("");

        rb_practisingBYP_yes.setChecked(false);
        rb_practisingBYP_yes.setEnabled(true);
        rb_practisingBYP_no.setChecked(false);
        rb_practisingBYP_no.setEnabled(true);

        et_Bypchicks.setText("");
        sp_Sourceofbyp.setSelection(0);
        sp_Sourceofbyp.setEnabled(true);

        rb_TrainingonNutriEnterprises_yes.setChecked(false);
        rb_TrainingonNutriEnterprises_yes.setEnabled(true);
        rb_TrainingonNutriEnterprises_no.setChecked(false);
        rb_TrainingonNutriEnterprises_no.setEnabled(true);
        sp_TypeofProducts_new.setSelection(0);
        sp_TypeofProducts_new.setEnabled(true);

        rb_accessedloansfortheEnterprise_yes.setChecked(false);
        rb_accessedloansfortheEnterprise_yes.setEnabled(true);
        rb_accessedloansfortheEnterprise_no.setChecked(false);
        rb_accessedloansfortheEnterprise_no.setEnabled(true);
        sp_SourceofLoansFunding_new.setSelection(0);
        sp_SourceofLoansFunding_new.setEnabled(true);
        et_source_of_lons_funding.setText("");
        et_source_of_lons_funding.setEnabled(true);

        rb_setupyourEnterprise_yes.setChecked(false);
        rb_setupyourEnterprise_yes.setEnabled(true);
        rb_setupyourEnterprise_no.setChecked(false);
        rb_setupyourEnterprise_no.setEnabled(true);

        sp_TypeofProducts.setSelection(0);

        sp_ShelflifeProductsList.setSelection(0);

        sp_ReadytoEatProductsList.setSelection(0);

        sp_MeansofMarketingForReadytoEatProducts.setSelection(0);

        rb_constructedanIHHLinyourhome_yes.setChecked(false);
        rb_constructedanIHHLinyourhome_yes.setEnabled(true);
        rb_constructedanIHHLinyourhome_no.setChecked(false);
        rb_constructedanIHHLinyourhome_no.setEnabled(true);

        sp_typeofPit.setSelection(0);
        sp_SourceofLoansFunding.setSelection(0);
        sp_typeofPit.setEnabled(true);
        sp_SourceofLoansFunding.setEnabled(true);
        rb_are_all_your_family_numbers_toilet_yes.setChecked(false);
        rb_are_all_your_family_numbers_toilet_yes.setEnabled(true);
        rb_are_all_your_family_numbers_toilet_no.setChecked(false);
        rb_are_all_your_family_numbers_toilet_no.setEnabled(true);

        rb_DrinkingWater_yes.setChecked(false);
        rb_DrinkingWater_yes.setEnabled(true);
        rb_DrinkingWater_no.setChecked(false);
        rb_DrinkingWater_no.setEnabled(true);

        sp_Sourceof_drinkingwater.setSelection(0);
        sp_Sourceof_drinkingwater.setEnabled(true);

        rb_receivedanyHDIFLoans_yes.setChecked(false);
        rb_receivedanyHDIFLoans_yes.setEnabled(true);
        rb_receivedanyHDIFLoans_no.setChecked(false);
        rb_receivedanyHDIFLoans_no.setEnabled(true);

        sp_HdifloansUtilizedfor.setSelection(0);
        sp_HdifloansUtilizedfor.setEnabled(true);
        // setChecked(false) on a checked button leaves its group holding that button as checked,
        // and the group then unchecks it again when it is tapped; clearCheck empties the groups.
        rg_trainingonNutrigardens.clearCheck();
        rg_growingNutrigardens.clearCheck();
        rg_seedsprovided.clearCheck();
        rg_TrainingonBYP.clearCheck();
        rg_practisingBYP.clearCheck();
        rg_TrainingonNutriEnterprises.clearCheck();
        rg_accessedloansfortheEnterprise.clearCheck();
        rg_setupyourEnterprise.clearCheck();
        rg_constructedanIHHLinyourhome.clearCheck();
        rg_are_all_your_family_numbers_toilet.clearCheck();
        rg_DrinkingWater.clearCheck();
        rg_receivedanyHDIFLoans.clearCheck();

    }

    public void et_source_of_lons_fundingForClearValue() {
        // Adds a watcher that checks the amount after each edit. Over 100000 sets an error and
        // empties the field; otherwise the error is cleared. getInt turns non-numeric text into 0,
        // which counts as within the limit.
        et_source_of_lons_funding.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (et_source_of_lons_funding.getText().toString().trim() != null) {
                    if (getInt(et_source_of_lons_funding.getText().toString().trim()) > 100000) {
                        et_source_of_lons_funding.setError("The Entered value should be less than or equal to 1,00,000");
                        et_source_of_lons_funding.setFocusable(true);
                        et_source_of_lons_funding.setText("");
                    } else {
                        et_source_of_lons_funding.setError(null);
                        et_source_of_lons_funding.setFocusable(false);
                    }
                }
            }
        });
    }

    /**
     * Only forwards to the superclass; nothing is refreshed when the user returns to this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
