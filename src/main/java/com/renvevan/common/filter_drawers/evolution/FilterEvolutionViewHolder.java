/*
 * Draws one evolution row and toggles that row's selection when it is tapped. bind keeps the
 * listener as an ItemClickForwarder and draws the selection marker. It then fills in the name,
 * unlock text, price and points, or blanks them when the item has no evolution. A tap flips the
 * item's selected flag, redraws the marker and passes the evolution to the dialog through the
 * forwarder, which then updates its apply/reset bar.
 */
package com.renvevan.common.filter_drawers.evolution;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.Locale;

import app.core.ArticleListItem;
import app.core.BaseViewHolder;
import app.core.EvolutionRequirementSet;
import app.core.ItemClickListener;
import app.core.ViewUtils3;

public class FilterEvolutionViewHolder extends BaseViewHolder<ArticleListItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.image_bg)
    ImageView imageBg;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_unlock_within)
    TextView textUnlockWithin;
    @Bind(R.id.text_points)
    TextView textPoints;
    @Bind(R.id.image_points)
    ImageView imagePoints;
    @Bind(R.id.text_price)
    TextView textPrice;
    @Bind(R.id.image_price)
    ImageView imagePrice;
    @Bind(R.id.view_selection)
    View viewSelection;

    private ItemClickForwarder clickListener;

    public FilterEvolutionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(ArticleListItem data, int position, ItemClickListener listener) {
        // The listener must be an ItemClickForwarder, or this cast throws ClassCastException.
        clickListener = (ItemClickForwarder) listener;
        updateSelectionView(data);

        // The shared background bitmap is loaded only when the image view has none, so a reused
        // holder keeps the one it already has.
        if (imageBg.getDrawable() == null) {
            imageBg.setImageBitmap(FbApplication.getDataController().getBitmap("evolution_filter_item"));
        }

        EvolutionRequirementSet req = data.getEvolution();
        // Because holders are reused, an item with no evolution blanks every field and removes the
        // click listener, so that row cannot be toggled.
        if (req == null) {
            textName.setText("");
            textUnlockWithin.setVisibility(View.GONE);
            textPrice.setText("");
            imagePrice.setVisibility(View.GONE);
            textPoints.setVisibility(View.GONE);
            imagePoints.setVisibility(View.GONE);
            layoutMain.setOnClickListener(null);
            return;
        }

        textName.setText(req.getName());
        // Locale.ENGLISH fixes the number format of the unlock text; whether it is shown then
        // depends on ViewUtils3.updateVisibility with the same value.
        textUnlockWithin.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.players_list_filter_evolution_unlock_within), req.getUnlockWithin()));
        ViewUtils3.updateVisibility(textUnlockWithin, req.getUnlockWithin());

        // Only a null price or the exact string "0" counts as free. That branch also hides
        // imagePoints, but the points block below can show it again. Example: price "0" and points
        // "50" show the free label, hide the price icon and show "50" with its icon.
        if (req.getPrice() == null || req.getPrice().equals("0")) {
            textPrice.setText(FbApplication.getDataController().getString(R.string.evolutions_price_free));
            imagePrice.setVisibility(View.GONE);
            imagePoints.setVisibility(View.GONE);
        } else {
            textPrice.setText(req.getPrice());
            imagePrice.setVisibility(View.VISIBLE);
        }

        if (req.getPoints() == null || req.getPoints().equals("0")) {
            textPoints.setVisibility(View.GONE);
            imagePoints.setVisibility(View.GONE);
        } else {
            textPoints.setText(req.getPoints());
            textPoints.setVisibility(View.VISIBLE);
            imagePoints.setVisibility(View.VISIBLE);
        }

        // The lambda captures this binding's item; rebinding the holder replaces it, so a tap
        // always toggles the item shown now.
        layoutMain.setOnClickListener(e -> onRowClick(data, e));
    }

    private void onRowClick(ArticleListItem data, View view) {
        // The flag is changed on the model item itself, so the dialog's hasSelection and onApply
        // see the change without any extra step.
        data.setSelected(!data.isSelected());
        updateSelectionView(data);
        if (clickListener != null) {
            clickListener.onItemClick(data.getEvolution());
        }
    }

    /**
     * Draws only the marker; the item's flag is the single source of selection state.
     */
    private void updateSelectionView(ArticleListItem data) {
        if (data.isSelected()) {
            viewSelection.setVisibility(View.VISIBLE);
        } else {
            viewSelection.setVisibility(View.GONE);
        }
    }
}
