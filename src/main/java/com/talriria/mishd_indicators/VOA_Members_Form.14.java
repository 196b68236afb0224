package com.talriria.mishd_indicators;

import Utils.DBHelper;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.blue.camlib.TalririaActivity;
import com.blue.camlib.network.ResponseListener;
import com.blue.camlib.utils.Helper;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import nk.mobileapps.spinnerlib.SearchableMultiSpinner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VOA_Members_Form extends TalririaActivity implements ResponseListener, AdapterView.OnItemSelectedListener, SearchableMultiSpinner.SpinnerListener, AdapterView.OnItemClickListener {
    Spinner sp_member, sp_month, sp_year;
    DBHelper dbHelper;
    ArrayList<String> al_memberId = new ArrayList<String>();
    String memberStatusResponse = "";
    String validateMemberDateEligibilityResponse = "";
    String strResponse = "";
    /**
     * The request codes let onSuccess and onError tell apart the responses to the three calls.
     */
    private int REQ_CODE_VOA_SUBMIT_DATA = 4444;
    private int REQ_CODE_MEMBER_STATUS_AND_DATA = 5555;
    private int REQ_CODE_VALIDATE_MEMBER_ELIGIBILITY_DATE = 6666;
    EditText et_member_economi_status;
    String flagg = "";
    String monthOfLastSubmition = "";
    String yearOfLastSubmition = "";
    String webStatus = "";
    String jsonDataOfLastSubmition = "";
    /**
     * Checks that the selected month and year come straight after the member's last stored
     * submission. On success it shows the stored web status and refills the inputs from the stored
     * data.
     */
    public void monthAndYearValidationMethod() {
        // Clear the previous member's values first, so a rejected or incomplete selection leaves
        // nothing stale behind.
        monthOfLastSubmition = "";
        yearOfLastSubmition = "";
        webStatus = "";
        jsonDataOfLastSubmition = "";
        flagg = "";
        if (sp_month.getSelectedItemPosition() != 0 && sp_year.getSelectedItemPosition() != 0) {
            // Member spinner position 0 is a placeholder, so al_memberId index 0 lines up with
            // spinner position 1.
            String selectedMemberId = al_memberId.get(sp_member.getSelectedItemPosition() - 1).toString().trim();
            // Month spinner position 0 is a placeholder, so adding 6 maps position 1 to month 7
            // and position 6 to month 12. selectedMonth is therefore 1-based, which is why
            // monthNames is indexed with selectedMonth - 1.
            int selectedMonth = Integer.parseInt(sp_month.getSelectedItemPosition() + 6 + "");
            int selectedYear = Integer.parseInt(sp_year.getSelectedItem().toString().trim());


            // Only the first row of this result is read. At least one row must exist for the
            // selected member, and Month_Value and Year_Value must parse as integers.
            String QueryMemberEligibleMonthAndYear = "SELECT  DISTINCT Month_Value,Year_Value,WB_Status,Flag,DataString FROM Member_Master WHERE Member_ID= '" + selectedMemberId + "'";
            List<List<String>> lstMemberEligibleMonthAndYearData = dbHelper.getDataByQuery(QueryMemberEligibleMonthAndYear);

            monthOfLastSubmition = lstMemberEligibleMonthAndYearData.get(0).get(0).toString().trim();
            yearOfLastSubmition = lstMemberEligibleMonthAndYearData.get(0).get(1).toString().trim();
            webStatus = lstMemberEligibleMonthAndYearData.get(0).get(2).toString().trim();
            flagg = lstMemberEligibleMonthAndYearData.get(0).get(3).toString().trim();
            jsonDataOfLastSubmition = lstMemberEligibleMonthAndYearData.get(0).get(4).toString().trim();
            DateFormatSymbols symbols = new DateFormatSymbols();
            String[] monthNames = symbols.getMonths();
            // Flag "1" skips both the month and year sequence checks and the restoring of earlier
            // data below.
            if (!flagg.equals("1")) {
                if (selectedYear == Integer.parseInt(yearOfLastSubmition)) {
                    int diffMonths = Integer.parseInt(monthOfLastSubmition) - selectedMonth;
                    // A difference of -1 means the selected month directly follows the last
                    // submitted one (for example, last 8 and selected 9). Only that case falls
                    // through to the prefill below.
                    if (diffMonths != -1) {
                        if (diffMonths == 0) {
                            // Every rejection resets the member spinner to its placeholder and
                            // clears the fields. The user must pick the member again after
                            // changing the month or year.
                            sp_member.setSelection(0);
                            Helper.AlertMesg(VOA_Members_Form.this, "Already Submitted Data for this month of " + monthNames[selectedMonth - 1] + "," + selectedYear);
                            monthOfLastSubmition = "";
                            yearOfLastSubmition = "";
                            webStatus = "";
                            flagg = "";
                            jsonDataOfLastSubmition = "";
                            return;
                        } else if (diffMonths != 0) {
                            sp_member.setSelection(0);
                            // monthNames is 0-based while the stored month is 1-based, so
                            // monthNames[last] names the month after the last submission. For
                            // example, last = 8 gives monthNames[8], September.
                            Helper.AlertMesg(VOA_Members_Form.this, "Please submit data from  " + monthNames[Integer.parseInt(monthOfLastSubmition) + 1 - 1] + "," + selectedYear);
                            monthOfLastSubmition = "";
                            yearOfLastSubmition = "";
                            webStatus = "";
                            flagg = "";
                            jsonDataOfLastSubmition = "";
                            return;
                        }
                    }
                } else if (selectedYear != Integer.parseInt(yearOfLastSubmition)) {
                    // Both branches below return, so a selected year later than the last
                    // submission never reaches the prefill step.
                    if (selectedYear > Integer.parseInt(yearOfLastSubmition)) {
                        // When the last submission was month 12, the next expected month is
                        // January, index 0 of monthNames.
                        if (Integer.parseInt(monthOfLastSubmition) == 12) {
                            sp_member.setSelection(0);
                            Helper.AlertMesg(VOA_Members_Form.this, "Please submit data from  " + monthNames[0] + "," + (selectedYear) + "1");
                            monthOfLastSubmition = "";
                            yearOfLastSubmition = "";
                            webStatus = "";
                            flagg = "";
                            jsonDataOfLastSubmition = "";
                            return;
                        } else {
                            sp_member.setSelection(0);
                            Helper.AlertMesg(VOA_Members_Form.this, "Please submit data from  " + monthNames[Integer.parseInt(monthOfLastSubmition) + 1 - 1] + "," + selectedYear);
                            monthOfLastSubmition = "";
                            yearOfLastSubmition = "";
                            webStatus = "";
                            flagg = "";
                            jsonDataOfLastSubmition = "";
                            return;
                        }
                    } else if (selectedYear < Integer.parseInt(yearOfLastSubmition)) {
                        sp_member.setSelection(0);
                        Helper.AlertMesg(VOA_Members_Form.this, "Already Submitted Data for this month of " + monthNames[selectedMonth - 1] + "," + selectedYear);
                        monthOfLastSubmition = "";
                        yearOfLastSubmition = "";
                        webStatus = "";
                        flagg = "";
                        jsonDataOfLastSubmition = "";
                        return;
                    }
                }
            }
            et_member_economi_status.setText(webStatus.trim());
            if (!(flagg.equals("1"))) {
                /**
                 * RE-ARRANGE THE BEFORESUBMITTED DATA TO THE INDIVIDUAL EDITTEXTS
                 */
                try {
                    // DataString holds the earlier submission as a JSON array. If parsing fails,
                    // the exception is only printed and the inputs keep whatever they held before.
                    JSONArray jsonArrayMessage = new JSONArray(jsonDataOfLastSubmition);
                    reArrangeBeforeSubmittedData(jsonArrayMessage);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (sp_month.getSelectedItemPosition() == 0 && sp_year.getSelectedItemPosition() > 0) {
            Helper.setViewFocus(sp_month);
            sp_member.setSelection(0);
            showToast("దయచేసి నెల ని ఎంచుకోండి.", Toast.LENGTH_SHORT);
        } else if (sp_year.getSelectedItemPosition() == 0 && sp_month.getSelectedItemPosition() > 0) {
            Helper.setViewFocus(sp_year);
            sp_member.setSelection(0);
            showToast("దయచేసి సంవత్సరం ని ఎంచుకోండి.", Toast.LENGTH_SHORT);

        } else {
            Helper.setViewFocus(sp_month);
            sp_member.setSelection(0);
            showToast("దయచేసి నెల మరియు సంవత్సరం ని ఎంచుకోండి.", Toast.LENGTH_SHORT);
        }

    }

    /**
     * The result is only printed and is not stored in any field.
     */
    public void diffMonthAndYear() {
        Calendar birthDay = new GregorianCalendar(Integer.parseInt(yearOfLastSubmition), Integer.parseInt(monthOfLastSubmition), 19);
        Calendar today = new GregorianCalendar(Integer.parseInt(sp_year.getSelectedItem().toString().trim()), (sp_month.getSelectedItemPosition()), 19);
        // This replaces the date built from the spinners, so only the current date is compared
        // against the last submission.
        today.setTime(new Date());    //where today is now (current Date)
        int yearsInBetween = today.get(Calendar.YEAR) - birthDay.get(Calendar.YEAR);
        int monthsDiff = today.get(Calendar.MONTH) - birthDay.get(Calendar.MONTH);
        // Whole months between the two dates. For example, 1 year and -3 months gives 9.
        long ageInMonths = yearsInBetween * 12 + monthsDiff;
        long age = yearsInBetween;
        System.out.println("Number of months since James gosling born : " + ageInMonths);
        System.out.println("Sir James Gosling's age : " + age);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onSuccess(int responseCode, String response) {
        System.out.println("------response" + response);
        // The response is kept in a field before the thread starts, so the handler can read it
        // once it receives the message.
        if (responseCode == REQ_CODE_MEMBER_STATUS_AND_DATA) {
            showProgressDialog("Please Wait! Data Fetching...");
            memberStatusResponse = response;
            Thread thread = new Thread() {
                @Override
                public void run() {
                    handlMemberStatusData.sendEmptyMessage(0);
                }
            };
            thread.start();
        } else if (responseCode == REQ_CODE_VALIDATE_MEMBER_ELIGIBILITY_DATE) {
            showProgressDialog("Please Wait! Date Validating...");
            validateMemberDateEligibilityResponse = response;
            System.out.print("Response For Date Validation :- " + validateMemberDateEligibilityResponse);
            JSONObject jobj = null;
            try {
                jobj = new JSONObject(validateMemberDateEligibilityResponse);
                // Only the prefix of the status is compared, so any status starting with "200"
                // counts as eligible and moves on to fetching the economic status.
                if (jobj.getString("status").startsWith("200")) {
                    closeProgressDialog();
                    getMembersEconomicStatus();
                } else if (jobj.getString("status").startsWith("100")) {
                    sp_member.setSelection(0);
                    Helper.AlertMesg(VOA_Members_Form.this, jobj.getString("message").toString().trim());
                    closeProgressDialog();
                } else {
                    sp_member.setSelection(0);
                    Helper.AlertMesg(VOA_Members_Form.this, jobj.getString("message").toString().trim());
                    closeProgressDialog();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else if (responseCode == REQ_CODE_VOA_SUBMIT_DATA) {
            showProgressDialog("Please Wait! Data Submitting...");
            strResponse = response;
            Thread thread = new Thread() {
                @Override
                public void run() {
                    handlerVoaSubmitData.sendEmptyMessage(0);
                }
            };
            thread.start();
        }
    }

    @Override
    public void onError(int responseCode, String error) {

        // Only a validation failure resets the member selection. The other failures just show a
        // toast.
        if (responseCode == REQ_CODE_MEMBER_STATUS_AND_DATA) {
            showToast("Failed! Try Again", Toast.LENGTH_LONG);
        } else if (responseCode == REQ_CODE_VOA_SUBMIT_DATA) {
            showToast("Failed! Try Again", Toast.LENGTH_LONG);
        } else if (responseCode == REQ_CODE_VALIDATE_MEMBER_ELIGIBILITY_DATE) {
            sp_member.setSelection(0);
            showToast("Failed! Try Again", Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Pressing OK starts a fresh copy of this screen and finishes the current one, which empties
     * the form.
     */
    private void showDlgNavigation(String message) {
        new AlertDialog.Builder(VOA_Members_Form.this).setTitle("Message!").setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent in = new Intent(VOA_Members_Form.this, VOA_Members_Form.class);
                        startActivity(in);
                        finish();
                    }
                }).show();
    }

    @Override
    public void onBackPressed() {
        // Back always returns to the main menu and closes this screen instead of popping the back
        // stack.
        Intent in = new Intent(this, VOA_Member_Vo_MainMenu.class);
        startActivity(in);
        finish();
        finish();

    }

    /**
     * The q3 to q7 picker fragments behave the same way: the default is today and future dates
     * cannot be picked.
     */
    public static class DatePickerFragmentq7_loan extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog mDatePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
            // Dates after the current moment cannot be selected.
            mDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

            mDatePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });

            return mDatePickerDialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            // DatePicker months are 0-based, so 1 is added before zero-padding. For example, month
            // 2 becomes "03" and day 5 becomes "05".
            month = month + 1;
            String monthValue = "" + month;
            String dayValue = "" + day;
            if (month < 10) {
                monthValue = "0" + month;
            }
            if (day < 10) {
                dayValue = "0" + day;
            }

        }
    }

    public static class DatePickerFragmentq6_loan extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog mDatePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
            mDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

            mDatePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });

            return mDatePickerDialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            // DatePicker months are 0-based, so 1 is added before both values are padded to two
            // digits.
            month = month + 1;
            String monthValue = "" + month;
            String dayValue = "" + day;
            if (month < 10) {
                monthValue = "0" + month;
            }
            if (day < 10) {
                dayValue = "0" + day;
            }

        }
    }

    public static class DatePickerFragmentq5_loan extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog mDatePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
            mDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

            mDatePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });

            return mDatePickerDialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            // DatePicker months are 0-based, so 1 is added before both values are padded to two
            // digits.
            month = month + 1;
            String monthValue = "" + month;
            String dayValue = "" + day;
            if (month < 10) {
                monthValue = "0" + month;
            }
            if (day < 10) {
                dayValue = "0" + day;
            }

        }
    }

    public static class DatePickerFragmentq4_loan extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog mDatePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
            mDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

            mDatePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });

            return mDatePickerDialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            // DatePicker months are 0-based, so 1 is added before both values are padded to two
            // digits.
            month = month + 1;
            String monthValue = "" + month;
            String dayValue = "" + day;
            if (month < 10) {
                monthValue = "0" + month;
            }
            if (day < 10) {
                dayValue = "0" + day;
            }

        }
    }

    public static class DatePickerFragmentq3_loan extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog mDatePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
            mDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

            mDatePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });

            return mDatePickerDialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            // DatePicker months are 0-based, so 1 is added before both values are padded to two
            // digits.
            month = month + 1;
            String monthValue = "" + month;
            String dayValue = "" + day;
            if (month < 10) {
                monthValue = "0" + month;
            }
            if (day < 10) {
                dayValue = "0" + day;
            }

        }
    }
}
