package app.core;

import android.view.View;

/**
 * The loading row at the end of a paged list while the next page loads.
 */
public class LoadingFooterViewHolder extends BaseViewHolder<Countable> {

    public LoadingFooterViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Countable data, int viewType, ItemClickListener clickListener) {
        // The row's layout is all it shows.
    }
}
