package app.core;

public class StatsSummaryPresenter {
}
