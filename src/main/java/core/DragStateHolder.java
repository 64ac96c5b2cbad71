package core;

import android.view.View;

/**
 * The card view being dragged on the pitch, kept for the drop handler when the drag event carries
 * no local state.
 */
public final class DragStateHolder {

    private static final DragStateHolder INSTANCE = new DragStateHolder();

    private View draggedView;

    private DragStateHolder() {
    }

    public static DragStateHolder getInstance() {
        return INSTANCE;
    }

    public View getDraggedView() {
        return draggedView;
    }

    public void setDraggedView(View draggedView) {
        this.draggedView = draggedView;
    }

    public void clearDragged() {
        draggedView = null;
    }
}
