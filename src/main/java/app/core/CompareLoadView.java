package app.core;

import android.view.View;

import com.renvevan.ui.list.compare.CompareListItem;

import java.util.List;

/**
 * The screen or dialog that loads a saved compare set, as its presenter sees it.
 */
public interface CompareLoadView {

    void removeItem(int position);

    default void removeItemByKey(String key) {
    }

    default void setItems(List<? extends Countable> items) {
    }

    default void showItems(List<? extends CompareListItem> items) {
        setItems(items);
    }

    default void closeScreen() {
    }

    default void closeDialog() {
        closeScreen();
    }

    default View getMainLayout() {
        return null;
    }

    default View getProgressView() {
        return null;
    }
}
