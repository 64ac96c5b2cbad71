package app.core;

public class ResultLauncher<T> {
}
