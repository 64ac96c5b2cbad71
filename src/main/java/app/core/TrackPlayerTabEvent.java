/*
 * Event holding a single tab name, which Lombok uses for the getter, equality and toString.
 */
package app.core;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class TrackPlayerTabEvent {
    private String tabName;

    public TrackPlayerTabEvent(String tabName) {
        this.tabName = tabName;
    }
}
