/*
 * A themed dialog whose one close control dismisses it. onCreate removes the title, keeps the soft
 * keyboard hidden, sets the layout and then binds the click handler.
 */
package com.renvevan.mvp.player.comments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class CommentsDosDontsDialog extends Dialog {
    public CommentsDosDontsDialog(AppCompatActivity activity) {
        super(activity, 2131886307);
    }

    @OnClick(2131361873)
    public void onButtonClose() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android only accepts window features requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        setContentView(2131558531);
        // The dialog is both target and view source. Binding must follow setContentView so the
        // close view can be found.
        ButterKnife.bind(this, this);
    }
}
