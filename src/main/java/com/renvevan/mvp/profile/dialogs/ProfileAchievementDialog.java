/*
 * Shows one achievement in a slide-in bottom-sheet popup: its image, name, XP, description and an
 * unlock status line. onCreate binds the views, installs the dismiss and back-key handlers, posts
 * the slide-in and sets up the sheet. It then fills the views from the Achievement given to the
 * constructor. bindAchievement picks the image source and opacity by unlocked state.
 * bindUnlockStatus chooses between a countdown to the unlock date, a progress fraction, or hiding
 * the line. Closing follows the same paths as the connect dialog: an animated close for a backdrop
 * tap or the back key, and an immediate dismiss when the sheet collapses.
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

import app.core.Achievement;
import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.ImageLoader;
import app.core.ViewUtils3;

public class ProfileAchievementDialog extends BaseDialog {

    @Bind(R.id.layout_bottom_filters)
    FrameLayout frameLayout;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;
    @Bind(R.id.image)
    ImageView imageView;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_xp)
    TextView textXp;
    @Bind(R.id.text_description)
    TextView textDescription;
    @Bind(R.id.text_unlocked)
    TextView textUnlocked;
    /**
     * Set only while the slide-in runs; ProfileAchievementPopupResetListener clears it at the end.
     */
    private boolean popupShown = false;
    /**
     * May be null, in which case bindAchievement leaves every view as inflated.
     */
    private Achievement achievement;

    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Only back key-up is consumed and starts the animated close. Key-down passes through,
            // so Dialog's default back handling does not close the dialog without the slide-out.
            if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    dismissWithAnimation();
                    return true;
                }
            }
            return false;
        }
    };

    public ProfileAchievementDialog(DialogContext context, Achievement achievement) {
        super(context, R.style.CommonPopupDialog);
        this.achievement = achievement;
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
        // Expands a sheet that starts collapsed and collapses any other state, which the callback
        // just added turns into an immediate dismiss.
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

        // The reset listener clears popupShown when the slide-in ends, so the guard only blocks
        // overlapping runs.
        ViewUtils3.animateIn(layoutPopup, new ProfileAchievementPopupResetListener(this));
    }

    // Lets the reveal-animation callback reset the shown flag.
    static void setPopupShown(ProfileAchievementDialog dialog, boolean popupShown) {
        dialog.popupShown = popupShown;
    }

    private void clearKeyListener() {
        setOnKeyListener(null);
    }

    private void dismissWithAnimation() {
        // dismiss runs only from the slide-out's end callback.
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

    private void bindAchievement(Achievement achievement) {
        if (achievement == null) {
            return;
        }

        // The same name fills both the header title and the body name.
        textTitle.setText(achievement.getName());
        textName.setText(achievement.getName());

        // The URL is sized from imageView's current width and height. A null result falls back to
        // the bundled "backup" bitmap in both the unlocked and the locked branch.
        String url = ImageLoader.buildUrl(achievement.getImageUrl(), imageView.getWidth(), imageView.getHeight());
        // isUnlocked returns a Boolean, so null counts as locked, and the null check comes before
        // unboxing.
        if (achievement.isUnlocked() != null && achievement.isUnlocked()) {
            if (url != null) {
                ViewUtils3.loadImage(url, imageView);
            } else {
                imageView.setImageBitmap(FbApplication.getInstance().loadBitmap("backup"));
            }
            // Unlocked images are fully opaque and load through ViewUtils3.loadImage; locked ones
            // load through ImageLoader.load and show at 0.5 alpha.
            imageView.setAlpha(1.0f);
        } else {
            if (url != null) {
                ImageLoader.load(imageView, url);
            } else {
                imageView.setImageBitmap(FbApplication.getInstance().loadBitmap("backup"));
            }
            imageView.setAlpha(0.5f);
        }
        // Formats the value from ViewUtils3.getXp in parentheses; for example, 250 gives
        // "(250XP)". The English locale keeps the digits the same whatever the device locale.
        textXp.setText(String.format(Locale.ENGLISH, "(%dXP)", ViewUtils3.getXp(achievement.getXp())));

        textDescription.setText(achievement.getDescription());

        // Applies the same null-as-locked rule: unlocked shows the unlocked text in the success
        // color, and anything else goes to bindUnlockStatus.
        if (achievement.isUnlocked() != null && achievement.isUnlocked()) {
            textUnlocked.setText(FbApplication.getInstance().getString(R.string.profile_achievement_unlocked));
            textUnlocked.setTextColor(FbApplication.getInstance().getColor(R.color.success));
        } else {
            bindUnlockStatus(achievement);
        }
    }

    private void bindUnlockStatus(Achievement achievement) {
        // -1 means there is no countdown. It stays -1 when getUnlockDate is null, and any negative
        // value from daysUntil takes the same path.
        int days = -1;
        if (achievement.getUnlockDate() != null) {
            // The unlock date string is read with the yyyy-MM-dd pattern.
            days = ViewUtils3.daysUntil(achievement.getUnlockDate(), "yyyy-MM-dd");
        }
        // A value of 0 or more shows a countdown. For example, 5 formats the plural string with 5,
        // 1 uses the singular string, and 0 uses the today string; each branch also builds a
        // colorPart.
        if (days >= 0) {
            String colorPart = null;
            if (days > 1) {
                textUnlocked.setText(String.format(Locale.ENGLISH, FbApplication.getInstance().getString(R.string.profile_achievement_unlocks_in_days), days));
                colorPart = String.format(Locale.ENGLISH, FbApplication.getInstance().getString(R.string.profile_achievement_unlocks_in_days_color_part), days);
            } else if (days == 1) {
                textUnlocked.setText(String.format(Locale.ENGLISH, FbApplication.getInstance().getString(R.string.profile_achievement_unlocks_in_day), days));
                colorPart = String.format(Locale.ENGLISH, FbApplication.getInstance().getString(R.string.profile_achievement_unlocks_in_day_color_part), days);
            } else if (days == 0) {
                textUnlocked.setText(FbApplication.getInstance().getString(R.string.profile_achievement_unlocks_today));
                colorPart = FbApplication.getInstance().getString(R.string.profile_achievement_unlocks_today_color_part);
            }

            // The whole line is first set in the secondary color, then setColoredText recolors the
            // colorPart inside it with the success color.
            textUnlocked.setTextColor(FbApplication.getInstance().getColor(R.color.text_secondary_dark_new));
            if (colorPart != null) {
                ViewUtils3.setColoredText(textUnlocked, colorPart, FbApplication.getInstance().getColor(R.color.success));
            }
        } else {
            // Without a countdown, progress and total show as, for example, "3/10" in the primary
            // color; if either is null, the line is hidden with GONE.
            if (achievement.getTotal() != null && achievement.getProgress() != null) {
                textUnlocked.setTextColor(FbApplication.getInstance().getColor(R.color.text_primary_dark_new));
                textUnlocked.setText(String.format(Locale.ENGLISH, "%d/%d", achievement.getProgress(), achievement.getTotal()));
            } else {
                textUnlocked.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_profile_achievement);
        ButterKnife.bind(this, this);
        setOnDismissListener(dialogInterface -> onDismiss(dialogInterface));
        setOnKeyListener(keyListener);
        // Defers the slide-in to a later main-thread turn, after onCreate has returned and
        // layoutPopup is attached.
        layoutPopup.post(() -> animatePopupIn());
        setupBottomSheet();
        // Runs last, so every view it fills is already bound and the sheet is set up.
        bindAchievement(achievement);
    }

    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleBottomSheet();
    }

    private void toggleBottomSheet() {
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(frameLayout);
        // Any state other than collapsed, including dragging or settling, counts as open and is
        // collapsed, which the sheet callback turns into a dismiss.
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

}
