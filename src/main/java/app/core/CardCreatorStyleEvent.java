package app.core;

import com.renvevan.mvp.card_creator.dialogs.style.CardCreatorStyleDialog;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks DialogEventHandler to open the card creator's style dialog with the current and default rarity colours.
 */
@Getter
@AllArgsConstructor
public class CardCreatorStyleEvent {
    private boolean customArtboarded;
    private String topColor;
    private String bottomColor;
    private String outlineColor;
    private String topDefaultColor;
    private String bottomDefaultColor;
    private String outlineDefaultColor;
    private CardCreatorStyleDialog.StyleAppliedListener listener;
}
