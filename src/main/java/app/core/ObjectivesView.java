package app.core;

public interface ObjectivesView {
}
