package common;

/**
 * Marks the eighth of the nine special card designs that Utils.isSpecialCardType recognises.
 */
public class EighthSpecialCardType {
}
