/*
 * Wraps one saved squad summary; Lombok supplies both constructors and the accessors.
 */
package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * One community squad row of the squads list.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class SquadListEntry implements Countable {

    private SavedSquadSummary squad;

    /**
     * Yields the row's layout resource id, not a count of anything.
     */
    @Override
    public int getCount() {
        return R.layout.item_community_squad;
    }
}
