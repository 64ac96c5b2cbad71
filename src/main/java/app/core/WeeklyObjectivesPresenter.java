package app.core;

public class WeeklyObjectivesPresenter {
}
