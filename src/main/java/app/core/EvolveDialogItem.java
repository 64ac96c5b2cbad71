/*
 * Bundles a card id, name, image URL and rating, all as strings, with an
 * EvolveDialog.EvolveListener; the constructor stores each argument as given, including null, and
 * since there are no setters the getters return those same values for the object's whole life.
 */
package app.core;

import com.renvevan.mvp.evolution_hub.dialogs.evolve.EvolveDialog;

public class EvolveDialogItem {

    private String cardId;
    private String cardName;
    private String imageUrl;
    private String rating;
    private EvolveDialog.EvolveListener listener;

    public EvolveDialogItem(String cardId, String cardName, String imageUrl, String rating, EvolveDialog.EvolveListener listener) {
        this.cardId = cardId;
        this.cardName = cardName;
        this.imageUrl = imageUrl;
        this.rating = rating;
        this.listener = listener;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardId() {
        return cardId;
    }

    public EvolveDialog.EvolveListener getListener() {
        return listener;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getRating() {
        return rating;
    }
}
