package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Shows or hides the bottom menu of the main window.
 */
@Getter
@AllArgsConstructor
public class MenuVisibilityEvent {
    private boolean visible;
}
