package app.core;

import com.renvevan.common.filter_drawers.cln.FilterClnDialog;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the club, league or nation picker (type 478 club, 697 league, 924 nation) of the year's
 * database, with the filters already applied checked; applyOnSelect applies a pick at once
 * instead of on the apply button.
 */
@Getter
@AllArgsConstructor
public class FilterClnEvent {
    private int type;
    private boolean applyOnSelect;
    private String year;
    private List<FilterParam> items;
    private FilterClnDialog.ClnFiltersListener listener;
}
