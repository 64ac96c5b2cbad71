/*
 * Shows a title-less, cancelable start dialog for the rating screen. Tapping the close icon or the
 * got-it text reports onThirdButton to the optional MessageCallback and then dismisses; the back
 * key dismisses without reporting.
 */
package com.renvevan.mvp.sbc_rating.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;

import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.DialogEventHandler;

public class SbcRatingStartDialog extends BaseDialog {

    /**
     * Acts only on the key-down half of a back press, so one press closes once; returning false
     * leaves the event unhandled, so default key handling still proceeds.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                close();
            }
            return false;
        }
    };
    @Bind(R.id.layout_main) ViewGroup layoutMain;
    private DialogEventHandler.MessageCallback listener;

    public SbcRatingStartDialog(DialogContext context, DialogEventHandler.MessageCallback listener) {
        super(context, R.style.CommonPopupDialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sbc_rating_start);
        // Must follow setContentView, since the binder looks up layout_main and the click targets
        // in the content just set.
        ButterKnife.bind(this, this);

        setCancelable(true);

        setOnKeyListener(keyListener);
    }

    @OnClick(R.id.image_close) void onOk() {
        if (listener != null) {
            listener.onThirdButton();
        }
        close();
    }

    @OnClick(R.id.text_got_it) void onGotIt() {
        if (listener != null) {
            listener.onThirdButton();
        }
        close();
    }

    private void close() {
        dismiss();
    }
}
