package app.core;

public class RxStream {
}
