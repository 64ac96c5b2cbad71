/*
 * A non-cancelable, full-screen dialog for entering a value, driven by a SquadPlayersPresenter
 * through the SquadPlayersView callbacks. onCreate reads the rating from the arguments.
 * onCreateView binds the views, attaches the presenter and runs initViews, which reports back
 * through onViewsInitialized. Dismissing the dialog detaches the presenter again.
 */
package com.renvevan.mvp.community_squads.dialogs.players;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;
import core.UiUtils;
import com.renvevan.common.keyboard.DelayedKeyboardRunnable;

public class SquadPlayersDialogFragment extends DialogFragment implements SquadPlayersView {

    @Bind(R.id.value_edit_text)
    EditText valueEditText;

    @Bind(R.id.button_clear_value)
    ImageButton valueClearButton;

    @Bind(R.id.text_title)
    TextView textTitle;

    SquadPlayersPresenter presenter = new SquadPlayersPresenter();

    /**
     * Stays 0 unless the arguments carry "key.rating", which newInstance always puts.
     */
    int rating = 0;

    /**
     * The same instance is added in initViews and removed and re-added in clearValue, so removal
     * only works while this field is not replaced.
     */
    private TextWatcher valueWatcher = new ValueTextWatcher(this);

    private void initViews() {
        valueEditText.addTextChangedListener(valueWatcher);
        valueEditText.setFocusableInTouchMode(true);
        valueEditText.requestFocus();

        Bundle arguments = getArguments();
        if ((arguments != null) && (arguments.containsKey("key.title"))) {
            textTitle.setText(arguments.getString("key.title"));
        }

        presenter.onViewsInitialized();
    }


    /**
     * In both branches the clear button is hidden first. When isKeyboardShown is false, the plain
     * setText(null) does reach valueWatcher.
     */
    public void clearValue(boolean isKeyboardShown) {
        valueClearButton.setVisibility(View.GONE);

        if (isKeyboardShown) {
            // Clear the text without notifying the watcher
            valueEditText.removeTextChangedListener(valueWatcher);
            valueEditText.setText(null);
            valueEditText.addTextChangedListener(valueWatcher);
        } else {
            valueEditText.setText(null);
        }
    }

    @Override
    public void showKeyboard() {
        // The keyboard is opened one second (1000 ms) later instead of at once.
        UiUtils.postDelayed(new DelayedKeyboardRunnable(valueEditText), 1000L);
    }

    @OnClick(R.id.button_clear_value)
    public void onClear() {
        clearValue(true);
        presenter.onValueCleared();
    }

    @Override
    public void close() {
        dismiss();
    }

    @OnClick(R.id.button_close)
    public void onClose() {
        close();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog);
        // With this set, back and outside touches do not dismiss the dialog; it closes through
        // onClose or a presenter call to close().
        setCancelable(false);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("key.rating")) {
            rating = arguments.getInt("key.rating");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_squad_players_popup, container);
        ButterKnife.bind(this, view);
        // The soft-input mode is set on the hosting activity's window, so it also affects that
        // activity after the dialog is gone.
        if (getActivity().getWindow() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        // Attach must come before initViews, because initViews ends by calling
        // presenter.onViewsInitialized.
        presenter.attach(this);
        initViews();

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This pairs with the attach in onCreateView.
        presenter.detach();
    }

    @Override
    public void hideKeyboard() {
        // If the context yields no input manager, the resulting NullPointerException is swallowed
        // and the call does nothing.
        try {
            InputMethodManager imm = (InputMethodManager) valueEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(valueEditText.getWindowToken(), 0);
        } catch (NullPointerException ignored) {
        }
    }

    /**
     * Stores the title and rating under the keys that initViews and onCreate read back.
     */
    public static SquadPlayersDialogFragment newInstance(String title, int rating) {

        Bundle args = new Bundle();
        args.putString("key.title", title);
        args.putInt("key.rating", rating);
        SquadPlayersDialogFragment fragment = new SquadPlayersDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
