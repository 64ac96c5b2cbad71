package common;

import app.core.CardItem;

/**
 * The badge drawn behind a card's rating, as FbApplication.getRatingBadge finds it for a card
 * type and rating; Utils.applyRatingBadge draws it in the colours of its rare type.
 */
public class RatingBadge {

    private final CardItem rareType;

    public RatingBadge(CardItem rareType) {
        this.rareType = rareType;
    }

    public CardItem getRareType() {
        return rareType;
    }
}
