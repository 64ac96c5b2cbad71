/*
 * Event carrying a list of top SBC squads; Lombok generates its constructor and accessors.
 */
package app.core;

import java.util.List;

import lombok.Data;

@Data
public class SbcTopSquadsReturnedEvent {

    private final List<SbcTopSquad> items;
}
