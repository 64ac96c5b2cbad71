/*
 * Event carrying one TopChemResponse, with Lombok generating its constructor, getter, equality and
 * toString.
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
public class GetPlayerTopChemReturnedEvent {
    TopChemResponse response;
}
