package app.core;

public class TaxCalculatorPresenter {
}
