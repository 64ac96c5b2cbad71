/*
 * A dialog that shows a message with up to three text buttons, two image buttons, an optional edit
 * field and an optional list of selectable strings. onCreate inflates the layout, binds the views,
 * applies the cancelable flag, then runs setupViews to reveal only the parts whose configuration
 * is present, and applyColors. Clicks go through onNegative, onNeutral and onPositive. Each
 * dismisses first and then calls whichever of three listeners is set; the image buttons reuse the
 * negative and positive paths. Configuration fields are read in onCreate, so they must hold their
 * values before the dialog is created.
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
import app.core.DialogEventHandler;
import app.core.PreferencesManager;
import app.core.ThemeUtils2;
import app.core.ViewUtils3;

public class CommonMessageWithIconsDialog extends BaseDialog {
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
    @Bind(R.id.scroll_list)
    FixedHeightScrollView scrollItems;
    @Bind(R.id.layout_list)
    LinearLayout layoutList;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    /**
     * Display configuration read once in setupViews. A null button text leaves that button at
     * whatever visibility the layout gives it.
     */
    private String message;
    private String positiveText;
    private String negativeText;
    private String neutralText;
    private String hint;
    private String text;
    private String[] items;
    private boolean showList;
    private boolean showEditText;
    private boolean cancelable;
    /**
     * Three callback slots. onNegative checks them in the order itemListener, inputListener,
     * cancelListener, so which ones are set decides what the negative button reports.
     */
    private DialogEventHandler.MessageCallback cancelListener;
    private DialogEventHandler.InputListener inputListener;
    private DialogEventHandler.OptionListener itemListener;

    protected CommonMessageWithIconsDialog() {
        super(null, 0);
    }

    /**
     * Each call passes layoutMain, optionally a child id, and a pair of resources named _light and
     * _dark. onCreate runs this after setupViews, so views revealed there are included.
     */
    private void applyColors() {
        ThemeUtils2.setBackgroundColors(layoutMain, R.color.popup_backlight_light, R.color.popup_backlight_dark);
        ThemeUtils2.setCardColors(layoutMain, R.id.card, R.color.bg_card_light_new, R.color.top_search_bg_dark_new);
        ThemeUtils2.setTextColors(layoutMain, R.id.text_message, R.color.popup_text_primary_light, R.color.popup_text_primary_dark);
        ThemeUtils2.setEditTextColors(layoutMain, R.id.edit_text, R.color.popup_text_primary_light, R.color.popup_text_primary_dark);
        ThemeUtils2.setHintColors(layoutMain, R.id.edit_text, R.color.text_hint_light, R.color.text_hint_dark);
        ThemeUtils2.setBackgroundDrawables(layoutMain, R.id.edit_text, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark);
        ThemeUtils2.setBackgroundDrawables(layoutMain, R.id.scroll_list, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark);
        ThemeUtils2.setTextColors(layoutMain, R.id.text_neutral, R.color.common_message_text_selector, R.color.common_message_text_selector_dark);
        ThemeUtils2.setTextColors(layoutMain, R.id.text_negative, R.color.common_message_text_selector, R.color.common_message_text_selector_dark);
        ThemeUtils2.setTextColors(layoutMain, R.id.text_positive, R.color.common_message_text_selector, R.color.common_message_text_selector_dark);
    }

    private void setupViews() {
        textMessage.setText(message);
        if (showList) {
            scrollItems.setVisibility(View.VISIBLE);
            // List text uses the dark primary colour when PreferencesManager.isDefaultEnabled() is
            // true and the light one otherwise.
            int textColor = PreferencesManager.isDefaultEnabled() ? R.color.popup_text_primary_dark : R.color.popup_text_primary_light;
            ViewUtils3.populateList(layoutList, Arrays.asList(items), textColor, R.dimen.txt_16sp, new ViewUtils3.ItemSelectListener() {
                @Override
                public void onItemClick(Object item) {
                    // Report the index of the clicked item
                    for (int i = 0; i < items.length; i++) {
                        // Matching is by equals, so with duplicate strings the first index wins.
                        // For items {"A","B","A"}, clicking either "A" reports 0. A click on an
                        // item equal to none reports nothing.
                        if (items[i].equals(item)) {
                            // Dismiss runs before the callback, so the listener is called after
                            // the dialog has been asked to close.
                            dismiss();
                            itemListener.onOptionSelected(i);
                            return;
                        }
                    }
                }
            });
        }
        // Hint and initial text are set only when showEditText is true. onPositive reads the
        // field's text whenever inputListener is set, whether or not the field was shown.
        if (showEditText) {
            editText.setHint(hint);
            editText.setText(text);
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
        // Cancellation goes to cancelListener.onCancel. The button handlers use dismiss, which
        // does not trigger the cancel listener.
        setOnCancelListener(dialog -> {
            notifyCancel(dialog);
        });
    }

    /**
     * The dialog argument is unused; a null cancelListener makes cancellation silent.
     */
    private void notifyCancel(DialogInterface dialog) {
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common_message_with_icons);
        // Binding must follow setContentView so the views exist; setupViews and applyColors both
        // depend on the bound fields.
        ButterKnife.bind(this, this);
        setCancelable(cancelable);

        setupViews();
        applyColors();
    }

    /**
     * Dismisses, then reports to the first listener that is set: itemListener.onNone, else
     * inputListener.onNeutral, else cancelListener.onFirstButton.
     */
    @OnClick(R.id.text_negative)
    public void onNegative() {
        dismiss();
        if (itemListener != null) {
            itemListener.onNone();
        } else if (inputListener != null) {
            inputListener.onNeutral();
        } else {
            cancelListener.onFirstButton();
        }
    }

    /**
     * Only cancelListener hears the neutral button, as onSecondButton; itemListener and
     * inputListener are not told.
     */
    @OnClick(R.id.text_neutral)
    public void onNeutral() {
        dismiss();
        if (cancelListener != null) {
            cancelListener.onSecondButton();
        }
    }

    /**
     * With inputListener set, the current edit text is sent, even an empty string; otherwise
     * cancelListener.onThirdButton is called. itemListener is never called here.
     */
    @OnClick(R.id.text_positive)
    public void onPositive() {
        dismiss();
        if (inputListener != null) {
            inputListener.onTextConfirmed(editText.getText().toString());
        } else if (cancelListener != null) {
            cancelListener.onThirdButton();
        }
    }

    /**
     * The image buttons share the text buttons' handlers, so each image reports exactly as its
     * text button does.
     */
    @OnClick(R.id.image_negative)
    public void onImageNegative() {
        onNegative();
    }

    @OnClick(R.id.image_positive)
    public void onImagePositive() {
        onPositive();
    }
}
