/*
 * Shows a dialog for one gallery set tag. It lists the tag's name, an optional description, a
 * notice when the tag is unreachable, and one row per tier with its required player count and
 * bonus. onCreate fills everything in a single pass and then calls setupListeners. The row whose
 * index matches the tag's selected tier is highlighted.
 */
package com.renvevan.mvp.gallery_sets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;

import java.util.List;

import app.core.ColorHelper;
import app.core.DialogContext;
import app.core.GallerySetTag;
import app.core.GallerySetTagInfo;
import app.core.GallerySetTier;

public class GallerySetTagDialog extends FilterDialog {
    @Bind(R.id.text_description)
    TextView textDescription;
    @Bind(R.id.text_unreachable)
    TextView textUnreachable;
    @Bind(R.id.layout_tiers)
    ViewGroup layoutTiers;

    private final GallerySetTagInfo tag;

    public GallerySetTagDialog(DialogContext context, GallerySetTagInfo tag) {
        super(context);
        this.tag = tag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The feature request must come before setContentView, and binding must come after it so
        // the fields find the inflated views.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_gallery_set_tag);
        ButterKnife.bind(this, this);

        GallerySetTag tagData = tag.getTag();
        // textTitle is not declared in this class, so it is inherited.
        textTitle.setText(tagData.getName());
        // The description is shown only when it is non-null and non-empty; otherwise its
        // visibility stays as the layout sets it.
        if (tagData.getDescription() != null && !tagData.getDescription().isEmpty()) {
            textDescription.setText(tagData.getDescription());
            textDescription.setVisibility(View.VISIBLE);
        }
        textUnreachable.setVisibility(tag.isUnreachable() ? View.VISIBLE : View.GONE);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The highlight colour is resolved once, before the loop, and shared by every highlighted
        // text.
        int selectedTextColor = ColorHelper.getColor(getContext(), R.color.green_primary);
        List<GallerySetTier> tiers = tagData.getTiers();
        for (int i = 0; i < tiers.size(); i++) {
            GallerySetTier tier = tiers.get(i);
            View tierView = inflater.inflate(R.layout.item_gallery_set_tag_tier, layoutTiers, false);
            TextView required = tierView.findViewById(R.id.text_required);
            TextView bonus = tierView.findViewById(R.id.text_bonus);
            required.setText(getContext().getString(R.string.gallery_sets_tag_tier_players, tier.getRequired()));
            bonus.setText(tier.getBonus());
            // Highlight the tier that is currently reached
            Integer selectedTier = tag.getSelectedTier();
            // Tiers are matched by their position in the list, so a selected tier of 2 marks the
            // third row. A null value highlights nothing, and the null check comes first so
            // unboxing is safe.
            if (selectedTier != null && selectedTier == i) {
                tierView.findViewById(R.id.layout_tier).setBackgroundResource(R.drawable.button_dark);
                required.setTextColor(selectedTextColor);
                bonus.setTextColor(selectedTextColor);
            }
            layoutTiers.addView(tierView);
        }

        setupListeners();
    }
}
