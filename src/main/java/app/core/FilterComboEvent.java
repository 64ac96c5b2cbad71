package app.core;

import com.renvevan.common.filter_drawers.combo.FilterComboDialog;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Opens the evolution combination filter dialog with the current filters.
 */
@Getter
@AllArgsConstructor
public class FilterComboEvent {
    private List<FilterParam> selected;
    private FilterComboDialog.ComboFiltersListener listener;
}
