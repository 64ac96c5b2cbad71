/*
 * Shows the user's karma in a popup, with two fragments of the text set in bold, beside a bottom
 * sheet. onCreate inflates and binds the layout, registers the dismiss and Back-key listeners,
 * posts the popup's entry animation, toggles the sheet once and fills in the text. Back and a tap
 * on layout_main animate the popup out before dismissing. A tap on layout_title toggles the sheet,
 * and reaching the collapsed state dismisses without that animation. popupShown is shared between
 * showPopup and PopupCloseCallback.
 */
package com.renvevan.mvp.profile.dialogs;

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

public class ProfileKarmaDialog extends BaseDialog {

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.layout_popup) ViewGroup layoutPopup;
    @Bind(R.id.layout_bottom_filters) FrameLayout frameLayout;
    @Bind(R.id.text_karma) TextView textKarma;

    /**
     * Set by showPopup before the entry animation starts and cleared by PopupCloseCallback when it
     * ends, so a repeated showPopup during the animation returns early.
     */
    private boolean popupShown = false;

    /**
     * Value supplied by the caller; only updateKarmaText reads it.
     */
    private int karma = 0;

    public ProfileKarmaDialog(@NonNull DialogContext ctx, int karma) {
        super(ctx, R.style.CommonPopupDialog);
        this.karma = karma;
    }

    private void initBottomSheet() {
        BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(frameLayout);
        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) { }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Collapsing the sheet closes the dialog
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dismiss();
                }
            }
        });
        // On this first toggle a collapsed sheet expands. From any other state it is set to
        // collapsed, which fires the callback above and dismisses the dialog.
        toggleBottomSheet();
    }

    /**
     * Runs for whichever path dismissed the dialog (Back, a tap on layout_main or the collapsing
     * sheet) and detaches keyListener.
     */
    private void onDismissed(DialogInterface dialog) {
        clearKeyListener();
    }

    private void showPopup()
    {
        if (popupShown) {
            return;
        }
        popupShown = true;
        ViewUtils3.animateIn(layoutPopup, new PopupCloseCallback(this));
    }

    private void clearKeyListener() {
        setOnKeyListener(null);
    }

    private void updateKarmaText() {
        // karma is passed as both first and second format argument, so with karma 42 each
        // reference shows 42. The bold fragments are formatted from their own strings and handed
        // to setBoldParts after the full text is in the view.
        textKarma.setText(String.format(FbApplication.getInstance().getStringResource(R.string.profile_karma_value), karma, karma));
        String part1 = String.format(FbApplication.getInstance().getStringResource(R.string.profile_karma_value_bold_part_1), karma);
        String part2 = String.format(FbApplication.getInstance().getStringResource(R.string.profile_karma_value_bold_part_2), karma);
        ViewUtils3.setBoldParts(textKarma, part1, part2);
    }

    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleBottomSheet();
    }

    private void toggleBottomSheet() {
        BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(frameLayout);
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ProfileKarmaDialog dialog = this;

        // requestWindowFeature has to come before setContentView, and ButterKnife.bind has to
        // follow it so the bound ids exist. Every later step uses the bound fields.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_profile_karma);
        ButterKnife.bind(this, this);

        setOnDismissListener(d -> dialog.onDismissed(d));
        setOnKeyListener(keyListener);
        // Posting queues the entry animation on the UI thread to run after onCreate returns.
        layoutPopup.post(() -> dialog.showPopup());
        initBottomSheet();
        updateKarmaText();
    }
    
    /**
     * Consumes only the Back key's up event. The down event and all other keys return false and
     * keep their default handling.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                dismissPopup();
                return true;
            }
            return false;
        }
    };

    @OnClick(R.id.layout_main)
    void onMain() {
        close();
    }

    // Clears the flag once the show animation has finished
    static class PopupCloseCallback implements ViewUtils3.AnimationCallback
    {
        final ProfileKarmaDialog dialog;

        PopupCloseCallback(ProfileKarmaDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onAnimationEnd() {
            dialog.popupShown = false;
        }
    }

    /**
     * dismiss runs only from animateOut's end callback, so the popup finishes animating out before
     * the window closes.
     */
    private void dismissPopup(){
        ViewUtils3.animateOut(layoutPopup, new ViewUtils3.AnimationCallback() {
            @Override
            public void onAnimationEnd() {
                dismiss();
            }
        });
    }

    public void close() {
        dismissPopup();
    }

}
