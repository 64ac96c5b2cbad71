package app.core;

public class TypeHolder<T> {
}
