package core;

/**
 * The profit calculator's screen: the presenter hands it both prices, the profit (a leading minus
 * for a loss) and the tax, all as formatted coins.
 */
public interface ProfitCalculatorView {

    void showValues(String buyPrice, String sellPrice, String profit, String eaTax);

    void applyTheme();
}
