/*
 * Asks the user to confirm disconnecting an account. onCreate inflates and binds the layout and
 * bolds part of the message. It registers dismiss and Back-key listeners, posts the slide-in
 * animation and toggles the bottom sheet. Background taps, the disconnect button and Back on
 * key-up all close through animateOut, which calls dismiss only after the hide animation ends. A
 * collapse of the bottom sheet dismisses at once with no animation. The animating flag, reset
 * through setAnimating by DisconnectAnimationEndCallback, stops animateIn from overlapping itself.
 */
package com.renvevan.mvp.settings.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.ViewUtils3;

public class DisconnectEaAccountDialog extends BaseDialog {
    /**
     * True while the show animation runs. animateIn sets it and only the end callback clears it,
     * so a second animateIn before then returns early.
     */
    private boolean animating = false;
    /**
     * May be null; onDisconnect checks before calling it.
     */
    private DisconnectConfirmListener listener;

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;
    @Bind(R.id.layout_bottom_filters)
    FrameLayout frameLayout;
    @Bind(R.id.text_message)
    TextView textMessage;

    public DisconnectEaAccountDialog(DialogContext dialogContext, DisconnectConfirmListener listener) {
        super(dialogContext, R.style.CommonPopupDialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because Android requires window features to be
        // requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_disconnect_ea_account);

        // The @Bind fields stay null until this runs, so nothing above may touch them.
        ButterKnife.bind(this, this);

        ViewUtils3.makePartBold(textMessage, FbApplication.getDataController().getString(R.string.dialog_disconnect_ea_account_message_bold_part));

        DisconnectEaAccountDialog dialog = this;

        setOnDismissListener(dialog::handleDismiss);
        setOnKeyListener(keyListener);

        // Posting defers animateIn to a later message on the view's thread, so it runs after
        // onCreate has finished setting up the content.
        layoutPopup.post(dialog::animateIn);
        setupBottomSheet();
    }

    private void setupBottomSheet() {
        BottomSheetBehavior.from(frameLayout).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View view, float v) {
                //do nothing
            }

            @Override
            public void onStateChanged(@NonNull View view, int i) {
                // Any collapse, whether from the title toggle or a drag, closes the dialog
                // immediately and skips animateOut.
                if (i == BottomSheetBehavior.STATE_COLLAPSED) {
                    dismiss();
                }
            }
        });
        // The toggle runs after the callback is registered, so if the sheet does not start
        // collapsed, this collapses it and the callback dismisses the dialog.
        toggleBottomSheet();
    }

    private void handleDismiss(DialogInterface dialog) {
        // Drops the key listener so Back presses no longer reach animateOut once the dialog is
        // gone.
        clearKeyListener();
    }

    private void animateIn() {
        if (animating) return;
        animating = true;
        ViewUtils3.animateShow(
                layoutPopup,
                new DisconnectAnimationEndCallback(
                        this
                )
        );
    }

    private void clearKeyListener() {
        setOnKeyListener(null);
    }

    @OnClick(R.id.layout_main)
    void onMain() {
        dismissAnimated();
    }

    @OnClick(R.id.text_disconnect)
    void onDisconnect() {
        // The hide animation starts before the listener runs, so onConfirm is called while the
        // popup is still animating away.
        dismissAnimated();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleBottomSheet();
    }

    private void toggleBottomSheet() {
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(frameLayout);
        // Any state other than collapsed, such as expanded, dragging or settling, is sent to
        // collapsed, which then dismisses through the callback.
        if (bottomSheetBehavior.getState()
                == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * A static accessor lets the separate DisconnectAnimationEndCallback class reset the private
     * flag.
     */
    static void setAnimating(DisconnectEaAccountDialog dlg, boolean animating) {
        dlg.animating = animating;
    }

    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Only key-up acts, and returning true consumes it. One Back press therefore
                // starts one animateOut, and the dialog's own Back handling does not also close
                // it.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    dismissFromKey(
                            DisconnectEaAccountDialog.this
                    );
                    return true;
                }
            }

            return false;
        }
    };

    /**
     * Lets keyListener take the same animated route out as the buttons.
     */
    static void dismissFromKey(DisconnectEaAccountDialog dlg) {
        dlg.animateOut();
    }

    /**
     * dismiss runs only when the hide animation reports its end, so the window stays up while
     * layoutPopup animates away.
     */
    private void animateOut() {
        ViewUtils3.animateHide(
                layoutPopup,
                new ViewUtils3.AnimationCallback() {
                    @Override
                    public void onAnimationEnd() {
                        dismiss();
                    }
                }
        );
    }

    public void dismissAnimated() {
        animateOut();
    }

    /**
     * Called when the disconnect button is tapped; it takes no arguments.
     */
    public interface DisconnectConfirmListener {
        void onConfirm();
    }
}
