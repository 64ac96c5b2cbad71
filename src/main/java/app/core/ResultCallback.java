/*
 * Three no-op onResult overloads; each call picks the most specific parameter type.
 */
package app.core;

public class ResultCallback<T> {


    public void onResult(Object p0) {
    }

    public void onResult(Exception p0) {
    }

    public void onResult(IllegalArgumentException p0) {
    }
}
