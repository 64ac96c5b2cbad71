package common;

import android.widget.EditText;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the soft keyboard on the given field.
 */
@AllArgsConstructor
@Getter
public class ShowKeyboardEvent {

    private EditText editText;
}
