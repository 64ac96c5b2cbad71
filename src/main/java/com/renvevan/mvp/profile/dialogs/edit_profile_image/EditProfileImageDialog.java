/*
 * Offers four image choices in a bottom-sheet dialog and reports the tapped one to an
 * ImageChoiceListener. onCreate inflates and binds the layout, schedules the popup entry animation
 * and expands the sheet. Each choice calls the matching listener method when a listener is set. It
 * then takes the same animate-out-then-dismiss path as a tap on the main layout or a release of
 * Back. Collapsing the sheet, including through the title toggle, dismisses at once, and the
 * dismiss listener removes the back-key handler.
 */
package com.renvevan.mvp.profile.dialogs.edit_profile_image;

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

public class EditProfileImageDialog extends BaseDialog {

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.layout_popup) ViewGroup layoutPopup;
    @Bind(R.id.layout_bottom_filters) FrameLayout frameLayout;

    /**
     * Set while the entry animation runs and cleared by PopupCloseListener; a second onPopupPosted
     * in that span does nothing.
     */
    private boolean popupBusy = false;
    /**
     * May be null; each choice handler checks it before calling and closes the popup either way.
     */
    private ImageChoiceListener choiceListener;

    public EditProfileImageDialog(DialogContext dialogContext, ImageChoiceListener choiceListener) {
        super(dialogContext, R.style.CommonPopupDialog);
        this.choiceListener = choiceListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_edit_profile_image);
        ButterKnife.bind(this, this);
        setOnDismissListener(dialog -> onDismiss(dialog));
        setOnKeyListener(keyListener);
        // Deferred through post so that the entry animation begins after onCreate has finished.
        layoutPopup.post(() -> onPopupPosted());
        setupBottomSheet();
    }

    private void setupBottomSheet() {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Any move to the collapsed state, by drag or by toggleSheet, dismisses without
                // the exit animation.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dismiss();
                }
            }
        });
        // Runs after the callback is registered. A collapsed start state becomes expanded; any
        // other state becomes collapsed and therefore dismisses.
        toggleSheet();
    }

    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleSheet();
    }

    private void onDismiss(DialogInterface dialog) {
        clearKeyListener();
    }

    private void onPopupPosted() {
        if (popupBusy) {
            return;
        }
        popupBusy = true;
        ViewUtils3.animateIn(layoutPopup, new PopupCloseListener());
    }

    @OnClick(R.id.layout_main)
    void onMain() {
        dismissPopup();
    }

    @OnClick(R.id.image_player)
    void onPlayer() {
        // The listener is told about the choice before the exit animation starts, while the dialog
        // is still showing.
        if (choiceListener != null) {
            choiceListener.onPlayerSelected();
        }
        dismissPopup();
    }

    @OnClick(R.id.image_version)
    void onVersion() {
        if (choiceListener != null) {
            choiceListener.onVersionSelected();
        }
        dismissPopup();
    }

    @OnClick(R.id.image_nation)
    void onNation() {
        if (choiceListener != null) {
            choiceListener.onNationSelected();
        }
        dismissPopup();
    }

    @OnClick(R.id.image_club)
    void onClub() {
        if (choiceListener != null) {
            choiceListener.onClubSelected();
        }
        dismissPopup();
    }

    private void clearKeyListener() {
        setOnKeyListener(null);
    }

    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
            // Consuming only the Back release stops the dialog's default cancel so the popup can
            // animate out first. The press and all other keys pass through by returning false.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    setOutsideTouchDismiss();
                    return true;
                }
            }
            return false;
        }
    };

    private void toggleSheet() {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    private void setOutsideTouchDismiss() {
        // dismiss waits until the exit animation reports its end.
        ViewUtils3.animateOut(layoutPopup, new ViewUtils3.AnimationCallback() {
            @Override
            public void onAnimationEnd() {
                dismiss();
            }
        });
    }

    public void dismissPopup() {
        setOutsideTouchDismiss();
    }

    /**
     * Callback for the entry animation that only releases popupBusy.
     */
    class PopupCloseListener implements ViewUtils3.AnimationCallback {
        @Override
        public void onAnimationEnd() {
            popupBusy = false;
        }
    }

    /**
     * Callbacks for the four image choices; each image click triggers at most one of them, and
     * none when the dialog holds no listener.
     */
    public interface ImageChoiceListener {
        void onPlayerSelected();

        void onVersionSelected();

        void onNationSelected();

        void onClubSelected();
    }
}
