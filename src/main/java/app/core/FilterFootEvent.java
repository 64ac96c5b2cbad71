package app.core;

import com.renvevan.common.filter_drawers.foot.FilterFootDialog;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Opens the preferred foot filter dialog with the current filters.
 */
@Getter
@AllArgsConstructor
public class FilterFootEvent {
    private List<FilterParam> selected;
    private FilterFootDialog.FootSelectionListener listener;
}
