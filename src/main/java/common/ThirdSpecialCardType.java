package common;

/**
 * Marks the third of the nine special card designs that Utils.isSpecialCardType recognises.
 */
public class ThirdSpecialCardType {
}
