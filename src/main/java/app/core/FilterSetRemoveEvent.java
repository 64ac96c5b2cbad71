package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Drops the recent filter group at this position of the history.
 */
@Getter
@AllArgsConstructor
public class FilterSetRemoveEvent {
    private int position;
}
