package app.core;

import com.renvevan.common.filter_drawers.workrate.FilterWorkRateDialog;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Opens the work rate filter dialog with the current filters.
 */
@Getter
@AllArgsConstructor
public class FilterWorkRateEvent {
    private List<FilterParam> selected;
    private FilterWorkRateDialog.OnWorkRateSelectedListener listener;
}
