package app.core;

/**
 * Posted when a vote is tapped without a logged-in user; the dialog handler asks the user to log
 * in to vote.
 */
public class LoginToVoteEvent {
}
