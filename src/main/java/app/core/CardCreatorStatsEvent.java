package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.card_creator.dialogs.stats.CardCreatorStatsDialog;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks DialogEventHandler to open the card creator's stats dialog, starting from the stat titles shown on the card.
 */
@Getter
@AllArgsConstructor
public class CardCreatorStatsEvent {
    private SearchPlayer player;
    private String pacTitle;
    private String shoTitle;
    private String pasTitle;
    private String driTitle;
    private String defTitle;
    private String phyTitle;
    private CardCreatorStatsDialog.StatsApplyListener listener;
}
