package core;

import android.view.View;

/**
 * Remembers the card view a drag on the pitch started from, for drops whose event carries no
 * local state. Read once on drop, then cleared.
 */
public class DragSourceTracker {

    private static DragSourceTracker instance;

    private View dragSource;

    public static DragSourceTracker getInstance() {
        if (instance == null) {
            instance = new DragSourceTracker();
        }
        return instance;
    }

    public void setDragSource(View dragSource) {
        this.dragSource = dragSource;
    }

    public View getDragSource() {
        return dragSource;
    }

    public void clearDragSource() {
        dragSource = null;
    }
}
