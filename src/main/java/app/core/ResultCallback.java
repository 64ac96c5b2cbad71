package app.core;

public class ResultCallback<T> {
}
