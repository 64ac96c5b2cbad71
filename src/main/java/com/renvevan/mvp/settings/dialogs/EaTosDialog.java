/*
 * Shows terms the user accepts or rejects, with a marketing checkbox whose state goes to the
 * listener on accept. onCreate inflates and binds the layout, registers dismiss and Back-key
 * listeners, posts the slide-in animation and toggles the bottom sheet. Accept, reject, background
 * taps and Back all close through animateOut, which calls dismiss after the hide animation. A
 * collapse of the bottom sheet dismisses at once. The animating flag, reset by
 * EaTosAnimationEndCallback through setAnimating, stops animateIn from overlapping itself.
 */
package com.renvevan.mvp.settings.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.ViewUtils3;

public class EaTosDialog extends BaseDialog {
    private boolean animating = false;
    private EaTosAcceptListener listener;
    /**
     * Set on the first accept and cleared in handleDismiss, so onAccept fires at most once per
     * showing, even if accept is tapped again during the hide animation.
     */
    private boolean accepted = false;

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;
    @Bind(R.id.layout_bottom_filters)
    FrameLayout frameLayout;
    @Bind(R.id.checkbox_marketing)
    CheckBox checkboxMarketing;

    public EaTosDialog(DialogContext dialogContext, EaTosAcceptListener listener) {
        super(dialogContext, R.style.CommonPopupDialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because Android requires window features to be
        // requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_ea_tos);

        // The @Bind fields, including checkboxMarketing, stay null until this runs.
        ButterKnife.bind(this, this);

        EaTosDialog dialog = this;

        setOnDismissListener(dialog::handleDismiss);
        setOnKeyListener(keyListener);

        // Posting defers animateIn to a later message on the view's thread, after onCreate has
        // finished.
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
                // Any collapse, from the title toggle or a drag, dismisses immediately without
                // animateOut.
                if (i == BottomSheetBehavior.STATE_COLLAPSED) {
                    dismiss();
                }
            }
        });
        // The toggle runs after the callback is registered, so if the sheet does not start
        // collapsed, this collapses it and the dialog dismisses.
        toggleBottomSheet();
    }

    private void handleDismiss(DialogInterface dialog) {
        clearKeyListener();
        // Clearing the flag lets a dialog shown again after dismissal accept a tap.
        accepted = false;
    }

    private void animateIn() {
        // A second call while the show animation runs returns without starting another.
        if (animating) return;
        animating = true;
        ViewUtils3.animateShow(
                layoutPopup,
                new EaTosAnimationEndCallback(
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

    @OnClick(R.id.text_accept)
    void onDisconnect() {
        if (accepted) return;
        accepted = true;
        // The listener runs while the popup animates away. The checkbox can still be read here
        // because dismiss waits for the animation to end.
        dismissAnimated();
        if (listener != null) {
            listener.onAccept(checkboxMarketing.isChecked());
        }
    }

    @OnClick(R.id.text_reject)
    void onReject() {
        // Rejecting only closes the dialog; the listener is not told.
        dismissAnimated();
    }

    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleBottomSheet();
    }

    private void toggleBottomSheet() {
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(frameLayout);
        // Any state other than collapsed is sent to collapsed, which triggers the dismissing
        // callback.
        if (bottomSheetBehavior.getState()
                == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * A static accessor lets the separate EaTosAnimationEndCallback class reset the private flag.
     */
    static void setAnimating(EaTosDialog dlg, boolean animating) {
        dlg.animating = animating;
    }

    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Only key-up acts, and returning true consumes it, so one Back press starts one
                // animated close.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    dismissFromKey(
                            EaTosDialog.this
                    );
                    return true;
                }
            }

            return false;
        }
    };

    static void dismissFromKey(EaTosDialog dlg) {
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
     * receivePromotions carries checkboxMarketing's checked state at the moment accept was tapped.
     */
    public interface EaTosAcceptListener {
        void onAccept(boolean receivePromotions);
    }
}
