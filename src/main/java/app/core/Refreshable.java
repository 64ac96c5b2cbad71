package app.core;

public interface Refreshable {
}
