/*
 * Holds one User, set in the constructor and read through getSession.
 */
package app.core;

public class SessionHolder {

    public SessionHolder(User session) {
        this.session = session;
    }

    private User session;

    public User getSession() {
        return session;
    }

}
