package app.core;

import lombok.Getter;

/**
 * The result of a code login: the user it signed in.
 */
@Getter
public class LoginResult {

    private User user;

    public LoginResult(User user) {
        this.user = user;
    }
}
