/*
 * Shows one club import summary row. The constructor wires the annotated view fields through
 * ButterKnife, and bind then passes the item's config and squad to bindClubData. bindClubData
 * works in two independent parts. The club value and the meta, attack, midfield and defence
 * ratings come from the config's stats, and they are written only when the config, its data and
 * its stats are all present. The squad rating is always computed from the squad and written to the
 * rating view and the label.
 */
package com.renvevan.mvp.club_import.tabs.club;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.RatingView;
import com.renvevan.model.not_obfuscated.Squad;

import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.ChemistryHelper;
import app.core.ClubImportInfoItem;
import app.core.ConfigResponse;
import app.core.ItemClickListener;
import app.core.ItemTextUtils;
import app.core.RatingColors;
import app.core.ViewUtils3;

public class ClubImportInfoViewHolder extends BaseViewHolder<ClubImportInfoItem> {
    @Bind(R.id.layout_club_import_info)
    ViewGroup layoutMain;

    @Bind(R.id.text_squad_value)
    TextView textSquadValue;
    @Bind(R.id.image_ea_club_meta_rating)
    ImageView imageEaClubMetaRating;
    @Bind(R.id.text_ea_club_meta_rating)
    TextView textEaClubMetaRating;
    @Bind(R.id.text_ea_club_atk)
    TextView textEaClubAtk;
    @Bind(R.id.text_ea_club_mid)
    TextView textEaClubMid;
    @Bind(R.id.text_ea_club_def)
    TextView textEaClubDef;
    @Bind(R.id.text_squad_rating)
    TextView textSquadRating;
    @Bind(R.id.rating_view)
    RatingView ratingView;

    public ClubImportInfoViewHolder(View itemView) {
        super(itemView);
        // This must run before bind is called, because every field starts null until ButterKnife
        // fills it here.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(ClubImportInfoItem item, int position, ItemClickListener itemClickListener) {
        bindClubData(item.getConfig(), item.getSquad());
    }

    public void bindClubData(ConfigResponse config, Squad squad) {
        // If any link in this chain is null, none of the six club views is touched, so they keep
        // whatever they last showed.
        if (config != null && config.getData() != null && config.getData().getStats() != null) {
            textSquadValue.setText(ItemTextUtils.formatClubValue(config.getData()));
            // The parsed value is rounded to a whole number only to pick the icon; for example,
            // 84.6 becomes 85. The text below still shows the unrounded value.
            int metaRating = Math.round(ViewUtils3.parseRating(config.getData().getStats().getMetaRating()));
            imageEaClubMetaRating.setImageDrawable(RatingColors.ratingIconDrawable(metaRating));
            // Each of these four ratings gets the same one-decimal pattern.
            textEaClubMetaRating.setText(ViewUtils3.formatRating(config.getData().getStats().getMetaRating(), "%.1f"));
            textEaClubAtk.setText(ViewUtils3.formatRating(config.getData().getStats().getAttack(), "%.1f"));
            textEaClubMid.setText(ViewUtils3.formatRating(config.getData().getStats().getMidfield(), "%.1f"));
            textEaClubDef.setText(ViewUtils3.formatRating(config.getData().getStats().getDefense(), "%.1f"));
        }

        // This runs whether or not the config block above was applied.
        int rating = ChemistryHelper.calculateSquadRating(squad);
        ratingView.setRating(rating);
        String ratingText = ViewUtils3.formatRatingLabel(rating);
        // The string resource supplies the surrounding wording with one placeholder for
        // ratingText. Locale.ENGLISH fixes how that substitution is formatted, whatever the device
        // locale.
        textSquadRating.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.club_import_squad_rating),
                ratingText));
        // This runs after the full label is set and receives the same ratingText, together with
        // white taken from the app's colour resources.
        ViewUtils3.setTextWithColor(textSquadRating, ratingText, FbApplication.getDataController().getColor(R.color.white));
    }

}
