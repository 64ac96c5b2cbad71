/*
 * Lets the user type a minimum and a maximum price, reformats each field as they type, and checks
 * both values when the add button is pressed. bind attaches one text watcher per field. Each
 * change goes through formatMinPrice or formatMaxPrice, which cap the value and rewrite the text.
 * addFilter checks for empty fields, for the 200 to 15000000 range and for min not above max. At
 * the first failure it posts a message event and stops. Only when every check passes does
 * applyPriceFilter post the PriceFilter and an analytics event.
 */
package com.renvevan.mvp.filter.listitems.viewholders.price;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvevan.Analytics;
import com.renvevan.FbApplication;
import com.renvevan.R;
import app.core.ItemClickListener;
import app.core.AnalyticsEvent;
import app.core.ShowMessageEvent;
import app.core.RecyclerTouchEvent;
import app.core.PriceFilter;
import app.core.ButterKnifeViewHolder;
import com.renvevan.EventBus;
import app.core.PriceFormatter;
import com.renvevan.utils.ViewStyler;
import app.core.FilterPriceItem;

public class FilterPriceItemViewHolder extends ButterKnifeViewHolder<FilterPriceItem> {

    @Bind(R.id.edit_text_min_price)
    EditText minPriceEditText;
    @Bind(R.id.edit_text_max_price)
    EditText maxPriceEditText;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    public FilterPriceItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(FilterPriceItem filterItem, int position, ItemClickListener callback) {
        super.bind(filterItem, position, callback);
        // Removing each watcher before adding it stops a recycled holder from carrying two copies
        // of the same watcher, which would format every change twice.
        minPriceEditText.removeTextChangedListener(minPriceWatcher);
        minPriceEditText.addTextChangedListener(minPriceWatcher);
        maxPriceEditText.removeTextChangedListener(maxPriceWatcher);
        maxPriceEditText.addTextChangedListener(maxPriceWatcher);
        styleEditTexts();
    }

    private void styleEditTexts() {
        ViewStyler.applyEditTextBackground(layoutMain, R.id.edit_text_min_price, 2131100161, 2131100160);
        ViewStyler.applyEditTextDrawable(layoutMain, R.id.edit_text_min_price, 2131231377, 2131231376);
        ViewStyler.applyEditTextTextColor(layoutMain, R.id.edit_text_min_price, 2131100163, 2131100162);
        ViewStyler.applyEditTextBackground(layoutMain, R.id.edit_text_max_price, 2131100161, 2131100160);
        ViewStyler.applyEditTextDrawable(layoutMain, R.id.edit_text_max_price, 2131231377, 2131231376);
        ViewStyler.applyEditTextTextColor(layoutMain, R.id.edit_text_max_price, 2131100163, 2131100162);
    }

    @OnClick(2131362171)
    void addFilter() {
        String minPriceText = minPriceEditText.getText().toString();

        // Each failure posts one message event and returns, so only the first problem is reported.
        // The max field is not even read until the min value passes.
        if (minPriceText.isEmpty()) {
            Analytics.post(new ShowMessageEvent(2131821041, 268));
            return;
        }

        Long minPrice = PriceFormatter.parse(minPriceText);

        // Both bounds are inclusive: 200 and 15000000 pass, while 199 shows the range warning.
        if (minPrice < 200L || minPrice > 15000000L) {
            String warning = getRangeMessage(2131821042);
            Analytics.post(new ShowMessageEvent(warning, 268));
            return;
        }

        String maxPriceText = maxPriceEditText.getText().toString();

        if (maxPriceText.isEmpty()) {
            Analytics.post(new ShowMessageEvent(2131821039, 268));
            return;
        }

        Long maxPrice = PriceFormatter.parse(maxPriceText);

        if (maxPrice < 200L || maxPrice > 15000000L) {
            String warning = getRangeMessage(2131821040);
            Analytics.post(new ShowMessageEvent(warning, 268));
            return;
        }

        // Equal values pass, so a min of 500 and a max of 500 make a single-price filter.
        if (minPrice > maxPrice) {
            Analytics.post(new ShowMessageEvent(2131821038, 268));
            return;
        }

        Analytics.post(new RecyclerTouchEvent());
        // The parsed numbers are sent as plain digit strings made by String.valueOf, not as the
        // formatted text shown in the fields.
        applyPriceFilter(String.valueOf(minPrice), String.valueOf(maxPrice));
    }

    protected void applyPriceFilter(String min, String max){
        EventBus.post(new PriceFilter(min, max));
        Analytics.post(new AnalyticsEvent("Filter", "Price selected"));
    }

    /**
     * onTextChanged fires on every edit, so each keystroke reparses the whole field and rewrites
     * it.
     */
    private TextWatcher minPriceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            formatMinPrice(charSequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private TextWatcher maxPriceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            formatMaxPrice(charSequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    // Caps the typed price and rewrites it formatted, with the watcher detached so it does not fire again
    private void formatMinPrice(String price) {
        long priceValue = PriceFormatter.parse(price);
        // Example: typing 20000000 is capped to 15000000 before formatting, so the field never
        // shows more than the upper bound.
        priceValue = priceValue > 15000000L ? 15000000L : priceValue;
        String formattedValue = PriceFormatter.format(priceValue);
        minPriceEditText.removeTextChangedListener(minPriceWatcher);
        minPriceEditText.setText(formattedValue);
        // setText puts the cursor at the start of the field. Without this line the next digit
        // typed would land in front of the others.
        minPriceEditText.setSelection(formattedValue.length());
        minPriceEditText.addTextChangedListener(minPriceWatcher);
    }

    /**
     * Does the same steps as formatMinPrice, on the max field and with that field's own watcher.
     */
    private void formatMaxPrice(String price) {
        long priceValue = PriceFormatter.parse(price);
        priceValue = priceValue > 15000000L ? 15000000L : priceValue;
        String formattedValue = PriceFormatter.format(priceValue);
        maxPriceEditText.removeTextChangedListener(maxPriceWatcher);
        maxPriceEditText.setText(formattedValue);
        maxPriceEditText.setSelection(formattedValue.length());
        maxPriceEditText.addTextChangedListener(maxPriceWatcher);
    }

    /**
     * Builds the out-of-range message by filling the given string resource with the formatted
     * bounds 200 and 15000000, so the text matches the limits that addFilter checks.
     */
    private String getRangeMessage(int stringKey) {
        String min = PriceFormatter.format(200L);
        String max = PriceFormatter.format(15000000L);
        return FbApplication.getInstance().formatString(stringKey, new Object[] {min, max});
    }
}
