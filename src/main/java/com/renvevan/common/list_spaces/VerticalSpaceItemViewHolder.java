/*
 * Row holder for a vertical spacer that is fed HeaderItem models. Each non-null item sets the
 * bound view's height from the item's dp value.
 */
package com.renvevan.common.list_spaces;

import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.HeaderItem;

public class VerticalSpaceItemViewHolder extends app.core.BaseViewHolder<HeaderItem> {

    @Bind(R.id.view)
    View view;

    public VerticalSpaceItemViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }

    @Override
    public void bind(HeaderItem item, int position, app.core.ItemClickListener listener) {
        // A null item keeps whatever height the recycled view already had.
        if (item != null) {
            app.core.ViewUtils3.setHeightDp(view, item.getHeightDp());
        }
    }
}
