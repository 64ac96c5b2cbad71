package app.core;

public class RequestObservable<T> {


    public void subscribeOn(Scheduler p0) {
    }
}
