package app.core;

import com.renvevan.mvp.player.market_sales.dialogs.MarketSalesTypeDialog;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the sale type filter of the market sales screen, with the type now picked.
 */
@Getter
@AllArgsConstructor
public class MarketSalesTypeEvent {
    private int selected;
    private MarketSalesTypeDialog.OnTypeSelectedListener listener;
}
