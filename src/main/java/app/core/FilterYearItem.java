/*
 * List item holding a year string. getCount returns its layout resource id, and Lombok supplies
 * the constructor, the getter and equality on year.
 */
package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
public class FilterYearItem implements Countable {

    private String year;

    @Override
    public int getCount() {
        return R.layout.item_filter_year;
    }

    @Override
    public String toString() {
        return "GenericListFilterYearItem(year=" + getYear() + ")";
    }
}
