/*
 * Renders one scanned player row in one of two modes. The "not recognized" layout is used when the
 * item has no player or the player has no computed id; otherwise the full player view is shown.
 * Click routing is decided at bind time by checking whether the listener is a PackDetailsActions
 * or an AdapterConfig, so the same holder serves different adapters. Items of type 489 get a
 * reduced variant in both modes: no add-player text and no pack-opening callback.
 */
package com.renvevan.mvp.scanner.pack_details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.Locale;

import app.core.AdapterConfig;
import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.PlayerInformationData;
import app.core.ScannerPackDetailsItem;
import app.core.ViewUtils3;

public class ScannerPackDetailsViewHolder extends BaseViewHolder<ScannerPackDetailsItem> {
    @Bind(R.id.layout_main)
    View layoutMain;
    @Bind(R.id.horizontal_scroll)
    HorizontalScrollView layoutMainContent;
    @Bind(R.id.layout_player_not_recognized_list_item)
    ViewGroup layoutNotRecognized;
    @Bind(R.id.text_not_recognized_name)
    TextView textNotRecognized;
    @Bind(R.id.divider)
    View divider;
    @Bind(R.id.text_not_recognized_add_player)
    TextView textNotRecognizedAddPlayer;

    private View rootView;

    public ScannerPackDetailsViewHolder(View itemView) {
        super(itemView);
        // Binding here, before any bind call, makes sure the @Bind fields are set when bind first
        // uses them.
        ButterKnife.bind(this, itemView);
        rootView = itemView;
    }

    @Override
    public void bind(ScannerPackDetailsItem item, int position, ItemClickListener listener) {
        final PlayerInformationData player = item.getPlayer();
        // A player without a computed id counts as unrecognized, because the computed id is what
        // handleDetailClick later passes to openPack as the pack id.
        if (player == null || player.getComputedId() == null) {
            layoutMainContent.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            // Both branches set all three visibilities because a recycled holder keeps whatever
            // state its previous item left.
            layoutNotRecognized.setVisibility(View.VISIBLE);

            // With a null player or name, the text is cleared so the holder's last bind does not
            // show.
            if (player != null && player.getPlayerFullName() != null) {
                textNotRecognized.setText(String.format(Locale.ENGLISH, FbApplication.getInstance().getStringResource(R.string.scanner_not_recognized), player.getPlayerFullName()));
            } else {
                textNotRecognized.setText("");
            }

            // For types other than 489, tapping anywhere on the row opens a pack by the player's
            // full name, rating, squad index and string list. The lambda captures this bind's
            // final player.
            if (item.getType() != 489) {
                textNotRecognizedAddPlayer.setVisibility(View.VISIBLE);
                layoutMain.setOnClickListener(v -> {
                    // player may still be null here, since this branch also covers a missing
                    // player; the click then does nothing.
                    if (player != null && listener instanceof PackDetailsActions) {
                        ((PackDetailsActions) listener).openPackWithList(player.getPlayerFullName(), player.getPlayerRating(), player.getTotwSquadIndex(), player.getStringList());
                    }
                });
            } else {
                textNotRecognizedAddPlayer.setVisibility(View.GONE);
            }
        } else {
            layoutMainContent.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            layoutNotRecognized.setVisibility(View.GONE);
            if (item.getType() != 489) {
                // The fourth argument is true only for a PackDetailsActions listener. The first
                // callback saves the player to the watch list, or reports onPlayerClick for an
                // AdapterConfig. The last callback runs handleDetailClick.
                ViewUtils3.setupPlayerView(layoutMain, player, false, listener instanceof PackDetailsActions, v -> {
                    if (listener instanceof PackDetailsActions) {
                        ((PackDetailsActions) listener).saveToWatchList(player);
                    } else if (listener instanceof AdapterConfig) {
                        ((AdapterConfig) listener).onPlayerClick(player);
                    }
                }, null, v -> handleDetailClick(listener, player, v));
            } else {
                // For type 489 only the save callback is supplied; the flag is false and the
                // detail callback is null.
                ViewUtils3.setupPlayerView(layoutMain, player, false, false, v -> {
                    if (listener instanceof PackDetailsActions) {
                        ((PackDetailsActions) listener).saveToWatchList(player);
                    }
                }, null, null);
            }
        }
    }

    /**
     * Resets the inner horizontal scroll to its start before opening the pack. Listeners other
     * than PackDetailsActions do nothing here. Uses getPlayerName, whereas openPackWithList
     * receives the full name.
     */
    private void handleDetailClick(ItemClickListener listener, PlayerInformationData player, View v) {
        if (listener instanceof PackDetailsActions) {
            HorizontalScrollView scrollView = layoutMain.findViewById(R.id.horizontal_scroll);
            if (scrollView != null) {
                scrollView.scrollTo(0, 0);
            }
            ((PackDetailsActions) listener).openPack(player.getPlayerName(), player.getPlayerRating(), player.getTotwSquadIndex(), player.getComputedId());
        }
    }
}
