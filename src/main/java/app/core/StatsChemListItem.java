package app.core;

public class StatsChemListItem {
}
