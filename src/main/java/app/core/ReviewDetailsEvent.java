package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Posted to open a review's details.
 */
@Getter
@AllArgsConstructor
public class ReviewDetailsEvent {
    private final PlayerReview review;
}
