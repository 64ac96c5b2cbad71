package app.core;

/**
 * Tax calculator: each edit of the price field comes in as raw text (grouping commas allowed),
 * and the view gets the price, the 5 % tax and the amount received back as formatted coins. An
 * empty field clears all three.
 */
public class TaxCalculatorPresenter {

    private TaxCalculatorView view;

    public void attachView(TaxCalculatorView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void onPriceChanged(String priceText) {
        if (priceText.trim().isEmpty()) {
            view.onSelected("", "", "");
            return;
        }
        long price = PriceFormatter.parse(priceText);
        int tax = TaxCalculator.getTax(price);
        int afterTax = TaxCalculator.getPriceAfterTax(price, tax);
        view.onSelected(PriceFormatter.format(price), PriceFormatter.format(tax), PriceFormatter.format(afterTax));
    }
}
