/*
 * Runs a tax calculator screen as the view half of a presenter pair. Each edit of the price field
 * is forwarded to TaxCalculatorPresenter, and the view interface's onSelected writes a price, a
 * tax and a received amount into the three fields. The presenter is attached from onCreateView
 * until onDestroyView, and onCancel styles the fields for the light or dark theme.
 */
package com.renvevan.mvp.taxcalculator;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.AppServices;
import app.core.ShowSoftKeyboardEvent;
import app.core.TaxCalculatorView;
import app.core.TaxCalculatorPresenter;
import app.core.ThemeUtils2;

public class TaxCalculatorFragment extends Fragment implements TaxCalculatorView {

    @Bind(R.id.tax_calc_price)
    EditText priceEditText;
    @Bind(R.id.tax_calc_ea_tax)
    EditText eaTaxEditText;
    @Bind(R.id.tax_calc_receive)
    EditText youReceiveEditText;

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    /**
     * There is one presenter per fragment instance, created with the field and kept across view
     * recreations because it is never reassigned.
     */
    private TaxCalculatorPresenter presenter = new TaxCalculatorPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_tax_calculator, container, false);
        // Binding must come before the listener setup below, which dereferences priceEditText.
        ButterKnife.bind(this, view);
        presenter.attachView(this);
        priceEditText.addTextChangedListener(priceWatcher);
        priceEditText.setFocusableInTouchMode(true);
        priceEditText.requestFocus();
        // Schedules a ShowSoftKeyboardEvent for the focused price field with a 1000 ms delay.
        AppServices.registerDelayed(new ShowSoftKeyboardEvent(priceEditText), 1000L);
        // Here onCancel only applies the theme colours to the newly inflated views.
        onCancel();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching first lets the presenter go while the fields are still set; after unbind they
        // are null.
        presenter.detachView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onSelected(String bid, String ea, String after) {
        // The watcher is removed while the price is written, so setText does not call
        // onPriceChanged again, and it is added back afterwards. bid must be non-null.
        // setSelection puts the cursor after its last character, for example at 4 for "1500".
        priceEditText.removeTextChangedListener(priceWatcher);
        priceEditText.setText(bid);
        priceEditText.setSelection(bid.length());
        eaTaxEditText.setText(ea);
        youReceiveEditText.setText(after);
        priceEditText.addTextChangedListener(priceWatcher);
    }

    @Override
    public void onCancel() {
        // Each call passes a light and a dark resource for one view id under layoutMain, so
        // layoutMain must already be bound.
        ThemeUtils2.setTextColor(layoutMain, R.id.text_price, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setBackground(layoutMain, R.id.tax_calc_price, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark);
        ThemeUtils2.setEditTextColor(layoutMain, R.id.tax_calc_price, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setHintColor(layoutMain, R.id.tax_calc_price, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils2.setBackground(layoutMain, R.id.edit_buy, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark);
        ThemeUtils2.setBackground(layoutMain, R.id.tax_calc_ea_tax, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark);
        ThemeUtils2.setEditTextColor(layoutMain, R.id.tax_calc_ea_tax, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setHintColor(layoutMain, R.id.tax_calc_ea_tax, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils2.setBackground(layoutMain, R.id.edit_buy, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark);
        ThemeUtils2.setBackground(layoutMain, R.id.tax_calc_receive, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark);
        ThemeUtils2.setEditTextColor(layoutMain, R.id.tax_calc_receive, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setHintColor(layoutMain, R.id.tax_calc_receive, R.color.text_secondary_light, R.color.text_secondary_dark);
        ThemeUtils2.setBackground(layoutMain, R.id.edit_buy, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark);
    }

    protected TextWatcher priceWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Passes the full text, which may be empty, to the presenter on every change.
            String pr = s.toString();
            presenter.onPriceChanged(pr);
        }
    };
}
