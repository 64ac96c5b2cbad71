/*
 * Lets the user pick text, background and border colors plus an icon toggle, then hands the result
 * to a StyleAppliedListener. Each color has a hex edit field, a preview swatch and a color picker.
 * Picking a color writes its hex into the field, finishing an edit adds a missing '#', and both
 * repaint all swatches. An empty field falls back to its hint for the preview and to the
 * constructor color on apply. Reset empties the fields and restores the constructor icon state and
 * colors.
 */
package com.renvevan.mvp.card_creator.dialogs.style;

import android.view.inputmethod.EditorInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;
import com.renvevan.common.ui.ColorPickerView;

import java.util.Locale;

import app.core.DialogContext;
import app.core.ViewUtils3;

public class CardCreatorStyleDialog extends FilterDialog {
    /**
     * Hex digits in either case plus '#', passed to ViewUtils3.setAllowedCharacters for all three
     * color fields.
     */
    private static final String ALLOWED_COLOR_CHARACTERS = "#1234567890aAbBcCdDeEfF";

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.divider_apply_reset)
    View dividerApplyReset;
    @Bind(R.id.layout_apply_reset_buttons)
    ViewGroup layoutApplyResetButtons;
    @Bind(R.id.layout_apply_reset_buttons_container)
    ViewGroup layoutApplyResetContainer;
    @Bind(R.id.edit_text)
    EditText editText;
    @Bind(R.id.edit_background)
    EditText editBackground;
    @Bind(R.id.edit_border)
    EditText editBoarder;
    @Bind(R.id.view_text)
    View viewText;
    @Bind(R.id.view_background)
    View viewBackground;
    @Bind(R.id.view_border)
    View viewBorder;
    @Bind(R.id.text_icon)
    TextView textIcon;
    @Bind(R.id.color_picker_text)
    ColorPickerView colorPickerText;
    @Bind(R.id.color_picker_background)
    ColorPickerView colorPickerBackground;
    @Bind(R.id.color_picker_border)
    ColorPickerView colorPickerBorder;

    /**
     * iconSelected and the three colors are never reassigned after construction; onReset restores
     * them and onApply falls back to the colors for empty fields.
     */
    private boolean iconSelected;
    private String textColor;
    private String backgroundColor;
    private String borderColor;
    /**
     * Previews show these for an empty field; onReset overwrites each one with its constructor
     * color when that color is non-null.
     */
    private String textHint;
    private String backgroundHint;
    private String borderHint;
    /**
     * May be null, in which case apply reports nothing.
     */
    private StyleAppliedListener styleListener;

    public CardCreatorStyleDialog(DialogContext context,
                                  boolean iconSelected,
                                  String textColor,
                                  String backgroundColor,
                                  String borderColor,
                                  String textHint,
                                  String backgroundHint,
                                  String borderHint,
                                  StyleAppliedListener styleListener) {
        super(context);
        this.iconSelected = iconSelected;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.textHint = textHint;
        this.backgroundHint = backgroundHint;
        this.borderHint = borderHint;
        this.styleListener = styleListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because Android requires window features to be
        // requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_card_creator_style);
        // The @Bind fields stay null until this call, so every setup step below must follow it.
        ButterKnife.bind(this, this);

        setupListeners();
        dividerApplyReset.setVisibility(View.GONE);
        layoutApplyResetButtons.setVisibility(View.VISIBLE);
        setupEditTexts();
        setupColorPickers();
        applyInitialState(iconSelected, textHint, backgroundHint, borderHint);
    }

    private void setupColorPickers(){
        // Seeds the picker with the constructor color. The callback replaces the field text with
        // the chosen hex and repaints all three swatches, not just this one.
        colorPickerText.setColor(0, textColor);
        colorPickerText.setListener(new ColorPickerView.OnColorSelectedListener() {
            @Override
            public void onColorSelected(String hex) {
                editText.setText(hex);
                refreshPreviews();
            }
        });

        colorPickerBackground.setColor(0, backgroundColor);
        colorPickerBackground.setListener(new ColorPickerView.OnColorSelectedListener() {
            @Override
            public void onColorSelected(String hex) {
                editBackground.setText(hex);
                refreshPreviews();
            }
        });

        colorPickerBorder.setColor(0, borderColor);
        colorPickerBorder.setListener(new ColorPickerView.OnColorSelectedListener() {
            @Override
            public void onColorSelected(String hex) {
                editBoarder.setText(hex);
                refreshPreviews();
            }
        });
    }

    private void setupEditTexts(){
        ViewUtils3.setAllowedCharacters(editText, ALLOWED_COLOR_CHARACTERS);
        ViewUtils3.setAllowedCharacters(editBackground, ALLOWED_COLOR_CHARACTERS);
        ViewUtils3.setAllowedCharacters(editBoarder, ALLOWED_COLOR_CHARACTERS);

        // Normalization and repainting happen on the Done action; otherwise the swatches update
        // only on a picker choice, a reset or apply.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false still lets the default action run.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    normalizeInputField(editText);
                    refreshPreviews();
                }
                return false;
            }
        });

        editBackground.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    normalizeInputField(editBackground);
                    refreshPreviews();
                }
                return false;
            }
        });

        editBoarder.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    normalizeInputField(editBoarder);
                    refreshPreviews();
                }
                return false;
            }
        });
    }

    /**
     * Takes hints as parameters so onReset can pass the constructor colors. A null hint leaves the
     * field's current hint in place, and the method always ends by repainting.
     */
    private void applyInitialState(boolean iconSelected, String textHint, String backgroundHint, String borderHint) {
        textIcon.setSelected(iconSelected);
        if (textHint != null) {
            editText.setHint(textHint);
        }
        if (backgroundHint != null) {
            editBackground.setHint(backgroundHint);
        }
        if (borderHint != null) {
            editBoarder.setHint(borderHint);
        }
        refreshPreviews();
    }

    /**
     * Adds '#' only when the text contains none, so "ff8800" becomes "#ff8800", while "#ff8800"
     * and "ff#8800" stay as typed. An empty field gets null text.
     */
    private void normalizeInputField(EditText editField) {
        String value = null;
        if (editField.getText() != null && !editField.getText().toString().isEmpty()) {
            value = editField.getText().toString();
            if (!value.contains("#")) {
                value = String.format(Locale.ENGLISH, "#%s", value);
            }
        }
        editField.setText(value);
    }

    private void refreshPreviews() {
        // Each swatch uses its field text if present, otherwise its hint, and keeps its old
        // background when both are missing. The field text goes to createColorDrawable exactly as
        // typed, without a '#' being added.
        if (editText.getText() != null && !editText.getText().toString().isEmpty()) {
            Drawable drawable = ViewUtils3.createColorDrawable(editText.getText().toString());
            viewText.setBackground(drawable);
        } else if (textHint != null) {
            Drawable drawable = ViewUtils3.createColorDrawable(textHint);
            viewText.setBackground(drawable);
        }

        if (editBackground.getText() != null && !editBackground.getText().toString().isEmpty()) {
            Drawable drawable = ViewUtils3.createColorDrawable(editBackground.getText().toString());
            viewBackground.setBackground(drawable);
        } else if (backgroundHint != null) {
            Drawable drawable = ViewUtils3.createColorDrawable(backgroundHint);
            viewBackground.setBackground(drawable);
        }

        if (editBoarder.getText() != null && !editBoarder.getText().toString().isEmpty()) {
            Drawable drawable = ViewUtils3.createColorDrawable(editBoarder.getText().toString());
            viewBorder.setBackground(drawable);
        } else if (borderHint != null) {
            Drawable drawable = ViewUtils3.createColorDrawable(borderHint);
            viewBorder.setBackground(drawable);
        }
    }

    @OnClick(R.id.text_icon)
    void onIcon() {
        // Toggles only the view's selected state; onApply reads it back, and the iconSelected
        // field is left as it was.
        textIcon.setSelected(!textIcon.isSelected());
    }

    @OnClick(R.id.text_reset)
    void onReset() {
        // Emptying the fields first makes the repaint below fall back to the hints.
        editText.setText(null);
        editBackground.setText(null);
        editBoarder.setText(null);
        // When a constructor color is null, the current hint is kept, and applyInitialState also
        // skips that hint, so that swatch keeps its old color.
        if (textColor != null) textHint = textColor;
        if (backgroundColor != null) backgroundHint = backgroundColor;
        if (borderColor != null) borderHint = borderColor;
        // Also puts the icon selection back to its constructor value, undoing any onIcon toggles.
        applyInitialState(iconSelected, textColor, backgroundColor, borderColor);
    }

    @OnClick(R.id.text_apply)
    void onApply() {
        refreshPreviews();
        // Each color resolves to its field text with '#' added if none is present, or to the
        // constructor color when the field is empty. For example, "00ff00" gives "#00ff00", and an
        // empty field gives textColor, which may be null. Hints are never sent.
        String resolvedText = textColor;
        if (editText.getText() != null && !editText.getText().toString().isEmpty()) {
            resolvedText = editText.getText().toString();
            if (!resolvedText.contains("#")) {
                resolvedText = String.format(Locale.ENGLISH, "#%s", resolvedText);
            }
        }
        String resolvedBackground = backgroundColor;
        if (editBackground.getText() != null && !editBackground.getText().toString().isEmpty()) {
            resolvedBackground = editBackground.getText().toString();
            if (!resolvedBackground.contains("#")) {
                resolvedBackground = String.format(Locale.ENGLISH, "#%s", resolvedBackground);
            }
        }
        String resolvedBorder = borderColor;
        if (editBoarder.getText() != null && !editBoarder.getText().toString().isEmpty()) {
            resolvedBorder = editBoarder.getText().toString();
            if (!resolvedBorder.contains("#")) {
                resolvedBorder = String.format(Locale.ENGLISH, "#%s", resolvedBorder);
            }
        }
        // With no listener the resolved values are discarded, but hideLoading still runs.
        if (styleListener != null) {
            styleListener.onStyleApplied(textIcon.isSelected(), resolvedText, resolvedBackground, resolvedBorder);
        }
        hideLoading();
    }

    /**
     * A color argument is null only when its field was empty and its constructor color was null.
     */
    public interface StyleAppliedListener {
        void onStyleApplied(boolean iconSelected, String textColor, String backgroundColor, String borderColor);
    }
}
