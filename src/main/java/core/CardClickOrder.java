package core;

/**
 * Where a tap lands on several drawn elements of a card, the first of these element markers wins:
 * texts and small icons before the player image.
 */
public final class CardClickOrder {

    public static final int[] PRIORITY = {713, 606, 705, 706, 895, 905, 454, 352, 268, 619, 200, 150, 60, 678, 355, 623, 734};

    private CardClickOrder() {
    }
}
