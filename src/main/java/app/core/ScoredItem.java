package app.core;

public class ScoredItem {
}
