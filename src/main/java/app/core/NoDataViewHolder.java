package app.core;

import android.view.View;

/**
 * The no
 */
public class NoDataViewHolder extends BaseViewHolder<Countable> {

    public NoDataViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Countable data, int viewType, ItemClickListener clickListener) {
        // The row's layout is all it shows.
    }
}
