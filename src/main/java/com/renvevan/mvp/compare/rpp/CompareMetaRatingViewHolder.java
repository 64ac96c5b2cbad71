/*
 * Shows one meta rating entry in a comparison list as a signed boost, a one-decimal rating with a
 * matching icon, and a combined position and role line. The constructor binds the four views once,
 * and each bind call then rewrites or clears every view, so recycled holders carry nothing over.
 * The role text is resolved from the position, the short role and the item's year, and a role
 * detail is appended when present.
 */
package com.renvevan.mvp.compare.rpp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.MetaRatingItem;
import app.core.PositionTacticUtils;
import app.core.RatingColors;
import app.core.ViewUtils3;

public class CompareMetaRatingViewHolder extends BaseViewHolder<MetaRatingItem> {

    @Bind(R.id.text_boost) TextView textBoost;
    @Bind(R.id.image_rating) ImageView imageRating;
    @Bind(R.id.text_rating) TextView textRating;
    @Bind(R.id.text_position_and_role) TextView textPositionAndRole;

    /**
     * Binding in the constructor runs once per holder, so bind can rely on all four views being
     * set.
     */
    public CompareMetaRatingViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(MetaRatingItem item, int adapterPosition, ItemClickListener clickListener) {
        // A missing meta rating clears every view and returns, so a recycled holder shows none
        // of the previous item's boost, rating and role.
        if (item.getMetaRating() == null) {
            textBoost.setText(null);
            textRating.setText(null);
            imageRating.setVisibility(View.GONE);
            textPositionAndRole.setText(null);
            return;
        }

        // A zero boost is treated like a missing one and leaves the text empty. Otherwise the sign
        // is always shown, so 2.0 becomes "+2.0" and -1.5 stays "-1.5".
        if (item.getMetaRating().getBoost() != null && item.getMetaRating().getBoost().floatValue() != 0.0F) {
            textBoost.setText(String.format(Locale.ENGLISH, "%+.1f", item.getMetaRating().getBoost()));
        } else {
            textBoost.setText(null);
        }

        if (item.getMetaRating().getRating() != null) {
            // Locale.ENGLISH keeps the decimal point as a dot whatever the device locale, so 7.25
            // shows as "7.3".
            textRating.setText(String.format(Locale.ENGLISH, "%.1f", item.getMetaRating().getRating()));
            imageRating.setVisibility(View.VISIBLE);
            // The icon is picked by the rating rounded to the nearest whole number, so 7.6 selects
            // the icon for 8.
            imageRating.setImageDrawable(RatingColors.ratingIconDrawable(Math.round(item.getMetaRating().getRating().floatValue())));
        } else {
            textRating.setText(null);
            imageRating.setVisibility(View.GONE);
        }
        String position = item.getMetaRating().getPosition() != null ? item.getMetaRating().getPosition() : "";
        // An absent role gives an empty string. With a role detail such as "A", the resolved role
        // name and the detail are joined by one space.
        String role = item.getMetaRating().getRole() != null ? item.getMetaRating().getRoleDetail() != null ? String.format(Locale.ENGLISH, "%s %s", PositionTacticUtils.getRoleByShort(item.getMetaRating().getPosition(), item.getMetaRating().getRole(), item.getYear()), item.getMetaRating().getRoleDetail()) : PositionTacticUtils.getRoleByShort(item.getMetaRating().getPosition(), item.getMetaRating().getRole(), item.getYear()) : "";
        // Both parts are joined by a space even when empty, so a missing position and role leave a
        // single space.
        textPositionAndRole.setText(String.format(Locale.ENGLISH, "%s %s", position, role));

        // Style the position part and highlight the role part of the combined text
        ViewUtils3.makePartBold(textPositionAndRole, position);
        // The role part is tinted with the success color after the position part has been styled.
        ViewUtils3.setTextWithColor(textPositionAndRole, role, FbApplication.getInstance().getColorCompat(R.color.success));
    }
}
