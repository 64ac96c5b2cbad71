package app.core;

public class TotwPlayerPosition {
}
