/*
 * cancel always returns false and changes no state.
 */
package app.core;

public class TaskHandle {


    public boolean cancel() {
        return false;
    }
}
