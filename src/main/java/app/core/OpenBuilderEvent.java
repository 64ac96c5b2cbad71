package app.core;

import lombok.Getter;
import lombok.AllArgsConstructor;

/**
 * Asks the main window to open the screen of a menu item.
 */
@Getter
@AllArgsConstructor
public class OpenBuilderEvent {
    private MenuItem2 menuItem;
}
