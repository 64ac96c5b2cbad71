package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The soft keyboard shown (selected) or hidden, with its height in pixels (item).
 */
@Getter
@AllArgsConstructor
public class SelectionToggleEvent {
    private boolean selected;
    private int item;
}
