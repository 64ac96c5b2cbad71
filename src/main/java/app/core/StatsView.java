package app.core;

public interface StatsView {
}
