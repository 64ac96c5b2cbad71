/*
 * Receives a sheet's slide offset and close flag on each slide change.
 */
package app.core;

import androidx.annotation.NonNull;

public interface SlideListener<S> {

    void onSlideChanged(@NonNull S sheet, float slideOffset, boolean close);
}
