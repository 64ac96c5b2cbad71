/*
 * Fills one row of the saved packs list, which shows either a pack or an empty placeholder slot.
 * For a null pack, bind shows the placeholder layouts and makes a tap send null to the listener,
 * which the fragment turns into the tab callback. For a real pack it shows the name, the count of
 * players whose status matches "success", the total and average from bindPackValue, and up to four
 * player cards. The card data are converted once from the pack's type-4 players and cached on the
 * item, so rebinding the same item skips the conversion.
 */
package com.renvevan.mvp.scanner.packs.tabs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.PlayerInformationData;
import app.core.ScannedPlayer;
import app.core.SavedScannerPackItem;
import app.core.ScannerPack;
import app.core.ViewUtils3;

public class ScannerPacksSavedViewHolder extends BaseViewHolder<SavedScannerPackItem> {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_players)
    TextView textPlayers;
    @Bind(R.id.text_pack_value)
    TextView textPackValue;
    @Bind(R.id.text_players_value)
    TextView textPlayersValue;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.image_bg)
    ImageView imageBg;
    @Bind(R.id.layout_placeholder)
    ViewGroup layoutPlaceholder;
    @Bind(R.id.view_placeholder_frame)
    View viewPlaceholderFrame;
    @Bind(R.id.layout_list)
    ViewGroup layoutList;
    @Bind(R.id.layout_cards)
    ViewGroup layoutCards;
    @Bind(R.id.text_add_pack)
    TextView textAddPack;
    @Bind(R.id.card_1)
    GenerationsPitchCardView card1;
    @Bind(R.id.card_2)
    GenerationsPitchCardView card2;
    @Bind(R.id.card_3)
    GenerationsPitchCardView card3;
    @Bind(R.id.card_4)
    GenerationsPitchCardView card4;

    public ScannerPacksSavedViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Counts the non-null players whose status matches "success"; a pack without a player list
     * counts 0.
     */
    private int countSuccessfulPlayers(ScannerPack pack) {
        int success = 0;
        List<ScannedPlayer> players = pack.getPlayers();
        if (players != null) {
            for (ScannedPlayer player : pack.getPlayers()) {
                if (player != null && ViewUtils3.matchesStatusNullSafe(player.getRetrievalStatus(), "success")) {
                    success++;
                }
            }
        }
        return success;
    }

    private void bindCards(List<PlayerInformationData> players) {
        // A null list hides all four cards but keeps their space, whereas a short list removes the
        // unused slots with GONE; for example, two players show card1 and card2 and collapse card3
        // and card4.
        if (players ==null) {
            card1.setVisibility(View.INVISIBLE);
            card2.setVisibility(View.INVISIBLE);
            card3.setVisibility(View.INVISIBLE);
            card4.setVisibility(View.INVISIBLE);
            return;
        }
        if (!players.isEmpty() ) {
            ViewUtils3.bindCard(card1, players.get(0).toSearchPlayer(), true,false);
            card1.setVisibility(View.VISIBLE);
        } else {
            card1.setVisibility(View.GONE);
        }

        if (players.size() > 1) {
            ViewUtils3.bindCard(card2, players.get(1).toSearchPlayer(), true,false);
            card2.setVisibility(View.VISIBLE);
        } else {
            card2.setVisibility(View.GONE);
        }

        if (players.size() > 2) {
            ViewUtils3.bindCard(card3, players.get(2).toSearchPlayer(), true,false);
            card3.setVisibility(View.VISIBLE);
        } else {
            card3.setVisibility(View.GONE);
        }

        if (players.size() > 3) {
            ViewUtils3.bindCard(card4, players.get(3).toSearchPlayer(), true,false);
            card4.setVisibility(View.VISIBLE);
        } else {
            card4.setVisibility(View.GONE);
        }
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
        // The scanner_total and scanner_average resources serve as format strings, each receiving
        // the float value as its only argument.
        textPackValue.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.scanner_total), value));
        // Zero successful players gives an average of 0 instead of a division by zero; three
        // players rated 900, 1200 and 1500 give a total of 3600 and an average of 1200.
        float average = countSuccess > 0 ? value / countSuccess : 0;
        textPlayersValue.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.scanner_average), average));
    }

    @Override
    public void bind(final SavedScannerPackItem item, int position, final ItemClickListener listener) {
        // The background bitmap is loaded only when the view has none, so a recycled row keeps the
        // one it already shows.
        if (imageBg.getDrawable() == null) {
            imageBg.setImageBitmap(FbApplication.getDataController().getBitmap("pack_background"));
        }

        final ScannerPack pack = item.getScannerPack();

        // Each branch sets all four layout visibilities and the click handler, because a recycled
        // row may last have shown the other state.
        if (pack == null) {
            viewPlaceholderFrame.setVisibility(View.VISIBLE);
            layoutPlaceholder.setVisibility(View.VISIBLE);
            layoutList.setVisibility(View.GONE);
            layoutCards.setVisibility(View.GONE);
            layoutMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(null);
                    }
                }
            });

        } else {
            viewPlaceholderFrame.setVisibility(View.GONE);
            layoutPlaceholder.setVisibility(View.GONE);
            layoutList.setVisibility(View.VISIBLE);
            layoutCards.setVisibility(View.VISIBLE);

            int countSuccess = countSuccessfulPlayers(pack);
            textName.setText(pack.getName());
            textPlayers.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.scanner_result_previous_players), countSuccess));
            bindPackValue(countSuccess, pack);
            // The converted players are stored on the item, so later binds of the same item reuse
            // them instead of converting again.
            if (item.getPlayers() == null) {
                ArrayList<PlayerInformationData> players = new ArrayList<>();
                for (ScannedPlayer player : pack.getPlayersOfType(4)) {
                    players.add(player.toPlayerModel());
                }
                item.setPlayers(players);
            }
            // An empty type-4 list gives an empty card list, which collapses all four cards with
            // GONE.
            bindCards(item.getPlayers());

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
}
