package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * How many of the total results are shown.
 */
@AllArgsConstructor
@Getter
public class PaginationEvent {
    private int count;
    private int total;
}
