/*
 * Shows one watched SBC entry as a text line built from its name, description and category, and
 * reports the entry's SbcInfo when the row is tapped. bind keeps the callback only if it is an
 * SbcSelectionListener and caches the SbcInfo for later clicks.
 */
package com.renvevan.mvp.filter.previous_dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.core.SbcInfo;
import com.renvevan.model.items.WatchedSbcEntry;
import app.core.ItemClickListener;
import app.core.BaseViewHolder;
import app.core.ThemeUtils2;

public class WatchedSbcItemViewHolder extends BaseViewHolder<WatchedSbcEntry> {
    @Bind(2131363509)
    TextView textSbc;
    @Bind(2131362571)
    ViewGroup layoutMain;

    private SbcSelectionListener listener;
    private SbcInfo sbcItem;


    public WatchedSbcItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private void applyColors() {
        ThemeUtils2.applyChildTextColor(layoutMain, 2131363509, 2131100161, 2131100160);
        ThemeUtils2.applyChildTint(layoutMain, 2131362052, 2131100058, 2131100057);
    }

    @OnClick(2131362571)
    public void onMainLayout() {
        // Both checks are needed: a row bound to a null entry has no sbcItem and ignores taps.
        if (listener != null && sbcItem != null) {
            listener.onSbcSelected(sbcItem);
        }
    }

    @Override
    public void bind(WatchedSbcEntry object, int position, ItemClickListener callback) {
        if (callback instanceof SbcSelectionListener) {
            this.listener = (SbcSelectionListener) callback;
        }

        // Each present part is added in order, and each part after the name gets a " | " prefix. A
        // name X, no description and category Y give "X | Y". A null name makes the text start
        // with " | ".
        if (object != null && object.getSbc() != null) {
            sbcItem = object.getSbc();
            String text = "";
            if (object.getSbc().getName() != null) {
                text += object.getSbc().getName() + "";
            }
            if (object.getSbc().getDescription() != null) {
                text += " | " + object.getSbc().getDescription();
            }

            if (object.getSbc().getCategory() != null && object.getSbc().getCategory().getName() != null) {
                text += " | " + object.getSbc().getCategory().getName();
            }

            textSbc.setText(text);

            // Colors are applied only in this branch. An empty row keeps whatever colors it had
            // before.
            applyColors();
        } else {
            // Clearing sbcItem stops a recycled row from reporting the previous entry.
            sbcItem = null;
            textSbc.setText("");
        }
    }
}
