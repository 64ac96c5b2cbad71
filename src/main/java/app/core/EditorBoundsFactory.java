/*
 * Static factory that returns a new EditorBoundsInfo.Builder on every call.
 */
package app.core;

import android.view.inputmethod.EditorBoundsInfo;

public final class EditorBoundsFactory {

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

}
