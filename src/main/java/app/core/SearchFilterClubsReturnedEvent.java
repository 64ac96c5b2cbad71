/*
 * Event carrying a list of clubs; Lombok supplies the constructor, getter, equality and toString.
 */
package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@AllArgsConstructor
@EqualsAndHashCode
@ToString
public class SearchFilterClubsReturnedEvent {
    private List<Club> items;
}
