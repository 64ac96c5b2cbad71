/*
 * A message dialog with a title, a message and one OK button, cancelable or not as the caller
 * chooses. The constructor stores the texts, the flag and the callback. onCreate inflates the
 * layout, binds the views, applies the flag, fills in the texts and installs the back-key
 * listener. OK reports onThirdButton to the callback, if there is one, and then dismisses.
 */
package com.renvevan.mvp.common.dialogs.message;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;

import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.DialogEventHandler;

public class CommonMessageWithTitleDialog24 extends BaseDialog {
    @Bind(R.id.text_message)
    TextView textMessage;
    @Bind(R.id.text_ok)
    TextView textOk;
    @Bind(R.id.text_title)
    TextView textTitle;
    private String title;
    private String message;
    private String okText;
    private DialogEventHandler.MessageCallback listener;
    private boolean cancelable = true;

    /**
     * cancellable feeds both setCancelable and the back-key check, so false turns off the platform
     * cancel and the listener's dismiss alike.
     */
    public CommonMessageWithTitleDialog24(DialogContext dialogContext, String title, String message, String okText, boolean cancellable, DialogEventHandler.MessageCallback listener) {
        super(dialogContext, R.style.CommonPopupDialog);
        this.title = title;
        this.message = message;
        this.okText = okText;
        this.cancelable = cancellable;
        this.listener = listener;
    }

    /**
     * Single dismissal point shared by onOk and the back-key listener.
     */
    private void dismissDialog() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common_message_with_title_24);
        ButterKnife.bind(this, this);
        setCancelable(cancelable);
        textTitle.setText(title);
        textMessage.setText(message);
        textOk.setText(okText);

        setOnKeyListener(keyListener);
    }

    /**
     * The callback runs before dismiss, so it sees the dialog still showing. A null listener just
     * closes the dialog.
     */
    @OnClick(R.id.text_ok)
    void onOk() {
        if (listener != null) {
            listener.onThirdButton();
        }
        dismissDialog();
    }

    /**
     * Back on key down dismisses without telling the listener, only when cancellable. Returning
     * false leaves the event unconsumed.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (cancelable && keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                dismissDialog();
            }
            return false;
        }
    };
}
