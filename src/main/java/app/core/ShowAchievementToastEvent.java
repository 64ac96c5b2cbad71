package app.core;

public class ShowAchievementToastEvent {
}
