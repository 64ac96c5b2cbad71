/*
 * Shows a bottom popup for choosing how upgrades are sorted, by "newest" or by "rating". onCreate
 * binds the views, schedules the popup's entry animation, hooks a bottom sheet whose collapse
 * dismisses the dialog, wires the two option rows and radios, and checks the radio for the
 * starting order. Every close path except a sheet collapse plays the popup's exit animation and
 * dismisses only when it ends. Choosing an option updates the radios, starts that exit after 200
 * ms and reports the choice to the listener after 400 ms. Dismissal clears the key listener and
 * tells GlobalActivity that no dialog is shown.
 */
package com.renvevan.mvp.evolution_hub.dialogs.sort_upgrades;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.ViewUtils3;

public class SortUpgradesDialog extends BaseDialog {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;
    @Bind(R.id.layout_bottom)
    FrameLayout frameLayout;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.layout_newest)
    ViewGroup layoutNewest;
    @Bind(R.id.layout_rating)
    ViewGroup layoutRating;
    @Bind(R.id.radio_newest)
    RadioButton radioNewest;
    @Bind(R.id.radio_rating)
    RadioButton radioRating;

    /**
     * Read only when onCreate sets the initial radios; option taps change the radios directly and
     * do not write it back.
     */
    private String sortOrder;

    /**
     * Keeps onPopupShown from starting the entry animation twice; PopupDismissListener sets it
     * back to false once that animation ends.
     */
    private boolean popupShown = false;

    private SortListener listener;

    public SortUpgradesDialog(DialogContext dialogContext, String initialSortOrder, SortListener listener) {
        super(dialogContext, R.style.CommonPopupDialog);
        this.sortOrder = initialSortOrder;
        this.listener = listener;
    }

    /**
     * Static accessor so PopupDismissListener, a separate class in this package, can write the
     * private flag.
     */
    static void setPopupShown(SortUpgradesDialog dialog, boolean shown) {
        dialog.popupShown = shown;
    }

    /**
     * The dialog stays visible until layoutPopup's exit animation finishes and only then
     * dismisses; Back, the close view, the main area and both options all end up here.
     */
    private void setupPopupDismiss() {
        ViewUtils3.animateOut(layoutPopup, new ViewUtils3.AnimationCallback() {
            @Override
            public void onAnimationEnd() {
                dismiss();
            }
        });
    }

    private void setupBottomSheet() {
        BottomSheetBehavior.from(frameLayout).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Reaching STATE_COLLAPSED, by dragging or through toggleSheet, dismisses at once
                // without the popup's exit animation.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dismiss();
                }
            }
        });
        // Toggling right after registering flips the sheet from its starting state, e.g. collapsed
        // becomes expanded; from any other state it collapses, and the callback above then
        // dismisses the dialog.
        toggleSheet();
    }

    private void bindClickListeners() {
        // Each row shares one listener with its radio, so tapping either has the same effect.
        layoutNewest.setOnClickListener(newestClickListener);
        radioNewest.setOnClickListener(newestClickListener);
        layoutRating.setOnClickListener(ratingClickListener);
        radioRating.setOnClickListener(ratingClickListener);
    }

    /**
     * Back is consumed on ACTION_UP and sent through the exit animation instead of the default
     * immediate cancel.
     */
    DialogInterface.OnKeyListener keyListener = (dialog, keyCode, event) -> {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            setupPopupDismiss();
            return true;
        }
        return false;
    };

    private void onDismissed(DialogInterface dialog) {
        releaseDialog();
    }

    private void onPopupShown() {
        if (popupShown) {
            return;
        }

        popupShown = true;

        ViewUtils3.animateIn(layoutPopup, new PopupDismissListener(this));
    }

    /**
     * Runs on every dismissal and records through GlobalActivity that no dialog is shown.
     */
    private void releaseDialog() {
        setOnKeyListener(null);
        GlobalActivity.getInstance().setDialogShown(false);
    }

    private void toggleSheet() {
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @OnClick(R.id.view_close)
    public void onCancel() {
        dismissDialog();
    }

    @OnClick(R.id.layout_main)
    void onMain() {
        dismissDialog();
    }

    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleSheet();
    }

    /**
     * Any order other than "rating", including "newest" or an unknown value, checks the newest
     * radio; both radios are set explicitly so exactly one ends up checked.
     */
    private void updateRadios(String sortOrder) {
        if (ViewUtils3.isEqual(sortOrder, "rating")) {
            radioRating.setChecked(true);
            radioNewest.setChecked(false);
        } else {
            radioRating.setChecked(false);
            radioNewest.setChecked(true);
        }
    }

    public void dismissDialog() {
        setupPopupDismiss();
    }

    private View.OnClickListener newestClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            updateRadios("newest");
            // The delays let the radio change show first: at 200 ms the exit animation starts, and
            // at 400 ms the listener gets the choice.
            layoutNewest.postDelayed(() -> dismissDialog(), 200);
            layoutNewest.postDelayed(() -> notifyNewest(), 400);
        }

        private void notifyNewest() {
            if (listener != null) {
                listener.onSortSelected("newest");
            }
        }
    };

    private View.OnClickListener ratingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            updateRadios("rating");
            // The dismissal is posted through layoutNewest as in the newest case, with the same
            // 200 and 400 ms timing.
            layoutNewest.postDelayed(() -> dismissDialog(), 200);
            layoutRating.postDelayed(() -> notifyRating(), 400);
        }

        private void notifyRating() {
            if (listener != null) {
                listener.onSortSelected("rating");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_sort_upgrades);
        ButterKnife.bind(this, this);
        setOnDismissListener(dialog -> onDismissed(dialog));
        setOnKeyListener(keyListener);
        // Posting defers the entry animation until after onCreate has finished, rather than
        // running it during setup.
        layoutPopup.post(() -> onPopupShown());
        setupBottomSheet();
        bindClickListeners();
        // Checks the radio for the order given to the constructor.
        updateRadios(sortOrder);
    }

    public interface SortListener {
        void onSortSelected(String sortOrder);
    }
}
