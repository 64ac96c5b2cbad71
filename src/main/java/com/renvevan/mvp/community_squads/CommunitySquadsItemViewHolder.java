/*
 * Renders one saved squad in the community list: date, name, hyphenated formation, chemistry bar
 * and text, rating and platform-specific price. bind reads the SavedSquadSummary from the entry
 * and fills each view through small setters. A tap on the row passes that squad to the supplied
 * ItemClickListener. Views are bound once in the constructor, then filled again on every bind
 * call.
 */
package com.renvevan.mvp.community_squads;

import android.view.View;
import android.view.ViewGroup;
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
import app.core.ItemClickListener;
import app.core.PriceFormatter;
import app.core.SquadListEntry;
import app.core.SavedSquadSummary;
import app.core.RenvevanUrls;
import app.core.ViewUtils3;

public class CommunitySquadsItemViewHolder extends BaseViewHolder<SquadListEntry> {

    @Bind(R.id.my_squad_in_list) ViewGroup mainLayout;
    @Bind(R.id.text_name) TextView textName;
    @Bind(R.id.squad_in_list_formation) TextView squadFormationTextView;
    @Bind(R.id.text_date) TextView textDate;
    @Bind(R.id.text_chemistry) TextView textChemistry;
    @Bind(R.id.text_price) TextView textPrice;
    @Bind(R.id.text_rating) TextView textRating;
    @Bind(R.id.progress_chemistry) ProgressBar progressChemistry;
    @Bind(R.id.divider_price) View dividerPrice;
    @Bind(R.id.layout_price) ViewGroup layoutPrice;
    @Bind(R.id.layout_chemistry) ViewGroup layoutChemistry;

    public CommunitySquadsItemViewHolder(View itemView) {
        super(itemView);
        // Fields are bound once per holder; bind may then run many times on the same views for
        // different entries.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(SquadListEntry entry, int position, ItemClickListener listener) {
        SavedSquadSummary squad = entry.getSquad();

        setDate(squad.getDate());
        textName.setText(squad.getName());
        setFormation(squad.getFormation());

        // The listener receives the SavedSquadSummary itself, not the SquadListEntry or the
        // position.
        mainLayout.setOnClickListener(v -> {
            listener.onItemClick(squad);
        });

        setChemistry(RenvevanUrls.getVersion(), squad.getChemistry());
        // A missing rating is shown as empty text.
        textRating.setText(squad.getRating() != null ? squad.getRating() : "");
        setPrice(squad);
    }

    /**
     * Chemistry is shown out of 100, or out of 33 when the version string counts as legacy.
     * Example: a legacy year with chemistry "27" gives progress 27 of max 33 and the text 27/33; a
     * non-legacy year gives 27/100.
     */
    private void setChemistry(String year, String chemistry) {
        int max = 100;
        if (year != null && ViewUtils3.isLegacyVersion(year)) {
            max = 33;
            progressChemistry.setMax(33);
        }

        ViewUtils3.setPadding(layoutChemistry, ViewUtils3.dpToPx(8.0f), null, ViewUtils3.dpToPx(8.0f), null);
        progressChemistry.setMax(max);
        progressChemistry.setProgress(ViewUtils3.parseIntSafe(chemistry));
        // Locale.ENGLISH keeps the digits in ASCII regardless of the device locale.
        textChemistry.setText(String.format(Locale.ENGLISH, "%d/%d", ViewUtils3.parseIntSafe(chemistry), max));
    }

    /**
     * Picks the price for the platform held by the data controller, matched ignoring case; PC and
     * STADIA share the PC price. Any other platform, or a null or empty price, yields "-".
     */
    private String getPriceForPlatform(SavedSquadSummary squad) {
        String platform = FbApplication.getDataController().getPlatform();
        String price = null;
        if (platform.equalsIgnoreCase("PS")) {
            price = squad.getPsPrice();
        } else if (platform.equalsIgnoreCase("XB")) {
            price = squad.getXboxPrice();
        } else if (platform.equalsIgnoreCase("PC") || platform.equalsIgnoreCase("STADIA")) {
            price = squad.getPcPrice();
        }

        if (price == null || price.length() == 0) {
            price = "-";
        }
        return price;
    }

    private void setFormation(String formation) {
        formation = ChemistryHelper.insertHyphens(formation);
        squadFormationTextView.setText(formation);
    }

    private void setPrice(SavedSquadSummary squad) {
        dividerPrice.setVisibility(View.VISIBLE);
        layoutPrice.setVisibility(View.VISIBLE);
        String price = getPriceForPlatform(squad);
        if (price == null) {
            textPrice.setText("");
        } else try {
            textPrice.setText(PriceFormatter.format(price));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * A present date is reformatted to dd.MM.yyyy; a null date is passed to the TextView as it is.
     */
    private void setDate(String dateInput) {
        if (dateInput != null)
            dateInput = DateUtils.formatDate("dd.MM.yyyy", dateInput);
        textDate.setText(dateInput);
    }
}
