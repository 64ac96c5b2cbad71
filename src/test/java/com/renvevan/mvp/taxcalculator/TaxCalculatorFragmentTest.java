package com.renvevan.mvp.taxcalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.renvevan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 33, tax calculator: a price typed into the screen shows the 5 % tax and what the seller
 * receives. Runs with the app's own Application (the screen reads its theme preference).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TaxCalculatorFragmentTest {

    @Test
    public void typedPriceShowsTaxAndAmountReceived() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        TaxCalculatorFragment fragment = new TaxCalculatorFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        EditText price = fragment.getView().findViewById(R.id.tax_calc_price);
        price.setText("10000");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("10,000", price.getText().toString());
        assertEquals("500", ((EditText) fragment.getView().findViewById(R.id.tax_calc_ea_tax)).getText().toString());
        assertEquals("9,500", ((EditText) fragment.getView().findViewById(R.id.tax_calc_receive)).getText().toString());
    }
}
