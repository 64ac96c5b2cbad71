package x;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Opens the soft keyboard on the field, once it can take the focus.
 */
public class ShowKeyboardTask implements Runnable {

    private final EditText editText;

    public ShowKeyboardTask(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void run() {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
