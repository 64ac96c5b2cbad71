/*
 * A row model for one evolution builder step, holding title, player data, position, flags, count,
 * filter and action listener, plus a mutable search query and page size.
 */
package app.core;

import com.renvevan.R;
import com.renvevan.mvp.evolution_hub.dialogs.action.PlayerActionDialog;

/**
 * Item for steps in evolution builder
 */
public class EvolutionBuilderStepItem implements Countable {
    private String title;
    private PlayerInformationData item;
    private int position;
    private Boolean selected;
    private int count;
    private Boolean listener;
    private RepeatLimit filter;
    private String expandedFlag;
    private String searchQuery = null;
    /**
     * Starts at 622 until setPageSize changes it. The constructor does not set it.
     */
    private int pageSize = 622;

    private PlayerActionDialog.PlayerActionListener subtitle;

    public EvolutionBuilderStepItem(String title, PlayerInformationData item, int position, Boolean selected, int count, RepeatLimit searchData, Boolean listener, String expandedFlag, PlayerActionDialog.PlayerActionListener rfShortLabel) {
        this.title = title;
        this.item = item;
        this.position = position;
        this.selected = selected;
        this.count = count;
        // The searchData argument is stored in filter and returned by getFilter.
        this.filter = searchData;
        this.listener = listener;
        this.expandedFlag = expandedFlag;
        this.subtitle = rfShortLabel;
    }


    /**
     * Returns a layout resource id, not a count. The stored count is read through getCount2.
     */
    @Override
    public int getCount() {
        return R.layout.item_evolution_builder_steps;
    }

    public int getCount2() {
        return count;
    }

    public Boolean getSelected() {
        return selected;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Returns the PlayerActionListener passed as the last constructor argument.
     */
    public PlayerActionDialog.PlayerActionListener getListener() {
        return this.subtitle;
    }

    /**
     * Returns the expandedFlag constructor argument.
     */
    public String getSubtitle() {
        return this.expandedFlag;
    }

    public PlayerInformationData getItem() {
        return this.item;
    }

    public String getTitle() {
        return this.title;
    }

    public RepeatLimit getFilter() {
        return this.filter;
    }

    public int getPosition() {
        return this.position;
    }

    /**
     * Returns the Boolean stored in the listener field, which is the seventh constructor argument.
     */
    public Boolean getExpanded() {
        return this.listener;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
