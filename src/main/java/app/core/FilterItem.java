/*
 * List item that pairs two FilterOptions with a filter type, checked flag and label; getCount
 * returns its layout resource id rather than a count.
 */
package app.core;

import com.renvevan.R;

public class FilterItem implements Countable {
	private FilterOption firstOption;
	private FilterOption secondOption;
	private int filterType;
	private boolean checked = false;
	private String label = null;

	public FilterItem() {
	}

	@Override
	public int getCount() {
		return R.layout.item_filter_cln_2_items;
	}

	public FilterOption getFirstOption() {
		return firstOption;
	}

	public void setFirstOption(FilterOption firstOption) {
		this.firstOption = firstOption;
	}

	public FilterOption getSecondOption() {
		return secondOption;
	}

	public void setSecondOption(FilterOption secondOption) {
		this.secondOption = secondOption;
	}

	public int getFilterType() {
		return filterType;
	}

	public boolean isChecked() {
		return checked;
	}

	public String getLabel() {
		return label;
	}

	public FilterItem(int filterType, FilterOption first, FilterOption second, boolean checked, String label) {
		this.filterType = filterType;
		this.firstOption = first;
		this.secondOption = second;
		this.checked = checked;
		this.label = label;
	}

	/**
	 * Leaves checked false and label null.
	 */
	public FilterItem(int filterType, FilterOption first, FilterOption second) {
		this.filterType = filterType;
		this.firstOption = first;
		this.secondOption = second;
	}
}
