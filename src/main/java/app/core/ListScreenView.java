/*
 * Interface a list screen implements so callers can drive it. Callers can set loading and error
 * state, and replace, filter, append or show items. They can also manage selection, filters,
 * scrolling, messages and dialogs, and query item and selection counts.
 */
package app.core;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import core.ErrorInfo;

public interface ListScreenView {
    void setLoading(boolean isLoading);

    boolean isLoading();

    void setItems(List<Countable> listItems);

    void setOptions(List<FilterParam> filterItems);

    void setFilteredItems(List<Countable> listItems);

    void clearSelection();

    FragmentManager getChildFragmentManager();

    void setError(@Nullable ErrorInfo throwable);

    void addItems(List<Countable> listItems);

    void showItems(List<Countable> listItems);

    void scrollToTop();

    void setVisible(boolean isVisible);

    void showMessage(boolean isError, String message);

    boolean isEmpty();

    int getItemCount();

    int getSelectedCount();

    void hideDialog();

    void resetFilters();

    void dismiss();
}
