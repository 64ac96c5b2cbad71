/*
 * Callback for a three-value selection that reports the three chosen strings or a cancel.
 */
package app.core;

public interface TaxCalculatorView {
    void onSelected(String firstValue, String secondValue, String thirdValue);
    void onCancel();
}
