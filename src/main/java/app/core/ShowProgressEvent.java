package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Shows or hides the loading mark of the main window.
 */
@Getter
@AllArgsConstructor
public class ShowProgressEvent {
    private boolean visible;
}
