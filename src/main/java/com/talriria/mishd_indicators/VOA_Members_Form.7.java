package com.talriria.mishd_indicators;
import android.widget.AdapterView;
import android.widget.RadioButton;

import com.blue.camlib.TalririaActivity;
import com.blue.camlib.network.ResponseListener;
import com.blue.camlib.utils.Helper;

import nk.mobileapps.spinnerlib.SearchableMultiSpinner;

/**
 * Form screen for members; it listens for responses, spinner item selection and clicks, and for
 * changes in the searchable multi-select spinners.
 */
public class VOA_Members_Form extends TalririaActivity implements ResponseListener,
        AdapterView.OnItemSelectedListener,
        SearchableMultiSpinner.SpinnerListener, AdapterView.OnItemClickListener {
    RadioButton rb_are_you_start_making_nutrition_food_yes;
    SearchableMultiSpinner spn_how_are_they_sold_to_making_food;
    SearchableMultiSpinner spn_how_are_they_sold_to_making_immediate_eating_food;
    SearchableMultiSpinner spn_list_of_immediate_eating_ingredients;
    SearchableMultiSpinner spn_list_of_storage_items;
    SearchableMultiSpinner spn_which_type_of_nutrition_food_making;

    // Checks that the follow-up lists for each selected nutrition food type are filled in;
    // focuses the first empty one and shows a message.
    private boolean validateForMakingNutritionFood()
    {
        // Stays true when the "yes" button is unchecked or no food type is selected, because the
        // loop then never sets it false.
        boolean isVlidate = true;
        // Selected ids are compared as strings, so only the exact values "1" and "2" trigger a
        // check; any other id passes.
        for(int i=0;i<spn_which_type_of_nutrition_food_making.getSelectedIds().size();i++) {
            // For id "1" the storage item list is checked before the how-sold list, so the user
            // fixes the earlier question first.
            if(rb_are_you_start_making_nutrition_food_yes.isChecked() && spn_which_type_of_nutrition_food_making.getSelectedIds().get(i).equals("1") && spn_list_of_storage_items.getSelectedIds().size()==0)
            {
                isVlidate = false;
                Helper.setViewFocus(spn_list_of_storage_items);
                showToast("\u0c26\u0c2f\u0c1a\u0c47\u0c38\u0c3f \u0c28\u0c3f\u0c32\u0c4d\u0c35 \u0c09\u0c02\u0c21\u0c41 \u0c2a\u0c26\u0c3e\u0c30\u0c4d\u0c27\u0c3e\u0c32\u0c41 \u0c1c\u0c3e\u0c2c\u0c3f\u0c24\u0c3e (\u0c2a\u0c4d\u0c30\u0c36\u0c4d\u0c28 \u0c28\u0c46\u0c02:4.9) \u0c0e\u0c02\u0c1a\u0c41\u0c15\u0c4b\u0c02\u0c21\u0c3f .......", 0);
                // Stop at the first failure so only one field gets focus and only one message
                // shows.
                break;
            }
            else if(rb_are_you_start_making_nutrition_food_yes.isChecked() && spn_which_type_of_nutrition_food_making.getSelectedIds().get(i).equals("2") && spn_list_of_immediate_eating_ingredients.getSelectedIds().size()==0)
            {
                isVlidate = false;
                Helper.setViewFocus(spn_list_of_immediate_eating_ingredients);
                showToast("\u0c26\u0c2f\u0c1a\u0c47\u0c38\u0c3f \u0c35\u0c46\u0c02\u0c1f\u0c28\u0c47 \u0c24\u0c3f\u0c28\u0c47 \u0c2a\u0c26\u0c3e\u0c30\u0c4d\u0c27\u0c3e\u0c32\u0c41 \u0c1c\u0c3e\u0c2c\u0c3f\u0c24\u0c3e (\u0c2a\u0c4d\u0c30\u0c36\u0c4d\u0c28 \u0c28\u0c46\u0c02:4.10) \u0c0e\u0c02\u0c1a\u0c41\u0c15\u0c4b\u0c02\u0c21\u0c3f .......", 0);
                break;
            }
            else if(rb_are_you_start_making_nutrition_food_yes.isChecked() && spn_which_type_of_nutrition_food_making.getSelectedIds().get(i).equals("1") && spn_how_are_they_sold_to_making_food.getSelectedIds().size()==0)
            {
                // This branch is reached only when the storage item list for id "1" is already
                // filled.
                isVlidate = false;
                Helper.setViewFocus(spn_how_are_they_sold_to_making_food);
                showToast("\u0c26\u0c2f\u0c1a\u0c47\u0c38\u0c3f \u0c24\u0c2f\u0c3e\u0c30\u0c41 \u0c1a\u0c47\u0c38\u0c3f\u0c28 \u0c28\u0c3f\u0c32\u0c4d\u0c35 \u0c09\u0c02\u0c21\u0c47 \u0c24\u0c3f\u0c28\u0c41\u0c2c\u0c02\u0c21\u0c3e\u0c30\u0c3e\u0c32\u0c41 \u0c0e\u0c32\u0c3e \u0c05\u0c2e\u0c4d\u0c2e\u0c41\u0c24\u0c41\u0c28\u0c4d\u0c28\u0c3e\u0c30\u0c41 \u0c1c\u0c3e\u0c2c\u0c3f\u0c24\u0c3e (\u0c2a\u0c4d\u0c30\u0c36\u0c4d\u0c28 \u0c28\u0c46\u0c02:4.11) \u0c0e\u0c02\u0c1a\u0c41\u0c15\u0c4b\u0c02\u0c21\u0c3f .......", 0);
                break;
            }
            else if(rb_are_you_start_making_nutrition_food_yes.isChecked() && spn_which_type_of_nutrition_food_making.getSelectedIds().get(i).equals("2") && spn_how_are_they_sold_to_making_immediate_eating_food.getSelectedIds().size()==0)
            {
                // This branch is reached only when the ingredient list for id "2" is already
                // filled.
                isVlidate = false;
                Helper.setViewFocus(spn_how_are_they_sold_to_making_immediate_eating_food);
                showToast("\u0c26\u0c2f\u0c1a\u0c47\u0c38\u0c3f \u0c24\u0c2f\u0c3e\u0c30\u0c41 \u0c1a\u0c47\u0c38\u0c3f\u0c28\u0c1f\u0c41\u0c35\u0c02\u0c1f\u0c3f \u0c35\u0c46\u0c02\u0c1f\u0c28\u0c47 \u0c24\u0c3f\u0c28\u0c47 \u0c24\u0c3f\u0c28\u0c41\u0c2c\u0c02\u0c21\u0c3e\u0c30\u0c3e\u0c32\u0c41 \u0c0e\u0c32\u0c3e \u0c05\u0c2e\u0c4d\u0c2e\u0c41\u0c24\u0c41\u0c28\u0c4d\u0c28\u0c3e\u0c30\u0c41 \u0c1c\u0c3e\u0c2c\u0c3f\u0c24\u0c3e (\u0c2a\u0c4d\u0c30\u0c36\u0c4d\u0c28 \u0c28\u0c46\u0c02:4.12) \u0c0e\u0c02\u0c1a\u0c41\u0c15\u0c4b\u0c02\u0c21\u0c3f.......", 0);
                break;
            }
        }


        return isVlidate;
    }
}
