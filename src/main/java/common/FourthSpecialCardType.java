package common;

/**
 * Marks the fourth of the nine special card designs that Utils.isSpecialCardType recognises.
 */
public class FourthSpecialCardType {
}
