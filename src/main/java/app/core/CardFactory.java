package app.core;

import java.util.List;

/**
 * Picks a card version from the loaded rare-type lists: by rarity id and rating through the
 * chemistry groups, or by key.
 */
public class CardFactory {

    private CardFactory() {
    }

    /**
     * The group whose id is the rarity id names one card per tier; the rating picks the tier
     * (gold from 75, silver from 65, bronze below), falling back to the group's common card. Null
     * when no group or card matches.
     */
    public static CardItem create(Integer id, Integer rating, List<CardItem> cards, List<RareTypeExtended> groups) {
        for (RareTypeExtended group : groups) {
            if (group.getId() != id) {
                continue;
            }
            String cardId = rating >= 75 ? group.getGoldName() : rating >= 65 ? group.getSilverName() : group.getBronzeName();
            if (cardId == null) {
                cardId = group.getCommonName();
            }
            for (CardItem card : cards) {
                if (card.getId() != null && card.getId().equals(cardId)) {
                    return card;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * The card whose key matches, ignoring case; the empty card when none does.
     */
    public static CardItem findCard(String key, List<CardItem> cards) {
        for (CardItem card : cards) {
            if (key.equalsIgnoreCase(card.getKey())) {
                return card;
            }
        }
        return empty();
    }

    /**
     * A card with no id or images, shown where no version matches.
     */
    public static CardItem empty() {
        return new CardItem();
    }
}
