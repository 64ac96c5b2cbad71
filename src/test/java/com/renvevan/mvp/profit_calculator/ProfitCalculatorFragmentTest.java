/*
 * Checks that the profit calculator fragment, hosted in a bare AppCompatActivity, turns typed buy
 * and sell prices into a tax figure, a result shown without its sign, and a label that switches
 * between the profit and loss strings. Every assertion waits until the main looper has been idled,
 * so work queued by the text changes has already run.
 */
package com.renvevan.mvp.profit_calculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renvevan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 33, profit calculator: buy and sell prices typed into the screen show the tax on the sale
 * and the profit, or the loss without its sign.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ProfitCalculatorFragmentTest {

    /**
     * Builds a set-up activity and applies AppTheme before the fragment inflates. It adds the
     * fragment with commitNow, so the fragment's view exists as soon as this returns.
     */
    private ProfitCalculatorFragment open() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        ProfitCalculatorFragment fragment = new ProfitCalculatorFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private String text(ProfitCalculatorFragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void pricesShowTaxAndProfitOrLoss() {
        ProfitCalculatorFragment fragment = open();
        ((EditText) fragment.getView().findViewById(R.id.edit_buy)).setText("10000");
        ((EditText) fragment.getView().findViewById(R.id.edit_sell)).setText("12000");
        shadowOf(Looper.getMainLooper()).idle();
        // The expected values fit a tax of 5% of the sell price: 12000 × 0.05 = 600, and 12000 −
        // 600 − 10000 = 1400, shown with a grouping comma.
        assertEquals("600", text(fragment, R.id.edit_ea_tax));
        assertEquals("1,400", text(fragment, R.id.edit_profit));
        assertEquals(fragment.getString(R.string.calculator_profit), text(fragment, R.id.text_profit));

        ((EditText) fragment.getView().findViewById(R.id.edit_sell)).setText("10000");
        shadowOf(Looper.getMainLooper()).idle();
        // Selling at 10000 gives 500 tax and 10000 − 500 − 10000 = −500, which shows as 500 beside
        // the loss label.
        assertEquals("500", text(fragment, R.id.edit_profit));
        assertEquals(fragment.getString(R.string.calculator_loss), text(fragment, R.id.text_profit));
    }
}
