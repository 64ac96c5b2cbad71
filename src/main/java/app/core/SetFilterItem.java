/*
 * Wraps an SBC set filter as a row of the import analyzer's set list, and copies its id, name and
 * icon into a SetInfo.
 */
package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SetFilterItem implements Countable {

    private SbcSetFilter t;

    /**
     * The constructor stores the same filter in both t and set.
     */
    private SbcSetFilter set;
    private SetInfo info;
    private SetItem setItem;

    public SetFilterItem(SbcSetFilter t) {
        this.t = t;
        this.set = t;
        // A null filter leaves info null. The constructor never fills setItem.
        if (t != null) {
            info = new SetInfo();
            info.setSetId(t.getId());
            info.setName(t.getName());
            info.setIcon(t.getIcon());
        }
    }

    @Override
    public int getCount() {
        return R.layout.item_import_analyzer_set;
    }
}
