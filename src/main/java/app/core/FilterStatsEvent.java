package app.core;

import com.renvevan.common.filter_drawers.stats.FilterStatsDialog;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Opens the stats filter dialog with the current filters.
 */
@Getter
@AllArgsConstructor
public class FilterStatsEvent {
    private List<FilterParam> selected;
    private FilterStatsDialog.StatsApplyListener listener;
}
