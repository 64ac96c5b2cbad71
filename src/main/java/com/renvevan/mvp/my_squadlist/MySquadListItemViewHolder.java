/*
 * Fills one row of the saved-squads list from the SavedSquadSummary held by a
 * GenericListItemMySquad. bind takes the summary and hands each part of it to a small helper:
 * icon, date, name, formation, chemistry bar, rating and price. It then wires the row tap and the
 * delete icon to the supplied listener. A holder is reused for different rows, so the helpers set
 * visibility, padding, margins and scale on both branches of each choice, which overwrites values
 * left from an earlier squad.
 */
package com.renvevan.mvp.my_squadlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.ChemistryHelper;
import app.core.DateUtils;
import shared.DeleteSquadListener;
import app.core.GenericListItemMySquad;
import app.core.ItemClickListener;
import app.core.PriceFormatter;
import app.core.SavedSquadSummary;
import app.core.ViewUtils3;

public class MySquadListItemViewHolder extends BaseViewHolder<GenericListItemMySquad> {
    @Bind(R.id.my_squad_in_list) ViewGroup mainLayout;
    @Bind(R.id.squad_in_list_icon) ImageView squadIconImageView;
    @Bind(R.id.text_name) TextView textName;
    @Bind(R.id.squad_in_list_formation) TextView squadFormationTextView;
    @Bind(R.id.text_date) TextView textDate;
    @Bind(R.id.text_chemistry) TextView textChemistry;
    @Bind(R.id.layout_chemistry) ViewGroup layoutChemistry;
    @Bind(R.id.text_price) TextView textPrice;
    @Bind(R.id.text_rating) TextView textRating;
    @Bind(R.id.layout_price) ViewGroup layoutPrice;
    @Bind(R.id.progress_chemistry) ProgressBar progressChemistry;
    @Bind(R.id.image_delete) ImageView imageDelete;
    @Bind(R.id.divider_price) View dividerPrice;

    public MySquadListItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * A null builder type returns before touching the view, so the icon keeps whatever it showed
     * before. The tint is cleared because bindSquadType colors this same view. Type "0" gets the
     * builder icon with no padding; any other value gets the draft icon inset by 4dp on each side.
     */
    private void bindSquadIcon(String builder) {
        if (builder == null) return;
        squadIconImageView.clearColorFilter();
        if (builder.equals("0")) {
            ViewUtils3.setPadding(squadIconImageView, 0, 0, 0, 0);
            squadIconImageView.setImageBitmap(FbApplication.getInstance().getIconBitmap("builder_icon"));
        } else { //draft
            int padding = ViewUtils3.dpToPx(4);
            ViewUtils3.setPadding(squadIconImageView, padding, padding, padding, padding);
            squadIconImageView.setImageBitmap(FbApplication.getInstance().getIconBitmap("draft_icon"));
        }

    }

    /**
     * For custom squads the divider and price layout are hidden. For other squads both are shown
     * again, and a null price, such as one for an unmatched platform, leaves the text empty.
     */
    private void bindPrice(SavedSquadSummary mySquad) {
        if (mySquad.isCustomSquad()) {
            dividerPrice.setVisibility(View.GONE);
            layoutPrice.setVisibility(View.GONE);
        } else {
            dividerPrice.setVisibility(View.VISIBLE);
            layoutPrice.setVisibility(View.VISIBLE);
            String price = getPriceForPlatform(mySquad);
            if (price == null) {
                textPrice.setText("");
            } else {
                // A price string that cannot be parsed is logged and the text is cleared.
                try {
                    textPrice.setText(PriceFormatter.formatPrice(price));
                } catch (NumberFormatException e) {
                    textPrice.setText("");
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A null date skips formatting and is passed to setText as it is, which a TextView shows as
     * empty.
     */
    private void bindDate(String value) {
        if (value != null) {
            value = DateUtils.formatDate("dd.MM.yyyy", value);
        }
        textDate.setText(value);
    }

    /**
     * Chemistry is shown out of 100 unless isChemistryMax33 accepts the squad's year (passed as
     * maxChemistry). For example, chemistry "25" on the 33 scale fills 25 of 33 and reads "25/33".
     */
    private void bindChemistry(String maxChemistry, String chemistry, boolean noChemistry) {
        int defaultMaxValue = 100;
        if (maxChemistry != null && ViewUtils3.isChemistryMax33(maxChemistry)) {
            defaultMaxValue = 33;
            progressChemistry.setMax(33);
        }
        // The caller passes isCustomSquad as noChemistry, so custom rows get 16dp for the two
        // given margins and other rows get 8dp.
        if (noChemistry) ViewUtils3.setMargins(layoutChemistry, ViewUtils3.dpToPx(16), null, ViewUtils3.dpToPx(16), null);
        else ViewUtils3.setMargins(layoutChemistry, ViewUtils3.dpToPx(8), null, ViewUtils3.dpToPx(8), null);
        // This second setMax is the one that takes effect on both scales, and it resets a reused
        // bar from 33 back to 100. For example, a year not on the 33 scale with chemistry "87"
        // gives max 100, progress 87 and "87/100".
        progressChemistry.setMax(defaultMaxValue);
        progressChemistry.setProgress(ViewUtils3.toInt(chemistry));
        textChemistry.setText(String.format(Locale.ENGLISH, "%d/%d", ViewUtils3.toInt(chemistry), defaultMaxValue));
    }

    /**
     * The platform name is matched case-insensitively, so "ps" selects getPsPrice. PC and STADIA
     * share the PC price, and any other name returns null.
     */
    private String getPriceForPlatform(SavedSquadSummary mySquad) {
        String platform = FbApplication.getInstance().getPlatform();
        if (platform.equalsIgnoreCase("PS")) {
            return mySquad.getPsPrice();
        } else if (platform.equalsIgnoreCase("XB")) {
            return mySquad.getXboxPrice();
        } else if (platform.equalsIgnoreCase("PC") || platform.equalsIgnoreCase("STADIA")) {
            return mySquad.getPcPrice();
        }
        return null;
    }

    private void bindFormation(String formation) {
        formation = ChemistryHelper.insertHyphens(formation);
        squadFormationTextView.setText(formation);
    }

    /**
     * Type 1 gets the generations icon and any other value gets the custom icon. Both icons are
     * tinted, and bindSquadIcon removes that tint for non-custom rows.
     */
    private void bindSquadType(int type) {
        if (type == 1) {
            squadIconImageView.setImageDrawable(FbApplication.getInstance().getDrawableById(R.drawable.ic_generations));
        } else {
            squadIconImageView.setImageDrawable(FbApplication.getInstance().getDrawableById(R.drawable.ic_custom));
        }
        squadIconImageView.setColorFilter(FbApplication.getInstance().getColorById(R.color.text_primary_dark_new));

    }

    /**
     * Both listeners are reassigned on every bind, so the lambdas capture this row's squad and
     * position rather than those of an earlier row. A delete tap is only forwarded if the listener
     * also implements DeleteSquadListener.
     */
    @Override
    public void bind(GenericListItemMySquad item, int position, ItemClickListener itemClickListener) {
        SavedSquadSummary mySquad = item.getMySquad();
        if (mySquad.isCustomSquad()) {
            bindSquadType(mySquad.getSquadType());
        } else {
            bindSquadIcon(mySquad.getBuilderType());
        }
        bindDate(mySquad.getDate());
        textName.setText(mySquad.getName());
        bindFormation(mySquad.getFormation());
        mainLayout.setOnClickListener(v -> itemClickListener.onItemClick(mySquad));
        bindChemistry(mySquad.getYear(), mySquad.getChemistry(), mySquad.isCustomSquad());
        textRating.setText(mySquad.getRating() != null ? mySquad.getRating() : "");
        bindPrice(mySquad);
        imageDelete.setOnClickListener(v -> {
            if (itemClickListener instanceof DeleteSquadListener) {
                ((DeleteSquadListener) itemClickListener).onDeleteSquad(mySquad.getYear(), mySquad.getSquadId(), position, false);
            }
        });
    }
}
