package app.core;

public class WindowInsetsInfo {
}
