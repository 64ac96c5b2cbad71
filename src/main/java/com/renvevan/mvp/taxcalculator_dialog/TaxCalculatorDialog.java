/*
 * Dialog that lets the user switch between three price tabs and, for the chosen tab, shows the
 * price, the tax TaxCalculator derives from it and the amount left after that tax, each formatted
 * by PriceFormatter. The view fields are package-private so the generated binder in this package
 * can assign them. Each tab click restyles the three tabs through highlightTab and then recomputes
 * the figures from the matching entry of tabPrices.
 */
package com.renvevan.mvp.taxcalculator_dialog;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvevan.R;

import java.util.List;

import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.PreferencesManager;
import app.core.PriceFormatter;
import app.core.TaxCalculator;

public class TaxCalculatorDialog extends BaseDialog {
    @Bind(R.id.tax_cal_tab1_layout)
    LinearLayout taxCalTab1;
    @Bind(R.id.tax_cal_tab2_layout)
    LinearLayout taxCalTab2;
    @Bind(R.id.tax_cal_tab3_layout)
    LinearLayout taxCalTab3;

    @Bind(R.id.tax_cal_lowestbin_text)
    TextView tab1TextView;
    @Bind(R.id.tax_cal_2nd_lb_text)
    TextView tab2TextView;
    @Bind(R.id.tax_cal_3rd_lb_text)
    TextView tab3TextView;

    @Bind(R.id.tax_cal_price_text)
    TextView priceTextView;
    @Bind(R.id.tc_ea_tax_text)
    TextView eaTaxTextView;
    @Bind(R.id.tc_recieve_ea_tax_text)
    TextView afterEaTaxTextView;

    @Bind(R.id.tax_cal_tab_1_platform_image)
    ImageView tab1ImageView;
    @Bind(R.id.tax_cal_tab_2_platform_image)
    ImageView tab2ImageView;
    @Bind(R.id.tax_cal_tab_3_platform_image)
    ImageView tab3ImageView;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.layout_tab1_shared_market_icons)
    ViewGroup tab1SharedMarketItems;

    @Bind(R.id.layout_tab2_shared_market_icons)
    ViewGroup tab2SharedMarketItems;

    @Bind(R.id.layout_tab3_shared_market_icons)
    ViewGroup tab3SharedMarketItems;

    /**
     * Holds one price string per tab, read at index 0, 1 and 2, so the list must hold at least
     * three entries or a tab press throws IndexOutOfBoundsException.
     */
    private List<String> tabPrices;

    /**
     * The first argument gets the selected background and the other two get the unselected one, so
     * the order of those two does not matter. When PreferencesManager.isDefaultEnabled() returns
     * true, the dark variants of both backgrounds are used instead.
     */
    private void highlightTab(LinearLayout tabToHighlight, LinearLayout tab1, LinearLayout tab2) {
        int selectedTab = R.drawable.tax_cal_tab_select_bg;
        int unselectedTab = R.drawable.tax_cal_tab_unselect_bg;
        if (PreferencesManager.isDefaultEnabled()) {
            selectedTab = R.drawable.tax_cal_tab_select_bg_dark;
            unselectedTab = R.drawable.tax_cal_tab_unselect_bg_dark;
        }
        tabToHighlight.setBackgroundResource(selectedTab);
        tab1.setBackgroundResource(unselectedTab);
        tab2.setBackgroundResource(unselectedTab);
    }

    private void updatePrices(String price) {
        // Null, empty, or the text null in any letter case all count as zero; any other text that
        // is not a whole number makes Long.parseLong throw NumberFormatException. For example,
        // "1500" parses to 1500 before the tax is derived.
        if (price == null || price.isEmpty() || price.equalsIgnoreCase("null")) {
            price = "0";
        }

        long priceLong = Long.parseLong(price);
        int eaPrice = TaxCalculator.eaTaxOf(priceLong);
        int afterEaPrice = TaxCalculator.afterEaTax(priceLong, eaPrice);
        priceTextView.setText(PriceFormatter.format(priceLong));
        eaTaxTextView.setText(PriceFormatter.format(eaPrice));
        afterEaTaxTextView.setText(PriceFormatter.format(afterEaPrice));
    }


    @OnClick(R.id.tax_cal_tab1_layout)
    void tab1Pressed() {
        highlightTab(taxCalTab1, taxCalTab2, taxCalTab3);
        updatePrices(tabPrices.get(0));
    }

    @OnClick(R.id.tax_cal_tab2_layout)
    void tab2Pressed() {
        highlightTab(taxCalTab2, taxCalTab1, taxCalTab3);
        updatePrices(tabPrices.get(1));
    }

    @OnClick(R.id.tax_cal_tab3_layout)
    void tab3Pressed() {
        highlightTab(taxCalTab3, taxCalTab2, taxCalTab1);
        updatePrices(tabPrices.get(2));
    }

    @OnClick(R.id.tax_cal_cancel_img_view)
    void closePressed() {
        dismiss();
    }

    protected TaxCalculatorDialog(DialogContext context, List<String> tabPrices) {
        super(context, R.style.CommonPopupDialog);
        this.tabPrices = tabPrices;
    }

}
