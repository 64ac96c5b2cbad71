/*
 * An event wrapping one SquadUntradableResponse. Lombok generates its constructor, equality,
 * toString and getter.
 */
package app.core;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@AllArgsConstructor
@EqualsAndHashCode
@ToString
public class SquadUntradableReturnedEvent {
    @Getter private final SquadUntradableResponse response;
}
