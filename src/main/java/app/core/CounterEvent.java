package app.core;

import lombok.Setter;

import lombok.Getter;
import lombok.AllArgsConstructor;

/**
 * An index counted by the price screen.
 */
@Getter
@AllArgsConstructor
@Setter
public class CounterEvent {
    private int count;
}
