/*
 * Shows a themed popup that can hold a message, up to three text buttons, an edit box and a
 * tappable list of strings, and reports the user's choice through a DialogEventHandler callback.
 * Each constructor fills a different subset of the text and listener fields. onCreate picks a
 * layout, binds the views and then calls populateViews and applyTheme, which read those fields.
 * The click handlers dismiss first and then call the first non-null listener in a fixed order per
 * button, so which callback fires depends on which constructor built the dialog.
 */
package com.renvevan.mvp.common.dialogs.message;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;
import com.renvevan.view.FixedHeightScrollView;

import java.util.Arrays;

import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.DialogEventHandler;
import app.core.PreferencesManager;
import app.core.ThemeUtils2;
import app.core.ViewUtils3;

public class CommonMessageDialog extends BaseDialog {

	/**
	 * These are plain markers that onCreate compares against layoutStyle to choose a layout; their
	 * values only need to be distinct.
	 */
	private static final int LAYOUT_STYLE_MESSAGE = 87;
	private static final int LAYOUT_STYLE_3_OPTIONS_EDIT = 912;
	private static final int LAYOUT_STYLE_2_OPTIONS_EDIT = 390;

	private int layoutStyle = LAYOUT_STYLE_MESSAGE;

	@Bind(R.id.layout_main)
	ViewGroup layoutMain;
	@Bind(R.id.text_message)
	TextView textMessage;
	@Bind(R.id.text_positive)
	TextView textPositive;
	@Bind(R.id.text_negative)
	TextView textNegative;
	@Bind(R.id.text_neutral)
	TextView textNeutral;
	@Bind(R.id.edit_text)
	EditText editText;

	@Bind(R.id.layout_list)
	LinearLayout layoutList;
	@Bind(R.id.scroll_list)
	FixedHeightScrollView scrollItems;

	private String messageText;
	private String positiveText;
	private String negativeText;
	private String neutralText;
	private String editHint;
	private String editDefaultText;
	private DialogEventHandler.MessageCallback cancelListener;
	private DialogEventHandler.ConfirmListener neutralListener;
	private boolean cancelable = true;
	private boolean showEditText = false;
	private DialogEventHandler.EditListener editListener;
	private DialogEventHandler.InputListener textListener;
	private String[] items;
	private DialogEventHandler.OptionListener choiceListener;
	/**
	 * This flag defaults to true, and only the items constructor leaves it that way. The other
	 * three constructors clear it, so populateViews builds the list only for a dialog made with a
	 * String[].
	 */
	private boolean showItemList = true;

	/**
	 * This is the three-button message form. populateViews makes a button visible only when its
	 * text is non-null, so passing null for neutralText leaves that button as the layout declares
	 * it.
	 */
	public CommonMessageDialog(DialogContext context, String messageText, String positiveText, String negativeText,
							   String neutralText, boolean cancelable, DialogEventHandler.MessageCallback cancelListener) {
		super(context, R.style.CommonPopupDialog);
		this.showItemList = false;
		this.messageText = messageText;
		this.positiveText = positiveText;
		this.negativeText = negativeText;
		this.neutralText = neutralText;
		this.cancelListener = cancelListener;
		this.cancelable = cancelable;
	}

	/**
	 * This is the same as the form above, except that cancelable keeps its default of true.
	 */
	public CommonMessageDialog(DialogContext context, String messageText, String positiveText, String negativeText,
							   String neutralText, DialogEventHandler.MessageCallback cancelListener) {
		super(context, R.style.CommonPopupDialog);
		this.showItemList = false;
		this.messageText = messageText;
		this.positiveText = positiveText;
		this.negativeText = negativeText;
		this.neutralText = neutralText;
		this.cancelListener = cancelListener;
	}

	/**
	 * This is the text-entry form. It sets showEditText and stores the listener as textListener,
	 * which the positive and negative handlers check before most other listeners. No neutral text
	 * is stored, so the neutral button is never made visible.
	 */
	public CommonMessageDialog(DialogContext context, String messageText, String editHint, String editDefaultText,
							   String positiveText, String negativeText, DialogEventHandler.InputListener cancelListener) {
		super(context, R.style.CommonPopupDialog);
		this.showItemList = false;
		this.showEditText = true;
		this.messageText = messageText;
		this.editHint = editHint;
		this.editDefaultText = editDefaultText;
		this.positiveText = positiveText;
		this.negativeText = negativeText;
		this.textListener = cancelListener;
	}

	/**
	 * This is the list form. items must be non-null, because showItemList stays true and
	 * populateViews passes items to Arrays.asList and loops over its length.
	 */
	public CommonMessageDialog(DialogContext context, String messageText, String positiveText, String negativeText,
							   String[] items, DialogEventHandler.OptionListener cancelListener) {
		super(context, R.style.CommonPopupDialog);
		this.showEditText = false;
		this.messageText = messageText;
		this.positiveText = positiveText;
		this.negativeText = negativeText;
		this.items = items;
		this.choiceListener = cancelListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The platform requires window features to be requested before setContentView adds
		// content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (layoutStyle == LAYOUT_STYLE_3_OPTIONS_EDIT) {
			setContentView(R.layout.dialog_common_edit_3_options);
		} else if (layoutStyle == LAYOUT_STYLE_2_OPTIONS_EDIT) {
			setContentView(R.layout.dialog_common_edit_2_options);
		} else {
			setContentView(R.layout.dialog_common_message);
		}
		// Binding has to follow setContentView because the ViewBinder searches the inflated
		// layout. populateViews and applyTheme then rely on the bound fields.
		ButterKnife.bind(this, this);
		this.setCancelable(cancelable);
		populateViews();
		applyTheme();
	}

	@OnClick(R.id.text_positive)
	public void onPositive() {
		// The dialog dismisses before notifying, so it is already closing when the listener runs.
		// Listeners are tried in the order text, edit, neutral, cancel, and only the first
		// non-null one is called. With none set, the click only closes the dialog.
		dismiss();
		if (textListener != null)
			textListener.onTextConfirmed(editText.getText().toString());
		else if (editListener != null)
			editListener.onNegativeText(editText.getText().toString());
		else if (neutralListener != null)
			neutralListener.onDismiss();
		else if (cancelListener != null)
			cancelListener.onThirdButton();
	}

	@OnClick(R.id.text_negative)
	public void onNegative() {
		// The order here is choice, text, edit, then cancel. The last branch calls cancelListener
		// without a null check, so a dialog that reaches it must have been given one.
		dismiss();
		if (choiceListener != null)
			choiceListener.onNone();
		else if(textListener != null)
			textListener.onNeutral();
		else if (editListener != null)
			editListener.onPositiveText(editText.getText().toString());
		else cancelListener.onFirstButton();
	}

	@OnClick(R.id.text_neutral)
	public void onNeutral() {
		// The edit listener is tried first, then neutralListener. Otherwise onSecondButton is
		// called on cancelListener, so a dialog reaching that branch needs a non-null
		// cancelListener.
		dismiss();
		if (editListener != null) {
			editListener.onNeutralText(editText.getText().toString());
		} else if (neutralListener != null) {
			neutralListener.onConfirm();
		} else {
			cancelListener.onSecondButton();
		}
	}

	private void populateViews() {
		textMessage.setText(messageText);
		if (showItemList) {
			scrollItems.setVisibility(View.VISIBLE);
			// When isDefaultEnabled() is true, list entries get the popup_text_primary_dark
			// colour; otherwise they get the light one.
			int textColorRes = PreferencesManager.isDefaultEnabled() ? R.color.popup_text_primary_dark : R.color.popup_text_primary_light;
			ViewUtils3.fillTextList(layoutList, Arrays.asList(items), textColorRes, R.dimen.txt_16sp, (ViewUtils3.OnItemClickListener) object -> {
				// The click callback receives an object, so its index is found by scanning items
				// with equals, and the first match wins. For example, with items {"A","B","A"},
				// tapping the third entry reports index 0.
				for (int i = 0; i<items.length; i++) {
					if (items[i].equals(object)) {
						dismiss();
						choiceListener.onOptionSelected(i);
						break;
					}
				}
			});
		}
		if (showEditText) {
			editText.setHint(editHint);
			editText.setText(editDefaultText);
			editText.setVisibility(View.VISIBLE);
		}
		if (positiveText != null) {
			textPositive.setText(positiveText);
			textPositive.setVisibility(View.VISIBLE);
		}
		if (negativeText != null) {
			textNegative.setText(negativeText);
			textNegative.setVisibility(View.VISIBLE);
		}
		if (neutralText != null) {
			textNeutral.setText(neutralText);
			textNeutral.setVisibility(View.VISIBLE);
		}

		// Cancels, such as a back press while cancelable is true, go through onCancelled. The
		// buttons call dismiss rather than cancel, so they never reach it.
		setOnCancelListener(dialog -> {
			onCancelled(dialog);
		});

	}


	/**
	 * Only cancelListener hears a cancel, and only the two message constructors set it. Dialogs
	 * built with the text or list form get no cancel callback.
	 */
	private void onCancelled(DialogInterface dialog) {
		if (cancelListener != null)
			cancelListener.onCancel();
	}

	/**
	 * Each call takes a resource pair named light and dark, in that order. The child variants name
	 * their target view by id within layoutMain, so the edit box and list frame are styled even
	 * when they stay hidden.
	 */
	private void applyTheme() {

		ThemeUtils2.applyBackgroundColor(layoutMain, R.color.popup_backlight_light, R.color.popup_backlight_dark);

		ThemeUtils2.applyChildBackgroundColor(layoutMain, R.id.card, R.color.bg_card_light, R.color.card_main_bg_dark);
		ThemeUtils2.applyChildTextColor(layoutMain, R.id.text_message, R.color.popup_text_primary_light, R.color.popup_text_primary_dark);
		ThemeUtils2.applyChildEditTextColor(layoutMain, R.id.edit_text, R.color.popup_text_primary_light, R.color.popup_text_primary_dark);
		ThemeUtils2.applyChildHintColor(layoutMain, R.id.edit_text, R.color.text_hint_light, R.color.text_hint_dark);
		ThemeUtils2.applyChildBackgroundDrawable(layoutMain, R.id.edit_text, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark);
		ThemeUtils2.applyChildBackgroundDrawable(layoutMain, R.id.scroll_list, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark);

		ThemeUtils2.applyChildTextColor(layoutMain, R.id.text_neutral, R.color.common_message_text_selector, R.color.common_message_text_selector_dark);
		ThemeUtils2.applyChildTextColor(layoutMain, R.id.text_negative, R.color.common_message_text_selector, R.color.common_message_text_selector_dark);
		ThemeUtils2.applyChildTextColor(layoutMain, R.id.text_positive, R.color.common_message_text_selector, R.color.common_message_text_selector_dark);

	}
}
