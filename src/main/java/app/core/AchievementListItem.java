package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * An achievement tile of a category row, itemWidth pixels wide.
 */
@Getter
@AllArgsConstructor
public class AchievementListItem implements Countable {

    private Achievement achievement;
    private int itemWidth;

    @Override
    public int getCount() {
        return R.layout.item_achievement;
    }
}
