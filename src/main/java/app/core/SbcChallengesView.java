package app.core;

public interface SbcChallengesView {
}
