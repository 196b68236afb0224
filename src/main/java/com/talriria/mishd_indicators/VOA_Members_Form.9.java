package com.talriria.mishd_indicators;
import android.widget.AdapterView;

import com.blue.camlib.TalririaActivity;
import com.blue.camlib.network.ResponseListener;
import java.util.ArrayList;
import java.util.List;

import nk.mobileapps.spinnerlib.SearchableMultiSpinner;
import nk.mobileapps.spinnerlib.SpinnerData;

public class VOA_Members_Form extends TalririaActivity implements ResponseListener, AdapterView.OnItemSelectedListener, SearchableMultiSpinner.SpinnerListener, AdapterView.OnItemClickListener {

    /**
     * Kept as a field, so it still holds the list from the last matched key after the method
     * returns.
     */
    String[] items;

    /*
     * Fills a searchable multi-spinner with the option list chosen by a numeric key ("1" to "7").
     */
    private void loadSearchableMultiSpinner(SearchableMultiSpinner searchableMultiSpinner, String numOfSpn) {

        // numOfSpn must not be null. A key outside "1" to "7" sets nothing here, so the list left
        // by an earlier call is loaded again.
        if (numOfSpn.equals("1")) {

            items = new String[]{"నిల్వ ఉండు పదార్ధాలు", "వెంటనే తినే పదార్ధాలు"};
        } else if (numOfSpn.equals("2")) {
            items = new String[]{"నిల్వ ఉండు పదార్ధాలు", "వెంటనే తినే పదార్ధాలు"};

        } else if (numOfSpn.equals("3")) {
            items = new String[]{"రాగి లడ్డు", "వేరుశనగ చిక్కి", "మల్టీ గ్రైన్ పౌడర్", "రాగి మాల్ట్",
                    "బిస్కెట్లు", "లడ్డు", "మిక్షర్", "చేగోడిలు", "చక్కిడాలు", "చెక్కలు", "ఇతరములు"};

        } else if (numOfSpn.equals("4")) {

            items = new String[]{"రొట్ట్లెలు", "పకోడీలు", "బజ్జీలు",
                    "పునుగులు", "దోస", "ఇడ్లీ", "ఇతరములు"};
        } else if (numOfSpn.equals("5")) {

            items = new String[]{"ఇంటింటికి వెళ్లి అమ్మడం", "ఆర్.ఆర్.సి", "మార్కెట్", "కిరాణా కొట్టులు", "ఇతరములు"};
        } else if (numOfSpn.equals("6")) {

            items = new String[]{"మార్కెట్", "సంతలో", "ఊరిలో బండి మీద", "హోటల్ లో", "ఇతరములు"};
        } else if (numOfSpn.equals("7")) {

            items = new String[]{"బరువులు తూచారు", "ఇంజక్షన్ చేసారు", "ట్యాబ్లెట్లు ఇచ్చారు",
                    "అనుబంద ఆహారం ఇచ్చారు", "రిఫెరల్ సర్వీసెస్"};
        }

        if (items.length > 0) {

            List<SpinnerData> l_spValues = new ArrayList<SpinnerData>();


            // spinner ids are the 1-based positions of the items
            for (int i = 0; i < items.length; i++) {
                SpinnerData spinnerData = new SpinnerData();
                // Ids follow array order: the third entry gets id "3", so reordering or inserting
                // entries changes the ids of the entries after it.
                spinnerData.setId(String.valueOf(i + 1));
                spinnerData.setName(items[i]);
                l_spValues.add(spinnerData);
            }
            // This activity is passed as the SpinnerListener, so selection callbacks come back to
            // it.
            searchableMultiSpinner.setItems(l_spValues, this);


        } else {
            List<SpinnerData> l_spValues = new ArrayList<SpinnerData>();

            searchableMultiSpinner.setItems(l_spValues, this);

        }
    }
}
