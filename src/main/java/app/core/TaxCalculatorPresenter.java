package app.core;

import com.renvevan.mvp.taxcalculator.TaxCalculatorFragment;

public class TaxCalculatorPresenter {


    public void attachView(TaxCalculatorFragment p0) {
    }

    public void detachView() {
    }

    public void onPriceChanged(String p0) {
    }
}
