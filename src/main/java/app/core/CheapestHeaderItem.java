/*
 * Holds one rating string for a header list row, with Lombok generating the constructor, getter
 * and value equality.
 */
package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
public class CheapestHeaderItem implements Countable {

    private String rating;

    @Override
    public int getCount() {
        // Returns the row's layout resource id, not a count.
        return R.layout.item_home_cheapest_header;
    }

    @Override
    public String toString() {
        return "GenericListItemHomeCheapestHeader(rating=" + getRating() + ")";
    }
}
