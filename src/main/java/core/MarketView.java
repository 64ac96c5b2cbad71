package core;

public interface MarketView {
}
