package app.core;

import lombok.Getter;
import lombok.AllArgsConstructor;

/**
 * The real-face filter picked in the filter drawer: "1" with real faces only, "0" without.
 */
@Getter
@AllArgsConstructor
public class FilterRealFaceEvent {
    private String realFace;
}
