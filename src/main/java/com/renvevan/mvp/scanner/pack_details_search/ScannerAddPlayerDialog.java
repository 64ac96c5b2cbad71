/*
 * Confirmation popup asking whether to add a named player, with the answer reported through a
 * ConfirmListener. Yes calls onConfirm, cancel calls onDismiss, and both then dismiss. The name is
 * stored at construction and used in onCreate to fill the title's format string and to highlight
 * the name in green. A back press dismisses without calling either listener method.
 */
package com.renvevan.mvp.scanner.pack_details_search;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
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
import app.core.ViewUtils3;

public class ScannerAddPlayerDialog extends BaseDialog {
    @Bind(R.id.text_title)
    TextView textTitle;

    /**
     * May be null; both buttons then only close the dialog.
     */
    private DialogEventHandler.ConfirmListener resultCallback;
    private String playerName;

    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                dismissDialog();
            }
            return false;
        }
    };

    public ScannerAddPlayerDialog(DialogContext params, String playerName, DialogEventHandler.ConfirmListener resultCallback) {
        super(params, R.style.CommonPopupDialog);
        this.playerName = playerName;
        this.resultCallback = resultCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_scanner_add_player);
        ButterKnife.bind(this, this);
        setCancelable(true);

        // String.format here uses the default locale, while the pack details row formats with
        // Locale.ENGLISH. The name is then passed again so ViewUtils3 can color it within the
        // finished title.
        textTitle.setText(String.format(FbApplication.getInstance().getStringResource(R.string.scanner_add_player_title), playerName));
        ViewUtils3.highlightText(textTitle, playerName, FbApplication.getInstance().getColorResource(R.color.green_primary));
        setOnKeyListener(keyListener);
    }

    @OnClick(R.id.text_cancel)
    void onCancel() {
        if (resultCallback != null) {
            resultCallback.onDismiss();
        }
        dismissDialog();
    }

    @OnClick(R.id.text_yes)
    void onYes() {
        if (resultCallback != null) {
            resultCallback.onConfirm();
        }
        dismissDialog();
    }

    private void dismissDialog() {
        dismiss();
    }
}
