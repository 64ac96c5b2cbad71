/*
 * Renders one community evolution card: its player card, price, evolution count and creator. The
 * constructor binds the views once through ButterKnife, and bind then runs for each item. Because
 * the holder is recycled, most branches set visibility and listeners in both directions. Clicks
 * are routed out rather than handled here: the options icon posts an ItemActionEvent through
 * AppServices, and the card asks the application's data store to show the evolution path.
 */
package com.renvevan.mvp.community.details.tabs.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.AuthorView;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.Date;

import app.core.BaseViewHolder;
import core.CommunityEvolutionItem;
import app.core.EvolutionCardInfo;
import app.core.RenvevanUrls;
import app.core.ItemActionEvent;
import app.core.AppServices;
import app.core.ItemClickListener;
import app.core.PlayerInformationData;
import app.core.ViewUtils3;

public class CommunityDetailsHomeEvolutionViewHolder extends BaseViewHolder<CommunityEvolutionItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.player_card)
    GenerationsPitchCardView playerCard;
    @Bind(R.id.image_options)
    ImageView imageOptions;
    @Bind(R.id.text_price_points)
    TextView textPricePoints;
    @Bind(R.id.text_price_coins)
    TextView textPriceCoins;
    @Bind(R.id.text_evolutions_count)
    TextView textEvolutionsCount;
    @Bind(R.id.divider_1)
    View divider1;
    @Bind(R.id.image_points)
    ImageView imagePoints;
    @Bind(R.id.image_price)
    ImageView imagePrice;
    @Bind(R.id.author_view)
    AuthorView authorView;
    @Bind(R.id.text_author)
    TextView textAuthor;
    @Bind(R.id.text_times_created)
    TextView textTimesCreated;
    @Bind(R.id.group_author)
    Group groupAuthor;
    @Bind(R.id.text_date_time)
    TextView textDateTime;

    public CommunityDetailsHomeEvolutionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(CommunityEvolutionItem item, int position, ItemClickListener listener) {
        final EvolutionCardInfo evolutionInfo = item.getEvolution();
        // Without evolution data nothing is touched, so the views keep whatever an earlier bind
        // left in them.
        if (evolutionInfo == null) return;

        if (item.isFullWidth()) {
            ViewUtils3.setFullWidth(layoutMain);
        }

        if (evolutionInfo.getPlayerCardData() != null) {
            playerCard.setShowAdditionalInfo(true);
            // The card info is built from the current version in RenvevanUrls and the evolution
            // path ID, with the middle argument passed as null.
            PlayerInformationData playerInfo = evolutionInfo.getPlayerCardData().toPlayerInformation(RenvevanUrls.getVersion(), null, evolutionInfo.getEvoPathId());
            ViewUtils3.loadPitchCard(playerCard, playerInfo);
            ViewUtils3.setupPitchCardInfo(playerCard, playerInfo, true, false);

            // The options icon is shown only for players whose year ViewUtils3 reports as current;
            // other cards hide it.
            if (ViewUtils3.isCurrentYear(playerInfo.getYear())) {
                imageOptions.setVisibility(View.VISIBLE);
                // The bitmap is fetched from the data controller only while the view has no
                // drawable, so a recycled holder reuses the icon already set.
                if (imageOptions.getDrawable() == null) {
                    imageOptions.setImageBitmap(FbApplication.getDataController().getBitmap("options_icon"));
                }
                // The conversion to SearchPlayer happens at click time. The player is tagged with
                // the evolution path ID and posted with action code 218.
                imageOptions.setOnClickListener(v -> {
                    SearchPlayer player = evolutionInfo.getPlayerCardData().toSearchPlayer(RenvevanUrls.getVersion());
                    player.setEvoPathId(evolutionInfo.getEvoPathId());
                    AppServices.register(new ItemActionEvent(player, 218, null));
                });
            } else {
                imageOptions.setVisibility(View.GONE);
            }

            playerCard.setOnClickListener((view) -> {
                FbApplication.getInstance().getDataStore().showEvolutionPath(evolutionInfo.getEvoPathId(), evolutionInfo.getCardId());
            });

        } else {
            // With no player card data, both listeners are cleared so a recycled view cannot fire
            // the previous item's clicks.
            imageOptions.setVisibility(View.GONE);
            imageOptions.setOnClickListener(null);
            playerCard.setOnClickListener(null);
        }

        // Both prices go through ViewUtils3.toInt, and the card counts as free only when both
        // results are 0. For example, 0 and 0 give the free label in textPricePoints with the
        // other price views hidden, while 0 points and 500 coins show both prices.
        if (ViewUtils3.toInt(evolutionInfo.getPricePoints()) == 0 && ViewUtils3.toInt(evolutionInfo.getPriceCoins()) == 0) {
            imagePoints.setVisibility(View.GONE);
            imagePrice.setVisibility(View.GONE);
            textPriceCoins.setVisibility(View.GONE);
            divider1.setVisibility(View.GONE);
            textPricePoints.setText(FbApplication.getDataController().getString(R.string.evolutions_price_free));
        } else {
            imagePoints.setVisibility(View.VISIBLE);
            imagePrice.setVisibility(View.VISIBLE);
            textPriceCoins.setVisibility(View.VISIBLE);
            divider1.setVisibility(View.VISIBLE);
            textPricePoints.setText(evolutionInfo.getPricePoints());
            textPriceCoins.setText(evolutionInfo.getPriceCoins());
        }

        textEvolutionsCount.setText(evolutionInfo.getEvolutionCount());
        if (evolutionInfo.getCreatedBy() != null) {
            groupAuthor.setVisibility(View.VISIBLE);
            authorView.setAuthor(evolutionInfo.getCreatedBy());
            textAuthor.setText(evolutionInfo.getCreatedBy().getName());
            textTimesCreated.setText(evolutionInfo.getNumberOfTimesCreated());

            // The creation time is parsed as yyyy-MM-dd HH:mm:ss and shown as MM-dd HH:mm, which
            // drops the year and the seconds.
            Date d = ViewUtils3.parseDate("yyyy-MM-dd HH:mm:ss", evolutionInfo.getCreatedOn());
            textDateTime.setText(ViewUtils3.formatDate("MM-dd HH:mm", d));
        } else {
            groupAuthor.setVisibility(View.GONE);
        }
    }
}
