/*
 * Dialog with a single text field for searching by name. onCreate inflates and binds the layout,
 * attaches the presenter, sets the title and the Done-key handler, sizes a spacer to the saved
 * keyboard height and opens the keyboard shortly after. Pressing Done sends the typed text to the
 * SearchListener when it has at least two characters. Hiding the sheet closes the keyboard and
 * dismisses the dialog, and clearKeyListener turns the global keyboard listener off and detaches
 * the presenter.
 */
package com.renvevan.common.filter_drawers.name;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;
import com.renvevan.mvp.activity.GlobalActivity;

import app.core.DialogContext;
import app.core.FilterNamePresenter;
import app.core.FilterNameView;
import app.core.PreferencesManager;
import app.core.ViewUtils3;

public class FilterNameDialog extends FilterDialog implements FilterNameView {
    @Bind(R.id.edit_search)
    EditText editName;
    @Bind(R.id.view_keyboard_space)
    View viewKeyboardSpace;

    private SearchListener listener;
    private FilterNamePresenter presenter = new FilterNamePresenter();

    public FilterNameDialog(DialogContext context, SearchListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_filter_name);
        ButterKnife.bind(this, this);
        presenter.attach(this);
        setupListeners();
        textTitle.setText(FbApplication.getDataController().getStringResource(R.string.players_list_filter_name_title));
        setupEditorAction();
        updateKeyboardSpace();
        // Turned on here and off again in clearKeyListener, so the two calls must stay paired.
        GlobalActivity.getInstance().setKeyboardListener(true);
    }

    @Override
    protected void onSheetHidden() {
        // The keyboard is hidden before dismiss, while the field still has a window token to pass
        // to hideSoftInputFromWindow.
        hideKeyboard();
        dismiss();
    }

    @OnClick(R.id.image_search_clear)
    void onClear() {
        editName.setText(null);
    }

    @Override
    protected void clearKeyListener() {
        GlobalActivity.getInstance().setKeyboardListener(false);
        presenter.detach();
        super.clearKeyListener();
    }

    private void updateKeyboardSpace() {
        // Reserves room below the field equal to the keyboard height saved in preferences.
        ViewUtils3.setHeight(viewKeyboardSpace, PreferencesManager.getKeyboardHeight());
        scheduleShowKeyboard();
    }

    private void setupEditorAction() {
        editName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String name = v.getText().toString();
                    // Queries shorter than two characters are ignored: "a" does nothing, while
                    // "ab" is sent.
                    if (name.length() >= 2 && listener != null) {
                        listener.onSearch(name);
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default Done
                // handling still runs.
                return false;
            }
        });
    }

    private void scheduleShowKeyboard() {
        // Shows the keyboard 100 ms later from the field's message queue rather than during
        // onCreate.
        editName.postDelayed(() -> showKeyboard(), 100);
    }

    private void showKeyboard() {
        editName.setFocusableInTouchMode(true);
        editName.requestFocus();

        InputMethodManager imm = (InputMethodManager)
                editName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editName, InputMethodManager.SHOW_FORCED);
    }

    public void hideKeyboard() {
        editName.clearFocus();
        View view = editName;
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editName.getWindowToken()
                    , 0);
        }
    }

    public interface SearchListener {
        void onSearch(String query);
    }
}
