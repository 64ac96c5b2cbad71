package app.core;

public class StatsPresenter {
}
