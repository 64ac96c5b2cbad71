package app.core;

/** The platform whose prices a card shows. */
public enum PricePlatform {
    PS,
    PC
}
