/*
 * Shows a prompt with an image and two buttons and reports the choice to a
 * DialogEventHandler.MessageCallback. onNo calls onFirstButton and onYes calls onThirdButton, and
 * both then dismiss. onCreate binds the layout, allows cancelling and installs a key listener that
 * dismisses on back.
 */
package com.renvevan.mvp.tactic_builder.dialogs.publication;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.DialogEventHandler;

public class TacticsNudgeDialog extends BaseDialog {

    @Bind(R.id.image)
    ImageView image;

    private DialogEventHandler.MessageCallback actionListener;

    /**
     * Dismisses as soon as back is pressed down. Returning false leaves the event to the default
     * dialog handling as well.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)
                    && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                dismissDialog();
                return false;
            }
            return false;
        }
    };

    public TacticsNudgeDialog(DialogContext context, DialogEventHandler.MessageCallback actionListener) {
        super(context, R.style.CommonPopupDialog);
        this.actionListener = actionListener;
    }

    private void dismissDialog(){
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tactics_nudge);
        ButterKnife.bind(this, this);
        setCancelable(true);
        setOnKeyListener(keyListener);
        // The image is loaded by name from the data controller, after bind has filled the image
        // field.
        image.setImageBitmap(FbApplication.getDataController().getBitmapByName("add_tactic_nudge"));
    }


    @OnClick(R.id.text_no)
    void onNo(){
        // A null callback is allowed; the dialog still closes without reporting anything.
        if(actionListener != null){
            actionListener.onFirstButton();
        }
        dismissDialog();
    }

    @OnClick(R.id.text_yes)
    void onYes(){
        if(actionListener != null){
            actionListener.onThirdButton();
        }
        dismissDialog();
    }
}
