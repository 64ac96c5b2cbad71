/*
 * Shows a popup with a player's highest upgrades inside a bottom sheet. The constructor keeps the
 * PlayerStats. onCreate inflates and binds the views, installs the dismiss and back-key listeners,
 * posts the entry animation, toggles the sheet, and builds one row per stat, role, play style and
 * position. The dialog closes through animateDismiss (close view, outer layout or back key) or
 * when the sheet reaches its collapsed state. Each dismiss triggers releaseDialog, which reports
 * the dismissal and removes the key and keyboard listeners. The animating flag, cleared by
 * DismissListener, stops the entry animation from starting twice.
 */
package com.renvevan.mvp.player.tracker.dialogs;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.HorizontalPlayStyleView;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Locale;

import app.core.AppServices;
import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.DialogDismissedEvent;
import app.core.PlayerStats;
import app.core.PlayerStatsUtil;
import app.core.RolePlusEntry;
import core.UiUtils;
import app.core.RenvevanUrls;
import app.core.ValueTextOption;

public class TrackerHighestUpgradesDialog extends BaseDialog {

    /**
     * Stats to display; if null, the content area stays empty.
     */
    private PlayerStats upgrades;

    /**
     * True while the entry animation runs; animateIn sets it and DismissListener clears it.
     */
    private boolean animating = false;
    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.layout_popup) ViewGroup layoutPopup;
    @Bind(R.id.layout_bottom) FrameLayout frameLayout;
    @Bind(R.id.layout_content) ViewGroup layoutContent;

    public TrackerHighestUpgradesDialog(DialogContext dialogContext, PlayerStats upgrades) {
        super(dialogContext, R.style.CommonPopupDialog);
        this.upgrades = upgrades;
    }

    /**
     * Registers the state callback before toggling, so a state change made by the toggle also
     * reaches the callback.
     */
    private void setupBottomSheet() {
        BottomSheetBehavior.from(frameLayout).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View view, float v) {
            }

            @Override
            public void onStateChanged(@NonNull View view, int i) {
                // 4: collapsed
                if (i == 4) {
                    // Reaching the collapsed state, whether by dragging or through
                    // toggleBottomSheet, dismisses the dialog without the exit animation.
                    dismiss();
                }
            }
        });

        toggleBottomSheet();
    }

    /**
     * Runs for every dismiss path, because onCreate sets it as the dismiss listener.
     */
    private void onDismiss(DialogInterface dialogInterface) {
        releaseDialog();
    }

    private void animateIn() {
        // Skips a second start while an entry animation is still running.
        if (animating) {
            return;
        }
        animating = true;
        UiUtils.animateIn(layoutPopup, new DismissListener(this));
    }

    private void releaseDialog() {
        // Passes a DialogDismissedEvent to AppServices.register, then drops the key listener and
        // turns off the activity's keyboard listener.
        AppServices.register(new DialogDismissedEvent());
        setOnKeyListener(null);
        GlobalActivity.getInstance().setKeyboardListener(false);
    }

    /**
     * Rebuilds the content area from scratch in a fixed order: stats, roles, plus play styles,
     * plain play styles, then positions. Any category that is null is skipped, and null upgrades
     * leave the area empty.
     */
    private void populateUpgrades(PlayerStats upgrades) {
        layoutContent.removeAllViews();
        if (upgrades != null) {
            Typeface typeface = FbApplication.getDataController().getTypeface(R.font.poppins_regular_family);
            if (upgrades.getStats() != null) {
                for (ValueTextOption statModel : upgrades.getStats()) {
                    // Stat text is the value with a leading plus, then the label, so value 5 and
                    // text Pace give "+5 Pace".
                    String string = String.format(Locale.ENGLISH, "+%s %s", statModel.getValue(), statModel.getText());
                    TextView textView = new TextView(layoutContent.getContext());
                    textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    textView.setTextColor(FbApplication.getDataController().getColor(R.color.positive));
                    textView.setText(string);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    textView.setGravity(Gravity.CENTER);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setSingleLine(true);
                    textView.setTypeface(typeface);
                    textView.setIncludeFontPadding(false);
                    layoutContent.addView(textView);
                    UiUtils.setMargins(textView, null, UiUtils.dpToPx(8), null, null);
                }
            }
            if (upgrades.getRoles() != null) {
                for (RolePlusEntry role : upgrades.getRoles()) {
                    // The role and its plus value are joined with no space, so "ST" and "+" give
                    // "ST+".
                    String string = String.format(Locale.ENGLISH, "%s%s", role.getRole(), role.getPlus());
                    TextView textView = new TextView(layoutContent.getContext());
                    textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    textView.setTextColor(FbApplication.getDataController().getColor(R.color.positive));
                    textView.setText(string);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    textView.setGravity(Gravity.CENTER);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setSingleLine(true);
                    textView.setTypeface(typeface);
                    textView.setIncludeFontPadding(false);
                    layoutContent.addView(textView);
                    UiUtils.setMargins(textView, null, UiUtils.dpToPx(8), null, null);
                }
            }
            if (upgrades.getPlayStylesPlus() != null) {
                // splitList turns the stored list into one entry per play style, and each entry
                // gets its own view and icon URL. The last icon URL argument is true here and
                // false for the plain play styles below.
                String[] playStyles = PlayerStatsUtil.splitList(upgrades.getPlayStylesPlus());
                for (int i = 0; i < playStyles.length; i++) {
                    HorizontalPlayStyleView horizontalPlayStyleView = new HorizontalPlayStyleView(layoutContent.getContext());
                    horizontalPlayStyleView.setPlayStyle(playStyles[i], RenvevanUrls.playStyleIconUrl(playStyles[i], RenvevanUrls.getVersion(), true));
                    layoutContent.addView(horizontalPlayStyleView);
                    UiUtils.setMargins(horizontalPlayStyleView, null, UiUtils.dpToPx(8), null, null);
                }
            }
            if (upgrades.getPlayStyles() != null) {
                String[] playStyles = PlayerStatsUtil.splitList(upgrades.getPlayStyles());
                for (int i = 0; i < playStyles.length; i++) {
                    HorizontalPlayStyleView horizontalPlayStyleView = new HorizontalPlayStyleView(layoutContent.getContext());
                    horizontalPlayStyleView.setPlayStyle(playStyles[i], RenvevanUrls.playStyleIconUrl(playStyles[i], RenvevanUrls.getVersion(), false));
                    layoutContent.addView(horizontalPlayStyleView);
                    UiUtils.setMargins(horizontalPlayStyleView, null, UiUtils.dpToPx(8), null, null);
                }
            }
            if (upgrades.getPositions() != null) {
                for (String position : upgrades.getPositions()) {
                    TextView textView = new TextView(layoutContent.getContext());
                    textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    textView.setTextColor(FbApplication.getDataController().getColor(R.color.positive));
                    textView.setText(position);
                    // Positions use 10 sp text, smaller than the 12 sp used for stats and roles.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    textView.setGravity(Gravity.CENTER);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setSingleLine(true);
                    textView.setTypeface(typeface);
                    textView.setIncludeFontPadding(false);
                    layoutContent.addView(textView);
                    UiUtils.setMargins(textView, null, UiUtils.dpToPx(8), null, null);
                }
            }
        }
    }

    /**
     * Expands a collapsed sheet and collapses it in any other state. A collapse reaches the
     * callback from setupBottomSheet and so closes the dialog.
     */
    private void toggleBottomSheet() {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);

        // switch between collapsed and expanded
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Package-private so DismissListener can clear the flag.
     */
    void setAnimating(boolean animating) {
        this.animating = animating;
    }

    /**
     * dismiss runs only in the exit animation's callback, so the popup stays on screen until it
     * has animated out.
     */
    private void animateDismiss() {
        UiUtils.animateOut(layoutPopup, new UiUtils.AnimationCallback() {
            @Override
            public void onPopupDismissed() {
                dismiss();
            }
        });
    }

    public void dismissPopup() {
        animateDismiss();
    }

    @OnClick(R.id.view_close)
    public void onCancel() {
        dismissPopup();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature must be requested before setContentView. ButterKnife.bind must follow
        // setContentView, since bind looks the views up in the inflated content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_tracker_highest_upgrades);
        ButterKnife.bind(this, this);

        setOnDismissListener(dialog -> onDismiss(dialog));
        setOnKeyListener(keyListener);

        // Posting defers the entry animation until the popup's message queue runs it, after
        // onCreate returns.
        layoutPopup.post(this::animateIn);

        // Both use fields filled by bind, so they must come after it.
        setupBottomSheet();
        populateUpgrades(upgrades);
    }

    /**
     * Initialized along with the instance, so it already exists when onCreate installs it.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            // Only the release of the back key is handled. Returning true keeps the dialog's own
            // back handling from closing it, so the exit animation runs instead; other keys return
            // false and follow the default handling.
            if ((keyCode == KeyEvent.KEYCODE_BACK)
                    && (event.getAction() == KeyEvent.ACTION_UP)) {
                animateDismiss();
                return true;
            }
            return false;
        }
    };

    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleBottomSheet();
    }

    @OnClick(R.id.layout_main)
    void onMain() {
        dismissPopup();
    }
}
