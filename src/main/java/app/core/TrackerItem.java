/*
 * Holds a name, request key and icon, with generated accessors.
 */
package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TrackerItem {

    private String name;
    private String requestKey;
    private String icon;
}
