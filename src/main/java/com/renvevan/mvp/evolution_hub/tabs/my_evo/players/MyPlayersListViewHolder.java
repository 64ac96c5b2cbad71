/*
 * Binds an EvolutionPlayerGridItem to a grid cell that shows a player card, an upgrade-count badge
 * and an options icon. ButterKnife fills the view fields in the constructor, so bind relies on
 * that having run first. bind sets visibility in each branch, so a reused holder does not keep the
 * previous item's state. A tap on the options icon posts an ItemActionEvent through
 * AppServices.register, while a tap on the card hands the player to the click listener.
 */
package com.renvevan.mvp.evolution_hub.tabs.my_evo.players;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.Locale;

import app.core.AppServices;
import app.core.BaseViewHolder;
import app.core.ItemActionEvent;
import app.core.ItemClickListener;
import app.core.EvolutionPlayerGridItem;
import app.core.ViewUtils3;

public class MyPlayersListViewHolder extends BaseViewHolder<EvolutionPlayerGridItem> {

    @Bind(R.id.card_view) GenerationsPitchCardView playerCard;
    @Bind(R.id.layout_upgrades) ViewGroup layout_upgrades;
    @Bind(R.id.text_upgrades) TextView textUpgrades;
    @Bind(R.id.image_upgrades) ImageView imageUpgrades;
    @Bind(R.id.image_options) ImageView imageOptions;
    @Bind(R.id.layout_card_container) ViewGroup layoutCardContainer;

    public MyPlayersListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(EvolutionPlayerGridItem item, int position, ItemClickListener itemClickListener) {
        final SearchPlayer player = item.getPlayer();
        ViewUtils3.bindCard(playerCard, player, true, false);
        int upgradeCount = item.getUpgradeCount();

        if (upgradeCount > 0) {
            imageUpgrades.setVisibility(View.VISIBLE);
            textUpgrades.setVisibility(View.VISIBLE);
            layout_upgrades.setVisibility(View.VISIBLE);

            // Caps the label: a count of 150 takes the fixed resource string, while 99 falls
            // through to the formatted number.
            if (upgradeCount > 99) {
                textUpgrades.setText(FbApplication.getDataController().getString(R.string.evolution_hub_my_upgrades_number_99_plus));
            } else {
                // Locale.ENGLISH keeps the number formatting the same whatever the device locale
                // is.
                textUpgrades.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.evolution_hub_my_upgrades_number), item.getUpgradeCount()));
            }
        }
        else {
            // INVISIBLE keeps the badge's space so the cell does not shift between items with and
            // without upgrades; the child views are hidden along with their parent.
            layout_upgrades.setVisibility(View.INVISIBLE);
        }

        // The guard avoids dividing by zero; for example, a screen width of 1080 and a total of 4
        // give 1080 / 4 = 270, times 0.08 = 21.6, rounded to 22. With a total of 0 the margin
        // keeps whatever an earlier bind set.
        if (item.getTotalCount() > 0) {
            // Offset the options icon by a share of the per-column screen width
            ViewUtils3.setMargins(imageOptions, null, Math.round((float) ViewUtils3.getScreenWidth() / item.getTotalCount() * 0.08f), null, null);
        }

        // GONE removes the icon from layout when there is no player or ViewUtils3.isYearValid
        // rejects the player's year.
        if (player == null || !ViewUtils3.isYearValid(player.getYear())) {
            imageOptions.setVisibility(View.GONE);
        }
        else {
            // The icon bitmap is loaded only on the first bind of this holder; later binds reuse
            // the drawable already set.
            if (imageOptions.getDrawable() == null) {
                imageOptions.setImageBitmap(FbApplication.getDataController().getIconBitmap("options_icon"));
            }
            imageOptions.setVisibility(View.VISIBLE);
        }

        // The event carries the item's own getPosition() and source, not the position argument of
        // bind, and captures player even when it is null and the icon is hidden.
        imageOptions.setOnClickListener(v -> AppServices.register(new ItemActionEvent(player, item.getPosition(), item.getSource())));

        // The listener may be null, so the tap is ignored then; it receives the player, which can
        // be null, not the grid item.
        playerCard.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(player);
            }
        });
    }
}
