package app.core;

import lombok.Getter;

/**
 * A formation as the formations data lists it: its name and the positions of its eleven slots
 * (comma-separated).
 */
@Getter
public class FormationRecord {

    @JsonName("name")
    @ApiField
    private String name;

    @JsonName("positions")
    @ApiField
    private String positions;
}
