package common;

/**
 * Marks the seventh of the nine special card designs that Utils.isSpecialCardType recognises.
 */
public class SeventhSpecialCardType {
}
