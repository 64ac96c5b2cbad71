package app.core;

public class MarketIndexDetail {

}
