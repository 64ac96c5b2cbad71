package x;

import app.core.ItemClickListener;

/**
 * Row callbacks of the best chemistry results list: a row's options were opened or closed (its
 * model flag is already flipped), so the screen redraws that row.
 */
public class ResultsFormatter implements ItemClickListener<Object> {

    /** Redraws the row at a position. */
    public interface RowChangedListener {
        void onItemChanged(int position);
    }

    private final RowChangedListener rowChangedListener;

    public ResultsFormatter() {
        this(null);
    }

    public ResultsFormatter(RowChangedListener rowChangedListener) {
        this.rowChangedListener = rowChangedListener;
    }

    /** Row taps carry no action of their own; the options toggle is reported separately. */
    @Override
    public void onItemClick(Object item) {
    }

    public void onOptionsToggled(int position) {
        if (rowChangedListener != null) {
            rowChangedListener.onItemChanged(position);
        }
    }
}
