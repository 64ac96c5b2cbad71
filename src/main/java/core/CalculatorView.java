package core;

/**
 * The calculators' tab screen (tax and profit calculator tabs).
 */
public interface CalculatorView {

    CalculatorPresenter getPresenter();

    void applyThemeColors();
}
