package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Posted when the user changes a stat filter: the stat's name, the field it filters and the chosen
 * minimum and maximum.
 */
@Getter
@AllArgsConstructor
public class TrackingEvent {

    private String event;
    private String param;
    private int min;
    private int max;
}
