package app.core;

public class SetChallengeItem {
}
