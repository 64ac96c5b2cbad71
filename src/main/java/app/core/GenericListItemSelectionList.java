/*
 * Lombok-built value for one selection-list row, holding the item model and whether it is the last
 * row.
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
public class GenericListItemSelectionList implements Countable {

    private SelectionListItemModel itemModel;
    private boolean isLastItem;

    /**
     * Returns the row's layout resource id, not a count of items.
     */
    @Override
    public int getCount() {
        return R.layout.item_selection_list;
    }
}
