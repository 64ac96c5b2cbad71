package app.core;

public interface NewsView {
}
