/*
 * Event holding a list of FilterLeague items, with a Lombok getter, equals, hashCode and toString.
 */
package app.core;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class SearchFilterLeaguesReturnedEvent {
    private List<FilterLeague> items;

    public SearchFilterLeaguesReturnedEvent(List<FilterLeague> items) {
        this.items = items;
    }
}
