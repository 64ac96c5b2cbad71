package common;

import lombok.Getter;

import android.widget.EditText;

@Getter
public class ShowKeyboardRunnable {

    private EditText valueEditText;


    public ShowKeyboardRunnable(EditText valueEditText) {
        this.valueEditText = valueEditText;
    }
}
