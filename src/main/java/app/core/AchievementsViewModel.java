package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The achievement category the user picked, shared by the activity's screens: the categories
 * lists set it, the category details screen observes it.
 */
public class AchievementsViewModel extends ViewModel {

    private final MutableLiveData<CategoryData> categoryData = new MutableLiveData<>();

    public void selectCategory(CategoryData category) {
        categoryData.setValue(category);
    }

    public void setSelected(CategoryData category) {
        selectCategory(category);
    }

    public LiveData<CategoryData> getCategoryData() {
        return categoryData;
    }
}
