package x;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * An analytics event of a list screen: its category and the action taken.
 */
@Getter
@AllArgsConstructor
public class TrackScreenEvent {
    private String category;
    private String action;
}
