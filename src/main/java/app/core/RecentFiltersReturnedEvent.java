/*
 * Event carrying a list of recent FilterGroup entries. Lombok generates its constructor, getter,
 * equality and toString.
 */
package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
public class RecentFiltersReturnedEvent {

    private List<FilterGroup> recentFilters;

}
