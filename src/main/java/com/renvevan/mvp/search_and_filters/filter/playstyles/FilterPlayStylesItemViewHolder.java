/*
 * Renders one play-style row in the filter list: name, optional icon, divider and a checkbox
 * showing selection. bind copies the item's selected flag into the holder, loads the icon and
 * installs a click handler that reports the row to the listener. applyStyle then colours the text,
 * divider and checkbox from that flag and the current theme. Holders are reused across rows, so
 * each visual property is set on both branches of every check.
 */
package com.renvevan.mvp.search_and_filters.filter.playstyles;

import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.PlayStyleModel;

import app.core.BaseViewHolder;
import core.FilterItemListener;
import app.core.ItemClickListener;
import core.PlayStyleItem;
import app.core.ThemeUtils2;
import app.core.RenvevanUrls;
import app.core.ViewUtils3;

public class FilterPlayStylesItemViewHolder extends BaseViewHolder<PlayStyleItem> {

    @Bind(R.id.item_filter_play_style_layout) RelativeLayout rootLayout;

    @Bind(R.id.image_play_style) ImageView iconImageView;
    @Bind(R.id.text_play_style) TextView nameTextView;
    @Bind(R.id.divider) View divider;
    @Bind(R.id.checkbox) CheckBox checkbox;

    /**
     * Copy of the bound item's selection, read by applyStyle.
     */
    private boolean selected;

    public FilterPlayStylesItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(PlayStyleItem item, int position, ItemClickListener listener) {
        final PlayStyleModel playStyle = item.getPlayStyle();
        nameTextView.setText(playStyle.getName());

        selected = item.isSelected();
        // Only play styles with an id get an icon, loaded from a URL built from the name, the
        // current screen year and the plus flag. The GONE branch resets a reused holder that last
        // showed an icon.
        if (playStyle.getId() != null) {
            iconImageView.setVisibility(View.VISIBLE);
            ViewUtils3.loadImage(RenvevanUrls.playStyleIconUrl(playStyle.getName(), FbApplication.getInstance().getCurrentScreenYear(), playStyle.isPlus()), iconImageView);
        } else {
            iconImageView.setVisibility(View.GONE);
        }
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A FilterItemListener receives the whole PlayStyleItem; any other listener
                // receives only the PlayStyleModel. The handler is replaced on every bind so it
                // refers to the current item.
                if (listener instanceof FilterItemListener) {
                    listener.onItemClick(item);
                } else {
                    listener.onItemClick(playStyle);
                }
            }
        });

        applyStyle();
    }

    private void applyStyle() {
        // Special screens use the dark palette even outside the dark theme. Selected names are
        // popup_ok and bold in both palettes.
        if (FbApplication.getInstance().isSpecialScreen() || ThemeUtils2.isDarkTheme()) {
            if (selected) {
                nameTextView.setTextColor(FbApplication.getDataController().getColor(R.color.popup_ok));
                nameTextView.setTypeface(null, Typeface.BOLD);
            } else {
                nameTextView.setTextColor(FbApplication.getDataController().getColor(R.color.popup_text_primary_dark));
                nameTextView.setTypeface(null, Typeface.NORMAL);
            }
            divider.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_lines_dark));
        } else {
            if (selected) {
                nameTextView.setTextColor(FbApplication.getDataController().getColor(R.color.popup_ok));
                nameTextView.setTypeface(null, Typeface.BOLD);
            } else {
                nameTextView.setTextColor(FbApplication.getDataController().getColor(R.color.popup_text_primary_light));
                nameTextView.setTypeface(null, Typeface.NORMAL);
            }
            divider.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_lines_light));
        }
        if (selected) {
            checkbox.setVisibility(View.VISIBLE);
            checkbox.setChecked(true);
        } else {
            // INVISIBLE rather than GONE keeps the checkbox's space in the row.
            checkbox.setVisibility(View.INVISIBLE);
            checkbox.setChecked(false);
        }
        ThemeUtils2.applyCheckTint(rootLayout, R.id.checkbox, R.color.popup_ok, R.color.popup_ok);
    }
}
