package app.core;

/**
 * Three separate outcome callbacks. Only onError carries a message string.
 */
public interface Callback3 {
    void onConfirm();
    void onError(String mes);
    void onCancel2();
}
