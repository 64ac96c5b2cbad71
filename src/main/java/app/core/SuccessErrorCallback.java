/*
 * Generic callback that receives either a result of type T or the Throwable that stopped it.
 */
package app.core;

public interface SuccessErrorCallback<T> {
    void onSuccess(T obj);
    void onError(Throwable t);
}
