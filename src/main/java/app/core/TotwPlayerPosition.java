/*
 * One player's resource id and squad position, as fetched per squad.
 */
package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TotwPlayerPosition {

    private String resourceId;
    private String position;
}
