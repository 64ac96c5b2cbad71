/*
 * A record of an id, key and value, with Lombok accessors.
 */
package x;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ObjectiveChange {

    private String id;
    private String key;
    private String value;
}
