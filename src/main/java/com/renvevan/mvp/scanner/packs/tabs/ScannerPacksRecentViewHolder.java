/*
 * Fills one row of the recent packs list from a RecentPackItem. bind takes one of two paths: the
 * latest pack shows its image and a formatted player count, while any other pack shows a player
 * image, the date and time, and the bare count. Both paths count the players whose retrieval
 * status matches "success" and pass that count to bindPackValue, which sums those players' ratings
 * into a total and an average. A tap on the row hands the pack to the listener, which the fragment
 * uses to open it.
 */
package com.renvevan.mvp.scanner.packs.tabs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.ScannedPlayer;
import core.RecentPackItem;
import app.core.ScannerPack;
import app.core.ViewUtils3;

public class ScannerPacksRecentViewHolder extends BaseViewHolder<RecentPackItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    /**
     * Nullable fields may be absent from the inflated layout, so every use checks them for null
     * first.
     */
    @Nullable
    @Bind(R.id.image_latest)
    ImageView imageLatest;
    @Bind(R.id.text_players)
    TextView textPlayers;
    @Bind(R.id.text_pack_value)
    TextView textPackValue;
    @Bind(R.id.text_players_value)
    TextView textPlayersValue;
    @Nullable
    @Bind(R.id.image_player)
    ImageView imagePlayer;
    @Nullable
    @Bind(R.id.text_date)
    TextView textDate;
    @Nullable
    @Bind(R.id.text_time)
    TextView textTime;

    public ScannerPacksRecentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Counts the non-null players whose status matches "success"; a pack with no player list gives
     * 0.
     */
    private int countSuccessfulPlayers(ScannerPack pack) {
        int success = 0;
        List<ScannedPlayer> players = pack.getPlayers();
        if (players != null) {
            for (ScannedPlayer player : pack.getPlayers()) {
                if (player != null && ViewUtils3.matchesStatus(player.getRetrievalStatus(), "success")) {
                    success++;
                }
            }
        }
        return success;
    }

    private void bindPackDetails(ScannerPack pack) {
        // Only the first player of type 1 is used: its getClub value is loaded as the image, and a
        // null value hides the image while keeping its space.
        List<ScannedPlayer> players = pack.getPlayersOfType(1);
        if (players != null && !players.isEmpty() && imagePlayer != null) {
            String imageUrl = players.get(0).getClub();
            if (imageUrl == null) {
                imagePlayer.setVisibility(View.INVISIBLE);
            } else {
                ViewUtils3.loadImage(imageUrl, imagePlayer);
                imagePlayer.setVisibility(View.VISIBLE);
            }
        }
        int countSuccess = countSuccessfulPlayers(pack);
        // A missing date is set to the current time on the pack itself, so later binds of the same
        // pack show the same stamp.
        if (pack.getDate() == null) {
            pack.setDate(new Date());
        }
        if (textDate != null) {
            textDate.setText(ViewUtils3.formatDate("dd.MM.yyyy", pack.getDate()));
        }
        if (textTime != null) {
            textTime.setText(ViewUtils3.formatDate("HH.mm", pack.getDate()));
        }
        textPlayers.setText(String.valueOf(countSuccess));
        bindPackValue(countSuccess, pack);
    }

    private void bindLatestPack(ScannerPack pack) {
        if (imageLatest != null) {
            // Clearing first makes the view reload even when the new URI equals the one it already
            // shows.
            imageLatest.setImageURI(null);
            imageLatest.setImageURI(ViewUtils3.toUri(pack.getImageUrl()));
        }
        int countSuccess = countSuccessfulPlayers(pack);
        textPlayers.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.scanner_result_previous_players), countSuccess));
        bindPackValue(countSuccess, pack);
    }

    private void bindPackValue(int countSuccess, ScannerPack pack) {
        float value = 0;
        List<ScannedPlayer> players = pack.getPlayers();
        if (players != null) {
            for (ScannedPlayer player : pack.getPlayers()) {
                if (player != null && ViewUtils3.matchesStatusNullSafe(player.getRetrievalStatus(), "success")) {
                    value += ViewUtils3.parseValue(player.getRatingValue());
                }
            }
        }
        textPackValue.setText(String.format(Locale.ENGLISH, "%,.0f", value));
        // Checking countSuccess avoids a division by zero; for example, ratings of 1000 and 2500
        // show "3,500" as the total and "1,750" as the average, with Locale.ENGLISH fixing the
        // comma grouping.
        float average = countSuccess > 0 ? value / countSuccess : 0;
        textPlayersValue.setText(String.format(Locale.ENGLISH, "%,.0f", average));
    }

    @Override
    public void bind(final RecentPackItem item, int position, final ItemClickListener listener) {
        final ScannerPack pack = item.getScannerPack();
        // A null pack leaves the row's views and click handler as they were.
        if (pack == null) {
            return;
        }
        if (pack.isLatest()) {
            bindLatestPack(pack);
        } else {
            bindPackDetails(pack);
        }

        layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(pack);
                }
            }
        });
    }
}
