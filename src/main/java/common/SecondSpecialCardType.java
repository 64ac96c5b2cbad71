package common;

/**
 * Marks the second of the nine special card designs that Utils.isSpecialCardType recognises.
 */
public class SecondSpecialCardType {
}
