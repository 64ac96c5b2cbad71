/*
 * Presents a modal two-button prompt using the red-button layout: a title, an optional message and
 * caller-supplied labels, with the choice reported through a MessageCallback. onCreate sets up the
 * window and layout, binds views via the matching ViewBinder, fills text and optionally applies a
 * dark backlight. Cancel reports onFirstButton and yes reports onThirdButton. Both then drop the
 * callback and dismiss, so at most one choice is reported. When cancelable, back dismisses
 * silently.
 */
package com.renvevan.mvp.common.dialogs.message;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.DialogContext;
import app.core.BaseDialog;
import app.core.DialogEventHandler;

public class CommonYesNoDialog24WithRedButton extends BaseDialog {

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.text_title) TextView textTitle;
    @Bind(R.id.text_message) TextView textMessage;
    @Bind(R.id.text_yes) TextView textYes;
    @Bind(R.id.text_cancel) TextView textNo;

    private String title;
    private String message;
    private String yesText;
    private String noText;
    /**
     * Nulled on every dismissal path, so later events find it null. That is why onNo and onYes
     * check it.
     */
    private DialogEventHandler.MessageCallback callback;

    /**
     * The constructor always replaces these initial values.
     */
    private boolean cancelable = true;
    private boolean backlightEnabled = true;

    public CommonYesNoDialog24WithRedButton(DialogContext context, String title, String message, String yesText,
                                            String noText, boolean cancelable, boolean backlightEnabled, DialogEventHandler.MessageCallback callback) {
        super(context, R.style.CommonPopupDialog);
        this.title = title;
        this.message = message;
        this.yesText = yesText;
        this.noText = noText;
        this.cancelable = cancelable;
        this.backlightEnabled = backlightEnabled;
        this.callback = callback;
    }

    /**
     * Clearing comes first, so any click or key handled after this point cannot reach the caller.
     */
    private void clearAndDismiss() {
        callback = null;
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must run before setContentView, as Android rejects feature requests once content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common_yes_no_with_red_button_24);
        // This requires the content view to be present, and it must run before the fields below
        // are used.
        ButterKnife.bind(this, this);
        setCancelable(cancelable);

        textTitle.setText(title);
        // A null message removes the view from layout entirely. An empty string still shows it.
        if (message != null) {
            textMessage.setText(message);
        } else {
            textMessage.setVisibility(View.GONE);
        }
        textYes.setText(yesText);
        textNo.setText(noText);
        // Without backlighting, the layout's own background is kept.
        if (backlightEnabled) {
            layoutMain.setBackgroundColor(FbApplication.getInstance().getAppColor(R.color.popup_backlight_dark_new));
        }

        setOnKeyListener(keyListener);
    }

    /**
     * The mapping is cancel to onFirstButton and yes to onThirdButton. No other callback method is
     * used here.
     */
    @OnClick(R.id.text_cancel)
    void onNo() {
        if (callback != null) {
            callback.onFirstButton();
        }
        clearAndDismiss();
    }

    @OnClick(R.id.text_yes)
    void onYes() {
        if (callback != null) {
            callback.onThirdButton();
        }
        clearAndDismiss();
    }

    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Acting on key-down only keeps one back press from closing twice. Back dismisses
            // only when cancelable, without reporting either button. Returning false passes the event on.
            if (cancelable && keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                dismissFromKey(CommonYesNoDialog24WithRedButton.this);
            }
            return false;
        }
    };

    /**
     * The back key ends the dialog through the same clearing path as the buttons.
     */
    static void dismissFromKey(CommonYesNoDialog24WithRedButton dialog) {
        dialog.clearAndDismiss();
    }
}
