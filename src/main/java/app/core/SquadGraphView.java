package app.core;

public interface SquadGraphView {
}
