package app.core;

import com.renvevan.R;

/**
 * Stateless row of the filter list. getCount returns its layout resource id.
 */
public class FilterGenderItem implements Countable {
    @Override
    public int getCount() {
        return R.layout.item_filter_gender;
    }
}
