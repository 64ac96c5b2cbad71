package common;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A screen was opened, by its analytics name.
 */
@AllArgsConstructor
@Getter
public class ScreenOpenedEvent {

    private String screenName;
}
