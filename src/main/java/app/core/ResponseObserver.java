package app.core;

public class ResponseObserver<T> {
}
