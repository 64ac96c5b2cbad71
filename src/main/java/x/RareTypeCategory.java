package x;

/**
 * Rare type ids that stand for a group of cards rather than one rare type.
 */
public class RareTypeCategory {

    /** The rare type id champion cards are drawn with, whatever their own rare type. */
    public static final int CHAMPION = 100;
}
