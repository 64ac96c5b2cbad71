package app.core;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * The achievement category details screen, as AchievementCategoryDetailsPresenter fills it from the category the
 * activity's AchievementsViewModel holds.
 */
public interface StatsView {

    LifecycleOwner getLifecycleOwner();

    FragmentActivity getHostActivity();

    void showCategory(String name, String description, List<Countable> achievements);

    /** The view model is the activity's, shared with the screen the category was picked on. */
    default ViewModelStoreOwner getViewModelOwner() {
        return getHostActivity();
    }

    default void showStats(String title, String completion, List<ListItem> rows) {
        showCategory(title, completion, new ArrayList<Countable>(rows));
    }
}
