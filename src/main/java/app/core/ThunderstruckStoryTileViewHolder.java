package app.core;

import android.view.View;

/**
 * A story tile row of the promo feed; its layout holds no values.
 */
public class ThunderstruckStoryTileViewHolder extends BaseViewHolder<Countable> {

    public ThunderstruckStoryTileViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Countable data, int viewType, ItemClickListener clickListener) {
        // The row's layout is all it shows.
    }
}
