/*
 * Lets the user choose a price range, either by typing minimum and maximum values or by tapping a
 * preset range from SquadPriceUtils, which fills both fields. It is the view for a
 * SquadPricePresenter: onCreate attaches it, the add and close buttons forward to save and cancel,
 * close() dismisses the dialog, and any dismissal detaches the presenter. Theme colours are
 * applied before the preset rows are built, because the rows read the text colour that theming
 * picks.
 */
package com.renvevan.mvp.community_squads.dialogs.price;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import x.LayoutUtils;
import shared.SquadPricePresenter;
import shared.SquadPriceUtils;
import shared.SquadPriceRangeView;
import shared.ThemeColorizer;
import shared.ThemeSettings;

public class SquadPriceDialog extends Dialog implements SquadPriceRangeView {
	@Bind(R.id.edit_price_max) EditText editPriceMax;
	@Bind(R.id.edit_price_min) EditText editPriceMin;
	@Bind(R.id.layout_prices) LinearLayout layoutPrices;
	@Bind(R.id.layout_main) ViewGroup layoutMain;
	/**
	 * Colour resource id used for the preset rows. It stays 0 until applyTheme sets it.
	 */
	private int textColorRes;
	private SquadPricePresenter presenter = new SquadPricePresenter();

	/**
	 * The activity passed to the constructor, used to create the preset rows and to read
	 * dimensions.
	 */
	private Context context;

	public SquadPriceDialog(AppCompatActivity context) {
		super(context, R.style.CommonPopupDialog);
		this.context = context;
	}

	private void populatePrices() {
		// Emptying the container first stops repeated calls from stacking duplicate rows.
		layoutPrices.removeAllViews();
		for (final String price : SquadPriceUtils.getPriceRanges()) {
			TextView text = new TextView(context);
			text.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			text.setTextColor(FbApplication.getInstance().getColorCompat(textColorRes));
			text.setText(price);
			// getDimension already returns pixels, so the size is set in PX units to avoid scaling
			// it a second time.
			text.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.txt_16sp));
			LayoutUtils.setPadding(text, null, LayoutUtils.dpToPx(4.0F), null, LayoutUtils.dpToPx(4.0F));
			text.setGravity(Gravity.CENTER);
			text.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping a row overwrites both fields with the bounds taken from its range
					// string. Nothing reaches the presenter until the add button is pressed.
					editPriceMin.setText(SquadPriceUtils.getMinPrice(price));
					editPriceMax.setText(SquadPriceUtils.getMaxPrice(price));
				}
			});

			layoutPrices.addView(text);
		}
	}
	private void handleDismiss(DialogInterface dialogInterface) {
		// Runs on every dismissal, whether it comes from close() or from cancelling the dialog, so
		// the presenter is detached however the dialog goes away.
		if(presenter != null){
			presenter.detach();
		}
	}

	@Override
	public void close() {
		this.dismiss();
	}

	@OnClick(R.id.button_close)
	public void onCancel() {
		// Only the presenter is told. The dialog stays open until close() is called.
		presenter.cancel();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The title feature must be requested before setContentView, which Android otherwise
		// rejects.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Keeps the keyboard hidden when the dialog opens, even though the dialog contains edit
		// fields.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.dialog_filter_price);
		// Binding needs the inflated layout, so it follows setContentView. applyTheme then runs
		// before populatePrices because it sets textColorRes, which the rows read.
		ButterKnife.bind(this, this);
		applyTheme();
		populatePrices();
		// Attached only after every view is bound, themed and filled.
		presenter.attach(this);


		this.setOnDismissListener(dialogInterface -> handleDismiss(dialogInterface));

	}
	private void applyTheme(){
		// Each ThemeColorizer call takes a light and a dark resource for layoutMain or for a view
		// found inside it by id.
		ThemeColorizer.setRootBackgroundColor(layoutMain, R.color.popup_backlight_light, R.color.popup_backlight_dark);
		ThemeColorizer.setCardBackground(layoutMain, R.id.card, R.color.popup_bg_color_light, R.color.popup_bg_color_dark);
		ThemeColorizer.setTextColor(layoutMain, R.id.text_title, R.color.popup_title_light, R.color.popup_title_dark);
		ThemeColorizer.setBackgroundColor(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);
		ThemeColorizer.setBackgroundDrawable(layoutMain, R.id.scroll, R.drawable.frame_popup_lines_light, R.drawable.frame_popup_lines_dark);
		ThemeColorizer.setBackgroundDrawable(layoutMain, R.id.edit_price_min, R.drawable.frame_popup_lines_light, R.drawable.frame_popup_lines_dark);
		ThemeColorizer.setBackgroundDrawable(layoutMain, R.id.edit_price_max, R.drawable.frame_popup_lines_light, R.drawable.frame_popup_lines_dark);
		ThemeColorizer.setEditTextColor(layoutMain, R.id.edit_price_min, R.color.popup_text_primary_light, R.color.popup_text_primary_dark);
		ThemeColorizer.setHintTextColor(layoutMain, R.id.edit_price_min, R.color.popup_text_secondary_light, R.color.popup_text_secondary_dark);
		ThemeColorizer.setEditTextColor(layoutMain, R.id.edit_price_max, R.color.popup_text_primary_light, R.color.popup_text_primary_dark);
		ThemeColorizer.setHintTextColor(layoutMain, R.id.edit_price_max, R.color.popup_text_secondary_light, R.color.popup_text_secondary_dark);

		// The preset rows are built in code rather than in the layout, so their text colour is
		// picked here for populatePrices to use.
		if(ThemeSettings.isDarkTheme()){
			textColorRes = R.color.popup_text_primary_dark;
		} else{
			textColorRes = R.color.popup_text_primary_light;
		}

	}

	@OnClick(R.id.button_add)
	public void onSave() {
		// No parsing happens here. The presenter receives both fields as typed, including empty
		// text.
		presenter.save(editPriceMin.getText().toString(), editPriceMax.getText().toString());
	}
}
