/*
 * Shows a bottom popup announcing a completed achievement, which slides up with the achievement's
 * icon and title and slides away after 3.5 seconds unless dismissed sooner. onCreate binds the
 * views, sizes the popup through applyLayoutMargins, fills it from the achievement and posts
 * showPopup to run after layout. The timer, the back key and taps each go through
 * dismissWithCallback, which animates the popup down and dismisses the dialog only when that
 * animation ends. Only taps on the action text or icon notify the DismissListener, which is then
 * cleared.
 */
package com.renvevan.mvp.common.dialogs.message;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.Locale;

import app.core.AchievementDefinition;
import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.ImageLoader;
import app.core.PremiumUtils;
import app.core.ViewUtils3;

public class AchievementDialog extends BaseDialog {

    private final AchievementDefinition achievement;

    @Bind(R.id.text_message) TextView textMessage;
    @Bind(R.id.layout_popup_achievement) ViewGroup layoutPopup;
    @Bind(R.id.image_icon) ImageView imageIcon;
    @Bind(R.id.text_action) TextView textAction;
    @Bind(R.id.image_action) AppCompatImageView imageAction;

    /**
     * Pixel slide distance; it stays 0 until applyLayoutMargins sets it, and at 0 neither
     * animation moves the popup.
     */
    private int popupHeight = 0;
    private DismissListener callback = null;

    public AchievementDialog(DialogContext dialogContext,
                             AchievementDefinition achievement,
                             DismissListener callback) {
        super(dialogContext, R.style.CommonPopupDialog);
        this.achievement = achievement;
        this.callback = callback;
    }

    private void showPopup() {
        // Starts popupHeight pixels below the resting position, so the popup rises into place over
        // 300 ms.
        TranslateAnimation animation = new TranslateAnimation(0, 0, popupHeight, 0);
        animation.setDuration(300);
        layoutPopup.bringToFront();
        layoutPopup.startAnimation(animation);
        layoutPopup.setVisibility(View.VISIBLE);
    }

    private void hidePopup(AnimationEndListener animationEndListener) {
        final Animation a = new TranslateAnimation(0, 0, 0, popupHeight);
        a.setDuration(300);
        a.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            // The dialog closes from here, after the slide-down ends, so the window stays up for
            // the whole animation.
            public void onAnimationEnd(Animation animation) {
                layoutPopup.setVisibility(View.GONE);
                if (animationEndListener != null) {
                    animationEndListener.onAnimationEnd();
                }
            }
        });
        layoutPopup.startAnimation(a);
    }

    private void closeDialog() {
        this.dismiss();
    }


    private void onTextActionClick(View view) {
        dismissWithCallback();
        // Clearing the listener after its first call keeps a second tap on the text or icon from
        // notifying again.
        if (callback != null) {
            callback.onDismiss();
            callback = null;
        }
    }

    private void onIconClick(View view) {
        dismissWithCallback();
        if (callback != null) {
            callback.onDismiss();
            callback = null;
        }
    }

    @OnClick(R.id.layout_main) void onLayoutMain() {
        dismissWithCallback();
    }

    /**
     * The bottom margin reserves the 54 dp action bar, a 12 dp gap and, for non-premium users, the
     * banner; popupHeight adds 100 dp to that, so when hidden the popup's bottom edge sits 100 dp
     * below the container's bottom.
     */
    private void applyLayoutMargins() {
        int actionsHeight = ViewUtils3.dpToPx(54);
        int spacing = ViewUtils3.dpToPx(12);
        int dfpAdHeight = 0;
        // Leave room for the 320x50 bottom banner unless the user is premium
        if (!PremiumUtils.isPremium()) {
            float desiredWidth = ViewUtils3.getScreenWidth();
            int width = 320;
            int height = 50;
            // Float division keeps the 320:50 ratio: a 1080-pixel-wide screen gives round(168.75)
            // = 169 pixels before the 4 dp padding is added.
            int calculatedHeight = Math.round(desiredWidth * height / width);
            int bottomPadding = ViewUtils3.dpToPx(4);
            dfpAdHeight = calculatedHeight + bottomPadding;
        }
        ViewUtils3.setViewMargins(layoutPopup, null, null, null, actionsHeight + dfpAdHeight + spacing);
        popupHeight = ViewUtils3.dpToPx(100) + actionsHeight + dfpAdHeight + spacing;
    }

    private void bindAchievement(AchievementDefinition achievement) {
        if (achievement == null) return;
        // The icon's size is read during onCreate, before layout, so both values may still be 0
        // here.
        String imageUrl = ImageLoader.getImageUrl(achievement.getIconImage(), imageIcon.getWidth(), imageIcon.getHeight());
        if (imageUrl != null) {
            ViewUtils3.loadImage(imageUrl, imageIcon, new ViewUtils3.ImageCallback() {
                @Override
                public void onError() {
                    imageIcon.setImageBitmap(FbApplication.getDataController().loadBitmap("backup"));
                }

                @Override
                public void onSuccess(Bitmap bitmap) {
                    // A success that leaves the view without a drawable still falls back to the
                    // bundled backup bitmap.
                    if (imageIcon.getDrawable() == null) {
                        imageIcon.setImageBitmap(FbApplication.getDataController().loadBitmap("backup"));
                    }
                }
            });
        } else {
            imageIcon.setImageBitmap(FbApplication.getDataController().loadBitmap("backup"));
        }
        // Locale.ENGLISH fixes number formatting in the template regardless of the device locale.
        String text = String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.profile_achievement_completed), achievement.getTitle());
        textMessage.setText(text);
    }

    private void dismissWithCallback() {
        hidePopup(this::closeDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_toast_achievement);
        ButterKnife.bind(this, this);
        this.setCancelable(true);
        applyLayoutMargins();
        setOnKeyListener(keyListener);
        if(textAction!=null) {
            textAction.setOnClickListener(this::onTextActionClick);
        }
        if(imageIcon!=null) {
            imageIcon.setOnClickListener(this::onIconClick);
        }
        bindAchievement(achievement);
        // Posting defers the slide-in until the popup is attached to the window.
        layoutPopup.post(this::showPopup);
        new Handler().postDelayed(this::dismissWithCallback, 3500);
    }

    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                dismissFromBack(AchievementDialog.this);
            }
            // Returning false leaves the back event unconsumed, so the dialog's default back
            // handling can still run.
            return false;
        }
    };

    static void dismissFromBack(AchievementDialog dialog) {
        dialog.dismissWithCallback();
    }

    interface AnimationEndListener {
        void onAnimationEnd();
    }

    /**
     * Callers implement this to learn that the action text or icon was tapped.
     */
    public interface DismissListener {
        void onDismiss();
    }

}
