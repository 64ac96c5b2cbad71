/*
 * List item holding a position group and a last-item flag; getCount returns its layout resource
 * id. getPositionGroup and isLast return the same values as the generated getItem and isLastItem.
 */
package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
public class RppMaxItem implements Countable {

    private PositionGroup item;
    private boolean isLastItem;

    @Override
    public int getCount() {
        return R.layout.item_rpp_max;
    }

    @Override
    public String toString() {
        return "GenericListItemRppMax(item=" + getItem() + ", isLastItem=" + isLastItem() + ")";
    }

    public PositionGroup getPositionGroup() {
        return item;
    }

    public boolean isLast() {
        return isLastItem;
    }
}
