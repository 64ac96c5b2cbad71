/*
 * Event carrying one squad response, with Lombok-generated constructor, getter, equality and
 * toString.
 */
package app.core;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@AllArgsConstructor
@EqualsAndHashCode
@ToString
public class GetSquadReturnedEvent {
    private final SquadContentResponse squad;
}
