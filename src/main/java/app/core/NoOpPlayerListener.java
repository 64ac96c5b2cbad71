package app.core;

/**
 * Click listener for lists whose rows handle their own taps: a click reaching the list itself is
 * ignored.
 */
public class NoOpPlayerListener implements ItemClickListener<Object> {

    @Override
    public void onItemClick(Object item) {
        // The rows of these lists open their player themselves.
    }
}
