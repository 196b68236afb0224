/*
 * Stand-in for the nk.mobileapps.spinnerlib library (not served by any registry): one
 * choice of a SearchableMultiSpinner, an id with a shown name and a selected flag.
 */
package nk.mobileapps.spinnerlib;

public class SpinnerData {

	private String id;
	private String name;
	private boolean selected;

	public SpinnerData() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
