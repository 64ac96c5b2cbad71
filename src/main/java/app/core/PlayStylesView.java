package app.core;

public interface PlayStylesView {
}
