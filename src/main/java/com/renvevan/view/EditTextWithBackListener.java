package com.renvevan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import lombok.Generated;

public class EditTextWithBackListener extends AppCompatEditText {

    private OnBackPressedListener backPressedListener;

    public interface OnBackPressedListener {
        void onBackPressed();
    }

    @Generated
    public void setOnBackPressedListener(OnBackPressedListener listener) {
        this.backPressedListener = listener;
    }

    public EditTextWithBackListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backPressedListener != null) backPressedListener.onBackPressed();
        }

        return false;
    }
}
