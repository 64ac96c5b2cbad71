/*
 * Event carrying a final list of SbcSetResponse items; Lombok derives equality, hashing and
 * toString from that list.
 */
package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode
@AllArgsConstructor
@Getter
@ToString
public class SbcSetsReturnedEvent {

    private final List<SbcSetResponse> items;
}
