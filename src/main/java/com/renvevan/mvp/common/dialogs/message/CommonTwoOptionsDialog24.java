/*
 * A non-cancelable dialog offering two labelled choices and an underlined cancel link. It extends
 * plain Dialog and takes a Context. onCreate inflates the layout, binds the views, fills in the
 * title and option texts, and installs a back-key listener. Each option reports to OptionListener
 * before dismissing, while cancel and back dismiss without reporting anything.
 */
package com.renvevan.mvp.common.dialogs.message;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;

public class CommonTwoOptionsDialog24 extends Dialog {
    private String title;
    private String option1Text;
    private String option2Text;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_option_1)
    TextView textOption1;
    @Bind(R.id.text_option_2)
    TextView textOption2;
    @Bind(R.id.text_cancel)
    TextView textCancel;
    private OptionListener optionListener;

    public CommonTwoOptionsDialog24(@NonNull Context context, String title, String option1Text, String option2Text, OptionListener optionListener) {
        super(context, R.style.CommonPopupDialog);

        this.title = title;
        this.option1Text = option1Text;
        this.option2Text = option2Text;
        this.optionListener = optionListener;
    }

    private void dismissDialog() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common_two_options);
        ButterKnife.bind(this, this);
        // setCancelable(false) turns off the platform cancel. The key listener still dismisses on
        // back, so back closes the dialog without telling the listener.
        setCancelable(false);

        textTitle.setText(title);
        textOption1.setText(option1Text);
        textOption2.setText(option2Text);
        // OR-ing in UNDERLINE_TEXT_FLAG keeps the existing paint flags and adds the underline.
        textCancel.setPaintFlags(textCancel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        setOnKeyListener(keyListener);
    }

    /**
     * The listener is optional: when it is null, option 1 only closes the dialog.
     */
    @OnClick(R.id.text_option_1)
    void onOption1() {
        if (optionListener != null) {
            optionListener.onFirstOption();
        }
        dismissDialog();
    }

    @OnClick(R.id.text_option_2)
    void onOption2() {
        if (optionListener != null) {
            optionListener.onSecondOption();
        }
        dismissDialog();
    }

    /**
     * Cancel never calls the listener, so a caller cannot tell it apart from a back press.
     */
    @OnClick(R.id.text_cancel)
    void onCancel() {
        dismissDialog();
    }

    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // There is no cancelable check here, so back on key down always dismisses. Returning
            // false leaves the event unconsumed.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                dismissDialog();
            }
            return false;
        }
    };

    /**
     * Callback for the two choices. Neither method is called on cancel or back.
     */
    public interface OptionListener {

        void onFirstOption();

        void onSecondOption();
    }
}
