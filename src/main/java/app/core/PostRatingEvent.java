package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A squad rating picked in the header of the SBC rating screen.
 */
@Getter
@AllArgsConstructor
public class PostRatingEvent {
    private int rating;
}
