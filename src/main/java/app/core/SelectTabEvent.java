package app.core;

import lombok.Getter;
import lombok.AllArgsConstructor;

/**
 * Asks a tabbed screen to switch to the tab at this index.
 */
@Getter
@AllArgsConstructor
public class SelectTabEvent {
    private int tab;
}
