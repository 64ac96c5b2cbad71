/*
 * Presents a bottom-sheet popup asking to connect an account and reports a tap on the connect row
 * through ConnectConfirmListener. onCreate binds the views, loads the logo bitmap, installs the
 * dismiss and back-key handlers, posts the slide-in animation and sets up the sheet. A backdrop
 * tap, the back key and a connect tap all close through dismissWithAnimation, which plays the
 * slide-out and then dismisses; collapsing the sheet dismisses at once. popupShown, which
 * ConnectPopupResetListener resets when the slide-in ends, keeps a second slide-in from starting
 * while one runs.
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
import android.widget.ImageView;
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

public class ConnectEaAccountDialog extends BaseDialog {

    @Bind(R.id.layout_bottom_filters)
    FrameLayout frameLayout;
    @Bind(R.id.text_message)
    TextView textMessage;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;
    /**
     * True only from the start of the slide-in until its end callback; animatePopupIn returns
     * early while it is set.
     */
    private boolean popupShown = false;
    /**
     * May be null; onConnect checks it before calling.
     */
    private ConnectConfirmListener callback;
    @Bind(R.id.image_ea_logo)
    ImageView imageEaLogo;

    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Only back key-up is consumed and starts the animated close. Key-down passes through,
            // and consuming the up event keeps Dialog's default back handling from closing the
            // dialog without the slide-out.
            if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    dismissWithAnimation();
                    return true;
                }
            }
            return false;
        }
    };

    public ConnectEaAccountDialog(DialogContext context, ConnectConfirmListener callback) {
        super(context, R.style.CommonPopupDialog);
        this.callback = callback;
    }

    private void setupBottomSheet() {
        BottomSheetBehavior<FrameLayout> filtersBottomSheetBehavior = BottomSheetBehavior.from(frameLayout);
        filtersBottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Collapsing the sheet closes the dialog.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        // Expands the sheet if it starts collapsed and collapses it otherwise; the callback is
        // added first, so this change reaches it as well.
        toggleBottomSheet();
    }

    private void onDismiss(DialogInterface dialogInterface) {
        // Removes the back-key listener once the dialog has been dismissed.
        clearKeyListener();
    }

    private void animatePopupIn() {
        if (popupShown) {
            return;
        }

        popupShown = true;

        // The reset listener clears popupShown when the slide-in finishes, so a later call can run
        // it again.
        ViewUtils3.animateIn(layoutPopup, new ConnectPopupResetListener(this));
    }

    // Lets the reveal-animation callback reset the shown flag.
    static void setPopupShown(ConnectEaAccountDialog dialog, boolean popupShown) {
        dialog.popupShown = popupShown;
    }

    private void clearKeyListener() {
        setOnKeyListener(null);
    }

    private void dismissWithAnimation() {
        // dismiss waits for the slide-out's end callback, so the popup stays on screen until the
        // animation finishes.
        ViewUtils3.animateOut(layoutPopup, new ViewUtils3.AnimationCallback() {
            @Override
            public void onAnimationEnd() {
                dismiss();
            }
        });
    }

    public void dismissPopup() {
        dismissWithAnimation();
    }

    @OnClick(R.id.layout_connect_to_ea_account)
    void onConnect() {
        // The confirm callback runs immediately, while the slide-out is still playing, not after
        // it finishes.
        dismissPopup();
        if (callback != null) {
            callback.onConfirm();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_connect_ea_account);
        // Uses the dialog as both target and source, so ids are resolved in its content view;
        // every bound id must exist in dialog_connect_ea_account.
        ButterKnife.bind(this, this);
        imageEaLogo.setImageBitmap(FbApplication.getInstance().loadBitmap("EA_logo_black"));
        setOnDismissListener(dialogInterface -> onDismiss(dialogInterface));
        setOnKeyListener(keyListener);
        // Defers the slide-in to a later main-thread turn, after onCreate has returned and
        // layoutPopup is attached.
        layoutPopup.post(() -> animatePopupIn());
        setupBottomSheet();
    }

    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleBottomSheet();
    }

    private void toggleBottomSheet() {
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(frameLayout);
        // Any state other than collapsed, including dragging or settling, counts as open and is
        // collapsed, which the sheet callback turns into an immediate dismiss.
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @OnClick(R.id.layout_main)
    void onMain() {
        // A tap on the backdrop closes the popup with the slide-out.
        dismissPopup();
    }


    public interface ConnectConfirmListener {
        void onConfirm();
    }
}
