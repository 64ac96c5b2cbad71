package app.core;

public interface TradingFiltersView {
}
