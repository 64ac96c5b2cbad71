/*
 * Shows a modal two-button message dialog whose title, message and button labels come from the
 * constructor and are written into the views once onCreate has bound them. Tapping yes or no first
 * reports the choice to an optional callback and then dismisses the dialog. The back key dismisses
 * without reporting either choice.
 */
package com.renvevan.mvp.common.dialogs.message;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;
import com.renvevan.mvp.activity.ActivityCallbacks.DialogCallback;

public class CommonTeNoDialog24 extends Dialog {
    @Bind(R.id.text_yes)
    TextView textYes;
    @Bind(R.id.text_no)
    TextView textNo;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_message)
    TextView textMessage;

    private String title;
    private String message;
    private String yesText;
    private String noText;
    private DialogCallback listener;
    /**
     * Passed to setCancelable in onCreate; the constructor always overwrites this default.
     */
    private boolean cancelable = true;

    public CommonTeNoDialog24(AppCompatActivity activity, String title, String message, String yesText, String noText, boolean cancelable, DialogCallback listener) {
        super(activity, R.style.CommonPopupDialog);
        this.title = title;
        this.message = message;
        this.yesText = yesText;
        this.noText = noText;
        this.cancelable = cancelable;
        this.listener = listener;
    }

    private void dismissDialog() {
        this.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_common_yes_no_24);

        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout, and before the setText calls below, which would otherwise hit null fields.
        ButterKnife.bind(this, CommonTeNoDialog24.this);
        setCancelable(cancelable);

        textTitle.setText(title);
        textMessage.setText(message);
        textYes.setText(yesText);
        textNo.setText(noText);

        this.setOnKeyListener(keyListener);
    }

    /**
     * Acts only on the key-down half of a back press, so the dismiss runs once per press. It
     * dismisses whatever the cancelable flag is, and returning false still lets the dialog's
     * default key handling see the event.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK)
            {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    dismissDialog();
                }
            }
            return false;
        }
    };

    /**
     * Package-private so the binder in the same package can call it; a null listener means the
     * dialog closes without a report.
     */
    @OnClick(R.id.text_no)
    void onNo() {
        if (listener != null) {
            listener.onNegative();
        }
        dismissDialog();
    }

    @OnClick(R.id.text_yes)
    void onYes() {
        if (listener != null) {
            listener.onPositive();
        }
        dismissDialog();
    }
}
