/*
 * List row model holding an achievement category, an item width and a show-not-achieved flag, with
 * Lombok accessors, equality and toString.
 */
package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
public class GenericListItemAchievementCategory implements Countable {
    private CategoryData achievementCategory;
    private int itemsWidth;
    private boolean isShowNotAchieved;

    /**
     * Returns the row's layout resource id.
     */
    @Override
    public int getCount() {
        return R.layout.item_achievement_category;
	}
}
