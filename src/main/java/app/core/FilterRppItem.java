/*
 * getCount returns the item_filter_rpp layout resource id, not a count.
 */
package app.core;

import com.renvevan.R;

public class FilterRppItem implements Countable {

	@Override
	public int getCount() {
		return R.layout.item_filter_rpp;
	}
}
