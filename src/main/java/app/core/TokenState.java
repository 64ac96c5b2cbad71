package app.core;

/**
 * Whether the token store's earn progress belongs to a signed-in user. Without a sign-in the earn
 * items show no progress.
 */
public class TokenState {

    public static final TokenState LOGGED_IN = new TokenState(true);
    public static final TokenState LOGGED_OUT = new TokenState(false);

    private final boolean loggedIn;

    private TokenState(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }
}
