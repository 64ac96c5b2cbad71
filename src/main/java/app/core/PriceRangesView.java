/*
 * Callback interface receiving loaded filter params, skill countables and a completion signal.
 */
package app.core;

import java.util.List;

public interface PriceRangesView {
    void onItemsLoaded(List<FilterParam> filterItems);

    void onFinished();

    void onSkillsLoaded(List<Countable> filterItems);
}
