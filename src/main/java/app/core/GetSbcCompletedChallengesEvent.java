/*
 * Event with no fields, so Lombok makes all instances equal; toString returns a fixed name.
 */
package app.core;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode
public class GetSbcCompletedChallengesEvent {

    @Override
    public String toString() {
        return "DoGetSbcCompletedChallengesEvent()";
    }
}
