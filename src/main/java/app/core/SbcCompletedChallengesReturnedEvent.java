package app.core;

public class SbcCompletedChallengesReturnedEvent {
}
