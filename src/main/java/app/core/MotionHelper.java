/*
 * Placeholder motion helper: reports itself disabled and passes only yOffset and 0 to
 * setTranslation, ignoring the other offsets.
 */
package app.core;

import androidx.annotation.NonNull;

public class MotionHelper {

    boolean isEnabled() {
        return false;
    }

    public void applyOffset(float yOffset, float progressOffset, float offset2, @NonNull MotionState state) {
        state.setTranslation(yOffset, 0);
    }

}
