package common;

/**
 * Marks the sixth of the nine special card designs that Utils.isSpecialCardType recognises.
 */
public class SixthSpecialCardType {
}
