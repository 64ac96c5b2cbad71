package com.renvevan.utils;

import app.core.ViewUtils3;

/**
 * Year labels and numbers; the shared formatting helpers come from ViewUtils3.
 */
public class FormatUtils extends ViewUtils3 {

    protected FormatUtils() {
    }
}
