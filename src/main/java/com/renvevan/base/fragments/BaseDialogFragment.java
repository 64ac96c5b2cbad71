package com.renvevan.base.fragments;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.renvevan.R;

/**
 * A screen shown as a dialog over the window, full screen or as a popup. The back key goes to the
 * screen first; when it does not handle it, the dialog closes.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public abstract boolean isFullScreen();

    /**
     * True when the screen handled the back key itself.
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, isFullScreen() ? R.style.AppTheme : R.style.CommonPopupDialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(requireContext(), getTheme()) {
            @Override
            public void onBackPressed() {
                if (!BaseDialogFragment.this.onBackPressed()) {
                    dismiss();
                }
            }
        };
    }
}
