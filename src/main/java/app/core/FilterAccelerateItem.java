package app.core;

import com.renvevan.R;



/**
 * The accelerate type row of the filters list.
 */
public class FilterAccelerateItem implements Countable {

    @Override
    public int getCount() {
        return R.layout.item_filter_accelerate;
    }
}
