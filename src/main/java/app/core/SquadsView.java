package app.core;

public interface SquadsView {
}
