/*
 * One-button popup that, on OK, calls the supplied callback's onThirdButton and then closes. The
 * layout is set and ButterKnife is bound in onCreate, so the OK handler exists only once the
 * dialog has been created. With a null callback, OK only dismisses.
 */
package com.renvevan.mvp.scanner.pack_details;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;

import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.DialogEventHandler;

public class ScannerPackStartDialog extends BaseDialog {

    private DialogEventHandler.MessageCallback startCallback;

    /**
     * A back press dismisses without calling the callback. Returning false leaves the key event
     * unconsumed.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                dismissDialog();
            }
            return false;
        }
    };

    public ScannerPackStartDialog(DialogContext params, DialogEventHandler.MessageCallback startCallback) {
        super(params, R.style.CommonPopupDialog);
        this.startCallback = startCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_scanner_pack_start);
        ButterKnife.bind(this, this);
        // Cancelable, so touches outside or back can also close it without any callback.
        setCancelable(true);
        setOnKeyListener(keyListener);
    }

    @OnClick(R.id.text_ok)
    void onOk() {
        if (startCallback != null) {
            startCallback.onThirdButton();
        }
        dismissDialog();
    }

    private void dismissDialog() {
        dismiss();
    }
}
