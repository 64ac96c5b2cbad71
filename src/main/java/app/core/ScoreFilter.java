package app.core;

public class ScoreFilter {
}
