package core;

import app.core.PriceFormatter2;
import app.core.TaxCalculator;

/**
 * Profit of a trade: the sell price less its 5 % tax less the buy price. An empty field counts as
 * 0 but stays empty on screen; with both empty every value is cleared.
 */
public class ProfitCalculatorPresenter {

    private ProfitCalculatorView view;

    public void attachView(ProfitCalculatorView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void calculate(String buyText, String sellText) {
        boolean noBuy = buyText.trim().isEmpty();
        boolean noSell = sellText.trim().isEmpty();
        if (noBuy && noSell) {
            view.showValues("", "", "", "");
            return;
        }
        long buyPrice = PriceFormatter2.parse(buyText);
        long sellPrice = PriceFormatter2.parse(sellText);
        int tax = TaxCalculator.getTax(sellPrice);
        long profit = TaxCalculator.getPriceAfterTax(sellPrice, tax) - buyPrice;
        view.showValues(noBuy ? "" : PriceFormatter2.format(buyPrice),
                noSell ? "" : PriceFormatter2.format(sellPrice),
                PriceFormatter2.format(profit),
                noSell ? "" : PriceFormatter2.format(tax));
    }
}
