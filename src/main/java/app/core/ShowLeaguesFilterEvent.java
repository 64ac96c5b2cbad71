/*
 * Event with one flag, isForClubSelection; Lombok generates its constructor, getter, equals,
 * hashCode and toString.
 */
package app.core;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
public class ShowLeaguesFilterEvent {
    private boolean isForClubSelection;
}
