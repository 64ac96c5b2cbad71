/*
 * Shows a modal prompt with a title, an optional message and two button labels, all given at
 * construction, and reports the user's choice through a MessageCallback. onCreate inflates the
 * green-button layout, binds views through the matching ViewBinder, fills the texts and optionally
 * darkens the background. Cancel reports onFirstButton and yes reports onThirdButton. Each path
 * then clears the callback and dismisses, so nothing arriving afterwards can report again. When
 * cancelable, the back key closes the dialog without reporting a choice.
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

public class CommonYesNoDialog24WithGreenButton extends BaseDialog {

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
     * Set to null by clearAndDismiss. The null checks in onNo and onYes cover both a null passed
     * in and a click arriving after dismissal.
     */
    private DialogEventHandler.MessageCallback callback;

    /**
     * These defaults are always overwritten by the constructor.
     */
    private boolean cancelable = true;
    private boolean backlightEnabled = true;

    public CommonYesNoDialog24WithGreenButton(DialogContext context, String title, String message, String yesText,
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
     * The callback is cleared before dismissing, so a second tap or key event handled afterwards
     * reports nothing.
     */
    private void clearAndDismiss() {
        callback = null;
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common_yes_no_with_green_button_24);
        // Binding must follow setContentView so the lookups find the views, and it must precede
        // the setText calls below.
        ButterKnife.bind(this, this);
        setCancelable(cancelable);

        textTitle.setText(title);
        // Only null hides the message view. An empty string leaves an empty, visible view.
        if (message != null) {
            textMessage.setText(message);
        } else {
            textMessage.setVisibility(View.GONE);
        }
        textYes.setText(yesText);
        textNo.setText(noText);

        // When backlighting is disabled, the background defined in the layout file stays as it is.
        if (backlightEnabled) {
            layoutMain.setBackgroundColor(FbApplication.getInstance().getAppColor(R.color.popup_backlight_dark_new));
        }

        setOnKeyListener(keyListener);
    }

    /**
     * The cancel button maps to onFirstButton and yes maps to onThirdButton. This dialog never
     * calls any other callback method.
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
            // Only the key-down event acts, so one back press closes once. When cancelable, it
            // dismisses without calling any callback method. Returning false leaves the event to
            // the dialog's default handling.
            if (cancelable && keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                dismissFromKey(CommonYesNoDialog24WithGreenButton.this);
            }
            return false;
        }
    };

    /**
     * Back-key dismissal goes through clearAndDismiss, so the callback is dropped just as it is
     * after a button press.
     */
    static void dismissFromKey(CommonYesNoDialog24WithGreenButton dialog) {
        dialog.clearAndDismiss();
    }
}
