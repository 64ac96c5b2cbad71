/*
 * Shows a dismissible dialog with three images and three text lines loaded from the application's
 * data controller. Tapping the close image or layout_main reports to the optional callback through
 * onThirdButton and then dismisses. Taps on the card are swallowed, so they do not count as taps
 * on layout_main. The back key also closes the dialog. Views must be bound in onCreate before
 * loadContent reads them.
 */
package com.renvevan.mvp.tactic_builder.dialogs.publication;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageView;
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

public class TacticsStartDialog extends BaseDialog {

    @Bind(R.id.image_tap)
    ImageView imageTap;
    @Bind(R.id.image_long_tap)
    ImageView imageLongTap;
    @Bind(R.id.image_options)
    ImageView imageOptions;
    @Bind(R.id.text_option_1)
    TextView textOption1;
    @Bind(R.id.text_option_2)
    TextView textOption2;
    @Bind(R.id.text_option_3)
    TextView textOption3;

    /**
     * This callback is optional and may be null, in which case both close paths only dismiss.
     */
    private DialogEventHandler.MessageCallback listener;

    public TacticsStartDialog(DialogContext dc, DialogEventHandler.MessageCallback l) {
        super(dc, R.style.CommonPopupDialog);
        this.listener = l;
    }

    // Closes the dialog when the back key is pressed.
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
            if (event.getAction() != KeyEvent.ACTION_DOWN)
                return false;

            if (keyCode == KeyEvent.KEYCODE_BACK) {
                closeDialog();
            }
            // Returns false in every case, so the key is never consumed and the dialog's own back
            // handling, enabled by setCancelable(true), still runs.
            return false;
        }
    };

    @OnClick(R.id.image_close)
    void onOk() {
        if (listener != null) {
            listener.onThirdButton();
        }
        closeDialog();
    }

    /**
     * Has the same outcome as onOk, so a tap on layout_main outside the card acts as the close
     * button.
     */
    @OnClick(R.id.layout_main)
    void onMainLayout() {
        if (listener != null) {
            listener.onThirdButton();
        }
        closeDialog();
    }

    // Consumes clicks on the card so they do not reach the main layout.
    @OnClick(R.id.layout_card)
    void onLayoutCard() {
        return;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before setContentView, and ButterKnife.bind
        // must follow setContentView so the bound ids exist. loadContent runs last because it
        // dereferences the bound fields.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tactics_start);
        ButterKnife.bind(this, this);
        setCancelable(true);
        setOnKeyListener(keyListener);
        loadContent();
    }

    private void loadContent() {
        imageTap.setImageBitmap(FbApplication.getDataController().getBitmap("tactic_click"));
        imageLongTap.setImageBitmap(FbApplication.getDataController().getBitmap("tactic_long_click"));
        imageOptions.setImageBitmap(FbApplication.getDataController().getBitmap("tactic_options"));
        ViewUtils3.setText(textOption1, FbApplication.getDataController().getString(R.string.tactics_start_option_1));
        ViewUtils3.setText(textOption2, FbApplication.getDataController().getString(R.string.tactics_start_option_2));
        ViewUtils3.setText(textOption3, FbApplication.getDataController().getString(R.string.tactics_start_option_3));
    }

    private void closeDialog() {
        dismiss();
    }

}
