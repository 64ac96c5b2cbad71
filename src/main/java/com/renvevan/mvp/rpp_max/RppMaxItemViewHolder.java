/*
 * Binds one suggested position row: the position label, its formatted rating, a divider between
 * rows, a two-column grid of the position's chemistry styles, and a marker shown for the max
 * entry. bind reads the PositionGroup from the RppMaxItem and sets each view from it. If the group
 * is missing, every view is reset to an empty state. Theme colours are applied last through
 * ThemeUtils, and the rating colour depends on whether the group is the max one.
 */
package com.renvevan.mvp.rpp_max;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import app.core.RppMaxItem;
import app.core.RppMaxChemItem;
import com.renvevan.shared.adapter.base.ItemAdapter;
import app.core.ChemStyle;
import app.core.ItemClickListener;
import app.core.PositionGroup;
import app.core.BaseViewHolder;
import x.ThemeUtils;
import core.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class RppMaxItemViewHolder extends BaseViewHolder<RppMaxItem> {
    @Bind(R.id.text_position)
    TextView textPosition;
    @Bind(R.id.text_rating)
    TextView textRating;
    @Bind(R.id.divider)
    View divider;
    @Bind(R.id.recycler_chem_styles)
    RecyclerView recyclerChemStyles;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.image_max)
    ImageView imageMax;
    /**
     * Replaced on every bind by setupChemRecycler rather than reused.
     */
    private ItemAdapter chemAdapter;

    public RppMaxItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private void setupChemRecycler() {
        chemAdapter = new ItemAdapter();
        recyclerChemStyles.setAdapter(chemAdapter);
        // Two spans per row: three styles, for example, fill one full row and half of a second.
        recyclerChemStyles.setLayoutManager(new GridLayoutManager(FbApplication.getAppContext(), 2));
    }

    private void applyColors(boolean isMax) {
        ThemeUtils.applyTextColor(layoutMain, R.id.text_position, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.applyDividerColor(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);
        if (isMax) {
            // The same colour resource is passed for the light and dark themes, so a max rating
            // looks the same in both.
            ThemeUtils.applyTextColor(layoutMain, R.id.text_rating, R.color.rpp_max, R.color.rpp_max);
        } else {
            ThemeUtils.applyTextColor(layoutMain, R.id.text_rating, R.color.text_primary_light, R.color.text_primary_dark);
        }
    }

    private List<RppMaxChemItem> toChemItems(List<ChemStyle> chemStyles) {
        List<RppMaxChemItem> items = new ArrayList<>();
        // null gives an empty list, so the nested grid shows nothing.
        if (chemStyles == null) return items;

        for (ChemStyle chemStyle : chemStyles) {
            items.add(new RppMaxChemItem(chemStyle));
        }
        return items;
    }

    @Override
    public void bind(RppMaxItem item, int position, ItemClickListener callback) {
        PositionGroup rppPosition = item.getPositionGroup();
        // Rows without a position are shown empty.
        if (rppPosition == null) {
            textPosition.setText("");
            textRating.setText("");
            // The divider is hidden only under the last row, as flagged when the dialog built the
            // list.
            divider.setVisibility(item.isLast() ? View.GONE : View.VISIBLE);
            // A fresh empty adapter makes sure chem styles from an earlier binding of this
            // recycled row disappear.
            setupChemRecycler();
            imageMax.setVisibility(View.GONE);
            ViewUtils.setRatingStyle(textRating, false);
            applyColors(false);
            return;
        }
        textPosition.setText(rppPosition.getPosition());
        textRating.setText(ViewUtils.formatRating(Integer.valueOf(rppPosition.getRating())));
        divider.setVisibility(item.isLast() ? View.GONE : View.VISIBLE);
        setupChemRecycler();
        chemAdapter.setItems(toChemItems(rppPosition.getChemStyles()));
        if (rppPosition.isMax()) {
            imageMax.setVisibility(View.VISIBLE);
        } else {
            imageMax.setVisibility(View.GONE);
        }
        // The rating style, the rating colour and the max image all follow isMax, so the three
        // stay in step.
        ViewUtils.setRatingStyle(textRating, rppPosition.isMax());
        applyColors(rppPosition.isMax());
    }

}
