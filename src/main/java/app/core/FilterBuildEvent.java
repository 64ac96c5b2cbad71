package app.core;

import com.renvevan.common.filter_drawers.build.FilterBuildDialog;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Opens the height and weight filter dialog with the current filters.
 */
@Getter
@AllArgsConstructor
public class FilterBuildEvent {
    private List<FilterParam> selected;
    private FilterBuildDialog.FilterResultListener listener;
}
