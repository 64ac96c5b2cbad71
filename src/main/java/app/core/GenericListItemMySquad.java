/*
 * Wraps a SavedSquadSummary as a list item. Its getCount returns the item_my_squad layout resource
 * id, not a count.
 */
package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
public class GenericListItemMySquad implements Countable {

    private SavedSquadSummary mySquad;

    @Override
    public int getCount() {
        return R.layout.item_my_squad;
    }

}
