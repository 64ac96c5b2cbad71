/*
 * A themed popup dialog edits one text value of a card, and an int dialog type picks its title,
 * keyboard type and length limit. The constructor only stores the activity, the type and the
 * initial text. onCreate builds the window and binds views, then configures input and applies
 * theme colors before attaching the presenter and registering a dismiss listener. Cancel, save and
 * dismissal are all forwarded to the presenter, and save also sends the type and the typed text.
 * The dialog closes only when the presenter calls close, or when it is dismissed some other way.
 */
package com.renvevan.mvp.card_generator.dialogs.text;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import x.CommonTextDialogPresenter;
import x.CommonTextDialogView;
import x.ThemeUtils;

public class CommonTextDialog extends Dialog implements CommonTextDialogView {

	@Bind(R.id.text_title)
	TextView textTitle;
	@Bind(R.id.edit_text)
	EditText editText;
	@Bind(R.id.layout_main)
	ViewGroup layoutMain;

	//presenter
	private CommonTextDialogPresenter presenter = new CommonTextDialogPresenter();

	private String initialText;
	private Context context;
	private int dialogType;

	/**
	 * Views do not exist yet at this point, so the stored values are applied later in onCreate.
	 */
	public CommonTextDialog(AppCompatActivity activity, int dialogType, String initialText) {
		super(activity, R.style.CommonPopupDialog);
		this.context = activity;
		this.dialogType = dialogType;
		this.initialText = initialText;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// This window feature must be requested before setContentView, because Android rejects
		// feature requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		setContentView(R.layout.dialog_text_common);
		// Binding must come before configureInput and applyThemeColors, since both of them read
		// the bound view fields.
		ButterKnife.bind(this, this);
		configureInput();
		applyThemeColors();
		// The presenter is attached only after the views are bound and configured, so any later
		// callback such as close finds a ready dialog.
		presenter.attachView(this);
		setOnDismissListener(this::onDismissed);
		editText.requestFocus();
	}

	// Sets title, input type and maximum length according to the edited card field
	private void configureInput() {
		// The initial text is set before any length filter is installed, so an existing value
		// longer than the limit is not cut.
		editText.setText(initialText);
		// Any type not listed here leaves the title, input type and filters at their layout
		// defaults. For example, type 606 gets the rating title, a number keyboard and at most 2
		// characters, so 99 fits but 100 cannot be typed.
		switch (dialogType) {
			case 705:
				textTitle.setText(FbApplication.getInstance().getStringResource(R.string.dialog_name_title));
				editText.setInputType(InputType.TYPE_CLASS_TEXT);
				break;
			case 606:
				textTitle.setText(FbApplication.getInstance().getStringResource(R.string.dialog_rating_title));
				editText.setInputType(InputType.TYPE_CLASS_NUMBER);
				applyLengthFilter(editText, 2);
				break;
			case 197:
			case 524:
			case 713:
			case 753:
				textTitle.setText(FbApplication.getInstance().getStringResource(R.string.dialog_position_title));
				editText.setInputType(InputType.TYPE_CLASS_TEXT);
				applyLengthFilter(editText, 3);
				break;
			case 56:
			case 97:
			case 429:
			case 637:
			case 799:
			case 833:
				textTitle.setText(FbApplication.getInstance().getStringResource(R.string.dialog_stat_title));
				editText.setInputType(InputType.TYPE_CLASS_NUMBER);
				applyLengthFilter(editText, 2);
				break;
			case 734:
				textTitle.setText(FbApplication.getInstance().getStringResource(R.string.dialog_photo_title));
				editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
				break;
			case 268:
				textTitle.setText(FbApplication.getInstance().getStringResource(R.string.dialog_weak_foot_title));
				editText.setInputType(InputType.TYPE_CLASS_NUMBER);
				applyLengthFilter(editText, 2);
				break;
			case 619:
				textTitle.setText(FbApplication.getInstance().getStringResource(R.string.dialog_work_rate_title));
				editText.setInputType(InputType.TYPE_CLASS_TEXT);
				editText.setHint(FbApplication.getInstance().getStringResource(R.string.dialog_work_rate_hint));
				applyLengthFilter(editText, 3);
				break;
			case 352:
				textTitle.setText(FbApplication.getInstance().getStringResource(R.string.dialog_skills_title));
				editText.setInputType(InputType.TYPE_CLASS_NUMBER);
				applyLengthFilter(editText, 2);
				break;

		}
	}

	private void applyLengthFilter(EditText editText, int maxLength) {
		// setFilters replaces every filter the field already has with this single length limit.
		editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
	}

	/**
	 * Each call pairs a light resource with a dark one for a view found by its id inside
	 * layoutMain.
	 */
	private void applyThemeColors() {
		ThemeUtils.applyBackgroundColor(layoutMain, R.color.popup_backlight_light, R.color.popup_backlight_dark);
		ThemeUtils.applyCardBackgroundColor(layoutMain, R.id.card, R.color.popup_bg_color_light, R.color.popup_bg_color_dark);
		ThemeUtils.applyTextColor(layoutMain, R.id.text_title, R.color.popup_title_light, R.color.popup_title_dark);
		ThemeUtils.applyViewBackgroundColor(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);
		ThemeUtils.applyBackgroundDrawable(layoutMain, R.id.edit_text, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark);
		ThemeUtils.applyEditTextColor(layoutMain, R.id.edit_text, R.color.text_primary_light, R.color.text_primary_dark);
		ThemeUtils.applyHintTextColor(layoutMain, R.id.edit_text, R.color.text_secondary_light, R.color.text_secondary_dark);
	}

	@Override
	public void close() {
		// Dismissing the dialog also fires the listener registered in onCreate, so the presenter
		// is told about the dismissal even when it asked for the close itself.
		dismiss();
	}

	@OnClick(R.id.button_close)
	public void onCancel() {
		presenter.onCancelClicked();
	}

	@OnClick(R.id.button_add)
	public void onSave() {
		// The text is read at click time and sent together with the dialog type. The dialog stays
		// open until the presenter calls close.
		presenter.onSaveClicked(dialogType, editText.getText().toString());
	}

	private void onDismissed(DialogInterface dialog) {
		// The presenter is notified of every dismissal, whether it comes from close or from the
		// user cancelling the dialog.
		CommonTextDialogPresenter presenter = this.presenter;
		if (presenter != null) {
			presenter.onDialogDismissed();
		}
	}
}
