/*
 * Binds one filter-list row that shows up to two FilterOptions side by side. Each side has a
 * label, an image, a selected or unselected background and, for some filter types, a chemistry
 * boost badge. bind reads both options from the FilterItem, stores the click listener as a
 * FilterClnCallbackAdapter, paints the backgrounds, then fills or hides each side. A click on a
 * side flips that option's checked flag, repaints both backgrounds from the shared FilterItem and
 * reports the option to the stored listener. The constructor binds the views, so they exist before
 * bind runs.
 */
package com.renvevan.common.filter_drawers.cln;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.AppUtils;
import app.core.BaseViewHolder;
import app.core.FilterItem;
import app.core.FilterOption;
import app.core.RenvevanUrls;
import app.core.ItemClickListener;

/**
 * Shows two filter options per row and toggles their selection on click.
 */
public class FilterCln2ItemsViewHolder extends BaseViewHolder<FilterItem> {
    @Bind(R.id.image_left)
    ImageView imageLeft;
    @Bind(R.id.image_right)
    ImageView imageRight;
    @Bind(R.id.text_left)
    TextView textLeft;
    @Bind(R.id.text_right)
    TextView textRight;
    /**
     * Boost badge container and text for each side; bindChemistryBoost shows or hides the
     * container and sets the text.
     */
    @Bind(R.id.layout_left_chemistry_boost)
    ViewGroup layoutLeftChemistryBoost;
    @Bind(R.id.layout_right_chemistry_boost)
    ViewGroup layoutRightChemistryBoost;
    @Bind(R.id.text_left_chemistry_boost)
    TextView textLeftChemistryBoost;
    @Bind(R.id.text_right_chemistry_boost)
    TextView textRightChemistryBoost;
    @Bind(R.id.layout_left)
    ViewGroup layoutLeft;
    @Bind(R.id.layout_right)
    ViewGroup layoutRight;

    /**
     * Replaced on every bind from the clickListener argument. The cast means a listener of another
     * type makes bind throw ClassCastException, while null passes the cast and leaves clicks
     * unreported.
     */
    private FilterClnCallbackAdapter listener;

    public FilterCln2ItemsViewHolder(View itemView) {
        super(itemView);
        // Fills the @Bind fields from itemView through the matching ViewBinder; every other method
        // assumes those fields are non-null.
        ButterKnife.bind(this, itemView);
    }

    // The boost text is only shown for filter types 924 and 697, and hidden when it ends with "0"
    private void bindChemistryBoost(int filterType, String mainText, String chemistryBoostText, ViewGroup boostViewLayout, TextView boostViewText) {
        // Any other filter type hides the boost layout, so a reused view shows no leftover boost.
        switch (filterType) {
            case 924: {
                // Type 924 formats only the boost text, while type 697 also passes mainText to
                // build a delta; both use the application's chemistry calculator.
                String newText = AppUtils.formatNationSumChemistry(FbApplication.getInstance().getChemistryCalculator(), chemistryBoostText);
                // The test checks only the last character, so a formatted value ending in "10" is
                // hidden just like "0".
                if (!newText.endsWith("0")) {
                    boostViewText.setText(newText);
                    boostViewLayout.setVisibility(View.VISIBLE);
                } else {
                    boostViewLayout.setVisibility(View.GONE);
                }
                break;
            }
            case 697: {
                String newText = AppUtils.formatChemistryDelta(FbApplication.getInstance().getChemistryCalculator(), mainText, chemistryBoostText);
                if (!newText.endsWith("0")) {
                    boostViewText.setText(newText);
                    boostViewLayout.setVisibility(View.VISIBLE);
                } else {
                    boostViewLayout.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                boostViewLayout.setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * Recomputes both backgrounds from the checked flags and treats a missing option as
     * unselected. bind and both click handlers call it, so the row matches the data after every
     * toggle.
     */
    private void updateSelectionBackgrounds(FilterItem itemData) {
        boolean itemLeftSelected = itemData.getFirstOption() != null && itemData.getFirstOption().isChecked();
        if (itemLeftSelected) {
            layoutLeft.setBackground(FbApplication.getUiHelper().getDrawable(R.drawable.bg_filter_item_selected));
        } else {
            layoutLeft.setBackground(FbApplication.getUiHelper().getDrawable(R.drawable.bg_filter_item_not_selected));
        }
        boolean itemRightSelected = itemData.getSecondOption() != null && itemData.getSecondOption().isChecked();
        if (itemRightSelected) {
            layoutRight.setBackground(FbApplication.getUiHelper().getDrawable(R.drawable.bg_filter_item_selected));
        } else {
            layoutRight.setBackground(FbApplication.getUiHelper().getDrawable(R.drawable.bg_filter_item_not_selected));
        }
    }

    private void onLeftItemClick(FilterOption itemLeft, FilterItem itemClicked, View v) {
        // Flips the FilterOption object in place, so anyone holding the same FilterItem sees the
        // change. The background is redrawn before the listener is told.
        itemLeft.setChecked(!itemLeft.isChecked());
        updateSelectionBackgrounds(itemClicked);
        if (listener != null) {
            listener.onSelection(itemLeft);
        }
    }

    /**
     * Same order as the left handler: toggle, repaint both sides, then notify.
     */
    private void onRightItemClick(FilterOption itemRight, FilterItem itemClicked, View v) {
        itemRight.setChecked(!itemRight.isChecked());
        updateSelectionBackgrounds(itemClicked);
        if (listener != null) {
            listener.onSelection(itemRight);
        }
    }

    // The way the image is loaded depends on the filter type
    private void loadImage(ImageView imageView, String imageUrl, int filterType) {
        // Every loader gets the version from RenvevanUrls; type 478 uses the fallback loader and
        // passes null as its third argument.
        switch (filterType) {
            case 924: {
                FbApplication.getUiHelper().loadDefaultImage(imageView, imageUrl, RenvevanUrls.getVersion());
                break;
            }
            case 697: {
                FbApplication.getUiHelper().loadRoundedImage(imageView, imageUrl, RenvevanUrls.getVersion());
                break;
            }
            case 478: {
                FbApplication.getUiHelper().loadImageWithFallback(imageView, imageUrl, null, RenvevanUrls.getVersion());
                break;
            }
        }
    }

    @Override
    public void bind(FilterItem itemData, int index, ItemClickListener clickListener) {
        FilterOption itemLeft = itemData.getFirstOption();
        FilterOption itemRight = itemData.getSecondOption();
        listener = (FilterClnCallbackAdapter) clickListener;
        // Backgrounds are set before the null checks, so an absent side still gets the unselected
        // background while it is hidden.
        updateSelectionBackgrounds(itemData);

        if (itemLeft != null) {
            textLeft.setText(itemLeft.getLabel());
            loadImage(imageLeft, itemLeft.getImage(), itemData.getFilterType());
            layoutLeft.setVisibility(View.VISIBLE);
            // The lambda captures this bind's option and item, so rebinding a recycled holder
            // replaces it with one for the new data.
            layoutLeft.setOnClickListener(v -> onLeftItemClick(itemLeft, itemData, v));
            // The badge depends on the whole item's checked state, not on this side's own option.
            // When the item is unchecked, the badge is hidden outright.
            if (itemData.isChecked()) {
                bindChemistryBoost(itemData.getFilterType(), itemData.getLabel(), itemLeft.getImage(), layoutLeftChemistryBoost, textLeftChemistryBoost);
            } else {
                layoutLeftChemistryBoost.setVisibility(View.GONE);
            }
        } else {
            // INVISIBLE keeps the empty half's space in the layout. The click listener and badge
            // are cleared so that a recycled holder carries nothing over from earlier data.
            layoutLeft.setVisibility(View.INVISIBLE);
            layoutLeft.setOnClickListener(null);
            layoutLeftChemistryBoost.setVisibility(View.GONE);
        }

        if (itemRight != null) {
            textRight.setText(itemRight.getLabel());
            loadImage(imageRight, itemRight.getImage(), itemData.getFilterType());
            layoutRight.setVisibility(View.VISIBLE);
            layoutRight.setOnClickListener(v -> onRightItemClick(itemRight, itemData, v));
            if (itemData.isChecked()) {
                bindChemistryBoost(itemData.getFilterType(), itemData.getLabel(), itemRight.getImage(), layoutRightChemistryBoost, textRightChemistryBoost);
            } else {
                layoutRightChemistryBoost.setVisibility(View.GONE);
            }
        } else {
            layoutRight.setVisibility(View.INVISIBLE);
            layoutRight.setOnClickListener(null);
            layoutRightChemistryBoost.setVisibility(View.GONE);
        }
    }
}
