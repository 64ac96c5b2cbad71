package app.core;

import android.view.View;

/**
 * The empty feed rows (end of feed, date gap, error); its layout holds no values.
 */
public class FeedEmptyViewHolder extends BaseViewHolder<Countable> {

    public FeedEmptyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Countable data, int viewType, ItemClickListener clickListener) {
        // The row's layout is all it shows.
    }
}
