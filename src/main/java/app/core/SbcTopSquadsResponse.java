package app.core;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import app.core.jpb;
import app.core.r24;

/**
 * Represents a response containing a list of top squads for an SBC.
 */
@Getter
@EqualsAndHashCode
@ToString
public class SbcTopSquadsResponse {
    /**
     * List of top squads for the SBC.
     */
    @jpb("data")
    @r24
    private List<SbcTopSquad> topSquadsList;
}
