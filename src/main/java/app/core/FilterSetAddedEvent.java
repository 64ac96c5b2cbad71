package app.core;

import lombok.Getter;
import lombok.AllArgsConstructor;

/**
 * A filter set saved to the favourites.
 */
@Getter
@AllArgsConstructor
public class FilterSetAddedEvent {
    private FilterGroup filterSet;
}
