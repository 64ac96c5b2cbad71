/*
 * Binds a filter-list row that holds up to three FilterOptions from a FilterItemTriple. Each slot
 * shows a label, an image loaded according to the filter type, and a selected or unselected
 * background. bind stores the click listener, paints all three backgrounds, then fills each
 * present slot and hides each absent one. A click flips that option's checked flag, repaints all
 * three backgrounds and passes the option to the stored listener. Unlike the two-option row, this
 * row has no chemistry boost badge.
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

import app.core.BaseViewHolder;
import core.FilterItemTriple;
import app.core.FilterOption;
import app.core.RenvevanUrls;
import app.core.ItemClickListener;

public class FilterCln3ItemsViewHolder extends BaseViewHolder<FilterItemTriple> {
    @Bind(R.id.image_first)
    ImageView imageFirst;
    @Bind(R.id.image_second)
    ImageView imageSecond;
    @Bind(R.id.image_third)
    ImageView imageThird;

    @Bind(R.id.text_first)
    TextView textFirst;
    @Bind(R.id.text_second)
    TextView textSecond;
    @Bind(R.id.text_third)
    TextView textThird;
    @Bind(R.id.layout_first)
    ViewGroup layoutFirst;
    @Bind(R.id.layout_second)
    ViewGroup layoutSecond;
    @Bind(R.id.layout_third)
    ViewGroup layoutThird;

    /**
     * Replaced on each bind by a cast of the ItemClickListener argument. A listener of another
     * type makes bind throw, while null leaves clicks reported to no one.
     */
    private FilterClnCallbackAdapter listener;


    public FilterCln3ItemsViewHolder(View itemView) {
        super(itemView);
        // Populates the @Bind fields through FilterCln3ItemsViewHolder$$ViewBinder before any bind
        // call uses them.
        ButterKnife.bind(this, itemView);
    }

    // The way the image is loaded depends on the filter type
    private void loadImage(ImageView imageView, String imageUrl, int filterType) {
        // Types 924 and 697 use the default and rounded loaders. Type 478 uses the fallback loader
        // with null as its third argument. Every case passes RenvevanUrls.getVersion().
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

    /**
     * Each slot's background follows its own option's checked flag. A null option counts as
     * unselected, so hidden slots get the unselected drawable.
     */
    private void updateSelectionBackgrounds(FilterItemTriple itemData) {
        boolean itemLeftSelected = itemData.getFirstOption() != null && itemData.getFirstOption().isChecked();
        if (itemLeftSelected) {
            layoutFirst.setBackground(FbApplication.getUiHelper().getDrawable(R.drawable.bg_filter_item_selected));
        } else {
            layoutFirst.setBackground(FbApplication.getUiHelper().getDrawable(R.drawable.bg_filter_item_not_selected));
        }
        boolean itemSecondSelected = itemData.getSecondOption() != null && itemData.getSecondOption().isChecked();
        if (itemSecondSelected) {
            layoutSecond.setBackground(FbApplication.getUiHelper().getDrawable(R.drawable.bg_filter_item_selected));
        } else {
            layoutSecond.setBackground(FbApplication.getUiHelper().getDrawable(R.drawable.bg_filter_item_not_selected));
        }
        boolean itemThirdSelected = itemData.getThirdOption() != null && itemData.getThirdOption().isChecked();
        if (itemThirdSelected) {
            layoutThird.setBackground(FbApplication.getUiHelper().getDrawable(R.drawable.bg_filter_item_selected));
        } else {
            layoutThird.setBackground(FbApplication.getUiHelper().getDrawable(R.drawable.bg_filter_item_not_selected));
        }
    }

    /**
     * Toggling mutates the FilterOption held by the triple, so the repaint that follows reads the
     * new state; the listener is told last.
     */
    private void onFirstItemClick(FilterOption itemLeft, FilterItemTriple itemClicked, View v) {
        itemLeft.setChecked(!itemLeft.isChecked());
        updateSelectionBackgrounds(itemClicked);
        if (listener != null) {
            listener.onSelection(itemLeft);
        }
    }

    /**
     * Same toggle, repaint, notify order as the first slot, applied to the second option.
     */
    private void onSecondItemClick(FilterOption itemSecond, FilterItemTriple itemClicked, View v) {
        itemSecond.setChecked(!itemSecond.isChecked());
        updateSelectionBackgrounds(itemClicked);
        if (listener != null) {
            listener.onSelection(itemSecond);
        }
    }

    /**
     * Same sequence for the third option; the repaint covers all three slots, not only this one.
     */
    private void onThirdItemClick(FilterOption itemThird, FilterItemTriple itemClicked, View v) {
        itemThird.setChecked(!itemThird.isChecked());
        updateSelectionBackgrounds(itemClicked);
        if (listener != null) {
            listener.onSelection(itemThird);
        }
    }

    @Override
    public void bind(FilterItemTriple itemData, int index, ItemClickListener clickListener) {
        FilterOption itemLeft = itemData.getFirstOption();
        FilterOption itemSecond = itemData.getSecondOption();
        FilterOption itemThird = itemData.getThirdOption();
        listener = (FilterClnCallbackAdapter) clickListener;
        // Called before slot setup, so the backgrounds reflect the data even for slots about to be
        // hidden.
        updateSelectionBackgrounds(itemData);

        if (itemLeft != null) {
            textFirst.setText(itemLeft.getLabel());
            loadImage(imageFirst, itemLeft.getImage(), itemData.getFilterType());
            layoutFirst.setVisibility(View.VISIBLE);
            // Captures this bind's option and triple; a later bind on the recycled holder installs
            // a new listener in its place.
            layoutFirst.setOnClickListener(v -> onFirstItemClick(itemLeft, itemData, v));
        } else {
            // INVISIBLE keeps the slot's space, so the present slots stay where they are. Dropping
            // the click listener stops a recycled slot from toggling an option from earlier data.
            layoutFirst.setVisibility(View.INVISIBLE);
            layoutFirst.setOnClickListener(null);
        }

        if (itemSecond != null) {
            textSecond.setText(itemSecond.getLabel());
            loadImage(imageSecond, itemSecond.getImage(), itemData.getFilterType());
            layoutSecond.setVisibility(View.VISIBLE);
            layoutSecond.setOnClickListener(v -> onSecondItemClick(itemSecond, itemData, v));
        } else {
            layoutSecond.setVisibility(View.INVISIBLE);
            layoutSecond.setOnClickListener(null);

        }

        if (itemThird != null) {
            textThird.setText(itemThird.getLabel());
            loadImage(imageThird, itemThird.getImage(), itemData.getFilterType());
            layoutThird.setVisibility(View.VISIBLE);
            layoutThird.setOnClickListener(v -> onThirdItemClick(itemThird, itemData, v));
        } else {
            layoutThird.setVisibility(View.INVISIBLE);
            layoutThird.setOnClickListener(null);

        }
    }
}
