package app.core;

/**
 * One market entry of a player's record (marketTypes): a price, an SBC, an objective or a token
 * model, told apart when the record is read (BaseMarketModelDeserializer).
 */
public abstract class BaseMarketModel {
}
