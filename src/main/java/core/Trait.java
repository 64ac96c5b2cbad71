package core;

import lombok.Getter;
import lombok.Setter;

/**
 * A player trait the traits filter offers: its shown name, the value sent for it, and whether it
 * is chosen.
 */
@Getter
@Setter
public class Trait {
    private String name;
    private String value;
    private boolean selected;

    public Trait(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
