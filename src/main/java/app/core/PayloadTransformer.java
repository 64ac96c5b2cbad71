package app.core;

public class PayloadTransformer<T, R> {

}
