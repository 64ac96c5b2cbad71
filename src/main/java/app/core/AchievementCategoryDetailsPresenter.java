/*
 * Shows one achievement category. observeStats subscribes to the category data of the shared
 * AchievementsViewModel, and each update becomes a title, a summary line and rows of up to three
 * visible achievements for the attached view. attach must be called before observeStats, because
 * observeStats does nothing while no view is set. unregisterScreen drops the view.
 */
package app.core;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AchievementCategoryDetailsPresenter extends BasePresenter {
    private StatsView view;

    private void onStatsLoaded(CategoryData data) {
        if (data != null) {
            String totalStats = data.getTitle();
            if (data.getProgress() != null && data.getTotal() != null) {
                // For example, title "Gold" with progress 4 and total 10 gives "Gold 4/10". If
                // either count is null, only the title is shown. Locale.ENGLISH keeps the digits
                // ASCII whatever the device locale.
                totalStats = String.format(Locale.ENGLISH, "%s %d/%d", data.getTitle(), data.getProgress(), data.getTotal());
            }
            view.showStats(data.getTitle(), totalStats, buildRows(data.getItems()));
        }
    }

    private List<ListItem> buildRows(List<Achievement> items) {
        List<ListItem> rows = new ArrayList<>();
        if (items != null) {
            // Each cell is a third of the screen width after 24dp is taken off, so three cells
            // fill a row.
            float width = (ViewUtils3.getScreenWidth() - ViewUtils3.dpToPx(24f)) / 3.0f;
            int errorWidth = Math.round(width);
            // If the computed width rounds to zero, a fixed 110dp width is used so cells are never
            // collapsed.
            if (errorWidth == 0) {
                errorWidth = ViewUtils3.dpToPx(110.0f);
            }
            List<Achievement> currentItems = new ArrayList<>();
            for (Achievement achievement : items) {
                // A null hidden flag counts as visible; only an explicit true skips the
                // achievement.
                boolean invisible = achievement.getHidden() != null && achievement.getHidden();
                if (invisible) {
                    continue;
                }
                // A full row is flushed before the next achievement is added, so 7 visible items
                // give rows of 3, 3 and 1.
                if (currentItems.size() == 3) {
                    CategoryData data = new CategoryData();
                    // The list is copied because currentItems is cleared and reused for the next
                    // row.
                    data.setItems(new ArrayList<>(currentItems));
                    rows.add(new AchievementCategoryItem(data, errorWidth, true));
                    currentItems.clear();
                }
                currentItems.add(achievement);
            }
            if (!currentItems.isEmpty()) {
                CategoryData data = new CategoryData();
                data.setItems(new ArrayList<>(currentItems));
                rows.add(new AchievementCategoryItem(data, errorWidth, true));
            }
        }
        return rows;
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    public void observeStats() {
        if (view == null) return;
        new ViewModelProvider(view.getViewModelOwner()).get(AchievementsViewModel.class).getCategoryData().observe(view.getLifecycleOwner(), this::onStatsLoaded);
    }

    public void attach(StatsView view) {
        super.registerEventBus();
        this.view = view;
    }
}
