package app.core;

import lombok.Getter;
import lombok.AllArgsConstructor;

/**
 * Posted when a screen is viewed, with its tracked name.
 */
@Getter
@AllArgsConstructor
public class ScreenViewEvent {
    private String screenName;
}
