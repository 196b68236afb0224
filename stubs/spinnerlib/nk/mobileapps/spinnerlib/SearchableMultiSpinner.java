/*
 * Stand-in for the nk.mobileapps.spinnerlib library (not served by any registry): a
 * multi-choice field. It shows the chosen names, joined by ", "; a tap (when enabled)
 * opens a dialog with a check box per choice, and OK applies the choice and tells the
 * listener. Selections set from code (setItemIDs, setSelection, clearSelections) do not
 * call the listener.
 */
package nk.mobileapps.spinnerlib;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SearchableMultiSpinner extends TextView {

	public interface SpinnerListener {
		/**
		 * @param view          the spinner whose selection changed
		 * @param selectedItems the chosen items, in list order
		 * @param allItems      every item, each with its selected flag
		 */
		void onItemsSelected(View view, List<SpinnerData> selectedItems, List<SpinnerData> allItems);
	}

	private List<SpinnerData> items = new ArrayList<SpinnerData>();
	private SpinnerListener listener;

	public SearchableMultiSpinner(Context context) {
		super(context);
		init();
	}

	public SearchableMultiSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setClickable(true);
		if (getHint() == null) {
			setHint("Select");
		}
	}

	public void setListener(SpinnerListener listener) {
		this.listener = listener;
	}

	public void setItems(List<SpinnerData> items) {
		this.items = items;
		showSelection();
	}

	public void setItems(List<SpinnerData> items, SpinnerListener listener) {
		this.listener = listener;
		setItems(items);
	}

	public List<SpinnerData> getSelectedItems() {
		List<SpinnerData> selected = new ArrayList<SpinnerData>();
		for (SpinnerData item : items) {
			if (item.isSelected()) {
				selected.add(item);
			}
		}
		return selected;
	}

	public List<String> getSelectedIds() {
		List<String> ids = new ArrayList<String>();
		for (SpinnerData item : getSelectedItems()) {
			ids.add(item.getId());
		}
		return ids;
	}

	/** Selects exactly the items whose id is in ids (e.g. a saved "2,5" split on commas). */
	public void setItemIDs(String[] ids) {
		List<String> wanted = new ArrayList<String>();
		for (String id : ids) {
			wanted.add(id.trim());
		}
		for (SpinnerData item : items) {
			item.setSelected(wanted.contains(item.getId()));
		}
		showSelection();
	}

	/** Spinner-style position: 0 (the prompt) clears the selection, n selects only the n-th item. */
	public void setSelection(int position) {
		for (int i = 0; i < items.size(); i++) {
			items.get(i).setSelected(i == position - 1);
		}
		showSelection();
	}

	public void clearSelections() {
		setSelection(0);
	}

	@Override
	public boolean performClick() {
		super.performClick();
		if (isEnabled()) {
			showChoiceDialog();
		}
		return true;
	}

	private void showChoiceDialog() {
		String[] names = new String[items.size()];
		final boolean[] checked = new boolean[items.size()];
		for (int i = 0; i < items.size(); i++) {
			names[i] = items.get(i).getName();
			checked[i] = items.get(i).isSelected();
		}
		new AlertDialog.Builder(getContext())
				.setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which, boolean isChecked) {
						checked[which] = isChecked;
					}
				})
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						for (int i = 0; i < items.size(); i++) {
							items.get(i).setSelected(checked[i]);
						}
						showSelection();
						if (listener != null) {
							listener.onItemsSelected(SearchableMultiSpinner.this, getSelectedItems(), items);
						}
					}
				})
				.setNegativeButton("Cancel", null)
				.show();
	}

	private void showSelection() {
		List<String> names = new ArrayList<String>();
		for (SpinnerData item : getSelectedItems()) {
			names.add(item.getName());
		}
		setText(String.join(", ", names));
	}
}
