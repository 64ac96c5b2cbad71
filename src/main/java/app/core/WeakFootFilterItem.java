/*
 * Weak-foot filter list item: getCount returns its layout resource id, and the selected flag
 * defaults to false via the no-argument constructor.
 */
package app.core;

import com.renvevan.R;

public class WeakFootFilterItem implements Countable {

    private boolean weakFootSelected;

    public WeakFootFilterItem(boolean weakFootSelected) {
        this.weakFootSelected = weakFootSelected;
    }

    @Override
    public int getCount() {
        return R.layout.item_filter_skills_weak_foot;
    }

    public WeakFootFilterItem() {
        this.weakFootSelected = false;
    }


    public boolean isWeakFootSelected() {
        return weakFootSelected;
    }

}
