package app.core;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Base view holder for a row in a list whose views are bound with ButterKnife
 */
public abstract class ButterKnifeViewHolder<T extends Countable> extends BaseViewHolder<T> {

    /**
     * Constructs the view holder and binds its views
     *
     * @param v the row view
     */
    public ButterKnifeViewHolder(View v) {
        super(v);
        // Runs after super, so a subclass constructor body can already use its bound views.
        ButterKnife.bind(this, v);
    }

    /**
     * Does nothing by default. Subclasses override it to fill the row.
     */
    @Override
    public void bind(T data, int viewType, ItemClickListener clickListener) {
    }
}
