/*
 * Screen where the user types a buy price and a sell price and sees the resulting profit or loss
 * plus a tax figure. Each edit in either price box goes through a text watcher to the presenter's
 * calculate with both current strings, and the presenter answers through showValues, which
 * rewrites all four boxes and the profit label. onCreateView must bind the views and attach the
 * presenter before the watchers are added, because each watcher reads the other box and calls the
 * presenter. onDestroyView detaches the presenter again.
 */
package com.renvevan.mvp.profit_calculator;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import core.ProfitCalculatorPresenter;
import core.ProfitCalculatorView;
import app.core.ShowSoftKeyboardEvent;
import app.core.AppServices;
import app.core.ThemeUtils2;

public class ProfitCalculatorFragment extends Fragment implements ProfitCalculatorView {
	@Bind(R.id.edit_buy)
	EditText editBuy;
	@Bind(R.id.edit_sell)
	EditText editSell;
	@Bind(R.id.edit_profit)
	EditText editProfit;
	@Bind(R.id.edit_ea_tax)
	EditText editEaTax;
	@Bind(R.id.text_profit)
	TextView textProfit;
	@Bind(R.id.layout_main)
	ViewGroup layoutMain;

	/**
	 * One presenter per fragment instance, created with the fragment and attached between
	 * onCreateView and onDestroyView.
	 */
	private ProfitCalculatorPresenter presenter = new ProfitCalculatorPresenter();
	
	protected TextWatcher buyTextWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// The edited text is the buy price and the sell box is read live, so calculate
			// receives both prices as currently shown.
			presenter.calculate(s.toString(), editSell.getText().toString());
		}
	};

	protected TextWatcher sellTextWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Mirror of the buy watcher: buy is read from its box and sell comes from the edit.
			presenter.calculate(editBuy.getText().toString(), s.toString());
		}
	};

	@Override
	public void showValues(String buyPrice, String sellPrice, String profit, String eaTax) {
		// Watchers are detached so that setting the text does not trigger another calculation
		editBuy.removeTextChangedListener(buyTextWatcher);
		editBuy.setText(buyPrice);
		// Puts the cursor after the last character of the new text so further typing continues at
		// the end.
		editBuy.setSelection(buyPrice.length());
		editBuy.addTextChangedListener(buyTextWatcher);
		editSell.removeTextChangedListener(sellTextWatcher);
		editSell.setText(sellPrice);
		editSell.setSelection(sellPrice.length());
		editSell.addTextChangedListener(sellTextWatcher);
		// The tax and profit boxes carry no watchers, so they are set without detaching anything.
		editEaTax.setText(eaTax);
		// The sign of the profit string picks label and colour: for example "12" shows 12 under
		// the profit label, while "-12" shows 12 under the loss label.
		if (!profit.startsWith("-")) {
			editProfit.setText(profit);
			textProfit.setTextColor(FbApplication.getInstance().getAppColor(R.color.calculator_profit));
			textProfit.setText(FbApplication.getInstance().getAppString(R.string.calculator_profit));
		} else {
			// A negative result is shown as a loss without its sign
			editProfit.setText(profit.replace("-", ""));
			textProfit.setTextColor(FbApplication.getInstance().getAppColor(R.color.calculator_loss));
			textProfit.setText(FbApplication.getInstance().getAppString(R.string.calculator_loss));
		}
	}
	
	@Override
	public void applyTheme() {
		// Each call gives ThemeUtils2 a view id inside layoutMain plus a light and a dark resource
		// for that view.
		ThemeUtils2.setTextColor(layoutMain, R.id.text_buy, R.color.text_primary_light, R.color.text_primary_dark);
		ThemeUtils2.setTextColor(layoutMain, R.id.text_sell, R.color.text_primary_light, R.color.text_primary_dark);
		ThemeUtils2.setBackgroundDrawable(layoutMain, R.id.edit_buy, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark);
		ThemeUtils2.setInputTextColor(layoutMain, R.id.edit_buy, R.color.text_primary_light, R.color.text_primary_dark);
		ThemeUtils2.setHintColor(layoutMain, R.id.edit_buy, R.color.text_secondary_light, R.color.text_secondary_dark);
		ThemeUtils2.setBackgroundDrawable(layoutMain, R.id.edit_buy, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark);
		ThemeUtils2.setBackgroundDrawable(layoutMain, R.id.edit_sell, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark);
		ThemeUtils2.setInputTextColor(layoutMain, R.id.edit_sell, R.color.text_primary_light, R.color.text_primary_dark);
		ThemeUtils2.setHintColor(layoutMain, R.id.edit_sell, R.color.text_secondary_light, R.color.text_secondary_dark);
		ThemeUtils2.setBackgroundDrawable(layoutMain, R.id.edit_buy, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark);
		ThemeUtils2.setBackgroundDrawable(layoutMain, R.id.edit_profit, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark);
		ThemeUtils2.setInputTextColor(layoutMain, R.id.edit_profit, R.color.text_primary_light, R.color.text_primary_dark);
		ThemeUtils2.setHintColor(layoutMain, R.id.edit_profit, R.color.text_secondary_light, R.color.text_secondary_dark);
		ThemeUtils2.setBackgroundDrawable(layoutMain, R.id.edit_buy, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark);
		ThemeUtils2.setBackgroundDrawable(layoutMain, R.id.edit_ea_tax, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark);
		ThemeUtils2.setInputTextColor(layoutMain, R.id.edit_ea_tax, R.color.text_primary_light, R.color.text_primary_dark);
		ThemeUtils2.setHintColor(layoutMain, R.id.edit_ea_tax, R.color.text_secondary_light, R.color.text_secondary_dark);
		ThemeUtils2.setBackgroundDrawable(layoutMain, R.id.edit_buy, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View rootView = inflater.inflate(R.layout.screen_profit_calculator, container, false);
		// Fills the @Bind fields; every later step here needs them to be non-null.
		ButterKnife.bind(this, rootView);

		// The presenter is attached before any watcher exists that could call calculate.
		presenter.attachView(this);
		
		editBuy.addTextChangedListener(buyTextWatcher);
		editBuy.setFocusableInTouchMode(true);
		// The buy box takes focus first, matching the keyboard request below that targets it.
		editBuy.requestFocus();
		editSell.addTextChangedListener(sellTextWatcher);
		editSell.setFocusableInTouchMode(true);
		
		// The keyboard request for the buy box is posted through AppServices with a 1000 ms delay
		// rather than made right away.
		AppServices.registerDelayed(new ShowSoftKeyboardEvent(editBuy), 1000L);

		// Theming runs after binding because each call looks its view up under layoutMain.
		applyTheme();
		
		return rootView;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// After this the presenter has no view until a later onCreateView attaches this fragment
		// again.
		presenter.detachView();
	}
}
