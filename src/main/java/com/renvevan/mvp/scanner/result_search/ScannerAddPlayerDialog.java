/*
 * Shows a dialog asking whether to add a player whose name appears in the title. onCreate builds
 * the title from a format string and the name, then colours the name within it. Yes and cancel
 * each notify the optional callback and then dismiss. The back key dismisses without calling the
 * callback.
 */
package com.renvevan.mvp.scanner.result_search;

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

import com.renvevan.FbApplication;
import com.renvevan.R;

import x.Callbacks;
import x.ViewAnimationUtils;

public class ScannerAddPlayerDialog extends Dialog {
    @Bind(R.id.text_title)
    TextView textTitle;
    private String playerName;
    private Callbacks.AddPlayerCallback callback;

    /**
     * Returns false so the key is not consumed, and the dialog's own back handling still runs
     * after the dismiss.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                // Back neither confirms nor calls onCancel; it only dismisses.
                handleBackKey(ScannerAddPlayerDialog.this);
            }
            return false;
        }
    };

    public ScannerAddPlayerDialog(AppCompatActivity activity, String playerName, Callbacks.AddPlayerCallback callback) {
        super(activity, R.style.CommonPopupDialog);
        this.playerName = playerName;
        this.callback = callback;
    }


    static void handleBackKey(ScannerAddPlayerDialog dialog) {
        dialog.dismissDialog();
    }

    private void dismissDialog() {
        dismiss();
    }

    @OnClick(R.id.text_cancel)
    void onCancel() {
        // The callback is optional; the dialog dismisses whether or not it is set.
        if (callback != null) {
            callback.onCancel();
        }
        dismissDialog();
    }

    @OnClick(R.id.text_yes)
    void onYes() {
        // onConfirm runs before the dismiss, while the dialog is still showing.
        if (callback != null) {
            callback.onConfirm();
        }
        dismissDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_scanner_add_player);
        // Must follow setContentView so the title view exists, and must precede the next line,
        // which reads textTitle.
        ButterKnife.bind(this, this);
        setCancelable(true);
        textTitle.setText(String.format(FbApplication.getInstance().getStringResource(R.string.scanner_add_player_title), playerName));
        // highlightText is given the same name that was put into the title, so that part of the
        // title is coloured.
        ViewAnimationUtils.highlightText(textTitle, playerName, FbApplication.getInstance().getColorResource(R.color.green_primary));
        setOnKeyListener(keyListener);
    }
}
