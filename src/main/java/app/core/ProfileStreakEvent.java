package app.core;

public class ProfileStreakEvent {
}
