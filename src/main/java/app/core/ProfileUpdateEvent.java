package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Posted when the user's profile was loaded again (a sign-in); the premium state is then checked again.
 */
@Getter
@AllArgsConstructor
public class ProfileUpdateEvent {
    private User profile;
}
