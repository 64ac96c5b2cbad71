/*
 * Holds a news topic's name, id and color, with Lombok getters and setters.
 */
package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class NewsTopic {

    private String name;
    private String id;
    private int color;
}
