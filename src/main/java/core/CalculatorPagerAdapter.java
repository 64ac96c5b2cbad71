/*
 * Pages two calculator fragments: position 0 yields the tax calculator and its title, every other
 * position the profit calculator; each getItem call builds a new fragment.
 */
package core;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.profit_calculator.ProfitCalculatorFragment;
import com.renvevan.mvp.taxcalculator.TaxCalculatorFragment;

import app.core.BaseFragmentPagerAdapter;

/**
 * The calculators' two tabs: the 5 % tax calculator first, then the profit calculator.
 */
public class CalculatorPagerAdapter extends BaseFragmentPagerAdapter {

    /**
     * Only this index is tested; any other position falls through to the profit tab.
     */
    private static final int TAB_TAX = 0;

    public CalculatorPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == TAB_TAX) {
            return new TaxCalculatorFragment();
        }
        return new ProfitCalculatorFragment();
    }

    @Override
    public int getCount() {
        // A fixed count of two keeps positions at 0 and 1, so the fall-through branches only ever
        // mean the profit tab.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == TAB_TAX) {
            return FbApplication.getInstance().getString(R.string.nav_tax_calculator);
        }
        // Titles are read from the application instance, not from a Context passed in.
        return FbApplication.getInstance().getString(R.string.calculator_profit);
    }
}
