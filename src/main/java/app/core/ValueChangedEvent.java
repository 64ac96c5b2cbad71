package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Posted when the comment composer moved by value pixels (the keyboard opened or closed).
 */
@Getter
@AllArgsConstructor
public class ValueChangedEvent {
    private int value;
}
