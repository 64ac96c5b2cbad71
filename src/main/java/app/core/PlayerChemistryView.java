/*
 * Contract for a player chemistry screen: a presenter reads the year, title, subtitle, footer and
 * count from it and pushes back player data, the loading state, grouped and filtered list arrays,
 * and the style options.
 */
package app.core;

import java.util.List;

public interface PlayerChemistryView {
    String getYear();

    String getTitle();

    String getSubtitle();

    String getFooter();

    void showPlayer(PlayerInformationData playerInformation);

    void showPlayerWithLabel(PlayerInformationData playerInformation, String label);

    void setLoading(boolean show);

    void showGroups(List<Countable>[] dataArray);

    void showFilteredGroups(List<Countable>[] dataArray);

    /** Shows the chemistry style options. */
    void showCommonItems(List<Countable> dataList);

    /** Replaces the chemistry style options already shown. */
    void updateCommonItems(List<Countable> dataList);

    Integer getCount();
}
