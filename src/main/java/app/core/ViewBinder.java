/*
 * A single-method callback that binds data or behavior to a given Android View.
 */
package app.core;

import android.view.View;

public interface ViewBinder {
    void bind(View view);
}
