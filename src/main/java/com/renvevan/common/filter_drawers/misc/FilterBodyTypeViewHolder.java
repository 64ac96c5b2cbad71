/*
 * Shows one body-type filter entry as a toggle chip. bind stores the listener, paints the
 * background for the current selection and installs a click handler. Each click flips the item's
 * selected flag, repaints, and reports a new BodyTypeFilter built from the item's body type id,
 * name and value, plus the position, to the stored listener.
 */
package com.renvevan.common.filter_drawers.misc;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.BodyTypeFilter;
import app.core.BodyTypeFilterItem;
import app.core.ItemClickListener;

public class FilterBodyTypeViewHolder extends BaseViewHolder<BodyTypeFilterItem> {
    @Bind(R.id.text)
    TextView text;
    private FilterMiscSelectionListener listener;

    public FilterBodyTypeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(final BodyTypeFilterItem item, final int position, ItemClickListener listener) {
        // The listener passed in must be a FilterMiscSelectionListener or null; any other
        // ItemClickListener makes this cast throw ClassCastException.
        this.listener = (FilterMiscSelectionListener) listener;
        updateBackground(item);
        text.setText(item.getBodyType().getName());
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection lives on the item itself, so a recycled holder shows the right state
                // when bind repaints from the item.
                item.setSelected(!item.isSelected());
                updateBackground(item);
                if (FilterBodyTypeViewHolder.this.listener != null) {
                    FilterBodyTypeViewHolder.this.listener.notifySelected(new BodyTypeFilter(item.getBodyType().getId(), item.getBodyType().getName(), item.getBodyType().getValue()), position);
                }
            }
        });
    }

    private void updateBackground(BodyTypeFilterItem item) {
        if (item.isSelected()) {
            text.setBackground(FbApplication.getDataController().getDrawableResource(R.drawable.bg_filter_item_selected));
        } else {
            text.setBackground(FbApplication.getDataController().getDrawableResource(R.drawable.bg_filter_item_not_selected));
        }
    }

}
