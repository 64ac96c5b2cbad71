/*
 * Drag listener that handles no drag events, since onDrag always returns false.
 */
package app.core;

import android.view.DragEvent;
import android.view.View;

public class DragListener2 implements View.OnDragListener {

    @Override
    public boolean onDrag(View v, DragEvent event) {
        return false;
    }
}
