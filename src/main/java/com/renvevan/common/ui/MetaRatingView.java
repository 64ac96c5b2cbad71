/*
 * Shows one rating entry from a PathStat: boost, rating with a colour icon, position, role and
 * rank. The constructor inflates the layout into the view itself and binds the fields.
 * setMetaRating then fills or clears each text and can make the whole row clickable.
 * setTransparentBg only stores a flag that setMetaRating reads, so it must be called before
 * setMetaRating to take effect.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.Locale;

import app.core.PathStat;
import app.core.PositionTacticUtils;
import app.core.RatingColors;

public class MetaRatingView extends RelativeLayout {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_boost)
    TextView textBoost;
    @Bind(R.id.image_rating)
    AppCompatImageView imageRating;
    @Bind(R.id.text_rating)
    TextView textRating;
    @Bind(R.id.text_position)
    TextView textPosition;
    @Bind(R.id.text_rank)
    TextView textRank;
    @Bind(R.id.text_role)
    TextView textRole;

    /**
     * Read only at the start of setMetaRating; clearing it later does not bring back a background
     * that was already removed.
     */
    private boolean transparentBg = false;

    public interface OnRoleClickListener {
        void onClick(String position, String role);
    }

    public MetaRatingView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_meta_rating, this, true);
        ButterKnife.bind(this, this);
    }

    public void setMetaRating(PathStat pathRank, String texts, OnRoleClickListener listener) {
        if (transparentBg) {
            layoutMain.setBackground(null);
        }
        // A null entry blanks all texts and hides the icon, and it detaches the click listener so
        // taps no longer report an earlier entry.
        if (pathRank == null) {
            textBoost.setText(null);
            textRating.setText(null);
            textPosition.setText(null);
            textRole.setText(null);
            textRank.setText(null);
            imageRating.setVisibility(INVISIBLE);
            layoutMain.setOnClickListener(null);
            return;
        }
        if (pathRank.getBoost() != null) {
            // Signed, with one decimal and an English locale whatever the device locale: 2.34
            // gives "+2.3" and -0.5 gives "-0.5". A zero boost still gets "+0.0" but is INVISIBLE,
            // which keeps its space in the layout.
            textBoost.setText(String.format(Locale.ENGLISH, "%+.1f", pathRank.getBoost()));
            if (pathRank.getBoost() != 0) {
                textBoost.setVisibility(VISIBLE);
            } else {
                textBoost.setVisibility(INVISIBLE);
            }
        } else {
            textBoost.setText(null);
        }
        if (pathRank.getRating() != null) {
            textRating.setText(String.format(Locale.ENGLISH, "%.1f", pathRank.getRating()));
            imageRating.setVisibility(VISIBLE);
            // The icon uses the rounded value while the text shows one decimal, so 7.46 reads
            // "7.5" but picks the icon for 7.
            imageRating.setImageDrawable(RatingColors.ratingIconDrawable(Math.round(pathRank.getRating())));
        } else {
            textRating.setText(null);
        }
        if (pathRank.getPosition() != null) {
            textPosition.setText(pathRank.getPosition());
        } else {
            textPosition.setText(null);
        }
        if (pathRank.getRole() != null) {
            if (pathRank.getRoleDetail() != null) {
                // The role name, resolved from the position and role code through texts, then the
                // detail after a space.
                textRole.setText(String.format(Locale.ENGLISH, "%s %s", PositionTacticUtils.getRoleByShort(pathRank.getPosition(), pathRank.getRole(), texts), pathRank.getRoleDetail()));
            } else {
                textRole.setText(PositionTacticUtils.getRoleByShort(pathRank.getPosition(), pathRank.getRole(), texts));
            }
        } else {
            textRole.setText(null);
        }
        if (pathRank.getRank() != null) {
            // The meta_rating_rank string is itself the format pattern, filled with the rank.
            textRank.setText(String.format(FbApplication.getDataController().getString(R.string.meta_rating_rank), pathRank.getRank()));
        } else {
            textRank.setText(null);
        }
        if (listener != null) {
            // The lambda captures this call's pathRank, so a tap reports the entry from the last
            // call that passed a listener.
            layoutMain.setOnClickListener((view) -> {
                listener.onClick(pathRank.getPosition(), pathRank.getRole());
            });
        }
    }

    public void setTransparentBg(boolean transparentBg) {
        this.transparentBg = transparentBg;
    }
}
