/*
 * Fills a player row with attribute texts: likes, body type and weight, acceleration, total IGS
 * and height. The constructor binds the views through ButterKnife. bind casts and stores the
 * listener, returns early if the player is null, enlarges the row height on tablet layouts, writes
 * each text, and sets a click handler on the row.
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

import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.PlayersListFourthItem;
import app.core.SearchPlayerActions;
import app.core.ViewUtils3;

public class PlayersListFourthItemViewHolder extends BaseViewHolder<PlayersListFourthItem> {

    @Bind(R.id.layout_main)
    View layoutMain;
    @Bind(R.id.divider)
    View divider;
    @Bind(R.id.text_likes)
    TextView textLikes;
    @Bind(R.id.text_body)
    TextView textBody;
    @Bind(R.id.text_accelerate)
    TextView textAccelerate;
    @Bind(R.id.text_total_igs)
    TextView textTotalIgs;
    @Bind(R.id.text_height)
    TextView textHeight;

    private SearchPlayerActions listener;

    public PlayersListFourthItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(PlayersListFourthItem item, int position, ItemClickListener listener) {
        this.listener = (SearchPlayerActions) listener;
        SearchPlayer player = item.getPlayer();

        if (player == null) {
            return;
        }

        if (ViewUtils3.isTabletLayout(GlobalActivity.getInstance())) {
            // The height only changes in the tablet case. Otherwise the row keeps its current
            // height.
            ViewUtils3.setLayoutHeight(layoutMain, FbApplication.getDataController().getDimensionPx(R.dimen.tablet_player_list_item_height));
        }

        divider.setVisibility(View.VISIBLE);
        textLikes.setText(ViewUtils3.formatLikes(player.getPopularity()));

        ViewUtils3.setTextOrHide(textBody, localize(player.getBodyType()));

        // With a body type of "Lean" and a weight of 75, the format gives "Lean (75kg)". Only the
        // body type goes through localize, and the weight is inserted unchanged.
        if (player.getPlayer_Weight() != null) {
            textBody.setText(String.format(Locale.ENGLISH, "%s (%skg)", localize(player.getBodyType()), player.getPlayer_Weight()));
        } else {
            textBody.setText(localize(player.getBodyType()));
        }

        textAccelerate.setText(player.getAccelerate());
        textTotalIgs.setText(player.getTotalIGS());
        textHeight.setText(player.getPlayerHeight());
        // Inside the lambda, listener is the bind parameter, which shadows the field. A null
        // listener makes a row click do nothing.
        layoutMain.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(player);
            }
        });
    }

    /**
     * Returns "" for null without calling translate, so callers always get a non-null string.
     */
    private String localize(String string) {
        if (string == null) {
            return "";
        }

        return FbApplication.getDataController().translate(string);
    }
}
