/*
 * A callback with one method, onHide, taking no arguments and returning nothing.
 */
package app.core;

public interface OnProgressHideListener {

    void onHide();
}
