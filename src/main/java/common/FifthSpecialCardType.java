package common;

/**
 * Marks the fifth of the nine special card designs that Utils.isSpecialCardType recognises.
 */
public class FifthSpecialCardType {
}
