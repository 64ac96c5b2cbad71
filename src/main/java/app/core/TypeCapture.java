package app.core;

public class TypeCapture<T> {

}
