/*
 * Holds seven face-stat values as strings, each read and written through Lombok-generated getters
 * and setters.
 */
package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PlayerStatChanges {

    private String pace;
    private String shooting;
    private String passing;
    private String dribbling;
    private String defending;
    private String physical;
    private String heading;
}
