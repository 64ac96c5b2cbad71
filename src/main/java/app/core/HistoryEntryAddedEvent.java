package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A filter set the user saved under a name.
 */
@Getter
@AllArgsConstructor
public class HistoryEntryAddedEvent {
    private FavoriteFilter entry;
}
