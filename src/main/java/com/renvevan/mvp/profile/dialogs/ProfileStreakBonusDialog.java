/*
 * Shows a streak bonus popup with an image, a title and a description that states the XP amount,
 * beside a bottom sheet. The constructor stores the reward and a listener. onCreate binds the
 * layout, registers dismiss and Back-key listeners, posts the entry animation, toggles the sheet
 * once and fills the views from the reward. Back and a tap on layout_main animate the popup out
 * before dismissing. The sheet reaching the collapsed state dismisses directly. popupShown is
 * shared between showPopup and PopupCloseCallback.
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

import java.util.Locale;

import app.core.BaseDialog;
import app.core.DailyReward;
import app.core.DialogContext;
import app.core.ViewUtils3;

public class ProfileStreakBonusDialog extends BaseDialog {

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.layout_popup) ViewGroup layoutPopup;
    @Bind(R.id.layout_bottom_filters) FrameLayout frameLayout;
    @Bind(R.id.image) ImageView imageView;
    @Bind(R.id.text_title) TextView textTitle;
    @Bind(R.id.text_description) TextView textDescription;

    /**
     * Raised by showPopup and lowered by PopupCloseCallback at the end of the entry animation.
     * While it is raised, showPopup does nothing.
     */
    private boolean popupShown = false;

    /**
     * May be null; updateBonusView then falls back to a default XP text.
     */
    private DailyReward bonus;
    private StreakBonusListener listener;

    public ProfileStreakBonusDialog(@NonNull DialogContext ctx, DailyReward bonus, StreakBonusListener listener) {
        super(ctx, R.style.CommonPopupDialog);
        this.bonus = bonus;
        this.listener = listener;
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
        // A collapsed sheet expands. Otherwise it is set to collapsed, and the callback above then
        // dismisses the dialog.
        toggleBottomSheet();
    }

    /**
     * Runs however the dialog was dismissed and detaches keyListener.
     */
    private void onDismissed(DialogInterface dialog) {
        clearKeyListener();
    }

    private void showPopup() {
        if (popupShown) {
            return;
        }
        popupShown = true;
        ViewUtils3.animateIn(layoutPopup, new PopupCloseCallback(this));
    }

    private void clearKeyListener() {
        setOnKeyListener(null);
    }

    private void updateBonusView(DailyReward bonus) {
        imageView.setImageBitmap(FbApplication.getInstance().getBitmap("streak_bonus"));
        // A null reward or a null getXp both give "200". A reward whose getXp returns "350" gives
        // "350".
        String xp = bonus == null || bonus.getXp() == null ? "200" : bonus.getXp();
        textTitle.setText(FbApplication.getInstance().getStringResource(R.string.profile_streak_bonus_title));
        // Locale.ENGLISH keeps the formatting of xp independent of the device locale.
        textDescription.setText(String.format(Locale.ENGLISH, FbApplication.getInstance().getStringResource(R.string.profile_streak_bonus_description), xp));
    }

    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleBottomSheet();
    }

    private void toggleBottomSheet() {
        BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(frameLayout);
        // Collapsed goes to expanded. Any other state goes to collapsed.
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ProfileStreakBonusDialog dialog = this;

        // The window feature must be requested before setContentView, and ButterKnife.bind must
        // come after it. updateBonusView runs last because it writes to the bound views.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_profile_streak_bonus);
        ButterKnife.bind(this, this);

        setOnDismissListener(d -> dialog.onDismissed(d));
        setOnKeyListener(keyListener);
        // Queued on the view so the entry animation starts only after onCreate has returned.
        layoutPopup.post(() -> dialog.showPopup());
        initBottomSheet();
        updateBonusView(bonus);
    }
    
    /**
     * Intercepts the Back key on its up event only and returns true so the dialog does not also
     * handle it. Other events fall through with false.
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
        final ProfileStreakBonusDialog dialog;

        PopupCloseCallback(ProfileStreakBonusDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onAnimationEnd() {
            dialog.popupShown = false;
        }
    }

    /**
     * dismiss is deferred to animateOut's end callback, so the popup animates out fully first.
     */
    private void dismissPopup(){
        ViewUtils3.animateOut(layoutPopup, new ViewUtils3.AnimationCallback() {
            @Override
            public void onAnimationEnd() {
                dismiss();
            }
        });
    }

    /**
     * Gives outside callers the same animated exit as Back and a tap on layout_main.
     */
    public void close() {
        dismissPopup();
    }

    public interface StreakBonusListener {
    }

}
