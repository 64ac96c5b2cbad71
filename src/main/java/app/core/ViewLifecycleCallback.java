/*
 * Three callbacks, each given the view that appeared, disappeared or was selected.
 */
package app.core;

import android.view.View;

public interface ViewLifecycleCallback {

    void onViewAppeared(View view);

    void onViewDisappeared(View view);

    void onViewSelected(View view);
}
