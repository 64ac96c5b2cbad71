/*
 * Displays a player role's name and description in a popup that animates in and out and contains a
 * bottom sheet. onCreate inflates the layout, binds the views, installs the dismiss and back-key
 * handlers, schedules the entry animation and toggles the sheet before filling the texts. Tapping
 * outside, the close view or the back key runs the exit animation and then dismisses; a collapsing
 * sheet dismisses at once. Any dismissal posts a PopupClosedEvent, removes the key listener and
 * calls setKeyboardListener(false) on the global activity.
 */
package com.renvevan.mvp.player.roles;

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
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Locale;

import app.core.AppServices;
import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.PlayerRole;
import app.core.PopupClosedEvent;
import app.core.ViewUtils3;

public class PlayerRoleDialog extends BaseDialog {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;
    @Bind(R.id.layout_bottom_filters)
    FrameLayout frameLayout;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_description)
    TextView textDescription;

    private PlayerRole role;

    /**
     * Prevents the entry animation from starting twice; PlayerRoleDialogResetListener clears it
     * when the animation ends.
     */
    private boolean animationRunning = false;

    public PlayerRoleDialog(DialogContext context, PlayerRole role) {
        super(context, R.style.CommonPopupDialog);
        this.role = role;
    }

    /**
     * Acts only when Back is released and consumes that event, so the dialog closes through the
     * exit animation; other keys are not consumed.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
                PlayerRoleDialog.this.animateDismiss();
                return true;
            }
            return false;
        }
    };

    /**
     * The collapse callback is registered before the toggle, so any state change the toggle causes
     * already reaches it.
     */
    private void setupBottomSheet() {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);

        BottomSheetBehavior.BottomSheetCallback callback = new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Only the collapsed state ends the dialog, and dismiss here runs without the exit
                // animation.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dismiss();
                }
            }
        };
        behavior.addBottomSheetCallback(callback);
        toggleBottomSheet();
    }

    private void onDialogDismissed(DialogInterface dialogInterface) {

        onDialogClosed();
    }

    private void startEntryAnimation() {
        if (animationRunning) {
            return;
        }
        animationRunning = true;
        ViewUtils3.animateIn(layoutPopup, new PlayerRoleDialogResetListener(this));
    }

    private void onDialogClosed() {
        AppServices.register(new PopupClosedEvent());
        setOnKeyListener(null);
        GlobalActivity.getInstance().setKeyboardListener(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // ADJUST_RESIZE lets the window shrink when a soft keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_player_role);
        // Binding must come after setContentView because the lookups search the inflated layout;
        // the fields used below stay null until then.
        ButterKnife.bind(this, this);
        setOnDismissListener(dialogInterface -> onDialogDismissed(dialogInterface));
        setOnKeyListener(keyListener);
        // Posted to layoutPopup's queue, so the animation starts after the current pass instead of
        // inside onCreate.
        layoutPopup.post(() -> startEntryAnimation());
        setupBottomSheet();
        bindRole(role);
    }

    private void bindRole(PlayerRole role) {
        if (role == null) {
            return;
        }
        textTitle.setText(role.getName());
        // The description is read by resource name, built from the role id with hyphens turned
        // into underscores: id "a-b" gives "role_description_a_b". Locale.ENGLISH keeps the
        // formatting independent of the device locale.
        textDescription.setText(FbApplication.getDataController().getStringByName(String.format(Locale.ENGLISH, "role_description_%s", role.getId().replace("-", "_"))));
    }

    @OnClick(R.id.layout_main)
    void onMain() {
        animateDismiss();
    }

    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleBottomSheet();
    }

    /**
     * Any state other than collapsed, including expanded or dragging, is set to collapsed, and the
     * registered callback then dismisses the dialog.
     */
    private void toggleBottomSheet() {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);

        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Static accessor that lets PlayerRoleDialogResetListener, in the same package, write the
     * private flag.
     */
    static void setAnimationRunning(PlayerRoleDialog dialog, boolean value) {
        dialog.animationRunning = value;
    }

    static void dismissViaKey(PlayerRoleDialog dialog) {
        dialog.animateDismiss();

    }

    /**
     * dismiss runs only when animateOut reports the end, so the popup stays until its exit
     * animation finishes.
     */
    private void animateDismiss() {
        ViewUtils3.animateOut(layoutPopup, new ViewUtils3.AnimationCallback() {
            @Override
            public void onAnimationEnd() {
                dismiss();
            }
        });

    }

    public void dismissWithAnimation() {
        animateDismiss();
    }

    @OnClick(R.id.view_close)
    public void onCancel() {
        dismissWithAnimation();
    }
}
