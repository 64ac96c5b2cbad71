package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Tells the compare screen which row the next chem style choice is for.
 */
@Getter
@AllArgsConstructor
public class SelectedIndexEvent {
    private int index;
}
