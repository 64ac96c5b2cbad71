package x;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Posted sticky while a status message applies to the lists (for example a data outage): its text,
 * and whether it is active, which shows it to premium users too.
 */
@Getter
@AllArgsConstructor
public class FilterStatusEvent {
    private String text;
    private boolean active;
}
