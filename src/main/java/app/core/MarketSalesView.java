/*
 * Declares view callbacks for Countable items, showing content, hiding loading, and a child
 * FragmentManager.
 */
package app.core;

import androidx.fragment.app.FragmentManager;

import java.util.List;

public interface MarketSalesView {

    void setItems(List<Countable> countableList);

    void showContent();

    void hideLoading();

    FragmentManager getChildFragmentManager();
}
