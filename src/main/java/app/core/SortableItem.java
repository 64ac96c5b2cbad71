/*
 * Holds a single mutable sort key, with a Lombok getter and setter.
 */
package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SortableItem {

    private String sortKey;
}
