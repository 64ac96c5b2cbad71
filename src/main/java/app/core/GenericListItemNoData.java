/*
 * Placeholder list item whose count returns the empty-state layout resource id.
 */
package app.core;

import com.renvevan.R;

import lombok.Data;

@Data
public class GenericListItemNoData implements Countable {

    @Override
    public int getCount() {
        return R.layout.item_no_data;
    }
}
