/*
 * Filter list row pairing a body type with a settable selected flag. getCount returns the row's
 * layout resource, not a count, and Lombok generates the constructor, getters, equals and
 * hashCode.
 */
package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
public class BodyTypeFilterItem implements Countable {
    private BodyType bodyType;
    @Setter
    private boolean isSelected;

    @Override
    public int getCount() {
        return R.layout.item_filter_body_type;
    }

    @Override
    public String toString() {
        return "GenericListFilterBodyTypeItem(bodyType=" + getBodyType() + ", isSelected=" + isSelected() + ")";
    }
}
