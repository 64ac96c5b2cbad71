/*
 * A reward type row of the import analyzer's filter list, holding its title and whether it is the
 * final row.
 */
package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RewardFilterItem implements Countable {

    private boolean last;
    private String title;

    public RewardFilterItem(String title) {
        this.title = title;
    }

    @Override
    public int getCount() {
        // Returns the layout resource that draws the row, not a number of items.
        return R.layout.item_import_analyzer_reward_types;
    }
}
