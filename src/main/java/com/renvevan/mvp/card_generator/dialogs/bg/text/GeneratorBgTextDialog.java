/*
 * Lets the user type a text for a card background and choose its position, weight, colour and
 * whether it is upper case, then hands the result to a GeneratorBgTextPresenter on add. The chosen
 * position, weight and colour are kept in fields that the switch, the checkboxes and the
 * presenter's setColor update, and onSave reads them. The presenter attaches at the end of
 * onCreate and detaches when the dialog is dismissed, including through close.
 */
package com.renvevan.mvp.card_generator.dialogs.bg.text;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;

import x.GeneratorBgTextPresenter;
import x.GeneratorBgTextView;
import x.ThemeUtils;

public class GeneratorBgTextDialog extends Dialog implements GeneratorBgTextView {

	@Bind(R.id.edit_text) EditText editText;
	@Bind(R.id.layout_main) ViewGroup layoutMain;
	@Bind(R.id.switch_position) Switch switchPosition;
	@Bind(R.id.checkbox_bold) CheckBox checkBoxBold;
	@Bind(R.id.checkbox_medium) CheckBox checkBoxMedium;
	@Bind(R.id.checkbox_light) CheckBox checkBoxLight;
	@Bind(R.id.image_uppercase) ImageView imageUppercase;

	private Context context;
	private String text;
	private String colorHex;
	private int position;
	private int weight;
	/**
	 * Starts true, so the dialog opens in capitals; onUppercase flips it.
	 */
	private boolean uppercase = true;

	private GeneratorBgTextPresenter presenter = new GeneratorBgTextPresenter();

	/**
	 * Only stores the arguments; the views do not exist until onCreate binds them.
	 */
	public GeneratorBgTextDialog(AppCompatActivity context, int position, String text) {
		super(context, R.style.CommonPopupDialog);
		this.context = context;
		this.position = position;
		this.text = text;
	}

	@OnClick(R.id.text_change_color)
	public void onChangeColor() {
		presenter.onChangeColor();
	}

	@OnClick(R.id.button_add)
	public void onSave() {
		// With the flag on, the saved text also goes through toUpperCase whatever the field shows.
		// Weight and colorHex are the current field values, and colorHex is null if setColor never
		// ran.
		String text = uppercase ? editText.getText().toString().toUpperCase() : editText.getText().toString();
		presenter.save(position, text, weight, colorHex);
	}

	@OnClick(R.id.button_close)
	public void onCancel() {
		presenter.onCancel();
	}

	@OnClick(R.id.image_uppercase)
	public void onUppercase() {
		// Trace from flag on: the text is uppercased, the flag turns off, the icon dims to half
		// opacity and the filter is removed. From flag off: the flag turns on, the icon becomes
		// fully opaque, and applyUppercase uppercases the text and restores the filter.
		if (uppercase) {
			editText.setText(editText.getText().toString().toUpperCase());
			editText.setSelection(editText.getText().toString().length());
		}

		uppercase = !uppercase;
		if (uppercase) {
			imageUppercase.setAlpha(1f);
		} else {
			imageUppercase.setAlpha(0.5f);
		}
		applyUppercase(uppercase);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before content is set, so this must
		// precede setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (getWindow() != null) {
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
		setContentView(R.layout.dialog_generator_bg_text);
		// Binding must follow setContentView, and every setup call below depends on the bound
		// fields.
		ButterKnife.bind(this, this);
		setupPositionSwitch();
		bindCheckBoxListeners();
		// The AllCaps filter set here also applies to the setText that follows, so the initial
		// text appears in capitals.
		applyUppercase(uppercase);
		editText.setText(text);
		applyThemeColors();
		// Starts at medium, which also puts the three checkboxes into a consistent state.
		applyWeight(741);
		presenter.attachView(this);
		// Dismissing by any means, including close, detaches the presenter.
		setOnDismissListener(this::detachPresenter);
		editText.requestFocus();
	}

	private void bindCheckBoxListeners(){
		checkBoxBold.setOnCheckedChangeListener(boldListener);
		checkBoxMedium.setOnCheckedChangeListener(mediumListener);
		checkBoxLight.setOnCheckedChangeListener(lightListener);
	}

	private void setupPositionSwitch() {
		// Any position other than 605 turns the switch on. The listener is attached afterwards, so
		// this first check leaves position unchanged: a position of 7 stays 7 until the user
		// toggles. After that, off sets 605 and on sets 432.
		if (position != 605) {
			switchPosition.setChecked(true);
		}

		switchPosition.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

		    @Override
		    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			    if(!isChecked)
				    position = 605;
			    else
				    position = 432;
			    
		    }
		});
	}

	private void detachPresenter(DialogInterface dialog) {
		if (presenter != null) {
			presenter.detachView();
		}
	}

    // 849 is bold, 741 medium and 861 light
    private CompoundButton.OnCheckedChangeListener boldListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                applyWeight(849);
            } else {
                applyWeight(741);
            }
        }
    };

    /**
     * Medium maps to 741 whether it is checked or unchecked, so unchecking medium checks it again;
     * the bold and light listeners likewise fall back to medium when unchecked.
     */
    private CompoundButton.OnCheckedChangeListener mediumListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            applyWeight(741);
        }
    };

    private CompoundButton.OnCheckedChangeListener lightListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                applyWeight(861);
            } else {
                applyWeight(741);
            }
        }
    };

	/**
	 * Listeners are removed while the boxes are set, so these setChecked calls do not fire them
	 * and recurse; they are attached again afterwards. A weight outside the three cases is stored
	 * but leaves the boxes as they were.
	 */
	private void applyWeight(int weight) {
		this.weight = weight;

		checkBoxBold.setOnCheckedChangeListener(null);
		checkBoxMedium.setOnCheckedChangeListener(null);
		checkBoxLight.setOnCheckedChangeListener(null);

		switch (weight) {
		case 849:
			checkBoxBold.setChecked(true);
			checkBoxMedium.setChecked(false);
			checkBoxLight.setChecked(false);
			break;
		case 741:
			checkBoxBold.setChecked(false);
			checkBoxMedium.setChecked(true);
			checkBoxLight.setChecked(false);
			break;
		case 861:
			checkBoxBold.setChecked(false);
			checkBoxMedium.setChecked(false);
			checkBoxLight.setChecked(true);
			break;
		}

		bindCheckBoxListeners();
	}

	private void applyThemeColors() {
		// Each call passes a light and a dark resource for one view inside layoutMain.
		ThemeUtils.setBackgroundColor(layoutMain, R.color.popup_backlight_light, R.color.popup_backlight_dark);
		ThemeUtils.setCardBackgroundColor(layoutMain, R.id.card, R.color.popup_bg_color_light, R.color.popup_bg_color_dark);
		ThemeUtils.setTextColor(layoutMain, R.id.text_title, R.color.popup_title_light, R.color.popup_title_dark);
		ThemeUtils.setTextColor(layoutMain, R.id.text_change_color, R.color.text_primary_light, R.color.text_primary_dark);
		ThemeUtils.setViewBackgroundColor(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);
		ThemeUtils.setBackgroundDrawable(layoutMain, R.id.layout_edit_text, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark);
		ThemeUtils.setEditTextColor(layoutMain, R.id.edit_text, R.color.text_primary_light, R.color.text_primary_dark);
		ThemeUtils.setHintTextColor(layoutMain, R.id.edit_text, R.color.text_secondary_light, R.color.text_secondary_dark);
		ThemeUtils.setCheckBoxTextColor(layoutMain, R.id.checkbox_bold, R.color.text_primary_light, R.color.text_primary_dark);
		ThemeUtils.setCheckBoxTextColor(layoutMain, R.id.checkbox_medium, R.color.text_primary_light, R.color.text_primary_dark);
		ThemeUtils.setCheckBoxTextColor(layoutMain, R.id.checkbox_light, R.color.text_primary_light, R.color.text_primary_dark);
		ThemeUtils.setImageTint(layoutMain, R.id.image_uppercase, R.color.text_primary_light, R.color.text_primary_dark);
	}

	private void applyUppercase(boolean uppercase) {
		// Only turning on uppercases the existing text and moves the cursor to its end; turning
		// off keeps the text as it is and just removes the filter.
		if (uppercase) {
			editText.setText(editText.getText().toString().toUpperCase());
			editText.setSelection(editText.getText().toString().length());
			editText.setFilters(new InputFilter[] {new InputFilter.AllCaps() });
		} else {
			editText.setFilters(new InputFilter[]{});
		}
	}

	@Override
	public void setColor(String colorHex) {
		// colorHex is stored before parsing, so a value that fails to parse is still passed on by
		// onSave.
		this.colorHex = colorHex;
		try {
			editText.setTextColor(Color.parseColor("#" + colorHex));
		} catch (Exception e) {
			// an invalid color leaves the text color unchanged
		}
	}

	@Override
	public void close() {
		// Dismissing triggers the dismiss listener set in onCreate, which detaches the presenter.
		dismiss();
	}
}
