/*
 * Mutable holder of an SBC's set, challenge and display fields, filled through Lombok setters.
 */
package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SbcInfo {

    private String setId;
    private Long challengeId;
    private String image;
    private String title;
    private String id;
    private String name;
    private String description;
    private SbcCategory category;
}
