package app.core;

public class WeeklyObjectiveMarkEvent {
}
