/*
 * Lombok-generated event holding a search value and a minimum rating, with getters, equality and
 * toString.
 */
package app.core;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
public class DoPlayerSearchFilteredByRatingEvent {
    private String value;
    private int minRating;
}
