/*
 * Renders one selectable trait row in the filter chooser. bind reads the Trait from the item,
 * shows its name and routes row clicks to the listener. It shows a checked box only when the trait
 * is selected, then calls updateColors. updateColors picks the text colour, weight and divider
 * colour from the stored selected flag and the current theme, so it depends on bind having set
 * that flag first.
 */
package com.renvevan.mvp.search_and_filters.filter.chooser.traits;

import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.FilterTraitsItem;
import app.core.ItemClickListener;
import app.core.ThemeUtils2;
import core.Trait;

public class FilterChooserTraitsItemViewHolder extends BaseViewHolder<FilterTraitsItem> {

    @Bind(R.id.text_name)
    TextView nameTextView;

    @Bind(R.id.checkbox)
    CheckBox checkbox;

    @Bind(R.id.divider)
    View divider;

    @Bind(R.id.layout_main)
    RelativeLayout rootLayout;

    /**
     * Copy of the trait's selection state taken in bind; updateColors reads it, so it always
     * reflects the last item bound to this holder.
     */
    private boolean selected = false;

    public FilterChooserTraitsItemViewHolder(View itemView) {
        super(itemView);
        // Binding once in the constructor fills the annotated fields for the holder's whole life,
        // since later bind calls only reuse them.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(FilterTraitsItem item, int position, ItemClickListener listener) {
        Trait trait = item.getTrait();
        this.selected = trait.isSelected();
        nameTextView.setText(trait.getName());
        // A new click handler is set on each bind, so a reused row always reports its current
        // trait. It passes the Trait itself rather than the FilterTraitsItem wrapper, and clicks
        // are ignored when no listener was given.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(trait);
                }
            }
        });
        if (trait.isSelected()) {
            checkbox.setVisibility(View.VISIBLE);
            checkbox.setChecked(true);
        } else {
            // INVISIBLE rather than GONE keeps the checkbox's space in the layout, so the row's
            // layout is the same in both states.
            checkbox.setVisibility(View.INVISIBLE);
            checkbox.setChecked(false);
        }
        updateColors();
    }

    private void updateColors() {
        // A special screen or the dark theme uses the dark palette. Selected rows get popup_ok in
        // bold under both palettes; only the unselected text colour and the divider colour differ.
        if (FbApplication.getInstance().isSpecialScreen() || ThemeUtils2.isDarkTheme()) {
            if (selected) {
                nameTextView.setTextColor(FbApplication.getResourceHelper().getColorValue(R.color.popup_ok));
                nameTextView.setTypeface(null, Typeface.BOLD);
            } else {
                nameTextView.setTextColor(FbApplication.getResourceHelper().getColorValue(R.color.popup_text_primary_dark));
                nameTextView.setTypeface(null, Typeface.NORMAL);
            }
            divider.setBackgroundColor(FbApplication.getResourceHelper().getColorValue(R.color.popup_lines_dark));
        } else {
            if (selected) {
                nameTextView.setTextColor(FbApplication.getResourceHelper().getColorValue(R.color.popup_ok));
                nameTextView.setTypeface(null, Typeface.BOLD);
            } else {
                nameTextView.setTextColor(FbApplication.getResourceHelper().getColorValue(R.color.popup_text_primary_light));
                nameTextView.setTypeface(null, Typeface.NORMAL);
            }
            divider.setBackgroundColor(FbApplication.getResourceHelper().getColorValue(R.color.popup_lines_light));
        }
        // Applied on every bind whatever the theme, with the same colour for both checkbox tint
        // arguments.
        ThemeUtils2.setCheckBoxColors(rootLayout, R.id.checkbox, R.color.popup_ok, R.color.popup_ok);
    }
}
