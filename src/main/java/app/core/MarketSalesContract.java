package app.core;

import java.util.List;

/**
 * The market sales screen of a player as MarketSalesPresenter drives it: the sales list with its
 * filters, and the price chart with the card's price range.
 */
public interface MarketSalesContract {

    void setSales(List<MarketSaleItem> sales);

    void setFilterType(int type);

    void setFilterSold(int type);

    void showMarketChart(List<List<Long>> graphData, MarketPriceRange priceRange);

    void showMarketChartData(List<List<Long>> graphData, MarketPriceRange priceRange);

    void showPriceRange(MarketPriceRange priceRange);
}
