/*
 * Callback with an empty onViewMeasured hook for subclasses to override.
 */
package com.renvevan.callbacks;

public class MeasuredCallback {


    public void onViewMeasured() {
    }
}
