package app.core;

import com.renvevan.R;

import lombok.Getter;

/**
 * An achievement category row of a profile: the category, how wide its achievement tiles are,
 * and whether unachieved achievements are shown too.
 */
@Getter
public class AchievementCategoryItem implements ListItem {

    private CategoryData achievementCategory;

    private int itemsWidth;

    private boolean showNotAchieved;

    @Override
    public int getCount() {
        return R.layout.item_achievement_category;
    }

    public AchievementCategoryItem(CategoryData achievementCategory, int itemsWidth, boolean showNotAchieved) {
        this.achievementCategory = achievementCategory;
        this.itemsWidth = itemsWidth;
        this.showNotAchieved = showNotAchieved;
    }
}
