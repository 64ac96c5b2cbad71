package app.core;

public class WeeklyObjectivesListPresenter {
}
