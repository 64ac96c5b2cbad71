package app.core;

import com.renvevan.common.filter_drawers.name.FilterNameDialog;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Opens the player name filter dialog.
 */
@Getter
@AllArgsConstructor
public class FilterNameEvent {
    private FilterNameDialog.SearchListener listener;
}
