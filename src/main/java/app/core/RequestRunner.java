package app.core;

public class RequestRunner<T> {

}
