package app.core;

import com.renvevan.R;



/**
 * The height and weight row of the filters list.
 */
public class FilterItemData implements Countable {

    @Override
    public int getCount() {
        return R.layout.item_filter_height_weight;
    }
}
