package app.core;

public interface TacticsView {
}
