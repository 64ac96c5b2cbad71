package app.core;

public class RankingEntry {
}
