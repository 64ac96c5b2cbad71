package app.core;

import android.widget.ListView;

/**
 * A popup that shows a list: it can be shown, dismissed, queried for visibility and asked for its
 * ListView.
 */
public interface PopupView {

    void show();

    void dismiss();

    boolean isShowing();

    ListView getListView();
}
