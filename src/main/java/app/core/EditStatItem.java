package app.core;

import com.renvevan.R;

/**
 * The edit button of a stat in the stats calculator: a tap opens the value slider for the stat.
 */
public class EditStatItem extends StatCalculatorItem implements Countable {

    public EditStatItem(String name, Integer value) {
        super(name, value);
    }

    @Override
    public int getCount() {
        return R.layout.item_edit_stat;
    }
}
