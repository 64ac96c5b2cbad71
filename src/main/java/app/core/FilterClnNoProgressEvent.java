package app.core;

import com.renvevan.common.filter_drawers.cln.FilterClnDialog;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Same picker as FilterClnEvent, opened over a dialog that stays on screen (no progress shown
 * and nothing dismissed first).
 */
@Getter
@AllArgsConstructor
public class FilterClnNoProgressEvent {
    private int type;
    private boolean applyOnSelect;
    private String year;
    private List<FilterParam> items;
    private FilterClnDialog.ClnFiltersListener listener;
}
