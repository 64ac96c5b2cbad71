/*
 * Row holder for a horizontal spacer. It binds its single view when constructed, and each non-null
 * item then sets that view's width from the item's dp value.
 */
package com.renvevan.common.list_spaces;

import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.HorizontalSpaceItem;

public class HorizontalSpaceItemViewHolder extends app.core.BaseViewHolder<HorizontalSpaceItem> {

    @Bind(R.id.view)
    View view;

    public HorizontalSpaceItemViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }

    @Override
    public void bind(HorizontalSpaceItem item, int position, app.core.ItemClickListener listener) {
        // A null item leaves the width as it was, so a recycled holder keeps its previous size.
        if (item != null) {
            app.core.ViewUtils3.setWidthDp(view, item.getWidthDp());
        }
    }
}
