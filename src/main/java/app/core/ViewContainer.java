package app.core;

public class ViewContainer {
}
