/*
 * Renders one scanner result row in one of two forms: a recognized player, or a not-recognized
 * placeholder. bind shows exactly one of the two child layouts and sets the divider's visibility.
 * Each branch sets both layouts' visibility and its own click handling, so the result never
 * depends on what an earlier bind left behind. Clicks reach the item listener only when it
 * implements ScannerResultListener or PlayerClickListener.
 */
package com.renvevan.mvp.scanner.result;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import x.Player;
import x.PlayerClickListener;
import x.ScannerResultItem;
import x.ViewAnimationUtils;

public class ScannerResultListViewHolder extends BaseViewHolder<ScannerResultItem> {

    @Bind(R.id.layout_main) View layoutMain;
    @Bind(R.id.layout_player_list_item) ViewGroup layoutMainContent;
    @Bind(R.id.layout_player_not_recognized_list_item) ViewGroup layoutNotRecognized;
    @Bind(R.id.text_not_recognized_name) TextView textNotRecognized;
    @Bind(R.id.divider) View divider;
    private View rootView;

    public ScannerResultListViewHolder(View itemView) {
        super(itemView);
        // The @Bind fields are filled here, so they must not be used before this constructor
        // finishes.
        ButterKnife.bind(this, itemView);
        this.rootView = itemView;
    }

    @Override
    public void bind(ScannerResultItem object, int position, ItemClickListener listener) {
        // INVISIBLE rather than GONE keeps the divider's space, so row height is the same with or
        // without a divider.
        if (object.hasDivider()) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.INVISIBLE);
        }
        Player player = object.getPlayer();
        // A row counts as recognized only when the player has a non-null id; a player with a name
        // but no id goes to the not-recognized branch.
        if (player != null && player.getPlayerId() != null) {
            layoutMainContent.setVisibility(View.VISIBLE);
            layoutNotRecognized.setVisibility(View.GONE);
            ViewAnimationUtils.bindPlayerLayout(layoutMain, player, false, new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // ScannerResultListener is tested first, so a listener implementing both
                    // interfaces gets that path; any other listener type ignores the click.
                    if (listener instanceof ScannerResultListener) {
                        ((ScannerResultListener) listener).onPlayerClick(player);
                    } else if (listener instanceof PlayerClickListener) {
                        ((PlayerClickListener) listener).onPlayerClick(player);
                    }
                }
            });
        } else {
            layoutMainContent.setVisibility(View.GONE);
            layoutNotRecognized.setVisibility(View.VISIBLE);
            if (player != null && player.getName() != null) {
                // The localized template takes the player name as its argument, formatted with a
                // fixed English locale.
                textNotRecognized.setText(String.format(Locale.ENGLISH, FbApplication.getInstance().getStringResource(R.string.scanner_not_recognized), player.getName()));
            } else {
                // The text is cleared explicitly so no earlier name stays visible when this player
                // has none.
                textNotRecognized.setText("");
            }
            // The lambda captures this bind's player and listener; the player may be null here,
            // and handleNotRecognizedClick handles that.
            layoutMain.setOnClickListener(view -> handleNotRecognizedClick(player, listener, view));
        }
    }

    /**
     * Does nothing without a player or without a ScannerResultListener; otherwise it forwards the
     * player's name, rating, position and version, even when the name is null.
     */
    private static void handleNotRecognizedClick(Player player, ItemClickListener listener, View view) {
        if (player == null || !(listener instanceof ScannerResultListener)) return;
        ((ScannerResultListener) listener).onNotRecognizedClick(player.getName(), player.getRating(), player.getPosition(), player.getVersion());
    }
}
