package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * One body type of the body type filter: its id (the value sent), its name and the label shown.
 */
@Getter
@AllArgsConstructor
public class BodyType {

    private final String id;
    private final String name;
    private final String label;

    public String getValue() {
        return id;
    }
}
