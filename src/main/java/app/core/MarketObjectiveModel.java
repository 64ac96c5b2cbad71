package app.core;

public class MarketObjectiveModel {
}
