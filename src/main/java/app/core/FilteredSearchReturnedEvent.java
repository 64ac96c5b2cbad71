package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The players found by a filtered search; empty when the search failed.
 */
@Getter
@AllArgsConstructor
public class FilteredSearchReturnedEvent {

    private List<PlayerItem> items;
}
