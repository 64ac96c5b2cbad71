package app.core;

public class SeasonObjectives {
}
