package common;

/**
 * The badge drawn behind a card's rating, as FbApplication.getRatingBadge finds it for a card
 * type and rating; Utils.applyRatingBadge draws it.
 */
public class RatingBadge {
}
