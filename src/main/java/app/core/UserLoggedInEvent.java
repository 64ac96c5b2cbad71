package app.core;

/**
 * Posted once a user has signed in and been stored.
 */
public class UserLoggedInEvent {
}
