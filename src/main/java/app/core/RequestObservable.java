package app.core;

public class RequestObservable<T> {
}
