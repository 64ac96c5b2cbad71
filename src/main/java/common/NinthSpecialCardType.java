package common;

/**
 * Marks the ninth of the nine special card designs that Utils.isSpecialCardType recognises.
 */
public class NinthSpecialCardType {
}
