package app.core;

public interface TotwListView {
}
