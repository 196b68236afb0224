package com.talriria.mishd_indicators;

import Utils.Constant;
import Utils.WebserviceCall;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.blue.camlib.TalririaActivity;
import com.blue.camlib.network.ResponseListener;
import com.blue.camlib.network.SoapService;
import com.blue.camlib.utils.Helper;
import java.util.ArrayList;

import nk.mobileapps.spinnerlib.SearchableMultiSpinner;

/**
 * Screen for picking an SHG, a member, a month and a year, and fetching member data from SOAP
 * services; it also listens for the spinner and service callbacks.
 */
public class VOA_Members_Form extends TalririaActivity implements ResponseListener,
        AdapterView.OnItemSelectedListener, SearchableMultiSpinner.SpinnerListener,
        AdapterView.OnItemClickListener {

    Spinner sp_member;
    Spinner sp_month;
    Spinner sp_shg;
    Spinner sp_year;
    ArrayList<String> al_shgId = new ArrayList<>();
    ArrayList<String> al_memberId = new ArrayList<>();
    String shgResponse = "", memberResponse = "";
    String voId = "";
    String currentDate = "";
    /**
     * These codes go to each SoapService call so the shared response callback can tell the two
     * requests apart.
     */
    private int REQ_CODE_MEMBER_STATUS_AND_DATA = 5555, REQ_CODE_VALIDATE_MEMBER_ELIGIBILITY_DATE = 6666;


    public void loadShg() {
        showProgressDialog("Fetching Data.Please Wait...");
        // The service call runs off the UI thread. The response field is set before the empty
        // message is sent.
        new Thread() {
            @Override
            public void run() {
                WebserviceCall wsc = new WebserviceCall();
                shgResponse = wsc.callCService(Constant.url_registration, "getVo_SHGS",
                        new String[]{"vo_id"}, new String[]{voId});
                System.out.println("Response data for Shgs..........." + shgResponse);
                handlShgData.sendEmptyMessage(0);
            }
        }.start();
    }
    public void getMembers() {
        showProgressDialog("Fetching Data.Please Wait...");
        new Thread() {
            @Override
            public void run() {
                WebserviceCall wsc = new WebserviceCall();
                memberResponse = wsc.callCService(Constant.url_registration, "getShg_Members",
                        new String[]{"shg_id"},
                        new String[]{al_shgId.get(sp_shg.getSelectedItemPosition()-1).toString().trim()
                        });
                System.out.println("Response data for Members..........." + memberResponse);
                handlMemberData.sendEmptyMessage(0);
            }
        }.start();
    }
    public void isEligibleSelectedMonthAndYear() {
        try {
            // Both spinners must be past their prompt at position 0 before the eligibility request
            // is sent.
            if (sp_month.getSelectedItemPosition() > 0 && sp_year.getSelectedItemPosition() > 0) {
                if(Helper.isNetworkAvailable(this)){
                    String[] keys = {"MemberID", "month", "year"};
                    // The month sent is position plus 6, so position 1 sends 7.
                    String[] values = {al_memberId.get(sp_member.getSelectedItemPosition() - 1).toString().trim(), "" + (sp_month.getSelectedItemPosition() + 6), ""+sp_year.getSelectedItem().toString()};
                    SoapService callApi = new SoapService(this, this, REQ_CODE_VALIDATE_MEMBER_ELIGIBILITY_DATE, Constant.url_registration, "FetchMemberSubmissionDetails", keys, values);
                    callApi.execute();
                } else {
                    showToast("Network is not available", 0);
                }
            } else if (sp_month.getSelectedItemPosition() == 0 && sp_year.getSelectedItemPosition() > 0) {
                Helper.setViewFocus(sp_month);
                // Each incomplete month or year choice clears the member selection, so the member
                // must be picked again.
                sp_member.setSelection(0);
                showToast("దయచేసి నెల ని ఎంచుకోండి.", 0);
            } else if (sp_year.getSelectedItemPosition() == 0 && sp_month.getSelectedItemPosition() > 0) {
                Helper.setViewFocus(sp_year);
                sp_member.setSelection(0);
                showToast("దయచేసి సంవత్సరం ని ఎంచుకోండి.", 0);
            } else {
                Helper.setViewFocus(sp_month);
                sp_member.setSelection(0);
                showToast("దయచేసి నెల మరియు సంవత్సరం ని ఎంచుకోండి.", 0);
            }
        } catch (Exception e) {

        }
    }
    public void getMembersEconomicStatus() {
        try {
            if (Helper.isNetworkAvailable(this)) {
                String[] keys = {"MemberID", "CurrentMonthValue"};
                // Same offset as above: member n maps to al_memberId[n-1].
                String[] values = {al_memberId.get(sp_member.getSelectedItemPosition() - 1).toString().trim(), currentDate};
                SoapService callApi = new SoapService(this, this, REQ_CODE_MEMBER_STATUS_AND_DATA, Constant.url_registration, "FetchHDVOA_MemberData", keys, values);
                callApi.execute();
            } else {
                showToast("Network is not available", 0);
            }
        } catch (Exception e) {

        }

    }
}
