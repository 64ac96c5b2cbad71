/*
 * Runs the price-range row of the filter list: two formatted text inputs for a minimum and maximum
 * price, and an add button that validates them and adds a PriceFilter. A FilterPricePresenter is
 * attached in the constructor and asked to apply the current filter on every bind. Text watchers
 * reformat each input as the user types, detaching themselves while they rewrite the text.
 * addFilter requires both values to lie in 200..15,000,000 with min not above max. Otherwise it
 * posts an ErrorEvent through AppServices. setPriceValues fills both inputs from outside and
 * styles them by whether a value was given.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.price;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.view.EditTextWithBackListener;

import app.core.AppServices;
import app.core.ButterKnifeViewHolder;
import app.core.ErrorEvent;
import app.core.FilterPriceItem;
import app.core.FilterPricePresenter;
import app.core.ItemClickListener;
import app.core.PremiumUtils;
import app.core.PriceFilter;
import app.core.PriceFormatter;
import app.core.RecyclerTouchEvent;
import app.core.ThemeUtils2;
import app.core.TrackUserActionEvent;

public class FilterPriceItemViewHolder extends ButterKnifeViewHolder<FilterPriceItem> {

    @Bind(R.id.filter_item_price_min) EditTextWithBackListener minPriceEditText;
    @Bind(R.id.filter_item_price_max) EditTextWithBackListener maxPriceEditText;
    @Bind(R.id.filter_item_expanded) ViewGroup layoutMain;

    /**
     * Each holder creates its own presenter and binds it to itself in the constructor, so a
     * recycled row keeps the same presenter.
     */
    private FilterPricePresenter priceHelper = new FilterPricePresenter();

    /**
     * These hold color resource ids, not resolved colors. applyThemeColors sets them on each bind,
     * and applyTextStyle reads them, so styling relies on bind having run first.
     */
    private int normalColor;
    private int selectedColor;

    /**
     * Only onTextChanged acts: each edit reparses the whole min field and rewrites it in formatted
     * form.
     */
    private TextWatcher minPriceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateMinPrice(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private TextWatcher maxPriceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateMaxPrice(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public FilterPriceItemViewHolder(View convertView) {
        super(convertView);

        priceHelper.attachViewHolder(this);
    }

    @Override
    public void bind(FilterPriceItem item, int position, ItemClickListener listener) {
        super.bind(item, position, listener);

        // Removing before adding keeps exactly one watcher per field when a recycled holder is
        // bound again. Without it, each bind would stack another watcher and updateMinPrice would
        // fire repeatedly.
        minPriceEditText.removeTextChangedListener(minPriceWatcher);
        minPriceEditText.addTextChangedListener(minPriceWatcher);
        maxPriceEditText.removeTextChangedListener(maxPriceWatcher);
        maxPriceEditText.addTextChangedListener(maxPriceWatcher);

        // Runs before applyPriceFilter so that normalColor and selectedColor are set before
        // anything styles the inputs.
        applyThemeColors();

        priceHelper.applyPriceFilter();
    }

    /**
     * normalColor follows the theme, while selectedColor is the same in both. Each ThemeUtils2
     * call passes the light resource and then the dark one, for each input's text, frame
     * background and hint.
     */
    private void applyThemeColors() {
        if(ThemeUtils2.isDarkTheme()) {
            normalColor = R.color.text_primary_dark;
            selectedColor = R.color.popup_ok;
        }
        else {
            normalColor = R.color.text_primary_light;
            selectedColor = R.color.popup_ok;
        }

        ThemeUtils2.applyEditTextColor(layoutMain, R.id.filter_item_price_min, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyBackground(layoutMain, R.id.filter_item_price_min, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark);
        ThemeUtils2.applyHintColor(layoutMain, R.id.filter_item_price_min, R.color.text_secondary_light, R.color.text_secondary_dark);

        ThemeUtils2.applyEditTextColor(layoutMain, R.id.filter_item_price_max, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.applyBackground(layoutMain, R.id.filter_item_price_max, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark);
        ThemeUtils2.applyHintColor(layoutMain, R.id.filter_item_price_max, R.color.text_secondary_light, R.color.text_secondary_dark);
    }

    private void updateMinPrice(String price) {
        setMinPriceText(price);
    }

    private void updateMaxPrice(String price) {
        setMaxPriceText(price);
    }

    /**
     * Fills the message's two arguments with the formatted bounds 200 and 15,000,000, the same
     * limits addFilter enforces.
     */
    private String getRangeMessage(int stringId) {
        Object[] args = {PriceFormatter.format(200L), PriceFormatter.format(15000000L)};
        String formatPrice = FbApplication.getDataController().getString(stringId, args);

        return formatPrice;
    }

    /**
     * Clamps only the upper end; values below 200 are left for addFilter to reject. The watcher is
     * detached around setText because setText would otherwise re-enter onTextChanged and recurse.
     * The cursor is moved to the end so typing continues after the last character.
     */
    private void setMaxPriceText(String priceText) {
        long price = PriceFormatter.parse(priceText);
        if (price > 15000000L) {
            price = 15000000L;
        }
        String formatPrice = PriceFormatter.format(price);

        maxPriceEditText.removeTextChangedListener(maxPriceWatcher);
        maxPriceEditText.setText(formatPrice);
        maxPriceEditText.setSelection(formatPrice.length());
        maxPriceEditText.addTextChangedListener(maxPriceWatcher);
    }

    /**
     * Works like setMaxPriceText, but for the min field. For example, text that parses to
     * 20,000,000 is rewritten as the formatted 15,000,000.
     */
    private void setMinPriceText(String priceText) {
        long price = PriceFormatter.parse(priceText);
        if (price > 15000000L) {
            price = 15000000L;
        }
        String formatPrice = PriceFormatter.format(price);

        minPriceEditText.removeTextChangedListener(minPriceWatcher);
        minPriceEditText.setText(formatPrice);
        minPriceEditText.setSelection(formatPrice.length());
        minPriceEditText.addTextChangedListener(minPriceWatcher);
    }

    /**
     * Checks run in this order: min empty, min range, max empty, max range, then min greater than
     * max. The first failure posts one ErrorEvent and returns, so at most one error is shown. For
     * example, min 500 with max 300 passes both range checks and fails the last one.
     */
    @OnClick(R.id.filter_item_price_add_filter_button)
    void addFilter() {
        String minPriceText = minPriceEditText.getText().toString();
        if (minPriceText.isEmpty()) {
            AppServices.register(new ErrorEvent(R.string.filter_price_min_value_empty_error, 268));
            return;
        }

        Long minPrice;
        Long maxPrice;

        minPrice = PriceFormatter.parse(minPriceText);
        // Both bounds are inclusive, so 200 and 15,000,000 are accepted.
        if (minPrice < 200L || minPrice > 15000000L) {
            AppServices.register(new ErrorEvent(getRangeMessage
                    (R.string.filter_price_min_value_range_error), 268));
            return;
        }

        String maxPriceText = maxPriceEditText.getText().toString();
        if (maxPriceText.isEmpty()) {
            AppServices.register(new ErrorEvent(R.string.filter_price_max_value_empty_error, 268));
            return;
        }

        maxPrice = PriceFormatter.parse(maxPriceText);
        if (maxPrice < 200L || maxPrice > 15000000L) {
            AppServices.register(new ErrorEvent(getRangeMessage
                    (R.string.filter_price_max_value_range_error), 268));
            return;
        }

        if (minPrice > maxPrice) {
            AppServices.register(new ErrorEvent(R.string.filter_price_max_less_min_error, 268));
            return;
        }

        AppServices.register(new RecyclerTouchEvent());
        // The values go out as plain digit strings from String.valueOf, not in the formatted form
        // shown in the inputs.
        notifyFilterSelected(String.valueOf(minPrice), String.valueOf(maxPrice));
    }

    /**
     * Adds a PriceFilter holding the min and max strings through PremiumUtils, then posts a
     * tracking event.
     */
    protected void notifyFilterSelected(String minPrice, String maxPrice) {
        PremiumUtils.addFilter(new PriceFilter(minPrice, maxPrice));
        AppServices.register(new TrackUserActionEvent("Filter", "Price selected"));
    }

    /**
     * Only null counts as unselected; an empty string still gets the selected style. The watchers
     * stay attached here, so each setText also passes through updateMinPrice or updateMaxPrice and
     * is reformatted.
     */
    public void setPriceValues(String minPrice, String maxPrice) {
        minPriceEditText.setText(minPrice);
        applyTextStyle(minPriceEditText, minPrice != null);
        maxPriceEditText.setText(maxPrice);
        applyTextStyle(maxPriceEditText, maxPrice != null);
    }

    /**
     * Selected means selectedColor in bold; otherwise the text uses the theme's normalColor at
     * normal weight.
     */
    private void applyTextStyle(EditText editText, boolean isSelected) {
        if(isSelected) {
            editText.setTextColor(FbApplication.getDataController().getColor(selectedColor));
            editText.setTypeface(null, Typeface.BOLD);
        }
        else {
            editText.setTextColor(FbApplication.getDataController().getColor(normalColor));
            editText.setTypeface(null, Typeface.NORMAL);
        }
    }
}
