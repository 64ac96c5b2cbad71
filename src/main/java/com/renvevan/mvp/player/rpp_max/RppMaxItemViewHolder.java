/*
 * Renders one position suggestion row: the position name, the formatted rating, a grid of
 * chemistry styles and a max marker. bind takes the PositionGroup from the item and returns early
 * if it is null. Otherwise it fills the texts, hides the divider on the last row and builds a
 * fresh three-column grid of RppMaxChemItem cells. The marker tint and the rating color use the
 * success color when the group is the max and the secondary color otherwise.
 */
package com.renvevan.mvp.player.rpp_max;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseViewHolder;
import app.core.ChemStyle;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.PositionGroup;
import app.core.RppMaxChemItem;
import app.core.RppMaxItem;
import app.core.ViewUtils3;

public class RppMaxItemViewHolder extends BaseViewHolder<RppMaxItem> {

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.text_position) TextView textPosition;
    @Bind(R.id.text_rating) TextView textRating;
    @Bind(R.id.divider) View divider;
    @Bind(R.id.recycler_chem_styles) RecyclerView recyclerChemStyles;
    @Bind(R.id.image_max) AppCompatImageView imageMax;
    private ItemListAdapter adapter;

    public RppMaxItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Runs on every bind, so each bind replaces both the adapter and the layout manager. With
     * three columns, for example, five styles take two rows.
     */
    private void setupChemList() {
        adapter = new ItemListAdapter();
        recyclerChemStyles.setAdapter(adapter);
        recyclerChemStyles.setLayoutManager(new GridLayoutManager(FbApplication.getInstance(), 3));
    }

    /**
     * A null style list gives an empty list, so the grid shows no cells.
     */
    private List<RppMaxChemItem> toChemItems(List<ChemStyle> chemStyles) {
        List<RppMaxChemItem> items = new ArrayList<>();
        if (chemStyles != null) {
            for (ChemStyle item : chemStyles) {
                items.add(new RppMaxChemItem(item));
            }
        }

        return items;
    }

    @Override
    public void bind(RppMaxItem data, int position, ItemClickListener listener) {
        PositionGroup item = data.getPositionGroup();
        if (item == null) {
            return;
        }
        textPosition.setText(item.getPosition());
        textRating.setText(ViewUtils3.formatNumber(item.getRating()));
        // The isLast flag comes from PlayerRppMaxDialog.buildRows and is true only for the final
        // group.
        divider.setVisibility(data.isLast() ? View.GONE : View.VISIBLE);
        setupChemList();
        adapter.setItems(toChemItems(item.getChemStyles()));
        // Both branches set the marker tint and the rating color, so a recycled row never keeps
        // the colors of the row it showed before.
        if(item.isMax()) {
            ViewUtils3.setTint(imageMax, FbApplication.getAppResources().getColor(R.color.success));
            textRating.setTextColor(FbApplication.getAppResources().getColor(R.color.success));
        }
        else {
            ViewUtils3.setTint(imageMax, FbApplication.getAppResources().getColor(R.color.text_secondary_dark_new));
            textRating.setTextColor(FbApplication.getAppResources().getColor(R.color.text_secondary_dark_new));
        }
    }
}
