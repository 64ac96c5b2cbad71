package core;

import app.core.PriceFormatter;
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
        long buyPrice = PriceFormatter.parse(buyText);
        long sellPrice = PriceFormatter.parse(sellText);
        int tax = TaxCalculator.getTax(sellPrice);
        long profit = TaxCalculator.getPriceAfterTax(sellPrice, tax) - buyPrice;
        view.showValues(noBuy ? "" : PriceFormatter.format(buyPrice),
                noSell ? "" : PriceFormatter.format(sellPrice),
                PriceFormatter.format(profit),
                noSell ? "" : PriceFormatter.format(tax));
    }
}
