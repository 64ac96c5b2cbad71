/*
 * List item that pairs an achievement with an item width. getCount returns the item_achievement
 * layout resource id, and Lombok supplies the constructor, getters and equality.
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
public class GenericListItemAchievement implements Countable {

    private Achievement achievement;
    private int itemWidth;

    @Override
    public int getCount() {
        return R.layout.item_achievement;
    }


}
