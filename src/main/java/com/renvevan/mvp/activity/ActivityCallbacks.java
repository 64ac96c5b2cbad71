package com.renvevan.mvp.activity;

/**
 * Callbacks the activity's dialogs report to.
 */
public final class ActivityCallbacks {

    private ActivityCallbacks() {
    }

    /**
     * The yes / no answer of a confirmation dialog.
     */
    public interface DialogCallback {

        void onPositive();

        void onNegative();
    }
}
