package app.core;

import lombok.Getter;
import lombok.AllArgsConstructor;

/**
 * Posted after a login so the home screens reload for the signed-in user.
 */
@Getter
@AllArgsConstructor
public class HomeRefreshEvent {
    private User data;
}
