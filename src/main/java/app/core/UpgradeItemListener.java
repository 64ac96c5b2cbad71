package app.core;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.SearchPlayer;

/**
 * A tapped row of my upgrades opens the evolved card (the card after the upgrade, else the one
 * before it).
 */
public class UpgradeItemListener implements ItemClickListener<Object> {

    @Override
    public void onItemClick(Object item) {
        if (!(item instanceof EvolutionUpgradeItem) || ((EvolutionUpgradeItem) item).getUpgrade() == null) {
            return;
        }
        EvolutionUpgradeItem upgradeItem = (EvolutionUpgradeItem) item;
        HubPlayerEntry card = upgradeItem.getUpgrade().getRightCard() != null ? upgradeItem.getUpgrade().getRightCard() : upgradeItem.getUpgrade().getLeftCard();
        if (card == null || card.getPlayer() == null) {
            return;
        }
        SearchPlayer player = card.getPlayer();
        FbApplication.getInstance().getDataStore().openPlayer(player.getId(), upgradeItem.getYear());
    }
}
