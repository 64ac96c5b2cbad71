/*
 * A header row in the filter list that shows a title, an arrow and an optional "new" badge. bind
 * sets the text and the arrow angle from the item. The arrow and the whole row share one click
 * handler. It flips the item's pending-expand flag when the item is expandable, then tells the
 * listener.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.title;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renvevan.R;

import app.core.ButterKnifeViewHolder;
import app.core.FilterTitleItem;
import app.core.ItemClickListener;
import app.core.ThemeUtils2;

/**
 * Item view holder for a title row in the filter list.
 */
public class FilterTitleItemViewHolder extends ButterKnifeViewHolder<FilterTitleItem> {

    @Bind(R.id.filter_item_title_layout)
    RelativeLayout rootLayout;
    @Bind(R.id.filter_item_title)
    TextView titleTextView;
    @Bind(R.id.filter_item_title_arrow)
    ImageView titleArrowTextView;
    @Bind(R.id.text_new)
    TextView textNew;

    private FilterTitleItem item;

    public FilterTitleItemViewHolder(View itemView) {
        super(itemView);
    }

    private void toggleAndNotify(final FilterTitleItem item, ItemClickListener listener) {
        // With no listener a click does nothing at all, not even the toggle.
        if(listener == null) {
            return;
        }
        // Non-expandable items are still reported to the listener, just without the flag change.
        if (item.isExpandable()) {
            item.setExpandPending(!item.isExpandPending());
        }

        // Notify the listener.
        listener.onItemClick(item);
    }

    public void applyTheme() {
        ThemeUtils2.applyTextColor(rootLayout, R.id.filter_item_title, R.color.text_primary_light, R.color.text_primary_dark);
        // The badge uses the dark-theme text color in both modes.
        ThemeUtils2.applyTextColor(rootLayout, R.id.text_new, R.color.text_primary_dark, R.color.text_primary_dark);
        ThemeUtils2.applyImageTint(rootLayout, R.id.filter_item_title_arrow, R.color.text_primary_light, R.color.text_primary_dark);
    }

    @Override
    public void bind(final FilterTitleItem item, int position, final ItemClickListener listener) {
        super.bind(item, position, listener);
        this.item = item;

        titleTextView.setText(item.getTitle());
        // 180 degrees when pending, 0 otherwise. A click changes the flag but not the angle, which
        // follows the flag on the next bind.
        setArrowRotation(item.isExpandPending() ? 180 : 0);


        View.OnClickListener expandAction = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleAndNotify(item, listener);
            }
        };

        titleArrowTextView.setOnClickListener(expandAction);
        rootLayout.setOnClickListener(expandAction);

        // GONE rather than INVISIBLE, so a hidden badge takes no space.
        if (item.isNew()) {
            textNew.setVisibility(View.VISIBLE);
        } else {
            textNew.setVisibility(View.GONE);
        }

        applyTheme();
    }

    protected void setArrowRotation(float rotation) {
        titleArrowTextView.setRotation(rotation);
    }

}
