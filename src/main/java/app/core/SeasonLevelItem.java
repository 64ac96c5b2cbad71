package app.core;

public class SeasonLevelItem {
}
