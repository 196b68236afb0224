/*
 * Uploads locally saved member-level and VO-level records to a SOAP service one at a time, and
 * shows how many of each are still waiting. Each send button reads a snapshot of its saved table,
 * resets its counters and sends row 0. The SoapService reply reaches onSuccess, which stores the
 * text and posts to a Handler. The Handler parses the JSON status, deletes or keeps the row,
 * updates master tables and sends the next row by index. The member and VO chains share one
 * progress dialog field but keep separate lists, counters and response strings, and the last
 * reply's dialog restarts this screen so both counts are reread.
 */
package com.talriria.mishd_indicators;

import Utils.Constant;
import Utils.DBHelper;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blue.camlib.TalririaActivity;
import com.blue.camlib.network.ResponseListener;
import com.blue.camlib.network.SoapService;
import com.blue.camlib.utils.Helper;

import java.util.List;

import org.json.JSONObject;

/**
 * Acts as its own ResponseListener, so every SoapService started here reports back to onSuccess or
 * onError with the request code it was built with.
 */
public class VOA_Member_Vo_MainMenu extends TalririaActivity implements ResponseListener
{
    DBHelper dbHelper;
    /**
     * Rows returned by getTableColData, one inner list per row with columns in the order
     * requested; the two UID lists are the snapshots the upload chains index by position, and the
     * two size lists only feed the counts.
     */
    List<List<String>> ldbGetMemberSavedUID,ldbGetVoSavedUID,ldbGetMemberSavedDataSize,ldbGetVoSavedDataSize,ll_sendData;
    /**
     * Progress dialog for the current send; each send creates a new one, and the handlers or
     * onError dismiss it.
     */
    ProgressDialog pd;
    /**
     * Passed to SoapService and compared in onSuccess and onError to tell a member reply from a VO
     * reply, so the two codes must stay distinct.
     */
    private int REQ_CODE_MEMBER_LEVEL_SAVED_SUBMIT_DATA=1234;
    private int REQ_CODE_VO_LEVEL_SAVED_SUBMIT_DATA=2345;
    /**
     * Hold the last reply text between onSuccess and the handler that parses it.
     */
    private String strMemberResponse = "",strVoResponse = "";
    TextView tv_Voa_MemberCount,tv_VoaVoCount;
    /**
     * checkCnt and voCheckCnt are the index of the row being sent in each snapshot; the failure
     * counters count replies whose status started with neither 200 nor 100. Each pair is reset
     * only when its send button is tapped.
     */
    int checkCnt=0,failureCnt = 0,voCheckCnt = 0,voFailureCnt = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voa_member_vo_main_menu);

        dbHelper = new DBHelper(this);

        tv_Voa_MemberCount = (TextView) findViewById(R.id.tv_Voa_MemberCount);
        tv_VoaVoCount = (TextView) findViewById(R.id.tv_VoaVoCount);


        // The counts are the number of UID rows in each saved table. They are read here and again
        // after each upload reply.
        ldbGetMemberSavedDataSize = dbHelper.getTableColData("VOA_SAVED_DATA_TABLE", "UID");
        tv_Voa_MemberCount.setText(String.valueOf(ldbGetMemberSavedDataSize.size()));

        ldbGetVoSavedDataSize = dbHelper.getTableColData("VOA_VO_SAVED_DATA_TABLE", "UID");
        tv_VoaVoCount.setText(String.valueOf(ldbGetVoSavedDataSize.size()));
    }

    @Override
    protected void onDestroy() {
        // Closes the database helper that every query in this screen uses.
        if (dbHelper != null)
            dbHelper.close();
        super.onDestroy();
    }

    public void onClickVoaMember(View view)
    {
        Intent intent=new Intent(this,VOA_Members_Form.class);
        startActivity(intent);
    }

    public void onClickVoaVo(View view)
    {
        Intent intent = new Intent(this,VOA_VO_Level.class);
        startActivity(intent);
    }

    /**
     * Entry point of the member upload chain, bound to a view click. It reads the six columns the
     * chain needs: JSON payload (0), member id (1), UID (2), month (3), year (4) and data string
     * (5). With no rows it only shows a toast and nothing is sent.
     */
    public void Mis_VoaMemberSendSavedData(View view)
    {
        ldbGetMemberSavedUID = dbHelper.getTableColData("VOA_SAVED_DATA_TABLE", "SavedData,MemberID,UID,MonthValue,YearValue,SavedUpdateData");
        if(ldbGetMemberSavedUID.size()>0)
        {
            failureCnt = 0;
            checkCnt = 0;
            sendData(checkCnt);
        }
        else
        {
            Helper.showToast(this, "Save చేసిన డేటా send చెయ్యటానికి  ఒక్క Record కూడా save చేసి లేదు...");
        }

    }

    /**
     * Sends the row at pos of the member snapshot, so pos must be below the snapshot size. Without
     * a network it shows a dialog and the chain stops there, leaving checkCnt at pos so later rows
     * wait until the button is tapped again.
     */
    public void sendData(int pos)
    {
        String savedJsonData = ldbGetMemberSavedUID.get(pos).get(0).toString();
        String savedMemberId = ldbGetMemberSavedUID.get(pos).get(1).toString();
        if (Helper.isNetworkAvailable(this))
        {
            System.out.println("sending saved data.." + savedJsonData.toString());
            sendDataTotheServer(savedJsonData.toString(), savedMemberId);
        }
        else showDlg("Please Check Network Settings");
    }

    private void showDlg(String message){
        new AlertDialog.Builder(this)
                .setTitle("Message!")
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * On OK it starts a fresh copy of this activity and finishes this one, so onCreate runs again
     * and both counts are read from the database.
     */
    private void showDlgNavigation(String message) {
        new AlertDialog.Builder(this)
                .setTitle("Message!")
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i)
                    {
                        Intent in=new Intent(VOA_Member_Vo_MainMenu.this,VOA_Member_Vo_MainMenu.class);
                        startActivity(in);
                        finish();
                    }
                })
                .show();
    }

    public void sendDataTotheServer(String st,String MemberId) {
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        // Shows a one-based position: checkCnt 1 in a three-row snapshot gives Sending Record...2
        // of 3.
        pd.setMessage("Sending Record..."+(checkCnt+1)+ " of " + ldbGetMemberSavedUID.size());
        pd.show();
        try {
            if (Helper.isNetworkAvailable(this)) {
                String[] keys = {"InputString","MemberID","version"};
                String[] values = {st,MemberId,Constant.version};

                // The keys and values arrays are paired by position, and the reply returns to this
                // activity through onSuccess or onError tagged with the member request code.
                SoapService callApi = new SoapService(this, this, REQ_CODE_MEMBER_LEVEL_SAVED_SUBMIT_DATA,Constant.url_registration, "HDVOA_Ver5_4_Method", keys, values);
                callApi.execute();
            } else {
                showToast("Network is not available", Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the month (column 3), year (column 4) and data string (column 5) of the sent row into
     * the Member_Master row whose Member_ID matches column 1, and sets Flag to 2. It is called
     * only after a 200 reply.
     */
    public void updateDataOfLastUpdateMonthData(int pos)
    {
        String selectedMemberId = ldbGetMemberSavedUID.get(pos).get(1).toString();
        dbHelper.updateByQuery("Member_Master", new String[]{"Month_Value","Year_Value","Flag","DataString"}, new String[]{ldbGetMemberSavedUID.get(pos).get(3).toString(), ldbGetMemberSavedUID.get(pos).get(4).toString(),"2",ldbGetMemberSavedUID.get(pos).get(5).toString()},"Member_ID"+"= '"+selectedMemberId+"'");
    }

    /**
     * Rewrites the month and year of the Vo_UpdatedMaster row whose Updated_VO_ID matches column 1
     * of the VO snapshot row at pos.
     */
    public void updateDataOfLastUpdateMonthDataVo(int pos)
    {
        String selectedVoid = ldbGetVoSavedUID.get(pos).get(1).toString();
        dbHelper.updateByQuery("Vo_UpdatedMaster", new String[]{"Updated_Month_Value","Updated_Year_Value"}, new String[]{ldbGetVoSavedUID.get(pos).get(3).toString(), ldbGetVoSavedUID.get(pos).get(4).toString()},"Updated_VO_ID" + "= '" + selectedVoid + "'");
    }

    /**
     * Records that the VO in row pos has been submitted for its month and year, unless that exact
     * VO, month and year triple is already in Vo_UpdatedMaster; in that case it only shows an
     * alert. Month and year go through Integer.parseInt, so a non-numeric value throws to the
     * calling handler's catch.
     */
    public void insertDataOfLastUpdateMonthDataVo(int pos)
    {
        String selectedVoid = ldbGetVoSavedUID.get(pos).get(1).toString();
        int selectedMonthVo = Integer.parseInt(ldbGetVoSavedUID.get(pos).get(3).toString());
        int selectedYearVo =  Integer.parseInt(ldbGetVoSavedUID.get(pos).get(4).toString());

        /* Checking Vo Eligible Month and Year Data */
        String QueryVoEligibleMonthAndYear = "SELECT  DISTINCT "+"Updated_Month_Value"+","+ "Updated_Year_Value"+" FROM "+ "Vo_UpdatedMaster"+" WHERE "+ "Updated_VO_ID"+"= '"+selectedVoid+"'"+" AND "+ "Updated_Month_Value" +"= '"+selectedMonthVo+"'"+" AND "+"Updated_Year_Value"+"= '"+selectedYearVo+"'";
        List<List<String>> lstVoEligibleMonthAndYearData = dbHelper.getDataByQuery(QueryVoEligibleMonthAndYear);
        if(lstVoEligibleMonthAndYearData.size()>0)
        {
            Helper.AlertMesg(this,"Already Submitted Data for your selected month");
        }
        else
        {
            long rowId = dbHelper.insertintoTable("Vo_UpdatedMaster", new String[]{"Updated_VO_ID","Updated_Month_Value", "Updated_Year_Value"}, new String[]{selectedVoid, selectedMonthVo+"", selectedYearVo+""});
            // A returned row id of 0 is treated as a failed insert and reported with a toast, and
            // the upload chain continues either way.
            if(rowId == 0)
            {
                Toast.makeText(getApplicationContext(),"Data Insertion Failed! Please Try Again...",Toast.LENGTH_LONG).show();
            }
        }


    }

    /**
     * Removes the sent row from the saved table by its UID (column 2); the result is only printed.
     */
    public void deleteMemberData(int pos)
    {
        boolean flag = dbHelper.deleteRowData(this, "VOA_SAVED_DATA_TABLE", new String[]{"UID"},new String[]{ldbGetMemberSavedUID.get(pos).get(2).toString()});
        System.out.println("flag..."+flag);
    }

    public void deleteVoData(int pos)
    {
        boolean flag = dbHelper.deleteRowData(this, "VOA_VO_SAVED_DATA_TABLE", new String[]{"UID"},new String[]{ldbGetVoSavedUID.get(pos).get(2).toString()});
        System.out.println("flag..." + flag);
    }

    /**
     * VO counterpart of Mis_VoaMemberSendSavedData. It reads five columns with no data string, in
     * the order payload, VO id, UID, month, year.
     */
    public void Mis_VoaVoSendSavedData(View view)
    {
        ldbGetVoSavedUID = dbHelper.getTableColData("VOA_VO_SAVED_DATA_TABLE", "voSavedData,voVOID,UID,voMonthValue,voYearValue");
        if(ldbGetVoSavedUID.size()>0)
        {
            voFailureCnt = 0;
            voCheckCnt = 0;
            sendVoData(voCheckCnt);
        }
        else
        {
            Helper.showToast(this, "Save చేసిన డేటా send చెయ్యటానికి  ఒక్క Record కూడా save చేసి లేదు...");
        }

    }

    /**
     * Same as sendData but for the VO snapshot, indexed by voCheckCnt.
     */
    public void sendVoData(int pos)
    {
        String savedJsonVoData = ldbGetVoSavedUID.get(pos).get(0).toString();
        String savedVoId = ldbGetVoSavedUID.get(pos).get(1).toString();
        if (Helper.isNetworkAvailable(this))
        {
            System.out.println("sending saved data.." + savedJsonVoData.toString());
            sendVoDataTotheServer(savedJsonVoData.toString(), savedVoId);
        }
        else showDlg("Please Check Network Settings");
    }

    public void sendVoDataTotheServer(String st,String VoId) {
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Sending Record..."+(voCheckCnt+1)+ " of " + ldbGetVoSavedUID.size());
        pd.show();
        try {
            if (Helper.isNetworkAvailable(this)) {
                String[] keys = {"InputString","Vo_ID","version"};
                String[] values = {st,VoId,Constant.version};

                // Uses the VO request code and sends the id under Vo_ID, so the reply is routed to
                // handlerVoLevelSaveSend.
                SoapService callApi = new SoapService(this, this, REQ_CODE_VO_LEVEL_SAVED_SUBMIT_DATA,Constant.url_registration, "HDVOA_VO_Ver5_4_Method", keys, values);
                callApi.execute();
            } else {
                showToast("Network is not available", Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed()
    {
        // Asks before leaving. Yes starts Menu with exitApp set to true in a cleared new task and
        // finishes this screen, while No only closes the dialog.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Exit Application?");
        alertDialogBuilder
                .setMessage("Click yes to exit!")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        Intent intent = new Intent(getApplicationContext(), Menu.class);
                        intent.putExtra("exitApp", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                })

                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Stores the reply in the field for its request code and shows the base class progress dialog.
     * A short worker thread then posts an empty message to the matching Handler, so parsing and
     * database work run on the handler's thread. Replies with any other request code are ignored.
     */
    @Override
    public void onSuccess(int responseCode, final String response)
    {
            System.out.println("------response" + response);
            if (responseCode==REQ_CODE_MEMBER_LEVEL_SAVED_SUBMIT_DATA)
            {
                showProgressDialog("Please Wait! Data Submitting...");
                strMemberResponse = response;
                new Thread()
                {
                    public void run()
                    {
                        handlerMemberLevelSaveSend.sendEmptyMessage(0);
                    }
                }.start();
            }
            else if (responseCode==REQ_CODE_VO_LEVEL_SAVED_SUBMIT_DATA)
            {
                showProgressDialog("Please Wait! Data Submitting...");
                strVoResponse = response;
                new Thread()
                {
                    public void run()
                    {
                        handlerVoLevelSaveSend.sendEmptyMessage(0);
                    }
                }.start();
            }
    }

    /**
     * Dismisses the send dialog and shows a toast. Counters are left as they are and no next row
     * is sent, so the chain ends at the failed row and its saved record stays in the table for the
     * next tap.
     */
    @Override
    public void onError(int responseCode, String error)
    {
       pd.dismiss();
       if(responseCode==REQ_CODE_MEMBER_LEVEL_SAVED_SUBMIT_DATA)
        {
            showToast("Failed! Try Again", Toast.LENGTH_LONG);
        }
        else if(responseCode==REQ_CODE_VO_LEVEL_SAVED_SUBMIT_DATA)
        {
            showToast("Failed! Try Again", Toast.LENGTH_LONG);
        }
    }

    /**
     * Created with no Looper, so it is bound to the thread that builds the activity and
     * handleMessage runs there. A status starting with 200 deletes the saved row and updates
     * Member_Master, 100 deletes it without the update, and anything else keeps it and counts a
     * failure. Each path advances checkCnt, refreshes the count label from the table, and either
     * sends the next row or shows the final dialog at the end of the snapshot.
     */
    private Handler handlerMemberLevelSaveSend = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // Closes both the send dialog and the base class dialog opened in onSuccess before
            // parsing.
            pd.dismiss();
            closeProgressDialog();
            try
            {
                System.out.println(" Response is :" + strMemberResponse);
                // A reply that is not JSON, or that lacks status or message, throws into the catch
                // below, which shows a failure dialog and sends nothing more.
                JSONObject jobj = new JSONObject(strMemberResponse);
                if(jobj.getString("status").startsWith("200"))
                {
                    // Both calls read the row at checkCnt, so they must run before the counter
                    // moves.
                    deleteMemberData(checkCnt);
                    updateDataOfLastUpdateMonthData(checkCnt);
                    checkCnt++;
                    System.out.println("check..." + checkCnt);
                    tv_Voa_MemberCount.setText(String.valueOf(dbHelper.getTableColData("VOA_SAVED_DATA_TABLE", "UID").size()));
                    // With three rows answered 200, other, then 200, checkCnt goes 0, 1, 2, 3 and
                    // failureCnt ends at 1. The label goes 3, 2, 2, 1, so this check shows Some
                    // Data Left.
                    if (checkCnt == ldbGetMemberSavedUID.size()) {
                        if (failureCnt == 0) {
                            String message = jobj.getString("message").toString().trim();
                            showDlgNavigation(message);
                        } else
                            showDlgNavigation("Some Data Left");
                    } else
                        sendData(checkCnt);
                }
                else if(jobj.getString("status").startsWith("100"))
                {
                    // Status 100 removes the saved row but leaves Member_Master untouched, and the
                    // final dialog shows the server message whether or not earlier rows failed.
                    deleteMemberData(checkCnt);
                    checkCnt++;
                    System.out.println("check..." + checkCnt);
                    tv_Voa_MemberCount.setText(String.valueOf(dbHelper.getTableColData("VOA_SAVED_DATA_TABLE", "UID").size()));
                    if (checkCnt == ldbGetMemberSavedUID.size()) {
                        if (failureCnt == 0)
                        {
                            String message = jobj.getString("message").toString().trim();
                            showDlgNavigation(message);
                        }
                        else
                        {
                            String message = jobj.getString("message").toString().trim();
                            showDlgNavigation(message);
                        }
                    } else
                        sendData(checkCnt);
                }
                else
                {
                    // The saved row is kept for a later attempt, and the chain still moves on to
                    // the next row.
                    failureCnt++;
                    checkCnt++;
                    System.out.println("check..." + checkCnt);
                    tv_Voa_MemberCount.setText(String.valueOf(dbHelper.getTableColData("VOA_SAVED_DATA_TABLE", "UID").size()));
                    if (checkCnt == ldbGetMemberSavedUID.size()) {
                        if (failureCnt == 0)
                            showDlgNavigation("All Data Sent Successfully");
                        else
                        {
                            String message = jobj.getString("message").toString().trim();
                            showDlgNavigation(message);
                        }
                    } else
                        sendData(checkCnt);

                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                showDlg("Failed! Try Again");
            }
        }
    };

    /**
     * Same decision tree as the member handler, applied to the VO snapshot with voCheckCnt and
     * voFailureCnt. On 200 it records the VO month and year through
     * insertDataOfLastUpdateMonthDataVo instead of updating a master row.
     */
    private Handler handlerVoLevelSaveSend = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            pd.dismiss();
            closeProgressDialog();
            try
            {
                System.out.println(" Response is :" + strVoResponse);
                JSONObject jobj = new JSONObject(strVoResponse);
                if(jobj.getString("status").startsWith("200"))
                {
                    // insertDataOfLastUpdateMonthDataVo reads row voCheckCnt of the snapshot, so
                    // it must run before the counter is incremented.
                    deleteVoData(voCheckCnt);
                    insertDataOfLastUpdateMonthDataVo(voCheckCnt);
                    voCheckCnt++;
                    System.out.println("check..." + voCheckCnt);
                    tv_VoaVoCount.setText(String.valueOf(dbHelper.getTableColData("VOA_VO_SAVED_DATA_TABLE", "UID").size()));
                    if (voCheckCnt == ldbGetVoSavedUID.size()) {
                        if (voFailureCnt == 0) {
                            String message = jobj.getString("message").toString().trim();
                            showDlgNavigation(message);
                        } else
                            showDlgNavigation("Some Data Left");
                    } else
                        sendVoData(voCheckCnt);
                }
                else if(jobj.getString("status").startsWith("100"))
                {
                    // Status 100 only removes the saved VO row; no month and year record is added.
                    deleteVoData(voCheckCnt);
                    voCheckCnt++;
                    System.out.println("check..." + voCheckCnt);
                    tv_VoaVoCount.setText(String.valueOf(dbHelper.getTableColData("VOA_VO_SAVED_DATA_TABLE", "UID").size()));
                    if (voCheckCnt == ldbGetVoSavedUID.size()) {
                        if (voFailureCnt == 0) {
                            String message = jobj.getString("message").toString().trim();
                            showDlgNavigation(message);
                        } else
                        {
                            String message = jobj.getString("message").toString().trim();
                            showDlgNavigation(message);
                        }
                    } else
                        sendVoData(voCheckCnt);
                }
                else
                {
                    // The saved VO row stays in its table, and the chain moves on to the next row.
                    voFailureCnt++;
                    voCheckCnt++;
                    System.out.println("check..." + voCheckCnt);
                    tv_VoaVoCount.setText(String.valueOf(dbHelper.getTableColData("VOA_VO_SAVED_DATA_TABLE", "UID").size()));
                    if (voCheckCnt == ldbGetVoSavedUID.size()) {
                        if (voFailureCnt == 0)
                            showDlgNavigation("All Data Sent Successfully");
                        else
                        {
                            String message = jobj.getString("message").toString().trim();
                            showDlgNavigation(message);
                        }
                    } else
                        sendVoData(voCheckCnt);

                }
            }
            catch (Exception e)
            {
                // Any exception, including a NumberFormatException from the month or year parse,
                // ends the VO chain at the current row with this dialog.
                e.printStackTrace();
                showDlg("Failed! Try Again");
            }
        }
    };
}
