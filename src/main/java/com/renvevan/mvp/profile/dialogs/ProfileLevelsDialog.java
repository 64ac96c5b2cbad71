/*
 * Presents a popup about profile levels beside a bottom sheet. The popup width is sized from the
 * screen width. onCreate binds the layout, sizes the popup, registers dismiss and Back-key
 * listeners, posts the entry animation and toggles the sheet once. Back and taps on layout_main
 * animate the popup out and then dismiss. The sheet reaching the collapsed state dismisses
 * directly, and layout_title toggles it. The popupShown flag is shared with PopupCloseCallback.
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

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.ViewUtils3;

public class ProfileLevelsDialog extends BaseDialog {

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.layout_popup) ViewGroup layoutPopup;
    @Bind(R.id.layout_bottom_filters) FrameLayout frameLayout;

    /**
     * True from the start of the entry animation until PopupCloseCallback clears it, which makes
     * overlapping showPopup calls return early.
     */
    private boolean popupShown = false;

    public ProfileLevelsDialog(@NonNull DialogContext ctx) {
        super(ctx, R.style.CommonPopupDialog);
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
        // A collapsed sheet expands here. Any other state is set to collapsed, and the callback
        // above then dismisses the dialog.
        toggleBottomSheet();
    }

    /**
     * Fires on every dismissal path and removes keyListener.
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

    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleBottomSheet();
    }

    private void toggleBottomSheet() {
        BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(frameLayout);
        // Only the collapsed state leads to expanded. Every other state goes to collapsed.
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ProfileLevelsDialog dialog = this;

        // The title feature must be requested before setContentView, and the bind must follow it.
        // For example, a screen width of 1080 yields Math.round(864.0f) = 864 for the popup.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_profile_levels);
        ButterKnife.bind(this, this);
        // Popup takes 80% of the screen width
        ViewUtils3.setWidth(layoutPopup, Math.round(ViewUtils3.getScreenWidth() * 0.8f));

        setOnDismissListener(d -> dialog.onDismissed(d));
        setOnKeyListener(keyListener);
        // Deferred through the view's queue so the animation starts after onCreate completes.
        layoutPopup.post(() -> dialog.showPopup());
        initBottomSheet();
    }
    
    /**
     * Handles only Back on key up, returning true to consume it. Everything else returns false.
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
        final ProfileLevelsDialog dialog;

        PopupCloseCallback(ProfileLevelsDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onAnimationEnd() {
            dialog.popupShown = false;
        }
    }

    /**
     * The window is dismissed only when the exit animation reports its end.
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
