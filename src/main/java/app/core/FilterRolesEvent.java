package app.core;

import com.renvevan.common.filter_drawers.roles.FilterRolesDialog;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Opens the roles filter dialog for a version (its search key) with the current filters.
 */
@Getter
@AllArgsConstructor
public class FilterRolesEvent {
    private String title;
    private List<FilterParam> selected;
    private FilterRolesDialog.ResultListener listener;
}
