package app.core;

import com.renvevan.common.filter_drawers.version.FilterVersionDialog;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the card version picker of the year's database: gameVersion is its mode code, the
 * flags show the year filter, the switch, the apply/reset bar and the "all" row, yearIndex is the
 * year preselected, and preselected the versions already applied.
 */
@Getter
@AllArgsConstructor
public class FilterVersionEvent {
    private String year;
    private int gameVersion;
    private boolean showYearFilter;
    private boolean showSwitch;
    private boolean showApplyReset;
    private boolean showAll;
    private int yearIndex;
    private List<FilterParam> preselected;
    private FilterVersionDialog.ApplyListener listener;
}
