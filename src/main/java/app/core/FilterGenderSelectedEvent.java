package app.core;

import lombok.Getter;
import lombok.AllArgsConstructor;

/**
 * The gender filter picked in the filter drawer: "all", "men" or "women".
 */
@Getter
@AllArgsConstructor
public class FilterGenderSelectedEvent {
    private String gender;
}
