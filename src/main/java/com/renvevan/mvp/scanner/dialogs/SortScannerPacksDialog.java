/*
 * Bottom-sheet popup dialog that lets the user pick one of three sort rows and reports the choice
 * through OnSortSelectedListener. onCreate inflates and binds the views, installs dismiss and
 * back-key listeners, starts the popup's show animation, sets up the sheet and checks the radio
 * for the initial option. A row tap checks its radio, starts the animated close after 200 ms and
 * calls the listener after 400 ms; sortChosen admits only the first tap until dismissal. Back key,
 * backdrop and close view run the same animated close, and dismissal detaches the key and keyboard
 * listeners.
 */
package com.renvevan.mvp.scanner.dialogs;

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

/**
 * Codes 405, 659 and 144 pair with the date, total-value and average-value rows, both for the
 * initial option and for the listener callback.
 */
public class SortScannerPacksDialog extends BaseDialog {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;

    @Bind(R.id.layout_bottom)
    FrameLayout frameLayout;

    @Bind(R.id.text_title)
    TextView textTitle;

    @Bind(R.id.layout_date)
    ViewGroup layoutDate;
    @Bind(R.id.radio_data)
    RadioButton radioData;

    @Bind(R.id.layout_total_value)
    ViewGroup layoutTotalValue;
    @Bind(R.id.radio_total_value)
    RadioButton radioTotalValue;

    @Bind(R.id.layout_average_value)
    ViewGroup layoutAverageData;
    @Bind(R.id.radio_average_value)
    RadioButton radioAverageValue;

    /**
     * Initial option, read only in onCreate to check the matching radio; later taps do not update
     * it.
     */
    private int sortOption;
    private OnSortSelectedListener sortListener;
    /**
     * Lets dismissAnimated start the popup animation at most once at a time; ResetBusyCallback
     * clears it when that animation ends.
     */
    private boolean dismissing = false;
    /**
     * Set when a sort option is tapped so that only the first tap is handled; cleared on dismiss.
     */
    private boolean sortChosen = false;


    /**
     * Consumes only the back key's release, so the dialog's own back handling does not close it at
     * once; the popup hides with animation and then dismisses. Other keys and the press itself
     * return false and fall through.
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

    /**
     * Only stores the option and listener, since the views do not exist until onCreate. The
     * listener may be null; every notify method checks for it.
     */
    public SortScannerPacksDialog(DialogContext context, int option, OnSortSelectedListener onSortSelectedListener) {
        super(context, R.style.CommonPopupDialog);
        sortOption = option;
        sortListener = onSortSelectedListener;
    }

    /**
     * Static package-level setter so ResetBusyCallback, a separate class, can reset the private
     * flag.
     */
    static void setDismissing(SortScannerPacksDialog dialog, boolean value) {
        dialog.dismissing = value;
    }

    /**
     * Dismisses only after the hide animation on the popup ends; dismiss then triggers
     * onDialogDismissed.
     */
    private void animateDismiss() {
        ViewUtils3.animateHide(layoutPopup, new ViewUtils3.AnimationCallback() {
            @Override
            public void onAnimationEnd() {
                dismiss();
            }
        });
    }

    /**
     * If the sheet starts collapsed, the final toggle expands it; if it starts in any other state,
     * the toggle collapses it and the callback dismisses the dialog.
     */
    private void setupBottomSheet() {
        BottomSheetBehavior.from(frameLayout).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View view, float v) {

            }

            @Override
            public void onStateChanged(@NonNull View view, int state) {
                // Reaching the collapsed state, by drag or by the title toggle, dismisses without
                // the popup animation.
                if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                    dismiss();
                }
            }
        });
        toggleBottomSheet();
    }

    private void bindClickListeners() {
        // These are plain listeners, unlike the ButterKnife ones, so they are not debounced. The
        // sortChosen flag lets only the first tap schedule the delayed steps.
        layoutDate.setOnClickListener(view -> onDateClicked(view));
        layoutTotalValue.setOnClickListener(view -> onTotalClicked(view));
        layoutAverageData.setOnClickListener(view -> onAverageClicked(view));
    }

    /**
     * Sends the date code 405, or nothing when no listener was given.
     */
    private void notifyDateSort() {
        if (sortListener != null) {
            sortListener.onSortSelected(405);
        }
    }

    /**
     * Both steps are posted on the row view: at 200 ms the animated close starts, at 400 ms the
     * listener gets 405, so the callback comes after closing has begun. Taps during that window
     * return early because sortChosen stays set until dismissal.
     */
    private void onDateClicked(View view) {
        if (sortChosen) {
            return;
        }
        sortChosen = true;
        selectSortOption(405);
        layoutDate.postDelayed(this::dismissDialog, 200);
        layoutDate.postDelayed(() -> notifyDateSort(), 400);
    }

    private void notifyTotalSort() {
        if (sortListener != null) {
            sortListener.onSortSelected(659);
        }
    }

    /**
     * Same sequence as the date row, with code 659.
     */
    private void onTotalClicked(View view) {
        if (sortChosen) {
            return;
        }
        sortChosen = true;
        selectSortOption(659);
        layoutTotalValue.postDelayed(this::dismissDialog, 200);

        layoutTotalValue.postDelayed(() -> notifyTotalSort(), 400);
    }

    private void notifyAverageSort() {
        if (sortListener != null) {
            sortListener.onSortSelected(144);
        }
    }

    /**
     * Same sequence as the date row, with code 144.
     */
    private void onAverageClicked(View view) {
        if (sortChosen) {
            return;
        }
        sortChosen = true;
        selectSortOption(144);
        layoutAverageData.postDelayed(this::dismissDialog, 200);
        layoutAverageData.postDelayed(() -> notifyAverageSort(), 400);
    }

    /**
     * Runs on every dismissal, whichever path caused it; clearing sortChosen lets the instance
     * accept a tap if shown again.
     */
    private void onDialogDismissed(DialogInterface dialogInterface) {
        sortChosen = false;
        onDismissCleanup();
    }

    // Runs the popup animation only once at a time; the flag is cleared when it ends.
    private void dismissAnimated() {
        if (dismissing) {
            return;
        }
        dismissing = true;
        // The callback holds this dialog and resets the flag through setDismissing.
        ViewUtils3.animateShow(layoutPopup, new ResetBusyCallback(this));
    }

    /**
     * Detaches the back-key listener and switches off the keyboard listener on GlobalActivity's
     * shared instance, which must be non-null at dismissal.
     */
    private void onDismissCleanup() {
        setOnKeyListener(null);
        GlobalActivity.getInstance().setKeyboardListener(false);
    }

    /**
     * Only collapsed goes to expanded; every other state, including dragging, settling or hidden,
     * is sent to collapsed, which the sheet callback turns into a dismissal.
     */
    private void toggleBottomSheet() {
        BottomSheetBehavior<FrameLayout> sheetBehavior = BottomSheetBehavior.from(frameLayout);
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * For a known code, checks one radio and unchecks the other two, e.g. 659 checks only
     * radioTotalValue. The parameter shadows the field, which stays unchanged; an unknown code
     * leaves the radios as they were.
     */
    private void selectSortOption(int sortOption) {
        switch (sortOption) {
            case 659:
                radioData.setChecked(false);
                radioTotalValue.setChecked(true);
                radioAverageValue.setChecked(false);
                break;
            case 144:
                radioData.setChecked(false);
                radioTotalValue.setChecked(false);
                radioAverageValue.setChecked(true);
                break;
            case 405:
                radioData.setChecked(true);
                radioTotalValue.setChecked(false);
                radioAverageValue.setChecked(false);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to be called before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_sort_scanner_packs);
        // The bound views exist only after this call, so every step below that touches them must
        // follow it.
        ButterKnife.bind(this, this);

        setOnDismissListener(dialog -> onDialogDismissed(dialog));
        setOnKeyListener(keyListener);
        // Posting defers the show animation until the popup view is attached and the current
        // layout pass has run.
        layoutPopup.post(() -> dismissAnimated());

        setupBottomSheet();
        bindClickListeners();
        selectSortOption(sortOption);
    }

    /**
     * Public entry for the animated close; row taps reach it through postDelayed after 200 ms.
     */
    public void dismissDialog() {
        animateDismiss();
    }

    @OnClick(R.id.layout_main)
    void onMain() {
        dismissDialog();
    }

    @OnClick(R.id.view_close)
    public void onCancel() {
        dismissDialog();
    }

    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleBottomSheet();
    }

    /**
     * Receives 405, 659 or 144, about 400 ms after the tap on the matching row.
     */
    public interface OnSortSelectedListener {
        void onSortSelected(int sortOption);
    }
}
