/*
 * Keeps a focused input above the software keyboard while it sits in a RecyclerView. attach hooks
 * the field's focus, click, back and editor-action listeners; gaining focus or a click calls
 * scrollToKeepVisible, which compares the field's bottom edge on screen with the stored keyboard
 * height, scrolls the list by the overlap and checks again 300 ms later. Back, and the default
 * search, done or Enter actions, call hideKeyboard.
 */
package app.core;

import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.view.EditTextWithBackListener;

/**
 * Хелпер для автоскролла поля ввода в видимую зону при появлении клавиатуры.
 */
public class KeyboardScrollHelper {

    /**
     * The list holding the field, taken from the field's parents in scrollToKeepVisible; while it
     * is null, scrollToKeepVisible does nothing.
     */
    private RecyclerView recyclerView;
    /**
     * Grown to the height the keyboard still covers after the first scroll and set back to zero by
     * hideKeyboard; while it is null both steps are skipped.
     */
    private View focusedView;

    private void onFocusChanged(EditTextWithBackListener currentEditText, View view, boolean hasFocus) {
        if (hasFocus) {
            scrollToKeepVisible(currentEditText);
        }
    }

    private void onFieldClicked(EditTextWithBackListener currentEditText, View view) {
        scrollToKeepVisible(currentEditText);
    }

    private void onBackPressed() {
        hideKeyboard();
    }

    /**
     * Moves focus to focusedView, taking it off the field, and collapses its height.
     */
    public void hideKeyboard() {
        if (focusedView != null) {
            focusedView.requestFocus();
            ViewUtils3.setViewHeight(focusedView, 0);
        }
    }

    private void scrollRecyclerBy(int keyboardHeight, int screenHeight, int locationY) {
        recyclerView.smoothScrollBy(0, keyboardHeight - screenHeight + locationY);
    }

    /**
     * Runs after the first scroll: re-reads the field position into the same array, and if the
     * keyboard still covers it, grows focusedView by the remaining overlap and posts the scroll so
     * it runs after that change.
     */
    private void adjustAfterLayout(EditText currentEditText, int[] location, int screenHeight, int keyboardHeight) {
        currentEditText.getLocationOnScreen(location);
        int newLocationY = location[1] + currentEditText.getMeasuredHeight();
        int newVisibleHeight = screenHeight - newLocationY;
        if (newVisibleHeight < keyboardHeight) {
            if (focusedView != null) {
                ViewUtils3.setViewHeight(focusedView, keyboardHeight - screenHeight + newLocationY);
                focusedView.post(() -> scrollRecyclerBy(keyboardHeight, screenHeight, newLocationY));
            }
        }
    }

    /**
     * Example: a 2000 px screen, a field whose bottom is at 1500 and an 800 px keyboard leave 500
     * px visible, so the list scrolls 800 - 2000 + 1500 = 300 px. A null field, or one under no
     * RecyclerView, returns early and also clears any list found before.
     */
    public void scrollToKeepVisible(EditText currentEditText) {
        ViewParent parent = currentEditText == null ? null : currentEditText.getParent();
        while (parent != null && !(parent instanceof RecyclerView)) {
            parent = parent.getParent();
        }
        recyclerView = (RecyclerView) parent;
        if (currentEditText == null || GlobalActivity.getInstance() == null || recyclerView == null) {
            return;
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        GlobalActivity.getInstance().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;

        final int[] location = new int[2];
        currentEditText.getLocationOnScreen(location);
        int locationY = location[1] + currentEditText.getMeasuredHeight();
        int keyboardHeight = PreferencesManager.getKeyboardHeight();
        int visibleHeight = screenHeight - locationY;
        // Nothing happens when the field already clears the keyboard; the 300 ms delay lets the
        // smooth scroll settle before measuring again.
        if (visibleHeight < keyboardHeight) {
            recyclerView.smoothScrollBy(0, keyboardHeight - screenHeight + locationY);
            recyclerView.postDelayed(() ->
                    adjustAfterLayout(currentEditText, location, screenHeight, keyboardHeight), 300);
        }
    }

    public void setEditorActionListener(EditTextWithBackListener currentEditText, TextView.OnEditorActionListener editorActionListener) {
        attach(currentEditText, editorActionListener);
    }

    public void attach(EditTextWithBackListener currentEditText, TextView.OnEditorActionListener editorActionListener) {
        if (currentEditText == null) {
            return;
        }
        currentEditText.setOnFocusChangeListener((view, hasFocus) -> onFocusChanged(currentEditText, view, hasFocus));
        currentEditText.setOnClickListener(view -> onFieldClicked(currentEditText, view));
        // These calls replace any listeners the field already had.
        currentEditText.setOnBackPressedListener(this::onBackPressed);
        if (editorActionListener != null) {
            currentEditText.setOnEditorActionListener(editorActionListener);
        } else {
            currentEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                    // IME actions usually arrive without a key event
                    if (actionId == EditorInfo.IME_ACTION_SEARCH
                            || actionId == EditorInfo.IME_ACTION_DONE
                            || (event != null
                            && event.getAction() == KeyEvent.ACTION_DOWN
                            && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        hideKeyboard();
                    }
                    // Returning false leaves the action unconsumed, so the field's own handling
                    // still runs.
                    return false;
                }
            });
        }
    }
}
