package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The user's data was reloaded; error is null on success.
 */
@Getter
@AllArgsConstructor
public class UserUpdatedEvent {
    private Throwable error;
}
