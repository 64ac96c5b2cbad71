package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Base of every list row holder: binds the row's views with ButterKnife and fills the row from
 * its item in bind.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Fills the row from data. viewType is the adapter position the adapter passes, and
     * clickListener may be null.
     */
    public abstract void bind(T data, int viewType, ItemClickListener clickListener);
}
