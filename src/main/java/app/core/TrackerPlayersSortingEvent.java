package app.core;

import com.renvevan.mvp.tracker_hub.tabs.dialogs.TrackerPlayersSortingDialog;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Opens the sorting dialog of the tracked players with the current sort.
 */
@Getter
@AllArgsConstructor
public class TrackerPlayersSortingEvent {
    private List<FilterParam> selected;
    private TrackerPlayersSortingDialog.SortSelectionListener listener;
}
