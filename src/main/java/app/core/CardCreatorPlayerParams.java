/*
 * Bundles a searched player, a label, a card creator callback and a player dialog apply listener
 * into one holder. The constructor sets all four values once, and there are no setters. Each
 * getter returns its stored value as given, including null.
 */
package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.card_creator.dialogs.player.CardCreatorPlayerDialog;

public class CardCreatorPlayerParams {

    private SearchPlayer player;
    private String label;
    private CardCreatorCallback callback;
    private CardCreatorPlayerDialog.ApplyListener listener;

    public CardCreatorPlayerParams(SearchPlayer player, String label, CardCreatorCallback callback, CardCreatorPlayerDialog.ApplyListener listener) {
        this.player = player;
        this.label = label;
        this.callback = callback;
        this.listener = listener;
    }

    public CardCreatorCallback getCallback() {
        return callback;
    }

    public String getLabel() {
        return label;
    }

    public CardCreatorPlayerDialog.ApplyListener getListener() {
        return listener;
    }

    public SearchPlayer getPlayer() {
        return player;
    }
}
