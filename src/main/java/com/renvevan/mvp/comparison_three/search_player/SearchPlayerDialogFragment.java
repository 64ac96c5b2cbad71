/*
 * Shows a non-cancelable search popup that feeds typed text to a presenter and moves its panel
 * when the soft keyboard appears. onCreateView binds the views, attaches the presenter, installs
 * the text watcher and loads the default list. It then watches global layout to detect the
 * keyboard and toggles the panel's centering through setLayoutCentered. The text watcher chooses
 * between a search and the default list by input length, and clearSearchText can detach it to
 * empty the field without triggering it. Every dismissal destroys the presenter.
 */
package com.renvevan.mvp.comparison_three.search_player;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;

import x.TaskScheduler;
import x.ShowKeyboardTask;
import x.SearchPlayerPresenter;
import x.SearchPlayerView;
import x.ThemeUtils;

public class SearchPlayerDialogFragment extends DialogFragment implements SearchPlayerView {

    @Bind(R.id.layout_parent) ViewGroup layoutParent;
    @Bind(R.id.search_panel_value) EditText valueEditText;
    @Bind(R.id.search_panel_clear) ImageView valueClearButton;
    @Bind(R.id.layout_main) LinearLayout layoutMain;
    /**
     * Holds the current state of the centering rule, and setLayoutCentered compares against it so
     * repeated layout passes don't rewrite the layout params. Because it starts at false, the
     * first call with false does nothing and leaves the rule as the layout file set it.
     */
    private boolean keyboardVisible = false;
    private SearchPlayerPresenter presenter = new SearchPlayerPresenter();

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Three or more characters start a search and one or two fall back to the default
            // list. An empty field only hides the clear button and never calls the presenter. For
            // example "ab" loads the default list and "abc" searches.
            String value = s == null ? "" : s.toString();
            valueClearButton.setVisibility(value.isEmpty() ? View.GONE : View.VISIBLE);
            if (value.length() > 2) {
                presenter.search(value);
            } else if (value.length() > 0) {
                presenter.loadDefaultList();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void setupSearchInput() {
        valueEditText.addTextChangedListener(textWatcher);
        valueEditText.setFocusableInTouchMode(true);
        valueEditText.requestFocus();
        presenter.loadDefaultList();
    }

    private void applyThemeColors() {
        ThemeUtils.setBackground(layoutParent, R.color.popup_backlight_light, R.color.popup_backlight_dark);
        ThemeUtils.setCardBackground(layoutParent, R.id.card, R.color.popup_bg_color_light, R.color.popup_bg_color_dark);
        ThemeUtils.setChildTextColor(layoutParent, R.id.text_title, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setChildBackground(layoutParent, R.id.line1, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils.setEditTextColor(layoutParent, R.id.search_panel_value, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setHintColor(layoutParent, R.id.search_panel_value, R.color.text_hint_light, R.color.text_hint_dark);
        ThemeUtils.setImageTint(layoutParent, R.id.search_panel_clear, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setChildBackground(layoutParent, R.id.line2, R.color.popup_lines_light, R.color.popup_lines_dark);
    }

    public void clearSearchText(boolean silent) {
        valueClearButton.setVisibility(View.GONE);
        // In silent mode the watcher is detached around setText(null), so emptying the field does
        // not re-enter onTextChanged. The non-silent path lets the watcher run, which with empty
        // text only hides the clear button again.
        if (silent) {
            valueEditText.removeTextChangedListener(textWatcher);
            valueEditText.setText(null);
            valueEditText.addTextChangedListener(textWatcher);
        } else {
            valueEditText.setText(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonPopupDialog);
        // With cancel disabled, back presses and outside touches don't close the dialog, so it
        // closes only through the close button or dismissPopup.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_search_player, container);
        ButterKnife.bind(this, view);
        if (getActivity().getWindow() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // The presenter must be attached before setupSearchInput, which calls loadDefaultList on
        // it at once.
        presenter.attachView(this);
        setupSearchInput();
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // A large gap between root height and visible frame means the soft keyboard is shown
                Rect r = new Rect();
                view.getWindowVisibleDisplayFrame(r);
                int screenHeight = view.getRootView().getHeight();
                // heightDiff is the root height minus the visible frame height, in pixels. With a
                // root of 1920 and a visible frame from 0 to 1000, the difference is 920, which is
                // over the 500 threshold, so the layout switches to the keyboard state.
                int heightDiff = screenHeight - (r.bottom - r.top);
                if (heightDiff > 500) {
                    setLayoutCentered(true);
                } else {
                    setLayoutCentered(false);
                }
            }
        });
        applyThemeColors();
        return view;
    }

    @OnClick(R.id.search_panel_clear) public void onClear() {
        clearSearchText(true);
        presenter.onClearSearch();
    }

    @OnClick(R.id.button_close) public void onClose() {
        dismissPopup();
    }

    @Override
    public void dismissPopup() {
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The presenter is destroyed on every dismissal, whether it came from the close button or
        // from dismissPopup.
        presenter.destroy();
    }

    @Override
    public void showKeyboardDelayed() {
        // Shows the keyboard on the input field one second later through the scheduler, rather
        // than right away.
        TaskScheduler.runDelayed(new ShowKeyboardTask(valueEditText), 1000L);
    }

    @Override
    public void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) valueEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(valueEditText.getWindowToken(), 0);
            setLayoutCentered(false);
        } catch (NullPointerException ignored) {
        }
    }

    public void setLayoutCentered(boolean centered) {
        if (centered == keyboardVisible) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutMain.getLayoutParams();
        // Passing true removes CENTER_IN_PARENT, since a rule value of 0 clears it, and passing
        // false adds it back. The params are set again so the change is laid out.
        if (centered) {
            params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
        } else {
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        layoutMain.setLayoutParams(params);
        keyboardVisible = centered;
    }
}
