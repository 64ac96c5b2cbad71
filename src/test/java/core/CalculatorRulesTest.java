package core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.TaxCalculatorView;
import app.core.TaxCalculator;
import app.core.TaxCalculatorPresenter;

/**
 * The calculators' rules: the seller keeps 95 % rounded and the tax is the rest; prices may carry
 * grouping commas; an empty field clears the results; a profit below zero keeps its minus sign for
 * the screen to show as a loss.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class CalculatorRulesTest {

    private final String[] shown = new String[4];

    @Test
    public void taxIsTheRestOfTheRoundedAmountReceived() {
        assertEquals(7, TaxCalculator.getTax(150));
        assertEquals(143, TaxCalculator.getPriceAfterTax(150, TaxCalculator.getTax(150)));
        assertEquals(0, TaxCalculator.getTax(9));
        // 9.5 rounds up to 10 received as 142.5 does to 143, so 10 coins pay no tax.
        assertEquals(0, TaxCalculator.eaTaxOf(10));
        assertEquals(10, TaxCalculator.afterEaTax(10, TaxCalculator.eaTaxOf(10)));
    }

    @Test
    public void taxPresenterReadsGroupedPricesAndClearsOnEmpty() {
        TaxCalculatorPresenter presenter = new TaxCalculatorPresenter();
        presenter.attachView(new TaxCalculatorView() {
            @Override
            public void onSelected(String price, String tax, String after) {
                shown[0] = price;
                shown[1] = tax;
                shown[2] = after;
            }

            @Override
            public void onCancel() {
            }
        });
        presenter.onPriceChanged("1,000,0");
        assertEquals("10,000", shown[0]);
        assertEquals("9,500", shown[2]);
        presenter.onPriceChanged(" ");
        assertEquals("", shown[0]);
        assertEquals("", shown[1]);
    }

    @Test
    public void profitKeepsLossSignAndEmptyFields() {
        ProfitCalculatorPresenter presenter = new ProfitCalculatorPresenter();
        presenter.attachView(new ProfitCalculatorView() {
            @Override
            public void showValues(String buy, String sell, String profit, String tax) {
                shown[0] = buy;
                shown[1] = sell;
                shown[2] = profit;
                shown[3] = tax;
            }

            @Override
            public void applyTheme() {
            }
        });
        presenter.calculate("", "1000");
        assertEquals("", shown[0]);
        assertEquals("950", shown[2]);
        assertEquals("50", shown[3]);
        presenter.calculate("2000", "1000");
        assertEquals("-1,050", shown[2]);
        presenter.calculate("", "");
        assertEquals("", shown[2]);
    }
}
