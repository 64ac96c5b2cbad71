package common;

/**
 * Marks the first of the nine special card designs that Utils.isSpecialCardType recognises.
 */
public class FirstSpecialCardType {
}
