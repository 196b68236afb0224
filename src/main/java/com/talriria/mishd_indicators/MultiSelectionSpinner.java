package com.talriria.mishd_indicators;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Spinner that lets the user tick several items in a dialog. Item 0 of every list is the
 * placeholder ("Select"): it stands for "nothing chosen" and is never ticked with other items.
 */
public class MultiSelectionSpinner extends Spinner implements DialogInterface.OnMultiChoiceClickListener {

    public interface OnMultipleItemsSelectedListener {
        void selectedIndices(List<Integer> indices);

        void selectedStrings(List<String> strings);
    }

    String[] _items = new String[0];
    boolean[] mSelection = new boolean[0];
    boolean[] mPending = new boolean[0];
    ArrayAdapter<String> simple_adapter;
    OnMultipleItemsSelectedListener listener;

    public MultiSelectionSpinner(Context context) {
        super(context);
        init(context);
    }

    public MultiSelectionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        simple_adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item);
        super.setAdapter(simple_adapter);
    }

    public void setListener(OnMultipleItemsSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // The dialog lists the items after the placeholder.
        mPending[which + 1] = isChecked;
    }

    @Override
    public boolean performClick() {
        if (_items.length < 2) {
            return true;
        }
        mPending = mSelection.clone();
        boolean[] checked = Arrays.copyOfRange(mPending, 1, mPending.length);
        new AlertDialog.Builder(getContext())
                .setMultiChoiceItems(Arrays.copyOfRange(_items, 1, _items.length), checked, this)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mSelection = mPending;
                        selectionChanged();
                    }
                }).show();
        return true;
    }

    public void setItems(String[] items) {
        _items = items;
        mSelection = new boolean[_items.length];
        showSelection();
    }

    public void setItems(List<String> items) {
        setItems(items.toArray(new String[0]));
    }

    /** Index 0 clears the choice; any other index becomes the only item chosen. */
    @Override
    public void setSelection(int index) {
        Arrays.fill(mSelection, false);
        if (index > 0 && index < mSelection.length) {
            mSelection[index] = true;
        }
        showSelection();
    }

    /** Ticks exactly the given item indices and tells the listener, as a pick in the dialog does. */
    public void setSelectionIds(List<Integer> ids) {
        Arrays.fill(mSelection, false);
        for (Integer id : ids) {
            if (id > 0 && id < mSelection.length) {
                mSelection[id] = true;
            }
        }
        selectionChanged();
    }

    private void selectionChanged() {
        showSelection();
        if (listener != null) {
            listener.selectedIndices(getSelectedIndices());
            listener.selectedStrings(getSelectedStrings());
        }
    }

    private void showSelection() {
        simple_adapter.clear();
        List<String> strings = getSelectedStrings();
        simple_adapter.add(strings.isEmpty() ? (_items.length > 0 ? _items[0] : "") : String.join(", ", strings));
    }

    private List<String> getSelectedStrings() {
        List<String> strings = new ArrayList<String>();
        for (int i = 1; i < _items.length; i++) {
            if (mSelection[i]) {
                strings.add(_items[i]);
            }
        }
        return strings;
    }

    /** The chosen indices in item order, or [0] when nothing is chosen. */
    public List<Integer> getSelectedIndices() {
        List<Integer> selection = new ArrayList<Integer>();
        for (int i = 1; i < _items.length; i++) {
            if (mSelection[i]) {
                selection.add(i);
            }
        }
        if (selection.isEmpty()) {
            selection.add(0);
        }
        return selection;
    }

    private String joinSelectedIndices(String separator) {
        StringBuilder sb = new StringBuilder();
        for (Integer index : getSelectedIndices()) {
            sb.append(sb.length() == 0 ? "" : separator).append(index);
        }
        return sb.toString();
    }

    /** The chosen indices joined by commas, e.g. "1,3"; "0" when nothing is chosen. */
    public String getSelectedIndexs_() {
        return joinSelectedIndices(",");
    }

    /** The chosen indices joined by '*', e.g. "1*3", as the server takes them; "0" when nothing is chosen. */
    public String getSelectedIndexs_star() {
        return joinSelectedIndices("*");
    }

    /** One '*'-separated slot per item after the placeholder: its index when chosen, else "null". */
    public String getSelectedIndexs_new() {
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i < _items.length; i++) {
            sb.append(i == 1 ? "" : "*").append(mSelection[i] ? String.valueOf(i) : "null");
        }
        return sb.toString();
    }
}
