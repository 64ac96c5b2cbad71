/*
 * Event carrying a totalChem value; Lombok generates getter, equals, hashCode and toString.
 */
package app.core;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class SquadTotalUpdatedEvent {
    private int totalChem;

    public SquadTotalUpdatedEvent(int totalChem) {
        this.totalChem = totalChem;
    }
}
