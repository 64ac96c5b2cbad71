package app.core;

import com.renvevan.mvp.player.market_sales.dialogs.MarketSalesSoldDialog;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the sold/unsold filter of the market sales screen, with the filter now picked.
 */
@Getter
@AllArgsConstructor
public class MarketSalesSoldEvent {
    private int selected;
    private MarketSalesSoldDialog.FilterListener listener;
}
