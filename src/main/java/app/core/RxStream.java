/*
 * A type with one method, workOn, that takes a scheduler and returns nothing.
 */
package app.core;

public class RxStream {


    public void workOn(Scheduler p0) {
    }
}
