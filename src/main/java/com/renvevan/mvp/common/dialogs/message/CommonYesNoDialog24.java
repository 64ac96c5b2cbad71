/*
 * A yes/no dialog with a title, an optional message and two buttons, optionally over a tinted
 * backdrop. The constructor stores the texts, the flags and the MessageCallback. onCreate inflates
 * the layout, binds the views, fills them in and installs the back-key listener. Yes reports
 * onThirdButton and no reports onFirstButton, each before dismissing. dismissDialog clears the
 * listener, so at most one answer reaches it.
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

import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.DialogEventHandler;

public class CommonYesNoDialog24 extends BaseDialog {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_message)
    TextView textMessage;
    @Bind(R.id.text_yes)
    TextView textYes;
    @Bind(R.id.text_cancel)
    TextView textNo;
    private String title;
    private String message;
    private String yesText;
    private String noText;
    private DialogEventHandler.MessageCallback listener;
    private boolean cancelable = true;
    private boolean showBackground = true;

    public CommonYesNoDialog24(DialogContext dialogContext, String title, String message, String yesText, String noText, boolean cancellable, boolean showBackground, DialogEventHandler.MessageCallback listener) {
        super(dialogContext, R.style.CommonPopupDialog);
        this.title = title;
        this.message = message;
        this.yesText = yesText;
        this.noText = noText;
        this.cancelable = cancellable;
        this.showBackground = showBackground;
        this.listener = listener;
    }

    /**
     * Clearing listener before dismiss means any later call to onYes or onNo reports nothing, for
     * example a second tap after the first answer.
     */
    private void dismissDialog() {
        listener = null;
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common_yes_no_24);
        ButterKnife.bind(this, this);
        setCancelable(cancelable);
        textTitle.setText(title);
        // A null message sets the view to GONE, so it takes no space, instead of showing empty
        // text.
        if (message != null) {
            textMessage.setText(message);
        } else {
            textMessage.setVisibility(View.GONE);
        }
        textYes.setText(yesText);
        textNo.setText(noText);
        // With showBackground set, the container gets the popup backlight colour from
        // FbApplication's data controller; otherwise it keeps the layout's background.
        if (showBackground) {
            layoutMain.setBackgroundColor(FbApplication.getDataController().getColor(R.color.popup_backlight_dark_new));
        }

        setOnKeyListener(keyListener);
    }

    /**
     * The callback must run before dismissDialog, because dismissDialog nulls listener.
     */
    @OnClick(R.id.text_yes)
    void onYes() {
        if (listener != null) {
            listener.onThirdButton();
        }
        dismissDialog();
    }

    /**
     * The cancel-id view reports onFirstButton, the same slot CommonMessageWithIconsDialog's
     * negative button uses when only cancelListener is set.
     */
    @OnClick(R.id.text_cancel)
    void onNo() {
        if (listener != null) {
            listener.onFirstButton();
        }
        dismissDialog();
    }

    /**
     * Back on key down dismisses and clears the listener, so neither answer is reported. This
     * happens only when cancellable.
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
