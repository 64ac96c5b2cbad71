/*
 * A name and value pair, with Lombok getters and setters.
 */
package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Requirement {

    private String name;
    private String value;
}
