/*
 * Fills one leaderboard row from a SquadBattlesTop200Item. bind reads the player from the item and
 * shows the default avatar, the gamer tag and the formatted rank. It then passes the player's
 * points and the item's maximum points to setPointsProgress, which sets the bar's percentage and
 * the points text. If the row has no player, the texts and the progress are cleared instead.
 */
package com.renvevan.mvp.squad_battles;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.utils.Utils;

import java.util.Locale;

import x.AppDefaults;
import core.SquadBattlesTopPlayer;
import core.SquadBattlesTop200Item;
import app.core.BaseViewHolder;
import app.core.ItemClickListener;

public class SquadBattlesTop200ViewHolder extends BaseViewHolder<SquadBattlesTop200Item> {
    @Bind(R.id.image)
    ImageView image;

    @Bind(R.id.text_gamer_tag)
    TextView textGamerTag;

    @Bind(R.id.text_points)
    TextView textPoints;

    @Bind(R.id.points_progress)
    ProgressBar progressPoints;

    @Bind(R.id.text_rank)
    TextView textRank;

    public SquadBattlesTop200ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private void setPointsProgress(float pointsLeft, float pointsRight) {
        // The progress is a percentage of the maximum. For example, 1500 of 2000 gives 75, and the
        // text shows "1,500". A maximum of 0 gives infinity, or NaN when both values are 0.
        // Math.round turns these into Integer.MAX_VALUE or 0, and ProgressBar clamps the result to
        // its range.
        progressPoints.setProgress(Math.round(100 * pointsLeft / pointsRight));
        textPoints.setText(String.format(Locale.ENGLISH, "%,.0f", pointsLeft));
    }

    @Override
    public void bind(SquadBattlesTop200Item model, int position, ItemClickListener context) {
        SquadBattlesTopPlayer editionList = model.getPlayer();
        // A row without a player shows empty text and no progress.
        if (editionList == null) {
            textGamerTag.setText("");
            textRank.setText("");
            textPoints.setText("");
            progressPoints.setProgress(0);
            return;
        }
        // Every row loads the same default avatar URL rather than a per-player image.
        Utils.loadImage(AppDefaults.getDefaultAvatarUrl(), image);
        textGamerTag.setText(editionList.getGamerTag());
        textRank.setText(Utils.formatNumber(editionList.getRank()));
        setPointsProgress(editionList.getPoints(), model.getMaxPoints());
    }
}
