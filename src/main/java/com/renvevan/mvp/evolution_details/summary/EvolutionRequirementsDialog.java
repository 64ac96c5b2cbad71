/*
 * Shows a popup dialog that lists evolution requirements, one EvolutionRequirementFullView per
 * entry, inside a bottom sheet. onCreate inflates and binds the views, queues the show animation,
 * sets the sheet's starting state and builds the rows. The animating flag is cleared by
 * EvolutionRequirementsDialogAnimationEndListener and keeps the show animation from starting
 * twice. The back key, taps on the main area and the close view all go through animateDismiss,
 * which hides the popup before dismissing, while collapsing the sheet dismisses at once. Every
 * dismissal runs cleanupOnDismiss through the dismiss listener.
 */
package com.renvevan.mvp.evolution_details.summary;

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
import com.renvevan.common.ui.EvolutionRequirementFullView;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

import app.core.AppServices;
import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.DialogDismissedEvent;
import app.core.EvolutionRequirement;
import core.ViewUtils;

public class EvolutionRequirementsDialog extends BaseDialog {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;

    @Bind(R.id.layout_bottom_filters)
    FrameLayout frameLayout;

    @Bind(R.id.layout_content)
    ViewGroup layoutContent;

    /**
     * Set by animateIn and cleared only when the show animation ends, through setAnimating.
     */
    private boolean animating = false;
    /**
     * Kept from the constructor until onCreate builds the rows. It may be null, which yields an
     * empty container.
     */
    private List<EvolutionRequirement> requirements;

    /**
     * Only the release of the back key is handled. Returning true consumes it, so the dialog's
     * default back handling does not close the dialog before the hide animation finishes. All
     * other keys return false and fall through.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                animateDismiss();
                return true;
            }

            return false;
        }
    };

    public EvolutionRequirementsDialog(DialogContext dialogContext, List<EvolutionRequirement> requirements) {
        super(dialogContext, R.style.CommonPopupDialog);
        this.requirements = requirements;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_evolution_requirements);
        // Binding needs the inflated views, so it must follow setContentView. layoutPopup,
        // frameLayout and layoutContent are used in the lines right below.
        ButterKnife.bind(this, this);
        setOnDismissListener(dialog -> onDismissed(dialog));
        setOnKeyListener(keyListener);
        // Posting defers the show animation until after onCreate returns.
        layoutPopup.post(() -> animateIn());
        setupBottomSheet();
        populateRequirements(requirements);
    }

    /**
     * The callback is registered before toggleBottomSheet runs, so the state change that the first
     * toggle makes is already observed.
     */
    private void setupBottomSheet() {
        BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(frameLayout);
        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A collapsed sheet closes the dialog
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        toggleBottomSheet();
    }


    /**
     * Taps on layout_main take the animated path instead of dismissing at once.
     */
    @OnClick(R.id.layout_main)
    void onMain() {
        animateDismiss();
    }

    private void onDismissed(DialogInterface dialog) {
        cleanupOnDismiss();
    }

    private void animateIn() {
        // The check and the flag keep a second call from starting another show animation while one
        // is running.
        if (animating) return;
        animating = true;
        ViewUtils.animateShow(layoutPopup, new EvolutionRequirementsDialogAnimationEndListener(this));
    }

    private void cleanupOnDismiss() {
        // Runs from the dismiss listener, so it follows every close path. It passes a
        // DialogDismissedEvent to AppServices.register, removes the back-key listener and turns
        // off the activity's keyboard listener.
        AppServices.register(new DialogDismissedEvent());
        setOnKeyListener(null);
        GlobalActivity.getInstance().setKeyboardListener(false);
    }

    private void populateRequirements(List<EvolutionRequirement> requirements) {
        // Earlier rows are cleared first so repeated calls do not stack them. A null list leaves
        // the container empty.
        layoutContent.removeAllViews();

        if(requirements == null) {
            return;
        }

        // One view is made per requirement, in list order. Each view is added to layoutContent
        // before setRequirement fills it.
        for (EvolutionRequirement r : requirements) {
            EvolutionRequirementFullView view = new EvolutionRequirementFullView(layoutContent.getContext());
            layoutContent.addView(view);
            view.setRequirement(r);
        }

    }
    /**
     * Title taps reuse toggleBottomSheet. On a sheet that is not collapsed, a tap closes the
     * dialog without the hide animation.
     */
    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleBottomSheet();
    }

    private void toggleBottomSheet() {
        // BottomSheetBehavior.from reads the behavior from frameLayout's CoordinatorLayout params.
        // It throws if the view has no BottomSheetBehavior.
        BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(frameLayout);
        int state = sheetBehavior.getState();
        // Any state other than collapsed is sent to collapsed, which closes the dialog (see
        // setupBottomSheet).
        if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }


    /**
     * Static package-level setter so EvolutionRequirementsDialogAnimationEndListener can reset the
     * private flag.
     */
    static void setAnimating(EvolutionRequirementsDialog dialog, boolean animating) {
        dialog.animating = animating;
    }

    /**
     * Dismissal waits for the hide animation's end callback. This path neither checks nor changes
     * animating.
     */
    private void animateDismiss() {
        ViewUtils.animateHide(layoutPopup, new ViewUtils.AnimationCallback() {
            @Override
            public void onAnimationEnd() {
                EvolutionRequirementsDialog.this.dismiss();
            }
        });
    }




    /**
     * Public way to close the dialog with the hide animation; the close view's onCancel goes
     * through it.
     */
    public void requestDismiss() {
        animateDismiss();
    }

    @OnClick(R.id.view_close)
    public void onCancel() {
        requestDismiss();
    }
}
