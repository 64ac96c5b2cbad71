/*
 * Fills a player row with six coloured stat boxes taken from the item's SearchPlayer. bind returns
 * early on a null player, sets the row height on tablets, then passes each stat string to
 * bindStat. bindStat picks the text, background and text colour from the parsed value, and a click
 * on the row reports the player to the listener.
 */
package com.renvevan.mvp.players_list.tabs;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.activity.GlobalActivity;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.PlayersListThirdItem;
import app.core.RatingColors;
import app.core.ViewUtils3;

public class PlayersListThirdItemViewHolder extends BaseViewHolder<PlayersListThirdItem> {
    @Bind(R.id.layout_main)
    View layoutMain;
    @Bind(R.id.text_pace)
    TextView textPace;
    @Bind(R.id.text_shooting)
    TextView textShooting;
    @Bind(R.id.text_passing)
    TextView textPassing;
    @Bind(R.id.text_dribbling)
    TextView textDribbling;
    @Bind(R.id.text_defending)
    TextView textDefending;
    @Bind(R.id.text_physicality)
    TextView textPhysicality;
    @Bind(R.id.divider)
    View divider;

    public PlayersListThirdItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Parses the string once and uses the resulting int for both the text choice and the colour
     * choice.
     */
    private void bindStat(TextView tv, String data) {
        int value = ViewUtils3.parseInt(data);
        // A parsed value of 0 shows the generations_compare_na string; the colours are still
        // looked up for 0.
        if (value == 0) {
            tv.setText(FbApplication.getInstance().getAppString(R.string.generations_compare_na));
        } else {
            tv.setText(data);
        }
        // RatingColors maps the value to background and text-colour resources, which are then
        // resolved through the application instance.
        tv.setBackgroundDrawable(FbApplication.getInstance().getAppDrawable(RatingColors.ratingBackground(value)));
        tv.setTextColor(FbApplication.getInstance().getAppColor(RatingColors.ratingTextColor(value)));
    }

    @Override
    public void bind(PlayersListThirdItem item, int position, final ItemClickListener clickListener) {
        final SearchPlayer player = item.getPlayer();

        // A null player leaves the views as an earlier bind set them.
        if (player == null) {
            return;
        }

        if (ViewUtils3.isTablet(GlobalActivity.getInstance())) {
            ViewUtils3.setHeight(layoutMain, ViewUtils3.toPixels(FbApplication.getInstance().getAppDimension(R.dimen.tablet_player_list_item_height)));
        }

        divider.setVisibility(View.VISIBLE);

        bindStat(textPace, player.getPace());
        bindStat(textShooting, player.getShooting());
        bindStat(textPassing, player.getPassing());
        bindStat(textDribbling, player.getDribbling());
        bindStat(textDefending, player.getDefending());
        // The physicality box is filled from getHeading.
        bindStat(textPhysicality, player.getHeading());

        // A null listener makes clicks do nothing; the holder stores no listener of its own.
        layoutMain.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onItemClick(player);
            }
        });
    }
}
