/*
 * Shows a streak summary as a bottom-sheet dialog: onCreate inflates and binds the layout,
 * schedules the popup entry animation, expands the sheet, and renders the current-streak text plus
 * one week row for every seven days from startDay to endDay. A tap on the main layout or a release
 * of Back animates the popup out and then dismisses. Collapsing the sheet from the title toggle
 * dismisses at once, without that animation. popupBusy is set while the entry animation runs and
 * cleared by PopupCloseListener, and the dismiss listener removes the back-key handler.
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
import com.renvevan.common.ui.ProfileWeekStreakView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Locale;

import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.ViewUtils3;

public class ProfileStreakDialog extends BaseDialog {

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.layout_popup) ViewGroup layoutPopup;
    @Bind(R.id.layout_bottom_filters) FrameLayout frameLayout;
    @Bind(R.id.layout_weeks) ViewGroup layoutWeeks;
    @Bind(R.id.text_current_streak) TextView textCurrentStreak;

    /**
     * True from the start of the entry animation until PopupCloseListener clears it; repeated
     * onPopupPosted calls in that span are ignored.
     */
    private boolean popupBusy = false;
    private int currentStreak;
    private int startDay;
    private int endDay;
    private String label;

    /**
     * The values are only stored here and are read in onCreate, once the views exist.
     */
    public ProfileStreakDialog(DialogContext dialogContext, int currentStreak, int startDay, int endDay, String label) {
        super(dialogContext, R.style.CommonPopupDialog);
        this.currentStreak = currentStreak;
        this.startDay = startDay;
        this.endDay = endDay;
        this.label = label;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_profile_streak);
        ButterKnife.bind(this, this);
        // Dropping the key listener on dismiss stops later Back releases from starting another
        // exit animation.
        setOnDismissListener(dialog -> onDismiss(dialog));
        setOnKeyListener(keyListener);
        // Posted so that the entry animation runs later on the UI thread, after onCreate has
        // finished setting up the content.
        layoutPopup.post(() -> onPopupPosted());
        setupBottomSheet();
        // Locale.ENGLISH formats currentStreak with Western digits whatever the device locale.
        textCurrentStreak.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.profile_streaks_current_streak), currentStreak));
        renderWeeks();
    }

    private void renderWeeks() {
        layoutWeeks.removeAllViews();
        // The day count divided by seven, rounded up: startDay 1 and endDay 10 give ceil(10/7f) =
        // 2 weeks. An endDay below startDay gives zero or less, so no rows are added.
        int weekCount = (int) Math.ceil((endDay - startDay + 1) / 7f);
        for (int i = 0; i < weekCount; i++) {
            ProfileWeekStreakView weekView = new ProfileWeekStreakView(layoutWeeks.getContext());
            layoutWeeks.addView(weekView);
            // The last row gets 24dp in the marginBottom slot and every other row gets 4dp.
            Integer marginBottom = i == (weekCount - 1) ? ViewUtils3.dpToPx(24.0f) : ViewUtils3.dpToPx(4.0f);
            ViewUtils3.setMargins(weekView, null, ViewUtils3.dpToPx(4.0f), null, marginBottom);
            // Week i starts at startDay + 7i. In the 1..10 example the second week spans 8..14, so
            // daysInWeek = 7 - 14 + 10 = 3.
            int startDayWeek = startDay + i * 7;
            int endDayWeek = startDayWeek + 6;
            // The last week may be cut short by the end day; only a partial week gets the label
            int daysInWeek = endDayWeek > endDay ? 7 - endDayWeek + endDay : 7;
            weekView.setStreak(startDayWeek, currentStreak, daysInWeek, daysInWeek != 7 ? label : null);
        }
    }

    private void setupBottomSheet() {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Any move to the collapsed state, by drag or by toggleSheet, closes the whole
                // dialog without the popup exit animation.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dismiss();
                }
            }
        });
        // Called after the callback is registered. From a collapsed start state this expands the
        // sheet; from any other state it collapses the sheet and so dismisses the dialog.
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

    private void clearKeyListener() {
        setOnKeyListener(null);
    }

    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
            // Only the release of Back is consumed, which keeps the dialog's own back handling
            // from cancelling it so the popup can animate out first. The key press and all other
            // keys return false.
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
     * Entry-animation callback whose only effect is to release popupBusy.
     */
    class PopupCloseListener implements ViewUtils3.AnimationCallback {
        @Override
        public void onAnimationEnd() {
            popupBusy = false;
        }
    }
}
