/*
 * Shows a popup dialog where the user sets a minimum and maximum price, either by typing or by
 * tapping an entry in a list, and passes both strings to CommonFilterPricePresenter on save. The
 * list shows either fixed labels from a string array, each paired by index with a ceiling in
 * priceSteps, or the PriceRange objects given to the constructor. A switch, visible only when that
 * list is non-null, flips between the two. Two text watchers rewrite each field with thousands
 * separators as it changes. Cancel, save and dismissal are forwarded to the presenter, which is
 * attached once the views are set up.
 */
package com.renvevan.mvp.import_analyser.filter_items.price;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.List;
import java.util.Locale;

import app.core.BaseDialog;
import core.CommonFilterPricePresenter;
import core.CommonFilterPriceView;
import app.core.DialogContext;
import app.core.PriceRange;
import core.ViewUtils;

public class CommonFilterPriceDialog extends BaseDialog implements CommonFilterPriceView {
    private CommonFilterPricePresenter presenter = new CommonFilterPricePresenter();
    /**
     * May be null; null hides the switch, so only the fixed labels can be shown.
     */
    private List<PriceRange> priceRanges = null;
    @Bind(R.id.layout_prices)
    LinearLayout layoutPrices;
    @Bind(R.id.edit_price_min)
    EditText editPriceMin;
    @Bind(R.id.edit_price_max)
    EditText editPriceMax;
    @Bind(R.id.layout_switch)
    ViewGroup layoutSwitch;
    @Bind(R.id.switch_ranges)
    Switch switchRanges;

    /**
     * Filled lazily by getRangeLabels and read by index in step with priceSteps.
     */
    private String[] rangeLabels;
    // Maximum price for each entry of the price range labels, by index
    private static final float[] priceSteps = new float[]{
            5000, 20000, 50000, 100000, 200000, 300000, 400000, 500000, 600000, 1000000, 1200000
    };

    private Context context;

    public CommonFilterPriceDialog(DialogContext context, List<PriceRange> priceRanges) {
        super(context, R.style.CommonPopupDialog);
        this.context = context;
        this.priceRanges = priceRanges;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Has to come before setContentView, because Android rejects window features requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.dialog_import_analyzer_price);
        // Binding has to happen before setupViews, which reads every bound field; the dialog
        // serves as both target and view source.
        ButterKnife.bind(this, this);
        setupViews();
        presenter.attachView(this);
        setOnDismissListener(this::onDismissed);

    }

    /**
     * Rebuilds the list from the constructor's price ranges. It is reached only through the switch
     * listener, which exists only when priceRanges is non-null.
     */
    private void fillPriceRanges() {
        layoutPrices.removeAllViews();
        for (final PriceRange priceRange : priceRanges) {
            TextView textPrice = new TextView(context);
            textPrice.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            textPrice.setTextColor(FbApplication.getDataController().getColor(R.color.popup_text_primary_dark));
            textPrice.setText(priceRange.getLabel());
            textPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.txt_16sp));
            ViewUtils.setPadding(textPrice, null,
                    ViewUtils.dpToPx(4.0f), null, ViewUtils.dpToPx(4.0f));
            textPrice.setGravity(Gravity.CENTER);
            textPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each setText passes through the field's watcher, which reformats the number.
                    // A range without a maximum empties the max field, and the watcher skips empty
                    // text.
                    editPriceMin.setText(String.valueOf(priceRange.getMinPrice()));
                    if (priceRange.getMaxPrice() != null) {
                        editPriceMax.setText(String.valueOf(priceRange.getMaxPrice()));
                    } else {
                        editPriceMax.setText("");
                    }
                }
            });
            layoutPrices.addView(textPrice);
        }
    }

    /**
     * Rebuilds the list from the fixed labels; used for the first display and whenever the switch
     * is turned off.
     */
    private void fillRangeLabels() {
        layoutPrices.removeAllViews();
        for (final String label : getRangeLabels()) {
            TextView textPrice = new TextView(context);
            textPrice.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            textPrice.setTextColor(FbApplication.getDataController().getColor(R.color.popup_text_primary_dark));
            textPrice.setText(label);
            textPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.txt_16sp));
            ViewUtils.setPadding(textPrice, null,
                    ViewUtils.dpToPx(4.0f), null, ViewUtils.dpToPx(4.0f));
            textPrice.setGravity(Gravity.CENTER);
            textPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A label stands for a range from zero up to its step value.
                    editPriceMin.setText("0");
                    editPriceMax.setText(findRangeValueText(label));
                }
            });
            layoutPrices.addView(textPrice);
        }
    }

    /**
     * Matches the label case-insensitively and formats the priceSteps entry at the same index with
     * English thousands separators. For example, the second label gives 20000, shown as "20,000".
     * Returns an empty string when no label matches.
     */
    private String findRangeValueText(String label) {
        for (int i = 0; i < getRangeLabels().length; i++) {
            if (getRangeLabels()[i].equalsIgnoreCase(label)) {
                return String.format(Locale.ENGLISH, "%,.0f", priceSteps[i]);
            }
        }
        return "";
    }

    /**
     * Reads the array from the application's resources on first use and caches it for later calls.
     */
    private String[] getRangeLabels() {
        if (rangeLabels == null) {
            rangeLabels = FbApplication.getInstance().getResources().getStringArray(R.array.import_analyzer_price_ranges);
        }
        return rangeLabels;
    }

    private void setupViews() {
        if (priceRanges != null) {
            layoutSwitch.setVisibility(View.VISIBLE);
            switchRanges.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        fillPriceRanges();
                    } else {
                        fillRangeLabels();
                    }
                }
            });
        } else {
            layoutSwitch.setVisibility(View.GONE);
        }
        // The list always starts with the fixed labels, whatever the switch state; the switch
        // swaps lists only when toggled.
        fillRangeLabels();
        editPriceMin.addTextChangedListener(minWatcher);
        editPriceMax.addTextChangedListener(maxWatcher);
    }

    /**
     * Runs on every dismissal, not only the one from close, so the presenter learns of any way the
     * dialog goes away.
     */
    private void onDismissed(DialogInterface dialogInterface) {
        if (presenter != null) {
            presenter.onViewDismissed();
        }
    }

    @Override
    public void close() {
        dismiss();
    }

    @Override
    public void dismiss() {
        // The watchers are detached before the window closes, so no reformatting runs on these
        // fields afterward.
        editPriceMin.removeTextChangedListener(minWatcher);
        editPriceMax.removeTextChangedListener(maxWatcher);
        super.dismiss();
    }

    // Reformats the typed minimum price with thousands separators
    private TextWatcher minWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Commas are stripped before parsing, so text that is already formatted parses again.
            // For example, typing "1234" is parsed as 1234 and shown as "1,234". The format rounds
            // to whole numbers. Text that does not parse, such as a lone ".", is left as typed.
            String price = charSequence == null ? "" : charSequence.toString();
            if (price.length() <= 0) return;
            try {
                float numPrice = Float.parseFloat(price.replace(",", ""));
                // Removing the watcher around setText keeps the new text from re-entering this
                // method in a loop. The caret is then moved to the end, because setText resets it.
                editPriceMin.removeTextChangedListener(minWatcher);
                editPriceMin.setText(String.format(Locale.ENGLISH, "%,.0f", numPrice));
                editPriceMin.addTextChangedListener(minWatcher);
                editPriceMin.setSelection(editPriceMin.getText().length());
            } catch (NumberFormatException ignored) {

            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    // Reformats the typed maximum price with thousands separators
    private TextWatcher maxWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Same reformatting as the minimum watcher, applied to the maximum field.
            String price = charSequence == null ? "" : charSequence.toString();
            if (price.length() <= 0) return;
            try {
                float numPrice = Float.parseFloat(price.replace(",", ""));
                editPriceMax.removeTextChangedListener(maxWatcher);
                editPriceMax.setText(String.format(Locale.ENGLISH, "%,.0f", numPrice));
                editPriceMax.addTextChangedListener(maxWatcher);
                editPriceMax.setSelection(editPriceMax.getText().length());
            } catch (NumberFormatException ignored) {

            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @OnClick(R.id.button_close)
    public void onCancel() {
        // Only informs the presenter; this method does not dismiss the dialog itself.
        presenter.onCancel();
    }


    @OnClick(R.id.button_add)
    public void onSave() {
        // Both values are passed as displayed, thousands separators included.
        presenter.onSave(editPriceMin.getText().toString(), editPriceMax.getText().toString());
    }
}
